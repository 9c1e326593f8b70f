package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralverel.toolbox.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void playerStartsWithTheUrlFullScreen() {
        // the extra's key is hidden: IptvActivity and PlayerActivity both use ""
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("", "file:///android_asset/none.mp4");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.videoView);
        assertTrue(video.isFullScreen());
        assertEquals(VideoView.STATE_PREPARING, video.getCurrentPlayState());
    }
}
