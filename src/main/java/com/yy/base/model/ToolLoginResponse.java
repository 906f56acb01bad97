/*
 * The login record that AppState saves as JSON and returns from getLoginResponse. When nothing is
 * stored, a new empty instance is returned, and its getUserVo is null. Only the user can be read
 * back; the other parts are set and serialised along with it.
 */
package com.yy.base.model;

import com.yy.base.model.vo.BalanceVo;
import com.yy.base.model.vo.SwitchVo;
import com.yy.base.model.vo.UserTokenVo;
import com.yy.base.model.vo.UserVo;

/**
 * The login answer that the app keeps for the signed-in user.
 */
public class ToolLoginResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    private SwitchVo toolSwitchVo;
    private BalanceVo balanceVo;
    private boolean freeze;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public void setToolSwitchVo(SwitchVo toolSwitchVo) {
        this.toolSwitchVo = toolSwitchVo;
    }

    public void setBalanceVo(BalanceVo balanceVo) {
        this.balanceVo = balanceVo;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }
}
