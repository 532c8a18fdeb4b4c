/*
 * Decides whether two hosts, a virtual server and a target host, or a virtual server moving from
 * its current host can be paired, and fingerprints each VS and host with a CRC32 checksum. Each
 * isCompatible method runs its checks in a fixed order and stops at the first failure. On a
 * failure it logs the full objects, appends a short message with IDs to the caller's reason buffer
 * and returns false. A missing value on either side only logs a warning and skips that check, so
 * incomplete data counts as compatible. The class holds no per-call state, and one eagerly created
 * instance is shared through getInstance.
 */
package com.ibm.ensemble.compatibilityadvisor;

import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;
import java.util.zip.CRC32;

public class PCompatibilityComparator implements IVSICompatibilityComparator {

    /**
     * Shared debug logger: info lines record each rejection with full object dumps, and warning
     * lines record each check skipped because of a null value.
     */
    public static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    
    public final static float CORE_PER_VCPU_LOWER_BOUND = .1f;
    
    /**
     * OS type code that switches on the IBM i capability and relocation checks in both VS methods.
     */
    private final static int OS400_TYPE = 11;
    
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static PCompatibilityComparator instance = new PCompatibilityComparator();
    
    private PCompatibilityComparator() {}
    
    public static PCompatibilityComparator getInstance() {
        return instance;
    }    
    
