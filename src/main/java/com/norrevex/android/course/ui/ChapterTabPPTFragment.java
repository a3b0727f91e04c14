/*
 * Shows a chapter's slide images as one scrolling HTML page. onCreate reads the Chapter from the
 * arguments. createView inflates the layout, configures the WebView and builds a page with one img
 * tag for each URL from getPPTImageUrlList. Page JavaScript calls back through PptBridge,
 * registered as "native", which opens a gallery at the clicked image on the UI thread.
 */
package com.norrevex.android.course.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

import unnamed.PptPhotoGalleryRunnable;
import unnamed.DateUtils;
import unnamed.CommonUtils;
import unnamed.PptWebViewClient;

public class ChapterTabPPTFragment extends BaseFragment {
  @BindView(R.id.ppt_web) public WebView mPPTWebView;

  /**
   * Set from the "chapter" argument in onCreate; loadPptImages dereferences it, so it must be
   * present before createView runs.
   */
  @Nullable public Chapter chapter;

  @Override public View createView(LayoutInflater inflater) {
    View view = inflateAndBind(inflater, R.layout.fragment_chapter_detail_ppt);
    configureWebView(mPPTWebView);
    loadPptImages();
    return view;
  }

  /**
   * Puts separators only between images. For three URLs the body is img, br, spacer, img, br,
   * spacer, img, so no gap follows the last image.
   */
  public final void loadPptImages() {
    List<String> imageUrlList = chapter.getPPTImageUrlList();

    // When the helper reports the list empty, nothing is loaded and the WebView stays blank.
    if (!CommonUtils.isCollectionEmpty(imageUrlList)) {
      StringBuilder builder = new StringBuilder();
      final int imageCount = imageUrlList.size();
      for (int i = 0; i < imageCount; i++) {
        String imageUrl = imageUrlList.get(i);
        // Each URL is placed into the src attribute exactly as given.
        builder.append("<img src=\"" + imageUrl + "\"></img>");

        // 除最后一张外，每张图片后添加<br/>与空行
        if (i < imageCount - 1) {
          builder.append("<br/>");
          builder.append("<div style=\"height:20px\"></div>");
        }
      }

      // Same header as the description tab: an inline style that caps widths at 100%, a
      // fixed-scale viewport and an external stylesheet.
      String htmlHeader = "<html><head><style type=\"text/css\"> html{font-size: 16px; word-wrap: break-word; line-height: 30px; color: #333333;} "
          + "img{height:auto!important;} *{max-width: 100%!important;box-sizing:border-box!important;} "
          + "</style><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
          + "<link rel=\"stylesheet\" type=\"text/css\" href=\"http://ue-style.example/assets/css/ue-style.css\">"
          + "</head>"
          + "<body class=\"ue-style\">";
      String htmlFooter = "</body></html>";
      String content = htmlHeader + builder.toString() + htmlFooter;
      mPPTWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
  }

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

    // 非主进程中使用独立的 WebView 数据目录
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // On Android 9 and later, a process whose name differs from the package name gets that name
      // as its WebView data directory suffix. Any exception in the lookup or the call is printed,
      // and setup continues.
      try {
        String processName = DateUtils.getProcessName(getContext());
        if (!getContext().getPackageName().equals(processName)) {
          WebView.setDataDirectorySuffix(processName);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // 兼容js
    webView.setWebChromeClient(new WebChromeClient());
    webView.setWebViewClient(new PptWebViewClient(this));
    // Registered as "native" to match window.native in the injected script.
    webView.addJavascriptInterface(new PptBridge(), "native");
  }

  // 页面中图片被点击时由注入的脚本调用，打开图库
  public class PptBridge {
    /**
     * Enclosing fragment, reachable from the bridge passed to PptPhotoGalleryRunnable.
     */
    public final ChapterTabPPTFragment outer = ChapterTabPPTFragment.this;

    @JavascriptInterface
    public void startPhotoGalleryActivity(String currentUrl, String[] photos) {
      // Called off the UI thread, hence runOnUiThread. currentIndex is -1 when the clicked URL is
      // not in photos.
      List<String> photoList = Arrays.asList(photos);
      int currentIndex = photoList.indexOf(currentUrl);
      PptPhotoGalleryRunnable runnable = new PptPhotoGalleryRunnable(this,photoList,currentIndex);
      getActivity().runOnUiThread(runnable);
    }
  }

  /**
   * Gives each current img element a click handler that sends its own src and every img src to the
   * bridge; images added after the script runs get no handler.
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

  @SuppressWarnings("ConstantConditions")
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() is dereferenced directly, and the suppression above silences the
    // possible-null warning for it.
    chapter = (Chapter) getArguments().getSerializable("chapter");
  }
}
