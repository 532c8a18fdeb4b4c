/*
 * Tests the product section's property rules on sections built only with the factory, with no
 * resource involved. The tests cover lookup by key, where the first match wins and keyless
 * properties are ignored, and filing properties under category messages.
 */
package org.sellara.schemas.ovf.envelope.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;
import org.sellara.schemas.ovf.envelope.EnvelopeFactory;
import org.sellara.schemas.ovf.envelope.MsgType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;

/** The hand-written property rules of a product section: lookup by key and categories. */
public class ProductSectionTypeImplTest {
    private final EnvelopeFactory factory = EnvelopeFactory.eINSTANCE;

    /**
     * The key may be null, which lets a test add a property that has no key.
     */
    private PropertyType property(String key) {
        PropertyType property = factory.createPropertyType();
        property.setKey(key);
        return property;
    }

    @Test
    public void lookupByKeyTakesTheFirstMatchAndSkipsKeylessProperties() {
        ProductSectionType section = factory.createProductSectionType();
        PropertyType first = property("a");
        // The keyless property goes in first, so the lookup has to step past it before it reaches
        // a match.
        section.addProperty(property(null));
        section.addProperty(first);
        section.addProperty(property("a"));
        // assertSame checks identity: of the two properties keyed "a", the one added earlier is
        // returned.
        assertSame(first, section.getPropertyForKey("a"));
        assertNull(section.getPropertyForKey("b"));
        // A null key matches nothing, not even the property whose key is null.
        assertNull(section.getPropertyForKey(null));
    }

    @Test
    public void propertiesAreFiledUnderTheirCategory() {
        ProductSectionType section = factory.createProductSectionType();
        // A category is a message built from its text, and that message identifies the category in
        // later calls.
        MsgType network = factory.createMsgTypeFromString("Network");
        MsgType disk = factory.createMsgTypeFromString("Disk");
        PropertyType port = property("port");
        PropertyType size = property("size");
        PropertyType ip = property("ip");
        section.addProperty(port, network);   // unknown category: added, then the property
        section.addProperty(size, disk);
        section.addProperty(ip, network);     // known category: right after it
        // Because each new property is placed right after its category, ip, added later, comes
        // ahead of port.
        assertEquals(Arrays.asList(ip, port), section.getProperty(network));
        assertEquals(Arrays.asList(size), section.getProperty(disk));
        // Without an argument, getProperty lists all properties in section order: the network
        // group first, then the disk group, following the order the categories were created.
        assertEquals(Arrays.asList(ip, port, size), section.getProperty());
        // Filing a property under a category does not hide it from lookup by key.
        assertSame(port, section.getPropertyForKey("port"));
    }
}
