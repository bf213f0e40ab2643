package com.miriro.orderfoodmanage.modules.store.bean;

/**
 * 下单时购物车中的一项：菜品 id 和数量，整个列表以 JSON 放在 food_list 中发送
 */
public class FoodChoiceBean {

    /**
     * Only setters exist, because the values are read when the cart list is turned into JSON.
     */
    private String bid;
    private String num;

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
