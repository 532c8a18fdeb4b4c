/*
 * Holds an OVF envelope read through EMF, together with the virtual servers, disks and file
 * references extracted from it, and normalizes each virtual server's CPU and memory settings for
 * the ensemble type. The constructors taking a resource, a file or a byte array obtain the
 * envelope and then call load. Load looks up ensemble info through the job context, so those
 * constructors need a job whose ensemble ID property is set. The no-argument constructor instead
 * builds an empty envelope in a fresh resource and skips load. The lists can later be extended or
 * replaced through the add and set methods.
 */
package com.ibm.ensemble.common.ovf;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.OVFParseException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.xmlns.ovf.extension.vim._2.phyp._3.rasd.vimphyprasdPackage;
import com.ibm.xmlns.ovf.extension.vim.vimbase.VIMPackage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopeFactory;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.util.EnvelopeResourceFactoryImpl;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * This is the main representation of the OVF XML in memory.
 *         Access the various OVF elements through this
 */

public class OVFBean {

    private static final String CLASS = OVFBean.class.getName();
    private static Logger sLOGGER = Logger.getLogger("vsilogger");
    /**
     * In every constructor the first content of this resource is taken as the DocumentRoot.
     */
    private Resource resource;
    private EnvelopeType envelope;
    /**
     * Only the no-argument constructor keeps these initial empty lists; the other constructors
     * replace them in load with the lists OVFParser returns.
     */
    private List<Disk> disks = new ArrayList<Disk>();
    private List<FileReference> fileRefs = new ArrayList<FileReference>();
    private List<VSBean> vsBeans = new ArrayList<VSBean>();
    private ResourceSetImpl resourceSet;

    /**
     * Needed by load for the ensemble ID and the data model lookup; the no-argument constructor
     * leaves it null.
     */
    private IJobContext jobContext;

    /**
     * Uses the given resource as is, without calling initialize, so resourceSet stays null for
     * this bean.
     */
    public OVFBean(Resource resource, IJobContext jobContext) throws OVFParseException {
        this.jobContext = jobContext;
        this.resource = resource;
        // A resource with no contents makes get(0) throw, and a first element that is not a
        // DocumentRoot gives a ClassCastException.
        DocumentRoot docRoot = (DocumentRoot) resource.getContents().get(0);
        envelope = docRoot.getEnvelope();
        load();
    }

    public OVFBean() {
        URI fileURI = URI.createFileURI("./tmp" + ".ovf");
        initialize();
        // initialize must run first because it creates resourceSet; the resource is only created,
        // so nothing is read from the URI.
        resource = resourceSet.createResource(fileURI);

        final DocumentRoot docRoot = EnvelopeFactory.eINSTANCE.createDocumentRoot();
        resource.getContents().add(docRoot);
        // Reads back the root just added, so documentRoot is the same object as docRoot.
        DocumentRoot documentRoot = (DocumentRoot) resource.getContents().get(0);
        envelope = EnvelopeFactory.eINSTANCE.createEnvelopeType();
        documentRoot.setEnvelope(envelope);

    }

    public OVFBean(File file, IJobContext jobContext) throws OVFParseException {
        this.jobContext = jobContext;
        // Must run before getResource so that the envelope factory and packages are registered
        // when the file is parsed.
        initialize();

        // Passing true makes EMF load the file now; this call is outside any try block, so EMF's
        // own runtime exceptions reach the caller instead of an OVFParseException.
        this.resource = resourceSet.getResource(URI.createFileURI(file.getAbsolutePath()), true);
        DocumentRoot root = (DocumentRoot) resource.getContents().get(0);
        this.envelope = root.getEnvelope();
        load();
    }

