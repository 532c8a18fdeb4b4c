package com.ibm.vrps.placement.adapter.impl.cplex;

import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;
import com.ibm.vrps.standalone.util.SAAdviceUtil;

import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntVar;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.cplex.IloCplex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds a CPLEX Concert model from CplexConcertDataSource and reads the solution back. The calls
 * must run in order: createDimensionConstants, createVariables, createExpressions,
 * createConstraints, createOptimization, then a solve, then retrievePlacement.
 */
public class ConcertGenerator {
	private static final int FIRST_COL_INDEX = 0;
	private static final int SECOND_COL_INDEX = 1;
	private static final int CPU_INDEX = 0;
	/**
	 * The constants are static but built from one solver instance. createDimensionConstants
	 * rebuilds them for the current solver.
	 */
	private static IloIntExpr ZERO_INT = null; //constants used for filling below
	private static IloIntExpr ZERO_NUM = null; //constants used for filling below
	private static IloIntExpr ONE = null; //constants used for filling below
	private static IloNumExpr ALMOST_ONE = null; //for the distributed allocation - almost_1 = 0.999999, really means 1
	private static IloNumExpr VMsCARD_INV = null; //constants used for filling below
	private double sumShare = 0;
	private double sumPlacementPriority = 0;
	private double vmShare[];
	private int previouslyPlaced[];
	
	
	
	/**
	 * These counts are static, so every instance shares them. The latest call to
	 * createDimensionConstants sets them for all instances.
	 */
	private static int 
	VMs, // nb VMs 
	HOSTS, //how many hosts/clusters
	ACs, //how many anti-collocation constraints are there
	CACs, //how many context-anti-collocation constraints are there
	CMCs, //how many context-max-collocation constraints are there
	ALs, //how many anti-location constraints are there
	NCs, //how many no-choice constraints are there
	RESOURCEs, //how many resources, cpu included
	RESOURCESWithoutCPU, //how many resources, cpu NOT included - cpu is resource index 0, the others are shifted by one
	ACCONTEXTs, //the number of contexts used in anti-collocation rules
	MAXCONTEXTs, //the number of contexts used in context-max-collocation rules
	PVUAPPs; //the number of PVU App possible
	
	private IloIntVar	
	targetPlacement[][], //a MATRIX indicating whether a VM is placed in a target host or not
	placedInTarget[], // a VECTOR indicating whether the VM has been placed or not at all
	vmContainedHost[], // an INT NUMBER VECTOR indicating how many VMs are contained in host
	emptyHost[], //a boolean INT VECTOR indicating true if host is empty 
	
	vmRelocated[], // for each VM, a boolean variable 1-  was relocated, 0 o.w.
	contextHostTotalMatrix[][],
	ACcontextRepresentationMatrix[][],// a boolean matrix indicating VM-context group on host
	concurrencyOverload[], //for each host, how many concurrent actions (removals or additions) above threshold 
	totalConcurrencyOverload,
	
	emptyHosts, // how many hosts are empty at the bottom line 

	hostAntiCollocationViolations[][], //for each host - how many violations there are 
	hostCtxAntiCollocationViolations[][], //for each host - how many Context based anti-collocations it has 
	hostCtxMaxOverflow[][],
	
	/*place use cases related VARIABLES*/
	//intermediary variables needed to model licensing
	//note the names IS WRONG; 
		//licensingDemand is actually PLACEMENT TMP VAS
		//effectiveLicensingDemand is LICENSING _DEMAND
		tmpPlacementVAS[][],		licensingDemand[][],
		
	appOnHost[][] //1 if the app is present on the host, 0 o.w.
	;

	private IloNumVar
	
	cpu_allocation[][], //the size of the VM placed in respective target host
	cpu_allocationOnHost[], //for each host, the sum of the cpu allocations of its VMs
	cpu_vsMarginOnHost[], //for each host, the sum of the cpu VS margins of its VMs
	overCapacityCost[][], //for each Host, we have a VECTOR cost overflow
	changeMatrix[][], //1 if the presence of a VM on a host changed (moved in or moved out), 0 o.w.
	hostCpuLoad[], //for each host, how much cpu compared to capacity it has; this is values 0-1
	
	//the rest produce the goal value
	allocationReward, //the reward for VMs allocation capacity; maximize Sum(cpu_allocation*share/cpuDemand)
	vmPlacementGlobalGoal, //the reward for VMs placement; maximize Sum( placement[i]*weight ) / Sum(weight) 
	minUtility, // The Utility of m/c with minimum utility defined as Sum(vertical utility of VMs) / minimums u_xi
	
	
	totalRelocationCost, //calculate as Sum ( RelocationCosts * vmRelocated ) on ALL VMs

	totalOverCapacityCost, //at the top, the sum of capacity overflow;  we use capacities and reservations and VS margins 
	totalAntiCollocationPenalty, //the sum of all hosts violations in one figure
	totalAntiLocationPenalty, //the sum of all hosts violations in one figure
	totalCtxAntiCollocationPenalty, //the sum of all hosts violations in one figure
	totalCtxMaxCollocationPenalty, //the sum of all hosts violations in one figure
	
	globalAppOnHost, // a goal is to make this number small 
	
	cpuUnbalanceCost,// the goal is the diff from ideal balancing - only matters if exceeded, 0 
					 // if below or if not loadBalancingActivated
	
