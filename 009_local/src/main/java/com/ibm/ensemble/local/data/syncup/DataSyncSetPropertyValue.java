/*
 * Copies one mapped property value from a source element onto a target entity, then may raise a
 * property-changed notification. setPropertyValue first applies Member-only rules. For Power
 * ensembles it drops CommunicationState, and for KVM ensembles it rewrites CommunicationState as
 * an OperatingState property. For a STATE target it suppresses notification when the value is
 * unchanged and stops entirely when the member's current state is 2. It then stores the value
 * directly when both mapping data types match, or through convertToTargetType when they differ,
 * and every exception inside is logged as a warning rather than thrown.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.ensemble.local.base.common.PowerStateUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.object.BaseObjectUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Map the property values using the 
 *  Property mapper model and set the values.
 */
public class DataSyncSetPropertyValue  {
  private static final String              COPYRIGHT        = "\n\nLicensed Materials - Property of IBM\n" +
    "Program License Number: L-LHIH-7RRKU8\n" +
    "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  /**
   * CLASS supplies the class name passed to each logp, entering and exiting call, while the Logger
   * itself is named after the package rather than the class.
   */
  private static final Class<DataSyncSetPropertyValue> CLASS = DataSyncSetPropertyValue.class;
  private static final String              CLASSNAME        = CLASS.getName();
  private static final Logger              LOGGER           = Logger.getLogger(CLASS.getPackage().getName());

