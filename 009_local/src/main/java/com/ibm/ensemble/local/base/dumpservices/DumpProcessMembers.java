/*
 * Builds a plain-text diagnostic report for one ensemble member (host). It looks up the host's
 * Director managed element by OID and can dump its MEP and resource-instance data, plus the same
 * for each virtual server the member lists. Once the host element exists, it always appends the
 * host's topology children. Director lookups go through DirectorUtils, virtual servers come from
 * the supplied controller and are closed after each use, and MEP text comes from
 * DumpServices.processMEP. A non-null DiagnosticObject switches to diagnostic mode, where output
 * is indented and the detail section appears only when details is true. Failures inside the detail
 * and topology sections are logged as warnings and written into the report instead of being
 * propagated.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DumpProcessMembers {

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
  // Set the CLASS variable to the fully qualified name of this class
  private static final String CLASS = DumpProcessMembers.class.getName();


 /**
  * The member supplies the virtual-server ids, while longMemberId is the host OID used for every
  * Director lookup. With diagObject null, every section is written; with diagObject non-null and
  * details false, a found host yields only the topology section.
  */
 public static String processMember(Member member, 
                                     Long longMemberId,
                                     EnsembleVirtualSystemController evsc,
                                     DiagnosticObject diagObject,
                                     boolean details) throws LocalEnsembleException {

      String method = "processMember()"; //$NON-NLS-1$

      if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
        LOGGER.entering(CLASS, method);
      }
      
      // Initialize output buffer
      StringBuffer sb = new StringBuffer(1000);
      
      // Indent the output when writing diagnostic data
      String indent = ""; //$NON-NLS-1$
      // Diagnostic mode prefixes the method's own lines with three spaces; calls without a
      // DiagnosticObject use no indent.
      if(diagObject != null) {
        indent = "   ";  
      }
    
    
      // Nothing else can be looked up without the host managed element, so a miss ends the report
      // here with just the OID note.
      IManageableElement meHost = DirectorUtils.getME(longMemberId);
      if (meHost == null) {
          sb.append("\n");
          sb.append(indent);
          sb.append(" No managed element found. ");
          sb.append(" OID:                ");
          sb.append(longMemberId);
          
          //-----------------------
          // Object summary logging
          //-----------------------
          
          if (diagObject != null) {
             String summary = "Host: " + longMemberId + "  " + "DRVMC0005 Host representation exists in LRTM but Director does not have ME for it.  See MEP Information section. ";
             // In diagnostic mode the missing element is also recorded against diagObject as a
             // SEVERE summary entry.
             DiagnosticManagerUtils.writeSummaryInfo(diagObject,
                                                    summary,
                                                    "SEVERE",
                                                    Level.SEVERE);
           }
         
         if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
           LOGGER.exiting(CLASS, method);
         }
          
         // Early return, so the topology section below is never reached, since it needs meHost.
         return sb.toString();
      }

      // The detail section runs for every call without a DiagnosticObject, and in diagnostic mode
      // only when details is requested.
      if (diagObject == null || details){  // show extra details
        
      try {
        sb.append("\n");
        sb.append("\n"); 
        sb.append(indent);
        sb.append("Show Director objects related to Member(Host)."); //$NON-NLS-1$
        sb.append("\n");
        sb.append(indent);
        sb.append("----------------------------------------------"); //$NON-NLS-1$
        sb.append("\n");
        sb.append("\n");
        sb.append(indent);
        sb.append("memberId:            "); //$NON-NLS-1$
        sb.append(longMemberId);
        sb.append("\n");
        sb.append(indent);
        sb.append("------------------------------ "); //$NON-NLS-1$
        sb.append("\n");
        sb.append(indent);
        sb.append(meHost.toString());
      
        
        if (details){
          // Every line break in the processMEP output gets three extra spaces, so the MEP text
          // nests under the host element line.
          String outputLine = DumpServices.processMEP(meHost, indent);
          if (details){
          outputLine = outputLine.replace("\n","\n   ");  //$NON-NLS-1$  //$NON-NLS-2$
          }
          sb.append(outputLine);
        }

        // Get host ResourceInstance
        ResourceInstance riHost = DirectorUtils.getResourceInstance(meHost, false);
        // When the host resource instance is found and details is on, every line gets a five-space
        // indent and the "Property:" labels are removed; otherwise the text is appended as
        // returned.
        if (riHost != null) {
          String outputLine = riHost.toString();
          if (details){
            outputLine = "     " + outputLine;  //$NON-NLS-1$
            outputLine = outputLine.replace("\n","\n     "); //$NON-NLS-1$ //$NON-NLS-2$
            outputLine = outputLine.replace("Property:",""); //$NON-NLS-1$ //$NON-NLS-2$ 
          }
          sb.append(indent);
          sb.append("\n");   //$NON-NLS-1$
          sb.append("\n"); 
          sb.append(outputLine);
        } else {
          sb.append(indent);
          sb.append("\n");   //$NON-NLS-1$
          sb.append(" No resource instance. ");  //$NON-NLS-1$
        }
      
      
     
        // Get VS(s) from member
        List<String> vsIds = member.getVirtualServerIds();

       // Loop through VS ids
        if (vsIds != null) {            
          // Each id must be a decimal string. Long.valueOf and the controller lookup sit outside
          // the per-server try, so a non-numeric id, or an exception from getVirtualServer, goes
          // to the outer catch. That ends the loop and skips the remaining ids.
          for (String vsId : vsIds) {
            IManageableElement meVS = null;
            String vsString = vsId;
            Long longVSId = Long.valueOf(vsString);

            // Get virtual server
            VirtualServer virtualServer = evsc.getVirtualServer(longVSId);
           
            // Did we get a virtual server object?
            if (virtualServer != null) {              
              // Any Throwable for one virtual server is logged and noted so the loop goes on. The finally
              // block always closes the server that evsc returned.
              try {
                // Get virtual server OID
                Long vsOID = virtualServer.getOid();

				  // Using OID get ME
				  if (vsOID != null && vsOID > 0) {
					  // Get virtual server ME
					  meVS = DirectorUtils.getME(vsOID);

					  // Did we get managed Element?
					  if (meVS != null) {

                        // Each virtual server that has a Director element gets its element line,
                        // preceded by a blank line.
                        sb.append("\n");   //$NON-NLS-1$
                        sb.append("\n");   //$NON-NLS-1$
                        sb.append(indent);
                        sb.append(meVS.toString());
                        
                        if (details){
                          String outputLine = DumpServices.processMEP(meVS, indent);
                          if (details){
                          outputLine = outputLine.replace("\n","\n   "); //$NON-NLS-1$ //$NON-NLS-2$
                          }
                          sb.append(outputLine);
                        }
                        // The virtual server's resource instance is dumped only when there is no
                        // DiagnosticObject; in diagnostic mode it is left out even when details is
                        // true.
                        if (diagObject == null){
                        // Get virtual server ResourceInstance
					    ResourceInstance riVS = DirectorUtils.getResourceInstance(meVS, false);
					    if (riVS != null) {
                            String outputLine = riVS.toString();
                            if (details){
                            outputLine = "     " + outputLine; //$NON-NLS-1$
                            outputLine = outputLine.replace("\n","\n     ");
                            }
                            sb.append("\n");   //$NON-NLS-1$
                            sb.append("\n");   //$NON-NLS-1$
                            sb.append(indent);
		                    sb.append(outputLine);
					    } else {
                            sb.append("\n");   //$NON-NLS-1$
                            sb.append("\n");   //$NON-NLS-1$
                            sb.append(indent);
                            sb.append(" No resource instance. ");  //$NON-NLS-1$
					    }
                        } // not in diag mode
				     // - Otherwise the OID has no managed element in Director.
					  } else {
						  // An OID with no managed element is both logged as a warning and noted
						  // in the report, with the OID on its own line.
						  if (LOGGER.isLoggable(Level.WARNING)) {   
							  ErrorLog.logWarningMessage(
									  " OID:                ".trim() + vsOID + "  " + //$NON-NLS-1$ //$NON-NLS-2$
									  " No virtual server found associated to OID. ".trim(), //$NON-NLS-1$
									  null, LOGGER);
					       }
						  
						   sb.append("\n");   //$NON-NLS-1$
                           sb.append(indent);
                           sb.append(" No virtual server found associated to OID. ");     //$NON-NLS-1$
                           sb.append("\n");   //$NON-NLS-1$
                           sb.append(" OID:                ");  //$NON-NLS-1$
                           sb.append(vsOID); 
                           
					   }

                } else {
                  // This branch is reached when the server's OID is null, zero or negative; the
                  // report then names the server by its own id, since the OID can't be used.
                  if (LOGGER.isLoggable(Level.WARNING)) {   
                    ErrorLog.logWarningMessage(
                     " OID:                ".trim() + vsOID + "  " +  //$NON-NLS-1$ //$NON-NLS-2$
                     " No virtual server OID found. ".trim(),           //$NON-NLS-1$
                         null, LOGGER);
                  }

                  sb.append("\n");   //$NON-NLS-1$
                  sb.append(indent);
                  sb.append(" No virtual server OID found. ");  //$NON-NLS-1$
                  sb.append("\n");   //$NON-NLS-1$
                  sb.append(indent);
                  sb.append(" virtualServerID:    "); //$NON-NLS-1$
                  sb.append(virtualServer.getId());


                }            
                
               } catch (Throwable t) {
                  // Errors for a single virtual server are logged and noted, and the loop goes on
                  if (LOGGER.isLoggable(Level.WARNING)) {   
                    ErrorLog.logWarningMessage(
                     " virtualServerID:    ".trim() + longVSId + "  " + t, t,  //$NON-NLS-1$ //$NON-NLS-2$
                         LOGGER);
                  }

                  sb.append("\n");   //$NON-NLS-1$
                  sb.append(indent);
                  sb.append(" exception:          "); //$NON-NLS-1$
                  sb.append(t);
               } finally {
                  // Close VS
                  EnsembleDataLayerImpl.close(virtualServer);               
              } 
            } else {
              // A null server from the controller is only logged. The report gets no line for that
              // id, so it can list fewer servers than the member holds.
              if (LOGGER.isLoggable(Level.WARNING)) {   
                ErrorLog.logWarningMessage(
                   " memberId:           ".trim() + longMemberId + "  " + //$NON-NLS-1$ //$NON-NLS-2$
                   " virtualServerID:    ".trim() + longVSId + "  " +     //$NON-NLS-1$ //$NON-NLS-2$
                   " No virtual server found. ".trim(),                   //$NON-NLS-1$
                      null, LOGGER);
              }

            }
          } // for

        } else {
          // A null id list is reported explicitly, while an empty list writes nothing at all.
          sb.append("\n");   //$NON-NLS-1$
          sb.append(indent);
          sb.append(" No virtual servers found. ");  //$NON-NLS-1$
        }

      } catch (Exception e) {
			  // This catch covers failures anywhere in the detail section, including the id parse
			  // above; text written before the failure stays in the report.
			  if (LOGGER.isLoggable(Level.WARNING)) {   
				  ErrorLog.logWarningMessage(
				  " exception:          ".trim() + e, e,          //$NON-NLS-1$
				  LOGGER);
			  }

			  sb.append("\n");   //$NON-NLS-1$
			  sb.append(indent);
			  sb.append(" exception:          "); //$NON-NLS-1$
			  sb.append(e);
			  sb.append("\n");   //$NON-NLS-1$
			}

      }

			// - Get MEs for Children of specified Parent Host ME
			try {   
				// The topology section runs in every mode once the host element exists, whether or
				// not details was requested.
				IManageableElement[] meChildrenList = DirectorUtils.getHostChildren(meHost);   
				if(meChildrenList != null ) {
				  int numberOfChildren = meChildrenList.length;		
				  sb.append("\n");   //$NON-NLS-1$
                  sb.append("\n");   //$NON-NLS-1$
                  sb.append(indent);
				  sb.append("Show Director Topology view of Host Managed Element "); //$NON-NLS-1$
				  sb.append("\n");   //$NON-NLS-1$
                  sb.append(indent);
				  sb.append("--------------------------------------------------- "); //$NON-NLS-1$
				  sb.append("\n");   //$NON-NLS-1$
				  // Each label, with the indent in front, is passed through BaseUtils.padRight
				  // with a width of 15 before the element text is added.
				  sb.append(BaseUtils.padRight(indent + " Parent: ", 15) + meHost.toString());				
				  sb.append("\n");   //$NON-NLS-1$
				  sb.append(BaseUtils.padRight(indent + " numberOfChildren:   ", 15) + numberOfChildren); //$NON-NLS-1$
				  
				  for( IManageableElement meVS : meChildrenList ) {
					  // Null entries in the children array are skipped, so fewer Child rows than
					  // numberOfChildren can appear.
					  if (meVS != null) {                                      
	                     sb.append(indent);
						 sb.append("\n");  //$NON-NLS-1$
	                     sb.append(BaseUtils.padRight(indent + "   " + " Child: ", 15) + meVS.toString());				  
					  }
				  }
				 }  else {
				  // A null children array gets the same heading, the host and a no-servers note.
				  // An empty array takes the branch above instead and prints a count of zero.
				  sb.append("\n");   //$NON-NLS-1$
                  sb.append("\n");   //$NON-NLS-1$
                  sb.append(indent);
				  sb.append("Show Director Topology view of Host Managed Element "); //$NON-NLS-1$
				  sb.append("\n"); //$NON-NLS-1$
                  sb.append(indent);
				  sb.append("--------------------------------------------------- "); //$NON-NLS-1$
				  sb.append("\n");   //$NON-NLS-1$
                  sb.append(meHost.toString());
                  sb.append("\n");   //$NON-NLS-1$
                  sb.append(indent);
					  sb.append(" No virtual servers associated to this host. "); //$NON-NLS-1$
                      
				 }
				
				  
				} catch (Exception e){
				 // A failure while reading the children is logged and appended; the report built
				 // so far is still returned.
				 if (LOGGER.isLoggable(Level.WARNING)) {
						ErrorLog.logWarningMessage(
						  " exception:          ".trim() + e, e,          //$NON-NLS-1$
						  LOGGER);
					}
					
					sb.append("\n");   //$NON-NLS-1$
					sb.append(" exception:          "); //$NON-NLS-1$
                    sb.append(indent);
					sb.append(e);
					sb.append("\n");   //$NON-NLS-1$
			} 
  
    if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
      LOGGER.exiting(CLASS, method);
    }
    
    // Every normal path returns the text, even when parts of it hold exception notes from the
    // caught failures above.
    return sb.toString();
  }
}
