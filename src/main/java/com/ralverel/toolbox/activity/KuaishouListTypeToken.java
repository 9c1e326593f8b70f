/*
 * Gson type token for reading JSON arrays into ArrayList<String>.
 */
package com.ralverel.toolbox.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class KuaishouListTypeToken extends TypeToken<ArrayList<String>> {
}
