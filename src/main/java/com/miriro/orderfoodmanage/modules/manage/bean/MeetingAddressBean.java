package com.miriro.orderfoodmanage.modules.manage.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

import java.util.List;

/**
 * 会议订餐的用餐地点
 */
public class MeetingAddressBean extends RequestResBean {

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
             * Shown in the list of places. Once picked, it is sent as book_address.
             */
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
