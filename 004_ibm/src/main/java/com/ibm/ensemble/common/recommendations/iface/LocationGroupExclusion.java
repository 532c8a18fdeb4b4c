package com.ibm.ensemble.common.recommendations.iface;

/*
exclusions repeat the same structure of a regular group.
this allows NP to use the same "disassemble" functions to analyze these exclusions, using already set HS mapping with vss.
 */
public interface LocationGroupExclusion extends BasicLocationGroup {
}
