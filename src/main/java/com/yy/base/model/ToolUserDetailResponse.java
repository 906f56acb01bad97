/*
 * Read-only holder for a user-detail reply with the same parts as ToolLoginResponse, including the
 * toolSwitchVo name, all exposed through getters.
 */
package com.yy.base.model;

import com.yy.base.model.vo.BalanceVo;
import com.yy.base.model.vo.SwitchVo;
import com.yy.base.model.vo.UserTokenVo;
import com.yy.base.model.vo.UserVo;

/**
 * The user detail answer of the tool app type.
 */
public class ToolUserDetailResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    private SwitchVo toolSwitchVo;
    private BalanceVo balanceVo;
    private boolean freeze;

    public UserVo getUserVo() {
        return userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public SwitchVo getToolSwitchVo() {
        return toolSwitchVo;
    }

    public BalanceVo getBalanceVo() {
        return balanceVo;
    }

    public boolean isFreeze() {
        return freeze;
    }
}
