/*
 * Holds a startTime and an endTime, both Strings, with no check that one comes before the other.
 */
package com.cytador.happyala.model;

public class UpdateRentTimeDto {

    private String endTime;
    private String startTime;

    public UpdateRentTimeDto() {
    }

    /**
     * Takes endTime first, then startTime, which is the reverse of the field names' usual order.
     */
    public UpdateRentTimeDto(String endTime, String startTime) {
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
