/*
 * Applies incoming host-system and virtual-system property records to stored data-model entities.
 * updateHS loads a member by its numeric host ID through the ensemble data layer service and
 * copies each non-null field onto it. updateVS loads a virtual server by its numeric ID, links it
 * to a host member, copies its non-null fields and, for a KVM-typed ensemble, recomputes a nice
 * level from the core percent. Both methods save the entity, try another save when any throwable
 * escapes, report problems through BaseUtils.errorOccuredDataModel, and close the entity in
 * finally. They share one static logger, which setLogger can replace.
 */
package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.NetworkInterface;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.MemberImpl;

import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for updating host system and virtual system
 * properties with the values passed in.
 */
public class DMSIUpdateServices 
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\nProgram License Number: L-LHIH-7RRKU8\n" +
    "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n" ;
	
	/**
	 * Used both to pick the package-level logger and to build the method names written into log
	 * and error messages.
	 */
	final static Class<DMSIUpdateServices> CLASS = DMSIUpdateServices.class;
 
	// initialize logger
	private static Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());
	
	/**
	 * All members are static, so an instance carries no state of its own.
	 */
	public DMSIUpdateServices() {
	}
	
	/**
	 * updates host system with the given properties.
	 *  
	 * @param jobContext
	 * @param hsInfo new properties of the host system
	 * @param op not used
	 * @throws DataModelException
	 */
	@SuppressWarnings("unused")
	public static void updateHS(IJobContext jobContext, HSInfo hsInfo, DMStoreOperation op) 
			throws DataModelException 
	{
		LOGGER.entering(CLASS.getName(), "updateHS()", new Object[] {"\n hsInfo:             " + hsInfo});
		// Tracing the job context is skipped when no context is passed or when FINEST logging is
		// off.
		if (jobContext != null && LOGGER.isLoggable(Level.FINEST))
			JobUtils.traceJobContext(jobContext, CLASS + "." + "updateHS()");
		// Declared outside the try so the catch and finally blocks can reach it. It stays null
		// when no member is found, and that null is still handed to close in finally.
		MemberImpl member = null;

		EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
		if(edl == null)
		{
			BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE, 
					new DataModelException(" Ensemble data layer service is unavailable. "), jobContext);
		}
		
		try 
		{
			if (hsInfo.getHsId() != null) 
			{
				// Long.parseLong throws NumberFormatException for a non-numeric ID; the catch
				// below turns that into a DataModelException report. For example, an ID of "42"
				// looks up member 42.
				member = (MemberImpl) edl.getMember(Long.parseLong(hsInfo.getHsId()));
				if (member == null) {
					BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "updateHS()", Level.SEVERE, 
							new DataModelException(" No member found.  hsID:               " +hsInfo.getHsId()), jobContext);					
				}
			}
			else // host system ID was not specified
			{
				// log a severe error.
				BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "updateHS()", Level.SEVERE, 
						new DataModelException(" No member found.  hsID:                NULL "), jobContext);
			}
			// Logs the member's state before any field is changed, so it can be compared with the
			// state after saving.
			if (LOGGER.isLoggable(Level.FINEST)) 
			{
				LOGGER.log(Level.FINEST, CLASS + "." + "updateHS()" + "\n" +
						" Before HSInfo updates are made. " + "\n" +
				" member:             " + member.toString(false));
			}
	
			if (hsInfo.getEnsembleId() != null) {
				
				// The ensemble is looked up by the given ID and attached to the member, then its
				// handle is closed once the member refers to it.
				Ensemble ensemble = Ensemble.get(hsInfo.getEnsembleId());
				member.setEnsemble(ensemble);
				EnsembleDataLayerImpl.close(ensemble);
			}
			
			if (hsInfo.getCoreNumber() != null) {
				member.setCoreNumber( hsInfo.getCoreNumber());
			}
			
			if (hsInfo.getCpuStrength() != null) {
				// CPU strength is narrowed with intValue before it is stored.
				member.setCpuStrength( hsInfo.getCpuStrength().intValue());
			}
			
			// If a non-zero positive value is returned, that's when we set total memory columns in Member table.
			// Otherwise keep the original value in Member table.
			if ((hsInfo.getTotalMemorySize() != null) && (hsInfo.getTotalMemorySize() > 0)) {
				member.setTotalMemorySize( hsInfo.getTotalMemorySize().intValue());
			}
			
			if (hsInfo.getHostName() != null) {
				member.setName(hsInfo.getHostName());
			}
			
			if (hsInfo.getOsType() != null) {
				member.setOsTypeString(hsInfo.getOsType());
			}
			
			if (hsInfo.getOsVersion() != null) {
				member.setOsVersion(hsInfo.getOsVersion());
			}
			
			if (hsInfo.getHypervisorVersion() != null) {
				member.setHypervisorVersion(hsInfo.getHypervisorVersion());
			}
			
			if (hsInfo.getCpuFamily() != null) {
				member.setCpuFamily(hsInfo.getCpuFamily());
			}
			
			if (hsInfo.getAddressWidth() != null) {
				member.setAddressWidth(hsInfo.getAddressWidth());
			}
			
			if (hsInfo.getPageSize() != null) {
				member.setPageSize(hsInfo.getPageSize());
			}
			
			if (hsInfo.getActiveMigration() != null) {
				// The active and inactive migration flags are stored on the member's LPAR mobility
				// properties.
				member.setActiveLparMobility(hsInfo.getActiveMigration());
			}
			
			if (hsInfo.getInactiveMigration() != null) {
				member.setInactiveLparMobility(hsInfo.getInactiveMigration());
			}
			
			
			if (hsInfo.getPowerControl() != null) {
				member.setPowerControl(hsInfo.getPowerControl());
			}
			
			
			List<String> ipAddresses = hsInfo.getIpAddresses();
			// A null or empty address list leaves the member's current network interfaces as they
			// are. Any other list replaces them entirely with the set built below.
			if((ipAddresses!= null) && (ipAddresses.size() != 0))
			{
				HashSet<NetworkInterface> nics = new HashSet<NetworkInterface>();
				for(String ipAddress:ipAddresses)
				{
					// Each address gets a new interface, which is saved before it is added to the
					// set given to the member.
					NetworkInterface nic = NetworkInterface.create();
					nic.setIPAddress(ipAddress);
					nic.save();
					nics.add(nic);
				}
				member.setNetworkInterfaces(nics);
			}
			
		
				
			// All field changes above are written together by this one save.
			member.save(Level.SEVERE, false);
		
		} 
		catch (Throwable e) 
		{
			try 
			{
				// Member is null when the lookup failed, and then there is no transaction to
				// finish.
				if (member != null) 
				{
					// Saves again only while the member's entity manager still has an open
					// transaction. This writes the partial changes made before the failure and
					// ends the transaction instead of leaving it open.
					if(member.getEM().getTransaction().isActive())
					{
						if(LOGGER.isLoggable(Level.WARNING))
							ErrorLog.logWarningMessage(" Partial update to member made. Transaction being closed via save. ".trim(), null, LOGGER);
						member.save(Level.SEVERE, false);
					}
				}
			} 
			catch (Exception ee) 
			{
				// A failure during this cleanup save is only logged, so the original error is
				// still reported below.
				if(LOGGER.isLoggable(Level.SEVERE))
					ErrorLog.logSevereMessage(" exception:          ".trim() + ee, ee, LOGGER);
			}
			// The original throwable is reported after the cleanup attempt, wrapped in a
			// DataModelException.
			BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "updateHS()", Level.SEVERE, 
					new DataModelException(" exception:          " +e), jobContext);
		} 
		finally 
		{
			// Runs on both success and failure, releasing the member loaded above.
			EnsembleDataLayerImpl.close(member);
			LOGGER.exiting(CLASS.getName(), "updateHS()");
		}
	}

	/**
	 * updates virtual system with the given properties.
	 * 
	 * @param jobContext
	 * @param vsInfo information about virtual system to be updated
	 * @param op not used
	 * @throws DataModelException
	 */
	@SuppressWarnings("unused")
	public static void updateVS(IJobContext jobContext, VSInfo vsInfo, DMStoreOperation op) 
			throws DataModelException 
	{
		LOGGER.entering(CLASS.getName(), "updateVS()", new Object[] {"\n vsInfo:             " + vsInfo});
		if (jobContext != null && LOGGER.isLoggable(Level.FINEST))
			JobUtils.traceJobContext(jobContext, CLASS + "." + "updateVS()");
		
		// Stays 0 when the ID text is not numeric; for example "abc" leaves 0 for the lookup
		// below.
		long idAsLong = 0;
		try {
			// Long.valueOf with a null ID also throws NumberFormatException, so a missing ID takes
			// the same report path.
			idAsLong = Long.valueOf(vsInfo.getVsId());
		}
		catch (NumberFormatException nfe) {
			BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "updateVS()", Level.SEVERE, 
					new DataModelException(" Number format exception.  exception:          " + nfe + " vsId:               " + vsInfo.getVsId()), jobContext);
		}
		// The lookup sits outside the try, so vs is already fixed when the catch block tests it
		// and saves it.
		VirtualServer vs = VirtualServer.get(Long.valueOf(idAsLong));
		if (vs == null) {
			BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "updateVS()", Level.SEVERE, 
					new DataModelException(" Virtual server not found.  vsId:               " + vsInfo.getVsId()), jobContext);
		}

		try 
		{
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASS + "." + "updateHS()" + "\n" +
						" Before VSInfo updates are made. " + "\n" +
				" virtualServer:      " + vs);
			}

			
			/************************************************
			 * Update Virtual system Table
			 * *********************************************/
			
			
			String name = vsInfo.getVsName();
			if (name != null) {
				vs.setName(name);
			}
			
			String hostId = vsInfo.getHsId();
			// A virtual-system update needs a host ID; it is either a numeric member ID or the
			// detached marker tested below.
			if (hostId == null) {
				BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "updateVS()", Level.SEVERE, 
						new DataModelException(" Host ID cannot be null for virtual system update.  vsInfo:             " + vsInfo.toString()), jobContext);
			}
			
			/* VS can be detached from Host */
			// Get a handle on the ensemble data layer
			EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
			if(edl == null)
			{
				BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "sendToDirector()", Level.SEVERE, 
						new DataModelException(" Ensemble data layer service is unavailable. "), jobContext);
			}
			// The marker text means the server is not allocated to any host, and in that case its
			// member link is left unchanged. Any other value must parse as a member ID.
			if (!hostId.equals("Not allocated to any host for now")) {
				/* It means the VS is currently attached to Host */
				try 
				{
					long hostIdLong = Long.valueOf(hostId);	
					MemberImpl member = (MemberImpl) edl.getMember(hostIdLong);
					vs.setMember(member);
					// The member handle is closed once the virtual server refers to it.
					EnsembleDataLayerImpl.close(member);
					
				}
				catch (NumberFormatException nfe) {
					BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "updateVS()", Level.SEVERE, 
							new DataModelException(" Number format exception.  exception:          " + nfe + " hsID:               " + hostId), jobContext);
				}
			}
			
			if (vsInfo.getVsOID() != null) {
				vs.setOid( vsInfo.getVsOID());
			}
			
			// Unlike the other fields, the CPU limit is always copied, so a null core percent
			// limit is passed to setCpuLimit as is.
			vs.setCpuLimit( vsInfo.getCorePercentLimit());
			if (vsInfo.getCpuReservation() != null) {
				vs.setCpuReservation( vsInfo.getCpuReservation());
			}
			
			
			if (vsInfo.getCpuShares() != null) {
				vs.setSharesCpu( vsInfo.getCpuShares());
			}
			
			if (vsInfo.getMemoryLimit() != null) {
				vs.setMemoryLimit( vsInfo.getMemoryLimit());
			}
			
			if (vsInfo.getMemoryReservation() != null) {
				vs.setMemoryReservation( vsInfo.getMemoryReservation());
			}
			
			if (vsInfo.getMemoryShares() != null) {
				vs.setSharesMem( vsInfo.getMemoryShares());
			}
			
			if (vsInfo.getOsType() != null) {
				vs.setOsType( vsInfo.getOsType());
			}
			
			if (vsInfo.getOsVersion() != null) {
				vs.setOsVersion( vsInfo.getOsVersion());
			}
			
			if (vsInfo.getAddressWidth() != null) {
				vs.setAddressWidth( vsInfo.getAddressWidth());
			}
			
			if (vsInfo.getIsolationPolicy() != null) {
				vs.setIsolationPolicy( vsInfo.getIsolationPolicy());
			}
			
			if (vsInfo.getSecurityLabel() != null) {
				vs.setSecurityLabel( vsInfo.getSecurityLabel());
			}
			
			if (vsInfo.getVCPUs() != null) {
				vs.setVCpus( vsInfo.getVCPUs());
			}
			
			if (vsInfo.getNumOfDisks() != null) {
				vs.setNumOfDisks( vsInfo.getNumOfDisks());
			}
			
			if (vsInfo.getNumOfEthernetAdapters() != null) {
				vs.setNumOfEthernetAdapters( vsInfo.getNumOfEthernetAdapters());
			}
			
			if (vsInfo.getCorePercent() != null) {
				vs.setCorePercent( vsInfo.getCorePercent());
			}
			
			/*
			 * After updating CorePercent, we need to calculate nice level accordingly for KVM domain.
			 */
			// At first, we need to check which ensemble the VS belongs to.
			Member member = vs.getMember();
			// The member is the one just assigned, or the one already stored when the host was the
			// detached marker. Without a member or an ensemble, the nice-level step is skipped.
			Ensemble ensemble = (member != null) ? member.getEnsemble() : null;
			String type = (ensemble != null) ? ensemble.getType() : null;
			// A prefix match on the KVM type name selects the KVM case, so any type string that
			// begins with that name counts.
			if ((type != null) && type.startsWith(Ensemble.EnsembleType.KVM.toString())) {
				/* It's KVM domain */
				Long longNiceLevel = 0L;
				Long longCorePercent = vs.getCorePercent();
				
				// The nice level stays 0 unless the core percent is present and positive. A core
				// percent of 0 or null therefore stores 0.
				if ((longCorePercent != null) && (longCorePercent > 0)) {
					// Converts through the decimal string, so a core percent outside int range
					// throws NumberFormatException, which the catch below reports.
					Integer iCorePercent = Integer.valueOf(longCorePercent.toString());
					// The core percent and the server are both passed in, so the calculation can
					// use other server properties as well.
					int niceLevel = VsiDataConverterUtils.calculateNiceLevel(iCorePercent, vs);
					longNiceLevel = (long)niceLevel;
				}
				
				vs.setNiceLevel(longNiceLevel);
			}
			
			if (vsInfo.getIsEncapsulated() != null) {
				vs.setIsEncapsulated( vsInfo.getIsEncapsulated());
			}
			
			// Writes every change made above, including the member link and nice level.
			vs.save();

		} 
		catch (Throwable e) 
		{
			try 
			{
				// Unlike updateHS, this saves whenever vs is non-null, without checking for an
				// open transaction.
				if (vs != null) 
				{
					if(LOGGER.isLoggable(Level.WARNING))
						ErrorLog.logWarningMessage(" Partial update to member made. Transaction being closed via save. ".trim(), null, LOGGER);
					vs.save();
				}
			} 
			catch (Exception ee) 
			{
				if(LOGGER.isLoggable(Level.SEVERE))
					ErrorLog.logSevereMessage(" exception:          ".trim() + ee, ee, LOGGER);
			}
			BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "updateVS()", Level.SEVERE, 
					new DataModelException(" exception:          " +e), jobContext);
		} 
		finally 
		{
			// Runs on both success and failure, releasing the virtual server loaded before the
			// try.
			EnsembleDataLayerImpl.close(vs);
			LOGGER.exiting(CLASS.getName(), "updateVS()");
		}
	}

	/**
	 * a method used for setting user-defined logger
	 * 
	 * @param xLogger user-defined logger
	 */
	public static void setLogger(Logger xLogger)
	{
		// The new logger is used by every later call to updateHS and updateVS, because they share
		// this static field.
		DMSIUpdateServices.LOGGER = xLogger;
	}
}
