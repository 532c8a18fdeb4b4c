package org.sellara.schemas.ovf.envelope.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.sellara.schemas.ovf.envelope.AnnotationSectionType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EulaSectionType;
import org.sellara.schemas.ovf.envelope.InstallSectionType;
import org.sellara.schemas.ovf.envelope.NetworkSectionType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

/** 
 * This class provides static methods to convert strictly typed OVF envelope elements
 * into their loose-typed equivalent and vice versa.
 * 
 * 
 */
public class GroupConverter {
	
	static String copyright()
	{
		return "\n\nLicensed Materials - Property of Example Corp\n" +
			   "Program License Number: L-LHIH-7RRKU8\n" +
			   "(C) Copyright Example Corp. 2009. All Rights Reserved.\n" +
			   "US Government Users Restricted Rights - Use, duplication or\n" +
			   "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	}

	/**
	 * One switch instance is shared by every conversion call.
	 */
	private static Loose2StrongSwitch loose2StrongSwitch = new Loose2StrongSwitch();
	/**
	 * Keys are the loose reference features and values are the group feature maps that hold them.
	 * Each value appears once, so the reverse lookup finds at most one key.
	 */
	private static final Map<EStructuralFeature, EStructuralFeature> LooseRef2GroupMap = new HashMap<EStructuralFeature, EStructuralFeature>();

	static {
		LooseRef2GroupMap.put(EnvelopePackage.eINSTANCE.getEnvelopeType_Section(), EnvelopePackage.eINSTANCE.getEnvelopeType_SectionGroup());
		LooseRef2GroupMap.put(EnvelopePackage.eINSTANCE.getEnvelopeType_Content(), EnvelopePackage.eINSTANCE.getEnvelopeType_ContentGroup());
		LooseRef2GroupMap.put(EnvelopePackage.eINSTANCE.getContentType_Section(), EnvelopePackage.eINSTANCE.getContentType_SectionGroup());
		LooseRef2GroupMap.put(EnvelopePackage.eINSTANCE.getVirtualSystemCollectionType_Content(), EnvelopePackage.eINSTANCE.getVirtualSystemCollectionType_ContentGroup());
	}
	
	/**
	 * Converts the loose-typed Section or Content inside its loose/strict FeatureMap
	 * into it strictly-typed equivalent inside the same FeatureMap.
	 * @param eObject an EObject being possibly a Section/Content together with a loosely-typed parent
	 * @return true, if the Section/Content was converted into a strictly-typed element.
	 */
	@SuppressWarnings("unchecked")
	public static boolean Convert2StrongType(EObject eObject) {
		EStructuralFeature containingFeature, groupFeature;
		boolean result = false;
		
		// This is the feature the object is currently held under. For an object with no container
		// it is null, the lookup finds nothing, and false is returned.
		containingFeature = eObject.eContainingFeature();
		groupFeature = LooseRef2GroupMap.get(containingFeature);
		
		// Entries can only be rewritten in place when the group feature is a feature map.
		if ((groupFeature != null) && FeatureMapUtil.isFeatureMap(groupFeature)) {
			// The container exists here, because a mapped containing feature implies one.
			FeatureMap fmap = (FeatureMap) eObject.eContainer().eGet(groupFeature);
			for (int idx = 0; idx < fmap.size(); idx++) {
				FeatureMap.Entry fmEntry = fmap.get(idx);
				// This is an identity match, so an equal but distinct element is left alone.
				if (fmEntry.getValue() == eObject) {
					// A null result means no strict feature exists for this type. The entry is
					// then left unchanged and the scan goes on.
					EStructuralFeature strongFeature = loose2StrongSwitch.doSwitch(eObject);
					if (strongFeature != null) {
						// Remove first and then add at the same index. The object keeps its
						// position among its siblings, and the map never holds it twice.
						fmap.remove(idx);
						fmap.add(idx, strongFeature, eObject);
						result = true;
						// Stop at the first matching entry, because the indices after it have just
						// been rewritten.
						break;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Converts all loose-typed Section and Content objects (nested or not) into their
	 * strictly-typed equivalents inside a loose/strict FeatureMap.
	 * @param eObject an EObject being possibly a Section/Content together with a loosely-typed parent
	 * @return a list of EObjects that were converted into strictly-typed equivalents
	 */
	public static List<EObject> Convert2StrongTypesAll(EObject eObject) {
		Iterator<EObject> iterator;
		List<EObject> convertedElements = new ArrayList<EObject>();

		// process eObject
		if (Convert2StrongType(eObject)) {
			convertedElements.add(eObject);
		}
		
		// process descendants
		for (iterator = eObject.eAllContents(); iterator.hasNext(); ) {
			EObject child = iterator.next();
			if (Convert2StrongType(child)) {
				convertedElements.add(child);
			}
		}
		
		return convertedElements;
	}
	
	
	/**
	 * Converts the strictly-typed Section or Content inside a loose/strict FeatureMap
	 * into it loosely-typed equivalent inside the same FeatureMap.
	 * @param eObject an EObject being possibly a Section/Content together with a strictly-typed parent
	 * @return true, if the Section/Content was converted into a loosely-typed element.
	 */
	@SuppressWarnings("unchecked")
	public static boolean Convert2LooseType(EObject eObject) {
		EStructuralFeature containingFeature, looseFeature;
		boolean result = false;
		
		containingFeature = eObject.eContainingFeature();
		// This is the reverse direction: from the group feature back to the loose reference
		// feature.
		looseFeature = findReverseMapping(containingFeature);
		
		// Here the object must already be held directly under the group feature map, so containingFeature
		// itself is the one tested.
		if ((looseFeature != null) && FeatureMapUtil.isFeatureMap(containingFeature)) {
			FeatureMap fmap = (FeatureMap) eObject.eContainer().eGet(containingFeature);
			for (int idx = 0; idx < fmap.size(); idx++) {
				FeatureMap.Entry fmEntry = fmap.get(idx);
				if (fmEntry.getValue() == eObject) {
					fmap.remove(idx);
					// No type switch is needed, because the loose feature comes straight from the
					// map.
					fmap.add(idx, looseFeature, eObject);
					result = true;
					break;
				}
			}
		}
		
		return result;
	}
	
	
	/**
	 * Converts all strictly-typed Section and Content objects (nested or not) into their
	 * loosely-typed equivalents inside a loose/strict FeatureMap.
	 * @param eObject an EObject being possibly a Section/Content together with a strictly-typed parent
	 * @return a list of EObjects that were converted into loosely-typed equivalents
	 */
	public static List<EObject> Convert2LooseTypesAll(EObject eObject) {
		Iterator<EObject> iterator;
		List<EObject> convertedElements = new ArrayList<EObject>();

		// process eObject
		if (Convert2LooseType(eObject)) {
			convertedElements.add(eObject);
		}
		
		// process descendants
		for (iterator = eObject.eAllContents(); iterator.hasNext(); ) {
			EObject child = iterator.next();
			if (Convert2LooseType(child)) {
				convertedElements.add(child);
			}
		}
		
		return convertedElements;
	}

	
	/**
	 * Linear search over the map's few entries. Returns null when groupFeature is not one of the group
	 * features.
	 */
	private static EStructuralFeature findReverseMapping(EStructuralFeature groupFeature) {
		Iterator<Map.Entry<EStructuralFeature, EStructuralFeature>> iterator = LooseRef2GroupMap.entrySet().iterator();
		
		while (iterator.hasNext()) {
			Map.Entry<EStructuralFeature, EStructuralFeature> mapEntry = iterator.next();
			if (mapEntry.getValue() == groupFeature) {
				return mapEntry.getKey();
			}
		}
		
		return null;
	}
	
	/**
	 * Maps each section or content type to the DocumentRoot feature used for its strictly-typed
	 * entry. A type without a case here is never converted.
	 */
	private static class Loose2StrongSwitch extends EnvelopeSwitch<EStructuralFeature> {
		public Loose2StrongSwitch() {
			super();
		}

		/**
		 * Returns the DocumentRoot_AnnotationSection feature.
		 */
		@Override
		public EStructuralFeature caseAnnotationSectionType(AnnotationSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_AnnotationSection();
		}

		/**
		 * Returns the DocumentRoot_DeploymentOptionSection feature.
		 */
		@Override
		public EStructuralFeature caseDeploymentOptionSectionType(DeploymentOptionSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_DeploymentOptionSection();
		}

		/**
		 * Returns the DocumentRoot_DiskSection feature.
		 */
		@Override
		public EStructuralFeature caseDiskSectionType(DiskSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_DiskSection();
		}

		/**
		 * Returns the DocumentRoot_EulaSection feature.
		 */
		@Override
		public EStructuralFeature caseEulaSectionType(EulaSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_EulaSection();
		}

		/**
		 * Returns the DocumentRoot_InstallSection feature.
		 */
		@Override
		public EStructuralFeature caseInstallSectionType(InstallSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_InstallSection();
		}

		/**
		 * Returns the DocumentRoot_NetworkSection feature.
		 */
		@Override
		public EStructuralFeature caseNetworkSectionType(NetworkSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_NetworkSection();
		}

		/**
		 * Returns the DocumentRoot_OperatingSystemSection feature.
		 */
		@Override
		public EStructuralFeature caseOperatingSystemSectionType(OperatingSystemSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_OperatingSystemSection();
		}

		/**
		 * Returns the DocumentRoot_ProductSection feature.
		 */
		@Override
		public EStructuralFeature caseProductSectionType(ProductSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_ProductSection();
		}

		/**
		 * Returns the DocumentRoot_ResourceAllocationSection feature.
		 */
		@Override
		public EStructuralFeature caseResourceAllocationSectionType(ResourceAllocationSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_ResourceAllocationSection();
		}

		/**
		 * Returns the DocumentRoot_StartupSection feature.
		 */
		@Override
		public EStructuralFeature caseStartupSectionType(StartupSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_StartupSection();
		}

		/**
		 * Returns the DocumentRoot_VirtualHardwareSection feature.
		 */
		@Override
		public EStructuralFeature caseVirtualHardwareSectionType(VirtualHardwareSectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_VirtualHardwareSection();
		}

		/**
		 * Returns the DocumentRoot_VirtualSystemCollection feature.
		 */
		@Override
		public EStructuralFeature caseVirtualSystemCollectionType(VirtualSystemCollectionType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_VirtualSystemCollection();
		}

		/**
		 * Returns the DocumentRoot_VirtualSystem feature.
		 */
		@Override
		public EStructuralFeature caseVirtualSystemType(VirtualSystemType object) {
			return EnvelopePackage.eINSTANCE.getDocumentRoot_VirtualSystem();
		}

	}

}
