/*
 * Hides an activity's soft keyboard by asking the input method service to drop input from the
 * window of the activity's decor view.
 */
package com.miriro.toolslibrary.myutils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.miriro.toolslibrary.commonutils.LogHelper;

//隐藏键盘工具
public class KeyboardUtlis {

    //强制隐藏Android输入法软键盘
    public static void keyboardDisappear(Activity activity) {
        InputMethodManager inputMethodManager= (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS
        );
    }

    /**
     * The whole softInputMode is compared, so a window that also sets an adjust flag does not
     * count as unspecified; the log text is "open" after hiding and "close" otherwise.
     */
    public static void close(Activity activity)
    {
        // Only in the unspecified soft input mode is the keyboard hidden (hiding, unlike
        // toggling, never opens it).
        if(activity.getWindow().getAttributes().softInputMode==WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        {//隐藏软键盘
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            LogHelper.i("open");
        }
        else
        {
            LogHelper.i("close");
        }
    }
}
