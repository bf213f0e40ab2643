package com.miriro.orderfoodmanage.modules.manage.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

import java.util.List;

/**
 * 会议订餐订单列表
 */
public class MeetingOrderListBean extends RequestResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Fields mirror the saveMeetingOrder parameters: book_time and content hold what was
             * typed into the time and remark fields.
             */
            private String id;
            private String book_address;
            /**
             * Kept as a string as received, so parse it before doing arithmetic.
             */
            private String person_number;
            private String book_time;
            private String content;
            private String qrcode;

            public String getId() {
                return id;
            }

            public String getBook_address() {
                return book_address;
            }

            public String getPerson_number() {
                return person_number;
            }

            public String getBook_time() {
                return book_time;
            }

            public String getContent() {
                return content;
            }

            public String getQrcode() {
                return qrcode;
            }
        }
    }
}
