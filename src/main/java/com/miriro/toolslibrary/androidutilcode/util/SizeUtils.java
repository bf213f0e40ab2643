package com.miriro.toolslibrary.androidutilcode.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸相关工具
 */
public class SizeUtils {

    /**
     * Measures a view that is not laid out yet; afterwards getMeasuredWidth/Height hold the
     * result. Returns {width, height}.
     */
    public static int[] measureView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // With no params set, the view is measured as match-parent width and wrap-content
            // height.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The parent spec is 0, which is UNSPECIFIED. A width of 200 gives EXACTLY 200, while
        // MATCH_PARENT and WRAP_CONTENT leave the width unconstrained.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int heightSpec;
        if (lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            // Wrap and match heights are measured unbounded, at the content's own height.
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
