package com.k.neleme.bean;

/**
 * A goods category; type is the key that FoodBean.getType() matches.
 */
public class TypeBean {
    private String name;
    /**
     * Compared with FoodBean.getType() by equals.
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
