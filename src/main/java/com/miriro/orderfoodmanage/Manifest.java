/*
 * Holds the app's custom message permission name as one string constant.
 */
package com.miriro.orderfoodmanage;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.canteen.foodorder" +
                ".permission.JPUSH_MESSAGE";
    }
}
