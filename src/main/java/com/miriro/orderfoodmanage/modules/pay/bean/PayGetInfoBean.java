/*
 * Holds a pay-info reply with the same Success, ret and Result fields as PayCheckBean, but carries
 * Content as a String rather than a boolean. Each getter returns the value last given to its
 * setter.
 */
package com.miriro.orderfoodmanage.modules.pay.bean;

public class PayGetInfoBean {

    private boolean Success;
    private int ret;
    private String Result;
    private String Content;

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

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
