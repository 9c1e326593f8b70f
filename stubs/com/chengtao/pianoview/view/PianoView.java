// Replacement for the PianoView library (com.github.ParadiseHell:PianoView, not served): a scrollable 88-key
// keyboard (A0 to C8) that plays a note when a key is touched. The library's recorded notes are not available, so
// each note is a tone synthesised into a WAV file in the cache folder when the view is attached, then loaded into a
// SoundPool. Keys are named by group (octave, A0-B0 = 0, C8 = 8) and position among the keys of their colour.
package com.chengtao.pianoview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import entity.AutoPlayEntity;
import entity.Piano;
import listener.OnLoadAudioListener;
import listener.OnPianoAutoPlayListener;
import listener.OnPianoListener;

public class PianoView extends View {
    private static final int FIRST_NOTE = 21;
    private static final int KEY_COUNT = 88;
    private static final int SAMPLE_RATE = 22050;
    private static final boolean[] BLACK = {false, true, false, true, false, false, true, false, true, false, true, false};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float[] keyLeft = new float[KEY_COUNT];
    private final int[] soundIds = new int[KEY_COUNT];
    private OnPianoListener pianoListener;
    private OnLoadAudioListener loadAudioListener;
    private OnPianoAutoPlayListener autoPlayListener;
    private SoundPool soundPool;
    private Thread autoPlayThread;
    private int maxStream = 10;
    private float whiteWidth;
    private int pressedKey = -1;
    private boolean canPress = true;
    private boolean isAutoPlaying;

    public PianoView(Context context) {
        this(context, null);
    }

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundPollMaxStream(int maxStream) {
        this.maxStream = maxStream;
    }

    public void setPianoListener(OnPianoListener listener) {
        pianoListener = listener;
    }

    public void setLoadAudioListener(OnLoadAudioListener listener) {
        loadAudioListener = listener;
    }

