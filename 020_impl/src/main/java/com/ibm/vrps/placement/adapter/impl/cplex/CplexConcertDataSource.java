/*
 * Turns a placement environment and its advice repository into the scalars, arrays, matrices and
 * index tuples that a CPLEX Concert placement model reads. The constructor takes a snapshot of the
 * physical and virtual entities, reads load-balancing percentages from the service configuration
 * and derives the coefficients of a per-host load cost function, failing at once if they come out
 * non-positive. buildAllInputParams then fills the model inputs in a fixed order, because later
 * steps read totals and demands that earlier steps leave in shared fields. Entities are addressed
 * by their 0-based position in the snapshot arrays, while constraint tuples are collected 1-based
 * and converted back to 0-based arrays at the end of addAdvices. When a file collection flag or a
 * fine enough job log level is set, all inputs are also written out as labelled text.
 */
package com.ibm.vrps.placement.adapter.impl.cplex;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.context.EvacuationContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAMobilityCostAdviceElement;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.ContextCapacityAdviceElement;
import com.ibm.vrps.ae.iface.MaxCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayNotCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MobilityCostAdviceElement;
import com.ibm.vrps.ae.iface.MustPlaceVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.MustUnplaceVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityConcurrencyCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ResidualCapacityAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.ae.iface.VEStabilityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.CoalescingVirtualEntity;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.IMobilityCost;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.Resource;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.placement.adapter.impl.cplexUtilities.ConcertPairTuple;
import com.ibm.vrps.placement.adapter.impl.cplexUtilities.ConcertUtilities;
import com.ibm.vrps.placement.ha.iface.SimpleShadowVE;
import com.ibm.vrps.standalone.util.SAAdviceUtil;
import com.ibm.vrps.util.AdviceUtil;
import com.ibm.vrps.util.EnvUtil;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Holds the model inputs as public fields that the model code reads after buildAllInputParams has
 * run; one instance serves one job's environment and advice set.
 */
public class CplexConcertDataSource {
	static final Class<CplexConcertDataSource> sCLASS = CplexConcertDataSource.class;
	static final String CLASSNAME = sCLASS.getName();
	static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	/**
	 * Prefix of the configuration properties read here, giving keys such as
	 * vsi.config.cplex.REWARD_WEIGHT; the stability max factor property is read under a different
	 * name.
	 */
	static final String CPLEX_PROPERTY_PREFIX = "vsi.config.cplex.";
	public static final String REWARD_WEIGHT_NAME = "REWARD_WEIGHT";
	public static final String PLACEMENT_WEIGHT_NAME = "PLACEMENT_WEIGHT";
	public static final String MIN_UTILITY_WEIGHT_NAME = "MIN_UTILITY_WEIGHT";
	public static final String RELOCATION_WEIGHT_NAME = "RELOCATION_WEIGHT";
	public static final String ENERGY_WEIGHT_NAME = "ENERGY_WEIGHT";
	public static final String CAPACITY_OVERFLOW_WEIGHT_NAME = "CAPACITY_OVERFLOW_WEIGHT";
	public static final String LICENSING_CONSOLIDATION_WEIGHT_NAME = "LICENSING_CONSOLIDATION_WEIGHT";
	/**
	 * The following names label each value written by dumpModelInputData, so a dumped file pairs
	 * every array, matrix or scalar with one of these labels.
	 */
	public static final String NBHOSTS = "nbHosts";
	public static final String NBVMS = "nbVM";
	public static final String NBRESOURCES = "nbResources";
	public static final String NBACCONTEXTS = "nbACContexts";
	public static final String NBMAXCONTEXTS = "nbMAXContexts";
	public static final String PREVIOUS_PLACEMENT = "previousPlacement";
	public static final String CAPACITY = "capacity";
	public static final String HOSTMARGIN = "hostMargin";
	public static final String VSMARGIN = "vsMargin";
	public static final String RESERVATION = "reservation";
	public static final String SHARES = "shares";
	public static final String DEMAND = "vsCpuDemand";
	public static final String NOCHOICE = "noChoice";
	public static final String FIXED = "fixed";
	public static final String PRIORITY = "placementPriority";
	public static final String CPU_ALLOWABLE = "cpuAllocationAllowed";
	public static final String ANTILOCATION = "alConstraints";
	public static final String ANTICOLLOCATION = "acConstraints";
	public static final String CONTEXT_ANTICOLLOCATION = "ctxAcConstraints";
	public static final String CONTEXT_MAX_COLLOCATION = "ctxMaxCollocationConstraints";
	public static final String RELOCATION_COST = "relocationCost";
	public static final String CONCURRENCY_CAPACITY = "concurrencyCapacity";
	public static final String AC_CONTEXT_GROUPS = "ACcontextGroups";
	public static final String MAX_CONTEXT_GROUPS = "MAXcontextGroups";
	public static final String COLLECT_INPUT_AS_A_FILE = "writeInputToCplexInAFile";
	public static final String USE_CPLEX_JNI = "useCplexJNI";
	public static final String NBPIECES = "nbPieces";
	public static final String SPREADINGFACTOR = "spreadingFactor";
	public static final String LOADBALANCINGACTIVATED = "loadBalancingActivated";
	public static final String LOADCOSTSLOPES = "loadCostSlopes";
	public static final String LOADCBREAKPOINTS = "loadBreakpoints";
	public static final String CURRENT_LB_SCORE = "currentLoadBalancingScore";
	public static final String IDEAL_LB_SCORE = "idealLoadBalancingScore";
	public static final String NBVPUAPPS = "nbPvuApps";
	public static final String HP_ARRAY = "HP";
	public static final String HL_ARRAY = "HL";
	public static final String APL_ARRAY = "aplCapacityArray";
	public static final String VAS_MATRIX = "VAS";
	
	/**
	 * Values of cpuAllocatable; addPriorityAndInhibition gives CPU_ALLOCATABLE only to VEs under a
	 * required must-place advice.
	 */
	public static final int CPU_NOT_ALLOCATABLE = 0;
	public static final int CPU_ALLOCATABLE = 1;

	/**
	 * Resource column read as the CPU column: addReservation seeds vsCpuDemand from it,
	 * addCapacity sums totalCpuCapacity from it and the current load score divides by it.
	 */
	public static final int RESOURCE_DEMAND_INDEX = 0;
	public static final String CUSTOM_READ_LOG = " CUSTOM READ";
	public static final String CPLEX_DATA_FILE_PREFIX = " CPLEX DATA INPUT\n";
	/**
	 * Shares given to shadow VEs and to coalescing VEs that carry no share property, in addShares.
	 */
	public static final int RESILIENCY_SHADOW_SHARE = 1;
	public static final int COALESCING_DEFAULT_SHARE = 1;
	public static final int DEFAULT_PLACEMENT_PRIORITY = 1;
	/**
	 * Placement priorities chosen per VE by addPriorityAndInhibition; the large negative value
	 * marks VEs that must be unplaced.
	 */
	public static final int MANDATORY_PLACEMENT_PRIORITY = 100;
	public static final int MANDATORY_UNPLACE_PRIORITY = -100000;
	public static final int NON_MANDATORY_PLACEMENT_PRIORITY = 1;
	/**
	 * Property name suffixes, in percent, for the load cost shape read by
	 * readLoadBalancingParameters.
	 */
	public static final String RELOCATED_LOAD = "relocated.load";
	public static final String UPPER_BOUND_NORMAL_RANGE = "upper.bound.normal.range";
	public static final String STANDARD_MINIMAL_UTILIZATION_GAP = "minimal.utilization.gap";
	
	/**
	 * Fallback fractions of a host's capacity used when the matching property is missing or does
	 * not parse.
	 */
	public static final float DEFAULT_RELOCATED_LOAD = 0.05F;
	public static final float DEFAULT_UPPER_BOUND_NORMAL_RANGE = 0.60F;
	public static final float DEFAULT_MINIMAL_UTILIZATION_GAP = 0.20F;
	
	/** number of segments */
	private static final int PIECES_IN_NORMAL_RANGE = 120;
	/**
	 * Number of pieces between upperBoundNormalRange and a full load; with the normal-range count
	 * this gives nbPieces of 160.
	 */
	private static final int PIECES_IN_UPPER_RANGE = 40;
	private static final String CPLEX_CONCERT_INPUT_HEADER = "Input data for concert, jobId=";
	/**
	 * Ceiling on a host's load ratio, so that an overloaded host stays inside the 0..1 domain that
	 * loadCostFunction accepts.
	 */
	private static final double MAX_LOAD = 1.0;
	
    /**
     * Internal integer Map of positions used for the cplex model physical environments.
     */
    private Map<PhysicalEntityID,Integer> physicalEntityMap;
    
    /**
     * Internal integer Map of positions used for the cplex model virtual environments.
     */
    private Map<VirtualEntityID,Integer> virtualEntityMap;

    /**
     * Snapshot arrays of all PEs and VEs taken in the constructor; their order fixes every host
     * and VE index used in the matrices and tuples.
     */
    private Environment environment;
    private final Context planContext;
    private AdviceRepository advices;
    private PhysicalEntity[] physicalEnvironments;
    private VirtualEntity[] virtualEnvironments;

	/**
	 * Objective weights set in addWeights from configuration properties.
	 */
	public int REWARD_WEIGHT;
	public int PLACEMENT_WEIGHT;
    public int MIN_UTILITY_WEIGHT;
    public int RELOCATION_WEIGHT;
    public int LICENSING_CONSOLIDATION_WEIGHT;
    /**
     * Set in addWeights to 100 times the sum of the other weights except RELOCATION_WEIGHT.
     */
    public int CAPACITY_OVERFLOW_WEIGHT; // always very high
    public int ENERGY_WEIGHT;
	
	/**
	 * Model dimensions set in initVariables from the snapshot arrays and the ResourceType values.
	 */
	public int nbHosts;
	public int nbVM;
	public int nbResources;
	public int nbACContexts;
	public int nbMAXContexts;
	/**
	 * Tuple counts copied from the constraint lists at the end of addAdvices.
	 */
	public int nbAL;
	public int nbAC;
	public int nbCAC;
	public int nbCMC;
	public int nbNoChoice;
	/**
	 * previousPlacement[v][h] is 1 when VE v is currently placed on host h, else 0.
	 */
	public int[][] previousPlacement;
	/**
	 * Number of VEs minus number of current placement elements, used by adaptConcurrencyCapacity.
	 */
	public int nonPlacedVSes;
    /** array of datacenter Host capacities = [[x1,x2,x3],[x4,x5,x6],...] */
	public int[][] capacity;
	
	/**
	 * Per-host concurrency limit: 0 unless a PE_CONCURRENCY_AE sets it, then possibly raised by
	 * adaptConcurrencyCapacity in deploy and evacuation contexts.
	 */
	public Integer[] concurrencyCapacity;
    /**
     * 1 for deploy and evacuation contexts, 0 otherwise; set by addSpreadStuffs.
     */
    public double spreadingFactor;
	
