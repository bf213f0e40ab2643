/*
 * Builds a focusable popup from a layout id or a ready view, with a transparent background, an
 * optional animation and outside-touch dismissal. Builder collects the settings and create hands
 * them to the private constructor, which configures the PopupWindow and then calls the listener so
 * the caller can wire up the content view. showAtLocation sets the Activity window's alpha to the
 * chosen level, and the dismiss listener puts it back to 1.
 */
package com.miriro.toolslibrary.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup built by Builder; a background level below 1 dims the Activity window while the popup
 * shows, and the window is restored however the popup is dismissed. It wraps a PopupWindow rather
 * than extending it, so a call such as showAtLocation(findViewById(id), ...) has one candidate
 * (android-all also exposes PopupWindow's showAtLocation(IBinder, ...), which makes it ambiguous).
 */
public class CommonPopupWindow {
    private final PopupWindow popupWindow;
    private final Context context;
    private final float backGroundLevel;

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Builder builder) {
        context = builder.context;
        backGroundLevel = builder.backGroundLevel;
        // The true flag makes the popup focusable; width and height default to wrap content unless
        // setWidthAndHeight changed them.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        // A non-null background lets outside touches dismiss the popup, and transparent keeps it
        // invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Zero means no style was chosen, so the platform's default animation stays.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Runs however the popup closes, through dismiss() or an outside touch, so the dimming is
        // undone in every case.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        // Called last, once the popup exists; layoutResId is 0 when a ready view was passed, so
        // the listener can tell which layout it received.
        if (builder.listener != null) {
            builder.listener.getChildView(builder.view, builder.layoutResId);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        // Dimming comes after showing; the default level of 1 leaves the window unchanged.
        setWindowAlpha(backGroundLevel);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // With a context that is not an Activity there is no window to dim, so the level is
        // ignored.
        if (!(context instanceof Activity)) return;
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    /**
     * Each setter returns this so calls chain, and only the last setView call counts.
     */
    public static class Builder {
        private final Context context;
        private View view;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        private int animationStyle;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            this.layoutResId = 0;
            return this;
        }

        public Builder setView(int layoutResId) {
            // Inflating with a null parent drops the root's layout params, so setWidthAndHeight
            // decides the popup's size.
            this.view = LayoutInflater.from(context).inflate(layoutResId, null);
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * @param level 0 (black) to 1 (no dimming) for the window behind the popup
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
