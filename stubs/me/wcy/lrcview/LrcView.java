// Replacement for the LrcView library (me.wcy:lrcview, not served): shows timed lyrics given as "[mm:ss.xx]text"
// lines; updateTime highlights the line being sung and keeps it in the middle of the view.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)\\]");

    private final List<Long> times = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Reads the lyrics; a line may carry several time tags, lines without one are skipped. */
    public void loadLrc(String lrc) {
        TreeMap<Long, String> lines = new TreeMap<>();
        for (String line : lrc == null ? new String[0] : lrc.split("\\r?\\n")) {
            Matcher tag = TIME_TAG.matcher(line);
            List<Long> tagTimes = new ArrayList<>();
            int end = 0;
            while (tag.find() && tag.start() == end) {
                tagTimes.add(Long.parseLong(tag.group(1)) * 60000 + Math.round(Double.parseDouble(tag.group(2)) * 1000));
                end = tag.end();
            }
            for (Long time : tagTimes) {
                lines.put(time, line.substring(end).trim());
            }
        }
        times.clear();
        texts.clear();
        times.addAll(lines.keySet());
        texts.addAll(lines.values());
        updateTime(0);
    }

    /** Moves the highlight to the line sung at the given time (milliseconds). */
    public void updateTime(long time) {
        int line = 0;
        while (line + 1 < times.size() && times.get(line + 1) <= time) {
            line++;
        }
        current = line;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineHeight = paint.getTextSize() * 2;
        for (int i = 0; i < texts.size(); i++) {
            float y = getHeight() / 2f + (i - current) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            paint.setColor(i == current ? 0xFF1E88E5 : 0xFF757575);
            paint.setFakeBoldText(i == current);
            canvas.drawText(texts.get(i), getWidth() / 2f, y, paint);
        }
    }
}
