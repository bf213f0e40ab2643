package com.miriro.orderfoodmanage.update;

import com.miriro.orderfoodmanage.base.RequestResBean;

/**
 * 服务端版本信息
 */
public class VersionBean extends RequestResBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Field names must match the server's keys as spelled, verson included. Renaming one
         * leaves it unfilled.
         */
        private String verson;
        /**
         * A string flag, so compare it as text.
         */
        private String is_update;
        private String content;
        private String url;

        public String getVerson() {
            return verson;
        }

        public String getIs_update() {
            return is_update;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
