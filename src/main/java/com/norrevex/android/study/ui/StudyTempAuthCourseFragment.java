/*
 * Lists the user's course study history page by page and routes a tapped entry to the matching
 * course screen. createRequest fetches 10 records with the auth header, onData fills histories,
 * and a LoginSuccessEvent restarts the list from page 1. A tap either opens a web or product page
 * directly or sends a chapter-info request. onData handles that response too and picks which
 * chapter detail activity to launch, keeping the result in cataLogData.
 */
package com.norrevex.android.study.ui;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.CataLogInfo;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.CourseHistory;
import com.norrevex.android.model.R;
import com.norrevex.android.model.TempAuthCourse;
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
import unnamed.HistoryAdapter;

/**
 * 学习-我的听课
 */
public class StudyTempAuthCourseFragment extends BaseStudyFragment {

    public List<CourseHistory> histories = new ArrayList<>();
    public HistoryAdapter historyAdapter;
    public CataLogData cataLogData;

    @Override
    public View createView(LayoutInflater inflater) {
        View mView = super.createView(inflater);
        historyAdapter = new HistoryAdapter(getActivity(), histories);
        mListView.setAdapter(historyAdapter);
        loadPage(page, true);
        return mView;
    }

    @Override
    public ApiRequest createRequest(int requestedPage) {
        // Always 10 per page; onData compares the returned size with this same 10 to decide
        // whether to allow load-more.
        return ApiManager.getInstance().getStudyHistory(getAuthHeader(), page, 10);
    }

    @Override
    public void reload() {
        // Resetting page before loading makes onData treat the response as a first page and clear
        // the old entries.
        page = 1;
        loadPage(page, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseHistory history = historyAdapter.getItem(position);

        // A renewal URL takes precedence over every other case and returns early, so no analytics
        // event is sent for it.
        if (!TextUtils.isEmpty(history.renewalUrl)) {
            SystemCourseActivity.startWeb(getActivity(), history.renewalUrl);
            return;
        }
        else if (history.isTempAuthCourse()) {
            TempAuthCourse tempAuthCourse = history.tempAuthCourse;
            // A temporary authorization that is not in the AUTH state opens the product page
            // instead of the course, and only a positive parsed goods id is acted on.
            if (tempAuthCourse.status != TempAuthCourse.TEMPAUTHCOURSE_STATUS.AUTH) {
                int goodsId = CommonUtils.parseIntSafe(tempAuthCourse.goodsId);
                if (goodsId > 0)
                    SystemCourseActivity.startProduct(getContext(), goodsId, "b7e43a250489be14");
            } else {
                // Authorized packages open their package link as a web page; other authorized
                // types resolve a chapter through the chapter-info request.
                if (tempAuthCourse.type == TempAuthCourse.TEMPAUTHCOURSE_TYPE.PACKAGE) {
                    SystemCourseActivity.startWeb(getActivity(), tempAuthCourse.coursePackageLink);
                } else {
                    int authCourseId = CommonUtils.parseIntSafe(tempAuthCourse.courseId);
                    if (authCourseId > 0) {
                        // The response arrives later in onData under the chapterinfo request name,
                        // which then launches the detail screen.
                        request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), authCourseId, MTApp.getInstance().versionCode, "1", "0"));
                    }
                }
            }
        }
        else {
            int courseId = CommonUtils.parseIntSafe(history.courseId);
            if (courseId > 0) {
                request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), courseId, MTApp.getInstance().versionCode, "1", "0"));
            }
        }
        // Reached by every branch except the renewal one, including taps where nothing opened
        // because the id was not positive.
        Map<String, String> map = new HashMap<>();
        map.put("CourseID", history.courseId);
        MobclickAgent.onEvent(getActivity(), "n_coursehistory_click", map);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Only reloads when isLogin2 reports a signed-in user.
        if (isLogin2()) reload();
    }

    @Override
    public void onData(String reqName, Object data) {
        super.onData(reqName, data);

        if (reqName.equals("v1170/user-study-history/get-list")) {//学习历史
            NewListData listData = (NewListData) data;
            if (page == 1) histories.clear();
            if (!CommonUtils.isCollectionEmpty(listData.list)) {
                histories.addAll(listData.list);
                historyAdapter.notifyDataSetChanged();
            }

            if (page == 1) {
                mListView.stopRefreshing();
                // A full page of 10 or more allows further loading, while 7 items, for example,
                // disables it. A null list also disables it.
                mListView.setCanLoadMore(listData.list != null && listData.list.size() >= 10);
            } else {
                mListView.finishLoadingMore();
                mListView.setCanLoadMore(listData.list != null && listData.list.size() >= 10);
            }
            if (CommonUtils.isCollectionEmpty(histories)) showEmptyMessage(R.string.empty_text_study_history);
            else showContent();
        } else if (reqName.equals("v2100/assignment/chapterinfo")) {
            cataLogData = (CataLogData) data;
            // Any nonzero authorization_listen counts as authorized.
            boolean auth = cataLogData.authorization_listen != 0;
            // A media_type of "2" goes to ChapterDetailV2Activity, any other type goes to
            // ChapterDetailActivity, and a missing cataLogInfo opens nothing. chapterId must be a
            // numeric string for Integer.parseInt.
            if (cataLogData.cataLogInfo != null && TextUtils.equals(cataLogData.cataLogInfo.media_type, "2")) {
                ChapterDetailV2Activity.start(getActivity(), cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId), cataLogData.cataLogInfo.share_info, auth, "");
            } else if (cataLogData.cataLogInfo != null) {
                ChapterDetailActivity.start(getActivity(), cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId), cataLogData.cataLogInfo.share_info, auth, "");

            }
        }
    }

    @Override
    public void onErrorCode(String reqName, int errorCode) {
        super.onErrorCode(reqName, errorCode);
        // Only the history request has its indicator stopped; a failed chapter-info request leaves
        // the screen as it is.
        if (reqName.equals("v1170/user-study-history/get-list")) {
            if (page == 1) mListView.stopRefreshing();
            else mListView.finishLoadingMore();
        }
    }
}
