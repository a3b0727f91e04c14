/*
 * Shows the signed-in user's course study list as a refreshable, pageable list grouped by study
 * date, and opens the course a user taps. Each page request is built in createRequest. onData
 * merges the returned date groups into courseGroups and flattens their courses into courseItems.
 * After a first page that has courses, it asks for recommendations; when they arrive,
 * insertBannerItems adds a VIP row and a banner row and rebuilds the adapter. A tap opens a
 * renewal page, enters a live session, or requests chapter info, whose response starts one of two
 * chapter screens, and a login event reloads from page 1.
 */
package com.norrevex.android.study.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.CourseRecommendInfo;
import com.norrevex.android.model.CourseStudy;
import com.norrevex.android.model.R;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.CommonUtils;
import unnamed.CourseStudyAdapter;
import unnamed.LiveEntryController;
import unnamed.MyCourseScrollListener;

public class MyCourseStudyFragment extends BaseStudyFragment {

    /**
     * Bound in createView through inflateAndBind; the listener and adapter setup that follows
     * needs it to be non-null already.
     */
    @BindView(R.id.listview)
    RefreshLoadMoreListView mListView;

    /**
     * Flat row list the adapter draws: every course from every loaded date group in arrival order,
     * plus the VIP and banner marker rows that insertBannerItems adds. It is cleared when page 1
     * arrives.
     */
    private List<CourseStudy.CourseStudyItem> courseItems = new ArrayList<>();


    /**
     * Date groups as received, kept alongside the flat rows and passed to the adapter; across
     * pages, a group whose studyDate matches the last stored group is merged into it instead of
     * being appended.
     */
    private List<CourseStudy> courseGroups = new ArrayList<>();

    private CourseStudyAdapter adapter;

    /**
     * Sent with every list request, ahead of page and the fixed page size of 10.
     */
    private int page2 = 1;

    @Override
    public View createView(LayoutInflater inflater) {
        View v = inflateAndBind(inflater, R.layout.fragment_my_course_study_layout);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        // recommendList is passed with whatever the field holds now; onData later reassigns the
        // field, so insertBannerItems builds a new adapter to hand over the new list.
        adapter = new CourseStudyAdapter(getActivity(), courseItems, courseGroups, recommendList);
        mListView.setAdapter(adapter);
        // Starts the first page load; the result comes back through onData under the v2700 list
        // path.
        loadPage(page, true);
        mListView.setOnScrollListener(new MyCourseScrollListener(MyCourseStudyFragment.this));
        return v;
    }

    public boolean initialized = false;

    @Override
    public ApiRequest createRequest(int pageIndex) {
        // pageIndex is ignored, and the page number comes from the page field, so page must
        // already hold the wanted value when loadPage runs, as reload ensures.
        return ApiManager.getInstance().getMyCoursesV2700(getAuthHeader(), page2, page, 10);
    }

    @Override
    public void reload() {
        // Resetting to 1 makes onData clear both lists before adding the results instead of
        // appending to them.
        page = 1;
        loadPage(page, true);
    }