    /**
     * Host-to-host check: page sizes must match exactly, then the firmware levels must not fall
     * into the two groups that isFwVersionCompatible keeps apart. The reason buffer is only
     * appended to, never cleared, so a reused buffer keeps earlier messages.
     */
    @Override
    public boolean isCompatible(HSInfo hs1, HSInfo hs2, StringBuffer reason) {
        //1. Large Memory Blocks
        
        if (hs1.getPageSize() != null) {
            if (hs2.getPageSize() != null) {
                // equals compares the boxed values, not references, so two hosts reporting the
                // same size pass even when they hold different objects.
                if (!(hs1.getPageSize().equals(hs2.getPageSize()))) {
                    
                    sLOGGER.info("Compatibility LMB size. Host 1 : " + hs1.toString() + " Host 2 : " + hs2.toString());
                    reason.append("Compatibility LMB size. Host 1 : " + hs1.getHsId() + " Host 2 : " + hs2.getHsId());
                    
                    return false;
                }
            } else {
                sLOGGER.warning("The host " + hs2.getHsId() + " in ensemble " + hs2.getEnsembleId() + " has null page size");
            }
        } else {
            sLOGGER.warning("The host " + hs1.getHsId() + " in ensemble " + hs1.getEnsembleId() + " has null page size");
        }
        
        //2. Firmware
        
        if (hs1.getOsVersion() != null) {
            if (hs2.getOsVersion() != null) {
                // Reached only when both versions are present; a null version on either host skips
                // the firmware check entirely.
                if (!isFwVersionCompatible(hs1.getOsVersion(), hs2.getOsVersion())) {
                    
                    sLOGGER.info("Compatibility Firmeware. Host 1 :" + hs1.toString() + " Host 2 : " + hs2.toString());
                    reason.append("Compatibility Firmeware. Host 1 :" + hs1.getHsId() + " Host 2 : " + hs2.getHsId());
                    
                    return false;
                }
            } else {
                sLOGGER.warning("The host " + hs2.getHsId() + " in ensemble " + hs2.getEnsembleId() + " has null firmware");
            }
        } else {
            sLOGGER.warning("The host " + hs1.getHsId() + " in ensemble " + hs1.getEnsembleId() + " has null firmware");
        }
        
        
        //compatible!
        return true;
    }// end compatibility
    
    
    /**
     * Static fit of a VS on a candidate host, checked in this order: vSCSI and NPIV path counts,
     * page alignment of the memory reservation and the memory limit, AME, minimum entitlement per
     * VCPU, then IBM i support and relocation.
     */
    @Override
    public boolean isCompatible(VSInfo vs, HSInfo hs, StringBuffer reason) {
        
        // A VS already on this host is accepted with no checks; a VS with a null host ID falls
        // through to the full checks.
        if (vs.getHsId() != null && vs.getHsId().equals(hs.getID().toString()))
            return true;
        
        Integer hsNpivMPIOCount = hs.getNpivMPIOCount();
        
        Integer hsScsiMPIOCount = hs.getScsiMPIOCount();

        //1. vSCSI MPIO Min 
        if (vs.getScsiMpioDemand() != null && hsScsiMPIOCount != null && (hsScsiMPIOCount < vs.getScsiMpioDemand())) {
            sLOGGER.info("Compatibility vSCSI MPIO. Host : " + hs.toString() + " VS : " + vs.toString());
            reason.append("Compatibility vSCSI MPIO. Host : " + hs.getHsId() + " VS : " + vs.getVsId());
            return false;
        }
        
        //2. NPIV MPIO Min 
        if (vs.getNpivMPIODemand() != null && hsNpivMPIOCount != null && (hsNpivMPIOCount < vs.getNpivMPIODemand())) {
            sLOGGER.info("Compatibility NPIV MPIO. Host : " + hs.toString() + " VS : " + vs.toString());
            reason.append("Compatibility NPIV MPIO. Host : " + hs.getHsId() + " VS : " + vs.getVsId());
            return false;
        }
        
        //3. Large Memory Blocks
        
        if (vs.getMemoryReservation() != null) {
            if (hs.getPageSize() != null) {
                // The reservation must be a whole number of pages; e.g. 1024 with a page size of
                // 256 leaves 0 and passes, while 1000 leaves 232 and fails.
                if ((vs.getMemoryReservation() % hs.getPageSize()) != 0) {
                    sLOGGER.info("Compatibility Page Size - Memory Reservation. Host : " + hs.toString() + " VS : " + vs.toString());
                    reason.append("Compatibility Page Size - Memory Reservation. Host : " + hs.getHsId() + " VS : " + vs.getVsId());
                    return false;
                }
            } else {
                sLOGGER.warning("The Host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null page size");
            }
        } else {
            sLOGGER.warning("The VS " + vs.getVsId() + " in ensemble " + vs.getEnsembleId() + " has null memory reservation");
        }

        if (vs.getMemoryLimit() != null) {
            
            if (hs.getPageSize() != null) {
                // Applies the same whole-page rule to the memory limit, checked separately from
                // the reservation because either can fail on its own.
                if ((vs.getMemoryLimit() % hs.getPageSize()) != 0) {
                    sLOGGER.info("Compatibility Page Size - Memory Limit. Host : " + hs.toString() + " VS : " + vs.toString());
                    reason.append("Compatibility Page Size - Memory Limit. Host : " + hs.getHsId() + " VS : " + vs.getVsId());
                    return false;
                }
            } else {
                sLOGGER.warning("The Host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null page size");
            }
        } else {
            sLOGGER.warning("The VS " + vs.getVsId() + " in ensemble " + vs.getEnsembleId() + " has null memory limit");
        }
        
        
        if (vs.getIsAME() != null) {
            if (hs.getIsAMECapable() != null) {
                // Only a VS that uses AME needs an AME-capable host; a VS whose getIsAME is false
                // passes on any host.
                if (vs.getIsAME() && !hs.getIsAMECapable()) {
                    sLOGGER.info("Compatibility AME. Host : " + hs.toString() + " VS : " + vs.toString());
                    reason.append("Compatibility AME. Host : " + hs.getHsId() + " VS : " + vs.getVsId());
                    return false;
                }
            } else {
                sLOGGER.warning("The Host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null AME");
            }
        } else {
            sLOGGER.warning("The VS " + vs.getVsId() + " in ensemble " + vs.getEnsembleId() + " has null AME");
        }
        
        
        // All three values must be present; if any is null, the whole entitlement check is skipped
        // with one warning.
        if (hs.getMinPerVCPU() != null && vs.getCorePercent() != null && vs.getVCPUs() != null) {
            // Integer division truncates. For example, corePercent 150 over 4 VCPUs gives 37, so a
            // host minimum of 50 rejects the VS. A result of 0 (e.g. 3 over 4) is exempt through
            // the > 0 test, as is a VS with 0 VCPUs.
            Long entpervcpu = vs.getVCPUs() == 0 ? 0L : vs.getCorePercent() / vs.getVCPUs();
            if (entpervcpu > 0 && hs.getMinPerVCPU() > entpervcpu) {
                sLOGGER.info("Compatibility Min Per VCPU Host : " + hs.toString() + " VS : " + vs.toString());
                reason.append("Compatibility Min Per VCPU Host : " + hs.getHsId() + " VS : " + vs.getVsId());
                return false;
            }            
        } else {
            sLOGGER.warning("The Host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null Min Per VCPU OR corePercent OR VCPUs ");
        }
        
        if (vs.getOsType() != null) {
            // Other OS types skip this block, so only a VS of type OS400_TYPE can fail on the
            // host's IBM i capability.
            if (vs.getOsType() == OS400_TYPE) {            
                if (hs.getIsOS400Capable() != null) {
                    if (!hs.getIsOS400Capable()){
                        sLOGGER.info("Compatibility IBM i. Host : " + hs.toString() + " VS : " + vs.toString());
                        reason.append("Compatibility IBM i. Host : " + hs.getHsId() + " VS : " + vs.getVsId());
                        return false;
                    } else {
                        // On a capable host, a relocatable VS also needs a relocatable host; a
                        // non-relocatable VS is accepted regardless.
                        if (vs.getIsOS400Relocatable() != null) {
                            if (hs.getIsOS400Relocatable() != null) {
                                if (vs.getIsOS400Relocatable() && !hs.getIsOS400Relocatable()){
                                    sLOGGER.info("Compatibility IBM i. Host : " + hs.toString() + " VS : " + vs.toString());
                                    reason.append("Compatibility IBM i. Host : " + hs.getHsId() + " VS : " + vs.getVsId());
                                    return false;
                                }// end if (vs.getIsOS400Relocatable() && !hs.getIsOS400Relocatable())
                            } else {
                                sLOGGER.warning("The Host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null os400Relocatable");
                            }
                        } else {
                            sLOGGER.warning("The VS " + vs.getVsId() + " in ensemble " + vs.getEnsembleId() + " has null OS400Relocatable");
                        }
                    }// end if-else (!hs.getIsOS400Capable())
                } else {
                    sLOGGER.warning("The Host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null os400capbale");
                }// end if else (hs.getIsOS400Capable() != null)
            }// end if (vs.getOsType() == OS400_TYPE)
        } else {
            sLOGGER.warning("The VS " + vs.getVsId() + " in ensemble " + vs.getEnsembleId() + " has null OS type (os400)");
        }// end if (vs.getOsType != null)

        //compatible!
        return true;
    }// end compatibility        
    
    
    /**
     * Migration check from the VS's current host, looked up in the environment's physical
     * configuration, to the target host hs. IBM i relocation is checked first, then active or
     * inactive migration support depending on the VS state.
     */
    @Override
    public boolean isCompatible(VSInfo vs, HSInfo hs, Environment env, StringBuffer reason) {
        
        HSInfo hs1 = null;
        if (vs.getHsId() != null) {
            // Looks up the source host by the VS's host ID; the result is cast to HSInfo, so the
            // configuration must hold HSInfo objects for host entities.
            hs1 = (HSInfo) env.getPhysicalConfiguration().getPE(new SAPhysicalEntityID(vs.getHsId()));
        }
        
        // if the Source host of the VS is not in physical config 
        if (hs1 == null) {
            // With no known source host there is nothing to compare, so the VS is accepted.
            return true;
        }
        
        // hs1 is non-null only when getHsId returned a value, so this call never meets a null ID;
        // staying on the same host needs no migration.
        if (vs.getHsId().equals(hs.getID().toString()))
            return true;
        
        //1. IBM i OS Relocatable
        if (vs.getIsOS400Relocatable() != null && vs.getOsType() != null) {
            if (vs.getOsType() == OS400_TYPE) {    
                if (hs.getIsOS400Relocatable() != null && hs1.getIsOS400Relocatable() != null && 
                        hs.getIsOS400Capable() != null && hs1.getIsOS400Capable() != null) {
                    // Rejects unless both hosts are IBM i capable and relocatable and the VS is
                    // relocatable; e.g. all four host flags true but the VS flag false still
                    // fails.
                    if (!(hs.getIsOS400Relocatable() && hs1.getIsOS400Relocatable() && hs.getIsOS400Capable() && hs1.getIsOS400Capable())
                            || !vs.getIsOS400Relocatable()) {
                        sLOGGER.info("Compatibility IBM i Host 1 : " + hs.toString() + " Host 2 : " + hs1.toString());
                        reason.append("Compatibility IBM i Host 1 : " + hs.getHsId() + " Host 2 : " + hs1.getHsId());
                        return false;
                    }
                } else {
                    sLOGGER.warning("The Hosts " + hs.getHsId() + " or " + hs1.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null os400 property");
                }// end if-else (hs.getIsOS400Relocatable() != null && hs1.getIsOS400Relocatable() != null)
            }// end if (vs.getOsType() == OS400_TYPE)
        } else {
            sLOGGER.warning("The VS " + vs.getVsId() + " in ensemble " + vs.getEnsembleId() + " has null OS400Relocatable or Type");
        }// end if (vs.getIsOS400Relocatable() != null && vs.getOsType() != null)
        
        //2. Active Migration
        if (vs.getVsState() != null) {
            // A started VS needs active migration and a shut-down VS needs inactive migration; any
            // other state skips both checks and returns true.
            if (vs.getVsState().equals(IPlacementService.VsOperationalState.VSC_STATE_STARTED)) {
                if (hs1.getActiveMigration() != null) {
                    if (hs.getActiveMigration() != null) {
                        // Both hosts must report exactly 1; e.g. a source of 1 and a target of 0
                        // fails.
                        if (!(hs1.getActiveMigration() == 1 && hs.getActiveMigration() == 1)) {
                            sLOGGER.info("Compatibility active migration Host 1 : " + hs.toString() + " Host 2 : " + hs1.toString());
                            reason.append("Compatibility active migration Host 1 : " + hs.getHsId() + " Host 2 : " + hs1.getHsId());
                            return false;
                        }
                    } else {
                        sLOGGER.warning("The host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null active migration");
                    }
                } else {
                    sLOGGER.warning("The host " + hs1.getHsId() + " in ensemble " + hs1.getEnsembleId() + " has null active migration");
                }
            } else if (vs.getVsState().equals(IPlacementService.VsOperationalState.VSC_STATE_SHUTDOWN)) {
                //3. Inactive Migration
                if (hs1.getInactiveMigration() != null) {
                    if (hs.getInactiveMigration() != null) {
                        if (!(hs1.getInactiveMigration() == 1 && hs.getInactiveMigration() == 1)) {
                            sLOGGER.info("Compatibility inactive migration Host 1 : " + hs.toString() + " Host 2 : " + hs1.toString());
                            reason.append("Compatibility inactive migration Host 1 : " + hs.getHsId() + " Host 2 : " + hs1.getHsId());
                            return false;
                        }
                    } else {
                        sLOGGER.warning("The host " + hs.getHsId() + " in ensemble " + hs.getEnsembleId() + " has null inactive migration");
                    }
                } else {
                    sLOGGER.warning("The host " + hs1.getHsId() + " in ensemble " + hs1.getEnsembleId() + " has null inactive migration");
                }
            }
        } else {
            sLOGGER.warning("The Vs " + vs.getVsId() + " in ensemble " + vs.getEnsembleId() + " has null state");
        }
        
        return true;
    }// end compatibility    
    
    
    /**
     * Checksum over the VS fields that the compatibility checks depend on, so VSs with identical
     * values share one identifier. The order of the additions is part of the result, so reordering
     * or adding a field changes every identifier.
     */
    @Override
    public long createUniqueIdentifier(VSInfo vsInfo) {
        // Null fields are added as null entries, which keeps each value at a fixed position in the
        // list.
        ArrayList compList = new ArrayList();
        compList.add(vsInfo.getCpuReservation());
        compList.add(vsInfo.getVCPUs());
        compList.add(vsInfo.getMemoryLimit());
        compList.add(vsInfo.getScsiMpioDemand());
        compList.add(vsInfo.getNpivMPIODemand());
        compList.add(vsInfo.getMaxVIOSVR());
        compList.add(vsInfo.getVsState());
        compList.add(vsInfo.getHsId());
        compList.add(vsInfo.getIsAME());
        compList.add(vsInfo.getIsOS400Relocatable());
        
        CRC32 dbVsCrc = null;
        
        try {
            dbVsCrc = new CRC32();                
            // The list is turned into bytes by VSICompatibilityManager.getBytes; on IOException
            // the trace is printed and the checksum of an empty input is returned.
            dbVsCrc.update(VSICompatibilityManager.getBytes(compList));
        } catch (IOException e) {
            e.printStackTrace();
        }        
        
        // CRC32 yields an unsigned 32-bit value, so the long result is never negative.
        return dbVsCrc.getValue();
    }  
    
    
    /**
     * Host counterpart of the VS identifier: a CRC32 over the host values that the checks read,
     * plus CPU strength, in a fixed order that must stay stable for identifiers to match.
     */
    @Override
    public long createUniqueIdentifier(HSInfo hsInfo) {
        ArrayList compList = new ArrayList();
        compList.add(hsInfo.getCpuStrength());
        compList.add(hsInfo.getOsVersion());
        
        compList.add(hsInfo.getIsOS400Capable());
        compList.add(hsInfo.getPageSize());
        
        compList.add(hsInfo.getActiveMigration());
        compList.add(hsInfo.getInactiveMigration());
        
        compList.add(hsInfo.getNpivMPIOCount());
        compList.add(hsInfo.getScsiMPIOCount());
        
        compList.add(hsInfo.getIsAMECapable());
        compList.add(hsInfo.getIsOS400Relocatable());
        
        compList.add(hsInfo.getMinPerVCPU());
        
        CRC32 dbHsCrc = null;
        
        try {
            dbHsCrc = new CRC32();                
            dbHsCrc.update(VSICompatibilityManager.getBytes(compList));        
        } catch (IOException e) {
            e.printStackTrace();
        }    
        
        return dbHsCrc.getValue();        
    }  
    
    
    // firmware levels 320_031/320_040 cannot be mixed with 320_061/330_028/340_039
    private static boolean isFwVersionCompatible (String hs1Fw, String hs2Fw) {
        // Levels are matched by suffix, so any prefix before the level is ignored. The first two
        // branches cover a 320_031 or 320_040 level on either side; e.g. "x_320_040" against
        // "y_330_028" returns false, while two levels from the same group return true.
        if (hs1Fw.endsWith("320_031") || hs1Fw.endsWith("320_040")) {
            if (hs2Fw.endsWith("320_061") || hs2Fw.endsWith("330_028") || hs2Fw.endsWith("340_039"))
                return false;
        }else if (hs2Fw.endsWith("320_031") || hs2Fw.endsWith("320_040")) {
            if (hs1Fw.endsWith("320_061") || hs1Fw.endsWith("330_028") || hs1Fw.endsWith("340_039"))
                return false;            
        } else if (hs1Fw.endsWith("320_061") || hs1Fw.endsWith("330_028") || hs1Fw.endsWith("340_039")) {
            if (hs2Fw.endsWith("320_031") || hs2Fw.endsWith("320_040"))
                return false;            
        } else if (hs2Fw.endsWith("320_061") || hs2Fw.endsWith("330_028") || hs2Fw.endsWith("340_039")) {
            if (hs1Fw.endsWith("320_031") || hs1Fw.endsWith("320_040"))
                return false;
        }
            
        return true;
    }
}// end class PCompatibilityComparator
