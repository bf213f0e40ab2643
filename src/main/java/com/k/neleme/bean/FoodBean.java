/*
 * Mutable data for one food. The food list and the cart hold the same instances, so a change to
 * selectCount shows in both lists once they are redrawn.
 */
package com.k.neleme.bean;

import java.math.BigDecimal;

/**
 * One food of the shop; selectCount is how many of it are in the cart.
 */
public class FoodBean {
    private String id;
    private String name;
    /**
     * BigDecimal keeps cart sums exact. It must be set before the food is shown or counted,
     * because the adapters multiply it directly.
     */
    private BigDecimal price;
    private String sale;
    private String type;
    private String typeName;
    private int icon;
    private String description;
    /**
     * When this is non-null the image is loaded from it as a URL; otherwise the drawable resource
     * id in icon is used.
     */
    private String imgPath;
    /**
     * Cart quantity; the activity keeps it at zero or above and drops the food from the cart at
     * zero.
     */
    private int selectCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