	//auxiliary variables which "assist" in modeling 
		//ABS DEMAND is taking the absolute value of demand discrepancy (tmpPlacement vs hardlimit)
	effectiveLicensingDemand[][],	
	absDemand[][] //auxiliary variables which "assist" in modeling
	;
	

private IloCplex cplexSolver;
private CplexConcertDataSource dataSource;
private String ensembleId;
private Environment environment;
private AdviceRepository adviceRepository;

public ConcertGenerator(String ensembleId,
		IloCplex cplexSolver,
		CplexConcertDataSource dataSource,
		Environment environment,
		AdviceRepository adviceRepository) {
	super();
	this.cplexSolver = cplexSolver;
	this.dataSource = dataSource;
	this.ensembleId = ensembleId;
	this.environment = environment;
	this.adviceRepository = adviceRepository;
}
//all the constants that we need to fill in
void createDimensionConstants() throws IloException
{
	ACs = dataSource.nbAC;
	CACs = dataSource.nbCAC;
	CMCs = dataSource.nbCMC;
	ALs = dataSource.nbAL;
	NCs = dataSource.nbNoChoice;
	HOSTS = dataSource.nbHosts;
	VMs = dataSource.nbVM;
	RESOURCEs = dataSource.nbResources;
	// CPU must be resource 0, and nbResources must be at least 1.
	RESOURCESWithoutCPU = RESOURCEs-1;
	ACCONTEXTs = dataSource.nbACContexts;
	MAXCONTEXTs = dataSource.nbMAXContexts;
	PVUAPPs = dataSource.nbPvuApps;
	
	ZERO_INT = cplexSolver.constant(0);
	ZERO_NUM = cplexSolver.constant(0);
	ONE = cplexSolver.constant(1);
	// 0.999999 rather than 1 keeps the upper licensing bound strictly below the next integer, so
	// the integer licensingDemand has a single possible value, the ceiling of tmpPlacementVAS.
	ALMOST_ONE = cplexSolver.constant(.999999);
	// With VMs equal to 0, this is double division and gives Infinity.
	VMsCARD_INV = cplexSolver.constant(1.0/VMs);
	
}

void createVariables() throws IloException {
		
		targetPlacement = new IloIntVar[VMs][];
		for (int i= 0; i<VMs; i++) {
			targetPlacement[i] = cplexSolver.boolVarArray(HOSTS);
		}
		
		cpu_allocation = new IloNumVar[VMs][];
		for (int i= 0; i<VMs; i++) {
			cpu_allocation[i] = cplexSolver.numVarArray(HOSTS, 0, Double.MAX_VALUE);
		}
		
		placedInTarget = cplexSolver.boolVarArray(VMs);
		vmContainedHost = cplexSolver.intVarArray(HOSTS, 0, VMs);
		emptyHost = cplexSolver.boolVarArray(HOSTS);
		
		cpu_allocationOnHost = cplexSolver.numVarArray(HOSTS, 0, Double.MAX_VALUE);
		cpu_vsMarginOnHost = cplexSolver.numVarArray(HOSTS, 0, Double.MAX_VALUE);
		
		changeMatrix = new IloNumVar[VMs][];
		for (int i= 0; i<VMs; i++) {
			changeMatrix[i] = cplexSolver.numVarArray(HOSTS, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
		}
		
		ACcontextRepresentationMatrix = new IloIntVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) {
			ACcontextRepresentationMatrix[i] = cplexSolver.boolVarArray(ACCONTEXTs);
		}
		
		contextHostTotalMatrix = new IloIntVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) {
			contextHostTotalMatrix[i] = cplexSolver.intVarArray(MAXCONTEXTs, 0, VMs);
		}
		
		vmRelocated = cplexSolver.boolVarArray(VMs);
		allocationReward = cplexSolver.numVar(0, Double.MAX_VALUE);
		totalRelocationCost = cplexSolver.numVar(0, Double.MAX_VALUE);
		
		hostAntiCollocationViolations = new IloIntVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) {
			hostAntiCollocationViolations[i] = cplexSolver.intVarArray(ACs, 0, VMs*ACs);
		}
		
		hostCtxAntiCollocationViolations = new IloIntVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) {
			hostCtxAntiCollocationViolations[i] = cplexSolver.intVarArray(CACs, 0, VMs*CACs);
		}
		
		hostCtxMaxOverflow = new IloIntVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) {
			hostCtxMaxOverflow[i] = cplexSolver.intVarArray(CMCs, 0, VMs*CMCs);
		}
		
		totalOverCapacityCost = cplexSolver.numVar(0, Double.MAX_VALUE);
		totalAntiCollocationPenalty = cplexSolver.numVar(0, Double.MAX_VALUE);
		totalAntiLocationPenalty = cplexSolver.numVar(0, Double.MAX_VALUE);
		totalCtxAntiCollocationPenalty = cplexSolver.numVar(0, Double.MAX_VALUE);
		totalCtxMaxCollocationPenalty = cplexSolver.numVar(0, Double.MAX_VALUE);
		
		overCapacityCost = new IloNumVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) 
			overCapacityCost[i] = cplexSolver.numVarArray(RESOURCESWithoutCPU, 0, Double.MAX_VALUE);
		
		minUtility = cplexSolver.numVar(0, Double.MAX_VALUE);
		vmPlacementGlobalGoal = cplexSolver.numVar(0, Double.MAX_VALUE);
		
		
		/*place-use-cases related variables*/
		tmpPlacementVAS = new IloIntVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) 
			tmpPlacementVAS[i] = cplexSolver.intVarArray(PVUAPPs, 0, Integer.MAX_VALUE);


		licensingDemand = new IloIntVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) 
			licensingDemand[i] = cplexSolver.intVarArray(PVUAPPs, 0, Integer.MAX_VALUE);

		
		effectiveLicensingDemand = new IloNumVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) 
			effectiveLicensingDemand[i] = cplexSolver.numVarArray(PVUAPPs, 0, Double.MAX_VALUE);

		
		absDemand = new IloNumVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) 
			absDemand[i] = cplexSolver.numVarArray(PVUAPPs, 0, Double.MAX_VALUE);
		
		
		appOnHost = new IloIntVar[HOSTS][];
		for (int i= 0; i<HOSTS; i++) 
			appOnHost[i] = cplexSolver.boolVarArray(PVUAPPs);
		
				
		globalAppOnHost = cplexSolver.numVar(0, Double.MAX_VALUE);
		cpuUnbalanceCost = cplexSolver.numVar(0, Double.MAX_VALUE);
			
		
			    
		emptyHosts = cplexSolver.intVar(0, HOSTS);
		concurrencyOverload = cplexSolver.intVarArray(HOSTS, 0, Integer.MAX_VALUE);
		totalConcurrencyOverload = cplexSolver.intVar(0, Integer.MAX_VALUE);
		hostCpuLoad = cplexSolver.numVarArray(HOSTS, 0, 1);
	}

/**
 * sumShare and sumPlacementPriority are instance fields that are only ever added to, so this must
 * run once per instance. It must also run before createConstraints, which reads vmShare and
 * previouslyPlaced.
 */
void createExpressions()
{
	//calculate the sum of all share values; we use this knowledge later ... 
	for(int i=0; i<VMs; i++)
	{
		double nextShare = dataSource.shares[i];
		
		sumShare+=nextShare;
	}
	
	//calculate the sum of all placement priority values; we use this knowledge later ... 
	for(int i=0; i<VMs; i++)
	{
		sumPlacementPriority+=dataSource.placementPriority[i];
	}
	
	vmShare = new double[VMs];
	//add a new structure element to hold the respective shares values; this is not provided by input (DS) so needs to be build 
	for(int vm_i=0; vm_i<VMs; vm_i++)
	{	
				// This normalizes the shares to sum to 1, so shares 2, 3 and 5 become 0.2, 0.3 and
				// 0.5. A zero total gives NaN. The += on a freshly zeroed array acts as plain
				// assignment.
				vmShare[vm_i] += dataSource.shares[vm_i] / sumShare;
		
	}
	
	//add a new structure element to hold the already_placed info; this is not provided by input (DS) so needs to be calculated
	previouslyPlaced = new int[VMs];
	for(int vm_i=0; vm_i<VMs; vm_i++)
	{	
			previouslyPlaced[vm_i]=0;
			for(int host_k=0; host_k<HOSTS; host_k++)
			{
				// Only an exact value of 1 counts as a previous placement.
				if(dataSource.previousPlacement[vm_i][host_k] == 1)
				{
					previouslyPlaced[vm_i]=1;
					break;
				}
			}
	}//end VMs loop  
}

