/*
 * Shows and edits the signed-in user's profile. onCreate binds the views and sets up the header,
 * which requires a non-empty key_info JSON extra and finishes the screen without one. onResume
 * then refills the name, phone and avatar from the user stored in preferences, or finishes if
 * nobody is logged in. The header's right button toggles edit mode, which shows the save button
 * and tag and enables the phone field. Tapping the avatar requests camera and storage permissions
 * and opens a single-image picker, whose result is shown in place of the avatar. Save asks for
 * confirmation, then checks sex and phone before showing a success toast.
 */
package com.miriro.orderfoodmanage.modules.user.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.user.bean.UserInfoBean;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.miriro.toolslibrary.framework.ImageManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class UserInfoActivity extends BaseActivity {
    public static final String INTENT_KEY_INFO = "key_info";
    @BindView(R.id.tvName)
    EditText tvName;
    @BindView(R.id.tvSex)
    EditText tvSex;
    @BindView(R.id.tvMail)
    EditText tvNumber;
    @BindView(R.id.tvDepartment)
    EditText tvDepartment;
    @BindView(R.id.tvPhone)
    EditText tvPhone;
    @BindView(R.id.tvUnit)
    EditText tvUnit;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tvTag)
    TextView tvTag;
    /**
     * Images chosen last time; passed back to the picker so the earlier choice shows as selected,
     * and replaced by each new result.
     */
    private List<LocalMedia> filePaths = new ArrayList<>();
    // 是否是编辑状态
    private boolean isEditStatus = false;

    private UserInfoBean.DataBean userInfoBean;
    /**
     * Code for the chosen sex, starting at "0": "1" for the first dialog item and "0" for the
     * second.
     */
    private String sexType = "0";

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so name, phone and avatar are reloaded from the
        // stored user each time.
        if (SharePreferenceUtils.isLogin()) {
            mDataBean=SharePreferenceUtils.getUserBean();

            tvName.setText(mDataBean.getNickname());
            tvPhone.setText(mDataBean.getPhone());
            ImageManager.getManager(this).loadCircleImage(mDataBean.getHead_img(), R.mipmap.ic_user_default, ivUserHead);
        } else {
            finish();
        }
    }

    /**
     * Stored user read in onResume; it is separate from userInfoBean, which is parsed from the
     * intent.
     */
    private UserInfoBean.DataBean mDataBean;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ButterKnife绑定到此活动
        ButterKnife.bind(this);
        //初始化界面
        initHeadActionBothTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code that getCameraPermission passes to forResult.
                case 188:
                    // 图片选择结果回调
                    filePaths = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum(1) allows at most one image, so only the first entry is shown.
                    if (filePaths != null && !filePaths.isEmpty()) {
                        ImageManager.getManager(this).loadLocalImage(filePaths.get(0).getPath(), ivUserHead);
                    }
                    break;
            }
        }
    }

    @Override
    public void initHeadActionBothTitle() {
        super.initHeadActionBothTitle();
        setHeadActionBothTitle("个人信息", "编辑");
        if (getIntent().getStringExtra(INTENT_KEY_INFO) != null && !getIntent().getStringExtra(INTENT_KEY_INFO).isEmpty()) {
            // Parsed into the data part of the user bean; loadInfo returns early if the result is
            // null.
            userInfoBean = GsonUtlils.jsonToBean(getIntent().getStringExtra(INTENT_KEY_INFO), UserInfoBean.DataBean.class);
            loadInfo();
        } else {
            showShortToast(getString(R.string.str_data_error));
            finish();
        }
        head_action_both_righttitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEditStatus flips on each tap. The same button reads edit outside edit mode and
                // cancel inside it, and the save button and tag are visible only while editing.
                if (isEditStatus) {
                    isEditStatus = false;
                    head_action_both_righttitle.setText("编辑");
                    btnSave.setVisibility(View.GONE);
                    tvTag.setVisibility(View.GONE);
                    changeEditText(false);
                } else {
                    isEditStatus = true;
                    head_action_both_righttitle.setText("取消");
                    btnSave.setVisibility(View.VISIBLE);
                    tvTag.setVisibility(View.VISIBLE);
                    changeEditText(true);
                }
            }
        });

        ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCameraPermission();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved until the user confirms this dialog.
                showDiglog("是否需要提交修改个人信息", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveUserInfo();
                    }
                });
            }
        });

    }

    private void changeEditText(boolean enabled) {
        // Only the phone field follows edit mode; the other fields keep whatever enabled state
        // they already have.
        tvPhone.setEnabled(enabled);
    }

    private void loadInfo() {
        if (userInfoBean == null) return;

    }

    private void saveUserInfo() {
        // Sex is checked before phone, and the first empty field shows its prompt and stops the
        // save.
        if (tvSex.getText().toString().isEmpty()) {
            toast("请选择性别");
            return;
        } else if (tvPhone.getText().toString().isEmpty()) {
            toast("请输入手机号码");
            return;
        }
        toast("修改个人信息成功");
        RequestCallback callback = new RequestCallback<RequestResBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                showProgress();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
                toast("修改个人信息失败");
            }

            @Override
            public void onResponse(RequestResBean response, int id) {
                hideProgress();
                toast("修改个人信息成功");
            }
        };
    }

    //点击获取动态权限
    private void getCameraPermission() {
        // All three permissions are requested together; the picker opens only when they are
        // granted, and otherwise a toast is shown.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                new AcpListener() {

                    @Override
                    public void onGranted() {
                        PictureSelector.create(UserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMedia(filePaths)
                                .maxSelectNum(1)
                                .previewImage(false)
                                .previewVideo(false)
                                .forResult(188);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showShort(UserInfoActivity.this, "暂无权限");
                    }
                });
    }

    @OnClick(R.id.tvSex)
    public void onViewClicked() {
        showItemDiglog("选择性别", new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the first item and maps to "1"; every other index maps to "0".
                if (which == 0) {
                    sexType = "1";
                    tvSex.setText("男");
                } else {
                    sexType = "0";
                    tvSex.setText("女");
                }
            }
        });

    }
}
