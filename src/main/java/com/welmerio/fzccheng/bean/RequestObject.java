/*
 * Getters only: each field stays null unless it is set while the reply is parsed.
 */
package com.welmerio.fzccheng.bean;

/**
 * A reply that carries only its code (text, compared with "200") and message.
 */
public class RequestObject {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