    private void initialize() {
        resourceSet = new ResourceSetImpl();
        // Maps the default extension to the envelope factory, so a file is parsed as an OVF
        // envelope whatever its extension.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new EnvelopeResourceFactoryImpl());

        // Registers the generated packages under their namespace URIs, so elements in those
        // namespaces become typed objects during parsing.
        resourceSet.getPackageRegistry().put("http://schemas.sellara.org/ovf/envelope/1", EnvelopePackage.eINSTANCE);
        resourceSet.getPackageRegistry().put("http://www.ibm.com/xmlns/ovf/extension/vim/2", VIMPackage.eINSTANCE);
        resourceSet.getPackageRegistry().put("http://www.ibm.com/xmlns/ovf/extension/vim/2/phyp/3/rasd", vimphyprasdPackage.eINSTANCE);
    }

    public void addDisk(Disk disk) {
        disks.add(disk);

    }

    public void addFileRef(FileReference ref) {
        fileRefs.add(ref);

    }

    public List<Disk> getDisks() {
        // Returns the field itself, so changes a caller makes to the list show up in this bean.
        return disks;
    }

    public void setDisks(List<Disk> disks) {
        this.disks = disks;
    }

    public List<FileReference> getFileRefs() {
        return fileRefs;
    }

    public void setFileRefs(List<FileReference> fileRefs) {
        this.fileRefs = fileRefs;
    }

    public EnvelopeType getEnvelope() {
        return envelope;
    }

    public Resource getResource() {
        return resource;
    }

    public OVFBean(byte[] ovf, IJobContext jobContext) throws OVFParseException {
        this.jobContext = jobContext;
        initialize();
        parse(ovf);
    }

    public void addVS(VSBean vsParser) {
        vsBeans.add(vsParser);
    }

    public List<VSBean> getVSs() {
        return vsBeans;
    }

    private void parse(byte[] ovf) throws OVFParseException {

        // The URI only names the in-memory resource; the content comes from the byte stream.
        URI uri = URI.createURI("/tmp" + ".ovf");
        try {
            resource = resourceSet.createResource(uri);
            resource.load(new ByteArrayInputStream(ovf), null);
            DocumentRoot docRoot = (DocumentRoot) resource.getContents().get(0);
            this.envelope = docRoot.getEnvelope();
            load();
        } catch (Exception e) {
            throw new OVFParseException(e);
        }
    }

    private void load() throws OVFParseException {
        // The ensemble type found for this ID drives every default and check below.
        String ensembleId = ((String) jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID));

        EnsembleInfo ensembleInfo = null;
        try {
            ensembleInfo = ServicesFactory.getDataModelService().getEnsembleInfo(jobContext, ensembleId, false);
        } catch (Exception e) {
            throw new OVFParseException(e);
        }

        vsBeans = OVFParser.getVSs(envelope);
        disks = OVFParser.getDisks(envelope);
        fileRefs = OVFParser.getFileRefs(envelope);

