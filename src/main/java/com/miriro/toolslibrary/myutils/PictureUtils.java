package com.miriro.toolslibrary.myutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PictureUtils {
    private static final float WIDTH = 1000.0F;
    private static final float HIGH = 1000.0F;
    /**
     * 依据原图文件路径获取图片后进行压缩，不超过WIDTH * HIGH
     * @param srcPath 原图文件路径
     * @return 压缩后的图片
     */
    private static Bitmap getBitmap(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        //只读取图片尺寸
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;   //picture width
        int h = newOpts.outHeight;  //picture high
        int ww = (int)WIDTH;
        int hh = (int)HIGH;
        int beWidth = 1;
        int beHeight = 1;
        // Only the longer side is checked against its limit; a square image is checked by its width.
        if (w >= h && w > ww) {
            //if the width more than high and more than maximum of width show
            beWidth = (int)(newOpts.outWidth / WIDTH);
        } else if (w < h && h > hh) {
            beHeight = (int)(newOpts.outHeight / HIGH);
        }
        int be = beWidth;
        if (beWidth < beHeight) {
            be = beHeight;
        }
        // Guards the sample size against ever being zero.
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        // The second decode loads the pixels at 1/be of each dimension; if the file can't be
        // decoded, the result is null.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        return bitmap;
    }



}
