/*
 * Hosts the app's three top-level screens in a FragmentTabHost, pairing each fragment class with
 * an icon selector and a label by array index. initView builds one tab per fragment, each with an
 * inflated icon-and-text indicator. The back key is intercepted so that leaving the app takes two
 * presses.
 */
package com.miriro.orderfoodmanage.modules.main.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.main.HomeFragment;
import com.miriro.orderfoodmanage.modules.main.MyCenterFragment;
import com.miriro.orderfoodmanage.modules.main.OrderFragment;
import com.miriro.toolslibrary.activity.base.BaseActivity;
import com.miriro.toolslibrary.commonutils.OneKeyExit;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.miriro.toolslibrary.manage.AppManager;

public class MainFragmentTabActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    private LayoutInflater layoutInflater;

    private FragmentTabHost mTabHost;

    // 定义数组来存放Fragment界面
    private Class fragmentArray[] = {HomeFragment.class,  OrderFragment.class,  MyCenterFragment.class};

    // 定义数组来存放按钮图片
    private int mImageViewArray[] = {R.drawable.selector_main_tab_home, R.drawable.selector_main_tab_order,  R.drawable.selector_main_tab_my};

    // Tab选项卡的文字
    private String mTagArray[] = {"首页","订单", "用户"};

    /**
     * Consulted by pressAgainExit to tell a first back press from a second one.
     */
    private OneKeyExit exit = new OneKeyExit();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_fragment_tab;
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        layoutInflater = LayoutInflater.from(this);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup has to run before any addTab; tab fragments are placed into R.id.realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.setOnTabChangedListener(this);

        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            // mTagArray[i] is both the tab's tag and, through getTabItemView, the label shown
            // under its icon.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTagArray[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        // 最后一个Tab的触摸监听，不拦截事件
        mTabHost.getTabWidget().getChildTabViewAt(fragmentArray.length - 1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * @Description 给Tab按钮设置图标和图标文字
     */
    private View getTabItemView(int index) {
        // Inflated without a parent; the tab widget attaches it when the tab is added.
        View view = layoutInflater.inflate(R.layout.main_tab_item_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);

        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(mTagArray[index]);

        return view;
    }

    @Override
    public void onTabChanged(String s) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pressAgainExit();
            // Consuming the back key stops the default finish; any other key goes to the
            // superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 连按两次返回键退出应用
     */
    private void pressAgainExit() {
        // When exit.isExit() is true the whole app closes through AppManager; otherwise a prompt
        // is shown and doExitInOneSecond is called so the next press can exit.
        if (exit.isExit()) {
            AppManager.getAppManager().AppExit(getApplicationContext());
        } else {
            ToastUtils.showShort(getApplicationContext(), "再按一次返回键退出");
            exit.doExitInOneSecond();
        }
    }
}
