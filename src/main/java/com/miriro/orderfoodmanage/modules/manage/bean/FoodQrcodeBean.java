package com.miriro.orderfoodmanage.modules.manage.bean;

/**
 * 订单二维码的内容
 */
public class FoodQrcodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
