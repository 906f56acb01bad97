/*
 * Reply envelope that NetWorkCallBack checks to choose success or failure, and whose message and
 * data the callers then read.
 */
package com.yy.base.base_network;

/**
 * The server's answer: a code (0 for success), a message and the data, which Gson leaves as a
 * String, a map or a list until a caller parses it.
 */
public class NetWordResult {
    public static final int CODE_SUCCESS = 0;
    /** The API address has moved: fetch the base URL again. */
    public static final int CODE_RETRY = 1001;

    /**
     * An int field, so a reply without a code stays at 0 and counts as success.
     */
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
