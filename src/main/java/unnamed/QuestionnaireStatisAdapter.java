/*
 * Shows questionnaire statistics in a RecyclerView, with one row for each subject taken from the
 * info object at construction. Each bound row gets its 1-based index, its content and a type
 * label. Only the first row shows the questionnaire title. Choice subjects also get a freshly
 * built option view for each option, fed the count of viewers who submitted answers. The built
 * option views are also stored in a cache keyed first by row position and then by option index.
 */
package unnamed;

import com.norrevex.android.R.id;
import com.norrevex.android.R.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.livemodule.live.function.questionnaire.view.QuestionnaireStatisOptionView;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import java.util.ArrayList;

public class QuestionnaireStatisAdapter extends RecyclerView.Adapter<QuestionnaireStatisAdapter.ViewHolder> {
    public LayoutInflater inflater;
    public ArrayList<QuestionnaireStatisInfo.Subject> subjects;
    public String title;
    public int answerViewerCount;
    public Context context;
    /**
     * Created on the first bind of a choice subject. Rebinding a position overwrites entries at
     * the same option indexes and keeps any entries with higher indexes.
     */
    public SparseArray<SparseArray<QuestionnaireStatisOptionView>> optionViewCache;

    public QuestionnaireStatisAdapter(Context context, QuestionnaireStatisInfo statisInfo) {
        this.context = context;
        this.subjects = statisInfo.getSubjects();
        this.title = statisInfo.getTitle();
        this.answerViewerCount = statisInfo.getSubmitAnswerViewerCount();
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionnaireStatisInfo.Subject subject = this.subjects.get(position);
        // Position 4 shows "5.", because position + 1 is added as an int before the dot is
        // appended.
        holder.indexView.setText(position + 1 + ".");
        holder.contentView.setText(subject.getContent());
        // Type 0 gets the single-choice label, 1 the multiple-choice label and 2 the
        // question-and-answer label. Any other type leaves whatever label the recycled holder
        // already had.
        if (subject.getType() == 0) {
            holder.typeView.setText("单选");
        } else if (subject.getType() == 1) {
            holder.typeView.setText("多选");
        } else if (subject.getType() == 2) {
            holder.typeView.setText("问答");
        }

        // Both branches set both the title and the spacer, so a recycled holder never keeps the
        // state of its previous row.
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(this.title);
            holder.blankLayer.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.GONE);
            holder.blankLayer.setVisibility(View.VISIBLE);
        }

        // Cleared on every bind because holders are reused; otherwise options from an earlier
        // subject would stay in the row.
        holder.optionContainer.removeAllViews();
        // Question-and-answer subjects (type 2) get no option views.
        if (subject.getType() != 2) {
            if (this.optionViewCache == null) {
                this.optionViewCache = new SparseArray<>();
            }

            SparseArray<QuestionnaireStatisOptionView> viewsCache = this.optionViewCache.get(position);

            int i;
            QuestionnaireStatisOptionView optionView;
            for (i = 0; i < subject.getOptions().size(); ++i) {
                optionView = new QuestionnaireStatisOptionView(this.context);
                // Each option view receives the option, the number of submitting viewers, the row
                // position and the option index.
                optionView.a(subject.getOptions().get(i), this.answerViewerCount, position, i);
                holder.optionContainer.addView(optionView);
                if (viewsCache == null) {
                    viewsCache = new SparseArray<>();
                }

                viewsCache.put(i, optionView);
                // Put back on every pass, so the row's cache is registered as soon as its first
                // option is added.
                this.optionViewCache.put(position, viewsCache);
            }
        }

    }

    @Override
    public int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The subject type is used as the view type, so holders are recycled only among rows of
        // the same type, even though every type inflates the same layout.
        return this.subjects.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(layout.questionnaire_statis_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once from questionnaire_statis_item, so binding never searches the
     * layout again.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView typeView;
        public TextView titleView;
        public View blankLayer;
        public TextView contentView;
        public LinearLayout optionContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentView = (TextView) itemView.findViewById(id.subject_content);
            this.indexView = (TextView) itemView.findViewById(id.subject_index);
            this.typeView = (TextView) itemView.findViewById(id.subject_type);
            this.optionContainer = (LinearLayout) itemView.findViewById(id.option_container);
            this.titleView = (TextView) itemView.findViewById(id.questionnaire_title);
            this.blankLayer = itemView.findViewById(id.blank_layer);
        }
    }
}
