/*
 * Maps each ResourceType to a fixed index and back through two static maps filled once at class
 * load; the two maps must stay exact inverses, covering CPU, memory, network and storage bandwidth
 * as 0 to 3.
 */
package com.ibm.vrps.util;

import com.ibm.vrps.iface.ResourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Translates between a ResourceType and its internal index.
 */
public class ResourceTranslator {

   private static Map<ResourceType, Integer> resourceTypeToIndexMap = new HashMap<ResourceType, Integer>();
   private static Map<Integer, ResourceType> indexToResourceTypeMap = new HashMap<Integer, ResourceType>();
   static {
      // Initialize the Resource to Index Map...
      resourceTypeToIndexMap.put(ResourceType.CPU, 0);
      resourceTypeToIndexMap.put(ResourceType.MEMORY, 1);
      resourceTypeToIndexMap.put(ResourceType.NETWORK_BANDWIDTH, 2);
      resourceTypeToIndexMap.put(ResourceType.STORAGE_BANDWIDTH, 3);

      // Initialize the Index to Resource Map...
      indexToResourceTypeMap.put(0, ResourceType.CPU);
      indexToResourceTypeMap.put(1, ResourceType.MEMORY);
      indexToResourceTypeMap.put(2, ResourceType.NETWORK_BANDWIDTH);
      indexToResourceTypeMap.put(3, ResourceType.STORAGE_BANDWIDTH);
   }

   public static int resourceTypeToIndex(ResourceType resourceType) {
      // Unboxing the Integer throws NullPointerException for a type with no entry, such as null.
      return resourceTypeToIndexMap.get(resourceType);
   }

   public static ResourceType resourceIndexToType(int resourceIndex) {
      // Returns null for any index outside 0 to 3.
      return indexToResourceTypeMap.get(resourceIndex);
   }
}
