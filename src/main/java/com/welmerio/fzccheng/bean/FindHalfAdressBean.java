/*
 * Holds a result with a numeric code, a message, a success flag and a list of entries nested three
 * levels deep. Each DataDTO carries a province name and its cities, each CitiesDTO carries a city
 * name and its counties, and each CountiesDTO carries a single county name. A caller walks
 * getData, then getCities, then getCounties to reach the innermost names. No method checks or
 * copies anything, so each list comes back as the same reference that was set, and any level may
 * be null.
 */
package com.welmerio.fzccheng.bean;

import java.util.List;

public class FindHalfAdressBean {
    private Integer code;
    private String msg;
    private Boolean success;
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

    /**
     * Returns the boxed flag, which stays null until setSuccess is called. Using it directly in a
     * condition unboxes it and throws NullPointerException when it is null.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String provinceName;
        private List<CitiesDTO> cities;

        public List<CitiesDTO> getCities() {
            return cities;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setCities(List<CitiesDTO> cities) {
            this.cities = cities;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public static class CitiesDTO {
            private String cityName;
            private List<CountiesDTO> counties;

            public String getCityName() {
                return cityName;
            }

            public List<CountiesDTO> getCounties() {
                return counties;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCounties(List<CountiesDTO> counties) {
                this.counties = counties;
            }

            public static class CountiesDTO {
                private String countyName;

                public String getCountyName() {
                    return countyName;
                }

                public void setCountyName(String countyName) {
                    this.countyName = countyName;
                }
            }
        }
    }
}
