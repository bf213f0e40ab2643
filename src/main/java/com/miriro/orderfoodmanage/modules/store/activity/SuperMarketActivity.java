/*
 * Runs the canteen-supermarket screen on top of the layout inherited from ElemeMainActivity.
 * onCreate styles the status bar, fills the shop header in initView, then starts three presenter
 * requests in initData. Those requests come back through getTypeInfoRes, getFoodListRes and
 * getStoreCommentListRes, which fill the inherited firstFragment and secondFragment. Categories
 * and products are built from fixed values in this class; comments are built from the presenter's
 * data. Login is checked on every resume and on the checkout click, and showProgress and
 * hideProgress share one lazily created progress dialog.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class SuperMarketActivity extends ElemeMainActivity implements StoreContract.View{
    /**
     * Created in initData with this activity as its view, so every result and progress callback
     * below is invoked through this presenter.
     */
    StorePresenterImp mPresenter;
    /**
     * Header view found in initView; its public child views are written directly instead of
     * through setters.
     */
    ShopInfoContainer shopInfoContainer;
    /**
     * Created on the first showProgress call and reused afterwards; it stays null until then,
     * which is why hideProgress checks it.
     */
    private MyProgressDialog mDialog;
    /**
     * Holds the most recent login prompt so showDiglog can tell whether one is already on screen.
     */
    private AlertDialog loginDialog;

    @Override
    protected void onResume() {
        super.onResume();

        // The login check runs in onResume, not onCreate, so the prompt comes back every time the
        // user returns without having logged in, including when they come back from LoginActivity
        // without finishing it; a prompt still showing is not shown twice.
        if(!SharePreferenceUtils.isLogin()){
            showDiglog();
        }

    }

    /**
     * Builds a new login prompt each time it is called, unless the previous one is still visible;
     * the early return keeps repeated calls from stacking dialogs.
     */
    protected void showDiglog() {
        if (loginDialog != null && loginDialog.isShowing()) return;
        loginDialog = new AlertDialog.Builder(SuperMarketActivity.this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("友情提示")
                .setMessage("本应用为单位内部员工使用的食堂点餐系统，非单位人员无法进行点餐下单等操作，欢迎各位职工使用！")
                .setPositiveButton("前往登录",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button only starts LoginActivity and leaves this activity
                        // in place, so when the user returns, onResume checks the login state
                        // again.
                        IntentUtils.startActivity(SuperMarketActivity.this, LoginActivity.class);
                    }
                })
                .setNegativeButton(getString(R.string.str_cancel),null)
                .create();
        loginDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 the layout reaches under the status bar and its transparent colour is set
        // directly, which the translucent flag would make the system ignore. On API 19–20
        // setStatusBarColor does not exist, so the translucent flag is ORed into the window
        // attributes instead. Below KitKat the bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 21 and up takes this branch; API 19–20 falls through to the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE
                // keeps the insets reported to the layout fixed while system bars show and hide.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // setStatusBarColor only has an effect while this flag is set, so it must be added
                // before the colour is applied.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }

        // initView must run after super.onCreate, because the header is found with findViewById in
        // the layout the superclass sets.
        initView();

        initData();

        // The checkout control is found here rather than in initView. Its click handler reads the
        // inherited carAdapter when the click happens, not when the handler is attached.
        TextView car_limit = (TextView) findViewById(R.id.car_limit);
        car_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checkout is gated a second time here, because the user may have cancelled the
                // prompt shown on resume and kept using the cart.
                if(!SharePreferenceUtils.isLogin()){
                    showDiglog();
                }else {
                    List<FoodBean> mData = carAdapter.getData();

                    // The progress dialog is shown before the empty-cart check, so it also appears
                    // when the cart is empty. In both cases the delayed task below hides it.
                    showProgress();
                    if (mData != null && !mData.isEmpty()) {
                        List<FoodChoiceBean> foods = new ArrayList<>();

                        //遍历
                        for (FoodBean f : mData) {
                            FoodChoiceBean chose = new FoodChoiceBean();
                            chose.setBid(f.getId());
                            // The count becomes a string by concatenation; a selectCount of 3
                            // becomes "3".
                            chose.setNum(f.getSelectCount() + "");
                            foods.add(chose);
                        }
                        //将list集合拼接
                        String result = GsonUtlils.objectToJson(foods);
                        LogHelper.e(result);
                    } else {
                        ToastUtils.showLong(SuperMarketActivity.this, "请选择商品");
                    }

                    // A Handler created without arguments uses the calling thread's Looper. The
                    // click runs on the main thread, so the runnable also runs there and can touch
                    // views. Whether the cart was empty or not, one second later the dialog is
                    // hidden, a message is shown and the activity is finished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            ToastUtils.showLong(SuperMarketActivity.this, "超市订单正在研发，敬请期待！！！");
                            finish();
                        }
                    }, 1000);
                }
            }
        });


    }


    public void initView() {
        // Casting to ShopInfoContainer assumes R.id.shopcontainer in the inherited layout is that
        // custom view; a different view type there would throw ClassCastException.
        shopInfoContainer = (ShopInfoContainer) findViewById(R.id.shopcontainer);
        shopInfoContainer.shop_name.setText("食堂超市");
        shopInfoContainer.shop_sum.setText("各种生活用品应有尽有！");
        // setImageResource puts the logo in place at once. The ImageManager call then loads the
        // same resource into the same view with a corner value of 8.
        shopInfoContainer.iv_shop.setImageResource(R.mipmap.supermarket_logo);
        ImageManager.getManager(this).loadRoundedResImage(R.mipmap.supermarket_logo, 8, shopInfoContainer.iv_shop);
        // The header background is fixed at RGB 193, 195, 74 rather than taken from the image.
        shopInfoContainer.iv_shop_bg.setBackgroundColor(Color.rgb(193, 195, 74));

    }

    /**
     * The three requests are started back to back, and each result arrives through its own
     * callback. The firstFragment and secondFragment used in those callbacks must exist by then.
     */
    private void initData() {
        // Passing this as the view means the presenter can call showProgress, hideProgress and the
        // result methods below.
        mPresenter = new StorePresenterImp(this);
        mPresenter.getTypeInfo();
        mPresenter.getFoodListInfo();
        mPresenter.getStoreCommentInfo();
    }


    @Override
    public void getTypeInfoRes(FoodTypeBean.DataBean data) {

        ArrayList<TypeBean> types = new ArrayList<>();

        TypeBean type1 = new TypeBean();
        // These type strings "1", "2" and "3" must equal the type_id values in the product JSON of
        // getFoodListRes, or products will not line up with their category.
        type1.setType("1");
        type1.setName("饮料");
        TypeBean type2 = new TypeBean();
        type2.setType("2");
        type2.setName("零食");
        TypeBean type3 = new TypeBean();
        type3.setType("3");
        type3.setName("日用品");
        types.add(type1);
        types.add(type2);
        types.add(type3);
        firstFragment.getTypeAdapter().setNewData(types);
    }

    @Override
    public void getFoodListRes(FoodAllListBean.DataBean data) {
        ArrayList<FoodBean> foods = new ArrayList<>();
        String s = "[\n" +
                "    {\n" +
                "        \"food_list\": [\n" +
                "            {\n" +
                "                \"description\": \"娃哈哈矿泉水\",\n" +
                "                \"id\": \"9\",\n" +
                "                \"image_path\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=142966668,1568802927&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"娃哈哈\",\n" +
                "                \"price\": \"2\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"农夫山泉矿泉水\",\n" +
                "                \"id\": \"10\",\n" +
                "                \"image_path\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2042503665,280481772&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"农夫山泉\",\n" +
                "                \"price\": \"2\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"凉茶\",\n" +
                "                \"id\": \"11\",\n" +
                "                \"image_path\": \"https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=2678937054,1670861953&fm=58&bpow=750&bpoh=423\",\n" +
                "                \"name\": \"加多宝\",\n" +
                "                \"price\": \"4\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"碳酸饮料\",\n" +
                "                \"id\": \"12\",\n" +
                "                \"image_path\": \"https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2428076766,550662008&fm=27&gp=0.jpg\",\n" +
                "                \"name\": \"可乐\",\n" +
                "                \"price\": \"3\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"碳酸饮料\",\n" +
                "                \"id\": \"16\",\n" +
                "                \"image_path\": \"https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=3776703950,65317220&fm=58&bpow=750&bpoh=563\",\n" +
                "                \"name\": \"雪碧\",\n" +
                "                \"price\": \"3\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"混合饮品\",\n" +
                "                \"id\": \"35\",\n" +
                "                \"image_path\": \"https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3148669002,3925620864&fm=27&gp=0.jpg\",\n" +
                "                \"name\": \"阿萨姆奶茶\",\n" +
                "                \"price\": \"4.5\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type_id\": \"1\",\n" +
                "        \"type_name\": \"饮料\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"food_list\": [\n" +
                "            {\n" +
                "                \"description\": \"膨化食品\",\n" +
                "                \"id\": \"13\",\n" +
                "                \"image_path\": \"https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2721490317,3060881442&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"薯片\",\n" +
                "                \"price\": \"5\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"饼干\",\n" +
                "                \"id\": \"14\",\n" +
                "                \"image_path\": \"https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1820902081,163706700&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"苏打饼\",\n" +
                "                \"price\": \"6\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"辣条\",\n" +
                "                \"id\": \"15\",\n" +
                "                \"image_path\": \"https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3046377705,2591571467&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"卫龙辣条\",\n" +
                "                \"price\": \"4\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type_id\": \"2\",\n" +
                "        \"type_name\": \"零食\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"food_list\": [\n" +
                "            {\n" +
                "                \"description\": \"洗浴用品\",\n" +
                "                \"id\": \"17\",\n" +
                "                \"image_path\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2783560981,342805676&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"毛巾\",\n" +
                "                \"price\": \"12\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"塑料制品\",\n" +
                "                \"id\": \"18\",\n" +
                "                \"image_path\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2617843742,946828633&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"洗脸盆\",\n" +
                "                \"price\": \"12\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"洗浴用品\",\n" +
                "                \"id\": \"19\",\n" +
                "                \"image_path\": \"https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1936587392,1391333422&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"洗发水\",\n" +
                "                \"price\": \"62\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"日用品\",\n" +
                "                \"id\": \"20\",\n" +
                "                \"image_path\": \"https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1181470652,1997825189&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"牙签\",\n" +
                "                \"price\": \"10\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"日用品\",\n" +
                "                \"id\": \"21\",\n" +
                "                \"image_path\": \"https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1672589456,3668812950&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"牙刷\",\n" +
                "                \"price\": \"15\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"日用品\",\n" +
                "                \"id\": \"22\",\n" +
                "                \"image_path\": \"https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2823522304,1602301380&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"电蚊拍\",\n" +
                "                \"price\": \"18\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"description\": \"日用品\",\n" +
                "                \"id\": \"23\",\n" +
                "                \"image_path\": \"https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1354739006,2531066522&fm=26&gp=0.jpg\",\n" +
                "                \"name\": \"拖鞋\",\n" +
                "                \"price\": \"10\"\n" +
                "            } \n" +
                "        ],\n" +
                "        \"type_id\": \"3\",\n" +
                "        \"type_name\": \"日用品\"\n" +
                "    }\n" +
                "]";
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at run time, so Gson
        // builds ListBean objects instead of untyped maps.
        List<FoodAllListBean.DataBean.ListBean> mFoodAllListBeans = gson.fromJson(s, new TypeToken<List<FoodAllListBean.DataBean.ListBean>>() {
        }.getType());
        // The bound 3 is fixed, not mFoodAllListBeans.size(). The JSON must contain at least three
        // groups, or get(i) throws IndexOutOfBoundsException; groups beyond the third would be
        // skipped.
        for (int i = 0; i < 3; i++) {
            List<FoodAllListBean.DataBean.ListBean.FoodListBean> foodList = mFoodAllListBeans.get(i).getFood_list();
            for (int j = 0; j < foodList.size(); j++) {
                FoodBean food = new FoodBean();
                food.setId(foodList.get(j).getId());
                food.setName(foodList.get(j).getName());
                // The price string goes through double before BigDecimal.valueOf, which uses
                // Double.toString. "4.5" becomes 4.5 with scale 1, and "2" becomes 2.0, also with
                // scale 1. A non-numeric price throws NumberFormatException.
                food.setPrice(BigDecimal.valueOf(Double.valueOf(foodList.get(j).getPrice())));
                food.setDescription(foodList.get(j).getDescription());
                food.setImgPath(foodList.get(j).getImage_path());
                // Each product takes its category id and name from its enclosing group rather than
                // from its own fields.
                food.setType(mFoodAllListBeans.get(i).getType_id());
                food.setTypeName(mFoodAllListBeans.get(i).getType_name());
                foods.add(food);
            }
        }
        // setNewData replaces whatever the food list held before. If this callback ran twice, the
        // list would be rebuilt, not appended to.
        firstFragment.getFoodAdapter().setNewData(foods);
    }

    @Override
    public void getStoreEvaluateScore(StoreEvaluateScore.DataBean data) {

    }

    @Override
    public void getStoreCommentListRes(StoreCommentListBean.DataBean data) {

        ArrayList<CommentBean> comments = new ArrayList<>();

        for (int i = 0; i < data.getList().size(); i++) {
            CommentBean comment = new CommentBean();
            comment.setName(data.getList().get(i).getNickname());
            comment.setContent(data.getList().get(i).getContent());
            comment.setHead_img(data.getList().get(i).getHead_img());
            comment.setTime(data.getList().get(i).getAdd_time());
            // The score is turned into a string by concatenation, because CommentBean stores it as
            // text.
            comment.setScore(data.getList().get(i).getScore() + "");
            comments.add(comment);
        }
        // The comments are handed to the inherited second fragment in server order; nothing is
        // sorted or filtered here.
        secondFragment.setCommentList(comments);
    }

    @Override
    public void sendOrderRes(final SaveFoodBean resBean) {

        // The two-second delay keeps the progress dialog up before the activity moves on.
        // Everything in run executes on the thread that created this Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // Clearing the list returned by getData empties the cart data itself, because the
                // list is changed in place.
                carAdapter.getData().clear();
                // The order result is passed to FoodQrcodeActivity as a JSON string under that
                // activity's INTENT_KEY_DATA key, so the receiver has to parse it back.
                IntentUtils.startActivityForString(SuperMarketActivity.this,
                        FoodQrcodeActivity.class,
                        FoodQrcodeActivity.INTENT_KEY_DATA,GsonUtlils.objectToJson(resBean));
                ToastUtils.showLong(SuperMarketActivity.this, "下单成功！");
                // finish runs right after the QR screen is started, so pressing back from that
                // screen skips this activity.
                finish();
            }
        }, 2000);

    }

    @Override
    public void showProgress() {
        // The dialog is created once and reused by later calls. setCanceledOnTouchOutside(true)
        // lets a tap outside close it before hideProgress does.
        if (mDialog == null) {
            mDialog = new MyProgressDialog(this);
            mDialog.setCanceledOnTouchOutside(true);
        }
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check allows hideProgress before any showProgress; dismissing a dialog that is
        // not showing is harmless.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void toast(String message) {

    }

    @Override
    public void toastErro(String errMsg) {

    }

    @Override
    public void showErroView(String err) {

    }

    @Override
    public void showErroView(int flag, String err) {

    }

    @Override
    public void hideErroView() {

    }
}
