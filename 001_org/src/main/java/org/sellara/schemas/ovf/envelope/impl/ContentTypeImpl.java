package org.sellara.schemas.ovf.envelope.impl;

import java.util.Collection;

import org.sellara.schemas.ovf.envelope.AnnotationSectionType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.MsgType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Content Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getInfo <em>Info</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getName <em>Name</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getSectionGroup <em>Section Group</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getSection <em>Section</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getAny <em>Any</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getAnnotationSection <em>Annotation Section</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getId <em>Id</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getAnyAttribute <em>Any Attribute</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.ContentTypeImpl#getEnvelope <em>Envelope</em>}</li>
 * </ul>
 * 
 * @generated
 */
public abstract class ContentTypeImpl extends EObjectImpl implements ContentType {
   /**
    * @generated
    */
   static String copyright() {
      return "\n\n" + //$NON-NLS-1$
            "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor 2009. All Rights Reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$
   }

   /**
    * The cached value of the '{@link #getInfo() <em>Info</em>}' containment
    * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getInfo()
    * @generated
    * @ordered
    */
   protected MsgType info;

   /**
    * The cached value of the '{@link #getName() <em>Name</em>}' containment
    * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getName()
    * @generated
    * @ordered
    */
   protected MsgType name;

   /**
    * The cached value of the '{@link #getSectionGroup() <em>Section Group</em>}'
    * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSectionGroup()
    * @generated
    * @ordered
    */
   protected FeatureMap sectionGroup;

   /**
    * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getAny()
    * @generated
    * @ordered
    */
   protected FeatureMap any;

   /**
    * The default value of the '{@link #getId() <em>Id</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getId()
    * @generated
    * @ordered
    */
   protected static final String ID_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getId()
    * @generated
    * @ordered
    */
   protected String id = ID_EDEFAULT;

