package com.miriro.orderfoodmanage.base;

public interface BaseView {

    /**
     * 显示进度
     */
    void showProgress();

    /**
     * 隐藏进度
     */
    void hideProgress();

    /**
     * @param msg 需要显示的消息
     */
    void toast(String msg);

    /**
     * @param msg 需要显示的消息
     */
    void toastErro(String msg);

    /**
     *  ErroType 的 对应的ErroTypeMsg
     * @param ErroType 异常类型 ErroTypeMsg
     * @param ErroMsg 异常内容
     */
    void showErroView(int ErroType, String ErroMsg);

    /**
     * Shows an error view with a message and no error type.
     */
    void showErroView(String ErroMsg);

    /**
     * Hides the error view shown by showErroView.
     */
    void hideErroView();

    /**
     * @param Msg 需要显示的消息
     */
    void onError(String Msg);

}
