/*
 * One entry of VipItemResponse; itemId is what createOrder sends as itemId, and price stays a
 * String rather than a number.
 */
package com.yy.base.model.vo;

/**
 * A VIP combo: its id for the order, title, price in yuan and length tip ("终身" for lifetime).
 */
public class VipItemVo {
    private long itemId;
    private String title;
    private String price;
    private String monthTip;

    public long getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getMonthTip() {
        return monthTip;
    }
}
