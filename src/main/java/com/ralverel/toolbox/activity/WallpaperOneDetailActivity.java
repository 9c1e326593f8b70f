package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import decoder.BytesDecoder;

/** One wallpaper shown full size, opened from a VideoWallpaperOneActivity thumbnail with a shared-element transition. */
public class WallpaperOneDetailActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE = "image";
    private static final String TRANSITION_NAME = "wallpaper";

    public static void start(Context context, HashMap<String, Object> item, ImageView thumbnail) {
        Intent intent = new Intent(context, WallpaperOneDetailActivity.class);
        // The image key is the one the thumbnail's adapter (AvatarAdapter) reads
        intent.putExtra(EXTRA_IMAGE, String.valueOf(item.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))));
        ViewCompat.setTransitionName(thumbnail, TRANSITION_NAME);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, thumbnail, TRANSITION_NAME);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewCompat.setTransitionName(image, TRANSITION_NAME);
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).into(image);
    }
}