   /**
    * The cached value of the '{@link #getAnyAttribute() <em>Any Attribute</em>}'
    * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getAnyAttribute()
    * @generated
    * @ordered
    */
   protected FeatureMap anyAttribute;

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   protected ContentTypeImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   protected EClass eStaticClass() {
      return EnvelopePackage.Literals.CONTENT_TYPE;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public MsgType getInfo() {
      return this.info;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public NotificationChain basicSetInfo(MsgType newInfo, NotificationChain msgs) {
      MsgType oldInfo = this.info;
      this.info = newInfo;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
               EnvelopePackage.CONTENT_TYPE__INFO, oldInfo, newInfo);
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }
      return msgs;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public void setInfo(MsgType newInfo) {
      if (newInfo != this.info) {
         NotificationChain msgs = null;
         if (this.info != null) {
            msgs = ((InternalEObject) this.info).eInverseRemove(this,
                  EOPPOSITE_FEATURE_BASE - EnvelopePackage.CONTENT_TYPE__INFO, null, msgs);
         }
         if (newInfo != null) {
            msgs = ((InternalEObject) newInfo).eInverseAdd(this,
                  EOPPOSITE_FEATURE_BASE - EnvelopePackage.CONTENT_TYPE__INFO, null, msgs);
         }
         msgs = basicSetInfo(newInfo, msgs);
         if (msgs != null) {
            msgs.dispatch();
         }
      } else if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.CONTENT_TYPE__INFO,
               newInfo, newInfo));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public MsgType getName() {
      return this.name;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public NotificationChain basicSetName(MsgType newName, NotificationChain msgs) {
      MsgType oldName = this.name;
      this.name = newName;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
               EnvelopePackage.CONTENT_TYPE__NAME, oldName, newName);
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }
      return msgs;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public void setName(MsgType newName) {
      if (newName != this.name) {
         NotificationChain msgs = null;
         if (this.name != null) {
            msgs = ((InternalEObject) this.name).eInverseRemove(this,
                  EOPPOSITE_FEATURE_BASE - EnvelopePackage.CONTENT_TYPE__NAME, null, msgs);
         }
         if (newName != null) {
            msgs = ((InternalEObject) newName).eInverseAdd(this,
                  EOPPOSITE_FEATURE_BASE - EnvelopePackage.CONTENT_TYPE__NAME, null, msgs);
         }
         msgs = basicSetName(newName, msgs);
         if (msgs != null) {
            msgs.dispatch();
         }
      } else if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.CONTENT_TYPE__NAME,
               newName, newName));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public FeatureMap getSectionGroup() {
      if (this.sectionGroup == null) {
         this.sectionGroup = new BasicFeatureMap(this, EnvelopePackage.CONTENT_TYPE__SECTION_GROUP);
      }
      return this.sectionGroup;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public EList<SectionType> getSection() {
      return getSectionGroup().list(EnvelopePackage.Literals.CONTENT_TYPE__SECTION);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public FeatureMap getAny() {
      if (this.any == null) {
         this.any = new BasicFeatureMap(this, EnvelopePackage.CONTENT_TYPE__ANY);
      }
      return this.any;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public AnnotationSectionType getAnnotationSection() {
      AnnotationSectionType annotationSection = basicGetAnnotationSection();
      return annotationSection != null && annotationSection.eIsProxy()
            ? (AnnotationSectionType) eResolveProxy((InternalEObject) annotationSection)
            : annotationSection;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public AnnotationSectionType basicGetAnnotationSection() {
      FeatureMap.Entry fme = getSectionGroupEntryforValueOf(AnnotationSectionType.class);
      return (AnnotationSectionType) (fme == null ? null : fme.getValue());
   }

   /**
    * Returns the first section group entry whose value is an instance of clazz,
    * or null if there is none.
    * 
    * @generated NOT
    */
   protected FeatureMap.Entry getSectionGroupEntryforValueOf(Class clazz) {
      for (FeatureMap.Entry fme : getSectionGroup()) {
         if (clazz.isInstance(fme.getValue())) {
            return fme;
         }
      }
      return null;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public void setAnnotationSection(AnnotationSectionType newAnnotationSection) {
      setDerivedReference(
            newAnnotationSection,
            getSectionGroup(),
            AnnotationSectionType.class,
            org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.DOCUMENT_ROOT__ANNOTATION_SECTION);
   }

   /**
    * @generated NOT
    */
   protected void setDerivedReference(EObject newObject, FeatureMap fm, Class clazz,
         EStructuralFeature sf) {
      for (FeatureMap.Entry fme : fm) { // first remove the old object
         if (clazz.isInstance(fme.getValue())) {
            fm.remove(fme);
            break;
         }
      }
      if (newObject != null) { // then add the new one
         fm.add(sf, newObject);
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public String getId() {
      return this.id;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public void setId(String newId) {
      String oldId = this.id;
      this.id = newId;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.CONTENT_TYPE__ID,
               oldId, this.id));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public FeatureMap getAnyAttribute() {
      if (this.anyAttribute == null) {
         this.anyAttribute = new BasicFeatureMap(this,
               EnvelopePackage.CONTENT_TYPE__ANY_ATTRIBUTE);
      }
      return this.anyAttribute;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public EnvelopeType getEnvelope() {
      final Object container = eContainer();
      if (container instanceof EnvelopeType) {
         return (EnvelopeType) eContainer();
      } else if (container instanceof ContentType) {
         return ((ContentType) container).getEnvelope();
      } else {
         return null;
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public NotificationChain basicSetEnvelope(EnvelopeType newEnvelope, NotificationChain msgs) {
      msgs = eBasicSetContainer((InternalEObject) newEnvelope,
            EnvelopePackage.CONTENT_TYPE__ENVELOPE, msgs);
      return msgs;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public void setEnvelope(EnvelopeType newEnvelope) {
      if (newEnvelope != eInternalContainer() || (eContainerFeatureID != EnvelopePackage.CONTENT_TYPE__ENVELOPE && newEnvelope != null)) {
         if (EcoreUtil.isAncestor(this, newEnvelope)) {
            throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
         }
         NotificationChain msgs = null;
         if (eInternalContainer() != null) {
            msgs = eBasicRemoveFromContainer(msgs);
         }
         if (newEnvelope != null) {
            msgs = ((InternalEObject) newEnvelope).eInverseAdd(this,
                  4, EnvelopeType.class, msgs);
         }
         msgs = basicSetEnvelope(newEnvelope, msgs);
         if (msgs != null) {
            msgs.dispatch();
         }
      } else if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.CONTENT_TYPE__ENVELOPE,
               newEnvelope, newEnvelope));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public EList<SectionType> getAllSections() {
      EList<SectionType> list = new BasicEList<SectionType>();
      for (FeatureMap.Entry entry : getSectionGroup()) {
         list.add((SectionType) entry.getValue());
      }
      return list;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
         NotificationChain msgs) {
      switch (featureID) {
      case EnvelopePackage.CONTENT_TYPE__SECTION:
         return ((InternalEList) getSection()).basicAdd(otherEnd, msgs);
      case EnvelopePackage.CONTENT_TYPE__ENVELOPE:
         if (eInternalContainer() != null) {
            msgs = eBasicRemoveFromContainer(msgs);
         }
         return basicSetEnvelope((EnvelopeType) otherEnd, msgs);
      }
      return super.eInverseAdd(otherEnd, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
         NotificationChain msgs) {
      switch (featureID) {
      case EnvelopePackage.CONTENT_TYPE__INFO:
         return basicSetInfo(null, msgs);
      case EnvelopePackage.CONTENT_TYPE__NAME:
         return basicSetName(null, msgs);
      case EnvelopePackage.CONTENT_TYPE__SECTION_GROUP:
         return ((InternalEList) getSectionGroup()).basicRemove(otherEnd, msgs);
      case EnvelopePackage.CONTENT_TYPE__SECTION:
         return ((InternalEList) getSection()).basicRemove(otherEnd, msgs);
      case EnvelopePackage.CONTENT_TYPE__ANY:
         return ((InternalEList) getAny()).basicRemove(otherEnd, msgs);
      case EnvelopePackage.CONTENT_TYPE__ANY_ATTRIBUTE:
         return ((InternalEList) getAnyAttribute()).basicRemove(otherEnd, msgs);
      case EnvelopePackage.CONTENT_TYPE__ENVELOPE:
         return basicSetEnvelope(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
      switch (eContainerFeatureID) {
      case EnvelopePackage.CONTENT_TYPE__ENVELOPE:
         return eInternalContainer().eInverseRemove(this,
               4, EnvelopeType.class, msgs);
      }
      return super.eBasicRemoveFromContainerFeature(msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
      case EnvelopePackage.CONTENT_TYPE__INFO:
         return getInfo();
      case EnvelopePackage.CONTENT_TYPE__NAME:
         return getName();
      case EnvelopePackage.CONTENT_TYPE__SECTION_GROUP:
         if (coreType) {
            return getSectionGroup();
         }
         return ((FeatureMap.Internal) getSectionGroup()).getWrapper();
      case EnvelopePackage.CONTENT_TYPE__SECTION:
         return getSection();
      case EnvelopePackage.CONTENT_TYPE__ANY:
         if (coreType) {
            return getAny();
         }
         return ((FeatureMap.Internal) getAny()).getWrapper();
      case EnvelopePackage.CONTENT_TYPE__ANNOTATION_SECTION:
         if (resolve) {
            return getAnnotationSection();
         }
         return basicGetAnnotationSection();
      case EnvelopePackage.CONTENT_TYPE__ID:
         return getId();
      case EnvelopePackage.CONTENT_TYPE__ANY_ATTRIBUTE:
         if (coreType) {
            return getAnyAttribute();
         }
         return ((FeatureMap.Internal) getAnyAttribute()).getWrapper();
      case EnvelopePackage.CONTENT_TYPE__ENVELOPE:
         return getEnvelope();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
      case EnvelopePackage.CONTENT_TYPE__INFO:
         setInfo((MsgType) newValue);
         return;
      case EnvelopePackage.CONTENT_TYPE__NAME:
         setName((MsgType) newValue);
         return;
      case EnvelopePackage.CONTENT_TYPE__SECTION_GROUP:
         ((FeatureMap.Internal) getSectionGroup()).set(newValue);
         return;
      case EnvelopePackage.CONTENT_TYPE__SECTION:
         getSection().clear();
         getSection().addAll((Collection<? extends SectionType>) newValue);
         return;
      case EnvelopePackage.CONTENT_TYPE__ANY:
         ((FeatureMap.Internal) getAny()).set(newValue);
         return;
      case EnvelopePackage.CONTENT_TYPE__ANNOTATION_SECTION:
         setAnnotationSection((AnnotationSectionType) newValue);
         return;
      case EnvelopePackage.CONTENT_TYPE__ID:
         setId((String) newValue);
         return;
      case EnvelopePackage.CONTENT_TYPE__ANY_ATTRIBUTE:
         ((FeatureMap.Internal) getAnyAttribute()).set(newValue);
         return;
      case EnvelopePackage.CONTENT_TYPE__ENVELOPE:
         setEnvelope((EnvelopeType) newValue);
         return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
      case EnvelopePackage.CONTENT_TYPE__INFO:
         setInfo((MsgType) null);
         return;
      case EnvelopePackage.CONTENT_TYPE__NAME:
         setName((MsgType) null);
         return;
      case EnvelopePackage.CONTENT_TYPE__SECTION_GROUP:
         getSectionGroup().clear();
         return;
      case EnvelopePackage.CONTENT_TYPE__SECTION:
         getSection().clear();
         return;
      case EnvelopePackage.CONTENT_TYPE__ANY:
         getAny().clear();
         return;
      case EnvelopePackage.CONTENT_TYPE__ANNOTATION_SECTION:
         setAnnotationSection((AnnotationSectionType) null);
         return;
      case EnvelopePackage.CONTENT_TYPE__ID:
         setId(ID_EDEFAULT);
         return;
      case EnvelopePackage.CONTENT_TYPE__ANY_ATTRIBUTE:
         getAnyAttribute().clear();
         return;
      case EnvelopePackage.CONTENT_TYPE__ENVELOPE:
         setEnvelope((EnvelopeType) null);
         return;
      }
      super.eUnset(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
      case EnvelopePackage.CONTENT_TYPE__INFO:
         return this.info != null;
      case EnvelopePackage.CONTENT_TYPE__NAME:
         return this.name != null;
      case EnvelopePackage.CONTENT_TYPE__SECTION_GROUP:
         return this.sectionGroup != null && !this.sectionGroup.isEmpty();
      case EnvelopePackage.CONTENT_TYPE__SECTION:
         return !getSection().isEmpty();
      case EnvelopePackage.CONTENT_TYPE__ANY:
         return this.any != null && !this.any.isEmpty();
      case EnvelopePackage.CONTENT_TYPE__ANNOTATION_SECTION:
         return basicGetAnnotationSection() != null;
      case EnvelopePackage.CONTENT_TYPE__ID:
         return ID_EDEFAULT == null ? this.id != null : !ID_EDEFAULT.equals(this.id);
      case EnvelopePackage.CONTENT_TYPE__ANY_ATTRIBUTE:
         return this.anyAttribute != null && !this.anyAttribute.isEmpty();
      case EnvelopePackage.CONTENT_TYPE__ENVELOPE:
         return getEnvelope() != null;
      }
      return super.eIsSet(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public String toString() {
      if (eIsProxy()) {
         return super.toString();
      }

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (sectionGroup: "); //$NON-NLS-1$
      result.append(this.sectionGroup);
      result.append(", any: "); //$NON-NLS-1$
      result.append(this.any);
      result.append(", id: "); //$NON-NLS-1$
      result.append(this.id);
      result.append(", anyAttribute: "); //$NON-NLS-1$
      result.append(this.anyAttribute);
      result.append(')');
      return result.toString();
   }

} // ContentTypeImpl
