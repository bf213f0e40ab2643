package com.miriro.orderfoodmanage.modules.store.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

import java.util.List;

/**
 * 按类型分组的菜品列表
 */
public class FoodAllListBean extends RequestResBean {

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
             * The type's id and display name, the same pair FoodTypeBean lists as id and name.
             */
            private String type_id;
            private String type_name;
            /**
             * The dishes of this type, in the order received.
             */
            private List<FoodListBean> food_list;

            public String getType_id() {
                return type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public List<FoodListBean> getFood_list() {
                return food_list;
            }

            public static class FoodListBean {

                /**
                 * The dish id. A cart entry (FoodChoiceBean) sends a dish id as bid.
                 */
                private String id;
                private String name;
                /**
                 * Price is a string as received. Parse it before any arithmetic.
                 */
                private String price;
                private String description;
                private String image_path;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getDescription() {
                    return description;
                }

                public String getImage_path() {
                    return image_path;
                }
            }
        }
    }
}
