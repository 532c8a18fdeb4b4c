package com.ibm.apc.vv.mapper.impl;

import static org.junit.Assert.assertEquals;

import com.ibm.apc.vv.mapper.APCVVType;
import com.ibm.vespa.replay.reflect.VRICreateReplayHolder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** A virtual machine's record, read back by the replayer. */
public class APCVVVirtualMachineImplReplayTest {

	@Test
	public void theStorageSystemsComeBack() {
		// Round-trips a virtual machine with a container and two storage systems through its
		// string record and the replayer.
		APCVVVirtualMachineImpl vm = new APCVVVirtualMachineImpl(0, "vm1", "vm one");
		vm.setContainedBy("pm1", APCVVType.PHYSICAL_MACHINE);
		vm.setStorageSystems(Arrays.asList("ds1", "ds2"));
		APCVVVirtualMachineImpl back = (APCVVVirtualMachineImpl) VRICreateReplayHolder.create(null)
				.regenerateFromString(vm.toString()).getReplayedObject();
		// Copying into an ArrayList compares the storage systems by order and content, whatever
		// collection type the getter returns.
		assertEquals(Arrays.asList("ds1", "ds2"), new ArrayList<String>(back.getStorageSystems()));
	}
}
