package com.k.neleme;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.k.neleme.adapters.CarAdapter;
import com.k.neleme.bean.FoodBean;
import com.k.neleme.fragments.FirstFragment;
import com.k.neleme.fragments.SecondFragment;

import java.math.BigDecimal;

/**
 * Shop screen: shop header (R.id.shopcontainer), the goods and comments pages switched by two tabs,
 * and the cart bar with the item count, the total and the checkout button R.id.car_limit, whose
 * click the subclasses set. The fragments and the cart are ready when onCreate returns.
 */
public class ElemeMainActivity extends AppCompatActivity implements View.OnClickListener {
    public FirstFragment firstFragment;
    public SecondFragment secondFragment;
    public CarAdapter carAdapter;
    private TextView tabGoods, tabComments, carBadge, carTotal;
    private RecyclerView carList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neleme_activity_main);
        firstFragment = new FirstFragment();
        secondFragment = new SecondFragment();
        // commitNow runs the transaction before onCreate goes on, so both fragments are added by
        // the time it returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_goods, firstFragment)
                .replace(R.id.fl_comments, secondFragment)
                .commitNow();
        // The cart starts empty; changeCount adds and removes its foods.
        carAdapter = new CarAdapter();
        carList = (RecyclerView) findViewById(R.id.car_recyclerview);
        carList.setLayoutManager(new LinearLayoutManager(this));
        carList.setAdapter(carAdapter);
        tabGoods = (TextView) findViewById(R.id.tab_goods);
        tabComments = (TextView) findViewById(R.id.tab_comments);
        carBadge = (TextView) findViewById(R.id.car_badge);
        carTotal = (TextView) findViewById(R.id.car_total);
        tabGoods.setOnClickListener(this);
        tabComments.setOnClickListener(this);
        carBadge.setOnClickListener(this);
        // Shows a count of 0 and "¥0" before anything is picked.
        updateCar();
    }

    /**
     * Tabs switch the pages; the count shows or hides the cart list.
     */
    @Override
    public void onClick(View v) {
        // The count badge only toggles the cart list; the tabs and pages stay as they are.
        if (v == carBadge) {
            carList.setVisibility(carList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        // Any other clicked view counts as the comments tab.
        boolean goods = v == tabGoods;
        findViewById(R.id.fl_goods).setVisibility(goods ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_comments).setVisibility(goods ? View.GONE : View.VISIBLE);
        tabGoods.setTextColor(goods ? Color.BLACK : Color.GRAY);
        tabComments.setTextColor(goods ? Color.GRAY : Color.BLACK);
    }

    /**
     * Adds delta (1 or -1) to the food's count: it enters the cart at 1 and leaves it at 0.
     */
    public void changeCount(FoodBean food, int delta) {
        int count = food.getSelectCount() + delta;
        // A "-" at zero would go below zero, so the click is dropped and nothing redraws.
        if (count < 0) {
            return;
        }
        food.setSelectCount(count);
        // The cart holds the same instances as the food list. FoodBean does not override equals,
        // so contains and remove match by instance, and a second "+" never adds a food twice.
        if (count == 0) {
            carAdapter.getData().remove(food);
        } else if (!carAdapter.getData().contains(food)) {
            carAdapter.getData().add(food);
        }
        carAdapter.notifyDataSetChanged();
        // Redraws the food rows so that the new count and the "-" button show.
        firstFragment.getFoodAdapter().notifyDataSetChanged();
        updateCar();
    }

    private void updateCar() {
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (FoodBean food : carAdapter.getData()) {
            count += food.getSelectCount();
            // For example, 2 × 12.50 plus 1 × 3 gives a count of 3 and a total of 28.00.
            total = total.add(food.getPrice().multiply(BigDecimal.valueOf(food.getSelectCount())));
        }
        carBadge.setText(String.valueOf(count));
        // stripTrailingZeros turns 28.00 into 28. toPlainString then prints 20 as "20", not
        // "2E+1".
        carTotal.setText("¥" + total.stripTrailingZeros().toPlainString());
    }
}