void createConstraints() throws IloException
	{
		//append below ALL constraints creation 
		
	
		/*A. Sanity Constraints*/
		//now calc here the PLACE USE CASES licensing* goal MINimization
		licensingConstraintsAndOptimization();
		
		
	/*B.Context-rules related Constraints */
			contextAntiCollocationConstraints();
			
			
			contextMaxCollocationConstraints();
				
			
			
	/*C.ChOreo related Constraints */
			

		
		//the following constraint calculates which VMs are placed and which are not
		for (int VM_i=0; VM_i<VMs; VM_i++) 
		{
			IloNumExpr hostsSum = cplexSolver.sum(targetPlacement[VM_i]);
			// placedInTarget is boolean, so this equality also limits every VM to at most one
			// host.
			cplexSolver.addEq(placedInTarget[VM_i], hostsSum);
		}
		
		
		//this constraint bounds the CPU allocation of each VM by cpuAllocatable * cpu demand 
		for (int VM_i=0; VM_i<VMs; VM_i++)
		{
			for (int host_k=0; host_k<HOSTS; host_k++)
			{
				// Multiplying by the placement boolean forces the allocation to 0 on every host
				// the VM is not placed on. On its own host the allocation is capped at
				// cpuAllocatable * vsCpuDemand.
				IloNumExpr rightHand = cplexSolver.prod
						(targetPlacement[VM_i][host_k],
								dataSource.cpuAllocatable[VM_i] * dataSource.vsCpuDemand[VM_i]);
				
				cplexSolver.addLe
						(cpu_allocation[VM_i][host_k],
								rightHand);
			}
			
		}
		
		//this constraint calcs each host content - number of VMs 
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			IloNumExpr sum = cplexSolver.sum(0, ZERO_NUM);
		
			for (int VM_i=0; VM_i<VMs; VM_i++)
			{
				sum = cplexSolver.sum(sum, targetPlacement[VM_i][host_k]);
			}
			cplexSolver.addEq(vmContainedHost[host_k], sum);
		}
		
		//this constraint calc the empty host - boolean in effect
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			// Because vmContainedHost never exceeds VMs, the right side lies in [0,1] and reaches
			// 1 only for an empty host. With VMs=4 and one VM on the host it is 0.75, so emptyHost
			// must be 0. emptyHost has only this upper bound, so the positive ENERGY_WEIGHT is
			// what raises it to 1.
			IloNumExpr rightHand = cplexSolver.prod(vmContainedHost[host_k], VMsCARD_INV);
			rightHand = cplexSolver.diff(1, rightHand);
			cplexSolver.addLe(emptyHost[host_k], rightHand);
		}
		
		cplexSolver.addEq(emptyHosts, cplexSolver.sum(emptyHost));
		
		
		//the constraint below imposes binary: no choices (VM placement is fixed on a host) 
		for (int choice_i=0; choice_i < NCs; choice_i++) {
			// This fixes the pair to 1. Two no-choice rows for one VM on different hosts make the
			// model infeasible, because a VM can sit on at most one host.
			int VM_i = dataSource.noChoiceArray[choice_i][FIRST_COL_INDEX];
			int host_k = dataSource.noChoiceArray[choice_i][SECOND_COL_INDEX];
			cplexSolver.addEq(targetPlacement[VM_i][host_k], ONE);
		}
		
		//total capacity overflow over all hosts and the non-cpu resources 
		IloNumExpr sum = cplexSolver.sum(0, ZERO_NUM);
		
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			for (int i=0; i<RESOURCESWithoutCPU; i++) 
			{
				sum = cplexSolver.sum(sum, overCapacityCost[host_k][i]);
			}
		}
		cplexSolver.addEq(totalOverCapacityCost, sum);
		
		
		//calculate the over-capacity as max ( on the real resources )( 0 , 
		//the max is achieved by enforcing argument to be >=0 and the max being actually achieved 
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
				for (int gen_resource_i=0; 
					 gen_resource_i<RESOURCESWithoutCPU; 
					 gen_resource_i++) 
				{
					IloNumExpr rightHand = ZERO_NUM;
					int actual_resource_i = gen_resource_i+1;
					for (int VM_i=0; VM_i<VMs; VM_i++)
					{
						int resMargSum = 
								dataSource.reservation[VM_i][actual_resource_i] + 
								dataSource.vsMargin[VM_i][actual_resource_i];
						rightHand = cplexSolver.sum(rightHand, 
							cplexSolver.prod
								(targetPlacement[VM_i][host_k],
								 resMargSum)
								 );
					}
					rightHand = cplexSolver.sum(rightHand,
							dataSource.hostMargin[host_k][actual_resource_i]-
									dataSource.capacity[host_k][actual_resource_i]
							);
					// overCapacityCost is nonnegative and only bounded below, and the negated
					// violation weight pushes it down, so it settles at max(0, overflow). For
					// capacity 100, host margin 10 and placed needs of 95, it is 5. Column
					// gen_resource_i maps to data resource gen_resource_i+1.
					cplexSolver.addGe(overCapacityCost[host_k][gen_resource_i], rightHand);
				}
		}
		
		
		
		/*load balancing related goals*/
		//calculate now how much allocated VS usage on each host
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			IloNumExpr rightHand = ZERO_NUM;
			for (int VM_i=0; VM_i<VMs; VM_i++)
			{
				rightHand = cplexSolver.sum(rightHand, 
										cpu_allocation[VM_i][host_k]);
			}
		cplexSolver.addEq(cpu_allocationOnHost[host_k], rightHand);
		}
		
		//calculate now how much VSmargins on each host
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			IloNumExpr rightHand = ZERO_NUM;
			for (int VM_i=0; VM_i<VMs; VM_i++)
			{
				IloNumExpr prod = cplexSolver.prod
						(targetPlacement[VM_i][host_k],
							dataSource.vsMargin[VM_i][CPU_INDEX]);
				rightHand = cplexSolver.sum(rightHand, prod);
			}
		cplexSolver.addEq(cpu_vsMarginOnHost[host_k], rightHand);
		}

		//calculate now how much allocated VS usage on each host SATISFIED by CPU
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			IloNumExpr rightHand = cplexSolver.sum(cpu_allocationOnHost[host_k] , cpu_vsMarginOnHost[host_k]);
			int leftHand = dataSource.capacity[host_k][CPU_INDEX]-dataSource.hostMargin[host_k][CPU_INDEX];
			
			// CPU is a hard limit here: allocations plus VS margins must fit in capacity minus
			// host margin. Non-CPU resources are only penalized through overCapacityCost.
			cplexSolver.addLe(rightHand, leftHand);
		}
		
		//how busy is each host, versus the amount of CPUs it has minus vsMargins for that host
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			IloNumExpr rightHand = cplexSolver.sum(cpu_allocationOnHost[host_k] , cpu_vsMarginOnHost[host_k]);
			// For capacity 16, margin 4 and usage 9, hostCpuLoad is 0.75. Since hostCpuLoad is
			// bounded to [0,1], this repeats the CPU cap. When capacity equals margin, usage is
			// forced to 0 and the load is left free.
			IloNumExpr leftHand = cplexSolver.prod(hostCpuLoad[host_k], dataSource.capacity[host_k][CPU_INDEX]-dataSource.hostMargin[host_k][CPU_INDEX]);
			
			cplexSolver.addEq(leftHand, rightHand);
		}
		
		/*VM placement related goals are here now*/
		//need a boolean matrix - to capture if VM was placed in target or not
		//so we get a multiplication of target_placemnent X plvmPriority[i]
		for (int VM_i=0; VM_i<VMs; VM_i++)
		{
			IloNumExpr rightHand = cplexSolver.prod
					(placedInTarget[VM_i],
							dataSource.placementPriority[VM_i]
						);
				
			// With a nonnegative priority this always holds. A negative priority forces the VM to
			// stay unplaced.
			cplexSolver.addGe( rightHand, ZERO_INT);
		}
		/*Anti-location related penalty is here now*/
		IloNumExpr sumCplex = ZERO_NUM;
		for (int al_i=0; al_i < ALs; al_i++) 
		{
			int VM_i = dataSource.alConstraintsArray[al_i][FIRST_COL_INDEX];
			int host_k = dataSource.alConstraintsArray[al_i][SECOND_COL_INDEX];
			sumCplex = cplexSolver.sum(sumCplex, targetPlacement[VM_i][host_k]);
		}
		cplexSolver.addEq(totalAntiLocationPenalty, sumCplex);
		
		/* now the ACs rules below - two utility exprs are used*/
		
		//this first constraint is for each vm_pairi_j ( the idx given by anti-coll ) - if a host has B violations or not
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			for (int ac_i=0; ac_i < ACs; ac_i++) {
				
				int vm_i_j_idx = dataSource.acConstraintsArray[ac_i][FIRST_COL_INDEX];
				int vm_j_j_idx = dataSource.acConstraintsArray[ac_i][SECOND_COL_INDEX];
				IloNumExpr rightHand = cplexSolver.sum(
											cplexSolver.sum(
													targetPlacement[vm_i_j_idx][host_k],
													targetPlacement[vm_j_j_idx][host_k])
											, -1);
				
				// The violation is 1 only when both VMs of the pair are on this host. The penalty
				// weight keeps it at that minimum.
				cplexSolver.addGe(hostAntiCollocationViolations[host_k][ac_i], rightHand);
			}	
		}
		
		//the second constraint for anti-colloc is at top, the sum of how many violations exist in the Cloud 
		 sum = cplexSolver.sum(0, ZERO_NUM);
		
		for (int host_k=0; host_k<HOSTS; host_k++)
		{
			for (int i=0; i<ACs; i++) 
			{
				sum = cplexSolver.sum(sum, hostAntiCollocationViolations[host_k][i]);
			}
		}
		cplexSolver.addEq(totalAntiCollocationPenalty, sum);
		
		
		//now the relocation cost goals
		
		//the below matrix states 1 if a VM is placed in host H 
		//and it was not previously residing on (on that) HOST,
		//or if it previously resided on that HOST and is not placed there now; else zero
		for (int VM_i=0; VM_i<VMs; VM_i++) {
			
			for (int host_k=0; host_k<HOSTS; host_k++) {
				
				
				// For a 0/1 previous placement p, t + p - 2*t*p is the exclusive-or of t and p:
				// t=1,p=0 gives 1; t=0,p=1 gives 1; t=1,p=1 and t=0,p=0 give 0. The variable's
				// bounds are infinite because this equality alone fixes its value.
				IloNumExpr rightHand1 = cplexSolver.sum( 
											targetPlacement[VM_i][host_k],
											dataSource.previousPlacement[VM_i][host_k]
											);
				
				IloNumExpr rightHand2 = cplexSolver.prod(
										targetPlacement[VM_i][host_k],
										-2*dataSource.previousPlacement[VM_i][host_k]);
				
				
				IloNumExpr rightHand = cplexSolver.sum(rightHand1, rightHand2);
				cplexSolver.addEq(changeMatrix[VM_i][host_k], rightHand);
				
			}
		}
		
		
		//for each VM, a new variable to indicate if it had any movement or not;
		//this is needed to properly calculate the relocation cost
		
			for (int VM_i=0; VM_i<VMs; VM_i++) {
				IloNumExpr rightHand = ZERO_INT;
				
				for (int host_k=0; host_k<HOSTS; host_k++) {
					rightHand = cplexSolver.sum(rightHand, changeMatrix[VM_i][host_k]);
				}
				// A move from one host to another gives two changes, so half of the sum is 1. A
				// fresh placement or a removal gives one change, so it is 0.5, which still forces
				// the boolean vmRelocated to 1. vmRelocated is only bounded from below.
				rightHand = cplexSolver.prod(rightHand, .5);
				cplexSolver.addGe(
						vmRelocated[VM_i],
					rightHand
					);
			}//end VMs LOOP
		
		
		//allocation goals below
		
			//the expression below uses shares and not costs, and NOT it's reverse function

			IloNumExpr rightHand = ZERO_NUM;
			for(int VM_i=0; VM_i < VMs; VM_i++) //the  outside loop enumerates all the VMs, including placed ones
			{
				for (int host_k=0; host_k<HOSTS; host_k++)//the inside loop
				{
					// Each term is at most vmShare * cpuAllocatable, so with cpuAllocatable up to
					// 1 the reward is at most 1. For shares 0.5 and 0.5, demand 10 and allocations
					// 5 and 10, it is 0.25 + 0.5 = 0.75. vsCpuDemand must be nonzero.
					rightHand = cplexSolver.sum(
											rightHand, 
											cplexSolver.prod(
														cpu_allocation[	VM_i ]		[host_k],
														vmShare[VM_i]/dataSource.vsCpuDemand[VM_i]));
				}//end INSIDE for 
			}//end OUTside for 
		
			//the below line denotes the Left Hand Ztot
			cplexSolver.addEq(allocationReward, rightHand);
			
			//the below expression denotes the reward formulation for relocation cost
			rightHand = ZERO_NUM;
			for(int VM_i=0; VM_i < VMs; VM_i++) //only a previously placed VM that is re-located is counted
			{
					// previouslyPlaced is 0 for VMs with no previous host, so a first placement
					// adds no relocation cost even though vmRelocated may be 1.
					IloNumExpr intermediary = cplexSolver.prod(
								previouslyPlaced[VM_i], vmRelocated[VM_i]
								);
					intermediary = cplexSolver.prod(intermediary, dataSource.relocationCost[VM_i].doubleValue());
					rightHand = cplexSolver.sum(rightHand, intermediary);
						
				
			}//end for VM_i				
			cplexSolver.addEq(totalRelocationCost, rightHand);
			
			//introduce a utility for the minimum utility; we want ALL VMs to have at least the value of the utility
			
			for (int VM_i=0; VM_i<VMs; VM_i++) {
					
					
					//need to sum the utilities of the VM on all the hosts
					rightHand = ZERO_NUM;
					for (int host_k=0; host_k<HOSTS; host_k++) {
						IloNumExpr intermediary = cplexSolver.prod(
																cpu_allocation[VM_i][host_k],
																1.0/dataSource.vsCpuDemand[VM_i]
																);
					
						rightHand = cplexSolver.sum(rightHand, intermediary);
					
					}
					// This means minUtility <= (allocation/demand)/cpuAllocatable for every VM.
					// Any unplaced VM with a positive cpuAllocatable has allocation 0, so it
					// forces minUtility to 0.
					IloNumExpr leftHand = cplexSolver.prod(minUtility, dataSource.cpuAllocatable[VM_i]);
					cplexSolver.addLe(leftHand,
							rightHand
								);
				}
			
			sumCplex = ZERO_NUM;
			for (int VM_i=0; VM_i<VMs; VM_i++) 
			{
				IloNumExpr intermediary = cplexSolver.prod(placedInTarget[VM_i], dataSource.placementPriority[VM_i]);
											
				sumCplex = cplexSolver.sum(sumCplex, intermediary);
				
			}
			// vmPlacementGlobalGoal is the fraction of total priority that gets placed. For
			// priorities 3 and 1 with only the first placed, it is 3/4 = 0.75.
			IloNumExpr leftHand = cplexSolver.prod(vmPlacementGlobalGoal, sumPlacementPriority) ;
			cplexSolver.addEq(leftHand, sumCplex);
			
			rightHand = ZERO_NUM;
				for (int host_k=0; host_k<HOSTS; host_k++) 
				{
					// In Concert, slopes needs one more entry than loadBreakpoints, and the curve
					// is anchored at the point (0,0).
					IloNumExpr intermediary = cplexSolver.piecewiseLinear
							(hostCpuLoad[host_k], dataSource.loadBreakpoints, 
									dataSource.loadCostSlopes, 0, 0);
				
					rightHand = cplexSolver.sum(rightHand, intermediary);
					
				}
			cplexSolver.addEq(cpuUnbalanceCost, rightHand);
			
			/*concurrency on host is approximated by counting how many VMs need to move given new target*/
			
			for (int host_k=0; host_k<HOSTS; host_k++) 
			{

				rightHand = ZERO_NUM;
				for (int VM_i=0; VM_i<VMs; VM_i++) 
				{
					rightHand = cplexSolver.sum(rightHand, changeMatrix[VM_i][host_k]);
				}
				
				// For 5 moves in or out against a concurrency capacity of 3, the overload is at
				// least 2. Its lower bound of 0 clips negative values.
				rightHand = cplexSolver.diff(rightHand, dataSource.concurrencyCapacity[host_k].intValue());
				cplexSolver.addGe(concurrencyOverload[host_k], rightHand);
				
			}
			
			rightHand = ZERO_NUM;
				for (int host_k=0; host_k<HOSTS; host_k++) 
				{
					rightHand = cplexSolver.sum(rightHand, concurrencyOverload[host_k]);
					
				}
			rightHand = cplexSolver.prod(rightHand, dataSource.spreadingFactor);
			cplexSolver.addEq(totalConcurrencyOverload, rightHand);
			
	}

