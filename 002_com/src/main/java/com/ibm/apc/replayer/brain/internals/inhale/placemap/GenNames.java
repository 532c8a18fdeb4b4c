/*
 * Wraps the six name creators held by NameCreators (offerings, application groups, applications,
 * containers, application instances and container instances) with the same four static helpers
 * each. The gen methods create a name with an explicit originID and id, and the access methods
 * look one up by name and originID. The plural access methods return every name matching a text
 * name, and each ForReplayer method narrows that collection to a single result. All state lives in
 * the NameCreators passed in; this class holds none.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.impl.names.creators.ApplGroupNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplInstNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.CntrInstNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.CntrNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.OffrNameCreatorImpl;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.prim.type.PrimOffr;

import java.util.Collection;

/**
 * Helpers for creating and looking up names during replay.
 */
public class GenNames
{
  /**
   * Private, so the class is only used through its static methods.
   */
  private GenNames()
  {
    ;
  }
  
  public static PrimName<PrimOffr> genOfferingName(NameCreators nameCreators, String name, int originID, int id)
  {
    // Casts to the concrete creator because createName with an explicit id is called on the Impl
    // class; a NameCreators holding a different creator implementation makes the cast throw
    // ClassCastException.
    return ((OffrNameCreatorImpl)nameCreators.getOffrNameCreator()).createName(name, originID, id);
  }

  public static PrimName<PrimOffr> accessOfferingName(NameCreators nameCreators, String name, int originID)
  {
    // Looks up an existing name by both its text and its origin ID, with no id needed.
    return nameCreators.getOffrNameCreator().accessName(name, originID);
  }
  
  public static Collection<PrimName<PrimOffr>> accessOfferingNames(NameCreators nameCreators, String name)
  {
    return nameCreators.getOffrNameCreator().accessNames(name);
  }
  
  public static PrimName<PrimOffr> accessOfferingNameForReplayer(NameCreators nameCreators, String name)
  {
    // Resolves a name when the origin ID is not known: no match gives null, exactly one match
    // gives that name, and two or more throw a RuntimeException.
    Collection<PrimName<PrimOffr>> all = accessOfferingNames(nameCreators, name);
    if (all.size() == 0)
      return null;
    else if (all.size() == 1)
      return all.iterator().next();
    
    throw new RuntimeException("EEEEEK, multiple matches.");
  }
  
  public static PrimName<PrimGrup> genApplGroupName(NameCreators nameCreators, String name, int originID, int id)
  {
    // Same concrete-class cast as for offerings, with the same ClassCastException if another
    // implementation is installed.
    return ((ApplGroupNameCreatorImpl)nameCreators.getApplGroupNameCreator()).createName(name, originID, id);
  }

  public static PrimName<PrimGrup> accessApplGroupName(NameCreators nameCreators, String name, int originID)
  {
    return nameCreators.getApplGroupNameCreator().accessName(name, originID);
  }
  
  public static Collection<PrimName<PrimGrup>> accessApplGroupNames(NameCreators nameCreators, String name)
  {
    return nameCreators.getApplGroupNameCreator().accessNames(name);
  }
  
  public static PrimName<PrimGrup> accessApplGroupNameForReplayer(NameCreators nameCreators, String name)
  {
    // Same rule as for offerings: null on no match, the single name on one match, a
    // RuntimeException on several.
    Collection<PrimName<PrimGrup>> all = accessApplGroupNames(nameCreators, name);
    if (all.size() == 0)
      return null;
    else if (all.size() == 1)
      return all.iterator().next();
    
    throw new RuntimeException("EEEEEK, multiple matches.");
  }
  
  public static PrimName<PrimAppl> genApplName(NameCreators nameCreators, String name, int originID, int id)
  {
    // Same concrete-class cast as the other gen methods.
    return ((ApplNameCreatorImpl)nameCreators.getApplNameCreator()).createName(name, originID, id);
  }

  public static PrimName<PrimAppl> accessApplName(NameCreators nameCreators, String name, int originID)
  {
    return nameCreators.getApplNameCreator().accessName(name, originID);
  }
  
