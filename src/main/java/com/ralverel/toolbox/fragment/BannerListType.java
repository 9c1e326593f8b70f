/*
 * Gson type token for an ArrayList of HashMap<String, Object>; type exposes the captured generic
 * type, and the owner argument is ignored.
 */
package com.ralverel.toolbox.fragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class BannerListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public final Type type = getType();

    public BannerListType(Object owner) {}
}