    /**
     * 点击课程
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field rather than the parameter, so positions refer to the
        // adapter most recently set on the list, which insertBannerItems may have replaced.
        CourseStudy.CourseStudyItem item = this.adapter.getItem(position);
        // A renewal link takes priority over everything else and returns early, so no analytics
        // event is sent for it.
        if (!TextUtils.isEmpty(item.renewalUrl)) {
            //续费
            String link = item.renewalUrl;
            SystemCourseActivity.startWeb(getActivity(), link);
            return;
        }
        // The checks below treat a parsed value of 0 or less as absent, so an item with neither id
        // only records the analytics event.
        int goodsId = CommonUtils.parseIntSafe(item.goodsId);
        int courseId = CommonUtils.parseIntSafe(item.courseId);
        //判断modalityClass=2&&goodsid>0&&courseId>0

        if (TextUtils.equals("2", item.modalityClass) && goodsId > 0 && courseId > 0) {
            new LiveEntryController(getBaseActivity()).loadLiveDetail(goodsId, courseId);

        } else if (courseId > 0) {
            // The response arrives in onData under the chapterinfo path, which picks the chapter
            // screen to open.
            request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), courseId, MTApp.getInstance().versionCode, "1", "0"));
        }

        // Recorded for every click that is not a renewal, whichever branch above ran.
        Map<String, String> params = new HashMap<>();
        params.put("CourseID", item.courseId);
        MobclickAgent.onEvent(getActivity(), "my_course_study_click", params);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Runs on the main thread and reloads only when isLogin2 returns true.
        if (isLogin2()) {
            reload();
        }
    }


    private void requestRecommend() {
        // The response is handled in onData under the recommend path, which calls
        // insertBannerItems only when the list has entries.
        requestQuietly(ApiManager.getInstance().getRecommendList(getAuthHeader()));
    }

    /**
     * Puts a VIP marker row at index 0 for VIP users, and a banner marker row after at most three
     * course rows, then rebuilds the adapter. Before each insertion it looks at the slot where
     * that marker would already sit and skips the insertion if a marker is there.
     */
    private void insertBannerItems() {
        try {
            // Counts rows in courseItems with marker rows included, so a list that already holds
            // markers takes a larger-size branch.
            int groupSize = courseItems.size();
            // One row: a VIP user gets only the VIP marker ahead of it, and any other user gets
            // the banner after it at index 1.
            if (groupSize == 1) {
                CourseStudy.CourseStudyItem oriItem = courseItems.get(0);
                boolean oriIsVip = oriItem.vipItemTag;
                boolean oriIsBanner = oriItem.bannerItemTag;

                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                    //会员
                    if (!oriIsVip) {
                        CourseStudy.CourseStudyItem item = new CourseStudy.CourseStudyItem();
                        item.vipItemTag = true;
                        item.currentPage = page;
                        courseItems.add(0, item);
                    }
                } else {
                    //非会员
                    CourseStudy.CourseStudyItem item = new CourseStudy.CourseStudyItem();
                    item.bannerItemTag = true;
                    item.currentPage = page;
                    if (!oriIsBanner) {
                        courseItems.add(1, item);
                    }
                }
            } else if (groupSize == 2) {
                boolean oriIsVip = courseItems.get(0).vipItemTag;
                boolean oriIsBanner = courseItems.get(1).bannerItemTag;
                CourseStudy.CourseStudyItem bannerItem = new CourseStudy.CourseStudyItem();
                bannerItem.bannerItemTag = true;
                bannerItem.currentPage = page;

                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                    //会员
                    if (!oriIsVip) {
                        CourseStudy.CourseStudyItem item = new CourseStudy.CourseStudyItem();
                        item.vipItemTag = true;
                        item.currentPage = page;
                        courseItems.add(0, item);
                        if (!oriIsBanner) {
                            courseItems.add(3, bannerItem);
                        }
                    } else {
                        if (!oriIsBanner) {
                            courseItems.add(2, bannerItem);
                        }
                    }
                } else {
                    //非会员
                    if (!oriIsBanner) {
                        courseItems.add(2, bannerItem);
                    }
                }
            } else if (groupSize == 3) {
                boolean oriIsVip = courseItems.get(0).vipItemTag;
                boolean oriIsBanner = courseItems.get(2).bannerItemTag;
                CourseStudy.CourseStudyItem bannerItem = new CourseStudy.CourseStudyItem();
                bannerItem.bannerItemTag = true;
                bannerItem.currentPage = page;
                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                    //会员
                    if (!oriIsVip) {
                        CourseStudy.CourseStudyItem item = new CourseStudy.CourseStudyItem();
                        item.vipItemTag = true;
                        item.currentPage = page;
                        courseItems.add(0, item);
                        if (!oriIsBanner) {
                            courseItems.add(4, bannerItem);
                        }
                    } else {
                        if (!oriIsBanner) {
                            courseItems.add(3, bannerItem);
                        }
                    }
                } else {
                    //非会员
                    if (!oriIsBanner) {
                        courseItems.add(3, bannerItem);
                    }
                }
            } else if (groupSize>3) {
                boolean oriIsVip = courseItems.get(0).vipItemTag;
                boolean oriIsBanner;
                if(!oriIsVip) {
                    oriIsBanner = courseItems.get(3).bannerItemTag;
                }else{
                    oriIsBanner = courseItems.get(4).bannerItemTag;
                }

                CourseStudy.CourseStudyItem bannerItem = new CourseStudy.CourseStudyItem();
                bannerItem.bannerItemTag = true;
                bannerItem.currentPage = page;
                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                    //会员
                    if (!oriIsVip) {
                        CourseStudy.CourseStudyItem item = new CourseStudy.CourseStudyItem();
                        item.vipItemTag = true;
                        item.currentPage = page;
                        courseItems.add(0, item);
                        if (!oriIsBanner) {
                            courseItems.add(4, bannerItem);
                        }
                    } else {
                        if (!oriIsBanner) {
                            courseItems.add(4, bannerItem);
                        }
                    }
                } else {
                    //非会员
                    if (!oriIsBanner) {
                        courseItems.add(3, bannerItem);
                    }
                }



            } else {
                // 列表为空时不重建适配器
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new adapter hands over the current recommendList reference, which the previous adapter
        // was built without.
        adapter = new CourseStudyAdapter(getActivity(), courseItems, courseGroups, recommendList);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private CataLogData chapterData;
    /**
     * Set only by the recommend response and null until the first one arrives.
     */
    private List<CourseRecommendInfo> recommendList;
    @Override
    public void onData(String path, Object data) {
        super.onData(path, data);
        if (path.equals("v2700/my-course/list")) {
            NewListData newListData = (NewListData) data;
            // Page 1 replaces rather than extends, so a refresh or reload starts from an empty
            // list.
            if (page == 1) {
                courseItems.clear();
                courseGroups.clear();
            }
            if (!CommonUtils.isCollectionEmpty(newListData.list)) {
                // Collects this page's courses from every non-null group into one list, in group
                // order.
                List<CourseStudy.CourseStudyItem> PageList = new ArrayList<>();
                for (int j = 0; j < newListData.list.size(); j++) {
                    if (newListData.list.get(j) == null) {
                        continue;
                    }
                    List<CourseStudy.CourseStudyItem> cList = ((CourseStudy) (newListData.list.get(j))).courseList;
                    if (!CommonUtils.isCollectionEmpty(cList)) {
                        PageList.addAll(cList);
                    }
                }

                // A date group can be split across pages: when this page's first group has the
                // same studyDate as the last stored group, its courses are appended to that group
                // and only the remaining groups are added.
                if (page > 1 && !CommonUtils.isCollectionEmpty(courseGroups) && !CommonUtils.isCollectionEmpty(newListData.list)) {
                    try {
                        if (TextUtils.equals(courseGroups.get(courseGroups.size() - 1).studyDate, ((CourseStudy) (newListData.list.get(0))).studyDate)) {
                            courseGroups.get(courseGroups.size() - 1).courseList.addAll(((CourseStudy) (newListData.list.get(0))).courseList);
                            List<CourseStudy> list = new ArrayList<>();
                            if (newListData.list.size() > 1) {
                                for (int i = 1; i < newListData.list.size(); i++) {
                                    list.add((CourseStudy) newListData.list.get(i));
                                }
                            }
                            if (!CommonUtils.isCollectionEmpty(list)) {
                                courseGroups.addAll(list);
                            }
                        } else {
                            List<CourseStudy> list = new ArrayList<>();
                            if (newListData.list.size() > 0) {
                                for (int i = 0; i < newListData.list.size(); i++) {
                                    list.add((CourseStudy) newListData.list.get(i));
                                }
                            }
                            if (!CommonUtils.isCollectionEmpty(list)) {
                                courseGroups.addAll(list);
                            }
                        }
                    } catch (Exception e) {
                        // If the merge throws, for instance on a null first group, every group of
                        // the page is appended unmerged.
                        e.printStackTrace();
                        courseGroups.addAll(newListData.list);
                    }

                } else {
                    courseGroups.addAll(newListData.list);
                }
                // Rows are appended only when the page had courses, whatever happened in the group
                // merge above.
                if (!CommonUtils.isCollectionEmpty(PageList)) {
                    courseItems.addAll(PageList);
                    adapter.notifyDataSetChanged();
                }

            }

            // Pages hold 10 rows, so more pages exist while page is below totalCount / 10 rounded
            // up. With totalCount 25 that limit is 3, so pages 1 and 2 allow load-more and page 3
            // does not; a totalCount of 0 turns it off.
            mListView.setCanLoadMore(page < Math.ceil(newListData.totalCount / 10d));
            if (page == 1) {
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }

            if (CommonUtils.isCollectionEmpty(courseItems)) {
                showEmptyMessage(R.string.no_my_course_study_message);
            } else {
                showContent();
            }

            // Recommendations, and with them the marker rows, are fetched only after a first page
            // that produced courses.
            if (page == 1 && !CommonUtils.isCollectionEmpty(courseItems)) {
                requestRecommend();
            }

        } else if (path.equals("v2100/assignment/chapterinfo")) {
            this.chapterData = (CataLogData) data;
            // Any non-zero authorization_listen counts as authorized.
            boolean isAuthorization = chapterData.authorization_listen == 0 ? false : true;
            if (chapterData.cataLogInfo == null) {
                return;
            }
            // The V2 chapter screen opens when the catalogue media_type is "2" or intro_url
            // contains "12003"; otherwise the standard chapter screen opens with the same
            // arguments.
            if((chapterData.cataLogInfo != null && TextUtils.equals(chapterData.cataLogInfo.media_type, "2"))||(chapterData.intro_url != null && chapterData.intro_url.contains("12003"))){
                ChapterDetailV2Activity.start(getActivity(), chapterData.cataLogInfo.id, Integer.parseInt(chapterData.chapterId),
                        chapterData.cataLogInfo.share_info, isAuthorization, "");
            }else{
                ChapterDetailActivity.start(getActivity(), chapterData.cataLogInfo.id, Integer.parseInt(chapterData.chapterId),
                        chapterData.cataLogInfo.share_info, isAuthorization, "");
            }
        }else if (path.equals("v2700/recommend/list")) {
            // The cast is unchecked; the list replaces the field, and marker rows are inserted
            // only when it has entries.
            this.recommendList = (List<CourseRecommendInfo>) (data);
            if (!CommonUtils.isCollectionEmpty(recommendList)) {
                insertBannerItems();
            }
        }
    }





    @Override
    public void onErrorCode(String path, int errorCode) {
        super.onErrorCode(path, errorCode);
        // A failed list request stops the refresh indicator on page 1, or finishes load-more.
        if (path.equals("v2700/my-course/list")) {
            if (page == 1) {
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }
}