  public static Collection<PrimName<PrimAppl>> accessApplNames(NameCreators nameCreators, String name)
  {
    return nameCreators.getApplNameCreator().accessNames(name);
  }
  
  public static PrimName<PrimAppl> accessApplNameForReplayer(NameCreators nameCreators, String name)
  {
    // Null, the single match, or a RuntimeException when several application names share the text.
    Collection<PrimName<PrimAppl>> all = accessApplNames(nameCreators, name);
    if (all.size() == 0)
      return null;
    else if (all.size() == 1)
      return all.iterator().next();
    
    throw new RuntimeException("EEEEEK, multiple matches.");
  }

  public static PrimName<PrimCntr> genCntrName(NameCreators nameCreators, String name, int originID, int id)
  {
    // Same concrete-class cast as the other gen methods.
    return ((CntrNameCreatorImpl)nameCreators.getCntrNameCreator()).createName(name, originID, id);
  }

  public static PrimName<PrimCntr> accessCntrName(NameCreators nameCreators, String name, int originID)
  {
    return nameCreators.getCntrNameCreator().accessName(name, originID);
  }
  
  public static Collection<PrimName<PrimCntr>> accessCntrNames(NameCreators nameCreators, String name)
  {
    return nameCreators.getCntrNameCreator().accessNames(name);
  }
  
  public static PrimName<PrimCntr> accessCntrNameForReplayer(NameCreators nameCreators, String name)
  {
    // Null, the single match, or a RuntimeException on several matches; GenMaxInCntr relies on
    // this to resolve container keys.
    Collection<PrimName<PrimCntr>> all = accessCntrNames(nameCreators, name);
    if (all.size() == 0)
      return null;
    else if (all.size() == 1)
      return all.iterator().next();
    
    throw new RuntimeException("EEEEEK, multiple matches.");
  }

  public static PrimInstName<PrimAppl> genApplInstName(NameCreators nameCreators, String name, int originID, int id)
  {
    // Returns a PrimInstName rather than a PrimName; the cast works as in the other gen methods.
    return ((ApplInstNameCreatorImpl)nameCreators.getApplInstNameCreator()).createName(name, originID, id);
  }

  public static PrimInstName<PrimAppl> accessApplInstName(NameCreators nameCreators, String name, int originID)
  {
    return nameCreators.getApplInstNameCreator().accessName(name, originID);
  }
  
  public static Collection<PrimInstName<PrimAppl>> accessApplInstNames(NameCreators nameCreators, String name)
  {
    return nameCreators.getApplInstNameCreator().accessNames(name);
  }
  
  public static PrimInstName<PrimAppl> accessApplInstNameForReplayer(NameCreators nameCreators, String name)
  {
    // Null, the single match, or a RuntimeException when several instance names share the text.
    Collection<PrimInstName<PrimAppl>> all = accessApplInstNames(nameCreators, name);
    if (all.size() == 0)
      return null;
    else if (all.size() == 1)
      return all.iterator().next();
    
    throw new RuntimeException("EEEEEK, multiple matches.");
  }

  public static PrimInstName<PrimCntr> genCntrInstName(NameCreators nameCreators, String name, int originID, int id)
  {
    // Same concrete-class cast, for container instance names.
    return ((CntrInstNameCreatorImpl)nameCreators.getCntrInstNameCreator()).createName(name, originID, id);
  }

  public static PrimInstName<PrimCntr> accessCntrInstName(NameCreators nameCreators, String name, int originID)
  {
    return nameCreators.getCntrInstNameCreator().accessName(name, originID);
  }
  
  public static Collection<PrimInstName<PrimCntr>> accessCntrInstNames(NameCreators nameCreators, String name)
  {
    return nameCreators.getCntrInstNameCreator().accessNames(name);
  }
  
  public static PrimInstName<PrimCntr> accessCntrInstNameForReplayer(NameCreators nameCreators, String name)
  {
    // Null, the single match, or a RuntimeException when several container instance names share
    // the text.
    Collection<PrimInstName<PrimCntr>> all = accessCntrInstNames(nameCreators, name);
    if (all.size() == 0)
      return null;
    else if (all.size() == 1)
      return all.iterator().next();
    
    throw new RuntimeException("EEEEEK, multiple matches.");
  }
}
