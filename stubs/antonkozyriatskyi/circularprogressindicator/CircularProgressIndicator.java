// Stand-in for antonkozyriatskyi CircularProgressIndicator (com.github.antonKozyriatskyi:
// CircularProgressIndicator), which is not served here: a ring that fills by progress / max, with
// only the members the app calls.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress;
    private double maxProgress = 100.0d;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    /**
     * Attributes are not read here: the colour and width are fixed, and onDraw draws only the arc.
     * The library instead styles the ring from its XML attributes and also draws the progress
     * text.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#3F51B5"));
    }

    /** Sets the current value and the value that fills the whole ring. */
    public void setProgress(double current, double max) {
        this.maxProgress = max;
        this.progress = current;
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = maxProgress > 0 ? (float) (360 * Math.min(progress, maxProgress) / maxProgress) : 0;
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
