/*
 * A `WebView` set up for live pages: its constructor applies JavaScript, storage, cache, zoom and
 * cookie settings, then runs a reflective lookup of `WebView`'s `onResume` and `onPause`. The
 * resulting `Method` handles sit in static fields shared by every instance, and a static flag
 * stops the lookup from repeating after the first instance. `loadUrl(String)` records each URL in
 * a public field before loading it.
 */
package com.norrevex.android.course.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class LiveWebView extends WebView
{

    /**
     * Static, so shared across all instances; both handles are null when the lookup threw.
     */
    public static Method onPauseMethod;
    public static Method onResumeMethod;
    /**
     * Becomes true after the first attempt whether it succeeded or not, so a failed lookup is not
     * retried.
     */
    public static boolean methodsLoaded;
    /**
     * Updated only by `loadUrl(String)`; other ways of loading content leave it unchanged.
     */
    public        String   url;
    public        Context  context;

    public LiveWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        // Settings go in before any URL can be loaded, because the constructor runs them before
        // returning.
        applyWebSettings();
        loadMethods2();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void applyWebSettings()
    {
        WebSettings webSettings = this.getSettings();

        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        // `setMixedContentMode` exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(true);

        this.setLongClickable(true);
        this.setScrollbarFadingEnabled(true);
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setDrawingCacheEnabled(true);

        // This call replaces the cache mode set above, so `LOAD_DEFAULT` is the mode in effect.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB application cache limit.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);

        // `setAcceptThirdPartyCookies` is API 21+; the global `setAcceptCookie` below applies on
        // every version.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            CookieManager.getInstance()
                    .setAcceptThirdPartyCookies(this, true);
        }
        CookieManager.getInstance()
                .setAcceptCookie(true);
    }

    @Override
    public void addView(View child)
    {
        super.addView(child);
    }

    public final void loadMethods2()
    {
        // Look up WebView's onResume/onPause by reflection once per process
        if(!LiveWebView.methodsLoaded)
        {
            try
            {
                LiveWebView.onResumeMethod = WebView.class.getMethod("onResume", new Class[0]);
                LiveWebView.onPauseMethod = WebView.class.getMethod("onPause", new Class[0]);
            }
            catch(Exception e)
            {
                Log.e("CustomWebView", "loadMethods(): " + e.getMessage());
                // Both handles are reset together, so if `onPause` fails after `onResume`
                // succeeded, neither is left set.
                LiveWebView.onResumeMethod = null;
                LiveWebView.onPauseMethod = null;
            }
        }
        LiveWebView.methodsLoaded = true;
    }

    @Override
    public boolean canGoForward()
    {
        return super.canGoForward();
    }

    @Override
    public void loadUrl(String url)
    {
        // The URL is stored before loading so the field already holds it during the load.
        this.url = url;
        super.loadUrl(this.url);
    }


}
