/*
 * Holds a pay-check reply as a plain mutable bean with a Success flag, a numeric ret, a Result
 * string and a boolean Content. CheckPayPresenter hands it unchanged to its view.
 */
package com.miriro.orderfoodmanage.modules.pay.bean;

public class PayCheckBean {

    private boolean Success;
    private int ret;
    private String Result;
    private boolean Content;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public boolean isContent() {
        return Content;
    }

    public void setContent(boolean Content) {
        this.Content = Content;
    }
}
