package com.miriro.orderfoodmanage.modules.manage.bean;

/**
 * 订单二维码的内容
 */
public class FoodQrcodeBean {

    private DataBean data;
    /**
     * 会议订单的二维码只带它的id
     */
    private String leader_order_id;

    public DataBean getData() {
        return data;
    }

    public String getLeader_order_id() {
        return leader_order_id;
    }

    /**
     * Object form of the code's data field. Its id is separate from leader_order_id.
     */
    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
