package com.ibm.ensemble.local.data.recommendation.iface;

import java.util.Set;

/**
 * A location group with the exclusions it holds and the context (security, availability,
 * compatibility) that formed it.
 */
public interface LocationGroup extends BasicLocationGroup {

    public Set<LocationGroupExclusion> getExclusions();

    public Set<GeneralContext> getContext();
}
