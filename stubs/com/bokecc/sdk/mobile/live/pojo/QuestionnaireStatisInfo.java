// Stand-in for a data class of CC's live SDK, which no registry serves: how the viewers answered a questionnaire, as the adapter reads it.
package com.bokecc.sdk.mobile.live.pojo;

import java.util.ArrayList;

public class QuestionnaireStatisInfo {
    private String title;
    private int submitAnswerViewerCount;
    private ArrayList<Subject> subjects;

    public String getTitle() {
        return title;
    }

    public int getSubmitAnswerViewerCount() {
        return submitAnswerViewerCount;
    }

    public ArrayList<Subject> getSubjects() {
        return subjects;
    }

    public static class Subject {
        private String content;
        private int type;
        private ArrayList<Option> options;

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public ArrayList<Option> getOptions() {
            return options;
        }
    }

    public static class Option {
        private String content;
        private int selectedCount;

        public String getContent() {
            return content;
        }

        public int getSelectedCount() {
            return selectedCount;
        }
    }
}
