/*
 * Shows a course chapter's details: rows for its teachers, the chapter description in one WebView,
 * and the chapter's slide images stacked in a second WebView. onCreate reads the Chapter from the
 * fragment arguments. createView then configures both WebViews with the same settings and
 * JavaScript bridge and fills them through loadContent. A tap on a page image reaches
 * JsGalleryBridge through the JavaScript name "native" and is passed to PhotoGalleryState on the
 * UI thread. For the follow-related API paths, error callbacks are handled here instead of shown
 * as toasts, and they update mUser and mFollowButton.
 */
package com.norrevex.android.course.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.User;
import com.norrevex.android.ui.base.BaseFragment;
import com.yanzhenjie.album.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ChapterWebViewClient;
import unnamed.PhotoGalleryState;
import unnamed.DateUtils;
import unnamed.ToastUtils;
import unnamed.CommonUtils;

public class ChapterDescFragment extends BaseFragment {


    /**
     * Container that loadTeachers fills with one row and one divider per teacher; it is hidden
     * when the chapter has no teachers.
     */
    @BindView(R.id.teacherLayout)
    public LinearLayout mTeacherLayout;

    @BindView(R.id.outline)
    public WebView mOutlineWebView;

    /**
     * Shows all slide image URLs of the chapter as one stacked page; it is hidden together with
     * mPPTTitleView when there are none.
     */
    @BindView(R.id.ppt)
    public WebView mPPTWebView;

    @BindView(R.id.ppt_title)
    public View mPPTTitleView;

    /**
     * Set in onCreate from the "chapter" argument; loadContent and loadTeachers dereference it, so
     * it must be set before createView runs.
     */
    public Chapter mChapter;
    /**
     * onErrorCode writes the follow state to this user and updates mFollowButton, so both must
     * refer to the matching teacher and button before a follow or unfollow response arrives.
     */
    public User mUser;
    public ImageButton mFollowButton;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflateAndBind(inflater, R.layout.fragment_chapter_desc);

        // Both WebViews get their settings, clients and bridge before loadContent puts HTML into
        // them, so the first page already has JavaScript and the native bridge available.
        configureWebView(mOutlineWebView);
        configureWebView(mPPTWebView);

