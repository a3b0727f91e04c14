/*
 * Builds and drives an expandable course catalog. bindCatalog numbers the non-guide sections,
 * inflates the catalog layout with a header and footer, attaches CatalogAdapter, expands every
 * group, scrolls to the current section and wires the click listeners. The chapters list is the
 * same list object held by the CataLogData passed in, and the adapter reads it on every draw, so
 * changes made through updateChapterPercentage or the static accessors show once
 * notifyDataSetChanged runs. bindCatalog must run before any other instance method, since it sets
 * every view and data field they use. The static accessors expose the layouts, the section list,
 * the adapter and the counter to code outside the instance.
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
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import java.util.ArrayList;

public class CourseCatalogView {
    public Activity activity;
    public ExpandableListView expandableList;
    public CatalogAdapter adapter;
    public RelativeLayout mainLayout;
    public RelativeLayout errorLayout;
    public TextView backView;
    public TextView headerTitle;
    public FrameLayout studyButton;
    public ImageView statusImage;
    /**
     * Count of sections whose chapters_click is 1, added up in bindCatalog over every group.
     */
    public int learnedCount = 0;
    public CataLogData catalog;
    /**
     * Same list object as catalog.cataLogInfo.sections, so numbering, drawing and percentage
     * updates all read and write one list.
     */
    public ArrayList<ChapterList> chapters;
    /**
     * Id of the section being studied; compared with each section id to pick the highlighted row,
     * the scroll target and the row updateChapterPercentage changes. It must be non-null, since
     * equals is called on it.
     */
    public String currentChapterId;
    public RelativeLayout updateLayout;
    public TextView updateText;
    /**
     * Set to false in bindCatalog; while it is false, finished groups and sections keep their
     * normal title color.
     */
    public Boolean completed;

    /**
     * Static accessors for the chapter click listener.
     */
    public static RelativeLayout getContentView(CourseCatalogView view) {
        return view.mainLayout;
    }

    public static RelativeLayout getNoNetworkView(CourseCatalogView view) {
        return view.errorLayout;
    }

    public static ArrayList<ChapterList> getChapterLists(CourseCatalogView view) {
        return view.chapters;
    }

    public static int decreaseNewChapterCount(CourseCatalogView view) {
        // Post-decrement: returns the count as it was before lowering it, e.g. a count of 3
        // returns 3 and leaves 2.
        return view.learnedCount--;
    }

    public static int getNewChapterCount(CourseCatalogView view) {
        return view.learnedCount;
    }

    public static BaseExpandableListAdapter getAdapter(CourseCatalogView view) {
        return view.adapter;
    }

    /**
     * Fills this view from catalog and returns the inflated root for the caller to attach;
     * currentChapterId picks the row that is scrolled to and highlighted.
     */
    public View bindCatalog(ChapterDetailV2Activity activity, CataLogData catalog, String currentChapterId) {
        this.currentChapterId = currentChapterId;
        this.catalog = catalog;
        int chapter_index = 0;
        int position = 0;
        // Numbers only sections whose isGuide is "0", counting from 1, and leaves guide sections
        // unnumbered. E.g. isGuide values "1", "0", "0" give the second and third sections numbers
        // 1 and 2, shown as 第一章 and 第二章.
        for (ChapterList chapterList : catalog.cataLogInfo.sections) {
            if (chapterList.isGuide.equals("0")) {
                chapter_index++;
                // get(position) returns the same object as chapterList, so the number is written
                // into the shared list.
                catalog.cataLogInfo.sections.get(position).number = chapter_index;
            }
            position++;
        }
        this.chapters = catalog.cataLogInfo.sections;

        //初始化基础界面组件
        this.activity = activity;
        View catalogView = LayoutInflater.from(activity).inflate(R.layout.catalog_course, null);
        expandableList = (ExpandableListView) catalogView.findViewById(R.id.catalog_list);
        mainLayout = (RelativeLayout) catalogView.findViewById(R.id.main_layout);
        errorLayout = (RelativeLayout) catalogView.findViewById(R.id.error_layout);
        backView = (TextView) catalogView.findViewById(R.id.back);
        //目录头部
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_catalog, null);
        //初始结束学习状态为false
        completed = false;
        //初始化学习状态图标
        statusImage = (ImageView) headerView.findViewById(R.id.study_status);
        statusImage.setImageResource(R.drawable.icon_unstudy);
        //课程学习状态文字
        headerTitle = (TextView) headerView.findViewById(R.id.study_message);
        //学习按钮初始化
        studyButton = (FrameLayout) headerView.findViewById(R.id.study_button);
        //更新提示
        updateLayout = (RelativeLayout) headerView.findViewById(R.id.update);
        updateText = (TextView) headerView.findViewById(R.id.update_text);
        // Header and footer are added before setAdapter, which ListView requires on older Android
        // versions.
        expandableList.addHeaderView(headerView);
        View footerView = LayoutInflater.from(activity).inflate(R.layout.footer_catalog, null);
        expandableList.addFooterView(footerView);
        adapter = new CatalogAdapter();
        expandableList.setAdapter(adapter);
        // Every group is expanded before the lookup below, so each section has its own row in the
        // flat list.
        for (int i = 0; i < chapters.size(); i++) {
            expandableList.expandGroup(i);
        }
        for (int i = 0; i < chapters.size(); i++) {
            for (int j = 0; j < chapters.get(i).chapters.size(); j++) {
                //计算已学节数
                if (chapters.get(i).chapters.get(j).chapters_click == 1) {
                    learnedCount++;
                }
                //定位到当前小节
                if (currentChapterId.equals(chapters.get(i).chapters.get(j).id)) {
                    // Turns (group i, child j) into a packed position and then a flat list index,
                    // and puts that row at the top. If several sections share the id, the last one
                    // found wins.
                    int index = expandableList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(i, j));
                    expandableList.setSelectionFromTop(index, 0);
                }
            }
        }

        expandableList.setOnChildClickListener(new ChapterChildClickListener(this, activity, currentChapterId));
        backView.setOnClickListener(new RetryClickListener2(this, activity));
        studyButton.setOnClickListener(new StudyClickListener(this));
        //判断是否要显示更新
        if (catalog.cataLogInfo.totalUnlockChapters.equals("0")) {
            updateLayout.setVisibility(View.GONE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
            updateText.setText("已更新" + catalog.cataLogInfo.totalUnlockChapters + "节");
        }
        return catalogView;
    }

    /**
     * Raises the current section's stored percentage to chapterPercentage truncated to int, only
     * when the stored value is lower, so it never goes down. E.g. stored 40 with 55.7 gives 55;
     * stored 40 with 30 leaves 40; stored 55 with 55.7 writes 55 again and still refreshes,
     * because the int is compared with the float. It stops at the first matching section and
     * refreshes the list once.
     */
    public void updateChapterPercentage(float chapterPercentage) {
        for (int i = 0, groupCount = chapters.size(); i < groupCount; i++) {
            for (int j = 0, childCount = chapters.get(i).chapters.size(); j < childCount; j++) {
                SectionList chapter = chapters.get(i).chapters.get(j);
                if (chapter.chapterPercentage < chapterPercentage && currentChapterId.equals(chapter.id)) {
                    chapters.get(i).chapters.get(j).chapterPercentage = (int) chapterPercentage;
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Hides the catalog content and shows the error layout in its place.
     */
    public void showErrorState() {
        mainLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Spells number with Chinese digits and the units 十, 百 and 千, reading digits from lowest to
     * highest and inserting each at the front. Values 10 to 19 drop the leading one: 15 gives 十五,
     * and 10 gives 十 followed by the empty result for 0. Other examples: 105 gives 一百零五, 110 gives
     * 一百一十, 1001 gives 一千零一. Zero and negative values give an empty string, and praUnit holds
     * units only up to 千, so values must stay below 10000.
     */
    public String toChineseNumber(int number) {
        String[] chineseDigits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] praUnit = {"", "十", "百", "千"};
        if (number >= 10 && number < 20) {
            return "十" + toChineseNumber(number % 10);
        } else {
            StringBuilder retuStr = new StringBuilder();
            int incount = 0;
            // Starting at true makes trailing zeros add nothing, so 20 gives 二十 rather than 二十零,
            // and a run of inner zeros adds a single 零.
            boolean lastIsZero = true;// 判断上一个是不是零

            StringBuilder sb = new StringBuilder();

            while (number > 0) {
                int n = number % 10;
                if (n == 0) {
                    if (!lastIsZero) {
                        retuStr.insert(0, chineseDigits[n]);

                        lastIsZero = true;
                    }
                } else {
                    lastIsZero = false;
                    sb.delete(0, sb.length());// 清空sb
                    sb.append(chineseDigits[n]);
                    sb.append(praUnit[incount]);
                    retuStr.insert(0, sb);
                }
                incount++;
                // Float division followed by floor; for the non-negative values that reach here
                // this equals number / 10.
                number = (int) Math.floor(number / 10f);
            }
            return retuStr.toString();
        }
    }


    /**
     * Each group is a ChapterList from chapters and each child is a SectionList from that group's
     * chapters list. Ids are the positions themselves while hasStableIds reports true.
     */
    class CatalogAdapter extends BaseExpandableListAdapter {
        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            return chapters.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            Log.d("catalogdebug", "-->" + groupPosition);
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

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view = convertView;
            if (convertView == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_group, null);
            }
            TextView updateNum = (TextView) view.findViewById(R.id.update_num);
            TextView chapterTitle = (TextView) view.findViewById(R.id.chapter_title);
            ImageView chapterState = (ImageView) view.findViewById(R.id.chapter_state);


            // The update badge shows when the group's sections_chapters_click is above zero.
            if (chapters.get(groupPosition).sections_chapters_click > 0) {
                updateNum.setVisibility(View.VISIBLE);
            } else {
                updateNum.setVisibility(View.GONE);
            }


            String chapterTitleString = "";
            if (chapters.get(groupPosition).isGuide.equals("1")) {
                chapterTitleString = chapters.get(groupPosition).name;
            } else {
                chapterTitleString = "第" + toChineseNumber(chapters.get(groupPosition).number) + "章 " + chapters.get(groupPosition).name;
            }

            chapterTitle.setText(chapterTitleString);

            // True only when every child is at 100 percent, so a group with no children counts as
            // finished. The title turns grey only when this and completed are both true.
            Boolean sectionCompleted = true;
            for (int i = 0; i <  chapters.get(groupPosition).chapters.size(); i++) {
                if ( chapters.get(groupPosition).chapters.get(i).chapterPercentage != 100) {
                    sectionCompleted = false;
                }
            }


            //判断章节是否学完
            if (completed && sectionCompleted == true) {
                //章节标题变灰
                chapterTitle.setTextColor(Color.parseColor("#999999"));
            } else {
                chapterTitle.setTextColor(Color.parseColor("#1F1F1F"));
            }
            if (isExpanded) {
                chapterState.setBackgroundResource(R.drawable.ic_bottom_catalog);
            } else {
                chapterState.setBackgroundResource(R.drawable.ic_top_catalog);
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view;

            if (convertView == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_child, null);
            } else {
                view = convertView;
            }

            ImageView chapterPlaying = (ImageView) view.findViewById(R.id.chapter_playing);
            TextView chapterNumber = (TextView) view.findViewById(R.id.chapter_number);
            TextView chapterTitle = (TextView) view.findViewById(R.id.chapter_title);
            ImageView chapterType = (ImageView) view.findViewById(R.id.chapter_type);
            TextView chapterDuration = (TextView) view.findViewById(R.id.chapter_duration);
            TextView chapterProgress = (TextView) view.findViewById(R.id.chapter_progress);
            ImageView chapterLearned = (ImageView) view.findViewById(R.id.chapter_learned);
            View lockLayout = view.findViewById(R.id.lock_layout);
            TextView updateMessage = (TextView) view.findViewById(R.id.update_message);
            ImageView lockIcon = (ImageView) view.findViewById(R.id.lock_icon);
            View split = view.findViewById(R.id.split);
            ImageView freeIcon = (ImageView) view.findViewById(R.id.free_icon);


            // Any exception here is printed with the group and child positions and the method goes
            // on. An isIncludeTime of "0" shows the free icon.
            try {
                if (chapters.get(groupPosition).chapters.get(childPosition).isIncludeTime.equals("0")) {
                    freeIcon.setVisibility(View.VISIBLE);
                } else {
                    freeIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                System.out.println("数组越界了==" + groupPosition + "列" + childPosition);
            }

            //章节标题
            chapterTitle.setText(chapters.get(groupPosition).chapters.get(childPosition).name);

            //当前正在学习
            if (currentChapterId.equals(catalog.cataLogInfo.sections.get(groupPosition).chapters.get(childPosition).id)) {
                // A current section that has started (isStart not 0) is drawn green and bold, with
                // the playing icon in place of its number. catalog.cataLogInfo.sections is the
                // same list as chapters.
                if (catalog.cataLogInfo.sections.get(groupPosition).chapters.get(childPosition).isStart != 0) {
                    chapterTitle.setTextColor(Color.parseColor("#44c08c"));
                    chapterTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    chapterPlaying.setVisibility(View.VISIBLE);
                    chapterNumber.setVisibility(View.GONE);
                }
            } else {
                //小节标题
                chapterTitle.setTypeface(Typeface.DEFAULT);
                chapterTitle.setTextColor(Color.parseColor("#1F1F1F"));
                chapterPlaying.setVisibility(View.GONE);
                chapterNumber.setVisibility(View.VISIBLE);
                // Numbers are 1-based and padded to two digits: child 0 shows 01, child 8 shows
                // 09, child 9 shows 10.
                if (childPosition < 9) {
                    chapterNumber.setText("0" + (childPosition + 1));
                } else {
                    chapterNumber.setText((childPosition + 1) + "");
                }
            }

            // Runs after the styling above, so a section at 100 percent turns grey while completed
            // is true, even on the current row.
            if (completed && chapters.get(groupPosition).chapters.get(childPosition).chapterPercentage == 100) {
                chapterTitle.setTextColor(Color.parseColor("#999999"));
            }


            // An isStart of 0 marks a locked section: it shows the lock icon and publishTime
            // formatted by TimeFormater.TimeStamp2Date followed by 解锁 (unlock), greys the title
            // and hides the progress views.
            if (chapters.get(groupPosition).chapters.get(childPosition).isStart == 0) {
                //显示解锁提示
                lockLayout.setVisibility(View.VISIBLE);
                lockIcon.setVisibility(View.VISIBLE);
                updateMessage.setVisibility(View.VISIBLE);
                updateMessage.setText(TimeFormater.TimeStamp2Date(chapters.get(groupPosition).chapters.get(childPosition).publishTime) + "解锁");
                //修改标题的字体为灰色
                chapterTitle.setTextColor(Color.parseColor("#999999"));
                //隐藏章节进度显示
                chapterProgress.setVisibility(View.GONE);
                chapterLearned.setVisibility(View.GONE);
            } else {
                lockLayout.setVisibility(View.VISIBLE);
                lockIcon.setVisibility(View.GONE);
                updateMessage.setVisibility(View.GONE);
                // video_time holds seconds and is multiplied by 1000 for formatMs; the string "0"
                // leaves the duration blank.
                if (chapters.get(groupPosition).chapters.get(childPosition).video_time.equals("0")) {
                    chapterDuration.setText("");
                } else {
                    chapterDuration.setText(TimeFormater.formatMs(DateUtils.parseLong(chapters.get(groupPosition).chapters.get(childPosition).video_time) * 1000L));
                }

                //类型为1或5的章节显示学习进度
                if (chapters.get(groupPosition).chapters.get(childPosition).type.equals("1") || chapters.get(groupPosition).chapters.get(childPosition).type.equals("5")) {
                    //如果当前章节进度为0
                    if (chapters.get(groupPosition).chapters.get(childPosition).chapterPercentage == 0) {
                        //隐藏进度
                        chapterProgress.setText("");
                        // For types "1" and "5", a percentage of 0 clears the progress text, 100
                        // shows 已学完 (finished) with the learned icon, and any other value shows 已学
                        // with the number, e.g. 已学45%.
                        chapterLearned.setVisibility(View.GONE);
                    } else if (chapters.get(groupPosition).chapters.get(childPosition).chapterPercentage == 100) {
                        //显示已学完图标
                        chapterLearned.setVisibility(View.VISIBLE);
                        chapterProgress.setVisibility(View.VISIBLE);
                        chapterProgress.setTextColor(Color.parseColor("#999999"));
                        chapterProgress.setText("已学完");
                    } else {
                        //隐藏学习完成图标
                        chapterLearned.setVisibility(View.GONE);
                        //显示进度
                        chapterProgress.setVisibility(View.VISIBLE);
                        chapterProgress.setTextColor(Color.parseColor("#44c08c"));
                        chapterProgress.setText("已学" + chapters.get(groupPosition).chapters.get(childPosition).chapterPercentage + "%");
                    }
                } else {
                    //隐藏章节进度
                    chapterProgress.setText("");
                    chapterLearned.setVisibility(View.GONE);
                }
            }

            // Runs after the lock block and rewrites the duration text: type 2 shows 文章 (article),
            // type 4 shows 外链 (external link), types 1 and 5 show the formatted time, and any
            // other type clears it and hides the type icon.
            if (chapters.get(groupPosition).chapters.get(childPosition).type.equals("1")) {
                chapterType.setImageResource(R.drawable.view);
                chapterType.setVisibility(View.VISIBLE);
                if (chapters.get(groupPosition).chapters.get(childPosition).video_time.equals("0")) {
                    chapterDuration.setText("");
                } else {
                    chapterDuration.setText(TimeFormater.formatMs(DateUtils.parseLong(chapters.get(groupPosition).chapters.get(childPosition).video_time) * 1000L));
                }

            } else if (chapters.get(groupPosition).chapters.get(childPosition).type.equals("2")) {
                chapterType.setImageResource(R.drawable.article);
                chapterDuration.setText("文章");
                chapterType.setVisibility(View.VISIBLE);
            } else if (chapters.get(groupPosition).chapters.get(childPosition).type.equals("4")) {
                chapterType.setImageResource(R.drawable.external);
                chapterDuration.setText("外链");
                chapterType.setVisibility(View.VISIBLE);
            } else if (chapters.get(groupPosition).chapters.get(childPosition).type.equals("5")) {
                if (chapters.get(groupPosition).chapters.get(childPosition).video_time.equals("0")) {
                    chapterDuration.setText("");
                } else {
                    chapterDuration.setText(TimeFormater.formatMs(DateUtils.parseLong(chapters.get(groupPosition).chapters.get(childPosition).video_time) * 1000L));
                }
                chapterType.setImageResource(R.drawable.live);
                chapterType.setVisibility(View.VISIBLE);
            } else {
                chapterType.setVisibility(View.GONE);
                chapterDuration.setText("");
            }

            //如果这是本小组的最后一节则隐藏中间divider
            if (childPosition + 1 == chapters.get(groupPosition).chapters.size()) {
                // The last child of a group hides its divider and every other child shows it,
                // which also resets the divider on a recycled row.
                split.setVisibility(View.GONE);
            } else {
                split.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }
}
