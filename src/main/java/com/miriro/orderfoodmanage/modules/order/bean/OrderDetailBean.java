package com.miriro.orderfoodmanage.modules.order.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean extends RequestResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * One entry per dish in the order.
         */
        private List<DetailBean> detail;

        public String getId() {
            return id;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {

            private String name;
            /**
             * num and price are strings as received. Parse them before multiplying or summing.
             */
            private String num;
            private String price;
            private String image_path;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getImage_path() {
                return image_path;
            }
        }
    }
}
