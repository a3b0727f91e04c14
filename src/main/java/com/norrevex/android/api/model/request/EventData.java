/*
 * Builds one tracking record for an analytics call, carrying fixed client and type tags, page and
 * id fields, a timestamp and ten optional extra dimensions. Both constructors fill the same core
 * fields and take pts from the clock at construction. The second also copies up to ten strings
 * into dim_1 to dim_10 in order. toPageType() changes the record from an event to a page view and
 * returns the same object, so it can be chained after a constructor before sending.
 */
package com.norrevex.android.api.model.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class EventData implements Serializable {

    /**
     * Event names for check-in bonus actions: saving to the album and sharing to a WeChat chat or
     * timeline.
     */
    public static final String EVENT_TYPE_CHECK_IN_SAVE_ALBUM = "App-bonus-savealbum"; // 保存到相册
    public static final String EVENT_TYPE_CHECK_IN_SHARE_WX_SESSION = "App-bonus-sharewxsession"; // 分享到微信会话
    public static final String EVENT_TYPE_CHECK_IN_SHARE_WX_TIMELINE = "App-bonus-sharewxtimeline"; // 分享到朋友圈

    /**
     * Gift event names, matching the two gift types in ReceiveGiftData.
     */
    public static final String EVENT_TYPE_GIFT_FIRST = "receive-package-new-register"; // 第一次见面礼
    public static final String EVENT_TYPE_GIFT_REWARD = "receive-package-complete-information"; // 完善报告赠送好礼

    public static final String EVENT_TYPE_SHARE = "yqk_share"; // 点击分享按钮
    public static final String EVENT_TYPE_SHARE_SUCCESS = "yqk_share_success"; // 分享成功

    /**
     * Fixed client tag for every record from this app.
     */
    public String c_type = "android";

    /**
     * Starts as "event" and is only changed to "page" by toPageType().
     */
    public String t_type = "event";

    public String t_id = "YOUR_TRACKING_ID";

    public String t_url;

    public String a_id;

    public String v_id;

    public String c_id;

    public String ua;

    public String t_res;

    public String pts;

    /**
     * Each dimension starts as an empty string, so unused slots are sent empty rather than null.
     */
    public String dim_1 = "";
    public String dim_2 = "";
    public String dim_3 = "";
    public String dim_4 = "";
    public String dim_5 = "";
    public String dim_6 = "";
    public String dim_7 = "";
    public String dim_8 = "";
    public String dim_9 = "";
    public String dim_10 = "";

    /**
     * Records built here keep all ten dimensions empty.
     */
    public EventData(String t_url, String a_id, String v_id, String c_id, String ua, String t_res) {
        this.t_url = t_url;
        this.a_id = a_id;
        // TextUtils.isEmpty treats null and "" alike, so a missing v_id takes c_id; with v_id null
        // and c_id "42", both fields end up "42".
        this.v_id = TextUtils.isEmpty(v_id) ? c_id : v_id;
        this.c_id = c_id;
        this.ua = ua;
        this.t_res = t_res;

        // Whole seconds since the epoch as a decimal string; for example 1700000000987 ms divided
        // by 1000 in long arithmetic gives "1700000000", dropping the milliseconds.
        this.pts = System.currentTimeMillis() / 1000 + "";
    }

    /**
     * Changes this object in place instead of copying it, so the caller's reference also becomes a
     * page record.
     */
    public EventData toPageType() {
        this.t_type = "page";
        return this;
    }

    /**
     * 打点，支持传入扩展字段 List
     *
     * @param v_id   为空时使用 c_id
     * @param params 扩展字段，按顺序填入 dim_1 ~ dim_10
     */
    public EventData(String t_url, String a_id, String v_id, String c_id, String ua, String t_res, List<String> params) {
        // This constructor repeats the core assignments of the first one rather than calling it,
        // so a change to one must be made in both.
        this.t_url = t_url;
        this.a_id = a_id;
        this.v_id = TextUtils.isEmpty(v_id) ? c_id : v_id;
        this.c_id = c_id;
        this.ua = ua;
        this.t_res = t_res;
        this.pts = System.currentTimeMillis() / 1000 + "";

        // A null or empty list leaves every dimension at its empty-string default.
        if (params != null && !params.isEmpty()) {
            // Each slot is guarded by the list size; with three params, dim_1 to dim_3 take them
            // and dim_4 to dim_10 stay "". Entries after the tenth are ignored.
            dim_1 = params.size() > 0 ? params.get(0) : "";
            dim_2 = params.size() > 1 ? params.get(1) : "";
            dim_3 = params.size() > 2 ? params.get(2) : "";
            dim_4 = params.size() > 3 ? params.get(3) : "";
            dim_5 = params.size() > 4 ? params.get(4) : "";
            dim_6 = params.size() > 5 ? params.get(5) : "";
            dim_7 = params.size() > 6 ? params.get(6) : "";
            dim_8 = params.size() > 7 ? params.get(7) : "";
            dim_9 = params.size() > 8 ? params.get(8) : "";
            dim_10 = params.size() > 9 ? params.get(9) : "";
        }

    }
}
