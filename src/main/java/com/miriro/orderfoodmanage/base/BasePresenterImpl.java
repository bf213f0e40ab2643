/*
 * Presenter base holding its view; creation and resume do nothing, and destroy drops the view so
 * it reads null afterward.
 */
package com.miriro.orderfoodmanage.base;

public abstract class BasePresenterImpl<VIEW extends BaseView> implements BasePresenter {

    protected VIEW mView;

    public BasePresenterImpl(VIEW view) {
        mView = view;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

}
