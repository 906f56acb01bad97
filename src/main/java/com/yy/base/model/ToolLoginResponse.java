package com.yy.base.model;

import com.yy.base.model.vo.UserVo;

/**
 * The login answer that the app keeps for the signed-in user.
 */
public class ToolLoginResponse {
    private UserVo userVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }
}
