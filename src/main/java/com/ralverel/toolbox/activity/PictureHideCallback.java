package com.ralverel.toolbox.activity;

import android.app.Activity;

/** Holder the hidden-picture tool's scan listener reads its screen from. */
public class PictureHideCallback {
    public Activity activity;
}
