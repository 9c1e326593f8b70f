/*
 * Gson type token that lets Gson build HashMap<String, Object> from JSON.
 */
package com.ralverel.toolbox.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class DouyinMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