private void contextMaxCollocationConstraints() throws IloException {
	IloNumExpr rightHand;
	//first constraint - how many VMs of each context group are on a M/C
				for (int hostK=0; hostK<HOSTS; hostK++)
				{
					for (int ctx_i=0; ctx_i < MAXCONTEXTs; ctx_i++) {
						IloNumExpr sum = cplexSolver.sum(0, ZERO_NUM);
						for (int VM_i=0; VM_i<VMs; VM_i++)
						{
							sum = cplexSolver.sum(sum, 
									cplexSolver.prod(
											targetPlacement [VM_i][hostK], 
											dataSource.MAXcontextGroups[VM_i][ctx_i]));
						}
							// This is only a lower bound. The overflow penalty keeps the total
							// from rising above the real count.
							cplexSolver.addGe(contextHostTotalMatrix[hostK][ctx_i], sum);
					}//end ONE fro 
				}
			
			//second constraint - for which B's overflowing ? 
				for (int host_k=0; host_k<HOSTS; host_k++)
				{
					for (int cmc_i=0; cmc_i < CMCs; cmc_i++) 
					{
									
						// The first column indexes hostCtxMaxOverflow. The second column holds the
						// maximum allowed count, not an index.
						int ctxMax_i_j_idx = dataSource.ctxMaxCollocationConstraintsArray[cmc_i][FIRST_COL_INDEX];
						int ctxMax_j_j_idx = dataSource.ctxMaxCollocationConstraintsArray[cmc_i][SECOND_COL_INDEX];
						
						rightHand = cplexSolver.diff
													(
														contextHostTotalMatrix[host_k][cmc_i], 
														ctxMax_j_j_idx
													); //here ctxMax_j_j_idx holds the bound
					
								
						cplexSolver.addGe(hostCtxMaxOverflow[host_k][ctxMax_i_j_idx], rightHand);
					}	
				}
				
			//third constraint - the final cost tally for this "family", at top 
				IloNumExpr sum = cplexSolver.sum(0, ZERO_NUM);
				
				for (int host_k=0; host_k<HOSTS; host_k++)
				{
					for (int cmc_i=0; cmc_i<CMCs; cmc_i++) 
					{
						
						int ctxMax_i_j_idx = dataSource.ctxMaxCollocationConstraintsArray[cmc_i][FIRST_COL_INDEX];
						int ctxMax_j_j_idx = dataSource.ctxMaxCollocationConstraintsArray[cmc_i][SECOND_COL_INDEX]; //remember, it also stores bound in its storage
						 // The cost is the excess times the bound, so exceeding a bound of 2 by 3
						 // costs 6.
						 rightHand = cplexSolver.prod(hostCtxMaxOverflow[host_k][ctxMax_i_j_idx], ctxMax_j_j_idx); //bound multiplied by excess = cost
						sum = cplexSolver.sum(sum, rightHand);
					}
					
				}
				cplexSolver.addEq(totalCtxMaxCollocationPenalty, sum);
		
}

