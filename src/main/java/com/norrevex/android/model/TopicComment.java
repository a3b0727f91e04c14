/*
 * Gson-mapped comment or reply on a topic. Its body comes either as plain commentContent or as a
 * comment_json list of typed parts. getContent and getPictureList both use the list whenever it is
 * non-empty.
 */
package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicComment implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("communityId")
    public int communityId;

    @SerializedName("subjectId")
    public int topicId;

    @SerializedName("subject")
    public String topicTitle;

    @SerializedName("userId")
    public int userId;

    @SerializedName("parentId")
    public int parentId;

    @SerializedName("parentUserId")
    public int parentUserId;

    @SerializedName("parentUser")
    public String parentUserNickname;

    @SerializedName("nickname")
    public String userNickname;

    @SerializedName("company")
    public String userCompany;

    @SerializedName("jobtitle")
    public String userJob;

    @SerializedName("avatar")
    public String userAvatar;

    @SerializedName("likeCount")
    public int praiseCount;

    @SerializedName("commentCount")
    public int replyCount;

    @SerializedName("createDate")
    public long createDate;

    @SerializedName("commentContent")
    public String content;

    @SerializedName("liked")
    public boolean isPraised;//是否点过赞

    @SerializedName("comment_json")
    public List<TopicCommentText> contentList;

    /**
     * With a non-empty contentList, only the first part's text is returned, whatever its type, and
     * content is ignored; so a list starting with a picture part returns that picture's text.
     * Without a list, content is returned. In both branches null or empty becomes "".
     */
    public String getContent() {
        if (contentList != null && !contentList.isEmpty()) {
            String textContent = contentList.get(0).text;
            if (TextUtils.isEmpty(textContent)) {
                textContent = "";
            }
            return textContent;
        } else {
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            return content;
        }
    }

    /**
     * Collects, in order, the text of every type-1 part whose text is non-empty; returns an empty
     * list when none qualify. Returns null when contentList is null or empty, so callers must
     * handle both results. Elements must be non-null.
     */
    public List<String> getPictureList() {
        if (contentList != null && !contentList.isEmpty()) {
            final List<String> pictures = new ArrayList<>();
            for (TopicCommentText commentText : contentList) {
                if (!TextUtils.isEmpty(commentText.text) && commentText
                    .type == 1) {
                    pictures.add(commentText.text);
                }
            }
            return pictures;
        }

        return null;
    }
}
