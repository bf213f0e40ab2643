/*
 * Response for a page of the user's orders, mapped by field name. It holds RequestResBean's code
 * and msg, then data with the order list and a page block. Each order carries its item details,
 * and the order adapter sums their num times price for the total.
 */
package com.miriro.orderfoodmanage.modules.main.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

import java.util.List;

/**
 * 我的订单列表
 */
public class MyOrderListBean extends RequestResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Paging info: the current page number and the page count, both as ints.
         */
        private PageBean page;

        public List<ListBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }

        public static class ListBean {

            private String id;
            private String order_number;
            private String order_time;
            private String vali_time;
            private String code;
            private String qrcode;
            /**
             * Status as text; the order adapter reads "0" as waiting to be used, with a cancel
             * button, and "1" as used.
             */
            private String status;
            private String is_evaluate;
            /**
             * Items of the order, each with name, quantity, unit price and image path. Quantity
             * and price are strings that the adapter parses as doubles.
             */
            private List<DetailBean> detail;

            public String getId() {
                return id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getVali_time() {
                return vali_time;
            }

            public String getCode() {
                return code;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getStatus() {
                return status;
            }

            public String getIs_evaluate() {
                return is_evaluate;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public static class DetailBean {

                private String name;
                /**
                 * num and price must parse as numbers for the order total to be computed.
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

        public static class PageBean {

            private int curr_page;
            private int total_page;

            public int getCurr_page() {
                return curr_page;
            }

            public int getTotal_page() {
                return total_page;
            }
        }
    }
}
