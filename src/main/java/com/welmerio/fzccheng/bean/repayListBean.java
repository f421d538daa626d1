/*
 * Holds one row with a periods label, a repaid flag and a time String, all set together by the
 * only constructor. The setters can change them afterwards.
 */
package com.welmerio.fzccheng.bean;

public class repayListBean {

    private String periods;
    /**
     * A primitive boolean, so it is never null; setRepay writes this field.
     */
    private boolean isRepay;
    private String time;


    public repayListBean(String periods, boolean isRepay, String time) {
        this.periods = periods;
        this.isRepay = isRepay;
        this.time = time;
    }

    public String getPeriods() {
        return periods;
    }

    public String getTime() {
        return time;
    }

    public boolean isRepay() {
        return isRepay;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public void setRepay(boolean repay) {
        isRepay = repay;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
