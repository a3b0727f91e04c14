/*
 * List adapter for a chapter detail screen that shows one of four data lists, chosen by the type
 * string: "1" jobs with a submission count, "2" named descriptions, "3" groups of PPT images, "4"
 * groups of slogan images. getCount, getItem and getView each branch on type on every call, so the
 * inflated row layout and its ViewHolder fields match only while type stays the same. Rows of
 * types 3 and 4 hold a nested ListView sized by measureListHeight, and image taps lead through
 * click listeners to openPreview, which opens the preview activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevex.android.api.model.response.DescList;
import com.norrevex.android.api.model.response.Jobs;
import com.norrevex.android.api.model.response.PptImageList;
import com.norrevex.android.api.model.response.TeacherSloganList;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.PreviewActivity;
import com.norrevex.android.model.R;

import java.util.ArrayList;
import java.util.List;

public class ChapterContentAdapter extends BaseAdapter {

    public Context context;
    public ChapterDetailActivity activity;
    public String type;

    public ArrayList<Jobs> jobs;
    public ArrayList<DescList> descList;
    public ArrayList<PptImageList> pptImages;
    public ArrayList<TeacherSloganList> teacherSlogans;

    public int extraSpace;
    public int extraMargin;

    public ChapterContentAdapter(Context context, ArrayList<Jobs> jobs, ArrayList<DescList> descList, ArrayList<PptImageList> pptImages, ArrayList<TeacherSloganList> teacherSlogans, String type, int extraSpace, int extraMargin, ChapterDetailActivity activity) {
        this.context = context;
        this.activity = activity;
        this.type = type;
        this.jobs = jobs;
        this.descList = descList;
        this.pptImages = pptImages;
        this.teacherSlogans = teacherSlogans;
        this.extraSpace = extraSpace;
        this.extraMargin = extraMargin;
    }

    /**
     * Static accessors that take the adapter as an argument; startPreview just forwards to
     * openPreview.
     */
    public static void startPreview(ChapterContentAdapter adapter, List list, int position) {
        adapter.openPreview(list, position);
    }

    public static int getExtraMargin(ChapterContentAdapter adapter) {
        return adapter.extraMargin;
    }

    public static ChapterDetailActivity getActivity(ChapterContentAdapter adapter) {
        return adapter.activity;
    }

    public static int getExtraSpace(ChapterContentAdapter adapter) {
        return adapter.extraSpace;
    }

    @Override
    public int getCount() {
        // Any type other than "1" to "4" reports an empty list.
        if (type.equals("1")) {
            return jobs.size();
        } else if (type.equals("2")) {
            return descList.size();
        } else if (type.equals("3")) {
            return pptImages.size();
        } else if (type.equals("4")) {
            return teacherSlogans.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (type.equals("1")) {
            return jobs.get(position);
        } else if (type.equals("2")) {
            return descList.get(position);
        } else if (type.equals("3")) {
            return pptImages.get(position);
        } else if (type.equals("4")) {
            return teacherSlogans.get(position);
        }
        // An unknown type returns the Integer 0 instead of a row item.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // A recycled row carries the ViewHolder tagged on it when it was inflated, so the
        // findViewById lookups run only once per row view.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            if (type.equals("1")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chapter_content, null);
                holder.subjectView = (TextView) convertView.findViewById(R.id.subject_view);
                holder.replyCountView = (TextView) convertView.findViewById(R.id.reply_count_view);
            } else if (type.equals("2")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.chapter_content_adapter_item_chapter_content_3, null);
                holder.descBodyView = (TextView) convertView.findViewById(R.id.desc_body_view);
                holder.descNameView = (TextView) convertView.findViewById(R.id.desc_name_view);
            } else if (type.equals("3")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.chapter_content_adapter_item_chapter_content, null);
                holder.pptNameView = (TextView) convertView.findViewById(R.id.ppt_name_view);
                holder.pptListView = (ListView) convertView.findViewById(R.id.ppt_list_view);
            } else if (type.equals("4")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.chapter_content_adapter_item_chapter_content_2, null);
                holder.sloganNameView = (TextView) convertView.findViewById(R.id.slogan_name_view);
                holder.sloganListView = (ListView) convertView.findViewById(R.id.list);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (type.equals("1")) {
            // A null subject or a zero reply count clears the text, so a recycled row shows
            // nothing stale.
            if (jobs.get(position).subject != null) {
                holder.subjectView.setText(jobs.get(position).subject);
            } else {
                holder.subjectView.setText("");
            }
            if (jobs.get(position).reply_count != 0) {
                // For example a reply count of 12 shows "12人已交作业".
                holder.replyCountView.setText(jobs.get(position).reply_count + "人已交作业");
            } else {
                holder.replyCountView.setText("");
            }
        } else if (type.equals("2")) {
            if (descList.get(position).name != null) {
                holder.descNameView.setText(descList.get(position).name);
            }
            if (descList.get(position).subject_desc != null) {
                // The description body is limited to two lines with a highlighted show-all suffix.
                setClampedText(holder.descBodyView,2,descList.get(position).subject_desc);
            }
        } else if (type.equals("3")) {

            if (pptImages.get(position).name != null) {
                holder.pptNameView.setText(pptImages.get(position).name);
            }

            if (pptImages.get(position).ppt_images != null) {
                // A new inner adapter is built on every bind, and its full height is set on the
                // nested list before setAdapter, so the nested list is laid out at the summed
                // height of all its image rows.
                final ImageListAdapter pptListAdapter = new ImageListAdapter(context, pptImages.get(position).ppt_images);
                measureListHeight(holder.pptListView, pptListAdapter);
                holder.pptListView.setAdapter(pptListAdapter);
                pptListAdapter.notifyDataSetChanged();
                holder.pptListView.setOnItemClickListener(new PptImageClickListener(this));
            }

        } else if (type.equals("4")) {
            if (teacherSlogans.get(position).name != null) {
                holder.sloganNameView.setText(teacherSlogans.get(position).name);
            }

            if (teacherSlogans.get(position).teacher_slogan != null) {
                final ImageListAdapter sloganListAdapter = new ImageListAdapter(context, teacherSlogans.get(position).teacher_slogan);
                measureListHeight(holder.sloganListView, sloganListAdapter);
                holder.sloganListView.setAdapter(sloganListAdapter);
                sloganListAdapter.notifyDataSetChanged();
                holder.sloganListView.setOnItemClickListener(new SloganImageClickListener(this));
            }
        }

        return convertView;
    }

    /**
     * Sums each child's height measured with unspecified constraints via measure(0, 0), then adds
     * one divider between each pair of rows; for example three 100px rows with a 2px divider give
     * 300 + 2*2 = 304. An empty adapter gives height 0. The list's existing layout params are
     * edited in place, so it must already have them.
     */
    public void measureListHeight(ListView listView, BaseAdapter adapter) {
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    // Cuts the text to maxLineNum lines and appends a highlighted "show all" hint
    public final void setClampedText(TextView detailsView, int maxLineNum, String fullText){
            TextPaint textPaint=detailsView.getPaint();
            // Line breaking is computed against the screen width less 40dp rather than the
            // TextView's own width, so the clamp is exact only when the view spans that width.
            int fixedTextViewWidth = context.getResources().getDisplayMetrics().widthPixels - dpToPx(context, 40);
            StaticLayout staticLayout = new StaticLayout(fullText, textPaint, fixedTextViewWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            int lineCount=staticLayout.getLineCount();
            if(lineCount>maxLineNum){
            // Keeps text up to 9 characters before the start of the first line past the limit,
            // leaving room for the 7-character suffix; for example if that line starts at offset
            // 50, the first 41 characters are kept. Math.max prevents a negative end index.
            String partText=fullText.substring(0,Math.max(0,staticLayout.getLineStart(maxLineNum)-1-8));
            String text="...查看全部";
            String clampedText=partText+text;
            SpannableString spannableString=new SpannableString(clampedText);
            // Only the last 4 characters, the words after the ellipsis, get the highlight colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#44c08c")),clampedText.length()-4,clampedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            detailsView.setText(spannableString);
            }else{
            detailsView.setText(fullText);
        }
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 15dp at density 1.5 is 22.5,
        // plus 0.5 gives 23 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Holds fields for all four row layouts; only the pair matching type is filled for a given
     * row.
     */
    class ViewHolder {
        public TextView subjectView, replyCountView;
        public TextView descNameView, descBodyView;
        public TextView pptNameView;
        public TextView sloganNameView;
        public ListView pptListView, sloganListView;
    }

    /**
     * Does nothing for a null or empty image list; context must be an Activity because it is cast
     * for the launch.
     */
    public final void openPreview(List<String> list, int position) {
        if (list == null || list.isEmpty()) {
            return;
        }
        PreviewActivity.openActivity((Activity) context, list, false, 0, position);
    }
}
