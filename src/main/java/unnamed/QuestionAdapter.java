/*
 * Builds a questionnaire as a RecyclerView of per-question vertical layouts, made in code on every
 * bind. It keeps the viewer's answers across rebinds, keyed by question position: chosen option
 * indexes in selections, and text answers in answers, which is set through the static setAnswers.
 * isAllAnswered checks that every question has a choice or non-blank text, getAnswers turns them
 * into JSON, and refresh locks every input. Because keys are positions, the subject list must keep
 * its order while answers are held.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.livemodule.live.function.questionnaire.view.QuestionnaireEditView;
import com.bokecc.livemodule.live.function.questionnaire.view.QuestionnaireOptionView;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The questions of a questionnaire: each with its options (one answer for type 0, several for
 * type 1) or a text answer (type 2). It keeps the viewer's answers and gives them as JSON text for
 * the room; once the questionnaire was sent (refresh), the answers can no longer change.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.SubjectHolder> {
    public final Context context;
    public final QuestionnaireInfo info;
    /** The text answers, by question position. */
    public SparseArray<String> answers;
    /** The chosen option indexes, by question position. */
    public final SparseArray<ArrayList<Integer>> selections = new SparseArray<>();
    /**
     * Set only by refresh. Once true, rebinds disable every input, and option listeners ignore any
     * change.
     */
    public boolean locked;

    public QuestionAdapter(Context context, QuestionnaireInfo info) {
        this.context = context;
        this.info = info;
    }

    public static SparseArray<String> getAnswers(QuestionAdapter adapter) {
        return adapter.answers;
    }

    /**
     * Returns the map it was given, so the assignment can be used as an expression.
     */
    public static SparseArray<String> setAnswers(QuestionAdapter adapter, SparseArray<String> answers) {
        adapter.answers = answers;
        return answers;
    }

    @Override
    public int getItemCount() {
        // A null subject list counts as zero questions. isAllAnswered then returns true, and
        // getAnswers gives an empty subjectsAnswer array.
        return info.getSubjects() == null ? 0 : info.getSubjects().size();
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is a bare vertical layout. Its content is built per bind, since the question
        // type depends on the position.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SubjectHolder(layout);
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        QuestionnaireInfo.Subject subject = info.getSubjects().get(position);
        // A recycled holder still holds the previous question's views, so they are cleared before
        // rebuilding.
        holder.layout.removeAllViews();
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        // Type 0 is labelled single, 1 multiple, and any other type the text label. For example,
        // position 0 with content "X" and type 1 gives "1. X (多选)".
        String type = subject.getType() == 0 ? "单选" : subject.getType() == 1 ? "多选" : "问答";
        title.setText((position + 1) + ". " + subject.getContent() + " (" + type + ")");
        holder.layout.addView(title);
        // Only type 2 gets a text box. Any other type besides 0 and 1 falls through to the option
        // branch and behaves as multiple choice, because the option code treats only type 0 as
        // single.
        if (subject.getType() == 2) {
            QuestionnaireEditView editView = new QuestionnaireEditView(context);
            // Restores text typed earlier, so a row that scrolls out and back keeps its answer.
            String answer = answers == null ? null : answers.get(position);
            if (answer != null) {
                QuestionnaireEditView.a(editView).setText(answer);
            }
            editView.setEditTextListener(new QuestionnaireAnswerListener(this), position);
            QuestionnaireEditView.a(editView).setEnabled(!locked);
            holder.layout.addView(editView);
            return;
        }
        // chosenAt stores a new list when none exists, so the listener below changes the same list
        // that selections holds, and choices survive rebinds.
        ArrayList<Integer> chosen = chosenAt(position);
        ArrayList<QuestionnaireOptionView> optionViews = new ArrayList<>();
        for (int i = 0; i < subject.getOptions().size(); i++) {
            final int optionIndex = i;
            // The letter comes from the index: 0 gives "A. " and 2 gives "C. ".
            final QuestionnaireOptionView optionView = new QuestionnaireOptionView(context, subject.getType() == 0,
                    (char) ('A' + i) + ". " + subject.getOptions().get(i));
            // Check state is restored before the listener is attached, so restoring does not run
            // the selection logic.
            optionView.setChecked(chosen.contains(i));
            optionView.setEnabled(!locked);
            // On a single-choice question, a check clears the list and unchecks the other options.
            // Each uncheck fires its own listener with checked false, which removes nothing from
            // the already cleared list. For example, with B chosen, tapping D gives [3].
            optionView.setOnCheckedChangeListener((button, checked) -> {
                if (locked) {
                    return;
                }
                if (checked) {
                    if (subject.getType() == 0) {
                        chosen.clear();
                        for (QuestionnaireOptionView other : optionViews) {
                            if (other != optionView && other.isChecked()) {
                                other.setChecked(false);
                            }
                        }
                    }
                    // Keeps an index from appearing twice if a checked event repeats.
                    if (!chosen.contains(optionIndex)) {
                        chosen.add(optionIndex);
                    }
                } else {
                    // Boxing makes this remove(Object); remove(int) would drop the element at that
                    // list position instead of the value.
                    chosen.remove(Integer.valueOf(optionIndex));
                }
            });
            // Every listener of this question reads optionViews. All of its options are added
            // before any tap can happen, so the list is complete when a listener runs.
            optionViews.add(optionView);
            holder.layout.addView(optionView);
        }
    }

    /**
     * Also called by isAllAnswered and getAnswers, so checking or serialising creates empty
     * entries for unanswered choice questions.
     */
    public final ArrayList<Integer> chosenAt(int position) {
        ArrayList<Integer> chosen = selections.get(position);
        if (chosen == null) {
            chosen = new ArrayList<>();
            selections.put(position, chosen);
        }
        return chosen;
    }

    public boolean isAllAnswered() {
        for (int i = 0; i < getItemCount(); i++) {
            if (info.getSubjects().get(i).getType() == 2) {
                String answer = answers == null ? null : answers.get(i);
                // Blank text counts as unanswered: an answer of "  " fails the check.
                if (answer == null || answer.trim().isEmpty()) {
                    return false;
                }
            } else if (chosenAt(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The answers as the room takes them: per question its id and the options chosen or the text. */
    public String getAnswers() throws JSONException {
        // The result has the shape
        // {"subjectsAnswer":[{"subjectId":…,"selectedOptionIndexes":[0,2]},{"subjectId":…,"answerContent":"…"}]}.
        JSONArray subjects = new JSONArray();
        for (int i = 0; i < getItemCount(); i++) {
            QuestionnaireInfo.Subject subject = info.getSubjects().get(i);
            JSONObject answer = new JSONObject().put("subjectId", subject.getId());
            if (subject.getType() == 2) {
                // A text question with no stored answer is sent as an empty string.
                answer.put("answerContent", answers == null ? "" : answers.get(i, ""));
            } else {
                // Indexes keep the order they were ticked, not sorted order: ticking C and then A
                // gives [2,0].
                answer.put("selectedOptionIndexes", new JSONArray(chosenAt(i)));
            }
            subjects.put(answer);
        }
        return new JSONObject().put("subjectsAnswer", subjects).toString();
    }

    /** The questionnaire was sent: the answers show and can no longer change. */
    public void refresh() {
        locked = true;
        // Rebinding every row after locking rebuilds all inputs disabled, with the answers still
        // shown.
        notifyDataSetChanged();
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;

        public SubjectHolder(LinearLayout layout) {
            super(layout);
            this.layout = layout;
        }
    }
}
