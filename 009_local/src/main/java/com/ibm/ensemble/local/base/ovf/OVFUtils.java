package com.ibm.ensemble.local.base.ovf;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.platform.CommonPlatformResourcesModelConverter;
import com.ibm.ensemble.common.platform.KVMResourcesModelConverter;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * Utility functions to help with OVF documents parsing. 
 */
public class OVFUtils {	
	
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All Rights Reserved.\n\n";

	
	/**
	 * Parse a serialized OVF document represented by a serialized {@link String}.
	 * 
	 * @param ovf String-based serialized form of the OVF document.
	 * @return {@link OVFBean} representing the parsed OVF document.
	 * @throws UnsupportedEncodingException if UTF-8 encoding is not supported
	 */
	public static OVFBean parseOVF(String ovf, IJobContext jobContext) throws UnsupportedEncodingException {
		byte[] ovfBytes;
		// Encoding to UTF-8 gives the byte parser one fixed encoding. Java platforms are required
		// to support UTF-8, so the declared exception is not expected in practice.
		ovfBytes = ovf.getBytes("UTF-8");
		return parseOVF(ovfBytes, jobContext);
	}

	/**
	 * Parse a serialized OVF document represented by a byte-array.
	 * 
	 * @param ovf Byte-based serialized form of the OVF document.
	 * @return {@link OVFBean} representing the parsed OVF document.
	 */
	private static OVFBean parseOVF(byte[] ovf, IJobContext jobContext) {
		return new OVFBean(ovf, jobContext);
	}

	/**
	 * Turns a string-serialized OVF doc into a VSCInfo object with a single instance of each VS.
	 * 
	 * @param iJobCtx
	 * @param ensembleId
	 * @param ovfString
	 * @return VSCInfo - vsc object created
	 * @throws DataModelException
	 * @throws UnsupportedEncodingException 
	 */
	public static VSCInfo createVSCInfo(final IJobContext iJobCtx, final String ensembleId, final String ovfString) throws DataModelException, UnsupportedEncodingException
	{
		// An instanceNumber of 1 means one copy of each VS, with no numeric suffix on its name.
		return createVSCInfo(iJobCtx, ensembleId, ovfString, 1);
	}
	
	public static VSCInfo createVSCInfo(final IJobContext iJobCtx, final String ensembleId, final byte[] ovfBytes) throws DataModelException, UnsupportedEncodingException
	{
		return createVSCInfo(iJobCtx, ensembleId, ovfBytes, 1);
	}
	
	/**
	 * 
	 * Turns a pre-parsed OVF doc into a VSCInfo object
	 * 
	 * @param iJobCtx       - ctx
	 * @param ensembleId    - ensemble 
	 * @param oOVFBean      - pre-parsed OVF doc bean
	 * @return VSCInfo - vsc object created
	 * @throws DataModelException
	 */
	public static VSCInfo createVSCInfo(final IJobContext iJobCtx, final String ensembleId, final OVFBean oOVFBean) throws DataModelException
	{
		return createVSCInfo(iJobCtx, ensembleId, oOVFBean, 1);
	}
	
	
	/**
	 * Turns a parsed OVF doc into a VSCInfo object.
	 * 
	 * @param iJobCtx - IJobContext object providing information on the job (originating request)
	 * @param ensembleId - Ensemble id
	 * @param ovf - OVF representation as a byte-array
	 * @param instanceNumber - how many instances of the given OVF document/content to create within a group? If more than one,
	 *                         each VS instance within the group gets a unique numeric suffix, e.g., "0", "1", "2", etc.  
	 * @return VSCInfo - vsc object created
	 * @throws DataModelException
	 * @throws UnsupportedEncodingException 
	 */
	public static VSCInfo createVSCInfo(final IJobContext iJobCtx, final String ensembleId, final byte[] ovf, final int instanceNumber) throws DataModelException, UnsupportedEncodingException
	{
		return createVSCInfo(iJobCtx, ensembleId, parseOVF(ovf,iJobCtx), instanceNumber);
	}
	
