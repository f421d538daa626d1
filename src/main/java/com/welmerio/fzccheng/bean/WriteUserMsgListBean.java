/*
 * Holds a list of DataDTO entries, each with a title, a user name, an idNumber and a ckList of
 * CkListDTO items. Each item pairs a ckKey and a ckContent with an isCheck flag. The getters
 * return the stored lists themselves, so changing a returned list changes the bean. Unlike the
 * other response beans, this one has no code, message or success field.
 */
package com.welmerio.fzccheng.bean;

import java.util.List;

public class WriteUserMsgListBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String idNumber;
        private String title;
        private String userName;
        private List<CkListDTO> ckList;

        public List<CkListDTO> getCkList() {
            return ckList;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public void setCkList(List<CkListDTO> ckList) {
            this.ckList = ckList;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public static class CkListDTO {
            private String ckContent;
            private String ckKey;
            /**
             * A boxed Boolean read through isIsCheck, so it is null until setIsCheck runs.
             * Treating null as unchecked is left to the caller.
             */
            private Boolean isCheck;

            public String getCkContent() {
                return ckContent;
            }

            public String getCkKey() {
                return ckKey;
            }

            public Boolean isIsCheck() {
                return isCheck;
            }

            public void setCkContent(String ckContent) {
                this.ckContent = ckContent;
            }

            public void setCkKey(String ckKey) {
                this.ckKey = ckKey;
            }

            public void setIsCheck(Boolean isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
