/*
 * Shows the user's purchased courses as a paged, refreshable list, 10 per request, built from
 * date-grouped responses. onData flattens each group's courses into items and keeps the groups in
 * courseGroups, merging a page's first group into the last stored group when both share a study
 * date. After a first page that has items, it quietly requests recommendations, then inserts
 * banner and VIP marker rows into items and recreates the adapter. A click opens a renewal web
 * page or a live entry, or requests chapter info, whose response opens the matching chapter detail
 * screen. Login events and reload() both restart from page 1.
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
import unnamed.CoursePurchasedScrollListener;
import unnamed.CourseStudyAdapter;
import unnamed.LiveEntryController;

public class MyCoursePurchasedFragment  extends BaseStudyFragment {

    @BindView(R.id.listview)
    public RefreshLoadMoreListView mListView;

    public CourseStudyAdapter adapter;

    /**
     * Sent as the study type on every list request.
     */
    public int studyType = 2;
    /**
     * Flat rows shown by the adapter: real course entries plus any marker rows inserted by
     * buildBannerItems.
     */
    public List<CourseStudy.CourseStudyItem> items = new ArrayList<>();
    public List<CourseStudy> courseGroups = new ArrayList<>();
    /**
     * Null when createView builds the first adapter; set only by the recommendation response,
     * after which buildBannerItems rebuilds the adapter with it.
     */
    public List<CourseRecommendInfo> recommendations;
    public boolean initialized = false;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.fragment_my_course_purchased);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnItemClickListener(this);
        adapter = new CourseStudyAdapter(getActivity(), items, courseGroups, recommendations);
        mListView.setAdapter(adapter);
        loadPage(page, true);
        mListView.setOnScrollListener(new CoursePurchasedScrollListener(this));
        return view;
    }

    @Override
    public ApiRequest createRequest(int page) {
        // The page size of 10 must match the divisor used in onData to decide whether more pages
        // exist.
        return ApiManager.getInstance().getMyCoursesV2700(getAuthHeader(), studyType, super.page, 10);
    }

    @Override
    public void reload() {
        page = 1;
        loadPage(page, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field rather than the parameter, so the row comes from the
        // current CourseStudyAdapter, including any marker rows.
        CourseStudy.CourseStudyItem item = this.adapter.getItem(position);

        // A renewal URL takes precedence and returns early, so no live entry, chapter request or
        // analytics event follows.
        if (!TextUtils.isEmpty(item.renewalUrl)) {
            SystemCourseActivity.startWeb(getActivity(), item.renewalUrl);
            return;
        }
        int goodsId = CommonUtils.parseIntSafe(item.goodsId);
        int courseId = CommonUtils.parseIntSafe(item.courseId);
        //跳转直播页面
        if (TextUtils.equals("2", item.modalityClass) && goodsId > 0 && courseId > 0) {
            LiveEntryController liveEntryController = new LiveEntryController(getBaseActivity());
            liveEntryController.loadLiveDetail(goodsId, courseId);
        } else if (courseId > 0) {
            //跳转课程详情
            request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), courseId, MTApp.getInstance().versionCode, "1", "0"));
        }
        // Sent for both the live path and the chapter path, and also when no navigation happened.
        Map<String, String> map = new HashMap<>();
        map.put("CourseID", item.courseId);
        MobclickAgent.onEvent(getActivity(), "my_course_study_click", map);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        if (isLogin2()) {
            reload();
        }
    }

    @Override
    public void onData(String reqUrl, Object data) {
        super.onData(reqUrl, data);
        if (reqUrl.equals("v2700/my-course/list")) {
            NewListData newListData = (NewListData) data;
            // Collects the courses of every non-null group on this page; these are appended to
            // items even when the groups are merged below.
            List<CourseStudy.CourseStudyItem> lists = new ArrayList<>();
            if (page == 1) {
                items.clear();
                courseGroups.clear();
            }
            if (!CommonUtils.isCollectionEmpty(newListData.list)) {
                for (int i = 0; i < newListData.list.size(); i++) {
                    if (newListData.list.get(i) != null) {
                        List<CourseStudy.CourseStudyItem> courseLists = ((CourseStudy) newListData.list.get(i)).courseList;
                        if (!CommonUtils.isCollectionEmpty(courseLists)) {
                            lists.addAll(courseLists);
                        }
                    }
                }
                // From page 2 on, a page that continues the last stored date is merged into it.
                // For example, stored [A(d1), B(d2)] plus new [C(d2), D(d3)] becomes [A, B with
                // C's courses, D]; without a matching date, every new group is appended.
                if (page > 1 && !CommonUtils.isCollectionEmpty(courseGroups) && !CommonUtils.isCollectionEmpty(newListData.list)) {
                    try {
                        if (TextUtils.equals(courseGroups.get(courseGroups.size() - 1).studyDate, ((CourseStudy) newListData.list.get(0)).studyDate)) {
                            courseGroups.get(courseGroups.size() - 1).courseList.addAll(((CourseStudy) newListData.list.get(0)).courseList);
                            List<CourseStudy> list = new ArrayList<>();
                            if (newListData.list.size() > 1) {
                                for (int i = 1; i < newListData.list.size(); i++) {
                                    list.add((CourseStudy) newListData.list.get(i));
                                }
                            }
                            if (!CommonUtils.isCollectionEmpty(list)) {
                                courseGroups.addAll(list);
                            }
                        }else {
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
                    }catch (Exception e) {
                        e.printStackTrace();
                        courseGroups.addAll(newListData.list);
                    }
                }else {
                    courseGroups.addAll(newListData.list);
                }
                // The adapter is notified only when new rows arrived.
                if (!CommonUtils.isCollectionEmpty(lists)) {
                    items.addAll(lists);
                    adapter.notifyDataSetChanged();
                }
            }
            // Example: totalCount 23 gives ceil(2.3) = 3, so load-more stays on through page 2 and
            // turns off at page 3.
            double totalCount = newListData.totalCount;
            double ceil = Math.ceil(totalCount / 10);
            boolean b = page < ceil;
            mListView.setCanLoadMore(b);
            if (page == 1) {
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }
            // The empty state is driven by the whole items list after every list response, not by
            // this page alone.
            if (CommonUtils.isCollectionEmpty(items)) {
                showEmptyMessage(R.string.empty_my_course_purchased);
            }else {
                showContent();
            }
            // Recommendations are fetched only after a first page that has rows, so the marker
            // placement in buildBannerItems runs against page-one data.
            if (page == 1 && !CommonUtils.isCollectionEmpty(items)) {
                loadRecommendations();
            }
        } else if (reqUrl.equals("v2100/assignment/chapterinfo")) {
            final CataLogData catalogData = (CataLogData) data;
            this.catalogData = catalogData;
            // Any non-zero authorization_listen value means listening is allowed.
            boolean authListen = catalogData.authorization_listen == 0 ? false : true;
            // Media type "2" opens the V2 chapter screen and any other type opens the classic one;
            // nothing opens when cataLogInfo is null, and a non-numeric chapterId throws from
            // Integer.parseInt.
            if (catalogData.cataLogInfo != null && TextUtils.equals(catalogData.cataLogInfo.media_type, "2")) {
                ChapterDetailV2Activity.start(getActivity(), catalogData.cataLogInfo.id, Integer.parseInt(catalogData.chapterId), catalogData.cataLogInfo.share_info, authListen, "");
            }else if (catalogData.cataLogInfo != null) {
                ChapterDetailActivity.start(getActivity(), catalogData.cataLogInfo.id, Integer.parseInt(catalogData.chapterId), catalogData.cataLogInfo.share_info, authListen, "");
            }
        } else if (reqUrl.equals("v2700/recommend/list")) {
            recommendations = (List<CourseRecommendInfo>) data;
            if (!CommonUtils.isCollectionEmpty(recommendations)) {
                buildBannerItems();
            }
        }
    }

    /**
     * The response arrives in onData under the recommendation path.
     */
    public final void loadRecommendations() {
        requestQuietly(ApiManager.getInstance().getRecommendList(getAuthHeader()));
    }

    /**
     * Inserts marker rows into items. Users who are not VIP, or when no user is set, get only a
     * banner after the first real rows. VIP users get a VIP row at index 0 if it is not already
     * there, plus a banner. Each insert is skipped when the checked slot already holds that
     * marker. Example: non-VIP with [a,b,c,d] becomes [a,b,c,banner,d], and VIP becomes
     * [vip,a,b,c,banner,d]. With no items it returns before the adapter is rebuilt.
     */
    public final void buildBannerItems() {
        try {
            int size = items.size();
            boolean vipFrom = false;
            boolean bannerFrom = false;
            // With a single row, a VIP user gets only the VIP row and no banner.
            if (size == 1) {
                vipFrom = items.get(0).vipItemTag;
                CourseStudy.CourseStudyItem courseStudyItem;
                bannerFrom = items.get(0).bannerItemTag;
                if (MTApp.getInstance().user == null || !MTApp.getInstance().user.isVip()) {
                    courseStudyItem = new CourseStudy.CourseStudyItem();
                    courseStudyItem.bannerItemTag = true;
                    courseStudyItem.currentPage = page;
                    if (!bannerFrom) {
                        items.add(1, courseStudyItem);
                    }
                }else if (!vipFrom){
                    courseStudyItem = new CourseStudy.CourseStudyItem();
                    courseStudyItem.vipItemTag = true;
                    courseStudyItem.currentPage = page;
                    items.add(0, courseStudyItem);
                }
            } else if (size == 2) {
                vipFrom = items.get(0).vipItemTag;
                bannerFrom = items.get(1).bannerItemTag;
                CourseStudy.CourseStudyItem courseStudyItem = new CourseStudy.CourseStudyItem();
                courseStudyItem.bannerItemTag = true;
                courseStudyItem.currentPage = page;
                if (MTApp.getInstance().user == null || !MTApp.getInstance().user.isVip()) {
                    if (!bannerFrom) {
                        items.add(2, courseStudyItem);
                    }
                }else if (!vipFrom){
                    CourseStudy.CourseStudyItem courseStudyItem2 = new CourseStudy.CourseStudyItem();
                    courseStudyItem2.vipItemTag = true;
                    courseStudyItem2.currentPage = page;
                    items.add(0, courseStudyItem2);
                    if (!bannerFrom) {
                        items.add(3, courseStudyItem);
                    }
                } else if (!bannerFrom) {
                    items.add(2, courseStudyItem);
                }
            } else if (size == 3) {
                vipFrom = items.get(0).vipItemTag;
                bannerFrom = items.get(2).bannerItemTag;
                CourseStudy.CourseStudyItem courseStudyItem = new CourseStudy.CourseStudyItem();
                courseStudyItem.bannerItemTag = true;
                courseStudyItem.currentPage = page;
                if (MTApp.getInstance().user == null || !MTApp.getInstance().user.isVip()) {
                    if (!bannerFrom) {
                        items.add(3, courseStudyItem);
                    }
                }else if (!vipFrom){
                    CourseStudy.CourseStudyItem courseStudyItem2 = new CourseStudy.CourseStudyItem();
                    courseStudyItem2.vipItemTag = true;
                    courseStudyItem2.currentPage = page;
                    items.add(0, courseStudyItem2);
                    if (!bannerFrom) {
                        items.add(4, courseStudyItem);
                    }
                }else if (!bannerFrom) {
                    items.add(3, courseStudyItem);
                }
            } else if (size > 3) {
                CourseStudy.CourseStudyItem courseStudyItem;
                // With a VIP row at index 0, real content shifts by one, so index 4 rather than 3
                // is checked for an existing banner.
                if (!items.get(0).vipItemTag) {
                    vipFrom = false;
                    courseStudyItem = items.get(3);
                }else {
                    vipFrom = true;
                    courseStudyItem = items.get(4);
                }

                bannerFrom = courseStudyItem.bannerItemTag;
                CourseStudy.CourseStudyItem courseStudyItem2 = new CourseStudy.CourseStudyItem();
                courseStudyItem2.bannerItemTag = true;
                courseStudyItem2.currentPage = page;
                if (MTApp.getInstance().user == null || !MTApp.getInstance().user.isVip()) {
                    if (!bannerFrom) {
                        items.add(3, courseStudyItem2);
                    }
                }else if (!vipFrom){
                    CourseStudy.CourseStudyItem courseStudyItem3 = new CourseStudy.CourseStudyItem();
                    courseStudyItem3.vipItemTag = true;
                    courseStudyItem3.currentPage = page;
                    items.add(0, courseStudyItem3);
                    if (!bannerFrom) {
                        items.add(4, courseStudyItem2);
                    }
                }else if (!bannerFrom) {
                    items.add(4, courseStudyItem2);
                }
            } else {
                return;
            }
        }catch (Exception e) {
            // An index or other error is logged and the adapter is still rebuilt below with
            // whatever was inserted.
            e.printStackTrace();
        }
        // A new adapter is created so it picks up the current recommendations list, which the
        // original adapter received as null.
        adapter = new CourseStudyAdapter(getActivity(), items, courseGroups, recommendations);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the most recent chapter info response, set just before navigating from it.
     */
    public CataLogData catalogData;
    @Override
    public void onErrorCode(String reqUrl, int errorCode) {
        super.onErrorCode(reqUrl, errorCode);
        // A failed list request stops the refresh indicator on page 1, or finishes load-more.
        // Everything else is left to super.onErrorCode.
        if (reqUrl.equals("v2700/my-course/list")) {
            if (page == 1) {
                mListView.stopRefreshing();
            } else {
                mListView.finishLoadingMore();
            }
        }
    }

}
