/*
 * Part of the init reply that carries only the static resource URL.
 */
package com.yy.base.model.vo;

public class ToolUpVo {
    private String staticUrl;

    public String getStaticUrl() {
        return staticUrl;
    }
}
