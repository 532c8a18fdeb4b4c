/*
 * Checks that an OVF envelope survives an edit-and-save round trip, and checks two related parsing
 * and validation rules. The `load` helper reads a file through a fresh EMF resource set and
 * unwraps the envelope from the document root. Each test starts from the packaged fixture
 * single-vs.ovf. The first test checks parsed values, changes one product property, adds another,
 * saves to a temporary file and reloads it. The second validates the envelope before and after
 * removing a required Info. The third splices a Name element into a copy of the fixture and reads
 * it back.
 */
package org.sellara.schemas.ovf.envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.sellara.schemas.wscim.cim.common.CimUnsignedLong;

import com.ibm.xmlns.ovf.extension.vim.vimbase.VIMPackage;
import org.sellara.schemas.ovf.envelope.util.EnvelopeResourceFactoryImpl;

/**
 * J10: an OVF envelope file is read (virtual system, hardware items with an extension element,
 * product properties), one property is changed and one added, the envelope is saved and read again.
 */
public class EnvelopeDocumentTest {
    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so saved and rewritten
     * files never touch the fixture on the classpath.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A new resource set on each call means a second load parses the file from disk rather than
     * returning a resource cached by an earlier call.
     */
    private static EnvelopeType load(String path) {
        ResourceSet resourceSet = new ResourceSetImpl();
        // The "*" key maps every file extension, .ovf included, to the envelope resource factory.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new EnvelopeResourceFactoryImpl());
        resourceSet.getPackageRegistry().put(EnvelopePackage.eNS_URI, EnvelopePackage.eINSTANCE);
        // Registering the VIM package lets elements in its namespace be parsed against their own
        // model; the typed extension value checked after the reload depends on this.
        resourceSet.getPackageRegistry().put(VIMPackage.eNS_URI, VIMPackage.eINSTANCE);
        // Passing true loads the resource on demand; a missing or unparsable file makes this call
        // throw.
        Resource resource = resourceSet.getResource(URI.createFileURI(path), true);
        // The root object is a DocumentRoot that wraps the Envelope element, so the envelope is
        // reached through it.
        return ((DocumentRoot) resource.getContents().get(0)).getEnvelope();
    }

    @Test
    public void readChangeSaveAndReadAgain() throws Exception {
        // The resource is looked up relative to this class's package and turned into a file path,
        // which works only while resources sit on disk rather than inside a jar.
        String source = new File(getClass().getResource("single-vs.ovf").toURI()).getPath();
        EnvelopeType envelope = load(source);

        VirtualSystemType system = envelope.getVirtualSystem();
        assertEquals("vs1", system.getId());
        RASDType cpu = system.getVirtualHardwareSection().getItem().get(0);
        assertEquals(3, cpu.getResourceType().getValue());
        assertEquals(BigInteger.valueOf(2), cpu.getVirtualQuantity().getValue());
        assertEquals(4, system.getVirtualHardwareSection().getItem().get(1).getResourceType().getValue());
        assertEquals("vm-1", system.getVirtualHardwareSection().getSystem().getVirtualSystemType().getValue());
        // The cast relies on the fixture putting the product section first among the virtual
        // system's sections.
        ProductSectionType product = (ProductSectionType) system.getSection().get(0);
        assertEquals("host1", product.getPropertyForKey("system.hostname").getValue1());
        assertEquals("file1", envelope.getDiskSection().getDisk().get(0).getFileReference().getId());

        // This edits the very object found by key, so the change shows up in the resource that is
        // saved next.
        product.getPropertyForKey("system.hostname").setValue1("host2");
        PropertyType domain = EnvelopeFactory.eINSTANCE.createPropertyType();
        domain.setKey("system.domain");
        domain.setValue1("example.org");
        product.addProperty(domain);
        // newFile creates an empty file, which the save then overwrites.
        File saved = folder.newFile("saved.ovf");
        Resource resource = envelope.eResource();
        // Repointing the resource's URI sends the save to the temporary file and leaves the
        // fixture unchanged.
        resource.setURI(URI.createFileURI(saved.getPath()));
        resource.save(null);

        // Reloading through `load` builds a new resource set, so every value below comes from the
        // saved XML and not from the edited objects.
        EnvelopeType again = load(saved.getPath());
        ProductSectionType reread = (ProductSectionType) again.getVirtualSystem().getSection().get(0);
        assertEquals("host2", reread.getPropertyForKey("system.hostname").getValue1());
        assertEquals("example.org", reread.getPropertyForKey("system.domain").getValue1());
        // This property was not touched, which shows that the save keeps untouched content as well
        // as the edits.
        assertEquals("public", reread.getPropertyForKey("SecurityLabel").getValue1());
        RASDType cpuAgain = again.getVirtualSystem().getVirtualHardwareSection().getItem().get(0);
        // The hardware item's extension element is kept in its `any` feature, and it comes back
        // with its element name and a typed CimUnsignedLong value of 150.
        assertEquals("Quantity", cpuAgain.getAny().get(0).getEStructuralFeature().getName());
        assertEquals(BigInteger.valueOf(150), ((CimUnsignedLong) cpuAgain.getAny().get(0).getValue()).getValue());
        assertEquals(2, again.getVirtualSystem().getVirtualHardwareSection().getItem().size());
        assertEquals("byte * 2^10", again.getDiskSection().getDisk().get(0).getCapacityAllocationUnits().toString());
        // The `==` is an identity check on the enum literal read back for the operating system
        // section.
        assertTrue(again.getVirtualSystem().getOperatingSystemSection().getId() == OperatingSystemTypes.A36);
        // A key that no property has yields null rather than an exception.
        assertNull(reread.getPropertyForKey("no.such.key"));
    }

    @Test
    public void aSectionWithoutItsInfoIsInvalid() throws Exception {
        EnvelopeType envelope = load(new File(getClass().getResource("single-vs.ovf").toURI()).getPath());
        // Diagnostician validates the envelope and everything it contains, and the unmodified
        // fixture passes without errors.
        assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(envelope).getSeverity());
        envelope.getDiskSection().setInfo(null);
        // Clearing the disk section's Info is enough to raise an error, so Info is required on
        // that section.
        assertEquals(Diagnostic.ERROR, Diagnostician.INSTANCE.validate(envelope).getSeverity());
    }

    @Test
    public void aVirtualSystemNameIsRead() throws Exception {
        String text = new String(Files.readAllBytes(new File(getClass().getResource("single-vs.ovf").toURI()).toPath()), "UTF-8");
        File named = folder.newFile("named.ovf");
        // The replacement only takes effect if the fixture contains exactly this Info text;
        // otherwise no Name is added, getName() returns null, and the assertion below fails with
        // an exception.
        Files.write(named.toPath(), text.replace("<ovf:Info>A virtual server</ovf:Info>",
                "<ovf:Info>A virtual server</ovf:Info><ovf:Name>Web server</ovf:Name>").getBytes("UTF-8"));
        assertEquals("Web server", load(named.getPath()).getVirtualSystem().getName().getValue());
    }
}
