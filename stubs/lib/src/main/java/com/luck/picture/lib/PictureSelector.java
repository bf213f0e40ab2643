package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's PictureSelector: openGallery(...)...forResult(code) starts the
 * system image picker (ACTION_GET_CONTENT, image/*) for a result; the selection options are
 * accepted and ignored (the system picker returns one image). obtainMultipleResult reads the picked
 * image back: its file path for file: uris, else the uri string.
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only images are picked (PictureMimeType.ofImage() is the one mode the app asks for). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel();
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            result.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString()));
        }
        return result;
    }

    public class PictureSelectionModel {

        public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            return this;
        }

        public PictureSelectionModel previewImage(boolean enable) {
            return this;
        }

        public PictureSelectionModel previewVideo(boolean enable) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
