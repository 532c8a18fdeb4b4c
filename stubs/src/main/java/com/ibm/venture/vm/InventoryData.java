// Stand-in for the hypervisor shim API (outside code, not served by any registry): the first version's inventory: the ids of the entities of each type.
package com.ibm.venture.vm;

import java.io.Serializable;

public interface InventoryData extends Serializable
{
}