private void contextAntiCollocationConstraints() throws IloException {
	IloNumExpr rightHand;
	//first constraint - which CONTEXTs exist on this M/C (for all VMs)
		for (int VM_i=0; VM_i<VMs; VM_i++) 
			{
				for (int hostK=0; hostK<HOSTS; hostK++) 
				{
					for (int ctx_i=0; ctx_i < ACCONTEXTs; ctx_i++) 
					{
						 rightHand = cplexSolver.prod(targetPlacement [VM_i][hostK], 
														dataSource.ACcontextGroups[VM_i][ctx_i]);
						// The representation boolean is at least every member's placement and, per
						// the next loop, at most the member count. It is therefore 1 exactly when
						// at least one VM of the context is on the host.
						cplexSolver.addGe(ACcontextRepresentationMatrix[hostK][ctx_i], rightHand);
					}
				}
			}
		
		for (int hostK=0; hostK<HOSTS; hostK++)
		{
			for (int ctx_i=0; ctx_i < ACCONTEXTs; ctx_i++) 
			{
						IloNumExpr sum = cplexSolver.sum(0, ZERO_NUM);
						for (int VM_i=0; VM_i<VMs; VM_i++)
						{
							sum = cplexSolver.sum(sum, 
									cplexSolver.prod(
											targetPlacement [VM_i][hostK], 
											dataSource.ACcontextGroups[VM_i][ctx_i]));
						}
								cplexSolver.addLe(ACcontextRepresentationMatrix[hostK][ctx_i], 
										sum);
				}//rof=ctx_i	
		}//rof=hostK	
		
	//second constraint - for which VMs, and HOST is B being exceeded ? 
				for (int host_k=0; host_k<HOSTS; host_k++)
				{
					for (int ctx_ac_i=0; ctx_ac_i < CACs; ctx_ac_i++) 
					{
						int ctxAc_i_j_idx = dataSource.ctxAcConstraintsArray[ctx_ac_i][FIRST_COL_INDEX];
						int ctxAc_j_j_idx = dataSource.ctxAcConstraintsArray[ctx_ac_i][SECOND_COL_INDEX];
						
						// This is 1 only when both contexts of the rule are present on the host.
						rightHand = cplexSolver.sum(
														cplexSolver.sum
														(ACcontextRepresentationMatrix[host_k][ctxAc_i_j_idx],
																ACcontextRepresentationMatrix[host_k]	
																[ctxAc_j_j_idx]
														)
														,-1
													);
						
							cplexSolver.addGe(
									hostCtxAntiCollocationViolations[host_k][ctx_ac_i], 
									rightHand);
					}	
				}
				
	//third constraint - the final cost tally for this "family", at the top
				IloNumExpr sum = cplexSolver.sum(0, ZERO_NUM);
				
				for (int host_k=0; host_k<HOSTS; host_k++)
				{
					for (int i=0; i<CACs; i++) 
					{
						sum = cplexSolver.sum(sum, hostCtxAntiCollocationViolations[host_k][i]);
					}
					
				}
				cplexSolver.addEq(totalCtxAntiCollocationPenalty, sum);
				
	}

