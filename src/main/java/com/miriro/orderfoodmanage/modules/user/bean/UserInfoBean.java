package com.miriro.orderfoodmanage.modules.user.bean;

import com.miriro.orderfoodmanage.base.RequestResBean;

/**
 * 登录用户信息
 */
public class UserInfoBean extends RequestResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The user's id as text, like every other field here.
         */
        private String uid;
        private String nickname;
        private String phone;
        private String head_img;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
