/*
 * Gson-mapped question with its asker, like count, role and permission flags and its answers. The
 * int flags are read through boolean methods that treat exactly 1 as true.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    /**
     * ALREADY is 0 and NOT is 1, so a missing up_able key deserializes to 0 and matches
     * UP_STATUS_ALREADY.
     */
    public static final int UP_STATUS_ALREADY = 0;
    public static final int UP_STATUS_NOT = 1;

    @SerializedName("id")
    public int id;//问题Id

    @SerializedName("content")
    public String content;//问题

    @SerializedName("userInfo")
    public User user;

    @SerializedName("upcount")
    public int upCount;//点赞数

    /**
     * Gson builds this class through its implicit no-argument constructor, so the initializer runs
     * and parsed questions also start with true unless the JSON sets the key.
     */
    @Expose
    public boolean upButtonEnable = true;//点赞按钮是否可用

    @SerializedName("up_able")
    public int upState;//用户提问的状态

    @SerializedName("answer_able")
    public int answerAble;//答疑老师是否可以回答

    @SerializedName("is_admin")
    public int isAdmin;//是否超级用户

    @SerializedName("is_teacher")
    public int isTeacher;//是否讲课老师

    @SerializedName("is_holder")
    public int isHolder;//该组答疑老师

    @SerializedName("is_host")
    public int isHost;//是否答疑老师

    @SerializedName("del_able")
    public int deleteAble;

    // 问题答案
    @SerializedName("answer")
    public List<Answer> answers;

    public boolean canDelete() {
        return deleteAble == 1;
    }

    /**
     * False for both a null list and an empty one.
     */
    public boolean hasAnswers() {
        return answers != null && !answers.isEmpty();
    }

    public boolean canAnswer() {
        return answerAble == 1;
    }

    public boolean isAdmin() {
        return isAdmin == 1;
    }

    public boolean isHolder() {
        return isHolder == 1;
    }

    public boolean isHost() {
        return isHost == 1;
    }

    public boolean isTeacher() {
        return isTeacher == 1;
    }

    /**
     * Returns true as soon as any answer has isPlaying set, and false when there are no answers.
     * Every element in answers must be non-null.
     */
    public boolean isPlaying() {
        if (!hasAnswers()) {
            return false;
        }
        for (Answer answer : answers) {
            if (answer.isPlaying) {
                return true;
            }
        }
        return false;
    }
}
