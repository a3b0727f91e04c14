/*
 * Shows and edits a user's profile. On creation it loads the city list in the background and
 * requests the job dictionary, the industry dictionary and the user record, and each reply arrives
 * in onValueSet keyed by its API path. The user record fills the TextViews through showUserInfo.
 * The dictionaries and the city list feed the bottom-sheet wheel pickers. Text fields are edited
 * on EditUserInfoActivity, whose results come back through onActivityResult and set dirty. An
 * uploaded avatar's URL is sent as the account's avatar, and the reply to that update repaints the
 * image.
 */
package com.norrevex.android.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.api.model.response.ImageUrlData;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.wheel.widget.WheelView;
import com.norrevex.android.model.GeneratedImageFile;
import com.norrevex.android.model.Industry;
import com.norrevex.android.model.Job;
import com.norrevex.android.model.JobGroup;
import com.norrevex.android.model.Province;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.ui.base.BasePhotoActivity;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlbumSelectCallback;
import unnamed.ApiManager;
import rx.Observable;
import rx.schedulers.Schedulers;
import unnamed.BottomDialog;
import unnamed.CitiesLoadedCallback;
import unnamed.CityCancelListener;
import unnamed.CityOkListener;
import unnamed.CityWheelChangeListener;
import unnamed.CommonUtils;
import unnamed.DialogUtils2;
import unnamed.GenderSelectCallback;
import unnamed.ImageCompressedCallback;
import unnamed.ImageCompressor;
import unnamed.ImagePickerRequest;
import unnamed.IndustryCancelListener;
import unnamed.IndustryOkListener;
import unnamed.JobCancelListener;
import unnamed.JobOkListener;
import unnamed.JobWheelChangeListener;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ObjectArrayAdapter;
import unnamed.UserInfoAlbumAction;
import unnamed.UserInfoLoader;
import unnamed.WorkYearsCancelListener;
import unnamed.WorkYearsPickerListener;

public abstract class BaseUserInfoActivity extends BasePhotoActivity {

    /**
     * Profile from the /v3/user reply. It is null until that reply arrives, and showUserInfo
     * dereferences it without a check.
     */
    public UserV3 user;
    /**
     * Read by showCityPicker, which takes entry 0 to fill the first city wheel, so it must hold at
     * least one province before that picker opens.
     */
    public List<Province> provinces;
    /**
     * Set from the dict/user/job reply. showJobPicker iterates it and takes entry 0, so the job
     * picker needs it loaded and non-empty.
     */
    public List<JobGroup> jobGroups;
    /**
     * Set from the dict/user/industry reply. showIndustryPicker turns it into one wheel label per
     * entry.
     */
    public List<Industry> industries;

    /**
     * Selected job and industry ids and names. showUserInfo copies them from the user record; the
     * views only show the names.
     */
    public String jobId;
    public String jobName;
    public String industryId;
    public String industryName;

    /**
     * Set to true in onActivityResult whenever an edit page returns RESULT_OK for a known request
     * code, even if the text came back unchanged.
     */
    public boolean dirty = false;

    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to pick
     * the view to update, so they must stay distinct.
     */
    private final static int REQUEST_NICKNAME = 21;
    private final static int REQUEST_COMPANY = 22;
    private final static int REQUEST_INTRODUCTION = 23;
    private final static int REQUEST_CITY = 24;
    private final static int REQUEST_WECHAT = 25;

    /**
     * Assigned by BaseUserInfoActivity_ViewBinding from the content layout. They are null before
     * binding and again after unbind.
     */
    @BindView(R.id.avatar)
    public CircleImageView mAvatarImage;

    @BindView(R.id.nickname)
    public TextView mNicknameText;

    @BindView(R.id.gender)
    public TextView mGenderText;

    @BindView(R.id.wechat)
    public TextView mWechatText;

    @BindView(R.id.company)
    public TextView mCompanyText;

    @BindView(R.id.job)
    public TextView mJobText;

    @BindView(R.id.industry)
    public TextView mIndustryText;

