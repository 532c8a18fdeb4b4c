/*
 * Holds the settings of one virtual system as an EMF model object whose single-valued parts are
 * each a contained child object, plus a contained list of notes and two feature maps for wildcard
 * elements and attributes. Every single-valued child follows one path: the public setter detaches
 * the old child and attaches the new one through eInverseRemove and eInverseAdd, then calls a
 * basicSet helper that swaps the field, and finally dispatches all collected notifications as one
 * chain; unsetting mirrors this through a basicUnset helper. All children except elementName and
 * instanceID keep a companion ESet flag, so a value explicitly set to null can be told apart from
 * one never set. The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove switches route
 * integer feature IDs from VssdPackage to the typed methods. The notes list and both feature maps
 * are created lazily on first access.
 */
package org.sellara.schemas.wscim.vssd.impl;

import java.util.Collection;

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
import org.sellara.schemas.wscim.vssd.VssdPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * An implementation of the model object '<em><b>CIM Virtual System Setting Data Type</b></em>'.
 * 
 */

public class CIMVirtualSystemSettingDataTypeImpl extends
		EObjectImpl implements CIMVirtualSystemSettingDataType {

	/**
	 * Contained child for the automatic recovery action. It is null both before any set and after
	 * an unset, so only the flag below tells those two states apart.
	 */
	protected AutomaticRecoveryActionType automaticRecoveryAction;

	/**
	 * Becomes true on any set call, even one passing null or the current object, and turns false
	 * again on an unset or when the child is taken away through eInverseRemove.
	 * isSetAutomaticRecoveryAction and eIsSet read it.
	 */
	protected boolean automaticRecoveryActionESet;

	/**
	 * Contained shutdown-action child. While it sits in this field, this object is recorded as its
	 * container.
	 */
	protected AutomaticShutdownActionType automaticShutdownAction;

	/**
	 * Set-state flag for the shutdown action. The set, basicSet, unset and basicUnset methods keep
	 * it in step with the field.
	 */
	protected boolean automaticShutdownActionESet;

	/**
	 * Contained startup-action child. The setter compares it by identity, so an equal but distinct
	 * object still counts as a change.
	 */
	protected AutomaticStartupActionType automaticStartupAction;

	/**
	 * Flag that separates an explicitly stored startup action, null included, from one that was
	 * never stored.
	 */
	protected boolean automaticStartupActionESet;

	/**
	 * Contained date-time child holding the startup delay. It is typed CimDateTime, and eSet casts
	 * to that type.
	 */
	protected CimDateTime automaticStartupActionDelay;

	/**
	 * Set-state flag for the startup delay, cleared by unsetAutomaticStartupActionDelay and by
	 * inverse removal of the child.
	 */
	protected boolean automaticStartupActionDelayESet;

	/**
	 * Contained unsigned-short child holding the startup sequence number.
	 */
	protected CimUnsignedShort automaticStartupActionSequenceNumber;

	/**
	 * Flag for the sequence number. It stays true after
	 * setAutomaticStartupActionSequenceNumber(null) until an unset.
	 */
	protected boolean automaticStartupActionSequenceNumberESet;

	/**
	 * Contained caption child, of its own CaptionType rather than CimString.
	 */
	protected CaptionType caption;

	protected boolean captionESet;

	/**
	 * Contained child of type ChangeableTypeType, with its own set-state flag below.
	 */
	protected ChangeableTypeType changeableType;

	protected boolean changeableTypeESet;

	/**
	 * CimString child for the configuration data root. It and the other CimString children from
	 * here down share the same containment handling.
	 */
	protected CimString configurationDataRoot;

	protected boolean configurationDataRootESet;

	protected CimString configurationFile;

	protected boolean configurationFileESet;

	/**
	 * CimString child for the configuration ID, unsettable like its neighbours.
	 */
	protected CimString configurationID;

	protected boolean configurationIDESet;

	protected CimString configurationName;

	protected boolean configurationNameESet;

	/**
	 * Contained date-time child for the creation time.
	 */
	protected CimDateTime creationTime;

	protected boolean creationTimeESet;

	protected CimString description;

	protected boolean descriptionESet;

	/**
	 * Contained name child with no companion flag. It counts as set only while non-null, so
	 * setting it to null has the same effect as unsetting it.
	 */
	protected CimString elementName;

	/**
	 * Contained unsigned-long child for the generation, with a set-state flag.
	 */
	protected CimUnsignedLong generation;

	protected boolean generationESet;

	/**
	 * Contained ID child that, like elementName, has no set-state flag. eIsSet tests it for null,
	 * and eUnset sets it to null.
	 */
	protected CimString instanceID;

	protected CimString logDataRoot;

	protected boolean logDataRootESet;

	/**
	 * Containment list of note children. It stays null until getNotes first runs, and eIsSet reads
	 * the field directly so that a query never creates the list.
	 */
	protected EList<CimString> notes;

	protected CimString recoveryFile;

	protected boolean recoveryFileESet;

	protected CimString snapshotDataRoot;

	protected boolean snapshotDataRootESet;

	protected CimString suspendDataRoot;

	protected boolean suspendDataRootESet;

	protected CimString swapFileDataRoot;

	protected boolean swapFileDataRootESet;

	protected CimString virtualSystemIdentifier;

	protected boolean virtualSystemIdentifierESet;

	protected CimString virtualSystemType;

	protected boolean virtualSystemTypeESet;

	/**
	 * Feature map for wildcard element content, created lazily by getAny. toString prints it as
	 * null if it was never accessed.
	 */
	protected FeatureMap any;

	/**
	 * Feature map for wildcard attributes, created lazily by getAnyAttribute and likewise shown as
	 * null by toString until then.
	 */
	protected FeatureMap anyAttribute;

     /**
      * Returns a fixed multi-line notice text. The method is static and package-private and reads
      * no instance state.
      */
     static String copyright() {
		
		return "\n\nLicensed Materials - Property of Examplesoft\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Examplesoft 2009. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";
		
	}

	/**
	 * Protected, so only code in this package or a subclass can create instances. A new object has
	 * every field null and every flag false, meaning no feature is set.
	 */
	protected CIMVirtualSystemSettingDataTypeImpl() {
		super();
	}

	/**
	 * Gives the EMF runtime the metaclass that describes this object. Reflective access and the
	 * feature IDs used in the switches below are interpreted against this class.
	 */
	@Override
	protected EClass eStaticClass() {
		return VssdPackage.Literals.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE;
	}

	/**
	 * Returns the child as stored. A null result can mean either never set or explicitly set to
	 * null; isSetAutomaticRecoveryAction separates the two cases.
	 */
	public AutomaticRecoveryActionType getAutomaticRecoveryAction() {
		return automaticRecoveryAction;
	}

	/**
	 * Swaps the field and raises the flag without touching the child's container link, so callers
	 * must have done the inverse add and remove already. The notification is returned undelivered,
	 * so the caller can dispatch everything at once.
	 */
	public NotificationChain basicSetAutomaticRecoveryAction(
			AutomaticRecoveryActionType newAutomaticRecoveryAction,
			NotificationChain msgs) {
		// The old value and old flag are captured before being overwritten, so the notification
		// can report the previous child and whether the feature had been set.
		AutomaticRecoveryActionType oldAutomaticRecoveryAction = automaticRecoveryAction;
		automaticRecoveryAction = newAutomaticRecoveryAction;
		boolean oldAutomaticRecoveryActionESet = automaticRecoveryActionESet;
		automaticRecoveryActionESet = true;
		// A notification is built only when an adapter is listening. Without listeners the
		// incoming chain is returned unchanged, possibly still null.
		if (eNotificationRequired()) {
			// The last argument is true exactly when the feature was unset before this call, which
			// marks the unset-to-set transition for listeners. This helper names the feature by
			// the literal index 0.
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					0,
					oldAutomaticRecoveryAction,
					newAutomaticRecoveryAction,
					!oldAutomaticRecoveryActionESet);
			// A null chain is replaced by this single notification. Otherwise the notification is
			// queued behind those already collected, such as the old child's removal notice from
			// setAutomaticRecoveryAction.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Public setter for the recovery-action child. It re-parents the children and then delivers
	 * all resulting notifications together.
	 */
	public void setAutomaticRecoveryAction(
			AutomaticRecoveryActionType newAutomaticRecoveryAction) {
		// Identity test: a different object with equal content takes the full detach-and-attach
		// path, while passing the current object only touches the flag.
		if (newAutomaticRecoveryAction != automaticRecoveryAction) {
			NotificationChain msgs = null;
			// The old child is told it is leaving. EOPPOSITE_FEATURE_BASE minus the feature ID is
			// the negative index EMF uses for a containment with no explicit opposite, so the
			// child can clear its container link.
			if (automaticRecoveryAction != null)
				msgs = ((InternalEObject) automaticRecoveryAction).eInverseRemove(
						this, EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION,
						null, msgs);
			// The new child records this object as its container. EMF's inverse add also pulls the
			// child out of any container it had before, and that removal may add its own
			// notification to the chain.
			if (newAutomaticRecoveryAction != null)
				msgs = ((InternalEObject) newAutomaticRecoveryAction).eInverseAdd(
						this, EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION,
						null, msgs);
			// The field is updated last, after both children have been fixed, and its SET
			// notification joins the same chain.
			msgs = basicSetAutomaticRecoveryAction(newAutomaticRecoveryAction,
					msgs);
			// Dispatch delivers every queued notification in order. It is skipped when nothing was
			// queued, for example with no listeners on any involved object.
			if (msgs != null)
				msgs.dispatch();
		} else {
			// The same object was passed again, so containment is left alone but the feature
			// becomes set. For example, setAutomaticRecoveryAction(null) on a never-set object
			// leaves the value null and turns isSet to true.
			boolean oldAutomaticRecoveryActionESet = automaticRecoveryActionESet;
			automaticRecoveryActionESet = true;
			// This touch notification carries identical old and new values, and its flag still
			// reports whether the set state changed.
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION,
						newAutomaticRecoveryAction,
						newAutomaticRecoveryAction,
						!oldAutomaticRecoveryActionESet));
		}
	}

	/**
	 * Clears the field and the flag without informing the removed child.
	 * unsetAutomaticRecoveryAction calls it after its own inverse removal, and eInverseRemove
	 * calls it when the child is moved away by other code.
	 */
	public NotificationChain basicUnsetAutomaticRecoveryAction(
			NotificationChain msgs) {
		AutomaticRecoveryActionType oldAutomaticRecoveryAction = automaticRecoveryAction;
		automaticRecoveryAction = null;
		boolean oldAutomaticRecoveryActionESet = automaticRecoveryActionESet;
		automaticRecoveryActionESet = false;
		// The old flag is passed as the last argument, so listeners learn whether the feature was
		// set before this unset. The new value is always null.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET,
					0,
					oldAutomaticRecoveryAction,
					null,
					oldAutomaticRecoveryActionESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Public unset. A present child is detached and then the field and flag are cleared; if no
	 * child is present, only the flag needs clearing.
	 */
	public void unsetAutomaticRecoveryAction() {
		if (automaticRecoveryAction != null) {
			NotificationChain msgs = null;
			// The child drops its container link first, then basicUnset clears this side, and both
			// notifications travel in one chain.
			msgs = ((InternalEObject) automaticRecoveryAction).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION,
					null, msgs);
			msgs = basicUnsetAutomaticRecoveryAction(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// The field is null but the flag may still be true from an earlier set(null). Only the
			// flag is cleared, and an UNSET notification with null values reports the previous
			// flag.
			boolean oldAutomaticRecoveryActionESet = automaticRecoveryActionESet;
			automaticRecoveryActionESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION,
						null,
						null,
						oldAutomaticRecoveryActionESet));
		}
	}

	/**
	 * Answers from the flag rather than a null test, so a feature explicitly set to null reports
	 * true here.
	 */
	public boolean isSetAutomaticRecoveryAction() {
		return automaticRecoveryActionESet;
	}

	/**
	 * Returns the shutdown child directly. Null is ambiguous without isSetAutomaticShutdownAction.
	 */
	public AutomaticShutdownActionType getAutomaticShutdownAction() {
		return automaticShutdownAction;
	}

	/**
	 * Swap-and-queue helper for the shutdown action. It reports the literal index 1 and leaves
	 * container bookkeeping to the caller.
	 */
	public NotificationChain basicSetAutomaticShutdownAction(
			AutomaticShutdownActionType newAutomaticShutdownAction,
			NotificationChain msgs) {
		AutomaticShutdownActionType oldAutomaticShutdownAction = automaticShutdownAction;
		automaticShutdownAction = newAutomaticShutdownAction;
		boolean oldAutomaticShutdownActionESet = automaticShutdownActionESet;
		automaticShutdownActionESet = true;
		// No listener means no notification object is created, and msgs passes through untouched.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					1,
					oldAutomaticShutdownAction,
					newAutomaticShutdownAction,
					!oldAutomaticShutdownActionESet);
			// Chains this notification onto msgs, or starts the chain with it when msgs is null.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Shutdown-action setter: detach the old child, attach the new one, swap the field, then
	 * dispatch once.
	 */
	public void setAutomaticShutdownAction(
			AutomaticShutdownActionType newAutomaticShutdownAction) {
		if (newAutomaticShutdownAction != automaticShutdownAction) {
			NotificationChain msgs = null;
			// The old shutdown child is detached only when present, so with a null field the chain
			// may still be empty here.
			if (automaticShutdownAction != null)
				msgs = ((InternalEObject) automaticShutdownAction).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION,
						null, msgs);
			// Attaching is skipped for null, so set(null) only detaches the old child and swaps in
			// null, which still marks the feature as set.
			if (newAutomaticShutdownAction != null)
				msgs = ((InternalEObject) newAutomaticShutdownAction).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION,
						null, msgs);
			msgs = basicSetAutomaticShutdownAction(newAutomaticShutdownAction,
					msgs);
			// Delivers the collected notifications only after every change is in place, so
			// listeners see a consistent state.
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Passing the current shutdown child again sends only a touch notification and raises
			// the flag.
			boolean oldAutomaticShutdownActionESet = automaticShutdownActionESet;
			automaticShutdownActionESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION,
						newAutomaticShutdownAction,
						newAutomaticShutdownAction,
						!oldAutomaticShutdownActionESet));
		}
	}

	/**
	 * Clears the shutdown field and flag and queues an UNSET for index 1. The removed child is not
	 * told; that is the caller's job.
	 */
	public NotificationChain basicUnsetAutomaticShutdownAction(
			NotificationChain msgs) {
		AutomaticShutdownActionType oldAutomaticShutdownAction = automaticShutdownAction;
		automaticShutdownAction = null;
		boolean oldAutomaticShutdownActionESet = automaticShutdownActionESet;
		automaticShutdownActionESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET,
					1,
					oldAutomaticShutdownAction,
					null,
					oldAutomaticShutdownActionESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unsets the shutdown action. The child is detached before the field is cleared, so its
	 * container link does not point back here after the call.
	 */
	public void unsetAutomaticShutdownAction() {
		if (automaticShutdownAction != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) automaticShutdownAction).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION,
					null, msgs);
			msgs = basicUnsetAutomaticShutdownAction(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child present: the flag is dropped and listeners get an UNSET whose last argument
			// tells whether it had been set.
			boolean oldAutomaticShutdownActionESet = automaticShutdownActionESet;
			automaticShutdownActionESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION,
						null,
						null,
						oldAutomaticShutdownActionESet));
		}
	}

	/**
	 * True from the first shutdown set call until the next unset or inverse removal.
	 */
	public boolean isSetAutomaticShutdownAction() {
		return automaticShutdownActionESet;
	}

	/**
	 * Returns the startup-action child as stored.
	 */
	public AutomaticStartupActionType getAutomaticStartupAction() {
		return automaticStartupAction;
	}

	/**
	 * Helper for the startup action, reporting index 2. Example: on a fresh object with child a,
	 * the notification holds old null, new a and a true flag, because the feature was unset
	 * before.
	 */
	public NotificationChain basicSetAutomaticStartupAction(
			AutomaticStartupActionType newAutomaticStartupAction,
			NotificationChain msgs) {
		AutomaticStartupActionType oldAutomaticStartupAction = automaticStartupAction;
		automaticStartupAction = newAutomaticStartupAction;
		boolean oldAutomaticStartupActionESet = automaticStartupActionESet;
		automaticStartupActionESet = true;
		// Listeners are checked first so that an unobserved object does no allocation.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					2,
					oldAutomaticStartupAction,
					newAutomaticStartupAction,
					!oldAutomaticStartupActionESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Startup-action setter. Example: set(a) on a fresh object queues a's container change and
	 * then SET(null to a); set(a) again yields one touch SET with a false flag; unset then
	 * detaches a and sends UNSET with a true flag.
	 */
	public void setAutomaticStartupAction(
			AutomaticStartupActionType newAutomaticStartupAction) {
		if (newAutomaticStartupAction != automaticStartupAction) {
			NotificationChain msgs = null;
			// Tells the previous startup child it is no longer contained in this feature.
			if (automaticStartupAction != null)
				msgs = ((InternalEObject) automaticStartupAction).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION,
						null, msgs);
			// Makes this object the container of the new startup child before the field refers to
			// it.
			if (newAutomaticStartupAction != null)
				msgs = ((InternalEObject) newAutomaticStartupAction).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION,
						null, msgs);
			// The helper's notification is appended after any container notices gathered above.
			msgs = basicSetAutomaticStartupAction(newAutomaticStartupAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Repeated set with the same startup child: no container change, and the flag becomes
			// true.
			boolean oldAutomaticStartupActionESet = automaticStartupActionESet;
			automaticStartupActionESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION,
						newAutomaticStartupAction,
						newAutomaticStartupAction,
						!oldAutomaticStartupActionESet));
		}
	}

	/**
	 * Clears the startup action for unsetAutomaticStartupAction and for eInverseRemove. The field
	 * is null afterwards even if the caller holds a reference to the old child.
	 */
	public NotificationChain basicUnsetAutomaticStartupAction(
			NotificationChain msgs) {
		AutomaticStartupActionType oldAutomaticStartupAction = automaticStartupAction;
		automaticStartupAction = null;
		boolean oldAutomaticStartupActionESet = automaticStartupActionESet;
		automaticStartupActionESet = false;
		// The UNSET notification carries the old child and reports through
		// oldAutomaticStartupActionESet whether the feature had been set.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 2, oldAutomaticStartupAction, null,
					oldAutomaticStartupActionESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unsets the startup action, detaching a present child through the same negative containment
	 * index the setter used.
	 */
	public void unsetAutomaticStartupAction() {
		if (automaticStartupAction != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) automaticStartupAction).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION,
					null, msgs);
			msgs = basicUnsetAutomaticStartupAction(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Null child: only the flag is reset, and the notification reports whether it was set.
			boolean oldAutomaticStartupActionESet = automaticStartupActionESet;
			automaticStartupActionESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION,
						null,
						null,
						oldAutomaticStartupActionESet));
		}
	}

	/**
	 * Returns the flag, which stays true after a set to null.
	 */
	public boolean isSetAutomaticStartupAction() {
		return automaticStartupActionESet;
	}

	/**
	 * Returns the startup-delay child, possibly null while still counted as set.
	 */
	public CimDateTime getAutomaticStartupActionDelay() {
		return automaticStartupActionDelay;
	}

	/**
	 * Delay helper with literal index 3. It only moves the field and flag, so callers must already
	 * have adjusted the child's container.
	 */
	public NotificationChain basicSetAutomaticStartupActionDelay(
			CimDateTime newAutomaticStartupActionDelay, NotificationChain msgs) {
		CimDateTime oldAutomaticStartupActionDelay = automaticStartupActionDelay;
		automaticStartupActionDelay = newAutomaticStartupActionDelay;
		boolean oldAutomaticStartupActionDelayESet = automaticStartupActionDelayESet;
		automaticStartupActionDelayESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					3,
					oldAutomaticStartupActionDelay,
					newAutomaticStartupActionDelay,
					!oldAutomaticStartupActionDelayESet);
			// Starts or extends the chain that setAutomaticStartupActionDelay dispatches.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the delay child. It runs detach, attach, swap and dispatch in that order.
	 */
	public void setAutomaticStartupActionDelay(
			CimDateTime newAutomaticStartupActionDelay) {
		if (newAutomaticStartupActionDelay != automaticStartupActionDelay) {
			NotificationChain msgs = null;
			// A present old delay child is released from this container before the new one is
			// attached.
			if (automaticStartupActionDelay != null)
				msgs = ((InternalEObject) automaticStartupActionDelay).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY,
						null, msgs);
			// A non-null new delay child gets this object as its container.
			if (newAutomaticStartupActionDelay != null)
				msgs = ((InternalEObject) newAutomaticStartupActionDelay).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY,
						null, msgs);
			msgs = basicSetAutomaticStartupActionDelay(newAutomaticStartupActionDelay,
					msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same delay object passed again: the value is unchanged, but the feature is marked
			// set.
			boolean oldAutomaticStartupActionDelayESet = automaticStartupActionDelayESet;
			automaticStartupActionDelayESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY,
						newAutomaticStartupActionDelay,
						newAutomaticStartupActionDelay,
						!oldAutomaticStartupActionDelayESet));
		}
	}

	/**
	 * Clears the delay field and flag and reports index 3 in the UNSET notification.
	 */
	public NotificationChain basicUnsetAutomaticStartupActionDelay(
			NotificationChain msgs) {
		CimDateTime oldAutomaticStartupActionDelay = automaticStartupActionDelay;
		automaticStartupActionDelay = null;
		boolean oldAutomaticStartupActionDelayESet = automaticStartupActionDelayESet;
		automaticStartupActionDelayESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 3, oldAutomaticStartupActionDelay, null,
					oldAutomaticStartupActionDelayESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the delay. A present child is detached and cleared in one dispatched chain.
	 */
	public void unsetAutomaticStartupActionDelay() {
		if (automaticStartupActionDelay != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) automaticStartupActionDelay).eInverseRemove(
					this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY,
					null, msgs);
			msgs = basicUnsetAutomaticStartupActionDelay(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Without a child, the flag is the only state to reset.
			boolean oldAutomaticStartupActionDelayESet = automaticStartupActionDelayESet;
			automaticStartupActionDelayESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY,
						null,
						null,
						oldAutomaticStartupActionDelayESet));
		}
	}

	/**
	 * True once any delay set call has run and no unset has happened since.
	 */
	public boolean isSetAutomaticStartupActionDelay() {
		return automaticStartupActionDelayESet;
	}

	/**
	 * Returns the sequence-number child as stored.
	 */
	public CimUnsignedShort getAutomaticStartupActionSequenceNumber() {
		return automaticStartupActionSequenceNumber;
	}

	/**
	 * Helper for the sequence number, reporting index 4. The wasSet-style flag is the negation of
	 * the old ESet value.
	 */
	public NotificationChain basicSetAutomaticStartupActionSequenceNumber(
			CimUnsignedShort newAutomaticStartupActionSequenceNumber,
			NotificationChain msgs) {
		CimUnsignedShort oldAutomaticStartupActionSequenceNumber = automaticStartupActionSequenceNumber;
		automaticStartupActionSequenceNumber = newAutomaticStartupActionSequenceNumber;
		boolean oldAutomaticStartupActionSequenceNumberESet = automaticStartupActionSequenceNumberESet;
		automaticStartupActionSequenceNumberESet = true;
		// Skips building the notification when nobody observes this object.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					4,
					oldAutomaticStartupActionSequenceNumber,
					newAutomaticStartupActionSequenceNumber,
					!oldAutomaticStartupActionSequenceNumberESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the sequence-number child, following the detach, attach, swap and dispatch order.
	 */
	public void setAutomaticStartupActionSequenceNumber(
			CimUnsignedShort newAutomaticStartupActionSequenceNumber) {
		if (newAutomaticStartupActionSequenceNumber != automaticStartupActionSequenceNumber) {
			NotificationChain msgs = null;
			// The outgoing sequence-number child loses its container link here.
			if (automaticStartupActionSequenceNumber != null)
				msgs = ((InternalEObject) automaticStartupActionSequenceNumber).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER,
						null, msgs);
			// The incoming child is attached. Because the compare is by identity, an equal but
			// distinct CimUnsignedShort is still swapped in.
			if (newAutomaticStartupActionSequenceNumber != null)
				msgs = ((InternalEObject) newAutomaticStartupActionSequenceNumber).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER,
						null, msgs);
			msgs = basicSetAutomaticStartupActionSequenceNumber(newAutomaticStartupActionSequenceNumber,
					msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Identical object: only the flag and a touch notification change.
			boolean oldAutomaticStartupActionSequenceNumberESet = automaticStartupActionSequenceNumberESet;
			automaticStartupActionSequenceNumberESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER,
						newAutomaticStartupActionSequenceNumber,
						newAutomaticStartupActionSequenceNumber,
						!oldAutomaticStartupActionSequenceNumberESet));
		}
	}

	/**
	 * Clears the sequence number and its flag without contacting the child.
	 */
	public NotificationChain basicUnsetAutomaticStartupActionSequenceNumber(
			NotificationChain msgs) {
		CimUnsignedShort oldAutomaticStartupActionSequenceNumber = automaticStartupActionSequenceNumber;
		automaticStartupActionSequenceNumber = null;
		boolean oldAutomaticStartupActionSequenceNumberESet = automaticStartupActionSequenceNumberESet;
		automaticStartupActionSequenceNumberESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 4,
					oldAutomaticStartupActionSequenceNumber, null,
					oldAutomaticStartupActionSequenceNumberESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the sequence number; a present child is detached before its field is cleared.
	 */
	public void unsetAutomaticStartupActionSequenceNumber() {
		if (automaticStartupActionSequenceNumber != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) automaticStartupActionSequenceNumber).eInverseRemove(
					this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER,
					null, msgs);
			msgs = basicUnsetAutomaticStartupActionSequenceNumber(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Only the flag changes when no child is stored.
			boolean oldAutomaticStartupActionSequenceNumberESet = automaticStartupActionSequenceNumberESet;
			automaticStartupActionSequenceNumberESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this,
						Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER,
						null,
						null,
						oldAutomaticStartupActionSequenceNumberESet));
		}
	}

	/**
	 * Reports the sequence-number flag.
	 */
	public boolean isSetAutomaticStartupActionSequenceNumber() {
		return automaticStartupActionSequenceNumberESet;
	}

	/**
	 * Returns the caption child.
	 */
	public CaptionType getCaption() {
		return caption;
	}

	/**
	 * Caption helper with literal index 5. It returns the chain for the caller to dispatch.
	 */
	public NotificationChain basicSetCaption(CaptionType newCaption,
			NotificationChain msgs) {
		CaptionType oldCaption = caption;
		caption = newCaption;
		boolean oldCaptionESet = captionESet;
		captionESet = true;
		// A notification is created only for observed objects.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 5, oldCaption, newCaption,
					!oldCaptionESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Caption setter: the old caption is detached, the new one attached, and the field swapped,
	 * with notifications sent together at the end.
	 */
	public void setCaption(CaptionType newCaption) {
		if (newCaption != caption) {
			NotificationChain msgs = null;
			// The old caption is released only if one exists.
			if (caption != null)
				msgs = ((InternalEObject) caption).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION,
						null, msgs);
			// A non-null new caption is adopted as a child of this object.
			if (newCaption != null)
				msgs = ((InternalEObject) newCaption).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION,
						null, msgs);
			msgs = basicSetCaption(newCaption, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Re-setting the same caption leaves containment untouched and marks the feature set.
			boolean oldCaptionESet = captionESet;
			captionESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION,
						newCaption, newCaption, !oldCaptionESet));
		}
	}

	/**
	 * Clears the caption and its flag, queuing an UNSET for index 5.
	 */
	public NotificationChain basicUnsetCaption(NotificationChain msgs) {
		CaptionType oldCaption = caption;
		caption = null;
		boolean oldCaptionESet = captionESet;
		captionESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 5, oldCaption, null, oldCaptionESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unsets the caption, detaching a present child first.
	 */
	public void unsetCaption() {
		if (caption != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) caption).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION,
					null, msgs);
			msgs = basicUnsetCaption(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No caption is stored, so only the flag and the UNSET notification are involved.
			boolean oldCaptionESet = captionESet;
			captionESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION,
						null, null, oldCaptionESet));
		}
	}

	/**
	 * True after any caption set call until the next unset.
	 */
	public boolean isSetCaption() {
		return captionESet;
	}

	/**
	 * Returns the changeable-type child.
	 */
	public ChangeableTypeType getChangeableType() {
		return changeableType;
	}

	/**
	 * Helper for the changeable type with literal index 6, keeping field and flag in step.
	 */
	public NotificationChain basicSetChangeableType(
			ChangeableTypeType newChangeableType, NotificationChain msgs) {
		ChangeableTypeType oldChangeableType = changeableType;
		changeableType = newChangeableType;
		boolean oldChangeableTypeESet = changeableTypeESet;
		changeableTypeESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 6, oldChangeableType, newChangeableType,
					!oldChangeableTypeESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the changeable type. Identity decides whether the containment path runs.
	 */
	public void setChangeableType(ChangeableTypeType newChangeableType) {
		if (newChangeableType != changeableType) {
			NotificationChain msgs = null;
			// Releases the previous changeable-type child from this container.
			if (changeableType != null)
				msgs = ((InternalEObject) changeableType).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE,
						null, msgs);
			// Adopts the new changeable-type child when it is non-null.
			if (newChangeableType != null)
				msgs = ((InternalEObject) newChangeableType).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE,
						null, msgs);
			msgs = basicSetChangeableType(newChangeableType, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: the flag is raised and a touch notification is sent.
			boolean oldChangeableTypeESet = changeableTypeESet;
			changeableTypeESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE,
						newChangeableType, newChangeableType,
						!oldChangeableTypeESet));
		}
	}

	/**
	 * Clears the changeable type and its flag, reporting index 6.
	 */
	public NotificationChain basicUnsetChangeableType(NotificationChain msgs) {
		ChangeableTypeType oldChangeableType = changeableType;
		changeableType = null;
		boolean oldChangeableTypeESet = changeableTypeESet;
		changeableTypeESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 6, oldChangeableType, null,
					oldChangeableTypeESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the changeable type, which detaches a present child before clearing.
	 */
	public void unsetChangeableType() {
		if (changeableType != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) changeableType).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE,
					null, msgs);
			msgs = basicUnsetChangeableType(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: the flag is reset and listeners get UNSET with null values.
			boolean oldChangeableTypeESet = changeableTypeESet;
			changeableTypeESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE,
						null, null, oldChangeableTypeESet));
		}
	}

	/**
	 * Reports whether the changeable type was explicitly set.
	 */
	public boolean isSetChangeableType() {
		return changeableTypeESet;
	}

	public CimString getConfigurationDataRoot() {
		return configurationDataRoot;
	}

	/**
	 * Helper for the configuration data root, index 7. Flag handling matches the other unsettable
	 * children.
	 */
	public NotificationChain basicSetConfigurationDataRoot(
			CimString newConfigurationDataRoot, NotificationChain msgs) {
		CimString oldConfigurationDataRoot = configurationDataRoot;
		configurationDataRoot = newConfigurationDataRoot;
		boolean oldConfigurationDataRootESet = configurationDataRootESet;
		configurationDataRootESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 7, oldConfigurationDataRoot,
					newConfigurationDataRoot, !oldConfigurationDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the configuration data root, a CimString child. The old child is detached, the
	 * new one attached, and then the field is swapped.
	 */
	public void setConfigurationDataRoot(CimString newConfigurationDataRoot) {
		if (newConfigurationDataRoot != configurationDataRoot) {
			NotificationChain msgs = null;
			// The previous data-root string object gives up its container.
			if (configurationDataRoot != null)
				msgs = ((InternalEObject) configurationDataRoot).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT,
						null, msgs);
			// The new data-root string object becomes a child of this object.
			if (newConfigurationDataRoot != null)
				msgs = ((InternalEObject) newConfigurationDataRoot).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT,
						null, msgs);
			msgs = basicSetConfigurationDataRoot(newConfigurationDataRoot, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same string object again: only the set flag and a touch notification change.
			boolean oldConfigurationDataRootESet = configurationDataRootESet;
			configurationDataRootESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT,
						newConfigurationDataRoot, newConfigurationDataRoot,
						!oldConfigurationDataRootESet));
		}
	}

	/**
	 * Clears the configuration data root and its flag.
	 */
	public NotificationChain basicUnsetConfigurationDataRoot(
			NotificationChain msgs) {
		CimString oldConfigurationDataRoot = configurationDataRoot;
		configurationDataRoot = null;
		boolean oldConfigurationDataRootESet = configurationDataRootESet;
		configurationDataRootESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 7, oldConfigurationDataRoot, null,
					oldConfigurationDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the configuration data root; a present child is detached first.
	 */
	public void unsetConfigurationDataRoot() {
		if (configurationDataRoot != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) configurationDataRoot).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT,
					null, msgs);
			msgs = basicUnsetConfigurationDataRoot(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Null child: the flag alone is cleared.
			boolean oldConfigurationDataRootESet = configurationDataRootESet;
			configurationDataRootESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT,
						null, null, oldConfigurationDataRootESet));
		}
	}

	/**
	 * Flag-based test, true even when the data root was set to null.
	 */
	public boolean isSetConfigurationDataRoot() {
		return configurationDataRootESet;
	}

	public CimString getConfigurationFile() {
		return configurationFile;
	}

	/**
	 * Helper for the configuration file, literal index 8.
	 */
	public NotificationChain basicSetConfigurationFile(
			CimString newConfigurationFile, NotificationChain msgs) {
		CimString oldConfigurationFile = configurationFile;
		configurationFile = newConfigurationFile;
		boolean oldConfigurationFileESet = configurationFileESet;
		configurationFileESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 8, oldConfigurationFile,
					newConfigurationFile, !oldConfigurationFileESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the configuration-file child, with containment bookkeeping before the field swap.
	 */
	public void setConfigurationFile(CimString newConfigurationFile) {
		if (newConfigurationFile != configurationFile) {
			NotificationChain msgs = null;
			// Detaches the old configuration-file object.
			if (configurationFile != null)
				msgs = ((InternalEObject) configurationFile).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE,
						null, msgs);
			// Attaches the new configuration-file object.
			if (newConfigurationFile != null)
				msgs = ((InternalEObject) newConfigurationFile).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE,
						null, msgs);
			msgs = basicSetConfigurationFile(newConfigurationFile, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Repeated object: the flag is set and a touch notification is sent.
			boolean oldConfigurationFileESet = configurationFileESet;
			configurationFileESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE,
						newConfigurationFile, newConfigurationFile,
						!oldConfigurationFileESet));
		}
	}

	/**
	 * Clears the configuration file and its flag, reporting index 8.
	 */
	public NotificationChain basicUnsetConfigurationFile(NotificationChain msgs) {
		CimString oldConfigurationFile = configurationFile;
		configurationFile = null;
		boolean oldConfigurationFileESet = configurationFileESet;
		configurationFileESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 8, oldConfigurationFile, null,
					oldConfigurationFileESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the configuration file; a present child is detached in the same chain as the
	 * clear.
	 */
	public void unsetConfigurationFile() {
		if (configurationFile != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) configurationFile).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE,
					null, msgs);
			msgs = basicUnsetConfigurationFile(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Without a child, only the flag and an UNSET notification change.
			boolean oldConfigurationFileESet = configurationFileESet;
			configurationFileESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE,
						null, null, oldConfigurationFileESet));
		}
	}

	/**
	 * Reports the configuration-file flag.
	 */
	public boolean isSetConfigurationFile() {
		return configurationFileESet;
	}

	public CimString getConfigurationID() {
		return configurationID;
	}

	/**
	 * Helper for the configuration ID, literal index 9.
	 */
	public NotificationChain basicSetConfigurationID(
			CimString newConfigurationID, NotificationChain msgs) {
		CimString oldConfigurationID = configurationID;
		configurationID = newConfigurationID;
		boolean oldConfigurationIDESet = configurationIDESet;
		configurationIDESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 9, oldConfigurationID,
					newConfigurationID, !oldConfigurationIDESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the configuration-ID child. An equal but distinct string object is treated as a
	 * new value.
	 */
	public void setConfigurationID(CimString newConfigurationID) {
		if (newConfigurationID != configurationID) {
			NotificationChain msgs = null;
			// Releases the old configuration-ID child.
			if (configurationID != null)
				msgs = ((InternalEObject) configurationID).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID,
						null, msgs);
			// Adopts the new configuration-ID child.
			if (newConfigurationID != null)
				msgs = ((InternalEObject) newConfigurationID).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID,
						null, msgs);
			msgs = basicSetConfigurationID(newConfigurationID, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: the flag turns true and a touch notification follows.
			boolean oldConfigurationIDESet = configurationIDESet;
			configurationIDESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID,
						newConfigurationID, newConfigurationID,
						!oldConfigurationIDESet));
		}
	}

	/**
	 * Clears the configuration ID and its flag.
	 */
	public NotificationChain basicUnsetConfigurationID(NotificationChain msgs) {
		CimString oldConfigurationID = configurationID;
		configurationID = null;
		boolean oldConfigurationIDESet = configurationIDESet;
		configurationIDESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 9, oldConfigurationID, null,
					oldConfigurationIDESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the configuration ID, detaching a present child first.
	 */
	public void unsetConfigurationID() {
		if (configurationID != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) configurationID).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID,
					null, msgs);
			msgs = basicUnsetConfigurationID(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: only the flag is reset.
			boolean oldConfigurationIDESet = configurationIDESet;
			configurationIDESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID,
						null, null, oldConfigurationIDESet));
		}
	}

	/**
	 * Reports whether the configuration ID was explicitly set.
	 */
	public boolean isSetConfigurationID() {
		return configurationIDESet;
	}

	public CimString getConfigurationName() {
		return configurationName;
	}

	/**
	 * Helper for the configuration name, literal index 10.
	 */
	public NotificationChain basicSetConfigurationName(
			CimString newConfigurationName, NotificationChain msgs) {
		CimString oldConfigurationName = configurationName;
		configurationName = newConfigurationName;
		boolean oldConfigurationNameESet = configurationNameESet;
		configurationNameESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 10, oldConfigurationName,
					newConfigurationName, !oldConfigurationNameESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the configuration-name child, using the shared detach, attach, swap and dispatch
	 * sequence.
	 */
	public void setConfigurationName(CimString newConfigurationName) {
		if (newConfigurationName != configurationName) {
			NotificationChain msgs = null;
			// Old configuration-name child loses its container.
			if (configurationName != null)
				msgs = ((InternalEObject) configurationName).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME,
						null, msgs);
			// New configuration-name child gains this object as its container.
			if (newConfigurationName != null)
				msgs = ((InternalEObject) newConfigurationName).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME,
						null, msgs);
			msgs = basicSetConfigurationName(newConfigurationName, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: only the flag and a touch notification change.
			boolean oldConfigurationNameESet = configurationNameESet;
			configurationNameESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME,
						newConfigurationName, newConfigurationName,
						!oldConfigurationNameESet));
		}
	}

	/**
	 * Clears the configuration name and its flag, reporting index 10.
	 */
	public NotificationChain basicUnsetConfigurationName(NotificationChain msgs) {
		CimString oldConfigurationName = configurationName;
		configurationName = null;
		boolean oldConfigurationNameESet = configurationNameESet;
		configurationNameESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 10, oldConfigurationName, null,
					oldConfigurationNameESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the configuration name.
	 */
	public void unsetConfigurationName() {
		if (configurationName != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) configurationName).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME,
					null, msgs);
			msgs = basicUnsetConfigurationName(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Null child: the flag is cleared and an UNSET notification is sent.
			boolean oldConfigurationNameESet = configurationNameESet;
			configurationNameESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME,
						null, null, oldConfigurationNameESet));
		}
	}

	/**
	 * Reports the configuration-name flag.
	 */
	public boolean isSetConfigurationName() {
		return configurationNameESet;
	}

	public CimDateTime getCreationTime() {
		return creationTime;
	}

	/**
	 * Helper for the creation time, a CimDateTime child, literal index 11.
	 */
	public NotificationChain basicSetCreationTime(
			CimDateTime newCreationTime, NotificationChain msgs) {
		CimDateTime oldCreationTime = creationTime;
		creationTime = newCreationTime;
		boolean oldCreationTimeESet = creationTimeESet;
		creationTimeESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 11, oldCreationTime, newCreationTime,
					!oldCreationTimeESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the creation-time child.
	 */
	public void setCreationTime(CimDateTime newCreationTime) {
		if (newCreationTime != creationTime) {
			NotificationChain msgs = null;
			// The old date-time child is detached before replacement.
			if (creationTime != null)
				msgs = ((InternalEObject) creationTime).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME,
						null, msgs);
			// The new date-time child is attached as contained content.
			if (newCreationTime != null)
				msgs = ((InternalEObject) newCreationTime).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME,
						null, msgs);
			msgs = basicSetCreationTime(newCreationTime, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same date-time object: the flag is raised without any container change.
			boolean oldCreationTimeESet = creationTimeESet;
			creationTimeESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME,
						newCreationTime, newCreationTime,
						!oldCreationTimeESet));
		}
	}

	/**
	 * Clears the creation time and its flag.
	 */
	public NotificationChain basicUnsetCreationTime(NotificationChain msgs) {
		CimDateTime oldCreationTime = creationTime;
		creationTime = null;
		boolean oldCreationTimeESet = creationTimeESet;
		creationTimeESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 11, oldCreationTime, null,
					oldCreationTimeESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the creation time, which detaches a present child first.
	 */
	public void unsetCreationTime() {
		if (creationTime != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) creationTime).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME,
					null, msgs);
			msgs = basicUnsetCreationTime(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: only the flag and the notification change.
			boolean oldCreationTimeESet = creationTimeESet;
			creationTimeESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME,
						null, null, oldCreationTimeESet));
		}
	}

	/**
	 * Reports whether a creation time was explicitly set.
	 */
	public boolean isSetCreationTime() {
		return creationTimeESet;
	}

	public CimString getDescription() {
		return description;
	}

	/**
	 * Helper for the description, literal index 12.
	 */
	public NotificationChain basicSetDescription(CimString newDescription,
			NotificationChain msgs) {
		CimString oldDescription = description;
		description = newDescription;
		boolean oldDescriptionESet = descriptionESet;
		descriptionESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 12, oldDescription, newDescription, !oldDescriptionESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the description child.
	 */
	public void setDescription(CimString newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			// Old description object is released.
			if (description != null)
				msgs = ((InternalEObject) description).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION,
						null, msgs);
			// New description object is adopted.
			if (newDescription != null)
				msgs = ((InternalEObject) newDescription).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION,
						null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same description object: the flag is set and a touch notification is sent.
			boolean oldDescriptionESet = descriptionESet;
			descriptionESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION,
						newDescription, newDescription, !oldDescriptionESet));
		}
	}

	/**
	 * Clears the description and its flag.
	 */
	public NotificationChain basicUnsetDescription(NotificationChain msgs) {
		CimString oldDescription = description;
		description = null;
		boolean oldDescriptionESet = descriptionESet;
		descriptionESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 12, oldDescription, null,
					oldDescriptionESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the description.
	 */
	public void unsetDescription() {
		if (description != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) description).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION,
					null, msgs);
			msgs = basicUnsetDescription(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No description child: the flag is the only state cleared.
			boolean oldDescriptionESet = descriptionESet;
			descriptionESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION,
						null, null, oldDescriptionESet));
		}
	}

	/**
	 * Reports the description flag.
	 */
	public boolean isSetDescription() {
		return descriptionESet;
	}

	/**
	 * Returns the element-name child. Here null does mean not set, because no flag exists.
	 */
	public CimString getElementName() {
		return elementName;
	}

	/**
	 * Plain swap helper with no flag. The five-argument notification carries no set-state
	 * transition and names the feature by literal index 13.
	 */
	public NotificationChain basicSetElementName(CimString newElementName,
			NotificationChain msgs) {
		CimString oldElementName = elementName;
		elementName = newElementName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 13, oldElementName, newElementName);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the element name. It uses the same containment steps, but with no flag to
	 * maintain.
	 */
	public void setElementName(CimString newElementName) {
		if (newElementName != elementName) {
			NotificationChain msgs = null;
			// The previous element-name child is detached.
			if (elementName != null)
				msgs = ((InternalEObject) elementName).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ELEMENT_NAME,
						null, msgs);
			// The new element-name child is attached.
			if (newElementName != null)
				msgs = ((InternalEObject) newElementName).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ELEMENT_NAME,
						null, msgs);
			msgs = basicSetElementName(newElementName, msgs);
			// Identical object: only a touch notification is sent. Nothing else changes, since
			// there is no flag.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ELEMENT_NAME,
					newElementName, newElementName));
	}

	/**
	 * Returns the generation child, an unsigned long wrapper.
	 */
	public CimUnsignedLong getGeneration() {
		return generation;
	}

	/**
	 * Helper for the generation, literal index 14, with its flag.
	 */
	public NotificationChain basicSetGeneration(
			CimUnsignedLong newGeneration, NotificationChain msgs) {
		CimUnsignedLong oldGeneration = generation;
		generation = newGeneration;
		boolean oldGenerationESet = generationESet;
		generationESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 14, oldGeneration, newGeneration,
					!oldGenerationESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the generation child.
	 */
	public void setGeneration(CimUnsignedLong newGeneration) {
		if (newGeneration != generation) {
			NotificationChain msgs = null;
			// Detaches the old generation object.
			if (generation != null)
				msgs = ((InternalEObject) generation).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION,
						null, msgs);
			// Attaches the new generation object.
			if (newGeneration != null)
				msgs = ((InternalEObject) newGeneration).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION,
						null, msgs);
			msgs = basicSetGeneration(newGeneration, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same generation object: the flag is raised and a touch notification is sent.
			boolean oldGenerationESet = generationESet;
			generationESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION,
						newGeneration, newGeneration, !oldGenerationESet));
		}
	}

	/**
	 * Clears the generation and its flag.
	 */
	public NotificationChain basicUnsetGeneration(NotificationChain msgs) {
		CimUnsignedLong oldGeneration = generation;
		generation = null;
		boolean oldGenerationESet = generationESet;
		generationESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 14, oldGeneration, null,
					oldGenerationESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the generation.
	 */
	public void unsetGeneration() {
		if (generation != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) generation).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION,
					null, msgs);
			msgs = basicUnsetGeneration(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: only the flag is reset.
			boolean oldGenerationESet = generationESet;
			generationESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION,
						null, null, oldGenerationESet));
		}
	}

	/**
	 * Reports the generation flag.
	 */
	public boolean isSetGeneration() {
		return generationESet;
	}

	/**
	 * Returns the instance-ID child. Null means unset, because the feature has no flag.
	 */
	public CimString getInstanceID() {
		return instanceID;
	}

	/**
	 * Flagless swap helper for the instance ID, literal index 15. eInverseRemove also calls it
	 * with null.
	 */
	public NotificationChain basicSetInstanceID(CimString newInstanceID,
			NotificationChain msgs) {
		CimString oldInstanceID = instanceID;
		instanceID = newInstanceID;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 15, oldInstanceID, newInstanceID);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the instance ID. Passing null detaches the old child and leaves the feature unset
	 * as far as eIsSet is concerned.
	 */
	public void setInstanceID(CimString newInstanceID) {
		if (newInstanceID != instanceID) {
			NotificationChain msgs = null;
			// The previous instance-ID child is detached.
			if (instanceID != null)
				msgs = ((InternalEObject) instanceID).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__INSTANCE_ID,
						null, msgs);
			// The new instance-ID child is attached.
			if (newInstanceID != null)
				msgs = ((InternalEObject) newInstanceID).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__INSTANCE_ID,
						null, msgs);
			msgs = basicSetInstanceID(newInstanceID, msgs);
			// Identity match: a touch notification is sent and no state changes.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__INSTANCE_ID,
					newInstanceID, newInstanceID));
	}

	/**
	 * Returns the log-data-root child.
	 */
	public CimString getLogDataRoot() {
		return logDataRoot;
	}

	/**
	 * Helper for the log data root, literal index 16.
	 */
	public NotificationChain basicSetLogDataRoot(CimString newLogDataRoot,
			NotificationChain msgs) {
		CimString oldLogDataRoot = logDataRoot;
		logDataRoot = newLogDataRoot;
		boolean oldLogDataRootESet = logDataRootESet;
		logDataRootESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 16, oldLogDataRoot, newLogDataRoot,
					!oldLogDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the log-data-root child.
	 */
	public void setLogDataRoot(CimString newLogDataRoot) {
		if (newLogDataRoot != logDataRoot) {
			NotificationChain msgs = null;
			// Old log-data-root object is released from containment.
			if (logDataRoot != null)
				msgs = ((InternalEObject) logDataRoot).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT,
						null, msgs);
			// New log-data-root object is adopted.
			if (newLogDataRoot != null)
				msgs = ((InternalEObject) newLogDataRoot).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT,
						null, msgs);
			msgs = basicSetLogDataRoot(newLogDataRoot, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: the flag is set and a touch notification is sent.
			boolean oldLogDataRootESet = logDataRootESet;
			logDataRootESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT,
						newLogDataRoot, newLogDataRoot, !oldLogDataRootESet));
		}
	}

	/**
	 * Clears the log data root and its flag.
	 */
	public NotificationChain basicUnsetLogDataRoot(NotificationChain msgs) {
		CimString oldLogDataRoot = logDataRoot;
		logDataRoot = null;
		boolean oldLogDataRootESet = logDataRootESet;
		logDataRootESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 16, oldLogDataRoot, null,
					oldLogDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the log data root.
	 */
	public void unsetLogDataRoot() {
		if (logDataRoot != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) logDataRoot).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT,
					null, msgs);
			msgs = basicUnsetLogDataRoot(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Null child: the flag is cleared and an UNSET notification is sent.
			boolean oldLogDataRootESet = logDataRootESet;
			logDataRootESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT,
						null, null, oldLogDataRootESet));
		}
	}

	/**
	 * Reports the log-data-root flag.
	 */
	public boolean isSetLogDataRoot() {
		return logDataRootESet;
	}

	/**
	 * Creates the notes list on first call and returns the same instance afterwards. Adding a
	 * CimString makes this object its container, and each list change notifies listeners under the
	 * notes feature ID.
	 */
	public EList<CimString> getNotes() {
		if (notes == null) {
			notes = new EObjectContainmentEList<CimString>(CimString.class, this,
					VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__NOTES);
		}
		return notes;
	}

	/**
	 * Returns the recovery-file child.
	 */
	public CimString getRecoveryFile() {
		return recoveryFile;
	}

	/**
	 * Helper for the recovery file, literal index 18.
	 */
	public NotificationChain basicSetRecoveryFile(CimString newRecoveryFile,
			NotificationChain msgs) {
		CimString oldRecoveryFile = recoveryFile;
		recoveryFile = newRecoveryFile;
		boolean oldRecoveryFileESet = recoveryFileESet;
		recoveryFileESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 18, oldRecoveryFile, newRecoveryFile,
					!oldRecoveryFileESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the recovery-file child.
	 */
	public void setRecoveryFile(CimString newRecoveryFile) {
		if (newRecoveryFile != recoveryFile) {
			NotificationChain msgs = null;
			// Detaches the old recovery-file object.
			if (recoveryFile != null)
				msgs = ((InternalEObject) recoveryFile).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE,
						null, msgs);
			// Attaches the new recovery-file object.
			if (newRecoveryFile != null)
				msgs = ((InternalEObject) newRecoveryFile).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE,
						null, msgs);
			msgs = basicSetRecoveryFile(newRecoveryFile, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: only the flag and a touch notification change.
			boolean oldRecoveryFileESet = recoveryFileESet;
			recoveryFileESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE,
						newRecoveryFile, newRecoveryFile,
						!oldRecoveryFileESet));
		}
	}

	/**
	 * Clears the recovery file and its flag.
	 */
	public NotificationChain basicUnsetRecoveryFile(NotificationChain msgs) {
		CimString oldRecoveryFile = recoveryFile;
		recoveryFile = null;
		boolean oldRecoveryFileESet = recoveryFileESet;
		recoveryFileESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 18, oldRecoveryFile, null,
					oldRecoveryFileESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the recovery file.
	 */
	public void unsetRecoveryFile() {
		if (recoveryFile != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) recoveryFile).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE,
					null, msgs);
			msgs = basicUnsetRecoveryFile(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: only the flag is reset.
			boolean oldRecoveryFileESet = recoveryFileESet;
			recoveryFileESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE,
						null, null, oldRecoveryFileESet));
		}
	}

	/**
	 * Reports the recovery-file flag.
	 */
	public boolean isSetRecoveryFile() {
		return recoveryFileESet;
	}

	public CimString getSnapshotDataRoot() {
		return snapshotDataRoot;
	}

	/**
	 * Helper for the snapshot data root, literal index 19.
	 */
	public NotificationChain basicSetSnapshotDataRoot(
			CimString newSnapshotDataRoot, NotificationChain msgs) {
		CimString oldSnapshotDataRoot = snapshotDataRoot;
		snapshotDataRoot = newSnapshotDataRoot;
		boolean oldSnapshotDataRootESet = snapshotDataRootESet;
		snapshotDataRootESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 19, oldSnapshotDataRoot,
					newSnapshotDataRoot, !oldSnapshotDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the snapshot-data-root child.
	 */
	public void setSnapshotDataRoot(CimString newSnapshotDataRoot) {
		if (newSnapshotDataRoot != snapshotDataRoot) {
			NotificationChain msgs = null;
			// Releases the old snapshot-data-root child.
			if (snapshotDataRoot != null)
				msgs = ((InternalEObject) snapshotDataRoot).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT,
						null, msgs);
			// Adopts the new snapshot-data-root child.
			if (newSnapshotDataRoot != null)
				msgs = ((InternalEObject) newSnapshotDataRoot).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT,
						null, msgs);
			msgs = basicSetSnapshotDataRoot(newSnapshotDataRoot, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: the flag is raised and a touch notification is sent.
			boolean oldSnapshotDataRootESet = snapshotDataRootESet;
			snapshotDataRootESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT,
						newSnapshotDataRoot, newSnapshotDataRoot,
						!oldSnapshotDataRootESet));
		}
	}

	/**
	 * Clears the snapshot data root and its flag.
	 */
	public NotificationChain basicUnsetSnapshotDataRoot(NotificationChain msgs) {
		CimString oldSnapshotDataRoot = snapshotDataRoot;
		snapshotDataRoot = null;
		boolean oldSnapshotDataRootESet = snapshotDataRootESet;
		snapshotDataRootESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 19, oldSnapshotDataRoot, null,
					oldSnapshotDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the snapshot data root.
	 */
	public void unsetSnapshotDataRoot() {
		if (snapshotDataRoot != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) snapshotDataRoot).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT,
					null, msgs);
			msgs = basicUnsetSnapshotDataRoot(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Null child: only the flag changes.
			boolean oldSnapshotDataRootESet = snapshotDataRootESet;
			snapshotDataRootESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT,
						null, null, oldSnapshotDataRootESet));
		}
	}

	/**
	 * Reports the snapshot-data-root flag.
	 */
	public boolean isSetSnapshotDataRoot() {
		return snapshotDataRootESet;
	}

	public CimString getSuspendDataRoot() {
		return suspendDataRoot;
	}

	/**
	 * Helper for the suspend data root, literal index 20.
	 */
	public NotificationChain basicSetSuspendDataRoot(
			CimString newSuspendDataRoot, NotificationChain msgs) {
		CimString oldSuspendDataRoot = suspendDataRoot;
		suspendDataRoot = newSuspendDataRoot;
		boolean oldSuspendDataRootESet = suspendDataRootESet;
		suspendDataRootESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 20, oldSuspendDataRoot,
					newSuspendDataRoot, !oldSuspendDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the suspend-data-root child.
	 */
	public void setSuspendDataRoot(CimString newSuspendDataRoot) {
		if (newSuspendDataRoot != suspendDataRoot) {
			NotificationChain msgs = null;
			// Detaches the old suspend-data-root object.
			if (suspendDataRoot != null)
				msgs = ((InternalEObject) suspendDataRoot).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT,
						null, msgs);
			// Attaches the new suspend-data-root object.
			if (newSuspendDataRoot != null)
				msgs = ((InternalEObject) newSuspendDataRoot).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT,
						null, msgs);
			msgs = basicSetSuspendDataRoot(newSuspendDataRoot, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: a touch notification is sent and the flag is set.
			boolean oldSuspendDataRootESet = suspendDataRootESet;
			suspendDataRootESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT,
						newSuspendDataRoot, newSuspendDataRoot,
						!oldSuspendDataRootESet));
		}
	}

	/**
	 * Clears the suspend data root and its flag.
	 */
	public NotificationChain basicUnsetSuspendDataRoot(NotificationChain msgs) {
		CimString oldSuspendDataRoot = suspendDataRoot;
		suspendDataRoot = null;
		boolean oldSuspendDataRootESet = suspendDataRootESet;
		suspendDataRootESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 20, oldSuspendDataRoot, null,
					oldSuspendDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the suspend data root.
	 */
	public void unsetSuspendDataRoot() {
		if (suspendDataRoot != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) suspendDataRoot).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT,
					null, msgs);
			msgs = basicUnsetSuspendDataRoot(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: only the flag is cleared.
			boolean oldSuspendDataRootESet = suspendDataRootESet;
			suspendDataRootESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT,
						null, null, oldSuspendDataRootESet));
		}
	}

	/**
	 * Reports the suspend-data-root flag.
	 */
	public boolean isSetSuspendDataRoot() {
		return suspendDataRootESet;
	}

	public CimString getSwapFileDataRoot() {
		return swapFileDataRoot;
	}

	/**
	 * Helper for the swap-file data root, literal index 21.
	 */
	public NotificationChain basicSetSwapFileDataRoot(
			CimString newSwapFileDataRoot, NotificationChain msgs) {
		CimString oldSwapFileDataRoot = swapFileDataRoot;
		swapFileDataRoot = newSwapFileDataRoot;
		boolean oldSwapFileDataRootESet = swapFileDataRootESet;
		swapFileDataRootESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 21, oldSwapFileDataRoot,
					newSwapFileDataRoot, !oldSwapFileDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the swap-file-data-root child.
	 */
	public void setSwapFileDataRoot(CimString newSwapFileDataRoot) {
		if (newSwapFileDataRoot != swapFileDataRoot) {
			NotificationChain msgs = null;
			// Releases the old swap-file-data-root child.
			if (swapFileDataRoot != null)
				msgs = ((InternalEObject) swapFileDataRoot).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT,
						null, msgs);
			// Adopts the new swap-file-data-root child.
			if (newSwapFileDataRoot != null)
				msgs = ((InternalEObject) newSwapFileDataRoot).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT,
						null, msgs);
			msgs = basicSetSwapFileDataRoot(newSwapFileDataRoot, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: the flag is set and a touch notification is sent.
			boolean oldSwapFileDataRootESet = swapFileDataRootESet;
			swapFileDataRootESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT,
						newSwapFileDataRoot, newSwapFileDataRoot,
						!oldSwapFileDataRootESet));
		}
	}

	/**
	 * Clears the swap-file data root and its flag.
	 */
	public NotificationChain basicUnsetSwapFileDataRoot(NotificationChain msgs) {
		CimString oldSwapFileDataRoot = swapFileDataRoot;
		swapFileDataRoot = null;
		boolean oldSwapFileDataRootESet = swapFileDataRootESet;
		swapFileDataRootESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 21, oldSwapFileDataRoot, null,
					oldSwapFileDataRootESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the swap-file data root.
	 */
	public void unsetSwapFileDataRoot() {
		if (swapFileDataRoot != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) swapFileDataRoot).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT,
					null, msgs);
			msgs = basicUnsetSwapFileDataRoot(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: the flag is reset and an UNSET notification is sent.
			boolean oldSwapFileDataRootESet = swapFileDataRootESet;
			swapFileDataRootESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT,
						null, null, oldSwapFileDataRootESet));
		}
	}

	/**
	 * Reports the swap-file-data-root flag.
	 */
	public boolean isSetSwapFileDataRoot() {
		return swapFileDataRootESet;
	}

	public CimString getVirtualSystemIdentifier() {
		return virtualSystemIdentifier;
	}

	/**
	 * Helper for the virtual system identifier, literal index 22.
	 */
	public NotificationChain basicSetVirtualSystemIdentifier(
			CimString newVirtualSystemIdentifier, NotificationChain msgs) {
		CimString oldVirtualSystemIdentifier = virtualSystemIdentifier;
		virtualSystemIdentifier = newVirtualSystemIdentifier;
		boolean oldVirtualSystemIdentifierESet = virtualSystemIdentifierESet;
		virtualSystemIdentifierESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 22, oldVirtualSystemIdentifier,
					newVirtualSystemIdentifier, !oldVirtualSystemIdentifierESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the virtual-system-identifier child.
	 */
	public void setVirtualSystemIdentifier(
			CimString newVirtualSystemIdentifier) {
		if (newVirtualSystemIdentifier != virtualSystemIdentifier) {
			NotificationChain msgs = null;
			// Detaches the old identifier object.
			if (virtualSystemIdentifier != null)
				msgs = ((InternalEObject) virtualSystemIdentifier).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER,
						null, msgs);
			// Attaches the new identifier object.
			if (newVirtualSystemIdentifier != null)
				msgs = ((InternalEObject) newVirtualSystemIdentifier).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER,
						null, msgs);
			msgs = basicSetVirtualSystemIdentifier(newVirtualSystemIdentifier,
					msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: only the flag and a touch notification change.
			boolean oldVirtualSystemIdentifierESet = virtualSystemIdentifierESet;
			virtualSystemIdentifierESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER,
						newVirtualSystemIdentifier,
						newVirtualSystemIdentifier,
						!oldVirtualSystemIdentifierESet));
		}
	}

	/**
	 * Clears the identifier and its flag.
	 */
	public NotificationChain basicUnsetVirtualSystemIdentifier(
			NotificationChain msgs) {
		CimString oldVirtualSystemIdentifier = virtualSystemIdentifier;
		virtualSystemIdentifier = null;
		boolean oldVirtualSystemIdentifierESet = virtualSystemIdentifierESet;
		virtualSystemIdentifierESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 22, oldVirtualSystemIdentifier, null,
					oldVirtualSystemIdentifierESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the virtual system identifier.
	 */
	public void unsetVirtualSystemIdentifier() {
		if (virtualSystemIdentifier != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) virtualSystemIdentifier).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER,
					null, msgs);
			msgs = basicUnsetVirtualSystemIdentifier(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: only the flag is cleared.
			boolean oldVirtualSystemIdentifierESet = virtualSystemIdentifierESet;
			virtualSystemIdentifierESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER,
						null, null, oldVirtualSystemIdentifierESet));
		}
	}

	/**
	 * Reports the identifier flag.
	 */
	public boolean isSetVirtualSystemIdentifier() {
		return virtualSystemIdentifierESet;
	}

	public CimString getVirtualSystemType() {
		return virtualSystemType;
	}

	/**
	 * Helper for the virtual system type, literal index 23.
	 */
	public NotificationChain basicSetVirtualSystemType(
			CimString newVirtualSystemType, NotificationChain msgs) {
		CimString oldVirtualSystemType = virtualSystemType;
		virtualSystemType = newVirtualSystemType;
		boolean oldVirtualSystemTypeESet = virtualSystemTypeESet;
		virtualSystemTypeESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 23, oldVirtualSystemType,
					newVirtualSystemType, !oldVirtualSystemTypeESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setter for the virtual-system-type child.
	 */
	public void setVirtualSystemType(CimString newVirtualSystemType) {
		if (newVirtualSystemType != virtualSystemType) {
			NotificationChain msgs = null;
			// Releases the old type child.
			if (virtualSystemType != null)
				msgs = ((InternalEObject) virtualSystemType).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE,
						null, msgs);
			// Adopts the new type child.
			if (newVirtualSystemType != null)
				msgs = ((InternalEObject) newVirtualSystemType).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE,
						null, msgs);
			msgs = basicSetVirtualSystemType(newVirtualSystemType, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Same object: the flag is raised and a touch notification is sent.
			boolean oldVirtualSystemTypeESet = virtualSystemTypeESet;
			virtualSystemTypeESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE,
						newVirtualSystemType, newVirtualSystemType,
						!oldVirtualSystemTypeESet));
		}
	}

	/**
	 * Clears the virtual system type and its flag.
	 */
	public NotificationChain basicUnsetVirtualSystemType(NotificationChain msgs) {
		CimString oldVirtualSystemType = virtualSystemType;
		virtualSystemType = null;
		boolean oldVirtualSystemTypeESet = virtualSystemTypeESet;
		virtualSystemTypeESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 23, oldVirtualSystemType, null,
					oldVirtualSystemTypeESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unset for the virtual system type.
	 */
	public void unsetVirtualSystemType() {
		if (virtualSystemType != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) virtualSystemType).eInverseRemove(this,
					EOPPOSITE_FEATURE_BASE
							- VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE,
					null, msgs);
			msgs = basicUnsetVirtualSystemType(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			// No child: the flag alone is reset.
			boolean oldVirtualSystemTypeESet = virtualSystemTypeESet;
			virtualSystemTypeESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET,
						VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE,
						null, null, oldVirtualSystemTypeESet));
		}
	}

	/**
	 * Reports the virtual-system-type flag.
	 */
	public boolean isSetVirtualSystemType() {
		return virtualSystemTypeESet;
	}

	/**
	 * Creates the wildcard-element feature map on first call, bound to this object and the ANY
	 * feature ID, and returns the same map afterwards.
	 */
	public FeatureMap getAny() {
		if (any == null) {
			any = new BasicFeatureMap(this,
					VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY);
		}
		return any;
	}

	/**
	 * Same lazy creation for the wildcard-attribute map under the ANY_ATTRIBUTE feature ID.
	 */
	public FeatureMap getAnyAttribute() {
		if (anyAttribute == null) {
			anyAttribute = new BasicFeatureMap(this,
					VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY_ATTRIBUTE);
		}
		return anyAttribute;
	}

	/**
	 * Called when a contained child is detached through its inverse link, for example when the
	 * child is moved into another container. The switch clears only this side and returns the
	 * growing chain.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION:
				// Inverse removal goes through basicUnset, so for flagged features the set flag is
				// cleared as well and the feature then reads as unset.
				return basicUnsetAutomaticRecoveryAction(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION:
				return basicUnsetAutomaticShutdownAction(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION:
				return basicUnsetAutomaticStartupAction(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY:
				return basicUnsetAutomaticStartupActionDelay(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER:
				return basicUnsetAutomaticStartupActionSequenceNumber(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION:
				return basicUnsetCaption(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE:
				return basicUnsetChangeableType(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT:
				return basicUnsetConfigurationDataRoot(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE:
				return basicUnsetConfigurationFile(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID:
				return basicUnsetConfigurationID(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME:
				return basicUnsetConfigurationName(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME:
				return basicUnsetCreationTime(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION:
				return basicUnsetDescription(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ELEMENT_NAME:
				// Element name has no flag, so it is cleared by swapping in null, which sends a
				// plain SET notification rather than UNSET.
				return basicSetElementName(null, msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION:
				return basicUnsetGeneration(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__INSTANCE_ID:
				// Instance ID is cleared the same flagless way as element name.
				return basicSetInstanceID(null, msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT:
				return basicUnsetLogDataRoot(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__NOTES:
				// For the notes list, only the given child is removed from the list; the child is
				// not called again.
				return ((InternalEList<?>) getNotes()).basicRemove(otherEnd, msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE:
				return basicUnsetRecoveryFile(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT:
				return basicUnsetSnapshotDataRoot(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT:
				return basicUnsetSuspendDataRoot(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT:
				return basicUnsetSwapFileDataRoot(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER:
				return basicUnsetVirtualSystemIdentifier(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE:
				return basicUnsetVirtualSystemType(msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY:
				// A child inside the wildcard map is removed through the map's internal list
				// operation.
				return ((InternalEList<?>) getAny()).basicRemove(otherEnd, msgs);
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY_ATTRIBUTE:
				return ((InternalEList<?>) getAnyAttribute()).basicRemove(otherEnd,
						msgs);
		}
		// IDs not listed here belong to inherited features and go to the superclass.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read by feature ID. Every single-valued case returns the stored child, and the
	 * resolve argument plays no part in any case listed here.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION:
				return getAutomaticRecoveryAction();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION:
				return getAutomaticShutdownAction();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION:
				return getAutomaticStartupAction();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY:
				return getAutomaticStartupActionDelay();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER:
				return getAutomaticStartupActionSequenceNumber();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION:
				return getCaption();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE:
				return getChangeableType();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT:
				return getConfigurationDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE:
				return getConfigurationFile();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID:
				return getConfigurationID();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME:
				return getConfigurationName();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME:
				return getCreationTime();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION:
				return getDescription();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ELEMENT_NAME:
				return getElementName();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION:
				return getGeneration();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__INSTANCE_ID:
				return getInstanceID();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT:
				return getLogDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__NOTES:
				// Returns, and on first call creates, the live notes list, so callers can modify
				// it in place.
				return getNotes();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE:
				return getRecoveryFile();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT:
				return getSnapshotDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT:
				return getSuspendDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT:
				return getSwapFileDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER:
				return getVirtualSystemIdentifier();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE:
				return getVirtualSystemType();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY:
				// With coreType the raw feature map is returned; otherwise its wrapper view is
				// returned, which the reflective API expects.
				if (coreType)
					return getAny();
				return ((FeatureMap.Internal)getAny()).getWrapper();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY_ATTRIBUTE:
				if (coreType)
					return getAnyAttribute();
				return ((FeatureMap.Internal)getAnyAttribute()).getWrapper();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature ID. Each case casts newValue to the feature's type, so a wrong
	 * type fails with ClassCastException, and then calls the public setter with its full
	 * containment handling.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION:
				setAutomaticRecoveryAction((AutomaticRecoveryActionType)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION:
				setAutomaticShutdownAction((AutomaticShutdownActionType)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION:
				setAutomaticStartupAction((AutomaticStartupActionType)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY:
				setAutomaticStartupActionDelay((CimDateTime)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER:
				setAutomaticStartupActionSequenceNumber((CimUnsignedShort)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION:
				setCaption((CaptionType)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE:
				setChangeableType((ChangeableTypeType)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT:
				setConfigurationDataRoot((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE:
				setConfigurationFile((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID:
				setConfigurationID((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME:
				setConfigurationName((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME:
				setCreationTime((CimDateTime)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION:
				setDescription((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ELEMENT_NAME:
				setElementName((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION:
				setGeneration((CimUnsignedLong)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__INSTANCE_ID:
				setInstanceID((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT:
				setLogDataRoot((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__NOTES:
				// Replaces the whole notes list: the old notes are removed first, which ends their
				// containment, and then the given collection's items are added as new children.
				getNotes().clear();
				getNotes().addAll((Collection<? extends CimString>)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE:
				setRecoveryFile((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT:
				setSnapshotDataRoot((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT:
				setSuspendDataRoot((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT:
				setSwapFileDataRoot((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER:
				setVirtualSystemIdentifier((CimString)newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE:
				setVirtualSystemType((CimString)newValue);
				return;
			// Hands newValue to the feature map's internal set, which replaces the map's current
			// content.
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY:
				((FeatureMap.Internal)getAny()).set(newValue);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY_ATTRIBUTE:
				((FeatureMap.Internal)getAnyAttribute()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Reflective unset by feature ID. Flagged features use their unset methods so the flag returns
	 * to false.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION:
				unsetAutomaticRecoveryAction();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION:
				unsetAutomaticShutdownAction();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION:
				unsetAutomaticStartupAction();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY:
				unsetAutomaticStartupActionDelay();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER:
				unsetAutomaticStartupActionSequenceNumber();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION:
				unsetCaption();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE:
				unsetChangeableType();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT:
				unsetConfigurationDataRoot();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE:
				unsetConfigurationFile();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID:
				unsetConfigurationID();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME:
				unsetConfigurationName();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME:
				unsetCreationTime();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION:
				unsetDescription();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ELEMENT_NAME:
				// Without a flag, unsetting element name means setting it to null, which also
				// detaches the current child.
				setElementName((CimString)null);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION:
				unsetGeneration();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__INSTANCE_ID:
				// Instance ID is unset by setting it to null, the same way as element name.
				setInstanceID((CimString)null);
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT:
				unsetLogDataRoot();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__NOTES:
				// Clearing the notes list removes every child; it creates the list first if it did
				// not exist yet.
				getNotes().clear();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE:
				unsetRecoveryFile();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT:
				unsetSnapshotDataRoot();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT:
				unsetSuspendDataRoot();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT:
				unsetSwapFileDataRoot();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER:
				unsetVirtualSystemIdentifier();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE:
				unsetVirtualSystemType();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY:
				// Empties the wildcard-element map, creating it first if needed.
				getAny().clear();
				return;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY_ATTRIBUTE:
				getAnyAttribute().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reflective set-state query. Flagged features answer from their flags, and the others answer
	 * from their content.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_RECOVERY_ACTION:
				return isSetAutomaticRecoveryAction();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_SHUTDOWN_ACTION:
				return isSetAutomaticShutdownAction();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION:
				return isSetAutomaticStartupAction();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY:
				return isSetAutomaticStartupActionDelay();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER:
				return isSetAutomaticStartupActionSequenceNumber();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CAPTION:
				return isSetCaption();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CHANGEABLE_TYPE:
				return isSetChangeableType();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_DATA_ROOT:
				return isSetConfigurationDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_FILE:
				return isSetConfigurationFile();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_ID:
				return isSetConfigurationID();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CONFIGURATION_NAME:
				return isSetConfigurationName();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__CREATION_TIME:
				return isSetCreationTime();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__DESCRIPTION:
				return isSetDescription();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ELEMENT_NAME:
				// No flag exists, so only a non-null element name counts as set.
				return elementName != null;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__GENERATION:
				return isSetGeneration();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__INSTANCE_ID:
				return instanceID != null;
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__LOG_DATA_ROOT:
				return isSetLogDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__NOTES:
				// Reads the field directly, so an object whose notes were never accessed answers
				// false without creating the list. An empty list also counts as not set.
				return notes != null && !notes.isEmpty();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__RECOVERY_FILE:
				return isSetRecoveryFile();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SNAPSHOT_DATA_ROOT:
				return isSetSnapshotDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SUSPEND_DATA_ROOT:
				return isSetSuspendDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__SWAP_FILE_DATA_ROOT:
				return isSetSwapFileDataRoot();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_IDENTIFIER:
				return isSetVirtualSystemIdentifier();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__VIRTUAL_SYSTEM_TYPE:
				return isSetVirtualSystemType();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY:
				// A wildcard-element map counts as set only if it exists and is non-empty.
				return any != null && !any.isEmpty();
			case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE__ANY_ATTRIBUTE:
				return anyAttribute != null && !anyAttribute.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the two feature maps are appended to the inherited text. Contained children are left
	 * out.
	 */
	public String toString() {
		// For an unresolved proxy only the inherited text is returned.
		if (eIsProxy())
			return super.toString();

		// Starts from the inherited description and appends both maps. A map never accessed is
		// printed as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (any: ");
		result.append(any);
		result.append(", anyAttribute: ");
		result.append(anyAttribute);
		result.append(')');
		return result.toString();
	}

} //CIMVirtualSystemSettingDataTypeImpl
