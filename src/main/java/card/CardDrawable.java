/*
 * Draws a rounded rectangle in one paint colour, inside a rectangle recomputed whenever the bounds
 * change. With compat padding, that rectangle is inset by the elevation on the left and right, and
 * by 1.5 times the elevation on the top and bottom. When corner overlap is prevented, each side
 * also loses the part of the radius the corner curve leaves uncovered.
 */
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded background. With compat padding it is drawn inside its bounds, leaving room for
 * the shadow on each side.
 */
public final class CardDrawable extends Drawable {
    /**
     * Changing the radius, the elevation or either flag does not move the drawn rectangle until
     * updateBounds runs again.
     */
    public float radius;
    public float elevation;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawBounds = new RectF();

    public CardDrawable(int color, float radius) {
        paint.setColor(color);
        this.radius = radius;
    }

    /** Recomputes where the card is drawn; null means the drawable's own bounds. */
    public void updateBounds(Rect bounds) {
        Rect rect = new Rect(bounds == null ? getBounds() : bounds);
        if (useCompatPadding) {
            // With radius 10, the overlap is (1 − 0.7071) × 10 ≈ 2.93. It is zero when corner
            // overlap is not prevented.
            float overlap = preventCornerOverlap ? (float) ((1.0 - CardShadow.CORNER_FACTOR) * radius) : 0f;
            // Each inset is rounded up. Elevation 4 with overlap 2.93 gives ceil(6.93) = 7 on the
            // left and right, and ceil(8.93) = 9 on the top and bottom.
            rect.inset((int) Math.ceil(elevation + overlap), (int) Math.ceil(elevation * 1.5F + overlap));
        }
        drawBounds.set(rect);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(drawBounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the rounded corners leave pixels of the bounds undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
