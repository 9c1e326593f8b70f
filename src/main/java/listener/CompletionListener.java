package listener;

import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

/** MusicActivity's end-of-song listener; its body is lost, so the dialog stays as it is. */
public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public CompletionListener(AlertDialog dialog) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
