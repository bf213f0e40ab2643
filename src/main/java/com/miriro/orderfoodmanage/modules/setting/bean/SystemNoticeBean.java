/*
 * Holds one notice-list response: a success flag, an integer ret, a Result string and a list of
 * ContentBean entries. Every field has a plain getter and setter with no checks, so any field
 * stays null, zero or false until set. SystemNoticeAdapter reads only Msg and CreateTime from each
 * entry.
 */
package com.miriro.orderfoodmanage.modules.setting.bean;

import java.util.List;

public class SystemNoticeBean {

    private boolean Success;
    private int ret;
    private String Result;
    /**
     * Content stays null until set, and getContent returns this same list reference, so callers
     * must check for null and share any changes they make.
     */
    private List<ContentBean> Content;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    /**
     * One notice entry: CreateTime is kept as text and not parsed, and IsClick starts as false.
     */
    public static class ContentBean {

        private int id;
        private String Msg;
        private int Type;
        private int BusinessID;
        private String CreateTime;
        private int UserID;
        private boolean IsClick;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getBusinessID() {
            return BusinessID;
        }

        public void setBusinessID(int BusinessID) {
            this.BusinessID = BusinessID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public boolean isIsClick() {
            return IsClick;
        }

        public void setIsClick(boolean IsClick) {
            this.IsClick = IsClick;
        }
    }
}
