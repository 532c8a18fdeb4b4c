/*
 * Builds a plain-text diagnostic dump of a CustomizationCollection by appending lines to a
 * StringBuffer that the caller supplies and reads afterwards. The one static method first writes
 * the size of the customization list and every property, then fetches a fixed series of capability
 * parameters by numeric id. Each parameter becomes one labelled line, or several for tables.
 * Missing objects at any level print as "null", sometimes with the getter that returned null in
 * parentheses. Most parameters are read inside their own try, so a failure on one records the
 * exception text and the dump carries on; a final catch ends the dump if anything escapes.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterBoolean;
import com.ibm.director.vsm.common.capabilities.ParameterConstant;
import com.ibm.director.vsm.common.capabilities.ParameterFloat;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterLong;
import com.ibm.director.vsm.common.capabilities.ParameterSelectionList;
import com.ibm.director.vsm.common.capabilities.ParameterTable;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.director.vsm.common.capabilities.Selection;
import com.ibm.director.vsm.common.capabilities.SelectionList;
import com.ibm.ensemble.local.base.common.BaseUtils;

import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Has only static members, so callers use dumpCustomization directly and never create an instance.
 */
public class DumpCustomization {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Sample Vendor Inc. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n\n";
    
    /**
     * LOGGER and CLASS are used only to log a NoClassDefFoundError at FINEST when one of the two
     * table dumps below cannot load a class it needs.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    private static final String CLASS = DumpCustomization.class.getName();
    
    
	/**
	 * Nothing is returned; all output goes into custDump, and nearly every line is built as
	 * BaseUtils.padRight(label, 50) followed by the value and a newline. custDump must not be
	 * null: the first append would throw, the outer catch's own append would throw again, and the
	 * exception would leave the method.
	 */
	public static void dumpCustomization(StringBuffer custDump, CustomizationCollection cust) {
	    try {
			// A null collection produces a single line with no trailing newline and nothing else.
			if (cust==null) {
				custDump.append("CustomizationCollection is null");
				return;
			}
			// Only the size of this list is reported; its elements are never printed.
			List<Object> cList = cust.getCustomizationList();
			if (cList != null) {
				custDump.append(BaseUtils.padRight("List<Object> size: ", 50) + cList.size()+ "\n");
			} else {
				custDump.append(BaseUtils.padRight("List<Object> size: ", 50) + "null" + "\n");
			}
			
			Properties props = cust.getPropertyList();
			if (props != null) {
				custDump.append(BaseUtils.padRight("  Properties   size: ", 50) + props.size() + "\n");
				
				// Properties is a Hashtable, so keys come back in hash order rather than insertion
				// order. Each key is cast to String, so a non-String key throws
				// ClassCastException, which ends the dump at the outer catch.
				Enumeration<Object> propNames = props.keys(); 
				String propValue = null;
				String propName = null;
				while(propNames.hasMoreElements()) {
					propName = (String)propNames.nextElement(); 
					// Properties.getProperty returns null when the stored value is not a String,
					// and the line then shows "null".
					propValue = props.getProperty(propName); 
					custDump.append(BaseUtils.padRight("        "+propName, 50) + propValue + "\n");
				}
			} else {
				custDump.append(BaseUtils.padRight("  Properties: ", 50) + "null" + "\n");
			}
			
			// Every lookup below needs the capability, so a null one ends the dump right after its
			// "null" line.
			Capability capability = cust.getCapabilities();
			if (capability == null) {
				custDump.append(BaseUtils.padRight("  Capability: ", 50) + "null" + "\n");
				return;
			} 
			// Header line with no value; the parameter lines that follow sit under it.
			custDump.append(BaseUtils.padRight("  Capability: ", 50) + "\n");
			
			// Each block fetches one known parameter by id and casts it to the type expected for
			// that id. These first three lookups are not inside their own try, so a
			// ClassCastException or other failure here skips every later parameter and lands in
			// the outer catch.
			ParameterText vsName = (ParameterText)capability.getKnownParameter(15);
			if (vsName != null) {
				custDump.append(BaseUtils.padRight("  PARAM_NAME: ", 50) + vsName.getValue() + "\n");
			} else {
				custDump.append(BaseUtils.padRight("  PARAM_NAME: ", 50) + "null" + "\n");
			}
			

			ParameterText planID = (ParameterText)capability.getKnownParameter(207);
			if (planID != null) {
				custDump.append(BaseUtils.padRight("  PARAM_DEPLOYMENT_PLANID: ", 50) + planID.getValue() + "\n");
			} else {
				custDump.append(BaseUtils.padRight("  PARAM_DEPLOYMENT_PLANID: ", 50) + "null" + "\n");
			}
			
			ParameterText instanceId = (ParameterText)capability.getKnownParameter(309);
			if (instanceId != null) {
				// For this id the check is on the property object, not on the value, before
				// getValue is called.
				if (instanceId.getProperty() != null) {
					custDump.append(BaseUtils.padRight("  PARAM_MULTI_DEPLOY_INSTANCE_ID: ", 50) + instanceId.getValue() + "\n");
				}
				else 
				{
					custDump.append(BaseUtils.padRight("  PARAM_MULTI_DEPLOY_INSTANCE_ID: ", 50) + "null" + "\n");
				}
			} else {
				custDump.append(BaseUtils.padRight("  PARAM_MULTI_DEPLOY_INSTANCE_ID: ", 50) + "null" + "\n");
			}

			// From here on, each parameter has its own try, so one failing lookup writes a "Caught
			// exception" line and the following parameters are still dumped.
			try {
			    ParameterText isDiskPage = (ParameterText)capability.getKnownParameter(286);
			    if (isDiskPage != null) {
				    custDump.append(BaseUtils.padRight("  PARAM_VALIDATION_REQUESTING_PAGE: ", 50) + isDiskPage.getValue() + "\n");
			    } else {
				    custDump.append(BaseUtils.padRight("  PARAM_VALIDATION_REQUESTING_PAGE: ", 50) + "null" + "\n");
			    }
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_VALIDATION_REQUESTING_PAGE: Caught exception: ", 50) + e + "\n");
			}
			
			try {
				ParameterBoolean rrParm = (ParameterBoolean)capability.getKnownParameter(283);
				if (rrParm != null) {
					// Boolean parameters are read only when their property holds a value object;
					// an unset value prints "null" and getValue is not called. If getProperty
					// itself returns null, the resulting NullPointerException is caught below and
					// written as a "Caught exception" line.
					if (rrParm.getProperty().getValueObject() != null) {
						custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART: ", 50) + rrParm.getValue() + "\n");
					} else {
						custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART: ", 50) + "null" + "\n");
					}
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART: ", 50) + "null" + "\n");
				}
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART: Caught exception: ", 50) + e + "\n");
			}
			
			try {
				ParameterBoolean srParm = (ParameterBoolean)capability.getKnownParameter(302);
				if (srParm != null) {
					if (srParm.getProperty().getValueObject() != null) {
						custDump.append(BaseUtils.padRight("  PARAM_SUSPEND_RESUME: ", 50) + srParm.getValue() + "\n");
					} else {
						custDump.append(BaseUtils.padRight("  PARAM_SUSPEND_RESUME: ", 50) + "null" + "\n");
					}
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_SUSPEND_RESUME: ", 50) + "null" + "\n");
				}
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_SUSPEND_RESUME: Caught exception: ", 50) + e + "\n");
			}
			
			try {
				ParameterText sizeParam = (ParameterText)capability.getKnownParameter(335);
				if (sizeParam != null) {
					String rrDeviceSize =sizeParam.getValue();
					custDump.append(BaseUtils.padRight("  PARAM_RESERVED_STORAGE_DEVICE_SIZE: ", 50) + rrDeviceSize + "\n");
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_RESERVED_STORAGE_DEVICE_SIZE: ", 50) + "null" + "\n");
				}
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_RESERVED_STORAGE_DEVICE_SIZE: Caught exception: ", 50) + e + "\n");
			}
			
			try {
			    ParameterBoolean autoSelectDevice = (ParameterBoolean)capability.getKnownParameter(338);
			    if (autoSelectDevice != null) {
				    if (autoSelectDevice.getProperty().getValueObject() != null) {
					    custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART_AUTO_SELECT_DEVICE: ", 50) + autoSelectDevice.getValue() + "\n");
				    } else {
					    custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART_AUTO_SELECT_DEVICE: ", 50) + "null" + "\n");
				    }
			    } else {
				    custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART_AUTO_SELECT_DEVICE: ", 50) + "null" + "\n");
			    }
			} catch (Exception e) {
			    custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART_AUTO_SELECT_DEVICE: Caught exception: ", 50) + e + "\n");
			}
			
			try {
				// A selection-list parameter is reported by the id of its first selection only.
				ParameterSelectionList haParm = (ParameterSelectionList)capability.getKnownParameter(205);
				Selection[] values;
				if (haParm != null) {
				    SelectionList valueList = haParm.getValues();
				    if (valueList != null) {
				    	// An empty selection array makes values[0] throw
				    	// ArrayIndexOutOfBoundsException, and a null array throws
				    	// NullPointerException. Either one is reported by the catch below rather
				    	// than as "null".
				    	values = valueList.getSelections();
				    	String ha = values[0].getId();
				    	custDump.append(BaseUtils.padRight("  PARAM_AVAILABILITY_HIGH_AVAILABILITY: ", 50) + ha + "\n");
				    } else {
				    	custDump.append(BaseUtils.padRight("  PARAM_AVAILABILITY_HIGH_AVAILABILITY: ", 50) + "null" + "\n");
				    }
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_AVAILABILITY_HIGH_AVAILABILITY: ", 50) + "null" + "\n");
				}
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_AVAILABILITY_HIGH_AVAILABILITY: Caught exception: ", 50) + e + "\n");
			}
			
			try {
			    ParameterText autoParm = (ParameterText)capability.getKnownParameter(206);
			    if (autoParm != null) {
				    custDump.append(BaseUtils.padRight("  PARAM_AVAILABILITY_PERFORM_ACTION: ", 50) + autoParm.getValue() + "\n");
			    } else {
				    custDump.append(BaseUtils.padRight("  PARAM_AVAILABILITY_PERFORM_ACTION: ", 50) + "null" + "\n");
			    }
			} catch (Exception e) {
			    custDump.append(BaseUtils.padRight("  PARAM_AVAILABILITY_PERFORM_ACTION: Caught exception: ", 50) + e + "\n");
			}
			
			try {
			    ParameterText hostID = (ParameterText)capability.getKnownParameter(1000);
			    if (hostID != null) {
				    if (hostID.getProperty() != null) {
					    custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_NETWORK_MAPPING_SYS_POOL_HOST: ", 50) + hostID.getValue() + "\n");
				    } else {
					    custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_NETWORK_MAPPING_SYS_POOL_HOST: ", 50) + "null" + "\n");
				    }
			    } else {
				    custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_NETWORK_MAPPING_SYS_POOL_HOST: ", 50) + "null" + "\n");
			    }
			} catch (Exception e) {
			    custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_NETWORK_MAPPING_SYS_POOL_HOST: Caught exception: ", 50) + e + "\n");
			}
			
			// These are declared before the try so the same variables serve both the options pass
			// and the values pass below.
			ParameterList[] sptNestedLists;
			ParameterList sptOptions;
			ParameterList sptValues;
			try {
				ParameterTable storagePoolTable = (ParameterTable)capability.getKnownParameter(135);
				Parameter[] nestedLists = null;
				sptNestedLists = null;
				// The table is walked twice, first through getOptions and then through getValues.
				// Each walk prints the resource id of every parameter in every nested list,
				// indexed [list][parameter]. Example: two nested lists holding 3 and 1 parameters
				// give the lines [0][0], [0][1], [0][2] and [1][0].
				if (storagePoolTable != null) {
					sptOptions = storagePoolTable.getOptions();
					if (sptOptions != null) {
						sptNestedLists = sptOptions.getNestedParameterLists();
						if (sptNestedLists != null) {
							// A blank line comes only before the options entries; the values
							// entries follow them directly.
							custDump.append("\n");
							for (int d = 0; d < sptNestedLists.length; d++) {
								nestedLists = sptNestedLists[d].getParameters();
								if (nestedLists != null) {
									for (int i = 0; i < nestedLists.length; i++) {
										String guid = nestedLists[i].getResourceId();
										custDump.append("    ");
										custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS Options [" + d +"]["+i+"] = ", 50) + guid + "\n");
									}
								} else {
									// A nested list with no parameters gets this line, and the
									// loop moves on to the next list instead of stopping.
									custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS Options NestedParameterLists Parameters: ", 50) + "null (getParameters)" + "\n");
								}
							}
						} else {
							custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS Options NestedParameterLists: ", 50) + "null (getNestedParameterLists)" + "\n");
				        }
					} else {
						custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS Options: ", 50) + "null (getOptions)" + "\n");
					}
					// The values pass runs even when the options pass found nothing, and it
					// overwrites sptNestedLists with the values-side lists.
					sptValues = storagePoolTable.getValues();
					if (sptValues != null) {
						sptNestedLists = sptValues.getNestedParameterLists();
						if (sptNestedLists != null) {
							for (int d = 0; d < sptNestedLists.length; d++) {
								nestedLists = sptNestedLists[d].getParameters();
								if (nestedLists != null) {
									for (int i = 0; i < nestedLists.length; i++) {
										String guid = nestedLists[i].getResourceId();
										custDump.append("    ");
										custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS Values [" + d +"]["+i+"] = ", 50) + guid + "\n");
									}
								} else {
									custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS Values NestedParameterLists Parameters: ", 50) + "null (getParameters)" + "\n");
								}
							}
						} else {
							custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS Values NestedParameterLists: ", 50) + "null (getNestedParameterLists)" + "\n");
				        }
					} else {
						custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS Values: ", 50) + "null (getValues)" + "\n");
					}
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS: ", 50) + "null (getKnownParameter)" + "\n");
				}
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_POOL_STORAGE_POOLS: Caught exception: ", 50) + e + "\n");
			}
			
			// Log the whole deploy storage mapping table
			try 
			{
				// Formatting of the whole table is delegated to DumpParameterTable. The catch
				// takes Throwable, so Errors raised inside that call are handled here as well and
				// do not escape the method.
				ParameterTable storageMappingTable = (ParameterTable)capability.getKnownParameter(250);
				if (storageMappingTable != null) {
				    // The label has no colon and is written on its own line after a blank line,
				    // with the dumped table text directly after it.
				    String value = DumpParameterTable.dumpParameterTable(storageMappingTable);
					custDump.append("\n");
					custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_STORAGE_MAPPING_TABLE", 50));
					custDump.append(value);
					custDump.append("\n");
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_STORAGE_MAPPING_TABLE: ", 50) + "null " + "\n");
				}
			} catch (Throwable t) {
			    String output = t.toString();
			    
			    // A NoClassDefFoundError is recognised from its toString text and only logged at
			    // FINEST. No line for this table is added to the dump in that case.
			    if (output.contains("NoClassDefFoundError")) {
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, CLASS + "." + "dumpCustomization()" + "\n" +
                                " Throwable:          " + t);
                    }
			    } else {
		    	    // A stack trace is attempted only for Exception instances. For other
		    	    // Throwables, or when getting the trace itself fails, stackTrace stays null
		    	    // and the shorter "Caught throwable" line is written.
		    	    String stackTrace = null;
		    	    try {
		    		    if (t instanceof Exception) {
		    			    stackTrace = BaseUtils.getStackTrace((Exception)t, 0);
		    		    }
		    	    } catch (Throwable t2) {
		    		    // Ignore
		    	    }
		    	    
		    	    if (stackTrace == null) {
			            custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_STORAGE_MAPPING_TABLE: Caught throwable: ", 50) + t + "\n");
		    	    } else {
			            // The trim leaves just "stackTrace:", so the trace text follows that word
			            // with no space.
			            custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_STORAGE_MAPPING_TABLE: Caught exception: ", 50) + t + "  " + " stackTrace:         ".trim() + stackTrace + "\n");
		    	    }
			    }
			}
			