        for (VSBean vsBean : vsBeans) {
            // The vCPU count is defaulted first because the reservation default multiplies by it
            // and the per-vCPU check divides by it.
            if (vsBean.vCPUs == null) {
                vsBean.vCPUs = OVFConstants.DEF_NUM_CPUS;
            }
            if (vsBean.cpuReservation == null) {
                // Example: with 2 vCPUs and a default of 10 percent per vCPU, the reservation
                // becomes 20.
                vsBean.cpuReservation = VsiDefaults.getDefaultVcpuPercent(ensembleInfo.getType()) * vsBean.vCPUs.intValue();
            }
            // Without a desired value, both core percentages equal the reservation; otherwise the
            // reservation is the minimum and the desired value the target.
            if (vsBean.cpuDesired == null) {
                vsBean.corePercent = vsBean.cpuReservation;
                vsBean.minCorePercent = vsBean.cpuReservation;
            } else {
                vsBean.minCorePercent = vsBean.cpuReservation;
                vsBean.corePercent = vsBean.cpuDesired;
            }
            if (vsBean.sharesCpu == null) {
                vsBean.sharesCpu = 1;
            }
            if (vsBean.corePercent != null) {
                // Integer division gives the share per vCPU: 250 over 2 vCPUs is 125 and is
                // rejected, while 150 over 4 is 37.
                validateCPUPercent(ensembleInfo.getType(), vsBean.corePercent / vsBean.vCPUs.intValue());
                if (vsBean.corePercentLimit != null) {
                    if (vsBean.corePercent > vsBean.corePercentLimit) {
                        throw new OVFParseException("CPU desired must be lower than CPU limit ");
                    }
                }
            }

            // Copies the memory reservation into the virtual reservation before the type branches
            // below may overwrite it.
            vsBean.setVirtualMemoryReservation(vsBean.getMemoryReservation());
            // The reservation has already been used to set the core percentages; from here on it
            // is zero.
            vsBean.cpuReservation = 0L;
            // These values are set after the checks above and are not validated again; for
            // example, a dedicated VS with 3 vCPUs gets 300, and a missing limit takes the core
            // percentage.
            if (ensembleInfo.getType() == EnsembleInfo.EnsembleType.P) {
                vsBean.memoryReservation = vsBean.memoryDesired;
                if (vsBean.isDedicatedCPU()) {
                    vsBean.corePercent = 100L * vsBean.getVCPUs();
                }
                if (vsBean.corePercentLimit == null) {
                    vsBean.corePercentLimit = vsBean.corePercent;
                }
            } else if (ensembleInfo.getType() == EnsembleInfo.EnsembleType.KVM) {
                // For KVM the vCPU count is capped and desired memory is required; the desired
                // memory becomes the virtual reservation and fills a missing reservation.
                if (vsBean.getVCPUs() > VsiDefaults.getMaxVCPU()) {
                    throw new OVFParseException("vcpu cannot exceed allowed number of vcpu per vs (" + VsiDefaults.getMaxVCPU() + ")");
                }
                if (vsBean.memoryDesired == null) {
                    throw new OVFParseException("memory virtual quantity must be set");
                }
                vsBean.setVirtualMemoryReservation(vsBean.memoryDesired);
                if (vsBean.memoryReservation == null) {
                    vsBean.memoryReservation = vsBean.memoryDesired;
                }
            }

            if (vsBean.sharesMem == null) {
                vsBean.sharesMem = 1;
            }

            if (vsBean.cpuReservation == null) {
                throw new OVFParseException("CPU reservation must not be null ");
            }
            // For type P this fails when no desired memory was given; KVM always has a reservation
            // by now.
            if (vsBean.memoryReservation == null) {
                throw new OVFParseException("Memory reservation must not be null");
            }
        }
    }

    /**
     * Rejects a per-vCPU share above 100 for every type, and for type P also a share below that
     * type's default per-vCPU percentage.
     */
    private void validateCPUPercent(EnsembleInfo.EnsembleType ensType, long vcpuCorePercent) throws OVFParseException {
        // check if over 100%
        if (vcpuCorePercent > 100L) {
            throw new OVFParseException("vcpu cannot get more than 100% of a core. Requested value: " + vcpuCorePercent);
        }

        // check if under minimum
        if ((ensType == EnsembleInfo.EnsembleType.P) && (vcpuCorePercent < VsiDefaults.getDefaultVcpuPercent(EnsembleInfo.EnsembleType.P))) {
            throw new OVFParseException("vcpu cannot get less than " + VsiDefaults.getDefaultVcpuPercent(EnsembleInfo.EnsembleType.P) + "of a core. Requested value: "
                    + vcpuCorePercent);
        }
    }

    public String toString() {
        // The text is whatever OVFFactory builds from this bean.
        return com.ibm.ensemble.common.ovf.OVFFactory.createOVFString(this);
    }

    /**
     * Recurses depth first through the child diagnostics, adding two spaces of indent at each
     * level.
     */
    protected static void printDiagnostic(Diagnostic diagnostic, String indent) {
        for (Diagnostic child : diagnostic.getChildren()) {
            printDiagnostic(child, indent + "  ");
        }
    }

}
