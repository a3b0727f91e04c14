// Stand-in for QuestionnaireStatisOptionView of CC's live demo module, which no registry serves: one
// option of a questionnaire's statistics, shown as its text, count and share of the viewers.
package com.bokecc.livemodule.live.function.questionnaire.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

public class QuestionnaireStatisOptionView extends TextView {
    public QuestionnaireStatisOptionView(Context context) {
        super(context);
        setTextColor(Color.DKGRAY);
    }

    public void a(QuestionnaireStatisInfo.Option option, int viewerCount, int subjectIndex, int optionIndex) {
        int percent = viewerCount == 0 ? 0 : 100 * option.getSelectedCount() / viewerCount;
        setText((char) ('A' + optionIndex) + ". " + option.getContent() + "  " + option.getSelectedCount() + "人 (" + percent + "%)");
    }
}
