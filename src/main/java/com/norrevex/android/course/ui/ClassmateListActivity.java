/*
 * Shows a course's class roster, with teachers and a header contact first, then a paged list of
 * classmates that the search box can filter. Each full load runs in two steps: loadClassmates asks
 * for the teacher list, onValueSet passes it to showTeachers, and showTeachers then asks for page
 * 1 of classmates. showClassmates puts the saved teacher rows in front of that first page and then
 * empties teacherItems. A search with a keyword skips the teacher step, so search results have no
 * teacher section. pageIndex, classmates and listItems are shared by refresh, load-more and
 * search, and each of these resets or advances them before it sends its request.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.norrevex.android.api.model.response.ContractTeacher;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.Classmate;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.user.ui.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ClassmateAdapter;
import unnamed.ClassmateAdapter.ClassmateItem;
import unnamed.AesCrypto;
import unnamed.CommonUtils;
import unnamed.LoadMoreListener;

/**
 * 班级通讯录
 */

public class ClassmateListActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, TextWatcher {
    @BindView(R.id.listview) public RefreshLoadMoreListView mListView;
    @BindView(R.id.mSearchEdit) public EditText mSearchEdit;
    @BindView(R.id.mSearchClear) public View mSearchClear;
    @BindView(R.id.mSearchCancel) public View mSearchCancel;
    @BindView(R.id.mSearchEmptyLabel) public View mSearchEmptyLabel;

    /**
     * Built in initView over listItems itself, so listItems must be changed in place and never
     * replaced, or the list view stops reflecting it.
     */
    public ClassmateAdapter adapter;
    /**
     * Rows the adapter draws: section titles, people and empty separator items, in display order.
     */
    public List<ClassmateItem> listItems = new ArrayList<>();
    /**
     * Teacher and header rows made by showTeachers; they are kept only until the next
     * showClassmates puts them at the top of page 1.
     */
    public List<ClassmateItem> teacherItems = new ArrayList<>();
    /**
     * Every classmate loaded so far across pages; its size is compared with the server total to
     * decide whether more pages exist.
     */
    public List<Classmate> classmates = new ArrayList<>();
    /**
     * Rows for the current user, found after returning from the personal-info screen, so the
     * "/v3/user" response can refresh them.
     */
    public List<Classmate> selectedClassmates = new ArrayList<>();
    /**
     * 1-based page sent with the next address-list request; page 1 also means "replace the list"
     * in showClassmates.
     */
    public int pageIndex = 1;
    public int courseId;
    /**
     * Set after the first address-list response so the toolbar count is written once and is not
     * changed by later pages or searches.
     */
    public boolean titleShown = false;
    /**
     * Lets onClassmateItemClick ignore events while another screen is in front.
     */
    public boolean paused = false;
    /**
     * True while the last address-list request carried a non-empty keyword; it selects the
     * empty-search label and the keyword used by load-more.
     */
    public boolean searching;

