/*
 * Rebuilds a job-for-placement object from its text dump during replay. replayFromWholeToString
 * prunes the raw string and splits it into a key-value map. replayFromTypedSplit checks the map's
 * type tag against the IDs from replayGetReplayIDs, and the internal method then parses each
 * field, building the nested job profile through genJPI, genStages and genStageImpl. The problems
 * detected along the way are gathered as messages in one collection. That collection passes down
 * the whole chain and is returned with the built object in a VSPReplayResponse, instead of being
 * thrown.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.bizgrid.JobProfile;
import com.ibm.ws.xd.placement.bizgrid.impl.JobForPlacementImpl;
import com.ibm.ws.xd.placement.bizgrid.impl.JobProfileImpl;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenJobReplayer
  implements VSPReplayable
{

  /**
   * Subclass of JobForPlacementImpl that adds the VSPReplayable interface and no members of its
   * own; it is the object type every replay method here returns.
   */
  public static class JobForPlacementReplayableImpl extends JobForPlacementImpl
    implements VSPReplayable
  {

    private static final long serialVersionUID = 9147793628367377984L;

    /**
     * Copy constructor.
     */
    public JobForPlacementReplayableImpl(JobForPlacementImpl jobForPlacementImpl)
    {
      super(jobForPlacementImpl);
    }
    
    /**
     * Passes every argument unchanged, in the same order, to the JobForPlacementImpl constructor.
     */
    public JobForPlacementReplayableImpl(String id, String classId, JobProfile profile, Date completionTimeGoal,
                                       int importance, Date firstAllowedStartTime, List<String> permittedLocations,
                                       List<String> permittedContainer, boolean divisible, boolean suspendible, boolean migratable,
                                       boolean movable, boolean resizable, boolean placeable, JobForPlacement.JobForPlacementState state,
                                       String lastPlacementNode, String lastPlacementContainer, float cpuTimeConsumedThusFar,
                                       float minNodeLevelCpuAllocationRequest, float maxNodeLevelCpuAllocationRequest,
                                       float memoryAllocationRequest, Date placementDetermination)
    {
      super(id, classId, profile, completionTimeGoal,
            importance, firstAllowedStartTime, permittedLocations,
            permittedContainer, divisible, suspendible, migratable,
            movable, resizable, placeable, state,
            lastPlacementNode, lastPlacementContainer, cpuTimeConsumedThusFar,
            minNodeLevelCpuAllocationRequest, maxNodeLevelCpuAllocationRequest,
            memoryAllocationRequest, placementDetermination);
    }
  }

  /**
   * @return the string types supported by this regenerator
   */
  public static Collection<String> replayGetReplayIDs()
  {
    // A new list is built on each call, so a caller may modify it; both the long name and the
    // short alias "JFPImpl" count as valid type tags.
    Collection<String> retVal = VSPGenericsHelpers.newArrayList();
    
    retVal.add("JobForPlacementImpl");
    retVal.add("JFPImpl");
    
    return retVal;
  }

  public static VSPReplayResponse<JobForPlacementReplayableImpl> replayFromWholeToString(String wholeStr, VSPReplayerHolder rHelper)
  {
    // pruneSquiggles runs before VSPSplitter.splitString, so the splitter sees only the pruned
    // form; the resulting map then goes through the same type check as any caller of
    // replayFromTypedSplit.
    String pruned = VSPPruningHelpers.pruneSquiggles(wholeStr);
    Map<String, String> map = VSPSplitter.splitString(pruned);
    
    return replayFromTypedSplit(map, rHelper);
  }

  /**
   * Input: Map containing all of our type
   * @return (for us) JobForPlacementImpl object
   * 
   */
  public static VSPReplayResponse<JobForPlacementReplayableImpl> replayFromTypedSplit(Map<String, String> m, VSPReplayerHolder rHelper)
  {
    // The splitter's entry under "__NO_KEY__" holds the type tag; a tag that is missing or not
    // among the replay IDs makes this method return null rather than a response listing problems.
    String type = m.get("__NO_KEY__");
    if (replayGetReplayIDs().contains(type))
    {
        return replayFromTypedSplitInternal(m, rHelper);
    }

    return null;
  }

  private static VSPReplayResponse<JobForPlacementReplayableImpl> replayFromTypedSplitInternal(Map<String, String> m, VSPReplayerHolder rHelper)
  {
    // Holds readable problem messages; they are returned with the object instead of aborting the
    // replay.
    Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

    // Every key read below must be present and well formed: a missing or malformed value makes new
    // String or a parseLong, parseInt or parseFloat call throw instead of adding a problem
    // message. The flags differ, since Boolean.parseBoolean yields false for anything but "true",
    // null included. Dates are read as epoch milliseconds through Date(long).
    String jobID = new String(m.get("jobID"));
    String classID = new String(m.get("classID"));
    Date timeGoal = new Date(Long.parseLong(m.get("timeGoal")));
    int importn = Integer.parseInt(m.get("import"));
    Date currTime = new Date(Long.parseLong(m.get("currTime")));
    Date startTime = new Date(Long.parseLong(m.get("startTime")));
    boolean divisib = Boolean.parseBoolean(m.get("div"));
    boolean suspend = Boolean.parseBoolean(m.get("sus"));
    boolean migrate = Boolean.parseBoolean(m.get("mig"));
    boolean movable = Boolean.parseBoolean(m.get("mov"));
    boolean rcable = Boolean.parseBoolean(m.get("rc"));
    boolean startable = Boolean.parseBoolean(m.get("startable"));
    String state = m.get("state");
    float cpuTime = Float.parseFloat(m.get("cpuTime"));
    float minCPU = Float.parseFloat(m.get("minCPU"));
    float cpuCap = Float.parseFloat(m.get("cpuCap"));
    float memCap = Float.parseFloat(m.get("memCap"));
    String permNodes = m.get("permittedNodes");
    String permConts = m.get("permittedConts");
    String profile = m.get("profile");
    // Strips any number of matching outer brace pairs, e.g. "{{JobProfileImpl stages=[...]}}"
    // becomes "JobProfileImpl stages=[...]"; the length check ends the loop on an empty string
    // before charAt is reached.
    while (profile.length() > 0 && profile.charAt(0) == '{' && profile.charAt(profile.length()-1) == '}')
    {
      profile = profile.substring(1, profile.length()-1);
    }
    String lastNode = null;
    {
      String lastNodeStr = m.get("lastNode");
      // The literal "<null>" marks an absent value in the dump and is turned back into a real
      // null; any other text is kept as it is.
      if (lastNodeStr.equals("<null>"))
        lastNode = null;
      else
        lastNode = lastNodeStr;
    }
    String lastCont = null;
    {
      String lastContStr = m.get("lastCont");
      if (lastContStr.equals("<null>"))
        lastCont = null;
      else
        lastCont = lastContStr;
    }

    // Now the Job Profile; we'll do it here because this is the only place
    // it's used.
    String[] sliced = profile.split(" ", 2);
    // The profile was split at the first space only, so "JobProfileImpl stages=[{StageImpl ...}]"
    // gives the name "JobProfileImpl" and a rest that may itself contain spaces; with no space at
    // all, rest stays null.
    String name = null;
    String rest = null;
    if (sliced.length >= 1)
    {
      name = sliced[0];
    }
    if (sliced.length >= 2)
    {
      rest = sliced[1];
    }
    if (sliced.length == 0)
    {
      problemsEncountered.add("Looking for profile section, didn't get it.");
    }
    JobProfile jp = null;
    // Only the JobProfileImpl form is parsed. Any other name is recorded as a problem and leaves
    // jp null, which also triggers the null-profile message below, so an unknown name yields two
    // messages.
    if (name.equals("JobProfileImpl"))
    {
      jp = genJPI(rest, problemsEncountered);
    }
    else
    {
      problemsEncountered.add("Got a profile section from '" + name + "', which I don't understand.");
    }
    if (jp == null)
    {
      problemsEncountered.add("Eeeeek, got a null JobProfile in spite of apparently understanding the type.");
    }

    List<String> nodes = null;
    // A missing key and the "<null>" marker both give a null list, which is passed on as null
    // rather than as an empty list.
    if (permNodes == null || permNodes.equals("<null>"))
    {
      nodes = null;
    }
    else
    {
      nodes = VSPGenericsHelpers.newArrayList();
      // Splits on commas and strips only leading and trailing spaces, not tabs, e.g. " n1,  n2 "
      // gives ["n1", "n2"].
      String[] nodesArray = permNodes.split(",");
      for (String element : nodesArray)
      {
        String trimmed = new String(element);
        while (trimmed.startsWith(" "))
        {
          trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith(" "))
        {
          trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        nodes.add(new String(trimmed));
      }
    }

    List<String> conts = null;
    if (permConts == null || permConts.equals("<null>"))
    {
      conts = null;
    }
    else
    {
      conts = VSPGenericsHelpers.newArrayList();
      // Same comma split and space trimming as the node list above.
      String[] contsArray = permConts.split(",");
      for (String element : contsArray)
      {
        String trimmed = new String(element);
        while (trimmed.startsWith(" "))
        {
          trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith(" "))
        {
          trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        conts.add(new String(trimmed));
      }
    }

    JobForPlacement.JobForPlacementState jfpState = null;
    // The text is compared with the toString of each of the four known constants. Anything else
    // adds an unknown-state message and, because jfpState stays null, the null-state message as
    // well.
    if (state.equals(JobForPlacement.JobForPlacementState.COMPLETED.toString()))
    {
      jfpState = JobForPlacement.JobForPlacementState.COMPLETED;
    }
    else if (state.equals(JobForPlacement.JobForPlacementState.QUEUED.toString()))
    {
      jfpState = JobForPlacement.JobForPlacementState.QUEUED;
    }
    else if (state.equals(JobForPlacement.JobForPlacementState.RUNNING.toString()))
    {
      jfpState = JobForPlacement.JobForPlacementState.RUNNING;
    }
    else if (state.equals(JobForPlacement.JobForPlacementState.SUSPENDED.toString()))
    {
      jfpState = JobForPlacement.JobForPlacementState.SUSPENDED;
    }
    else
    {
      problemsEncountered.add("Got an unknown state string '" + state + "'.");
    }
    if (jfpState == null)
    {
      problemsEncountered.add("Eeeeek, got a null JobForPlacementState in spite of apparently understanding the type.");
    }
    
    // By position, "startable" goes to the placeable parameter, "rc" to resizable and currTime to
    // placementDetermination. The object is built even when problems were recorded, possibly with
    // a null profile or state, so callers must check the problem list.
    JobForPlacementReplayableImpl jfp = new JobForPlacementReplayableImpl(jobID, classID, jp, timeGoal,
                                                                          importn, startTime,
                                                                          nodes, conts, divisib, suspend, migrate, movable,
                                                                          rcable, startable, jfpState, lastNode, lastCont,
                                                                          cpuTime, minCPU, cpuCap, memCap, currTime);
    VSPReplayResponse<JobForPlacementReplayableImpl> realRetVal = new VSPReplayResponse<JobForPlacementReplayableImpl>(jfp, problemsEncountered);
    return realRetVal;
  }

  /**
   * Used with matches(), so the whole rest must have the form "stages=[...]" and end in "]". The
   * group takes everything between the opening bracket and that final "]", e.g.
   * "stages=[{StageImpl a}]" gives "{StageImpl a}".
   */
  private static final String JPI_REGEXP = "stages=\\[(.*?)\\]$";
  private static final Pattern JPI_PATTERN = Pattern.compile(JPI_REGEXP);
  private static JobProfile genJPI(String dump, Collection<String> problemsEncountered)
  {
    // A null rest, which arises when the profile text had no space, is matched as empty; the match
    // then fails and a problem is recorded instead of an exception being thrown.
    Matcher m = JPI_PATTERN.matcher(dump == null ? "" : dump);
    JobProfile jp = null;
    if (m.matches())
    {
      String stagesDump = m.group(1);
      List<JobProfile.Stage> listOfStages = genStages(stagesDump, problemsEncountered);
      // A JobProfileImpl is created whenever the pattern matches, even when the stage list is
      // empty or holds nulls.
      jp = new JobProfileImpl(listOfStages);
    }
    else
    {
      problemsEncountered.add("Didn't recognise job profile dump.");
    }

    return jp;
  }

  /**
   * Each find takes one brace group: the first group runs up to the first space and the second up
   * to the first "}". So "{StageImpl a}{StageImpl b}" yields two matches, and a "}" inside a stage
   * dump would end that match early.
   */
  private static final String STAGES_REGEXP = "\\{(.*?) (.*?)\\}";
  private static final Pattern STAGES_PATTERN = Pattern.compile(STAGES_REGEXP);
  private static List<JobProfile.Stage> genStages(String dump, Collection<String> problemsEncountered)
  {
    List<JobProfile.Stage> retList = VSPGenericsHelpers.newArrayList();
    Matcher m = STAGES_PATTERN.matcher(dump);
    while (m.find())
    {
      String implName = m.group(1);
      String implDump = m.group(2);

      JobProfile.Stage stage = null;
      if (implName.equals("StageImpl"))
      {
        stage = genStageImpl(implDump, problemsEncountered);  
      }
      else
      {
        problemsEncountered.add("Got a stages implementation '" + implName + "', which I don't understand.");
      }
      if (stage == null)
      {
        problemsEncountered.add("Eeeeek, got a null Stage in spite of apparently understanding the type.");
      }
      // A null stage is still appended, so the list length equals the number of brace groups
      // found.
      retList.add(stage);
    }
    if (retList.size() == 0)
    {
      problemsEncountered.add("Didn't get any stages, this is bad.");
    }
    
    return retList;
  }
  
  private static JobProfile.Stage genStageImpl(String dump, Collection<String> problemsEncountered)
  {
    JobProfile.Stage retStage = null;
    Map<String, String> split = VSPSplitter.splitString(dump);
    // Only "work" is checked. Once it is present, "speed", "concLimit" and "memory" are assumed to
    // exist, and a missing one throws from its parse call.
    if (!split.containsKey("work"))
    {
      problemsEncountered.add("It claimed to be a StageImpl, but didn't match.");
    }
    else
    {
      float work = Float.parseFloat(split.get("work"));
      float speed = Float.parseFloat(split.get("speed"));
      int concLimit = Integer.parseInt(split.get("concLimit"));
      float memory = Float.parseFloat(split.get("memory"));
      retStage = new JobProfileImpl.StageImpl(work, speed, concLimit, memory);
    }
    return retStage;
  }
}
