/*
 * Binds BroadcastListData rows into item_course_label_context views, filling for each row the
 * cover, a start time labelled today or tomorrow where it applies, titles, subscription state and
 * a jump button. The row whose id matches mData's first element also shows a header and posts a
 * BindDetailRunnable for 500 ms later. bindDetail and bindDetailView fill a header card from the
 * shared broadcastDetail, through a view holder or a plain View. They choose price text,
 * strike-through and badges from the jump object and the app's login and VIP state. bindLabels and
 * bindLabelsView fill up to two label chips, and clicks go to listener objects built with this
 * adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.BroadcastDetail;
import com.norrevex.android.api.model.response.BroadcastListData;
import com.norrevex.android.course.ui.CourseLiveActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseLabelContext extends BaseQuickAdapter<BroadcastListData, BaseViewHolder> {


    /**
     * Context passed to the constructor; it creates the IWXAPI and is returned by the static
     * getContext accessor.
     */
    public Context mContext;
    /**
     * IWXAPI created and registered once per adapter instance in the constructor, and returned by
     * getWxApi.
     */
    public IWXAPI wxApi;
    /**
     * Same list reference handed to the base adapter; convert reads only its first element, to
     * decide which row is the header row.
     */
    public List<BroadcastListData> mData;
    /**
     * Detail shown in the header card. It may be null: the header line then keeps its current
     * visibility, and bindDetail and bindDetailView return without touching any view.
     */
    public BroadcastDetail broadcastDetail;

    public CourseLiveActivity activity;

    /**
     * Every row uses the item_course_label_context layout. The constructor creates an IWXAPI from
     * the given context and registers the same app id string it was created with. It does this
     * before storing the list, detail and activity, so each adapter instance makes its own
     * registration.
     */
    public CourseLabelContext(@Nullable List<BroadcastListData> data, CourseLiveActivity activity, BroadcastDetail broadcastDetail, Context context) {
        super(R.layout.item_course_label_context, data);

        mContext = context;
        wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        mData = data;
        this.broadcastDetail = broadcastDetail;
        this.activity = activity;
    }

    /**
     * Static accessor returning the given adapter's IWXAPI; a null adapter throws
     * NullPointerException.
     */
    public static IWXAPI getWxApi(CourseLabelContext adapter) {
        return adapter.wxApi;
    }

    /**
     * Static accessor returning the context that was passed to this adapter's constructor.
     */
    public static Context getContext(CourseLabelContext adapter) {
        return adapter.mContext;
    }

    /**
     * Binds one row: header visibility first, then cover, start time, title, subtitle,
     * subscription and jump views, each read from the given item. Start time, title, subtitle and
     * booked count are written only when their source value is non-empty; otherwise the view's
     * text is not changed by this call.
     */
    @Override
    public void convert(BaseViewHolder helper, BroadcastListData item) {
        LinearLayout llRecommend = (LinearLayout) helper.getView(R.id.ll_recommend);
        View topView = helper.getView(R.id.top_view);
        View topLineView = helper.getView(R.id.top_line_view);

        // A row counts as the header row when its id equals the id of mData's first element, so
        // rows that share that id all take this branch. A null or empty mData gives no header row
        // at all.
        if (!CommonUtils.isCollectionEmpty(mData) && item.id == mData.get(0).id) {
            // Detail type "2" hides the thin top line and any other type shows it; with no detail
            // the line keeps whatever visibility it had.
            if (broadcastDetail != null && TextUtils.equals(broadcastDetail.type, "2")) {
                topLineView.setVisibility(View.GONE);
            } else if(broadcastDetail != null){
                topLineView.setVisibility(View.VISIBLE);
            }
            // The header block is shown for the header row whether or not broadcastDetail is
            // present.
            topView.setVisibility(View.VISIBLE);
            // new Handler() binds to the current thread's looper, so the runnable, which holds
            // this adapter and this holder, runs on that thread 500 ms later, after convert has
            // returned. A new post is made every time the header row is bound.
            new Handler().postDelayed(new BindDetailRunnable(this,helper), 500);

        } else {
            // Non-header rows hide the header so that a holder reused from the header row does not
            // keep showing it.
            topView.setVisibility(View.GONE);
        }

        SimpleDraweeView sdvCover = (SimpleDraweeView) llRecommend.findViewById(R.id.sdv_cover_recommend);
        String orderCover = item.cover;
        String uri = TextUtils.isEmpty(orderCover) ? "res://com.norrevex.android/2131231083" :
                orderCover;
        sdvCover.setImageURI(uri);


        // 设置时间
        String startTime = item.startTime;
        TextView tvTime = (TextView) helper.getView(R.id.tv_time_recommend);

        // A null or empty startTime leaves tvTime unchanged.
        if (!TextUtils.isEmpty(startTime)) {
            // Today and tomorrow are formatted with the date-only pattern so they can be compared
            // as strings. Tomorrow is now plus 60*60*24*1000 = 86,400,000 ms, which still fits in
            // an int.
            Date currentTime = new Date(new Date().getTime());
            Date tomorrow = new Date(new Date().getTime() + 60 * 60 * 24 * 1000);

            // Three output patterns: yyyy-MM-dd for the day comparison, month-day plus hour:minute
            // for other days, and HH:mm after the today or tomorrow prefix. Each uses the device's
            // default locale and time zone.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter1 = new SimpleDateFormat("MM月dd日 HH:mm");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormater = new SimpleDateFormat("HH:mm");

            String dateString = formatter.format(currentTime);
            String nextDay = formatter.format(tomorrow);

            // startTime is read as yyyy-MM-dd HH:mm:ss; if it does not match, ParseException is
            // thrown before any text is set.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date curDate = sdf.parse(startTime);
                // Parsing with the date-only pattern reads just the leading year-month-day,
                // because DateFormat.parse(String) need not consume the whole string. Formatting
                // that result back yields a day string comparable with dateString and nextDay.
                String startTimeString = formatter.format(formatter.parse(startTime));
                // A start on the current calendar day shows 今天 (today) plus HH:mm, and a start on
                // the next day shows 明天 (tomorrow) plus HH:mm.
                if (TextUtils.equals(dateString,startTimeString)) {
                    tvTime.setText("今天 "+timeFormater.format(curDate));
                } else if (TextUtils.equals(nextDay,startTimeString)) {
                    tvTime.setText("明天 "+timeFormater.format(curDate));
                } else {
                    // Every other day, past ones included, shows the month-day-hour-minute pattern
                    // without a prefix.
                    tvTime.setText(formatter1.format(curDate));
                }
            } catch (ParseException e) {

            }
        }

        // 设置标题
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title_recommend);
        String title = item.title;
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // 设置子标题
        TextView tvSubTitle = (TextView) helper.getView(R.id.tv_subtitle_recommend);
        String subTitle = item.subTitle;
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
        }

        LinearLayout llSubScribe = (LinearLayout) helper.getView(R.id.ll_subscribe);
        LinearLayout llSubScribeOk = (LinearLayout) helper.getView(R.id.ll_subscribe_ok);
        TextView tvSubscribeCount = (TextView) helper.getView(R.id.tv_subscribe_count);
        BroadcastListData.MessageSubscribeItem subscribeItem = item.messageSubscribe;
        // The subscription views are updated only when the item carries a messageSubscribe block;
        // without it, llSubScribe, llSubScribeOk and the count keep their current state.
        if (subscribeItem != null) {
            // A status of "1" marks the row as subscribed. Otherwise the id is looked up in
            // dataManager.getLiveSubscribeSet(), so a subscription held in that set also shows the
            // subscribed layout.
            if (TextUtils.equals(subscribeItem.messageSubscribeStatus, "1")) {
                llSubScribeOk.setVisibility(View.VISIBLE);
                llSubScribe.setVisibility(View.GONE);
            } else if(MTApp.getInstance().dataManager.getLiveSubscribeSet().contains(item.messageSubscribe.messageSubscribeId)) {
                // 再次判断是否订阅过
                llSubScribeOk.setVisibility(View.VISIBLE);
                llSubScribe.setVisibility(View.GONE);
            } else {
                // Only the unsubscribed case shows the subscribe button and gets a click listener
                // built from this adapter and the item.
                llSubScribeOk.setVisibility(View.GONE);
                llSubScribe.setVisibility(View.VISIBLE);

                llSubScribe.setOnClickListener(new BroadcastClickListener(this, item));
            }

            // The booked count appears only when it is non-empty and not exactly "0". For "12" the
            // text reads 已预约 12 人 (12 people booked); a value such as "00" also passes this check.
            if (!TextUtils.isEmpty(subscribeItem.messageSubscribeCount) && !TextUtils.equals(subscribeItem.messageSubscribeCount, "0")) {
                String string = "已预约 " + item.messageSubscribe.messageSubscribeCount + " 人";
                tvSubscribeCount.setText(string);
            }
        }

        // 设置是否跳转详情页
        TextView tvJump = (TextView) helper.getView(R.id.tv_jump_recommend);
        View viewJump = helper.getView(R.id.btnJump);
        BroadcastListData.JumpObjectItem jumpObject = item.jumpObject;
        // The jump button is shown only when jumpObject exists and has a non-empty name, and that
        // name becomes its label.
        if (jumpObject != null && !TextUtils.isEmpty(jumpObject.name)) {
            tvJump.setText(item.jumpObject.name);
            viewJump.setVisibility(View.VISIBLE);
        } else {
            viewJump.setVisibility(View.GONE);
        }
        // The listener is attached whether or not the button is visible. The whole content area
        // gets a separate BroadcastClickListener2 for the same item.
        viewJump.setOnClickListener(new DataClickListener(this, item));
        helper.getView(R.id.ll_content_recommend).setOnClickListener(new BroadcastClickListener2(this, item));
    }


    /**
     * Fills the header card from broadcastDetail through the holder's views and makes
     * rl_collect_lay visible. The stage line, title and subtitle are always handled. The course
     * part (cover, labels, study count, price block and wkTag badge) is skipped when jumpObject is
     * null.
     */
    public void bindDetail(BaseViewHolder helper) {
        if (broadcastDetail == null) {
            return;
        }

        // Making the card layout visible here is the holder variant's rule; bindDetailView hides
        // the same layout.
        helper.getView(R.id.rl_collect_lay).setVisibility(View.VISIBLE);
        // 课程名称
        TextView tvTitle = (TextView) helper.getView(R.id.tv_collect_title);
        if (!TextUtils.isEmpty(broadcastDetail.title)) {
            tvTitle.setText(broadcastDetail.title);
        }

        // 预约人数
        View ll_collect_stage = helper.getView(R.id.ll_collect_stage);
        TextView tv_collect_stage = helper.getView(R.id.tv_collect_stage);
        BroadcastDetail.MessageSubscribeItem messageSubscribe = broadcastDetail.messageSubscribe;
        // The stage line needs a subscribe count that is non-empty and not "0"; otherwise it is
        // hidden, even while a session is running.
        if (messageSubscribe != null && !TextUtils.isEmpty(messageSubscribe.messageSubscribeCount) &&
                !TextUtils.equals(messageSubscribe.messageSubscribeCount, "0")) {
            long start = DateUtils.parseLong(broadcastDetail.startTimestamp);
            long end = DateUtils.parseLong(broadcastDetail.endTimestamp);
            long server = DateUtils.parseLong(broadcastDetail.serverTimestamp);
            ll_collect_stage.setVisibility(View.VISIBLE);
            // A session counts as running only when the server timestamp lies strictly between
            // start and end. With start 1000 and end 2000, a server value of 1500 shows
            // broadcastModuleName if it is set. A server value of 1000 or 2000 falls back to the
            // booked-count text.
            if (server > start && server < end) {
                if(!TextUtils.isEmpty(broadcastDetail.broadcastModuleName)){
                    tv_collect_stage.setText(broadcastDetail.broadcastModuleName);
                } else {
                    String persons = "已预约 " + broadcastDetail.messageSubscribe.messageSubscribeCount + " 人";
                    tv_collect_stage.setText(persons);
                }
            } else {
                // Outside the running window the text is always the booked count, for example 已预约
                // 5 人 for a count of "5".
                String persons = "已预约 " + broadcastDetail.messageSubscribe.messageSubscribeCount + " 人";
                tv_collect_stage.setText(persons);
            }
        } else {
            ll_collect_stage.setVisibility(View.GONE);
        }

        // 子标题
        TextView tvCollectSubTitle = helper.getView(R.id.tv_collect_subtitle);
        if (!TextUtils.isEmpty(broadcastDetail.subTitle)) {
            tvCollectSubTitle.setText(broadcastDetail.subTitle);
        }

        // 课程
        BroadcastDetail.JumpObjectItem jumpObject = broadcastDetail.jumpObject;
        if (jumpObject != null) {
            // The course card area and its description area each get their own listener class,
            // both built from this adapter and the detail's jump object.
            helper.getView(R.id.rl_collect).setOnClickListener(new RecommendClickListener(this, jumpObject));
            helper.getView(R.id.rl_desc_collect).setOnClickListener(new JumpObjectClickListener(this, jumpObject));

            SimpleDraweeView sdvCover = helper.getView(R.id.sdv_cover_collect);
            // Uses the same fallback resource URI as the row cover when the jump object has no
            // image URL.
            String uri = TextUtils.isEmpty(jumpObject.imgUrl) ? "res://com.norrevex.android/2131231083" :
                    jumpObject.imgUrl;
            sdvCover.setImageURI(uri);

            TextView tvCollectTitle = helper.getView(R.id.tv_collect_title_cover);
            tvCollectTitle.setText(jumpObject.name);

            // 设置标签
            List<String> labels = jumpObject.labels;
            // Label chips are filled only for a non-empty list, so bindLabels never receives null
            // or an empty list from here.
            if (labels != null && labels.size() > 0) {
                bindLabels(helper, jumpObject.labels);
            } else {
                // Without labels, both label slots are hidden so that chips from an earlier bind
                // do not stay visible.
                RelativeLayout rl_collect_label_one = helper.getView(R.id.rl_collect_label_one);
                RelativeLayout rl_collect_label_two = helper.getView(R.id.rl_collect_label_two);
                rl_collect_label_one.setVisibility(View.GONE);
                rl_collect_label_two.setVisibility(View.GONE);
            }

            //子标题
            helper.setText(R.id.tv_collect_describe, jumpObject.subtitle);
            //在学人数
            helper.setText(R.id.tv_studying_number, jumpObject.salesVolume + "人在学");
            //判断在学人数
            if (!TextUtils.isEmpty(jumpObject.salesVolume) && !TextUtils.equals(jumpObject.salesVolume, "0")) {
                // The study-count text was already set from the raw salesVolume. A null, empty or
                // "0" volume now hides the view, so that text is not shown in those cases.
                helper.getView(R.id.tv_studying_number).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_studying_number).setVisibility(View.GONE);
            }

            //设置价格显示
            TextView tv_collect_price_new = helper.getView(R.id.tv_collect_price_new);
            // Prices follow a first-match cascade: purchased (logged in and signUp "1"), then free
            // (realPrice "0"), then VIP course (vipTag "1"), then ordinary course. Each branch
            // sets the old price's strike-through and visibility, the sale name and the member
            // badge. This keeps state from an earlier bind of the same views from carrying over.
            TextView tv_collect_price_old = helper.getView(R.id.tv_collect_price_old);
            TextView tv_sales_name = helper.getView(R.id.tv_sales_name);
            ImageView tv_member_free = helper.getView(R.id.tv_member_free);
            // 判断是否已购买
            if (MTApp.getInstance().isLoggedIn() && TextUtils.equals(jumpObject.signUp, "1")) {
                // The purchased state takes precedence over every price rule, including a
                // realPrice of "0", but only for a logged-in user.
                tv_collect_price_new.setText("已购买");
                tv_collect_price_old.setVisibility(View.GONE);
                tv_sales_name.setVisibility(View.GONE);
                tv_member_free.setVisibility(View.GONE);
                helper.getView(R.id.tv_wkTag).setVisibility(View.GONE);
                // Only the strike-through flag is cleared; the other paint flags stay.
                tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (TextUtils.equals(jumpObject.realPrice, "0")) {  //判断原价是否为0
                // A free course's text depends on objectType: "3" shows 限时免费 (limited-time free),
                // "4" shows the server-supplied linkPriceText, and any other type shows an empty
                // string.
                if (TextUtils.equals(jumpObject.objectType, String.valueOf(3))) {
                    tv_collect_price_new.setText("限时免费");
                } else if (TextUtils.equals(jumpObject.objectType, String.valueOf(4))) {
                    tv_collect_price_new.setText(jumpObject.linkPriceText);
                } else {
                    tv_collect_price_new.setText("");
                }

                tv_collect_price_old.setVisibility(View.GONE);
                tv_sales_name.setVisibility(View.GONE);
                tv_member_free.setVisibility(View.GONE);
                tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (TextUtils.equals(jumpObject.vipTag, "1")) {  //判断是否为会员课程
                // On a VIP course a vipPrice of "0" shows 已购买 (purchased) to a VIP user. Everyone
                // else sees 会员免费 (free for members) with an unstruck 原价 original price, and a null
                // user counts as non-VIP.
                if (TextUtils.equals(jumpObject.vipPrice, "0")) {  //判断会员价是否为0 会员价不为0走其他逻辑
                    if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {  //判断是否为vip会员
                        tv_collect_price_new.setText("已购买");
                        tv_collect_price_old.setVisibility(View.GONE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.GONE);
                        helper.getView(R.id.tv_wkTag).setVisibility(View.GONE);
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tv_collect_price_new.setText("会员免费");  //非会员原价不为0时显示原价
                        if (!TextUtils.equals(jumpObject.realPrice, "0")) {
                            tv_collect_price_old.setText("原价￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        } else {
                            tv_collect_price_old.setText("");
                        }
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        // The old-price view is made visible here, so the 原价 text is shown without
                        // strike-through beside the member-free label.
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.equals(jumpObject.salesAmount, "0")) {  //判断是否有营销活动
                    // With a salesAmount other than "0", VIP users see the VIP price over a struck
                    // real price plus the member badge. Other users see the sale amount over a
                    // struck real price, with the sale name when one is present.
                    if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {  //判断是否为vip会员
                        tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.vipPrice)));
                        tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags adds the
                        // line-through and leaves the other paint bits as they were.
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.VISIBLE);
                    } else {
                        tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.salesAmount)));
                        tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_member_free.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(jumpObject.salesName)) {
                            tv_sales_name.setText(jumpObject.salesName);
                            tv_sales_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_sales_name.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no sale running, VIP and non-VIP users both see vipPrice as the new
                    // price and the member badge.
                    if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {  //判断是否为vip会员
                        tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.vipPrice)));
                        tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.VISIBLE);  //我的会员标签
                    } else {
                        tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.vipPrice)));
                        tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        // The only difference from the VIP case above: the real price is not
                        // struck through for a non-VIP user.
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.VISIBLE);  //我的会员标签
                    }
                }
            } else {
                // On an ordinary course, a salesAmount other than "0" shows the sale price over
                // the struck real price, plus the sale name when it is non-empty.
                if (!TextUtils.equals(jumpObject.salesAmount, "0")) {
                    tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.salesAmount)));
                    tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                    tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_collect_price_old.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(jumpObject.salesName)) {
                        tv_sales_name.setText(jumpObject.salesName);
                        tv_sales_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_sales_name.setVisibility(View.GONE);
                    }
                    tv_member_free.setVisibility(View.GONE);

                } else {
                    // Without a sale only the real price is shown, and the old-price view and both
                    // badges are hidden.
                    tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                    tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_collect_price_old.setVisibility(View.GONE);
                    tv_sales_name.setVisibility(View.GONE);
                    tv_member_free.setVisibility(View.GONE);
                }
            }

            //设置是否显示wkTag标签
            if (TextUtils.equals(jumpObject.wkTag, "1")) {
                // This check runs after every price branch, so tv_wkTag ends up visible exactly
                // when wkTag is "1", purchased courses included.
                helper.getView(R.id.tv_wkTag).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_wkTag).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the same card as bindDetail on a plain View through findViewById, with the same stage,
     * label and cascade order. It hides rl_collect_lay rather than showing it. It wires
     * RecommendViewClickListener, JumpObjectClickListener3 and bindLabelsView in place of the
     * holder variant's listeners and bindLabels.
     */
    public void bindDetailView(View view) {
        if (broadcastDetail == null) {
            return;
        }

        view.findViewById(R.id.rl_collect_lay).setVisibility(View.GONE);
        // 课程名称
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_collect_title);
        if (!TextUtils.isEmpty(broadcastDetail.title)) {
            tvTitle.setText(broadcastDetail.title);
        }

        // 预约人数
        View ll_collect_stage = view.findViewById(R.id.ll_collect_stage);
        TextView tv_collect_stage = (TextView) view.findViewById(R.id.tv_collect_stage);
        BroadcastDetail.MessageSubscribeItem messageSubscribe = broadcastDetail.messageSubscribe;
        // Same stage rule as bindDetail: hidden unless the count is non-empty and not "0", with
        // the module name shown only while the server timestamp is strictly inside the start and
        // end timestamps.
        if (messageSubscribe != null && !TextUtils.isEmpty(messageSubscribe.messageSubscribeCount) &&
                !TextUtils.equals(messageSubscribe.messageSubscribeCount, "0")) {
            long start = DateUtils.parseLong(broadcastDetail.startTimestamp);
            long end = DateUtils.parseLong(broadcastDetail.endTimestamp);
            long server = DateUtils.parseLong(broadcastDetail.serverTimestamp);
            ll_collect_stage.setVisibility(View.VISIBLE);
            if (server > start && server < end) {
                if(!TextUtils.isEmpty(broadcastDetail.broadcastModuleName)){
                    tv_collect_stage.setText(broadcastDetail.broadcastModuleName);
                } else {
                    String persons = "已预约 " + broadcastDetail.messageSubscribe.messageSubscribeCount + " 人";
                    tv_collect_stage.setText(persons);
                }
            } else {
                String persons = "已预约 " + broadcastDetail.messageSubscribe.messageSubscribeCount + " 人";
                tv_collect_stage.setText(persons);
            }
        } else {
            ll_collect_stage.setVisibility(View.GONE);
        }

        // 子标题
        TextView tvCollectSubTitle = view.findViewById(R.id.tv_collect_subtitle);
        if (!TextUtils.isEmpty(broadcastDetail.subTitle)) {
            tvCollectSubTitle.setText(broadcastDetail.subTitle);
        }

        // 课程
        BroadcastDetail.JumpObjectItem jumpObject = broadcastDetail.jumpObject;
        if (jumpObject != null) {
            // Both listeners take this adapter and the jump object, like the holder variant, but
            // they use different listener classes.
            view.findViewById(R.id.rl_collect).setOnClickListener(new RecommendViewClickListener(this, jumpObject));
            view.findViewById(R.id.rl_desc_collect).setOnClickListener(new JumpObjectClickListener3(this, jumpObject));

            SimpleDraweeView sdvCover = view.findViewById(R.id.sdv_cover_collect);
            String uri = TextUtils.isEmpty(jumpObject.imgUrl) ? "res://com.norrevex.android/2131231083" :
                    jumpObject.imgUrl;
            sdvCover.setImageURI(uri);

            TextView tvCollectTitle = view.findViewById(R.id.tv_collect_title_cover);
            tvCollectTitle.setText(jumpObject.name);

            // 设置标签
            List<String> labels = jumpObject.labels;
            // A null or empty label list hides both slots, so bindLabelsView is reached only with
            // at least one label.
            if (labels != null && labels.size() > 0) {
                bindLabelsView(view, jumpObject.labels);
            } else {
                RelativeLayout rl_collect_label_one = view.findViewById(R.id.rl_collect_label_one);
                RelativeLayout rl_collect_label_two = view.findViewById(R.id.rl_collect_label_two);
                rl_collect_label_one.setVisibility(View.GONE);
                rl_collect_label_two.setVisibility(View.GONE);
            }

            //子标题
            TextView tv_collect_describe = view.findViewById(R.id.tv_collect_describe);
            tv_collect_describe.setText(jumpObject.subtitle);
            //在学人数
            TextView tv_studying_number = view.findViewById(R.id.tv_studying_number);
            // As in bindDetail, the text is built from the raw salesVolume, and a null, empty or
            // "0" value then hides the view.
            tv_studying_number.setText(jumpObject.salesVolume + "人在学");
            //判断在学人数
            if (!TextUtils.isEmpty(jumpObject.salesVolume) && !TextUtils.equals(jumpObject.salesVolume, "0")) {
                tv_studying_number.setVisibility(View.VISIBLE);
            } else {
                tv_studying_number.setVisibility(View.GONE);
            }

            //设置价格显示
            TextView tv_collect_price_new = view.findViewById(R.id.tv_collect_price_new);
            // The price cascade runs in the same order as in bindDetail: purchased, free, VIP
            // course, then ordinary course. Displayed amounts pass through DateUtils.parseFloat
            // and CommonUtils.formatFloat and get a ￥ prefix.
            TextView tv_collect_price_old = view.findViewById(R.id.tv_collect_price_old);
            TextView tv_sales_name = view.findViewById(R.id.tv_sales_name);
            ImageView tv_member_free = view.findViewById(R.id.tv_member_free);
            // 判断是否已购买
            if (MTApp.getInstance().isLoggedIn() && TextUtils.equals(jumpObject.signUp, "1")) {
                tv_collect_price_new.setText("已购买");
                tv_collect_price_old.setVisibility(View.GONE);
                tv_sales_name.setVisibility(View.GONE);
                tv_member_free.setVisibility(View.GONE);
                view.findViewById(R.id.tv_wkTag).setVisibility(View.GONE);
                tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (TextUtils.equals(jumpObject.realPrice, "0")) {  //判断原价是否为0
                if (TextUtils.equals(jumpObject.objectType, String.valueOf(3))) {
                    tv_collect_price_new.setText("限时免费");
                } else if (TextUtils.equals(jumpObject.objectType, String.valueOf(4))) {
                    tv_collect_price_new.setText(jumpObject.linkPriceText);
                } else {
                    tv_collect_price_new.setText("");
                }

                tv_collect_price_old.setVisibility(View.GONE);
                tv_sales_name.setVisibility(View.GONE);
                tv_member_free.setVisibility(View.GONE);
                tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (TextUtils.equals(jumpObject.vipTag, "1")) {  //判断是否为会员课程
                if (TextUtils.equals(jumpObject.vipPrice, "0")) {  //判断会员价是否为0 会员价不为0走其他逻辑
                    if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {  //判断是否为vip会员
                        tv_collect_price_new.setText("已购买");
                        tv_collect_price_old.setVisibility(View.GONE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.GONE);
                        view.findViewById(R.id.tv_wkTag).setVisibility(View.GONE);
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        // A non-VIP user on a VIP course with a vipPrice of "0" sees 会员免费 (free
                        // for members) and the unstruck original price.
                        tv_collect_price_new.setText("会员免费");  //非会员原价不为0时显示原价
                        if (!TextUtils.equals(jumpObject.realPrice, "0")) {
                            tv_collect_price_old.setText("原价￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        } else {
                            tv_collect_price_old.setText("");
                        }
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.equals(jumpObject.salesAmount, "0")) {  //判断是否有营销活动
                    // With a sale on a VIP course, VIP users get the VIP price and member badge;
                    // others get the sale amount and the optional sale name.
                    if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {  //判断是否为vip会员
                        tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.vipPrice)));
                        tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.VISIBLE);
                    } else {
                        tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.salesAmount)));
                        tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_member_free.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(jumpObject.salesName)) {
                            tv_sales_name.setText(jumpObject.salesName);
                            tv_sales_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_sales_name.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {  //判断是否为vip会员
                        tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.vipPrice)));
                        tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.VISIBLE);  //我的会员标签
                    } else {
                        tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.vipPrice)));
                        tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                        // A non-VIP user on a VIP course with no sale sees the real price without
                        // strike-through, unlike the VIP user above.
                        tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_collect_price_old.setVisibility(View.VISIBLE);
                        tv_sales_name.setVisibility(View.GONE);
                        tv_member_free.setVisibility(View.VISIBLE);  //我的会员标签
                    }
                }
            } else {
                // For an ordinary course on sale, this variant shows the sale price and the struck
                // real price, and it keeps tv_sales_name hidden whatever salesName holds.
                if (!TextUtils.equals(jumpObject.salesAmount, "0")) {
                    tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.salesAmount)));
                    tv_collect_price_old.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                    tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_collect_price_old.setVisibility(View.VISIBLE);
                    tv_sales_name.setVisibility(View.GONE);
                    tv_member_free.setVisibility(View.GONE);
                } else {
                    // With no sale, only the real price shows, and the old-price view and both
                    // badges are hidden.
                    tv_collect_price_new.setText("￥" + CommonUtils.formatFloat(DateUtils.parseFloat(jumpObject.realPrice)));
                    tv_collect_price_old.getPaint().setFlags(tv_collect_price_old.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_collect_price_old.setVisibility(View.GONE);
                    tv_sales_name.setVisibility(View.GONE);
                    tv_member_free.setVisibility(View.GONE);
                }
            }

            //设置是否显示wkTag标签
            if (TextUtils.equals(jumpObject.wkTag, "1")) {
                // As in bindDetail, wkTag is applied after every price branch and decides
                // tv_wkTag's final visibility.
                view.findViewById(R.id.tv_wkTag).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tv_wkTag).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills at most two label chips: index 0 goes into the first slot and index 1 into the second,
     * each with a click listener carrying that label's text. Callers in this class pass only
     * non-empty lists, and the first slot is made visible only when a label exists for it.
     */
    public final void bindLabels(BaseViewHolder helper, List<String> moduleLables) {
        RelativeLayout rl_collect_label_one = helper.getView(R.id.rl_collect_label_one);
        RelativeLayout rl_collect_label_two = helper.getView(R.id.rl_collect_label_two);
        TextView tv_collect_label_one = helper.getView(R.id.tv_collect_label_one);
        TextView tv_collect_label_two = helper.getView(R.id.tv_collect_label_two);
        // With exactly one label, the second slot is hidden. With two or more, the loop makes it
        // visible again, so a slot hidden by an earlier one-label bind reappears.
        if (moduleLables != null && moduleLables.size() == 1) {
            rl_collect_label_two.setVisibility(View.GONE);
        }
        // The loop stops at index 2: for the list a, b, c only a and b are shown, and c is read
        // and then ignored.
        for (int i = 0; i < moduleLables.size(); i++) {
            String attrs = moduleLables.get(i);
            if (i == 0) {
                rl_collect_label_one.setVisibility(View.VISIBLE);
                tv_collect_label_one.setText(attrs);
                rl_collect_label_one.setOnClickListener(new CourseLabelClickListener2(this, attrs));
            }
            if (i == 1) {
                tv_collect_label_two.setText(attrs);
                rl_collect_label_two.setVisibility(View.VISIBLE);
                tv_collect_label_two.setText(attrs);
                rl_collect_label_two.setOnClickListener(new LabelClickListener(this, attrs));
            }
            if (i >= 2) {
                break;
            }
        }
    }

    /**
     * Plain-View counterpart of bindLabels with the same two-slot rule. It uses
     * CourseLabelClickListener11 for the first slot and CourseLabelClickListener for the second.
     */
    public final void bindLabelsView(View view, List<String> moduleLables) {
        RelativeLayout rl_collect_label_one =  view.findViewById(R.id.rl_collect_label_one);
        RelativeLayout rl_collect_label_two =  view.findViewById(R.id.rl_collect_label_two);
        TextView tv_collect_label_one =  view.findViewById(R.id.tv_collect_label_one);
        TextView tv_collect_label_two =  view.findViewById(R.id.tv_collect_label_two);
        if (moduleLables != null && moduleLables.size() == 1) {
            rl_collect_label_two.setVisibility(View.GONE);
        }
        for (int i = 0; i < moduleLables.size(); i++) {
            String attrs = moduleLables.get(i);
            if (i == 0) {
                rl_collect_label_one.setVisibility(View.VISIBLE);
                tv_collect_label_one.setText(attrs);
                rl_collect_label_one.setOnClickListener(new CourseLabelClickListener11(this, attrs));
            }
            if (i == 1) {
                tv_collect_label_two.setText(attrs);
                rl_collect_label_two.setVisibility(View.VISIBLE);
                tv_collect_label_two.setText(attrs);
                rl_collect_label_two.setOnClickListener(new CourseLabelClickListener(this, attrs));
            }
            // Same cutoff as bindLabels: reaching a third label ends the loop.
            if (i >= 2) {
                break;
            }
        }
    }

}
