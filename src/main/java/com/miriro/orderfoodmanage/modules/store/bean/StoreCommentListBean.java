package com.miriro.orderfoodmanage.modules.store.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

import java.util.List;

/**
 * 评论列表
 */
public class StoreCommentListBean extends RequestResBean {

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
             * One comment. Every value is a string as received.
             */
            private String id;
            private String nickname;
            private String head_img;
            private String content;
            /**
             * Time kept as the received text, with no parsing here.
             */
            private String add_time;
            /**
             * Parse the score before comparing or averaging it.
             */
            private String score;
            private String evaluate_reply;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getScore() {
                return score;
            }

            public String getEvaluate_reply() {
                return evaluate_reply;
            }
        }
    }
}
