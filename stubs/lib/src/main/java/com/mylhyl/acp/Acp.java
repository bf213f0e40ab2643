package com.mylhyl.acp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Acp's Acp: checks each permission of the options with
 * ContextCompat.checkSelfPermission. When all are held, onGranted() is called. Otherwise the missing
 * ones are asked for with ActivityCompat.requestPermissions (when the context is an Activity), they
 * are checked once more at once, and onGranted() is called if they are held by then, else
 * onDenied(the ones still missing). The system dialog's later answer is not awaited: a permission
 * the user grants in it counts from the next request on.
 */
public class Acp {

    private static final int REQUEST_CODE = 0xACF;
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = missing(options.getPermissions());
        if (!missing.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
            missing = missing(missing.toArray(new String[0]));
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(missing);
        }
    }

    private List<String> missing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
