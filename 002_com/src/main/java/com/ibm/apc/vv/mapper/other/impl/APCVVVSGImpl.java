/*
 * Holds one named group: a full name and a printable name kept as nyms under source "VV", an
 * ordered set of member strings, a CPU demand and an origin ID. Name queries are passed straight
 * to the sourced nym store. toString writes a brace-wrapped key=value text that
 * replayFromWholeToString reads back: the text is pruned and split into a map, the unkeyed type
 * token is checked against the short class name, and the object is rebuilt. deepCopy and replay
 * both build in the same order: constructor first, then replaceAllMembers, then setCPUdemand.
 */
package com.ibm.apc.vv.mapper.other.impl;

import com.ibm.apc.vv.mapper.others.APCVVVSG;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.nym.VSPPolyonymousSimpleImpl;
import com.ibm.vespa.util.nym.VSPSourcedPolyonymousesSimpleImpl;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class APCVVVSGImpl implements APCVVVSG, VSPReplayable
{
  private static final String fullClassName =
    APCVVVSGImpl.class.getName();
  /**
   * Text after the last dot. It is both the type tag that toString writes first and the only ID
   * that replay accepts.
   */
  private static final String shortClassName =
    fullClassName.substring(fullClassName.lastIndexOf('.')+1);

  private final VSPSourcedPolyonymousesSimpleImpl<String, String> poly =
    new VSPSourcedPolyonymousesSimpleImpl<String, String>();

  /**
   * A linked hash set keeps insertion order and drops duplicates, so replacing with ["a","a","b"]
   * leaves two members.
   */
  private final Collection<String> members =
    VSPGenericsHelpers.<String>newLinkedHashSet();


  //negative until a CPU demand has been set
  private float cpuDemand = -1.0f;

  private int originID;

  /**
   * mName becomes the primary nym and pName an extra nym under "VV". Making "VV" the primary
   * source is what lets getFullName return mName.
   */
  public APCVVVSGImpl(int originID, String mName, String pName)
  {
    VSPPolyonymousSimpleImpl<String> polyonymous =
      new VSPPolyonymousSimpleImpl<String>(mName);
    polyonymous.addNewNym(pName);
    poly.addNewPoly("VV", polyonymous);
    poly.setSourceWithPrimary("VV");
    this.originID = originID;
  }

  @Override
public Collection<String> getMembers()
  {
    // A read-only live view, so later replaceAllMembers calls show through it.
    return Collections.unmodifiableCollection(this.members);
  }

  @Override
public void replaceAllMembers(Collection<String> newMembers)
  {
    // The argument is read after the clear, so it must be a different collection from members;
    // otherwise the group ends up empty.
    this.members.clear();
    this.members.addAll(newMembers);
  }

  @Override
public void setCPUdemand(float newCPUdemand)
  {
    this.cpuDemand = newCPUdemand;
  }

  @Override
public float getCPUdemand()
  {
    return this.cpuDemand;
  }

  @Override
public APCVVVSG deepCopy()
  {
    // Names are taken from the getters and members are copied into the copy's own set, so the two
    // objects never share a member collection.
    APCVVVSGImpl that =
      new APCVVVSGImpl(
        this.getOriginID(),
        this.getFullName(),
        this.getPrintableName());
    that.replaceAllMembers(this.members);
    that.setCPUdemand(this.getCPUdemand());
    return that;
  }

  @Override
public int getOriginID()
  {
    return originID;
  }

  @Override
public String getFullName()
  {
    return poly.getPrimaryNym();
  }

  @Override
public String getPrintableName()
  {
    // Returns the first non-primary "VV" nym, which is the pName given at construction;
    // iterator().next() throws if there is none.
    return poly.getNyms("VV").getNonPrimaryNyms().iterator().
    next();
  }

  @Override
public String getPrimaryNym()
  {
    return this.getFullName();
  }

  @Override
public Collection<String> getAllNyms()
  {
    return poly.getAllNyms();
  }

  @Override
public Collection<String> getNonPrimaryNyms()
  {
    return poly.getNonPrimaryNyms();
  }

  @Override
public boolean isYourNym(String nym)
  {
    return poly.isYourNym(nym);
  }

  @Override
public boolean isAtLeastOneOfTheseNymsYours(Collection<String> nyms)
  {
    return poly.isAtLeastOneOfTheseNymsYours(nyms);
  }

  @Override
public VSPPolyonymous<String> getNyms(String source)
  {
    return poly.getNyms(source);
  }

  @Override
public boolean isYourNymFromGivenSource(String nym, String source)
  {
    return poly.isYourNymFromGivenSource(nym, source);
  }

  @Override
public String toString()
  {
    // For example: "{APCVVVSGImpl originID=3, name=a, printName=b, cpuDem=-1.0, members=...}".
    // These keys are exactly the ones replayFromTypedSplitInternal looks up.
    return
    "{"+
    shortClassName+
    " originID="+this.getOriginID()+","+
    " name="+this.getFullName()+","+
    " printName="+this.getPrintableName()+","+
    " cpuDem="+this.getCPUdemand()+","+
    " members="+
    VSPPrintUtils.print((StringBuffer)null, this.getMembers()).toString()+
    "}";
  }

  public static Collection<String> replayGetReplayIDs()
  {
    return Collections.<String>singleton(shortClassName);
  }

  public static VSPReplayResponse<APCVVVSGImpl>
    replayFromWholeToString(String wholeString,
                            VSPReplayerHolder rHelper)
  {
    String pruned =
      VSPPruningHelpers.pruneSquiggles(wholeString);
    Map<String, String> map =
      VSPSplitter.splitString(pruned);
    return APCVVVSGImpl.replayFromTypedSplit(map, rHelper);
  }

  public static VSPReplayResponse<APCVVVSGImpl>
    replayFromTypedSplit(Map<String, String> map,
                         VSPReplayerHolder rHelper)
  {
    // The split stores the type token under "__NO_KEY__". Any other type returns null rather than
    // a response.
    String type = map.get("__NO_KEY__");
    if (replayGetReplayIDs().contains(type))
    {
      return replayFromTypedSplitInternal(map, rHelper);
    }
    return null;
  }


  private static VSPReplayResponse<APCVVVSGImpl>
    replayFromTypedSplitInternal(Map<String, String> map,
                                 VSPReplayerHolder rHelper)
  {

    Collection<String> problemsEncountered =
      VSPGenericsHelpers.<String>newArrayList();

    //ASSIGN EVERYTHING TO A NEW ReplayHelper
    ReplayHelper helper = new ReplayHelper();
    // When the originID entry is reported absent, the origin ID defaults to 0. Non-numeric text
    // makes Integer.valueOf throw NumberFormatException.
    String originIdString = map.get("originID");
    if (!VSPReplayerStringHelpers.isNullOrNotThere(originIdString))
    {
      helper.originID =
        Integer.valueOf(originIdString);
    }
    else
    {
      helper.originID = 0;
    }
    String nameString = map.get("name");
    // name, printName and cpuDem are required: new String(null) and Float.valueOf(null) both throw
    // NullPointerException when a key is missing.
    helper.name = new String(nameString);
    String printNameString = map.get("printName");
    helper.printableName = new String(printNameString);
    String cpuDemString = map.get("cpuDem");
    helper.cpuDem = Float.valueOf(cpuDemString);
    String membersString = map.get("members");
    // Once the matching brackets are pruned, "a, b,c" splits on ", *" into a, b and c.
    String prunedMembers = VSPPruningHelpers.pruneMatching(membersString, "[", "]");
    helper.members = VSPGenericsHelpers.<String>newArrayList();
    // Splits on a comma followed by any number of spaces; an empty list adds no members.
    if (!prunedMembers.isEmpty())
    for (String member : prunedMembers.split(", *"))
    {
      helper.members.add(new String(member));
    }

    //THEN ASSIGN THE ReplayHelper TO THE BASE TYPE AND RETURN IT
    APCVVVSGImpl retVal =
      new APCVVVSGImpl(
        helper.originID,
        helper.name,
        helper.printableName);
    retVal.replaceAllMembers(helper.members);
    retVal.setCPUdemand(helper.cpuDem);
    return new VSPReplayResponse<APCVVVSGImpl>(
          retVal,
          problemsEncountered);
  }


  /**
   * Carries the parsed fields between parsing and construction.
   */
  private static class ReplayHelper
  {
    public int originID;
    public String name;
    public String printableName;
    public float cpuDem;
    public Collection<String> members;
  }
}