    /**
     * The course id goes under the same "system_course_id" key that onActivityCreated reads; if
     * the extra is missing, the course id is 0.
     */
    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, ClassmateListActivity.class);
        intent.putExtra("system_course_id", courseId);
        context.startActivity(intent);
    }

    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_classmate_list);
        setToolbarTitle(R.string.title_classmate_list);
        // Views and the adapter must exist before any request is sent, because the responses write
        // to them.
        initView();

        // Read before loadClassmates, because the teacher and address-list requests both send
        // courseId.
        courseId = getIntent().getIntExtra("system_course_id", 0);
        loadClassmates(true);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_classmate_list, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_personal_info) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent, 1);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override public void onResume() {
        super.onResume();
        paused = false;
    }

    public final void initView() {
        mSearchEdit.addTextChangedListener(this);
        adapter = new ClassmateAdapter(listItems);
        mListView.setAdapter(adapter);
        mListView.setOnRefreshListener(this);
        mListView.setOnLoadMoreListener(this);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            for (ClassmateItem item : listItems) {
                // Finds the current user's own rows by matching the encrypted id, so their shown
                // data can be updated from a fresh user-info request.
                if (item.classmate != null && item.classmate.encryptUserId.equals(getEncryptUserId())) {
                    selectedClassmates.add(item.classmate);
                }
            }
            apiRequestNoLoading(ApiManager.getInstance().getUserInfo(getEncryptUserId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onClassmateItemClick(Classmate classmate) {
        // Without this check, an instance that is not in front would still open the profile when
        // the event is posted.
        if (paused) return;

        // The decrypted id is passed through Integer.valueOf, which throws NumberFormatException
        // unless it is a decimal integer.
        PersonalInfoActivity.start(this, Integer.valueOf(AesCrypto.decryptWithDefaultKey(classmate.encryptUserId)));
    }

    /**
     * Pull-to-refresh reloads teachers and then page 1 with no keyword, so any search filter is
     * dropped and searching becomes false.
     */
    @Override public void onRefresh() {
        classmates.clear();
        pageIndex = 1;
        loadClassmates(false);
    }

    @Override public void onLoadMore() {
        // Advanced before the request because searchClassmates sends the current pageIndex.
        pageIndex++;
        // Later pages of a search repeat its keyword, the one in the search box.
        searchClassmates(false, searching ? mSearchEdit.getText().toString().trim() : null);
    }

    @Override public void onValueSet(String apiName, Object data) {
        super.onValueSet(apiName, data);

        if (apiName.equals("v6/address-list/teacher-list")) {
            ContractTeacher teacher = (ContractTeacher) data;
            showTeachers(teacher);
        } else if (apiName.equals("v6/address-list/list")) {
            NewListData<Classmate> listData = (NewListData<Classmate>) data;

            // 缩小标题中第 6 个字符之后文字的字号
            if (!titleShown) {
                SpannableString spannableString = new SpannableString(getString(R.string.classmate_list_spannable_string, listData.totalCount));
                // SpannableString.setSpan throws IndexOutOfBoundsException if the formatted title
                // is shorter than 6 characters.
                spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                setToolbarTitle(spannableString);
                titleShown = true;
            }

            // Every page goes through showClassmates, but only page 1 sets the title.
            showClassmates(listData);
        } else if (apiName.equals("/v3/user")) {
            UserV3 user = (UserV3) data;
            // Each remembered row of the current user takes the new profile data, and then the
            // whole list is redrawn once.
            if (!CommonUtils.isCollectionEmpty(selectedClassmates)) {
                for (Classmate classmate : selectedClassmates) {
                    classmate.replaceDataFromV3(user);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only starts the teacher-list step; the classmate page follows once that response arrives.
     */
    public final void loadClassmates(boolean showProgress) {
        request(ApiManager.getInstance().getTeacherList(getAuthorization(), courseId), showProgress);
    }

    public final void searchClassmates(boolean showProgress, String keyword) {
        // An empty or null keyword means an unfiltered list, so searching is false.
        searching = !CommonUtils.isEmpty(keyword);
        request(ApiManager.getInstance().getAddressList(getAuthorization(), courseId, pageIndex, keyword), showProgress);
    }

    public final void showTeachers(ContractTeacher teacher) {
        teacherItems.clear();
        if (!CommonUtils.isCollectionEmpty(teacher.teacherList)) {
            // Example: 3 teachers give a title, t1, separator, t2, separator, t3, which is 6 rows.
            ClassmateItem title = new ClassmateItem(getString(R.string.classmate_list_activity_classmate_list_title_2));
            teacherItems.add(title);
            int count = teacher.teacherList.size();
            for (int i = 0; i < count; ++i) {
                Classmate classmate = teacher.teacherList.get(i);
                ClassmateItem item = new ClassmateItem(classmate);
                teacherItems.add(item);

                // 除最后一个添加分隔线
                if (i < count - 1) {
                    item = new ClassmateItem();
                    teacherItems.add(item);
                }
            }
        }

        // The header contact gets its own titled section, and only when it is present and not
        // marked invalid.
        if (teacher.header != null && !teacher.header.isInvalid()) {
            ClassmateItem title = new ClassmateItem(getString(R.string.classmate_list_activity_classmate_list_title));
            teacherItems.add(title);

            ClassmateItem item = new ClassmateItem(teacher.header);
            teacherItems.add(item);
        }

        // Every caller sets pageIndex to 1 before this chain starts, so this request always
        // fetches the first unfiltered page.
        searchClassmates(true, null);
    }

    public final void showClassmates(NewListData<Classmate> listData) {
        // A first page replaces what is shown instead of being appended.
        if (pageIndex == 1) listItems.clear();

        if (!CommonUtils.isCollectionEmpty(listData.list)) {
            classmates.addAll(listData.list);

            // Example: a 6-row teacher section and 2 classmates on page 1 give 6 + 1 title + 2 ×
            // (row + separator) = 11 rows; unlike teachers, each classmate gets a separator, the
            // last one too.
            if (pageIndex == 1) {
                listItems.clear();
                listItems.addAll(teacherItems);
                ClassmateItem title = new ClassmateItem(getString(R.string.classmate_list_title));
                listItems.add(title);
            }
            for (Classmate classmate : listData.list) {
                ClassmateItem item = new ClassmateItem(classmate);
                listItems.add(item);

                item = new ClassmateItem();
                listItems.add(item);
            }
        }

        adapter.notifyDataSetChanged();
        if (pageIndex == 1) {
            mListView.stopRefreshing();
        } else {
            mListView.finishLoadingMore();
        }
        // Example: 20 classmates loaded with totalCount 45 keeps load-more enabled; once 45 are
        // loaded it is turned off.
        mListView.setCanLoadMore(classmates.size() < listData.totalCount);

        // When page 1 has no classmates, listItems stays empty and the teacher rows are not added,
        // so a search with no hits shows the empty label in place of the list.
        if (searching && listItems.isEmpty()) {
            mListView.setVisibility(View.GONE);
            mSearchEmptyLabel.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mSearchEmptyLabel.setVisibility(View.GONE);
        }

        // Cleared so that later pages and searches never insert the teacher rows again.
        teacherItems.clear();
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable editable) {
        String keyword = editable.toString().trim();
        // Any change to the text restarts paging from page 1, with the loaded classmates
        // discarded.
        classmates.clear();

        if (!CommonUtils.isEmpty(keyword)) {
            mSearchClear.setVisibility(View.VISIBLE);
            mSearchCancel.setVisibility(View.VISIBLE);
            pageIndex = 1;
            // Searches request classmates directly, without the teacher step.
            searchClassmates(true, keyword);
        } else {
            mSearchClear.setVisibility(View.GONE);
            mSearchCancel.setVisibility(View.GONE);
            pageIndex = 1;
            // Clearing the box goes back to the full two-step load, with teachers.
            loadClassmates(true);
        }
    }
}
