/*
 * Integer codes for toast outcomes, success as 1 and error as 0, plus a source-only annotation.
 */
package com.miriro.orderfoodmanage.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastMsg {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastType{}

    public static final int SUCCESS = 1;
    public static final int ERRO = 0;
}
