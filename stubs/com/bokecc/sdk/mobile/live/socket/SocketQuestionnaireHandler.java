// Stand-in for the questionnaire part of CC's live SDK, which no registry serves: the listener that
// DWLive.sendQuestionnaireAnswer tells whether the room took the answers.
package com.bokecc.sdk.mobile.live.socket;

public class SocketQuestionnaireHandler {
    public interface QuestionnaireListener {
        void onSubmitResult(boolean isSuccess, String msg);
    }
}
