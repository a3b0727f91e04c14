// Stand-in for a data class of CC's live SDK, which no registry serves: a viewer's question (time: seconds since the live started).
package com.bokecc.sdk.mobile.live.pojo;

public class Question {
    private final String id;
    private final String content;
    private final String questionUserId;
    private final String questionUserName;
    private final String time;
    private int isPublish;

    public Question(String id, String content, String questionUserId, String questionUserName, String time) {
        this.id = id;
        this.content = content;
        this.questionUserId = questionUserId;
        this.questionUserName = questionUserName;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getQuestionUserId() {
        return questionUserId;
    }

    public String getQuestionUserName() {
        return questionUserName;
    }

    public String getTime() {
        return time;
    }

    public int getIsPublish() {
        return isPublish;
    }
}
