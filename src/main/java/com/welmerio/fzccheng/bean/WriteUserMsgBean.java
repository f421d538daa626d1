/*
 * Pairs a code and a message with one DataDTO describing a product and its institution. The
 * DataDTO holds names, an address, a customer phone, an amount, a loan period, an icon link, a
 * city id, an agreement name and two Object-typed agreement fields. Unlike LargeLoanBean,
 * LoginUserBean and loginBean, it has no success flag, so a caller can judge the outcome only from
 * code and msg. Every accessor stores or returns its value unchanged, with no parsing or checks.
 */
package com.welmerio.fzccheng.bean;

public class WriteUserMsgBean {
    private Integer code;
    private DataDTO data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    public static class DataDTO {
        private String address;
        /**
         * agreementFile and agreements are typed Object, so they hold whatever value is set and
         * must be checked before a cast.
         */
        private Object agreementFile;
        private String agreementName;
        private Object agreements;
        /**
         * A String, so any arithmetic needs parsing first. A malformed value fails at that parse
         * in the caller, not here.
         */
        private String amount;
        private String companyName;
        private String customerPhone;
        private String instApiState;
        private String institutionCityId;
        private String institutionName;
        /**
         * Also a String, so a caller counting periods must convert it, for example "12" to 12, and
         * must handle null or non-numeric text.
         */
        private String loanPeriod;
        private String productIconUrl;
        /**
         * The only numeric field, and a boxed Integer, so it can be null; institutionCityId, by
         * contrast, is a String.
         */
        private Integer productId;
        private String productName;

        public String getAddress() {
            return address;
        }

        public Object getAgreementFile() {
            return agreementFile;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public Object getAgreements() {
            return agreements;
        }

        public String getAmount() {
            return amount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getInstApiState() {
            return instApiState;
        }

        public String getInstitutionCityId() {
            return institutionCityId;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public String getLoanPeriod() {
            return loanPeriod;
        }

        public String getProductIconUrl() {
            return productIconUrl;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgreementFile(Object agreementFile) {
            this.agreementFile = agreementFile;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public void setAgreements(Object agreements) {
            this.agreements = agreements;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setInstApiState(String instApiState) {
            this.instApiState = instApiState;
        }

        public void setInstitutionCityId(String institutionCityId) {
            this.institutionCityId = institutionCityId;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public void setLoanPeriod(String loanPeriod) {
            this.loanPeriod = loanPeriod;
        }

        public void setProductIconUrl(String productIconUrl) {
            this.productIconUrl = productIconUrl;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
