/*
 * Wraps Glide image loading for a shared instance that holds the application context. Each public
 * load method picks a RequestOptions set (plain center crop, rounded corners, circle, or circle
 * with a caller-given placeholder) and loads a URL, local path or resource id into an ImageView.
 * Default placeholder and error images come from the app's mipmaps, and disk caching keeps both
 * the source and the transformed result. Two of the URL loaders first swap a fixed https host
 * prefix for a plain-http host before loading.
 */
package com.k.neleme.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.k.neleme.R;

public class ImageManager {


    /**
     * Set once in the constructor. When the instance comes from getManager it is the application
     * context, so the cached manager does not keep an activity alive.
     */
    private Context mContext;

    /**
     * Created lazily by getManager and reused afterwards, so any context passed on later calls is
     * ignored.
     */
    private static ImageManager mImageManager;

    public ImageManager(Context context) {
        mContext = context;
    }

    public static final String HTTP_URL = "http://";

    public static final String FOREWARD_SLASH = "/";

    public static final String ANDROID_RESOURCE = "android.resource://";

    public Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    public static ImageManager getManager(Context context) {
        if (mImageManager == null) {
            mImageManager = new ImageManager(context.getApplicationContext());
        }
        return mImageManager;
    }

    /**
     * 默认图片样式
     *
     * @return
     */
    private RequestOptions getRequestOptionsDefault() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 圆角图片样式
     *
     * @param radius
     * @return
     */
    private RequestOptions getRequestOptionsRound(int radius) {
        // Center crop runs before the corner rounding, so the corners are cut from the already
        // cropped image. Glide's RoundedCorners takes the radius in pixels and rejects a value
        // that is not positive.
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(radius)
        );
        return new RequestOptions()
                .centerCrop()
                .transform(multi)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

    }

    /**
     * 圆形图片样式
     *
     * @return
     */
    private RequestOptions getRequestOptionsCircle() {
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 加载url图片
     *
     * @param url
     * @param img
     */
    public void loadUrlImage(String url, ImageView img) {
        // Only URLs containing this exact prefix are rewritten; any other URL is loaded unchanged.
        // Calling contains on a null url throws before Glide is reached.
        if(url.contains("https://static.example/book_dinner/")){
            url=url.replace("https://static.example/book_dinner/","http://203.0.113.10/book_dinner/");
        }
        Glide.with(mContext)
                .load(url)
                .apply(getRequestOptionsDefault())
                .transition(new DrawableTransitionOptions())
                .into(img);
    }

    /**
     * 加载资源图片
     *
     * @param url
     * @param img
     */
    public void loadResImage(int url, ImageView img) {
        // The int is a drawable or mipmap resource id, not a URL, so no host rewriting applies.
        Glide.with(mContext)
                .load(url)
                .apply(getRequestOptionsDefault())
                .transition(new DrawableTransitionOptions())
                .into(img);
    }

    /**
     * 加载获取的本地相片图片
     */

    public void loadLocalImage(String path, ImageView imageView){
        // The path goes to Glide as a String, the same as a URL, so a file path and a URI string
        // both load here.
        Glide.with(mContext)
                .load(path)
                .apply(getRequestOptionsDefault())
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param url
     * @param img
     */
    public void loadCircleImage(String url, ImageView img) {
        // Unlike loadUrlImage, this loader does not rewrite the host prefix, so the url is loaded
        // exactly as given.
        Glide.with(mContext)
                .load(url)
                .apply(getRequestOptionsCircle())
                .transition(new DrawableTransitionOptions())
                .into(img);
    }

    /**
     * 加载圆角图片
     *
     * @param url
     * @param radius
     * @param img
     */
    public void loadRoundedImage(String url, int radius, ImageView img) {
        // The same host swap as loadUrlImage runs here, so a rounded image and a plain image of
        // one address load from the same host.
        if(url.contains("https://static.example/book_dinner/")){
            url=url.replace("https://static.example/book_dinner/","http://203.0.113.10/book_dinner/");
        }
        Glide.with(mContext)
                .load(url)
                .apply(getRequestOptionsRound(radius))
                .transition(new DrawableTransitionOptions())
                .into(img);
    }

    /**
     * 加载圆形图片
     *
     * @param url
     * @param img
     */
    public void loadCircleImage(String url, int loadImg, ImageView img) {
        // The caller's loadImg serves as both placeholder and error image, in place of the default
        // mipmaps used by the other loaders.
        RequestOptions requestOptionsCircle = new RequestOptions()
                .circleCrop()
                .placeholder(loadImg)
                .error(loadImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(url)
                .apply(requestOptionsCircle)
                .transition(new DrawableTransitionOptions())
                .into(img);
    }

    /**
     * 加载圆形图片
     *
     * @param loadImg
     * @param img
     */
    public void loadCircleResImage(int loadImg, ImageView img) {
        Glide.with(mContext)
                .load(loadImg)
                .apply(getRequestOptionsCircle())
                .transition(new DrawableTransitionOptions())
                .into(img);
    }

    /**
     * 加载圆角图片
     *
     * @param loadImg
     * @param radius
     * @param img
     */
    public void loadRoundedResImage(int loadImg, int radius, ImageView img) {
        // The radius goes to the same rounded-corner options as loadRoundedImage, so it is in
        // pixels and must be positive.
        Glide.with(mContext)
                .load(loadImg)
                .apply(getRequestOptionsRound(radius))
                .transition(new DrawableTransitionOptions())
                .into(img);
    }
}
