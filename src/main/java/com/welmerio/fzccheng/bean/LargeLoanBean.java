/*
 * Wraps a code, a message and a success flag around one DataDTO. That DataDTO pairs a boxed result
 * flag with skipUrl, which is typed Object and so holds whatever value was set, with no conversion
 * or check.
 */
package com.welmerio.fzccheng.bean;

public class LargeLoanBean {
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
        private Boolean result;
        /**
         * Typed Object, so a caller must test and cast the returned value before treating it as a
         * string or any other type.
         */
        private Object skipUrl;

        public Object getSkipUrl() {
            return skipUrl;
        }

        public Boolean isResult() {
            return result;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }

        public void setSkipUrl(Object skipUrl) {
            this.skipUrl = skipUrl;
        }
    }
}