    @BindView(R.id.work_years)
    public TextView mWorkYearsText;

    @BindView(R.id.city)
    public TextView mCityText;

    @BindView(R.id.introduction)
    public TextView mIntroductionText;

    @BindView(R.id.top_label)
    public View mTopLabel;

    @BindView(R.id.wechat_view)
    public View mWechatView;

    @BindView(R.id.company_view)
    public View mCompanyView;

    @BindView(R.id.industry_view)
    public View mIndustryView;

    @BindView(R.id.introduction_view)
    public View mIntroductionView;

    @BindView(R.id.privacy_view)
    public View mPrivacyView;

    /**
     * The layout is set first because every bound view comes from it. Four loads then start
     * together: the city list, plus three API requests whose replies reach onValueSet. Nothing
     * here enforces an order among them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_base_user_info);
        loadCities();
        apiRequest(ApiManager.getInstance().getJobDict());
        apiRequest(ApiManager.getInstance().getIndustryDict());
        apiRequest(ApiManager.getInstance().getUserInfo(getEncryptUserId()));
    }

    @Override
    public void onValueSet(String key, Object value) {
        // Dispatches on the request key. The user reply replaces user and repaints each view that
        // has a non-empty value. The two dictionary replies are only stored, so the job and
        // industry pickers work only after them.
        if (key.equals("/v3/user")) {
            user = (UserV3) value;
            showUserInfo();
        } else if (key.equals("dict/user/job")) {
            jobGroups = (List<JobGroup>) value;

        } else if (key.equals("dict/user/industry")) {
            industries = (List<Industry>) value;

        } else if (key.equals("/user/updateUserInfo")) {
            // 用户信息更新成功
            finish();
        } else if (key.equals("/user/iavatar")) {
            // The avatar-update reply carries the new image URL as a String.
            String avatarUrl = (String)value;
            mAvatarImage.setDefaultAvatar().setImageUrl(avatarUrl);
        } else if (key.equals("upload/file")) {
            // The uploaded avatar's address is set as the user's avatar.
            apiRequest(ApiManager.getInstance().updateAvatar(getMTUserId(), ((ImageUrlData) value).imageUrl));
        }
    }

    /**
     * The cropped avatar comes back here and is uploaded.
     */
    @Override
    public void onImageChosen(GeneratedImageFile imageFile) {
        // The upload reply comes back to onValueSet under upload/file, which then sends the
        // returned URL as the avatar.
        apiRequest(ApiManager.getInstance().uploadFile(imageFile.path));
    }

    @Override
    public void onIntValueSet(String key, int value) {
        key.equals("/user/iavatar");
    }

    /**
     * Needs user to be set. It first copies the job and industry ids and names into the selection
     * fields, then fills the views.
     */
    public final void showUserInfo() {
        jobId = user.jobId;
        jobName = user.job;
        industryId = user.industryId;
        industryName = user.industryName;

        // The avatar is set on every call. Unlike the text fields, it has no empty check.
        mAvatarImage.setDefaultAvatar().setImageUrl(user.avatar);
        // A nickname equal to string base_user_info_activity_text_base_user_info is treated like an empty one. Empty profile fields
        // leave the view's existing text unchanged rather than clearing it.
        if (!CommonUtils.isEmpty(user.nickname) && !getString(R.string.base_user_info_activity_text_base_user_info).equals(user.nickname)) {
            mNicknameText.setText(user.nickname);
        }
        // "male" and "female" each map to their own string. Any other value, including null, falls
        // to the third string. Calling equals on the literal keeps a null gender from throwing.
        String gender = "male".equals(user.gender) ? getString(R.string.base_user_info_activity_base_user_info_gender_2) :
                "female".equals(user.gender) ? getString(R.string.base_user_info_gender) : getString(R.string.base_user_info_activity_base_user_info_gender);
        mGenderText.setText(gender);
        if (!CommonUtils.isEmpty(user.wechatId)) {
            mWechatText.setText(user.wechatId);
        }
        if (!CommonUtils.isEmpty(user.city)) {
            mCityText.setText(user.city);
        }
        if (!CommonUtils.isEmpty(user.company)) {
            mCompanyText.setText(user.company);
        }
        if (!CommonUtils.isEmpty(user.job)) {
            mJobText.setText(user.job);
        }
        if (!CommonUtils.isEmpty(user.industryName)) {
            mIndustryText.setText(user.industryName);
        }
        if (!CommonUtils.isEmpty(user.workYears)) {
            mWorkYearsText.setText(user.workYears);
        }
        if (!CommonUtils.isEmpty(user.introduction)) {
            mIntroductionText.setText(user.introduction);
        }
    }

