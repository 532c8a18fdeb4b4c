/*
 * Builds an OVF envelope from an OVFBean and saves it as an XML string. createOVFString puts a
 * virtual system collection into the bean's envelope and adds one virtual system per VSBean. Each
 * system gets a product section, an operating system section and a virtual hardware section with
 * CPU, memory, Ethernet and hard disk items. It then sets the disk and references sections from
 * the bean's lists and serializes the bean's resource. Every builder creates its objects through
 * the one static envelopeFactory and the shared eINSTANCE factories, and holds no other state
 * between calls.
 */
package com.ibm.ensemble.local.base.ovf;

import com.ibm.ensemble.common.ovf.FileReference;
import java.io.IOException;
import java.math.BigInteger;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopeFactory;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.FileType;
import org.sellara.schemas.ovf.envelope.MsgType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.RASDType;
import org.sellara.schemas.ovf.envelope.ReferencesType;
import org.sellara.schemas.ovf.envelope.VSSDType;
import org.sellara.schemas.ovf.envelope.VirtualDiskDescType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.sellara.schemas.ovf.envelope.util.EnvelopeXMLProcessor;
import org.sellara.schemas.wscim.cim.common.CimBoolean;
import org.sellara.schemas.wscim.cim.common.CimString;
import org.sellara.schemas.wscim.cim.common.CimUnsignedInt;
import org.sellara.schemas.wscim.cim.common.CimUnsignedLong;
import org.sellara.schemas.wscim.cim.common.CommonFactory;
import org.sellara.schemas.wscim.rasd.AllocationUnitsType;
import org.sellara.schemas.wscim.rasd.ConsumerVisibilityType;
import org.sellara.schemas.wscim.rasd.HostResource;
import org.sellara.schemas.wscim.rasd.RasdFactory;
import org.sellara.schemas.wscim.rasd.ResourceTypeType;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Creates and returns an OVF format string describing
 * the VS properties as well as the required virtual resources.
 */
public class OVFFactory {

    
    private static final String COPYRIGHT =  "\n\nLicensed Materials - Property of Acme Systems\n"
        +"Program License Number: L-LHIH-7RRKU8\n"
        +"(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n"
        +"US Government Users Restricted Rights - Use, duplication or\n"
        +"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
            
    /**
     * Shared by every builder method below, so all envelope objects come from the same EMF factory
     * instance.
     */
    private static EnvelopeFactory envelopeFactory = EnvelopeFactory.eINSTANCE;
  
