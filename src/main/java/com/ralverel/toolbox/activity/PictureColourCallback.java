package com.ralverel.toolbox.activity;

/** Callback type of the lost picture-colour request; only ColourMapTypeToken names it. */
public class PictureColourCallback {
}