    @OnClick(R.id.base_user_info_activity_avatar)
    public void clickAvatar() {
        // Opens a single-choice album grid with three columns and a camera entry. A selection goes
        // to AlbumSelectCallback and a cancel goes to UserInfoAlbumAction; both are built with
        // this activity.
        Album.image(this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .widget(
                    Widget.newLightBuilder(this)
                            .title(R.string.album_title_publish_comment)
                            .statusBarColor(getResources().getColor(R.color.publish_comment_status_bar_color))
                            .toolBarColor(getResources().getColor(R.color.publish_comment_tool_bar_color))
                            .build()
                )
                .onResult(new AlbumSelectCallback(this))
                .onCancel(new UserInfoAlbumAction(this))
                .start();
    }

    @OnClick(R.id.nickname)
    public void clickNickname() {
        // The edit page is opened with the current nickname, 18 as the max length and 1 as the
        // line count.
        openEditPage(getString(R.string.base_user_info_activity_text_base_user_info_3), mNicknameText.getText().toString(), 18, 1, R.string.base_user_info_activity_hint_edit_base_user_info_2
                , REQUEST_NICKNAME);
    }

    @OnClick(R.id.gender)
    public void clickGender() {

        // Choices are the array resource's strings in order. GenderSelectCallback is built with
        // this activity to take the selection.
        DialogUtils2.showSelectorDialog(this, Arrays.asList(getResources().getStringArray(R.array.array_base_user_info)), new GenderSelectCallback(this));
    }

    @OnClick(R.id.wechat)
    public void clickWechat() {
        // The WeChat field allows up to 32 characters on one line.
        openEditPage(getString(R.string.base_user_info_activity_text_base_user_info_4), mWechatText.getText().toString(), 32, 1, R.string.base_user_info_activity_hint_edit_base_user_info_3
                , REQUEST_WECHAT);
    }

    @OnClick(R.id.company)
    public void clickCompany() {
        // The company field allows up to 15 characters on one line.
        openEditPage(getString(R.string.text_base_user_info), mCompanyText.getText().toString(), 15, 1,
                R.string.hint_edit_base_user_info, REQUEST_COMPANY);
    }

    @OnClick(R.id.job)
    public void clickJob() {
        showJobPicker();
    }

    @OnClick(R.id.industry)
    public void clickIndustry() {
        showIndustryPicker();
    }

    @OnClick(R.id.work_years)
    public void clickWorkYears() {
        showWorkYearsPicker();
    }

    @OnClick(R.id.city)
    public void clickCity() {
        showCityPicker();
    }

    @OnClick(R.id.introduction)
    public void clickIntroduction() {
        // Which limits apply depends on the app-level user, not the loaded profile. A teacher gets
        // 250 characters and 10 lines; anyone else gets 50 characters and 5 lines.
        int maxLen = getMTApp().user.isTeacher() ? 250 : 50;
        int minLines = getMTApp().user.isTeacher() ? 10 : 5;
        openEditPage(getString(R.string.base_user_info_activity_text_base_user_info_2), mIntroductionText.getText().toString(), maxLen, minLines,
                R.string.base_user_info_activity_hint_edit_base_user_info, REQUEST_INTRODUCTION);
    }

    /**
     * Builds a one-wheel bottom dialog over the years array. The wheel starts at index 0, not at
     * the user's current value. The OK listener is given the array, the wheel and the dialog.
     */
    public final void showWorkYearsPicker() {
        String[] years = getResources().getStringArray(R.array.years);
        final BottomDialog dialog = new BottomDialog(this, R.style.no_title_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_base_user_info_content, null);
        WheelView mYearsPicker = (WheelView) contentView.findViewById(R.id.picker);
        mYearsPicker.setViewAdapter(new ObjectArrayAdapter<>(this, years));
        mYearsPicker.setCurrentItem(0);
        contentView.findViewById(R.id.cancel).setOnClickListener(new WorkYearsCancelListener(this, dialog));
        contentView.findViewById(R.id.ok).setOnClickListener(new WorkYearsPickerListener(this, years, mYearsPicker, dialog));
        // The dialog is full screen width and wraps its content's height. With bottom gravity and
        // dim behind, it shows as a sheet on the bottom edge. The other pickers use the same
        // setup.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);
        dialog.show();
    }

    /**
     * Uses only the first file, which matches the single-choice album; the list needs at least one
     * entry. Loading is shown first. The image is then compressed to a fresh temp path with
     * maxSize 300 and keepSampling on, and ImageCompressedCallback receives the output.
     */
    public final void handleAlbumFiles(ArrayList<AlbumFile> result) {
        String path = result.get(0).getPath();
        showLoading();
        ImageCompressor.ImageOptions options = new ImageCompressor.ImageOptions();
        options.maxSize = 300;
        options.keepSampling = true;
        options.outputPath = getMTApp().createTempFilePath();
        ImagePickerRequest request = ImageCompressor.getInstance().load(path).asFile();
        request.withOptions(options);
        request.compress(new ImageCompressedCallback(this));
    }

    public final void showIndustryPicker() {
        // Labels follow the list order, so wheel index i maps straight back to industries.get(i).
        // This needs the dict/user/industry reply, because industries is null until it arrives.
        String[] ins = new String[industries.size()];
        for (int i = 0; i < industries.size(); i++) {
            ins[i] = industries.get(i).name;
        }
        final BottomDialog dialog = new BottomDialog(this, R.style.no_title_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_base_user_info_content, null);
        WheelView mIndustryPicker = (WheelView) contentView.findViewById(R.id.picker);
        mIndustryPicker.setViewAdapter(new ObjectArrayAdapter<>(this, ins));
        mIndustryPicker.setCurrentItem(0);
        contentView.findViewById(R.id.cancel).setOnClickListener(new IndustryCancelListener(this, dialog));
        contentView.findViewById(R.id.ok).setOnClickListener(new IndustryOkListener(this, mIndustryPicker, dialog));
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);
        dialog.show();
    }

