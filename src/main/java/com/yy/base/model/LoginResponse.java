/*
 * Holder for a login with user, token, switches, balance and freeze flag. Only the user can be
 * read back; the other parts are only set.
 */
package com.yy.base.model;

import com.yy.base.model.vo.BalanceVo;
import com.yy.base.model.vo.SwitchVo;
import com.yy.base.model.vo.UserTokenVo;
import com.yy.base.model.vo.UserVo;

/**
 * The login that the function and update app types keep for the signed-in user.
 */
public class LoginResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    /**
     * Named switchVo here, while ToolLoginResponse uses toolSwitchVo, so JSON of one type does not
     * fill the other type's switch field.
     */
    private SwitchVo switchVo;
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

    public void setSwitchVo(SwitchVo switchVo) {
        this.switchVo = switchVo;
    }

    public void setBalanceVo(BalanceVo balanceVo) {
        this.balanceVo = balanceVo;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }
}