        loadContent();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs non-null arguments holding a Chapter under the key "chapter"; otherwise this line
        // throws.
        mChapter = (Chapter) getArguments().getSerializable("chapter");

    }

    public final void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // A fixed 100 percent text zoom keeps the system font setting from rescaling the page's
        // 16px text; pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);

        // JavaScript must be on for the image click script and for calls into the native bridge.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置自适应整个内容面
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        // From Android 9, processes cannot share a WebView data directory, so any process not
        // named after the package gets its own suffix. Exceptions are printed and ignored so the
        // rest of the setup still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = DateUtils.getProcessName(getContext());
                if(!getContext().getPackageName().equals(processName)) { //判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebChromeClient(new WebChromeClient());
        // The client is given this fragment, so page events can call back into it.
        webView.setWebViewClient(new ChapterWebViewClient(this));

        // Page scripts reach the bridge as window.native, which is the name the injected click
        // script calls.
        webView.addJavascriptInterface(new JsGalleryBridge(), "native");
    }


    public final void loadContent() {
        loadTeachers();

        // The description goes into the body of a fixed page shell whose styles cap every element
        // at the view width and keep each image's aspect ratio.
        String html =
                "<html>" +
                "<head>" +
                "<style type=\"text/css\"> " +
                "html{font-size: 16px; word-wrap: break-word; line-height: 30px; color: #333333;} " +
                "img{height:auto!important;} " +
                "*{max-width: 100%!important;box-sizing:border-box!important;} " +
                "</style>" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"http://ue-style.example/assets/css/ue-style.css\">" +
                "</head>" +
                "<body class=\"ue-style\">" +
                 mChapter.description +
                 "</body>" +
                "</html>";

        // With a null base URL, relative links in the description have nothing to resolve against;
        // the stylesheet link is absolute.
        mOutlineWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        List<String> urlList = mChapter.getPPTImageUrlList();
        if(!CommonUtils.isCollectionEmpty(urlList)){
            mPPTTitleView.setVisibility(View.VISIBLE);
            mPPTWebView.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            int count = urlList.size();
            for(int sequence=0; sequence<count; sequence++) {
                String url = urlList.get(sequence);
                // Each URL is HTML-escaped so that a quote cannot end the src attribute; a null
                // entry gives an empty src.
                builder.append("<img src=\"" + (url == null ? "" : TextUtils.htmlEncode(url)) + "\"></img>");
                // Separators go only between images. For three URLs the output is img, br, spacer,
                // img, br, spacer, img, with nothing after the last.
                if(sequence < (count - 1)) {
                    builder.append("<br/>");
                    builder.append("<div style=\"height:20px\"></div>");
                }
            }

            String pptAllImages =
                    "<html>" +
                            "<head>" +
                            "<style type=\"text/css\"> " +
                            "html{font-size: 16px; word-wrap: break-word; line-height: 30px; color: #333333;} " +
                            "img{height:auto!important;} " +
                            "*{max-width: 100%!important;box-sizing:border-box!important;} " +
                            "</style>" +
                            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                            "<link rel=\"stylesheet\" type=\"text/css\" href=\"http://ue-style.example/assets/css/ue-style.css\">" +
                            "</head>" +
                            "<body class=\"ue-style\">" +
                            builder.toString() +
                            "</body>" +
                            "</html>";

            mPPTWebView.loadDataWithBaseURL(null, pptAllImages, "text/html", "UTF-8", null);

        } else {
            // GONE removes the title and the slide view from the layout, so they take no space.
            mPPTTitleView.setVisibility(View.GONE);
            mPPTWebView.setVisibility(View.GONE);
        }
    }

    public final void loadTeachers(){

        // Rows are appended to whatever the layout already holds; each teacher adds a row and then
        // a divider, so a divider also follows the last row.
        if (CommonUtils.isCollectionEmpty(mChapter.teachers)) {
            mTeacherLayout.setVisibility(View.GONE);
        } else {
            mTeacherLayout.setVisibility(View.VISIBLE);
            for(User teacher:mChapter.teachers){
                // Inflated with a null parent, so the row's root layout params are dropped. The
                // row gets the container's default params, while the divider is given full width
                // and a height of 1 pixel.
                View teacherView = LayoutInflater.from(getContext()).inflate(R.layout.module_course_item_chapter_detail_teacher_layout_item, null);
                View teacherViewDivider = LayoutInflater.from(getContext()).inflate(R.layout.module_course_item_chapter_detail_teacher_layout_item_divider, null);

                mTeacherLayout.addView(teacherView);
                mTeacherLayout.addView(teacherViewDivider, new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

                // The avatar view is cast to CircleImageView, so the row layout must use that
                // widget for this id.
                DraweeImageView avatar = (CircleImageView) teacherView.findViewById(com.norrevex.android.model.R.id.avatar);
                TextView nickname = teacherView.findViewById(com.norrevex.android.model.R.id.name);
                TextView info = teacherView.findViewById(R.id.info);
                ImageButton followButton = teacherView.findViewById(R.id.follow_button);

                avatar.setDefaultAvatar().setImageUrl(teacher.avatar);
                nickname.setText(teacher.nickname);
                // Company and job are joined with nothing between them.
                info.setText(teacher.company + teacher.job);
            }
        }
    }


    /**
     * Receives image taps from page JavaScript; outer gives whoever holds the bridge access to the
     * enclosing fragment.
     */
    public class JsGalleryBridge{
        public final ChapterDescFragment outer = ChapterDescFragment.this;


        @JavascriptInterface
        public void startPhotoGalleryActivity(String imageUrl, String[] imageUrls) {
            // WebView calls bridge methods off the UI thread, so only the list and index are
            // worked out here and the gallery work is posted to the UI thread. indexOf gives -1
            // when the tapped URL is not in the array.
            List<String> images = Arrays.asList(imageUrls);
            int index = images.indexOf(imageUrl);

            getActivity().runOnUiThread(new PhotoGalleryState(JsGalleryBridge.this, images, index));
        }
    }

    // Makes every image open the photo gallery with all images of the page
    public final void injectImageClickScript(WebView webView) {
        // Handlers are attached only to images that exist when this script runs, so it must run
        // after the page has loaded. At each click the handler collects the src of every img on
        // the page.
        webView.loadUrl("javascript:(function(){" +
                "var imgs = document.getElementsByTagName(\"img\"); " +
                "for(var i = 0; i < imgs.length; i++){" +
                "    imgs[i].onclick = function()" +
                "    {" +
                "        var imgArray = document.getElementsByTagName(\"img\"); " +
                "        var srcArray = new Array();" +
                "        for(var j = 0; j < imgArray.length; j++)" +
                "        {" +
                "            srcArray[j] = imgArray[j].src;" +
                "        }" +
                "        window.native.startPhotoGalleryActivity(this.src, srcArray);" +
                "    }" +
                "}" +
                "})()");
    }

    @Override
    public void showErrorToast(String apiPath, String message) {
        // These three follow-related paths never get the default error toast; onErrorCode handles
        // the follow and unfollow results instead.
        if(apiPath.equals("my/new/getfocus/user_id/{user_id}/focus_id/{follow_user_id}") || apiPath.equals("my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}") || apiPath.equals("my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}")) {
            // do nothing...
        } else {
            super.showErrorToast(apiPath, message);
        }
    }

    @Override
    public void onErrorCode(String apiPath, int errorCode) {
        super.onErrorCode(apiPath, errorCode);

        if(apiPath.equals("my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}")) {
            // On the follow path, code 1 counts as success: isFollowed2 becomes 1, a toast is
            // shown, and the button is re-enabled with the followed icon.
            if(errorCode == 1) {
                mUser.isFollowed2 = 1;
                ToastUtils.showToast(R.string.focused);
                mFollowButton.setEnabled(true);
                mFollowButton.setImageResource(R.drawable.module_course_ic_btn_followed);
            }
        } else if(apiPath.equals("my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}")) {
            // The reverse of the follow case: code 1 sets isFollowed2 to 0 and restores the follow
            // icon. Any other code leaves the button as it is.
            if(errorCode == 1) {
                ToastUtils.showToast(R.string.unfocused);
                mUser.isFollowed2 = 0;
                mFollowButton.setEnabled(true);
                mFollowButton.setImageResource(R.drawable.module_course_ic_btn_follow);
            }
        }
    }
}
