/*
 * Shows the description tab of a chapter. onCreate reads the chapter, the course and the slogan
 * image list from the fragment arguments. createView inflates the layout, configures the outline
 * WebView, sizes the slogan pager and fills the header. bindChapterInfo writes the titles and the
 * user count, chooses whether the download button is visible and loads the chapter description as
 * HTML into the WebView. When slogans exist, they are paged through a PhotoGalleryAdapter with a
 * circle indicator, and page JavaScript reaches the app through DescBridge under the name
 * "native".
 */
package com.norrevex.android.course.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;
import com.norrevex.android.model.ChapterInfo;
import com.norrevex.android.model.CourseInfoData;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import unnamed.CourseStartClickListener;
import unnamed.ChapterWebViewClient2;
import unnamed.ChapterDetailV2ClickListener;
import unnamed.ListClickListener;
import unnamed.GalleryItemClickListener2;
import unnamed.PhotoGalleryRunnable;

public class ChapterTabDescFragment extends BaseFragment
{
  /**
   * The slogan pager; createView resets its height to a 16:9 ratio of the screen width.
   */
  @BindView(R.id.viewpager) public ViewPager mSloganViewPager;
  @BindView(R.id.indicator) public CircleIndicator mSloganIndicator;

  @BindView(com.yanzhenjie.album.R.id.outline) public WebView mOutlineWebView;
  @BindView(R.id.list) public ImageButton mListButton;
  @BindView(R.id.download) public ImageButton mDownloadButton;

  @BindView(R.id.chapter_title) public TextView mChapterTitleText;
  @BindView(R.id.course_title) public TextView mCourseTitleText;
  @BindView(R.id.user_count) public TextView mUserCountText;

  /**
   * Relies on onCreate having filled chapterInfo, courseInfo and teacherSlogans, because
   * bindChapterInfo and the slogan setup read them; the WebView is configured before
   * bindChapterInfo loads content into it.
   */
  @Override public View createView(LayoutInflater inflater) {
    View rootView = inflateAndBind(inflater, R.layout.fragment_chapter_detail_desc);

    configureWebView(mOutlineWebView);

    // Changes the height on the pager's existing layout params object. With a 1080-pixel-wide
    // screen, 1080 * 9 / 16 = 607 after integer division.
    ViewGroup.LayoutParams lp = mSloganViewPager.getLayoutParams();
    int width = getResources().getDisplayMetrics().widthPixels;
    lp.height = width * 9 / 16;

    bindChapterInfo();

    rootView.findViewById(R.id.btn_start).setOnClickListener(new CourseStartClickListener(this));

    // 设置老师口号栏的隐藏显示
    if (teacherSlogans != null && teacherSlogans.length > 0) {
      // The shadow and cover are shown, and the gallery built, only when there is at least one
      // slogan; for a null or empty array they keep the visibility the layout gives them.
      rootView.findViewById(R.id.shadow_view).setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.slogan_cover).setVisibility(View.VISIBLE);

      setupSloganGallery();
    }