	/**
	 * Sum of the CPU column of capacity over all hosts, filled by addCapacity and read by
	 * computeBestLoadBalancingScore.
	 */
	private double totalCpuCapacity = 0D;
	/**
	 * Per-host sum of vsCpuDemand over the VEs currently placed there, filled by
	 * addPreviousPlacement.
	 */
	private double currentHostCpuLoad[];
    /** array of datacenter usable Host capacity after substraction of the virtualisation layer*/
	public int[][] hostMargin;
	/**
	 * Per-VE, per-resource overhead taken from residual capacity advice in addVsMargins.
	 */
	public int[][] vsMargin;

	/**
	 * Per-VE, per-resource minimum demand taken from advice in addReservation.
	 */
	public int[][] reservation;
	public int[] shares;
	/** initial VE cpu Demands */
	public int[] vsCpuDemand;
	/**
	 * Sum of the expected CPU demands after the zero-to-one adjustment in addDemands.
	 */
	private double totalCpuDemand = 0D;
	/**
	 * Relocation cost per VE: 0 for shadows and 1 otherwise, then replaced by mobility cost advice
	 * and multiplied by stability factors in addAdvices.
	 */
	public Double[] relocationCost;
	public int[] placementPriority;
	/**
	 * 1 for VEs pinned to one host by MAY_ONLY_LOCATE or required LOCKED_VE advice, else 0.
	 */
	public Integer[] fixed;
	public int[] cpuAllocatable;
	/**
	 * Constraint tuples hold 1-based VE and host positions; buildMatrixFromTuples turns them into
	 * the 0-based arrays below.
	 */
	private List<ConcertPairTuple<Integer,Integer>> noChoice;
	private List<ConcertPairTuple<Integer,Integer>> acConstraints;
	/**
	 * Stability factor per VE position, kept apart so that it multiplies relocationCost only after
	 * every mobility cost advice has been applied.
	 */
	private Map<Integer,Double> relocationCostFactorMap;
	private List<ConcertPairTuple<Integer,Integer>> ctxAcConstraints;
	private List<ConcertPairTuple<Integer,Integer>> ctxMaxCollocationConstraints;
	private List<ConcertPairTuple<Integer,Integer>> alConstraints;
    /**
     * VE ids from required must-place, preferred must-place and must-unplace advice, read by
     * addPriorityAndInhibition.
     */
    private Set<GeneralID> mandatoryPlaceVMSet;
    private Set<GeneralID> nonMandatoryPlaceVMSet;
    private Set<GeneralID> mandatoryUnplaceVMSet;
    
    /**
     * One piece per segment of the linearized load cost: 120 in the normal range plus 40 above it.
     */
    public int nbPieces = PIECES_IN_NORMAL_RANGE + PIECES_IN_UPPER_RANGE;
    /**
     * Load cost shape as fractions of host capacity; computeCostFunctionParameters may raise
     * upperBoundNormalRange and lower relocatedLoad.
     */
    public float relocatedLoad;
    public float upperBoundNormalRange;
    public float utilizationMinimalGap;
	/**
	 * Coefficients of the quadratic and cubic terms of the load cost; null until
	 * computeCostFunctionParameters runs, and loadCostFunction refuses to run while either is
	 * null.
	 */
	Double normalRangeSquareCoef = null;
	Double highRangeLevel3Coef = null;
	/**
	 * Membership matrices with one row per VE and one column per VE population; a cell is 1 when
	 * the VE belongs to that population.
	 */
	int[][] ACcontextGroups;
	int[][] MAXcontextGroups;
	/**
	 * Count of PVU-type context capacity advice, which sizes the filled part of the application
	 * arrays.
	 */
	public int nbPvuApps;
	/**
	 * Per-application capacity and context name, indexed by the column that aplMap assigns to each
	 * PVU context.
	 */
	public Long[] aplCapacityArray;
	public String[] aplContextArray;
	public Map<String,Integer> aplMap;
	/* Host hardware factor PVU */
    public Integer[] hpArray;
    /* Host hardware core*/
    public Integer[] hlArray;
    /**
     * VAS[v][a] holds the weight of VE v in PVU application a, 0 when the VE is not in that
     * context.
     */
    public Float[][] VAS;
    public Set<IPlacementService.OptimizationGoal> optimizationGoals;
    private Properties props;
	
    // converted to a cplex format
    public Integer[][] acConstraintsArray;
	public Integer[][] ctxAcConstraintsArray;
	public Integer[][] ctxMaxCollocationConstraintsArray;
	public Integer[][] noChoiceArray;
	public Integer[][] alConstraintsArray;
	/** boolean indicating if load balancing is feaseable 1=yes 0=false */
	public Integer loadBalancingActivated;
	/** the breakpoints of the different linear functions used to linearly express the cost */ 
	public double[] loadBreakpoints;
	/** the slopes of the different linear functions used to linearly express the cost */
	public double[] loadCostSlopes;
	/** the best load balancing score */
	public Double idealLoadBalancingScore;
	/**
	 * Load cost of the current placement, kept at least 1 above idealLoadBalancingScore.
	 */
	public Double currentLoadBalancingScore;
    private IJobContext jobContext;

	/**
	 * Builds the data source and runs everything that does not depend on buildAllInputParams: the
	 * load cost parameters must be read before their coefficients are computed, and the
	 * coefficient check throws when the configured percentages give an invalid shape, so a bad
	 * configuration fails here.
	 */
	public CplexConcertDataSource(IJobContext jobContext, AdviceRepository ar, Environment env, Context planContext,
			Set<IPlacementService.OptimizationGoal> optimizationGoals) {
		this.jobContext = jobContext;
		this.environment = env;
		this.planContext = planContext;
		this.advices = ar;
		// Logs the total advice count, then one line for each advice type that has at least one
		// element.
		sLOGGER.info("CplexDataSource constructor ar has " + ar.getAdviceElements(null, null, null, null).size() + " advice elements");
		for (AdviceElementType aet : AdviceElementType.values()) {
			long nextNumber = ar.getAdviceElements(SetUtil.setOf(AdviceElementType.class, aet), null, null, null).size();
			if (nextNumber > 0L) {
				sLOGGER.info(nextNumber + " advice elements of type " + aet.name());
			}
		}
		this.optimizationGoals = optimizationGoals;
		// Copies the PE and VE sets into arrays once; positions in these arrays become the model
		// indices, so they must not be rebuilt later.
		this.physicalEnvironments = env.getPhysicalConfiguration().getAllPEs().toArray(new PhysicalEntity[0]);
		this.virtualEnvironments = env.getVirtualConfiguration().getAllVEs().toArray(new VirtualEntity[0]);
		this.props = Configuration.getInstance().getServiceConfigProperties();
		readLoadBalancingParameters();
		computeCostFunctionParameters();
		initVariables();
	}
	
	/**
	 * Builds a file name from the adapter's base name, the model's file index, the job id and the
	 * current time in milliseconds, so successive dumps of one job get different names.
	 */
	public String generateNewDataFileName(long jobId) {
		String fullPath = CplexConcertAdapter.FILE_BASE_NAME + "_" + CplexConcertPlacementModel.getFileIndexString() + "_" + jobId + "_" + System.currentTimeMillis();
		sLOGGER.info(" latest file is " + fullPath);
		return fullPath;
	}

	/**
	 * Sizes the PVU arrays; called from addAdvices after nbHosts and nbVM are known. VAS is boxed,
	 * so it is filled with 0 explicitly, while hpArray and hlArray are filled later by
	 * buildPVUInputData.
	 */
	private void initPVUVariables(int pvuAppAENumber) {
		nbPvuApps=pvuAppAENumber;
		aplCapacityArray=new Long[nbPvuApps];
		aplContextArray=new String[nbPvuApps];
		aplMap=new HashMap<String,Integer>();
        hpArray = new Integer[nbHosts];
        hlArray = new Integer[nbHosts];
		VAS = new Float[nbVM][nbPvuApps];
		initMatrix(VAS,0F);
	}
	
	 /**
	  * Allocates every per-host and per-VE structure from the snapshot sizes; must run before any
	  * add step writes by position.
	  */
	 private void initVariables() {
		 nbHosts=physicalEnvironments.length;
		 nbVM =virtualEnvironments.length;
		 nbResources=ResourceType.values().length;
		 previousPlacement=new int[nbVM][nbHosts];
		 currentHostCpuLoad= new double[nbHosts];
		 capacity=new int[nbHosts][nbResources];
		 hostMargin=new int[nbHosts][nbResources];
		 vsMargin=new int[nbVM][nbResources];
		 reservation=new int[nbVM][nbResources];
		 shares= new int[nbVM];
		 vsCpuDemand=new int[nbVM];
		 placementPriority = new int[nbVM];
		 fixed = new Integer[nbVM];
		 // Boxed arrays start as nulls, so fixed, relocationCost and concurrencyCapacity get
		 // explicit zeros; the primitive arrays already start at 0.
		 initArray(fixed, 0);	
		 relocationCost = new Double[nbVM];
		 initArray(relocationCost, 0D);
		 concurrencyCapacity = new Integer[nbHosts];
		 initArray(concurrencyCapacity, 0);
		 cpuAllocatable = new int[nbVM];
		 acConstraints = new ArrayList<ConcertPairTuple<Integer,Integer>>();
		 ctxAcConstraints=new ArrayList<ConcertPairTuple<Integer,Integer>>();
		 ctxMaxCollocationConstraints=new ArrayList<ConcertPairTuple<Integer,Integer>>();
		 alConstraints=new ArrayList<ConcertPairTuple<Integer,Integer>>();
		 relocationCostFactorMap = new HashMap<Integer, Double>();
		 noChoice = new ArrayList<ConcertPairTuple<Integer,Integer>>();
		 mandatoryPlaceVMSet = new HashSet<GeneralID>();
		 nonMandatoryPlaceVMSet = new HashSet<GeneralID>();
		 mandatoryUnplaceVMSet = new HashSet<GeneralID>();
	}
	
	 /**
	  * Fills every slot of a boxed array with the same value.
	  */
	 private <T> void initArray(T[] array, T initValue) {
		 for (int index=0; index < array.length; index++) {
			 array[index]=initValue;
		 }
	 }
	 
	 /**
	  * Fills every cell of a possibly ragged boxed matrix with the same value.
	  */
	 private <T> void initMatrix(T[][] matrix, T initValue) {
		 for (int i=0; i < matrix.length; i++) {
			 for (int j=0; j < matrix[i].length; j++) {
				 matrix[i][j]=initValue;
			 }
		 }
	 }

	/**
	 * Fills all model inputs; the flag is passed through to each step unchanged. The order
	 * matters: addCapacity totals CPU capacity, addReservation seeds vsCpuDemand and addDemands
	 * overwrites it, addPreviousPlacement then sums those demands per host, addPieceWiseStuffs
	 * needs the totals and host loads, and addSpreadStuffs must precede addAdvices, which reads
	 * spreadingFactor and nonPlacedVSes.
	 */
	public void buildAllInputParams(boolean concert) {
		String METHOD = "addAllInputParams";
		sLOGGER.info(METHOD + " ----------------------------------------------- \n");
		addWeights(concert);
		addCapacity(concert);
		addReservation(concert);
		addVsMargins(concert);
		addDemands(concert);
		addPreviousPlacement(concert);
		addPieceWiseStuffs();
		addSpreadStuffs();
		// Sets every share to 1 before addShares puts in each VE's own. relocationCost is reset to 0
		// for shadows and 1 otherwise, before addAdvices sets mobility costs and stability factors.
		setShareAndRelocationCosts(concert);
		addShares(concert);
		addAdvices(concert);
		addPriorityAndInhibition(concert);
		dumpModelInputData();
		sLOGGER.info(METHOD + " COMPLETED  --------------------------------------- \n");
	}

