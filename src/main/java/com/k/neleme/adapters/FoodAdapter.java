package com.k.neleme.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.k.neleme.R;
import com.k.neleme.bean.FoodBean;
import com.k.neleme.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The food list of the goods page. setNewData takes all foods of the shop; the list shows those of
 * the picked type, or all of them while no type is picked. The "+" and "-" views carry their food
 * as tag and report to the listener given.
 */
public class FoodAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {
    private final View.OnClickListener countListener;
    /**
     * Holds every food of the shop. The adapter's own data holds only the filtered copy.
     */
    private List<FoodBean> allFoods = new ArrayList<>();
    /**
     * Null means no type is picked and all foods show.
     */
    private String showType;

    public FoodAdapter(View.OnClickListener countListener) {
        super(R.layout.neleme_item_food, new ArrayList<FoodBean>());
        this.countListener = countListener;
    }

    @Override
    public void setNewData(List<FoodBean> data) {
        // Null becomes an empty list. Otherwise the list is kept as given, not copied.
        allFoods = data == null ? new ArrayList<FoodBean>() : data;
        // Applies the current pick again, so new data keeps the filter.
        showType(showType);
    }

    public void showType(String type) {
        showType = type;
        List<FoodBean> foods = new ArrayList<>();
        for (FoodBean food : allFoods) {
            // A food whose type is null shows only while no type is picked.
            if (type == null || type.equals(food.getType())) {
                foods.add(food);
            }
        }
        // Must call super: this class's setNewData would replace allFoods with the filtered list.
        super.setNewData(foods);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodBean item) {
        // The "-" button and the count show only while the food is in the cart.
        boolean inCar = item.getSelectCount() > 0;
        helper.setText(R.id.food_name, item.getName())
                .setText(R.id.food_price, "¥" + item.getPrice())
                .setText(R.id.food_count, String.valueOf(item.getSelectCount()));
        helper.setVisible(R.id.iv_sub, inCar);
        helper.setVisible(R.id.food_count, inCar);
        ImageView img = (ImageView) helper.getView(R.id.food_img);
        // imgPath wins; the icon resource is used only when there is no path.
        if (item.getImgPath() != null) {
            ImageManager.getManager(img.getContext()).loadUrlImage(item.getImgPath(), img);
        } else {
            ImageManager.getManager(img.getContext()).loadResImage(item.getIcon(), img);
        }
        // Tag and listener are set on every bind, so a recycled row reports its current food, not
        // the one it showed before.
        for (int id : new int[]{R.id.iv_add, R.id.iv_sub}) {
            View view = helper.getView(id);
            view.setTag(item);
            view.setOnClickListener(countListener);
        }
    }
}
