/*
 * Times chosen methods by acting as a java.util.logging handler. The constructor registers
 * advisor, planner and placement-adapter methods in a table keyed by class and method name.
 * publish matches each ENTRY or RETURN record to an entry by the record's source class and method,
 * and turns the two timestamps into an elapsed time. getMethods and getResults render the
 * descriptions and the times as comma-separated text.
 */
package com.ibm.ensemble.test;

import com.ibm.avsm.planning.impl.seq.ParallelPlanner;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.vrps.iface.RegisteredAdvisor;

import java.util.Collection;
import java.util.Hashtable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Use a Handler to measure performance time of selected methods which make entry and return calls
 * to the Logger.
 * The primary methods are the placement and plan generation methods, plus the placement
 * adapter and its solver.
 *
 */
public class TimeMeasurer extends Handler {
	
	  public static final String COMPUTE_PLAN_METHOD = "computePlan";   
	  public static final String COMPUTE_PLAN_CLASS = ParallelPlanner.class.getName();   
	  public static final String GET_VE_ADVICE_METHOD = "getVEPlacementAdvice"; 
	  public static final String COMPUTE_PLACEMENT_METHOD = "computePlacement";
	  
	  
	  /**
	   * Keyed by className + "." + methodName, the same string publish builds from a log record,
	   * so both sides must use fully qualified class names.
	   */
	  public Hashtable<String, MeasureMethod> methods = new Hashtable<String, MeasureMethod>();
	  
	  /*
	   * Add methods which should be logged here 
	   */
	  public TimeMeasurer(){
		//add advisor placement method
		  for(RegisteredAdvisor adv : ServicesFactory.getAllRegisteredAdvisors()){
			  // The key uses the advisor's runtime class, so two advisors of the same class share
			  // one entry and the later description replaces the earlier one.
			  addMethod(adv.getClass().getName(), GET_VE_ADVICE_METHOD, adv.getAdvisorID() + "#" + GET_VE_ADVICE_METHOD);
		  }
		  //add plan method
		addMethod(COMPUTE_PLAN_CLASS, COMPUTE_PLAN_METHOD, "ComputePlan");
		
		//add placement adapter method
		String placementAdapterImpl = 
				Configuration
			       .getInstance()
	               .getServiceConfigProperties()
	               .getProperty("vsi.placementoptimizer.placementadapter");

			   // Without the vsi.placementoptimizer.placementadapter property, the default adapter
			   // class from VsiDefaults is timed instead.
			   if (placementAdapterImpl == null) {
				   placementAdapterImpl = VsiDefaults.getDefaultPlacementAdapterName();
			   }
        
        String[] placementAdapterSimpleNameArr = placementAdapterImpl.split("\\.");
        // Takes the text after the last dot, e.g. "a.b.GecPlacementAdapter" gives
        // "GecPlacementAdapter"; a name without dots is used whole.
        String placementAdapterSimpleName = placementAdapterSimpleNameArr[placementAdapterSimpleNameArr.length - 1];
        addMethod(placementAdapterImpl, COMPUTE_PLACEMENT_METHOD, placementAdapterSimpleName  + "#" + "ComputePlacement");
        
        // Exact string comparison, so a subclass or a differently named adapter gets no
        // solver-specific entry.
        if (placementAdapterImpl.equals("com.ibm.vrps.placement.adapter.impl.apc.APCPlacementAdapter")){
        	//add APC specific method
        	addMethod("com.ibm.apc.solver.APCSolvePlacementProblem", "fire", "APCSolvePlacementProblem#fire");
        } else if (placementAdapterImpl.equals("com.ibm.vrps.placement.adapter.impl.gec.GecPlacementAdapter")){
          	//add GEC specific method
        	addMethod(placementAdapterImpl, "runGec", placementAdapterSimpleName  + "#" + "runGec");
        }
        
	  }
	  
	  public void addMethod(String className, String methodName, String description){
		  MeasureMethod mm = new MeasureMethod();
		  mm.className = className;
		  mm.methodName = methodName;
		  mm.description = description;
		  methods.put(className + "." +methodName, mm);
	  }
	  
	@Override
	public void close() throws SecurityException {

	}

	@Override
	public void flush() {

	}

	@Override
	public void publish(LogRecord record) {
		String className = record.getSourceClassName();
		String methodName = record.getSourceMethodName();
		
		// Logger.entering and Logger.exiting produce messages containing ENTRY and RETURN; all
		// other records are dropped before the table lookup.
		if(! (record.getMessage().contains("ENTRY") || record.getMessage().contains("RETURN"))){
			return;
		} 
		
		//find method object
		if(! methods.containsKey(className + "." +methodName)){
			return;
		}
		
		MeasureMethod m = methods.get(className + "." +methodName);
		
		// on entry store the start time, on return replace it by the elapsed time
		if(record.getMessage().contains("ENTRY")){
			// The same field holds the start timestamp in milliseconds until a RETURN arrives;
			// e.g. ENTRY at 5000 and RETURN at 7500 leave 2500.
			m.time = record.getMillis();
		} else if (m.time != null) {
			m.time = record.getMillis() - m.time;
		}
	}

	private class MeasureMethod{
		String methodName;
		String className;
		String description;
		Long time;
		@Override
		public String toString() {
			return description;
		}
	}

	public String getMethods() {
		StringBuffer sb = new StringBuffer();
		
		Collection<MeasureMethod> coll = methods.values();
		for(MeasureMethod measureMethod : coll){
			sb.append(measureMethod.description + ",");
		}
		return sb.toString();
	}
	
	public String getResults() {
		StringBuffer sb = new StringBuffer();
		
		Collection<MeasureMethod> coll = methods.values();
		for(MeasureMethod measureMethod : coll){
			if(measureMethod.time != null){
				// Integer division turns milliseconds into whole seconds, so 2500 prints as 2;
				// methods never timed are left out.
				sb.append(measureMethod.time/1000 + ",");
			}
		}
		return sb.toString();
	}
}
