/*
 * Holds the startup ad's fields as plain strings with matching getters and setters. The one
 * exception is countdownSeconds, which has a getter but no setter and can only be set through its
 * public field.
 */
package unnamed;

/**
 * The startup ad as the splash screen saves it and the ad page shows it (StartupAdCache keeps it
 * between starts): its id, whether it is live, its image, its target and its time window in seconds.
 */
public class AdInfo {
    public String id;
    /**
     * Kept and returned as given; nothing in this class reads or compares it.
     */
    public String openScreenShowTag;
    /**
     * Kept and returned as given; nothing in this class reads or compares it.
     */
    public String cacheEqualTag;
    public String adType;
    public String adTarget;
    /**
     * AdClickListener opens adTarget, not this field.
     */
    public String adTargetAndroid;
    public String picUrl;
    /**
     * Kept as text; this class neither parses nor checks the start and end times.
     */
    public String startTime;
    public String endTime;
    public String title;
    /**
     * Stays 0 until something writes the public field, since there is no setter.
     */
    public int countdownSeconds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenScreenShowTag() {
        return openScreenShowTag;
    }

    public void setOpenScreenShowTag(String openScreenShowTag) {
        this.openScreenShowTag = openScreenShowTag;
    }

    public String getCacheEqualTag() {
        return cacheEqualTag;
    }

    public void setCacheEqualTag(String cacheEqualTag) {
        this.cacheEqualTag = cacheEqualTag;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdTarget() {
        return adTarget;
    }

    public void setAdTarget(String adTarget) {
        this.adTarget = adTarget;
    }

    public String getAdTargetAndroid() {
        return adTargetAndroid;
    }

    public void setAdTargetAndroid(String adTargetAndroid) {
        this.adTargetAndroid = adTargetAndroid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }
}
