// Stand-in for QuestionnaireEditView of CC's live demo module, which no registry serves: the text
// answer to a questionnaire's question. Each edit goes to its listener with the question's
// position (the app's QuestionnaireTextWatcher); a(), b() and c() are the accessors that watcher
// calls.
package com.bokecc.livemodule.live.function.questionnaire.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.QuestionnaireTextWatcher;

public class QuestionnaireEditView extends LinearLayout {
    /** Hears the answer typed for the question at a position. */
    public interface a {
        void a(int position, String content);
    }

    private final EditText editText;
    private a listener;
    private int position;

    public QuestionnaireEditView(Context context) {
        super(context);
        editText = new EditText(context);
        editText.setHint("请输入答案");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new QuestionnaireTextWatcher(this));
    }

    public void setEditTextListener(a listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public static EditText a(QuestionnaireEditView view) {
        return view.editText;
    }

    public static a b(QuestionnaireEditView view) {
        return view.listener;
    }

    public static int c(QuestionnaireEditView view) {
        return view.position;
    }
}
