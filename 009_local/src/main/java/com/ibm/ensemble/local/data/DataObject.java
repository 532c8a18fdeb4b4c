package com.ibm.ensemble.local.data;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DataObject
 *    
 * This class defines the data objects generics.
 */
public class DataObject  {
	
	protected final String COPYRIGHT =
		"\n\n"
			+ "Licensed Materials - Property of Example Corp" + "\n"
			+ "Program License Number: L-LHIH-7RRKU8" + "\n"
			+ "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or" + "\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n\n";
	
	//-------------------------------------
	// LOGGING
	//-------------------------------------
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
	
	private static final String CLASS = DataObject.class.getName();
    
    
	//-------------------------------------
	// FormatControls
	//-------------------------------------
    public enum FFDCControls {
		/**
		 * In this class these values are only stored, removed and printed by name.
		 */
		NoFormatCompatibility,                    // if present, do not use basic format
		NoFormatCompliance,                       // if present, do not use basic format
		NoFormatHostActInact,                     // if present, do not use basic format
		NoFormatJobInfo,                          // if present, do not use basic format
		NoFormatDispatchInfo,                     // if present, do not use basic format
      NoFormatDataSyncInfo,                     // if present, do not use basic format
		NoFormatDataSyncComm,                     // if present, do not use basic format
		NoFormatHostVSViews,                      // if present, do not use basic format
		NoFormatTimers,                           // if present, do not use basic format
		NoFormatFailureManager,                   // if present, do not use basic format
		NoFormatMetrics,                          // if present, do not use basic format
		NoFormatAMRecovery,                       // if present, do not use basic format
		NoFormatPlanResult,                       //   if present, do not use basic format
		NoFormatSPE,                              //   if present, do not use basic format
		NoFormatCustomization,                    //   if present, do not use basic format
		NoFormatOVF,                              //   if present, do not use basic format
		NoFormatPIVOTFFDC,                        //   if present, do not use basic FFDC format
		NoFormatAdvice,
		NoFormatStorage,                          //   if present, do not use basic format
		NoFormatMEPSummary,                       // if present, do not use basic format
		NoFormatRecommendation,                   //   if present, do not use basic format
		NoFormatConfiguration,
		NoFormatCancelReserve,
		NoFormatErrorLog,
		NoFormatPerformanceTrace,
		NoFormatDataBaseTrace,
		NoFormatIntegratedTV,
		NoFormatDetailsJobQ,
		NoFormatDetailsLSSP,
		NoFormatDetailsPIVOT,
		NoFormatDetailsMEPS,
		NoFormatDetailsNPIV,
		NoFormatDetailsRemoteRestart,
		NoFormatDetailsResPools,
		NoFormatDetailsVProps,
		NoFormatDetailsWLoad,
		NoFormatTimedHashTable,    // if present, we don't want TimedHashTable output in the FFDC
		NoFormatPowerFR,                 // if present, we don't want to format Power
		NoFormatKVMFR,                   // if present, we don't want to format KVM
		NoFormatMetricsFR,    
		NoFormatIMErrorLog,    
		NoFormatGRTMErrorLog,    
		NoFormatTaskLog,    
    }
    
	//-------------------------------------
	// data members
	//-------------------------------------
	private transient ArrayList< FFDCControls > formatControls = new ArrayList< FFDCControls >() ;
	/**
	 * Hashtable rejects null keys and values, so a null name or value throws NullPointerException
	 * in put.
	 */
	private transient Hashtable< String, Object > propertyHashtable  = new Hashtable< String, Object >(3);
	private transient IActivationContext activationContext = null;
    	
	/**
	 * DataObject
	 */
	public DataObject( DataProperty ... properties ) {
		// A later property with the same name replaces an earlier one. For example,
		// ("a",1),("a",2) leaves a=2.
		for( DataProperty jobProperty : properties ) {
			propertyHashtable.put( jobProperty.name, jobProperty.value);
		}
	}

	/**
	 * property methods
	 */
	public Object getProperty( String key )  {
		return propertyHashtable.get( key );
	}
	public Set< String > getProperties() {
		// This is the live key set, so removing keys through it changes this object.
		return propertyHashtable.keySet();
	}
	public void setProperty( String key, Object value ) {
		// Logs only when both the FINEST level and the diagnostic switch are on.
		if( LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
			LOGGER.log(Level.FINEST,   CLASS + "setProperty()" + "\n" +
				" property:           " + key + "\n" +
				" value:              " + value ) ;
		}
		propertyHashtable.put(key, value);
	}

	/**
	 * FormatControls
	 */
	public void setFormatControls( ArrayList< FFDCControls > iFormatControls ) {
		// Stores the caller's list itself, so later changes to that list show here. With null,
		// toString() skips the section and removeFormatControl throws.
		formatControls = iFormatControls ;
	}
	public void removeFormatControl( FFDCControls iFormatControl ) {
		// Removes only the first occurrence. An absent control is a no-op.
		formatControls.remove(iFormatControl) ;
	}
	
	
	/**
	 * Logger
	 */
	private transient Logger logger = null;
	public void setLogger( Logger loggerToUse ) {
		logger = loggerToUse ;
	}
	public Logger getLogger( ) {
		return logger ;
	}	

	/**
	 * Console Accessor methods
	 */
	public List< FFDCControls > getFormatControls(  ) { return formatControls ; }
	
	public void setActivationContext( IActivationContext context) {
		activationContext = context;
	}

	public IActivationContext getActivationContext() {
		return activationContext;
	}
	
	/*
	 * toString
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer(2000);
				
		buff.append("\n" + BaseUtils.padRight("DataObject: ", 30));
		
		//-------------------------------
		// properties
		//-------------------------------
		try {
			// Hashtable enumeration order is unspecified, so property order can vary between
			// calls.
			Enumeration<?> keys = propertyHashtable.keys();
            while( keys.hasMoreElements() ) {
            	String key = (String)keys.nextElement();
     		    Object value = propertyHashtable.get( key );
     		   // value is never null because the Hashtable cannot hold nulls.
     		   String outputValue = value.toString() ;
     		   
			    buff.append("\n");
			    buff.append("\n");
			    buff.append(" property:           ".trim());
			    buff.append(
			    		BaseUtils.padRight(
			    			" " + key,
			    		30) );
			    buff.append("\n");
			    buff.append("------------------------------ ");
			    buff.append("\n");
			    buff.append(outputValue);
            }
		} catch (Exception e) {
			// Output built so far is kept, and the exception text is appended.
			buff.append("\n Exception encountered getting properties.  exception:          " + e);
		}
		
		//-------------------------------
		// format controls
		//-------------------------------
		if ( formatControls != null && !formatControls.isEmpty()) {
			try {
				// The header is written once, just before the first control.
				boolean writeHeader = true;
                for( FFDCControls control : formatControls ) {
          	       if( writeHeader ) {
                	   writeHeader = false;
   					   buff.append("\n");
   				       buff.append("\n");	
   				       buff.append("Format Controls");
   				       buff.append("\n");
   				       buff.append("---------------");
                   }
                   String outputValue = control.toString() ;

   				   buff.append("\n");
                 	buff.append(outputValue);
                }
			} catch (Exception e) {
				buff.append("\n Exception encountered getting properties.  exception:          " + e);
			}
	   }
		buff.append("\n");
		
		return buff.toString();
	}
}
