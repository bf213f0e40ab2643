package com.k.neleme.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.k.neleme.ElemeMainActivity;
import com.k.neleme.R;
import com.k.neleme.adapters.FoodAdapter;
import com.k.neleme.adapters.TypeAdapter;
import com.k.neleme.bean.FoodBean;

/**
 * The goods page: the type list beside the food list. The adapters exist from construction, so the
 * screen can fill them before the views are made.
 */
public class FirstFragment extends Fragment implements View.OnClickListener {
    /**
     * The fragment itself is the listener, so every "+" and "-" reaches onClick below.
     */
    private final FoodAdapter foodAdapter = new FoodAdapter(this);
    /**
     * The type list filters this food adapter when a type is picked.
     */
    private final TypeAdapter typeAdapter = new TypeAdapter(foodAdapter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager attaches the view to its container itself.
        View view = inflater.inflate(R.layout.neleme_fragment_goods, container, false);
        RecyclerView typeList = (RecyclerView) view.findViewById(R.id.recycler_type);
        typeList.setLayoutManager(new LinearLayoutManager(getContext()));
        typeList.setAdapter(typeAdapter);
        RecyclerView foodList = (RecyclerView) view.findViewById(R.id.recycler_food);
        foodList.setLayoutManager(new LinearLayoutManager(getContext()));
        foodList.setAdapter(foodAdapter);
        return view;
    }

    /**
     * "+" or "-" of a food row; the row's food is the view's tag.
     */
    @Override
    public void onClick(View v) {
        ((ElemeMainActivity) getActivity()).changeCount((FoodBean) v.getTag(), v.getId() == R.id.iv_add ? 1 : -1);
    }

    /**
     * The screen fills the types through this; the type list works without the view being made.
     */
    public TypeAdapter getTypeAdapter() {
        return typeAdapter;
    }

    /**
     * changeCount uses this to redraw the counts after every "+" or "-".
     */
    public FoodAdapter getFoodAdapter() {
        return foodAdapter;
    }
}
