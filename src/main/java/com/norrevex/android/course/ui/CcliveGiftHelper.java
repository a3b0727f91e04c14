/*
 * Shows a gift-sending popup for a live room and talks to the server to fill and act on it. The
 * constructor starts an account-balance request, then inflates the layout, shows the popup at the
 * side or bottom given by a Location ordinal, and fills up to twelve gift rows from the supplied
 * gift maps. Every server call goes through request, which runs the call on an IO thread and hands
 * each reply to ResponseSubscriber on the main thread. That subscriber stores the reply and its
 * code on this helper, then dispatches on the request's params string to handleResponse or
 * handleError. Row selection lives in selectedRow, kept in step with the highlighted background by
 * highlightRow.
 */
package com.norrevex.android.course.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrevex.android.MTApp;
import com.norrevex.android.lib.widget.BadgeView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserAccountInfoItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiError;
import unnamed.ApiManager;
import unnamed.ApiRequest;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.CommonUtils;
import com.bumptech.glide.Glide;
import unnamed.GiftButtonClickListener;
import unnamed.GiftCartClickListener;
import unnamed.GiftHelperTouchListener;
import unnamed.GiftImageTarget;
import unnamed.GiftSendClickListener;
import unnamed.GiftTouchListener;
import unnamed.Logger2;
import unnamed.RechargeClickListener2;
import unnamed.ToastUtils;
import rx.schedulers.Schedulers;
import com.bumptech.glide.DrawableTypeRequest;
import rx.Subscriber;

/**
 * 直播间赠送礼物弹窗
 */
public class CcliveGiftHelper {
    public TextView sendButton;
    /**
     * Initial selection index; rows are numbered from 1, so this preselects the second gift row.
     */
    private static final int DOWN = 2;
    /**
     * Last formatted balance, always with two decimals once a reply arrives (for example 12.5
     * becomes "12.50"); stays "0" until then.
     */
    public String balance = "0";
    public View giftRow1;
    public View giftRow2;
    public View giftRow3;
    public View giftRow4;
    public View giftRow5;
    public View giftRow6;
    public View giftRow7;
    public View giftRow8;
    public View giftRow9;
    public View giftRow10;
    public View giftRow11;
    public View giftRow12;
    public PopupWindow popupWindow;
    public TextView balanceText;//礼物板底部余额
    public View rootView;//礼物布局最外层
    public Context context;
    /**
     * Ordinal of Location, compared in initView to pick the popup's size, animation and anchor.
     */
    public int location = 0;
    /**
     * 1-based index of the highlighted row, written only by highlightRow.
     */
    public int selectedRow = DOWN;
    public String roomId, sessionId;
    /**
     * Code of the most recent reply; onNext sets it before calling handleError, which branches on
     * it.
     */
    public String errorCode;
    public BadgeView badgeView;
    public ImageView giftCartIcon;
    /**
     * Gift descriptions keyed by "id", "name", "icon", "price" and "num"; initView reads element
     * 0, so the list must not be empty.
     */
    public List<Map<String, Object>> giftList;

    /**
     * Most recent reply, stored by onNext before any handler runs.
     */
    public ApiError response;

    /**
     * The context is cast to Activity throughout, so it must be one. The balance request starts
     * first; its reply comes back through the main-thread scheduler and its handler writes to
     * balanceText, which initView assigns right after.
     */
    public CcliveGiftHelper(Context context, List<Map<String, Object>> giftList, int location, String roomId,String sessionId) {
        this.context = context;
        this.location = location;
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.giftList = giftList;
        loadBalance();
        initView();
    }

