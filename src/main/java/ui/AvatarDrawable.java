/*
 * Draws a disc filling the shorter side of its bounds, with upper-cased text centred on it and a
 * text size that follows the radius. Instances come only from Builder, which holds the Context and
 * makes a new drawable on each text call. Text and colour are fixed at that point, while alpha and
 * colour filter go to both paints.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A filled circle with a letter in its middle, shown for a profile until (or instead of) the
 * photo.
 */
public final class AvatarDrawable extends Drawable {

    private final String text;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    private AvatarDrawable(Context context, String text, int colour) {
        // Upper-cased once here; a null text throws NullPointerException.
        this.text = text.toUpperCase();
        // Intrinsic size of 40dp, so it also shows where the view has no fixed size.
        size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        circlePaint.setColor(colour);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the shorter side, so bounds of 40 by 30 give a radius of 15 and a circle that fits
        // inside.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        // Ascent is negative and descent positive, so with an ascent of -14 and a descent of 4 the
        // baseline sits 5 below the centre.
        textPaint.setTextSize(radius);
        // Centre the letter on its baseline between ascent and descent.
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since the corners outside the circle stay undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {

        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public AvatarDrawable text(String text, int colour) {
            return new AvatarDrawable(context, text, colour);
        }
    }
}
