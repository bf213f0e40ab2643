package com.miriro.orderfoodmanage.modules.store.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

/**
 * 店铺评分
 */
public class StoreEvaluateScore extends RequestResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Declares no fields, so nothing inside data is mapped. Only the base code and message are
     * available.
     */
    public static class DataBean {
    }
}
