package com.ibm.ensemble.local.data.syncup;

import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.collector.PowerSystemInfoCollector;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Utility methods to support
 * 
 *  property processing for an individual
 *  LPAR (non-VIOS) Member.
 * 
 */
public class MemberPropertyUtils {
    
	
    /** Metrics, their extended property aliases and the LEM property they map to.
	 * 
	 */
    public enum METRIC_PROPERTIES_ENUM {
		/* Alias = category ProcLimit
		 */
    	CORE_NUMBER_METRIC( "vsm.metric.processor.allocation", 
    	    			    new String [] { "CapacityInt", "ProcLimit" }, // extended properties
    			            Long.class.getName(),
    			            "CORE_NUMBER" ), // LEM special property name
    /* Alias = category MemCapacity
     */
	TOTAL_MEMORY_SIZE_METRIC( "vsm.metric.memory.allocation", 
			                  new String [] { "Capacity", "MemCapacity" }, // extended properties
			                  Long.class.getName(),
			                  "TOTAL_MEMORY_SIZE" ), // LEM special property name
	/* Alias = category MemIncrement
	 */
	MEMORY_PAGE_SIZE_METRIC( "",
			                 new String [] { "Increment", "MemIncrement" }, // extended properties
			                 Long.class.getName(),
			                 "PAGE_SIZE" ), // LEM special property name
	;
	
	// Class fields
	private String  MetricID;
	private String[] alias;		
	private String 	dataType;
	private String  lemPropertyName;
	
	private METRIC_PROPERTIES_ENUM( String metricID,
			                    	String[] alias,
			                    	String dataType, 
			                    	String lemPropertyName) {
		MetricID = metricID;
		this.alias            = alias;
		this.dataType         = dataType;
		this.lemPropertyName  = lemPropertyName;
	}

	/**
	 * @return the MetricID
	 */
	public String getMetricID() {
		return MetricID;
	}

	/**
	 * @return the alias
	 */
	public String[] getAlias() {
		// The enum's own array is returned, so writing to it changes the aliases for every later
		// lookup.
		return alias;
	}

	/**
	 * @return the dataType
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * @return the lemPropertyName
	 */
	public String getLemPropertyName() {
		return lemPropertyName;
	}

	
	
	}
    /**
	 * LPAR special properties.
	 * 
	 */
    public enum SPECIAL_MEMBER_PROPERTY {
	/**
	 *	Some special member properties that the vsm service is 
	 *  capable of returning.
	 */
    CORE_NUMBER_PROPERTY( "CORE_NUMBER" ),
	
	TOTAL_MEMORY_SIZE_PROPERTY( "TOTAL_MEMORY_SIZE" ),	
	MEMORY_PAGE_SIZE_PROPERTY( "PAGE_SIZE" ),
	
	/**
	 * getValueFor has no branch for this property, so asking it for this name returns null.
	 */
	MAX_SUSPEND_CAPABLE_LPARS( "MAX_SUSPEND_CAPABLE_LPARS" ),
	;
	
	// Instance variables
	
	 /** The property name
	  */
	 private String name = null;
	 
	 /** Constructor with the property name.
	  * 
	  * @param name The name of the property.
	  * 
	  */
	 private SPECIAL_MEMBER_PROPERTY( String name ) {
	  this.name = name;
	 }

		/** Return the property name
		 * 
		 * @return The name of this property
		 * 
		 */
		public String getName() {
			return name;
		}
	}



