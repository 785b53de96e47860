/*
 * Holds the string keys under which the app stores preference values.
 */
package com.selravik.paint_for_kids;

public class Var {
	// for shared preferences
	public static String AD_COUNT = "ad_count";
	public static String KEY_SCORE = "key_sc";

}
