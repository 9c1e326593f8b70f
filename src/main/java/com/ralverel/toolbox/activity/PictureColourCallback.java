/*
 * Receives the upload answer for PictureColourActivity, parses the JSON body into a string-keyed
 * map with Gson, and forwards the map or the request error to that activity.
 */
package com.ralverel.toolbox.activity;

import com.google.gson.Gson;

import java.util.HashMap;

import callback.HttpCallback;
import okhttp3.Call;

/** Answer of the picture-colour request: a JSON map read through ColourMapTypeToken. */
public class PictureColourCallback extends HttpCallback {
	public final PictureColourActivity activity;

	public PictureColourCallback(PictureColourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response, int id) {
		HashMap<String, Object> colours = new Gson().fromJson((String) response, new ColourMapTypeToken(this).getType());
		activity.showColours(colours);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.showError(e);
	}
}