	/**
	 * Writes every input as labelled text; skipped entirely unless file collection is on or the
	 * job logger accepts the CPLEX input level, since building the text touches every array.
	 */
	private void dumpModelInputData() {
		if (   ! CplexConcertAdapter.COLLECT_CPLEX_FILES_TO_FILE 
			&& ! isCplexInputLoggable()) {
			return;
		}
		StringBuffer sbFile = new StringBuffer();
		ConcertUtilities.addIntValue(REWARD_WEIGHT_NAME, REWARD_WEIGHT, sbFile);
		ConcertUtilities.addIntValue(PLACEMENT_WEIGHT_NAME, PLACEMENT_WEIGHT, sbFile);
		ConcertUtilities.addIntValue(MIN_UTILITY_WEIGHT_NAME, MIN_UTILITY_WEIGHT, sbFile);
		ConcertUtilities.addIntValue(ENERGY_WEIGHT_NAME, ENERGY_WEIGHT, sbFile);
		ConcertUtilities.addIntValue(CAPACITY_OVERFLOW_WEIGHT_NAME, CAPACITY_OVERFLOW_WEIGHT, sbFile);
		ConcertUtilities.addIntValue(LICENSING_CONSOLIDATION_WEIGHT_NAME, LICENSING_CONSOLIDATION_WEIGHT, sbFile);
		ConcertUtilities.addIntValue(NBHOSTS, nbHosts, sbFile);
		ConcertUtilities.addIntValue(NBVMS, nbVM, sbFile);
		ConcertUtilities.addIntValue(NBRESOURCES, nbResources, sbFile);
		ConcertUtilities.addIntMatrixValue(CAPACITY, capacity, sbFile);
		ConcertUtilities.addIntMatrixValue(RESERVATION, reservation, sbFile);
		ConcertUtilities.addIntMatrixValue(VSMARGIN, vsMargin, sbFile);
		ConcertUtilities.addIntArrayValue(SHARES, shares, sbFile);
		ConcertUtilities.addIntArrayValue(DEMAND, vsCpuDemand, sbFile);
		ConcertUtilities.addIntMatrixValue(PREVIOUS_PLACEMENT, previousPlacement, sbFile);
		ConcertUtilities.addIntValue(LOADBALANCINGACTIVATED, loadBalancingActivated, sbFile);
		ConcertUtilities.addIntValue(RELOCATION_WEIGHT_NAME, RELOCATION_WEIGHT, sbFile);
		ConcertUtilities.addIntValue(NBPIECES, nbPieces, sbFile);
		ConcertUtilities.addDoubleArrayValue(LOADCOSTSLOPES, loadCostSlopes, sbFile);
		ConcertUtilities.addDoubleArrayValue(LOADCBREAKPOINTS, loadBreakpoints, sbFile);
		ConcertUtilities.addNumValue(CURRENT_LB_SCORE, currentLoadBalancingScore, sbFile);
		ConcertUtilities.addNumValue(IDEAL_LB_SCORE, idealLoadBalancingScore, sbFile);
		ConcertUtilities.addNumValue(SPREADINGFACTOR, spreadingFactor, sbFile);

		ConcertUtilities.addIntValue(NBACCONTEXTS, nbACContexts, sbFile);
		ConcertUtilities.addIntValue(NBMAXCONTEXTS, nbMAXContexts, sbFile);
		ConcertUtilities.addIntValue(NBVPUAPPS, nbPvuApps, sbFile);
		ConcertUtilities.addArrayValue(HP_ARRAY, hpArray, sbFile);
		ConcertUtilities.addArrayValue(HL_ARRAY, hlArray, sbFile);
		ConcertUtilities.addArrayValue(APL_ARRAY, aplCapacityArray, sbFile);
		ConcertUtilities.addMatrixValue(VAS_MATRIX, VAS, sbFile);
		ConcertUtilities.addIntMatrixValue(HOSTMARGIN, hostMargin, sbFile);
		ConcertUtilities.addIntMatrixValue(AC_CONTEXT_GROUPS,ACcontextGroups, sbFile);
		ConcertUtilities.addIntMatrixValue(MAX_CONTEXT_GROUPS,MAXcontextGroups, sbFile);
		ConcertUtilities.addTuples(ANTILOCATION, alConstraints, sbFile);
		ConcertUtilities.addTuples(ANTICOLLOCATION, acConstraints, sbFile);
		ConcertUtilities.addTuples(CONTEXT_ANTICOLLOCATION, ctxAcConstraints, sbFile);
		ConcertUtilities.addTuples(CONTEXT_MAX_COLLOCATION, ctxMaxCollocationConstraints, sbFile);
		ConcertUtilities.addTuples(NOCHOICE, noChoice, sbFile);
		ConcertUtilities.addArrayValue(FIXED, fixed, sbFile);
		ConcertUtilities.addArrayValue(RELOCATION_COST, relocationCost, sbFile);
		ConcertUtilities.addArrayValue(CONCURRENCY_CAPACITY, concurrencyCapacity, sbFile);
		ConcertUtilities.addIntArrayValue(PRIORITY, placementPriority, sbFile);
		ConcertUtilities.addIntArrayValue(CPU_ALLOWABLE, cpuAllocatable, sbFile);
				
		writeDataFile(sbFile);
	}

	/**
	 * True when the job's logger accepts the level configured for CPLEX input journaling in the
	 * adapter.
	 */
	private boolean isCplexInputLoggable() {
		Logger essentialLogger = jobContext.getLogger();
		return essentialLogger.isLoggable(CplexConcertAdapter.cplexInputJournalLevel);

	}

	private void addSpreadStuffs() {
		this.spreadingFactor=computeSpreadingFactor(this.environment,this.planContext);
	}

	/**
	 * Deploy and evacuation contexts get 1, which lets addAdvices raise host concurrency limits;
	 * any other context gets 0.
	 */
	private double computeSpreadingFactor(Environment env, Context context) {
		if (context instanceof DeployContext || context instanceof EvacuationContext) {
			return 1;
		} else return 0;
	}

	/**
	 * Sums the load cost over all hosts at their current load ratio. For a host of capacity 1000
	 * carrying 600 with default parameters, the ratio 0.6 costs about 18.18 × 0.36 = 6.55.
	 */
	private Double computeCurrentLoadBalancingScore(int[] vsDemands, int[][] hostCapacity) {
		double currentLoadScore=0.0D;
		for (int hostIndex=0; hostIndex < nbHosts; hostIndex++) {
			// A host with more demand than capacity is charged as fully loaded, because
			// loadCostFunction throws for ratios above 1.
			double currentLoad =  Math.min(MAX_LOAD, currentHostCpuLoad[hostIndex] / (double) hostCapacity[hostIndex][RESOURCE_DEMAND_INDEX]);
			currentLoadScore += loadCostFunction(currentLoad);
		}
		return currentLoadScore;
	}

	/**
	 * Cost of the ideal spread, with every host at the same ratio of total demand to total
	 * capacity. Two hosts of 1000 with a total demand of 1200 each get 0.6, giving about 2 × 6.55
	 * = 13.1.
	 */
	private Double computeBestLoadBalancingScore(Environment env, double totalDemand) {
		loadBalancingActivated = 1;
		// When demand exceeds capacity no spread can fit it, so load balancing is switched off and
		// every host is scored as full.
		if (totalCpuCapacity < totalDemand) {
			loadBalancingActivated = 0; // infeasible=> take the best possible.capacity
			totalDemand = totalCpuCapacity;
		}
		double bestCommonLoad = totalDemand / totalCpuCapacity;
		return nbHosts * loadCostFunction(bestCommonLoad);
	}

	/**
	 * Computes the slopes of the linear pieces approximating the load cost function on a host:
	 * PIECES_IN_NORMAL_RANGE pieces up to upperBoundNormalRange, then PIECES_IN_UPPER_RANGE pieces up to a full load.
	 * 
	 * @param loadBreakpoints the breakpoints between the pieces
	 * @return the slopes array.
	 */
	protected double[] computeSlopes(double[] loadBreakpoints) {
		// Each slope is the rise of loadCostFunction across one piece divided by that piece's
		// width. With the default bound 0.6 the normal pieces are 0.005 wide and the upper ones
		// 0.01 wide; the first slope is (f(0.005) - f(0)) / 0.005, about 0.09.
		loadCostSlopes = new double[nbPieces];
		double segmentLength = upperBoundNormalRange / (float) PIECES_IN_NORMAL_RANGE;
		loadCostSlopes[0] = (loadCostFunction(loadBreakpoints[0]) - loadCostFunction(0.0D)) / segmentLength;
		for (int index=1; index < PIECES_IN_NORMAL_RANGE -1; index++) {
			loadCostSlopes[index] = (loadCostFunction(loadBreakpoints[index]) - loadCostFunction(loadBreakpoints[index-1]))/segmentLength;
		}
		// The last normal-range piece ends at upperBoundNormalRange itself rather than at a stored
		// breakpoint.
		loadCostSlopes[PIECES_IN_NORMAL_RANGE -1] = (loadCostFunction(upperBoundNormalRange) - loadCostFunction(loadBreakpoints[PIECES_IN_NORMAL_RANGE -2]))/segmentLength;
		double upperSegmentLength = (1.0 - upperBoundNormalRange) / (double) PIECES_IN_UPPER_RANGE;
		for (int index=0; index < PIECES_IN_UPPER_RANGE -1; index++) {
			loadCostSlopes[PIECES_IN_NORMAL_RANGE + index] = (loadCostFunction(loadBreakpoints[PIECES_IN_NORMAL_RANGE - 1 + index + 1]) - loadCostFunction(loadBreakpoints[PIECES_IN_NORMAL_RANGE - 1 + index]))/upperSegmentLength;
		}
		// The final piece runs from 1 minus one upper piece width up to a full load, since the
		// breakpoints array stops short of 1.0.
		loadCostSlopes[PIECES_IN_NORMAL_RANGE + PIECES_IN_UPPER_RANGE -1] = (loadCostFunction(1.0) - loadCostFunction(1.0-upperSegmentLength)) / upperSegmentLength;
			return loadCostSlopes;
	}

