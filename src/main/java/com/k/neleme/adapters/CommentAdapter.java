/*
 * Binds each comment to one row: name, time, content, the score behind a fixed label, and the
 * avatar loaded as a round image from the head_img value. Rows start from an empty list until new
 * data is set.
 */
package com.k.neleme.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k.neleme.R;
import com.k.neleme.bean.CommentBean;
import com.k.neleme.utils.ImageManager;

import java.util.ArrayList;

/**
 * Rows of the comments page.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.neleme_item_comment, new ArrayList<CommentBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.comment_name, item.getName())
                .setText(R.id.comment_time, item.getTime())
                .setText(R.id.comment_score, "评分：" + item.getScore())
                .setText(R.id.comment_content, item.getContent());
        ImageView head = (ImageView) helper.getView(R.id.comment_head);
        // The image manager is fetched from the row view's context on every bind, so the same call
        // works for recycled rows.
        ImageManager.getManager(head.getContext()).loadCircleImage(item.getHead_img(), head);
    }
}
