/*
 * Persists app settings, flags, counters and small JSON values in the default SharedPreferences,
 * with a getter and a writer per key. The constructor fetches the preferences once and keeps a
 * single Editor that every writer reuses, and each writer calls commit, so the change is written
 * before it returns. Some keys are built at call time from a prefix plus a suffix, either the
 * current user's id or a type given by the caller. String sets are copied before every change,
 * since the set that SharedPreferences returns must not be modified.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.HomeTabData;
import com.norrevex.android.model.PlayingCourse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class AppPreferences {
    public SharedPreferences prefs;

    /**
     * Shared by all writers: a put stays pending on it until some commit, so any writer's commit
     * also writes whatever another caller put but did not commit yet.
     */
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    private static final String APP_TAB_USE_TYPE = "app_tab_use_type";

    private static final String OPEN_AD_TIME = "open_ad_time";

    /**
     * Prefix completed with the current user's id, so each user keeps a separate study-statistics
     * time.
     */
    private static final String STUDY_STATISTICS_TIME = "study_statistics_time_";

    private static final String USER_ID = "user_id";

    private static final String SERVER_TEST = "server_test";

    private static final String SHOW_VIDEO_HUD = "show_video_hud";

    private static final String DOWNLOAD_UNWIFI = "download_unwifi";

    private static final String AUTO_PLAY_ONLY_WIFI = "auto_play_only_wifi";

    private static final String SELF_GOODS_RECORD = "self_goods_record";

    private static final String PLAY_RECORD = "play_record";

    private static final String PLAYING_COURSE = "playing_course";

    private static final String CHECK_IN_NOTIFY = "check_in_notify";

    private static final String CLOSE_NOTIFY_BAR = "close_notify_bar";

    private static final String LIVE_SUBSCRIBE = "live_subscribe";

    private static final String APP_TAB_USE_DATA = "app_tab_use_data";

    /**
     * Prefix completed with the type passed by the caller; for example, type "math" gives the key
     * open_certificate_math.
     */
    private static final String CERTIFICATE_OPENED = "open_certificate_";

    private static final String CERTIFICATE_TIP_SHOWN = "open_certificate_tip_";

    private static final String SHOW_AUDIO_TIP = "show_audio_tip";

    private static final String PROTOCOL_WINDOW_TAG = "show_protocal_windows_tag";

    private static final String MIPUSH_TAG = "mipush_tag";

    private static final String CLOSE_NOTIFY_COUNT = "close_notify_count";

    private static final String LAST_NOTIFY_TIME = "last_notify_time";

    private static final String PERMISSION_REQUESTS = "request_permissions_count";

    public boolean isCertificateOpened(String type) {
        return prefs.getBoolean(CERTIFICATE_OPENED + type, false);
    }

    public void setOpenAdTime(long openAdTime) {
        editor.putLong(OPEN_AD_TIME, openAdTime);
        editor.commit();
    }

    /**
     * Reads the entry for whoever MTApp reports as the current user; for user id 42 the key is
     * study_statistics_time_42, and a user with no saved time gets 0.
     */
    public long getStudyStatisticsTime() {
        String userId = String.valueOf(MTApp.getInstance().getUserId());
        return prefs.getLong(STUDY_STATISTICS_TIME + userId, 0);
    }

    /**
     * Returns 0 both when no id was ever saved and after clearUserId has removed it.
     */
    public int getUserId() {
        return prefs.getInt(USER_ID, 0);
    }

    /**
     * The number of the current user's cached videos (the cache_video rows, downloaded or not).
     */
    public int getCachedVideoCount() {
        return CacheVideoManager.getInstance().getAll().size();
    }

    /**
     * Writes under the user current at call time, so after a user switch the previous user's value
     * is kept but no longer read.
     */
    public void setStudyStatisticsTime(long time) {
        String userId = String.valueOf(MTApp.getInstance().getUserId());
        editor.putLong(STUDY_STATISTICS_TIME + userId, time);
        editor.commit();
    }

    public void setUserId(int userId) {
        editor.putInt(USER_ID, userId);
        editor.commit();
    }

    public void clearUserId() {
        editor.remove(USER_ID);
        editor.commit();
    }

    public void setServerTest(boolean test) {
        editor.putBoolean(SERVER_TEST, test);
        editor.commit();
    }

    public boolean isServerTest() {
        return prefs.getBoolean(SERVER_TEST, false);
    }

    public boolean isShowVideoHud() {
        return prefs.getBoolean(SHOW_VIDEO_HUD, false);
    }

    public void setShowVideoHud(boolean show) {
        editor.putBoolean(SHOW_VIDEO_HUD, show);
        editor.commit();
    }

    public boolean isDownloadUnwifi() {
        return prefs.getBoolean(DOWNLOAD_UNWIFI, false);
    }

    public void setDownloadUnwifi(boolean enable) {
        editor.putBoolean(DOWNLOAD_UNWIFI, enable);
        editor.commit();
    }

    public boolean isAutoPlayOnlyWifi() {
        // Unlike the other flags this one defaults to true, so it reads as enabled until false is
        // stored.
        return prefs.getBoolean(AUTO_PLAY_ONLY_WIFI, true);
    }

    public void setAutoPlayOnlyWifi(boolean autoPlayOnlyWifi) {
        editor.putBoolean(AUTO_PLAY_ONLY_WIFI, autoPlayOnlyWifi);
        editor.commit();
    }


    public Set<String> getSelfGoodsRecord() {
        // Returns the preferences' own set when one is stored, which callers must not modify; when
        // nothing is stored, a new empty set is returned.
        Set<String> recordSet = prefs.getStringSet(SELF_GOODS_RECORD, null);
        if (recordSet == null) {
            recordSet = new HashSet<>();
        }

        return recordSet;
    }

    public void addSelfGoodsRecord(String goodsId) {
        // Copies into a new HashSet before adding, because changing the returned instance is not
        // allowed and may not be written back; adding an id already present leaves the set
        // unchanged.
        Set<String> recordSet = new HashSet<>(getSelfGoodsRecord());

        recordSet.add(goodsId);

        editor.putStringSet(SELF_GOODS_RECORD, recordSet);

        editor.commit();
    }

    public void clearSelfGoodsRecord() {
        // Putting a null set makes the editor remove the key, so getSelfGoodsRecord then falls
        // back to an empty set.
        editor.putStringSet(SELF_GOODS_RECORD, null);
        editor.commit();
    }

    public void setPlayRecord(String record) {
        editor.putString(PLAY_RECORD, record);
        editor.commit();
    }

    public void clearPlayRecord() {
        editor.remove(PLAY_RECORD);
        editor.commit();
    }

    public String getPlayRecord() {
        // Null when no record has been stored or after clearPlayRecord.
        return prefs.getString(PLAY_RECORD, null);
    }

    /**
     * Returns null when nothing is stored, when CommonUtils.isEmpty reports the text empty, or
     * when Gson fails to parse it, since parse exceptions are swallowed.
     */
    public PlayingCourse getPlayingCourse() {
        String courseJson = prefs.getString(PLAYING_COURSE, null);
        PlayingCourse course = null;
        if (!CommonUtils.isEmpty(courseJson)) {
            try {
                course = new Gson().fromJson(courseJson, PlayingCourse.class);
            } catch (Exception e) {
            }
        }
        return course;
    }

    public void setPlayingCourse(PlayingCourse course) {
        // A null course returns early and leaves the previously saved course in place rather than
        // clearing it.
        if (course == null) {
            return;
        }

        String courseJson = null;

        try {
            courseJson = new Gson().toJson(course);
        } catch (Exception e) {
        }

        // If Gson threw, courseJson is still null here, and putString with null removes the key,
        // so the earlier course is dropped.
        editor.putString(PLAYING_COURSE, courseJson);
        editor.commit();
    }

    public Set<String> getCheckInNotifySet() {
        Set<String> set = prefs.getStringSet(CHECK_IN_NOTIFY, null);

        if (set == null) {
            set = new HashSet<>();
        }

        return set;
    }

    public void addCheckInNotify(String id) {
        // Same copy-then-write order as for the goods record.
        Set<String> set = new HashSet<>(getCheckInNotifySet());

        set.add(id);

        editor.putStringSet(CHECK_IN_NOTIFY, set);
        editor.commit();
    }

    public void removeCheckInNotify(String id) {
        Set<String> set = new HashSet<>(getCheckInNotifySet());

        // Removing an id that is not present still commits an unchanged copy.
        set.remove(id);

        editor.putStringSet(CHECK_IN_NOTIFY, set);

        editor.commit();
    }

    public boolean isNotifyBarClosed() {
        return prefs.getBoolean(CLOSE_NOTIFY_BAR, false);
    }

    public void closeNotifyBar() {
        editor.putBoolean(CLOSE_NOTIFY_BAR, true);
        editor.commit();
    }

    public void markCertificateOpened(String type) {
        editor.putBoolean(CERTIFICATE_OPENED + type, true);
        editor.commit();
    }

    public boolean isCertificateTipShown(String type) {
        return prefs.getBoolean(CERTIFICATE_TIP_SHOWN + type, false);
    }

    public void markCertificateTipShown(String type) {
        editor.putBoolean(CERTIFICATE_TIP_SHOWN + type, true);
        editor.commit();
    }

    /**
     * Removes any key by name, including the ones that getCounter and incrementCounter use.
     */
    public void removeKey(String key) {
        editor.remove(key);
        editor.commit();
    }

    public boolean shouldShowAudioTip() {
        return prefs.getBoolean(SHOW_AUDIO_TIP, true);
    }

    public void hideAudioTip() {
        editor.putBoolean(SHOW_AUDIO_TIP, false);
        editor.commit();
    }

    public Set<String> getLiveSubscribeSet() {
        // The default set is only returned, never stored; otherwise the stored instance comes back
        // and must not be changed, which is why addLiveSubscribe copies it.
        return prefs.getStringSet(LIVE_SUBSCRIBE, new HashSet<>());
    }

    public void addLiveSubscribe(String id) {
        Set<String> set = new HashSet<>(prefs.getStringSet(LIVE_SUBSCRIBE, new HashSet<>()));
        set.add(id);
        editor.putStringSet(LIVE_SUBSCRIBE, set);
        editor.commit();
    }

    public long getOpenAdTime() {
        return prefs.getLong(OPEN_AD_TIME, 0);
    }

    public boolean isProtocolWindowShown() {
        return prefs.getBoolean(PROTOCOL_WINDOW_TAG, false);
    }

    public void markProtocolWindowShown() {
        editor.putBoolean(PROTOCOL_WINDOW_TAG, true);
        editor.commit();
    }

    public boolean isMipushTagSet() {
        return prefs.getBoolean(MIPUSH_TAG, false);
    }

    public void enableMipushTag() {
        editor.putBoolean(MIPUSH_TAG, true);
        editor.commit();
    }

    public int getCloseNotifyCount() {
        return prefs.getInt(CLOSE_NOTIFY_COUNT, 0);
    }

    public void incrementCloseNotifyCount() {
        // Starts from 0 when the key is absent, so the first call stores 1.
        int count = prefs.getInt(CLOSE_NOTIFY_COUNT, 0);
        count += 1;
        editor.putInt(CLOSE_NOTIFY_COUNT, count);
        editor.commit();
    }

    /**
     * Shares one namespace with the named keys above, so getCounter("close_notify_count") reads
     * the same value as getCloseNotifyCount.
     */
    public int getCounter(String key) {
        return prefs.getInt(key, 0);
    }

    public void incrementCounter(String key) {
        int count = prefs.getInt(key, 0);
        count += 1;
        editor.putInt(key, count);
        editor.commit();
    }

    public void setLastNotifyTime(long time) {
        editor.putLong(LAST_NOTIFY_TIME, time);
        editor.commit();
    }

    public long getLastNotifyTime() {
        return prefs.getLong(LAST_NOTIFY_TIME, 0);
    }

    public int getPermissionRequestCount() {
        return prefs.getInt(PERMISSION_REQUESTS, 0);
    }

    public void incrementPermissionRequestCount() {
        int count = prefs.getInt(PERMISSION_REQUESTS, 0);
        count += 1;
        editor.putInt(PERMISSION_REQUESTS, count);
        editor.commit();
    }

    public boolean isAppTabUseType() {
        return prefs.getBoolean(APP_TAB_USE_TYPE, false);
    }

    public void setAppTabUseType(boolean useType) {
        editor.putBoolean(APP_TAB_USE_TYPE, useType);
        editor.commit();
    }

    public List<HomeTabData> getAppTabs() {
        // With nothing stored, the empty default string reaches Gson, which returns null for empty
        // input.
        String tabsJson = prefs.getString(APP_TAB_USE_DATA, "");
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(new TabTypeProvider(this).getType(), new NumberTypeAdapter());
        Gson parser = builder.create();
        List<HomeTabData> tabs = new ArrayList<>();
        // Parsed as a raw List, so each JSON object in the stored array comes back as a map of its
        // fields rather than as a HomeTabData.
        List rawTabs = parser.fromJson(tabsJson, List.class);
        if (!CommonUtils.isCollectionEmpty(rawTabs)) {
            for (int i = 0; i < rawTabs.size(); i++) {
                // An element that fails, such as one that is not an object and fails the cast, is
                // skipped, so the other tabs are still returned.
                try {
                    // Each stored tab is parsed back as a generic map
                    LinkedTreeMap map = (LinkedTreeMap) rawTabs.get(i);
                    HomeTabData data = new HomeTabData();
                    // String.valueOf turns a missing field into the text "null" rather than a null
                    // field.
                    data.name = String.valueOf(map.get("tabText"));
                    data.jump_type = String.valueOf(map.get("jumpType"));
                    data.jump_params = String.valueOf(map.get("jumpParams"));
                    data.function_type = String.valueOf(map.get("functionType"));
                    tabs.add(data);
                } catch (Exception e) {
                }
            }
        }
        return tabs;
    }

    public void setAppTabs(List<HomeTabData> tabs) {
        // An empty list stores null, which removes the key, so getAppTabs then sees its empty
        // default.
        if (CommonUtils.isCollectionEmpty(tabs)) {
            editor.putString(APP_TAB_USE_DATA, null);
            editor.commit();
        } else {
            ArrayList<String> tabJsons = new ArrayList<>();
            for (int i = 0; i < tabs.size(); i++) {
                HomeTabData data = tabs.get(i);
                // Null entries are left out of the stored array.
                if (data != null) {
                    String name = data.name;
                    // The two type fields go through CommonUtils.parseIntSafe and are stored as
                    // the decimal text of the resulting int.
                    int jumpType = CommonUtils.parseIntSafe(data.jump_type);
                    String jumpParams = data.jump_params;
                    int functionType = CommonUtils.parseIntSafe(data.function_type);
                    JSONObject tabJson = new JSONObject();
                    try {
                        tabJson.put("tabText", String.valueOf(name));
                        tabJson.put("jumpType", String.valueOf(jumpType));
                        // A null jump_params is stored as the text "null", which getAppTabs reads
                        // back as that string and not as null.
                        tabJson.put("jumpParams", String.valueOf(jumpParams));
                        tabJson.put("functionType", String.valueOf(functionType));
                        tabJsons.add(tabJson.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // ArrayList.toString wraps the element texts in brackets and joins them with ", ", and
            // since each element is a JSONObject's text the result is a JSON array; one tab named
            // Home with no params, whose types parse to 3 and 1, is stored as
            // [{"tabText":"Home","jumpType":"3","jumpParams":"null","functionType":"1"}].
            editor.putString(APP_TAB_USE_DATA, tabJsons.toString());
            editor.commit();
        }
    }
}