	/**
	 * Computes the nbPieces - 1 inner breakpoints of the linearized load cost function on a host:
	 * evenly spaced up to upperBoundNormalRange (included), then evenly spaced between
	 * upperBoundNormalRange and a full load.
	 * 
	 * @return the breakpoints array
	 */
	protected double[] computeBreakPoints() {
		// Holds nbPieces - 1 = 159 inner breakpoints, one fewer than the pieces. With the default
		// bound 0.6, index 0 is 0.005, index 119 is 0.6, index 120 is 0.61 and index 158 is 0.99;
		// 1.0 itself is not stored.
		loadBreakpoints = new double[nbPieces - 1];
		double segmentLength = upperBoundNormalRange / (float) PIECES_IN_NORMAL_RANGE;
		for (int index=0; index < PIECES_IN_NORMAL_RANGE; index++) {
			loadBreakpoints[index] = segmentLength * (index + 1);
		}
		double upperSegmentLength = (1.0 - upperBoundNormalRange) / (double) PIECES_IN_UPPER_RANGE;
		for (int index=0; index < PIECES_IN_UPPER_RANGE-1; index++) {
			loadBreakpoints[PIECES_IN_NORMAL_RANGE + index] = upperBoundNormalRange +(upperSegmentLength * (index + 1)) ;
		}
		return loadBreakpoints;
	}

	/**
	 * Reads each weight from its required property; a missing key or a non-integer value makes
	 * this step throw. Under the pure energy goal the energy weight is also read, and the min
	 * utility and relocation weights are cut by integer division, so 250 becomes 2.
	 */
	private void addWeights(boolean concert) {
		REWARD_WEIGHT = new Integer(props.getProperty(CPLEX_PROPERTY_PREFIX + REWARD_WEIGHT_NAME).trim());
		PLACEMENT_WEIGHT = new Integer(props.getProperty(CPLEX_PROPERTY_PREFIX + PLACEMENT_WEIGHT_NAME).trim());		
		MIN_UTILITY_WEIGHT = new Integer(props.getProperty(CPLEX_PROPERTY_PREFIX + MIN_UTILITY_WEIGHT_NAME).trim());
		RELOCATION_WEIGHT = new Integer(props.getProperty(CPLEX_PROPERTY_PREFIX + RELOCATION_WEIGHT_NAME).trim());
		LICENSING_CONSOLIDATION_WEIGHT = new Integer(props.getProperty(CPLEX_PROPERTY_PREFIX + LICENSING_CONSOLIDATION_WEIGHT_NAME).trim());
		if (optimizationGoals.contains(IPlacementService.PURE_ENERGY_GOAL)) {
			ENERGY_WEIGHT = new Integer(props.getProperty(CPLEX_PROPERTY_PREFIX + ENERGY_WEIGHT_NAME).trim());
			REWARD_WEIGHT /= 1;
			PLACEMENT_WEIGHT /= 1;
			MIN_UTILITY_WEIGHT /= 100;
			RELOCATION_WEIGHT /= 100;
		} else {
			ENERGY_WEIGHT = 0;
		}
		// With weights 10, 5, 2, 0 and 1 the overflow weight is 18 × 100 = 1800; the relocation
		// weight takes no part in it.
		CAPACITY_OVERFLOW_WEIGHT = (REWARD_WEIGHT + PLACEMENT_WEIGHT + MIN_UTILITY_WEIGHT + ENERGY_WEIGHT + LICENSING_CONSOLIDATION_WEIGHT )  * 100;
	}

	/**
	 * Properties hold percentages, multiplied by 0.01 here. Any missing or unparsable value falls
	 * back to its default; relocated load is parsed as an integer, so "5" gives 0.05 while "5.5"
	 * falls back to the default.
	 */
	protected void readLoadBalancingParameters() {
		try { relocatedLoad = new Integer(props.getProperty(CPLEX_PROPERTY_PREFIX + RELOCATED_LOAD).trim()) * 0.01F; } catch (Exception e) { relocatedLoad = DEFAULT_RELOCATED_LOAD;}
		try { upperBoundNormalRange = new Float(props.getProperty(CPLEX_PROPERTY_PREFIX + UPPER_BOUND_NORMAL_RANGE).trim()) * 0.01F; } catch (Exception e) { upperBoundNormalRange = DEFAULT_UPPER_BOUND_NORMAL_RANGE;}
		try { utilizationMinimalGap = new Float(props.getProperty(CPLEX_PROPERTY_PREFIX + STANDARD_MINIMAL_UTILIZATION_GAP).trim()) * 0.01F; } catch (Exception e) { utilizationMinimalGap = DEFAULT_MINIMAL_UTILIZATION_GAP;}
	}

	/**
	 * Computes the coefficients of the load cost function, after bringing upperBoundNormalRange
	 * and relocatedLoad in line with utilizationMinimalGap.
	 */
	void computeCostFunctionParameters() {
		String METHOD = "computeCostFunctionParameters";
		// The normal range must reach at least the minimal gap, and the relocated load may be at
		// most half of it.
		if (utilizationMinimalGap > upperBoundNormalRange) {
			upperBoundNormalRange = utilizationMinimalGap;
			sLOGGER.info("upperBoundNormalRange was increased to be equal to utilizationMinimalGap: " + utilizationMinimalGap);
		}
		if (relocatedLoad > 0.5* utilizationMinimalGap) {
			relocatedLoad = 0.5f* utilizationMinimalGap;
			sLOGGER.info("relocatedLoad was decreased to be equal to half the utilizationMinimalGap: " + 0.5f* utilizationMinimalGap);
		}
		
		// The denominator equals 2 × r × (u - r), so moving the relocated load r from a host at
		// the bound u onto an empty host lowers the quadratic cost by exactly 1.
		normalRangeSquareCoef = 1 / (Math.pow(upperBoundNormalRange,2) 
				- Math.pow(upperBoundNormalRange - relocatedLoad,2) 
				- Math.pow(relocatedLoad,2));
		// The denominator is the cubic change when load r moves from a host at full load to a host
		// at 1 minus the gap, so that move lowers the cubic part by exactly 1.
		highRangeLevel3Coef = 1 / ((1 + Math.pow(1.0f - utilizationMinimalGap,3)) 
				- Math.pow(1.0f - relocatedLoad,3)
				- Math.pow(1 + relocatedLoad - utilizationMinimalGap,3));
		// A negative quadratic coefficient stops construction; a cubic coefficient that is zero or
		// negative also does.
		if (normalRangeSquareCoef < 0D) {
			throw new PivotSoftwareErrorException(METHOD + " computed a negative normalRangeSquareCoef: " + normalRangeSquareCoef + 
					" upperBoundNormalRange=" + upperBoundNormalRange + " relocatedLoad=" + relocatedLoad);
		}
		if (highRangeLevel3Coef <= 0D) {
			throw new PivotSoftwareErrorException(METHOD + " computed a negative highRangeLevel3Coef: " + highRangeLevel3Coef +
					" upperBoundNormalRange=" + upperBoundNormalRange + 
					" relocatedLoad=" + relocatedLoad + " utilizationMinimalGap=" + utilizationMinimalGap +
					" normalRangeSquareCoef=" + normalRangeSquareCoef);
		}
	}

	/**
	 * Load cost function: quadratic up to upperBoundNormalRange, with an added cubic term above it.
	 * @param d the host load (host cpu demand / host cpu capacity)
	 * @return the cost associated with that load
	 */
	double loadCostFunction(double d) {
		// Arguments outside 0..1 and calls before the coefficients exist both throw, so callers
		// clamp loads first.
		String METHOD = "loadCostFunction";
		if (d < 0D || d > 1D) {
			throw new PivotSoftwareErrorException(METHOD + " invoked with an invalid argument " + d);
		}
		if ((normalRangeSquareCoef == null) || (highRangeLevel3Coef == null)) {
			throw new PivotSoftwareErrorException(METHOD + " invoked prior to the coefficient computations. Coef values: " + normalRangeSquareCoef + ", "  + highRangeLevel3Coef);
		}
		// The cubic term is zero at the bound, so the two ranges meet there. With defaults, a load
		// of 0.6 costs about 6.55, while 0.8 costs about 24.69 × (0.512 - 0.216) + 18.18 × 0.64 ≈
		// 18.95.
		if (d <= upperBoundNormalRange) {
			// In this range the function is quadratic.
			return (normalRangeSquareCoef  * Math.pow(d, 2));
		}
		else {
			// A cubic term is added to the quadratic part within this range
			return (highRangeLevel3Coef * (Math.pow(d, 3) - Math.pow(upperBoundNormalRange,3)) + normalRangeSquareCoef  * Math.pow(d, 2));
		}
	}

	/**
	 * A missing, unparsable or zero property gives the default: the cost saved by moving the
	 * relocated load off a full host onto an empty one, f(1) - f(1 - r) - f(r). With default
	 * parameters this is about 37.54 - 32.25 - 0.05 ≈ 5.25.
	 */
	double getStabilityMaxFactor() {
		String propertyName = "vsi.config.priority.max.factor";
		Double stabilityMaxFactor;
		try {
			stabilityMaxFactor = new Double(props.getProperty(propertyName).trim());
		} catch (Exception e) {
			stabilityMaxFactor = 0D;
		}
		if (stabilityMaxFactor == 0D) {
			// This is the value by default
			stabilityMaxFactor = (loadCostFunction(1.0) - loadCostFunction(1.0-relocatedLoad)) - loadCostFunction(relocatedLoad);
		}
		return stabilityMaxFactor;
	}
/**
 * Analytical expression of the load cost function first derivative
 * @param load the host load
 * @return the derivative of the load cost at that load
 */
	double loadCostFirstDerivative(double load) {
		// Same domain and coefficient checks as loadCostFunction. With defaults, the derivative at
		// 0.6 is 2 × 18.18 × 0.6 ≈ 21.8.
		String METHOD = "loadCostFirstDerivative";
		if (load < 0D || load > 1D) {
			throw new PivotSoftwareErrorException(METHOD + " invoked with an invalid argument " + load);
		}
		if ((normalRangeSquareCoef == null) || (highRangeLevel3Coef == null)) {
			throw new PivotSoftwareErrorException(METHOD + " invoked prior to the coefficient computations. Coef values: " + normalRangeSquareCoef + ", "  + highRangeLevel3Coef);
		}
		if (load <= upperBoundNormalRange) {
			// In this range the derivative is linear.
			return ( 2 * normalRangeSquareCoef * load );
		}
		else {
			// Derivative of the cubic term added to the linear part within this range
			return (  3 * highRangeLevel3Coef * Math.pow(load, 2)  + 2* normalRangeSquareCoef * load);
		}
	}

	/**
	 * Sets each VE's priority and CPU flag from the advice sets filled in addAdvices. The checks
	 * run in a fixed order, so a VE found in several sets takes the first match: preferred
	 * must-place, then required must-place, then must-unplace, then the default.
	 */
	private void addPriorityAndInhibition(boolean concert) {
		for (int index=0; index < nbVM; index++){
			GeneralID id = virtualEnvironments[index].getID();
			if (nonMandatoryPlaceVMSet.contains(id)) {
				placementPriority[index] = NON_MANDATORY_PLACEMENT_PRIORITY;
				cpuAllocatable[index] = CPU_NOT_ALLOCATABLE;
			} else if (mandatoryPlaceVMSet.contains(id)) {
				placementPriority[index] = MANDATORY_PLACEMENT_PRIORITY;
				cpuAllocatable[index] = CPU_ALLOCATABLE;
			} 
			else if (mandatoryUnplaceVMSet.contains(id)){
				placementPriority[index] = MANDATORY_UNPLACE_PRIORITY;
				cpuAllocatable[index] = CPU_NOT_ALLOCATABLE;
			} else {
				sLOGGER.info("VE neither a shadow nor a must place nor a must not place! " + virtualEnvironments[index]); 
				placementPriority[index] = DEFAULT_PLACEMENT_PRIORITY;
				cpuAllocatable[index] = CPU_NOT_ALLOCATABLE;
			}
		}
	}

