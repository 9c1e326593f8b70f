/*
 * Gson token for HashMap<String, Object>; its type field caches getType(), and the owner
 * constructor argument is not stored.
 */
package com.ralverel.toolbox.activity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MapTypeToken extends TypeToken<HashMap<String, Object>> {
    public final Type type = getType();

    public MapTypeToken() {}

    public MapTypeToken(Object owner) {}
}
