/*
 * Gson type token for HashMap<String, Object>; type holds the captured generic type, owner is
 * ignored.
 */
package com.ralverel.toolbox.fragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ResultMapType extends TypeToken<HashMap<String, Object>> {
    public final Type type = getType();

    public ResultMapType(Object owner) {}
}
