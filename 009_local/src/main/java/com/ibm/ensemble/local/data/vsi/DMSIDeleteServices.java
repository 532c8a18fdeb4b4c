package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Deletes virtual servers and virtual system collections from the data model.
 */
public class DMSIDeleteServices
{

   /**
    * Deletes the virtual server with the given id. Failures are logged and reported through errorOccuredDataModel.
    */
   public static void deleteVS( final IJobContext jobContext,
                                final String      xEnsId, 
                                final String      xVsId ) throws DataModelException
   {
      
      // Entry is logged without a level guard, unlike the check methods.
      LOGGER.entering( CLASS.getName(), "deleteVS()", new Object[] { "\n systemPoolId:       " + xEnsId, "\n vsId:               " + xVsId });

      VirtualServer vs   = null;
      
      try
      { 
         
         // A null job context is allowed; the context is traced only when it is present and FINEST
         // is on.
         if ( ( jobContext != null ) && ( LOGGER.isLoggable( Level.FINEST ) ) )
         { 
            JobUtils.traceJobContext( jobContext, new StringBuilder().append( CLASS ).append( "." ).append( "deleteVS()" ).toString() );
         }
         
         long              idAsLong = 0;
   
         try
         {
            // A non-numeric or null id becomes an Exception carrying the id. The outer catch logs
            // and reports it.
            idAsLong = Long.valueOf( xVsId );
         }
         catch ( final NumberFormatException nfe )
         {
            throw new Exception( " Number format exception.  exception:          " + nfe + 
                                 " vsId:               " + xVsId ); 
         }
         
         vs  = VirtualServer.get( Long.valueOf( idAsLong ) );
         
         // A missing server is not treated as an error, and nothing is deleted.
         if ( vs != null )
         { 
            vs.delete();
         }
         
      } // end try
      catch ( final Exception e )
      {

         // Log and report the failure
         LOGGER.throwing( CLASS.getName(), "deleteVS()", e );
         BaseUtils.errorOccuredDataModel( LOGGER, 
                                          new StringBuilder().append( CLASS ).append( "." ).append( "deleteVS()" ).toString(), 
                                          Level.SEVERE,
                                          new DataModelException( " exception:          " + e.toString() ),
                                          jobContext );
         
      }  // end catch

      finally
      { 
         // Runs on every path, including when parsing failed or no server was found and vs is
         // still null.
         EnsembleDataLayerImpl.close( vs );        
         LOGGER.exiting( CLASS.getName(), "deleteVS()" ); 
      }
      
   } // end of deleteVS()
   

   /**
    * Deletes the virtual system collection with the given id and removes it from its ensemble.
    */
   public static void deleteVSC( final IJobContext       jobContext,
                                 final String  xSysId,
                                 final String  xVSCId ) throws DataModelException
   {
      
      LOGGER.entering( CLASS.getName(), "deleteVSC()" );

      VirtualSystemCollection vsc  = null;

      

      try
      {

         long  idAsLong = 0;

         try
         {
            idAsLong = Long.valueOf( xVSCId );
         }
         catch ( final NumberFormatException nfe )
         {
            throw new Exception( " Number format exception.  exception:          " + nfe + " vscID:              " + xVSCId );
         }
       
         // A non-numeric id is handled the same way as in deleteVS: it is wrapped and reported by
         // the catch below.
         vsc = VirtualSystemCollection.get( Long.valueOf( idAsLong ) );
         
         if ( vsc != null )
         { 
            // The collection is removed from its ensemble and the ensemble saved before the
            // delete, so the saved ensemble no longer lists it.
            Ensemble  ens = vsc.getEnsemble();

            if ( ens != null )
            {
               ens.removeVirtualSystemCollection( vsc );
               ens.save();                              
            }
            
            vsc.delete();
         }
         else
         {
            // A missing collection is only logged as a warning.
            if ( LOGGER.isLoggable( Level.WARNING ) )   
            { 
               ErrorLog.logWarningMessage( new StringBuilder( " No virtual system collection exists. " ).toString().trim(), 
                                           null /* no throwable to log */,
                                           LOGGER );
            }
         }

      } // end of try
      
      catch (final Exception e)
      {

         if ( LOGGER.isLoggable( Level.SEVERE ) )
         { 
            ErrorLog.logSevereMessage( new StringBuilder( " exception:          " ).toString().trim() + e, e, LOGGER );
         }
         
         // As in deleteVS, a failure here is reported through errorOccuredDataModel together with
         // the job context.
         BaseUtils.errorOccuredDataModel( LOGGER, 
                                          new StringBuilder().append( CLASS ).append( "." ).append( "deleteVSC()" ).toString(), 
                                          Level.SEVERE,
                                          new DataModelException( " exception:          " + e.toString() ),
                                          jobContext );
      }
      
      finally
      {
         // Runs on every path, including when vsc is still null.
         EnsembleDataLayerImpl.close( vsc ); 
         LOGGER.exiting( CLASS.getName(), "deleteVSC()" );
      }
      
      return;
      
   } // end of deleteVSC()

   
   /**
    * This method allows log manager to set logger
    * @param xLogger
    */
   public static void setLogger( final Logger xLogger )
   {
      LOGGER = xLogger;
   }
   

   // Private constants.
   private static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n" +
         "Program License Number: L-LHIH-7RRKU8\n" +
         "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or\n" +
         "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   // Pointer to the actual class - for use in logging.
   static final Class<DMSIDeleteServices> CLASS = DMSIDeleteServices.class;
   
   // The logger for this class.
   private static Logger LOGGER = Logger.getLogger( CLASS.getPackage().getName() );
 
} // end DMSIDeleteServices
