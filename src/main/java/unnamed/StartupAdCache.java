/*
 * Persists one startup-page ad in the StartupAdPage shared preferences and reads it back. saveAd
 * writes each non-empty field under its own key and starts a background download of the picture,
 * loadAd rebuilds an AdInfo from those keys, and clearAd wipes the file. All three go through the
 * static appContext, so it must hold a Context before any of them is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 启动页广告缓存保存类
 */
public class StartupAdCache {

    /**
     * Built during class initialization while appContext is still null, and the constructor stores
     * that null back, so appContext has to be assigned before any method below runs.
     */
    public static StartupAdCache instance = new StartupAdCache(StartupAdCache.appContext);

    /**
     * Shared by all instances and overwritten by each constructor call.
     */
    public static Context appContext;

    public StartupAdCache(Context context) {
        appContext = context;
    }

    /**
     * Returns the instance created at class load; no instance is created here.
     */
    public synchronized static StartupAdCache getInstance() {
        return instance;
    }

    /**
     * 将广告存进缓存
     *
     * @param adInfo 要存储的广告对象
     */
    public void saveAd(final AdInfo adInfo) {
        SharedPreferences preferences = appContext.getSharedPreferences("StartupAdPage", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Empty fields are skipped rather than written, so older values stay: saving an ad with no
        // title keeps the previously saved title.
        if (!TextUtils.isEmpty(adInfo.getId())) {
            edit.putString("id", adInfo.getId());
        }
        if (!TextUtils.isEmpty(adInfo.getOpenScreenShowTag())) {
            edit.putString("openScreenShowTag", adInfo.getOpenScreenShowTag());
        }
        if (!TextUtils.isEmpty(adInfo.getCacheEqualTag())) {
            edit.putString("cacheEqualTag", adInfo.getCacheEqualTag());
        }
        if (!TextUtils.isEmpty(adInfo.getAdType())) {
            edit.putString("adType", adInfo.getAdType());
        }
        if (!TextUtils.isEmpty(adInfo.getAdTarget())) {
            edit.putString("adTarget", adInfo.getAdTarget());
        }
        if (!TextUtils.isEmpty(adInfo.getPicUrl())) {
            edit.putString("picUrl", adInfo.getPicUrl());

            // 将图片提前加载进缓存
            cacheImage(adInfo.getPicUrl());
        }
        if (!TextUtils.isEmpty(adInfo.getStartTime())) {
            edit.putString("startTime", adInfo.getStartTime());
        }
        if (!TextUtils.isEmpty(adInfo.getEndTime())) {
            edit.putString("endTime", adInfo.getEndTime());
        }
        if (!TextUtils.isEmpty(adInfo.getTitle())) {
            edit.putString("title", adInfo.getTitle());
        }
        // apply writes to disk asynchronously, but reads through the same SharedPreferences see
        // the new values at once.
        edit.apply();
    }

    /**
     * Missing keys become empty strings, so after clearAd or before any save the result is an
     * AdInfo with all fields empty, never null; ClassCastException comes from a key holding a
     * non-String value.
     */
    public AdInfo loadAd() throws ClassCastException {
        SharedPreferences preferences = appContext.getSharedPreferences("StartupAdPage", Context.MODE_PRIVATE);
        AdInfo adInfo = new AdInfo();
        adInfo.setId(preferences.getString("id", ""));
        adInfo.setOpenScreenShowTag(preferences.getString("openScreenShowTag", ""));
        adInfo.setCacheEqualTag(preferences.getString("cacheEqualTag", ""));
        adInfo.setAdType(preferences.getString("adType", ""));
        adInfo.setAdTarget(preferences.getString("adTarget", ""));
        adInfo.setPicUrl(preferences.getString("picUrl", ""));
        adInfo.setStartTime(preferences.getString("startTime", ""));
        adInfo.setEndTime(preferences.getString("endTime", ""));
        adInfo.setTitle(preferences.getString("title", ""));
        return adInfo;
    }

    /**
     * 清理广告信息
     */
    public void clearAd() {
        SharedPreferences preferences = appContext.getSharedPreferences("StartupAdPage", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Removes every key in the StartupAdPage file, including any not written by saveAd.
        edit.clear();
        edit.apply();
    }

    public final void cacheImage(String url) {
        new ImageDownloadThread(StartupAdCache.this, url).start();
    }
}
