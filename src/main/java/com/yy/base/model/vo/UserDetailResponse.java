/*
 * Read-only holder for a user-detail reply with user, token, switches, balance and freeze; its
 * switchVo name matches LoginResponse, not ToolLoginResponse.
 */
package com.yy.base.model.vo;

/**
 * The user detail answer of the function and update app types.
 */
public class UserDetailResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    private SwitchVo switchVo;
    private BalanceVo balanceVo;
    private boolean freeze;

    public UserVo getUserVo() {
        return userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public BalanceVo getBalanceVo() {
        return balanceVo;
    }

    public boolean isFreeze() {
        return freeze;
    }
}
