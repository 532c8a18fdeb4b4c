package org.sellara.schemas.wscim.vssd.impl;

import org.sellara.schemas.wscim.cim.common.CimDateTime;
import org.sellara.schemas.wscim.cim.common.CimString;
import org.sellara.schemas.wscim.cim.common.CimUnsignedLong;
import org.sellara.schemas.wscim.cim.common.CimUnsignedShort;
import org.sellara.schemas.wscim.vssd.AutomaticRecoveryActionType;
import org.sellara.schemas.wscim.vssd.AutomaticShutdownActionType;
import org.sellara.schemas.wscim.vssd.AutomaticStartupActionType;
import org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType;
import org.sellara.schemas.wscim.vssd.CaptionType;
import org.sellara.schemas.wscim.vssd.ChangeableTypeType;
import org.sellara.schemas.wscim.vssd.DocumentRoot;
import org.sellara.schemas.wscim.vssd.VssdPackage;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getAutomaticRecoveryAction <em>Automatic Recovery Action</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getAutomaticShutdownAction <em>Automatic Shutdown Action</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getAutomaticStartupAction <em>Automatic Startup Action</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getAutomaticStartupActionDelay <em>Automatic Startup Action Delay</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getAutomaticStartupActionSequenceNumber <em>Automatic Startup Action Sequence Number</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getCaption <em>Caption</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getChangeableType <em>Changeable Type</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getCIMVirtualSystemSettingData <em>CIM Virtual System Setting Data</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getConfigurationDataRoot <em>Configuration Data Root</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getConfigurationFile <em>Configuration File</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getConfigurationID <em>Configuration ID</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getConfigurationName <em>Configuration Name</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getCreationTime <em>Creation Time</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getElementName <em>Element Name</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getGeneration <em>Generation</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getInstanceID <em>Instance ID</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getLogDataRoot <em>Log Data Root</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getNotes <em>Notes</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getRecoveryFile <em>Recovery File</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getSnapshotDataRoot <em>Snapshot Data Root</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getSuspendDataRoot <em>Suspend Data Root</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getSwapFileDataRoot <em>Swap File Data Root</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getVirtualSystemIdentifier <em>Virtual System Identifier</em>}</li>
 *   <li>{@link org.sellara.schemas.wscim.vssd.impl.DocumentRootImpl#getVirtualSystemType <em>Virtual System Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot
{
  /**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMixed()
	 * @generated
	 * @ordered
	 */
  protected FeatureMap mixed;

  /**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXMLNSPrefixMap()
	 * @generated
	 * @ordered
	 */
  protected EMap<String, String> xMLNSPrefixMap;

  /**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXSISchemaLocation()
	 * @generated
	 * @ordered
	 */
  protected EMap<String, String> xSISchemaLocation;

  static String copyright()
  {
    return "\n\nLicensed Materials - Property of Acme Systems\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Acme Systems 2009. All Rights Reserved." + //$NON-NLS-1$
"\nUS Government Users Restricted Rights - Use, duplication or" + //$NON-NLS-1$
"\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n"; //$NON-NLS-1$
  }

  protected DocumentRootImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return VssdPackage.Literals.DOCUMENT_ROOT;
  }

  @Override
  public FeatureMap getMixed()
  {
    if (mixed == null)
    {
      mixed = new BasicFeatureMap(this, 0);
    }
    return mixed;
  }

  @Override
  public EMap<String, String> getXMLNSPrefixMap()
  {
    if (xMLNSPrefixMap == null)
    {
      xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 1);
    }
    return xMLNSPrefixMap;
  }

  @Override
  public EMap<String, String> getXSISchemaLocation()
  {
    if (xSISchemaLocation == null)
    {
      xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 2);
    }
    return xSISchemaLocation;
  }

  @Override
  public AutomaticRecoveryActionType getAutomaticRecoveryAction()
  {
    return (AutomaticRecoveryActionType)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_RECOVERY_ACTION, true);
  }

  public NotificationChain basicSetAutomaticRecoveryAction(AutomaticRecoveryActionType newAutomaticRecoveryAction, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_RECOVERY_ACTION, newAutomaticRecoveryAction, msgs);
  }

  @Override
  public void setAutomaticRecoveryAction(AutomaticRecoveryActionType newAutomaticRecoveryAction)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_RECOVERY_ACTION, newAutomaticRecoveryAction);
  }

  @Override
  public AutomaticShutdownActionType getAutomaticShutdownAction()
  {
    return (AutomaticShutdownActionType)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_SHUTDOWN_ACTION, true);
  }

  public NotificationChain basicSetAutomaticShutdownAction(AutomaticShutdownActionType newAutomaticShutdownAction, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_SHUTDOWN_ACTION, newAutomaticShutdownAction, msgs);
  }

  @Override
  public void setAutomaticShutdownAction(AutomaticShutdownActionType newAutomaticShutdownAction)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_SHUTDOWN_ACTION, newAutomaticShutdownAction);
  }

  @Override
  public AutomaticStartupActionType getAutomaticStartupAction()
  {
    return (AutomaticStartupActionType)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION, true);
  }

  public NotificationChain basicSetAutomaticStartupAction(AutomaticStartupActionType newAutomaticStartupAction, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION, newAutomaticStartupAction, msgs);
  }

  @Override
  public void setAutomaticStartupAction(AutomaticStartupActionType newAutomaticStartupAction)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION, newAutomaticStartupAction);
  }

  @Override
  public CimDateTime getAutomaticStartupActionDelay()
  {
    return (CimDateTime)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION_DELAY, true);
  }

  public NotificationChain basicSetAutomaticStartupActionDelay(CimDateTime newAutomaticStartupActionDelay, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION_DELAY, newAutomaticStartupActionDelay, msgs);
  }

  @Override
  public void setAutomaticStartupActionDelay(CimDateTime newAutomaticStartupActionDelay)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION_DELAY, newAutomaticStartupActionDelay);
  }

  @Override
  public CimUnsignedShort getAutomaticStartupActionSequenceNumber()
  {
    return (CimUnsignedShort)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER, true);
  }

  public NotificationChain basicSetAutomaticStartupActionSequenceNumber(CimUnsignedShort newAutomaticStartupActionSequenceNumber, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER, newAutomaticStartupActionSequenceNumber, msgs);
  }

  @Override
  public void setAutomaticStartupActionSequenceNumber(CimUnsignedShort newAutomaticStartupActionSequenceNumber)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER, newAutomaticStartupActionSequenceNumber);
  }

  @Override
  public CaptionType getCaption()
  {
    return (CaptionType)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__CAPTION, true);
  }

  public NotificationChain basicSetCaption(CaptionType newCaption, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__CAPTION, newCaption, msgs);
  }

  @Override
  public void setCaption(CaptionType newCaption)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__CAPTION, newCaption);
  }

  @Override
  public ChangeableTypeType getChangeableType()
  {
    return (ChangeableTypeType)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__CHANGEABLE_TYPE, true);
  }

  public NotificationChain basicSetChangeableType(ChangeableTypeType newChangeableType, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__CHANGEABLE_TYPE, newChangeableType, msgs);
  }

  @Override
  public void setChangeableType(ChangeableTypeType newChangeableType)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__CHANGEABLE_TYPE, newChangeableType);
  }

  @Override
  public CIMVirtualSystemSettingDataType getCIMVirtualSystemSettingData()
  {
    return (CIMVirtualSystemSettingDataType)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__CIM_VIRTUAL_SYSTEM_SETTING_DATA, true);
  }

  public NotificationChain basicSetCIMVirtualSystemSettingData(CIMVirtualSystemSettingDataType newCIMVirtualSystemSettingData, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__CIM_VIRTUAL_SYSTEM_SETTING_DATA, newCIMVirtualSystemSettingData, msgs);
  }

  @Override
  public void setCIMVirtualSystemSettingData(CIMVirtualSystemSettingDataType newCIMVirtualSystemSettingData)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__CIM_VIRTUAL_SYSTEM_SETTING_DATA, newCIMVirtualSystemSettingData);
  }

  @Override
  public CimString getConfigurationDataRoot()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_DATA_ROOT, true);
  }

  public NotificationChain basicSetConfigurationDataRoot(CimString newConfigurationDataRoot, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_DATA_ROOT, newConfigurationDataRoot, msgs);
  }

  @Override
  public void setConfigurationDataRoot(CimString newConfigurationDataRoot)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_DATA_ROOT, newConfigurationDataRoot);
  }

  @Override
  public CimString getConfigurationFile()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_FILE, true);
  }

  public NotificationChain basicSetConfigurationFile(CimString newConfigurationFile, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_FILE, newConfigurationFile, msgs);
  }

  @Override
  public void setConfigurationFile(CimString newConfigurationFile)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_FILE, newConfigurationFile);
  }

  @Override
  public CimString getConfigurationID()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_ID, true);
  }

  public NotificationChain basicSetConfigurationID(CimString newConfigurationID, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_ID, newConfigurationID, msgs);
  }

  @Override
  public void setConfigurationID(CimString newConfigurationID)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_ID, newConfigurationID);
  }

  @Override
  public CimString getConfigurationName()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_NAME, true);
  }

  public NotificationChain basicSetConfigurationName(CimString newConfigurationName, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_NAME, newConfigurationName, msgs);
  }

  @Override
  public void setConfigurationName(CimString newConfigurationName)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__CONFIGURATION_NAME, newConfigurationName);
  }

  @Override
  public CimDateTime getCreationTime()
  {
    return (CimDateTime)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__CREATION_TIME, true);
  }

  public NotificationChain basicSetCreationTime(CimDateTime newCreationTime, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__CREATION_TIME, newCreationTime, msgs);
  }

  @Override
  public void setCreationTime(CimDateTime newCreationTime)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__CREATION_TIME, newCreationTime);
  }

  @Override
  public CimString getDescription()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__DESCRIPTION, true);
  }

  public NotificationChain basicSetDescription(CimString newDescription, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__DESCRIPTION, newDescription, msgs);
  }

  @Override
  public void setDescription(CimString newDescription)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__DESCRIPTION, newDescription);
  }

  @Override
  public CimString getElementName()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__ELEMENT_NAME, true);
  }

  public NotificationChain basicSetElementName(CimString newElementName, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__ELEMENT_NAME, newElementName, msgs);
  }

  @Override
  public void setElementName(CimString newElementName)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__ELEMENT_NAME, newElementName);
  }

  @Override
  public CimUnsignedLong getGeneration()
  {
    return (CimUnsignedLong)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__GENERATION, true);
  }

  public NotificationChain basicSetGeneration(CimUnsignedLong newGeneration, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__GENERATION, newGeneration, msgs);
  }

  @Override
  public void setGeneration(CimUnsignedLong newGeneration)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__GENERATION, newGeneration);
  }

  @Override
  public CimString getInstanceID()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__INSTANCE_ID, true);
  }

  public NotificationChain basicSetInstanceID(CimString newInstanceID, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__INSTANCE_ID, newInstanceID, msgs);
  }

  @Override
  public void setInstanceID(CimString newInstanceID)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__INSTANCE_ID, newInstanceID);
  }

  @Override
  public CimString getLogDataRoot()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__LOG_DATA_ROOT, true);
  }

  public NotificationChain basicSetLogDataRoot(CimString newLogDataRoot, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__LOG_DATA_ROOT, newLogDataRoot, msgs);
  }

  @Override
  public void setLogDataRoot(CimString newLogDataRoot)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__LOG_DATA_ROOT, newLogDataRoot);
  }

  @Override
  public CimString getNotes()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__NOTES, true);
  }

  public NotificationChain basicSetNotes(CimString newNotes, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__NOTES, newNotes, msgs);
  }

  @Override
  public void setNotes(CimString newNotes)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__NOTES, newNotes);
  }

  @Override
  public CimString getRecoveryFile()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__RECOVERY_FILE, true);
  }

  public NotificationChain basicSetRecoveryFile(CimString newRecoveryFile, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__RECOVERY_FILE, newRecoveryFile, msgs);
  }

  @Override
  public void setRecoveryFile(CimString newRecoveryFile)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__RECOVERY_FILE, newRecoveryFile);
  }

  @Override
  public CimString getSnapshotDataRoot()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__SNAPSHOT_DATA_ROOT, true);
  }

  public NotificationChain basicSetSnapshotDataRoot(CimString newSnapshotDataRoot, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__SNAPSHOT_DATA_ROOT, newSnapshotDataRoot, msgs);
  }

  @Override
  public void setSnapshotDataRoot(CimString newSnapshotDataRoot)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__SNAPSHOT_DATA_ROOT, newSnapshotDataRoot);
  }

  @Override
  public CimString getSuspendDataRoot()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__SUSPEND_DATA_ROOT, true);
  }

  public NotificationChain basicSetSuspendDataRoot(CimString newSuspendDataRoot, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__SUSPEND_DATA_ROOT, newSuspendDataRoot, msgs);
  }

  @Override
  public void setSuspendDataRoot(CimString newSuspendDataRoot)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__SUSPEND_DATA_ROOT, newSuspendDataRoot);
  }

  @Override
  public CimString getSwapFileDataRoot()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__SWAP_FILE_DATA_ROOT, true);
  }

  public NotificationChain basicSetSwapFileDataRoot(CimString newSwapFileDataRoot, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__SWAP_FILE_DATA_ROOT, newSwapFileDataRoot, msgs);
  }

  @Override
  public void setSwapFileDataRoot(CimString newSwapFileDataRoot)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__SWAP_FILE_DATA_ROOT, newSwapFileDataRoot);
  }

  @Override
  public CimString getVirtualSystemIdentifier()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_IDENTIFIER, true);
  }

  public NotificationChain basicSetVirtualSystemIdentifier(CimString newVirtualSystemIdentifier, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_IDENTIFIER, newVirtualSystemIdentifier, msgs);
  }

  @Override
  public void setVirtualSystemIdentifier(CimString newVirtualSystemIdentifier)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_IDENTIFIER, newVirtualSystemIdentifier);
  }

  @Override
  public CimString getVirtualSystemType()
  {
    return (CimString)getMixed().get(VssdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_TYPE, true);
  }

  public NotificationChain basicSetVirtualSystemType(CimString newVirtualSystemType, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(VssdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_TYPE, newVirtualSystemType, msgs);
  }

  @Override
  public void setVirtualSystemType(CimString newVirtualSystemType)
  {
    ((FeatureMap.Internal)getMixed()).set(VssdPackage.Literals.DOCUMENT_ROOT__VIRTUAL_SYSTEM_TYPE, newVirtualSystemType);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 0:
        return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
      case 1:
        return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
      case 2:
        return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
      case 3:
        return basicSetAutomaticRecoveryAction(null, msgs);
      case 4:
        return basicSetAutomaticShutdownAction(null, msgs);
      case 5:
        return basicSetAutomaticStartupAction(null, msgs);
      case 6:
        return basicSetAutomaticStartupActionDelay(null, msgs);
      case 7:
        return basicSetAutomaticStartupActionSequenceNumber(null, msgs);
      case 8:
        return basicSetCaption(null, msgs);
      case 9:
        return basicSetChangeableType(null, msgs);
      case 10:
        return basicSetCIMVirtualSystemSettingData(null, msgs);
      case 11:
        return basicSetConfigurationDataRoot(null, msgs);
      case 12:
        return basicSetConfigurationFile(null, msgs);
      case 13:
        return basicSetConfigurationID(null, msgs);
      case 14:
        return basicSetConfigurationName(null, msgs);
      case 15:
        return basicSetCreationTime(null, msgs);
      case 16:
        return basicSetDescription(null, msgs);
      case 17:
        return basicSetElementName(null, msgs);
      case 18:
        return basicSetGeneration(null, msgs);
      case 19:
        return basicSetInstanceID(null, msgs);
      case 20:
        return basicSetLogDataRoot(null, msgs);
      case 21:
        return basicSetNotes(null, msgs);
      case 22:
        return basicSetRecoveryFile(null, msgs);
      case 23:
        return basicSetSnapshotDataRoot(null, msgs);
      case 24:
        return basicSetSuspendDataRoot(null, msgs);
      case 25:
        return basicSetSwapFileDataRoot(null, msgs);
      case 26:
        return basicSetVirtualSystemIdentifier(null, msgs);
      case 27:
        return basicSetVirtualSystemType(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        if (coreType) return getMixed();
        return ((FeatureMap.Internal)getMixed()).getWrapper();
      case 1:
        if (coreType) return getXMLNSPrefixMap();
        else return getXMLNSPrefixMap().map();
      case 2:
        if (coreType) return getXSISchemaLocation();
        else return getXSISchemaLocation().map();
      case 3:
        return getAutomaticRecoveryAction();
      case 4:
        return getAutomaticShutdownAction();
      case 5:
        return getAutomaticStartupAction();
      case 6:
        return getAutomaticStartupActionDelay();
      case 7:
        return getAutomaticStartupActionSequenceNumber();
      case 8:
        return getCaption();
      case 9:
        return getChangeableType();
      case 10:
        return getCIMVirtualSystemSettingData();
      case 11:
        return getConfigurationDataRoot();
      case 12:
        return getConfigurationFile();
      case 13:
        return getConfigurationID();
      case 14:
        return getConfigurationName();
      case 15:
        return getCreationTime();
      case 16:
        return getDescription();
      case 17:
        return getElementName();
      case 18:
        return getGeneration();
      case 19:
        return getInstanceID();
      case 20:
        return getLogDataRoot();
      case 21:
        return getNotes();
      case 22:
        return getRecoveryFile();
      case 23:
        return getSnapshotDataRoot();
      case 24:
        return getSuspendDataRoot();
      case 25:
        return getSwapFileDataRoot();
      case 26:
        return getVirtualSystemIdentifier();
      case 27:
        return getVirtualSystemType();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 0:
        ((FeatureMap.Internal)getMixed()).set(newValue);
        return;
      case 1:
        ((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
        return;
      case 2:
        ((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
        return;
      case 3:
        setAutomaticRecoveryAction((AutomaticRecoveryActionType)newValue);
        return;
      case 4:
        setAutomaticShutdownAction((AutomaticShutdownActionType)newValue);
        return;
      case 5:
        setAutomaticStartupAction((AutomaticStartupActionType)newValue);
        return;
      case 6:
        setAutomaticStartupActionDelay((CimDateTime)newValue);
        return;
      case 7:
        setAutomaticStartupActionSequenceNumber((CimUnsignedShort)newValue);
        return;
      case 8:
        setCaption((CaptionType)newValue);
        return;
      case 9:
        setChangeableType((ChangeableTypeType)newValue);
        return;
      case 10:
        setCIMVirtualSystemSettingData((CIMVirtualSystemSettingDataType)newValue);
        return;
      case 11:
        setConfigurationDataRoot((CimString)newValue);
        return;
      case 12:
        setConfigurationFile((CimString)newValue);
        return;
      case 13:
        setConfigurationID((CimString)newValue);
        return;
      case 14:
        setConfigurationName((CimString)newValue);
        return;
      case 15:
        setCreationTime((CimDateTime)newValue);
        return;
      case 16:
        setDescription((CimString)newValue);
        return;
      case 17:
        setElementName((CimString)newValue);
        return;
      case 18:
        setGeneration((CimUnsignedLong)newValue);
        return;
      case 19:
        setInstanceID((CimString)newValue);
        return;
      case 20:
        setLogDataRoot((CimString)newValue);
        return;
      case 21:
        setNotes((CimString)newValue);
        return;
      case 22:
        setRecoveryFile((CimString)newValue);
        return;
      case 23:
        setSnapshotDataRoot((CimString)newValue);
        return;
      case 24:
        setSuspendDataRoot((CimString)newValue);
        return;
      case 25:
        setSwapFileDataRoot((CimString)newValue);
        return;
      case 26:
        setVirtualSystemIdentifier((CimString)newValue);
        return;
      case 27:
        setVirtualSystemType((CimString)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        getMixed().clear();
        return;
      case 1:
        getXMLNSPrefixMap().clear();
        return;
      case 2:
        getXSISchemaLocation().clear();
        return;
      case 3:
        setAutomaticRecoveryAction((AutomaticRecoveryActionType)null);
        return;
      case 4:
        setAutomaticShutdownAction((AutomaticShutdownActionType)null);
        return;
      case 5:
        setAutomaticStartupAction((AutomaticStartupActionType)null);
        return;
      case 6:
        setAutomaticStartupActionDelay((CimDateTime)null);
        return;
      case 7:
        setAutomaticStartupActionSequenceNumber((CimUnsignedShort)null);
        return;
      case 8:
        setCaption((CaptionType)null);
        return;
      case 9:
        setChangeableType((ChangeableTypeType)null);
        return;
      case 10:
        setCIMVirtualSystemSettingData((CIMVirtualSystemSettingDataType)null);
        return;
      case 11:
        setConfigurationDataRoot((CimString)null);
        return;
      case 12:
        setConfigurationFile((CimString)null);
        return;
      case 13:
        setConfigurationID((CimString)null);
        return;
      case 14:
        setConfigurationName((CimString)null);
        return;
      case 15:
        setCreationTime((CimDateTime)null);
        return;
      case 16:
        setDescription((CimString)null);
        return;
      case 17:
        setElementName((CimString)null);
        return;
      case 18:
        setGeneration((CimUnsignedLong)null);
        return;
      case 19:
        setInstanceID((CimString)null);
        return;
      case 20:
        setLogDataRoot((CimString)null);
        return;
      case 21:
        setNotes((CimString)null);
        return;
      case 22:
        setRecoveryFile((CimString)null);
        return;
      case 23:
        setSnapshotDataRoot((CimString)null);
        return;
      case 24:
        setSuspendDataRoot((CimString)null);
        return;
      case 25:
        setSwapFileDataRoot((CimString)null);
        return;
      case 26:
        setVirtualSystemIdentifier((CimString)null);
        return;
      case 27:
        setVirtualSystemType((CimString)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        return mixed != null && !mixed.isEmpty();
      case 1:
        return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
      case 2:
        return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
      case 3:
        return getAutomaticRecoveryAction() != null;
      case 4:
        return getAutomaticShutdownAction() != null;
      case 5:
        return getAutomaticStartupAction() != null;
      case 6:
        return getAutomaticStartupActionDelay() != null;
      case 7:
        return getAutomaticStartupActionSequenceNumber() != null;
      case 8:
        return getCaption() != null;
      case 9:
        return getChangeableType() != null;
      case 10:
        return getCIMVirtualSystemSettingData() != null;
      case 11:
        return getConfigurationDataRoot() != null;
      case 12:
        return getConfigurationFile() != null;
      case 13:
        return getConfigurationID() != null;
      case 14:
        return getConfigurationName() != null;
      case 15:
        return getCreationTime() != null;
      case 16:
        return getDescription() != null;
      case 17:
        return getElementName() != null;
      case 18:
        return getGeneration() != null;
      case 19:
        return getInstanceID() != null;
      case 20:
        return getLogDataRoot() != null;
      case 21:
        return getNotes() != null;
      case 22:
        return getRecoveryFile() != null;
      case 23:
        return getSnapshotDataRoot() != null;
      case 24:
        return getSuspendDataRoot() != null;
      case 25:
        return getSwapFileDataRoot() != null;
      case 26:
        return getVirtualSystemIdentifier() != null;
      case 27:
        return getVirtualSystemType() != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (mixed: ");
    result.append(mixed);
    result.append(')');
    return result.toString();
  }

} //DocumentRootImpl