    /**
     * Builds and shows the popup, finds the row views, applies the default highlight, fills the
     * cart badge and the gift rows, then wires click listeners. highlightRow must come after the
     * row lookups because it sets backgrounds on all twelve row fields.
     */
    public void initView() {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        rootView = inflater.inflate(R.layout.layout_cclive_gift_root, null);

        // BOTTOM spans the full width with wrapped height; LEFT, RIGHT and TOP wrap width and fill
        // the height. The final true makes the popup focusable.
        if (Location.BOTTOM.ordinal() == location) {
            popupWindow = new PopupWindow(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(rootView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }

        if (Location.LEFT.ordinal() == location) {
            popupWindow.setAnimationStyle(R.style.cclive_gift_helper_anim_popup_window);
        } else if (Location.RIGHT.ordinal() == location) {
            popupWindow.setAnimationStyle(R.style.cclive_gift_helper_anim_popup_window_2);
        } else if (Location.BOTTOM.ordinal() == location) {
            popupWindow.setAnimationStyle(R.style.anim_popup_window);
        }
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        // LEFT and RIGHT anchor to the decor view's edge 500 pixels down; BOTTOM centres along the
        // bottom edge.
        if (Location.LEFT.ordinal() == location) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.LEFT, 0, 500);
        } else if (Location.RIGHT.ordinal() == location) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.RIGHT, 0, 500);
        } else if (Location.BOTTOM.ordinal() == location) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Alpha 1 keeps the activity window fully opaque; the dismiss listener sets the same value
        // again.
        setWindowAlpha(1.f);
        popupWindow.setOnDismissListener(new DismissListener());
        rootView.setOnTouchListener(new GiftTouchListener(this));

        giftRow1 = rootView.findViewById(R.id.row1);
        giftRow2 = rootView.findViewById(R.id.row2);
        giftRow3 = rootView.findViewById(R.id.row3);
        giftRow4 = rootView.findViewById(R.id.row4);
        giftRow5 = rootView.findViewById(R.id.row5);
        giftRow6 = rootView.findViewById(R.id.row6);
        giftRow7 = rootView.findViewById(R.id.row7);
        giftRow8 = rootView.findViewById(R.id.row8);
        giftRow9 = rootView.findViewById(R.id.row9);
        giftRow10 = rootView.findViewById(R.id.row10);
        giftRow11 = rootView.findViewById(R.id.row11);
        giftRow12 = rootView.findViewById(R.id.row12);

        View giftCartLayout = rootView.findViewById(R.id.layout_gift_cart);
        View rechargeLayout = rootView.findViewById(R.id.layout_recharge_btn);
        sendButton = (TextView) rootView.findViewById(R.id.btn_send);
        balanceText = (TextView) rootView.findViewById(R.id.text_balance);

        ScrollView gridView = (ScrollView) rootView.findViewById(R.id.bottom_panel);
        // The scrolling panel and the root view each get their own touch listener built around
        // this helper.
        gridView.setOnTouchListener(new GiftHelperTouchListener(this));

        highlightRow(DOWN);

        giftCartIcon = (ImageView) rootView.findViewById(R.id.gift_cart);
        badgeView = new BadgeView(context, giftCartIcon);//badgeview数量
        // Numeric values arrive as floating-point objects, so 3.0 prints as "3.0"; stripping ".0"
        // gives "3" before parsing. A missing "num" becomes the text "null".
        String giftNum = String.valueOf(giftList.get(0).get("num"));
        if (giftNum != null && giftNum.endsWith(".0")) {
            giftNum = giftNum.replace(".0", "");
        }
        int num = CommonUtils.parseIntSafe(giftNum);
        // The badge receives the parsed int turned back into text, so it never gets "null" here.
        updateBadge(badgeView, String.valueOf(num));

        showGiftRows(giftList.size());

        giftCartLayout.setOnClickListener(new GiftCartClickListener(this));
        rechargeLayout.setOnClickListener(new RechargeClickListener2(this));
        sendButton.setOnClickListener(new GiftSendClickListener(this));
    }

    /**
     * Looks up each row's container, icon, name and price views and returns them as twelve maps in
     * row order under the keys "line_row_view", "gift_image", "gift_name" and "gift_price". Index
     * i in the list matches index i in giftList. It also reassigns the giftRow fields with the
     * same lookups initView made.
     */
    public List<Map<String, View>> getGiftRows() {

        View giftListView = rootView.findViewById(R.id.gift_list_view);

        /** row1 **/
        giftRow1 = rootView.findViewById(R.id.row1);
        View imageIcon1 = rootView.findViewById(R.id.gift_icon1);
        TextView giftName1 = (TextView) rootView.findViewById(R.id.gift_name1);
        TextView giftPrice1 = (TextView) rootView.findViewById(R.id.gift_price1);
        /** row2 **/
        giftRow2 = rootView.findViewById(R.id.row2);
        View imageIcon2 = rootView.findViewById(R.id.gift_icon2);
        TextView giftName2 = (TextView) rootView.findViewById(R.id.gift_name2);
        TextView giftPrice2 = (TextView) rootView.findViewById(R.id.gift_price2);
        /** row3 **/
        giftRow3 = rootView.findViewById(R.id.row3);
        View imageIcon3 = rootView.findViewById(R.id.gift_icon3);
        TextView giftName3 = (TextView) rootView.findViewById(R.id.gift_name3);
        TextView giftPrice3 = (TextView) rootView.findViewById(R.id.gift_price3);

        View giftListView2 = rootView.findViewById(R.id.gift_list_view2);
        /** row4 **/
        giftRow4 = rootView.findViewById(R.id.row4);
        View imageIcon4 = rootView.findViewById(R.id.gift_icon4);
        TextView giftName4 = (TextView) rootView.findViewById(R.id.gift_name4);
        TextView giftPrice4 = (TextView) rootView.findViewById(R.id.gift_price4);
        /** row5 **/
        giftRow5 = rootView.findViewById(R.id.row5);
        View imageIcon5 = rootView.findViewById(R.id.gift_icon5);
        TextView giftName5 = (TextView) rootView.findViewById(R.id.gift_name5);
        TextView giftPrice5 = (TextView) rootView.findViewById(R.id.gift_price5);
        /** row6 **/
        giftRow6 = rootView.findViewById(R.id.row6);
        View imageIcon6 = rootView.findViewById(R.id.gift_icon6);
        TextView giftName6 = (TextView) rootView.findViewById(R.id.gift_name6);
        TextView giftPrice6 = (TextView) rootView.findViewById(R.id.gift_price6);

        View giftListView3 = rootView.findViewById(R.id.gift_list_view3);
        /** row7 **/
        giftRow7 = rootView.findViewById(R.id.row7);
        View imageIcon7 = rootView.findViewById(R.id.gift_icon7);
        TextView giftName7 = (TextView) rootView.findViewById(R.id.gift_name7);
        TextView giftPrice7 = (TextView) rootView.findViewById(R.id.gift_price7);
        /** row8 **/
        giftRow8 = rootView.findViewById(R.id.row8);
        View imageIcon8 = rootView.findViewById(R.id.gift_icon8);
        TextView giftName8 = (TextView) rootView.findViewById(R.id.gift_name8);
        TextView giftPrice8 = (TextView) rootView.findViewById(R.id.gift_price8);
        /** row9 **/
        giftRow9 = rootView.findViewById(R.id.row9);
        View imageIcon9 = rootView.findViewById(R.id.gift_icon9);
        TextView giftName9 = (TextView) rootView.findViewById(R.id.gift_name9);
        TextView giftPrice9 = (TextView) rootView.findViewById(R.id.gift_price9);

        View giftListView4 = rootView.findViewById(R.id.gift_list_view4);
        /** row10 **/
        giftRow10 = rootView.findViewById(R.id.row10);
        View imageIcon10 = rootView.findViewById(R.id.gift_icon10);
        TextView giftName10 = (TextView) rootView.findViewById(R.id.gift_name10);
        TextView giftPrice10 = (TextView) rootView.findViewById(R.id.gift_price10);
        /** row11 **/
        giftRow11 = rootView.findViewById(R.id.row11);
        View imageIcon11 = rootView.findViewById(R.id.gift_icon11);
        TextView giftName11 = (TextView) rootView.findViewById(R.id.gift_name11);
        TextView giftPrice11 = (TextView) rootView.findViewById(R.id.gift_price11);
        /** row12 **/
        giftRow12 = rootView.findViewById(R.id.row12);
        View imageIcon12 = rootView.findViewById(R.id.gift_icon12);
        TextView giftName12 = (TextView) rootView.findViewById(R.id.gift_name12);
        TextView giftPrice12 = (TextView) rootView.findViewById(R.id.gift_price12);

        List<Map<String, View>> list = new ArrayList<Map<String, View>>();
        Map<String, View> map1 = new HashMap<String, View>();
        map1.put("line_row_view", giftRow1);
        map1.put("gift_image", imageIcon1);
        map1.put("gift_name", giftName1);
        map1.put("gift_price", giftPrice1);
        list.add(map1);
        Map<String, View> map2 = new HashMap<String, View>();
        map2.put("line_row_view", giftRow2);
        map2.put("gift_image", imageIcon2);
        map2.put("gift_name", giftName2);
        map2.put("gift_price", giftPrice2);
        list.add(map2);
        Map<String, View> map3 = new HashMap<String, View>();
        map3.put("line_row_view", giftRow3);
        map3.put("gift_image", imageIcon3);
        map3.put("gift_name", giftName3);
        map3.put("gift_price", giftPrice3);
        list.add(map3);
        Map<String, View> map4 = new HashMap<String, View>();
        map4.put("line_row_view", giftRow4);
        map4.put("gift_image", imageIcon4);
        map4.put("gift_name", giftName4);
        map4.put("gift_price", giftPrice4);
        list.add(map4);
        Map<String, View> map5 = new HashMap<String, View>();
        map5.put("line_row_view", giftRow5);
        map5.put("gift_image", imageIcon5);
        map5.put("gift_name", giftName5);
        map5.put("gift_price", giftPrice5);
        list.add(map5);
        Map<String, View> map6 = new HashMap<String, View>();
        map6.put("line_row_view", giftRow6);
        map6.put("gift_image", imageIcon6);
        map6.put("gift_name", giftName6);
        map6.put("gift_price", giftPrice6);
        list.add(map6);
        Map<String, View> map7 = new HashMap<String, View>();
        map7.put("line_row_view", giftRow7);
        map7.put("gift_image", imageIcon7);
        map7.put("gift_name", giftName7);
        map7.put("gift_price", giftPrice7);
        list.add(map7);
        Map<String, View> map8 = new HashMap<String, View>();
        map8.put("line_row_view", giftRow8);
        map8.put("gift_image", imageIcon8);
        map8.put("gift_name", giftName8);
        map8.put("gift_price", giftPrice8);
        list.add(map8);
        Map<String, View> map9 = new HashMap<String, View>();
        map9.put("line_row_view", giftRow9);
        map9.put("gift_image", imageIcon9);
        map9.put("gift_name", giftName9);
        map9.put("gift_price", giftPrice9);
        list.add(map9);
        Map<String, View> map10 = new HashMap<String, View>();
        map10.put("line_row_view", giftRow10);
        map10.put("gift_image", imageIcon10);
        map10.put("gift_name", giftName10);
        map10.put("gift_price", giftPrice10);
        list.add(map10);
        Map<String, View> map11 = new HashMap<String, View>();
        map11.put("line_row_view", giftRow11);
        map11.put("gift_image", imageIcon11);
        map11.put("gift_name", giftName11);
        map11.put("gift_price", giftPrice11);
        list.add(map11);
        Map<String, View> map12 = new HashMap<String, View>();
        map12.put("line_row_view", giftRow12);
        map12.put("gift_image", imageIcon12);
        map12.put("gift_name", giftName12);
        map12.put("gift_price", giftPrice12);
        list.add(map12);
        return list;
    }

    /**
     * Requests account info with the current auth header; the reply lands in handleResponse under
     * the account-info path, which formats and shows the balance.
     */
    public void loadBalance() {
        request(ApiManager.getInstance().getAccountInfo(getAuthHeader()));
    }

    /**
     * Static accessors take the helper explicitly and read or write its fields; the setters return
     * the value they assign.
     */
    public static PopupWindow getPopupWindow(CcliveGiftHelper helper) {
        return helper.popupWindow;
    }

    public static PopupWindow setPopupWindow(CcliveGiftHelper helper, PopupWindow popupWindow) {
        helper.popupWindow = popupWindow;
        return popupWindow;
    }

    public static int getSelectedRow(CcliveGiftHelper helper) {
        return helper.selectedRow;
    }

    public static String getRoomId(CcliveGiftHelper helper) {
        return helper.roomId;
    }

    /**
     * Sets the window alpha back to 1 whenever the popup closes.
     */
    class DismissListener implements PopupWindow.OnDismissListener {

        public DismissListener() {
        }

        @Override
        public void onDismiss() {
            setWindowAlpha(1.f);
        }

    }

    /**
     * Builds a bearer token from the app's encrypted id and logs it at debug level before
     * returning it.
     */
    public String getAuthHeader() {
        MTApp app = MTApp.getInstance();
        String auth = "Bearer " + app.getEncryptId();
        Logger2.debug("Authorization " + auth);
        return auth;
    }

    public void request(ApiRequest request) {
        execute(request, true);
    }

    /**
     * Runs the request's observable on the IO scheduler and delivers results on the Android main
     * thread, so the handlers can touch views directly. The boolean argument is not read.
     */
    public void execute(ApiRequest request, boolean info) {
        request.observable.
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResponseSubscriber(request.path, request.params));
    }

    /**
     * Carries the request's path and params so the handlers can tell which call a reply belongs
     * to. The handlers match params against endpoint paths.
     */
    private class ResponseSubscriber extends Subscriber {
        public String path;
        public String params;

        public ResponseSubscriber(String path, String params) {
            this.path = path;
            this.params = params;
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Both failure hooks are called, each in its own try block, so an exception in one does
         * not stop the other. Integer.MIN_VALUE stands in for the status code because a thrown
         * error carries none here.
         */
        @Override
        public void onError(Throwable e) {
            Logger2.error("Subscriber onError() " + e.getMessage() + ">>>" + path + ">>>" + params);
            e.printStackTrace();

            try {
                onLoadFailed(params);
            } catch (Exception ex) {
            }

            try {
                onLoadFailedWithCode(params, Integer.MIN_VALUE);
            } catch (Exception ex) {
            }
        }

        /**
         * The reply must be an ApiError or the cast throws. Storing the response and code first is
         * required: handleError reads errorCode instead of taking the code as an argument.
         */
        @Override
        public void onNext(Object responseObject) {
            ApiError response = (ApiError) responseObject;
            setResponse(CcliveGiftHelper.this, response);
            setErrorCode(CcliveGiftHelper.this, response.code);

            if (response.isSuccess()) {
                try {
                    // Exceptions from handling a successful reply are printed and swallowed so the
                    // subscriber keeps running; exceptions from handleError are swallowed
                    // silently.
                    handleResponse(params, response.data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                String msg = response.getErrorMessage();

                try {
                    handleError(params, msg);
                } catch (Exception ex) {
                }
            }
        }
    }

    public static ApiError setResponse(CcliveGiftHelper helper, ApiError response) {
        helper.response = response;
        return response;
    }

    public static String setErrorCode(CcliveGiftHelper helper, String errorCode) {
        helper.errorCode = errorCode;
        return errorCode;
    }

    /**
     * 加载失败（请求错误没有返回原因）
     *
     * @param params 请求参数
     */
    public void onLoadFailed(String params) {

    }

    /**
     * 加载失败（请求错误）
     *
     * @param params     请求参数
     * @param statusCode 状态码
     */
    public void onLoadFailedWithCode(String params, int statusCode) {

    }

    /**
     * Branches on the endpoint path carried in params; a reply for any other path, including the
     * room-message reply sent below, matches neither branch and is ignored.
     */
    public void handleResponse(String params, Object data) {
        if (params.equals("/v2700/user/get-account-info")) {
            UserAccountInfoItem item = (UserAccountInfoItem) data;

            if (item != null) {
                Map<String, Object> map = item.balance;
                // DecimalFormat.format needs a Number here; any other object type makes it throw,
                // and onNext catches and prints that.
                if (map != null && map.get("account_balance_an") != null) {
                    /** 保留两位小数 **/
                    DecimalFormat df = new DecimalFormat("#########.##");
                    // The applied pattern replaces the one passed to the constructor, so output
                    // always has two decimals with half-even rounding: 3.456 becomes "3.46" and 0
                    // becomes "0.00".
                    df.applyPattern("0.00");
                    balance = df.format(map.get("account_balance_an"));
                    balanceText.setText(balance + " 馒头币");
                }
            }
        } else if (params.equals("/v2000/live-gift/send-gift")) {//赠送礼物返回
            Map<String, Object> userItem = (Map<String, Object>) data;
            System.out.println(userItem);
            // The gift id goes through the same ".0" stripping as the list ids so that, for
            // example, 7.0 from the reply and 7.0 in the list both compare as "7".
            String giftId = String.valueOf(userItem.get("gid"));
            if (giftId != null && giftId.endsWith(".0")) {
                giftId = giftId.replace(".0", "");
            }
            String giftName = "";
            // The loop does not stop at the first match, so with duplicate ids the last matching
            // entry's name wins. With no match, giftName stays empty and the message carries only
            // the fixed prefix.
            for (int i = 0; i < giftList.size(); i++) {
                Map<String, Object> gift = giftList.get(i);
                if (gift != null && !TextUtils.isEmpty(giftId) && !TextUtils.equals("null", giftId)) {
                    String originId = String.valueOf(gift.get("id"));
                    if (originId != null && originId.endsWith(".0")) {
                        originId = originId.replace(".0", "");
                    }
                    if (TextUtils.equals(originId, giftId)) {
                        giftName = String.valueOf(gift.get("name"));
                    }
                }
            }

            // After a successful send, the helper posts a type-4 room message naming the gift,
            // with the user's nickname as the extend field, through the same request pipeline.
            String mHost = "/room/message";
            String msg = "送出了一个" + giftName;
            int type = 4;
            String extend = MTApp.getInstance().user.nickname;

            ApiRequest request = ApiManager.getInstance().sendLiveMessage(getAuthHeader(), roomId, sessionId, mHost, msg, type, extend);
            request(request);
        }
    }

    /**
     * For the send-gift path, the reply code picks the reaction: 50001 and 50003 show fixed
     * toasts, 50002 opens recharge with a fixed id, and 50004 shows the server message. Other
     * codes on that path do nothing. Other paths show the server message unless it is empty or the
     * generic server-error text.
     */
    public void handleError(String params, String errorMessage) {
        if (params.equals("/v2000/live-gift/send-gift")) {
            if (TextUtils.equals(errorCode, "50001")) {
                ToastUtils.showToast("免费礼物次数已用完");
            } else if (TextUtils.equals(errorCode, "50002")) {
                SystemCourseActivity.startRecharge(context, "c737cc53c6b3e4d3");
            } else if (TextUtils.equals(errorCode, "50003")) {
                ToastUtils.showToast("网络异常，请稍后重试");
            } else if (TextUtils.equals(errorCode, "50004")) {
                if (!CommonUtils.isEmpty(errorMessage)) {
                    if (!"There was an error at the server.".equals(errorMessage)) {
                        ToastUtils.showToast(errorMessage);
                    }
                }
            }
        } else {
            if (!CommonUtils.isEmpty(errorMessage)) {
                if (!"There was an error at the server.".equals(errorMessage)) {
                    ToastUtils.showToast(errorMessage);
                }
            }
        }
    }

    /**
     * 控制显示礼物的行数
     */
    public void showGiftRows(int row) {
        List<Map<String, View>> list = getGiftRows();
        View row1 = rootView.findViewById(R.id.gift_list_view);
        View row2 = rootView.findViewById(R.id.gift_list_view2);
        View row3 = rootView.findViewById(R.id.gift_list_view3);
        View row4 = rootView.findViewById(R.id.gift_list_view4);

        if (row >= 1) {
            row1.setVisibility(View.VISIBLE);
        }
        if (row > 3) {
            row2.setVisibility(View.VISIBLE);
        }
        if (row > 6) {
            row3.setVisibility(View.VISIBLE);
        }
        if (row > 9) {
            row4.setVisibility(View.VISIBLE);
        }
        if (row > 12) {
            row = 12;
        }
        // giftList must have at least min(row, 12) entries. Null or empty maps leave their row
        // untouched and without a click listener.
        for (int i = 0; i < row; i++) {
            Map<String, View> map = list.get(i);
            View giftLineRowView = map.get("line_row_view");
            ImageView imageIcon = (ImageView) map.get("gift_image");
            TextView giftName = (TextView) map.get("gift_name");
            TextView giftPrice = (TextView) map.get("gift_price");
            Map<String, Object> temp = giftList.get(i);
            if (temp != null && temp.size() > 0) {
                giftLineRowView.setVisibility(View.VISIBLE);
                // The listener gets the 1-based row number, the same numbering highlightRow and
                // selectedRow use.
                giftLineRowView.setOnClickListener(new GiftButtonClickListener(this, i + 1));

                GiftImageTarget target = new GiftImageTarget(this, imageIcon);
                // Glide shows the placeholder while the icon loads and the blank drawable if
                // loading fails, delivering the result to the custom target.
                DrawableTypeRequest<String> builder = Glide.with(context).load(String.valueOf(temp.get("icon")));
                builder.placeholder(R.drawable.ic_cclive_gift);
                builder.error(R.drawable.blank);
                builder.into(target);

                giftName.setText(String.valueOf(temp.get("name")));

                String priceValue = String.valueOf(temp.get("price"));
                // A price of 10.0 displays as "10"; a price such as 2.5 keeps its decimals.
                if (priceValue != null && priceValue.endsWith(".0")) {
                    priceValue = priceValue.replace(".0", "");
                }
                giftPrice.setText(priceValue + " 馒头币");
            }
        }
    }

    /**
     * The text "null" hides the badge. Any other text must parse as an int or Integer.parseInt
     * throws NumberFormatException. Values above 99 show as "99+", so 150 displays "99+" while 42
     * displays "42".
     */
    public void updateBadge(BadgeView badgeView, String product_unread_answer_num) {
        if (!TextUtils.equals("null", product_unread_answer_num)) {
            int unread2 = Integer.parseInt(product_unread_answer_num);
            if (unread2 > 99) {
                badgeView.setText("99+");
            } else {
                badgeView.setText(product_unread_answer_num);
            }
            //设置角标位置及样式
            badgeView.setBadgePosition(1);
            badgeView.setBadgeCornerRadius(20);
            badgeView.setBadgeMargin(0);
            badgeView.setTextSize(14);
            badgeView.setBadgeBackgroundColor(Color.parseColor("#FFFF3E54"));
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    public void setWindowAlpha(float alpha) {
        // Changes the opacity of the whole activity window, not the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * initView compares location with these ordinals: LEFT is 0, RIGHT is 1, TOP is 2 and BOTTOM
     * is 3. Reordering the constants changes which layout a given int selects.
     */
    public enum Location {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Records the index and gives the selected background to exactly the matching row of twelve,
     * clearing the rest. An index outside 1 to 12 leaves every row without a background while
     * selectedRow still takes the value. The giftRow fields must already be assigned.
     */
    public void highlightRow(int index) {
        selectedRow = index;
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.drawable.bg_cclive_gift_selected_v285);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        giftRow1.setBackground(index == 1 ? drawable : null);
        giftRow2.setBackground(index == 2 ? drawable : null);
        giftRow3.setBackground(index == 3 ? drawable : null);
        giftRow4.setBackground(index == 4 ? drawable : null);
        giftRow5.setBackground(index == 5 ? drawable : null);
        giftRow6.setBackground(index == 6 ? drawable : null);
        giftRow7.setBackground(index == 7 ? drawable : null);
        giftRow8.setBackground(index == 8 ? drawable : null);
        giftRow9.setBackground(index == 9 ? drawable : null);
        giftRow10.setBackground(index == 10 ? drawable : null);
        giftRow11.setBackground(index == 11 ? drawable : null);
        giftRow12.setBackground(index == 12 ? drawable : null);
    }
}