	/**
	 * Overwrites the placeholder shares set by setShareAndRelocationCosts. Shadows get
	 * RESILIENCY_SHADOW_SHARE, VSInfo entities their own CPU shares, and coalescing entities their
	 * "COALESCED SHARES" property or COALESCING_DEFAULT_SHARE when it is absent; any other VE type
	 * throws.
	 */
	private void addShares(boolean concert) {
		String METHOD = "addShares";
		for (VirtualEntity virtualEntity : virtualEnvironments) {
			if (virtualEntity instanceof SimpleShadowVE) {
				int cpuShares = RESILIENCY_SHADOW_SHARE;
				int vmIndex = getVePosition(virtualEntity.getID());
				shares[vmIndex] = cpuShares;
			}
			else if (virtualEntity instanceof VSInfo) {
				VSInfo vsInfo = (VSInfo)virtualEntity;
				int cpuShares = vsInfo.getCpuShares();
				int vmIndex = getVePosition(virtualEntity.getID());
				shares[vmIndex] = cpuShares;
			}
			else if (virtualEntity instanceof CoalescingVirtualEntity) {
				int cpuShares = COALESCING_DEFAULT_SHARE;
				CoalescingVirtualEntity coalescingVe = (CoalescingVirtualEntity)virtualEntity;
				String cpuShareString = coalescingVe.getProperty("COALESCED SHARES");
				if (cpuShareString != null) {
					// A share property that is not an integer throws NumberFormatException and
					// stops the build.
					cpuShares = Integer.valueOf(cpuShareString);
				} else {
					sLOGGER.info(METHOD + " No Share property found for " + virtualEntity);
				}
				int vmIndex = getVePosition(virtualEntity.getID());
				shares[vmIndex] = cpuShares;
			} else {
				throw new RuntimeException(" Unexepected VE type " + virtualEntity.getClass().getCanonicalName() + " " + virtualEntity);
			}
		}
	}

	/**
	 * Copies each VE's residual capacity advice into vsMargin by resource ordinal; Long values are
	 * narrowed with intValue.
	 */
	private void addVsMargins(boolean concert) {
		Set<VirtualEntity> ves = environment.getVirtualConfiguration().getAllVEs();
		List<VirtualEntity> veList = new ArrayList<VirtualEntity>(ves);
		Map<VirtualEntityID, ResourceValues> overheadMap = buildOverheadMap(veList, advices);
		for (VirtualEntity virtualEntity : ves) {
			int vmIndex = getVePosition(virtualEntity.getID());
			for (int k=0; k<nbResources; k++) {
				Long overheadAmount = overheadMap.get(virtualEntity.getID()).getValue(getResourceTypeWithIndex(k));
				vsMargin[vmIndex][k]=overheadAmount.intValue();
			}
		}		
	}
	
	/**
	 * Copies each VE's minimum demand into reservation and seeds vsCpuDemand from the
	 * RESOURCE_DEMAND_INDEX column; addDemands replaces that seed for every VE.
	 */
	private void addReservation(boolean concert) {
		Set<VirtualEntity> ves = environment.getVirtualConfiguration().getAllVEs();
		List<VirtualEntity> veList = new ArrayList<VirtualEntity>(ves);
		Map<VirtualEntityID, ResourceValues> reservationMap = buildReservationsMap(veList, advices);
		for (VirtualEntity virtualEntity : ves) {
			int vmIndex = getVePosition(virtualEntity.getID());
			for (int k=0; k<nbResources; k++) {
				Long reservationAmount = reservationMap.get(virtualEntity.getID()).getValue(getResourceTypeWithIndex(k));
				reservation[vmIndex][k]=reservationAmount.intValue();
				if (k == RESOURCE_DEMAND_INDEX) {
					vsCpuDemand[vmIndex]=reservationAmount.intValue();
				}
			}
		}		
	}

	/**
	 * Replaces vsCpuDemand with the expected CPU demand from advice and adds it to totalCpuDemand.
	 * A zero demand counts as 1, so a VE with no expected load still adds 1 to its host's load and
	 * to the total.
	 */
	private void addDemands(boolean concert) {
		Set<VirtualEntity> ves = environment.getVirtualConfiguration().getAllVEs();
		List<VirtualEntity> veList = new ArrayList<VirtualEntity>(ves);
		Map<VirtualEntityID, ResourceValues> demandMap = buildDemandMap(veList, advices); 
		for(VirtualEntityID veId : demandMap.keySet()){
			int vmIndex = getVePosition(veId);
			ResourceValues values = demandMap.get(veId);
			int cpuDemand = values.getValue(ResourceType.CPU).intValue();
			if (cpuDemand==0)
				cpuDemand = 1;
			vsCpuDemand[vmIndex] = cpuDemand;
			totalCpuDemand += (double) cpuDemand;
		}
	}
	
	/**
	 * The breakpoints must exist before the slopes, and both scores need the totals from
	 * addCapacity and addDemands and the host loads from addPreviousPlacement.
	 */
	private void addPieceWiseStuffs() {
		loadBreakpoints=computeBreakPoints();
		loadCostSlopes=computeSlopes(loadBreakpoints);
		idealLoadBalancingScore = computeBestLoadBalancingScore(environment, totalCpuDemand);
		currentLoadBalancingScore = computeCurrentLoadBalancingScore(vsCpuDemand, capacity);
		// Keeps the current score at least 1 above the ideal, so that current minus ideal, which
		// divides the relocation term, is never below one relocation's worth of load cost.
		if (currentLoadBalancingScore < idealLoadBalancingScore + 1.00D) {
			currentLoadBalancingScore = idealLoadBalancingScore + 1.00D;
		}
	}
	
