package com.miriro.orderfoodmanage.update;

public interface UpdateModel {

    //检测新版本
    void checkVersion();

    /**
     * UpdateHelper calls this before any showProgress, success or error.
     */
    void startUpdate();

    //显示下载进度 pro=(0,100);
    void showProgress(int pro);

    //下载完成
    void success();

    //下载出错
    void error();

}
