/*
 * Builds an error popup from an inflated layout holding an icon, a message and an action button,
 * and shows it centered over an Activity's window. Every constructor stores its arguments and then
 * calls init, which inflates the layout, creates the PopupWindow and applies only the values that
 * were given. The nested Build collects the same values by chained calls and hands them to the
 * five-argument constructor. Callers then use show, dismiss or isShow, and setListener can replace
 * the button handler later.
 */
package com.miriro.toolslibrary.view.layout;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miriro.toolslibrary.R;

public class ErroView {
    private String textMesg;
    private Button btnAction;
    private TextView message;
    private ImageView icoerro;
    private Activity context;
    private String btnText;
    private View.OnClickListener listener;
    private PopupWindow popupWindow;
    private int ico;


    /**
     * Rejects non-Activity contexts because showing needs the Activity's window as the anchor;
     * here ico stays 0 and the texts stay null, so the layout's own defaults remain.
     */
    public ErroView(Context context) {
        if (!(context instanceof Activity)) {
            throw new RuntimeException("传入的content 必须来自activity上下文");
        }
        this.context = (Activity) context;
        init();
    }

    public ErroView(Activity context, String textMesg) {
        this.textMesg = textMesg;
        this.context = context;
        init();
    }


    /***
     * @param context    上下文  Activity
     * @param ico        错误ico
     * @param textMesg   提示文字
     * @param btnText    按钮文字
     * @param onclickLis 按钮点击事件
     */
    public ErroView(Activity context, int ico, String btnText, String textMesg, View.OnClickListener onclickLis) {
        this.context = context;
        this.ico = ico;
        this.btnText = btnText;
        this.listener = onclickLis;
        this.textMesg = textMesg;
        init();
    }

    /**
     * Must run after the fields are set, since it reads ico, btnText, textMesg and listener only
     * once; changing them afterwards has no effect on the views, except through setListener.
     */
    private void init() {
        View lay = LayoutInflater.from(context).inflate(R.layout.layout_erroview, null);
        btnAction = (Button) lay.findViewById(R.id.btnAction);
        message = (TextView) lay.findViewById(R.id.message);
        icoerro = (ImageView) lay.findViewById(R.id.ico_erro);
        // The popup spans the full width and wraps its height, and the false flag makes it
        // non-focusable.
        popupWindow = new PopupWindow(lay, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // Zero means no icon was given, as with the first two constructors or with Build when
        // setIco was never called, so the layout's own image is kept.
        if (ico != 0)
            icoerro.setImageResource(ico);
        if (!TextUtils.isEmpty(btnText)) {
            btnAction.setText(btnText);
        }
        if (!TextUtils.isEmpty(textMesg)) {
            message.setText(textMesg);
        }
        if (listener != null) {
            btnAction.setOnClickListener(listener);
        }
    }


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Sets the message and icon unconditionally before showing, unlike init, which skips empty
     * values; the decor view serves as the anchor.
     */
    public void show(int ico, String text) {
        message.setText(text);
        icoerro.setImageResource(ico);
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 错误视图是否正在显示
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public Button getBtnAction() {
        return btnAction;
    }

    /**
     * Shows whatever init applied, then calls update so the displayed popup picks up its current
     * state.
     */
    public void show() {
        popupWindow.showAtLocation(context.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
        popupWindow.update();
    }


    /**
     * Each setter returns this so calls can be chained, and creat passes every collected value,
     * including defaults such as ico 0, to the five-argument constructor.
     */
    public static class Build {
        private int ico = 0;
        private Activity content;
        private String buttonText;
        private String message;
        private android.view.View.OnClickListener listener;

        public Build(Activity activity) {
            content = activity;
        }

        public Build setButtonText(String text) {
            this.buttonText = text;
            return this;
        }

        /**
         * Replaces the Activity given to the builder's constructor.
         */
        public Build setContent(AppCompatActivity appCompatActivity) {
            this.content = appCompatActivity;
            return this;
        }

        public Build setMessage(String message) {
            this.message = message;
            return this;
        }

        public Build setIco(int ico) {
            this.ico = ico;
            return this;
        }

        public Build setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ErroView creat() {
            return new ErroView(content, ico, buttonText, message, listener);
        }
    }


    /**
     * Stores the listener and attaches it at once, because init only attaches a listener that was
     * present at construction.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        btnAction.setOnClickListener(this.listener);
    }
}
