package com.norrevex.android.api.model.request;

public class CourseScoreData {
    //class_id	true	integer	课程ID
    //user_id	true	integer	用户ID
    //score	true	integer	分数
    //comment	false	string	评论内容

    public int type;
    public int class_id;
    public int user_id;
    public int score;
    public String comment;

    public CourseScoreData(int class_id, int user_id, int score, String comment) {
        // type is fixed at 2, the same value CollectCourseData uses, and callers cannot pass it.
        this.type = 2;
        this.class_id = class_id;
        this.user_id = user_id;
        this.score = score;
        this.comment = comment;
    }


}
