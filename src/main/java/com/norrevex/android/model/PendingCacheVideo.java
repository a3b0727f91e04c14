/*
 * Model for one video offered for offline caching, with the URL, display flags, a byte count and a
 * download status. The short constructor fixes isPlaying to true, isLocked to false and bytes to
 * 0. The long constructor takes every flag and the size from the caller.
 */
package com.norrevex.android.model;

public class PendingCacheVideo {
    public static final int STATUS_DOWNLOAD_NOT = 0;//未下载
    public static final int STATUS_DOWNLOAD_ING = 1;//下载中
    public static final int STATUS_DOWNLOAD_ALREADY = 2;//已下载
    public int id;
    public String title;
    public String cover;
    public String url;
    public boolean isPlaying;
    public boolean isLocked;
    public boolean canDownload;
    public long bytes;
    /**
     * Neither constructor assigns status, so a new instance starts at 0, STATUS_DOWNLOAD_NOT,
     * until a caller changes it.
     */
    public int status;

    public PendingCacheVideo(int id, String title, String cover, String
        url, boolean canDownload) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.url = url;
        this.isPlaying = true;
        this.isLocked = false;
        this.canDownload = canDownload;
        this.bytes = 0;
    }

    public PendingCacheVideo(int id, String title, String cover, String
        url, boolean isPlaying, boolean isLocked, boolean canDownload, long bytes) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.url = url;
        this.isPlaying = isPlaying;
        this.isLocked = isLocked;
        this.canDownload = canDownload;
        this.bytes = bytes;
    }
}
