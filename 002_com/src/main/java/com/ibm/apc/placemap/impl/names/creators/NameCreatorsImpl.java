/*
 * Bundles one IDCache with a name creator for each kind of name, a change-ID creator and a demands
 * factory. The object starts with only the cache; the setters must fill every creator before
 * deepCopy is called, or it fails on the null. deepCopy clones the cache first and rebinds each
 * creator to the clone, so the copy and the original stop sharing name and ID state. toString
 * writes only the demands factory, and the replay methods rebuild the object from that form,
 * creating fresh creators over a new, empty cache.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.impl.demand.DemandsFactoryStandardImpl;
import com.ibm.apc.placemap.impl.names.creators.internals.IDCacheImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.names.creators.NameCreator;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.prim.type.PrimOffr;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Map;

public class NameCreatorsImpl implements NameCreators {
	private static final String fullClassName = NameCreatorsImpl.class.getName();

	/**
	 * Text after the last dot, "NameCreatorsImpl"; it is used both in toString and as a replay
	 * type tag.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	private static final long serialVersionUID = 1584698457692374L;

	private IDCache idCache;
	private IDCreator changeIDCreator;
	private NameCreator<PrimName<PrimCntr>> cntrNameCreator;
	private NameCreator<PrimName<PrimAppl>> applNameCreator;
	private NameCreator<PrimName<PrimOffr>> offrNameCreator;
	private NameCreator<PrimName<PrimGrup>> applGroupNameCreator;
	private NameCreator<PrimInstName<PrimCntr>> cntrInstNameCreator;
	private NameCreator<PrimInstName<PrimAppl>> applInstNameCreator;

	/**
	 * Default used when no factory is set; replay keeps it when the "df" entry cannot be rebuilt.
	 */
	private DemandsFactory demandsFactory = new DemandsFactoryStandardImpl();
	
	public NameCreatorsImpl deepCopy() {
		// The cache is copied first because every creator copy below must be bound to this new
		// cache and not to the original one.
		IDCache nIdCache = idCache.deepCopy();

		NameCreatorsImpl retVal = new NameCreatorsImpl(nIdCache);
		// The change-ID creator is copied on its own, since it has no part in the cache.
		retVal.setChangeIDCreator(this.getChangeIDCreator().deepCopy());
		retVal.setOffrNameCreator(this.getOffrNameCreator().deepCopyReplaceIDCache(nIdCache));
		retVal.setApplGroupNameCreator(this.getApplGroupNameCreator().deepCopyReplaceIDCache(nIdCache));
		retVal.setApplNameCreator(this.getApplNameCreator().deepCopyReplaceIDCache(nIdCache));
		retVal.setApplInstNameCreator(this.getApplInstNameCreator().deepCopyReplaceIDCache(nIdCache));
		retVal.setCntrNameCreator(this.getCntrNameCreator().deepCopyReplaceIDCache(nIdCache));
		retVal.setCntrInstNameCreator(this.getCntrInstNameCreator().deepCopyReplaceIDCache(nIdCache));
		// The demands factory is not copied; both objects hold the same instance.
		retVal.setDemandsFactory(this.getDemandsFactory());

		return retVal;
	}

	public NameCreatorsImpl(final IDCache idCache) {
		this.idCache = idCache;
	}

	@Override
	public IDCreator getChangeIDCreator() {
		return changeIDCreator;
	}

	public void setChangeIDCreator(
			IDCreator changeIDCreator) {
		this.changeIDCreator = changeIDCreator;
	}

	@Override
	public NameCreator<PrimName<PrimCntr>> getCntrNameCreator() {
		return cntrNameCreator;
	}

	public void setCntrNameCreator(
			NameCreator<PrimName<PrimCntr>> cntrNameCreator) {
		this.cntrNameCreator = cntrNameCreator;
	}

	@Override
	public NameCreator<PrimName<PrimAppl>> getApplNameCreator() {
		return applNameCreator;
	}

	public void setApplNameCreator(
			NameCreator<PrimName<PrimAppl>> applNameCreator) {
		this.applNameCreator = applNameCreator;
	}

	@Override
	public NameCreator<PrimName<PrimOffr>> getOffrNameCreator() {
		return offrNameCreator;
	}

	public void setOffrNameCreator(
			NameCreator<PrimName<PrimOffr>> offrNameCreator) {
		this.offrNameCreator = offrNameCreator;
	}

	@Override
	public NameCreator<PrimName<PrimGrup>> getApplGroupNameCreator() {
		return applGroupNameCreator;
	}

	public void setApplGroupNameCreator(
			NameCreator<PrimName<PrimGrup>> applGroupNameCreator) {
		this.applGroupNameCreator = applGroupNameCreator;
	}

	@Override
	public NameCreator<PrimInstName<PrimCntr>> getCntrInstNameCreator() {
		return cntrInstNameCreator;
	}

	public void setCntrInstNameCreator(
			NameCreator<PrimInstName<PrimCntr>> cntrInstNameCreator) {
		this.cntrInstNameCreator = cntrInstNameCreator;
	}

	@Override
	public NameCreator<PrimInstName<PrimAppl>> getApplInstNameCreator() {
		return applInstNameCreator;
	}

	public void setApplInstNameCreator(
			NameCreator<PrimInstName<PrimAppl>> applInstNameCreator) {
		this.applInstNameCreator = applInstNameCreator;
	}

  @Override
  public DemandsFactory getDemandsFactory()
  {
    return demandsFactory;
  }

  public void setDemandsFactory(DemandsFactory newDemandsFactory)
  {
    this.demandsFactory = newDemandsFactory;
  }

  @Override
	public String toString() {
    StringBuilder pte = new StringBuilder();
    pte.append("{" + shortClassName + " ");
    // Only the demands factory is written; the creators and cache are not, so a replayed object
    // starts with no names.
    pte.append("df=" + this.getDemandsFactory().toString() + "}");
    return pte.toString();
  }
	
  public static Collection<String> replayGetReplayIDs() {
    // Type tags that replayFromTypedSplit accepts for this class.
    return VSPGenericsHelpers.newArrayList(shortClassName, "inwNameCreators");
  }
  
  public static VSPReplayResponse<NameCreatorsImpl> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper) {
    // The whole string is pruned and split into key/value entries before the type tag is checked.
    String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
    Map<String, String> map = VSPSplitter.splitString(pruned);
    return replayFromTypedSplit(map, rHelper);
  }
  
  public static VSPReplayResponse<NameCreatorsImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
    // The type tag is stored under the "__NO_KEY__" entry of the split map.
    String type = map.get("__NO_KEY__");
    
    if (replayGetReplayIDs().contains(type)) {
      return replayFromTypedSplitInternal(map, rHelper);
    } else {
      // Returns null, not an error response, when the tag belongs to another type.
      return null;
    }
  }

  private static VSPReplayResponse<NameCreatorsImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
    Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

    // All six creators get the same new cache, as in normal construction, so names of every kind
    // share one store split by each creator's class key.
    IDCache idCache = new IDCacheImpl();
    NameCreatorsImpl nameCreators = new NameCreatorsImpl(idCache);
    
    nameCreators.setApplGroupNameCreator(new ApplGroupNameCreatorImpl(idCache));
    nameCreators.setApplNameCreator(new ApplNameCreatorImpl(idCache));
    nameCreators.setCntrNameCreator(new CntrNameCreatorImpl(idCache));
    nameCreators.setOffrNameCreator(new OffrNameCreatorImpl(idCache));
    
    nameCreators.setApplInstNameCreator(new ApplInstNameCreatorImpl(idCache));
    nameCreators.setCntrInstNameCreator(new CntrInstNameCreatorImpl(idCache));
    
    nameCreators.setChangeIDCreator(new IDCreatorImpl());
    
    String demandsString = map.get("df");
    // An absent "df" entry gives the standard factory.
    if (VSPReplayerStringHelpers.isNullOrNotThere(demandsString)) {
      nameCreators.setDemandsFactory(new DemandsFactoryStandardImpl());
    } else {
      // The "df" text is handed back to the replayer holder, which picks the type that rebuilds
      // it.
      VSPReplayResponse<?> demandsFactoryResponse = rHelper.regenerateFromString(demandsString);
      
      Object demandsFactoryObject = demandsFactoryResponse.getReplayedObject();
      if (demandsFactoryObject != null) {
        nameCreators.setDemandsFactory((DemandsFactory) demandsFactoryObject);
      } else {
        // On failure the field's default factory stays in place and the nested problems are passed
        // up in the response.
        problemsEncountered.addAll(demandsFactoryResponse.getProblemsEncountered());
      }
    }
    
    return new VSPReplayResponse<NameCreatorsImpl>(nameCreators, problemsEncountered);
  }
}
