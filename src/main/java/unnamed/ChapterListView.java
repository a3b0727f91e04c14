/*
 * Builds the chapter catalog panel: an expandable list whose groups are ChapterList entries and
 * whose children are SectionList entries, plus a header with a study-status toggle and an
 * updated-count line, and a footer. createView must run first, because it sets every field that
 * the inner adapter, the listeners and the other methods read: chapters, chapterId, activity,
 * studyFinished and the views. The adapter draws rows straight from the shared chapters list.
 * updateChapterPercentage changes that list in place and then asks the adapter to redraw. The two
 * layout methods switch between the list and the placeholder image.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayerview.utils.TimeFormater;
import com.aliyun.vodplayerview.widget.R;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.ChapterList;
import com.norrevex.android.api.model.response.SectionList;
import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.util.ArrayList;

public class ChapterListView {
    /**
     * Same list object as catalog.cataLogInfo.sections, so changes made here, such as the numbers
     * set in createView or new percentages, also show up through catalog.
     */
    public ArrayList<ChapterList> chapters;
    public CataLogData catalog;
    public ExpandableListView chapterListView;
    public ChapterListAdapter adapter;
    public Activity activity;
    /**
     * Id of the section currently playing; it is matched against SectionList.id to scroll to,
     * highlight and update that section.
     */
    public String chapterId;
    public RelativeLayout placeholderLayout;   // 占位图布局
    public RelativeLayout listLayout;   // 列表布局
    public TextView navButton;
    public RelativeLayout guideLayout;   // 已更新节数布局
    public TextView updatedText;   // 已更新节数
    public int clickedChapterCount=0;  //  已点击小节的个数   默认为0
    /**
     * Must be non-null before any row is drawn, because the adapter unboxes it in && tests;
     * createView sets it to false.
     */
    public Boolean studyFinished;  //  是否将已学完的小节置灰
    public ImageView statusIcon;   // 未学完状态icon
    public TextView statusLabel;   // 未学完状态文字
    public FrameLayout studyButtonLayout;  //  未学完,学完了按钮

    public static RelativeLayout getPlaceholderLayout(ChapterListView view) {
        return view.placeholderLayout;
    }

    public static RelativeLayout getListLayout(ChapterListView view) {
        return view.listLayout;
    }

    public static String getChapterId(ChapterListView view) {
        return view.chapterId;
    }

    public static ArrayList<ChapterList> getChapters(ChapterListView view) {
        return view.chapters;
    }

    public static int getClickedChapterCount(ChapterListView view) {
        return view.clickedChapterCount;
    }

    // 返回减一之前的值
    public static int decrementClickedChapterCount(ChapterListView view) {
        return view.clickedChapterCount--;
    }

    public static ChapterListAdapter getAdapter(ChapterListView view) {
        return view.adapter;
    }

    public static Boolean isStudyFinished(ChapterListView view) {
        return view.studyFinished;
    }

    public static ImageView getStatusIcon(ChapterListView view) {
        return view.statusIcon;
    }

    public static ExpandableListView getChapterListView(ChapterListView view) {
        return view.chapterListView;
    }

    public static Activity getActivity(ChapterListView view) {
        return view.activity;
    }

    public static CataLogData getCatalog(ChapterListView view) {
        return view.catalog;
    }

    /**
     * Only stores the flag and returns the value passed in; it does not redraw the list, so
     * callers need to notify the adapter before gray rows change.
     */
    public static Boolean setStudyFinished(ChapterListView view, Boolean studyFinished) {
        view.studyFinished = studyFinished;
        return studyFinished;
    }


    /**
     * Binds the catalog, renumbers sections, inflates the outer, header and footer layouts,
     * attaches the adapter and listeners, and returns the outer view for the caller to add. Rows
     * are drawn from the same section objects, so calling it again renumbers and recounts on top
     * of the current field values.
     */
    public View createView(ChapterDetailActivity context, CataLogData catalog, String chapterId) {
        this.chapterId = chapterId;  //  当前播放小节id
        this.catalog = catalog;  //  章节集合
        // 导读章节取消序号
        int seq = 0;
        // Only sections with isGuide "0" get a running number; guide sections keep whatever number
        // they already had. Example: [guide, normal, normal] gives the two normal sections 1 and
        // 2, which later show as 第一章 and 第二章.
        for (int i = 0; i < catalog.cataLogInfo.sections.size(); i++) {
            if (catalog.cataLogInfo.sections.get(i).isGuide.equals("0")) {
                seq += 1;
                catalog.cataLogInfo.sections.get(i).number = seq;
            }
        }
        this.chapters = catalog.cataLogInfo.sections;
        this.activity = context;
        // outer
        View outer = LayoutInflater.from(context).inflate(R.layout.layout_mediacontroller_chapter_list, null);
        chapterListView = (ExpandableListView) outer.findViewById(R.id.elv_chapter_list);
        placeholderLayout = (RelativeLayout) outer.findViewById(R.id.rl_placeholder);
        listLayout = (RelativeLayout) outer.findViewById(R.id.rl_list_layout);
        navButton = (TextView) outer.findViewById(R.id.tv_nav_button);

        // header
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_chapter_head, null);
        guideLayout = (RelativeLayout) headerView.findViewById(R.id.rl_guide);
        updatedText = (TextView) headerView.findViewById(R.id.tv_updated);

        // Reset before setAdapter, so the first draw of the group and child rows finds a non-null
        // value and the icon starts in the unstudied state.
        studyFinished = false;
        statusIcon = (ImageView) headerView.findViewById(R.id.img_status);
        statusIcon.setImageResource(R.drawable.icon_unstudy);
        statusLabel = (TextView) headerView.findViewById(R.id.tv_unstudy);
        studyButtonLayout = (FrameLayout) headerView.findViewById(R.id.fl_study_button);

        // footer
        View footerView = LayoutInflater.from(context).inflate(R.layout.learned_button, null);

        // Header and footer are added before setAdapter, which older Android releases require for
        // ListView headers.
        chapterListView.addHeaderView(headerView);
        chapterListView.addFooterView(footerView);
        adapter = new ChapterListAdapter();
        chapterListView.setAdapter(adapter);

        // Expands every group after the adapter is attached, so every child has a flat list
        // position that the scroll below can target.
        for (int i = 0; i < chapters.size(); i++) {
            chapterListView.expandGroup(i);
        }

        // Runs through every child without stopping early: it adds to clickedChapterCount for each
        // child whose chapters_click is 1, and it scrolls to each child whose id matches
        // chapterId, so if two ids match, the last one decides the scroll position.
        for (int i = 0; i < chapters.size(); i++) {
            for (int j = 0; j < chapters.get(i).chapters.size(); j++) {
                // 循环获得已点击小节的个数
                if (chapters.get(i).chapters.get(j).chapters_click == 1) {
                    clickedChapterCount++;
                }
                // 定位到当前播放小节在列表中的位置
                if (chapterId.equals(chapters.get(i).chapters.get(j).id)) {
                    // Turns the (group, child) pair into the list's flat index;
                    // setSelectionFromTop with offset 0 then puts that row at the top of the
                    // visible area.
                    long packedPosition = ExpandableListView.getPackedPositionForChild(i, j);
                    int flatPosition = chapterListView.getFlatListPosition(packedPosition);
                    chapterListView.setSelectionFromTop(flatPosition, 0);
                }
            }
        }

        // The child-click, reload and status-toggle listeners each hold this instance, so they
        // read and change the shared fields above.
        chapterListView.setOnChildClickListener(new ChapterClickListener(this, context, chapterId));

        navButton.setOnClickListener(new ReloadClickListener(this, context));

        studyButtonLayout.setOnClickListener(new UnstudyToggleListener(this));

        // A count of "0" hides the updated line. Any other value is shown as text, for example "5"
        // gives 已更新5节.
        if(catalog.cataLogInfo.totalUnlockChapters.equals("0")){
            guideLayout.setVisibility(View.GONE);
        }else{
            guideLayout.setVisibility(View.VISIBLE);
            updatedText.setText("已更新"+catalog.cataLogInfo.totalUnlockChapters+"节");
        }

        return outer;
    }

    // 包装了所有章节的adapter
    class ChapterListAdapter extends BaseExpandableListAdapter {

        /**
         * Groups map one to one onto chapters, so the list size follows that list; after it
         * changes, notifyDataSetChanged must be called.
         */
        @Override
        public int getGroupCount() {
            return chapters.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Logs the group position on each call; the framework calls this often while laying
            // out the list.
            Log.d("chapter_list", "-->" + groupPosition);
            return chapters.get(groupPosition).chapters.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return chapters.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return chapters.get(groupPosition).chapters.get(childPosition);
        }

        /**
         * Group ids are group positions. Child ids are child positions within their group, so
         * children of different groups can share an id.
         */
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
            return true;
        }

        /**
         * Reuses convertView when given one. Each branch below sets visibility, text and colour
         * both ways, so a recycled row does not keep state from its earlier group.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_chapter_one, null);
            }


            TextView clickCount = (TextView) convertView.findViewById(R.id.tv_click_count);
            TextView sectionsName = (TextView) convertView.findViewById(R.id.tv_chapter_one);
            ImageView arrow = (ImageView) convertView.findViewById(R.id.img_arrow);

            // Shows the click-count view only when the group's sections_chapters_click is
            // positive.
            if (chapters.get(groupPosition).sections_chapters_click > 0) {
                clickCount.setVisibility(View.VISIBLE);
            } else {
                clickCount.setVisibility(View.GONE);
            }

            String groupName;
            // Guide groups ("1") show just the name; every other group gets a Chinese ordinal from
            // the number set in createView. Example: number 12 gives "第十二章 " followed by the name.
            if (chapters.get(groupPosition).isGuide.equals("1")) {
                groupName = chapters.get(groupPosition).name;
            } else {
                groupName = "第" + toChineseNumber(chapters.get(groupPosition).number) + "章 " + chapters.get(groupPosition).name;
            }

            sectionsName.setText(groupName);

            // 当前目录是否学完状态
            Boolean thisChapterFinished = true;
            // The group counts as finished only if every child is at 100 percent; a group with no
            // children stays true and so can be grayed.
            for (int i = 0; i < chapters.get(groupPosition).chapters.size(); i++) {
                if (chapters.get(groupPosition).chapters.get(i).chapterPercentage != 100) {
                    thisChapterFinished = false;
                }
            }

            // Gray only when the header toggle is on and the whole group is finished; otherwise
            // the normal dark colour.
            if (studyFinished && thisChapterFinished) {
                sectionsName.setTextColor(Color.parseColor("#999999"));
            } else {
                sectionsName.setTextColor(Color.parseColor("#1F1F1F"));
            }

            if (isExpanded) {
                arrow.setBackgroundResource(R.drawable.icon_chapter_triangle_up);
            } else {
                arrow.setBackgroundResource(R.drawable.icon_chapter_triangle_down);
            }

            return convertView;
        }

        /**
         * Fills one section row from its SectionList. The colour steps run in a fixed order, and
         * later steps override earlier ones: a locked section (isStart 0) is always gray, then a
         * finished one when the toggle is on, then green for the current section, then the default
         * colour.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_chapter_two, null);
            }

            RelativeLayout chapterItemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_chapter_two);
            TextView videoType = (TextView) convertView.findViewById(R.id.tv_video_type);
            View redDot = convertView.findViewById(R.id.v_red_dot);
            TextView chapterName = (TextView) convertView.findViewById(R.id.tv_chapter_two);
            TextView unlockTime = (TextView) convertView.findViewById(R.id.tv_time_out);
            TextView timeStatus = (TextView) convertView.findViewById(R.id.tv_status);
            TextView learnStatus = (TextView) convertView.findViewById(R.id.tv_learn_status);
            TextView studyTime = (TextView) convertView.findViewById(R.id.tv_chapter_time);
            ImageView timeIcon = (ImageView) convertView.findViewById(R.id.img_time);

            SectionList chapter = chapters.get(groupPosition).chapters.get(childPosition);

            // The clock icon is shown only when isIncludeTime is "0".
            if (chapter.isIncludeTime.equals("0")) {
                timeIcon.setVisibility(View.VISIBLE);
            } else {
                timeIcon.setVisibility(View.GONE);
            }


            /**
             *  红点提示
             */
            if (chapter.chapters_click == 1 && chapter.isStart == 1) {
                redDot.setVisibility(View.VISIBLE);
            } else {
                redDot.setVisibility(View.GONE);
            }

            /**
             *   学习状态
             */
            if (chapter.chapterPercentage == 0) {
                learnStatus.setVisibility(View.GONE);
            } else {
                learnStatus.setVisibility(View.VISIBLE);
                if (chapter.chapterPercentage == 100) {
                    learnStatus.setText("已学完");
                } else {
                    learnStatus.setText("已学" + chapter.chapterPercentage + "%");
                }
            }
            // Reads through catalog, which is the same list as chapters. The current section turns
            // green and bold only if it has started (isStart is not 0); a current section that has
            // not started keeps the colour and typeface left on the reused view, until the lock
            // step below sets it to gray.
            if (chapterId.equals(catalog.cataLogInfo.sections.get(groupPosition).chapters.get(childPosition).id)) {
                if (catalog.cataLogInfo.sections.get(groupPosition).chapters.get(childPosition).isStart != 0) {
                    chapterName.setTextColor(Color.parseColor("#44c08c"));
                    chapterName.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                chapterName.setTypeface(Typeface.DEFAULT);
                chapterName.setTextColor(Color.parseColor("#5a5f6f"));
            }

            // Finished sections turn gray only while the toggle is on; this overrides the green
            // highlight of the current section.
            if (studyFinished && chapter.chapterPercentage == 100) {
                chapterName.setTextColor(Color.parseColor("#999999"));
            }

            // Locked sections clear the duration text, show the lock icon as background and show
            // the publish time followed by 解锁. Unlocked ones set the background to 0 to remove the
            // icon from a reused row.
            if (chapter.isStart == 0) {
                chapterName.setTextColor(Color.parseColor("#999999"));
                studyTime.setText("");
                studyTime.setBackgroundResource(R.drawable.icon_lock);
                unlockTime.setVisibility(View.VISIBLE);
                unlockTime.setText(TimeFormater.TimeStamp2Date(chapter.publishTime) + " 解锁");
            } else {
                studyTime.setBackgroundResource(0);
                unlockTime.setVisibility(View.GONE);
                // A video_time of "0" leaves the duration blank instead of formatting a zero
                // length.
                if (chapter.video_time.equals("0")) {
                    studyTime.setText("");
                } else {
                    studyTime.setText(TimeFormater.timeData(chapter.video_time));
                }

            }

            //  chapter.type 1：视频  2：文章  4：外链  5：音频

            if (chapter.type.equals("1")) {
                videoType.setText("视频");
                videoType.setVisibility(View.VISIBLE);
            } else if (chapter.type.equals("2")) {
                videoType.setText("文章");
                videoType.setVisibility(View.VISIBLE);
            } else if (chapter.type.equals("4")) {
                videoType.setText("外链");
                videoType.setVisibility(View.VISIBLE);
            } else if (chapter.type.equals("5")) {
                videoType.setText("音频");
                videoType.setVisibility(View.VISIBLE);
            } else {
                videoType.setVisibility(View.GONE);
            }

            // Numbers restart in each group and are zero-padded up to two digits: position 0 shows
            // "01", 8 shows "09", 9 shows "10".
            if (childPosition < 9) {

                chapterName.setText("0" + (childPosition + 1) + " " + chapter.name);
            } else {
                chapterName.setText(childPosition + 1 + " " + chapter.name);
            }

            return convertView;
        }


        /**
         * Returning true for every child lets the child-click listener set in createView fire on
         * every row, locked ones included.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {

            return true;
        }
    }

    /**
     * 更新当前小节学习的百分比
     *
     * @param percentage 学习百分比
     */
    public void updateChapterPercentage(float percentage) {
        // Only raises the percentage of the section matching chapterId and never lowers it, so a
        // replayed earlier position does not undo progress. It redraws and returns at the first
        // match it raises; if there is no match, or the value is not higher, nothing changes.
        int parentCount = chapters.size();
        for (int i = 0; i < parentCount; i++) {
            int childCount = chapters.get(i).chapters.size();
            for (int j = 0; j < childCount; j++) {
                SectionList chapter = chapters.get(i).chapters.get(j);
                if (chapter.chapterPercentage < percentage && chapterId.equals(chapter.id)) {
                    // The cast drops the fraction: 57.9 is stored as 57. A later call with 57.5
                    // then still counts as higher.
                    chapters.get(i).chapters.get(j).chapterPercentage = (int) percentage;
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Shows the list and hides the placeholder; this is the reverse of onNetworkDisconnected.
     */
    public void showListLayout() {
        placeholderLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the placeholder in place of the list; the reload button in that layout goes to
     * ReloadClickListener.
     */
    public void onNetworkDisconnected() {
        placeholderLayout.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.GONE);
    }

    /**
     * 阿拉伯数字转换成中文数字
     *
     * @param iNum 阿拉伯数字
     * @return 中文数字
     */
    public String toChineseNumber(int iNum) {

        // Numbers from 10 to 19 drop the leading 一, so 10 gives "十" (the call for 0 returns an
        // empty string) and 15 gives "十五".
        if (iNum >= 10 && iNum < 20) {
            return "十" + toChineseNumber(iNum % 10);
        }
        // 中文数字
        String[] sChineseNum = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // 对应位
        String[] sChineseUnit = {"", "十", "百", "千"};
        // The unit table has four positions, so the digit loop covers values up to 9999. Zero or a
        // negative number skips the loop and returns an empty string.
        int iBit = 0;// 当前位上的数字
        boolean bZero = true;// 判断是否要加零，遇到0，加一个0后为true,遇到非零为false
        StringBuilder sBuilder = new StringBuilder(); // 转换为中文结果
        StringBuilder tempBuilder = new StringBuilder(); // 装载临时值
        int unitIndex = 0; // 单位的序号
        // Works from the lowest digit and prepends each part. Example: 105: 5 gives "五"; 0 adds
        // "零" because the digit before it was not zero; 1 with unit 百 gives "一百零五". For 100, the
        // two zeros add nothing, since bZero starts true, giving "一百".
        while (iNum > 0) { // 数值 大于0，说明要转换继续转换。求模，得到不同的位
            iBit = iNum % 10;// 余数，数字，0到9之间
            if (iBit == 0) {
                // 如果是0，再判断是否应该加「零」字
                if (!bZero) {
                    sBuilder.insert(0, sChineseNum[iBit]);// 增加一个0
                    bZero = true;
                }
            } else {
                tempBuilder.delete(0, tempBuilder.length());
                tempBuilder.append(sChineseNum[iBit]);// 增加数字
                tempBuilder.append(sChineseUnit[unitIndex]);// 增加单位
                sBuilder.insert(0, tempBuilder);
                bZero = false; //设置为非0
            }
            unitIndex++;
            // For non-negative values this is the same as integer division by 10.
            iNum = (int) Math.floor(iNum / 10.0F); // 去掉最后一位后，得到其余位数
        }

        return sBuilder.toString();
    }

}
