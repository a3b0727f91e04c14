/*
 * Turns a text parameter string into a list of key/value pairs parsed by MapParser.
 */
package com.mob.mcl.a;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.KeyValuePair;
import unnamed.MapParser;

public class c implements Serializable {
	public String a;
	public String b;
	public String c;
	public String d;
	public int e;
	public int f;
	public int g;

	// Parses the text into a map and turns every entry into a key/value pair.
	public static ArrayList<KeyValuePair<String>> a(final String params) {
		final ArrayList<KeyValuePair<String>> list = new ArrayList<>();
		// Null or empty input yields an empty list, never null.
		if (!TextUtils.isEmpty(params)) {
			final HashMap<String, Object> explain = new MapParser().parse(params);
			if (explain != null && !explain.isEmpty()) {
				final Set<Map.Entry<String, Object>> entrySet = explain.entrySet();
				// Pair order follows HashMap iteration and so is unspecified; a null or empty
				// parse result also gives an empty list.
				for (final Map.Entry<String, Object> entry : entrySet) {
					if (entry != null) {
						list.add(new KeyValuePair(entry.getKey(), entry.getValue()));
					}
				}
			}
		}
		return list;
	}
}
