// Stand-in for a data class of CC's live SDK, which no registry serves: a practice (a quiz) the teacher publishes. Type 0 and 1 take one
// option, 2 several; publishTime is "yyyy-MM-dd HH:mm:ss".
package com.bokecc.sdk.mobile.live.pojo;

import java.util.ArrayList;

public class PracticeInfo {
    private final String id;
    private final int type;
    private final String publishTime;
    private final ArrayList<Option> options;
    private boolean answered;

    public PracticeInfo(String id, int type, String publishTime, ArrayList<Option> options) {
        this.id = id;
        this.type = type;
        this.publishTime = publishTime;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public ArrayList<Option> getOptions() {
        return options;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public static class Option {
        private final String id;
        private final boolean correct;

        public Option(String id, boolean correct) {
            this.id = id;
            this.correct = correct;
        }

        public String getId() {
            return id;
        }

        public boolean isCorrect() {
            return correct;
        }
    }
}
