/*
 * Gson type token giving HashMap<String, Object> as a JSON decoding target.
 */
package com.ralverel.toolbox.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class KuaishouMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
