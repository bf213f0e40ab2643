package com.miriro.orderfoodmanage.modules.store.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

/**
 * 下单结果：使用码和二维码
 */
public class SaveFoodBean extends RequestResBean {

    private String time;
    private DataBean data;

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The use code and QR code sit two levels down, at data.change_message.
         */
        private ChangeMessageBean change_message;

        public ChangeMessageBean getChange_message() {
            return change_message;
        }

        public static class ChangeMessageBean {

            /**
             * The code of the order, not the response code that getCode on SaveFoodBean itself
             * returns.
             */
            private String code;
            private String qrcode;

            public String getCode() {
                return code;
            }

            public String getQrcode() {
                return qrcode;
            }
        }
    }
}
