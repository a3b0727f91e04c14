/*
 * Maps a course's assignment and discussion settings: int flags and ids for the job and clock
 * parts, a list of discussion subjects, and comment and reply counts. Material holds one of these
 * as job_detail. Being Serializable, it travels with that object only when BbsSubject and every
 * nested value serialize too.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JobUrl implements Serializable {
    /**
     * Int flags such as job_show default to 0 when their key is missing, so an absent flag reads
     * the same as an off flag.
     */
    @SerializedName("job_show")
    public int job_show;
    @SerializedName("clock_id")
    public int clock_id;
    @SerializedName("is_clock_start")
    public int is_clock_start;
    @SerializedName("is_clock_task")
    public int is_clock_task;
    @SerializedName("clock_newest")
    public int clock_newest;
    @SerializedName("skip_type")
    public String skip_type;
    @SerializedName("clock_miniprogram")
    public String clock_miniprogram;

    @SerializedName("bbs_subject_show")
    public int bbs_subject_show;
    @SerializedName("bbs_subject_list")
    public List<BbsSubject> bbs_subject_list;

    @SerializedName("subject")
    public String subject;
    @SerializedName("comment_count")
    public int comment_count;
    @SerializedName("comment_user_count")
    public int comment_user_count;
    @SerializedName("reply_count")
    public int reply_count;
    @SerializedName("reply_user_count")
    public int reply_user_count;

    /**
     * Maps one element of bbs_subject_list; all five values, including the record count, are
     * strings.
     */
    public class BbsSubject implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("jump_url")
        public String jump_url;
        @SerializedName("subject_record_count")
        public String subject_record_count;
        @SerializedName("module_id")
        public String module_id;
    }
}
