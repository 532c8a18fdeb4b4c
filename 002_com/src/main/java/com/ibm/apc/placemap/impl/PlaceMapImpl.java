/*
 * Holds a placement map as separate name-keyed LinkedHashMaps for BoEs, applications, application
 * groups, containers, offerings, container instances and application instances, with bottom-level
 * container instances also kept in a second map. Adds and deletes of instances update these maps
 * and notify a PlaceMapStructureCache, which answers the structural queries: which instances a
 * prim has, and what sits inside or above a container instance. Callers populate the map and then
 * call initialConstructionIsComplete, which assigns dense type indexes, fills the by-index arrays
 * used for fast lookup, pins instances of manual-mode prims and resets the cache. Copies come from
 * deepCopy, reallyInsaneDeepDup or replaceContents, and dumps go through PlaceMapToString to a
 * writer, a stream or a logger.
 */
package com.ibm.apc.placemap.impl;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.artefacts.CostsOfChanges;
import com.ibm.apc.placemap.artefacts.CostsSimpleImpl;
import com.ibm.apc.placemap.artefacts.Offering;
import com.ibm.apc.placemap.artefacts.Prim;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.collocation.CollocationRestrictions;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.artefacts.BLCIFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrFactory;
import com.ibm.apc.placemap.impl.basics.PlaceConstants;
import com.ibm.apc.placemap.impl.collocation.CollocationRestrictionsImpl;
import com.ibm.apc.placemap.prim.helpers.PrimConverters;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.prim.type.PrimOffr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;
import com.ibm.vespa.util.ffdc.FFDCShim;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A disaggregated data structure for efficient access to important parts of a map of placements.
 * 
 * A PlaceMap is composed of the following major elements:
 * <ol>
 * <li>A set of Prims.  A prim is a named entity in a map.  There are different types of prims,
 *     including applications, application groups, offerings, containers.
 * <li>A set of PrimInstances.  A primInstance is an instance of a container or application that's
 *     being hosted on an appropriate placement target.
 * <li>A number of auxiliary data structures which will be explained as necessary.
 * </ol>
 * 
 */
public class PlaceMapImpl implements PlaceMap {
    private static final long serialVersionUID = 3035911981220538528L;
    private static final String fullClassName = PlaceMapImpl.class.getName();

    /**
     * Bound to the resource bundle named by PlaceConstants. It is the default logger for dropDump
     * when no override is given.
     */
    private static final Logger logger;
    static {
        logger = Logger.getLogger(fullClassName, PlaceConstants.RESOURCE_BUNDLE_NAME);
    }

    /**
     * An opaque wrapper that is only stored and returned here. replaceContents carries it over
     * from the source map.
     */
    private VSPBlindObjectWrapper blindObject = null;

    private PlaceConfig cfg;
    private CostsOfChanges cocs;
    private ExtantDemands extantDemands;
    
    /**
     * BoE ==> BoE
     */
    private Map<BoEID,BucketOfEntitlements> boes = VSPGenericsHelpers.newLinkedHashMap();
    
    /**
     * AName ==> Appl
     */
    private Map<PrimName<PrimAppl>,Appl> appls = VSPGenericsHelpers.newLinkedHashMap();
    
    /**
     * Appl.getTypeIndex() ==> Appl
     */
    private transient Appl[] applsByIndex = null;
    
    /**
     * GName ==> ApplGroup
     */
    private Map<PrimName<PrimGrup>,ApplGroup> applGroups = VSPGenericsHelpers.newLinkedHashMap();
    
    /**
     * ApplGroup.getTypeIndex() ==> ApplGroup
     */
    private transient ApplGroup[] applGroupsByIndex = null;
    
    /**
     * CName ==> Cntr
     */
    private Map<PrimName<PrimCntr>,Cntr> cntrs = VSPGenericsHelpers.newLinkedHashMap();

    /**
     * Cntr.getTypeIndex() ==> Cntr
     */
    private transient Cntr[] cntrsByIndex = null;
    
    /**
     * OName ==> Offering
     */
    private Map<PrimName<PrimOffr>,Offering> offrs = VSPGenericsHelpers.newLinkedHashMap();
    
    /**
     * Offering.getTypeIndex() ==> Offering
     */
    private transient Offering[] offrsByIndex = null;

    /**
     * Cntr IName ==> CntrInstance
     */
    private final Map<PrimInstName<PrimCntr>,CntrInstance> cntrInsts = VSPGenericsHelpers.newLinkedHashMap();
    
    /**
     * Holds the same CntrInstance objects as cntrInsts, restricted to those reporting
     * isBottomLevelCntrInst. addCntrInst, delCntrInst and replaceContents keep the two maps in
     * step, and initialConstructionIsComplete walks this map to pin manual applications.
     */
    private final Map<PrimInstName<PrimCntr>,CntrInstance> cntrInstsBottom = VSPGenericsHelpers.newLinkedHashMap();

    /**
     * Appl IName ==> ApplInstance
     */
    private final Map<PrimInstName<PrimAppl>,ApplInstance> applInsts = VSPGenericsHelpers.newLinkedHashMap();
    
    /**
     * The constructor copies the incoming Date, and getCurrentTime returns a fresh copy. Callers
     * therefore cannot change the stored time through a Date they hold.
     */
    private Date currentTime;

	/**
	 * Created lazily by getCollocationRestrictions, so the getter never hands out null, even after
	 * setCollocationRestrictions(null).
	 */
	private CollocationRestrictions cresAppl = null;

	/**
	 * Transient, so it can be null after deserialization; yourCachesAreProbablyInvalid recreates
	 * it in that case. Instance adds and removes update it one entry at a time, and bulk changes
	 * reset it.
	 */
	private transient PlaceMapStructureCache structureCache = null;

	/**
	 * An opaque reference that replaceContents copies from the source map. The private copy
	 * constructor clears it again, so a copy never points at the source's container.
	 */
	private transient Object containingMap = null;

	/**
	 * While false, the by-index arrays are null and the getCntr, getAppl and getApplGroup lookups
	 * fall back to the name maps. initialConstructionIsComplete sets it, and
	 * markInitialConstructionNotDone and wipeInternals clear it.
	 */
	private transient boolean initialConstructionCompleteDone = false;

	@Override
    public String toString() {
		return PlaceMapToString.go(this);
	}

	/**
	 * Writes the full text form of the map to the writer and flushes it. If that throws, the
	 * exception message and stack trace are written to the same writer instead. A second
	 * IOException is swallowed, so this method never throws.
	 */
	private void toStringWriter(Writer writer) {
		try {
			PlaceMapToString.goWriter(this, writer);
			writer.flush();
		} catch (IOException ioe) {
	
			// the error itself still goes to the writer, if it can
			try {
				writer
					.append(ioe.getMessage())
					.append(VSPPrintUtils.NEWLINE)
					.append(VSPPrintUtils.getStackTraceStr(ioe));
				writer.flush();
			} catch (IOException ioe2) {
	
				// nothing worked, nothing more can be done
			}
		}
	}

	/**
	 * Uses the class logger and class name when the overrides are null. The dump is built only if
	 * the level is loggable, so a disabled level costs nothing. The text is logged as a single
	 * record with a leading newline, so the dump starts on its own line.
	 */
	public void dropDump(Logger overrideLogger, 
			Level logLevel, 
			String overrideClassName, 
			String mtdName, 
			String startMsg, 
			String endMsg) {
		Logger useLogger = (overrideLogger == null) ? logger : overrideLogger;
		String useClassName = (overrideClassName == null) ? fullClassName : overrideClassName;

		if (useLogger.isLoggable(logLevel)) {
			StringWriter writer = new StringWriter();
			dropDump(writer, startMsg, endMsg);
			useLogger.logp(logLevel, useClassName, mtdName,
					new StringBuilder().append(VSPPrintUtils.NEWLINE).append(writer.toString()).toString());
		}
	}

