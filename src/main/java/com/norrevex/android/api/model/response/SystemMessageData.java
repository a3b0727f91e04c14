/*
 * Gson model of one system message entry: ids, title, read state, recipient and times. It has both
 * a nested contents object of type SystemMessageContent and a flat content string, which are
 * separate fields read from different keys.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemMessageData implements Serializable {

    //最近的一次消息信息
    @SerializedName("contents")
    public SystemMessageContent systemMessageContent;

    @SerializedName("id")
    public String id;//	ID

    @SerializedName("task_id")
    public String taskId;

    @SerializedName("title")
    public String title; //标题

    /**
     * Both read flags arrive as strings, so "0" and "1" are text, not ints.
     */
    @SerializedName("status")
    public String status; //状态:0=未读;1已读

    @SerializedName("is_read")
    public String readTag; //是否已读:0=未读;1=已读


    @SerializedName("to_uid")
    public String toUserId; //接收用户ID


    @SerializedName("content")
    public String content; //系统消息的内容

    @SerializedName("last_time")
    public String lastTime; //用于系统消息列表显示

    @SerializedName("update_time")
    public String updateTime; //更新时间(如果有)

    @SerializedName("create_time")
    public String createTime; //创建时间

}
