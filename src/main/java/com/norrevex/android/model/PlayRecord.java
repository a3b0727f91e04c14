/*
 * Playback progress for one user, course and chapter, filled once by the constructor and then
 * advanced through update.
 */
package com.norrevex.android.model;

import java.io.Serializable;

public class PlayRecord implements Serializable {
    public int userId;
    public int courseId;
    public int chapterId;
    public int currentPosition;
    public int studyTime;
    public long currentTimeSeconds;

    public PlayRecord(int userId, int courseId, int chapterId, int
        currentPosition, int studyTime, long currentTimeSeconds) {
        this.userId = userId;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.currentPosition = currentPosition;
        this.studyTime = studyTime;
        this.currentTimeSeconds = currentTimeSeconds;
    }

    /**
     * Stores the new position, adds a fixed 5 to studyTime whatever time has passed, and stamps
     * currentTimeSeconds with epoch seconds. For example, three calls turn a studyTime of 10 into
     * 25.
     */
    public void update(int progress) {
        this.currentPosition = progress;
        this.studyTime = this.studyTime + 5;
        this.currentTimeSeconds = System.currentTimeMillis() / 1000;
    }
}
