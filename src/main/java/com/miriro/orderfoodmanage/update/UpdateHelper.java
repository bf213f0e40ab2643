/*
 * Asks the server for the current version and, if it differs, runs the update flow through the
 * UpdateModel it was given. checkVersion does nothing without a network connection. Otherwise it
 * compares the reported version name with the installed one, and on any difference calls
 * startUpdate and then shows the update dialog. Choosing to update checks storage space, requests
 * permissions, creates the download folder and downloads the APK, forwarding throttled progress,
 * success and failure to the model. When the server marks the version as required, declining opens
 * a second dialog whose only exits are updating or calling AppExit.
 */
package com.miriro.orderfoodmanage.update;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import com.miriro.orderfoodmanage.api.AppRequst;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.configuration.ConfigUtils;
import com.miriro.toolslibrary.androidutilcode.util.AppUtils;
import com.miriro.toolslibrary.commonutils.FileUtils;
import com.miriro.toolslibrary.commonutils.NetUtil;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.miriro.toolslibrary.manage.AppManager;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class UpdateHelper {

    private UpdateModel model;
    /**
     * Reset to zero for each download, so the first progress event of a download is always
     * forwarded.
     */
    private long mSpaceTime;//记录下载进度时，循环的间隔时间
    private Activity mActivity;

    public UpdateHelper(UpdateModel model, Activity activity) {
        this.model = model;
        this.mActivity = activity;
    }

    public void checkVersion(final boolean isShowToast) {
        // Returns silently with no connection, even when isShowToast is true.
        if(!NetUtil.isNetConnected(mActivity)){
            return;
        }
        AppRequst.checkAppVersion(new RequestCallback<VersionBean>() {
            @Override
            public void onResponse(VersionBean versionBean, int id) {

                // A null result is handled the same way as a network error.
                if (versionBean == null) {
                    if (isShowToast) {
                        ToastUtils.showShort(mActivity, "网络错误,请稍候尝试!");
                    }
                    return;
                }
                // Only a code of "0" goes on to the version comparison. Any other code shows the
                // server's msg when toasts are enabled.
                if (versionBean.getCode().equals("0")) {
                    String versonNamw = AppUtils.getAppVersionName();

                    // Any difference in the name triggers an update, not only a higher version.
                    // For example, an installed "2.1" against a server "2.0" still prompts.
                    if (!versionBean.getData().getVerson().equals(versonNamw)) {
                        // startUpdate runs first, so the model's dialog and notification exist
                        // before any download can report progress.
                        model.startUpdate();
                        showDialog(versionBean);
                    } else {
                        if (isShowToast) {
                            ToastUtils.showShort(mActivity, "您已是最新版本，暂无更新！");
                        }
                    }

                } else {
                    if (isShowToast) {
                        ToastUtils.showShort(mActivity, versionBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isShowToast) {
                    ToastUtils.showShort(mActivity, "网络错误,请稍候尝试!");
                }
            }
        });

    }

    public void downFile(final String url) {
        mSpaceTime = 0;
        // 下载文件
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(ConfigUtils.SDcardPath, ConfigUtils.apkName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(mActivity, "更新失败 " + e.getMessage());
                        model.error();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        model.success();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction from 0 to 1, so 0.456 becomes 45.6 and truncates
                        // to 45.
                        int percent = (int) (100 * progress);
                        // 100 is always forwarded. Other values are forwarded only when more than
                        // 2000 ms have passed since the last forwarded one, so a ten-second
                        // download reports about every two seconds.
                        if (percent == 100) {
                            model.showProgress(percent);
                        } else if (System.currentTimeMillis() - mSpaceTime > 2000) {
                            mSpaceTime = System.currentTimeMillis();
                            model.showProgress(percent);
                        }
                    }

                });
    }


    // 显示是否更新对话框
    public void showDialog(final VersionBean versionBean) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        // An is_update of "1" makes the dialog non-cancellable, so neither back nor an outside tap
        // can dismiss it.
        if (versionBean.getData().getIs_update().equals("1")) {
            dialog.setCancelable(false);
        }
        dialog.setTitle("客户端有新的版本啦,V" + versionBean.getData().getVerson());
        dialog.setMessage(Html.fromHtml(versionBean.getData().getContent()));
        dialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(mActivity, "开始下载新版本安装包...", Toast.LENGTH_SHORT).show();
                // Storage space is checked before permissions are requested, so a full card stops
                // the flow with a toast and no permission prompt.
                if (FileUtils.isSKCardSpaceEnough()) {
                    getCameraPermission(versionBean.getData().getUrl());
                } else {
                    Toast.makeText(mActivity, "内存卡不可用或者空间不足...请检查后再进行下载！", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        dialog.setNegativeButton("暂不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For a required update, declining does not close the flow. It opens a
                // non-cancellable second dialog instead.
                if (versionBean.getData().getIs_update().equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage("为了更好的体验，此版本需要更新才能使用！");
                    builder.setCancelable(false);
                    builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtils.show(mActivity, "开始下载新版本安装包...", Toast.LENGTH_LONG);
                            if (FileUtils.isSKCardSpaceEnough()) {
                                getCameraPermission(versionBean.getData().getUrl());
                            } else {
                                Toast.makeText(mActivity, "内存卡不可用或者空间不足...请检查后再进行下载！", Toast.LENGTH_SHORT)
                                        .show();
                            }

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining a required update hands off to AppManager's AppExit with
                            // the application context.
                            AppManager.getAppManager().AppExit(mActivity.getApplicationContext());
                        }
                    });
                    builder.show();
                } else {
                    // For an optional update, declining only closes the dialog. The next
                    // checkVersion prompts again.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * The download starts only from onGranted, after the target folder exists. A denial ends the
     * flow with a toast.
     */
    private void getCameraPermission(final String url) {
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
                downFile(url);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.showShort(mActivity, "暂无权限");
            }
        });
    }
}
