package org.sellara.schemas.wscim.rasd.util;

import com.ibm.adt.ovf.model.OVFModelPlugin;

import java.util.Map;

import org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType;
import org.sellara.schemas.wscim.rasd.CaptionType;
import org.sellara.schemas.wscim.rasd.ChangeableTypeType;
import org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase;
import org.sellara.schemas.wscim.rasd.ConsumerVisibilityType;
import org.sellara.schemas.wscim.rasd.DocumentRoot;
import org.sellara.schemas.wscim.rasd.MappingBehaviorType;
import org.sellara.schemas.wscim.rasd.RasdPackage;
import org.sellara.schemas.wscim.rasd.ResourceTypeType;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. <!-- end-user-doc -->
 * @see org.sellara.schemas.wscim.rasd.RasdPackage
 * @generated
 */
public class RasdValidator extends EObjectValidator
{
   /**
    * The cached validator instance.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public static final RasdValidator INSTANCE = new RasdValidator();

   /**
    * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see org.eclipse.emf.common.util.Diagnostic#getSource()
    * @see org.eclipse.emf.common.util.Diagnostic#getCode()
    * @generated
    */
   public static final String DIAGNOSTIC_SOURCE = "org.sellara.schemas.wscim.rasd"; //$NON-NLS-1$

