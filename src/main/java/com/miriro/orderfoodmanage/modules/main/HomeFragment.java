/*
 * Home tab. It wires seven entry views to their screens and lists menu names loaded from the
 * server. Tapping a menu opens the store detail with that menu's id. onCreateView builds the view
 * and starts the request. The response fills mAdapter on the main thread, or a toast shows the
 * server message or the error text.
 */
package com.miriro.orderfoodmanage.modules.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.api.service.StoreApi;
import com.miriro.orderfoodmanage.modules.main.bean.FoodMenuBean;
import com.miriro.orderfoodmanage.modules.manage.activity.MeetingOrderActivity;
import com.miriro.orderfoodmanage.modules.manage.activity.MeetingOrderListActivity;
import com.miriro.orderfoodmanage.modules.manage.activity.OrderStatisticActivity;
import com.miriro.orderfoodmanage.modules.other.NewsInfoActivity;
import com.miriro.orderfoodmanage.modules.other.QrcodeActivity;
import com.miriro.orderfoodmanage.modules.setting.activity.SystemNoticeActivity;
import com.miriro.orderfoodmanage.modules.store.activity.StoreDetailActivity;
import com.miriro.orderfoodmanage.modules.store.activity.SuperMarketActivity;
import com.miriro.toolslibrary.base.BaseFragment;
import com.miriro.toolslibrary.commonutils.IntentUtils;

/**
 * 首页：餐单列表和各功能入口
 */
public class HomeFragment extends BaseFragment {
    /**
     * These two arrays are parallel: the view at index i opens the screen at index i, so both must
     * keep the same length and order.
     */
    private static final int[] ENTRY_IDS = {R.id.tvHomeSuperMarket, R.id.tvHomeQrcode, R.id.tvHomeNews,
            R.id.tvHomeNotice, R.id.tvHomeMeetingOrder, R.id.tvHomeMeetingOrderList, R.id.tvHomeOrderStatistic};
    private static final Class[] ENTRY_SCREENS = {SuperMarketActivity.class, QrcodeActivity.class, NewsInfoActivity.class,
            SystemNoticeActivity.class, MeetingOrderActivity.class, MeetingOrderListActivity.class, OrderStatisticActivity.class};
    private BaseQuickAdapter<FoodMenuBean.DataBean.ListBean, BaseViewHolder> mAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            // Copied into a final local because the anonymous listener can only capture final
            // values; each listener keeps its own screen class.
            final Class screen = ENTRY_SCREENS[i];
            view.findViewById(ENTRY_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.startActivity(getActivity(), screen);
                }
            });
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvHomeMenu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Data starts null, which BaseQuickAdapter turns into an empty list until setNewData is
        // called.
        mAdapter = new BaseQuickAdapter<FoodMenuBean.DataBean.ListBean, BaseViewHolder>(R.layout.layout_item_textview_center, null) {
            @Override
            protected void convert(BaseViewHolder helper, FoodMenuBean.DataBean.ListBean item) {
                helper.setText(R.id.tvTitle, item.getName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Sends the tapped row's id as a string extra under INTENT_KEY_MENU; position
                // indexes the adapter's current data.
                IntentUtils.startActivityForString(getActivity(), StoreDetailActivity.class,
                        StoreDetailActivity.INTENT_KEY_MENU, mAdapter.getData().get(position).getId());
            }
        });
        // Requested only after mAdapter exists, because the success callback writes into it.
        getMenu();
        return view;
    }

    //获取餐单列表
    private void getMenu() {
        // Creates the store service, moves the call to io and its result to the main thread, then
        // handles the FoodMenuBean.
        ApiStore.createApi(StoreApi.class).getMenuName()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new HttpObserver<FoodMenuBean>() {
                    @Override
                    public void onNext(FoodMenuBean bean) {
                        // A code of "0" means success, and the menu list then replaces the adapter
                        // data; any other code toasts the server's msg.
                        if (bean.getCode().equals("0")) {
                            mAdapter.setNewData(bean.getData().getList());
                        } else {
                            toastErro(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures end the stream here and only toast the
                        // message; the list keeps whatever rows it had.
                        toastErro(e.getMessage());
                    }
                });
    }
}
