/*
 * Plain Serializable holder for a chapter download's status, name, video URL and chapter id, with
 * no JSON annotations.
 */
package com.norrevex.android.model;

import java.io.Serializable;

public class DownloadStatus implements Serializable {
    public int status;
    public String name;
    public String videoUrl;
    public int chapterId;
}
