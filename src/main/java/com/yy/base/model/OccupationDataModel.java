/*
 * Holds a single named picker entry; the picker shows its name as the label.
 */
package com.yy.base.model;

import picker.PickerItem;

public class OccupationDataModel implements PickerItem {
    private String name;

    /**
     * Returns null if setName was never called.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
