package com.ibm.ensemble.local.data.recommendation.iface;

/**
 * Virtual servers of a location group that may not go on some of its hosts. An exclusion has
 * the same structure as a group, so the same code reads both.
 */
public interface LocationGroupExclusion extends BasicLocationGroup {
}
