/*
 * Response for the menu list: code and msg from RequestResBean, then data.list of entries. Each
 * entry's name fills the home list and its id opens the store detail.
 */
package com.miriro.orderfoodmanage.modules.main.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

import java.util.List;

/**
 * 餐单类型列表
 */
public class FoodMenuBean extends RequestResBean {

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

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
