/*
 * Declares the placement input of power-aware brains: a placemap, its config, per-BLCI AMP data
 * and per-group value functions, with copy and dump helpers.
 */
package com.ibm.apc.placemap.supermap;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.power.value.ValueFunction;

import java.io.PrintStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A placemap with what power placement needs besides: power data per BLCI and the value of
 * performance per application group.
 */
public interface SuperMap extends Serializable {

	PlaceMap getPlaceMap();

	SuperMapConfig getSuperMapConfig();

	SuperMap dup();

	SuperMap reallyInsaneDeepDup();

	void setPerPMAMPData(Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap);

	Map<PrimInstName<PrimCntr>, APCAMPData> getPerPMAMPData();

	/**
	 * PlmtUtility.getPowerCost reads a null result, or data with no cost function, as a BLCI that
	 * costs no power.
	 */
	APCAMPData getPerPMAMPData(PrimInstName<PrimCntr> blciName);

	void delPerPMAMPData(PrimInstName<PrimCntr> blciName);

	void setPerApplGroupValueFunction(Map<PrimName<PrimGrup>, ValueFunction> valueFunctions);

	/**
	 * PlmtUtility.getUtility skips groups absent from this map and treats a null map as having
	 * none, so such groups add neither worth nor power price.
	 */
	Map<PrimName<PrimGrup>, ValueFunction> getPerApplGroupValueFunctions();

	StringBuffer toStringBuilder();

	void dropDump(Logger overrideLogger, Level logLevel, String overrideClassName, String mtdName, String startMsg, String endMsg);

	void dropDump(PrintStream stream, String startMsg, String endMsg);

	void dropDump(Writer writer, String startMsg, String endMsg);
}
