/*
 * Shows another user's profile card. On creation it encrypts the user id passed in the start
 * intent, then sends a business-card request and a request for the first page of studied courses.
 * Both responses return through onValueSet, keyed by endpoint path. The business card fills
 * personalInfo, studyInfo and completedCourses and redraws the header sections through
 * refreshViews, while each studied-courses page is appended to the list adapter. Scrolling the
 * outer NestedScrollView to its bottom requests the next page, guarded by isLoading and hasMore.
 * Taps from both course lists arrive at onItemClick, and the share menu item and the wechat row
 * act on the loaded profile.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.api.model.response.PersonalInfoData;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.HorizontalScrollView;
import com.norrevex.android.lib.widget.LoadMoreListView;
import com.norrevex.android.model.CompletedCourse;
import com.norrevex.android.model.PersonalCourse;
import com.norrevex.android.model.PersonalInfo;
import com.norrevex.android.model.R;
import com.norrevex.android.model.StudyInfo;
import com.norrevex.android.ui.base.BaseLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AesCrypto;
import unnamed.ApiManager;
import unnamed.AvatarLoader;
import unnamed.BlurLoadListener;
import unnamed.CertificateShareHelper;
import unnamed.CommonUtils;
import unnamed.CompletedCourseAdapter;
import unnamed.DialogUtils2;
import unnamed.ItemClickCallback;
import unnamed.PersonalCourseAdapter;
import unnamed.PersonalInfoCallback;
import unnamed.WeChatShareHelper;

/**
 * 用户个人信息详情页面
 *
 */
