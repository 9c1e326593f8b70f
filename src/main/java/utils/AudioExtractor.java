/*
 * Finds the first audio track in a media file and copies its encoded samples, unchanged, into a
 * new MPEG-4 file. A MediaExtractor reads the source one sample at a time, and a MediaMuxer writes
 * each sample to its single output track with the sample's timestamp and sync flag. The finally
 * block releases both, whether the copy succeeds, returns early or throws.
 */
package utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Copies the audio track of a video file into an MPEG-4 audio file, without re-encoding. */
public class AudioExtractor {

    /**
     * Returns false when the source has no audio track and true after the last sample is written;
     * I/O failures from the extractor or muxer propagate as exceptions.
     */
    public static boolean extract(String videoPath, String outputPath) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(videoPath);
            int track = -1;
            // The track < 0 condition stops the scan at the first audio track, so for tracks
            // video, audio, audio the result is index 1.
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                }
            }
            if (track < 0) {
                return false;
            }
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            // The muxer is created only after an audio track is found, so a source without audio
            // never opens outputPath.
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int outTrack = muxer.addTrack(format);
            muxer.start();
            // When the format gives no maximum sample size, the buffer falls back to 1024 * 1024 =
            // 1,048,576 bytes.
            int size = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024;
            ByteBuffer buffer = ByteBuffer.allocate(size);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int read;
            // readSampleData returns a negative count once no samples remain, and that ends the
            // loop.
            while ((read = extractor.readSampleData(buffer, 0)) >= 0) {
                info.set(0, read, extractor.getSampleTime(),
                        (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                muxer.writeSampleData(outTrack, buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return true;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
