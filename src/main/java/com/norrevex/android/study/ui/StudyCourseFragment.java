/*
 * Shows the user's purchased courses and packages as a pageable list with a sort popup and a row
 * of recommended products. Page requests go through createRequest with the sort flag page3. onData
 * rebuilds or extends courseGroups, and after page 1 it fetches recommendations, which
 * updateRecommend places into a new or existing row before the adapter is refreshed. Taps open a
 * renewal or live link, open a package link, or request chapter info whose response starts a
 * chapter screen. Login, tab-change and recommendation-click events arrive on the main thread
 * through the event bus.
 */
package com.norrevex.android.study.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.MyCourse;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.R;
import com.norrevex.android.model.StudySystemCourseInfo;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.CommonUtils;
import unnamed.ProductListAdapter;
import unnamed.ProductListAdapter.ListItem;

public class StudyCourseFragment extends BaseStudyFragment{


  /**
   * Rows for the adapter: one per course, a placeholder when page 1 is empty, and the
   * recommendation row that updateRecommend inserts.
   */
  private List<ProductListAdapter.ListItem> courseGroups = new ArrayList<>();

  private ProductListAdapter adapter;

  private PopupWindow sortPopup;

  /**
   * Static accessor for the popup, which stays null until showSortPopup first runs.
   */
  public static PopupWindow getSortPopup(StudyCourseFragment fragment) {
    return fragment.sortPopup;
  }

  private CataLogData chapterData;

  /**
   * Sort flag sent with each list request: the ascending option sets it to 1 and the descending
   * option sets it to 0.
   */
  private int page3 = 1;


  @Override
  public View createView(LayoutInflater inflater) {
    // mListView is used only after super.createView has run.
    View view = super.createView(inflater);
    adapter = new ProductListAdapter(courseGroups);
    mListView.setAdapter(adapter);
    loadPage(page, true);

    return view;
  }

  @Override
  public ApiRequest createRequest(int pageIndex) {
    // pageIndex is ignored; the page number comes from the page field.
    return ApiManager.getInstance().getMyCourses(getAuthHeader(), page3, page, 10);
  }

  @OnClick({R.id.sort_text})
  public void clickSort() {
    showSortPopup();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ProductListAdapter.ListItem item = this.adapter.getItem(position);
    // Renewal links take priority, then live links on type 3 courses; both open in the web screen
    // and return.
    if (item.course != null && !TextUtils.isEmpty(item.course.renewalUrl)) {
      //续费
      String link = item.course.renewalUrl;
      SystemCourseActivity.startWeb(getActivity(), link);
      return;
    }

    if (item.course != null && item.course.type == 3
            && !TextUtils.isEmpty(item.course.liveUrl)) {
      //直播
      String link = item.course.liveUrl;
      SystemCourseActivity.startWeb(getActivity(), link);
      return;
    }

    // Only rows of item type 1 open something: a course first needs chapter info, while a package
    // opens its link directly.
    if (item.getItemType() == 1) {
      if (item.course.type == MyCourse.TYPE_COURSE) {
        request(ApiManager.getInstance().getChapterInfo(getAuthHeader(), item.course.id, MTApp.getInstance().versionCode, "1", "0"));
        // Opening a course clears its tip count locally and redraws the list.
        if (item.course.tipNumber > 0) {
          item.course.tipNumber = 0;
          this.adapter.notifyDataSetChanged();
        }
      } else if (item.course.type == MyCourse.TYPE_PACKAGE) {
        SystemCourseActivity.startWeb(getActivity(), item.course.link);
      }
    }
  }

  private boolean isHeaderItem() {
    // Needs courseGroups to be non-empty; page-1 handling adds a placeholder row before
    // recommendations are requested, so updateRecommend can call this.
    return courseGroups.get(0).getItemType() == 3;
  }

  private void requestRecommendGoods() {
    requestQuietly(ApiManager.getInstance().getRecommendGoods(getAuthHeader()));
  }

