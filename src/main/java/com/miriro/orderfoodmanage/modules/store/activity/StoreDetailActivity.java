/*
 * Shows one canteen menu with its dishes and comments, and turns the cart into an order. onCreate
 * styles the window, then initData builds the presenter and asks it for the menu's dishes and the
 * shop comments. The presenter answers through the StoreContract.View callbacks, which convert its
 * beans into the ElemeMainActivity types and load them into firstFragment and secondFragment. The
 * order button checks login, sends the cart with the user id and the menu_id kept from the intent,
 * and sendOrderRes opens the QR code screen and closes this one.
 */
package com.miriro.orderfoodmanage.modules.store.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.store.bean.FoodAllListBean;
import com.miriro.orderfoodmanage.modules.store.bean.FoodChoiceBean;
import com.miriro.orderfoodmanage.modules.store.bean.FoodTypeBean;
import com.miriro.orderfoodmanage.modules.store.bean.SaveFoodBean;
import com.miriro.orderfoodmanage.modules.store.bean.StoreCommentListBean;
import com.miriro.orderfoodmanage.modules.store.bean.StoreEvaluateScore;
import com.miriro.orderfoodmanage.modules.store.contract.StoreContract;
import com.miriro.orderfoodmanage.modules.store.presenter.StorePresenterImp;
import com.miriro.orderfoodmanage.modules.user.activity.LoginActivity;
import com.miriro.toolslibrary.commonutils.GsonUtlils;
import com.miriro.toolslibrary.commonutils.IntentUtils;
import com.miriro.toolslibrary.commonutils.LogHelper;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.miriro.toolslibrary.view.progress.MyProgressDialog;
import com.k.neleme.ElemeMainActivity;
import com.k.neleme.Views.ShopInfoContainer;
import com.k.neleme.bean.CommentBean;
import com.k.neleme.bean.FoodBean;
import com.k.neleme.bean.TypeBean;
import com.k.neleme.utils.ImageManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情
 */
public class StoreDetailActivity extends ElemeMainActivity implements StoreContract.View {

    /**
     * Callers put the menu id under this key; without it no dish list is requested and menu_id
     * stays empty, though comments are still loaded.
     */
    public static final String INTENT_KEY_MENU = "menu";
    /**
     * Set once in initData and read again when an order is sent, so the order goes to the menu
     * whose dishes are shown.
     */
    private String menu_id = "";
    private StorePresenterImp mPresenter;
    private ShopInfoContainer shopInfoContainer;
    /**
     * Created on first showProgress and reused afterwards, so hideProgress must tolerate it still
     * being null.
     */
    private MyProgressDialog mDialog;
    private AlertDialog loginDialog;

    protected void onResume() {
        super.onResume();
        // The login check runs on every resume, so the prompt reappears each time the user returns
        // without having logged in; a prompt still showing is not shown twice.
        if (!SharePreferenceUtils.isLogin()) {
            showDiglog();
        }
    }

