/*
 * Checks whether a string is a dotted-quad IPv4 address through a series of cheap rejections:
 * null, blank or containing spaces, a length outside 7 to 15, stray dots, a part count other than
 * four, and then each part is parsed and range-checked.
 */
package com.ibm.ensemble.northboundbroker.result;

import java.util.StringTokenizer;

public class IpChecker {

	public static boolean isValidIP(String ipParam) {
		if (ipParam == null)
			return false;
		String ip = ipParam.trim();
		if (isParamInvalid(ip))
			return false;

		if (ip.length() < 7 || ip.length() > 15)
			return false;

		// StringTokenizer skips empty tokens, so leading, trailing or doubled dots must be
		// rejected here.
		if (ip.startsWith(".") || ip.endsWith(".") || ip.indexOf("..") != -1)
			return false;

		StringTokenizer ipStrTok = new StringTokenizer(ip, ".");
		if (ipStrTok.countTokens() != 4)
			return false;

		int partPositionIndex = 0;

		while (ipStrTok.hasMoreTokens()) {
			partPositionIndex++;
			String ipPart = ipStrTok.nextToken();
			if (ipPart == null || ipPart.length() <= 0)
				return false;
			try {
				int ipIntPart = Integer.parseInt(ipPart);
				if (ipIntPart < 0 || ipIntPart > 255)
					return false;
				// the first part must not be 0
				if (partPositionIndex == 1 && ipIntPart < 1)
					return false;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		return true;
	}

	private static boolean isParamInvalid(String param) {
		if (param == null)
			return true;

		if (param.indexOf(' ') != -1)
			return true;
		if (param.length() == 0)
			return true;
		return false;
	}

}