private void licensingConstraintsAndOptimization() throws IloException {
	//the constraints block is as follows: sanity block, licensing block
		
		//(1) sanity block
		
		//first compute Sum[VMi_HOSTk * vm_app[VMi] for all VMs i==> for all VM apps j]
		//Vector of size PVU APPs per host k
		for (int host_k=0; host_k<HOSTS; host_k++) 
		{
			for (int app_j=0; app_j<PVUAPPs; app_j++) 
			{
				IloNumExpr rightHand = ZERO_NUM;
				for (int VM_i=0; VM_i<VMs; VM_i++) {
					rightHand = cplexSolver.sum(rightHand, cplexSolver.prod(
								targetPlacement[VM_i][host_k], 
								dataSource.VAS[VM_i][app_j].floatValue()
								));
					
				}
				//The below line denotes the auxiliary TMP PLACEMENT use case ( intermediary component of licensing )
				cplexSolver.addEq(tmpPlacementVAS[host_k][app_j], rightHand);
			}
		}
		
	
		
		
		//here we create the lower limit constraint for LICENSING
		for (int host_k=0; host_k<HOSTS; host_k++) {
			
			for (int app_j=0; app_j<PVUAPPs; app_j++) {
				//this is the AT LEAST for a given APL- if there were X VMs with a req above 1.xxx we take up
				//the LOWER LIMIT of 1.xxx
				IloNumExpr rightHand = tmpPlacementVAS[host_k][app_j];
				cplexSolver.addGe(licensingDemand[host_k][app_j], rightHand);
			}
		}//End of 1st HOSTS loop
		
		
		//here we create the upper limit constraint for LICENSING
		for (int host_k=0; host_k<HOSTS; host_k++) {
			
			for (int app_j=0; app_j<PVUAPPs; app_j++) {
						//this is the AT MOST for a given APL- if there were X VMs with a req above 1.xxx we take up
						//the UPPER LIMIT 1.xxx + .999999 - so the integer demand is 1.xxx rounded up
						IloNumExpr rightHand = 
										cplexSolver.sum(
												tmpPlacementVAS[host_k][app_j],
												ALMOST_ONE
												);
						cplexSolver.addLe(licensingDemand[host_k][app_j], rightHand);
					}
		}//End of 2nd HOSTS loop
		
		
			//now calc here the PLACE USE CASES licensing* goal MINimization
		//this block encodes Absolute (HL - our use case placement demand) ==> absDemand[apl_i]
		for (int host_k=0; host_k<HOSTS; host_k++) 
		{
			for (int app_j=0; app_j<PVUAPPs; app_j++) 
			{
				IloNumExpr rightHand = cplexSolver.diff(
														licensingDemand[host_k][app_j], 	
														dataSource.hlArray[host_k].intValue());
				
				// absDemand equals |licensingDemand - hardlimit|. Together with the two lower
				// bounds below, effectiveLicensingDemand is at least min(demand, hardlimit). For
				// demand 5 and hardlimit 3 the bounds are 5-2=3 and 3-2=1, so it is at least 3.
				// For demand 2 and hardlimit 3 they are 1 and 2, so it is at least 2.
				cplexSolver.addEq(absDemand[host_k][app_j], cplexSolver.abs(rightHand) );
			}
			
		}
		
		
		//now calculate the effectiveLicensingDemand vector (TMP - ABS)
		
		for (int host_k=0; host_k<HOSTS; host_k++) 
		{
			for (int app_j=0; app_j<PVUAPPs; app_j++) 
			{
				IloNumExpr rightHand = 
							cplexSolver.diff(
									licensingDemand [host_k][app_j], 
										absDemand[host_k][app_j]
									);
				cplexSolver.addGe( effectiveLicensingDemand[host_k][app_j], rightHand);
			}
		}//end ONE for for ABS calc...
		
		
		//now calculate the effectiveLicensingDemand vector taking hardlimit into account (HL - ABS)
		for (int host_k=0; host_k<HOSTS; host_k++) 
		{
			
			for (int app_j=0; app_j<PVUAPPs; app_j++) 
			{
						IloNumExpr rightHand = 
								cplexSolver.diff(
										dataSource.hlArray[host_k].intValue(),
												absDemand[host_k][app_j]
										);
						
						cplexSolver.addGe(effectiveLicensingDemand[host_k][app_j], rightHand
										);
			}//end INNER for for ABS calc...
		}//end OUTER for for ABS calc...
		
		//(2) 		//constraints block for LICENSING - iterates ONES PER USED VMapp

				for (int app_j=0; app_j<PVUAPPs; app_j++) 
				{
					IloNumExpr sum = ZERO_NUM;
							
							for (int host_k=0; host_k<HOSTS; host_k++) 
							{							
									sum = cplexSolver.sum( sum, 
											cplexSolver.prod( 
													dataSource.hpArray[host_k].intValue(),
													effectiveLicensingDemand[host_k][app_j]
															) );
							}
							
							// This is the per-app licensing capacity, summed over hosts and
							// weighted by the hpArray value of each host.
							cplexSolver.addLe(sum, dataSource.aplCapacityArray[app_j].longValue());
				}
				
				
				//below the lines denote exhibit appOnHost - if there is at least one unit of an app on a host
				 for (int host_k=0; host_k<HOSTS; host_k++) {
							 	for (int app_j=0; app_j<PVUAPPs; app_j++) {
											// Dividing by 1 + 100*aplCapacity makes the
											// coefficient small, so any demand from 1 up to that
											// divisor gives a right side in (0,1], which forces
											// the boolean to 1. For capacity 10 and demand 1 the
											// bound is 1/1001. Paired with the upper bound below,
											// appOnHost is 1 exactly when the demand is positive.
											cplexSolver.addGe(appOnHost[host_k][app_j], 
													cplexSolver.prod(licensingDemand[host_k][app_j],1.0
															/(1.0+100L*dataSource.aplCapacityArray[app_j].longValue())
													)//end prod
											 );//end addGe
										}//end app_j for
									
								}//end host_k for
					
				//calculate each app presence in HOST - at most as many as VM requires
							
						 for (int host_k=0; host_k<HOSTS; host_k++) {
											for (int app_j=0; app_j<PVUAPPs; app_j++) {
														// A demand of 0 forces appOnHost to 0.
														cplexSolver.addLe(appOnHost[host_k][app_j], licensingDemand[host_k][app_j]);
											
									}//end app_j for
				}//end host_k for
						 
						 
					//the lines below record the global cost of app presence
						 IloNumExpr rightHand = ZERO_NUM;
								for (int host_k=0; host_k<HOSTS; host_k++) 
								{
									for (int app_j=0; app_j<PVUAPPs; app_j++) 
									{
										rightHand = cplexSolver.sum(rightHand, appOnHost[host_k][app_j]);
									}
									
								}
				// globalAppOnHost is the fraction of host/app pairs where the app is present.
				IloNumExpr leftHand = cplexSolver.prod(globalAppOnHost, dataSource.nbHosts*dataSource.nbPvuApps);
				cplexSolver.addEq(leftHand , rightHand);
			}

