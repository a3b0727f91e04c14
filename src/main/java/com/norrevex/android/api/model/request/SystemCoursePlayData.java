package com.norrevex.android.api.model.request;

public class SystemCoursePlayData {
    //userId	true	integer	用户ID
    //assignmentId	true	integer	班级ID/班级学员ID
    //chapterId	true	integer	课程ID
    //currentPoint	true	integer	播放点(s)
    //studyTime	true	integer	学习时间(s)
    //lastPlayTime	true	long	最后播放时间

    public int userId;
    public int assignmentId;
    public int chapterId;
    /**
     * Per the notes above, currentPoint and studyTime are whole seconds, so a position of 1 min 30
     * s is sent as 90.
     */
    public int currentPoint;
    public int studyTime;
    /**
     * lastPlayTime is the only long field, so it can hold values past the int range.
     */
    public long lastPlayTime;

    public SystemCoursePlayData(int userId, int assignmentId, int chapterId, int currentPoint, int studyTime, long lastPlayTime) {
        this.userId = userId;
        this.assignmentId = assignmentId;
        this.chapterId = chapterId;
        this.currentPoint = currentPoint;
        this.studyTime = studyTime;
        this.lastPlayTime = lastPlayTime;
    }
}
