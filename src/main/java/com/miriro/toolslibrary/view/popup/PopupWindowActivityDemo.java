/*
 * Activity that implements the popup child-view callback with an empty body, so no child view gets
 * configured.
 */
package com.miriro.toolslibrary.view.popup;

import android.app.Activity;
import android.view.View;

public class PopupWindowActivityDemo extends Activity implements CommonPopupWindow.ViewInterface{
    private CommonPopupWindow popupWindow;
    @Override
    public void getChildView(View view, int layoutResId) {

    }
}