	/**
	 * 
	 * @param iJobCtx
	 * @param ensembleId
	 * @param ovfString
	 * @param instanceNumber
	 * @return VSCInfo - vsc object created
	 * @throws DataModelException
	 * @throws UnsupportedEncodingException
	 */
	public static VSCInfo createVSCInfo(final IJobContext iJobCtx, final String ensembleId, final String ovfString, final int instanceNumber) throws DataModelException, UnsupportedEncodingException
	{
		return createVSCInfo(iJobCtx, ensembleId, parseOVF(ovfString,iJobCtx), instanceNumber);
	}
	
	
	/**
	 * 
	 * @param iJobCtx
	 * @param ensembleId
	 * @param ovf
	 * @param instanceNumber
	 * @return VSCInfo - vsc object created
	 * @throws DataModelException
	 */
	public static VSCInfo createVSCInfo(final IJobContext iJobCtx, final String ensembleId, final OVFBean ovf, final int instanceNumber) throws DataModelException
	{
		IDataModelService dataModelProvider = ServicesFactory.getDataModelService();
		VSCInfo vscInfo = new VSCInfo();
		
		// One VSC id is taken here and shared by every VS created below, so all copies belong to
		// the same group.
		String vscId = dataModelProvider.getNextVSCId(iJobCtx, ensembleId);
		vscInfo.setId(vscId);
		
		// add availability policy.
		String availabilityPolicy = (String) iJobCtx.getJob().getProperty(IJob.Property.AVAILABILITY_POLICY);
		// The same policy string is passed to each createVSInfo call, where the text "false"
		// affects OS/400 relocatability.
		vscInfo.setAvailabilityPolicy(availabilityPolicy);
		
		/*
		 * For each VS in the OVF document add VS to VSC. If {@code instanceNumber}
		 * is greater than one create duplicate copies. These duplicate VSs will have 
		 * unique numeric suffixes, e.g., 0, 1, 2, etc. appended to their names. 
		 */
		for(VSBean oOvfVS : ovf.getVSs()) {
			
			// The outer loop is over OVF VSs and the inner loop is over copies, so all copies of
			// one VS come before the next. Two VSs "a" and "b" with instanceNumber 3 give a0, a1,
			// a2, b0, b1, b2. An instanceNumber of 0 or less adds no VS and returns a VSC holding
			// only its id and policy.
			for(int x=0; x<instanceNumber; x++) {

				// A single instance gets an empty suffix, so its name is exactly the hostname.
				// Suffixes start at 0, not 1.
				String multiDifferentiatorAddString = instanceNumber>1 ? Integer.toString(x) : "";

				// create new VSInfo and add to VSCInfo.
				VSInfo vsInfo = createVSInfo(iJobCtx, ensembleId, vscId, oOvfVS, dataModelProvider, multiDifferentiatorAddString, availabilityPolicy);
				vscInfo.addVS(vsInfo);
			}
		}
		return vscInfo;
	}
	
