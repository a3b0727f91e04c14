/*
 * Click handler for a chapter group's checkbox in ChapterExpandAdapter. It first checks whether
 * any chapter of the group blocks selection; if one does, it unchecks the box, shows a toast and
 * stops. Otherwise it flips the group and all its chapters to the opposite of the stored checked
 * flag. It then totals the download size of every checked, not yet downloaded chapter across all
 * groups, and reports the group state and that size in megabytes to the adapter's listener.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.norrevex.android.api.model.response.ChapterList;
import com.norrevex.android.api.model.response.SectionList;

import java.math.BigDecimal;

public class GroupCheckClickListener implements View.OnClickListener {
    public final ChapterExpandAdapter adapter;
    public final int position;
    public final CheckBox checkBox;
    /**
     * State of the group when this listener was built; a click sets the group and its chapters to
     * the opposite of this, without reading the box.
     */
    public final boolean checked;

    public GroupCheckClickListener(ChapterExpandAdapter adapter, int position, CheckBox checkBox, boolean checked) {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
        this.checked = checked;
    }

    @Override
    public void onClick(View view) {

        Boolean isIncludeExamStudy = true;
        for (int i = 0; i < ChapterExpandAdapter.getGroups(adapter).get(position).chapters.size(); i++) {
            SectionList chapter = ChapterExpandAdapter.getGroups(adapter).get(position).chapters.get(i);
            // Only an isAllowPlayRate of exactly "0" turns the gate on; a null value leaves
            // isAllowDown false, so no chapter can block the click.
            Boolean isAllowDown = !(null == ChapterExpandAdapter.getCourseInfo(adapter).isAllowPlayRate) && ChapterExpandAdapter.getCourseInfo(adapter).isAllowPlayRate.equals("0");
            Boolean isCanDown = false;
            if (null != chapter.getIsDownCompled()) {
                isCanDown = chapter.getIsDownCompled().equals("1");
            }
            // A chapter blocks when isIncludeTime is "1", it is not marked downloaded with "1",
            // chapterPercentage is not 100 and the gate is on; one such chapter is enough.
            if (chapter.isIncludeTime.equals("1") && !isCanDown && !(chapter.chapterPercentage == 100) && isAllowDown) {
                isIncludeExamStudy = false;
            }
        }
        if (!isIncludeExamStudy) {
            checkBox.setChecked(false);
            ToastUtils.showToast("本章含有未学完的证书考试学习内容，学完才可下载");
            return;
        }

        ChapterExpandAdapter.getGroups(adapter).get(position).setGroupChecked(!checked);

        for (int i = 0; i < ChapterExpandAdapter.getGroups(adapter).get(position).chapters.size(); i++) {
            {
                ChapterExpandAdapter.getGroups(adapter).get(position).chapters.get(i).setCheckChild(!checked);
            }
        }

        // The sum runs over every group, not only this one, so the size covers the whole
        // selection; downloaded chapters ("1") are skipped and a null mp4_size adds nothing.
        double mp4_sizeTotal = 0;
        for (int i = 0; i < ChapterExpandAdapter.getGroups(adapter).size(); i++) {
            for (int j = 0; j < ChapterExpandAdapter.getGroups(adapter).get(i).chapters.size(); j++) {
                if ((ChapterExpandAdapter.getGroups(adapter).get(i).chapters.get(j).getIsDownCompled() == null || !ChapterExpandAdapter.getGroups(adapter).get(i).chapters.get(j).getIsDownCompled().equals("1")) && ChapterExpandAdapter.getGroups(adapter).get(i).chapters.get(j).isCheckChild()) {
                    if (ChapterExpandAdapter.getGroups(adapter).get(i).chapters.get(j).mp4_size != null) {
                        // mp4_size is parsed as a number; text that isn't numeric makes
                        // parseDouble throw NumberFormatException.
                        mp4_sizeTotal += Double.parseDouble(ChapterExpandAdapter.getGroups(adapter).get(i).chapters.get(j).mp4_size);
                    }
                }
            }
        }

        // Dividing by 1024 twice turns the byte total into megabytes: 1572864 gives 1.5.
        double mp4_sizeMb = (mp4_sizeTotal + 0) / 1024 / 1024;

        if (mp4_sizeTotal != 0 && mp4_sizeMb == 0) {
            mp4_sizeMb = 1;
        }

        // Rounds to one decimal, halves upward: 1600000 bytes is 1.5258 MB and becomes 1.5, sent
        // on as "1.5"; a zero total gives "0.0".
        mp4_sizeMb = (new BigDecimal(mp4_sizeMb).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
//计算出告诉总的大小

        adapter.refreshGroupCheck(position);
        adapter.notifyDataSetChanged();
        // refreshGroupCheck(position) is called again and its result is passed with the size text,
        // after notifyDataSetChanged has been asked to rebind the rows.
        ChapterExpandAdapter.getListener(adapter).onSelectChanged(adapter.refreshGroupCheck(position), mp4_sizeMb + "");
    }
}