  @Override
  public boolean needEventBus() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginSuccess(LoginSuccessEvent event) {
    if (isLogin2()) {
      page = 1;
      loadPage(page, true);
    }
  }



  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecommendClick(ProductListAdapter.ProductChoice choice) {

    if (choice.product != null) {
      // A chosen product opens its product or course screen; otherwise, a selected choice returns
      // to the home screen.
      getBaseActivity().startProductOrCourseActivity(choice.product, "95fbd83e9563ca8e");
    } else if (choice.selected) {
      MainActivity activity = (MainActivity) (((StudyFragment) getParentFragment()).getActivity());
      MainActivity.backToHome(getContext());
    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTabChangedEvent(MainActivity.TabChange event) {
    // Loads page 1 only when switching to tab 1 with nothing loaded, so returning to a filled list
    // does not fetch it again.
    if (event.toTab == 1 && courseGroups.size() == 0) {
      page = 1;
      loadPage(page, true);
    }
  }

  private void updateRecommend(List<Product> products) {
    ListItem recommendItem = null;
    // Reuses the first row that already holds products and replaces its contents instead of
    // inserting another row.
    for (ListItem item : courseGroups) {
      if (!CommonUtils.isCollectionEmpty(item.products)) {
        recommendItem = item;
        break;
      }
    }
    if (recommendItem != null) {
      recommendItem.products.clear();
      recommendItem.products.addAll(products);
      // highlighted is true unless the first row has item type 3.
      recommendItem.highlighted = !isHeaderItem();
      adapter.notifyDataSetChanged();
    } else {
      int index;
      // The new row goes after at most three existing rows: at 1 for one row, at 2 for two, and at
      // 3 otherwise, so with five course rows it lands between the third and fourth.
      if (courseGroups.size() == 1) {
        index = 1;
      } else if (courseGroups.size() == 2) {
        index = 2;
      } else {
        index = 3;
      }
      ListItem newItem = new ListItem(products, !isHeaderItem());
      courseGroups.add(index, newItem);
      adapter.notifyDataSetChanged();
    }
  }


  @Override
  public void onData(String path, Object data) {
    if (path.equals("v2100/my-course/list")) {
      NewListData newListData = (NewListData) data;

      // Page 1 also swaps in a new adapter; the list is then refreshed when the recommendation
      // response arrives, which notifies in both its empty and non-empty branches.
      if (page == 1) {
        courseGroups.clear();
        adapter = new ProductListAdapter(courseGroups);
        mListView.setAdapter(adapter);
        mListView.stopRefreshing();
      } else {
        mListView.finishLoadingMore();
      }

      // Evaluated before this page's rows are added, so it compares the count from earlier pages
      // against totalCount.
      mListView.setCanLoadMore(adapter.getItemCount() - 1 < newListData.totalCount);
      if (!CommonUtils.isCollectionEmpty(newListData.list)) {
        ListItem listItem;
        for (Object course : newListData.list) {
          listItem = new ListItem((MyCourse) course);
          courseGroups.add(listItem);
        }
      }

      if (page == 1) {
        if (courseGroups.isEmpty()) {
          //若没有课程，添加一个空节点
          ListItem listItem = new ListItem();
          courseGroups.add(listItem);
        }
        // Recommendations are requested after every page-1 response, including an empty one, whose
        // placeholder row keeps isHeaderItem from indexing an empty list.
        requestRecommendGoods();
      } else {
        adapter.notifyDataSetChanged();
      }

    } else if (path.equals("/v1/recommend/recommend-goods")) {
      List<StudySystemCourseInfo> recommendData = (List<StudySystemCourseInfo>) data;
      if (CommonUtils.isCollectionEmpty(recommendData)) {
        adapter.notifyDataSetChanged();
        return;
      }
      List<Product> ps = new ArrayList<>();
      for (StudySystemCourseInfo info : recommendData) {
        // Only each entry's systemCourse goes into the recommendation row.
        ps.add(info.systemCourse);
      }
      updateRecommend(ps);
    } else if (path.equals("v2100/assignment/chapterinfo")) {
      CataLogData cataLogData = (CataLogData) data;
      this.chapterData = cataLogData;
      boolean isAuthorization = chapterData.authorization_listen == 0 ? false : true;
      // Here only media_type "2" selects the V2 screen, and a null cataLogInfo opens nothing.
      if (cataLogData.cataLogInfo != null && TextUtils.equals(cataLogData.cataLogInfo.media_type, "2")) {
        ChapterDetailV2Activity.start(getActivity(), cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId),
                cataLogData.cataLogInfo.share_info, isAuthorization, "");
      } else if (cataLogData.cataLogInfo != null) {
        ChapterDetailActivity.start(getActivity(), cataLogData.cataLogInfo.id, Integer.parseInt(cataLogData.chapterId),
                cataLogData.cataLogInfo.share_info, isAuthorization, "");

      }
    }
  }

  private void showSortPopup() {
    // The popup and its two click listeners are built once and then reused.
    if (sortPopup == null) {

      View sortView = LayoutInflater.from(getContext()).inflate(R.layout.study_sort_popup, null);
      sortView.findViewById(R.id.asc_text).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Each sort choice resets to page 1, so onData clears the list and fills it again with
          // the newly sorted results.
          page3 = 1;
          page = 1;
          mSortLabelText.setText(R.string.asc_button_text);
          loadPage(page, true);
        }
      });

      sortView.findViewById(R.id.desc_text).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          page3 = 0;
          page = 1;
          mSortLabelText.setText(R.string.desc_button_text);
          loadPage(page, true);
        }
      });
      sortPopup = new PopupWindow(sortView, getResources().getDimensionPixelSize(R.dimen.study_popup_sort_width), ViewGroup.LayoutParams.WRAP_CONTENT);

      sortPopup.setTouchable(true);
      sortPopup.setOutsideTouchable(true);
      // A background drawable, even an empty one, lets outside touches dismiss the popup.
      sortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
    }

    // Tapping the sort label toggles the popup.
    if (sortPopup.isShowing()) {
      sortPopup.dismiss();
    } else {
      // Showing is posted to run after the anchor's pending work; the popup appears 32 pixels
      // below mSortLayout.
      mSortLayout.post(new Runnable() {
        @Override
        public void run() {
          sortPopup.showAsDropDown(mSortLayout, 0, 32);
        }
      });
    }
  }

  @Override
  public void onErrorCode(String path, int errorCode) {
    super.onErrorCode(path, errorCode);
    // This path stops the refresh indicator on page 1, or finishes load-more.
    if (path.equals("v2100/my-course/list") && page == 1) {
      mListView.stopRefreshing();
    } else if (path.equals("v2100/my-course/list")) {
      mListView.finishLoadingMore();
    }
  }
}