   /**
    * A constant with a fixed name that can be used as the base value for additional hand written constants.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

   /**
    * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

   /**
    * The cached base package validator.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected XMLTypeValidator xmlTypeValidator = XMLTypeValidator.INSTANCE;

   /**
    * Creates an instance of the validator.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public RasdValidator()
   {
      super();
   }

   /**
    * Returns the package of this validator switch.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected EPackage getEPackage()
   {
      return RasdPackage.eINSTANCE;
   }

   /**
    * Calls <code>validateXXX</code> for the corresponding classifier of the model.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      switch (classifierID)
      {
         case 0:
            return validateCaptionType((CaptionType)value, diagnostics, context);
         case 1:
            return validateChangeableTypeType((ChangeableTypeType)value, diagnostics, context);
         case 2:
            return validateCIMResourceAllocationSettingDataType((CIMResourceAllocationSettingDataType)value, diagnostics, context);
         case 3:
            return validateConsumerVisibilityType((ConsumerVisibilityType)value, diagnostics, context);
         case 4:
            return validateDocumentRoot((DocumentRoot)value, diagnostics, context);
         case 5:
            return validateMappingBehaviorType((MappingBehaviorType)value, diagnostics, context);
         case 6:
            return validateResourceTypeType((ResourceTypeType)value, diagnostics, context);
         case 7:
            return validateChangeableTypeTypeBase((ChangeableTypeTypeBase)value, diagnostics, context);
         case 8:
            return validateCaptionTypeBase((String)value, diagnostics, context);
         case 9:
            return validateChangeableTypeTypeBaseObject((ChangeableTypeTypeBase)value, diagnostics, context);
         case 10:
            return validateConsumerVisibilityTypeBase((Integer)value, diagnostics, context);
         case 11:
            return validateConsumerVisibilityTypeBaseBase((Integer)value, diagnostics, context);
         case 12:
            return validateMappingBehaviorTypeBase((Integer)value, diagnostics, context);
         case 13:
            return validateMappingBehaviorTypeBaseBase((Integer)value, diagnostics, context);
         case 14:
            return validateResourceTypeTypeBase((Integer)value, diagnostics, context);
         case 15:
            return validateResourceTypeTypeBaseBase((Integer)value, diagnostics, context);
         default:
            return true;
      }
   }

   /**
    * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public ResourceLocator getResourceLocator()
   {
      return OVFModelPlugin.INSTANCE;
   }

   /**
    * Validates the CaptionType constraints defined in the package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateCaptionType(CaptionType captionType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_EveryDefaultConstraint(captionType, diagnostics, context))
         return false;
      boolean result = true;
      return result;
   }

   /**
    * Validates the ChangeableTypeType constraints defined in the package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateChangeableTypeType(ChangeableTypeType changeableTypeType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_EveryDefaultConstraint(changeableTypeType, diagnostics, context))
         return false;
      boolean result = true;
      return result;
   }

   /**
    * Validates the CIMResourceAllocationSettingDataType constraints defined in the package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateCIMResourceAllocationSettingDataType(CIMResourceAllocationSettingDataType cimResourceAllocationSettingDataType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_EveryDefaultConstraint(cimResourceAllocationSettingDataType, diagnostics, context))
         return false;
      boolean result = true;
      return result;
   }

   /**
    * Validates the ConsumerVisibilityType constraints defined in the package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateConsumerVisibilityType(ConsumerVisibilityType consumerVisibilityType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_EveryDefaultConstraint(consumerVisibilityType, diagnostics, context))
         return false;
      boolean result = true;
      return result;
   }

   /**
    * Validates the DocumentRoot constraints defined in the package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateDocumentRoot(DocumentRoot documentRoot, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_EveryDefaultConstraint(documentRoot, diagnostics, context))
         return false;
      boolean result = true;
      return result;
   }

   /**
    * Validates the MappingBehaviorType constraints defined in the package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateMappingBehaviorType(MappingBehaviorType mappingBehaviorType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_EveryDefaultConstraint(mappingBehaviorType, diagnostics, context))
         return false;
      boolean result = true;
      return result;
   }

   /**
    * Validates the ResourceTypeType constraints defined in the package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateResourceTypeType(ResourceTypeType resourceTypeType, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      if (!validate_EveryDefaultConstraint(resourceTypeType, diagnostics, context))
         return false;
      boolean result = true;
      return result;
   }

   /**
    * Validates the ChangeableTypeTypeBase constraints defined in the package; every value is accepted.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateChangeableTypeTypeBase(ChangeableTypeTypeBase changeableTypeTypeBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = true;
      return result;
   }

   /**
    * Validates the CaptionTypeBase constraints defined in the package.
    * <!-- begin-user-doc --> The following constraints are validated:
    * <ul>
    * <li>CaptionTypeBase_MaxLength</li>
    * </ul>
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateCaptionTypeBase(String captionTypeBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = validateCaptionTypeBase_MaxLength(captionTypeBase, diagnostics, context);
      return result;
   }

   /**
    * Validates the MaxLength constraint of '<em>Caption Type Base</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateCaptionTypeBase_MaxLength(String captionTypeBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      int length = captionTypeBase.length();
      boolean result = length <= 64;
      if (!result && diagnostics != null)
         reportMaxLengthViolation(RasdPackage.Literals.CAPTION_TYPE_BASE, captionTypeBase, length, 64, diagnostics, context);
      return result;
   }

   /**
    * Validates the ChangeableTypeTypeBaseObject constraints defined in the package; every value is accepted.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateChangeableTypeTypeBaseObject(ChangeableTypeTypeBase changeableTypeTypeBaseObject, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = true;
      return result;
   }

   /**
    * Validates the ConsumerVisibilityTypeBase constraints defined in the package; every value is accepted.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateConsumerVisibilityTypeBase(Integer consumerVisibilityTypeBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = true;
      return result;
   }

   /**
    * Validates the ConsumerVisibilityTypeBaseBase constraints defined in the package; every value is accepted.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateConsumerVisibilityTypeBaseBase(Integer consumerVisibilityTypeBaseBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = true;
      return result;
   }

   /**
    * Validates the MappingBehaviorTypeBase constraints defined in the package; every value is accepted.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateMappingBehaviorTypeBase(Integer mappingBehaviorTypeBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = true;
      return result;
   }

   /**
    * Validates the MappingBehaviorTypeBaseBase constraints defined in the package; every value is accepted.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateMappingBehaviorTypeBaseBase(Integer mappingBehaviorTypeBaseBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = true;
      return result;
   }

   /**
    * Validates the ResourceTypeTypeBase constraints defined in the package; every value is accepted.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateResourceTypeTypeBase(Integer resourceTypeTypeBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = true;
      return result;
   }

   /**
    * Validates the ResourceTypeTypeBaseBase constraints defined in the package; every value is accepted.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public boolean validateResourceTypeTypeBaseBase(Integer resourceTypeTypeBaseBase, DiagnosticChain diagnostics, Map<Object, Object> context)
   {
      boolean result = true;
      return result;
   }

} //RasdValidator
