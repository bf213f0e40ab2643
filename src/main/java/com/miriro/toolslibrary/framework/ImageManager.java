/*
 * Loads images into ImageView targets through Glide, using three option sets: a center-cropped
 * rectangle, a circle crop, and a center crop with rounded corners. Each set uses the library's
 * placeholder and failure images and full disk caching. getManager keeps one process-wide instance
 * built on the application context, and each load passes that context to Glide.with. Network,
 * resource and file-path loads differ only in what is passed to load. Two URL loaders first
 * rewrite one fixed https prefix to a fixed plain-http host, keeping the same path.
 */
package com.miriro.toolslibrary.framework;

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
import com.miriro.toolslibrary.R;

/**
 * 使用glide图片加载工具辅助类
 */
public class ImageManager {
    private Context mContext;
    /**
     * Set on the first getManager call and never replaced, so later callers get the same instance
     * whatever context they pass.
     */
    private static ImageManager mImageManager;
    public static final String FOREWARD_SLASH = "/";
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String HTTP_URL = "http://";

    /**
     * The public constructor makes a separate instance tied to the given context itself, apart
     * from the shared one.
     */
    public ImageManager(Context context){
        this.mContext = context;
    }

    public Uri resourceIdToUri(int resId){
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH + resId);
    }
    public static ImageManager getManager(Context context){
        if (mImageManager == null){
            // Storing the application context instead of the caller's keeps the static field from
            // holding on to a finished activity.
            mImageManager = new ImageManager(context.getApplicationContext());
        }
        return mImageManager;
    }

    /**
     * 默认选项
     */
    private RequestOptions getRequestOptionsDefault(){
        // DiskCacheStrategy.ALL stores both the fetched data and the decoded, transformed result,
        // so a repeat load with the same options can skip fetching and transforming.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default_fail)//图片加载失败
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return requestOptions;
    }

    /**
     * 圆角图片 设置选项
     */
    private RequestOptions getRequestOptionsRound(int round){
        // CenterCrop runs first and RoundedCorners second, so the corners are cut from the
        // already-cropped image; RoundedCorners takes its radius in pixels, not dp.
        MultiTransformation trans =new MultiTransformation(new CenterCrop(),new RoundedCorners(round));
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(trans)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default_fail)//图片加载失败
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return requestOptions;
    }
    
    /**
     * 圆形图片 设置选项
     */
    private RequestOptions getRequestOptionsCircle(){
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default_fail)//图片加载失败
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return requestOptions;	
    }    

    /**
     * 加载长方形网络图片，默认占位图
     * @param url 图片地址
     * @param imageView 目标控件
     */
    public void loadUrlImage(String url,ImageView imageView ){
        // url must not be null, since contains is called on it; when the prefix matches, only the
        // prefix is replaced and the rest of the path is kept.
        if(url.contains("https://images.example/book_dinner/")){
            url = url.replace("https://images.example/book_dinner/", "http://203.0.113.10/book_dinner/");
        }

        Glide.with(mContext).load(url)
                .apply(getRequestOptionsDefault())
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }

    /**
     * 加载长方形资源图片，默认占位图
     * @param resourceId 资源id
     * @param imageView 目标控件
     */
    public void loadResImage(int resourceId,ImageView imageView){
        Glide.with(mContext).load(resourceId)
                .apply(getRequestOptionsDefault())
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }

    /**
     * 加载长方形本地图片，默认占位图
     * @param file 文件
     * @param imageView 目标控件
     */
    public void loadLocalImage(String file,ImageView imageView){
        Glide.with(mContext).load(file)
                .apply(getRequestOptionsDefault())
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }
    
    /**
     * 加载圆形图片，默认占位图
     * @param url 图片路径
     * @param imageView 目标控件
     */
    public void loadCircleImage(String url,ImageView imageView){
        // No prefix rewrite is done here, unlike the overload that takes a placeholder.
        Glide.with(mContext).load(url)
                .apply(getRequestOptionsCircle())
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }

    /**
     * 加载圆形图片带占位图
     * @param url 图片路径
     * @param placeholder 占位图
     * @param imageView 目标控件
     */
    public void loadCircleImage(String url, int placeholder, ImageView imageView){
        if(url.contains("https://images.example/book_dinner/")){
            url = url.replace("https://images.example/book_dinner/", "http://203.0.113.10/book_dinner/");
        }
        // The caller's placeholder also serves as the error image, in place of the library's
        // default images.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(placeholder)
                .error(placeholder)//图片加载失败
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(url)
                .apply(options)
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }
    
    /**
     * 加载圆形资源图片，默认占位图
     * @param resourceId 资源id
     * @param imageView 目标控件
     */
    public void loadCircleResImage(int resourceId,ImageView imageView){
        Glide.with(mContext).load(resourceId)
                .apply(getRequestOptionsCircle())
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }

    /**
     * 加载圆角图片，默认占位图
     * @param url 网络地址
     * @param round 圆角半径
     * @param imageView 目标控件
     */
    public void loadRoundedImage(String url,int round,ImageView imageView){
        // round goes straight to RoundedCorners as pixels, and the URL is loaded as given, with no
        // prefix rewrite.
        Glide.with(mContext).load(url)
                .apply(getRequestOptionsRound(round))
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }

    /**
     * 加载圆角资源图片，默认占位图
     * @param resourceId 资源id
     * @param round 圆角半径
     * @param imageView 目标控件
     */
    public void loadRoundedResImage(int resourceId,int round,ImageView imageView){
        Glide.with(mContext).load(resourceId)
                .apply(getRequestOptionsRound(round))
                .transition(new DrawableTransitionOptions())
                .into(imageView);
    }

}
