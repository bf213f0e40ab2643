/*
 * Holds a statistics response: a code, a message and a time at the top level, and a data block
 * with one entry per day. Each day carries per-meal totals and per-dish totals, all in plain
 * getter/setter fields whose names keep the snake_case keys. OrderDateStatisticAdapter reads each
 * day's label and its first three meal entries.
 */
package com.miriro.orderfoodmanage.modules.manage.bean;

import java.util.List;

/**
 * description: 订餐统计的bean
 */
public class OrderDateStatisticBean {

    /**
     * The status code and message are both kept as strings.
     */
    private String code;
    private String msg;
    private String time;
    /**
     * Stays null until it is set. Callers reach the days through getData().getList().
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the list of per-day entries.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One day of statistics: the day label plus two breakdowns, one by meal and one by dish.
         */
        public static class ListBean {

            private String day;
            /**
             * The date statistics adapter shows entries 0, 1 and 2 by position, so the order of
             * this list decides which view each meal lands in.
             */
            private List<StatMenuListBean> stat_menu_list;
            private List<StatFoodListBean> stat_food_list;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public List<StatMenuListBean> getStat_menu_list() {
                return stat_menu_list;
            }

            public void setStat_menu_list(List<StatMenuListBean> stat_menu_list) {
                this.stat_menu_list = stat_menu_list;
            }

            public List<StatFoodListBean> getStat_food_list() {
                return stat_food_list;
            }

            public void setStat_food_list(List<StatFoodListBean> stat_food_list) {
                this.stat_food_list = stat_food_list;
            }

            /**
             * Totals for one meal: its name, booked count, used count and rate. Every value is a
             * string, so any number formatting comes from the data as received.
             */
            public static class StatMenuListBean {

                private String menu_name;
                private String book_num;
                private String use_num;
                /**
                 * The adapter shows this text as-is after the rate label.
                 */
                private String rate;

                public String getMenu_name() {
                    return menu_name;
                }

                public void setMenu_name(String menu_name) {
                    this.menu_name = menu_name;
                }

                public String getBook_num() {
                    return book_num;
                }

                public void setBook_num(String book_num) {
                    this.book_num = book_num;
                }

                public String getUse_num() {
                    return use_num;
                }

                public void setUse_num(String use_num) {
                    this.use_num = use_num;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }

            /**
             * Totals for one dish, with an image path kept next to the name.
             */
            public static class StatFoodListBean {

                private String food_name;
                private String image_path;
                private String food_book_num;
                /**
                 * Unlike the other counts, this one is an int, so it reads 0 when no value has
                 * been set.
                 */
                private int food_use_num;
                private String food_rate;

                public String getFood_name() {
                    return food_name;
                }

                public void setFood_name(String food_name) {
                    this.food_name = food_name;
                }

                public String getImage_path() {
                    return image_path;
                }

                public void setImage_path(String image_path) {
                    this.image_path = image_path;
                }

                public String getFood_book_num() {
                    return food_book_num;
                }

                public void setFood_book_num(String food_book_num) {
                    this.food_book_num = food_book_num;
                }

                public int getFood_use_num() {
                    return food_use_num;
                }

                public void setFood_use_num(int food_use_num) {
                    this.food_use_num = food_use_num;
                }

                public String getFood_rate() {
                    return food_rate;
                }

                public void setFood_rate(String food_rate) {
                    this.food_rate = food_rate;
                }
            }
        }
    }
}
