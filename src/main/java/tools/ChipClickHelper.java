package tools;

import android.content.Context;
import android.media.MediaPlayer;

/** Called after every chip of the tool catalogue; what it did is lost with its body (HomeTwoFragment already runs each tool). */
public final class ChipClickHelper {
    public static MediaPlayer mediaPlayer;

    private ChipClickHelper() {}

    public static void onClick(Context context, String chipText) {
    }
}
