package com.ibm.apc.licence.mapper;

import com.ibm.apc.mapper.APCMapManager;

/**
 * Keeps the licence map.
 */
public interface APCLMManager extends APCMapManager<APCLMMap> {
}
