// Stand-in for a data class of CC's live SDK, which no registry serves: a questionnaire the teacher publishes: forcibly 0 lets the viewer
// close it; submitedAction 1 shows the questionnaire again after a submit.
package com.bokecc.sdk.mobile.live.pojo;

import java.util.ArrayList;

public class QuestionnaireInfo {
    private final String id;
    private final String title;
    private final int forcibly;
    private final int submitedAction;
    private final ArrayList<Subject> subjects;

    public QuestionnaireInfo(String id, String title, int forcibly, int submitedAction, ArrayList<Subject> subjects) {
        this.id = id;
        this.title = title;
        this.forcibly = forcibly;
        this.submitedAction = submitedAction;
        this.subjects = subjects;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getForcibly() {
        return forcibly;
    }

    public int getSubmitedAction() {
        return submitedAction;
    }

    public ArrayList<Subject> getSubjects() {
        return subjects;
    }

    /** A question of the questionnaire: type 0 one choice, 1 several, 2 text. */
    public static class Subject {
        private final String id;
        private final String content;
        private final int type;
        private final ArrayList<String> options;

        public Subject(String id, String content, int type, ArrayList<String> options) {
            this.id = id;
            this.content = content;
            this.type = type;
            this.options = options;
        }

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public ArrayList<String> getOptions() {
            return options;
        }
    }
}
