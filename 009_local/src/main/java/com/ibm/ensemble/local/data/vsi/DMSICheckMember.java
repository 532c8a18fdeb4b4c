/*
 * Checks that a member of an ensemble carries the data a system pool needs. checkMember picks a
 * branch from the ensemble's type string and runs the member through
 * VsiDataConverterMember.convertMember with validation on. It then hands off to checkMemberPower,
 * which converts each virtual server and rejects a zero CPU limit or reservation, or to
 * checkMemberKVM, which rejects a zero total memory size. Any failure surfaces as a
 * DataModelException. All methods log through one static logger that setLogger can swap.
 */
package com.ibm.ensemble.local.data.vsi;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DMSICheckMember
{

   /** Method to decide and perform need-dependent checkMember(). Issue format valid check and all constraint checks for VS data. */
   public static void checkMember( Member member ) throws DataModelException        
   {
      // The member's toString(false) is built only when FINER is enabled, so the trace costs
      // nothing otherwise.
      if ( LOGGER.isLoggable( Level.FINER ) ) { LOGGER.entering( CLASS_NAME, "checkMember()", new Object[] { "\n member:             " + member.toString(false), }); }

      Ensemble        ensemble        = member.getEnsemble();
      
      // A null type sets neither flag, so such a member gets only the validating conversion below.
      String          type            = ensemble.getType();
      boolean         isKVM           = false; 
      boolean         isPower         = false; 
      
      
      if ( ( type != null ) && ( type.startsWith( Ensemble.EnsembleType.KVM.toString() ) ) )
      {
         isKVM = true;
      }
      else if ( ( type != null ) && ( type.startsWith( "P" ) ) )
      {
         isPower = true;
      }
      
      //
      // Parameter Validation and Checking - set to check for validation
      //
      VsiDataConverterMember.convertMember(               member,
                                                          ensemble,
                                                          null,                // Node
                                                          isKVM,
                                                          isPower,
                                                          true );              // validate flag   
      
      // The flags come from an if/else above, so at most one is set and exactly one of these three
      // branches runs.
      if ( isPower )
      { 
         checkMemberPower(          ensemble, 
                                    member );
         
      } // if ( isPower ) 
      else if ( isKVM )
      {
         checkMemberKVM(            ensemble,
                                    member );
         
      } // if ( isKVM )
      else
      { 
         // For types that are neither, no further check applies beyond the conversion above.
         if ( LOGGER.isLoggable( Level.FINER ) ) { LOGGER.exiting( CLASS_NAME, "checkMember() No check member performed, system pool is not type to check. " );  }
      }
      
      if ( LOGGER.isLoggable( Level.FINER ) ) { LOGGER.exiting( CLASS_NAME, "checkMember()" );  }
      return;
      
   } // End of checkMember()
   

   /** Method to do checkMember() specific to Power system pools. */
   public static void checkMemberPower(       Ensemble                ensemble,
                                              Member                  member      ) throws DataModelException
   {
      
      // The level test is done once and passed into convertVS, so each per-server conversion skips
      // its own logger query.
      final boolean logEntryExit = LOGGER.isLoggable( Level.FINER );
      
      if ( logEntryExit ) { LOGGER.entering( CLASS_NAME, "checkMemberPower()", new Object[] { "\n member:             " + member.toString(false), }); }
      
      StringBuffer problem; 
      
      Collection<VirtualServer>               vsCollection  = member.getVirtualServers();

      // A null or empty server collection skips every check, and the method returns normally.
      if ( ( vsCollection != null ) && ( ! vsCollection.isEmpty() ) )
      {  
         
         Iterator<VirtualServer>                    vsIter         = vsCollection.iterator();
         // The platform type depends only on the ensemble, so it is computed once and reused for
         // every server.
         HSInfo.ManagementPlatformType              manPlatType    = VsiDataConverterUtils.convertEnsembleType( ensemble );
         EnsembleInfo.EnsembleType                  ensembleType   = EnsembleInfo.EnsembleType.P;
         VSInfo                                     vsInfo;

         VirtualServer                              vs;
   
         String                                     type           = ensemble.getType();
         boolean                                    isKVM          = false; 
         boolean                                    isPower        = false; 

         
         // Both prefix tests run independently, and the else below belongs only to the Power test.
         // A type that starts with the KVM string but not the Power string therefore ends with
         // ensembleType TEST, while isKVM stays true.
         if ( ( type != null ) && ( type.startsWith( Ensemble.EnsembleType.KVM.toString() ) ) )
         {
            ensembleType = EnsembleInfo.EnsembleType.KVM;
            isKVM = true;
         }
         
         if ( ( type != null ) && ( type.startsWith( Ensemble.EnsembleType.Power.toString() ) ) )
         {
            ensembleType = EnsembleInfo.EnsembleType.P;
            isPower = true;
         }
         else
         { 
            //
            // Any other type is treated as a test pool of unknown type.
            ensembleType   = EnsembleInfo.EnsembleType.TEST;
            type           = EnsembleInfo.EnsembleType.Unknown.toString();
         }
         
         //
         // Determine the max possible priority by first getting config. If config fails for some reason, use default.
         //
         Integer maxPossiblePriority = 1000;      // Default maximum priority
         
         // Any failure here keeps 1000, whether it comes from getting the configuration or from
         // parsing the value. For example, a value of "abc" raises NumberFormatException and is
         // caught.
         try
         { 
            String value = Configuration.getInstance().getServiceConfigProperties().getProperty( "vsi.config.priority.max" );
            
            if ( value != null )
            { 
               final Integer  configuredMax = Integer.valueOf( value );
               
               // Only values above 100 replace the default. A setting of "500" gives 500, while
               // "50" or "100" leaves 1000.
               if ( configuredMax.intValue() > 100 )
               {
                  maxPossiblePriority = configuredMax;
               }
            }
            
         }  // try
         catch ( Exception e )
         { 
            // Keep the default maximum priority.
         }
         
        
         // The loop ends at the first server with a problem, so servers after it are never
         // examined.
         while ( vsIter.hasNext() )
         {
            vs             = vsIter.next(); 
      
            // The servers are converted without validation, using a fixed generic job name and the
            // priority ceiling found above.
            vsInfo = VsiDataConverterVirtualServer.convertVS(  vs, 
                                                               member, 
                                                               ensemble,
                                                               "InternalGenericJob",        // Used for generalized work (not serving a specific work item type)
                                                               logEntryExit,
                                                               manPlatType,
                                                               ensembleType,
                                                               isKVM, 
                                                               isPower, 
                                                               false,               // Do not validate
                                                               maxPossiblePriority  );
   
            // A fresh buffer for each server keeps one server's messages out of the next server's
            // exception.
            problem = new StringBuffer( 1000 );

            // Both values are tested before throwing. A server with a zero limit and a zero
            // reservation gets both sentences in a single message.
            if ( vsInfo.getCorePercentLimit().equals( 0L ) )
            { 
               problem.append( " No CPU limit defined. " );
            }
            
            if ( vsInfo.getCpuReservation().equals( 0L ) )
            { 
               problem.append( " No CPU reservation defined. " );
            }
            
            // The explanatory text is added only when at least one value was zero.
            if ( problem.length() > 0 )
            {
               problem.append( " Previously specified metric information does not exist. " );
               problem.append( " This usually occurs because the virtualization properties have not been discovered. " );
               throw new DataModelException( problem.toString() );
            }
   
         } // while
         
      } // if
      else
      {
         if ( logEntryExit ) { LOGGER.log( Level.FINER, new StringBuilder( CLASS_NAME ).append( "." ).append( "checkMemberPower()" ).append( "\n" ).append( " No virtual system collections exist. " ).append( "\n" ).append( " Virtual System Collection empty. " ).toString()); }         
      }
      
      if ( logEntryExit ) { LOGGER.exiting( CLASS_NAME, "checkMemberPower()" );  }
      return;
      
   } // End of checkMemberPower()
   

   /** Method to do checkMember() specific to KVM system pools. */
   public static void checkMemberKVM(         Ensemble                ensemble,
                                              Member                  member      ) throws DataModelException
   {

      if ( LOGGER.isLoggable( Level.FINER ) ) { LOGGER.entering( CLASS_NAME, "checkMemberKVM()", new Object[] { "\n member:             " + member.toString(false), }); }
      
      StringBuffer problem; 
      
      // This is the member's node memory size, the only value the KVM check looks at.
      Integer        totalMemorySize = member.getTotalMemorySize();          // size of node memory
      
      if ( LOGGER.isLoggable( Level.FINEST ) )   
      {  
         LOGGER.log( Level.FINEST, new StringBuilder( CLASS_NAME ).append( "." ).append( "checkMemberKVM()" ).append( "\n" )
                              .append( " totalMemory:        " ).append( totalMemorySize ).toString()            
                              );
      }           
      
      // Only an exact zero is rejected, since the Integer is unboxed for this comparison. Any
      // other value passes.
      if ( totalMemorySize == 0 )
      {
         problem = new StringBuffer( 200 );
         problem.append( " Total memory size is 0. " );
         problem.append( " The virtualization property for total memory size has not been discovered properly. " );
         throw new DataModelException( problem.toString() );
      }
      
      if ( LOGGER.isLoggable( Level.FINER ) ) { LOGGER.exiting( CLASS_NAME, "checkMemberKVM()" );  }
      return;
      
   } // End of checkMemberKVM() 


   /**
    * This method allows log manager to set logger
    * @param xLogger
    */
   public static void setLogger( final Logger xLogger )
   {
      // Replaces the logger shared by every static method of this class, so the change takes
      // effect on their next call.
      LOGGER = xLogger;
   }
   

   // Private constants.
   private static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n" +
   "Program License Number: L-LHIH-7RRKU8\n" +
   "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
   "US Government Users Restricted Rights - Use, duplication or\n" +
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   /**
    * Used as the source class name in every entering, exiting and log record of this class.
    */
   private static final String CLASS_NAME = DMSICheckMember.class.getName();

   // Pointer to the actual class - for use in logging.
   static final Class<DMSICheckMember> CLASS = DMSICheckMember.class;
   
   // The logger for this class.
   private static Logger LOGGER = Logger.getLogger( CLASS.getPackage().getName() );
   
   /* Access to the ensemble data layer. */
   protected transient EnsembleDataLayer edl;   
  
} // End of class DMSICheckMember
