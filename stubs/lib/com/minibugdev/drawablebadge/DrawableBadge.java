// Stands in for DrawableBadge (com.minibugdev.drawablebadge, not served): a drawable with a count in a filled circle.
package com.minibugdev.drawablebadge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableBadge {
    private final Context context;
    private final Drawable drawable;
    private final int badgeColor;
    private final int badgeSize;
    private final int textColor;

    private DrawableBadge(Builder builder) {
        context = builder.context;
        drawable = ContextCompat.getDrawable(context, builder.drawableResId);
        badgeColor = ContextCompat.getColor(context, builder.badgeColorResId);
        badgeSize = context.getResources().getDimensionPixelSize(builder.badgeSizeResId);
        textColor = ContextCompat.getColor(context, builder.textColorResId);
    }

    /** A copy of the drawable with a circle of badgeSize in its top right corner holding the count. */
    public Drawable get(int count) {
        int width = Math.max(drawable.getIntrinsicWidth(), badgeSize);
        int height = Math.max(drawable.getIntrinsicHeight(), badgeSize);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.mutate().setBounds(0, 0, width, height);
        drawable.draw(canvas);

        float radius = badgeSize / 2f;
        float centerX = width - radius;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(badgeColor);
        canvas.drawCircle(centerX, radius, radius, paint);

        paint.setColor(textColor);
        paint.setTextSize(badgeSize * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        canvas.drawText(String.valueOf(count), centerX, radius - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static class Builder {
        private final Context context;
        private int drawableResId;
        private int badgeColorResId;
        private int badgeSizeResId;
        private int textColorResId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawableResId(int drawableResId) {
            this.drawableResId = drawableResId;
            return this;
        }

        public Builder badgeColor(int colorResId) {
            this.badgeColorResId = colorResId;
            return this;
        }

        public Builder badgeSize(int dimenResId) {
            this.badgeSizeResId = dimenResId;
            return this;
        }

        /** TOP_RIGHT is the only position the app asks for, and the one drawn. */
        public Builder badgePosition(BadgePosition position) {
            return this;
        }

        public Builder textColor(int colorResId) {
            this.textColorResId = colorResId;
            return this;
        }

        public DrawableBadge build() {
            return new DrawableBadge(this);
        }
    }
}
