package com.miriro.toolslibrary.base;

import android.support.v4.app.Fragment;

import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.miriro.toolslibrary.view.progress.MyProgressDialog;

/**
 * Base of the app's fragments: toasts and a progress spinner on the host Activity.
 */
public class BaseFragment extends Fragment {
    private MyProgressDialog progressDialog;

    public void toast(String msg) {
        // getActivity() is null while the fragment is detached, so call these only while it is
        // attached.
        ToastUtils.showShort(getActivity(), msg);
    }

    public void toastErro(String msg) {
        ToastUtils.showLong(getActivity(), msg);
    }

    public void showProgress() {
        if (progressDialog == null) {
            // Tied to the activity the fragment had at first show, and reused after that.
            progressDialog = new MyProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