	/**
	 * Walks every advice element once, writing simple constraints straight into the fields and
	 * gathering context advice into local collections; after the loop those collections become the
	 * context matrices, PVU data, stability-scaled relocation costs and 0-based constraint arrays.
	 */
	private void addAdvices(boolean concert) {
		String METHOD = "addAdvices";
		Set<AdviceElement> retrievedAdvices = advices.getAdviceElements(null, null, null, null);
		
		Set<PlacementElement> placements = environment.getPlacement().getPlacementElements();
		
		Set<VEContextAdviceElement> contextAESet = new HashSet<VEContextAdviceElement>();
		Map<String, Set<String>> mayCollocateCtxMap = new HashMap<String, Set<String>>();
		Set<MayNotCollocateContextAdviceElement> mayNotCollocateCtxAESet = new HashSet<MayNotCollocateContextAdviceElement>();
		Set<MaxCollocateContextAdviceElement> maxCollocateCtxAESet = new HashSet<MaxCollocateContextAdviceElement>();
		Map<String, ContextCapacityAdviceElement> ctxCapacityAEMap = new HashMap<String, ContextCapacityAdviceElement>();
		// Read once here, since every stability advice in the loop scales by the same factor.
		double stabilityMaxFactor = getStabilityMaxFactor();
		for (AdviceElement adviceElement : retrievedAdvices) {
			Set<PhysicalEntityID> referredPhysicalElements = adviceElement.getPhysicalEntityIDs();
			Set<VirtualEntityID> referredVirtualElements = adviceElement.getVirtualEntityIDs();
			AdviceRigorType rigor = adviceElement.getAdviceRigor();
			switch (adviceElement.getAdviceElementType()) {
				case VE_CONTEXT_AE:
					VEContextAdviceElement theAE = (com.ibm.vrps.ae.iface.VEContextAdviceElement)adviceElement;
					contextAESet.add(theAE);
					break;
					
				// Only VEs whose priority is above the advice minimum get a factor. Priority 5 on
				// a scale from 0 to 10 with a factor of 5.25 gives 1 + 5.25 × 5 / 10 = 3.625; a
				// later stability advice for the same VE replaces the earlier factor.
				case VE_STABILITY_AE:
					VEStabilityAdviceElement theAE2 = (com.ibm.vrps.ae.iface.VEStabilityAdviceElement)adviceElement;
					for (VirtualEntityID ve:referredVirtualElements){
						int veIndex = getVePosition(ve);
						double priority = theAE2.getPriority();
						float minPriority = theAE2.getMinimumPriority();
						if (priority > minPriority){
							float maxPriority = theAE2.getMaximumPriority();
							priority = 1 + stabilityMaxFactor * (priority - minPriority) / (maxPriority - minPriority);
							relocationCostFactorMap.put(veIndex, priority);
						}
					}
					break;
					
				case CONTEXT_CAPACITY_AE:
					ContextCapacityAdviceElement theAE3 = (com.ibm.vrps.ae.iface.ContextCapacityAdviceElement)adviceElement;
					ctxCapacityAEMap.put(theAE3.getContext(), theAE3);				
					break;
					
				case MAX_COLLOCATE_CTX_AE:
					MaxCollocateContextAdviceElement theAE4 = (com.ibm.vrps.ae.iface.MaxCollocateContextAdviceElement)adviceElement;
					maxCollocateCtxAESet.add(theAE4);
					break;
					
				// Merges allowed contexts per context, so two advice elements for context A
				// allowing {X} and {Y} leave A mapped to {X, Y}.
				case MAY_COLLOCATE_CTX_AE:
					MayCollocateContextAdviceElement theAE6 = (com.ibm.vrps.ae.iface.MayCollocateContextAdviceElement)adviceElement;
					Set<String> key = theAE6.getContexts();
					Set<String> value = theAE6.getAllowedContexts();
					Set<String> currentSet;
					for (String nextCtx:key) {
						currentSet = mayCollocateCtxMap.get(nextCtx);
						if (currentSet == null) currentSet = new HashSet<String>();
						currentSet.addAll(value);
						mayCollocateCtxMap.put(nextCtx, currentSet);
					}
					break;
					
				case MAY_NOT_COLLOCATE_CTX_AE:
					MayNotCollocateContextAdviceElement theAE7 = (com.ibm.vrps.ae.iface.MayNotCollocateContextAdviceElement)adviceElement;
					mayNotCollocateCtxAESet.add(theAE7);
					break;
					
				// Adds one forbidden (VE, host) pair for every combination of referred VE and
				// referred host, in 1-based positions.
				case MAY_NOT_LOCATE_AE:
					for (PhysicalEntityID physicalEntityID : referredPhysicalElements) {
						for (VirtualEntityID virtualEntityID : referredVirtualElements) {
							int hostIndex = getPePosition(physicalEntityID);
							int vmIndex = getVePosition(virtualEntityID);
							sLOGGER.info (virtualEntityID + " cannot stay on " + physicalEntityID);
							alConstraints.add(new ConcertPairTuple<Integer, Integer>(Integer.valueOf(vmIndex + 1), Integer.valueOf(hostIndex + 1)));
						}
					}
					break;
				// Uses only the first host the iterator returns and pins each referred VE to it,
				// marking the VE fixed.
				case MAY_ONLY_LOCATE_AE:
					PhysicalEntityID theHost = referredPhysicalElements.iterator().next();
					int peIndex = getPePosition(theHost);
					for (VirtualEntityID virtualEntityID : referredVirtualElements) {
						int vmIndex = getVePosition(virtualEntityID);
						sLOGGER.info (virtualEntityID + " cannot stay on " + theHost);
						noChoice.add(new ConcertPairTuple<Integer, Integer>(Integer.valueOf(vmIndex + 1), Integer.valueOf(peIndex + 1)));
						fixed[vmIndex] = 1;
					}
					break;
				// Adds both orders of every pair of distinct referred VEs, so three VEs give six
				// tuples; addToAcConstraints drops pairs already present.
				case MAY_NOT_COLLOCATE_AE:
					int ve1Index;
					int ve2Index;
					ConcertPairTuple<Integer, Integer> newTuple;
					for (VirtualEntityID ve1:referredVirtualElements) {
						for (VirtualEntityID ve2:referredVirtualElements){
							if (!ve1.equals(ve2)) {
								ve1Index = getVePosition(ve1);
								ve2Index = getVePosition(ve2);
								newTuple=new ConcertPairTuple<Integer, Integer>(ve1Index + 1, ve2Index + 1);
								addToAcConstraints(newTuple);
							}
						}
					}
					break;
				// Writes each positive resource amount of the advice into hostMargin for every
				// referred host; a later advice for the same host and resource overwrites an
				// earlier one.
				case RESIDUAL_CAPACITY_AE:
					ResidualCapacityAdviceElement residualCapacity = (ResidualCapacityAdviceElement)adviceElement;
					Set<PhysicalEntityID> interestedHosts = residualCapacity.getPhysicalEntityIDs();
					ResourceValues res = residualCapacity.getResidualCapacity();
					for (Resource nextRes:res.getPositiveResources()) {
						int amount = (int) nextRes.getValue();
						int resourceIndex = getResourceIndexWithType(nextRes.getType());
						for (PhysicalEntityID physicalEntityID : interestedHosts) {
							int hostId = getPePosition(physicalEntityID);
							hostMargin[hostId][resourceIndex]=amount;
						}
					}
					break;
				// Pins a required-locked VE to the host it currently sits on; a locked VE with no
				// placement element adds nothing.
				case LOCKED_VE_AE:
					if (rigor.equals(AdviceRigorType.REQUIRE)) {
						for (VirtualEntityID virtualEntity : referredVirtualElements) {
							for (PlacementElement pe : placements) {
								if(pe.getVEID().equals(virtualEntity)){
									int vmIndex = getVePosition(virtualEntity);
									int peIndex2 = getPePosition(pe.getPEID());
									noChoice.add(new ConcertPairTuple<Integer, Integer>(Integer.valueOf(vmIndex + 1), Integer.valueOf(peIndex2 + 1)));
									fixed[vmIndex] = 1;
								}
							}
						}
					} else {
						sLOGGER.info(" Ignoring SOFT lock advice " + adviceElement);
					}
					break;
				case VE_PLACEMENT_AE:
					if (adviceElement instanceof MustPlaceVirtualEntityAdviceElement) {
						// Required advice makes placement mandatory; any other rigor puts the VE
						// in the non-mandatory set.
						if (rigor == AdviceRigorType.REQUIRE) {
							mandatoryPlaceVMSet.addAll(referredVirtualElements);
						} else nonMandatoryPlaceVMSet.addAll(referredVirtualElements);
					}
					break;
				case VE_UNPLACEMENT_AE:
					if (adviceElement instanceof MustUnplaceVirtualEntityAdviceElement) {
						// Whether require or prefer...
						mandatoryUnplaceVMSet.addAll(referredVirtualElements);
					}
					break;
					
				// Sets the concurrency limit of every referred host; the last advice for a host
				// wins.
				case PE_CONCURRENCY_AE:
					if (adviceElement instanceof PhysicalEntityConcurrencyCapacityAdviceElement) {
						int max = ((PhysicalEntityConcurrencyCapacityAdviceElement) adviceElement).getMaxConcurrency();
						for (PhysicalEntityID nextPeId:adviceElement.getPhysicalEntityIDs()) {
							int peIndex2 = getPePosition(nextPeId);
							concurrencyCapacity[peIndex2] = max;
						}
					}
					break;
				case OTHER_AE:
					// Replaces the VE's base relocation cost with the mobility cost value;
					// stability factors are applied to it after the loop.
					if (adviceElement instanceof MobilityCostAdviceElement) {
						IMobilityCost cost = ((SAMobilityCostAdviceElement)adviceElement).getMobilityCost();
						for (VirtualEntityID virtualEntity : referredVirtualElements) {				
							int vmIndex = getVePosition(virtualEntity);
							relocationCost[vmIndex] = (double)cost.getValue();
						}	                        
					}
					break;
				 default:
			}
		}
		// Context advice is combined into a map from context name to the weight of each of its
		// VEs, which every context step below reads.
		Map<String, Map<VirtualEntityID, Float>> ctxAEMap = AdviceUtil.aggregateVeContextAEs(contextAESet, sLOGGER, METHOD);
		// Must run before compactize and before both matrices, because it adds contexts to their
		// own allowed sets and returns VE groups that get a one-per-host limit.
		Set<Set<VirtualEntityID>> addedReflexiveCtxSet = addReflexivityToMayCollocateConstraints(mayCollocateCtxMap, ctxAEMap);
		Map<String, Integer> maxCtxMap = preProcessMaxCollocateCtxAEs(maxCollocateCtxAESet);
		// The anti-collocation matrix is built first because it can add overlap groups to
		// addedReflexiveCtxSet, which the max matrix then turns into limit-1 columns.
		ACcontextGroups = buildCplexAntiCollocationContextMatrix(concert, nbVM, compactize(mayCollocateCtxMap), mayNotCollocateCtxAESet, ctxAEMap, ctxAcConstraints, addedReflexiveCtxSet);
		MAXcontextGroups = buildCplexMaxContextMatrix(concert, nbVM,   maxCtxMap,                                                          ctxAEMap, ctxMaxCollocationConstraints, addedReflexiveCtxSet);
		// Sized by all context capacity advice; buildPVUInputData then counts only the PVU type in
		// nbPvuApps.
		initPVUVariables(ctxCapacityAEMap.size());
		buildPVUInputData(ctxCapacityAEMap, ctxAEMap);
		// Applied after all advice so a mobility cost and a stability factor combine regardless of
		// the order the repository returns them.
		for (Map.Entry<Integer, Double> entry:relocationCostFactorMap.entrySet()) {
			relocationCost[entry.getKey()] *= entry.getValue();
		}
		// In deploy and evacuation contexts, host concurrency limits are raised evenly when their
		// total cannot take all unplaced VEs.
		if (spreadingFactor > 0D ) {
			int increaseCapacityPerHost = adaptConcurrencyCapacity();
			if (increaseCapacityPerHost > 0) {
				for (int index=0; index < concurrencyCapacity.length; index++) {
					concurrencyCapacity[index] += increaseCapacityPerHost;
				}
			}
		}
		nbAL = alConstraints.size();
		nbAC = acConstraints.size();
		nbCAC = ctxAcConstraints.size();
		nbCMC = ctxMaxCollocationConstraints.size();
		nbNoChoice = noChoice.size();

		acConstraintsArray = buildMatrixFromTuples(acConstraints);
		ctxAcConstraintsArray = buildMatrixFromTuples(ctxAcConstraints);
		// The max-collocation tuples hold a 1-based column and a limit, so only the column is
		// decremented: (1, 3) becomes [0, 3].
		ctxMaxCollocationConstraintsArray = buildMatrixFromTuples(ctxMaxCollocationConstraints, true, false);
		noChoiceArray = buildMatrixFromTuples(noChoice);
		alConstraintsArray = buildMatrixFromTuples(alConstraints);
	}

	/**
	 * Returns the extra concurrency each host needs so the total covers the unplaced VEs. Four
	 * hosts with a total of 2 and 7 unplaced VEs give ceil(5 / 4) = 2 per host, raising the total
	 * to 10; no hosts or enough capacity give 0.
	 */
	private int adaptConcurrencyCapacity() {
		int increaseVal =0;
		if (nbHosts == 0) return increaseVal;
		int totalConcurrencyCapacity = 0;
		for (int nextCapacity: concurrencyCapacity) {
			totalConcurrencyCapacity += nextCapacity;
		}
		if ( totalConcurrencyCapacity < (double) nonPlacedVSes ) {
			increaseVal= (int)Math.ceil((nonPlacedVSes-totalConcurrencyCapacity) * 1.0D / nbHosts );
		}
		return increaseVal;
	}

	/**
	 * Converts tuples of two 1-based positions into 0-based rows.
	 */
	private Integer[][] buildMatrixFromTuples(List<ConcertPairTuple<Integer, Integer>> tupleList) {
		return buildMatrixFromTuples(tupleList, true, true);
	}
	
	/**
	 * Builds one two-column row per tuple in list order, decrementing either column on request; an
	 * empty list yields an array with no rows.
	 */
	private Integer[][] buildMatrixFromTuples(List<ConcertPairTuple<Integer, Integer>> tupleList, boolean decrementFirstCol, boolean decrementSecondCol) {
		int size = tupleList.size();
		Integer[][] retValue = new Integer[size][2];
		int nextRowArrayIndex = 0;
		for (ConcertPairTuple<Integer, Integer> nextTuple:tupleList) {
			retValue[nextRowArrayIndex][0] = nextTuple.p1;
			if (decrementFirstCol) retValue[nextRowArrayIndex][0]--;
			retValue[nextRowArrayIndex][1] = nextTuple.p2;
			if (decrementSecondCol) retValue[nextRowArrayIndex][1]--;
			nextRowArrayIndex++;
		}
		return retValue;
	}

	/*
	 * Makes a may-collocate context reflexive when part of its population lies outside its allowed contexts;
	 * that part is returned so that it can be limited to one instance per host.
	 */
	private Set<Set<VirtualEntityID>> addReflexivityToMayCollocateConstraints(
			Map<String, Set<String>> mayCollocateCtxMap, Map<String, Map<VirtualEntityID, Float>> ctxAEMap) {
		// For a context A whose allowed set lacks A, the VEs of A outside every allowed context's
		// population are found; when some remain, A is added to its own allowed set, in place in
		// the map, and that leftover group is returned. A's own VEs then stay out of the forbidden
		// complement built later, while the group is limited to one per host.
		Set<Set<VirtualEntityID>> addedReflexiveSet = new HashSet<Set<VirtualEntityID>>();
		Set<String> allowedCtxes;
		for (String nextCtx : mayCollocateCtxMap.keySet()) {
			allowedCtxes = mayCollocateCtxMap.get(nextCtx);
			if (! allowedCtxes.contains(nextCtx)) {
				Set<VirtualEntityID> ctxPopulation = getUnionPopulation(SetUtil.setOf(String.class, nextCtx), ctxAEMap, false);
				Set<VirtualEntityID> allowedPopulation = getUnionPopulation(allowedCtxes, ctxAEMap, false);
				ctxPopulation.removeAll(allowedPopulation);
				if (ctxPopulation.size() > 0) {
					allowedCtxes.add(nextCtx);
					mayCollocateCtxMap.put(nextCtx, allowedCtxes);
					addedReflexiveSet.add(ctxPopulation);
				}
			}
		}
		return addedReflexiveSet;
	}

