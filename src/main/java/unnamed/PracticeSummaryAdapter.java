/*
 * RecyclerView adapter that shows one row per answer option of a practice result. Each row has a
 * letter label, a progress bar scaled against maxCount, and a two-colour count-and-percent text.
 * Correct options fill the right-answer bar and hide the wrong one; other options do the reverse.
 * Call setMaxCount before setOptions: only setOptions calls notifyDataSetChanged, and each bind
 * reads maxCount at that moment.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;

import java.util.ArrayList;

public class PracticeSummaryAdapter extends RecyclerView.Adapter<PracticeSummaryAdapter.OptionViewHolder>{

    public LayoutInflater inflater;
    public Context context;
    public int maxCount;
    /**
     * Labels are picked by the option's own index, not by the row position. Indexes 0 to 5 map to
     * A to F, and any other index falls outside the array.
     */
    public String[] optionLabels = new String[]{"A：", "B：", "C：", "D：", "E：", "F："};
    public ArrayList<PracticeStatisInfo.OptionStatis> options = new ArrayList<PracticeStatisInfo.OptionStatis>();

    public PracticeSummaryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setOptions counts as empty rather than failing.
        return (options == null) ? 0 : options.size();
    }

    public void setOptions(ArrayList<PracticeStatisInfo.OptionStatis> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.practice_summary_single, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        PracticeStatisInfo.OptionStatis option = options.get(position);

        // Both bars are set on every bind because holders are reused, and a reused row may switch
        // between a correct and a wrong option. For example, maxCount 40 and count 10 fill a
        // quarter of the bar.
        holder.wrongProgress.setMax(maxCount);
        holder.rightProgress.setMax(maxCount);
        if (option.isCorrect()) {
            holder.wrongProgress.setVisibility(View.GONE);
            holder.rightProgress.setVisibility(View.VISIBLE);
            holder.rightProgress.setProgress(option.getCount());
        } else {
            holder.wrongProgress.setVisibility(View.VISIBLE);
            holder.rightProgress.setVisibility(View.GONE);
            holder.wrongProgress.setProgress(option.getCount());
        }

        holder.orderText.setText(optionLabels[option.getIndex()]);

        // For count 12 and percent 30%, the text is "12人 (30%)". Characters 0 to 3, "12人 ", get
        // #666666 and the rest get #333333.
        String countStr = option.getCount() + "人 ";
        String percentStr = "(" + option.getPercent() + ")";
        String totalStr = countStr + percentStr;
        SpannableString spallen = new SpannableString(totalStr);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#666666"));
        spallen.setSpan(fcs1, 0, countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spallen.setSpan(fcs2, countStr.length(), totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.countText.setText(spallen);
    }

    final class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView orderText;

        public ProgressBar rightProgress;

        public ProgressBar wrongProgress;

        public TextView countText;

        /**
         * Finds the four child views once per holder, so binds reuse these references instead of
         * searching the layout again.
         */
        public OptionViewHolder(View view) {
            super(view);
            orderText = (TextView) view.findViewById(ViewIds.qs_summary_order);
            rightProgress = (ProgressBar) view.findViewById(ViewIds.right_summary_progressBar);
            wrongProgress = (ProgressBar) view.findViewById(ViewIds.wrong_summary_progressBar);
            countText = (TextView) view.findViewById(ViewIds.qs_summary_count);
        }
    }
}
