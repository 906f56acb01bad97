/*
 * Mutable holder for the material type's user detail, with user, token and a switch field named
 * privilegeSwitchVo, each with a getter and setter. Unlike the tool responses it has no balance or
 * freeze field.
 */
package com.yy.base.model.materialMo;

import com.yy.base.model.vo.SwitchVo;
import com.yy.base.model.vo.UserTokenVo;
import com.yy.base.model.vo.UserVo;

/**
 * The user detail of the material app type: the answer, and the stored user of that type.
 */
public class PrivilegeUserDetailResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    private SwitchVo privilegeSwitchVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public SwitchVo getPrivilegeSwitchVo() {
        return privilegeSwitchVo;
    }

    public void setPrivilegeSwitchVo(SwitchVo privilegeSwitchVo) {
        this.privilegeSwitchVo = privilegeSwitchVo;
    }
}