	/**
	 * Inverts the map so that contexts sharing the same allowed set become one entry: A→{X,Y},
	 * B→{X,Y}, C→{Z} gives {X,Y}→{A,B} and {Z}→{C}. The allowed sets become keys, so they must not
	 * change afterwards.
	 */
	private Map<Set<String>, Set<String>> compactize(Map<String, Set<String>> mayCollocateCtxMap) {
		Map<Set<String>, Set<String>> compactizedInversedMap = new HashMap<Set<String>, Set<String>>();
		Set<String> currentInverseAssociatedSet;
		Set<String> inputMapAssociatedSet;
		for (String nextCtx:mayCollocateCtxMap.keySet()) {
			inputMapAssociatedSet = mayCollocateCtxMap.get(nextCtx);
			currentInverseAssociatedSet = compactizedInversedMap.get(inputMapAssociatedSet);
			if (currentInverseAssociatedSet == null) {
				currentInverseAssociatedSet = new HashSet<String>();
			}
			currentInverseAssociatedSet.add(nextCtx);
			compactizedInversedMap.put(inputMapAssociatedSet, currentInverseAssociatedSet);
		}
		return compactizedInversedMap;
	}

	/**
	 * Gives each PVU capacity context its own column with its capacity, fills per-host PVU
	 * coefficient and core count, then copies each VE's context weight into VAS. Every PE is cast
	 * to HSInfo, and a repeated context name throws.
	 */
	private void buildPVUInputData(Map<String, ContextCapacityAdviceElement> ctxCapacityAEMap, Map<String, Map<VirtualEntityID, Float>> ctxAEMap) {
		int aplIndex = 0;
		for (ContextCapacityAdviceElement ctxCapAE:ctxCapacityAEMap.values()) {
			if (ctxCapAE.getContextCapacityType() == ContextCapacityAdviceElement.CTX_CAPACITY_TYPE.PVU) {
				// PVU contexts get consecutive columns in iteration order. Other capacity types
				// take no column, so their trailing slots in the arrays stay null and are not counted.
				Integer previousIndex = aplMap.put(ctxCapAE.getContext(), aplIndex);
				if (previousIndex == null) {
					aplCapacityArray[aplIndex] = ctxCapAE.getContextCapacity();
					aplContextArray[aplIndex] = ctxCapAE.getContext();
					aplIndex+=1;
				} else {
					throw new RuntimeException(" multiple identical application ids " + ctxCapAE.getContext() + " for " + ctxCapAE);
				}
			}
		}
		nbPvuApps = aplIndex;
		for (PhysicalEntity physicalEntity:physicalEnvironments) {
			int hostIndex = getPePosition((PhysicalEntityID) physicalEntity.getID());
			hpArray[hostIndex] = ((HSInfo) physicalEntity).getHostPVUCoefficient();
			// A host without a PVU coefficient counts as 0 in the model.
			if (hpArray[hostIndex] == null) hpArray[hostIndex] = 0;
			hlArray[hostIndex] = ((HSInfo) physicalEntity).getCoreNumber();
		}
		Set<String> applications = ctxCapacityAEMap.keySet();
		// VAS stays all zero when there is no context capacity advice at all.
		if (applications != null && applications.size() > 0) {
			for (String ctx:ctxAEMap.keySet()) {
				if (aplMap.containsKey(ctx)) {
					Map<VirtualEntityID, Float> ctxMap = ctxAEMap.get(ctx);
					for (Map.Entry<VirtualEntityID, Float> nextEntry:ctxMap.entrySet()) {
						VirtualEntityID theVe = nextEntry.getKey();
						Float theWeight = nextEntry.getValue();
						int veIndex = getVePosition(theVe);
						int ctxAplIndex = aplMap.get(ctx).intValue();
						VAS[veIndex][ctxAplIndex] = theWeight;
					}
				}
			}
		}
	}

	/**
	 * Collects VE populations in pairs, each pair meaning the first may not share a host with the
	 * second, then turns pair k into columns 2k and 2k+1 and the 1-based tuple (2k+1, 2k+2). One
	 * may-not advice and one may-collocate group give four columns and tuples (1, 2) and (3, 4).
	 */
	private int[][] buildCplexAntiCollocationContextMatrix(boolean concert,
			int vmNumber,
			Map<Set<String>, Set<String>> mayCollocateInverseCtxMap,
			Set<MayNotCollocateContextAdviceElement> mayNotCollocateCtxAESet,
			Map<String, Map<VirtualEntityID, Float>> ctxAEMap,
			List<ConcertPairTuple<Integer, Integer>> ctxAcConstraints, Set<Set<VirtualEntityID>> addedReflexiveCtxSet) {

		List<Set<VirtualEntityID>> acContextPopulationList = new ArrayList<Set<VirtualEntityID>>();
		Set<VirtualEntityID> firstSet;
		Set<VirtualEntityID> secondSet;
		
		// When the two populations of a may-not advice overlap, it becomes two pairs: first minus
		// second against second, and second minus first against the overlap; the overlap is also
		// limited to one per host through addedReflexiveCtxSet.
		for (MayNotCollocateContextAdviceElement nextAC : mayNotCollocateCtxAESet) {
			firstSet = getUnionPopulation(nextAC.getContexts(), ctxAEMap, false);
			secondSet = getUnionPopulation(nextAC.getDisallowedContexts(), ctxAEMap, false);
			Set<VirtualEntityID> reducedFirstSet = new HashSet<VirtualEntityID>(firstSet);
			if (reducedFirstSet.removeAll(secondSet)) {
				acContextPopulationList.add(reducedFirstSet);
				acContextPopulationList.add(secondSet);
				Set<VirtualEntityID> reducedSecondSet = new HashSet<VirtualEntityID>(secondSet);
				reducedSecondSet.removeAll(firstSet);
				Set<VirtualEntityID> intersectionSet = new HashSet<VirtualEntityID>(secondSet);
				intersectionSet.retainAll(firstSet);
				acContextPopulationList.add(reducedSecondSet);
				acContextPopulationList.add(intersectionSet);
				addedReflexiveCtxSet.add(intersectionSet);
			} else {
				acContextPopulationList.add(firstSet);
				acContextPopulationList.add(secondSet);
			}
		}

		Set<String> contextsThatCanCollocateWith;
		for (Map.Entry<Set<String>, Set<String>> nextCL:mayCollocateInverseCtxMap.entrySet()) {
		// The key is a set of allowed contexts, the value is the set of contexts sharing it.
		// The population of those contexts may not collocate with VEs outside the allowed contexts.
			contextsThatCanCollocateWith = nextCL.getValue();
				// Pairs the VEs of the contexts sharing an allowed set with every VE outside that
				// set's population; the pair is dropped when either side is empty.
				Set<VirtualEntityID> union1 = getUnionPopulation(contextsThatCanCollocateWith, ctxAEMap, false);
				Set<VirtualEntityID> union2 = getUnionPopulation(nextCL.getKey(), ctxAEMap, true);
				if (union1.size() > 0 && union2.size() > 0) {
					acContextPopulationList.add(union1);
					acContextPopulationList.add(union2);
				}
		}
		
		// Columns not set by fillNextMatrixColumn stay 0, and nbACContexts counts columns, twice
		// the number of pairs.
		int[][] acContextMatrix = new int[vmNumber][acContextPopulationList.size()];
		Iterator<Set<VirtualEntityID>> acListIt = acContextPopulationList.iterator();		
		int aePairCounter = 0;
		nbACContexts = acContextPopulationList.size();
		// Reads two entries per step, relying on the list always holding an even count, which the
		// additions above keep.
		while (acListIt.hasNext()) {
			firstSet = acListIt.next();
			secondSet = acListIt.next();
			fillNextMatrixColumn(aePairCounter * 2, acContextMatrix, firstSet);
			fillNextMatrixColumn(1 + aePairCounter * 2, acContextMatrix, secondSet);
			ctxAcConstraints.add(new ConcertPairTuple<Integer, Integer>(1 + aePairCounter * 2, 2 + 2 * aePairCounter));
			aePairCounter ++;
		}
		return acContextMatrix;
	}

	/**
	 * Gives each context with a max limit one column of its VEs, followed by one limit-1 column
	 * for each reflexive or overlap group. Tuples pair the 1-based column with its limit, so the
	 * second column added yields (2, max).
	 */
	private int[][] buildCplexMaxContextMatrix(boolean concert, int vmNumber, Map<String, Integer> maxCtxMap, Map<String, Map<VirtualEntityID, Float>> ctxAEMap, List<ConcertPairTuple<Integer, Integer>> ctxMaxCollocationConstraints, Set<Set<VirtualEntityID>> addedReflexiveSet) {
		nbMAXContexts = maxCtxMap.size() + addedReflexiveSet.size();
		int[][] maxContextMatrix = new int[vmNumber][nbMAXContexts];
		Integer max;
		
		int colIndex = 0;
		for (String nextContextName : maxCtxMap.keySet()) {
			max = maxCtxMap.get(nextContextName);
			Map<VirtualEntityID, Float> ctxMap = ctxAEMap.get(nextContextName);
			// A context with a limit but no context advice gets no column and no tuple.
			if (ctxMap == null) sLOGGER.info("A context seems to be missing1 " + nextContextName);
			else {
				Set<VirtualEntityID> veSet = ctxMap.keySet();
				if (veSet == null) sLOGGER.info("A context seems to be missing2 " + nextContextName);
				else {
					fillNextMatrixColumn(colIndex, maxContextMatrix, veSet);
					colIndex++;
					ctxMaxCollocationConstraints.add(new ConcertPairTuple<Integer, Integer>(colIndex, max));
				}
			}
		}
		for (Set<VirtualEntityID> veSet:addedReflexiveSet) {
			int nextMax = 1;
			fillNextMatrixColumn(colIndex, maxContextMatrix, veSet);
			colIndex++;
			ctxMaxCollocationConstraints.add(new ConcertPairTuple<Integer, Integer>(colIndex, nextMax));
		}
		return maxContextMatrix;
	}
	
	/**
	 * Keeps the smallest positive limit per context: limits 3 and 2 for the same context leave 2.
	 * Limits of zero or below are logged and ignored.
	 */
	private Map<String, Integer> preProcessMaxCollocateCtxAEs(Set<MaxCollocateContextAdviceElement> maxCollocateCtxAESet) {
		String METHOD = "preProcessMaxCollocateCtxAEs";
		int max;
		Map<String, Integer> ctxMap = new HashMap<String, Integer>();
		for (MaxCollocateContextAdviceElement nextAE:maxCollocateCtxAESet) {
			max = nextAE.getMaxAllowedInstances();
			if (max <= 0) sLOGGER.info(METHOD + " invalid max value " + max + " for " + nextAE);
			else {			
				for (String nextContext:nextAE.getContexts()){
					Integer currentMax = ctxMap.get(nextContext);
					if (currentMax == null || max < currentMax.intValue()) {
						ctxMap.put(nextContext, max);
					}
				}
			}
		}
		return ctxMap;
	}
	
