/*
 * Declares the typed accessors of the vssd document-root object: a mixed feature map, a
 * namespace-prefix map, a schema-location map, and one get/set pair for each top-level element of
 * the namespace. VssdPackageImpl declares a matching feature for each accessor, in the same order,
 * and VssdFactory creates instances.
 */
package org.sellara.schemas.wscim.vssd;

import org.sellara.schemas.wscim.cim.common.CimDateTime;
import org.sellara.schemas.wscim.cim.common.CimString;
import org.sellara.schemas.wscim.cim.common.CimUnsignedLong;
import org.sellara.schemas.wscim.cim.common.CimUnsignedShort;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface DocumentRoot extends org.eclipse.emf.ecore.EObject {
    /**
     * Ordered feature map for the root's content; the package declares it at position 0 as an
     * unbounded element wildcard.
     */
    FeatureMap getMixed();
    /**
     * Both maps are backed by transient containment lists of string-to-string map entries, so they
     * are not saved as features of their own.
     */
    EMap<String, String> getXMLNSPrefixMap();
    EMap<String, String> getXSISchemaLocation();
    /**
     * Each pair from here on covers one top-level element; the package marks these features
     * transient, volatile and derived, with unspecified multiplicity.
     */
    AutomaticRecoveryActionType getAutomaticRecoveryAction();
    void setAutomaticRecoveryAction(AutomaticRecoveryActionType newAutomaticRecoveryAction);
    AutomaticShutdownActionType getAutomaticShutdownAction();
    void setAutomaticShutdownAction(AutomaticShutdownActionType newAutomaticShutdownAction);
    AutomaticStartupActionType getAutomaticStartupAction();
    void setAutomaticStartupAction(AutomaticStartupActionType newAutomaticStartupAction);
    /**
     * Typed by the common CimDateTime class, as CreationTime is.
     */
    CimDateTime getAutomaticStartupActionDelay();
    void setAutomaticStartupActionDelay(CimDateTime newAutomaticStartupActionDelay);
    CimUnsignedShort getAutomaticStartupActionSequenceNumber();
    void setAutomaticStartupActionSequenceNumber(CimUnsignedShort newAutomaticStartupActionSequenceNumber);
    CaptionType getCaption();
    void setCaption(CaptionType newCaption);
    ChangeableTypeType getChangeableType();
    void setChangeableType(ChangeableTypeType newChangeableType);
    /**
     * The only accessor whose value is the complex settings-data class rather than a simple typed
     * value.
     */
    CIMVirtualSystemSettingDataType getCIMVirtualSystemSettingData();
    void setCIMVirtualSystemSettingData(CIMVirtualSystemSettingDataType newCIMVirtualSystemSettingData);
    CimString getConfigurationDataRoot();
    void setConfigurationDataRoot(CimString newConfigurationDataRoot);
    CimString getConfigurationFile();
    void setConfigurationFile(CimString newConfigurationFile);
    CimString getConfigurationID();
    void setConfigurationID(CimString newConfigurationID);
    CimString getConfigurationName();
    void setConfigurationName(CimString newConfigurationName);
    CimDateTime getCreationTime();
    void setCreationTime(CimDateTime newCreationTime);
    CimString getDescription();
    void setDescription(CimString newDescription);
    CimString getElementName();
    void setElementName(CimString newElementName);
    /**
     * The only accessor typed by CimUnsignedLong.
     */
    CimUnsignedLong getGeneration();
    void setGeneration(CimUnsignedLong newGeneration);
    CimString getInstanceID();
    void setInstanceID(CimString newInstanceID);
    CimString getLogDataRoot();
    void setLogDataRoot(CimString newLogDataRoot);
    /**
     * Single-valued here, though the same element is many-valued inside
     * CIMVirtualSystemSettingDataType.
     */
    CimString getNotes();
    void setNotes(CimString newNotes);
    CimString getRecoveryFile();
    void setRecoveryFile(CimString newRecoveryFile);
    CimString getSnapshotDataRoot();
    void setSnapshotDataRoot(CimString newSnapshotDataRoot);
    CimString getSuspendDataRoot();
    void setSuspendDataRoot(CimString newSuspendDataRoot);
    CimString getSwapFileDataRoot();
    void setSwapFileDataRoot(CimString newSwapFileDataRoot);
    CimString getVirtualSystemIdentifier();
    void setVirtualSystemIdentifier(CimString newVirtualSystemIdentifier);
    CimString getVirtualSystemType();
    void setVirtualSystemType(CimString newVirtualSystemType);
}
