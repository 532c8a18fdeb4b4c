/*
 * Sets the KVM default vCPU property in the shared service configuration, builds a KVM host with
 * four cores, and checks its VCPU capacity. The property is removed in finally so other tests
 * never see the override.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import static org.junit.Assert.assertEquals;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.vrps.iface.ResourceType;

import java.util.Properties;

import org.junit.Test;

/**
 * A KVM host's capacity takes the KVM vCPU default from the service settings.
 */
public class HSInfoCapacityTest {

    @Test
    public void aKvmHostsVcpusFollowTheKvmDefault() {
        Properties settings = Configuration.getInstance().getServiceConfigProperties();
        // With 50 as the default, each core gives 100 / 50 = 2 vCPUs.
        settings.setProperty("vsi.default_vcpu.kvm", "50");
        try {
            HSInfo host = new HSInfo();
            host.setHsId("h1");
            host.setCoreNumber(4);
            host.setCpuStrength(4000L);
            host.setTotalMemorySize(8192L);
            host.setMaxRRHosting(10L);
            host.setMaxSSPHosting(10L);
            host.setManPlatType(HSInfo.ManagementPlatformType.KVM);
            // 4 cores of 100 / 50
            assertEquals(Long.valueOf(8), host.getTotalCapacity().getValue(ResourceType.VCPU));
        } finally {
            // The properties object is shared across tests, so the override must be removed even
            // when the assertion fails.
            settings.remove("vsi.default_vcpu.kvm");
        }
    }
}
