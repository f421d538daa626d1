/*
 * Wraps a code, a message and a success flag around a DataDTO that holds a String token, an
 * Integer downType and an Object-typed infoType. Each getter and setter stores or returns its
 * value unchanged.
 */
package com.welmerio.fzccheng.bean;

import java.io.Serializable;

public class loginBean implements Serializable {
    private Integer code;
    private DataDTO data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataDTO {
        /**
         * Boxed, so it can be null; unboxing it in a switch or comparison when unset throws
         * NullPointerException.
         */
        private Integer downType;
        /**
         * Typed Object here but Integer in LoginUserBean.DataDTO, so moving the value between the
         * two classes needs a type check and a cast.
         */
        private Object infoType;
        private String token;

        public Integer getDownType() {
            return downType;
        }

        public Object getInfoType() {
            return infoType;
        }

        public String getToken() {
            return token;
        }

        public void setDownType(Integer downType) {
            this.downType = downType;
        }

        public void setInfoType(Object infoType) {
            this.infoType = infoType;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
