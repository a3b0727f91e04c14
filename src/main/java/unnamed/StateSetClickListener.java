/*
 * Click listener that calls PracticeQuestionView2.performSingleSelect with the panel and the value
 * 4.
 */
package unnamed;

public class StateSetClickListener implements android.view.View.OnClickListener {
    public final PracticeQuestionView2 panel;

    public StateSetClickListener(PracticeQuestionView2 panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(android.view.View view) {
        PracticeQuestionView2.performSingleSelect(panel, 4);
    }
}
