/*
 * Fills each item_store_comment row with the comment's name, time, text, avatar and star rating.
 * It also sets up a reply area and one action button, whose label and tag depend on whether the
 * comment already has a reply. The button is registered as a clickable child, so its tag tells a
 * click handler which action that row offers.
 */
package com.miriro.orderfoodmanage.modules.store.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.modules.store.bean.StoreCommentListBean;
import com.k.neleme.utils.ImageManager;

import java.util.List;

public class StoreCommentAdapter extends BaseQuickAdapter<StoreCommentListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Values that convert writes into btnAction's tag, so the two button modes can be told apart
     * when the tag is read back.
     */
    public static final int NO_REPLY_VIEW = 1;
    public static final int HAS_REPLY_VIEW = 2;

    public StoreCommentAdapter(@Nullable List<StoreCommentListBean.DataBean.ListBean> data) {
        super(R.layout.item_store_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCommentListBean.DataBean.ListBean item) {
        helper.setText(R.id.tvName, item.getNickname())
                .setText(R.id.tvTime, item.getAdd_time())
                .setText(R.id.tvContent, item.getContent());
        ImageManager.getManager(mContext).loadUrlImage(item.getHead_img(),
                (ImageView) helper.getView(R.id.ivUserHead));
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
        // The score is turned into its string form and parsed, so 4 becomes 4.0f; text that is not
        // numeric throws NumberFormatException.
        ratingBar.setRating(Float.valueOf(item.getScore() + ""));
        // Both branches set the reply area's visibility and the button's label and tag, because
        // rows are recycled and would otherwise keep the previous item's state.
        if (!item.getEvaluate_reply().isEmpty()) {
            helper.setVisible(R.id.layoutReply, true)
                    .setText(R.id.tvReply, item.getEvaluate_reply())
                    .setText(R.id.btnAction, "删除回复")
                    .setTag(R.id.btnAction, HAS_REPLY_VIEW);
        } else {
            helper.setGone(R.id.layoutReply, false)
                    .setText(R.id.btnAction, "回复")
                    .setTag(R.id.btnAction, NO_REPLY_VIEW);
        }
        helper.addOnClickListener(R.id.btnAction);
    }
}
