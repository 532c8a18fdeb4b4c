package com.ibm.ensemble.server.core.dependency.rf;

import com.ibm.director.adt.ovf.data.OVFVirtualHWItem;
import com.ibm.director.adt.ovf.exceptions.OVFException;
import com.ibm.director.adt.ovf.utils.OVFUtils;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterFloat;
import com.ibm.director.vsm.common.capabilities.ParameterLong;
import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.sysmgmt.resource.collection.Property;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.RASDType;
import org.sellara.schemas.wscim.rasd.ResourceTypeType;

/**
 * Applies the sizing in a Capability to the virtual hardware section of an OVF envelope and writes
 * the envelope back as XML.
 */
public class OVFOverrideUtils
{
	private static final String SOURCECLASS = OVFOverrideUtils.class.getName();
	private static final Logger logger = Activator.getLogger();
	/**
	 * Creates the OVF String with overridden values set inside it.
	 * 
	 * @param ovf - original OVF XML String
	 * @param capability - capability to be used for overriding VS settings
	 * @throws OVFException
	 * @return String OVF XML with overridden values
	 */
	public static String overrideOVFSettings(String ovf, 
												Capability capability) throws OVFException{

		String retOVF = null;
		logger.entering(SOURCECLASS, "overrideOVFSettings");
		
		// The envelope is parsed once and edited in place; changes below reach the output only
		// through the save at the end.
		EnvelopeType envelope = OVFUtils.loadFromString(ovf);

		
		// get the virtual hardware section
		ArrayList<OVFVirtualHWItem> hdwItems = new ArrayList<OVFVirtualHWItem>(); 
		OVFUtils.getVirtualHardwareSectionItemsValues(envelope, hdwItems);
		
		// Get Pvm Capability parameters
		ParameterLong pCPU = (ParameterLong)capability.getKnownParameter(58);
		ParameterFloat pProcUnits = (ParameterFloat)capability.getKnownParameter(12);
		ParameterLong pMEM    = (ParameterLong)capability.getKnownParameter(3);
		
		// -1 marks "not set"; only values above zero are written into the OVF.
		long assignedCPU = -1;
		if(null != pCPU){
			try {
				Property proppCPU = pCPU.getProperty();
				// Check if the property value has been set
				if (null != proppCPU.getValue()) {
					assignedCPU = pCPU.getValue();
				} else {
					logger.log(Level.FINE, "Dedicated processor property exists " +
							"but value is null.");
				}
			}
			catch(NumberFormatException e){
				logger.log(Level.FINE, "Failed to get dedicated processor.", e);
			}
		} else {
			logger.log(Level.FINEST, " Dedicated processors is null. ");
		}
		
		logger.log(Level.FINEST, " CPU: "+assignedCPU);
		
		// Negative marker for "not set"; the processor step runs only for a value above 0.0.
		double assignedProcUnits = -0.1;
        if(null != pProcUnits){
            try {
                Property proppProcUnits = pProcUnits.getProperty();
                // Check if the property value has been set
                if (null != proppProcUnits.getValue()) {
                	assignedProcUnits = pProcUnits.getValue();
                } else {
                	logger.log(Level.FINE, "Assigned processing units property exists " +
							"but value is null.");
                }
            }
            catch(NumberFormatException e){
				logger.log(Level.FINE, "Failed to get assigned processing units.", e);
            }
        } else {
			logger.log(Level.FINEST, " Processing units assigned is null. ");
        }
        
        logger.log(Level.FINEST, " Processing units: "+assignedProcUnits);
        
        // A missing, null or unparsable value leaves -1 here, so the memory item keeps its
        // original quantity.
        long assignedMemory = -1;
        if(null != pMEM){
            try {
                Property proppMEM = pMEM.getProperty();
                // Check if the property value has been set
                if (null != proppMEM.getValue()) {
                	// Example: 2048 MB becomes 2097152 KB.
                	assignedMemory = pMEM.getValue() * 1024; // value is in MB get KB
                } else {
                	logger.log(Level.FINE, "Assigned memory property exists " +
							"but value is null.");
                }
            }
            catch(NumberFormatException e){
				logger.log(Level.FINE, "Failed to get assigned memory.", e);
            }
        } else {
			logger.log(Level.FINEST, " Memory assigned is null. ");
        }
        
        logger.log(Level.FINEST, " Memory: "+assignedMemory);               
        
		// Only the first memory item is changed; any later memory items keep their values.
		if(assignedMemory > 0){
	        // loop through the virtual hardware items and replace the assigned MEM
			for(OVFVirtualHWItem item : hdwItems){
				RASDType resource = item.getItem();
		    	// Resource type = 4 == memory
				if(4 == getResourceType(resource)){
					logger.log(Level.FINEST, " Setting virtualQuantity. Memory: "+ assignedMemory + " RASDType: "+resource);
					setVirtualQuantity(assignedMemory, resource);
					break;
				}
			}
		}
		
		// after memory is set in the RASD type, get the hdwItems and loop through them again based
		// on the new RASDType object that will have memory set
		hdwItems =  new ArrayList<OVFVirtualHWItem>(); 
		// The items are read again from the envelope after the memory change, so the processor
		// pass works on the current items.
		OVFUtils.getVirtualHardwareSectionItemsValues(envelope, hdwItems);

	   	// if either CPU or Proc Units are greater than 0, set in the TXT element to export the data
	   	
       	if(assignedCPU > 0 || assignedProcUnits > 0.0){
			// get all the available hardware items and loop through them replacing the first 
			// that is for resource type 3 (processors) with the new number of assigned		
	    	for(OVFVirtualHWItem item : hdwItems){
				RASDType resource = item.getItem();
				// As with memory, only the first processor item is handled, and the loop stops
				// there even if neither value was written.
				if(3 == getResourceType(resource)){
				    
				    if(assignedCPU > 0){
                        logger.log(Level.FINEST, " Setting virtualQuantity. CPU: "+assignedCPU + " RASDType: "+resource);
				    	setVirtualQuantity(assignedCPU, resource);
				    }
				    if(assignedProcUnits > 0.0){
                    	// display string for the UI
                        String txt = OVFUtils.getOvfMsg("OVF_ALLOCATIONVIRTPROC", Locale.ENGLISH, new String [] {Long.toString(assignedCPU), Double.toString(assignedProcUnits)});
                        logger.log(Level.FINEST, " Text: "+txt);
				    	// A failure to set the element name is rethrown as OVFException, so no OVF
				    	// is returned; a failure in setPhypRasdQuantity below is only logged.
				    	try{
					    	// set the processor units for display on the OVF
				    		Object elmName = resource.getElementName();
					    	// The element name is set through reflection, so its type must have a
					    	// public setValue(String).
					    	Method m = elmName.getClass().getMethod("setValue", new Class[] {String.class});
					   	 	logger.log(Level.FINEST, " SetValue: "+elmName+ " text: "+txt);
						    m.invoke(elmName, new Object[] {txt}); 
						    
						    // set the pvm_physical_processor_quantity based on the assigned shared proc units
						    try {
						    	// convert to percentage and ignore anything after the decimal:
						    	// just look for the "." and get the
						    	// substring before the "." as the value for the physical processor.
						    	// The units come from a Float parameter: its decimal text, not its binary value,
						    	// is multiplied, so 0.29 gives 29.0 and not 28.99...
						    	Double doubleProcUnits = new BigDecimal(Float.toString((float) assignedProcUnits)).multiply(BigDecimal.valueOf(100)).doubleValue();
						    	// Example: 1.5 processing units give 150.0, and the part before
						    	// the dot is "150".
						    	String stringProcUnits = doubleProcUnits.toString();
						    	String[] values = stringProcUnits.split("\\.");
						    	
						    	stringProcUnits = values[0];
						    			    						    	
						    	// see if we need to set the pvm_physical_processor_quantity
						    	OVFUtils.setPhypRasdQuantity(resource, envelope, stringProcUnits);
						    } catch (Exception e ){
								logger.log(Level.SEVERE, "Failed during OVFUtils.setPhypRasdQuantity processing. ", e);
							}
				    	} catch (Exception e){
							logger.log(Level.SEVERE,"Failed to set value for CPU procUnits", e);
							throw new OVFException(e);
						}
				    }	
			    	
					// for now only handle one virtual cpu node
					break;
				} // end if processor
			} // end for loop items
		} // end if(assignedProc > 0)
		
		// This runs even when nothing was overridden, so the result may be the input re-serialized
		// unchanged.
		retOVF = OVFUtils.saveToString(envelope);
		logger.exiting(SOURCECLASS, "overrideOVFSettings", retOVF);
		return retOVF;
	}
	/**
	 * Sets the virtual quantity of an object
	 * @param value
	 * @param resource
	 */
	private static void setVirtualQuantity(long value, RASDType resource){
		// Errors are logged and swallowed, so a failed update leaves the item unchanged and
		// processing continues.
		try{
	    	Object virtQuan = resource.getVirtualQuantity();
	    	// The virtual quantity must have a public setValue(BigInteger).
	    	Method m = virtQuan.getClass().getMethod("setValue", new Class[] {java.math.BigInteger.class});
		    m.invoke(virtQuan, new Object[] { new BigInteger(Long.toString(value))});	
		}catch(Exception e){
			logger.log(Level.SEVERE,"Failed to set VirtualQuantity", e);
		}		
	}
	/**
	 * 
	 * @param resource
	 * @return The resource type
	 */
	private static Integer getResourceType(RASDType resource) {
	
		ResourceTypeType rt = resource.getResourceType();
		// 0 is returned when the type cannot be read; it matches neither the processor nor the
		// memory type, so the item is skipped.
		Integer value = 0;
	
		try {
			Method m = rt.getClass().getMethod("getValue", new Class[] {});
			value = (Integer)m.invoke(rt, new Object[]{});
		} catch (Throwable e) {
			logger.log(Level.SEVERE, "Failed to determineResourceType", e);
		}
		return value;
	}
	
}
