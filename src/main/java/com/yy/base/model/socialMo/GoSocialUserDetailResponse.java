/*
 * Mutable holder for the social type's user detail, with user, token, switches under the plain
 * name switchVo, and a freeze flag, each with a getter and setter. It has no balance field, so a
 * balance in the reply is not kept here.
 */
package com.yy.base.model.socialMo;

import com.yy.base.model.vo.SwitchVo;
import com.yy.base.model.vo.UserTokenVo;
import com.yy.base.model.vo.UserVo;

/**
 * The user detail of the social app type: the answer, and the stored user of that type.
 */
public class GoSocialUserDetailResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    private SwitchVo switchVo;
    private boolean freeze;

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

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public void setSwitchVo(SwitchVo switchVo) {
        this.switchVo = switchVo;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }
}
