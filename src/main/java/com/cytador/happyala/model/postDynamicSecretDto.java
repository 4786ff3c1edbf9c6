/*
 * Holds seven strings (duration, lockTag, loopEnd, loopStart, secretType, startTime and weekInfo)
 * plus a nested PostDataBean of three strings. The only constructor sets duration, secretType and
 * startTime. The other five fields stay null until their setters are called, so callers must set
 * lockTag and any loop, week or post data themselves.
 */
package com.cytador.happyala.model;

public class postDynamicSecretDto {

    private String duration;
    private String lockTag;
    /**
     * Loop start and end are separate strings, with no check that start comes before end.
     */
    private String loopEnd;
    private String loopStart;
    /**
     * Stays null unless setPostData is given a bean, so getPostData can return null and callers
     * must check before reading its props.
     */
    private PostDataBean postData;
    private String secretType;
    private String startTime;
    private String weekInfo;

    public postDynamicSecretDto(String duration, String secretType, String startTime) {
        this.duration = duration;
        this.secretType = secretType;
        this.startTime = startTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLockTag() {
        return lockTag;
    }

    public void setLockTag(String lockTag) {
        this.lockTag = lockTag;
    }

    public String getLoopEnd() {
        return loopEnd;
    }

    public void setLoopEnd(String loopEnd) {
        this.loopEnd = loopEnd;
    }

    public String getLoopStart() {
        return loopStart;
    }

    public void setLoopStart(String loopStart) {
        this.loopStart = loopStart;
    }

    public PostDataBean getPostData() {
        return postData;
    }

    public void setPostData(PostDataBean postData) {
        this.postData = postData;
    }

    public String getSecretType() {
        return secretType;
    }

    public void setSecretType(String secretType) {
        this.secretType = secretType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWeekInfo() {
        return weekInfo;
    }

    public void setWeekInfo(String weekInfo) {
        this.weekInfo = weekInfo;
    }

    /**
     * Static nested class with only the implicit no-arg constructor, so a bean starts with all
     * three strings null and is filled through its setters before it is passed to setPostData.
     */
    public static class PostDataBean {
        /**
         * additionalProp1 : string
         * additionalProp2 : string
         * additionalProp3 : string
         */

        private String additionalProp1;
        private String additionalProp2;
        private String additionalProp3;

        public String getAdditionalProp1() {
            return additionalProp1;
        }

        public void setAdditionalProp1(String additionalProp1) {
            this.additionalProp1 = additionalProp1;
        }

        public String getAdditionalProp2() {
            return additionalProp2;
        }

        public void setAdditionalProp2(String additionalProp2) {
            this.additionalProp2 = additionalProp2;
        }

        public String getAdditionalProp3() {
            return additionalProp3;
        }

        public void setAdditionalProp3(String additionalProp3) {
            this.additionalProp3 = additionalProp3;
        }
    }
}
