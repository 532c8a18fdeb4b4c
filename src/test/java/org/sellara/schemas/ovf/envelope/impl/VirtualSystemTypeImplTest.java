/*
 * Checks that createEnvironments turns the collection.ovf fixture into one environment per virtual
 * system, in document order. Each environment holds the collection's properties, overridden by the
 * system's own, and names the other system as an entity that carries only that system's own
 * properties.
 */
package org.sellara.schemas.ovf.envelope.impl;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Test;
import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.util.EnvelopeResourceFactoryImpl;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.sellara.schemas.ovf.environment.PropertySectionType;
import org.sellara.schemas.ovf.environment.PropertyType;
import org.sellara.schemas.ovf.environment.SectionType;

/** Environment creation: one environment per virtual system, collection properties inherited. */
public class VirtualSystemTypeImplTest {
    /**
     * Only the first section is read, and it must be a property section. The TreeMap sorts keys,
     * so the string form compared below does not depend on the order of the properties.
     */
    private static Map<String, String> properties(EList<SectionType> sections) {
        Map<String, String> result = new TreeMap<String, String>();
        for (PropertyType property : ((PropertySectionType) sections.get(0)).getProperty()) {
            result.put(property.getKey(), property.getValue());
        }
        return result;
    }

    @Test
    public void eachSystemGetsTheCollectionPropertiesWithItsOwnWinning() throws Exception {
        // The resource is created straight from the envelope factory and loaded from a classpath
        // stream, so the URI only names it and is never opened.
        Resource resource = new EnvelopeResourceFactoryImpl().createResource(URI.createURI("collection.ovf"));
        resource.load(getClass().getResourceAsStream("/org/sellara/schemas/ovf/envelope/collection.ovf"), null);
        new ResourceSetImpl().getResources().add(resource);
        EnvelopeType envelope = ((DocumentRoot) resource.getContents().get(0)).getEnvelope();

        EList<EnvironmentType> environments = envelope.createEnvironments();

        assertEquals(2, environments.size());
        EnvironmentType web = environments.get(0);
        EnvironmentType db = environments.get(1);
        assertEquals("web", web.getId());
        // web sets its own app.mode, which overrides the collection's value "shared", while
        // app.port=80 comes from the collection.
        assertEquals("{app.mode=web, app.port=80}", properties(web.getSection()).toString());
        // db has no app.mode of its own, so the collection's value "shared" stays.
        assertEquals("{app.mode=shared, app.port=80}", properties(db.getSection()).toString());
        // each names the other system as an entity, with that system's own properties only
        assertEquals("db", web.getEntity().get(0).getId());
        // The db entity's section is empty because db has no properties of its own.
        assertEquals("{}", properties(web.getEntity().get(0).getSection()).toString());
        assertEquals("web", db.getEntity().get(0).getId());
        // The web entity shows only web's own app.mode and leaves out the inherited app.port.
        assertEquals("{app.mode=web}", properties(db.getEntity().get(0).getSection()).toString());
    }
}