		    try {
			    ParameterTable rsdDeviceTable = (ParameterTable)capability.getKnownParameter(336);
			    if (rsdDeviceTable != null) {
			         // The raw table is wrapped in RSDDeviceTable, and its rows are rendered by
			         // toStringTableRows. Throwables are handled as for the mapping table above,
			         // except that no stack trace is added.
			         RSDDeviceTable mappingTable = new RSDDeviceTable(rsdDeviceTable);
			         
			         custDump.append(BaseUtils.padRight("  PARAM_RESERVED_STORAGE_DEVICE_CANDIDATE_LIST", 50));
				     custDump.append(mappingTable.toStringTableRows());
				     custDump.append("\n");
			    } else {
				    custDump.append(BaseUtils.padRight("  PARAM_RESERVED_STORAGE_DEVICE_CANDIDATE_LIST: ", 50) + "null " + "\n");
			    }
		    } catch (Throwable t) {
			    String output = t.toString();
			    
			    if (output.contains("NoClassDefFoundError")) {
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, CLASS + "." + "dumpCustomization()" + "\n" +
                                " Throwable:          " + t);
                    }
			    } else {
		            custDump.append(BaseUtils.padRight("  PARAM_RESERVED_STORAGE_DEVICE_CANDIDATE_LIST: Caught throwable: ", 50) + t + "\n");
			    }
		    }

		    try {
			    ParameterSelectionList vdsc = (ParameterSelectionList)capability.getKnownParameter(
				        282);
			    if (vdsc != null) {
				    // As with the earlier selection list, only the first selection's id is
				    // printed. The "(getValues)" and "(getKnownParameter)" suffixes show which
				    // step returned null.
				    SelectionList valueList = vdsc.getValues();
				    if (valueList != null) {
					    Selection[] values = valueList.getSelections();
					    String value = values[0].getId();
					    custDump.append(BaseUtils.padRight("  PARAM_DISK_VIRTUAL_DISK_STORAGE_CONNECTION: ", 50) + value + "\n");
				    } else {
					    custDump.append(BaseUtils.padRight("  PARAM_DISK_VIRTUAL_DISK_STORAGE_CONNECTION: ", 50) + "null" + " (getValues)" + "\n");
				    }
			    } else {
			    	custDump.append(BaseUtils.padRight("  PARAM_DISK_VIRTUAL_DISK_STORAGE_CONNECTION: ", 50) + "null" + " (getKnownParameter)" + "\n");
			    }
		    } catch (Exception e) {
			    custDump.append(BaseUtils.padRight("  PARAM_DISK_VIRTUAL_DISK_STORAGE_CONNECTION: Caught exception: ", 50) + e + "\n");
		    }

			
			try {
				ParameterTable table = (ParameterTable)capability.getKnownParameter(378);
				if (table != null) {
				    // Unlike the storage mapping table, the dumped text is appended on the same
				    // line as the label, after the colon.
				    String value = DumpParameterTable.dumpParameterTable(table);
				    custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_SYSTEM_POOL_DISKS_TABLE: ", 50) + value + "\n");
			    } else {
				    custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_SYSTEM_POOL_DISKS_TABLE: ", 50) + "null" + " (getKnownParameter)" + "\n");
			    }
			} catch (Exception e) {
			    custDump.append(BaseUtils.padRight("  PARAM_DEPLOY_SYSTEM_POOL_DISKS_TABLE: Caught exception: ", 50) + e + "\n");
			}
			
			try {
				ParameterBoolean encapParm = (ParameterBoolean)capability.getKnownParameter(204);
				// When the property is present but has no value object, this line prints "null". A
				// null property throws at the getValueObject call and is reported by the catch.
				if (encapParm != null) {
					if (encapParm.getProperty().getValueObject() != null) {
						if (encapParm.getProperty() != null) {
							custDump.append(BaseUtils.padRight("  PARAM_ENCAPSULATED_WITHIN_POOL: ", 50) + encapParm.getValue() + "\n");
						} else {
							custDump.append(BaseUtils.padRight("  PARAM_ENCAPSULATED_WITHIN_POOL Property: ", 50) + "null" + "\n");
						}
					} else {
						custDump.append(BaseUtils.padRight("  PARAM_ENCAPSULATED_WITHIN_POOL: ", 50) + "null" + "\n");
					}
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_ENCAPSULATED_WITHIN_POOL: ", 50) + "null" + "\n");
				}
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_ENCAPSULATED_WITHIN_POOL: Caught exception: ", 50) + e + "\n");
			}
			
			try {
			     ParameterText storagePoolsTable = (ParameterText)capability.getKnownParameter(246);
			     if (storagePoolsTable != null) {
				     custDump.append(BaseUtils.padRight("  PARAM_DISK_PRIMARY_DISK_SELECTED_POOL: ", 50) + storagePoolsTable.getValue() + "\n");
			     } else {
				     custDump.append(BaseUtils.padRight("  PARAM_DISK_PRIMARY_DISK_SELECTED_POOL: ", 50) + "null" + "\n");
			     }
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_DISK_PRIMARY_DISK_SELECTED_POOL: Caught exception: ", 50) + e + "\n");
			}
			
			
			try {
			     // For this and the next four numeric parameters, a present parameter whose
			     // property is null writes no line at all, so the label is absent from the dump
			     // rather than shown as "null".
			     ParameterLong sharedProcMax = (ParameterLong)capability.getKnownParameter(129);
			     if (sharedProcMax != null) {
				      if (sharedProcMax.getProperty() != null) {
							custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MAX_PROCESSORS: ", 50) + sharedProcMax.getValue() + "\n");
					  }
			     } else {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MAX_PROCESSORS: ", 50) + "null" + "\n");
			     }
			} catch (Exception e) {
				// An exception whose text contains For input string: "null", the wording
				// NumberFormatException uses when the text "null" is parsed, is shown as a plain
				// "null" value instead of an exception line.
				if (e.toString().contains("For input string: \"null\"")) {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MAX_PROCESSORS: ", 50) + "null" + "\n");
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MAX_PROCESSORS: Caught exception: ", 50) + e + "\n");
				}
			}
			
			try {
			     ParameterFloat sharedProcMaxUnits = (ParameterFloat)capability.getKnownParameter(130);
			     if (sharedProcMaxUnits != null) {
				      if (sharedProcMaxUnits.getProperty() != null) {
							custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MAX_PROCESSING_UNITS: ", 50) + sharedProcMaxUnits.getValue() + "\n");
				      }
			     } else {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MAX_PROCESSING_UNITS: ", 50) + "null" + "\n");
			     }
			} catch (Exception e) {
				// Same treatment as the shared-maximum-processors block: that message text is
				// shown as "null", and any other exception is written in full.
				if (e.toString().contains("For input string: \"null\"")) {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MAX_PROCESSING_UNITS: ", 50) + "null" + "\n");
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MAX_PROCESSING_UNITS: Caught exception: ", 50) + e + "\n");
				}
			}
			
			try {
			     ParameterFloat sharedProcUnitsMin = (ParameterFloat)capability.getKnownParameter(127);
			     if (sharedProcUnitsMin != null) {
				      if (sharedProcUnitsMin.getProperty() != null) {
							custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: ", 50) + sharedProcUnitsMin.getValue() + "\n");
				      }
			     } else {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: ", 50) + "null" + "\n");
			     }
			} catch (Exception e) {
				if (e.toString().contains("For input string: \"null\"")) {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: ", 50) + "null" + "\n");
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS: Caught exception: ", 50) + e + "\n");
				}
			}
			
			try {
			    ParameterFloat sharedProcUnitsAssigned = (ParameterFloat)capability.getKnownParameter(128);
			    if (sharedProcUnitsAssigned != null) {
				    if (sharedProcUnitsAssigned.getProperty() != null) {
					    custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_PROCESSING_UNITS: ", 50) + sharedProcUnitsAssigned.getValue() + "\n");
				    }
			    } else {
				    custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_PROCESSING_UNITS: ", 50) + "null" + "\n");
			    }
			} catch (Exception e) {
				if (e.toString().contains("For input string: \"null\"")) {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_PROCESSING_UNITS: ", 50) + "null" + "\n");
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_PROCESSING_UNITS: Caught exception: ", 50) + e + "\n");
				}
			}
			
			try {
			     ParameterLong sharedProcMin = (ParameterLong)capability.getKnownParameter(126);
			     if (sharedProcMin != null) {
				    if (sharedProcMin.getProperty() != null) {
							custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MIN_PROCESSORS: ", 50) + sharedProcMin.getValue() + "\n");
				      }
			     } else {
					    custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MIN_PROCESSORS: ", 50) + "null" + "\n");
			     }
			 } catch (Exception e) {
				 if (e.toString().contains("For input string: \"null\"")) {
						custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MIN_PROCESSORS: ", 50) + "null" + "\n");
				 } else {
						custDump.append(BaseUtils.padRight("  PARAM_PROCESSOR_SHARED_MIN_PROCESSORS: Caught exception: ", 50) + e + "\n");
				 }
			 }
			
			try {
			    // Read the same way as the other boolean parameters: a missing parameter or an
			    // unset value object prints "null", and a null property is reported by the catch.
			    ParameterBoolean rrPolicy = (ParameterBoolean)capability.getKnownParameter(366);
			    if (rrPolicy != null) {
				    if (rrPolicy.getProperty().getValueObject() != null) {
					    custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART_ENABLED_WORKLOAD: ", 50) + rrPolicy.getValue() + "\n");
				    } else {
					    custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART_ENABLED_WORKLOAD: ", 50) + "null" + "\n");
				    }
			    } else {
					custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART_ENABLED_WORKLOAD: ", 50) + "null" + "\n");
			    }
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_REMOTE_RESTART_ENABLED_WORKLOAD: Caught exception: ", 50) + e + "\n");
			}
			
			try {
			    ParameterBoolean relocPolicy = (ParameterBoolean)capability.getKnownParameter(365);
			    if (relocPolicy != null) {
				    if (relocPolicy.getProperty().getValueObject() != null) {
					    custDump.append(BaseUtils.padRight("  PARAM_RELOCATION_ENABLED_WORKLOAD: ", 50) + relocPolicy.getValue() + "\n");
				    } else {
					    custDump.append(BaseUtils.padRight("  PARAM_RELOCATION_ENABLED_WORKLOAD: ", 50) + "null" + "\n");
				    }
			    } else {
					custDump.append(BaseUtils.padRight("  PARAM_RELOCATION_ENABLED_WORKLOAD: ", 50) + "null" + "\n");
			    }
			} catch (Exception e) {
				custDump.append(BaseUtils.padRight("  PARAM_RELOCATION_ENABLED_WORKLOAD: Caught exception: ", 50) + e + "\n");
			}
			
			try {
			     // Both the property and its value object must be non-null before getValue is
			     // called. If either is null, no line is written, while a missing parameter still
			     // prints "null".
			     ParameterLong ameFactor = (ParameterLong)capability.getKnownParameter(353);
			     if (ameFactor != null) {
			    	 if (ameFactor.getProperty() != null) {
			    		 if (ameFactor.getProperty().getValueObject() != null) {
			    			 custDump.append(BaseUtils.padRight("  PARAM_VS_AME_FACTOR: ", 50) + ameFactor.getValue() + "\n");  
			    		 }
			    	 }
			     } else {
			    	 custDump.append(BaseUtils.padRight("  PARAM_VS_AME_FACTOR: ", 50) + "null" + "\n");
			     }
			} catch (Exception e) {
				if (e.toString().contains("For input string: \"null\"")) {
					custDump.append(BaseUtils.padRight("  PARAM_VS_AME_FACTOR: ", 50) + "null" + "\n");
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_VS_AME_FACTOR: Caught exception: ", 50) + e + "\n");
				}
			}
			
			try {
			     ParameterConstant cliRestParm = (ParameterConstant)capability.getKnownParameter(289);
			     // A missing parameter and a parameter without a property both print "null". A
			     // present property whose value object is null writes nothing.
			     if (cliRestParm != null && cliRestParm.getProperty() != null) {
			    	 if (cliRestParm.getProperty().getValueObject() != null) {
			    		 custDump.append(BaseUtils.padRight("  PARAM_CLI_REST: ", 50) + cliRestParm.getValue() + "\n");  
			    	 }
			     } else {
			    	 custDump.append(BaseUtils.padRight("  PARAM_CLI_REST: ", 50) + "null" + "\n");
			     }
			} catch (Exception e) {
				if (e.toString().contains("For input string: \"null\"")) {
					custDump.append(BaseUtils.padRight("  PARAM_CLI_REST: ", 50) + "null" + "\n");
				} else {
					custDump.append(BaseUtils.padRight("  PARAM_CLI_REST: Caught exception: ", 50) + e + "\n");
				}
			}
        } catch (Exception e) {
        	// Reached by failures outside the per-parameter try blocks, such as the first three
        	// lookups or the property listing. The message has no trailing newline, and none of
        	// the remaining parameters are dumped.
        	custDump.append("Caught exception: " + e); 
        }
	}
}
