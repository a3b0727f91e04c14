/*
 * Adapter for a poll summary. Each row shows the option label, a progress bar for its percentage,
 * and a two-color "count (percent%)" text. setItems replaces the list and refreshes every row, and
 * a null list counts as empty.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {
    /**
     * Letter labels for up to five choice options, indexed by option index.
     */
    public String[] choiceLabels = {"A：", "B：", "C：", "D：", "E："};
    /**
     * The two labels used for a judgement question.
     */
    public String[] judgeLabels = {"√：", "X："};
    public Context context;
    public ArrayList<ClickHost.SummaryItem> items = new ArrayList<>();
    public LayoutInflater inflater;

    public SummaryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(ArrayList<ClickHost.SummaryItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SummaryViewHolder(this.inflater.inflate(R.layout.qs_summary_single, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder summaryViewHolder, int i) {
        ClickHost.SummaryItem summaryItem = this.items.get(i);
        summaryViewHolder.progressBar.setMax(100);
        // The percent is a decimal string truncated to an int on a 0–100 scale, so "66.7" becomes
        // 66. An unparseable string throws NumberFormatException.
        summaryViewHolder.progressBar.setProgress((int) Float.parseFloat(summaryItem.getPercent()));
        // More than two rows means a choice question, and two or fewer use the judge labels. The
        // option index must stay below the length of whichever array is chosen.
        if (this.items.size() > 2) {
            summaryViewHolder.orderText.setText(this.choiceLabels[summaryItem.getOptionIndex()]);
        } else {
            summaryViewHolder.orderText.setText(this.judgeLabels[summaryItem.getOptionIndex()]);
        }
        String countText = summaryItem.getCount() + "人 ";
        String percentText = "(" + summaryItem.getPercent() + "%)";
        String fullText = countText + percentText;
        SpannableString spannableString = new SpannableString(fullText);
        // For count 3 and percent "42.9" the text is "3人 (42.9%)"; the first three characters get
        // #666666 and the rest get #333333. The flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, countText.length(), 33);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), countText.length(), fullText.length(), 33);
        summaryViewHolder.countText.setText(spannableString);
    }

    /**
     * Looks up the three child views once per inflated row.
     */
    final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView orderText;
        public ProgressBar progressBar;
        public TextView countText;

        public SummaryViewHolder(View view) {
            super(view);
            this.orderText = (TextView) view.findViewById(ViewIds.qs_summary_order);
            this.progressBar = (ProgressBar) view.findViewById(ViewIds.qs_summary_progressBar);
            this.countText = (TextView) view.findViewById(ViewIds.qs_summary_count);
        }
    }
}