    /**
     * Two linked wheels: groups on the left and that group's jobs on the right. The right wheel
     * starts with group 0's jobs to match the left wheel's first index.
     */
    public final void showJobPicker() {
        List<String> groupNames = new ArrayList<>();
        for (JobGroup group : jobGroups) {
            groupNames.add(group.name);
        }
        // Needs at least one group; an empty dictionary fails here.
        JobGroup group = jobGroups.get(0);
        List<String> jobNames = new ArrayList<>();
        for (Job job : group.list) {
            jobNames.add(job.name);
        }
        final BottomDialog dialog = new BottomDialog(this, R.style.no_title_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.base_user_info_activity_layout_base_user_info_content, null);
        WheelView wvGroup = (WheelView) contentView.findViewById(R.id.left);
        WheelView wvJob = (WheelView) contentView.findViewById(R.id.right);
        // toArray with an empty String array returns a new String array sized to the list.
        wvGroup.setViewAdapter(new ObjectArrayAdapter<>(this, groupNames.toArray(new String[] {})));
        wvGroup.setCurrentItem(0);
        // The change listener is handed this same jobNames list and the right wheel.
        wvGroup.addChangingListener(new JobWheelChangeListener(this, jobNames, wvJob));
        wvJob.setViewAdapter(new ObjectArrayAdapter<>(this, jobNames.toArray(new String[] {})));
        wvJob.setCurrentItem(0);
        contentView.findViewById(R.id.cancel).setOnClickListener(new JobCancelListener(this, dialog));
        contentView.findViewById(R.id.ok).setOnClickListener(new JobOkListener(this, wvGroup, wvJob, dialog));
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);
        dialog.show();
    }

    public final void showCityPicker() {
        List<String> provinceNames = new ArrayList<>();
        for (Province province : provinces) {
            provinceNames.add(province.name);
        }
        Province province = provinces.get(0);
        List<String> cities = new ArrayList<>();
        // cities is a new list filled from the first province. The change listener that receives
        // it therefore does not hold the province's own list.
        cities.addAll(province.cities);
        final BottomDialog dialog = new BottomDialog(this, R.style.no_title_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.base_user_info_activity_layout_base_user_info_content, null);
        WheelView wvProvince = (WheelView) contentView.findViewById(R.id.left);
        WheelView wvCity = (WheelView) contentView.findViewById(R.id.right);
        wvProvince.setViewAdapter(new ObjectArrayAdapter<>(this, provinceNames.toArray(new String[] {})));
        wvProvince.setCurrentItem(0);
        wvProvince.addChangingListener(new CityWheelChangeListener(this, cities, wvCity));
        wvCity.setViewAdapter(new ObjectArrayAdapter<>(this, cities.toArray(new String[] {})));
        wvCity.setCurrentItem(0);
        contentView.findViewById(R.id.cancel).setOnClickListener(new CityCancelListener(this, dialog));
        contentView.findViewById(R.id.ok).setOnClickListener(new CityOkListener(this, wvProvince, wvCity, dialog));
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);
        dialog.show();
    }

    /**
     * Passes the title, current text, length cap, line count and hint string id as extras. The
     * request code decides which view onActivityResult updates.
     */
    public final void openEditPage(String title, String text, int maxLen, int minLines, int tipResId, int request) {
        Intent intent = new Intent(this, EditUserInfoActivity.class);
        intent.putExtra("courseTitle", title);
        intent.putExtra("text", text);
        intent.putExtra("max_length", maxLen);
        intent.putExtra("lines", minLines);
        intent.putExtra("toast_res_id", tipResId);
        startActivityForResult(intent, request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits change nothing and leave dirty as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // text stays null when no Intent comes back. TextView.setText(null) then shows an empty
        // field.
        String text = null;
        if (data != null) {
            text = data.getStringExtra("text");
        }
        // Request codes not listed here fall through without setting dirty.
        switch (requestCode) {
            case REQUEST_NICKNAME:
                dirty = true;
                mNicknameText.setText(text);
                break;
            case REQUEST_COMPANY:
                dirty = true;
                mCompanyText.setText(text);
                break;
            case REQUEST_INTRODUCTION:
                dirty = true;
                mIntroductionText.setText(text);
                break;
            case REQUEST_CITY:
                dirty = true;
                // Joins the two extras with one space: province A and city B give "A B". This case
                // reads data directly, so it needs a non-null Intent.
                String area = data.getStringExtra("province") + " " + data.getStringExtra("city");
                mCityText.setText(area);
                break;
            case REQUEST_WECHAT:
                dirty = true;
                mWechatText.setText(text);
                break;
        }
    }

    public final void loadCities() {
        // UserInfoLoader runs on the RxJava io scheduler. CitiesLoadedCallback receives the result
        // on the main thread, where it may touch views.
        Observable.create(new UserInfoLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitiesLoadedCallback(this));
    }

    /**
     * Reads the city.json asset line by line and appends a newline after each line, so the text
     * ends with one. It returns null if opening or reading throws. try-with-resources closes the
     * three readers in reverse order.
     */
    public final String readCityJson() {
        String jsonString = null;
        try (InputStream inputStream = getAssets().open("city.json");
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader reader = new BufferedReader(inputStreamReader)) {
            StringBuffer sb = new StringBuffer("");
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            jsonString = sb.toString();
        } catch (Exception e) { }
        return jsonString;
    }

}
