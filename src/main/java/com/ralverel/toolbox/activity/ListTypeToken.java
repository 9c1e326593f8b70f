/*
 * Gson type token describing an ArrayList of HashMaps from String to Object.
 */
package com.ralverel.toolbox.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
