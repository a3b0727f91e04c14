/*
 * Gson-mapped teacher profile that can be turned into a User or into a one-line description.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Teacher implements Serializable {
    @SerializedName("user_id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("company")
    public String company;

    @SerializedName("actor")
    public String description;

    @Expose
    public boolean isFollowed;//是否关注

    /**
     * Gson accepts either the desc key or the jobtitle key for this field.
     */
    @SerializedName(value = "desc", alternate = {"jobtitle"})
    public String job;

    /**
     * Copies only id, avatar, name (as nickname), company and job into a new User; description and
     * isFollowed are not carried over.
     */
    public User toUser() {
        User user = new User();
        user.id = this.id;
        user.avatar = this.avatar;
        user.nickname = this.name;
        user.company = this.company;
        user.job = this.job;
        return user;
    }

    /**
     * Appends " | " plus company and job joined with no separator. For example, name "N", company
     * "C" and job null give "N | C". When both company and job are null or empty, the name comes
     * back alone.
     */
    public String desc() {
        String name = this.name;
        String company = this.company == null ? "" : this.company;
        String job = this.job == null ? "" : this.job;
        if (!company.isEmpty() || !job.isEmpty()) {
            name += " | " + company + job;
        }
        return name;
    }
}