	public void dropDump(PrintStream stream, String startMsg, String endMsg) {
		// The OutputStreamWriter uses the platform default charset. The writer is flushed inside
		// dropDump(Writer) but never closed, so the caller's stream stays open.
		Writer writer = new BufferedWriter(new OutputStreamWriter(stream));
		dropDump(writer, startMsg, endMsg);
		stream.flush();
	}

	/**
	 * startMsg and endMsg are optional; a null value skips that line and its separating newline.
	 * Any IOException from the writer is dropped silently.
	 */
	public void dropDump(Writer writer, String startMsg, String endMsg) {
		try {
			if (startMsg != null) {
				writer.append(startMsg);
				writer.append(VSPPrintUtils.NEWLINE);
			}
			toStringWriter(writer);
			if (endMsg != null) {
				writer.append(VSPPrintUtils.NEWLINE);
				writer.append(endMsg);
			}
			writer.flush();
		} catch (IOException ioe) {
			// sorry, what can we do?
		}
	}

	/**
	 * Create a brand new, completely virgin PlaceMapImpl at the specified default date-time.  You generally
	 * need to populate the map with stuff before it becomes useful.
	 * 
	 * @param cfg 
	 * @param currentTime
	 * @param extantDemands
	 */
	public PlaceMapImpl(PlaceConfig cfg, Date currentTime, ExtantDemands extantDemands) {
		// Same as the four-argument constructor with createBLCICntr true, so the new map starts
		// with exactly one container, the BLCI one.
		this(cfg, currentTime, extantDemands, true);
	}

