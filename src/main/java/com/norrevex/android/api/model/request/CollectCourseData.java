package com.norrevex.android.api.model.request;

/**
 * The keys are the snake_case field names, and type is fixed by the constructor.
 */
public class CollectCourseData {
    //subject_id	true	integer	课程ID
    //user_id	true	integer	用户id
    //type	true	interger	2

    public int type;
    public int subject_id;
    public int user_id;

    public CollectCourseData(int subject_id, int user_id) {
        this.type = 2; // 课程为2
        this.subject_id = subject_id;
        this.user_id = user_id;
    }
}