	/**
	 * 
	 * @param jobCtx
	 * @param ensembleId
	 * @param vscId
	 * @param vsBean
	 * @param dataModelProvider
	 * @param multiDifferentiatorAddString - the differentiator (e.g., 0, 1, etc.).  Added to the name of the VS.
	 * @param highlyAvailable - availability policy of the job
	 * @return VSInfo - vs object created
	 * @throws DataModelException
	 */
	public static VSInfo createVSInfo(final IJobContext jobCtx, final String ensembleId, final String vscId, final VSBean vsBean, final IDataModelService dataModelProvider, final String multiDifferentiatorAddString, final String highlyAvailable) throws DataModelException {
		
		// Builds one VS from the OVF bean, using the ensemble's type, policy and VIOS NG count. It
		// also writes job properties (OS400_VALUE, OS400_HA_VALUE, OVF_DESC) as side effects.
		EnsembleDataLayer edl = null;
		Ensemble ensemble = null;
		
		String type = null;
		String policy = null;
		int viosngcnt = 0;
		// A DataModelException is rethrown unchanged. Any other failure, including an unknown
		// ensemble id, is wrapped as a DataModelException.
		try {
			
			edl = BaseOSGiServices.getEnsembleDataLayer();
			if(edl == null) {
				throw new DataModelException(" Ensemble data layer service is unavailable. ");
			}
			ensemble = edl.getEnsemble(ensembleId);
			type = ensemble.getType();
			policy = ensemble.getPolicy();
			viosngcnt = ensemble.getVIOSNgCNT();
			
		} catch (DataModelException dme) {
			throw dme;
		} catch(Exception e) {
			throw new DataModelException( " exception:          " + e );
		} finally {
			// This runs on every path, so the ensemble is released before any of its data is used.
			// Only the copied type, policy and count are kept.
			EnsembleDataLayerImpl.close(ensemble);	
		}
		
		// TEST platform, TEST ensemble type and null storage remain when type is null or matches
		// no branch below.
		HSInfo.ManagementPlatformType plType  = HSInfo.ManagementPlatformType.TEST;
		EnsembleInfo.EnsembleType ensembleType  = EnsembleInfo.EnsembleType.TEST;
		EnsembleInfo.StorageType storageType = null;
		if( type!=null ) {
			// KVM needs an exact match, while the Power variants are matched by prefix. Storage
			// type stays null for KVM.
			if( type.equals( Ensemble.EnsembleType.KVM.toString() )) {
				plType = HSInfo.ManagementPlatformType.KVM;
				ensembleType  = EnsembleInfo.EnsembleType.KVM;
				
			} else if(( type.startsWith( Ensemble.EnsembleType.PowerHMC.toString())) || ( type.startsWith( Ensemble.EnsembleType.PowerDPSM.toString()))) {
				// The PowerDPSM prefix maps to the PowerHMC platform type as well.
				plType = HSInfo.ManagementPlatformType.PowerHMC;
				ensembleType  = EnsembleInfo.EnsembleType.P;
				
				// Storage is CLASSIC unless the ensemble reports a VIOS NG count above 0, in which
				// case it is SSP.
				storageType = EnsembleInfo.StorageType.CLASSIC;
				if(viosngcnt > 0) {
					storageType = EnsembleInfo.StorageType.SSP;
				}			
				
			} else if( type.startsWith( Ensemble.EnsembleType.PowerIVM.toString() )) {
				plType = HSInfo.ManagementPlatformType.PowerIVM;
				ensembleType  = EnsembleInfo.EnsembleType.P;
				
				storageType = EnsembleInfo.StorageType.CLASSIC;
				if(viosngcnt > 0) {
					storageType = EnsembleInfo.StorageType.SSP;
				}
				
			} else if( type.startsWith( "P" )) {
				// Any other type starting with "P" gets ensemble type P but keeps the TEST
				// platform type and null storage.
				ensembleType  = EnsembleInfo.EnsembleType.P;
			}
		}
		
		// define a VS based on class object.
		VSInfo vsInfo = new VSInfo(ensembleId, ensembleType, vsBean.getHostname(), vscId);
		
		/*******************************
		 * 
		 * Set ID 
		 * 
		 *******************************/
		final String vsId = dataModelProvider.getNextVSId(jobCtx, ensembleId);
		vsInfo.setVsId(vsId);
		// The originating id equals the new id because this VS is created fresh from the OVF, not
		// copied from another VS.
		vsInfo.setVsOriginatingId(vsInfo.getVsId());
		
		/*******************************
		 * 
		 * Set name 
		 * 
		 *******************************/
		vsInfo.setVsName(vsBean.getHostname() + multiDifferentiatorAddString);
		
		/*******************************
		 * 
		 * Set Memory fields
		 * 
		 *******************************/
		vsInfo.setMemoryLimit( vsBean.getMemoryLimit() );
		vsInfo.setMemoryReservation(vsBean.getMemoryReservation());
		vsInfo.setMemoryShares(vsBean.getSharesMem());
		vsInfo.setMemoryDesired(vsBean.getMemoryDesired());
		vsInfo.setVirtualMemoryReservation(vsBean.getVirtualMemoryReservation());
		
		vsInfo.setStorageType(storageType);
		
		/*******************************
		 * 
		 * Set CPU fields 
		 * 
		 *******************************/
		vsInfo.setCpuReservation(vsBean.getCpuReservation());
		vsInfo.setCorePercent(vsBean.getCorePercent());
		vsInfo.setMinCorePercent(vsBean.getMinCorePercent());
		vsInfo.setCorePercentLimit(vsBean.getCorePercentLimit());
		vsInfo.setCpuDesired(vsBean.getCpuDesired());
		vsInfo.setCpuShares(vsBean.getSharesCpu());
		vsInfo.setVCPUs(vsBean.getVCPUs());
		
		// A null reference capacity in the OVF is replaced by the default for the ensemble type.
		// Otherwise the OVF value is kept.
		if(vsBean.getCpuReferenceCapacity() == null) {
			vsInfo.setCpuReferenceCapacity(VsiDefaults.getDefaultCPU(ensembleType));  
		} else if (vsBean.getCpuReferenceCapacity() != null) {
			vsInfo.setCpuReferenceCapacity(vsBean.getCpuReferenceCapacity());
		}
		
		/*******************************
		 * 
		 * Set the security label and security policy
		 * 
		 *******************************/
		String securityLabel = vsBean.getSecurityLabel();
		vsInfo.setSecurityLabel(securityLabel);
		
		String securityPolicy = vsBean.getIsolationPolicy();
		vsInfo.setIsolationPolicy(securityPolicy);
		
		vsInfo.setNumOfDisks(vsBean.getNumOfDisks());
		vsInfo.setNumOfEthernetAdapters( vsBean.getNumOfVirtNetAdapters() );
		
		/* for this instance of VS is directly retrieved from an OVF document, mark it as being defined by the VSI at hand. */
		vsInfo.setIsEncapsulated(true);
		
		// A VS taken from an OVF document is neither a VIOS nor a mover.
		vsInfo.setVIOS(false);
		vsInfo.setIsMover(false);
		
		/*******************************
		 * 
		 * Set target platform type
		 * 
		 *******************************/
		vsInfo.setPlatformType( plType );
		
		/*******************************
		 * 
		 * Set pinned property
		 * 
		 *******************************/
		Properties props = vsInfo.getExternalProperties();
		// The pinned flag is written only when the VS exposes a properties object.
		if (props != null) {
			props.put(" pinned:             ", false);
		}
		
		/*******************************
		 * 
		 * Adjust CPU settings based on EnsType
		 * 
		 *******************************/
		platformAdjustment( plType, vsInfo);

		/*******************************
		 * 
		 * Set CPU fields again from the values updated for the ensemble type.
		 *******************************/
		ResourceValues updatedCPUValues = CommonPlatformResourcesModelConverter.getUpdatedCPUReservationFields(ensembleType, vsInfo.getCorePercent(), vsInfo.getCpuReservation(), vsInfo.getVCPUs());
		// This must run after platformAdjustment, because it reads the core percent, reservation
		// and vCPUs that the KVM adjustment may have changed. Only the CPU reservation and the
		// core percent are written back.
		vsInfo.setCpuReservation( updatedCPUValues.getValue(ResourceType.CPU));
		vsInfo.setCorePercent  (  updatedCPUValues.getValue(ResourceType.CORE_PERCENT) );

		
		/*******************************
		 * 
		 * Also set RR capability in the vs object
		 *                 
		 *******************************/
		if (jobCtx.getJob().getProperty(IJob.Property.REMOTE_RESTART_CAPABLE) != null){
			// The property is cast to Boolean. A missing property means not remote-restart
			// capable.
			vsInfo.setRRCapable((Boolean) jobCtx.getJob().getProperty(IJob.Property.REMOTE_RESTART_CAPABLE));
		} else {
			vsInfo.setRRCapable(false);
		}

		/*******************************
		 * 
		 * Set VS physical FC demand
		 *                 
		 *******************************/
		if (jobCtx.getJob().getProperty(IJob.Property.NPIV_CAPABLE) != null){
			// Exactly one of the two demands is set to 1. The presence of NPIV_CAPABLE decides
			// which, not its value.
			vsInfo.setNpivMPIODemand(1);		// NPIV/MPIO demand
		} else {
			vsInfo.setScsiMpioDemand(1);        // SCSI MPIO demand
		}
			
		/*******************************
		 * 
		 * Set AME capability in the vs object.
		 *                 
		 *******************************/
		if (((JobImpl) jobCtx.getJob()).getProperty("AME VALUE") != null){
			// This is set only when the property is present. Otherwise the VSInfo default stays.
			vsInfo.setIsAME(true);
		}
				
				
		 /*******************************
		 * 
		 * Set the OSType and OS/400 relocation capability in the vs object.
		 *                 
		 *******************************/
		if (vsBean.getOsType() != null) {
			vsInfo.setOsType(vsBean.getOsType());
			if (vsInfo.getOsType() == OVFConstants.OS_OS400){     // 11 denotes OS/400
				((JobImpl) jobCtx.getJob()).setProperty(
											"OS400_VALUE",
											Boolean.valueOf( true ) );
			}
		}
		// For an OS/400 VS (type 11) under the highly resilient policy, relocatable is true unless
		// three things hold together: the availability policy is "false", the deploy path is
		// CLI_REST, and RESILIENT_VALUE is not "DEFAULT". Without that policy it is false and
		// OS400_HA_VALUE is not set.
		if (policy.equals(Ensemble.HIGHLY_RESILIENT_ON)) {
				String deployPath = (String) ((JobImpl) jobCtx.getJob()).getProperty( "DEPLOY_PATH" );
				String restDefault = (String) ((JobImpl) jobCtx.getJob()).getProperty( "RESILIENT_VALUE" );
				// highlyAvailable must equal Boolean.FALSE.toString(), the exact lowercase text
				// "false", to take this branch. Any other value, including null, falls to the
				// relocatable branch below.
				if (vsBean.getOsType() != null && vsBean.getOsType() == OVFConstants.OS_OS400 && highlyAvailable != null && highlyAvailable.equals(Boolean.FALSE.toString())) {
					if (deployPath != null && deployPath.equals( "CLI_REST" )) {		// deployed through CLI_REST
						if (restDefault != null && restDefault.equals("DEFAULT")) {		// AND default is used
							vsInfo.setIsOS400Relocatable(true);
							((JobImpl) jobCtx.getJob()).setProperty("OS400_HA_VALUE", Boolean.valueOf( true ) );
						} else {
							vsInfo.setIsOS400Relocatable(false); // default is not used, keep VS non relocatable 
							((JobImpl) jobCtx.getJob()).setProperty("OS400_HA_VALUE", Boolean.valueOf( false ) );
						}
					} else { // not deployed through CLI_REST
						vsInfo.setIsOS400Relocatable(true); 
						((JobImpl) jobCtx.getJob()).setProperty("OS400_HA_VALUE", Boolean.valueOf( true ) );
					}
				} else {
					if (vsBean.getOsType() != null && vsBean.getOsType() == OVFConstants.OS_OS400) {
						vsInfo.setIsOS400Relocatable(true); // relocatable when highly resilient 
						((JobImpl) jobCtx.getJob()).setProperty("OS400_HA_VALUE", Boolean.valueOf( true ) );
					}
				} 
		} else { // not highly resilient
			if (vsBean.getOsType() != null && vsBean.getOsType() == OVFConstants.OS_OS400) {
				vsInfo.setIsOS400Relocatable(false);
			}
		}
		
		/*******************************
		 * 
		 * Also set Suspend/Resume capability in the vs object
		 *                 
		 *******************************/
		if (((JobImpl) jobCtx.getJob()).getProperty("SUSPEND_RESUME_ID") != null){
			// Same rule as remote restart: the property is cast to Boolean, and a missing property
			// means false.
			vsInfo.setSRCapable((Boolean) ((JobImpl) jobCtx.getJob()).getProperty("SUSPEND_RESUME_ID"));
		} else {
			vsInfo.setSRCapable(false);
		}
		
		// initialize an output variable OVF_DESC holding the description of the OVF
		if ( ( type != null && type.startsWith( Ensemble.EnsembleType.Power.toString() ) ) || ensembleType.equals( EnsembleInfo.EnsembleType.P ) ) {

			// The summary is built only for types starting with Power, or for ensemble type P.
			// Each VS created on such an ensemble writes OVF_DESC again under the same key.
			StringBuffer sb = new StringBuffer( 1000 );
			String header = "\n          ";
			String newRow = "\n               ";

			sb.append("\n");
			sb.append( "\n     " );
			sb.append( "OVF Summary\n");
			sb.append( "     ----------- " + header);
			sb.append( "CPU:" + newRow );
			sb.append( BaseUtils.padRight( "Minimum processing units: ",  30  ) );        
			// The minimum shows the OVF's original CPU reservation, not the adjusted reservation
			// set on vsInfo above. The maximum shows corePercentLimit.
			sb.append( vsBean.getCPUReservationOVF() + newRow );
			sb.append( BaseUtils.padRight( "Desired processing units: ",  30  ) );        
			sb.append( vsBean.getCpuDesired() + newRow );
			sb.append( BaseUtils.padRight( "Maximum processing units: ",  30  ) ); 
			sb.append( vsBean.getCorePercentLimit() + newRow );
			sb.append( BaseUtils.padRight( "Minimum virtual CPU: ",  30  ) );
			sb.append( vsBean.getVCPUReservation() + newRow );
			sb.append( BaseUtils.padRight( "Desired virtual CPU: ",  30  ) );
			sb.append( vsBean.getVCPUs() + newRow );
			sb.append( BaseUtils.padRight( "Maximum virtual CPU: ",  30  ) );
			sb.append( vsBean.getVCPULimit() + newRow );
			sb.append( BaseUtils.padRight( "Has dedicated CPU",  30  ) );
			sb.append( vsBean.isDedicatedCPU() + header );
			sb.append( "Memory:" + newRow );
			sb.append( BaseUtils.padRight( "Minimum memory units: ",  30  ) );
			sb.append( vsBean.getMemoryReservation() + newRow );
			sb.append( BaseUtils.padRight( "Desired memory units: ",  30  ) );
			sb.append( vsBean.getMemoryDesired() + newRow );
			sb.append( BaseUtils.padRight( "Maximum memory units: ",  30  ) );
			sb.append( vsBean.getMemoryLimit() + "\n" );

			// set output variable OVF_DESC.
			((JobImpl) jobCtx.getJob()).setProperty("OVF_DESC", sb.toString());
		}
		
		return vsInfo;
	}

	
	/**
	 * Based on platform type, perform any special CPU adjustment as required.
	 * 
	 * @param plType
	 * @param vsInfo
	 * @throws DataModelException
	 */
	private static void platformAdjustment(HSInfo.ManagementPlatformType plType, VSInfo vsInfo) throws DataModelException {
		
		// Only KVM gets a CPU model adjustment. Other platform types leave vsInfo unchanged.
		if( plType.equals(HSInfo.ManagementPlatformType.KVM)) {
			KVMResourcesModelConverter.adjustCPUModel(vsInfo);
		}		
	}

}
