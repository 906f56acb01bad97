/*
 * Read-only holder for the init reply; AppState.saveInitData writes it as JSON, and getAppConfig
 * parses it back.
 */
package com.yy.base.model;

import com.yy.base.model.vo.ConfigVo;
import com.yy.base.model.vo.ToolUpVo;

/**
 * The init answer: the app's configuration and its static resource address.
 */
public class ToolInitDataResponse {
    private ConfigVo configVo;
    private ToolUpVo toolUpVo;

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public ToolUpVo getToolUpVo() {
        return toolUpVo;
    }
}
