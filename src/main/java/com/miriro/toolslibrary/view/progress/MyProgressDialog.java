/*
 * A dialog with no title bar whose only content is an indeterminate ProgressBar; FEATURE_NO_TITLE
 * is requested before setContentView, as the platform requires.
 */
package com.miriro.toolslibrary.view.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框: a dialog holding only a spinner.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