	/**
	 * Create a brand new, completely virgin PlaceMapImpl at the specified default date-time.  You generally
	 * need to populate the map with stuff before it becomes useful.
	 * 
	 * @param cfg 
	 * @param currentTime
	 * @param extantDemands
	 * @param createBLCICntr will attempt to create the BLCI container.  If false, PlaceMap will not necessarily
	 * 						 contain a BLCI.
	 */
	public PlaceMapImpl(PlaceConfig cfg, Date currentTime, ExtantDemands extantDemands, boolean createBLCICntr) {
		// cfg must be assigned before the BLCI block below, because getConfig() is read there to
		// obtain the name factories.
		this.cfg                = cfg;
		this.currentTime        = new Date(currentTime.getTime());
		this.extantDemands      = extantDemands;
		this.structureCache     = PlaceMapStructureCacheFactory.createStructureCache();

		if (createBLCICntr) {

			// create the BLCI container
			Map<PrimInstName<PrimCntr>, Integer> minInstancesOnNode = Collections.emptyMap();
			Map<PrimInstName<PrimCntr>, Integer> maxInstancesOnNode = Collections.emptyMap();
			Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = Collections.emptyMap();
		
			// The container's Demands are built fresh from the extant demands through the
			// configured demands factory.
			Demands nDemands = cfg.getNameFactories().getDemandsFactory().create(this.extantDemands);
			// The container uses the reserved BLCI name from BLCIFactory and is created in MANUAL
			// mode. Because of that mode, initialConstructionIsComplete later pins its instances
			// and freezes the counts above them.
			Cntr blciCntr = CntrFactory.createCntr(BLCIFactory.getMagicBLCICntrName(getConfig().getNameFactories()), 
					OperationalMode.MANUAL, extantDemands,
					cfg.getNameFactories().getDemandsFactory(), nDemands, 
					null, null, null, null, null,
					minInstancesOnNode, maxInstancesOnNode,
					maxInstsInCntr, null, null);
		
			// addCntr only fails when the name is already present. A fresh map has no containers,
			// so this path should not be reached. If it is, the exception is logged at FINE and
			// reported to FFDCShim, and construction carries on without rethrowing.
			try {
				addCntr(blciCntr);
			} catch (PlaceMapException pme) {
				String mtdName = "PlaceMapImpl";
		
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, fullClassName, mtdName,
							"Program check: highly improbable error creating PlaceMap");
				}
		
				FFDCShim.processException(pme, fullClassName, "272");
			}
			// These defaults are set on the same object that the map now holds, so the zero limits
			// apply to the stored container.
			blciCntr.setDefaultMinInstancesAboveCntrInst(0);
			blciCntr.setDefaultMaxInstancesAboveCntrInst(0);
		}
	}	// PlaceMapImpl

	/**
	 * Copy constructor.  Use with care.  Does not provide a fully deep four level ultra nested copy.  If you
	 * want that, see {@link #reallyInsaneDeepDup()}.
	 * 
	 * @param that
	 * @param insanelyDeep to what level of depth to try dupping
	 */
	private PlaceMapImpl(PlaceMapImpl that, boolean insanelyDeep) {
		// Passes false so that no BLCI container is created here. replaceContents then brings over
		// whatever containers the source holds, including its BLCI container if it has one.
		this(that.getConfig(), that.getCurrentTime(), that.getExtantDemands(), false);

		replaceContents(that, insanelyDeep);
		setContainingMap(null);
	}
	
	/**
	 * Shares the prim objects (containers, applications, offerings, BoEs) and collocation
	 * restrictions with this map. Instances and application groups are deep copied.
	 */
	public PlaceMapImpl deepCopy() {
	    return new PlaceMapImpl(this, false); 
	}

	/**
	 * Additionally deep copies containers, applications, BoEs and collocation restrictions.
	 * Offerings are still shared, as replaceContents copies them by reference in both modes.
	 */
	public PlaceMap reallyInsaneDeepDup() {
	    return new PlaceMapImpl(this, true);
	}

	/**
	 * Replace the contents of this place map with contents from that place map.  Warning: the prims
	 * (containers, applications, offerings, BoEs) are NOT deep copied, only the Maps which hold them are;
	 * instances and application groups are deep copied.  This is usually slightly more efficient than
	 * {@link #reallyInsaneDeepDup()}, but use with care.
	 * 
	 * @param that
	 */
	public void replaceContents(PlaceMap that) {
		replaceContents(that, false);
	}

	private void replaceContents(PlaceMap that, boolean insanelyDeep) {
		// Replacing a map with itself would clear cntrInsts and applInsts and then iterate those
		// same, now empty, maps, losing every instance. Returning early avoids that.
		if (that == this) {

			// better not to make unnecessary copies
			return;
		}

		// The scalar references are taken over as they are. getCurrentTime on the source already
		// returns a copy of its time.
		setContainingMap(that.getContainingMap());
		setBlindObject(that.getBlindObject());

		cfg                = that.getConfig();
		currentTime        = that.getCurrentTime();
		cocs               = that.getCostsOfChanges();
		extantDemands      = that.getExtantDemands();
		
		// The source must be a PlaceMapImpl, otherwise this cast throws ClassCastException. The
		// flag is copied before the prim maps are rebuilt, so the by-index arrays below are
		// rebuilt only when the source had completed initial construction.
		initialConstructionCompleteDone = ((PlaceMapImpl)that).initialConstructionCompleteDone;
		if (insanelyDeep) {
			// getCollocationRestrictions on the source creates an empty instance if the source had
			// none, so deepCopy is never called on null here.
			setCollocationRestrictions(that.getCollocationRestrictions().deepCopy());
		} else {
			setCollocationRestrictions(that.getCollocationRestrictions());
		}
		
		// The prim maps are rebuilt only for a deep copy or when that holds other prims. When both
		// hold the same prim objects under the same names, this map keeps its own map for that kind.
		if (insanelyDeep || !cntrs.equals(((PlaceMapImpl)that).cntrs)) {
		    cntrs = VSPGenericsHelpers.newLinkedHashMap();
		    // The array is sized from the source's count and filled by each container's type
		    // index. This relies on the source's indexes running densely from 0 to n-1. For
		    // example, 3 containers indexed 0, 1 and 2 fill slots 0, 1 and 2 of a length-3 array.
		    // When the maps compare equal, the existing map and array are kept untouched.
		    if (initialConstructionCompleteDone) cntrsByIndex = new Cntr[that.getNumCntrs()];
		    else cntrsByIndex = null;
		    for (Cntr cntr : that.getCntrList()) {
		        Cntr newCntr = (insanelyDeep)? cntr.deepCopy(): cntr;
		        cntrs.put(newCntr.getName(), newCntr);
		        if (initialConstructionCompleteDone) cntrsByIndex[newCntr.getName().getTypeIndex()] = newCntr;
		    }
		}
		if (insanelyDeep || !appls.equals(((PlaceMapImpl)that).appls)) {
		    appls = VSPGenericsHelpers.newLinkedHashMap();
		    if (initialConstructionCompleteDone) applsByIndex = new Appl[that.getNumAppls()];
		    else applsByIndex = null;
		    for (Appl appl : that.getApplList()) {
		        Appl newAppl = (insanelyDeep)? appl.deepCopy(): appl; 
		        appls.put(newAppl.getName(), newAppl);
		        if (initialConstructionCompleteDone) applsByIndex[newAppl.getName().getTypeIndex()] = newAppl;
		    }
		}
		if (insanelyDeep || !applGroups.equals(((PlaceMapImpl)that).applGroups)) {
		    applGroups = VSPGenericsHelpers.newLinkedHashMap();
		    if (initialConstructionCompleteDone) applGroupsByIndex = new ApplGroup[that.getNumApplGroups()];
		    else applGroupsByIndex = null;
		    for (ApplGroup applGroup : that.getApplGroupList()) {
		        ApplGroup newApplGroup = (insanelyDeep)? applGroup.deepCopy(): applGroup;
		        applGroups.put(newApplGroup.getName(), newApplGroup);
		        if (initialConstructionCompleteDone) applGroupsByIndex[newApplGroup.getName().getTypeIndex()] = newApplGroup;
		    }
		}
		// Offerings are reinserted by reference even in deep mode, and offrsByIndex is left as it
		// was.
		if (insanelyDeep || !offrs.equals(((PlaceMapImpl)that).offrs)) {
		    offrs = VSPGenericsHelpers.newLinkedHashMap();
		    for (Offering offr : that.getOfferingList()) offrs.put(offr.getName(), offr);
		}
		if (insanelyDeep || !boes.equals(((PlaceMapImpl)that).boes)) {
			boes = VSPGenericsHelpers.newLinkedHashMap();
			for (BucketOfEntitlements boe : that.getBoEList()) {
				if (insanelyDeep) {
					// Only in deep mode is each BoE duplicated; otherwise the new map shares the
					// source's BoE objects under the same IDs.
					boes.put(boe.getID(), boe.deepCopy());	
				} else {
					boes.put(boe.getID(), boe);	
				}
			}
		}
		
		// Every container instance is deep copied, whatever the mode. The same copy object goes
		// into both cntrInsts and cntrInstsBottom, so that the two maps keep referring to
		// identical objects.
		cntrInsts.clear();
		cntrInstsBottom.clear();
		for (CntrInstance thatCntrInst : that.getCntrInstList()) {
			PrimInstName<PrimCntr> cntrInstName         = thatCntrInst.getInstName();
			CntrInstance           cntrInst             = thatCntrInst.deepCopy();

			cntrInsts.put(cntrInstName, cntrInst);

			if (thatCntrInst.isBottomLevelCntrInst()) {
				cntrInstsBottom.put(cntrInstName, cntrInst);
			}
		}
		
		applInsts.clear();
		// Application instances are likewise deep copied in both modes, keyed by their instance
		// names.
		for (ApplInstance thatApplInst : that.getApplInstList()) {
			PrimInstName<PrimAppl> applInstName = thatApplInst.getInstName();
			ApplInstance           applInst     = thatApplInst.deepCopy();
			applInsts.put(applInstName, applInst);
		}
		
		// application groups are always replaced by deep copies
		for (ApplGroup applGroup : that.getApplGroupList()) {
		    // Re-putting an existing key in a LinkedHashMap keeps its original position, so the
		    // group order is unchanged while each value becomes a new deep copy. In deep mode this
		    // replaces the copies made in the loop above.
		    ApplGroup myApplGroup = applGroup.deepCopy();
		    applGroups.put(myApplGroup.getName(), myApplGroup);
		    // The array slot is refreshed only when the array exists, keeping it pointing at the
		    // same objects as the map.
		    if (initialConstructionCompleteDone && applGroupsByIndex != null) applGroupsByIndex[myApplGroup.getName().getTypeIndex()] = myApplGroup;
		}

		// Every instance is now a new object, so whatever the cache held refers to the old ones
		// and must be dropped.
		structureCache.reset();
	}

	/**
	 * If it's necessary to invoke {@link #initialConstructionIsComplete()} again, just set initial
	 * construction back to undone and rerun the method.  Any objects which need to be cached are 
	 * recached, and things like costs of changes are also recached.  Basically this is just a helper
	 * to manage all this.  In general it should not be necessary, however.
	 * 
	 * @return	what initialConstructionIsComplete() returned
	 */
	public boolean forceInitialConstructionIsCompleteAgain() {
		// Clears the flag and the by-index arrays, then reruns the full pass: reindexing,
		// manual-mode pinning and the cache reset.
		markInitialConstructionNotDone();
		return initialConstructionIsComplete();
	}

	/**
	 * Will cause re-invocation of {@link #initialConstructionIsComplete()} after next time it is 
	 * called.
	 */
	public void markInitialConstructionNotDone() {
		// Once the arrays are null, the name-based getters fall back to the LinkedHashMaps until
		// initialConstructionIsComplete runs again.
		initialConstructionCompleteDone = false;
		applsByIndex = null;
		cntrsByIndex = null;
		applGroupsByIndex = null;
		offrsByIndex = null;
	}
	
	/**
	 * Will re-generated cached indexes, pin all preexisting instances, etc.
	 * 
	 * @return true if this actually did anything
	 */
	public boolean initialConstructionIsComplete() {
		// Returns true only when at least one application or container is in MANUAL mode. Calls
		// made while the flag is already set do nothing and return false.
		boolean didChangeAnything = false;
		if (!initialConstructionCompleteDone) {

			// The flag is set before any work is done, so a call re-entering this method during
			// the pass returns false immediately.
			initialConstructionCompleteDone = true;

			String mtdName  = "initialConstructionIsComplete";
			if (logger.isLoggable(Level.FINER)) {
				logger.entering(fullClassName, "initialConstructionIsComplete");
			}
			
			// When no costs of changes were supplied, a CostsSimpleImpl with fixed default
			// arguments is installed.
			if (getCostsOfChanges() == null) {

				// instantiate default costs of changes
				setCostsOfChanges(new CostsSimpleImpl(1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F));
			}
			
			int howManyApplsManual;
			
			// Appl name type level indexing
			{
				int applIndex = 0;
				int grupIndex = 0;
				howManyApplsManual = 0;

				applsByIndex = new Appl[getNumAppls()];
				// Sized before empty groups are removed, so trailing slots stay null when some
				// groups are dropped. For example, with 4 groups and 1 empty, slots 0 to 2 are
				// filled and slot 3 stays null.
				applGroupsByIndex = new ApplGroup[getNumApplGroups()];
				
				// delete empty application groups
				Iterator<ApplGroup> agIt = applGroups.values().iterator();
				while (agIt.hasNext()) {
				    ApplGroup applG = agIt.next();
				    Collection<PrimName<PrimAppl>> applNames = applG.getApplications();
				    if (applNames == null || applNames.isEmpty()) {
				        agIt.remove();
				    } else {
				        applG.getName().setTypeIndex(grupIndex);
				        applGroupsByIndex[grupIndex] = applG;
				        grupIndex++;
				    }
				}

				for (Appl appl : getApplList()) {
					// Applications get dense type indexes in insertion order of the appls map.
					// getAppl then reads applsByIndex at that index.
					appl.getName().setTypeIndex(applIndex);
					applsByIndex[applIndex] = appl;
					applIndex++;
				
					if (appl.getOperationalMode() == OperationalMode.MANUAL) {
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName,
									new StringBuilder()
									.append("Appl ")
									.append(appl)
									.append(" is in manual mode.")
									.toString());
						}
						
						didChangeAnything = true;
						
						howManyApplsManual++;
						
						// set appl limits hold where they are with existing instances, pin existing instances
						{
							int instancesInSystem = 0;
							int blcisWithInstances = 0;
							
							// For each bottom-level container instance, collects this
							// application's instances anywhere above it and pins each one to that
							// bottom instance. Worked example: 2 instances above bottom instance
							// A, 1 above B and none above C give instancesInSystem 3 and
							// blcisWithInstances 2.
							for (CntrInstance blci : getCntrInstBottomList()) {
								PrimInstName<PrimCntr> blciName = blci.getInstName();
								Collection<PrimInstName<PrimAppl>> applInstNamesHere = getApplInstsAboveCntrInst(blciName, appl.getName());
								for (PrimInstName<PrimAppl> instName : applInstNamesHere) {
									getApplInst(instName).pin(blciName);
								}
								int instsCountHere = applInstNamesHere.size();
								instancesInSystem += instsCountHere;
								if (instsCountHere > 0) {
									blcisWithInstances++;
								}
							}
							
							// Continuing the example, the overall minimum and maximum both become
							// 3 and the BLCI minimum and maximum both become 2. The application is
							// thereby held at its current spread.
							appl.setMinOverall(instancesInSystem);
							appl.setMaxOverall(instancesInSystem);
							appl.setMinBLCIs(blcisWithInstances);
							appl.setMaxBLCIs(blcisWithInstances);
						}
					}
				}
				
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName,
							new StringBuilder()
							.append("Found ")
							.append(howManyApplsManual)
							.append(" application(s) in manual mode.")
							.toString());
				}
			}
			
			int howManyCntrsManual;
			
			// cntr name type level indexing
			{
				int cntrIndex = 0;
				howManyCntrsManual = 0;

				cntrsByIndex = new Cntr[getNumCntrs()];
				
				for (Cntr cntr : getCntrList()) {
					// Containers get dense type indexes in insertion order, matching the slots of
					// cntrsByIndex.
					cntr.getName().setTypeIndex(cntrIndex);
					cntrsByIndex[cntrIndex] = cntr;
					cntrIndex++;

					if (cntr.getOperationalMode() == OperationalMode.MANUAL) {
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName,
									new StringBuilder()
									.append("Cntr ")
									.append(cntr)
									.append(" is in manual mode.")
									.toString());
						}

						didChangeAnything = true;
						howManyCntrsManual++;

						// pin existing instances and hold min and max instances above each cntr inst to where they are already
						Map<PrimInstName<PrimCntr>, Integer> helper = VSPGenericsHelpers.newHashMap();
						Collection<PrimInstName<PrimCntr>> myCntrInsts = getCntrInsts(cntr.getName());
						for (PrimInstName<PrimCntr> cntrInstName : myCntrInsts ) {
							CntrInstance cntrInst = getCntrInst(cntrInstName);
							// Each instance of the manual container is pinned to the bottom-level
							// container instance beneath it.
							cntrInst.pin(getBottomCntrInstance(cntrInstName));
							// getStackOfCntrInsts lists the stack from the bottom instance up to
							// the instance itself. The loop stops before the last element, so only
							// hosts beneath the instance are counted. Example: instance X inside Y
							// on bottom B gives the stack [B, Y, X], size 3, so B and Y each gain
							// 1 and X is skipped.
							Collection<PrimInstName<PrimCntr>> cntrInstNameStack = getStackOfCntrInsts(cntrInstName);
							int size = cntrInstNameStack.size();
							int i=0;
							for (PrimInstName<PrimCntr> cntrInstNameInStack : cntrInstNameStack ) {
								if (i >= size-1) break;
								Integer currInt = helper.get(cntrInstNameInStack);
								int curr;
								if (currInt!=null) {
									curr = currInt + 1;
								} else {
									curr = 1;
								}
								helper.put(cntrInstNameInStack, curr);
								i++;
							}
						}
						
						// Applies the counts to every container instance in the map, using 0 where
						// none of this container's instances sit above it. Minimum and maximum are
						// set equal, which freezes the current layout. In the example above, B and
						// Y get 1 and every other instance gets 0.
						for (CntrInstance cntrInst : getCntrInstList() ) {
							PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();
							Integer currInt = helper.get(cntrInstName);
							int curr;
							if (currInt != null) {
								curr = currInt.intValue();
							} else {
								curr = 0;
							}
							cntr.setMaxInstancesAboveCntrInst(cntrInstName, curr);
							cntr.setMinInstancesAboveCntrInst(cntrInstName, curr);
						}
					}
				}

			}
			
			// for instances, set was in input map to true for all, and reset subTypeIndexes for bottom container 
			// level instances
			{
				int blciIndex = 0;
				
				for (CntrInstance cntrInst : getCntrInstList()) {
					// Every instance present at this point is marked as having been in the input
					// map.
					cntrInst.setWasInInputMap(true);
					
					if (cntrInst.isBottomLevelCntrInst()) {
						// Bottom-level container instances get dense subtype indexes from 0, in
						// cntrInsts insertion order.
						cntrInst.getInstName().setSubTypeIndex(blciIndex);
						blciIndex++;
					}
				}
				
				for (ApplInstance applInst : getApplInstList()) {
					applInst.setWasInInputMap(true);
				}
			}
			
			// generate type indexes for offerings
			{
				int offrIndex = 0;
				// Offerings are indexed in insertion order but involve no manual-mode handling.
				offrsByIndex = new Offering[getNumOfferings()];
				for (Offering offr : getOfferingList()) {
					PrimName<PrimOffr> offrName = offr.getName();
					offrName.setTypeIndex(offrIndex);
					offrsByIndex[offrIndex] = offr;
					offrIndex++;
				}
			}
			

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName,
						new StringBuilder()
						.append("Found ")
						.append(howManyCntrsManual)
						.append(" container(s) in manual mode.")
						.toString());
			}
			
			// Type and subtype indexes have just been reassigned, so any cached structure built on
			// the old ones is reset.
			yourCachesAreProbablyInvalid();
	
			if (logger.isLoggable(Level.FINER)) {
				logger.exiting(fullClassName, "initialConstructionIsComplete", didChangeAnything);
			}
		}

		return didChangeAnything;
	}

	/**
	 * You've just done something rather significant to this map that probably invalidates any structural caches that exist.  
	 * Resets (or recreates) the structure cache.
	 */
	public void yourCachesAreProbablyInvalid() {

		// Clean up relation cache

		if (structureCache == null) {

			// During certain unserialization scenarios, this can happen
			structureCache = PlaceMapStructureCacheFactory.createStructureCache();
		} else {

			structureCache.reset();
		}
	}
	
	/**
	 * Wipe out all the cached structure fields.
	 */
	public void wipeInternals() {
	    // Has the same effect as markInitialConstructionNotDone. The name-based getters are used
	    // again until initialConstructionIsComplete reruns.
	    applGroupsByIndex = null;
		applsByIndex = null;
		cntrsByIndex = null;
		offrsByIndex = null;

		initialConstructionCompleteDone = false;
	}

	public Date getCurrentTime() {
		return new Date(currentTime.getTime());
	}


	/**
	 * {@inheritDoc}
	 */
	public VSPBlindObjectWrapper getBlindObject() {
		return blindObject;
	}


	/**
	 * {@inheritDoc}
	 */
	public void setBlindObject(VSPBlindObjectWrapper blindObject) {
		this.blindObject = blindObject;
	}


	/**
	 * @see PlaceMap#addBoE(BucketOfEntitlements)
	 */
	public void addBoE(BucketOfEntitlements boe) throws PlaceMapException {
		// A BoE whose ID is already present is rejected: the map is left unchanged, the message is
		// logged at FINER and a PlaceMapException is thrown.
		String mtdName   = "addBoE";
		BoEID boeID = boe.getID();
		String msg       = null;

		if (boes.get(boeID) == null) {
			boes.put(boeID, boe);
		} else {
			msg = new StringBuilder()
			.append("(")
			.append(boeID)
			.append(") ERROR: There is already an application group with the same name in the map.")
			.toString();
		}
		
		if (msg != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, msg);
			}
			
			throw new PlaceMapException(msg);
		}		
	}

	/**
	 * @see PlaceMap#addApplGroup(ApplGroup)
	 */
	public void addApplGroup(ApplGroup applGroup) throws PlaceMapException {
		// Only the name map changes here; applGroupsByIndex is left as it is. A duplicate name
		// leaves the map unchanged and throws PlaceMapException.
		String mtdName   = "addApplGroup";
		PrimName<PrimGrup> groupName = applGroup.getName();
		String msg       = null;

		if (applGroups.get(groupName) == null) {
			applGroups.put(groupName, applGroup);
		} else {
			msg = new StringBuilder()
			.append("(")
			.append(applGroup)
			.append(") ERROR: There is already an application group with the same name in the map.")
			.toString();
		}
		
		if (msg != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, msg);
			}
			
			throw new PlaceMapException(msg);
		}		
	}

	/**
	 * @see PlaceMap#addOffering(Offering)
	 */
	public void addOffering(Offering offering) throws PlaceMapException {
		// Follows the same duplicate rule as addApplGroup. Only the name map is updated.
		String mtdName   = "addOffering";
		PrimName<PrimOffr> offrName = offering.getName();
		String msg       = null;

		if (offrs.get(offrName) == null) {
			offrs.put(offrName, offering);
		} else {
			msg = new StringBuilder()
			.append("(")
			.append(offering)
			.append(") ERROR: There is already an application group with the same name in the map.")
			.toString();
		}
		
		if (msg != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, msg);
			}
			
			throw new PlaceMapException(msg);
		}		
	}

	/**
	 * On success, the application is stored by name and then passed to applGroup.addAppl. The code
	 * does not check whether that group is held in this map. On a duplicate name, neither the map
	 * nor the group changes, and the method throws.
	 */
	public void addAppl(Appl appl, ApplGroup applGroup) throws PlaceMapException {
		String mtdName   = "addAppl";
		PrimName<PrimAppl> applName = appl.getName();
		String msg       = null;

		if (appls.get(applName) == null) {
			appls.put(applName, appl);
			applGroup.addAppl(appl);
		} else {
			msg = new StringBuilder()
			.append("(")
			.append(appl)
			.append(") ERROR: There is already an application with the same name ('")
			.append(applName)
			.append("') in the map.")
			.toString();
		}
		
		if (msg != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, msg);
			}
			
			throw new PlaceMapException(msg);
		}		
	}

	/**
	 * @see PlaceMap#delAppl(PrimName)
	 */
	public void delAppl(PrimName<PrimAppl> applName) throws PlaceMapException {
		// Deletion is refused while the structure cache reports any instances of the application.
		// An unknown name is also reported as an error. Both failures throw PlaceMapException
		// after logging at FINER.
		String mtdName   = "delAppl";
		String msg       = null;

		Collection<PrimInstName<PrimAppl>> instsOfThisAppl = getApplInsts(applName);
		if (instsOfThisAppl.size() == 0) {
			Appl removedAppl = appls.remove(applName);
			
			if (removedAppl == null) {
				msg = new StringBuilder()
				.append("(")
				.append(applName)
				.append(") ERROR: Could not find specified application in the map.")
				.toString();
			} else {
				
				// need to update the application group containing this application too
				PrimName<PrimGrup> applGroupName = removedAppl.getApplGroupName();
				ApplGroup applGroup = getApplGroup(applGroupName);
				applGroup.delAppl(applName);
			}
		} else {
			msg = new StringBuilder()
			.append("(")
			.append(applName)
			.append(") ERROR: Application has instances, cannot remove.")
			.toString();
		}
		
		if (msg != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, msg);
			}
			
			throw new PlaceMapException(msg);
		}		
	}

	/**
	 * @see PlaceMap#delCntr(PrimName)
	 */
	public void delCntr(PrimName<PrimCntr> cntrName) throws PlaceMapException {
		// Mirrors delAppl: a container that has instances, or that is absent, is not removed and
		// the method throws. No group needs updating for containers.
		String mtdName   = "delCntr";
		String msg       = null;

		Collection<PrimInstName<PrimCntr>> instsOfThisCntr = getCntrInsts(cntrName);
		if (instsOfThisCntr.size() == 0) {
			Cntr removedCntr = cntrs.remove(cntrName);
			
			if (removedCntr == null) {
				msg = new StringBuilder()
				.append("(")
				.append(cntrName)
				.append(") ERROR: Could not find specified container in the map.")
				.toString();
			}
		} else {
			msg = new StringBuilder()
			.append("(")
			.append(cntrName)
			.append(") ERROR: Contiainer has instances, cannot remove.")
			.toString();
		}
		
		if (msg != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, msg);
			}
			
			throw new PlaceMapException(msg);
		}		
	}

	/**
	 * @see PlaceMap#addCntr(Cntr)
	 */
	public void addCntr(Cntr cntr) throws PlaceMapException {
		String mtdName   = "addCntr";
		PrimName<PrimCntr> cntrName = cntr.getName();
		String msg       = null;

		if (cntrs.get(cntrName) == null) {
			cntrs.put(cntrName, cntr);
		} else {
			msg = new StringBuilder()
			.append("(")
			.append(cntr)
			.append(") ERROR: There is already a container with the same name ('")
			.append(cntrName)
			.append("') in the map.")
			.toString();
		}
		
		if (msg != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, msg);
			}
			
			throw new PlaceMapException(msg);
		}
	}

	/**
	 * @see PlaceMap#addCntrInst(CntrInstance)
	 */
	public void addCntrInst(CntrInstance inst) throws PlaceMapException {
		// A duplicate instance name throws before anything is stored. On success, the instance
		// goes into cntrInsts, and bottom-level ones also into cntrInstsBottom. The structure
		// cache is then told about the new instance.
		PrimInstName<PrimCntr> cntrInstName = inst.getInstName();
		if (getCntrInst(cntrInstName) != null) {
			throw new PlaceMapException(
					new StringBuilder()
						.append("addCntrInst(")
						.append(inst)
						.append(") ERROR: There is already a container instance with the same name ('")
						.append(cntrInstName)
						.append("') in the map.")
					.toString());
		}
		
		cntrInsts.put(cntrInstName, inst);
		
		if (inst.isBottomLevelCntrInst()) {
			cntrInstsBottom.put(cntrInstName, inst);
		}
		
		structureCache.cntrInstCreated(inst, this);
	}

	/**
	 * @see PlaceMap#delApplInst(PrimInstName)
	 */
	public void delApplInst(final PrimInstName<PrimAppl> applInstName) {
		// Removing a name that is not present does nothing. The cache is notified only when an
		// instance was actually removed.
		ApplInstance inst = applInsts.remove(applInstName);
		
		if (inst != null) {
			
			// update structure cache
			structureCache.applInstRemoved(inst, this);
		}
	}
	
	/**
	 * @see PlaceMap#delCntrInst(PrimInstName)
	 */
	public void delCntrInst(final PrimInstName<PrimCntr> cntrInstName) {
		// Bottom-level instances are removed from both maps before the cache is notified, so the
		// cache sees a consistent map.
		CntrInstance inst = cntrInsts.remove(cntrInstName);
		
		if (inst != null && inst.isBottomLevelCntrInst()) {
			cntrInstsBottom.remove(cntrInstName);
		}
		
		if (inst != null) {
		    
			// update structure cache
			structureCache.cntrInstRemoved(inst, this);
		}
	}

	/**
	 * @see PlaceMap#addApplInst(ApplInstance)
	 */
	public void addApplInst(ApplInstance inst) throws PlaceMapException {
		// Rejects duplicate instance names before storing anything. The cache is updated
		// incrementally rather than reset.
		PrimInstName<PrimAppl> applInstName = inst.getInstName();
		if (getApplInst(applInstName) != null) {
			throw new PlaceMapException(
					new StringBuilder()
						.append("addApplInst(")
						.append(inst)
						.append(") ERROR: There is already an application instance ('")
						.append(applInstName)
						.append("') with the same name in the map.")
					.toString());
		}
		
		applInsts.put(applInstName, inst);
		
		structureCache.applInstCreated(inst, this);
	}

	public int getNumBoEs() {
		return boes.size();
	}

	public int getNumAppls() {
		return appls.size();
	}
	
	public int getNumCntrs() {
		return cntrs.size();
	}
	
	public int getNumApplGroups() {
		return applGroups.size();
	}
	
	public int getNumOfferings() {
		return offrs.size();
	}
	
	public int getNumCntrInsts() {
		return cntrInsts.size();
	}
	
	public int getNumApplInsts() {
		return applInsts.size();
	}
	
	/**
	 * Counts only container instances reporting isBottomLevelCntrInst, a subset of
	 * getNumCntrInsts.
	 */
	public int getNumCntrInstsBottom() {
		return cntrInstsBottom.size();
	}
	
	public BucketOfEntitlements getBoE(BoEID boeID) {
		return boes.get(boeID);
	}
	
	/**
	 * @see PlaceMap#getCntr(PrimName)
	 */
	public Cntr getCntr(final PrimName<PrimCntr> cntrName) {
	    // Before initial construction, or after markInitialConstructionNotDone, the lookup is by
	    // name. Afterwards, the name's type index selects the array slot, so the name must carry
	    // the index set by initialConstructionIsComplete. For example, a container indexed 2 is
	    // read from cntrsByIndex[2].
	    if (cntrsByIndex == null) return cntrs.get(cntrName);
		return cntrsByIndex[cntrName.getTypeIndex()];
	}
	
	/**
	 * @see PlaceMap#getAppl(PrimName)
	 */
	public Appl getAppl(final PrimName<PrimAppl> applName) {
	    // Uses the same name-or-index rule as getCntr, based on applsByIndex.
	    if (applsByIndex == null) return appls.get(applName);
		return applsByIndex[applName.getTypeIndex()];
	}
	
	/**
	 * Only application and container names are resolved; names of any other prim type return null.
	 */
	public <T extends PrimType> Prim<T> getPrim(final PrimName<T> primName) {
		Prim<T> retVal = null;
		
		if (primName.getPrimType() == PrimAppl.getInstance()) {
			PrimName<PrimAppl> applName = PrimConverters.crossConvertPrimName(primName);
			retVal = PrimConverters.crossConvertPrim(getAppl(applName));
		} else if (primName.getPrimType() == PrimCntr.getInstance()) {	
			PrimName<PrimCntr> cntrName = PrimConverters.crossConvertPrimName(primName);
			retVal = PrimConverters.crossConvertPrim(getCntr(cntrName));
		}
		
		return retVal;
	}

	/**
	 * @see PlaceMap#getApplGroup(PrimName)
	 */
	public ApplGroup getApplGroup(final PrimName<PrimGrup> grupName) {
	    // Uses the same name-or-index rule, based on applGroupsByIndex.
	    if (applGroupsByIndex == null) return applGroups.get(grupName);
		return applGroupsByIndex[grupName.getTypeIndex()];
	}
	
	/**
	 * @see PlaceMap#getCntrInst(PrimInstName)
	 */
	public CntrInstance getCntrInst(final PrimInstName<PrimCntr> cntrInstName) {
		return cntrInsts.get(cntrInstName);
	}
		
	/**
	 * @see PlaceMap#getApplInst(PrimInstName)
	 */
	public ApplInstance getApplInst(final PrimInstName<PrimAppl> applInstName) {
		return applInsts.get(applInstName);
	}
	
	/**
	 * Dispatches on the prim type the same way as getPrim; other prim types return null.
	 */
	public <T extends PrimType> PrimInstance<T> getPrimInst(final PrimInstName<T> primInstName) {
		PrimInstance<T> retVal = null;

		if (primInstName.getPrimType() == PrimAppl.getInstance()) {
			PrimInstName<PrimAppl> applInstName = PrimConverters.crossConvertPrimInstName(primInstName);
			retVal = PrimConverters.crossConvertPrimInstance(getApplInst(applInstName));
		} else if (primInstName.getPrimType() == PrimCntr.getInstance()) {
			PrimInstName<PrimCntr> cntrInstName = PrimConverters.crossConvertPrimInstName(primInstName);
			retVal = PrimConverters.crossConvertPrimInstance(getCntrInst(cntrInstName));
		}
		
		return retVal;
	}
	
	/**
	 * The casts go through PrimConverters because the generic type T is known only at run time.
	 * Other prim types get an immutable empty set.
	 */
	@SuppressWarnings("unchecked")
	public <T extends PrimType> Collection<PrimInstName<T>> getPrimInsts(final PrimName<T> primName) {
		Collection<PrimInstName<T>> retVal;
		
		if (primName.getPrimType() == PrimAppl.getInstance()) {
			PrimName<PrimAppl> applName = PrimConverters.crossConvertPrimName(primName);
			Collection<PrimInstName<PrimAppl>> instNames = getApplInsts(applName);
			retVal = PrimConverters.crossConvertPrimInstNameCollection(instNames); 
		} else if (primName.getPrimType() == PrimCntr.getInstance()) {
			PrimName<PrimCntr> cntrName = PrimConverters.crossConvertPrimName(primName);
			Collection<PrimInstName<PrimCntr>> instNames = getCntrInsts(cntrName);
			retVal = PrimConverters.crossConvertPrimInstNameCollection(instNames); 
		} else {
			retVal = Collections.emptySet();
		}
		
		return retVal;
	}
	
	/**
	 * Returns the live values view of the LinkedHashMap in insertion order, not a snapshot. The
	 * other list getters below behave the same way.
	 */
	public Collection<BucketOfEntitlements> getBoEList() {
		return boes.values();
	}
	
	/**
	 * @see PlaceMap#getCntrList()
	 */
	public Collection<Cntr> getCntrList() {
		return cntrs.values();
	}
	
	/**
	 * @see PlaceMap#getApplList()
	 */
	public Collection<Appl> getApplList() {
		return appls.values();
	}
	
	/**
	 * @see PlaceMap#getApplGroupList()
	 */
	public Collection<ApplGroup> getApplGroupList() {
		return applGroups.values();
	}
	
	/**
	 * @see PlaceMap#getOfferingList()
	 */
	public Collection<Offering> getOfferingList() {
		return offrs.values();
	}
	
	/**
	 * @see PlaceMap#getApplInstList()
	 */
	public Collection<ApplInstance> getApplInstList() {
		return applInsts.values();
	}
	
	/**
	 * @see PlaceMap#getApplInstNameList()
	 */
	public Collection<PrimInstName<PrimAppl>> getApplInstNameList() {
	    return applInsts.keySet();
	}

	/**
	 * @see PlaceMap#getCntrInstList()
	 */
	public Collection<CntrInstance> getCntrInstList() {
		return cntrInsts.values();
	}

	/**
	 * @see PlaceMap#getCntrInstNameList()
	 */
	public Collection<PrimInstName<PrimCntr>> getCntrInstNameList() {
	    return cntrInsts.keySet();
	}
	
	/**
	 * @see PlaceMap#getCntrInstBottomList()
	 */
	public Collection<CntrInstance> getCntrInstBottomList() {
		return cntrInstsBottom.values();
	}
	
	/**
	 * @see PlaceMap#getBottomCntrInstance(PrimInstName)
	 */
	public PrimInstName<PrimCntr> getBottomCntrInstance(final PrimInstName<? extends PrimType> instName) {
		// Resolved by the structure cache, which receives this map so it can inspect the map's
		// instances.
		return structureCache.getBottomCntrInstance(instName, this);
	}
	
	/**
	 * @see PlaceMap#getStackOfCntrInsts(PrimInstName)
	 */
	public List<PrimInstName<PrimCntr>> getStackOfCntrInsts(
			final PrimInstName<? extends PrimType> instName) {
		// An application instance starts the walk at its containing instance, and a container
		// instance starts at itself. The walk then follows getContainingInstName until it reaches
		// null. A missing container instance is still pushed, then ends the walk with a FINER log
		// message.
		String mtdName = "getStackOfCntrInsts";
		
		Stack<PrimInstName<PrimCntr>> retVal = VSPGenericsHelpers.newStack();
		PrimInstName<PrimCntr> name = null;
		
		if (instName.getPrimType() == PrimAppl.getInstance()) {
			PrimInstName<PrimAppl> applInstName = PrimConverters.crossConvertPrimInstName(instName);
			
			name = getApplInst(applInstName).getContainingInstName();
		} else if (instName.getPrimType() == PrimCntr.getInstance()) {
			
			name = PrimConverters.crossConvertPrimInstName(instName);
		}
		
		// walk down through the containing instances
		do {
			retVal.push(name);
			
			CntrInstance c = getCntrInst(name);
			if (c == null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName,
							new StringBuilder()
							.append("Map consistency check failed!  Found a mention of container instance '")
							.append(name)
							.append("' in the stack, but it does not exist.")
							.toString());
				}
				
				name = null;
			} else {
				name = c.getContainingInstName();
			}
		} while (name != null);

		// The push order runs from the start instance down to the bottom; reversing it puts the
		// bottom first. Example: X inside Y inside B is pushed as X, Y, B and returned as [B, Y,
		// X].
		Collections.reverse(retVal);
		
		return retVal;
	}
	
	/**
	 * @see PlaceMap#getApplInsts(PrimName)
	 */
	public Collection<PrimInstName<PrimAppl>> getApplInsts(final PrimName<PrimAppl> applName) {
		// Every instance and containment query from here through getCntrInstNamesInCntrInstName is
		// delegated to the structure cache.
		return structureCache.getSetOfApplInsts(applName, this);
	}

	/**
	 * @see PlaceMap#getCntrInsts(PrimName)
	 */
	public Collection<PrimInstName<PrimCntr>> getCntrInsts(final PrimName<PrimCntr> cntrName) {
		return structureCache.getSetOfCntrInsts(cntrName, this);
	}
	
	/**
	 * @see PlaceMap#getApplInstNamesInCntrInstName(PrimInstName)
	 */
	public Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> getApplInstNamesInCntrInstName(
					final PrimInstName<PrimCntr> cntrInstName) {
		return structureCache.getApplInstNamesInCntrInstName(cntrInstName, this);
	}

	/**
	 * @see PlaceMap#getCntrInstNamesInCntrInstName(PrimInstName)
	 */
	public Map<PrimName<PrimCntr>, Collection<PrimInstName<PrimCntr>>> getCntrInstNamesInCntrInstName(
					final PrimInstName<PrimCntr> cntrInstName) {
		return structureCache.getCntrInstNamesInCntrInstName(cntrInstName, this);
	}

	/**
	 * @see PlaceMap#getApplInstNamesInCntrInstName(PrimInstName, PrimName)
	 */
	public Collection<PrimInstName<PrimAppl>> getApplInstNamesInCntrInstName(
			final PrimInstName<PrimCntr> cntrInstName, final PrimName<PrimAppl> applName) {
		return structureCache.getApplInstNamesInCntrInstName(cntrInstName, applName, this);
	}

	/**
	 * @see PlaceMap#getCntrInstNamesInCntrInstName(PrimInstName, PrimName)
	 */
	public Collection<PrimInstName<PrimCntr>> getCntrInstNamesInCntrInstName(
			final PrimInstName<PrimCntr> cntrInstName, final PrimName<PrimCntr> cntrName) {
		return structureCache.getCntrInstNamesInCntrInstName(cntrInstName, cntrName, this);
	}

	/**
	 * @see PlaceMap#getCntrInstsAboveCntrInst(PrimInstName)
	 */
	public Collection<PrimInstName<PrimCntr>> getCntrInstsAboveCntrInst(
			final PrimInstName<PrimCntr> cntrInstName) {
		return structureCache.getAllHostedCntrInstances(cntrInstName, this);
	}

	/**
	 * @see PlaceMap#getApplInstsAboveCntrInst(PrimInstName)
	 */
	public Collection<PrimInstName<PrimAppl>> getApplInstsAboveCntrInst(
			final PrimInstName<PrimCntr> cntrInstName) {
		// Gathers the application instances inside every container instance returned by
		// getCntrInstsAboveCntrInst. The list is allocated only when something is found. When
		// nothing is found, an immutable empty set is returned; otherwise an unmodifiable view is
		// returned.
		Collection<PrimInstName<PrimAppl>> retVal = null;

		Collection<PrimInstName<PrimCntr>> cntrInstsAbove = getCntrInstsAboveCntrInst(cntrInstName);
		for (PrimInstName<PrimCntr> ccntrInstName : cntrInstsAbove) {
			Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> here = getApplInstNamesInCntrInstName(ccntrInstName);
			for (Collection<PrimInstName<PrimAppl>> instsHere : here.values()) {
				if (retVal == null) {
					retVal = VSPGenericsHelpers.newArrayList();
				}
				
				retVal.addAll(instsHere);
			}
		}
		
		if (retVal == null) {
			return Collections.emptySet();
		} else {
			return Collections.unmodifiableCollection(retVal);
		}
	}

	/**
	 * @see PlaceMap#getPrimInstsAboveCntrInst(PrimInstName)
	 */
	public Collection<PrimInstName<? extends PrimType>> getPrimInstsAboveCntrInst(
			final PrimInstName<PrimCntr> cntrInstName) {
		// Each container instance in the hosted set is added, followed by the application
		// instances directly inside it. Container and application names are therefore interleaved
		// in the result.
		Collection<PrimInstName<? extends PrimType>> retVal = null;

		Collection<PrimInstName<PrimCntr>> cntrInstsAbove = getCntrInstsAboveCntrInst(cntrInstName);
		for (PrimInstName<PrimCntr> ccntrInstName : cntrInstsAbove) {
			if (retVal == null) {
				retVal = VSPGenericsHelpers.newArrayList();
			}
			retVal.add(ccntrInstName);
			
			Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> here = getApplInstNamesInCntrInstName(ccntrInstName);
			for (Collection<PrimInstName<PrimAppl>> instsHere : here.values()) {
				retVal.addAll(instsHere);
			}
		}
		
		if (retVal == null) {
			return Collections.emptySet();
		} else {
			return Collections.unmodifiableCollection(retVal);
		}
	}

	/**
	 * @see PlaceMap#getPrimInstsInCntrInst(PrimInstName)
	 */
	public Collection<PrimInstName<? extends PrimType>> getPrimInstsInCntrInst(
			final PrimInstName<PrimCntr> cntrInstName) {
		// Covers only the direct contents of the given instance, that is, container instances and
		// application instances whose immediate host it is. Nested levels are not included.
		Collection<PrimInstName<? extends PrimType>> retVal = null;

		Map<PrimName<PrimCntr>, Collection<PrimInstName<PrimCntr>>> cntrInstsIn = getCntrInstNamesInCntrInstName(cntrInstName);
		for (Collection<PrimInstName<PrimCntr>> ccntrInstNames : cntrInstsIn.values()) {
			if (retVal == null) {
				retVal = VSPGenericsHelpers.newArrayList();
			}
			retVal.addAll(ccntrInstNames);
		}
	
		Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> here = getApplInstNamesInCntrInstName(cntrInstName);
		for (Collection<PrimInstName<PrimAppl>> instsHere : here.values()) {
			if (retVal == null) {
				retVal = VSPGenericsHelpers.newArrayList();
			}
			retVal.addAll(instsHere);
		}
	
		if (retVal == null) {
			return Collections.emptySet();
		} else {
			return Collections.unmodifiableCollection(retVal);
		}
	}
	
	/**
	 * @see PlaceMap#getApplInstsAboveCntrInst(PrimInstName, PrimName)
	 */
	public Collection<PrimInstName<PrimAppl>> getApplInstsAboveCntrInst(
			final PrimInstName<PrimCntr> cntrInstName, final PrimName<PrimAppl> applName) {
		// Same walk as the one-argument form, but keeps only the instances of applName found in
		// each container instance.
		Collection<PrimInstName<PrimAppl>> retVal = null;
		
		Collection<PrimInstName<PrimCntr>> cntrInstsAbove = getCntrInstsAboveCntrInst(cntrInstName);
		for (PrimInstName<PrimCntr> ccntrInstName : cntrInstsAbove) {
			Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> here = getApplInstNamesInCntrInstName(ccntrInstName);
			Collection<PrimInstName<PrimAppl>> instsHere = here.get(applName);
			if (instsHere != null && !instsHere.isEmpty()) {
				if (retVal == null) {
					retVal = VSPGenericsHelpers.newArrayList();
				}
				
				retVal.addAll(instsHere);
			}
		}
		
		if (retVal == null) {
			return Collections.emptySet();
		} else {
			return Collections.unmodifiableCollection(retVal);
		}
	}

	/**
	 * @see PlaceMap#getCntrInstsAboveCntrInst(PrimInstName, PrimName)
	 */
	public Collection<PrimInstName<PrimCntr>> getCntrInstsAboveCntrInst(
			final PrimInstName<PrimCntr> cntrInstName, final PrimName<PrimCntr> cntrName) {
		// The first element of the hosted set is treated as the starting instance and skipped. The
		// remaining entries are kept only if their container prim name equals cntrName.
		Collection<PrimInstName<PrimCntr>> retVal = null;
		
		Collection<PrimInstName<PrimCntr>> hostedCntrInsts = getCntrInstsAboveCntrInst(cntrInstName);
		boolean first = true;
		for (PrimInstName<PrimCntr> hostCntrInstName : hostedCntrInsts) {
			
			// skip the first one since it's what we started off with
			if (first) {
				first = false;
			} else {
				PrimName<PrimCntr> ccntrName = getCntrInst(hostCntrInstName).getPrimName();
				if (cntrName.equals(ccntrName)) {
					if (retVal == null) {
						retVal = VSPGenericsHelpers.newArrayList();
					}
					
					retVal.add(hostCntrInstName);
				}
			}
		}
		
		if (retVal == null) {
			return Collections.emptySet();
		} else {
			return Collections.unmodifiableCollection(retVal);
		}
	}
	
	/**
	 * @see PlaceMap#getCntrInstsConnectedToCntrInst(PrimInstName, PrimName)
	 */
	public Collection<PrimInstName<PrimCntr>> getCntrInstsConnectedToCntrInst(
			final PrimInstName<PrimCntr> cntrInstName, final PrimName<PrimCntr> cntrName) {
		// Filters the connected instances to those whose container prim name equals cntrName,
		// returning an immutable empty set when none match.
		Collection<PrimInstName<PrimCntr>> retVal = null;
		
		Collection<PrimInstName<PrimCntr>> allInsts = getCntrInstsConnectedToCntrInst(cntrInstName);
		for (PrimInstName<PrimCntr> instName : allInsts) {
			if (getCntrInst(instName).getPrimName().equals(cntrName)) {
				if (retVal == null) {
					retVal = VSPGenericsHelpers.newArrayList();
				}
				
				retVal.add(instName);
			}
		}
		
		if (retVal == null) {
			return Collections.emptySet();
		} else {
			return Collections.unmodifiableCollection(retVal);
		}
	}
	
	/**
	 * @see PlaceMap#getCntrInstsConnectedToCntrInst(PrimInstName)
	 */
	public Collection<PrimInstName<PrimCntr>> getCntrInstsConnectedToCntrInst(
			final PrimInstName<PrimCntr> cntrInstName) {
		// Connected means hosted anywhere above the same bottom-level container instance. The walk
		// therefore starts from the bottom of the given instance's stack rather than from the
		// instance itself.
		PrimInstName<PrimCntr> bottomCntrInstName = getBottomCntrInstance(cntrInstName);
	    Collection<PrimInstName<PrimCntr>> retMe = getCntrInstsAboveCntrInst(bottomCntrInstName);

	    return retMe;
	}

	public CostsOfChanges getCostsOfChanges() {
		return cocs;
	}
	public void setCostsOfChanges(CostsOfChanges newCostsOfChanges) {
		cocs = newCostsOfChanges;
	}
	public ExtantDemands getExtantDemands() {
		return extantDemands;
	}
	
	public PlaceConfig getConfig() {
		return cfg;
	}

	/**
	 * If no restrictions were set, or null was set, an empty CollocationRestrictionsImpl is
	 * installed and returned. Later calls then return that same object.
	 */
	public CollocationRestrictions getCollocationRestrictions() {
		if (null == this.cresAppl) {
			setCollocationRestrictions(new CollocationRestrictionsImpl());
		}
		return this.cresAppl;
	}

	public void setCollocationRestrictions(CollocationRestrictions cres) {
		this.cresAppl = cres;
	}

	public Object getContainingMap() {
		return containingMap;
	}

	public void setContainingMap(Object containingMap) {
		this.containingMap = containingMap;
	}
}
