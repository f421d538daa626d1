/*
 * Getters only: nothing in the class sets its fields, so each is null unless filled when the reply
 * is parsed; code is an Integer, so a missing one stays null.
 */
package com.welmerio.fzccheng.bean;

import java.util.List;

/**
 * The agreement list: each entry a name and its HTML content.
 */
public class AgreementListBean {
    private Integer code;
    private String msg;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
