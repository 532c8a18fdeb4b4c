/*
 * Holds the compatibility rules for KVM ensembles, shared through one eagerly created singleton.
 * Two hosts are incompatible when both report OS versions that differ or OS types that differ.
 * They are also incompatible when, for the one Red Hat version the code names, both report CPU
 * families that differ. A VS fits a host unless its vCPU count exceeds the host's core count.
 * Missing values are only logged as warnings and never cause a rejection. Fingerprints are CRC32
 * checksums over selected fields, serialized by VSICompatibilityManager.getBytes.
 */
package com.ibm.ensemble.compatibilityadvisor;

import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.Environment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;
import java.util.zip.CRC32;

public class KVMCompatibilityComparator implements IVSICompatibilityComparator {
	public static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	/**
	 * Created when the class loads; the private constructor keeps this the only instance.
	 */
	private static KVMCompatibilityComparator instance = new KVMCompatibilityComparator();
	private KVMCompatibilityComparator() {
		
	}
	
	public static KVMCompatibilityComparator getInstance(){
		return instance;
	}
	
	/**
	 * Returns on the first mismatch, in the order OS version, OS type, CPU family. For example,
	 * equal versions with types X and Y give false, the log gets both hosts' full text, and reason
	 * gets only their IDs.
	 */
	@Override
	public boolean isCompatible(HSInfo hs1, HSInfo hs2, StringBuffer reason) {
		if (hs1.getOsVersion() != null){
			if (hs2.getOsVersion() != null) {
				
				if (!(hs1.getOsVersion().equals(hs2.getOsVersion())))
				{
					sLOGGER.info("OSVersion compatibility " + "Host 1 :" + hs1.toString() + " Host 2 : " + hs2.toString());
					reason.append("OSVersion compatibility " + "Host 1 :" + hs1.getHsId() + " Host 2 : " + hs2.getHsId());
					return false;
				}
				else
					;//hosts compatible to each other in the accessed field
				
			} 
			else {
				sLOGGER.warning("The host " + hs2.getHsId() + " in ensemble " + hs2.getEnsembleId() + " has null os version");
			}

		} 
		else {
			sLOGGER.warning("The host " + hs1.getHsId() + " in ensemble " + hs1.getEnsembleId() + " has null os version");
		}
		if (hs1.getOsType() != null){
			if (hs2.getOsType() != null) {
				
				if (!(hs1.getOsType().equals(hs2.getOsType())))
				{
					sLOGGER.info("OSType compatibility " + "Host 1 :" + hs1.toString() + " Host 2 : " + hs2.toString());
					reason.append("OSType compatibility " + "Host 1 :" + hs1.getHsId() + " Host 2 : " + hs2.getHsId());
					return false;
				}
//hosts compatible to each other in the accessed field
				
			} 
			else {
				sLOGGER.warning("The host " + hs2.getHsId() + " in ensemble " + hs2.getEnsembleId() + " has null os type");
			}

		} 
		else {
			sLOGGER.warning("The host " + hs1.getHsId() + " in ensemble " + hs1.getEnsembleId() + " has null os type");
		}
		// The CPU family check runs only when both types and both versions are present; reaching
		// it means they already matched.
		if ((hs1.getOsType() != null)  && (hs2.getOsType() != null)){
			if ((hs1.getOsVersion() != null)  && (hs2.getOsVersion() != null)){
				// The test reads only hs1, but the earlier checks have already returned false on
				// any difference, so hs2 has the same version and type here.
				if ((hs1.getOsVersion().equals("5.4-2.1")) && (hs1.getOsType().indexOf("Red Hat") != -1))
				{
					//cpu_family
					if (hs1.getCpuFamily() != null) {
						if (hs2.getCpuFamily() != null) {
							
							if (!(hs1.getCpuFamily().equals(hs2.getCpuFamily())))
							{
								sLOGGER.info("OSFamily compatibility " + "Host 1 :" + hs1.toString() + " Host 2 : " + hs2.toString());
								reason.append("OSFamily compatibility " + "Host 1 :" + hs1.getHsId() + " Host 2 : " + hs2.getHsId());
								return false;
							}
							else
								;//hosts compatible to each other in the accessed field
							
						} 
						else {
							sLOGGER.warning("The host " + hs2.getHsId() + " in ensemble " + hs2.getEnsembleId() + " has null cpu family");
						}

					} 
					else {
						sLOGGER.warning("The host " + hs1.getHsId() + " in ensemble " + hs1.getEnsembleId() + " has null cpu family");
					}
				}
			}
		}
		
		
		return true; 
	}
	
	/**
	 * Uses a strict comparison: 4 cores against 8 vCPUs gives false, and 8 against 8 gives true; a
	 * null on either side passes with a warning.
	 */
	@Override
	public boolean isCompatible(VSInfo vs, HSInfo hs, StringBuffer reason) {
		if (hs.getCoreNumber() != null) {
			if (vs.getVCPUs() != null) {
				if (hs.getCoreNumber().intValue() < vs.getVCPUs().intValue())
				{
					sLOGGER.info("Compatibility VCPU core number. " + "Host :" + hs.toString() + " VS : " + vs.toString());
					reason.append("Compatibility VCPU core number. " + "Host :" + hs.getHsId() + " VS : " + vs.getVsId());
					return false;
				}
				else
					;//compatible in the handled field
				
			} 
			else {
				sLOGGER.warning("The VS " + vs.getVsId() + " in ensemble " + vs.getEnsembleId() + " has null vcpus");
			}

		}
		else {
			sLOGGER.warning("The Host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null core number");
		}

		return true;
	}

	/**
	 * The fingerprint covers the vCPU count and the hosting host ID, so moving the VS to another
	 * host changes the value.
	 */
	@Override
	public long createUniqueIdentifier(VSInfo vsInfo) {
		ArrayList compList = new ArrayList();
		compList.add(vsInfo.getVCPUs());
		compList.add(vsInfo.getHsId());
		CRC32 dbVsCrc = null;

		try {
			// CRC32 is created before getBytes runs, so on an IOException the stack trace is
			// printed and the checksum of no input is returned.
			dbVsCrc = new CRC32();
			
			dbVsCrc.update(VSICompatibilityManager.getBytes(compList));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dbVsCrc.getValue();
	}

	/**
	 * The fingerprint covers CPU family, OS version, OS type and core count, which are all the
	 * host fields the checks above read.
	 */
	@Override
	public long createUniqueIdentifier(HSInfo hsInfo) {
		ArrayList compList = new ArrayList();
		compList.add(hsInfo.getCpuFamily());
		compList.add(hsInfo.getOsVersion());
		compList.add(hsInfo.getOsType());
		compList.add(hsInfo.getCoreNumber());
		CRC32 dbHsCrc = null;
		try {
			dbHsCrc = new CRC32();
			dbHsCrc.update(VSICompatibilityManager.getBytes(compList));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dbHsCrc.getValue();
	}

	/**
	 * Accepts every pair without consulting the environment.
	 */
	@Override
	public boolean isCompatible(VSInfo vsi, HSInfo hsi, Environment env,
			StringBuffer reason) {
		return true;
	}

}
