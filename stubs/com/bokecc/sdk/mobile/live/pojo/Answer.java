// Stand-in for a data class of CC's live SDK, which no registry serves: a teacher's answer to a question.
package com.bokecc.sdk.mobile.live.pojo;

public class Answer {
    private final String questionId;
    private final String content;
    private final String answerUserName;
    private final String userRole;

    public Answer(String questionId, String content, String answerUserName, String userRole) {
        this.questionId = questionId;
        this.content = content;
        this.answerUserName = answerUserName;
        this.userRole = userRole;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public String getUserRole() {
        return userRole;
    }
}
