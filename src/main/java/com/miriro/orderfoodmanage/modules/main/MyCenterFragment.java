/*
 * User tab. Depending on the saved login state it shows either a login entry or the user block
 * with nickname and phone, and it routes seven entry clicks to their screens. The state is read
 * again on every onResume, so returning from login or another screen refreshes it. Logout clears
 * the saved user and refreshes at once.
 */
package com.miriro.orderfoodmanage.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.setting.activity.SystemSettingActivity;
import com.miriro.orderfoodmanage.modules.store.activity.StoreCommentActivity;
import com.miriro.orderfoodmanage.modules.user.activity.LoginActivity;
import com.miriro.orderfoodmanage.modules.user.activity.ShareDownloadActivity;
import com.miriro.orderfoodmanage.modules.user.activity.UserEditPasswordActivity;
import com.miriro.orderfoodmanage.modules.user.activity.UserInfoActivity;
import com.miriro.orderfoodmanage.modules.user.bean.UserInfoBean;
import com.miriro.toolslibrary.base.BaseFragment;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.IntentUtils;

/**
 * 用户：未登录时只有登录入口，登录后显示用户和各项入口
 */
public class MyCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each id here gets this fragment as its click listener, and each has a matching case in
     * onClick.
     */
    private static final int[] ENTRIES = {R.id.tvCenterLogin, R.id.tvCenterInfo, R.id.tvCenterComment,
            R.id.tvCenterPassword, R.id.tvCenterSetting, R.id.tvCenterDownload, R.id.tvCenterLogout};
    /**
     * Root view kept for showUser, which runs after onCreateView, both from onResume and from
     * logout.
     */
    private View mView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_center, container, false);
        for (int id : ENTRIES) {
            mView.findViewById(id).setOnClickListener(this);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreateView picks up a login or logout done on another
        // screen.
        showUser();
    }

    private void showUser() {
        // The login flag decides which of the two blocks is visible; exactly one of them is shown.
        boolean login = SharePreferenceUtils.isLogin();
        mView.findViewById(R.id.tvCenterLogin).setVisibility(login ? View.GONE : View.VISIBLE);
        mView.findViewById(R.id.layoutCenterUser).setVisibility(login ? View.VISIBLE : View.GONE);
        // Only in the logged-in state are the stored user's nickname and phone filled in.
        if (login) {
            UserInfoBean.DataBean user = SharePreferenceUtils.getUserBean();
            ((TextView) mView.findViewById(R.id.tvCenterNickname)).setText(user.getNickname());
            ((TextView) mView.findViewById(R.id.tvCenterPhone)).setText(user.getPhone());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCenterLogin:
                IntentUtils.startActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.tvCenterInfo:
                // Passes the saved user as JSON under INTENT_KEY_INFO for the info screen to read.
                IntentUtils.startActivityForString(getActivity(), UserInfoActivity.class, UserInfoActivity.INTENT_KEY_INFO,
                        GsonUtlils.objectToJson(SharePreferenceUtils.getUserBean()));
                break;
            case R.id.tvCenterComment:
                IntentUtils.startActivity(getActivity(), StoreCommentActivity.class);
                break;
            case R.id.tvCenterPassword:
                // Tells the password screen its title and a type of "1" through two extras.
                startActivity(new Intent(getActivity(), UserEditPasswordActivity.class)
                        .putExtra(UserEditPasswordActivity.INTENT_KEY_TITLE, "修改密码")
                        .putExtra(UserEditPasswordActivity.INTENT_KEY_TYPE, "1"));
                break;
            case R.id.tvCenterSetting:
                IntentUtils.startActivity(getActivity(), SystemSettingActivity.class);
                break;
            case R.id.tvCenterDownload:
                IntentUtils.startActivity(getActivity(), ShareDownloadActivity.class);
                break;
            case R.id.tvCenterLogout:
                // Clears the saved user, then redraws at once so the login entry returns without
                // waiting for onResume.
                SharePreferenceUtils.clearUser();
                showUser();
                break;
        }
    }
}
