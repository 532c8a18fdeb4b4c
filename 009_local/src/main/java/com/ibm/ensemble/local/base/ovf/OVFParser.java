/*
 * Turns a parsed OVF envelope model into plain beans for the local layer. getVSs picks one of two
 * paths by content type: a single virtual system, or a collection whose own product sections give
 * a security label and isolation policy that are then laid over each contained system. For each
 * system, traverseVS walks the sections in order: product sections supply security data and a few
 * named properties, and hardware sections supply CPU, memory, disk and network figures. Disks,
 * file references and the operating-system section are read by separate public methods that take
 * the envelope directly. All methods are static and share no state beyond the constant keys.
 */
package com.ibm.ensemble.local.base.ovf;

import com.ibm.ensemble.common.ovf.FileReference;
import com.ibm.ensemble.common.exceptions.OVFParseException;
import com.ibm.ensemble.common.securityadvisor.pubint.InvalidSecurityLabelException;
import com.ibm.ensemble.common.securityadvisor.pubint.SecurityPolicyAndLabel;
import com.ibm.ensemble.common.securityadvisor.pubint.SecurityPolicyType;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.FileType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.RASDType;
import org.sellara.schemas.ovf.envelope.ReferencesType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.VSSDType;
import org.sellara.schemas.ovf.envelope.VirtualDiskDescType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.sellara.schemas.ovf.envelope.impl.OperatingSystemSectionTypeImpl;
import org.sellara.schemas.wscim.cim.common.CimUnsignedLong;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public class OVFParser
{
	private final static String 		COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" +
		"Program License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private final static Logger			LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

	private final static String VIM_VIRTUAL_RESERVATION = "virtualReservation";
	private final static String VIM_VIRTUAL_LIMIT = "virtualLimit";
	private final static String VIM_QUANTITY = "Quantity";
	private final static String SEC_LABEL_PROPERTY_KEY = "SecurityLabel";
	private final static String ISOLATION_POLICY_PROPERTY_KEY = "IsolationPolicy";


	
	/**
	 * Returns a one-element list for a single system, or one bean per direct VirtualSystemType
	 * child of a collection. Any other content type throws OVFParseException. The asserts only run
	 * when assertions are enabled.
	 */
	public static List<VSBean> getVSs(EnvelopeType et) throws OVFParseException
	{
		assert(et != null);
		assert(et.getSection().size() > 0);

		ContentType etype = et.getContent();
		if ( etype == null )
			new OVFParseException("Invalid content");
		
		if (etype instanceof VirtualSystemCollectionType)
		{
			VirtualSystemCollectionType vsc = (VirtualSystemCollectionType) etype;
			return traverseVSC(vsc);
		}
		else if (etype instanceof VirtualSystemType)
		{
		
			List<VSBean> vsBeans = new ArrayList<VSBean>();
			vsBeans.add(traverseVS((VirtualSystemType) etype));
			
			return vsBeans;
		}
		else 
			throw new OVFParseException("Invalid content");
	}


	/**
	 * Builds one Disk per disk descriptor, in document order, passing the id, file reference,
	 * capacity and format through unchanged.
	 */
	public static List<Disk> getDisks(EnvelopeType envelope)
	{
    	DiskSectionType diskSection = envelope.getDiskSection();
        List<Disk> disks = new ArrayList<Disk>();

    	for (VirtualDiskDescType diskDesc : diskSection.getDisk() ) 
    	{
    		Disk disk = traverseDiskDesc(diskDesc);
    		disks.add(disk);
    	}

        return disks;
	}

	/**
	 * Builds one FileReference per file entry in the references section, in document order, with
	 * the size turned into a string.
	 */
	public static List<FileReference> getFileRefs(EnvelopeType envelope)
	{
		List<FileReference> fileRefs = new ArrayList<FileReference>();
        
        ReferencesType refs = envelope.getReferences();
        for (FileType fileType : refs.getFile())
        {
        	FileReference fileReference = traverseFileType(fileType);
        	fileRefs.add(fileReference);	
        }
        
        return fileRefs;
	}

    private static Disk traverseDiskDesc(VirtualDiskDescType diskDesc)
    {
   		return new Disk(diskDesc.getDiskId(), diskDesc.getFileRef(), diskDesc.getCapacity(), diskDesc.getFormat());
    }

    private static FileReference traverseFileType(FileType fileType)
    {
    	return new FileReference(fileType.getHref(), fileType.getId(), fileType.getSize().toString());
    }


	/**
	 * Sections are handled in document order, so when two sections set the same field, the later
	 * section's value wins.
	 */
	private static VSBean traverseVS(VirtualSystemType vs) throws OVFParseException
	{
		VSBean vsBean = new VSBean();
		
		for (SectionType s : vs.getSection())
		{
			traverseSection(s, vsBean);
		}
		return vsBean;
	}

	
	private static List<VSBean> traverseVSC(VirtualSystemCollectionType vsc) throws OVFParseException
	{
		List<VSBean> vsBeans = new ArrayList<VSBean>();
		
		/* This Bean is not added to the list; it only holds the security label and */
		/* isolation policy of the collection, which are copied into every contained VS */
		
		VSBean tmpVSBean = new VSBean();
		
		// If the collection has several product sections, the last one that carries a label or a
		// policy gives it.
		for ( SectionType s : vsc.getSection())
		{
			if ( s instanceof ProductSectionType )
			{
				getSecurityDataForVSBean(tmpVSBean,(ProductSectionType)s);
			}
		}
		
		// The collection's label and policy, where it has them, overwrite whatever each system's own
		// product section set. Content that is not a VirtualSystemType, such as a nested
		// collection, is skipped.
		for (ContentType content : vsc.getContent())
		{
			if ( content instanceof VirtualSystemType )
			{
				VirtualSystemType vs = (VirtualSystemType) content;
				VSBean myvs = traverseVS(vs);
				if (tmpVSBean.getSecurityLabel() != null) myvs.setSecurityLabel(tmpVSBean.getSecurityLabel());
				if (tmpVSBean.getIsolationPolicy() != null) myvs.setIsolationPolicy(tmpVSBean.getIsolationPolicy());
				vsBeans.add(myvs);
			}
		}
		
		return vsBeans;
	}


	/**
	 * Validation runs before either setter, so on an invalid label or policy the bean is left
	 * unchanged. A missing label or a NONE_PROVIDED policy leaves the bean's earlier value.
	 */
	private static void getSecurityDataForVSBean(VSBean vsb, ProductSectionType s) throws OVFParseException
	{
		String secLabel = null;
		String secPolicy = null;
		
		secLabel = getSecurityLabelFromProductSection(s);
		SecurityPolicyType policy = getIsolationPolicyFromProductSection(s);
		// NONE_PROVIDED here can only mean the IsolationPolicy property is absent, since
		// getIsolationPolicyFromProductSection throws when the property names NONE_PROVIDED.
		if ( SecurityPolicyType.NONE_PROVIDED != policy )
				secPolicy = policy.toString();
		
		// Build the SecurityPolicyAndLabel only to validate the label and policy
		try
		{
			// The constructor reports a bad label or policy with InvalidSecurityLabelException,
			// which is rethrown as OVFParseException carrying the same message.
			new SecurityPolicyAndLabel(secLabel, secPolicy);
		} catch (InvalidSecurityLabelException e)
		{
			throw new OVFParseException(e.getLocalizedMessage());
		}
		
		if ( secLabel != null )
			vsb.setSecurityLabel(secLabel);
		if ( secPolicy != null )
			vsb.setIsolationPolicy(secPolicy);
	}

	/**
	 * The two checks are independent. Section types other than product and virtual hardware are
	 * ignored.
	 */
	private static void traverseSection(SectionType s, VSBean vs) throws OVFParseException
	{
		if (s instanceof ProductSectionType)
		 	traverseProductSection((ProductSectionType) s, vs);
		 
		  
		if (s instanceof VirtualHardwareSectionType)
			traverseVirtualHardwareSection((VirtualHardwareSectionType) s, vs);
	}
		
	
	/**
	 * Maps CIM resource types: 17 and 31 count as disks, 3 is CPU, 4 is memory and 10 is a network
	 * adapter. Any other integer type, and any resource type value that is not an Integer, leaves
	 * the bean unchanged.
	 */
	private static void traverseVirtualHardwareSection(VirtualHardwareSectionType vhs, VSBean vs) throws OVFParseException
	{
			/* get the system section */
			VSSDType vssdType = vhs.getSystem();
			if ( vssdType != null )
					vs.systemType = vssdType.getVirtualSystemType().getValue();
			
			/* Get resource allocation items */
			EList<RASDType> items = vhs.getItem();
			for(Iterator<RASDType> i = items.iterator(); i.hasNext();)
			{
			  	RASDType item = i.next();
			  	
			  	// Items with no resource type set are skipped entirely, so they count toward no
			  	// total.
			  	if ( item.isSetResourceType() ) // some items do not have resource types
			  	{
					Object typeObj =  item.getResourceType().getValue();
					if ( typeObj instanceof Integer )
					{
						Integer type = (Integer) typeObj;

						// The Integer is unboxed for each comparison, so 17 and 31 match by value,
						// not by identity.
						if (type == 17 ||type == 31)
						{
					    	vs.numOfDisks++;
						}
						else if (type == 3)
						{
							if (item.isSetVirtualQuantity() )
								vs.vCPUs = item.getVirtualQuantity().getValue().intValue();

							if (item.isSetReservation())
							{
									// The same reservation value is stored in both cpuReservation
									// and cpuReservationOVF.
									vs.cpuReservation = item.getReservation().getValue().longValue();
									vs.cpuReservationOVF = item.getReservation().getValue().longValue();
							}
							
							if (item.isSetLimit())
							{
									vs.corePercentLimit = item.getLimit().getValue().longValue();
							}
	
							// Extension attributes are matched by name without regard to case,
							// against Quantity, virtualLimit and virtualReservation. Each value is
							// cast to CimUnsignedLong.
							FeatureMap features = item.getAny();

							for ( FeatureMap.Entry entry : features )
							{
								String featureName = entry.getEStructuralFeature().getName();

								if ( featureName.equalsIgnoreCase(VIM_QUANTITY) )
									vs.cpuDesired = ((CimUnsignedLong) entry.getValue()).getValue().longValue();

								if ( featureName.equalsIgnoreCase(VIM_VIRTUAL_LIMIT) )
								{
	
									try 
									{
										// Only this cast is guarded: a ClassCastException here is
										// logged as a warning and vcpuLimit keeps its earlier
										// value. The casts for Quantity and virtualReservation are
										// not caught, so their exceptions propagate to the caller.
										vs.vcpuLimit = ((CimUnsignedLong) entry.getValue()).getValue().longValue();

									}
									catch ( ClassCastException e )
									{
										/* A common error was capitalization of virtualReservation in OVF document */
										/* Correct Capitalization is virtualReservation */
										if (LOGGER.isLoggable(Level.WARNING))
											ErrorLog.logWarningMessage("Error Parsing OVF file.  Check capitalization on VirtualReservation in Resource Type 3.  exception:  "
													+ " exception:          ".trim() + e, e, LOGGER);
									}
								}
								
								if ( featureName.equalsIgnoreCase(VIM_VIRTUAL_RESERVATION) )
									vs.vcpuReservation = ((CimUnsignedLong) entry.getValue()).getValue().longValue();
							}

							if (item.isSetWeight())
								vs.sharesCpu = (int) item.getWeight().getValue();
									
							// Reset on every CPU item. It becomes true only when the consumer
							// visibility value equals the Integer 2.
							vs.bHasDedicatedCPU = false;
							if (item.getConsumerVisibility() != null)
							{
								if (item.getConsumerVisibility().getValue().equals(2))
									vs.bHasDedicatedCPU = true;
							}
							
						} else if (type == 4)
						{
							if (item.isSetVirtualQuantity())
								vs.memoryDesired = item.getVirtualQuantity().getValue().longValue()/1024;

							if (item.isSetLimit())
								vs.memoryLimit = item.getLimit().getValue().longValue() / 1024;

							if (item.isSetReservation())
								vs.memoryReservation = item.getReservation().getValue().longValue() / 1024;

							FeatureMap features = item.getAny();

							// These extension attributes are read after the standard Limit and
							// Reservation fields, so when both are present the extension value
							// overwrites the standard one.
							for ( FeatureMap.Entry entry : features )
							{
								String featureName = entry.getEStructuralFeature().getName();
	
								if ( featureName.equalsIgnoreCase(VIM_VIRTUAL_LIMIT) )
									vs.memoryLimit = ((CimUnsignedLong) entry.getValue()).getValue().longValue()/1024;
								
								if ( featureName.equalsIgnoreCase(VIM_VIRTUAL_RESERVATION) )
									vs.memoryReservation = ((CimUnsignedLong) entry.getValue()).getValue().longValue()/1024;
							}

							if (item.isSetWeight())
								vs.sharesMem = (int) item.getWeight().getValue();
								
						} 
						else if (type == 10) /// network
						{
							vs.numOfVirtNetAdapters++;						
						}
					}
			  	}
			}
		}

	/**
	 * Returns the SecurityLabel property value, or null when the property is absent. The reserved
	 * value "__MISSING__" is rejected with OVFParseException.
	 */
	private static String getSecurityLabelFromProductSection(ProductSectionType ps) throws OVFParseException
	{
		String secLabel = null;
		PropertyType prop = null;
		
		prop = ps.getPropertyForKey(SEC_LABEL_PROPERTY_KEY);
		if ( prop != null )
		{
			secLabel = prop.getValue1();
			if ( "__MISSING__".equals(secLabel) )
			{
				throw new OVFParseException("OVF must not specify reserved security label '__MISSING__'.");
			}
		}
		return secLabel;
	}

	/**
	 * Returns NONE_PROVIDED when the property is absent. Otherwise the value must exactly match
	 * the name of a SecurityPolicyType constant, since valueOf is case-sensitive, and must not be
	 * NONE_PROVIDED itself.
	 */
	private static SecurityPolicyType getIsolationPolicyFromProductSection(ProductSectionType ps) throws OVFParseException
	{
		SecurityPolicyType isolationPolicy = SecurityPolicyType.NONE_PROVIDED;
		PropertyType prop = ps.getPropertyForKey(ISOLATION_POLICY_PROPERTY_KEY);

		if ( prop != null )
		{
			try
			{
				isolationPolicy = SecurityPolicyType.valueOf(prop.getValue1());
				if ( isolationPolicy == SecurityPolicyType.NONE_PROVIDED )
					throw new OVFParseException("Illegal policy type has been provided.");
				
			} catch (IllegalArgumentException e)
			{
				// valueOf throws IllegalArgumentException for a name that matches no constant, and
				// that is reported here as an unknown policy.
				throw new OVFParseException("Unknown policytype has been porvided.");
			}
			
		}
		return isolationPolicy;
	}

	private static void traverseProductSection(ProductSectionType ps, VSBean vs) throws OVFParseException
	{
		// Security data is read first, so an invalid label or policy stops the section before any
		// properties are applied.
		getSecurityDataForVSBean(vs, ps);

		for (PropertyType p : ps.getProperty())
		{
			
			String key = p.getKey();
			String v1 = p.getValue1();

			// Keys are matched exactly. The two reference values go through Long.parseLong, so a
			// non-numeric value throws NumberFormatException out of the parser.
			if (key.equals("system.domainname")) vs.dns = v1; 
			else if (key.equals("system.hostname")) vs.hostname = v1; 
			else if (key.equals("reference.capacity")) vs.cpuReferenceCapacity = Long.parseLong(v1); 
			else if (key.equals("reference.utilization")) vs.cpuReferenceUtilization = Long.parseLong(v1); 
		}
	}

	/**
	 * Returns the first operating-system section among the top-level content's sections, or null
	 * when there is none. For a collection this looks only at the collection's own sections, not
	 * those of the systems inside it.
	 */
	public static OperatingSystemSectionTypeImpl getOperatingSystem(EnvelopeType envelope)
	{
		OperatingSystemSectionTypeImpl osSection=null;
     	    				
		EList<SectionType> sections = envelope.getContent().getSection();
		for (SectionType section: sections)
		{
			if ( section instanceof OperatingSystemSectionTypeImpl)
			{
				osSection = (OperatingSystemSectionTypeImpl)section;
				break;
			}
		}
		return osSection;
	}


	/**
	 * Returns defVal when there is no operating-system section or when its id value is null.
	 * Otherwise it returns the id value unchanged.
	 */
	public static Integer getOperatingSystemInt(EnvelopeType envelope, Integer defVal)
	{
		Integer value=null;
		OperatingSystemSectionTypeImpl osSection = getOperatingSystem(envelope);
		
		if (osSection != null)
			value = osSection.getId().getValue();

		return (value != null) ? value : defVal; 
	}

}
