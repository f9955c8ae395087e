/*
 * Builds asset paths by joining parts with single slashes.
 */
package com.yl.betrip.translation.util;

/**
 * Small helpers shared by the resolvers.
 */
public class CommonUtils {

	/**
	 * Joins asset path parts with "/": ("apps", "zh", "dic") gives "apps/zh/dic".
	 */
	public static String generatePath(String... parts) {
		StringBuilder path = new StringBuilder();
		for (String part : parts) {
			// Testing length, not index, drops the slash after a leading empty part: ("", "b")
			// gives "b".
			if (path.length() > 0) {
				path.append('/');
			}
			path.append(part);
		}
		return path.toString();
	}
}
