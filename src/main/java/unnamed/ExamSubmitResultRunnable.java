/*
 * Applies a questionnaire submission result to the owner's submit button and tip text when run.
 * Success disables the button and shows a fixed success message. Failure re-enables the button so
 * it can be pressed again and shows the given message. Each outcome uses its own text colour.
 */
package unnamed;

import android.view.View;

public class ExamSubmitResultRunnable implements Runnable {
    public final QuestionnaireView owner;
    public final boolean submitSuccess;
    public final String message;

    public ExamSubmitResultRunnable(QuestionnaireView view, boolean success, String message) {
        this.owner = view;
        this.submitSuccess = success;
        this.message = message;
    }

    @Override
    public void run() {
        if (submitSuccess) {
            QuestionnaireView.submitButtonOf(owner).setEnabled(false);
            QuestionnaireView.tipViewOf(owner).setVisibility(View.VISIBLE);
            QuestionnaireView.tipViewOf(owner).setText("答卷提交成功!");
            QuestionnaireView.tipViewOf(owner).setTextColor(0xff17bc2f);
        } else {
            QuestionnaireView.tipViewOf(owner).setVisibility(View.VISIBLE);
            QuestionnaireView.submitButtonOf(owner).setEnabled(true);
            QuestionnaireView.tipViewOf(owner).setTextColor(0xffe03a3a);
            QuestionnaireView.tipViewOf(owner).setText(message);
        }
    }
}
