/*
 * Loads an OVF envelope through EMF and turns its virtual server sections into VSBeans, with CPU
 * and memory values filled in and checked. A bean can wrap a Resource that is already loaded, read
 * a file, or parse a byte array; the last two first build a ResourceSet with the envelope and
 * extension packages registered. Each constructor stores the job context before calling load,
 * because load reads the ensemble ID from that job to find the ensemble type. The defaults and
 * limits that load applies depend on whether that type is P or KVM.
 */
package com.ibm.ensemble.local.base.ovf;

import com.ibm.ensemble.common.ovf.FileReference;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.OVFParseException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.EnsembleType;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.xmlns.ovf.extension.vim._2.phyp._3.rasd.vimphyprasdPackage;
import com.ibm.xmlns.ovf.extension.vim.vimbase.VIMPackage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.util.EnvelopeResourceFactoryImpl;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class OVFBean 
{
    private static final String COPYRIGHT = 
            "\n\nLicensed Materials - Property of Example Vendor\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n" ;

    
    private static final String CLASS = OVFBean.class.getName() ;
    
    private static Logger sLOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );

    private Resource resource;
    
    private EnvelopeType envelope;

    private List<Disk> disks = new ArrayList<Disk>();
    
    private List<FileReference> fileRefs = new ArrayList<FileReference>();
    
    private List<VSBean> vsBeans = new ArrayList<VSBean>();

    private int osType = 0;
    
    /**
     * Stays null when the bean is built from an existing Resource, because that constructor does
     * not call initialize.
     */
    private ResourceSetImpl resourceSet;

    private IJobContext jobContext;

    /**
     * Lowest per-vCPU core percent that validateCPUPercent accepts for P ensembles.
     */
    private static Long DEFAULT_VCPU_POWER =  5L ;


    /**
     * The Resource's first content object must be a DocumentRoot; an empty resource makes get(0)
     * throw, and a different root type fails the cast.
     */
    public OVFBean( Resource aResource, IJobContext jobContext ) throws OVFParseException
    {
        this.jobContext = jobContext ;
        resource = aResource;
        // Get the root of the EMF model Resource
        DocumentRoot documentRoot = (DocumentRoot) resource.getContents().get( 0 );
        // Get the ovf:Envelope element. This is the main part of OVF
        envelope = documentRoot.getEnvelope();
        load() ;
    }


    public OVFBean( File file, IJobContext jobContext ) throws OVFParseException
    {
        this.jobContext = jobContext ;

        initialize() ;
        // Passing true makes EMF load the file on demand through the resource set, using the
        // factory and options set up in initialize.
        resource = resourceSet.getResource( URI.createFileURI( file.getAbsolutePath() ), true ) ;
        // Get the root of the EMF model Resource
        DocumentRoot documentRoot = (DocumentRoot) resource.getContents().get( 0 );
        // Get the ovf:Envelope element. This is the main part of OVF
        envelope = documentRoot.getEnvelope();
        load() ;
    }

    
    private void initialize()
    {
        // Create OVF resource set
        resourceSet = new ResourceSetImpl();
        // Set resource factory for the OVF resource set
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put( "*", new EnvelopeResourceFactoryImpl() );
        // Register ovf namespace package 
        resourceSet.getPackageRegistry().put( "http://schemas.sellara.org/ovf/envelope/1", EnvelopePackage.eINSTANCE );
        // Register ibm xml namespace package
        resourceSet.getPackageRegistry().put( "http://www.ibm.com/xmlns/ovf/extension/vim/2", VIMPackage.eINSTANCE );
        //Register phyp ibm xml namespace package
        resourceSet.getPackageRegistry().put( "http://www.ibm.com/xmlns/ovf/extension/vim/2/phyp/3/rasd", vimphyprasdPackage.eINSTANCE );
        // Do not resolve external entities or DTDs from the OVF
        Map<String, Boolean> parserFeatures = new HashMap<String, Boolean>();
        parserFeatures.put( "http://xml.org/sax/features/external-general-entities", Boolean.FALSE );
        parserFeatures.put( "http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE );
        parserFeatures.put( "http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.FALSE );
        resourceSet.getLoadOptions().put( XMLResource.OPTION_PARSER_FEATURES, parserFeatures );

    }

    public void addDisk(Disk disk) 
    {
        disks.add(disk);
    }
    
    public void addFileRef(FileReference fileRef) 
    {
        fileRefs.add(fileRef);
    }


    /**
     * Returns the internal list, not a copy, so changes made through it change this bean.
     */
    public List<Disk> getDisks()
    {
        return disks;
    }

    
    /**
     * Replaces the list reference outright, so the bean then shares the caller's list.
     */
    public void setDisks( List<Disk> disks )
    {
        this.disks = disks;
    }
    
    

    public List<FileReference> getFileRefs()
    {
        return fileRefs;
    }


    public void setFileRefs(List<FileReference> fileRefs)
    {
        this.fileRefs = fileRefs;
    }


    public EnvelopeType getEnvelope()
    {
        return envelope;
    }

    
    public Resource getResource()
    {
        return resource;
    }


    /**
     * initialize must run before parse, because parse creates its resource in the resource set
     * built there.
     */
    public OVFBean( byte[] ovf, IJobContext jobContext ) throws OVFParseException
    {
        this.jobContext = jobContext ;
        initialize() ;
        parse( ovf );
    }

    public void addVS( VSBean vs)
    {
        vsBeans.add( vs );
    }


    public List<VSBean> getVSs()
    {
        return vsBeans;
    }

    private void parse( byte[] ovf ) throws OVFParseException
    {
        // This URI only names the in-memory resource; the content comes from the byte stream.
        URI uri = URI.createURI( "/tmp.ovf" );
        try
        {
            resource = resourceSet.createResource( uri );
            resource.load( new ByteArrayInputStream( ovf ), resourceSet.getLoadOptions() );
            DocumentRoot documentRoot = (DocumentRoot) resource.getContents().get( 0 );
            envelope = documentRoot.getEnvelope();
            load();
        } 
        catch (Exception e) 
        {
            // Every failure is rewrapped, including an OVFParseException thrown by load; when the
            // message names a NullPointerException, the stack trace is also appended to the text.
            String msg = e.toString();
            if (msg.contains("java.lang.NullPointerException")) 
            {
                String stackTrace = BaseUtils.getStackTrace(e, 0);
                throw new OVFParseException(e + stackTrace);
            } 
            else 
            {
                throw new OVFParseException(e);
            }
        }
    }

    private void load() throws OVFParseException 
    {

        EnsembleInfo ensembleInfo=null;
        // The job must already carry ENSEMBLE_ID, because the ensemble type looked up from it
        // decides the defaults and checks below.
        String ensembleId = (String) jobContext.getJob().getProperty( IJob.Property.ENSEMBLE_ID );            
        try 
        {            
             ensembleInfo = ServicesFactory.getDataModelService().getEnsembleInfo( jobContext, ensembleId, false);                       
        } 
        catch( Exception e) 
        {
            throw new OVFParseException(e);
        }       
        
        // The three lists are replaced with OVFParser results rather than merged.
        vsBeans =OVFParser.getVSs( envelope );
        disks = OVFParser.getDisks( envelope );
        fileRefs = OVFParser.getFileRefs( envelope );
        for( VSBean vsBean: vsBeans)
        {
            
            // A missing vCPU count defaults to 1, so the multiplications and division below never
            // see null.
            if( vsBean.vCPUs==null)
                vsBean.vCPUs=1;      
            
            // DO VCPU assignments            
            boolean cpuReservationExists=true;
            // When the OVF gives no reservation, the type's default percent is multiplied by the
            // vCPU count, so a default d with 4 vCPUs gives 4d. The flag records that the value
            // was not supplied, which skips the KVM scaling below.
            if( vsBean.cpuReservation==null)
            {
                vsBean.cpuReservation= VsiDefaults.getDefaultVcpuPercent(ensembleInfo.getType())*vsBean.vCPUs;
                cpuReservationExists=false;
            }
            // The reservation always becomes the minimum; corePercent takes the desired value when
            // one is given, so a reservation of 20 with a desired 50 gives min 20 and core 50.
            if( vsBean.cpuDesired==null)
            {
                vsBean.corePercent=vsBean.cpuReservation;
                vsBean.minCorePercent=vsBean.cpuReservation;
            }
            else
            {
                vsBean.minCorePercent=vsBean.cpuReservation;
                vsBean.corePercent=vsBean.cpuDesired;
            }
            
            if( vsBean.sharesCpu==null)
                vsBean.sharesCpu=1;
            
            // The per-vCPU share is checked with integer division, so a corePercent of 9 over 2
            // vCPUs gives 4, which fails on P because it is under 5. A corePercent above a given
            // limit is rejected.
            if( vsBean.corePercent!=null)
            {
                //Validate the core percent
                validateCPUPercent(ensembleInfo.getType(), vsBean.corePercent/vsBean.vCPUs);
                //Validate the limit vs desired values
                if(vsBean.corePercentLimit!=null  && vsBean.corePercent>vsBean.corePercentLimit)
                {
                    throw new OVFParseException("CPU desired must be lower than CPU limit ");
                }
            }
            
            // DO MEMORY assignments
            vsBean.setVirtualMemoryReservation( vsBean.getMemoryReservation() ) ;
            // The reservation is zeroed only after its value has been copied into minCorePercent
            // or corePercent.
            vsBean.cpuReservation=0L;
            
            if( ensembleInfo.getType()==EnsembleType.P)
            {
                // On P the memory reservation is always taken from the desired memory, overriding
                // any OVF reservation; with no desired memory, the null check further down rejects
                // the VS.
                vsBean.memoryReservation=vsBean.memoryDesired;
                  
                if( vsBean.isDedicatedCPU())
                {
                    // A dedicated VS gets a whole core per vCPU, replacing the desired value, so 3
                    // vCPUs gives 300; the limit then defaults to corePercent.
                    vsBean.corePercent=vsBean.getVCPUs()*100L;
                }
                if( vsBean.corePercentLimit==null)
                    vsBean.corePercentLimit=vsBean.corePercent;

                vsBean.osType=OVFParser.getOperatingSystemInt( envelope, 0);
                
            }
            else if(ensembleInfo.getType()==EnsembleType.KVM)
            {
                
                // KVM caps the vCPU count at VsiDefaults.getMaxVCPU() and requires desired memory.
                // The desired memory also becomes the virtual memory reservation and, when none
                // was given, the memory reservation.
                if(vsBean.getVCPUs()>VsiDefaults.getMaxVCPU())
                    throw new OVFParseException("VCPU cannot exceed allowed number of VCPU per virtual server ("+VsiDefaults.getMaxVCPU()+")");
                
                if( vsBean.memoryDesired==null)
                    throw new OVFParseException("Memory virtual quantity must be set"); 
                
                vsBean.setVirtualMemoryReservation( vsBean.memoryDesired ) ;

                if( vsBean.memoryReservation==null)
                {
                    vsBean.memoryReservation=vsBean.memoryDesired;
                }                
                
                // When the OVF supplied a reservation, corePercent is multiplied by the vCPU
                // count, so 30 with 4 vCPUs gives 120; the limit is raised to at least that value.
                if( vsBean.vCPUs>1 && cpuReservationExists)
                {
                    vsBean.corePercent =vsBean.corePercent*vsBean.vCPUs;
                    if( vsBean.corePercentLimit==null || vsBean.corePercent>vsBean.corePercentLimit)
                        vsBean.corePercentLimit=vsBean.corePercent;
                }              
                
            }
                 
            // Memory shares default to 1, like CPU shares; types other than P and KVM skip both
            // branches and keep the OVF memory reservation unchanged.
            if( vsBean.sharesMem==null)
                vsBean.sharesMem=1; 
            
            if(vsBean.cpuReservation==null)
                throw new OVFParseException("CPU reservation must not be null ");
            
            // A VS that still has no memory reservation stops the whole load.
            if(vsBean.memoryReservation==null)
                throw new OVFParseException("Memory reservation must not be null");

        }
    }

    
    /**
     * The upper bound of 100 applies to every type, but the DEFAULT_VCPU_POWER floor applies only
     * to P, so a per-vCPU value of 4 passes on KVM and fails on P.
     */
    private void validateCPUPercent(EnsembleType ensType, long vcpuCorePercent) throws OVFParseException
    {
        if(vcpuCorePercent>100L)
        {
            throw new OVFParseException("vcpu cannot get more than 100% of a core. Requested value: "+vcpuCorePercent);
        }
        if(ensType==EnsembleType.P && vcpuCorePercent<DEFAULT_VCPU_POWER)
        {
            throw new OVFParseException("vcpu cannot get less than "+DEFAULT_VCPU_POWER+" of a core. Requested value: "+vcpuCorePercent);
        }
    }
    
    @Override
    public String toString() {
        // Turning the bean back into OVF text is left to OVFFactory, which works from this bean's
        // state.
        return OVFFactory.createOVFString( this );
        
    }
    
    /**
     * Walks the diagnostic tree depth first, adding two spaces of indent at each level.
     */
    protected static void printDiagnostic(Diagnostic diagnostic, String indent) 
    {
        for (Diagnostic child : diagnostic.getChildren()) 
        {
            printDiagnostic(child, indent + "  ");
        }
    }

}
