/*
 * Holds the data for one rented key in plain mutable fields: an info string, an int keyType, a
 * rent key id, a lock tag, a key code, and a nested RestrictDtoBean of six int time settings.
 * Callers fill it in one of two ways: with one of the two value constructors, or with the no-arg
 * constructor followed by setters. They read it back through the getters. No method validates or
 * derives anything. The nested bean is stored by reference, so later changes to that bean show
 * through getRestrictDto.
 */
package com.cytador.happyala.model;

public class AlaRentKeyTypeDto {


    /**
     * keyInfo : string
     * keyType : 0
     * restrictDto : {"endDateTime":0,"periodDurationMinute":0,"periodStartHour":0,"periodStartMinute":0,"startDateTime":0,"weekPeriod":0}
     * rentKeyId : string
     */

    private String keyInfo;
    private int keyType;
    private String rentKeyId;
    private RestrictDtoBean restrictDto;

    /**
     * Leaves every field at its Java default, null for the strings and the bean and 0 for keyType,
     * so setters must supply any value that is needed.
     */
    public AlaRentKeyTypeDto() {
    }

    /**
     * Sets all six fields, including lockTag and keyCode, which the four-argument constructor
     * below leaves null.
     */
    public AlaRentKeyTypeDto(String keyInfo, int keyType, String rentKeyId, String lockTag, String keyCode, RestrictDtoBean restrictDto) {
        this.keyInfo = keyInfo;
        this.keyType = keyType;
        this.rentKeyId = rentKeyId;
        this.lockTag = lockTag;
        this.keyCode = keyCode;
        this.restrictDto = restrictDto;
    }

    /**
     * These fields have no initializer, so they start null. Only the six-argument constructor or
     * their setters assign them, and their position after the constructors has no effect.
     */
    private String lockTag;
    private String keyCode;

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public String getLockTag() {
        return lockTag;
    }

    public void setLockTag(String lockTag) {
        this.lockTag = lockTag;
    }




    /**
     * Skips lockTag and keyCode, so on objects built this way getLockTag and getKeyCode return
     * null until their setters are called.
     */
    public AlaRentKeyTypeDto(String keyInfo, int keyType, String rentKeyId, RestrictDtoBean restrictDto) {
        this.keyInfo = keyInfo;
        this.keyType = keyType;
        this.rentKeyId = rentKeyId;
        this.restrictDto = restrictDto;
    }

    public String getRentKeyId() {
        return rentKeyId;
    }

    public void setRentKeyId(String rentKeyId) {
        this.rentKeyId = rentKeyId;
    }

    public String getKeyInfo() {
        return keyInfo;
    }

    public void setKeyInfo(String keyInfo) {
        this.keyInfo = keyInfo;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public RestrictDtoBean getRestrictDto() {
        return restrictDto;
    }

    public void setRestrictDto(RestrictDtoBean restrictDto) {
        this.restrictDto = restrictDto;
    }

    /**
     * Static nested class, so it can be created without an enclosing AlaRentKeyTypeDto. Its only
     * constructor takes all six int values in the same order as the fields and there is no no-arg
     * constructor, so every instance is built with every value supplied.
     */
    public static class RestrictDtoBean {

        public RestrictDtoBean(int endDateTime, int periodDurationMinute, int periodStartHour, int periodStartMinute, int startDateTime, int weekPeriod) {
            this.endDateTime = endDateTime;
            this.periodDurationMinute = periodDurationMinute;
            this.periodStartHour = periodStartHour;
            this.periodStartMinute = periodStartMinute;
            this.startDateTime = startDateTime;
            this.weekPeriod = weekPeriod;
        }

        /**
         * endDateTime : 0
         * periodDurationMinute : 0
         * periodStartHour : 0
         * periodStartMinute : 0
         * startDateTime : 0
         * weekPeriod : 0
         */


        private int endDateTime;
        private int periodDurationMinute;
        private int periodStartHour;
        private int periodStartMinute;
        private int startDateTime;
        private int weekPeriod;

        public int getEndDateTime() {
            return endDateTime;
        }

        public void setEndDateTime(int endDateTime) {
            this.endDateTime = endDateTime;
        }

        public int getPeriodDurationMinute() {
            return periodDurationMinute;
        }

        public void setPeriodDurationMinute(int periodDurationMinute) {
            this.periodDurationMinute = periodDurationMinute;
        }

        public int getPeriodStartHour() {
            return periodStartHour;
        }

        public void setPeriodStartHour(int periodStartHour) {
            this.periodStartHour = periodStartHour;
        }

        public int getPeriodStartMinute() {
            return periodStartMinute;
        }

        public void setPeriodStartMinute(int periodStartMinute) {
            this.periodStartMinute = periodStartMinute;
        }

        public int getStartDateTime() {
            return startDateTime;
        }

        public void setStartDateTime(int startDateTime) {
            this.startDateTime = startDateTime;
        }

        public int getWeekPeriod() {
            return weekPeriod;
        }

        public void setWeekPeriod(int weekPeriod) {
            this.weekPeriod = weekPeriod;
        }
    }
}
