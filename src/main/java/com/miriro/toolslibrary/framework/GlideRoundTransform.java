/*
 * Redraws a bitmap as a rounded-corner copy for Glide. The constructor converts a dp radius to
 * pixels, Glide calls transform, and roundCrop paints the source through a clamped bitmap shader
 * into a same-size ARGB_8888 bitmap, reusing one from the pool when it has one. The result keeps
 * the source's width and height, whatever target size Glide asks for.
 */
package com.miriro.toolslibrary.framework;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation{

    /** Each transform keeps the radius it was constructed with. */
    private float radius = 0f;

    public GlideRoundTransform() {
        // The default radius is 6 dp.
        this(6);
    }

    /**
     * Pixels are system display density times dp, so at density 3.0 a 6 dp request gives an
     * 18-pixel radius.
     */
    public GlideRoundTransform(int dp) {
        super();
        //dp就是你想要加入的圆角有多大
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform,
                               int outWidth,
                               int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        //目标bitmap
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        //创建画布
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        //着色器 BitmapShader BitmapShader(Bitmap bitmap, TileMode tileX, TileMode tileY)
        // CLAMP复制的边缘颜色.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // setAntiAlias 设置是否使用抗锯齿功能
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only pixels inside the rounded rectangle are painted, so the corners keep the target
        // bitmap's cleared, transparent pixels.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
