package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.ItemType;
import org.sellara.schemas.ovf.envelope.StartActionTypes;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.StopActionTypes;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Item Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getIdReference <em>Id Reference</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getOrder <em>Order</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getStartAction <em>Start Action</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getStartDelay <em>Start Delay</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getStopAction <em>Stop Action</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getStopDelay <em>Stop Delay</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#isWaitingForGuest <em>Waiting For Guest</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getAnyAttribute <em>Any Attribute</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ItemTypeImpl#getStartupSection <em>Startup Section</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ItemTypeImpl extends EObjectImpl implements ItemType {
	static String copyright() {
		return "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-XXXX-XXXXXX\n(C) Copyright Example Vendor. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	}

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrder() <em>Order</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrder()
	 * @generated
	 * @ordered
	 */
	protected static final int ORDER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOrder() <em>Order</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrder()
	 * @generated
	 * @ordered
	 */
	protected int order = ORDER_EDEFAULT;

	/**
	 * This is true if the Order attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean orderESet;

	/**
	 * The default value of the '{@link #getStartAction() <em>Start Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartAction()
	 * @generated
	 * @ordered
	 */
	protected static final StartActionTypes START_ACTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStartAction() <em>Start Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartAction()
	 * @generated
	 * @ordered
	 */
	protected StartActionTypes startAction = START_ACTION_EDEFAULT;

	/**
	 * This is true if the Start Action attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean startActionESet;

	/**
	 * The default value of the '{@link #getStartDelay() <em>Start Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartDelay()
	 * @generated
	 * @ordered
	 */
	protected static final int START_DELAY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStartDelay() <em>Start Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartDelay()
	 * @generated
	 * @ordered
	 */
	protected int startDelay = START_DELAY_EDEFAULT;

	/**
	 * This is true if the Start Delay attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean startDelayESet;

	/**
	 * The default value of the '{@link #getStopAction() <em>Stop Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStopAction()
	 * @generated
	 * @ordered
	 */
	protected static final StopActionTypes STOP_ACTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStopAction() <em>Stop Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStopAction()
	 * @generated
	 * @ordered
	 */
	protected StopActionTypes stopAction = STOP_ACTION_EDEFAULT;

	/**
	 * This is true if the Stop Action attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean stopActionESet;

	/**
	 * The default value of the '{@link #getStopDelay() <em>Stop Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStopDelay()
	 * @generated
	 * @ordered
	 */
	protected static final int STOP_DELAY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStopDelay() <em>Stop Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStopDelay()
	 * @generated
	 * @ordered
	 */
	protected int stopDelay = STOP_DELAY_EDEFAULT;

	/**
	 * This is true if the Stop Delay attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean stopDelayESet;

	/**
	 * The default value of the '{@link #isWaitingForGuest() <em>Waiting For Guest</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isWaitingForGuest()
	 * @generated
	 * @ordered
	 */
	protected static final boolean WAITING_FOR_GUEST_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isWaitingForGuest() <em>Waiting For Guest</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isWaitingForGuest()
	 * @generated
	 * @ordered
	 */
	protected boolean waitingForGuest = WAITING_FOR_GUEST_EDEFAULT;

	/**
	 * This is true if the Waiting For Guest attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean waitingForGuestESet;

	/**
	 * The cached value of the '{@link #getAnyAttribute() <em>Any Attribute</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAnyAttribute()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap anyAttribute;
	
	protected Adapter contentIdChangeAdapter = null;
	protected Adapter collectionContentAddAdapter = null;

	protected ItemTypeImpl() {
		super();
		
		contentIdChangeAdapter = new AdapterImpl() {
			public void notifyChanged(Notification notification) {
				if (notification.getNotifier() instanceof ContentType){
					if (notification.getEventType() == Notification.SET) {
						switch (notification.getFeatureID(ContentType.class)) {
							case 6:
								ItemTypeImpl.this.setIdReference( (ContentType) notification.getNotifier() );
								break;
							case 10:
								if (notification.getNewValue() == null) {
									ItemTypeImpl.this.setIdReference(null);
									((ContentType) notification.getNotifier()).eAdapters().remove(this);
								}
								break;
						}
					}
				}
			}
		};

		collectionContentAddAdapter = new AdapterImpl() {
			public void notifyChanged(Notification notification) {
				
				// When content is added to the collection, look up the referenced content again
				if (notification.getNotifier() instanceof VirtualSystemCollectionType){
					if (notification.getEventType() == Notification.ADD) {
						switch (notification.getFeatureID(VirtualSystemCollectionType.class)) {
							case 9: 
								ItemTypeImpl.this.addNewIdReferencedAdapter(ItemTypeImpl.this.getId());
								break;
						}
					}
				}
			}
		};
	}

	protected EClass eStaticClass() {
		return EnvelopePackage.Literals.ITEM_TYPE;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		this.addNewIdReferencedAdapter(newId);
		this.removeOldIdReferenceAdapter(oldId, newId);

		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}
	
	protected void addNewIdReferencedAdapter(String newId){
		ContentType newIdReference = findContentReferenced(newId);
		if (newIdReference != null) {
			if ((newIdReference.eAdapters() != null) && (false == newIdReference.eAdapters().contains(contentIdChangeAdapter))) {
				newIdReference.eAdapters().add(contentIdChangeAdapter);
			}
		}
	}
	
	protected void removeOldIdReferenceAdapter(String oldId, String newId){
		ContentType oldIdReference = findContentReferenced(oldId);
		if (oldIdReference != null) {
			if ((oldId != null) && (false == oldId.equals(newId))) {
				oldIdReference.eAdapters().remove(contentIdChangeAdapter);
			}
		}		
	}

	public ContentType getIdReference() {
		ContentType idReference = basicGetIdReference();
		return idReference != null && idReference.eIsProxy() ? (ContentType)eResolveProxy((InternalEObject)idReference) : idReference;
	}

	public ContentType basicGetIdReference() {
			return findContentReferenced(getId());
	}
	
	private ContentType findContentReferenced(String idToFind) {
			ContentType ret = null;
			if (idToFind == null) {
				return ret;
			}
			// Verify I'm contained
			if (this.eContainer() == null || this.getStartupSection() == null) {
				return null;
			}
			// Verify it's in an collection
			if (this.getStartupSection().getContent() == null || false == this.getStartupSection().getContent() instanceof VirtualSystemCollectionType) {
				return ret;  // This is not in a collection
			}
	
			
	        VirtualSystemCollectionType collection = this.getStartupSection().getVirtualSystemCollection();
	        EList<ContentType> contents = collection.getContent();
	        for (ContentType content : contents) {
				if(idToFind.equals(content.getId())){
					ret = content;
					break;
				}
			}
	        
			if (ret == null && false == collection.eAdapters().contains(collectionContentAddAdapter)){
				// We add adapters to Collection content so that each time a new item is added we can check again for Startup Item Id reference.
				collection.eAdapters().add(collectionContentAddAdapter);
			}
	        
	        return ret;
	}


	public void setIdReference(ContentType newIdReference) {
		if (newIdReference != null) {
			this.setId(newIdReference.getId());
		} else {
			this.setId(null);
		}
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int newOrder) {
		int oldOrder = order;
		order = newOrder;
		boolean oldOrderESet = orderESet;
		orderESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOrder, order, !oldOrderESet));
	}

	public void unsetOrder() {
		int oldOrder = order;
		boolean oldOrderESet = orderESet;
		order = ORDER_EDEFAULT;
		orderESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldOrder, ORDER_EDEFAULT, oldOrderESet));
	}

	public boolean isSetOrder() {
		return orderESet;
	}

	public StartActionTypes getStartAction() {
		return startAction;
	}

	public void setStartAction(StartActionTypes newStartAction) {
		StartActionTypes oldStartAction = startAction;
		startAction = newStartAction == null ? START_ACTION_EDEFAULT : newStartAction;
		boolean oldStartActionESet = startActionESet;
		startActionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldStartAction, startAction, !oldStartActionESet));
	}

	public void unsetStartAction() {
		StartActionTypes oldStartAction = startAction;
		boolean oldStartActionESet = startActionESet;
		startAction = START_ACTION_EDEFAULT;
		startActionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldStartAction, START_ACTION_EDEFAULT, oldStartActionESet));
	}

	public boolean isSetStartAction() {
		return startActionESet;
	}

	public int getStartDelay() {
		return startDelay;
	}

	public void setStartDelay(int newStartDelay) {
		int oldStartDelay = startDelay;
		startDelay = newStartDelay;
		boolean oldStartDelayESet = startDelayESet;
		startDelayESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldStartDelay, startDelay, !oldStartDelayESet));
	}

	public void unsetStartDelay() {
		int oldStartDelay = startDelay;
		boolean oldStartDelayESet = startDelayESet;
		startDelay = START_DELAY_EDEFAULT;
		startDelayESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldStartDelay, START_DELAY_EDEFAULT, oldStartDelayESet));
	}

	public boolean isSetStartDelay() {
		return startDelayESet;
	}

	public StopActionTypes getStopAction() {
		return stopAction;
	}

	public void setStopAction(StopActionTypes newStopAction) {
		StopActionTypes oldStopAction = stopAction;
		stopAction = newStopAction == null ? STOP_ACTION_EDEFAULT : newStopAction;
		boolean oldStopActionESet = stopActionESet;
		stopActionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldStopAction, stopAction, !oldStopActionESet));
	}

	public void unsetStopAction() {
		StopActionTypes oldStopAction = stopAction;
		boolean oldStopActionESet = stopActionESet;
		stopAction = STOP_ACTION_EDEFAULT;
		stopActionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldStopAction, STOP_ACTION_EDEFAULT, oldStopActionESet));
	}

	public boolean isSetStopAction() {
		return stopActionESet;
	}

	public int getStopDelay() {
		return stopDelay;
	}

	public void setStopDelay(int newStopDelay) {
		int oldStopDelay = stopDelay;
		stopDelay = newStopDelay;
		boolean oldStopDelayESet = stopDelayESet;
		stopDelayESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldStopDelay, stopDelay, !oldStopDelayESet));
	}

	public void unsetStopDelay() {
		int oldStopDelay = stopDelay;
		boolean oldStopDelayESet = stopDelayESet;
		stopDelay = STOP_DELAY_EDEFAULT;
		stopDelayESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldStopDelay, STOP_DELAY_EDEFAULT, oldStopDelayESet));
	}

	public boolean isSetStopDelay() {
		return stopDelayESet;
	}

	public boolean isWaitingForGuest() {
		return waitingForGuest;
	}

	public void setWaitingForGuest(boolean newWaitingForGuest) {
		boolean oldWaitingForGuest = waitingForGuest;
		waitingForGuest = newWaitingForGuest;
		boolean oldWaitingForGuestESet = waitingForGuestESet;
		waitingForGuestESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldWaitingForGuest, waitingForGuest, !oldWaitingForGuestESet));
	}

	public void unsetWaitingForGuest() {
		boolean oldWaitingForGuest = waitingForGuest;
		boolean oldWaitingForGuestESet = waitingForGuestESet;
		waitingForGuest = WAITING_FOR_GUEST_EDEFAULT;
		waitingForGuestESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldWaitingForGuest, WAITING_FOR_GUEST_EDEFAULT, oldWaitingForGuestESet));
	}

	public boolean isSetWaitingForGuest() {
		return waitingForGuestESet;
	}

	public FeatureMap getAnyAttribute() {
		if (anyAttribute == null) {
			anyAttribute = new BasicFeatureMap(this, 8);
		}
		return anyAttribute;
	}

	public StartupSectionType getStartupSection() {
		if (eContainerFeatureID != 9) return null;
		return (StartupSectionType)eContainer();
	}

	public NotificationChain basicSetStartupSection(StartupSectionType newStartupSection, NotificationChain msgs) {
		StartupSectionType oldStartupSection = getStartupSection();
		if (oldStartupSection != null && oldStartupSection != newStartupSection) {
			ContentType oldIdReference = findContentReferenced(this.id);
			if (oldIdReference != null) {
				oldIdReference.eAdapters().remove(contentIdChangeAdapter);
			}
			if (oldStartupSection.getContent() instanceof VirtualSystemCollectionType && oldStartupSection.getVirtualSystemCollection() != null) {
				oldStartupSection.getVirtualSystemCollection().eAdapters().remove(collectionContentAddAdapter);
			}
		}
		msgs = eBasicSetContainer((InternalEObject)newStartupSection, 9, msgs);
		this.addNewIdReferencedAdapter(this.id);
		return msgs;
	}

	public void setStartupSection(StartupSectionType newStartupSection) {
		if (newStartupSection != eInternalContainer() || (eContainerFeatureID != 9 && newStartupSection != null)) {
			if (EcoreUtil.isAncestor(this, newStartupSection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newStartupSection != null)
				msgs = ((InternalEObject)newStartupSection).eInverseAdd(this, 4, StartupSectionType.class, msgs);
			msgs = basicSetStartupSection(newStartupSection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newStartupSection, newStartupSection));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetStartupSection((StartupSectionType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return ((InternalEList)getAnyAttribute()).basicRemove(otherEnd, msgs);
			case 9:
				return basicSetStartupSection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case 9:
				return eInternalContainer().eInverseRemove(this, 4, StartupSectionType.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				if (resolve) return getIdReference();
				return basicGetIdReference();
			case 2:
				return new Integer(getOrder());
			case 3:
				return getStartAction();
			case 4:
				return new Integer(getStartDelay());
			case 5:
				return getStopAction();
			case 6:
				return new Integer(getStopDelay());
			case 7:
				return isWaitingForGuest() ? Boolean.TRUE : Boolean.FALSE;
			case 8:
				if (coreType) return getAnyAttribute();
				return ((FeatureMap.Internal)getAnyAttribute()).getWrapper();
			case 9:
				return getStartupSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setIdReference((ContentType)newValue);
				return;
			case 2:
				setOrder(((Integer)newValue).intValue());
				return;
			case 3:
				setStartAction((StartActionTypes)newValue);
				return;
			case 4:
				setStartDelay(((Integer)newValue).intValue());
				return;
			case 5:
				setStopAction((StopActionTypes)newValue);
				return;
			case 6:
				setStopDelay(((Integer)newValue).intValue());
				return;
			case 7:
				setWaitingForGuest(((Boolean)newValue).booleanValue());
				return;
			case 8:
				((FeatureMap.Internal)getAnyAttribute()).set(newValue);
				return;
			case 9:
				setStartupSection((StartupSectionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setIdReference((ContentType)null);
				return;
			case 2:
				unsetOrder();
				return;
			case 3:
				unsetStartAction();
				return;
			case 4:
				unsetStartDelay();
				return;
			case 5:
				unsetStopAction();
				return;
			case 6:
				unsetStopDelay();
				return;
			case 7:
				unsetWaitingForGuest();
				return;
			case 8:
				getAnyAttribute().clear();
				return;
			case 9:
				setStartupSection((StartupSectionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return basicGetIdReference() != null;
			case 2:
				return isSetOrder();
			case 3:
				return isSetStartAction();
			case 4:
				return isSetStartDelay();
			case 5:
				return isSetStopAction();
			case 6:
				return isSetStopDelay();
			case 7:
				return isSetWaitingForGuest();
			case 8:
				return anyAttribute != null && !anyAttribute.isEmpty();
			case 9:
				return getStartupSection() != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", order: ");
		if (orderESet) result.append(order); else result.append("<unset>");
		result.append(", startAction: ");
		if (startActionESet) result.append(startAction); else result.append("<unset>");
		result.append(", startDelay: ");
		if (startDelayESet) result.append(startDelay); else result.append("<unset>");
		result.append(", stopAction: ");
		if (stopActionESet) result.append(stopAction); else result.append("<unset>");
		result.append(", stopDelay: ");
		if (stopDelayESet) result.append(stopDelay); else result.append("<unset>");
		result.append(", waitingForGuest: ");
		if (waitingForGuestESet) result.append(waitingForGuest); else result.append("<unset>");
		result.append(", anyAttribute: ");
		result.append(anyAttribute);
		result.append(')');
		return result.toString();
	}

} //ItemTypeImpl
