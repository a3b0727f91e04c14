/*
 * Expandable list for the download panel: each group is a section and each child a chapter, both
 * with check boxes kept in the model objects. Clicking a child box updates that chapter,
 * recomputes its section through refreshGroupCheck, and redraws the list. selectAll sets every box
 * at once. After either change, the listener receives the all-checked flag and selectedSize.
 * isLocked is shared by both paths, so locked chapters are never checked. Group boxes are handled
 * by GroupCheckClickListener, which reaches back in through the static accessors.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrevex.android.api.model.response.CataLogInfo;
import com.norrevex.android.api.model.response.ChapterList;
import com.norrevex.android.api.model.response.SectionList;
import com.norrevex.android.model.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The download panel's list: sections with a check box each and their chapters below, each with
 * its own box. Every change tells the listener whether all is selected and the size in megabytes of
 * the selected chapters not yet downloaded ("0.0" for none).
 */
public class ChapterExpandAdapter extends BaseExpandableListAdapter {

    public interface OnSelectChangedListener {
        void onSelectChanged(boolean allSelected, String size);
    }

    public final Activity activity;
    public final CataLogInfo courseInfo;
    public final ArrayList<ChapterList> groups;
    /**
     * Can be null; every notification checks it first.
     */
    public OnSelectChangedListener listener;

    public ChapterExpandAdapter(Activity activity, CataLogInfo courseInfo, ArrayList<ChapterList> groups) {
        this.activity = activity;
        this.courseInfo = courseInfo;
        this.groups = groups;
    }

    /**
     * Static accessors for the group click listener.
     */
    public static CataLogInfo getCourseInfo(ChapterExpandAdapter adapter) {
        return adapter.courseInfo;
    }

    public static ArrayList<ChapterList> getGroups(ChapterExpandAdapter adapter) {
        return adapter.groups;
    }

    public static OnSelectChangedListener getListener(ChapterExpandAdapter adapter) {
        return adapter.listener;
    }

    public void setOnBalanceChangeListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The section at position is checked when all its chapters are; the result tells whether every
     * section is checked.
     */
    public boolean refreshGroupCheck(int position) {
        // A section with no chapters counts as checked. With 3 chapters where one is unchecked,
        // the section becomes unchecked and so does the returned flag.
        ChapterList group = groups.get(position);
        boolean groupChecked = true;
        for (SectionList chapter : group.chapters) {
            groupChecked &= chapter.isCheckChild();
        }
        group.setGroupChecked(groupChecked);
        boolean allChecked = true;
        // Runs over all sections, not just the one at position, so stale flags elsewhere also
        // affect the result.
        for (ChapterList item : groups) {
            allChecked &= item.isGroupChecked();
        }
        return allChecked;
    }

    public void selectAll(boolean checked) {
        for (ChapterList group : groups) {
            group.setGroupChecked(checked);
            for (SectionList chapter : group.chapters) {
                // Locking only matters when checking; unchecking clears every box.
                boolean locked = checked && isLocked(chapter);
                chapter.setCheckChild(checked && !locked);
                if (locked) {
                    // A section containing a locked chapter stays unchecked, since not all of its
                    // chapters can be.
                    group.setGroupChecked(false);
                }
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            // Passes the requested state, even if locked chapters kept some boxes empty.
            listener.onSelectChanged(checked, selectedSize());
        }
    }

    /**
     * The mp4 sizes (bytes) of the checked chapters not yet downloaded, in megabytes with one
     * decimal.
     */
    public String selectedSize() {
        double total = 0;
        for (ChapterList group : groups) {
            for (SectionList chapter : group.chapters) {
                // Skips chapters already downloaded ("1") and those without a size. mp4_size must
                // be numeric text, or parseDouble throws.
                if (chapter.isCheckChild() && !"1".equals(chapter.getIsDownCompled()) && chapter.mp4_size != null) {
                    total += Double.parseDouble(chapter.mp4_size);
                }
            }
        }
        // Bytes to megabytes. For example, 1572864 bytes give 1.5, shown as "1.5". No bytes give
        // "0.0".
        double megabytes = total / 1024 / 1024;
        return new BigDecimal(megabytes).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
    }

    /**
     * A chapter that counts study time under a locked speed and is not yet learnt cannot be
     * downloaded.
     */
    public final boolean isLocked(SectionList chapter) {
        // All of these must hold: a known course that forbids changing the play rate, a chapter
        // counting study time, progress not yet 100, and the chapter not downloaded.
        return courseInfo != null && "0".equals(courseInfo.isAllowPlayRate) && "1".equals(chapter.isIncludeTime)
                && chapter.chapterPercentage != 100 && !"1".equals(chapter.getIsDownCompled());
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).chapters.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).chapters.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change whenever the list does.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and the passed convertView is not reused.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_download_group, parent, false);
        ChapterList group = groups.get(groupPosition);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.group_checkbox);
        checkBox.setChecked(group.isGroupChecked());
        // The listener receives the position, the box and its state at the time of drawing.
        checkBox.setOnClickListener(new GroupCheckClickListener(this, groupPosition, checkBox, group.isGroupChecked()));
        ((TextView) view.findViewById(R.id.group_title)).setText(group.name);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_download_child, parent, false);
        final SectionList chapter = groups.get(groupPosition).chapters.get(childPosition);
        ((TextView) view.findViewById(R.id.child_title)).setText(chapter.name);
        TextView stateText = (TextView) view.findViewById(R.id.child_state);
        // "1" is downloaded, "2" and "3" are downloading, and any other value shows no state.
        if ("1".equals(chapter.getIsDownCompled())) {
            stateText.setText("已下载");
        } else if ("2".equals(chapter.getIsDownCompled()) || "3".equals(chapter.getIsDownCompled())) {
            stateText.setText("下载中");
        } else {
            stateText.setText("");
        }
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.child_checkbox);
        checkBox.setChecked(chapter.isCheckChild());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked chapter has its box unchecked again and shows a toast; the model is not
                // changed.
                if (isLocked(chapter)) {
                    checkBox.setChecked(false);
                    ToastUtils.showToast("本节为证书考试学习内容，学完才可下载");
                    return;
                }
                chapter.setCheckChild(checkBox.isChecked());
                // The section flag is recomputed before the redraw, so the group box reflects the
                // new state.
                boolean allChecked = refreshGroupCheck(groupPosition);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectChanged(allChecked, selectedSize());
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
