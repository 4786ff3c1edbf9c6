/*
 * Carries four strings, duration, secretType, lockTag and startTime, all kept as text with no
 * parsing or checks, so no time or duration format is enforced here.
 */
package com.cytador.happyala.model;

public class AlaVisitorDto {


    /**
     * duration : string
     * secretType : string
     * lockTag : string
     * startTime : string
     */

    private String duration;
    private String secretType;
    private String lockTag;
    private String startTime;

    /**
     * The only constructor needs all four values and there is no no-arg constructor, so each
     * instance starts with whatever the caller passes, null included.
     */
    public AlaVisitorDto(String duration, String secretType, String lockTag, String startTime) {
        this.duration = duration;
        this.secretType = secretType;
        this.lockTag = lockTag;
        this.startTime = startTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSecretType() {
        return secretType;
    }

    public void setSecretType(String secretType) {
        this.secretType = secretType;
    }

    public String getLockTag() {
        return lockTag;
    }

    public void setLockTag(String lockTag) {
        this.lockTag = lockTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
