/*
 * A Glide transformation that draws the incoming bitmap through a rounded rectangle whose corner
 * radius is given in dp. The output is the same size as the source, and the requested output width
 * and height are ignored. The radius is part of the disk cache key, so each radius is cached
 * separately.
 */
package com.lorrafen.format.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRectRound extends BitmapTransformation {

    /**
     * Each instance keeps its own radius.
     */
    private final float radius;

    public GlideRectRound(Context context) {
        this(context, 5);
    }

    public GlideRectRound(Context context, int dp) {
        // Converts dp to pixels using the system display density rather than the passed context.
        // For example, 12dp at a density of 3.0 gives a radius of 36px.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return rectRoundCrop(pool, toTransform);
    }

    private Bitmap rectRoundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // A pooled bitmap of the same size is reused when the pool has one; otherwise a new
        // ARGB_8888 bitmap is created.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source pixels, and the rectangle below covers the full source
        // bounds, so the whole image is drawn clipped to rounded corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Cached bitmaps are told apart by this transformation and its radius.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

}
