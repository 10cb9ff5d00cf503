/*
 * A FrameLayout that clips everything it draws, background and children alike, to rounded corners
 * with a fixed radius. Each frame is rendered into an offscreen bitmap. The four corner regions
 * are then erased there with a cached alpha mask, and the result is copied onto the real canvas.
 */
package com.meltetra.bRendimentoAgil.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {

    private static final float CORNER_RADIUS_DP = 40;
    private float cornerRadiusPx;
    private Paint layerPaint;
    private Paint maskPaint;
    private Bitmap cornerMask;

    public RoundedCornerLayout(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * The mask ends up opaque only in the four corner areas outside the rounded rectangle; those
     * are the pixels that the CLEAR paint in draw removes.
     */
    private Bitmap createCornerMask(int w, int h) {
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);

        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(0xFFFFFFFF);

        // Fill the mask opaque, then clear the rounded area so only the corners remain
        canvas.drawRect(0, 0, w, h, maskPaint);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rectF = new RectF(0, 0, w, h);
        canvas.drawRoundRect(rectF, cornerRadiusPx, cornerRadiusPx, maskPaint);
        return mask;
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // Converts the radius to pixels for this screen; for example, 40dp at density 2.0 gives
        // 80px.
        cornerRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP, context.getResources().getDisplayMetrics());
        layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // While this flag is set, a ViewGroup with no background is drawn through dispatchDraw
        // alone, which would bypass the draw override below.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // A new full-size ARGB bitmap is allocated on every frame, so drawing cost grows with the
        // view's size.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);
        // The mask is rebuilt only when the canvas size differs from the cached mask, for example
        // after a resize.
        if (cornerMask == null || cornerMask.getWidth() != canvas.getWidth() || cornerMask.getHeight() != canvas.getHeight()) {
            cornerMask = createCornerMask(canvas.getWidth(), canvas.getHeight());
        }
        // Drawing the mask with CLEAR makes the rendered content transparent wherever the mask is
        // opaque, leaving the middle untouched.
        offscreenCanvas.drawBitmap(cornerMask, 0f, 0f, maskPaint);
        // layerPaint has no transfer mode, so the clipped image is drawn over whatever the parent
        // already painted, and the corners show it through.
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, layerPaint);
    }
}
