/*
 * Shows a course certificate page. For a logged-in user it sets a scaled, rounded background on
 * the certificate image and requests the diploma detail for the system_course_id extra. onValueSet
 * then fills the title, an optional coupon card and up to three recommended-course cards.
 * addRecommendItem fills each recommended card: it points the shared view fields at one of three
 * fixed layout slots, then sets the cover, the labels through bindLabels, and a price display
 * chosen from login, VIP and price fields. CertificateImageLoader produces the certificate picture
 * on a background thread, sized from tempImageView, and click handling lives in separate listener
 * classes that each receive this activity.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.CertificateV2;
import com.norrevex.android.model.CourseTeacherInfo;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.List;

import unnamed.CertificateShareHelper;
import unnamed.AppBarOffsetListener;
import unnamed.BackClickListener;
import unnamed.CertificateImageLoader;
import unnamed.CertCloseClickListener;
import unnamed.CouponClickListener;
import unnamed.FirstLabelClickListener;
import unnamed.CourseMoreClickListener;
import unnamed.NetworkUtils2;
import unnamed.DateUtils;
import unnamed.CommonUtils;
import unnamed.RecommendItemClickListener;
import unnamed.ApiManager;
import unnamed.WeChatShareHelper;

public class CertificateActivity extends BaseActivity {
    /**
     * Created in onActivityCreated and reset there according to the login state; other classes
     * read it through getPageHelper, and it is null until onActivityCreated runs.
     */
    public CertificateShareHelper pageHelper;

    /**
     * Built around mBottomSheet in onActivityCreated, so it is null before that call.
     */
    public WeChatShareHelper bottomSheetHelper;
    @BindView(R.id.course_cert_toolbar_layout)
    public View mToolbarLayout;
    @BindView(R.id.course_cert_dialog_close)
    public View mCertClose;
    @BindView(R.id.course_cert_back)
    public View mBack;

    @BindView(R.id.course_certificate_bottom_sheet)
    public BottomSheetLayout mBottomSheet;

    @BindView(R.id.course_cert_root_view)
    public View mCertView;

    @BindView(R.id.course_cert_card_view)
    public View mGoodsCardView;
    @BindView(R.id.course_cert_card_coupon_root)
    public View mCouponView;
    @BindView(R.id.course_cert_name)
    public TextView mCourseTitle;

    @BindView(R.id.course_cert_coupon_cost)
    public TextView mCouponAmount;
    @BindView(R.id.course_cert_coupon_full)
    public TextView mCouponLimitDesc;
    @BindView(R.id.course_cert_coupon_title)
    public TextView mCouponName;
    @BindView(R.id.course_cert_coupon_dead_line)
    public TextView mCouponEndDate;
    @BindView(R.id.course_cert_coupon_rule)
    public TextView mCouponRemark;


    @BindView(R.id.course_cert_more)
    public View mCourseMore;

    @BindView(R.id.course_cert_image)
    public DraweeImageView mCertImage;

    /**
     * Used in this class only as a measuring source: loadCertificateImage reads its width and
     * height through DateUtils.measureView.
     */
    @BindView(R.id.img_temp)
    public DraweeImageView tempImageView;

    @BindView(R.id.course_cert_image3)
    public View mCertImage3;

    @BindView(R.id.course_cert_appbar)
    public AppBarLayout mAppBar;

    /**
     * Set to this activity in onActivityCreated and null until then.
     */
    public Context mContext;

    /**
     * These are scratch references for one card. addRecommendItem repoints all of them at the
     * views of the slot it is filling, and the rest of that call works through them, so afterwards
     * they hold only the last filled slot.
     */
    public View goodsItemView;
    public SimpleDraweeView coverImage;
    public RelativeLayout labelLayout1;
    public RelativeLayout labelLayout2;
    public TextView labelText1;
    public TextView labelText2;
    public TextView salesDescText;
    public TextView priceText;
    public TextView originalPriceText;
    public ImageView vipIcon;
    public ImageView weiKeTagIcon;

    /**
     * Starts the given intent unchanged. The caller must aim it at this activity and may add the
     * int extra system_course_id, which reads as 0 when missing.
     */
    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    public static CertificateShareHelper getPageHelper(CertificateActivity activity) {
        return activity.pageHelper;
    }

    public String cachedCertificateId = null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The content layout is set before any bound view field below is touched, such as
        // mBottomSheet for the share helper.
        setContentLayout(R.layout.course_activity_certificate);

        bottomSheetHelper = new WeChatShareHelper(this, mBottomSheet);
        pageHelper = new CertificateShareHelper(this);
        Intent intent = getIntent();
        // Reads 0 when the extra is absent, and is passed unchanged to the detail request.
        final int systemCourseId = intent.getIntExtra("system_course_id", 0);

        mContext = this;


        // Only a logged-in user gets the image background and the detail request; otherwise the
        // page helper is just reset with false.
        if (isLogin()) {
            pageHelper.reset(true);


            // Decodes the bundled background at full size, then shrinks each side to 70% with
            // truncation; for example, 1000×600 becomes 700×420.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_4);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int scaleWidth = (int) (width * 0.7);
            int scaleHeight = (int) (height * 0.7);
            // The guard covers scaling and rounding, so a failure only prints a stack trace and
            // leaves mCertImage's background as it was; the decode above sits outside the guard.
            try {
                Bitmap bt2 = DateUtils.scaleBitmap(bitmap, scaleWidth, scaleHeight);
                RoundedBitmapDrawable b = RoundedBitmapDrawableFactory.create(getResources(), bt2);
                // The corner radius is 7.5 converted through NetworkUtils2.dp2px for this context.
                b.setCornerRadius(NetworkUtils2.dp2px(this, 7.5f));
                b.setAntiAlias(true);
                b.setBounds(0,0,0,0);
                mCertImage.setBackground(b);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // onValueSet below handles results keyed 'v2700/diploma/detail'.
            request(ApiManager.getInstance().getDiplomaDetail(getAuthorization(), systemCourseId), false);
        } else {
            pageHelper.reset(false);
        }
        // Runs in both branches, so the close, back, app-bar offset and more controls respond
        // whether or not the user is logged in.
        bindListeners();
    }

    /**
     * Each listener receives this activity. The app-bar listener is added rather than set, so each
     * call to this method registers another one.
     */
    public final void bindListeners() {
        mCertClose.setOnClickListener(new CertCloseClickListener(this));
        mBack.setOnClickListener(new BackClickListener(this));
        mAppBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        mCourseMore.setOnClickListener(new CourseMoreClickListener(this));
    }


    @Override
    public void onBackPressed() {
        // The 'certificate_back' broadcast is sent before super handles the back press.
        sendBroadcast(new Intent("certificate_back"));
        super.onBackPressed();
    }

    @Override
    public void onValueSet(String url, Object data) {
        // Base handling runs first for every key; only the diploma detail key is handled here.
        super.onValueSet(url, data);
        if (url.equals("v2700/diploma/detail")) {
            // The cast expects the detail key to carry a CertificateV2. A null payload skips the
            // image and title, but the else branches below still hide the coupon and
            // recommendation cards.
            CertificateV2 certificateV2 = (CertificateV2) data;
            if (certificateV2 != null) {
                loadCertificateImage(certificateV2);
                if (!TextUtils.isEmpty(certificateV2.title)) {
                    // Wraps the title in Chinese book-title marks, so 'Java' becomes 《Java》; an
                    // empty title leaves the view's existing text.
                    mCourseTitle.setText("《" + certificateV2.title + "》");
                }
            }
            // The coupon card appears only when couponData has a non-empty id. Each field below is
            // set only when non-empty, so a blank field keeps whatever text the view already had.
            if (certificateV2 != null
                    && certificateV2.couponData != null
                    && !TextUtils.isEmpty(certificateV2.couponData.id)) {
                mCouponView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(certificateV2.couponData.couponValue)) {
                    mCouponAmount.setText(certificateV2.couponData.couponValue);
                }
                if (!TextUtils.isEmpty(certificateV2.couponData.limit)) {
                    // Shows the minimum-spend rule; a limit of '100' gives 满100元可用.
                    mCouponLimitDesc.setText("满" + certificateV2.couponData.limit + "元可用");
                }
                if (!TextUtils.isEmpty(certificateV2.couponData.name)) {
                    mCouponName.setText(certificateV2.couponData.name);
                }
                if (!TextUtils.isEmpty(certificateV2.couponData.endTime)) {
                    String endTime = certificateV2.couponData.endTime;
                    // Keeps the first ten characters of endTime after the 有效期至 prefix; an endTime
                    // shorter than ten characters throws StringIndexOutOfBoundsException here.
                    mCouponEndDate.setText("有效期至" + endTime.substring(0, 10));
                }
                if (!TextUtils.isEmpty(certificateV2.couponData.remark)) {
                    mCouponRemark.setText(certificateV2.couponData.remark);
                }
                mCouponView.setOnClickListener(new CouponClickListener(this));
            } else {
                mCouponView.setVisibility(View.GONE);
            }

            //推荐商品
            if (certificateV2 != null && !CommonUtils.isCollectionEmpty(certificateV2.recommendDataList)) {
                mGoodsCardView.setVisibility(View.VISIBLE);
                for (int position = 0; position < Math.min(certificateV2.recommendDataList.size(), 3); position++) {
                    CertificateV2.RecommendDataItem dataItem = certificateV2.recommendDataList.get(position);
                    addRecommendItem(dataItem, position + 1);
                }
            } else {
                mGoodsCardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills card slot number position (1, 2 or 3) from dataItem. It resolves that slot's views
     * into the shared fields, sizes the card, sets the cover, labels and price, and attaches a
     * RecommendItemClickListener; position 0 returns at once.
     */
    public void addRecommendItem(CertificateV2.RecommendDataItem dataItem, int position) {
        if (position == 0) {
            return;
        }
        float width = MTApp.getInstance().screenWidth - NetworkUtils2.dp2px(MTApp.getInstance(), 20.0f);
        float height = NetworkUtils2.dp2px(MTApp.getInstance(), 107.0f);
        // The teacher line is built only when a name exists, as 'name | company jobtitle' with a
        // missing company or title left blank. Name N with title T gives 'N |  T'; without a name
        // the line is empty.
        StringBuilder teacherInfo = new StringBuilder("");
        if (dataItem.courseTeacherInfo != null) {
            CourseTeacherInfo teacherInfo1 = dataItem.courseTeacherInfo;
            if (!TextUtils.isEmpty(teacherInfo1.name)) {
                teacherInfo.append(teacherInfo1.name);
                teacherInfo.append(" | ");
                teacherInfo.append(TextUtils.isEmpty(teacherInfo1.company) ? "" : teacherInfo1.company);
                teacherInfo.append(" ");
                teacherInfo.append(TextUtils.isEmpty(teacherInfo1.jobtitle) ? "" : teacherInfo1.jobtitle);
            }
        }
        // The three branches differ only in view ids and map position to the matching card slot.
        // Each makes its slot visible and repoints the shared fields, and all the code after this
        // chain relies on those fields.
        if (position == 1) {
            goodsItemView = mGoodsCardView.findViewById(R.id.course_cert_card_item_1);
            goodsItemView.setVisibility(View.VISIBLE);
            coverImage = goodsItemView.findViewById(R.id.course_card_cover_img_1);
            TextView headText = goodsItemView.findViewById(R.id.course_card_head_1);
            headText.setText(dataItem.name);
            labelLayout1 = goodsItemView.findViewById(R.id.course_card_label_data_1);
            labelLayout2 = goodsItemView.findViewById(R.id.course_card_label_data_2);
            labelText1 = goodsItemView.findViewById(R.id.course_card_label_text_1);
            labelText2 = goodsItemView.findViewById(R.id.course_card_label_text_2);
            TextView teacherText = goodsItemView.findViewById(R.id.course_card_teacher_1);
            teacherText.setText(teacherInfo.toString());
            TextView salesText = goodsItemView.findViewById(R.id.course_card_sales_1);
            // The count text is set even when salesVolumeDesc is empty or null and is then hidden;
            // a value of exactly '0' also hides it.
            salesText.setText(dataItem.salesVolumeDesc + "人在学");
            if (TextUtils.isEmpty(dataItem.salesVolumeDesc) || TextUtils.equals(dataItem.salesVolumeDesc, "0")) {
                goodsItemView.findViewById(R.id.course_card_sales_1).setVisibility(View.GONE);
            } else {
                goodsItemView.findViewById(R.id.course_card_sales_1).setVisibility(View.VISIBLE);
            }
            priceText = goodsItemView.findViewById(R.id.course_card_price_text_1);
            originalPriceText = goodsItemView.findViewById(R.id.course_card_pay_text_1);
            salesDescText = goodsItemView.findViewById(R.id.course_card_sales_desc_1);
            vipIcon = goodsItemView.findViewById(R.id.course_card_vip_icon_1);
            weiKeTagIcon = goodsItemView.findViewById(R.id.course_card_wk_tag_icon_1);
        } else if (position == 2) {
            goodsItemView = mGoodsCardView.findViewById(R.id.course_cert_card_item_2);
            goodsItemView.setVisibility(View.VISIBLE);
            coverImage = goodsItemView.findViewById(R.id.course_card_cover_img_2);
            TextView headText = goodsItemView.findViewById(R.id.course_card_head_2);
            headText.setText(dataItem.name);
            labelLayout1 = goodsItemView.findViewById(R.id.course_card_2_label_data_1);
            labelLayout2 = goodsItemView.findViewById(R.id.course_card_2_label_data_2);
            labelText1 = goodsItemView.findViewById(R.id.course_card_2_label_text_1);
            labelText2 = goodsItemView.findViewById(R.id.course_card_2_label_text_2);
            TextView teacherText = goodsItemView.findViewById(R.id.course_card_teacher_2);
            teacherText.setText(teacherInfo.toString());
            TextView salesText = goodsItemView.findViewById(R.id.course_card_sales_2);
            salesText.setText(dataItem.salesVolumeDesc + "人在学");
            if (TextUtils.isEmpty(dataItem.salesVolumeDesc) || TextUtils.equals(dataItem.salesVolumeDesc, "0")) {
                goodsItemView.findViewById(R.id.course_card_sales_2).setVisibility(View.GONE);
            } else {
                goodsItemView.findViewById(R.id.course_card_sales_2).setVisibility(View.VISIBLE);
            }
            priceText = goodsItemView.findViewById(R.id.course_card_price_text_2);
            originalPriceText = goodsItemView.findViewById(R.id.course_card_pay_text_2);
            salesDescText = goodsItemView.findViewById(R.id.course_card_sales_desc_2);
            vipIcon = goodsItemView.findViewById(R.id.course_card_vip_icon_2);
            weiKeTagIcon = goodsItemView.findViewById(R.id.course_card_wk_tag_icon_2);
        } else if (position == 3) {
            goodsItemView = mGoodsCardView.findViewById(R.id.course_cert_card_item_3);
            goodsItemView.setVisibility(View.VISIBLE);
            coverImage = goodsItemView.findViewById(R.id.course_card_cover_img_3);
            TextView headText = goodsItemView.findViewById(R.id.course_card_head_3);
            headText.setText(dataItem.name);
            labelLayout1 = goodsItemView.findViewById(R.id.course_card_3_label_data_1);
            labelLayout2 = goodsItemView.findViewById(R.id.course_card_3_label_data_2);
            labelText1 = goodsItemView.findViewById(R.id.course_card_3_label_text_1);
            labelText2 = goodsItemView.findViewById(R.id.course_card_3_label_text_2);
            TextView teacherText = goodsItemView.findViewById(R.id.course_card_teacher_3);
            teacherText.setText(teacherInfo.toString());
            TextView salesText = goodsItemView.findViewById(R.id.course_card_sales_3);
            salesText.setText(dataItem.salesVolumeDesc + "人在学");
            if (TextUtils.isEmpty(dataItem.salesVolumeDesc) || TextUtils.equals(dataItem.salesVolumeDesc, "0")) {
                goodsItemView.findViewById(R.id.course_card_sales_3).setVisibility(View.GONE);
            } else {
                goodsItemView.findViewById(R.id.course_card_sales_3).setVisibility(View.VISIBLE);
            }
            priceText = goodsItemView.findViewById(R.id.course_card_price_text_3);
            originalPriceText = goodsItemView.findViewById(R.id.course_card_pay_text_3);
            salesDescText = goodsItemView.findViewById(R.id.course_card_sales_desc_3);
            vipIcon = goodsItemView.findViewById(R.id.course_card_vip_icon_3);
            weiKeTagIcon = goodsItemView.findViewById(R.id.course_card_wk_tag_icon_3);
        }

        // The width is the screen width minus 20 through dp2px, and the height is 107 through
        // dp2px plus 15 raw pixels. If dp2px gave 60 and 321 on a 1080-wide screen, the card is
        // 1020 by 336.
        ViewGroup.LayoutParams layoutParams = goodsItemView.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height + 15;
        goodsItemView.setLayoutParams(layoutParams);

        // The listener captures this dataItem, so each slot opens its own recommendation.
        goodsItemView.setOnClickListener(new RecommendItemClickListener(this, dataItem));

        coverImage.setImageURI(TextUtils.isEmpty(dataItem.pcCoverImg) ? "res://com.norrevex.android/" + R.drawable.default_course_image : dataItem.pcCoverImg);

        //标签数据.
        if (dataItem.labels == null || dataItem.labels.size() <= 0) {
            labelLayout1.setVisibility(View.GONE);
            labelLayout2.setVisibility(View.GONE);
        } else {
            bindLabels(labelLayout1, labelLayout2, labelText1, labelText2, dataItem.labels);
        }

        // A logged-in user with signUpTag 1 sees 已购买 (purchased) and no other price parts.
        // Otherwise a selling price of exactly 0.0 comes first, and then the VIP-price switch
        // decides. Float fields are compared to 0.0f exactly.
        if (MTApp.getInstance().isLoggedIn() && dataItem.signUpTag == 1) {
            priceText.setText("已购买");
            originalPriceText.setVisibility(View.GONE);
            salesDescText.setVisibility(View.GONE);
            vipIcon.setVisibility(View.GONE);
            weiKeTagIcon.setVisibility(View.GONE);
            // Only the strike-through flag (16, Paint.STRIKE_THRU_TEXT_FLAG) is cleared or set; the
            // other paint flags stay. Each branch sets it explicitly because the paint keeps its
            // flags between calls for the same slot.
            originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() & ~16);//取消设置的的划线
        } else {
            if (dataItem.sellingPrice == 0.0f) {//售卖价格为0时，显示“限时免费”
                priceText.setText("限时免费");
                originalPriceText.setVisibility(View.GONE);
                salesDescText.setVisibility(View.GONE);
                vipIcon.setVisibility(View.GONE);
                originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() & ~16);//取消设置的的划线
            } else {
                // With VIP pricing on, a vipPrice of 0 means free for members: VIP users see 已购买,
                // and others see 会员免费 with the original price not struck through.
                if (dataItem.supportVipPriceTag == 1) { //开启状态，
                    if (dataItem.vipPrice == 0.0f) {//会员免费
                        if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) { //会员登录
                            priceText.setText("已购买");
                            originalPriceText.setVisibility(View.GONE);
                            salesDescText.setVisibility(View.GONE);
                            vipIcon.setVisibility(View.GONE);
                            weiKeTagIcon.setVisibility(View.GONE);
                            originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() & ~16);//取消设置的的划线
                        } else { //非会员登录
                            priceText.setText("会员免费");
                            if (dataItem.sellingPrice != 0.0f) {
                                originalPriceText.setText("原价￥" + CommonUtils.formatFloat(dataItem.sellingPrice));
                            } else {
                                originalPriceText.setText("");
                            }
                            originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() & ~16);//取消设置的的划线
                            originalPriceText.setVisibility(View.VISIBLE);
                            salesDescText.setVisibility(View.GONE);
                            vipIcon.setVisibility(View.GONE);
                        }
                    } else { //设置会员价格非0
                        // For a non-zero VIP price, VIP users get vipPrice with the struck selling
                        // price and the VIP icon in both sub-branches. With a positive discount,
                        // non-VIP users get discountPrice and salesDesc; without one, they get
                        // vipPrice over an unstruck selling price with the VIP icon. For example,
                        // vip 9.9, discount 19.9 and selling 29.9 show a non-VIP user the
                        // formatted 19.9 over a struck 29.9.
                        if (dataItem.discountPrice > 0.0f) { //折扣不为0
                            //是会员登录
                            if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) { //会员登录
                                priceText.setText("￥" + CommonUtils.formatFloat(dataItem.vipPrice));
                                originalPriceText.setText("￥" + CommonUtils.formatFloat(dataItem.sellingPrice));
                                originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | 16);//划线
                                originalPriceText.setVisibility(View.VISIBLE);
                                salesDescText.setVisibility(View.GONE);
                                vipIcon.setVisibility(View.VISIBLE);
                            } else {//普通用户
                                priceText.setText("￥" + CommonUtils.formatFloat(dataItem.discountPrice));
                                originalPriceText.setText("￥" + CommonUtils.formatFloat(dataItem.sellingPrice));
                                originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | 16);//划线
                                originalPriceText.setVisibility(View.VISIBLE);
                                vipIcon.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(dataItem.salesDesc)) {
                                    salesDescText.setText(dataItem.salesDesc);
                                    salesDescText.setVisibility(View.VISIBLE);
                                }
                                else {
                                    salesDescText.setVisibility(View.GONE);
                                }
                            }
                        } else {//折扣字段无
                            if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) { //会员登录
                                priceText.setText("￥" + CommonUtils.formatFloat(dataItem.vipPrice));
                                originalPriceText.setText("￥" + CommonUtils.formatFloat(dataItem.sellingPrice));
                                originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | 16);//划线
                                originalPriceText.setVisibility(View.VISIBLE);
                                salesDescText.setVisibility(View.GONE);
                                vipIcon.setVisibility(View.VISIBLE);
                            } else { //普通用户
                                priceText.setText("￥" + CommonUtils.formatFloat(dataItem.vipPrice));
                                originalPriceText.setText("￥" + CommonUtils.formatFloat(dataItem.sellingPrice));
                                originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() & ~16);//取消设置的的划线
                                originalPriceText.setVisibility(View.VISIBLE);
                                salesDescText.setVisibility(View.GONE);
                                vipIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {//关闭状态
                    // With VIP pricing off, a positive discount shows over the struck selling
                    // price, plus salesDesc when present; otherwise only the selling price shows.
                    if (dataItem.discountPrice > 0.0f) {
                        priceText.setText("￥" + CommonUtils.formatFloat(dataItem.discountPrice));
                        originalPriceText.setText("￥" + CommonUtils.formatFloat(dataItem.sellingPrice));
                        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | 16);//划线
                        originalPriceText.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(dataItem.salesDesc)) {
                            salesDescText.setText(dataItem.salesDesc);
                            salesDescText.setVisibility(View.VISIBLE);
                        }
                        else {
                            salesDescText.setVisibility(View.GONE);
                        }
                        vipIcon.setVisibility(View.GONE);
                    } else {
                        priceText.setText("￥" + CommonUtils.formatFloat(dataItem.sellingPrice));
                        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() & ~16);//取消设置的的划线
                        originalPriceText.setVisibility(View.GONE);
                        salesDescText.setVisibility(View.GONE);
                        vipIcon.setVisibility(View.GONE);
                    }
                }

            }
        }
        // Runs after every price branch and sets the tag icon from weiKeTag alone, so it overrides
        // the hides done above.
        if (dataItem.weiKeTag == 1) {
            weiKeTagIcon.setVisibility(View.VISIBLE);
        } else {
            weiKeTagIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Puts tag 0 in the first label slot and tag 1 in the second, each with its own
     * FirstLabelClickListener carrying the tag, and ignores later tags. With one tag the second
     * slot is hidden; the only caller passes a non-empty list.
     */
    public final void bindLabels(RelativeLayout labelLayout1, RelativeLayout labelLayout2, TextView labelText1, TextView labelText2, List<String> tags) {
        if (tags != null && tags.size() == 1) {
            labelLayout2.setVisibility(View.GONE);
        }
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            if (i == 0) {
                labelLayout1.setVisibility(View.VISIBLE);
                labelText1.setText(tag);
                labelLayout1.setOnClickListener(new FirstLabelClickListener(this, tag));
            }
            if (i == 1) {
                labelLayout2.setVisibility(View.VISIBLE);
                labelText2.setText(tag);
                labelLayout2.setOnClickListener(new FirstLabelClickListener(this, tag));
            }
            if (i >= 2) {//只显示前两个
                break;
            }
        }
    }

    /**
     * Measures tempImageView on the calling thread, taking index 0 as the width and index 1 as the
     * height. It then hands those sizes and the certificate data to CertificateImageLoader on a
     * new thread, so the UI thread does not wait for it.
     */
    public void loadCertificateImage(CertificateV2 certificateV2) {
        final int[] imageSize = DateUtils.measureView(tempImageView);
        int imageWidth = imageSize[0], imageHeight = imageSize[1];

        try {
            getResources().getDrawable(R.drawable.background_4);
        } catch (Exception e) {

            e.printStackTrace();
        }
        new Thread(new CertificateImageLoader(this, certificateV2, imageWidth, imageHeight)).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
