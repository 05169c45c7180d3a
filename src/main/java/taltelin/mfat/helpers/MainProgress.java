/*
 * Custom View that draws a circular progress ring. A full track circle is drawn in the card
 * colour, and over it a round-capped arc in the accent colour whose sweep is value/max of 360
 * degrees, starting at the top. setValue clamps the value into 0..max and invalidates, which
 * schedules onDraw. The ring fits the largest square that can be centred in the view.
 */
package taltelin.mfat.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import taltelin.mfat.R;

/**
 * A ring that fills clockwise from the top as the value grows from 0 to its maximum (100).
 */
public class MainProgress extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int value = 0;
    protected int max = 100;

    public MainProgress(Context context) {
        this(context, null);
    }

    public MainProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels; both paints share this width so the arc lies exactly on the track.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(ContextCompat.getColor(context, R.color.card));
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(stroke);
        bar.setStrokeCap(Paint.Cap.ROUND);
        bar.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // Clamps the value: with max 100, 130 becomes 100 and -5 becomes 0, so the sweep never
        // exceeds a full turn.
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the outer edge of the stroke inside the view
        // rather than clipped.
        float half = track.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        // Centres the square: in a 300x200 view, size is 200 and the oval shifts 50 px to the
        // right.
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawArc(oval, 0, 360, false, track);
        // -90 degrees is the top of the circle; value 25 with max 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * value / max, false, bar);
    }
}
