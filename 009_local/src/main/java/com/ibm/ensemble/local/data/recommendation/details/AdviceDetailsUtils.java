/*
 * Turns a planning failure into localized advice text and attaches it to a plan result. Every
 * public static method follows the same path. It formats message keys through BaseLocales in the
 * current locale and appends the lines to a string list. It wraps that list in a Details object
 * built with an integer code, casts the passed-in plan result to PlanResultImpl and hands it a
 * one-element list of that detail. Methods that receive element ids resolve them to display names
 * through DirectorUtils, falling back to a text that shows the raw id. Any Exception raised while
 * building is caught and logged at SEVERE through ErrorLog rather than thrown, so a caller sees it
 * only as a null return when it happens before the cast.
 */
package com.ibm.ensemble.local.data.recommendation.details;

import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.iface.VirtualEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds only static members; the only shared state is the logger and the class name used as the
 * source class in trace records, so the builders can be called in any order and from several
 * callers without affecting each other.
 */
public class AdviceDetailsUtils {

	/**
	 * Uses the base package logger name rather than this class's own name, so that logger's level
	 * decides which FINER, FINEST and SEVERE records these methods emit.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	/**
	 * Fully qualified class name, passed as the source class to entering and exiting and prefixed
	 * to each FINEST record.
	 */
	private static final String CLASS = AdviceDetailsUtils. class .getName();