void createOptimization() throws IloException {
			//and here comes the goal function : opportunity
			int REWARD_WEIGHT = -dataSource.REWARD_WEIGHT;
			int PLACEMENT_WEIGHT = -dataSource.PLACEMENT_WEIGHT;
			int MIN_UTILITY_WEIGHT = -dataSource.MIN_UTILITY_WEIGHT;
			int RELOCATION_WEIGHT = -dataSource.RELOCATION_WEIGHT; 
			int LOGICAL_HARD_CONSTRAINT_VIOLATION_WEIGHT = -dataSource.CAPACITY_OVERFLOW_WEIGHT;
			int LICENSING_CONSOLIDATION_WEIGHT = - dataSource.LICENSING_CONSOLIDATION_WEIGHT;
			int ENERGY_WEIGHT = dataSource.ENERGY_WEIGHT;
			
			//constraints block is specified before the optimization code 
			//always start from 0 and add 
			IloNumExpr placementValue = ZERO_NUM;
			
			IloNumExpr relocationMultiplier = cplexSolver.sum(totalConcurrencyOverload, cpuUnbalanceCost);
			relocationMultiplier = cplexSolver.diff(relocationMultiplier, dataSource.idealLoadBalancingScore.doubleValue());
			relocationMultiplier = cplexSolver.prod(relocationMultiplier, dataSource.loadBalancingActivated.intValue());
			relocationMultiplier = cplexSolver.sum(relocationMultiplier, totalRelocationCost);
			// The result is ((overload + unbalance - ideal) * activated + relocation cost) /
			// (current - ideal). For overload 0, unbalance 0.4, ideal 0.2, activated 1, cost 3 and
			// current 1.2, it is (0.2 + 3) / 1.0 = 3.2. A current score equal to the ideal score
			// divides by zero.
			relocationMultiplier = cplexSolver.prod(relocationMultiplier, 1.0/(dataSource.currentLoadBalancingScore.doubleValue() - dataSource.idealLoadBalancingScore.doubleValue()));
			
			IloNumExpr intermediary1 = cplexSolver.prod(REWARD_WEIGHT, cplexSolver.diff(1, allocationReward) );
			IloNumExpr intermediary2 = cplexSolver.prod(PLACEMENT_WEIGHT, cplexSolver.diff(1, vmPlacementGlobalGoal) );
			IloNumExpr intermediary3 = cplexSolver.prod(MIN_UTILITY_WEIGHT, cplexSolver.diff(1, minUtility) );
			IloNumExpr intermediary4 = cplexSolver.prod(RELOCATION_WEIGHT, relocationMultiplier);
			IloNumExpr logicalHardConstraintsViolationAll = cplexSolver.sum(totalOverCapacityCost, totalAntiCollocationPenalty );
			logicalHardConstraintsViolationAll = cplexSolver.sum(logicalHardConstraintsViolationAll, totalAntiLocationPenalty );
			logicalHardConstraintsViolationAll = cplexSolver.sum(logicalHardConstraintsViolationAll, totalCtxAntiCollocationPenalty);
			logicalHardConstraintsViolationAll = cplexSolver.sum(logicalHardConstraintsViolationAll, totalCtxMaxCollocationPenalty);
			IloNumExpr intermediary5 = cplexSolver.prod(LOGICAL_HARD_CONSTRAINT_VIOLATION_WEIGHT,  logicalHardConstraintsViolationAll );
			IloNumExpr intermediary6 = cplexSolver.prod(LICENSING_CONSOLIDATION_WEIGHT,  globalAppOnHost );
			IloNumExpr intermediary7 = cplexSolver.prod(ENERGY_WEIGHT,  emptyHosts );
			
			//here we add three intermediaries - allocationReward,vmPlacementGlobalGoal, minUtility   
			//note that in order to correctly calculate the combination/sum of the three we use 1 and not their  MAX
			//we use 1 as it is the theoretical maximum
			//this presents a challenge as in certain situations it may not be attainable 
			placementValue = cplexSolver.sum(placementValue,intermediary1);
			placementValue = cplexSolver.sum(placementValue,intermediary2);
			placementValue = cplexSolver.sum(placementValue,intermediary3);
			
			//appending the totalCost to the objective function; we do it as means of MINIMIZATION
			//so its weight is negated above since the objective is maximized
			placementValue = cplexSolver.sum(placementValue,intermediary4);
			placementValue = cplexSolver.sum(placementValue,intermediary5); // for this particular intermediary the "laws" of physics operate in reverse as this 
			//is a logical constraint, not an economic one
			
			placementValue = cplexSolver.sum(placementValue,intermediary6);
			placementValue = cplexSolver.sum(placementValue,intermediary7);
			
			cplexSolver.addMaximize(placementValue);
}

/**
 * This reads solver values, so it needs a solve that found a solution. VMs with no host are left
 * out of both maps.
 */