    public void setAutoPlayListener(OnPianoAutoPlayListener listener) {
        autoPlayListener = listener;
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    public int getPianoWidth() {
        return Math.round(whiteWidth * 52);
    }

    /** Scrolls the keyboard: 0 shows the lowest keys, 100 the highest. */
    public void scroll(int progress) {
        scrollTo(Math.max(0, Math.round((getPianoWidth() - getWidth()) * progress / 100f)), 0);
    }

    /** Plays the given keys one after another on a worker thread; null or empty plays nothing. */
    public void autoPlay(final List<AutoPlayEntity> entities) {
        if (isAutoPlaying) {
            return;
        }
        isAutoPlaying = true;
        setCanPress(false);
        autoPlayThread = new Thread(() -> {
            handler.post(() -> {
                if (autoPlayListener != null) autoPlayListener.onPianoAutoPlayStart();
            });
            try {
                if (entities != null) {
                    for (AutoPlayEntity entity : entities) {
                        final int key = keyOf(entity.type, entity.group, entity.position);
                        handler.post(() -> press(key));
                        Thread.sleep(entity.breakTime);
                    }
                }
            } catch (InterruptedException e) {
                return;
            }
            handler.post(() -> {
                isAutoPlaying = false;
                setCanPress(true);
                pressedKey = -1;
                invalidate();
                if (autoPlayListener != null) autoPlayListener.onPianoAutoPlayEnd();
            });
        });
        autoPlayThread.start();
    }

    /** Stops auto-play and frees the sounds. */
    public void releaseAutoPlay() {
        if (autoPlayThread != null) {
            autoPlayThread.interrupt();
            autoPlayThread = null;
        }
        isAutoPlaying = false;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (soundPool == null) {
            loadSounds();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        whiteWidth = h / 4f;
        int whites = 0;
        for (int k = 0; k < KEY_COUNT; k++) {
            keyLeft[k] = isBlack(k) ? whites * whiteWidth - whiteWidth * 0.3f : whites++ * whiteWidth;
        }
        if (oldw == 0 && pianoListener != null) {
            pianoListener.onPianoInitFinish();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        paint.setStrokeWidth(2);
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < KEY_COUNT; k++) {
                if (isBlack(k) != (pass == 1)) continue;
                boolean black = pass == 1;
                float right = keyLeft[k] + (black ? whiteWidth * 0.6f : whiteWidth);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(k == pressedKey ? Color.LTGRAY : black ? Color.BLACK : Color.WHITE);
                canvas.drawRect(keyLeft[k], 0, right, black ? h * 0.62f : h, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.DKGRAY);
                canvas.drawRect(keyLeft[k], 0, right, black ? h * 0.62f : h, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            int i = event.getActionIndex();
            int key = keyAt(event.getX(i) + getScrollX(), event.getY(i));
            if (canPress && key >= 0) {
                press(key);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pressedKey = -1;
            invalidate();
        }
        return true;
    }

    private void press(int key) {
        pressedKey = key;
        invalidate();
        if (soundPool != null && soundIds[key] != 0) {
            soundPool.play(soundIds[key], 1f, 1f, 1, 0, 1f);
        }
        if (pianoListener != null) {
            int note = FIRST_NOTE + key;
            int pc = note % 12;
            pianoListener.onPianoClick(BLACK[pc] ? Piano.KeyType.BLACK : Piano.KeyType.WHITE,
                    Piano.Voice.values()[pc], note / 12 - 1, positionInGroup(pc));
        }
    }

    private int keyAt(float x, float y) {
        for (int pass = 1; pass >= 0; pass--) {
            for (int k = 0; k < KEY_COUNT; k++) {
                boolean black = pass == 1;
                if (isBlack(k) == black && x >= keyLeft[k] && x < keyLeft[k] + (black ? whiteWidth * 0.6f : whiteWidth)
                        && (!black || y < getHeight() * 0.62f)) {
                    return k;
                }
            }
        }
        return -1;
    }

    private int keyOf(Piano.KeyType type, int group, int position) {
        for (int pc = 0; pc < 12; pc++) {
            if (BLACK[pc] == (type == Piano.KeyType.BLACK) && positionInGroup(pc) == position) {
                return Math.max(0, Math.min(KEY_COUNT - 1, (group + 1) * 12 + pc - FIRST_NOTE));
            }
        }
        return 0;
    }

    private static int positionInGroup(int pc) {
        int position = 0;
        for (int i = 0; i < pc; i++) {
            if (BLACK[i] == BLACK[pc]) position++;
        }
        return position;
    }

    private static boolean isBlack(int key) {
        return BLACK[(FIRST_NOTE + key) % 12];
    }

    private void loadSounds() {
        final SoundPool pool = new SoundPool.Builder().setMaxStreams(maxStream).build();
        soundPool = pool;
        final File dir = new File(getContext().getCacheDir(), "piano");
        if (loadAudioListener != null) loadAudioListener.loadPianoAudioStart();
        new Thread(() -> {
            try {
                dir.mkdirs();
                for (int k = 0; k < KEY_COUNT; k++) {
                    File file = new File(dir, k + ".wav");
                    if (!file.exists()) {
                        writeTone(file, 440 * Math.pow(2, (FIRST_NOTE + k - 69) / 12.0));
                    }
                    soundIds[k] = pool.load(file.getPath(), 1);
                    final int progress = (k + 1) * 100 / KEY_COUNT;
                    handler.post(() -> {
                        if (loadAudioListener != null) loadAudioListener.loadPianoAudioProgress(progress);
                    });
                }
                handler.post(() -> {
                    if (loadAudioListener != null) loadAudioListener.loadPianoAudioFinish();
                });
            } catch (IOException e) {
                handler.post(() -> {
                    if (loadAudioListener != null) loadAudioListener.loadPianoAudioError(e);
                });
            }
        }).start();
    }

    /** A 16-bit mono WAV: the note and its octave, fading out over 0.8 s. */
    private static void writeTone(File file, double frequency) throws IOException {
        int samples = SAMPLE_RATE * 4 / 5;
        byte[] data = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            double t = (double) i / SAMPLE_RATE;
            double v = (Math.sin(2 * Math.PI * frequency * t) + 0.3 * Math.sin(4 * Math.PI * frequency * t)) * Math.exp(-4 * t);
            short s = (short) (v * 0.7 * Short.MAX_VALUE);
            data[2 * i] = (byte) s;
            data[2 * i + 1] = (byte) (s >> 8);
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + data.length));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(data.length));
            out.write(data);
        }
    }
}
