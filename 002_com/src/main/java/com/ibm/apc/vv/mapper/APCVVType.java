package com.ibm.apc.vv.mapper;

/**
 * What kind of machine an id names.
 */
public enum APCVVType {
	PHYSICAL_MACHINE,
	VIRTUAL_MACHINE
}
