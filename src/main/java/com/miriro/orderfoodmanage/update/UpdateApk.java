/*
 * Drives an in-app update on screen. It owns an UpdateHelper that checks the version and downloads
 * the APK, and it implements the UpdateModel callbacks that the helper invokes. startUpdate must
 * run before any progress or completion callback, because init creates the notification manager,
 * the notification and the progress dialog those callbacks use. Progress goes to both the dialog
 * and a custom-layout notification. Success and error are posted to a Handler, which closes the
 * dialog and then either marks the notification complete and launches the install, or shows a
 * failure toast.
 */
package com.miriro.orderfoodmanage.update;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.configuration.ConfigUtils;
import com.miriro.toolslibrary.androidutilcode.util.AppUtils;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UpdateApk implements UpdateModel {

    private Activity mActivity;
    private ProgressDialog downDialog;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Message codes that tell the Handler which of the two outcomes it is handling.
     */
    private final static int DOWN_APK_OK = 1;
    private final static int DOWN_APK_ERROR = 2;
    private static String NOTIFU_CHANNEL = "update";
    /**
     * Every notify call uses this id, so each progress update replaces the one notification
     * instead of adding another.
     */
    private final static int NOTIFY_ID = 3;
    private boolean isShowToast = false;//检查更新时，如果是最新版，是否显示toast, 默认false，不显示
    private UpdateHelper mHelper;

    public UpdateApk(Activity activity) {
        this.mActivity = activity;
        // The helper keeps this object as its UpdateModel and calls startUpdate, showProgress,
        // success and error on it.
        mHelper = new UpdateHelper(this, mActivity);
        // Permissions are requested at construction, before any download starts. A grant creates
        // the download folder; a denial only shows a toast.
        getCameraPermission();
    }

    public UpdateHelper getHelper() {
        return mHelper;
    }

    public void setIsShowToast(boolean isShowToast) {
        this.isShowToast = isShowToast;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager notificationManager) {
        NotificationChannel mChannel = new NotificationChannel(NOTIFU_CHANNEL, "收听节目", NotificationManager.IMPORTANCE_MIN);
        mChannel.enableLights(false);
        mChannel.enableVibration(false);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        mChannel.setShowBadge(true);
        mChannel.setBypassDnd(true);
        notificationManager.createNotificationChannel(mChannel);//在创建的通知渠道上发送通知
    }

    public void init() {
        notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager);
        }
        notification = new NotificationCompat.Builder(mActivity, NOTIFU_CHANNEL)
                .setTicker(" ")// 设置显示的提示文字
                .setSmallIcon(R.mipmap.logo_round_144)// 设置显示的小图标
                .setWhen(System.currentTimeMillis())// 设置发生时间
                .setContentTitle("下载更新")// 设置显示的标题
                .setContentText("")// 消息的详细内容
                .build();// 获取构建好的Notification;
        Intent intent = new Intent();// 点击该通知时转移的Activity
        // PendingIntent 将Intent封装，表示pendingIntent所包含的Activity将在某个特定的时刻展开
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 0, intent, 0);
        notification.contentIntent = pendingIntent;
        // The custom layout replaces the standard content. Its progress bar starts at 0 out of a
        // maximum of 100.
        notification.contentView = new RemoteViews(mActivity.getPackageName(), R.layout.updateapk_progressbar);
        notification.contentView.setProgressBar(R.id.updateapk_progressBar, 100, 0, false);
        // 点击消息后立即清除
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // A new dialog is built each time init runs. showProgress and the Handler read it
        // directly, so they fail if init has not run first.
        downDialog = new ProgressDialog(mActivity);
        downDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downDialog.setTitle("正在下载更新程序……");
        downDialog.setIcon(R.mipmap.logo_round_144);
        downDialog.setMax(100);
        downDialog.setMessage("下载进度：");
        // 设置取消该对话框
        downDialog.setCancelable(true);
        downDialog.setCanceledOnTouchOutside(true);
        // This button only shows a toast. Pressing it closes the dialog, while the download
        // continues and keeps updating the notification.
        downDialog.setButton(DialogInterface.BUTTON_POSITIVE, "后台下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(mActivity, "正在进行后台下载。。。！", Toast.LENGTH_LONG).show();

            }
        });
        // Stamps the layout with the time init ran, in 12-hour hh:mm:ss form, for example
        // 03:15:09.
        long when = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss");
        String date = format.format(new Date(when));
        notification.contentView.setTextViewText(R.id.updateapk_tv3, date);
    }

    // 下载完成时调用，进行安装
    private void downOK() {
        // Passes the outcome to the Handler, so dialog and notification changes run on the
        // Handler's thread rather than on the download callback's thread.
        Message message = handler.obtainMessage();
        message.what = DOWN_APK_OK;
        handler.sendMessage(message);
    }

    private void downError() {
        // Same hand-off as downOK, for the failure case.
        Message message = new Message();
        message.what = DOWN_APK_ERROR;
        handler.sendMessage(message);
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs this object.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_APK_OK:
                    if (downDialog.isShowing()) {
                        downDialog.dismiss();
                    }
                    notification.icon = android.R.drawable.stat_sys_download_done;
                    // A fresh RemoteViews is built here, so the timestamp text set in init does
                    // not carry over to the completion view.
                    notification.contentView = new RemoteViews(mActivity.getPackageName(), R.layout.updateapk_progressbar);
                    notification.contentView.setTextViewText(R.id.updateapk_tv1, "下载完成!");
                    notification.contentView.setTextViewText(R.id.updateapk_tv2, "100%");
                    notification.contentView.setProgressBar(R.id.updateapk_progressBar, 100, 100, false);
                    notificationManager.notify(NOTIFY_ID, notification);
                    try {
                        // Installs from the same folder and file name the download was written to.
                        // Any exception is only printed, leaving the completion notification in
                        // place.
                        AppUtils.installApp(ConfigUtils.SDcardPath + ConfigUtils.apkName, "com.miriro.orderfoodmanage");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case DOWN_APK_ERROR:
                    if (downDialog.isShowing()) {
                        downDialog.dismiss();
                    }
                    Toast.makeText(mActivity, "更新失败！", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    //检测新版本
    @Override
    public void checkVersion() {
        // Passes the toast flag through, so the helper stays silent about an up-to-date version or
        // a failed check unless setIsShowToast(true) was called first.
        mHelper.checkVersion(isShowToast);
    }

    @Override
    public void startUpdate() {
        // Only prepares the dialog and notification. The download itself starts later, from the
        // helper's update dialog.
        init();
    }

    @Override
    public void showProgress(int pro) {
        // Only a value of exactly 0 opens the dialog. For example, if the first reported value is
        // 4, the dialog stays hidden and only the notification advances.
        if (pro == 0) {
            if (!downDialog.isShowing()) {
                downDialog.show();
            }
        }
        downDialog.setProgress(pro);
        notification.contentView.setProgressBar(R.id.updateapk_progressBar, 100, pro, false);
        notification.contentView.setTextViewText(R.id.updateapk_tv2, pro + "%");
        notificationManager.notify(NOTIFY_ID, notification);//notification各属性更改后，都需要执行此代码
    }

    @Override
    public void success() {
        downOK();
    }

    @Override
    public void error() {
        downError();
    }

    /**
     * Uses the same permission set as the helper's download path, so a later request there can
     * pass without prompting again.
     */
    private void getCameraPermission() {
        Acp.getInstance(mActivity).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                File file = new File(ConfigUtils.SDcardPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.showShort(mActivity, "暂无权限");
            }
        });
    }

}
