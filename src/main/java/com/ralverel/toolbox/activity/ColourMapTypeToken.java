/*
 * Gson type token for a HashMap of String keys to Object values; the constructor ignores its
 * callback.
 */
package com.ralverel.toolbox.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public class ColourMapTypeToken extends TypeToken<HashMap<String, Object>> {
	public ColourMapTypeToken(PictureColourCallback callback) {
	}
}