	/**
	 * Method builds a maintenance mode error solution for details
	 * 
	 * @param planResult
	 * @param vsList
	 * @param availabilityPolicyOn
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildDetailsMaintenanceMode(PlanResult planResult, Hashtable<Long, Long[]> vsList,
			boolean availabilityPolicyOn) {

		// The entry and exit records are guarded by a FINER check, so when tracing is off the call
		// costs only a level test.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildDetailsMaintenanceMode()");
		}

		// Stays null until the cast below succeeds, and the catch block returns whatever it holds,
		// so a null return tells the caller that building failed before the details were attached.
		PlanResultImpl planResultImpl = null;
		// Lines are appended in display order, and this one list is what the detail constructor
		// receives.
		List<String> adviceList = new ArrayList<String>();
		List<Details> mainModeAdviceList = new ArrayList<Details>();
		Long hsId = null;
		Long[] vsArray = null;
		try {
			// Empty argument array for message keys that have no placeholders; the same array is
			// reused for every such key in this call.
			String[] args = new String[0];
			// The locale is read once per call, so every line of one detail is formatted in the
			// same language.
			Locale locale = BaseLocales.current();
			// With the availability policy on, three policy lines are always added and a fourth
			// only when there are hosts to list. For example, policy on with an empty map yields
			// just the first three lines, while policy off with an empty map leaves the advice
			// list empty and still builds and attaches a detail.
			if (availabilityPolicyOn) {
				adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_2_HOST_AM_ON_1", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_2_HOST_AM_ON_2", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_2_HOST_AM_ON_3", locale, args));
				// A null map throws NullPointerException at the first isEmpty call reached, here
				// or below, so nothing is attached and the method returns null.
				if (!vsList.isEmpty()) {
					adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_2_HOST_AM_ON_4", locale, args));
				}
			}
			// Worked count: with the policy on and one host holding two virtual servers, the
			// detail gets 4 policy lines, 3 solution lines, 1 host line and 2 server lines, 10
			// lines in all.
			if (!vsList.isEmpty()) {
				adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_ERROR_SOL_1", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_ERROR_SOL_2", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_ERROR_SOL_3", locale, args));
				if (!vsList.isEmpty()) {
					// Hashtable key enumeration order is not specified, so hosts may appear in any
					// order, but each host line is followed directly by the lines of its own
					// servers.
					Enumeration<Long> keys = vsList.keys();
					while (keys.hasMoreElements()) {
						hsId = keys.nextElement();
						// Hashtable accepts no null values, so looking up a key taken from its own
						// enumeration yields an array; an empty array gives a host line with no
						// server lines under it.
						vsArray = vsList.get(hsId);
						IManageableElement me = DirectorUtils.getME(hsId);
						// Fallback text keeps the raw id visible when no managed element is found:
						// for id 1234 the host line is formatted with "None found, OID: 1234".
						String hostName = "None found, OID: " + hsId;
						if (me != null) {
							hostName = DirectorUtils.getName(me);
						}
						// The resolved name fills the single placeholder of HOST_NAME1.
						String[] args1 = { hostName };
						adviceList.add(BaseLocales.getFormattedString("HOST_NAME1", locale, args1));
						for (int cnt = 0; cnt < vsArray.length; cnt++) {
							// Each server id goes through the same lookup and fallback as its
							// host; me is reused as a scratch variable for that lookup.
							me = DirectorUtils.getME(vsArray[cnt]);
							String meVsName = "None found, OID: " + vsArray[cnt];
							if (me != null) {
								meVsName = DirectorUtils.getName(me);
							}
							String[] vsName = { meVsName };
							adviceList.add(BaseLocales.getFormattedString("VIRTUAL_SERVER", locale, vsName));
						}
					}

				}
			}

			// The detail is built and attached whatever the map and flag held, even when
			// adviceList is empty; MaintenaceModeDetail with this same integer code is also built
			// by the SSP resiliency method.
			Details detail = new MaintenaceModeDetail(32, adviceList);
			mainModeAdviceList.add(detail);
			// The cast throws ClassCastException when the plan result is not a PlanResultImpl; the
			// catch block then logs it, and the method returns null with no details set.
			planResultImpl = (PlanResultImpl) planResult;
			// A fresh one-element list is passed, so the detail built here is the only entry this
			// call hands to the plan result.
			planResultImpl.setDetails(mainModeAdviceList);

			// At FINEST, each attached detail's toString is logged under this class and method
			// name, so the produced text can be checked in the trace.
			if (LOGGER.isLoggable(Level.FINEST)) {
				for (Details details : mainModeAdviceList) {
					LOGGER.log(Level.FINEST, CLASS + "." + "buildDetailsMaintenanceMode()" + "\n" + details.toString());
				}
			}
		} catch (Exception e) {
			// Failures are logged with the message "exception:" followed at once by the
			// exception's string form, together with the throwable itself, and are not rethrown.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildDetailsMaintenanceMode()");
		}

		// Returns the same object that was passed in, now carrying the details, or null if an
		// exception occurred before the cast.
		return planResultImpl;
	}

	/**
	 * Method builds a SSP resiliency maintenance mode error solution for details
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildSSPResiliencyMaintenanceModeDetails(PlanResult planResult) {

		// Traced at FINER on entry and exit like the maintenance mode builder, under the name
		// given in the string literal here.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildSSPResiliencyDetails()");
		}

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> mainModeAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Three fixed lines with no placeholders; unlike the maintenance mode builder, no host
			// or server ids are taken, so no DirectorUtils lookups happen.
			adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_RESILIENCY_SOL_1", locale, args));
			adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_RESILIENCY_SOL_2", locale, args));
			adviceList.add(BaseLocales.getFormattedString("MAINTENANCE_MODE_RESILIENCY_SOL_3", locale, args));

			// Uses the same detail type and integer code as buildDetailsMaintenanceMode; only the
			// text lines differ.
			Details detail = new MaintenaceModeDetail(32, adviceList);
			mainModeAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			// As in the other builders, the cast comes just before setDetails, so an input that is
			// not a PlanResultImpl leaves the formatted advice unused and yields null.
			planResultImpl.setDetails(mainModeAdviceList);

			if (LOGGER.isLoggable(Level.FINEST)) {
				for (Details details : mainModeAdviceList) {
					LOGGER.log(Level.FINEST, CLASS + "." + "buildDetailsMaintenanceMode()" + "\n" + details.toString());
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildSSPResiliencyDetails()");
		}

		// Null when the cast or a message lookup failed; otherwise the passed-in plan result.
		return planResultImpl;
	}

	/**
	 * Method builds an Empty plan error solution for details
	 * 
	 * @param planResult
	 * @param vsList
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildDetailsEmptyPlan(PlanResult planResult, Hashtable<Long, Long[]> vsList) {

		// Entry and exit are traced at FINER; this builder writes no FINEST record of the detail
		// it attaches.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildDetailsEmptyPlan()");
		}

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> emptyPlanAdviceList = new ArrayList<Details>();
		Long hsId = null;
		Long[] vsArray = null;
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// The two opening lines are added before the map is checked, so even an empty map
			// produces a two-line detail.
			adviceList.add(BaseLocales.getFormattedString("EMPTY_PLAN_DETAILS1", locale, args));
			adviceList.add(BaseLocales.getFormattedString("EMPTY_PLAN_DETAILS2", locale, args));

			// Example: one host id mapped to an array of three server ids adds one HOST_NAME1 line
			// and three VIRTUAL_SERVER lines after the two opening lines, 6 lines in all. A null
			// map throws here and the method returns null.
			if (!vsList.isEmpty()) {
				Enumeration<Long> keys = vsList.keys();
				while (keys.hasMoreElements()) {
					hsId = keys.nextElement();
					vsArray = vsList.get(hsId);
					IManageableElement me = DirectorUtils.getME(hsId);
					String hostName = "None found, OID: " + hsId;
					if (me != null) {
						hostName = DirectorUtils.getName(me);
					}
					String[] args1 = { hostName };
					adviceList.add(BaseLocales.getFormattedString("HOST_NAME1", locale, args1));
					// Every element of the array is listed, duplicates included, since no
					// de-duplication is done; an id with no managed element is shown with the same
					// "None found, OID: " fallback as the host.
					for (int cnt = 0; cnt < vsArray.length; cnt++) {
						me = DirectorUtils.getME(vsArray[cnt]);
						String meVsName = "None found, OID: " + vsArray[cnt];
						if (me != null) {
							meVsName = DirectorUtils.getName(me);
						}
						String[] vsName = { meVsName };
						adviceList.add(BaseLocales.getFormattedString("VIRTUAL_SERVER", locale, vsName));
					}
				}

			}

			// Built even when the map was empty, in which case the detail carries only the two
			// opening lines.
			Details detail = new EmptyPlanDetail(36, adviceList);
			emptyPlanAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(emptyPlanAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildDetailsEmptyPlan()");
		}

		return planResultImpl;
	}

	/**
	 * Method builds a pinned vs error solution for details
	 * 
	 * @param planResult
	 * @param pinnedVsList
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildDetailsPinnedVS(PlanResult planResult, Hashtable<Long, Long[]> pinnedVsList) {

		// Entry and exit are traced at FINER under the name in these literals.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildDetailsPinnedVs()");
		}

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> pinnedVsAdviceList = new ArrayList<Details>();
		Long hsId = null;
		Long[] vsArray = null;
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Every line here, the three solution lines included, depends on a non-empty map; an
			// empty map leads to a detail with no text at all, which is still attached.
			if (!pinnedVsList.isEmpty()) {
				adviceList.add(BaseLocales.getFormattedString("PINNED_VS_ERROR_SOL_1", locale, args));
				adviceList.add(BaseLocales.getFormattedString("PINNED_VS_ERROR_SOL_2", locale, args));
				adviceList.add(BaseLocales.getFormattedString("PINNED_VS_ERROR_SOL_3", locale, args));
				// Example: hosts 5 -> [8] and 6 -> [9, 10] give 3 solution lines, then 2 host
				// lines and 3 server lines, 8 lines in all, with the order of the two hosts set by
				// Hashtable enumeration.
				Enumeration<Long> keys = pinnedVsList.keys();
				while (keys.hasMoreElements()) {
					hsId = keys.nextElement();
					vsArray = pinnedVsList.get(hsId);
					IManageableElement me = DirectorUtils.getME(hsId);
					String hostName = "None found, OID: " + hsId;
					if (me != null) {
						hostName = DirectorUtils.getName(me);
					}
					String[] args1 = { hostName };
					adviceList.add(BaseLocales.getFormattedString("HOST_NAME1", locale, args1));
					// Server lines use the VIRTUAL_SERVER key, one per array element, directly
					// under their host's line.
					for (int cnt = 0; cnt < vsArray.length; cnt++) {
						me = DirectorUtils.getME(vsArray[cnt]);
						String meVsName = "None found, OID: " + vsArray[cnt];
						if (me != null) {
							meVsName = DirectorUtils.getName(me);
						}
						String[] vsName = { meVsName };
						adviceList.add(BaseLocales.getFormattedString("VIRTUAL_SERVER", locale, vsName));
					}

				}
			}

			// Reached with an empty advice list when the map was empty, so the plan result still
			// receives a PinnedVsDetail.
			Details detail = new PinnedVsDetail(44, adviceList);
			pinnedVsAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(pinnedVsAdviceList);

			if (LOGGER.isLoggable(Level.FINEST)) {
				for (Details details : pinnedVsAdviceList) {
					LOGGER.log(Level.FINEST, CLASS + "." + "buildDetailsPinnedVs()" + "\n" + details.toString());
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildDetailsPinnedVs()");
		}

		return planResultImpl;
	}

	/**
	 * Method builds a pinned vs error solution for details related to HA IBMi LPARS
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildDetailsRelocateOS400HA(PlanResult planResult) {

		// Entry is traced at FINER under the name in this literal.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildDetailsRelocateOS400HA()");
		}

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> relocatePinnedAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Two fixed lines with no placeholders; no element ids are looked up.
			adviceList.add(BaseLocales.getFormattedString("Relocate_IBMi_HA_VS_1", locale, args));
			adviceList.add(BaseLocales.getFormattedString("Relocate_IBMi_HA_VS_2", locale, args));

			// IBMi5VSPinnedDetail is also built by buildRecommendationRelocatePowerPoint05, with a
			// different integer code.
			Details detail = new IBMi5VSPinnedDetail(48, adviceList);
			relocatePinnedAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(relocatePinnedAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		// Returns the passed-in result with one attached detail, or null when the cast failed.
		return planResultImpl;
	}

	/**
	 * Method builds a power point 05 relocate error solution for details
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationRelocatePowerPoint05(PlanResult planResult) {

		// Entry is traced at FINER under the name in this literal.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildRecommendationRelocatePowerPoint05()");
		}

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> relocateAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Single fixed line, so on success the attached list has one detail holding one
			// string.
			adviceList.add(BaseLocales.getFormattedString("POWER_POINT_05_RELOCATE_FAIL", locale, args));

			// Integer code 76 also appears in buildRecommendationDeployPowerPoint05, which builds
			// a different detail type with it.
			Details detail = new IBMi5VSPinnedDetail(76, adviceList);
			relocateAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(relocateAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to ame cloud
	 * 
	 * @param planResult
	 * @param hostId
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsRelocateAMEVs(PlanResult planResult, Long hostId) {

		// No FINER tracing here; only failures reach the log.
		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> relocateAmeAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// The first line has no placeholder; the second takes the host's display name.
			adviceList.add(BaseLocales.getFormattedString("AME_HOST_RELOC_FAIL_1", locale, args));
			IManageableElement me = DirectorUtils.getME(hostId);
			// When the id resolves to no element, the line still names the host by id, for example
			// "None found, OID: 42"; string concatenation renders a null id as "null" in that
			// text.
			String hostName = "None found, OID: " + hostId;
			if (me != null) {
				hostName = DirectorUtils.getName(me);
			}
			String[] args1 = { hostName };
			adviceList.add(BaseLocales.getFormattedString("AME_HOST_RELOC_FAIL_2", locale, args1));
			// AMEVsDetail with code 52 is the same pairing that buildRecommendationsDeployAMEVs
			// uses.
			Details detail = new AMEVsDetail(52, adviceList);
			relocateAmeAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(relocateAmeAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to NPIV cloud
	 * 
	 * @param planResult
	 * @param hostId
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsRelocateNPIV(PlanResult planResult, Long hostId) {

		// Null until the cast succeeds, so a failure in the name lookup or in message formatting
		// before it yields a null return.
		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> relocateAmeAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Same shape as the AME relocate builder: one fixed line, then one line naming the
			// host.
			adviceList.add(BaseLocales.getFormattedString("NPIV_HOST_RELOC_FAIL_1", locale, args));
			IManageableElement me = DirectorUtils.getME(hostId);
			// Same fallback as elsewhere: a host id with no managed element appears as the
			// fallback text followed by the id.
			String hostName = "None found, OID: " + hostId;
			if (me != null) {
				hostName = DirectorUtils.getName(me);
			}
			String[] args1 = { hostName };
			adviceList.add(BaseLocales.getFormattedString("NPIV_HOST_RELOC_FAIL_2", locale, args1));
			Details detail = new AMEVsDetail(60, adviceList);
			relocateAmeAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(relocateAmeAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to OVF memory reservation
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsOVFMemoryReservation(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> ovfMemReservAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// One fixed line with no placeholders and no element lookups, so the message lookup
			// and the cast are the only steps that can fail.
			adviceList.add(BaseLocales.getFormattedString("OVF_MEMORYRESERVATION_ERROR", locale, args));
			// OVFMemResvDetail gets its own integer code, distinct from the one the CPU
			// reservation builder passes.
			Details detail = new OVFMemResvDetail(100, adviceList);
			ovfMemReservAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(ovfMemReservAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to OVF cpu reservation
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsOVFCpuReservation(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> ovfCpuReservAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// One fixed line with no placeholders; this builder mirrors the memory reservation one
			// except for the key, the detail type and the code.
			adviceList.add(BaseLocales.getFormattedString("OVF_CPURESERVATION_ERROR", locale, args));
			// OVFCpuResvDetail is built with an integer code of its own.
			Details detail = new OVFCpuResvDetail(104, adviceList);
			ovfCpuReservAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(ovfCpuReservAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to ame cloud
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsDeployAMEVs(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> deployAmeAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// One fixed line; unlike the relocate variant, this deploy message names no host, so
			// no id is taken or looked up.
			adviceList.add(BaseLocales.getFormattedString("AME_HOST_DEPLOY_FAIL", locale, args));
			// Shares AMEVsDetail and code 52 with buildRecommendationsRelocateAMEVs.
			Details detail = new AMEVsDetail(52, adviceList);
			deployAmeAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(deployAmeAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to NPIV cloud
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsDeployNPIV(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> deployNpivAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// One fixed line with no placeholders and no host lookup.
			adviceList.add(BaseLocales.getFormattedString("NPIV_HOST_DEPLOY_FAIL", locale, args));
			// NpivDetail is built with the same integer code that buildRecommendationsRelocateNPIV
			// passes.
			Details detail = new NpivDetail(60, adviceList);
			deployNpivAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(deployNpivAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to vios ng cloud deploy
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationDeployViosNg(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> deployViosNgAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Two fixed lines in this order, neither with placeholders.
			adviceList.add(BaseLocales.getFormattedString("VIOS_NG_DEPLOY_FAIL_1", locale, args));
			adviceList.add(BaseLocales.getFormattedString("VIOS_NG_DEPLOY_FAIL_2", locale, args));
			// ViosNGDetail is built with an integer code of its own.
			Details detail = new ViosNGDetail(56, adviceList);
			deployViosNgAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(deployViosNgAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to ibmi cloud deploy
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationDeployOS400(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> deployOS400AdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// A single fixed line; the HA deploy builder below uses the next two keys of the same
			// family instead.
			adviceList.add(BaseLocales.getFormattedString("IBMi_DEPLOY_FAIL_1", locale, args));
			// OS400Detail with code 48 is also built by buildRecommendationDeployOS400HA; the two
			// differ only in their message keys and line count.
			Details detail = new OS400Detail(48, adviceList);
			deployOS400AdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(deployOS400AdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to ibmi HA cloud deploy
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationDeployOS400HA(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> deployOS400AdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Two fixed lines with no placeholders, and no element lookups.
			adviceList.add(BaseLocales.getFormattedString("IBMi_DEPLOY_FAIL_2", locale, args));
			adviceList.add(BaseLocales.getFormattedString("IBMi_DEPLOY_FAIL_3", locale, args));
			// Same detail type and code as the non-HA deploy builder, so only the text tells the
			// two apart.
			Details detail = new OS400Detail(48, adviceList);
			deployOS400AdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(deployOS400AdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a suspended should not be relocated error solution for details
	 * 
	 * @param planResult
	 * @param suspendedVsList
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildDetailsSuspendedVS(PlanResult planResult, Hashtable<Long, Long[]> suspendedVsList) {

		// Entry and exit are traced at FINER under the name in these literals.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildDetailsSuspendedVs()");
		}

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> suspendedVsAdviceList = new ArrayList<Details>();
		Long hsId = null;
		Long[] vsArray = null;
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// A single solution line, added only for a non-empty map; an empty map attaches a
			// detail with no lines, and a null map throws here and yields null.
			if (!suspendedVsList.isEmpty()) {
				adviceList.add(BaseLocales.getFormattedString("SUSPENDED_VS_ERROR_SOL_1", locale, args));
				// Example: host 3 -> [20, 21] gives 1 solution line, 1 host line and 2 server
				// lines, 4 lines in all.
				Enumeration<Long> keys = suspendedVsList.keys();
				while (keys.hasMoreElements()) {
					hsId = keys.nextElement();
					vsArray = suspendedVsList.get(hsId);
					IManageableElement me = DirectorUtils.getME(hsId);
					String hostName = "None found, OID: " + hsId;
					if (me != null) {
						hostName = DirectorUtils.getName(me);
					}
					String[] args1 = { hostName };
					adviceList.add(BaseLocales.getFormattedString("HOST_NAME1", locale, args1));
					for (int cnt = 0; cnt < vsArray.length; cnt++) {
						me = DirectorUtils.getME(vsArray[cnt]);
						String meVsName = "None found, OID: " + vsArray[cnt];
						if (me != null) {
							meVsName = DirectorUtils.getName(me);
						}
						String[] vsName = { meVsName };
						adviceList.add(BaseLocales.getFormattedString("VIRTUAL_SERVER", locale, vsName));
					}

				}
			}

			// SuspendedVsDetail is attached with whatever lines were built, including none.
			Details detail = new SuspendedVsDetail(64, adviceList);
			suspendedVsAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(suspendedVsAdviceList);

			if (LOGGER.isLoggable(Level.FINEST)) {
				for (Details details : suspendedVsAdviceList) {
					LOGGER.log(Level.FINEST, CLASS + "." + "buildDetailsSuspendedVs()" + "\n" + details.toString());
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildDetailsSuspendedVs()");
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to lpars which are max suspend capable lpars
	 * 
	 * @param planResult
	 * @param maxSuspendCapableLPARsList
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildDetailsMaxSuspendCapableLPARs(PlanResult planResult, Hashtable<Long, Long[]> maxSuspendCapableLPARsList) {

		// Entry and exit are traced at FINER under the name in these literals.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildDetailsMaxSuspendCapableLPARs()");
		}

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> maxSuspendCapableLPARsAdviceList = new ArrayList<Details>();
		Long hsId = null;
		// Each map value is an array of ids that are shown with UNAVAILABLE_HOST_NAME1 rather than
		// VIRTUAL_SERVER, one line per id under its key's host line.
		Long[] unavailHostArray = null;
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Three solution lines come first, and only for a non-empty map; an empty map leads to
			// an attached detail with no lines.
			if (!maxSuspendCapableLPARsList.isEmpty()) {
				adviceList.add(BaseLocales.getFormattedString("MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3", locale, args));
				Enumeration<Long> keys = maxSuspendCapableLPARsList.keys();
				while (keys.hasMoreElements()) {
					hsId = keys.nextElement();
					// Hashtable forbids null values, so the array is present for every enumerated
					// key; an empty array leaves the host line with nothing under it.
					unavailHostArray = maxSuspendCapableLPARsList.get(hsId);
					IManageableElement me = DirectorUtils.getME(hsId);
					String hostName = "None found, OID: " + hsId;
					if (me != null) {
						hostName = DirectorUtils.getName(me);
					}
					String[] args1 = { hostName };
					adviceList.add(BaseLocales.getFormattedString("HOST_NAME1", locale, args1));
					for (int cnt = 0; cnt < unavailHostArray.length; cnt++) {
						me = DirectorUtils.getME(unavailHostArray[cnt]);
						String meVsName = "None found, OID: " + unavailHostArray[cnt];
						if (me != null) {
							meVsName = DirectorUtils.getName(me);
						}
						String[] vsName = { meVsName };
						// Each id is resolved to a name, or to the fallback text with its raw id,
						// before filling the single placeholder.
						adviceList.add(BaseLocales.getFormattedString("UNAVAILABLE_HOST_NAME1", locale, vsName));
					}

				}
			}

			// MaxSuspendCapableLPARsDetail with code 68 is also built by
			// buildRecommendationDeployMaxSRCapableLPARs, which lists the ids without grouping
			// them under hosts.
			Details detail = new MaxSuspendCapableLPARsDetail(68, adviceList);
			maxSuspendCapableLPARsAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(maxSuspendCapableLPARsAdviceList);

			if (LOGGER.isLoggable(Level.FINEST)) {
				for (Details details : maxSuspendCapableLPARsAdviceList) {
					LOGGER.log(Level.FINEST,
							CLASS + "." + "buildDetailsMaxSuspendCapableLPARs()" + "\n" + details.toString());
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildDetailsMaxSuspendCapableLPARs()");
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to lpars which are max RR capable lpars
	 * 
	 * @param planResult
	 * @param maxRRCapableLPARsList
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildDetailsMaxRRCapableLPARs(PlanResult planResult, Hashtable<Long, Long[]> maxRRCapableLPARsList) {

		// Entry and exit are traced at FINER under the name in these literals.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "buildDetailsMaxRRCapableLPARs()");
		}

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> maxRRCapableLPARsAdviceList = new ArrayList<Details>();
		Long hsId = null;
		Long[] unavailHostArray = null;
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Same structure as the suspend-capable builder, with the MAX_RR_CAPABLE keys; an
			// empty map gives a detail with no lines, a null map gives a null return.
			if (!maxRRCapableLPARsList.isEmpty()) {
				adviceList.add(BaseLocales.getFormattedString("MAX_RR_CAPABLE_LPARS_ERROR_SOL_1", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAX_RR_CAPABLE_LPARS_ERROR_SOL_2", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAX_RR_CAPABLE_LPARS_ERROR_SOL_3", locale, args));
				// Example: host 2 -> [30, 31, 32] gives 3 solution lines, 1 host line and 3
				// UNAVAILABLE_HOST_NAME1 lines, 7 lines in all.
				Enumeration<Long> keys = maxRRCapableLPARsList.keys();
				while (keys.hasMoreElements()) {
					hsId = keys.nextElement();
					unavailHostArray = maxRRCapableLPARsList.get(hsId);
					IManageableElement me = DirectorUtils.getME(hsId);
					String hostName = "None found, OID: " + hsId;
					if (me != null) {
						hostName = DirectorUtils.getName(me);
					}
					String[] args1 = { hostName };
					adviceList.add(BaseLocales.getFormattedString("HOST_NAME1", locale, args1));
					for (int cnt = 0; cnt < unavailHostArray.length; cnt++) {
						me = DirectorUtils.getME(unavailHostArray[cnt]);
						String meVsName = "None found, OID: " + unavailHostArray[cnt];
						if (me != null) {
							meVsName = DirectorUtils.getName(me);
						}
						String[] vsName = { meVsName };
						adviceList.add(BaseLocales.getFormattedString("UNAVAILABLE_HOST_NAME1", locale, vsName));
					}

				}
			}

			// MaxRRCapableLPARsDetail with code 72 is also built by
			// buildRecommendationDeployMaxRRCapableLPARs.
			Details detail = new MaxRRCapableLPARsDetail(72, adviceList);
			maxRRCapableLPARsAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(maxRRCapableLPARsAdviceList);

			if (LOGGER.isLoggable(Level.FINEST)) {
				for (Details details : maxRRCapableLPARsAdviceList) {
					LOGGER.log(Level.FINEST, CLASS + "." + "buildDetailsMaxRRCapableLPARs()" + "\n" + details.toString());
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildDetailsMaxRRCapableLPARs()");
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to lpars which are max SR capable lpars during deploy
	 * 
	 * @param planResult
	 * @param unavailMembers - so that we can display host names to the end user
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationDeployMaxSRCapableLPARs(PlanResult planResult, List<Long> unavailMembers) {

		// No FINER tracing here; the FINEST record below is the only trace output on success.
		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> maxSRCapableLPARsAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Reuses the MAX_SUSPEND_CAPABLE_LPARS solution keys of the relocation builder; a null
			// list throws on this call and the method returns null.
			if (!unavailMembers.isEmpty()) {
				adviceList.add(BaseLocales.getFormattedString("MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3", locale, args));
				// The ids form one flat list, so no HOST_NAME1 lines appear: for ids [100, 101]
				// the detail holds 3 solution lines and 2 UNAVAILABLE_HOST_NAME1 lines, in list
				// order, unlike the Hashtable-based builders.
				for (Long unavailMember : unavailMembers) {
					IManageableElement me = DirectorUtils.getME(unavailMember);
					String meVsName = "None found, OID: " + unavailMember;
					if (me != null) {
						meVsName = DirectorUtils.getName(me);
					}
					String[] vsName = { meVsName };
					adviceList.add(BaseLocales.getFormattedString("UNAVAILABLE_HOST_NAME1", locale, vsName));
				}
			}

			// Same detail type and code as buildDetailsMaxSuspendCapableLPARs, attached even when
			// the list was empty.
			Details detail = new MaxSuspendCapableLPARsDetail(68, adviceList);
			maxSRCapableLPARsAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(maxSRCapableLPARsAdviceList);

			if (LOGGER.isLoggable(Level.FINEST)) {
				for (Details details : maxSRCapableLPARsAdviceList) {
					LOGGER.log(Level.FINEST, CLASS + "." + "buildRecommendationDeployMaxSRCapableLPARs" + "\n" + details.toString());
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds an error solution for details related to lpars which are max RR capable lpars during deploy
	 * 
	 * @param planResult
	 * @param unavailMembers - so that we can display host names to the end user
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationDeployMaxRRCapableLPARs(PlanResult planResult, List<Long> unavailMembers) {

		// Null until the cast succeeds; a failed id lookup before it therefore yields a null
		// return.
		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> maxRRCapableLPARsAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Reuses the MAX_RR_CAPABLE_LPARS solution keys of the relocation builder; a null list
			// throws here and the method returns null.
			if (!unavailMembers.isEmpty()) {
				adviceList.add(BaseLocales.getFormattedString("MAX_RR_CAPABLE_LPARS_ERROR_SOL_1", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAX_RR_CAPABLE_LPARS_ERROR_SOL_2", locale, args));
				adviceList.add(BaseLocales.getFormattedString("MAX_RR_CAPABLE_LPARS_ERROR_SOL_3", locale, args));
				// One UNAVAILABLE_HOST_NAME1 line per id in list order, with the same name
				// fallback as elsewhere; duplicate ids produce duplicate lines.
				for (Long unavailMember : unavailMembers) {
					IManageableElement me = DirectorUtils.getME(unavailMember);
					String meVsName = "None found, OID: " + unavailMember;
					if (me != null) {
						meVsName = DirectorUtils.getName(me);
					}
					String[] vsName = { meVsName };
					adviceList.add(BaseLocales.getFormattedString("UNAVAILABLE_HOST_NAME1", locale, vsName));
				}
			}

			// Same detail type and code as buildDetailsMaxRRCapableLPARs.
			Details detail = new MaxRRCapableLPARsDetail(72, adviceList);
			maxRRCapableLPARsAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(maxRRCapableLPARsAdviceList);

			if (LOGGER.isLoggable(Level.FINEST)) {
				for (Details details : maxRRCapableLPARsAdviceList) {
					LOGGER.log(Level.FINEST,
							CLASS + "." + "buildRecommendationDeployMaxRRCapableLPARs()" + "\n" + details.toString());
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a power point 05 error solution for deploy
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationDeployPowerPoint05(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> deployAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Single fixed line; the relocate counterpart uses its own key,
			// POWER_POINT_05_RELOCATE_FAIL.
			adviceList.add(BaseLocales.getFormattedString("POWER_POINT_05_DEPLOY_FAIL", locale, args));

			Details detail = new AMEVsDetail(76, adviceList);
			deployAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(deployAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a no zoned vio's cloud error solution for details
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationZonedVios(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> noZonedViosAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// One fixed line with no placeholders and no element lookups.
			adviceList.add(BaseLocales.getFormattedString("NO_ZONED_VIO_DEPLOY_FAIL", locale, args));

			// NoZonedViosDetail is built with an integer code of its own.
			Details detail = new NoZonedViosDetail(80, adviceList);
			noZonedViosAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(noZonedViosAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a not enough vas error solution for details
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationNotEnoughVAs(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> notEnoughVAs = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// One fixed line; buildDetailsNotEnoughVAs formats NOT_ENOUGH_VAS_RELOC_FAIL instead.
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_VAS_FAIL", locale, args));

			// VirtualAdapterDetail with code 84 is also built by buildDetailsNotEnoughVAs, so only
			// the text tells the two apart.
			Details detail = new VirtualAdapterDetail(84, adviceList);
			notEnoughVAs.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(notEnoughVAs);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a not enough CPU with required spare cpu error solution for details
	 * 
	 * @param planResult
	 * @param cpuMap
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationNotEnoughCPUforRelocation(PlanResult planResult,
			Map<String, Double> cpuMap) {

		// Null until the cast succeeds, so a failure while formatting the map entries yields a
		// null return with no details set.
		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> notEnoughCPU = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// The heading line comes first; an empty map leaves it as the only line.
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_CPU_RELOC_ERROR", locale, args));

			// Line order follows the iteration order of the map passed in: a LinkedHashMap keeps
			// insertion order, a HashMap does not.
			Iterator<Map.Entry<String, Double>> entries = cpuMap.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<String, Double> entry = entries.next();
				// args is replaced by a fresh two-element array per entry: the key fills the first
				// placeholder and the value's toString the second, so 2.5 appears as "2.5" and 4.0
				// as "4.0". A null value throws here, and the method then returns null.
				args = new String[] { entry.getKey(), entry.getValue().toString() };
				adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_CPU_RELOC_ERROR_2", locale, args));
			}

			// NotEnoughCPUForRelocationDetail is built with an integer code of its own.
			Details detail = new NotEnoughCPUForRelocationDetail(108, adviceList);
			notEnoughCPU.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(notEnoughCPU);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}


	/**
	 * Method builds a not enough Memory with required spare memory error solution for details
	 * 
	 * @param planResult
	 * @param memMap
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationNotEnoughMemforRelocation(PlanResult planResult,
			Map<String, Long> memMap) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> notEnoughMem = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// The heading line comes first; an empty map leaves it as the only line, and a null
			// map throws on the call below and yields null.
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_MEM_RELOC_ERROR", locale, args));

			Iterator<Map.Entry<String, Long>> entries = memMap.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<String, Long> entry = entries.next();
				// Long values print without a decimal point, so 2048 becomes "2048"; a null value
				// throws here and the method returns null.
				args = new String[] { entry.getKey(), entry.getValue().toString() };
				adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_MEM_RELOC_ERROR_2", locale, args));
			}

			// NotEnoughMemForRelocationDetail is built with an integer code of its own.
			Details detail = new NotEnoughMemForRelocationDetail(112, adviceList);
			notEnoughMem.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(notEnoughMem);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a not enough hosts error solution for details
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationNotEnoughHostsforRelocation(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> notEnoughActiveHosts = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// One fixed line with no placeholders and no element lookups.
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_ACTIVE_HOSTS_FAIL", locale, args));

			// NotEnoughHostsForRelocationDetail is built with an integer code of its own.
			Details detail = new NotEnoughHostsForRelocationDetail(88, adviceList);
			notEnoughActiveHosts.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(notEnoughActiveHosts);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a not enough VAs error solution for details
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildDetailsNotEnoughVAs(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> notEnoughVAs = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Differs from buildRecommendationNotEnoughVAs only in this key; the detail type and
			// code are the same.
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_VAS_RELOC_FAIL", locale, args));

			Details detail = new VirtualAdapterDetail(84, adviceList);
			notEnoughVAs.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(notEnoughVAs);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a kvm over commit error solution for deploy details
	 * 
	 * @param planResult
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsDeployKvmOverCommit(PlanResult planResult) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> overCommitAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// The first two lines share the empty argument array.
			adviceList.add(BaseLocales.getFormattedString("OVER_COMMIT_DEPLOY_FAIL_1", locale, args));
			adviceList.add(BaseLocales.getFormattedString("OVER_COMMIT_DEPLOY_FAIL_2", locale, args));
			// A second empty argument array, equivalent to args; the third line also takes no
			// placeholders.
			String[] args2 = new String[0];
			adviceList.add(BaseLocales.getFormattedString("OVER_COMMIT_DEPLOY_FAIL_3", locale, args2));

			// OverCommitDetail is built with an integer code of its own.
			Details detail = new OverCommitDetail(92, adviceList);
			overCommitAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(overCommitAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a kvm not enough memory error solution for deploy details
	 * 
	 * @param planResult
	 * @param vscInfo
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsDeployKvmNotEnoughMemory(PlanResult planResult, VSCInfo vscInfo) {

		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> notEnoughMemoryAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Three fixed lines come first; the fourth, added after the loop, carries the computed
			// memory total.
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1", locale, args));
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2", locale, args));
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3", locale, args));

			// Stays 0 when vscInfo or its entity set is null, so the fourth line is still added
			// and shows 0.
			int memoryRequested = 0;
			if (vscInfo != null) {

				Set<VirtualEntity> veSet = vscInfo.getVirtualEntities();
				if (veSet != null) {

					// Each pass adds to memoryRequested, so the value shown is the desired memory
					// of every entity in the set.
					for (VirtualEntity ve : veSet) {
						// The cast goes through Object so it compiles regardless of the static
						// types; an entity that is not a VSInfo throws ClassCastException, caught
						// below, and the method returns null.
						VSInfo vsInfo = (VSInfo) (Object) ve;
						// vsInfo is null only when the set holds a null entity, and such entries
						// add nothing to the total.
						if (vsInfo != null) {
							// A null desired-memory value throws NullPointerException on intValue,
							// which ends the build with a null return.
							Long lMemoryRequested = vsInfo.getMemoryDesired();
							// intValue keeps only the low 32 bits of each long, and the int sum
							// can wrap past Integer.MAX_VALUE; for entities desiring 2048 and 4096
							// the total is 6144.
							memoryRequested = memoryRequested + lMemoryRequested.intValue();
						}
					}
				}
			}

			// The total is shown as a plain decimal string in the single placeholder of the fourth
			// line.
			String[] args2 = { Integer.valueOf(memoryRequested).toString() };
			adviceList.add(BaseLocales.getFormattedString("NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4", locale, args2));

			// NotEnoughMemForDeployDetail is built with an integer code of its own.
			Details detail = new NotEnoughMemForDeployDetail(116, adviceList);
			notEnoughMemoryAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(notEnoughMemoryAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

	/**
	 * Method builds a deploy VIOS vm error solution for details
	 * 
	 * @param planResult
	 * @param memberList
	 * @return planResultImpl
	 */
	public static PlanResultImpl buildRecommendationsDeployVIOS(PlanResult planResult, Collection<String> memberList) {

		// Null until the cast succeeds; a null member collection throws in the loop below and
		// leaves it null.
		PlanResultImpl planResultImpl = null;
		List<String> adviceList = new ArrayList<String>();
		List<Details> deployViosAdviceList = new ArrayList<Details>();
		try {
			String[] args = new String[0];
			Locale locale = BaseLocales.current();
			// Three fixed lines precede the member names.
			adviceList.add(BaseLocales.getFormattedString("VIOS_NOT_NPVS_ERROR", locale, args));
			adviceList.add(BaseLocales.getFormattedString("VIOS_NOT_NPVS_ERROR_1", locale, args));
			adviceList.add(BaseLocales.getFormattedString("VIOS_NOT_NPVS_ERROR_2", locale, args));
			// Names are used as given, with no DirectorUtils lookups: for members "a" and "b" the
			// detail has 3 fixed lines and 2 HOST_NAME1 lines, in the collection's iteration
			// order.
			for (String memName : memberList) {
				String[] args1 = { memName };
				adviceList.add(BaseLocales.getFormattedString("HOST_NAME1", locale, args1));
			}

			// ViosNotNpivVscsiDetail is built with an integer code of its own and is attached even
			// when the collection was empty.
			Details detail = new ViosNotNpivVscsiDetail(96, adviceList);
			deployViosAdviceList.add(detail);
			planResultImpl = (PlanResultImpl) planResult;
			planResultImpl.setDetails(deployViosAdviceList);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		return planResultImpl;
	}

}
