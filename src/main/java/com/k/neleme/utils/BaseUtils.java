/*
 * Builds in-memory sample data for a food-ordering screen: ten categories, ninety-one foods spread
 * over them, a short list picked from those foods, and ten empty comments. The food type labels
 * use the same prefix as getTypes, so integer division of the index by ten ties each food to one
 * category. getDetails expects the list from getDatas, since it picks items by index.
 */
package com.k.neleme.utils;

import android.content.Context;

import com.k.neleme.bean.CommentBean;
import com.k.neleme.bean.FoodBean;
import com.k.neleme.bean.TypeBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BaseUtils {
    public static List<TypeBean> getTypes(){
        List<TypeBean>beans=new ArrayList<>();
        for(int i=0;i<10;i++){
            TypeBean bean=new TypeBean();
            bean.setName("类别"+i);
            bean.setType("类别"+i);
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Prices are random values under 100 rounded half-down to one decimal, so 42.37 becomes 42.4.
     * Icons are looked up by drawable name food0 to food7 in a fixed package, not the context's
     * own.
     */
    public static List<FoodBean> getDatas(Context context){
        List<FoodBean>beans=new ArrayList<>();
        for(int i=0;i<91;i++){
            FoodBean bean=new FoodBean();
            bean.setId(i+"");
            bean.setName("食品--"+i+"1");
            bean.setPrice(BigDecimal.valueOf(new Random().nextDouble()*100).setScale(1, BigDecimal.ROUND_HALF_DOWN));
            bean.setSale("月售"+new Random().nextInt(100));
            // Index 90 gives 90/10 = 9, so the last category holds one food while categories 0 to
            // 8 hold ten each.
            bean.setType("类别"+(i/10));
            bean.setIcon(context.getResources().getIdentifier("food"+new Random().nextInt(8),"drawable","com.miriro.orderfoodmanage"));
            beans.add(bean);
        }
        return beans;
    }

    public static List<FoodBean> getDetails(List<FoodBean> datas){
        List<FoodBean> details=new ArrayList<>();
        // Each pass takes the items at i*10-1 and i*10, for example 9 and 10, which sit on the
        // border between two categories. With 91 foods this yields eight items. A list of ten or
        // fewer gives an empty result, because the loop stops at the first index that is out of
        // range.
        for(int i=1;i<5;i++){
            if(datas.size()>i*10) {
                details.add(datas.get(i * 10 - 1));
                details.add(datas.get(i * 10));
            }else{
                break;
            }
        }
        return details;
    }

    public static List<CommentBean> getComment(){
        List<CommentBean> beans=new ArrayList<>();
        for(int i=0;i<10;i++){
            CommentBean bean=new CommentBean();
            beans.add(bean);
        }
        return beans;
    }
}