  /**
   * Get the value of the property and set it to the target object
   * @param targetEntity        entity that receives the property value
   * @param sourceProperty      property holding the source value
   * @param source              source element
   * @param sourcePropertyMappingData mapping data of the source property
   * @param targetPropertyMappingData mapping data of the target property
   * @param notify              flag to decide whether to send notification
   * @param logEntryExit        flag to show logs
   */
  public static void setPropertyValue(EntityBase targetEntity, Property sourceProperty, IManageableElement source, PropertyObject sourcePropertyMappingData, PropertyObject targetPropertyMappingData, boolean notify,  boolean logEntryExit) {
    // Entry tracing depends on the caller's flag, not on the logger level; Member and
    // VirtualSystemCollection are printed with toString(false), other entities with plain
    // toString.
    if (logEntryExit ) {
      String outputForLog = "";
      if (targetEntity instanceof Member) {
        outputForLog = ((Member)targetEntity).toString(false);
      } else if (targetEntity instanceof VirtualSystemCollection) {
        outputForLog = ((VirtualSystemCollection)targetEntity).toString(false);
      } else {
        outputForLog = targetEntity.toString();
      }
      LOGGER.entering(CLASSNAME, "setPropertyValue()",  new Object[] {"\n targetEntity:       " + outputForLog, "\n property:           " + sourceProperty, "\n propertyObject:     " + sourcePropertyMappingData, "\n propertyObject:     " + targetPropertyMappingData});
    }

    try {

      // Starts true and is cleared only in the Member STATE branch when the incoming value equals
      // the current state; it is the third condition gating the notification at the end.
      boolean notifyIsAllowed = true;

      if (targetEntity instanceof Member) {
    	  Member targetMember = (Member) targetEntity;
    	  if (LOGGER.isLoggable(Level.INFO)) {
    		  LOGGER.logp(Level.INFO, CLASSNAME, "setPropertyValue()", "\n Checking the State property of the Member. \n memberId:           " + targetMember.getId());
    	  }

    	  // A Member with no ensemble, or a mapping with a null name, throws here; the outer catch
    	  // logs it and nothing is set. A null type just skips both ensemble checks below.
    	  Ensemble ensemble = targetMember.getEnsemble();
    	  String type = ensemble.getType();

    	  String sourcePropertyName = sourcePropertyMappingData.getName();
    	  // For ensembles whose type begins with the Power type name, CommunicationState is not
    	  // synchronized at all: the method returns before any set, save or notification, and also
    	  // without the exit trace at the end.
    	  if ((sourcePropertyName.equalsIgnoreCase("CommunicationState")) && (type != null &&  type.startsWith(Ensemble.EnsembleType.Power.toString()))) {
    		  if (LOGGER.isLoggable(Level.INFO)) {
    			  LOGGER.logp(Level.INFO, CLASSNAME, "setPropertyValue()", "\n CommunicationState property found for Power, skipping. \n memberId:           " + targetMember.getId());
    		  }
    		  return;
    	  }

    	  if (type != null &&  type.startsWith(Ensemble.EnsembleType.KVM.toString())) {
    		  if (LOGGER.isLoggable(Level.INFO)) {
    			  LOGGER.logp(Level.INFO, CLASSNAME, "setPropertyValue()", "\n Checking for CommunicationState. \n memberId:           " + targetMember.getId());
    		  }

    		  if (sourcePropertyName.equalsIgnoreCase("CommunicationState")) {
    			  if (LOGGER.isLoggable(Level.INFO)) {
    				  LOGGER.logp(Level.INFO, CLASSNAME, "setPropertyValue()", "\n CommunicationState found. \n memberId:           " + targetMember.getId());
    			  }
    			  // The raw string must parse as an integer; otherwise NumberFormatException
    			  // reaches the outer catch and nothing is set.
    			  String stringValue = sourceProperty.getValue();
    			  Integer value = Integer.valueOf(stringValue);
    			  // Holds the mapped result: a source value of 2 becomes 8, 3 and 4 both become 1,
    			  // 0 and 1 keep their values, and anything else, negatives included, falls back
    			  // to 0.
    			  Integer value2 = null;
    			  // Map the KVM communication state to an OperatingState value
    			  if (value.intValue() == 0) {
    				  value2 = 0;
    			  } else if (value.intValue() == 1) {
    				  value2 = 1;
    			  } else if (value.intValue() == 2) {
    				  value2 = 8;
    			  } else if (value.intValue() == 3) {
    				  value2 = 1;
    			  } else if (value.intValue() == 4) {
    				  value2 = 1;
    			  } else {
    				  value2 = 0;
    			  }
    			  // The source property is replaced, so everything after this point, including the
    			  // STATE check and the value copied to the target, uses the mapped OperatingState
    			  // value, built with 7 as the third argument, instead of the original
    			  // CommunicationState.
    			  sourceProperty = new Property("OperatingState", value2, 7);
    		  }
    	  }

    	  String targetPropertyName = targetPropertyMappingData.getName();

    	  // Only a target named STATE, in any case, gets the in-service and unchanged-value
    	  // checks; every other Member property goes straight to the generic copy below.
    	  if (targetPropertyName.equalsIgnoreCase("STATE")) {  // "Member State" property (STATE)
    		  boolean  isMemberInService     = false;

    		  Integer currentMemberState = targetMember.getState();
    		  // With no current state recorded, the member counts as not in service and
    		  // notification stays allowed.
    		  if (currentMemberState != null) {
    			  // A current state of exactly 2 is what this method treats as in service.
    			  isMemberInService = currentMemberState.equals(2);
    			  try {
    				  // A null value becomes the text null, which fails to parse; the inner catch
    				  // logs that failure and the update still goes ahead with notification
    				  // allowed.
    				  String sourceValue = String.valueOf(sourceProperty.getValue());
    				  Integer sourceValueInt = Integer.valueOf(sourceValue);
    				  if (LOGGER.isLoggable(Level.FINEST)) {
    					  LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("setPropertyValue()")
    							  .append("\n")
    							  .append(" currentState:       ").append(currentMemberState)
    							  .append("\n")
    							  .append(" newState:           ").append(sourceValueInt)
    							  .toString());
    				  }
    				  // Example: current state 3 and new value 3 means the value is still written
    				  // but no PROPERTY_CHANGED notification is sent; a new value of 4 keeps
    				  // notification allowed.
    				  if (currentMemberState.equals(sourceValueInt)) {
    					  notifyIsAllowed = false;
    				  }
    			  } catch (Exception e) {
    				  if ( LOGGER.isLoggable(Level.WARNING) ) {
    					  ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
    				  }
    			  }
    		  }
    		  if ( LOGGER.isLoggable(Level.INFO) ) {
    			  LOGGER.logp(Level.INFO, CLASSNAME, "setPropertyValue()", new StringBuilder()
    					  .append("\n Member State property IN_SERVICE: \n isMemberInService:  ").append(isMemberInService)
    					  .append("\n")
    					  .append(" memberId:           ").append(targetMember.getId())
    					  .append("\n")
    					  .append(" notifyIsAllowed:    ").append(notifyIsAllowed)
    					  .toString());
    		  }
    		  /*
    	     * Do not update the OperatingState property when the STATE is IN_SERVICE
    	     */
    		  if (isMemberInService) {
    			  // For an in-service member the listener is called with the member, and the
    			  // method returns without writing the new value, so the stored STATE stays 2 and
    			  // no notification is sent.
    			  RCSServerResourceListener.setDCMHostToInServiceState(targetMember);
    			  // just return, nothing to do
    			  if (LOGGER.isLoggable(Level.FINER)) {
    				  LOGGER.exiting(CLASSNAME, "setPropertyValue()", "\n Ignoring the Operating State property Change when the member is IN_SERVICE. \n memberId:           " + targetMember.getId() + " ");
    			  }
    			  return;
    		  }
    		  if ( LOGGER.isLoggable(Level.INFO) )
    			  LOGGER.logp(Level.INFO, CLASSNAME, "setPropertyValue()", "\n Property in question is the STATE property, But the Member is NOT IN_SERVICE state, resuming the normal property changes. \n memberId:           " + targetMember.getId());
    	  } else {
    		  if ( LOGGER.isLoggable(Level.INFO) )
    			  LOGGER.logp(Level.INFO, CLASSNAME, "setPropertyValue()", "\n Property in question is not the STATE property, resuming the normal property changes. \n memberId:           " + targetMember.getId());
    	  }
      }

      // Get source and target data types.
      String srcDataType = sourcePropertyMappingData.getDataType();
      // The comparison below ignores case, so names differing only in case are treated as the same
      // type; a null source type throws there and is handled by the outer catch.
      String targetDataType = targetPropertyMappingData.getDataType();

      // Get property value.
      Object sourceValue = sourceProperty.getValueObject();
      // A null source value skips the write, but the notification step below does not depend on it
      // and can still run.
      if (sourceValue != null) {
        // Get target property name to set.
        String targetPropertyName = targetPropertyMappingData.getName();

        // If the data types are same, set value to target or
        // get the data type conversion helper class,
        // if exists, and set value to target.
        if(!srcDataType.equalsIgnoreCase(targetDataType)) {
          // A null result, from an unknown target type or a failed conversion, leaves the target
          // property as it was and skips checkEncapsulate.
          Object targetValue = convertToTargetType(sourceValue, sourcePropertyMappingData, targetPropertyMappingData);
          if (targetValue != null) {
            targetEntity.setProperty(targetPropertyName, targetValue);
            // Logging after the property set
            if (logEntryExit) {
              // This trace is logged at FINER, so it appears only when the flag is set and the
              // logger also allows FINER.
              StringBuffer sb = new StringBuffer(1000);
              String output = null;
              if (targetEntity instanceof Member) {
                output = ((Member)targetEntity).toString(false);
              } else if (targetEntity instanceof VirtualSystemCollection) {
                output = ((VirtualSystemCollection)targetEntity).toString(false);
              } else {
                output = targetEntity.toString();
              }

              sb.append("\n");
              sb.append(" targetEntity:       ");sb.append(output);
              sb.append("\n");
              sb.append(" property:           ");sb.append(sourceProperty);
              sb.append("\n");
              sb.append(" name:               ");sb.append(targetPropertyName);
              sb.append("\n");
              sb.append(" value:              ");sb.append(targetValue);
              LOGGER.logp(Level.FINER, CLASSNAME, "setPropertyValue()", sb.toString());
            }
            // checkEncapsulate runs only on this converted path; a direct same-type copy does not
            // call it.
            DataSynchronizerUtils.checkEncapsulate(targetEntity, source,targetPropertyName, null, false);
          }
        } else {
          // Same data type: the source object is stored as is, with no conversion or check of its
          // Java type.
          targetEntity.setProperty(targetPropertyName,sourceValue);
          // Logging after the property set
          if (logEntryExit) {
            StringBuffer sb = new StringBuffer(1000);
            String output = "";
            if (targetEntity instanceof Member) {
              output = ((Member)targetEntity).toString(false);
            } else if (targetEntity instanceof VirtualSystemCollection) {
              output = ((VirtualSystemCollection)targetEntity).toString(false);
            } else {
              output = targetEntity.toString();
            }
            sb.append("\n");
            sb.append(" targetEntity:       ");sb.append(output);
            sb.append("\n");
            sb.append(" property:           ");sb.append(sourceProperty);
            sb.append("\n");
            sb.append(" name:               ");sb.append(targetPropertyName);
            sb.append("\n");
            sb.append(" value:              ");sb.append(sourceValue);
            LOGGER.logp(Level.FINER, CLASSNAME, "setPropertyValue()", sb.toString());
          }
        }
      }

      // Optionally send a property change notification for this update.
      boolean isNotify = targetPropertyMappingData.isNotify();
      
      // All three must hold: the target mapping asks for notification, the caller passes notify
      // true, and the STATE check did not find an unchanged value.
      if (isNotify && notify && notifyIsAllowed) {
        // limit processing to Member, VirtualServer & VirtualSystemCollection
        String affectedObject = null;
        Long id = null;
        String ensembleId = null;
        boolean processRequest = true;
        // Only these three entity types produce a notification; for any other type processRequest
        // stays false and the request is only traced at FINEST.
        if (targetEntity instanceof Member) {
          affectedObject = "MEMBER";
          id = ((Member)targetEntity).getId();
          ensembleId = ((Member)targetEntity).getEnsembleId();
        } else if (targetEntity instanceof VirtualServer) {
          affectedObject = "VS";
          id = ((VirtualServer)targetEntity).getId(); 
          ensembleId = ((VirtualServer)targetEntity).getEnsembleId();
        } else if (targetEntity instanceof VirtualSystemCollection) {
          affectedObject = "VSC";
          id = ((VirtualSystemCollection)targetEntity).getId();
          Ensemble ensemble =((VirtualSystemCollection)targetEntity).getEnsemble();
          // A collection without an ensemble throws here, and the outer catch ends the method with
          // no notification.
          ensembleId = ensemble.getId();
        } else {
          processRequest = false;
        }
        String name = targetPropertyMappingData.getName();
        if (name != null && processRequest) {
          // Transaction-controlled entities are saved before notifying; a failed save is logged
          // and the notification is still sent.
          if (targetEntity.isTransactionControlled()) {
            try {
              targetEntity.save();
            } catch (Exception e) {
              if ( LOGGER.isLoggable(Level.WARNING) ) {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
              }
            }
          }
          // The id is turned into a string here, so a null id throws and is handled by the outer
          // catch instead of notifying.
          BaseObjectUtils.objectChangeNotification("PROPERTY_CHANGED", affectedObject, id.toString(), ensembleId, name);
        } else {
          if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("setPropertyValue()")
                       .append("\n")
                       .append(" ").append("PROPERTY_CHANGED".toString())
                       .append(" ")
                       .append("\n")
                       .append(" systemPoolId:       ").append(ensembleId)
                       .append("\n")
                       .append(" OID:                ").append(id)
                       .append("\n")
                       .append(" name:               ").append(name)
                       .toString());
          }          
        }
      }
    } catch(Exception e) {
      // Every failure inside the method ends here and is only logged, never rethrown, so the
      // caller gets no signal that the update was skipped.
      if ( LOGGER.isLoggable(Level.WARNING) ) {
        ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
      }
    }

    // Reached after normal completion or a caught exception, but not after the early returns for
    // Power CommunicationState or an in-service member.
    if (logEntryExit) {
      LOGGER.exiting(CLASSNAME, "setPropertyValue()");
    }
  }

  /**
   * Convert the target property according to the data type 
   * 
   * @param sourceValue
   * @param sourcePropertyMappingData
   * @param targetPropertyMappingData
   * @return the new converted object
   */
  private static Object convertToTargetType(Object sourceValue, PropertyObject sourcePropertyMappingData,  PropertyObject targetPropertyMappingData) {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "convertToTargetType()",  new Object[] {"\n object:             " + sourceValue, "\n propertyObject:     " + sourcePropertyMappingData, "\n propertyObject:     " + targetPropertyMappingData});
    }

    // Stays null unless a branch succeeds; the caller reads null as nothing to set.
    Object targetValue = null;
    try {
      // Get source and target data types.
      String srcDataType = sourcePropertyMappingData.getDataType();
      String targetDataType = targetPropertyMappingData.getDataType();
      // The branch depends only on the target data type, compared ignoring case; the source type
      // is read just for the log message, and a null target type throws and is caught below.
      if (targetDataType.equalsIgnoreCase("PowerState")) {;
        // The cast needs an Integer; any other source type raises ClassCastException, which is
        // logged and yields null.
        targetValue = PowerStateUtils.getPowerState((Integer)sourceValue);
      } else if (targetDataType.equalsIgnoreCase("AVAILABILITY_POLICY_TO_STRING")) {;
        targetValue = DataSynchronizerUtils.getAvailabilityPolicy(sourceValue);
      } else if (targetDataType.equalsIgnoreCase("AUTOMATION_POLICY_TO_STRING")) {;
        targetValue = DataSynchronizerUtils.getAutomationPolicy(sourceValue);
      } else if (targetDataType.equalsIgnoreCase("WORKLOAD_PRIORITY_TO_STRING")) {;
        targetValue = DataSynchronizerUtils.getWorkloadPriority(sourceValue);
      }else if (targetDataType.equalsIgnoreCase("BOOLEAN_TO_01STRING")) {;
        // This type passes the source object through unchanged.
        targetValue = sourceValue;
      }else if (targetDataType.equalsIgnoreCase("UNSIGNED_SHORT_TO_STRING")) {;
        targetValue = DataSynchronizerUtils.getStringFromUInt16(sourceValue);
      }else {
        // An unrecognized target type is logged at INFO without a level check and leaves the
        // result null.
        LOGGER.logp(Level.INFO, CLASSNAME, "convertToTargetType()", new StringBuilder().append("\n No Data Type conversion is available form. \n srcDataType:        ").append(srcDataType).append("\n").append(" targetDataType:     ").append(targetDataType).append("\n").toString());      	
      }  

    } catch (Exception e ) {
        // Unlike the other warnings in this class, this one is logged without first checking the
        // WARNING level.
        ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASSNAME, "convertToTargetType()", "\n targetValue:        " + targetValue);
    }
    return targetValue;
  }
}
