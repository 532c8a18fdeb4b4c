package com.ibm.apc.vv.mapbuild;

import com.ibm.apc.controller.mapbuild.APCDemandProvider;
import com.ibm.apc.vv.mapper.APCVVMap;

/**
 * A demand provider for the things of the VV map.
 */
public interface APCVVDemandProvider extends APCDemandProvider<APCVVMap> {
}
