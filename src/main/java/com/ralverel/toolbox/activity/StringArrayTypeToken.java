package com.ralverel.toolbox.activity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StringArrayTypeToken extends TypeToken<ArrayList<String>> {
    public final Type type = getType();

    public StringArrayTypeToken() {}

    public StringArrayTypeToken(Object owner) {}
}
