// Stand-in for a data class of CC's live SDK, which no registry serves: the room's verdict on the viewer's practice answer (1 right, 0 wrong).
package com.bokecc.sdk.mobile.live.pojo;

public class PracticeSubmitResultInfo {
    private final String practiceId;
    private final int answerResult;

    public PracticeSubmitResultInfo(String practiceId, int answerResult) {
        this.practiceId = practiceId;
        this.answerResult = answerResult;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public int getAnswerResult() {
        return answerResult;
    }
}