    /**
     * 显示对话框
     */
    protected void showDiglog() {
        // Returning here stops onResume and the order button from stacking a second prompt on one
        // already showing.
        if (loginDialog != null && loginDialog.isShowing()) return;
        loginDialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("友情提示")
                .setMessage("本应用为单位内部员工使用的食堂点餐系统，非单位人员无法进行点餐下单等操作，欢迎各位职工使用！")
                .setPositiveButton("前往登录", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button leads anywhere; the negative button has no
                        // listener and just closes the prompt.
                        IntentUtils.startActivity(StoreDetailActivity.this, LoginActivity.class);
                    }
                })
                .setNegativeButton(getString(R.string.str_cancel), null)
                .create();
        loginDialog.show();
    }

    /**
     * 初始化界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On Lollipop and later the layout reaches under the status bar and the bar is made
        // transparent (the translucent flag would make the system ignore that colour); on KitKat
        // only the translucent flag exists, so it is merged into the window attributes instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }

        }
        initView();
        initData();
        /**
         * 创建订单
         */
        ((TextView) findViewById(R.id.car_limit)).setOnClickListener(new View.OnClickListener() {//下单
            @Override
            public void onClick(View v) {
                if (!SharePreferenceUtils.isLogin()) {
                    showDiglog();
                    return;
                }
                // The dialog is shown before the cart is checked, so an empty cart briefly shows
                // it and the else branch must hide it again.
                showProgress();
                List<FoodBean> foodBeanList = carAdapter.getData();
                if (foodBeanList != null && !foodBeanList.isEmpty()) {
                    // Each cart line becomes one entry of id and count, with the count turned into
                    // a string; two of the dish with id 7 give bid 7 and num "2".
                    List<FoodChoiceBean> choiceList = new ArrayList<>();
                    for (FoodBean bean : foodBeanList) {
                        FoodChoiceBean choiceBean = new FoodChoiceBean();
                        choiceBean.setBid(bean.getId());
                        choiceBean.setNum(bean.getSelectCount() + "");
                        choiceList.add(choiceBean);
                    }

                    LogHelper.e(GsonUtlils.objectToJson(choiceList));
                    // The cart goes to the presenter as a JSON string, together with the logged-in
                    // user's id and menu_id.
                    mPresenter.sendOrder(SharePreferenceUtils
                            .getUserID(), GsonUtlils.objectToJson
                            (choiceList), menu_id);
                } else {
                    hideProgress();
                    ToastUtils.showLong(StoreDetailActivity.this, "请选择商品");
                }
            }
        });

    }

    public void initView() {
        shopInfoContainer = (ShopInfoContainer) findViewById(R.id.shopcontainer);
        // The shop header always shows the bundled logo with corners rounded by 10, not an image
        // from the server.
        ImageManager.getManager(this).loadRoundedResImage(R.mipmap.logo_500, 10, shopInfoContainer.iv_shop);
    }

    /**
     * 直接请求数据
     */
    private void initData() {
        // The presenter holds this activity as its view, so it must exist before either request
        // below is made.
        mPresenter = new StorePresenterImp(this);
        if (getIntent().getStringExtra(INTENT_KEY_MENU) != null) {
            mPresenter.getFoodListByMenu(getIntent().getStringExtra(INTENT_KEY_MENU));
            menu_id = getIntent().getStringExtra(INTENT_KEY_MENU);
        }
        // Comments are requested whether or not a menu id was given, and arrive later through
        // getStoreCommentListRes.
        mPresenter.getStoreCommentInfo();

    }

    @Override
    public void getTypeInfoRes(FoodTypeBean.DataBean bean) {
        // The type id is copied into the TypeBean type field; this list replaces whatever type
        // list the adapter held, including one set by getFoodListRes.
        ArrayList<TypeBean> beans = new ArrayList<>();
        for (int i = 0; i < bean.getList().size(); i++) {
            TypeBean typeBean = new TypeBean();
            typeBean.setName(bean.getList().get(i).getName());
            typeBean.setType(bean.getList().get(i).getId());
            beans.add(typeBean);
        }
        firstFragment.getTypeAdapter().setNewData(beans);
    }

    @Override
    public void getFoodListRes(FoodAllListBean.DataBean foodList) {
        List<FoodBean> datas = new ArrayList<>();
        List<TypeBean> typeBeen = new ArrayList<>();
        // Dishes from all groups are flattened into one list, and each dish is tagged with its
        // group's type id and name so it can be matched to the type list.
        for (int i = 0; i < foodList.getList().size(); i++) {
            List<FoodAllListBean.DataBean.ListBean.FoodListBean> list = foodList.getList().get(i).getFood_list();
            for (int j = 0; j < list.size(); j++) {
                FoodBean bean = new FoodBean();
                bean.setId(list.get(j).getId());
                bean.setName(list.get(j).getName());
                // The price passes through a double, so BigDecimal.valueOf gives 12.0 for a price
                // of 12 and 12.5 for 12.5.
                bean.setPrice(BigDecimal.valueOf(Double.valueOf(list.get(j).getPrice())));
                bean.setDescription(list.get(j).getDescription());
                bean.setImgPath(list.get(j).getImage_path());
                bean.setType(foodList.getList().get(i).getType_id());
                bean.setTypeName(foodList.getList().get(i).getType_name());
                datas.add(bean);
            }
            // One TypeBean is added per group in the same order as the dishes, so a group without
            // dishes still yields a type entry.
            TypeBean typeBean = new TypeBean();
            typeBean.setName(foodList.getList().get(i).getType_name());
            typeBean.setType(foodList.getList().get(i).getType_id());
            typeBeen.add(typeBean);
        }
        // Types are set before dishes, so the type list already exists when the dish list is
        // filled.
        firstFragment.getTypeAdapter().setNewData(typeBeen);
        firstFragment.getFoodAdapter().setNewData(datas);
    }

    @Override
    public void getStoreCommentListRes(StoreCommentListBean.DataBean data) {
        ArrayList<CommentBean> dataCommentBeen = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            CommentBean commentBean = new CommentBean();
            commentBean.setName(data.getList().get(i).getNickname());
            commentBean.setContent(data.getList().get(i).getContent());
            commentBean.setHead_img(data.getList().get(i).getHead_img());
            commentBean.setTime(data.getList().get(i).getAdd_time());
            // The score is turned into text by string concatenation, so a score of 4 is shown as
            // "4".
            commentBean.setScore("" + data.getList().get(i).getScore());
            dataCommentBeen.add(commentBean);

        }
        // The converted list is handed to secondFragment in one call rather than item by item.
        secondFragment.setCommentList(dataCommentBeen);
    }

    @Override
    public void getStoreEvaluateScore(StoreEvaluateScore.DataBean data) {

    }

    @Override
    public void sendOrderRes(final SaveFoodBean resBean) {
        // Hiding the progress and leaving the screen are delayed by 2000 ms after the order reply
        // arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // The cart data is emptied before this activity finishes.
                carAdapter.getData().clear();
                // The whole order reply is passed on as JSON under FoodQrcodeActivity's own key,
                // so that screen receives all of its fields.
                IntentUtils.startActivityForString(StoreDetailActivity.this, FoodQrcodeActivity.class,
                        FoodQrcodeActivity.INTENT_KEY_DATA,GsonUtlils.objectToJson(resBean));
                ToastUtils.showLong(StoreDetailActivity.this, "下单成功！");
                // Finishing here means going back from the QR screen does not return to the
                // emptied menu.
                finish();
            }
        }, 2000);

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showProgress() {
        if (mDialog == null) {
            mDialog = new MyProgressDialog(this);
            // Touching outside closes the dialog but does not stop the request already sent.
            mDialog.setCanceledOnTouchOutside(true);
        }
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // A null check is needed because the error and reply paths may call this before any dialog
        // was created.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showErroView(String msg) {
        // Only this overload shows the message, as a long toast.
        ToastUtils.showLong(this, msg);
    }

    @Override
    public void showErroView(int code, String msg) {

    }

    @Override
    public void hideErroView() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void toastErro(String erro) {

    }
}