    /**
     * Changes the bean's own envelope in place: its content, disk section and references are
     * replaced on every call. Any failure, whether an IOException, a runtime exception or an
     * Error, is logged at SEVERE and swallowed, so a null return is the only sign of failure and
     * callers must check for it.
     */
    public static String createOVFString(OVFBean ovfBean){
        String ovfStr = null;
        try {
           
            //first create empty VirtualSystemCollectionType
            List<VSBean> vss = ovfBean.getVSs();
            Resource resource = ovfBean.getResource();
            org.sellara.schemas.ovf.envelope.EnvelopeType envelope = ovfBean.getEnvelope();
            // The empty collection is set as the envelope content first and filled afterwards.
            // Anything the envelope held as content before is replaced.
            VirtualSystemCollectionType vscType = envelopeFactory.createVirtualSystemCollectionType();
            envelope.setContent(vscType);
            
            //iterate over list VritualSystem
            for (VSBean vsiVS : vss) {
                // The index is the list size before the add, so it counts the systems already
                // built. For three beans the ids come out as "VSI vm", "VSI vm 1" and "VSI vm 2".
                VirtualSystemType vsType = createVS(vsiVS, vscType.getContent().size());
                vscType.getContent().add( vsType );
            }
            
            //Next create Diskdata and add to the DiskType
            DiskSectionType diskSectionType = createDiskSection(ovfBean.getDisks());
            envelope.setDiskSection(diskSectionType);
                                    
            //Next it inserts fileRef for each disk. Set the FileType list in refsType      
            ReferencesType refsType = createReferencesSection(ovfBean.getFileRefs());
            envelope.setReferences(refsType);
            
            EnvelopeXMLProcessor xMLProcessor= new EnvelopeXMLProcessor();
            // The string is written from the bean's resource with no save options. The envelope
            // variable itself is not passed, so the output holds whatever that resource contains.
            ovfStr = xMLProcessor.saveToString(resource, null);
            
        } catch (IOException ex) {
            Logger.getLogger(OVFFactory.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Throwable t) {
            Logger.getLogger(OVFFactory.class.getName()).log(Level.SEVERE, null, t);
        }
        return ovfStr;
    }
 

    /**
     * Both the element name and the virtual quantity come from getVCPUs(); for 2 vCPUs the name is
     * "2 virtual cpu(s)" and the quantity is 2. Reservation, limit and weight are read straight
     * from the bean's fields. The allocation unit is fixed to "percent" regardless of what those
     * fields hold. sharesCpu must be non-null, since intValue() is called on it.
     */
    private static RASDType createCPURASDType(VSBean vsBean) {
        RASDType cpuType = envelopeFactory.createRASDType();
       
        CimString descStr = CommonFactory.eINSTANCE.createCimString();
        descStr.setValue("CPU resource requirements");
        cpuType.setDescription(descStr);
                
        CimString elemNameStr = CommonFactory.eINSTANCE.createCimString();
        elemNameStr.setValue( vsBean.getVCPUs()+ " virtual cpu(s)");
        cpuType.setElementName(elemNameStr);
                           
        AllocationUnitsType allocUnits = RasdFactory.eINSTANCE.createAllocationUnitsType();
        allocUnits.setValue("percent");
        cpuType.setAllocationUnits(allocUnits);
        
        CimString instIDStr = CommonFactory.eINSTANCE.createCimString();
        // The instance IDs are fixed per item kind: CPU "1", Ethernet "2", memory "3" and hard
        // disk "5". Every virtual system therefore repeats the same IDs, and they differ only
        // within one hardware section.
        instIDStr.setValue("1");
        cpuType.setInstanceID(instIDStr);
        
        ResourceTypeType resTypeType = RasdFactory.eINSTANCE.createResourceTypeType();
        resTypeType.setValue( 3 );
        cpuType.setResourceType(resTypeType);
        
        ConsumerVisibilityType consumerVisibilityType = RasdFactory.eINSTANCE.createConsumerVisibilityType();
        consumerVisibilityType.setValue("3");     
        cpuType.setConsumerVisibility(consumerVisibilityType); 
        
        CimUnsignedLong virtualQuantity = CommonFactory.eINSTANCE.createCimUnsignedLong();
        virtualQuantity.setValue(BigInteger.valueOf(vsBean.getVCPUs()));
        cpuType.setVirtualQuantity(virtualQuantity);
        
        CimUnsignedLong  cpuReservation= CommonFactory.eINSTANCE.createCimUnsignedLong();
        cpuReservation.setValue( BigInteger.valueOf(vsBean.cpuReservation) );
        cpuType.setReservation( cpuReservation );
                
        CimUnsignedLong cpuLimit = CommonFactory.eINSTANCE.createCimUnsignedLong();
        cpuLimit.setValue(BigInteger.valueOf(vsBean.corePercentLimit));
        cpuType.setLimit(cpuLimit);
        
        CimUnsignedInt cpuWeight = CommonFactory.eINSTANCE.createCimUnsignedInt();
        cpuWeight.setValue( vsBean.sharesCpu.intValue() );
        cpuType.setWeight(cpuWeight);
        return cpuType;
    }
       
    
   /**
    * Builds one disk descriptor per Disk, in list order, with the capacity unit fixed to "byte".
    * Capacity, id, file reference and format are copied unchanged. Each descriptor is linked to
    * the section through setDiskSection and also added to its disk list. The fileRef is not
    * matched here against the ids that createReferencesSection writes.
    */
   private static DiskSectionType createDiskSection(List<Disk> disks){

       DiskSectionType diskSection = envelopeFactory.createDiskSectionType();
            //set list of disks in diskType
        for (Disk disk : disks) {
            //create diskDescType with its value from Disk
            VirtualDiskDescType virtDiskDesc = envelopeFactory.createVirtualDiskDescType();
            virtDiskDesc.setCapacityAllocationUnits( EnvelopeFactory.eINSTANCE.createCapacityAllocationUnitsType("byte") );
            virtDiskDesc.setCapacity( disk.getCapacity() );
            virtDiskDesc.setDiskId( disk.getDiskId());
            virtDiskDesc.setDiskSection(diskSection);
            virtDiskDesc.setFileRef( disk.getFileRef() );
            virtDiskDesc.setFormat(disk.getFormat());
            diskSection.getDisk().add(virtDiskDesc);
        }
        
         return diskSection;    
 }
    

    /**
     * The network name from getNet() is used twice: as the connection and quoted inside the
     * element name. A net of "private" gives the connection "private" and the name: Ethernet
     * adapter on "private". Automatic allocation and the "PCNet32" subtype are the same for every
     * system.
     */
    private static RASDType createEthAdapterRASDType(VSBean vsiVS) {
       
        RASDType ethType = envelopeFactory.createRASDType();

        CimBoolean autoAlloc = CommonFactory.eINSTANCE.createCimBoolean();
        autoAlloc.setValue(true);
        ethType.setAutomaticAllocation(autoAlloc);
      
        CimString connStr = CommonFactory.eINSTANCE.createCimString();
        connStr.setValue(vsiVS.getNet());
        ethType.getConnection().add( connStr );
                
        CimString elemNameStr = CommonFactory.eINSTANCE.createCimString();
        elemNameStr.setValue("Ethernet adapter on \"" + vsiVS.getNet() + "\"");
        ethType.setElementName( elemNameStr );
        
        CimString instIDStr = CommonFactory.eINSTANCE.createCimString();
        instIDStr.setValue("2");
        ethType.setInstanceID(instIDStr);
        
        CimString resSubTypeStr = CommonFactory.eINSTANCE.createCimString();
        resSubTypeStr.setValue("PCNet32");
        ethType.setResourceSubType(resSubTypeStr);
        
        ResourceTypeType resTypeType = RasdFactory.eINSTANCE.createResourceTypeType();
        resTypeType.setValue( 10 );
        ethType.setResourceType(resTypeType);
                   
        return ethType;
    }
    
    /**
     * Only the host resource depends on the bean, taken from the imageId field. The element name
     * "Harddisk 2", the instance ID and the parent ID are the same for every system.
     */
    private static RASDType createHardDiskRASDType(VSBean vsiVS) {
        RASDType hardDiskType = envelopeFactory.createRASDType();

            CimString elemNameStr = CommonFactory.eINSTANCE.createCimString();
            elemNameStr.setValue("Harddisk 2");
            hardDiskType.setElementName( elemNameStr );

            HostResource hostResource = RasdFactory.eINSTANCE.createHostResource();
        hostResource.setValue(vsiVS.imageId);
        hardDiskType.getHostResource().add(hostResource);

            CimString instIDStr = CommonFactory.eINSTANCE.createCimString();
            instIDStr.setValue("5");
            hardDiskType.setInstanceID(instIDStr);
            
            CimString parentStr = CommonFactory.eINSTANCE.createCimString();
            parentStr.setValue("4");
            hardDiskType.setParent(parentStr);

            ResourceTypeType resTypeType = RasdFactory.eINSTANCE.createResourceTypeType();
            resTypeType.setValue( 31 );
            hardDiskType.setResourceType(resTypeType);
        return hardDiskType;
    }
    
    /**
     * The allocation unit is "bytes * 2^10". The virtual quantity, reservation and limit are the
     * bean's field values times 1024, and the multiplication is done in long arithmetic. A
     * memoryReservation of 2048 gives 2097152 for both the quantity and the reservation. The
     * element name instead uses getMemoryReservation() unscaled, for example "2048 KBs of Memory".
     * sharesMem must be non-null, since intValue() is called on it.
     */
    private static RASDType createMemRASDType(VSBean vsBean) {
       
        RASDType memType = envelopeFactory.createRASDType();                  
        memType.setAllocationUnits(RasdFactory.eINSTANCE.createAllocationUnitsTypeFromString("bytes * 2^10"));
        
        CimString descStr = CommonFactory.eINSTANCE.createCimString();
        descStr.setValue("Memory resource requirements");
        memType.setDescription( descStr );
                
        CimString elemNameStr = CommonFactory.eINSTANCE.createCimString();
        elemNameStr.setValue( "" + vsBean.getMemoryReservation() + " KBs of Memory");
        memType.setElementName( elemNameStr );
        
        CimString instIDStr = CommonFactory.eINSTANCE.createCimString();
        instIDStr.setValue("3");
        memType.setInstanceID(instIDStr);
        
        ResourceTypeType resTypeType = RasdFactory.eINSTANCE.createResourceTypeType();
        resTypeType.setValue( 4 );
        memType.setResourceType(resTypeType);
        
        ConsumerVisibilityType consumerVisibilityType = RasdFactory.eINSTANCE.createConsumerVisibilityType();
        consumerVisibilityType.setValue("2");     
        memType.setConsumerVisibility(consumerVisibilityType); 
        
        CimUnsignedLong virtualQuantity = CommonFactory.eINSTANCE.createCimUnsignedLong();
        virtualQuantity.setValue( BigInteger.valueOf((long) vsBean.memoryReservation*(long)1024) );
        memType.setVirtualQuantity(virtualQuantity);
                
        CimUnsignedLong memoryLimit = CommonFactory.eINSTANCE.createCimUnsignedLong();
        memoryLimit.setValue(BigInteger.valueOf((long)vsBean.memoryLimit*(long)1024));
        memType.setLimit(memoryLimit);

        CimUnsignedLong memoryReservation = CommonFactory.eINSTANCE.createCimUnsignedLong();
        memoryReservation.setValue(BigInteger.valueOf((long)vsBean.memoryReservation*(long)1024));
        memType.setReservation(memoryReservation);
        
        CimUnsignedInt memoryWeight = CommonFactory.eINSTANCE.createCimUnsignedInt();
        memoryWeight.setValue( vsBean.sharesMem.intValue() );
        memType.setWeight(memoryWeight);
        
        return memType;
    }
       
    /**
     * The info and description texts are fixed, so every virtual system gets the same operating
     * system section.
     */
    private static OperatingSystemSectionType createOSSection(VSBean vsiVS) {
        // Now starting towards the operatingSystemSection
        OperatingSystemSectionType osSectionType = envelopeFactory.createOperatingSystemSectionType();
  
        MsgType info = envelopeFactory.createMsgType();
        info.setValue("Guest Operating System");
        osSectionType.setInfo(info);
        
        MsgType desc = envelopeFactory.createMsgType();
        desc.setValue("Linux 2.6.x");
        osSectionType.setDescription(desc);
   
        return osSectionType;
    }
    
    /**
     * The class, product and version are fixed. Only the four properties (system.hostname,
     * system.domainname, SecurityLabel, IsolationPolicy) take their values from the bean. The
     * SecurityLabel and IsolationPolicy are written only where the bean has them: the parser reads
     * "none" from their absence.
     */
    private static ProductSectionType createProductSection(VSBean vsiVS) {
        // Now towards ProductSection
        ProductSectionType psType = envelopeFactory.createProductSectionType();
        psType.setClass("org.linuxdistx");

        MsgType info = envelopeFactory.createMsgType();
        info.setValue("Product customization for the installed Linux system");
        psType.setInfo(info);

        MsgType product = envelopeFactory.createMsgType();
        product.setValue("Linux Distribution X");
        psType.setProduct(product);

        CimString versionStr = CommonFactory.eINSTANCE.createCimString();
        versionStr.setValue("2.6.3");
        psType.setVersion(versionStr);

        //Hostname Datat
        org.sellara.schemas.ovf.envelope.PropertyType hostNamePropType = envelopeFactory.createPropertyType();
        hostNamePropType.setKey("system.hostname");
        // The hostname and domain name properties are always added, even when the bean's value is
        // null. Only the two properties below are checked for null.
        hostNamePropType.setValue1(vsiVS.getHostname());
        psType.getProperty().add(hostNamePropType);

        //Domain Data
        org.sellara.schemas.ovf.envelope.PropertyType dnsPropType = envelopeFactory.createPropertyType();
        dnsPropType.setKey("system.domainname");
        dnsPropType.setValue1(vsiVS.getDNS());
        psType.getProperty().add(dnsPropType);
        
        //Security label and isolation policy data
        org.sellara.schemas.ovf.envelope.PropertyType secLblPropType = envelopeFactory.createPropertyType();
        secLblPropType.setKey("SecurityLabel");
        secLblPropType.setValue1(vsiVS.getSecurityLabel());
        // The property is built and given its value before the check, but it is added to the
        // section only when the bean's value is non-null. Otherwise it is simply dropped.
        if (vsiVS.getSecurityLabel() != null) psType.getProperty().add(secLblPropType);
        
        org.sellara.schemas.ovf.envelope.PropertyType secPolicyPropType = envelopeFactory.createPropertyType();
        secPolicyPropType.setKey("IsolationPolicy");
        secPolicyPropType.setValue1(vsiVS.getIsolationPolicy());
        // Properties are added in a fixed order: hostname, domain name, then the optional security
        // label and isolation policy.
        if (vsiVS.getIsolationPolicy() != null) psType.getProperty().add(secPolicyPropType);

       return psType;
    }
    
    /**
     * Method used to create ReferencesSectionType for the files which compose the ovf package.
     * It references the respective file href inside the OVFBean file list
     * 
     * @param fileRefs  the file references of the OVF package
     * @return ReferencesSectionType holding one file element per reference
     * */

    private static  org.sellara.schemas.ovf.envelope.ReferencesType createReferencesSection(List<FileReference> fileRefs){
        // Builds one File element per reference, in list order. Each element is linked back to the
        // section through setReferences and also added to its file list.
        org.sellara.schemas.ovf.envelope.ReferencesType refsType = envelopeFactory.createReferencesType();
        
        
            for (FileReference fileReference : fileRefs) { 
               //create the fileType element of the ovf disk      
                FileType fileType = envelopeFactory.createFileType();
                fileType.setHref( fileReference.getHRef() );
                fileType.setId( fileReference.getId() );
                fileType.setReferences( refsType);
                // Whatever getSize() returns goes through Long.valueOf before becoming a
                // BigInteger. Any exception thrown there leaves this method and is caught, logged
                // and turned into a null result by createOVFString.
                fileType.setSize(BigInteger.valueOf(Long.valueOf(fileReference.getSize())));
                //now add it to references list
                refsType.getFile().add(fileType );
            } 
            return refsType;        
    }

    /**
     * The system type string comes from the bean's systemType field, while the element name
     * "VirtualSystem" is fixed.
     */
    private static VirtualHardwareSectionType createVHdwrSection(VSBean vsBean) {
       // Now starting towards the VirtualHardwareSection
        VirtualHardwareSectionType vHdwrType = envelopeFactory.createVirtualHardwareSectionType();
        MsgType info = envelopeFactory.createMsgType();
        info.setValue("Virtual hardware requirements");
        vHdwrType.setInfo(info);
        
        //create the System root element 
        
            CimString virtSysData = CommonFactory.eINSTANCE.createCimString();
            virtSysData.setValue( vsBean.systemType );
            VSSDType vssdType = envelopeFactory.createVSSDType();
            vssdType.setVirtualSystemType(virtSysData);
            
            CimString elementName = CommonFactory.eINSTANCE.createCimString();
            elementName.setValue("VirtualSystem");
            vssdType.setElementName(elementName);
            vHdwrType.setSystem(vssdType);    
         
        
        // add the resources
            vHdwrType.getItem().add(createCPURASDType(vsBean));
            // The items are added in a fixed order (CPU, memory, Ethernet, hard disk), and that
            // order is the order of the Item elements in the output.
            vHdwrType.getItem().add(createMemRASDType(vsBean));       
            vHdwrType.getItem().add(createEthAdapterRASDType(vsBean));
            vHdwrType.getItem().add(createHardDiskRASDType(vsBean));
                        
        return vHdwrType; 
    }

    /**
     * The product section goes into the generic section list. The operating system and hardware
     * sections are set through their own setters. Each call builds all its objects afresh, so no
     * section object is shared between virtual systems.
     */
    private static VirtualSystemType createVS(VSBean vsiVS, int index) {
        VirtualSystemType vsType = envelopeFactory.createVirtualSystemType();

        MsgType info = envelopeFactory.createMsgType();
        info.setValue("VSI vm");
        vsType.setInfo(info);

        // The info is the same fixed text for every bean; the id of each bean after the first adds
        // its place in the list, so the ids in one collection differ.
        vsType.setId(index == 0 ? "VSI vm" : "VSI vm " + index);
        
        ProductSectionType psType = createProductSection(vsiVS);
        vsType.getSection().add(psType);
        
        //Create Operating System Section and set to VS
        OperatingSystemSectionType osSectionType = createOSSection(vsiVS);
        vsType.setOperatingSystemSection(osSectionType);

        //Create the VHW section and set to VS
        VirtualHardwareSectionType vHdwrSectionType = createVHdwrSection(vsiVS);
        vsType.setVirtualHardwareSection(vHdwrSectionType);
                        
        return vsType;
    }


    
}