public class PersonalInfoActivity extends BaseLoginActivity implements ItemClickCallback,
        NestedScrollView.OnScrollChangeListener {

    /**
     * Vertical, paged list of studied courses; its adapter wraps personalCourseList, which grows
     * by one page per response.
     */
    @BindView(R.id.listview)
    public LoadMoreListView mListView;

    /**
     * Endpoint paths; onValueSet and onIntValueSet compare the callback key against these to tell
     * the two responses apart.
     */
    private static final String API_GET_BUSINESS_CARD = "v6/address-list/business-card";
    private static final String API_GET_STUDIED_COURSES = "v6/address-list/already-studied-course";

    /**
     * Intent extra key holding the plain int user id; onActivityCreated reads it back with 0 as
     * the default.
     */
    private static final String PARAM_ID = "user_id";

    /**
     * Launches the page for the given user id, stored as an int extra; it is only encrypted once
     * the activity is created.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra(PARAM_ID, userId);
        context.startActivity(intent);
    }

    @BindView(R.id.bottom_sheet)
    public BottomSheetLayout mBottomSheet;

    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    @BindView(R.id.blurry_view)
    public ImageView mBlurryImage;
    @BindView(R.id.avatar)
    public CircleImageView mAvatarImage;
    @BindView(R.id.nickname_text)
    public TextView mNickNameText;

    @BindView(R.id.company_text)
    public TextView mCompanyText;
    @BindView(R.id.introduction_text)
    public TextView mIntroductionText;
    @BindView(R.id.wechat_city_layout)
    public View mWechatCityLayout;
    @BindView(R.id.wechat_icon)
    public ImageView mWechatIcon;
    @BindView(R.id.wechat_text)
    public TextView mWechatText;
    @BindView(R.id.divider)
    public View mDivider;
    @BindView(R.id.city_icon)
    public ImageView mCityIcon;
    @BindView(R.id.city_text)
    public TextView mCityText;

    @BindView(R.id.study_info_layout)
    public View mStudyInfoLayout;
    @BindView(R.id.study_days_text)
    public TextView mStudyDaysText;
    @BindView(R.id.study_courses_text)
    public TextView mStudyCoursesText;
    @BindView(R.id.study_hours_text)
    public TextView mStudyHoursText;

    @BindView(R.id.view_completed_layout)
    public View mCompletedLayout;
    @BindView(R.id.completed_title_text)
    public TextView mCompletedTitleText;
    @BindView(R.id.completed_listview)
    public HorizontalScrollView mCompletedListview;

    @BindView(R.id.view_studied_layout)
    public View mStudiedLayout;
    @BindView(R.id.studied_title_text)
    public TextView mStudiedTitleText;

    /**
     * Set from the business-card response in onValueSet and null before it arrives; the update
     * methods and clickWechat read it without a null check, while share checks first.
     */
    public PersonalInfo personalInfo;
    public StudyInfo studyInfo;
    /**
     * Courses from the business-card response; updateCompletedCourses copies them into
     * completedCourseList, the list that backs completedAdapter.
     */
    public List<CompletedCourse> completedCourses;

    public List<CompletedCourse> completedCourseList = new ArrayList<>();
    public CompletedCourseAdapter completedAdapter;

    public WeChatShareHelper shareHelper;
    /**
     * Encrypted form of the user id, reused for both requests, the share link and the own-profile
     * check in onItemClick.
     */
    public String encryptedUserId;

    /**
     * Paging state: pageIndex is the 1-based page of the latest studied-courses request, isLoading
     * blocks overlapping scroll-triggered requests, and hasMore stops them once the server total
     * is reached.
     */
    public int pageIndex = 1;
    public boolean isLoading = false;
    public List<PersonalCourse> personalCourseList = new ArrayList<>();
    public boolean hasMore = true;

    public PersonalCourseAdapter personalCourseAdapter;

    public CertificateShareHelper certificateHelper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.activity_personal_info);

        setToolbarTitle(R.string.title_personal_info);

        // The info view's bottom margin is set to one pixel less than the dimen_44px dimension.
        int margin = getResources().getDimensionPixelSize(R.dimen.dimen_44px);
        ((FrameLayout.LayoutParams) findViewById(R.id.personal_info_view).getLayoutParams()).bottomMargin = margin - 1;

        shareHelper = new WeChatShareHelper(this, mBottomSheet);
        certificateHelper = new CertificateShareHelper(this);

        // Both adapters wrap the mutable lists that later responses append to, and both lists send
        // taps to this activity's onItemClick.
        completedAdapter = new CompletedCourseAdapter(completedCourseList);
        mCompletedListview.setAdapter(completedAdapter);
        mCompletedListview.setOnItemClickListener(this);

        personalCourseAdapter = new PersonalCourseAdapter(personalCourseList);
        mListView.setAdapter(personalCourseAdapter);
        mListView.setOnItemClickListener(this);
        // Nested scrolling is turned off on the list; paging is triggered by the outer scroll
        // view's listener registered next, not by the list.
        mListView.setNestedScrollingEnabled(false);

        mScrollView.setOnScrollChangeListener(this);

        // A missing extra yields id 0, which is still encrypted and sent.
        int id = getIntent().getIntExtra(PARAM_ID, 0);
        encryptedUserId = AesCrypto.encryptWithDefaultKey("" + id);

        // The business-card request and the first studied-courses page are sent one after the
        // other; onValueSet handles each response independently by key.
        apiRequest(ApiManager.getInstance().getBusinessCard(getAuthorization(), encryptedUserId));
        loadStudiedCourses(true);
    }

    /**
     * Requests page pageIndex of the studied courses, so callers set pageIndex first; the initial
     * load shows the loading icon and scroll-triggered pages pass false.
     */
    public final void loadStudiedCourses(boolean showLoadingIcon) {
        request(ApiManager.getInstance().getStudiedCourses(getAuthorization(), encryptedUserId, pageIndex), showLoadingIcon);
    }

    /**
     * Redraws every header section from personalInfo, studyInfo and completedCourses; onValueSet
     * calls it right after the business-card response sets them.
     */
    public final void refreshViews() {
        updateProfile();
        updateContactInfo();
        updateStudyInfo();
        updateCompletedCourses();
    }

    /**
     * The avatar URL is loaded twice: blurred into the background image through BlurLoadListener,
     * and into the round avatar with a white border text_size_small pixels wide.
     */
    public final void updateProfile() {
        new AvatarLoader().load(this, mBlurryImage, personalInfo.avatar, new BlurLoadListener(this));

        mAvatarImage.setBorder(R.color.white,
                getResources().getDimensionPixelSize(R.dimen.text_size_small))
                .setImageUrl(personalInfo.avatar)
                .setDefaultAvatar();

        mNickNameText.setText(personalInfo.nickname);

        String company = personalInfo.company;
        String job = personalInfo.job;
        String industry = personalInfo.industry;

        // The company line is hidden only when company, job and industry are all empty.
        if (CommonUtils.isEmpty(company) && CommonUtils.isEmpty(job) && CommonUtils.isEmpty(industry)) {
            mCompanyText.setVisibility(View.GONE);
        } else {
            mCompanyText.setVisibility(View.VISIBLE);

            // Company and job are joined with no separator and empty parts are dropped; for
            // example, an empty company and job "Engineer" give "Engineer".
            String companyJob = (CommonUtils.isEmpty(company) ? "" : company) +
                    (CommonUtils.isEmpty(job) ? "" : job);

            // With both parts present the text is companyJob + "  |  " + industry, and only the
            // five-character separator is coloured light_black; companyJob "Engineer" (8 chars)
            // colours offsets 8 to 13.
            if (!CommonUtils.isEmpty(companyJob) && !CommonUtils.isEmpty(industry)) {
                SpannableString spannableString = new SpannableString(companyJob + "  |  " + industry);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_black)),
                        companyJob.length(),
                        companyJob.length() + "  |  ".length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mCompanyText.setText(spannableString);
            } else if (!CommonUtils.isEmpty(companyJob)) {
                mCompanyText.setText(companyJob);
            } else if (!CommonUtils.isEmpty(industry)) {
                mCompanyText.setText(industry);
            }
        }

        // An empty introduction shows a placeholder string instead.
        if (!CommonUtils.isEmpty(personalInfo.introduction)) {
            mIntroductionText.setText(personalInfo.introduction);
        } else {
            mIntroductionText.setText(R.string.empty_introduction_text);
        }
    }

    /**
     * Hides the whole wechat/city row when both values are empty; otherwise each present item is
     * shown, and the divider appears only when both are present.
     */
    public final void updateContactInfo() {
        boolean noWechat = CommonUtils.isEmpty(personalInfo.wechat);
        boolean noCity = CommonUtils.isEmpty(personalInfo.city);

        if (noWechat && noCity) {
            mWechatCityLayout.setVisibility(View.GONE);
        } else {
            mWechatCityLayout.setVisibility(View.VISIBLE);

            if (!noWechat) {
                mWechatIcon.setVisibility(View.VISIBLE);
                mWechatText.setVisibility(View.VISIBLE);
                mWechatText.setText(personalInfo.wechat);
            } else {
                mWechatIcon.setVisibility(View.GONE);
                mWechatText.setVisibility(View.GONE);
            }

            if (!noCity) {
                mCityIcon.setVisibility(View.VISIBLE);
                mCityText.setVisibility(View.VISIBLE);
                mCityText.setText(personalInfo.city);
            } else {
                mCityIcon.setVisibility(View.GONE);
                mCityText.setVisibility(View.GONE);
            }

            if (noWechat || noCity) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateStudyInfo() {
        // The study section is hidden only when days, courses and seconds are all zero.
        if (studyInfo.days == 0 && studyInfo.courses == 0 && studyInfo.seconds == 0) {
            mStudyInfoLayout.setVisibility(View.GONE);
        } else {
            mStudyInfoLayout.setVisibility(View.VISIBLE);

            // Each label has the number at its start enlarged 1.5x and coloured dark_green. The
            // span ends at the number's digit count, so the format strings must begin with the
            // number.
            RelativeSizeSpan labelSizeSpan = new RelativeSizeSpan(1.5f);
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_green));

            SpannableString daysSS = new SpannableString(getResources().
                    getString(R.string.fmt_study_days, studyInfo.days));
            daysSS.setSpan(labelSizeSpan, 0, ("" + studyInfo.days).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            daysSS.setSpan(textColorSpan, 0, ("" + studyInfo.days).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStudyDaysText.setText(daysSS);

            SpannableString coursesSS = new SpannableString(getResources().
                    getString(R.string.fmt_study_courses, studyInfo.courses));
            coursesSS.setSpan(labelSizeSpan, 0, ("" + studyInfo.courses).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            coursesSS.setSpan(textColorSpan, 0, ("" + studyInfo.courses).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStudyCoursesText.setText(coursesSS);

            // Seconds are split into whole hours and remaining minutes, and leftover seconds are
            // dropped; for example, 5430 s gives hours 1 and minutes 90 - 60 = 30.
            long hours = studyInfo.seconds / 3600;
            long minutes = studyInfo.seconds / 60 - hours * 60;

            SpannableString hoursSS;
            // With both parts present, the minutes highlight starts three characters after the
            // hours digits and spans as many characters as the minutes have digits; for 1 h 30 min
            // the spans are offsets 0-1 and 4-6.
            if (hours > 0 && minutes > 0) {
                hoursSS = new SpannableString(getString(R.string.fmt_study_hours_minutes, hours, minutes));
                hoursSS.setSpan(new RelativeSizeSpan(1.5f), 0, ("" + hours).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoursSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_green)), 0, ("" + hours).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoursSS.setSpan(new RelativeSizeSpan(1.5f), ("" + hours).length() + 3, ("" + hours + minutes).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoursSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_green)), ("" + hours).length() + 3, ("" + hours + minutes).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (hours > 0) {
                hoursSS = new SpannableString(getString(R.string.fmt_study_hours, hours));
                hoursSS.setSpan(labelSizeSpan, 0, ("" + hours).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoursSS.setSpan(textColorSpan, 0, ("" + hours).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (minutes > 0) {
                hoursSS = new SpannableString(getString(R.string.fmt_study_minutes, minutes));
                hoursSS.setSpan(labelSizeSpan, 0, ("" + minutes).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoursSS.setSpan(textColorSpan, 0, ("" + minutes).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                hoursSS = new SpannableString(getString(R.string.fmt_study_minutes, 0));
                hoursSS.setSpan(labelSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hoursSS.setSpan(textColorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mStudyHoursText.setText(hoursSS);
        }
    }

    /**
     * Shows the section only for a non-empty list. Title text from offset 6 to the end is drawn at
     * 0.8x in light_black, and the courses are appended to completedCourseList rather than
     * replacing it before the adapter is refreshed.
     */
    public final void updateCompletedCourses() {
        if (!CommonUtils.isCollectionEmpty(completedCourses)) {
            mCompletedLayout.setVisibility(View.VISIBLE);

            String title = getString(R.string.fmt_completed_title, completedCourses.size());
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_black)),
                    6, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f),
                    6, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCompletedTitleText.setText(spannableString);

            completedCourseList.addAll(completedCourses);
            completedAdapter.notifyDataSetChanged();
        } else {
            mCompletedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the wechat row. It does nothing when no wechat value is set; otherwise it offers
     * the actions from dialog_wechat_actions, which PersonalInfoCallback handles.
     */
    @OnClick(R.id.wechat_layout)
    public void clickWechat() {
        if (!CommonUtils.isEmpty(personalInfo.wechat)) {
            List<String> actions = Arrays.asList(getResources().getStringArray(R.array.dialog_wechat_actions));

            PersonalInfoCallback callback = new PersonalInfoCallback(this);

            DialogUtils2.showSelectorDialog(this, actions, callback);
        }
    }

    /**
     * Does nothing until the business card has loaded. The description reuses whatever text
     * updateStudyInfo left in mStudyHoursText, and the link appends the encrypted user id to the
     * course H5 base URL.
     */
    public final void share() {
        if (personalInfo == null) {
            return;
        }
        String title = getString(R.string.fmt_share_title, personalInfo.nickname);
        String description = getString(R.string.fmt_share_description,
                studyInfo.days, studyInfo.courses, mStudyHoursText.getText().toString());

        String url = ApiManager.getInstance().getCourseH5Url() + "pages/personal-card.html?user_id=" + encryptedUserId;
        WeChatShareHelper.ShareTarget shareTarget = new WeChatShareHelper.ShareTarget();
        // Each share gets a fresh temp file path and the card icon drawable as its target.
        shareTarget.path = MTApp.getInstance().createTempFilePath();
        shareTarget.type = R.drawable.ic_share_card_white_12dp;
        shareHelper.share(title, description, personalInfo.avatar, url, shareTarget);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_personal_info, menu);
        return true;
    }

    /**
     * Consumes the share item; every other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
        } else {
            return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    public void onValueSet(String key, Object value) {
        super.onValueSet(key, value);

        if (key.equals(API_GET_BUSINESS_CARD)) {
            PersonalInfoData infoData = (PersonalInfoData) value;
            personalInfo = infoData.userInfo;
            studyInfo = infoData.studyInfo;
            completedCourses = infoData.courseList;
            refreshViews();
        } else if (key.equals(API_GET_STUDIED_COURSES)) {
            NewListData data = (NewListData) value;

            if (pageIndex == 1) {
                // Title text from offset 4 to the end is drawn at 0.8x in light_black.
                String title = getString(R.string.fmt_studied_title, data.totalCount);
                SpannableString spannableString = new SpannableString(title);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_black)),
                        4, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.8f),
                        4, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mStudiedTitleText.setText(spannableString);
            } else {
                mListView.finishLoading();
            }

            // Compares the count held before this page is appended against the server total; for
            // example, 20 items held and a total of 20 gives false.
            hasMore = personalCourseList.size() < data.totalCount;

            if (!CommonUtils.isCollectionEmpty(data.list)) {
                personalCourseList.addAll(data.list);
                personalCourseAdapter.notifyDataSetChanged();
            }

            // The studied title and the list are both hidden while no items have been collected.
            if (personalCourseList.isEmpty()) {
                mStudiedLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
            } else {
                mStudiedLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onIntValueSet(String key, int value) {
        super.onIntValueSet(key, value);

        if (key.equals(API_GET_STUDIED_COURSES)) {
            isLoading = false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getData().get(position);
        if (item instanceof CompletedCourse) {
            CompletedCourse course = (CompletedCourse) item;
            if (isLogin() && encryptedUserId.equals(getEncryptUserId())) {
                certificateHelper.reset(true);
            } else {
                certificateHelper.reset(false);
            }
            Intent intent = new Intent(this, CertificateActivity.class);
            intent.putExtra("system_course_id", course.id);
            startActivity(intent);
        } else if (item instanceof PersonalCourse) {
            PersonalCourse course = (PersonalCourse) item;
            SystemCourseActivity.startProduct(this, course.productId, "95fbd83e9563ca8e");
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // diff is the largest reachable scrollY, the content height minus the viewport height, and
        // only an exact match counts as the bottom; for example, 2000 px of content in an 800 px
        // view gives 1200.
        int diff = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();

        // isLoading is set before the request so repeated scroll events at the bottom add no
        // duplicates, and pageIndex advances first so loadStudiedCourses asks for the next page.
        if (diff == scrollY && hasMore && !isLoading) {
            isLoading = true;
            pageIndex++;
            loadStudiedCourses(false);
        }
    }
}
