/*
 * Shows each meeting meal order as a card with its place, head count, time, note and QR image, and
 * lets the user cancel it. Tapping the delete button opens a confirmation dialog. Confirming calls
 * deleteOrder, which sends the stored user ID and the order ID to the server through the shared
 * scheduler helper. A "0" result code removes the row from the adapter's own data. Any other code,
 * or an error, shows a toast and leaves the list as it was.
 */
package com.miriro.orderfoodmanage.modules.manage.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.api.service.ApiStore;
import com.miriro.orderfoodmanage.api.service.HttpObserver;
import com.miriro.orderfoodmanage.api.service.ManageApi;
import com.miriro.orderfoodmanage.api.service.RxUtils;
import com.miriro.orderfoodmanage.base.RequestResBean;
import com.miriro.orderfoodmanage.configuration.SharePreferenceUtils;
import com.miriro.orderfoodmanage.modules.manage.bean.MeetingOrderListBean;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.miriro.toolslibrary.framework.ImageManager;

import java.util.List;

public class MeetingOrderListAdapter extends BaseQuickAdapter<MeetingOrderListBean.DataBean.ListBean, BaseViewHolder> {

    public MeetingOrderListAdapter(List<MeetingOrderListBean.DataBean.ListBean> data) {
        super(R.layout.item_layout_meeting_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingOrderListBean.DataBean.ListBean item) {

        // Each field gets a fixed Chinese label. A null value appears as the text "null" because
        // of string concatenation.
        helper.setText(R.id.tvAddress, "地点:" + item.getBook_address())
                .setText(R.id.tvPersionNum, "用餐人数:" + item.getPerson_number()+"人")
                .setText(R.id.tvUserTime, "用餐时间:"+item.getBook_time())
                .setText(R.id.tvContent, "备注:"+item.getContent());

        // The QR image is loaded from the order's URL into iv_content through the image manager
        // for the adapter's context.
        ImageManager.getManager(mContext).loadUrlImage(item.getQrcode(), (ImageView) helper.getView(R.id.iv_content));

        // A view holds one click listener, so setting it on every bind replaces the previous
        // item's listener. A recycled row therefore always cancels the order it is showing now.
        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the positive button starts the request. The negative button has no listener
                // and just closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setIcon(android.R.drawable.ic_dialog_info).setTitle("提示").setMessage("是否要取消此订单")
                        .setPositiveButton(mContext.getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is looked up again when the server answers, so it follows
                                // any shifts in the list since then.
                                deleteOrder(item, item.getId());
                            }
                        })
                        .setNegativeButton(mContext.getString(R.string.str_cancel), null)
                        .create()
                        .show();
            }
        });

    }


    /**
     * The ID goes to the server. The item object is kept so that its row can be found when the
     * reply arrives.
     */
    private void deleteOrder(final MeetingOrderListBean.DataBean.ListBean item, String bookingId) {
        ApiStore.createApi(ManageApi.class)
                .deleteOrder(SharePreferenceUtils.getUserID(), bookingId)
                .compose(RxUtils.<RequestResBean>rxSchedulerHelper())
                .subscribe(new HttpObserver<RequestResBean>() {
                    @Override
                    public void onNext(RequestResBean requestResBean) {
                        // Only the exact string "0" counts as success. Any other code shows the
                        // server's message, and the row stays.
                        if (requestResBean.getCode().equals("0")) {
                            ToastUtils.showLong(mContext,"取消订单成功");
                            // The row's position is read now, as rows may have shifted while the
                            // request was in flight; a row no longer listed is left alone.
                            int pos = getData().indexOf(item);
                            if (pos >= 0) {
                                remove(pos);
                            }
                        } else {
                            ToastUtils.showLong(mContext, requestResBean.getMsg());
                        }
                    }

                    // Failures are shown to the user, and the row stays in the list.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(mContext, e.getMessage());
                    }
                });
    }
}
