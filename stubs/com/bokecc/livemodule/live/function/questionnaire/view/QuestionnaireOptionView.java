// Stand-in for QuestionnaireOptionView of CC's live demo module, which no registry serves: one
// option of a questionnaire's question, with a radio button (one answer) or a check box (several)
// and its text. A tap on the row toggles it (the app's QuestionnaireOptionClickListener); a(), b()
// and c() are the accessors that listener calls.
package com.bokecc.livemodule.live.function.questionnaire.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import unnamed.QuestionnaireOptionClickListener;
import unnamed.QuestionnaireOptionClickListener2;

public class QuestionnaireOptionView extends LinearLayout {
    private final boolean single;
    private final RadioButton radio;
    private final CheckBox check;

    public QuestionnaireOptionView(Context context, boolean single, String text) {
        super(context);
        this.single = single;
        setOrientation(HORIZONTAL);
        radio = new RadioButton(context);
        check = new CheckBox(context);
        radio.setClickable(false);
        check.setClickable(false);
        addView(single ? radio : check);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.DKGRAY);
        label.setOnClickListener(new QuestionnaireOptionClickListener2(this));
        addView(label);
        setOnClickListener(new QuestionnaireOptionClickListener(this));
    }

    /** Whether the option takes one answer (a radio button). */
    public static boolean a(QuestionnaireOptionView view) {
        return view.single;
    }

    public static RadioButton b(QuestionnaireOptionView view) {
        return view.radio;
    }

    public static CheckBox c(QuestionnaireOptionView view) {
        return view.check;
    }

    public boolean isChecked() {
        return single ? radio.isChecked() : check.isChecked();
    }

    public void setChecked(boolean checked) {
        (single ? radio : check).setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        (single ? radio : check).setOnCheckedChangeListener(listener);
    }
}
