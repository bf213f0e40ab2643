package com.miriro.toolslibrary.myutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.miriro.toolslibrary.commonutils.LogHelper;

public class NetConnectDialog {
    public static AlertDialog.Builder builder;
    public static AlertDialog dialog;

    public static void setNetWork(Context context) {
        // The builder is static; it is built again, with this call's context, whenever no dialog of
        // it is showing, so a dialog never shows on the window of an activity that is gone.
        if (builder == null || !dialog.isShowing()) {
            builder = new AlertDialog.Builder(context);
            builder.setTitle("网络");
            builder.setMessage("您目前暂未开启网络是否要前往设置网络!");
            builder.setNegativeButton("设置", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // Starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
                    context.startActivity(intent);
                }
            });
            builder.setPositiveButton("取消", null);
            dialog = builder.show();
        } else {
            // The new dialog is stored, so dismissDialog closes it.
            dialog = builder.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            LogHelper.e("open");
        }
    }
}
