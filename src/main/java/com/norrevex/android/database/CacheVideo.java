/*
 * Plain serializable record of one cached video download: media details (title, cover, url, local
 * path, size), playback figures, the owning task with its title and video count, a download id and
 * status, and the owning user. CacheVideoDao stores sixteen of these fields as columns of the
 * cache_video table, reading them through the getters and writing them back through the
 * sixteen-argument constructor. isSelected and changeStatus are not mapped by CacheVideoDao, so a
 * freshly read instance has them at false and 0.
 */
package com.norrevex.android.database;

import java.io.Serializable;

public class CacheVideo implements Serializable{
    /**
     * Fixed value, so serialized instances stay readable as long as the fields don't change
     * incompatibly.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Row key. It is null until the entity is first inserted, after which
     * CacheVideoDao.updateKeyAfterInsert stores the SQLite row id here.
     */
    public Long id;
    public int videoId;
    public String title;
    public String cover;
    public String url;
    public String path;
    public long bytes;
    public int position;

    public int maxPosition;
    public int duration;
    public int taskId;
    public String taskTitle;
    public int taskVideoCount;
    public int downloadId;
    public int downloadStatus;

    public int getUserId() {
        return userId;
    }

    public int userId;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Full constructor used by CacheVideoDao.readEntity, with arguments in the table's column
     * order 0 to 15; when a field is added, keep this order and the DAO's in step.
     */
    public CacheVideo(Long id, int videoId, String title, String cover, String url, String path, long bytes, int position, int maxPosition, int duration, int taskId, String taskTitle, int taskVideoCount, int downloadId, int downloadStatus, int userId) {
        this.id = id;
        this.videoId = videoId;
        this.title = title;
        this.cover = cover;
        this.url = url;
        this.path = path;
        this.bytes = bytes;
        this.position = position;
        this.maxPosition = maxPosition;
        this.duration = duration;
        this.taskId = taskId;
        this.taskTitle = taskTitle;
        this.taskVideoCount = taskVideoCount;
        this.downloadId = downloadId;
        this.downloadStatus = downloadStatus;
        this.userId = userId;
    }

    /**
     * 新的下载任务，下载状态初始为 2
     */
    public CacheVideo(int videoId, String title, String cover, String url, String path, long bytes, int taskId, String taskTitle, int taskVideoCount, int downloadId, int userId) {
        // id is left null so the insert assigns a fresh row key; position, maxPosition and
        // duration keep their default of 0.
        this.videoId = videoId;
        this.title = title;
        this.cover = cover;
        this.url = url;
        this.path = path;
        this.bytes = bytes;
        this.taskId = taskId;
        this.taskTitle = taskTitle;
        this.taskVideoCount = taskVideoCount;
        this.downloadId = downloadId;
        this.downloadStatus = 2;
        this.userId = userId;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Leaves every field at its Java default, including a null id, so inserting such an instance
     * lets SQLite choose the key.
     */
    public CacheVideo() {
    }

    public int getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getBytes() {
        return bytes;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getTaskVideoCount() {
        return taskVideoCount;
    }

    /**
     * 视频是否被选中
     */
    public boolean isSelected;

    /**
     * Not mapped by CacheVideoDao, so it lives only on the in-memory instance and is never written
     * to the table.
     */
    public int changeStatus;

}
