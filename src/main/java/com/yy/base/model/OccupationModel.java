/*
 * A named picker entry that also carries a list of OccupationDataModel items, with the picker
 * showing only its name.
 */
package com.yy.base.model;

import java.util.ArrayList;

import picker.PickerItem;

public class OccupationModel implements PickerItem {
    private ArrayList<OccupationDataModel> data;
    private String name;

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * Returns the same list reference that setData stored, or null if no list was ever set.
     */
    public ArrayList<OccupationDataModel> getData() {
        return this.data;
    }

    public String getName() {
        return this.name;
    }

    public void setData(ArrayList<OccupationDataModel> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }
}
