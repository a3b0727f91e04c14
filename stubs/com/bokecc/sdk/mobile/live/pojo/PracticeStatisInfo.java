// Stand-in for a data class of CC's live SDK, which no registry serves: how the viewers answered a practice, option by option.
package com.bokecc.sdk.mobile.live.pojo;

import java.util.ArrayList;

public class PracticeStatisInfo {
    private final String practiceId;
    private final int answerPersonNum;
    private final ArrayList<OptionStatis> options;

    public PracticeStatisInfo(String practiceId, int answerPersonNum, ArrayList<OptionStatis> options) {
        this.practiceId = practiceId;
        this.answerPersonNum = answerPersonNum;
        this.options = options;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public int getAnswerPersonNum() {
        return answerPersonNum;
    }

    public ArrayList<OptionStatis> getOptions() {
        return options;
    }

    public static class OptionStatis {
        private final int index;
        private final int count;
        private final String percent;
        private final boolean correct;

        public OptionStatis(int index, int count, String percent, boolean correct) {
            this.index = index;
            this.count = count;
            this.percent = percent;
            this.correct = correct;
        }

        public int getIndex() {
            return index;
        }

        public int getCount() {
            return count;
        }

        public String getPercent() {
            return percent;
        }

        public boolean isCorrect() {
            return correct;
        }
    }
}
