package com.mylhyl.acp;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Acp's Acp: checks each permission of the options with
 * ContextCompat.checkSelfPermission. When all are held, onGranted() is called. Otherwise a headless
 * fragment asks for the missing ones (when the context is an Activity) and, on the system's answer,
 * calls onGranted() if all were granted, else onDenied(the refused ones).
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
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (context instanceof Activity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.listener = listener;
            ((Activity) context).getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        } else {
            // A context that is not an Activity is answered as denied here, unlike Acp, which asks
            // through its own activity from any context.
            listener.onDenied(missing);
        }
    }

    /** Asks for the permissions and hands the system's answer to the listener. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        AcpListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        }
    }
}