	/**
	 * Sets a 1 in the given column for every VE position whose id is in the set; other cells keep
	 * their current value.
	 */
	private void fillNextMatrixColumn(int colNumber, int[][] contextMatrix, Set<VirtualEntityID> veSet) {
		for (int i=0; i < nbVM; i++) {
			if (veSet.contains((VirtualEntityID)virtualEnvironments[i].getID())) {
				contextMatrix[i][colNumber] = 1;
			}
		}
	}

	/**
	 * Unions the VE ids of the named contexts, logging and skipping contexts that are missing or
	 * have no VEs. With inverse set, returns every VE in the environment that is not in that union
	 * instead.
	 */
	private Set<VirtualEntityID> getUnionPopulation(Set<String> contexts, Map<String, Map<VirtualEntityID, Float>> ctxAEMap, boolean inverse) {
		Set<VirtualEntityID> veSet = new HashSet<VirtualEntityID>();
		for (String nextContext:contexts) {
			Map<VirtualEntityID, Float> ctxMap = ctxAEMap.get(nextContext);
			if (ctxMap == null) sLOGGER.info(" An advice element seems to be missing1 for " + nextContext);
			else {
				Set<VirtualEntityID> ctxVEs = ctxMap.keySet();
				if (ctxVEs == null) sLOGGER.info(" An advice element seems to be missing2 for " + nextContext);
				else {
					if (ctxVEs.size() == 0 ) sLOGGER.warning(" An advice element seems to have been defined without VEs "+ nextContext);
					else {
						veSet.addAll(ctxAEMap.get(nextContext).keySet());
					}
				}
			} 
		}
		if (inverse)  {
			Set<VirtualEntityID> allVEIDs =  EnvUtil.VesToVEIDs(environment.getVirtualConfiguration().getAllVEs());
			allVEIDs.removeAll(veSet);
			return allVEIDs;
		} else return veSet;
	}

	/**
	 * Gives every VE a share of 1 and a base relocation cost, 0 for shadows and 1 otherwise,
	 * looked up through the virtual configuration by id.
	 */
	private void setShareAndRelocationCosts(boolean concert) {
		VirtualConfiguration vc = environment.getVirtualConfiguration();				
		for(int vmIndex=0; vmIndex< nbVM; vmIndex++){
			VirtualEntityID vid = (VirtualEntityID) virtualEnvironments[vmIndex].getID();
			VirtualEntity ve = vc.getVE(vid);
			if(ve instanceof SimpleShadowVE) {
				relocationCost[vmIndex] = 0d;
			} else {
				relocationCost[vmIndex] = 1d;
			}
			shares[vmIndex]=1;
		}		
	}

    /**
     * Appends the tuple only when no equal tuple is already in the list, by a linear scan using
     * the tuple's equals.
     */
    private void addToAcConstraints(ConcertPairTuple<Integer, Integer> newTuple) {
    	for (ConcertPairTuple<Integer, Integer> tuple : acConstraints) {
			if (tuple.equals(newTuple)) {
				return;
			}
    	}
		acConstraints.add(newTuple);		
	}

	/**
	 * Fills capacity by host position and resource ordinal; values above Integer.MAX_VALUE are
	 * clamped before narrowing, and the CPU column is summed after clamping.
	 */
	private void addCapacity(boolean concert) {
        for (PhysicalEntity physicalEntity : physicalEnvironments) {
            ResourceValues totalCapacity = physicalEntity.getTotalCapacity();
            int hostIndex = getPePosition((PhysicalEntityID) physicalEntity.getID());
            for (int k=0; k<nbResources; k++){
                Long resourceAllocation = totalCapacity.getValue(getResourceTypeWithIndex(k));
                if (resourceAllocation > (long)Integer.MAX_VALUE) {
                	resourceAllocation = new Long((long)Integer.MAX_VALUE);
                }
                capacity[hostIndex][k]=resourceAllocation.intValue();
                if (k==RESOURCE_DEMAND_INDEX) {
                	totalCpuCapacity += (double) capacity[hostIndex][k];
                }
            }            
        }	
	}

	/**
	 * Maps a matrix column back to the ResourceType with that ordinal; an index past the last type
	 * throws.
	 */
	private ResourceType getResourceTypeWithIndex(int k) {
		for (ResourceType next:ResourceType.values()) {
			if (next.ordinal() == k) {
				return next;
			}
		}
		throw new RuntimeException("Unexpected ResourceType index " + k);
	}
	private int getResourceIndexWithType(ResourceType type) {
		return type.ordinal();
	}

	/**
	 * Marks each current placement, adds the VE's expected demand to its host's load and counts
	 * the VEs without a placement element. It needs vsCpuDemand from addDemands.
	 */
	private void addPreviousPlacement(boolean concert) {
		Set<PlacementElement> placements = environment.getPlacement().getPlacementElements();
        for (PlacementElement placementElement : placements) {
            PhysicalEntityID pe = placementElement.getPEID();
            VirtualEntityID ve = placementElement.getVEID();
            int vePosition = getVePosition(ve);
            int pePosition = getPePosition(pe);
            previousPlacement[vePosition][pePosition]=1;
            currentHostCpuLoad[pePosition] += (double) vsCpuDemand[vePosition];
        }
		nonPlacedVSes = nbVM - placements.size();
	}
	
	/**
	 * Maps each VE id to its residual capacity advice and logs all of them in one message.
	 */
	private HashMap<VirtualEntityID, ResourceValues> buildOverheadMap(List<VirtualEntity> veList,	AdviceRepository adviceRepository) {
		HashMap<VirtualEntityID, ResourceValues> overheadMap = new HashMap<VirtualEntityID, ResourceValues>();
		StringBuffer sb = new StringBuffer();
		for (VirtualEntity nextVe:veList) {
			VirtualEntityID theVeId = (VirtualEntityID) nextVe.getID();
			ResourceValues overhead = SAAdviceUtil.getResidualCapacity(theVeId, adviceRepository);
			overheadMap.put(theVeId, overhead);
			final String prefix = "\n" + CUSTOM_READ_LOG + "              ";

			sb.append(prefix + theVeId + " -> " + overhead.toString());
			
		}
		sLOGGER.info(CUSTOM_READ_LOG + " overheadMap= " + sb.toString());
		return overheadMap;
	}

		/**
		 * Maps each VE id to its minimum demand advice and logs all of them in one message.
		 */
		private HashMap<VirtualEntityID, ResourceValues> buildReservationsMap(List<VirtualEntity> veList,	AdviceRepository adviceRepository) {
			HashMap<VirtualEntityID, ResourceValues> resMap = new HashMap<VirtualEntityID, ResourceValues>();
			StringBuffer sb = new StringBuffer();
			for (VirtualEntity nextVe:veList) {
				VirtualEntityID theVeId = (VirtualEntityID) nextVe.getID();
				ResourceValues reservation = SAAdviceUtil.getMinimumDemand(theVeId, adviceRepository);
				resMap.put(theVeId, reservation);
				final String prefix = "\n" + CUSTOM_READ_LOG + "              ";

				sb.append(prefix + theVeId + " -> " + reservation.toString());
				
			}
			sLOGGER.info(CUSTOM_READ_LOG + " reservations= " + sb.toString());
			return resMap;
	}

		/**
		 * Maps each VE id to its expected demand advice.
		 */
		private Map<VirtualEntityID, ResourceValues> buildDemandMap(List<VirtualEntity> veList, AdviceRepository adviceRepository) {
			Map<VirtualEntityID, ResourceValues> demandValues = new HashMap<VirtualEntityID, ResourceValues>();
			for (VirtualEntity nextVe : veList) {
				VirtualEntityID nextVeId = (VirtualEntityID) nextVe.getID();
				ResourceValues expected = SAAdviceUtil.getExpectedDemand(nextVeId, adviceRepository);
				demandValues.put(nextVeId, expected);
			}
			return demandValues;
	}

	
	
	/**
	 * Builds the id-to-position map from the snapshot array on first use; an id of a host outside
	 * the snapshot throws.
	 */
	private int getPePosition(PhysicalEntityID id) {
		if (this.physicalEntityMap == null) {
			this.physicalEntityMap = new HashMap<PhysicalEntityID, Integer>();
			for(int i=0;i<nbHosts;i++)
				physicalEntityMap.put((PhysicalEntityID) physicalEnvironments[i].getID(), Integer.valueOf(i));
		}
		Integer position = this.physicalEntityMap.get(id);
		if (position == null) {
			throw new CplexConcertDataSourceException();
		}
		return position;
	}
	
	/**
	 * Same lazy map for VEs; an unknown id throws with the list of known ids in the message.
	 */
	private int getVePosition(GeneralID id) throws CplexConcertDataSourceException{
		if (this.virtualEntityMap==null) {
			this.virtualEntityMap = new HashMap<VirtualEntityID,Integer>();
			for (int i=0;i<nbVM;i++)
				virtualEntityMap.put((VirtualEntityID) virtualEnvironments[i].getID(), Integer.valueOf(i));
		}
		Integer position = this.virtualEntityMap.get(id);
		if (position == null) {
			throw new CplexConcertDataSourceException(" requested id is " + id + " not in map. Existing map keys are " + SetUtil.stringify(this.virtualEntityMap.keySet()));
		}
		return position;
	}

	/**
	 * Sends the text to up to two places on their own conditions: the job log at finest level with
	 * a header carrying job id and computation phase, and a new file in the adapter's directory
	 * when file collection is on and that directory is set.
	 */
	private void writeDataFile(StringBuffer sbFile) {
		Logger essentialLogger = jobContext.getLogger();
		if (isCplexInputLoggable()) {
			StringBuffer headerSb = new StringBuffer();
			headerSb.append(CPLEX_CONCERT_INPUT_HEADER);
			headerSb.append(jobContext.getJob().getId() + " ");
			headerSb.append(JobUtilities.getComputationPhase(jobContext) + "\n\n");
			essentialLogger.finest(headerSb.toString() + sbFile.toString());
		}
		if (CplexConcertAdapter.COLLECT_CPLEX_FILES_TO_FILE) {
			sLOGGER.info("Using cplex all in one file JNI invocations mode");
			String directoryPath = CplexConcertAdapter.DIRECTORY_PATH;
			if (directoryPath != null && directoryPath.length() > 0) {
				long jobId = jobContext.getJob().getId();
				String thePath = directoryPath + CplexConcertAdapter.separator + generateNewDataFileName(jobId);
				stringToFile(thePath, sbFile.toString());
			}
		}		
	}
	
	/**
	 * Writes the whole string to the path, replacing any existing file, and wraps any failure in a
	 * RuntimeException. The finally block also closes the underlying writer, covering the case
	 * where writing fails before the buffered writer is closed.
	 */
	public static void stringToFile(String filePath, String fileContent) {
		FileWriter fstream = null;
		try {
            fstream = new FileWriter(filePath);
            BufferedWriter out = new BufferedWriter(fstream);
            out.write(fileContent);
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (fstream != null) {
                try { fstream.close(); } catch (Exception ignored) { }
            }
        }
	}

}
