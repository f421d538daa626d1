/*
 * Carries a code, a message and a success flag around one DataDTO, a user record whose fields each
 * have a plain getter and setter that store and return the value unchanged. Only some fields are
 * typed: appToken, bigType, channelId, createTime, id, phone and userName are String, and
 * createDate and infoType are Integer. The rest are Object and keep whatever value was set.
 * Nothing is validated or defaulted, so any field, including the boxed flag from isSuccess, may be
 * null.
 */
package com.welmerio.fzccheng.bean;

public class LoginUserBean {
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

    /**
     * Returns null until setSuccess is called, so a caller that unboxes it into a boolean
     * condition must check for null first.
     */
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

    /**
     * Each getter returns its field as stored and each setter overwrites it, so the class keeps no
     * relation between fields. For example, createDate and createTime are set independently, and
     * nothing keeps them consistent.
     */
    public static class DataDTO {
        /**
         * Fields typed Object accept any value, so readers of getAccumulationFund and the similar
         * getters must check the runtime type before casting. A wrong cast fails with
         * ClassCastException at the caller, not here.
         */
        private Object accumulationFund;
        private Object age;
        /**
         * Kept as a String and never trimmed, checked or cleared here, so it stays as set until
         * setAppToken is called with another value or null.
         */
        private String appToken;
        private String bigType;
        private Object car;
        private String channelId;
        /**
         * A boxed Integer, so it can be null; unboxing it into an int when unset throws
         * NullPointerException.
         */
        private Integer createDate;
        /**
         * Not derived from createDate; each of the two must be set on its own.
         */
        private String createTime;
        private Object education;
        private Object finishDate;
        private Object finishTime;
        private Object gender;
        private Object house;
        private Object huaBei;
        /**
         * A String, so comparisons need equals rather than ==.
         */
        private String id;
        private Object idCard;
        private Object infoSource;
        /**
         * A boxed Integer here, while loginBean.DataDTO declares its infoType as Object. A value
         * copied from that class into this one needs a type check and a cast.
         */
        private Integer infoType;
        private Object insurance;
        /**
         * The three klhd fields are all Object and are set separately; nothing ties
         * klhdMatchResult, klhdMatchTime and klhdPushed together.
         */
        private Object klhdMatchResult;
        private Object klhdMatchTime;
        private Object klhdPushed;
        private Object livingCity;
        private Object loanMoney;
        private Object occupation;
        private Object overdue;
        /**
         * Stored as a String rather than a number, so leading zeros and any other characters are
         * kept exactly as given.
         */
        private String phone;
        private Object sesame;
        private Object socialSecurity;
        private String userName;
        private Object whiteNote;

        public Object getAccumulationFund() {
            return accumulationFund;
        }

        public Object getAge() {
            return age;
        }

        public String getAppToken() {
            return appToken;
        }

        public String getBigType() {
            return bigType;
        }

        public Object getCar() {
            return car;
        }

        public String getChannelId() {
            return channelId;
        }

        public Integer getCreateDate() {
            return createDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getEducation() {
            return education;
        }

        public Object getFinishDate() {
            return finishDate;
        }

        public Object getFinishTime() {
            return finishTime;
        }

        public Object getGender() {
            return gender;
        }

        public Object getHouse() {
            return house;
        }

        public Object getHuaBei() {
            return huaBei;
        }

        public String getId() {
            return id;
        }

        public Object getIdCard() {
            return idCard;
        }

        public Object getInfoSource() {
            return infoSource;
        }

        public Integer getInfoType() {
            return infoType;
        }

        public Object getInsurance() {
            return insurance;
        }

        public Object getKlhdMatchResult() {
            return klhdMatchResult;
        }

        public Object getKlhdMatchTime() {
            return klhdMatchTime;
        }

        public Object getKlhdPushed() {
            return klhdPushed;
        }

        public Object getLivingCity() {
            return livingCity;
        }

        public Object getLoanMoney() {
            return loanMoney;
        }

        public Object getOccupation() {
            return occupation;
        }

        public Object getOverdue() {
            return overdue;
        }

        public String getPhone() {
            return phone;
        }

        public Object getSesame() {
            return sesame;
        }

        public Object getSocialSecurity() {
            return socialSecurity;
        }

        public String getUserName() {
            return userName;
        }

        public Object getWhiteNote() {
            return whiteNote;
        }

        public void setAccumulationFund(Object accumulationFund) {
            this.accumulationFund = accumulationFund;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public void setAppToken(String appToken) {
            this.appToken = appToken;
        }

        public void setBigType(String bigType) {
            this.bigType = bigType;
        }

        public void setCar(Object car) {
            this.car = car;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setCreateDate(Integer createDate) {
            this.createDate = createDate;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEducation(Object education) {
            this.education = education;
        }

        public void setFinishDate(Object finishDate) {
            this.finishDate = finishDate;
        }

        public void setFinishTime(Object finishTime) {
            this.finishTime = finishTime;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public void setHouse(Object house) {
            this.house = house;
        }

        public void setHuaBei(Object huaBei) {
            this.huaBei = huaBei;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public void setInfoSource(Object infoSource) {
            this.infoSource = infoSource;
        }

        public void setInfoType(Integer infoType) {
            this.infoType = infoType;
        }

        public void setInsurance(Object insurance) {
            this.insurance = insurance;
        }

        public void setKlhdMatchResult(Object klhdMatchResult) {
            this.klhdMatchResult = klhdMatchResult;
        }

        public void setKlhdMatchTime(Object klhdMatchTime) {
            this.klhdMatchTime = klhdMatchTime;
        }

        public void setKlhdPushed(Object klhdPushed) {
            this.klhdPushed = klhdPushed;
        }

        public void setLivingCity(Object livingCity) {
            this.livingCity = livingCity;
        }

        public void setLoanMoney(Object loanMoney) {
            this.loanMoney = loanMoney;
        }

        public void setOccupation(Object occupation) {
            this.occupation = occupation;
        }

        public void setOverdue(Object overdue) {
            this.overdue = overdue;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSesame(Object sesame) {
            this.sesame = sesame;
        }

        public void setSocialSecurity(Object socialSecurity) {
            this.socialSecurity = socialSecurity;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWhiteNote(Object whiteNote) {
            this.whiteNote = whiteNote;
        }
    }
}