    // Pertinent class info
    private static final Class<MemberPropertyUtils> CLASS       = MemberPropertyUtils.class;
    private static final String                     CLASSNAME   = CLASS.getName();
    /**
     * The logger is named after the package, so every class in the package shares its level
     * settings.
     */
    private static final Logger                     LOGGER      = Logger.getLogger( CLASS.getPackage().getName() );

    
	/** Return the value of a special member property, or null if it is not one
	 *  of the handled properties or cannot be determined.
	 * 
	 * @param sourceME the managed element
	 * @param host the member entity
	 * @param targetPropertyName the special property name
	 * @param virtProps the extended properties of the element
	 * 
	 * @return the property value or null
	 * 
	 */
    public static Object getValueFor(IManageableElement sourceME,
    								 EntityBase         host,
    								 String             targetPropertyName,
								     ParameterList      virtProps) {

        // The FINER check keeps the argument array and its string concatenations from being built
        // when tracing is off.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getValueFor()",
                            new Object[] { "\n ME:                 " + sourceME,
                                           "\n property:           " + targetPropertyName });
        }

        // Local fields
        Object value = null;

        // Any exception from the helpers is logged as a warning, and the method returns null
        // instead of throwing. This covers a NumberFormatException from a non-numeric string, a
        // ClassCastException when host is not a Member, and a NullPointerException from a null
        // targetPropertyName.
        try {
        	
        /*
         * Special property, handle accordingly
         */
            if ( targetPropertyName.equals(SPECIAL_MEMBER_PROPERTY.CORE_NUMBER_PROPERTY.getName()) ) {
            	// Matching uses the special property names, not the metric IDs.
            	// MAX_SUSPEND_CAPABLE_LPARS and any other name match no branch, so value stays
            	// null.
            	value = getValueForCoreNumber(sourceME, host, targetPropertyName, virtProps);
            	
        /*
         * Special property, handle accordingly
         */
            } else if ( targetPropertyName.equals(SPECIAL_MEMBER_PROPERTY.TOTAL_MEMORY_SIZE_PROPERTY.getName()) ) {
            	value = getValueForTotalMemorySize(sourceME, host, targetPropertyName, virtProps);
            
            	
        /*
         * Special property, handle accordingly
         */
            } else if ( targetPropertyName.equals(SPECIAL_MEMBER_PROPERTY.MEMORY_PAGE_SIZE_PROPERTY.getName()) ) {
            	value = getValueForMemoryPageSize(sourceME, host, targetPropertyName, virtProps);
            }

        } catch (Exception e) {
			ErrorLog.logWarningMessage("exception:" + e, e, LOGGER);
        }        
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getValueFor()", "\n value:              " + value );
        }

        return value;               
    }

	/** Return the numerical value for the standard property "LemManagedSystem.CORE_NUMBER",
     * taken from the "CapacityInt" or "ProcLimit" extended property.
     * 
     * @param sourceME the managed element
	 * @param host the member entity
	 * @param targetPropertyName the special property name
	 * @param virtProps the extended properties of the element
	 * 
     * @return the core number or null
     * @throws LocalEnsembleException on failure
     * 
     */    
	public static Object getValueForCoreNumber(IManageableElement  sourceME,
	    									   EntityBase          host,
	    									   String              targetPropertyName,
                                               ParameterList       virtProps) 
                                                       throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getValueForCoreNumber()", new Object[] { });
        }

        // Local fields
        Object value = null;
	    
        Object metricValue  = null;
        // Only the "PROCESSOR" category is searched, for a property named CapacityInt or
        // ProcLimit.
        metricValue =  getExtendedProperty(virtProps, 
				                    	   "PROCESSOR", // on virtProps
				                    	   METRIC_PROPERTIES_ENUM.CORE_NUMBER_METRIC.getAlias()); // check map
        
        Integer coreNumber = null;
        // intValue truncates toward zero, so 2.75 becomes 2. A Long outside int range wraps
        // instead of failing.
        if (metricValue != null && metricValue instanceof Number) {	
          coreNumber = new Integer( ((Number)metricValue).intValue());
        };
        
        /*
         * Fallback in case the value comes back as a string.
         */
        
        if (metricValue != null && metricValue instanceof String) {	
        	// A string such as "3.5" parses to 3.5 and truncates to 3. A non-numeric string throws
        	// NumberFormatException, which leaves this method and is caught in getValueFor.
        	Double doubleValue = Double.parseDouble((String)metricValue);
        	coreNumber = doubleValue.intValue();
        };
	        
        // Zero passes through as a value. Null comes back only when nothing was found or the value
        // was neither a Number nor a String.
        if (coreNumber != null) {
	      	value = coreNumber;
            LOGGER.logp(Level.INFO, CLASSNAME, "getValueForCoreNumber()", 
            		 "\n property:           CORE_NUMBER" + "\n extendedValue:      " + coreNumber);
                     
	    };
    
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getValueForCoreNumber()", "\n value:              " + value );
        }

        return value;
	}

	/** Return the numerical value for the standard property "LemManagedSystem.TOTAL_MEMORY_SIZE",
     * taken from the "Capacity" or "MemCapacity" extended property. For Power ensembles the
     * AMS memory pool size is subtracted.
     * 
	 * @param sourceME the managed element
	 * @param host the member entity
	 * @param targetPropertyName the special property name
	 * @param virtProps the extended properties of the element
	 * 
     * @return the memory size or null
     * @throws LocalEnsembleException on failure
     * 
     */
    public static Object getValueForTotalMemorySize(IManageableElement  sourceME,
							    					EntityBase          host,
							    					String              targetPropertyName,
						                            ParameterList       virtProps) 
                                                        throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getValueForTotalMemorySize()", new Object[] { });
        }

        // Local fields
        Object value = null;
	            
        // host must be a Member whose ensemble is set. Otherwise a ClassCastException or
        // NullPointerException reaches the caller.
        Member     member 	   = (Member)host;
        Ensemble   ensemble    = member.getEnsemble();
        String     type        = ensemble.getType();
    
        Object metricValue  = null; // value
	    Integer memorySize  = null;
    	
    
               
     /*
     * MemCapacity
     * The memory size is determined here and set to the "memorySize" variable.
     */	      	
		          metricValue  =  getExtendedProperty(virtProps, 
		                                              "MEMORY", // on virtProps
		                                              METRIC_PROPERTIES_ENUM.TOTAL_MEMORY_SIZE_METRIC.getAlias()); // check map
		          memorySize = null; // reset
		          if (metricValue != null && metricValue instanceof Number) {	
		        	  // Same truncation and int wrapping as for the core number. Memory sizes
		        	  // above int range wrap here.
		        	  memorySize = new Integer( ((Number)metricValue).intValue());
		          };
			    
		          /*
		           * Fallback in case the value comes back as a string.
		           */
		          if (metricValue != null && metricValue instanceof String) {	
		          	Double doubleValue = Double.parseDouble((String)metricValue);
		          	memorySize = doubleValue.intValue();
		          };
	
    		
    		    // Any ensemble type that starts with the Power enum name qualifies. Only a
    		    // non-zero size on such an ensemble has the AMS pool subtracted.
    		    if (memorySize != null && memorySize != 0 &&
    		    		type != null &&
    		    		type.startsWith(Ensemble.EnsembleType.Power.toString())) 
    		    		 {
                   
                           LOGGER.logp(Level.INFO, CLASSNAME, "getValueForTotalMemorySize()", 
                        		   "\n Prior to obtaining AMS memory. " +
                        		   "\n property:           TOTAL_MEMORY_SIZE" + "\n extendedValue:      " + memorySize);
                                 
                           /*
                            * Subtract the AMS memory pool size
                            */
                           Integer amsMemoryPoolSize = getAMSMemoryPoolSize(sourceME, host);
                           LOGGER.logp(Level.INFO, CLASSNAME, "getValueForTotalMemorySize()", 
                                 "\n property:           TOTAL_MEMORY_SIZE" + 
                                 "\n ME:                 " + sourceME + "\n" + 
                                 " AMS Memory Pool size is: " + amsMemoryPoolSize);
                       
                           // For example, a capacity of 16384 with a pool of 4096 gives 12288.
                           // getAMSMemoryPoolSize returns 0 on any failure, so then the capacity
                           // passes through unchanged.
                           memorySize = memorySize - amsMemoryPoolSize;
                           value = memorySize;
                           LOGGER.logp(Level.INFO, CLASSNAME, "getValueForTotalMemorySize()", 
                        		   "\n property:           TOTAL_MEMORY_SIZE" + "\n LRTM Prop Value is: " + memorySize); 
		    		}
		    		else
		    		{
		    			// A size of zero, or a null ensemble type, yields null rather than 0.
		    			// Callers cannot tell a zero capacity from a missing one.
		    			if (memorySize != null && memorySize != 0 &&
		    					type != null ) {
		    				value = memorySize;
				            LOGGER.logp(Level.INFO, CLASSNAME, "getValueForTotalMemorySize()", 
				            		 "\n property:           TOTAL_MEMORY_SIZE" + "\n value:              " + value, 
				            		 "\n extendedValue:      " + memorySize);			    					
		    			} else {
		    				 LOGGER.logp(Level.INFO, CLASSNAME, "getValueForTotalMemorySize()", 
				            		 "\n property:           TOTAL_MEMORY_SIZE" + "\n extendedValue:      " + memorySize);			    					
		    			}
		    		}

	        /*******************************************************          
	         *              value computed at this point
	         *******************************************************          
	         */
    	           	        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getValueForTotalMemorySize()", "\n value:              " + value );
        }

        return value;
	}

	/** Return the numerical value for the standard property "LemManagedSystem.MEMORY_PAGE_SIZE",
     * taken from the "Increment" or "MemIncrement" extended property.
     * 
	 * @param sourceME the managed element
	 * @param host the member entity
	 * @param targetPropertyName the special property name
	 * @param virtProps the extended properties of the element
	 * 
     * @return the page size or null
     * @throws LocalEnsembleException on failure
     * 
     */
    public static Object getValueForMemoryPageSize(IManageableElement  sourceME,
													EntityBase          host,
													String              targetPropertyName,
                                                    ParameterList       virtProps) 
                                                	      				throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getValueForMemoryPageSize()", new Object[] { });
        }

        // Local fields
        Object value = null;
	    
	    // Reads the same "MEMORY" category as total memory size, but under the Increment or
	    // MemIncrement names.
	    Object metricValue  =  getExtendedProperty(virtProps, 
                                				   "MEMORY", // valProps
                                				   (METRIC_PROPERTIES_ENUM.MEMORY_PAGE_SIZE_METRIC.getAlias())); 
	        	  
	    Long pageSize = null;
	    if (metricValue != null && metricValue instanceof Number) {	
	      // The page size is kept as a Long, so large numeric values are not truncated to int.
	      pageSize = new Long( ((Number)metricValue).longValue());
	    };
	        
	    /*
	     * Fallback in case the value comes back as a string.
	     */
	        
	    if (metricValue != null && metricValue instanceof String) {	
	    	Double doubleValue = Double.parseDouble((String)metricValue);
	    	// A string value still loses its fraction, so "4096.9" gives 4096.
	    	pageSize = doubleValue.longValue();
	    };
	        
	    if (pageSize != null) {
	      value = pageSize;
            LOGGER.logp(Level.INFO, CLASSNAME, "getValueForMemoryPageSize()", 
            		 "\n property:           PAGE_SIZE" + "\n extendedValue:      " + pageSize);
	    };
    
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getValueForMemoryPageSize()", "\n value:              " + value );
        }

        return value;
	}

	/** Helper method used to get the display value of the first extended property in the given
     * category whose name matches one of the aliases.
     * 
     * @param virtProps the extended properties
     * @param targetCategory the category to search
     * @param targetPropertyAliases the accepted property names
     * 
     * @return the property display value, or null if not found
     * @throws LocalEnsembleException on failure
     * 
     */
	static public Object getExtendedProperty(ParameterList virtProps, 
			                                 String targetCategory, 
			                                 String[] targetPropertyAliases) 
			                                		 throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getExtendedProperty()", 
                            new Object[] { "\n targetCategory:     " + targetCategory,
                                           "\n virtProps:          " + BaseUtils.flattenProperties(virtProps, targetCategory),
                                           "\n targetPropAliases:  " + BaseUtils.flattenString(targetPropertyAliases) } );
        }

    /*
     * Initialize return variable to null.
     */
		Object value = null;
	/*
	 * No virtual properties, nothing to do.
	 */
		if ( virtProps == null ) { 
            // A null property list returns null before any category lookup.
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASSNAME, "getExtendedProperty()" + 
                               "\n No virtual properties to check. ");                
            }            
			return value;
		}
		
		// propertySet ends the alias loop and makes the outer loop skip every remaining parameter.
		// The first matching parameter in list order therefore wins. With both CapacityInt and
		// ProcLimit present, whichever comes first in the category is returned, whatever the order
		// of the alias array.
		boolean propertySet = false;
		
		try {
			// If getParameterList, getProperty or getDisplayValue throws, the exception is logged
			// as a warning and the method returns the value found so far, usually null.
			ParameterList pl = virtProps.getParameterList(targetCategory);

			// An absent or empty category returns null, just as a null property list does.
			if (pl == null || pl.getSize() <= 0) {
				if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.logp(Level.FINEST, CLASSNAME, "getExtendedProperty()", 
                                "\n No properties found. \n" + targetPropertyAliases.toString());
				}
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.exiting(CLASSNAME, "getExtendedProperty()", "\n value:              " + value);
				}
				return null;
			}

			Parameter[] properties = pl.getParameters();
				
			for ( Parameter parm : properties ) {
			    if (parm == null || propertySet) {
			    	continue;
			    }
                // Note: getting property may raise "exception getting property labels".
				Property prop = parm.getProperty();
				        
				if (prop != null) {
				    String currentPropName = prop.getName();
				        
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.logp(Level.FINER, CLASSNAME, "getExtendedProperty()", 
                                    "\n property:           " + currentPropName +
                                    "\n value:              " + prop.getDisplayValue() +
                                    "\n lookingFor:         " + BaseUtils.flattenString(targetPropertyAliases));
                    }
				            
                /*
                 * Iterate over the list of possible aliases for the property name.
                 */
        			for ( int j = 0; !propertySet && j < targetPropertyAliases.length; j++ ) {  
    				            
                        if (targetPropertyAliases[j].equals( currentPropName )) {
	    				    // This is the display value, not the raw value object, so callers must
	    				    // accept a String as well as a Number.
	    				    value = prop.getDisplayValue();  // property value
	    				    propertySet = true;

                            if (LOGGER.isLoggable(Level.FINER)) {
                                LOGGER.logp(Level.FINER, CLASSNAME, "getExtendedProperty()", 
                                            "\n property:           " + targetPropertyAliases[j] +
                                            "\n value:              " + value);
                            }
                        }
                    } // for
				} // if prop
			} // for parm .
		} catch (Exception e) {
			ErrorLog.logWarningMessage("exception:" + e, e, LOGGER);
		}
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getExtendedProperty()",  
                           "\n targetCategory:     " + targetCategory +
                           "\n value:              " + value);
        }
		return value;
	}
    
    /*
     * Helper method. Obtains the extended properties of the given ME
     * from the virtualization service.
     */
    public static ParameterList getExtendedPropertyList(IManageableElement targetME) 
    {
        if (LOGGER.isLoggable(Level.FINER)) {
        	String callerInformation = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASSNAME, "getExtendedPropertyList()", 
                            new Object[] { "\n ME:                 " + targetME,
                                           "\n caller:             " + callerInformation});
        }

        // Void the return variable until filled in.
        ParameterList virtProps = null;
        
        // A null element returns null without calling the virtualization service.
        if (targetME == null) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASSNAME, "getExtendedPropertyList()",  
                                    "\n ME:                 " + targetME +
                                    "\n virtProps:          " + virtProps);
                }                                
            return virtProps;
        }
        
        // Get the target id
        long targetID = targetME.getObjectID();
        
        ParameterList pl = new ParameterList(new Parameter[0]);

        Locale locale = BaseConstants.BASE_LOCALE;
        // Obtain the Extended Properties of the target ME.
        try {
            IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
            // Any failure, including a missing service, leaves virtProps null. The caller gets
            // null, never an exception.
            virtProps = vsmService.getExtendedProperties(targetID, pl, locale, -1); // property group 
        } catch (Exception e) {
            String stackTrace = BaseUtils.getStackTrace(e, 0);
            String extraData = "";
            // The element dump is built only when SEVERE messages will be logged.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                extraData = "\n" + 
                            "id:"             + targetID + "\n" +
                            "parameterList:"  + pl        + "\n" +
                            "locale:"         + locale    + "\n" +
                            "ME:"             + 
                            DumpServices.processMEP(targetME, "") + "\n";
            }
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage("exception:" + e + "  " + extraData + 
                                          "stackTrace:" + stackTrace, e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getExtendedPropertyList()",  
                            "\n ME:                 " + targetME +
                            "\n virtProps:          " + virtProps);
        }                
        
        // Return the virtual properties settings        
        return virtProps;
        
    } // getExtendedPropertyList

    /*
     * Helper method.  Gets called from getValueForTotalMemorySize()
     * for Power type. Returns 0 for other types or on failure.
     */
    public static Integer getAMSMemoryPoolSize(IManageableElement targetMEP, EntityBase host)
    {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getAMSMemoryPoolSize()", 
                            new Object[] { "\n ME:                 " + targetMEP});
        }

        // Void the return variable until filled in.
        Integer amsMemoryPoolSize = 0;
        String type = null;
        
        try {
         // A null targetMEP, host not being a Member, or a null ensemble type all throw here and
         // end in the catch, which returns 0.
         Long hostId = targetMEP.getObjectID();
         Member member = (Member)host;
         Ensemble ensemble = member.getEnsemble();
         type = ensemble.getType();

         // This uses the same startsWith test as getValueForTotalMemorySize. Non-Power types, a
         // null collector result and any exception all give 0, so the caller's subtraction never
         // meets null.
         if (type.startsWith(Ensemble.EnsembleType.Power.toString())) {               
          amsMemoryPoolSize = PowerSystemInfoCollector.getAMSMemoryPoolSize(hostId);
          if ( amsMemoryPoolSize == null )
           amsMemoryPoolSize =0;
         } else
          amsMemoryPoolSize =0;
        } catch (Exception e) {
         amsMemoryPoolSize =0;
         if (LOGGER.isLoggable(Level.FINEST)){
          LOGGER.log(Level.FINEST, CLASS.getName() + "." + "getAMSMemoryPoolSize()" +
          "\n" + " exception:          " + e);
         }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.exiting(CLASSNAME, "getAMSMemoryPoolSize()",  
                         "\n amsMemoryPoolSize:  " + amsMemoryPoolSize +
          "\n" + " type:               " + type);
        }                

        // Return the pool size        
        return amsMemoryPoolSize;
        
    } // getAMSMemoryPoolSize
}
