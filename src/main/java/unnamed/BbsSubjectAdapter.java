/*
 * List adapter that shows one row per JobUrl.BbsSubject: the subject title, plus its record count
 * followed by a fixed suffix. It can be built from an activity and a list, or from a
 * CourseDetailPanel or MaterialPageView, whose activity and subject list it reads through their
 * static accessors. The adapter stores the list it is given and reads its size and entries on each
 * call, so the row count follows that list.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrevex.android.api.model.response.JobUrl;

import java.util.List;

public class BbsSubjectAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<JobUrl.BbsSubject> subjects;

    public BbsSubjectAdapter(Activity activity, List<JobUrl.BbsSubject> subjects) {
        this.activity = activity;
        this.subjects = subjects;
    }

    public BbsSubjectAdapter(CourseDetailPanel panel) {
        this(CourseDetailPanel.getActivity(panel), CourseDetailPanel.getBbsSubjects(panel));
    }

    public BbsSubjectAdapter(MaterialPageView view) {
        this(MaterialPageView.getActivity(view), MaterialPageView.getBbsSubjects(view));
    }

    @Override
    public int getCount() {
        // The row count is the list size, so the list must be non-null before the adapter is asked
        // for rows.
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed placeholders, so rows can only be matched to subjects
        // by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = activity.getLayoutInflater();
        // A row view is inflated only when no recycled view is passed in; otherwise the recycled
        // view is refilled below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_bbs_subject, null);
        }
        TextView textTitle = convertView.findViewById(R.id.title);
        TextView textInfo = convertView.findViewById(R.id.text_info);

        if (!CommonUtils.isCollectionEmpty(subjects)) {
            if (subjects.get(position) != null) {
                // An empty title clears the text instead of leaving it alone, so a recycled row
                // does not keep a previous subject's title.
                if (!TextUtils.isEmpty((subjects.get(position)).title)) {
                    textTitle.setText((subjects.get(position)).title);
                } else {
                    textTitle.setText("");
                }
                if (!TextUtils.isEmpty((subjects.get(position)).subject_record_count)) {
                    // For example, a count of "12" is shown as "12人已提交"; an empty count clears the
                    // line.
                    textInfo.setText(((subjects.get(position)).subject_record_count + "人已提交"));
                } else {
                    textInfo.setText("");
                }
            }
        }

        return convertView;
    }
}
