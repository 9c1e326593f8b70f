/*
 * prepare() discards any running recorder, then records the microphone to outputFile as AMR
 * narrowband and starts at once, returning false on any failure. release() stops and frees the
 * recorder and may be called repeatedly.
 */
package audio;

import android.media.MediaRecorder;

import java.io.File;

/** Records the microphone into outputFile so that the amplitude can be read from mediaRecorder. */
public class AudioRecorder {
    public MediaRecorder mediaRecorder;
    public File outputFile;

    @SuppressWarnings("deprecation")
    public boolean prepare() {
        // Freeing first keeps at most one recorder open when prepare is called again.
        release();
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A null outputFile also lands here, through the NullPointerException at
            // setOutputFile.
            release();
            return false;
        }
    }

    public void release() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            // stop() throws if nothing valid was recorded yet; the recorder is still released
            // below.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }
}
