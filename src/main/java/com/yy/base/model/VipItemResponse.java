/*
 * Holds the combo list under the key data; getData is null if it was never filled.
 */
package com.yy.base.model;

import com.yy.base.model.vo.VipItemVo;

import java.util.List;

/**
 * The VIP items answer: the combos on sale.
 */
public class VipItemResponse {
    private List<VipItemVo> data;

    public List<VipItemVo> getData() {
        return data;
    }
}
