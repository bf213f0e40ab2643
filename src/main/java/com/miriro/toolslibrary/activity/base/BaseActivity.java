package com.miriro.toolslibrary.activity.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miriro.toolslibrary.R;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.miriro.toolslibrary.manage.AppManager;
import com.miriro.toolslibrary.view.layout.ErroView;
import com.miriro.toolslibrary.view.progress.MyProgressDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout of getLayoutId() (skipped for 0, where the screen
 * sets and binds its own layout), binds ButterKnife, then calls init(). The header bar methods
 * expect the layout to include layout_head_action_bar. The toast, progress and error-view methods
 * carry the names of the app's BaseView so screens implementing its contracts get them from here.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView head_back;
    private TextView head_title;
    protected TextView head_action_both_righttitle;
    private MyProgressDialog progressDialog;
    private ErroView erroView;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers every screen with AppManager. onDestroy removes it again.
        AppManager.getAppManager().addActivity(this);
        // getLayoutId is called twice here, so it must return the same value each time. A return
        // of 0 skips both setContentView and ButterKnife.bind.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        // Runs after the layout is set, so findViewById works inside init. It also runs when the
        // layout is 0.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Empty hook that is not called from here.
     */
    public void initView() {
    }

    /**
     * 标题栏: a title and a back control that closes the screen.
     */
    public void initHeadActionBar() {
        head_back = (TextView) findViewById(R.id.head_back);
        head_title = (TextView) findViewById(R.id.head_title);
        // The activity itself is the listener. A subclass that overrides onClick must call super
        // to keep the back control working.
        head_back.setOnClickListener(this);
    }

    /**
     * Call initHeadActionBar first, because head_title is null until it has run.
     */
    public void setHeadActionTitle(String title) {
        head_title.setText(title);
    }

    /**
     * 标题栏 with the right-hand action text shown as well.
     */
    public void initHeadActionBothTitle() {
        initHeadActionBar();
        head_action_both_righttitle = (TextView) findViewById(R.id.head_action_both_righttitle);
        head_action_both_righttitle.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setHeadActionTitle. The right-hand text is left as it is.
     */
    public void setHeadActionBothTitle(String title) {
        head_title.setText(title);
    }

    /**
     * Call initHeadActionBothTitle first, because head_action_both_righttitle is only set there.
     */
    public void setHeadActionBothTitle(String title, String rightTitle) {
        head_title.setText(title);
        head_action_both_righttitle.setText(rightTitle);
    }

    public boolean isEmptyStringIntent(String key) {
        // True both for a missing extra and for an empty string.
        return TextUtils.isEmpty(getIntent().getStringExtra(key));
    }

    public String getIntentStringValue(String key) {
        // Null when the intent has no such extra.
        return getIntent().getStringExtra(key);
    }

    public void toast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * Same as toast, kept under the BaseView name.
     */
    public void showShortToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    public void toastErro(String msg) {
        ToastUtils.showLong(this, msg);
    }

    public void showProgress() {
        // The dialog is created on first use and then reused.
        if (progressDialog == null) {
            progressDialog = new MyProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if showProgress has never run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showErroView(String msg) {
        showErroView(0, msg);
    }

    /**
     * Shows the error prompt over the screen; its button closes it. The type only distinguishes
     * callers and does not change the view.
     */
    public void showErroView(int type, String msg) {
        // Closes any previous prompt first, so only one is shown at a time.
        hideErroView();
        erroView = new ErroView.Build(this)
                .setMessage(msg)
                .setButtonText("关闭")
                .setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideErroView();
                    }
                })
                .creat();
        erroView.show();
    }

    public void hideErroView() {
        if (erroView != null && erroView.isShow()) {
            erroView.dismiss();
        }
    }

    public void onError(String msg) {
        // Hides the progress first, so a failed request does not leave the spinner showing.
        hideProgress();
        toast(msg);
    }

    /**
     * 确认对话框: the OK button runs ok, the cancel button only closes it.
     */
    public void showDiglog(String msg, DialogInterface.OnClickListener ok) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 列表对话框: which in the listener is the index of the chosen item.
     */
    public void showItemDiglog(String title, String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items, listener)
                .show();
    }

    @Override
    public void onClick(View v) {
        // Only the back control is handled here.
        if (v.getId() == R.id.head_back) {
            finish();
        }
    }
}
