package com.miriro.orderfoodmanage.modules.store.bean;

/**
 * 店铺评分
 */
public class StoreEvaluateScore {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