public SAResilientPlacement retrievePlacement() throws IloCplex.UnknownObjectException, IloException {
		
		Map<Integer,Integer> placementMap = new HashMap<Integer, Integer>();
		Map<Integer,Double> allocationMap = new HashMap<Integer, Double>();
		
		for (int vm_i=0; vm_i<VMs; vm_i++)
		{	
			
			double[] lineVector = cplexSolver.getValues(targetPlacement[vm_i]);
			
			printDoubleArray(" targetPlacement for vmIndex " + vm_i, " hostIndex=", lineVector);

			for (int i = 0; i < lineVector.length; i++) {
				
				// The 0.1 threshold accepts solver values such as 0.9999999 as 1 and values such
				// as 1e-9 as 0. At most one host can pass, because a VM is on at most one host.
				if (lineVector[i] > 0.1d) {
					placementMap.put(vm_i, i);	
					break;
				}
				
			}
		}//end for over VMs
		
	
		double[] placeInTarget_out = cplexSolver.getValues(placedInTarget);	
		printDoubleArray(" placedInTarget " , " " , placeInTarget_out);
		
		//calculate the allocation map

		for (int vm_i=0; vm_i<VMs; vm_i++) {
			
			double[] cpu_allocationLine = cplexSolver.getValues(cpu_allocation[vm_i]);
			Integer hostId = placementMap.get(vm_i);
			
			if(hostId!= null)
			allocationMap.put(vm_i, cpu_allocationLine[hostId]);
		
		}
		
		return createPlacementObject
				(ensembleId, placementMap, allocationMap);
		 
	}
	
	private SAResilientPlacement createPlacementObject(
			String ensembleId,
			Map<Integer, Integer> solutionMatrix,
			Map<Integer, Double> cpuAllocation) throws IloException
			{
		
		
		SAResilientPlacement placement = new SAResilientPlacement(ensembleId);
		SAPlacementElement placementElement;
		// vm_i and hostId are model indexes. They are mapped to entities by position in the arrays
		// built from getAllVEs and getAllPEs, so those arrays must list entities in the same order
		// as the data source.
		Set<VirtualEntity> ves = environment.getVirtualConfiguration().getAllVEs();
		
		List<VirtualEntity> veList = new ArrayList<VirtualEntity>(ves);
		
		HashMap<VirtualEntityID, ResourceValues> reservations = buildReservationsMap(veList, adviceRepository);
		
		//first create an array/set of the Physical Entities
		PhysicalEntity[] PEs = 
				environment.getPhysicalConfiguration().getAllPEs().toArray(new PhysicalEntity[0]);
	
		
		//create an array/set of the Virtual Entities
		VirtualEntity[] VEs = 
				environment.getVirtualConfiguration().getAllVEs().toArray(new VirtualEntity[0]);
	
		
		//iterate over the matrix and pick up all placement vector entries  
		for(int vm_i=0; vm_i<VEs.length; vm_i++)
		{
		
				Integer hostId = solutionMatrix.get(vm_i);
				if (hostId == null) { 
					
					//VM not placed
					continue;
				}
				
				cpuAllocation.get(vm_i).doubleValue();
				
				ResourceValues res = reservations.get((VirtualEntityID) VEs[vm_i].getID());
				
				// The element keeps the advice reservation for every resource except CPU, which is
				// set to 0.
				res = res.setValue(ResourceType.CPU, 0L);
					
				placementElement = 	new SAPlacementElement((VirtualEntityID) VEs[vm_i].getID(), 
					(PhysicalEntityID) (Object) PEs[hostId].getID(), 
					res);
				placement.addPlacementElement(true,placementElement);
					
			}
		return placement;
	}

private HashMap<VirtualEntityID, ResourceValues> buildReservationsMap(List<VirtualEntity> veList, AdviceRepository adviceRepository) {
	HashMap<VirtualEntityID,ResourceValues> resMap = new HashMap<VirtualEntityID, ResourceValues>();
	for(VirtualEntity nextVe : veList)
	{
		// Each entity's reservation comes from its minimum-demand advice.
		ResourceValues reservation = SAAdviceUtil.getResourceValues(nextVe.getID(), adviceRepository, true, AdviceElementType.MIN_DEMAND_AE);
		
		resMap.put((VirtualEntityID) nextVe.getID(), reservation);
		
	}
	return resMap;
}


<T> void printArray ( String title, String linePrint, T[] theArray)
{
}


void printDoubleArray ( String title, String linePrint, double[] theArray)
{
}



/**
 * The printed goal values use the data source weights as given, without the sign changes made in
 * createOptimization.
 */
public void retrieveGoalVariableValues() throws IloException		 { 
	Double totalRelocationCost_out = cplexSolver.getValue(totalRelocationCost);
	Double minUtility_out = cplexSolver.getValue(minUtility);
	Double emptyHosts_out = cplexSolver.getValue(emptyHosts);
	Double capacityOverFlow_out = cplexSolver.getValue(totalOverCapacityCost);
	Double allocationReward_out = cplexSolver.getValue(allocationReward);
	Double vmPlacementGlobalGoal_out = cplexSolver.getValue(vmPlacementGlobalGoal);
	System.out.println(" ### EpGap = "+ cplexSolver.getParam(IloCplex.DoubleParam.EpGap));
	System.out.println(" ### Threads = "+ cplexSolver.getParam(IloCplex.IntParam.Threads));
	
	System.out.println("\n  ### Following are the values of the various calibrated sub-goals:");
	
	System.out.println(" ### allocationReward=" + allocationReward_out);
	System.out.println(" ### vmPlacementGlobalGoal=" +vmPlacementGlobalGoal_out);
	System.out.println(" ### minUtility=" + minUtility_out);
	System.out.println(" ### totalRelocationCost=" +totalRelocationCost_out);
	System.out.println(" ### emptyHosts=" +emptyHosts_out);
	System.out.println(" ### capacityOverFlow=" +capacityOverFlow_out);
	System.out.println(" ### ");
	System.out.println("  ### ALLOC REWARD GOAL " + allocationReward_out*dataSource.REWARD_WEIGHT);
	System.out.println("  ### PLACEMENT  GOAL " + vmPlacementGlobalGoal_out*dataSource.PLACEMENT_WEIGHT);
	System.out.println("  ### RELOCATION GOAL " + totalRelocationCost_out*dataSource.RELOCATION_WEIGHT);
	System.out.println("  ### MIN UTILITY_GOAL " + minUtility_out*dataSource.MIN_UTILITY_WEIGHT);
	System.out.println("  ### ENERGY_WEIGHT " + dataSource.ENERGY_WEIGHT);
	System.out.println("  ### ENERGY_GOAL " + emptyHosts_out*dataSource.ENERGY_WEIGHT);
	System.out.println("  ### LOGICAL_HARD_CONSTRAINT_VIOLATION_WEIGHT " + capacityOverFlow_out*dataSource.CAPACITY_OVERFLOW_WEIGHT);
	System.out.println(" ### ");
	System.out.println(" =============> totalPlacementPriority = "+ sumPlacementPriority );
}

}
