package org.sellara.schemas.ovf.envelope.impl;

import java.util.Collection;

import org.sellara.schemas.ovf.envelope.ConfigurationType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Deployment Option Section Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.DeploymentOptionSectionTypeImpl#getConfiguration <em>Configuration</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.DeploymentOptionSectionTypeImpl#getAny <em>Any</em>}</li>
 * <li>{@link org.sellara.schemas.ovf.envelope.impl.DeploymentOptionSectionTypeImpl#getDefaultConfiguration <em>Default Configuration</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class DeploymentOptionSectionTypeImpl extends SectionTypeImpl implements DeploymentOptionSectionType {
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
    * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment reference list. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @see #getConfiguration()
    * @generated
    * @ordered
    */
   protected EList<ConfigurationType> configuration;

   /**
    * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getAny()
    * @generated
    * @ordered
    */
   protected FeatureMap any;

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   protected DeploymentOptionSectionTypeImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   protected EClass eStaticClass() {
      return EnvelopePackage.Literals.DEPLOYMENT_OPTION_SECTION_TYPE;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public EList<ConfigurationType> getConfiguration() {
      if (this.configuration == null) {
         this.configuration = new EObjectContainmentWithInverseEList<ConfigurationType>(ConfigurationType.class, this,
               4,
               5);
      }
      return this.configuration;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public FeatureMap getAny() {
      if (this.any == null) {
         this.any = new BasicFeatureMap(this, 5);
      }
      return this.any;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public ConfigurationType getDefaultConfiguration() {
      for (ConfigurationType configuration : getConfiguration()) {
         if (configuration.isDefault()) {
            return configuration;
         }
      }
      return null;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public void setDefaultConfiguration(ConfigurationType newDefaultConfiguration) {
      for (ConfigurationType configuration : getConfiguration()) {
         if( newDefaultConfiguration == null ) {
            configuration.setDefault(false);
         } else if (configuration.equals(newDefaultConfiguration)) {
            configuration.setDefault(true);
         } else {
            configuration.setDefault(false);
         }
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public void unsetDefaultConfiguration() {
      for (ConfigurationType configuration : getConfiguration()) {
         configuration.unsetDefault();
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public boolean isSetDefaultConfiguration() {
      for (ConfigurationType configuration : getConfiguration()) {
         if (configuration.isDefault()) {
            return true;
         }
      }
      return false;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public EnvelopeType getEnvelope() {
      return (EnvelopeType) eContainer();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public ContentType getContent() {
      return null;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public NotificationChain basicSetContent(ContentType newContent, NotificationChain msgs) {
      return null;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   public void setContent(ContentType newContent) {
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 4:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getConfiguration()).basicAdd(otherEnd, msgs);
      }
      return super.eInverseAdd(otherEnd, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 4:
            return ((InternalEList<?>) getConfiguration()).basicRemove(otherEnd, msgs);
         case 5:
            return ((InternalEList<?>) getAny()).basicRemove(otherEnd, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 4:
            return getConfiguration();
         case 5:
            if (coreType)
               return getAny();
            return ((FeatureMap.Internal) getAny()).getWrapper();
         case 6:
            return getDefaultConfiguration();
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
         case 4:
            getConfiguration().clear();
            getConfiguration().addAll((Collection<? extends ConfigurationType>) newValue);
            return;
         case 5:
            ((FeatureMap.Internal) getAny()).set(newValue);
            return;
         case 6:
            setDefaultConfiguration((ConfigurationType) newValue);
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
         case 4:
            getConfiguration().clear();
            return;
         case 5:
            getAny().clear();
            return;
         case 6:
            unsetDefaultConfiguration();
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
         case 4:
            return this.configuration != null && !this.configuration.isEmpty();
         case 5:
            return this.any != null && !this.any.isEmpty();
         case 6:
            return isSetDefaultConfiguration();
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
      if (eIsProxy())
         return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (any: "); //$NON-NLS-1$
      result.append(this.any);
      result.append(')');
      return result.toString();
   }

} // DeploymentOptionSectionTypeImpl
