/*
 * A picker entry that shows its detail text and pairs it with an Integer position.
 */
package com.yy.base.model;

import picker.PickerItem;

public class SelectModel implements PickerItem {
    private String detail;
    /**
     * Boxed Integer, so getPos returns null until setPos is called.
     */
    private Integer pos;

    @Override
    public String getPickerViewText() {
        return this.detail;
    }

    public String getDetail() {
        return this.detail;
    }

    public Integer getPos() {
        return this.pos;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }
}
