/*
 * Builds a text block with a storage pool's capacity for a diagnostic report. It reads the pool
 * OID from the diagnostic object's ensemble and looks up that resource instance. It then asks the
 * storage virtualization service for the pool's metrics and formats four of them (largest slice,
 * total managed, remaining managed and real remaining managed space) as padded label/value rows. A
 * null OID raises a LocalEnsembleException to the caller. Any failure inside the try block is
 * logged as severe and gives an empty string, because the report text is appended only after every
 * check has passed.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.director.services.storage.virtualization.StorageVirtualizerServices;
import com.ibm.director.services.storage.virtualization.parameter.StorageResourceMetric;
import com.ibm.ensemble.local.LocalEnsembleActivator;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AvailableStorage
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	public static final Class<AvailableStorage> CLASS = AvailableStorage.class;
	private static final String	CLASS_NAME	= CLASS.getName();
	private static final Logger	logger		= Logger.getLogger( "com.ibm.ensemble.local.base" );

	public static String findAvailableStorage( DiagnosticObject diagObject ) throws Exception
	{
		// Entry tracing needs both the logger at FINER and DiagnosticManager's own switch; the
		// same pair guards every trace call in this method.
		if( logger.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() )
			logger.entering( CLASS_NAME, "findAvailableStorage()", new Object[0] );

		String storageOID = diagObject.ensemble.getStoragePoolOID();

		// Stays 0 when the metrics are null, which then fails the positive-size check and ends in
		// the catch block.
		long available_space = 0;


		long totalManagedSpace = 0;
		long remainManagedSpace = 0;
		long realRemainManagedSpace = 0;

		// Checked before the try, so this exception reaches the caller, unlike the ones thrown
		// below, which the catch block absorbs.
		if( storageOID == null )
		{
			
			ErrorLog.logSevereMessage( " Storage Oid parm is null".trim(), null, logger );
			
			throw new LocalEnsembleException( " Storage Oid parm is null" );
		}

		// Stays empty unless every step below succeeds, so an empty return means the storage data
		// could not be read.
		StringBuffer sb = new StringBuffer( 500 );
		try
		{
			// The OID is held as a string; Long.valueOf throws NumberFormatException for
			// non-numeric text, and the catch below handles that.
			ResourceInstance stgPool = DirectorUtils.getResourceInstanceByID( Long.valueOf(storageOID) );
			if( stgPool == null )
			{
				LocalEnsembleException lee = new LocalEnsembleException( " Storage instance is not found " + storageOID );
				
				ErrorLog.logSevereMessage( "OID = " + storageOID + " is not valid storage. It is not a storage pool or a storage system pool", lee, logger );
				// Caught by this method's own catch block, which logs it again and lets the method
				// return an empty report.
				throw lee;
			}

			StorageVirtualizerServices storageService = LocalEnsembleActivator.getStorageService();
			if( storageService == null )
			{
				LocalEnsembleException lee = new LocalEnsembleException( " StorageVirtualizerServices is not available. " );
				
				ErrorLog.logSevereMessage( " StorageVirtualizerServices is not available. ".trim(), lee, logger );
				throw lee;
			}

			if( logger.isLoggable( Level.FINEST ) && DiagnosticManager.isLoggable())
				logger.log( Level.FINEST, CLASS + "." + "findAvailableStorage()" + " Before call to storageService.getMetrics(stgPool)" );

			StorageResourceMetric metrics = storageService.getMetrics( stgPool );

			if( logger.isLoggable( Level.FINEST ) && DiagnosticManager.isLoggable())
				logger.log( Level.FINEST, CLASS + "." + "findAvailableStorage()" + " After call to storageService.getMetrics(stgPool)" );
			

			// A null metrics object is only logged here; the zero available_space left behind then
			// aborts the report at the size check.
			if( metrics == null )
			{
				ErrorLog.logSevereMessage( "StorageVirtualizerServices.getMetrics() returns a null StorageResourceMetric object", null, logger );
			}
			else
			{
				// The largest slice is reported as the available storage, not the remaining
				// managed space.
				available_space = metrics.getLargestSlice();
				totalManagedSpace = metrics.getTotalMngdSpace();
				remainManagedSpace = metrics.getRemainingMngdSpace();
				realRemainManagedSpace = metrics.getRealRemainingMngdSpace();

			}

			if( logger.isLoggable( Level.FINEST ) && DiagnosticManager.isLoggable())
				logger.log( Level.FINEST, "Available space = " + available_space );

			// Zero or negative space stops the report; for example, null metrics leave 0, so this
			// throws and the method returns an empty string.
			if( available_space <= 0 )
			{
				LocalEnsembleException lee = new LocalEnsembleException( " Available storage is invalid. " + available_space );
				throw lee;
			}
			// Now, generate report

			Long aSpace = Long.valueOf(available_space);

			String availableSpace = aSpace.toString();
			String totMangSpace = Long.valueOf( totalManagedSpace ).toString();
			String remMangSpace = Long.valueOf( remainManagedSpace ).toString();
			String realRemMangSpace = Long.valueOf( realRemainManagedSpace ).toString();

			sb.append( "\n" );
			sb.append( "\n" );
			sb.append( " Storage Information " );
			sb.append( "\n" );
			sb.append( " ------------------- " );
			sb.append( "\n" );
			sb.append( "   " );
			// Each label and each value goes through BaseUtils.padRight with width 30. Rows start
			// with three spaces and are separated by newlines, with no newline after the last row.
			sb.append( BaseUtils.padRight( " Available Storage:              ", 30 ) + BaseUtils.padRight( availableSpace, 30 )
					+ "\n" + "   " + BaseUtils.padRight( " Total Managed Space:            ", 30 )
					+ BaseUtils.padRight( totMangSpace, 30 ) + "\n" + "   "
					+ BaseUtils.padRight( " Remaining Managed Space:        ", 30 ) + BaseUtils.padRight( remMangSpace, 30 )
					+ "\n" + "   " + BaseUtils.padRight( " Real Remaining Managed Space:   ", 30 )
					+ BaseUtils.padRight( realRemMangSpace, 30 ) );

		}
		catch( Exception e )
		{
			// Built only to carry a stack trace into the severe log entry; it is not thrown, so
			// the method still returns normally.
			LocalEnsembleException lee = new LocalEnsembleException( " Available storage is invalid. " + available_space );
			
			ErrorLog.logSevereMessage( "Failed to get available space in storage. Exception: " + e.getMessage(), lee, logger );
			
		}
		finally
		{
			// Runs on both paths; after a failure it shows the available space reached before the
			// error, often 0.
			if( logger.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable())
				logger.exiting( CLASS_NAME, "available_storage: " + Long.valueOf(available_space) );
		}

		if( logger.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable())
			logger.exiting( CLASS_NAME, "findAvailableStorage()" + sb.toString() );

		return sb.toString();

	}

}
