/*
 * Comments page made of a single list. Its adapter is created with the fragment, so setCommentList
 * may run before the view exists; the rows show once onCreateView attaches the adapter.
 */
package com.k.neleme.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.k.neleme.R;
import com.k.neleme.adapters.CommentAdapter;
import com.k.neleme.bean.CommentBean;

import java.util.List;

/**
 * The comments page.
 */
public class SecondFragment extends Fragment {
    private final CommentAdapter commentAdapter = new CommentAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is the RecyclerView itself, which is why the inflated view is
        // cast directly.
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.neleme_fragment_comment, container, false);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(commentAdapter);
        return view;
    }

    public void setCommentList(List<CommentBean> list) {
        commentAdapter.setNewData(list);
    }
}