    return rootView;
  }

  /**
   * Fills the header views and button listeners, then loads the description. It dereferences
   * chapterInfo.chapter and courseInfo.info, so both must be present.
   */
  public final void bindChapterInfo() {
    mChapterTitleText.setText(chapterInfo.chapter.title);
    mCourseTitleText.setText(courseInfo.info.title);
    // Concatenating with an empty string turns the count into a String, so setText shows it as
    // text.
    mUserCountText.setText(chapterInfo.userCount + "");

    // 用于控制课程下载按钮的隐藏与显示
    if (chapterInfo.authorizationListen == 0) {
      // Only an authorizationListen of 0 shows the button; every other value takes the else branch
      // and removes it from layout with GONE.
      mDownloadButton.setVisibility(View.VISIBLE);
    } else {
      mDownloadButton.setVisibility(View.GONE);
    }
    // The cast requires the hosting activity to be a ChapterDetailV2Activity; any other host
    // throws ClassCastException here.
    mDownloadButton.setOnClickListener(new ChapterDetailV2ClickListener((ChapterDetailV2Activity) getActivity()));
    mListButton.setOnClickListener(new ListClickListener(this));

    loadChapterDescription();
  }

  /**
   * Static accessor that returns the given fragment's courseInfo field.
   */
  public static CourseInfoData getCourseInfo(ChapterTabDescFragment fragment) {
    return fragment.courseInfo;
  }

  /**
   * These three fields are filled from the arguments in onCreate and read by the view-building
   * methods.
   */
  public ChapterInfo chapterInfo;
  public CourseInfoData courseInfo;
  public String[] teacherSlogans;

  /**
   * Runs before createView in the fragment lifecycle, so the fields are set when the view is
   * built. A missing "teacher_slogan" array yields null, which createView treats as no slogans.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    chapterInfo = (ChapterInfo) args.getSerializable("chapter_info");
    courseInfo = (CourseInfoData) args.getSerializable("system_course");
    teacherSlogans = args.getStringArray("teacher_slogan");
  }

  /**
   * Wraps the chapter description, unchanged, between a fixed header and a footer. The header
   * holds an inline style that caps element widths at 100% and keeps image aspect ratio, a
   * non-scalable viewport and an external stylesheet; the footer closes body and html.
   */
  public final void loadChapterDescription() {
    String htmlHeader = "<html><head><style type=\"text/css\"> html{font-size: 16px; word-wrap: break-word; line-height: 30px; color: #333333;} "
        + "img{height:auto!important;} *{max-width: 100%!important;box-sizing:border-box!important;} "
        + "</style><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
        + "<link rel=\"stylesheet\" type=\"text/css\" href=\"http://ue-style.example/assets/css/ue-style.css\">"
        + "</head>"
        + "<body class=\"ue-style\">";
    String htmlFooter = "</body></html>";

    String content = htmlHeader + chapterInfo.chapter.description + htmlFooter;
    // No base URL and no history URL are given, and the string is rendered as UTF-8 HTML.
    mOutlineWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
  }


  /**
   * Pages the slogan strings through a PhotoGalleryAdapter and gives its item click listener the
   * same list, then links the indicator to the pager and selects the first page.
   */
  public final void setupSloganGallery() {
    List<String> photoList = Arrays.asList(teacherSlogans);
    PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(getActivity(), photoList);
    adapter.setListener(new GalleryItemClickListener2(this,photoList));
    mSloganViewPager.setAdapter(adapter);
    mSloganIndicator.setViewPager(mSloganViewPager);
    mSloganViewPager.setCurrentItem(0);
  }

  /**
   * Sets text zoom to 100 percent, enables pinch zoom without on-screen controls and enables
   * JavaScript. It fits wide pages into a single column, hides the scrollbars, and installs the
   * clients and the bridge.
   */
  public final void configureWebView(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setTextZoom(100);

    // 出现缩放工具
    settings.setBuiltInZoomControls(true);
    //隐藏原生的缩放控件
    settings.setDisplayZoomControls(false);

    // 设置支持缩放
    settings.setSupportZoom(true);
    // 支持javascript使用
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);

    //适配大屏
    settings.setUseWideViewPort(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setLoadWithOverviewMode(true);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);

    // 兼容js
    webView.setWebChromeClient(new WebChromeClient());
    webView.setWebViewClient(new ChapterWebViewClient2(this));
    // The name "native" must match window.native in the script from injectImageClickScriptOn;
    // renaming either side breaks image clicks.
    webView.addJavascriptInterface(new DescBridge(), "native");
  }

  // 页面中图片被点击时由注入的脚本调用，打开图库
  public class DescBridge {
    /**
     * Reference to the enclosing fragment, reachable from the bridge instance that is handed to
     * PhotoGalleryRunnable.
     */
    public final ChapterTabDescFragment outer = ChapterTabDescFragment.this;

    @JavascriptInterface
    public void startPhotoGalleryActivity(String currentUrl, String[] photos) {
      // WebView calls JavaScript interface methods off the UI thread, so opening the gallery is
      // posted with runOnUiThread. indexOf gives the first match, or -1 when currentUrl is not in
      // photos; clicking the second of three distinct images gives 1.
      List<String> photoList = Arrays.asList(photos);
      int currentIndex = photoList.indexOf(currentUrl);
      PhotoGalleryRunnable runnable = new PhotoGalleryRunnable(this,photoList,currentIndex);
      getActivity().runOnUiThread(runnable);
    }
  }

  /**
   * The script gives every img element an onclick. When clicked, it collects the src of all img
   * elements at that moment and passes the clicked src and that array to
   * window.native.startPhotoGalleryActivity. Only images already in the document when the script
   * runs get a handler, so it must run after the page has loaded.
   */
  public final void injectImageClickScriptOn(WebView webView) {
    // 注入js代码
    String jsScript = "javascript:(function()" +
        "{" +
        "var imgs = document.getElementsByTagName(\"img\"); for(var i = 0; i < imgs.length; i++)" +
        "{    imgs[i].onclick = function()" +
        "    {        var imgArray = document.getElementsByTagName(\"img\"); " +
        "        var srcArray = new Array();        for(var j = 0; j < imgArray.length; j++)" +
        "        {            srcArray[j] = imgArray[j].src;        }        " +
        "window.native.startPhotoGalleryActivity(this.src, srcArray);    }" +
        "}" +
        "})()";
    webView.loadUrl(jsScript);
  }
}
