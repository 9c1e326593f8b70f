package com.ralverel.toolbox.activity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public final Type type = getType();

    public ListTypeToken() {}

    public ListTypeToken(Object owner) {}
}
