package unnamed;

import android.support.v4.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class BbsSubjectAdapter extends BaseAdapter {
    public final CourseDetailPanel fragment;

    public BbsSubjectAdapter(CourseDetailPanel fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return CourseDetailPanel.getBbsSubjects(fragment).size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = CourseDetailPanel.getActivity(fragment).getLayoutInflater();
        if (convertView == null) {
            convertView = mInflater.inflate(2131493120, null);
        }
        TextView textTitle = convertView.findViewById(R.id.title);
        TextView textInfo = convertView.findViewById(2131297728);

        if (!CommonUtils.isCollectionEmpty(CourseDetailPanel.getBbsSubjects(fragment))) {
            if (CourseDetailPanel.getBbsSubjects(fragment).get(position) != null) {
                if (!TextUtils.isEmpty((CourseDetailPanel.getBbsSubjects(fragment).get(position)).title)) {
                    textTitle.setText((CourseDetailPanel.getBbsSubjects(fragment).get(position)).title);
                }
                if (!TextUtils.isEmpty((CourseDetailPanel.getBbsSubjects(fragment).get(position)).subject_record_count)) {
                    textInfo.setText(((CourseDetailPanel.getBbsSubjects(fragment).get(position)).subject_record_count + "人已提交"));
                }
            }
        }

        return convertView;
    }
}
