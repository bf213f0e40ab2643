package com.miriro.orderfoodmanage;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadows that replace Robolectric's ShadowTabHost/ShadowTabSpec, so that TabHost's own code
 * runs and the TabWidget gets its indicator views (MainFragmentTabActivity reads them).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * The body is empty, so no method is replaced and TabSpec's own code runs.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
