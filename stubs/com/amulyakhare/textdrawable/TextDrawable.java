// Stand-in for com.amulyakhare:com.amulyakhare.textdrawable (TextDrawable), which is not served here.
// Only the members the app calls: TextDrawable.builder() and Builder.build(text, color).
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * A drawable that fills its bounds with one colour and draws a short text (e.g. initials) centred
 * on it in white.
 */
public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint;

    private TextDrawable(String text, int color) {
        super(new RectShape());
        this.text = text == null ? "" : text;
        getPaint().setColor(color);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The IShapeBuilder returned here has no methods. The library's IShapeBuilder itself offers
     * buildRect, buildRound and beginConfig.
     */
    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float baseline = r.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2f);
        canvas.drawText(text, r.centerX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** What builder() returns; the app casts it to Builder. */
    public interface IShapeBuilder {
    }

    public static class Builder implements IShapeBuilder {
        public TextDrawable build(String text, int color) {
            return new TextDrawable(text, color);
        }
    }
}
