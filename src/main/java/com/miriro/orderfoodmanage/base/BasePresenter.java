/*
 * Lifecycle callbacks a presenter receives: creation, resume and destruction.
 */
package com.miriro.orderfoodmanage.base;

public interface BasePresenter {

    void onCreat();

    void onResume();

    void onDestroy();
}
