/*
 * Binds CourseItem data into home course cards for a BaseQuickAdapter list. The constructor loads
 * card size rules from an asset JSON file into cardStyles. convert then sizes each card from the
 * screen width and the style keyed "2", and fills the cover, title, teacher line and learner
 * count. It picks one price layout from login, purchase, VIP and new-user state, and shows up to
 * two clickable labels through bindLabels. Rows reuse holders, so each price branch sets the
 * visibility and strike-through of the views it touches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.model.CourseItem;
import com.norrevex.android.model.CourseTeacherInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class CourseListAdapter2 extends BaseQuickAdapter<CourseItem, BaseViewHolder> {
    /**
     * Style rules keyed by card type, read from HomeCardStyles.json; convert only looks up key
     * "2".
     */
    public Map<String, CardStyle> cardStyles;

    public CourseListAdapter2(@Nullable List<CourseItem> data) {
        super(R.layout.item_home_course_v2, data);
        // cardStyles has no initializer, so it is still null here and the asset is read and parsed
        // for every new adapter.
        if (cardStyles == null) {
            String json = readHomeCardStyles();
            Gson gson = new Gson();
            // The type from StyleConfigTypeToken tells Gson to build a map from style key to
            // CardStyle; if readHomeCardStyles failed, the JSON passed in is null.
            Map<String, CardStyle> map = (Map<String, CardStyle>) gson.fromJson(json, new StyleConfigTypeToken(this).getType());
            cardStyles = map;
        }
    }

    /**
     * Four identical static accessors expose the inherited mContext to other classes.
     */
    public static Context getContext(CourseListAdapter2 adapter) {
        return adapter.mContext;
    }

    public static Context obtainContext(CourseListAdapter2 adapter) {
        return adapter.mContext;
    }

    public static Context contextOf(CourseListAdapter2 adapter) {
        return adapter.mContext;
    }

    public static Context contextFrom(CourseListAdapter2 adapter) {
        return adapter.mContext;
    }

    /**
     * Called for each row bind with a possibly recycled holder, so every view whose look depends
     * on the item is set again here rather than left from a previous row.
     */
    @Override
    public void convert(BaseViewHolder helper, final CourseItem item) {
        // Card width is the screen width minus dp2px of 20; for example, a 1080 px screen where
        // dp2px returns 60 gives 1020.
        float cardWidth = (float) MTApp.getInstance().screenWidth - NetworkUtils2.dp2px(MTApp.getInstance(), 20f);
        float cardHeight;

        CardStyle style = cardStyles.get("2");
        // The style's height is converted through dp2px; a non-zero ratio overrides it as width
        // times ratio, so a ratio of 0.5 on 1020 gives 510.
        cardHeight = NetworkUtils2.dp2px(MTApp.getInstance(), style.height);
        if (style.ratio != 0)
            cardHeight = cardWidth * style.ratio;

        // 设置课程封面的宽高和点击事件
        RelativeLayout containerImg = helper.getView(R.id.container_home_course_v2_img_01);
        int imgHeight = (int) cardHeight;
        ViewGroup.LayoutParams paramsImg = containerImg.getLayoutParams();
        paramsImg.width = (int) cardWidth;
        // The container is 30 px taller than the image height, so an image height of 510 gives
        // 540.
        paramsImg.height = imgHeight + 30;
        containerImg.setLayoutParams(paramsImg);

        // A new listener bound to this row's item is set on every bind, replacing the one left by
        // the holder's previous item.
        containerImg.setOnClickListener(new CourseItemClickListener2(this,item));

        //课程封面
        SimpleDraweeView cover = (SimpleDraweeView) helper.getView(R.id.iv_home_course_v2_cover);
        String imgUrl = item.cover;
        if (imgUrl == null || imgUrl.isEmpty())
            imgUrl = "res://com.norrevex.android/" + R.mipmap.loading_default;
        else if (!TextUtils.isEmpty(item.pcCoverImg))
            imgUrl = item.pcCoverImg;

        cover.setImageURI(imgUrl);

        // 设置课程标题
        TextView tvTitle = (TextView) helper.getView(R.id.tv_home_course_v2_title);
        tvTitle.setText(item.name);

        // Builds "name | company jobtitle" only when the teacher has a name, otherwise the text is
        // empty; for name A, no company and jobtitle C the result is "A |  C" with two spaces.
        StringBuilder builderTeacherName = new StringBuilder("");
        CourseTeacherInfo teacherInfo = item.courseTeacherInfo;
        if (teacherInfo != null && !TextUtils.isEmpty(teacherInfo.name)) {
            builderTeacherName.append(teacherInfo.name);

            builderTeacherName.append(" | ");
            String org = TextUtils.isEmpty(teacherInfo.company) ? "" : teacherInfo.company;
            builderTeacherName.append(org);

            builderTeacherName.append(" ");
            String title = TextUtils.isEmpty(teacherInfo.jobtitle) ? "" : teacherInfo.jobtitle;
            builderTeacherName.append(title);
        }

        helper.setText(R.id.tv_home_course_v2_teacher, builderTeacherName);

        //设置播放量
        helper.setText(R.id.tv_home_course_v2_play_times, item.salesVolumeDesc + "人在学");
        //设置播放量可见性
        if (item.salesVolumeDesc == null || item.salesVolumeDesc.isEmpty() || TextUtils.equals(item.salesVolumeDesc, "0")) {
            helper.getView(R.id.tv_home_course_v2_play_times).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_home_course_v2_play_times).setVisibility(View.VISIBLE);
        }

        //设置优惠价格，优惠后文字，原价文字
        TextView priceTv = helper.getView(R.id.tv_home_course_v2_price_sale);
        TextView tvPricePrimitive = helper.getView(R.id.tv_home_course_v2_price_primitive);
        TextView afterSaleTv = helper.getView(R.id.tv_home_course_v2_price_after_sale);
        ImageView ivVip = helper.getView(R.id.iv_home_card_course_v2_vip);
        View ivNew = helper.getView(R.id.iv_home_card_course_v2_new_user);

        // Price layouts are chosen in order: bought by a logged-in user, a selling price of 0, a
        // course with the VIP price tag, then ordinary pricing.
        if (MTApp.getInstance().isLoggedIn() && item.isSignUp()) {
            priceTv.setText("已购买");
            tvPricePrimitive.setVisibility(View.GONE);
            afterSaleTv.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            helper.getView(R.id.iv_home_card_course_v2_new).setVisibility(View.GONE);
            // Clearing the strike-through flag removes one left by a discounted item that used
            // this holder before.
            tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); //设置TextView的中的线 (设置成正常形态)
            ivNew.setVisibility(View.GONE);
        } else if (item.sellingPrice == 0) {
            priceTv.setText("限时免费");
            tvPricePrimitive.setVisibility(View.GONE);
            afterSaleTv.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); //设置TextView的中的线 (设置成正常形态)
            ivNew.setVisibility(View.GONE);
        } else {
            // VIP channel: the layout depends on vipPrice, the new-user tags, discountPrice and
            // whether the current user is a VIP.
            if (item.isSupportVipPriceTag()) {
                // A vipPrice of 0 means free for members: a VIP user sees "已购买", and others see
                // "会员免费" with the selling price shown unstruck.
                if (item.vipPrice == 0) {
                    //会员免费，此时还需要判断是否是会员
                    if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                        priceTv.setText("已购买");
                        tvPricePrimitive.setVisibility(View.GONE);
                        afterSaleTv.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                        helper.getView(R.id.iv_home_card_course_v2_new).setVisibility(View.GONE);
                        tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); //设置TextView的中的线 (设置成正常形态)
                        ivNew.setVisibility(View.GONE);
                    } else {
                        priceTv.setText("会员免费");
                        if (item.sellingPrice != 0) {
                            tvPricePrimitive.setText("原价￥" + CommonUtils.formatFloat(item.sellingPrice));   //设置原价
                        } else {
                            tvPricePrimitive.setText("");
                        }
                        tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); //设置TextView的中的线 (设置成正常形态)
                        tvPricePrimitive.setVisibility(View.VISIBLE);
                        afterSaleTv.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                        ivNew.setVisibility(View.GONE);
                    }
                } else {
                    //新人课
                    int newUserTag = 0;
                    // New-user pricing applies only when both newUserTag and newUserPriceTag equal
                    // "1"; TextUtils.equals treats null as not equal to "1".
                    if (TextUtils.equals(item.newUserTag, "1") && TextUtils.equals(item.newUserPriceTag, "1"))
                        newUserTag = 1;
                    if (newUserTag != 0) {
                        ivNew.setVisibility(View.VISIBLE);

                        priceTv.setVisibility(View.VISIBLE);
                        // newUserPrice is concatenated as is, unlike the other prices, which go
                        // through CommonUtils.formatFloat.
                        priceTv.setText("￥" + item.newUserPrice);

                        //设置原价
                        String priForamt = "";
                        priForamt = "￥" + CommonUtils.formatFloat(item.sellingPrice);
                        tvPricePrimitive.setText(priForamt);

                        // OR-ing the flag sets strike-through, and AND-ing its complement clears
                        // it; each price branch does one or the other because the TextView may
                        // carry the flag from an earlier row.
                        tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() | Paint
                                .STRIKE_THRU_TEXT_FLAG); //设置TextView的中划线
                        tvPricePrimitive.setVisibility(View.VISIBLE);

                        ivVip.setVisibility(View.GONE);
                        afterSaleTv.setVisibility(View.GONE);
                    }
                    //非新人课程，可能为vip渠道，则需要判断是否是vip
                    else {
                        ivNew.setVisibility(View.GONE);

                        priceTv.setVisibility(View.VISIBLE);
                        // With a discount, a VIP user sees vipPrice and the VIP icon, while others
                        // see discountPrice plus salesDesc when it is non-empty; both see the
                        // struck selling price.
                        if (item.discountPrice > 0) {
                            if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                                priceTv.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                tvPricePrimitive.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() | Paint
                                        .STRIKE_THRU_TEXT_FLAG); //设置TextView的中划线
                                tvPricePrimitive.setVisibility(View.VISIBLE);

                                //设置销售文字
                                afterSaleTv.setVisibility(View.GONE);
                                ivVip.setVisibility(View.VISIBLE);
                            } else {
                                priceTv.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                                tvPricePrimitive.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() | Paint
                                        .STRIKE_THRU_TEXT_FLAG); //设置TextView的中划线
                                tvPricePrimitive.setVisibility(View.VISIBLE);

                                //设置销售文字
                                ivVip.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(item.salesDesc)) {
                                    afterSaleTv.setText(item.salesDesc);
                                    afterSaleTv.setVisibility(View.VISIBLE);
                                } else {
                                    afterSaleTv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            //没有优惠价
                            if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                                priceTv.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                tvPricePrimitive.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() | Paint
                                        .STRIKE_THRU_TEXT_FLAG); //设置TextView的中划线
                                tvPricePrimitive.setVisibility(View.VISIBLE);

                                //设置销售文字
                                afterSaleTv.setVisibility(View.GONE);
                                ivVip.setVisibility(View.VISIBLE);
                            } else {
                                priceTv.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                tvPricePrimitive.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); //设置TextView的中的线 (设置成正常形态)
                                tvPricePrimitive.setVisibility(View.VISIBLE);

                                afterSaleTv.setVisibility(View.GONE);
                                ivVip.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            //非会员渠道
            else {
                //新人课
                int newUserTag = 0;
                // Outside the VIP channel, the same two-tag test selects new-user pricing.
                if (TextUtils.equals(item.newUserTag, "1") && TextUtils.equals(item.newUserPriceTag, "1"))
                    newUserTag = 1;
                if (newUserTag != 0) {
                    ivNew.setVisibility(View.VISIBLE);

                    priceTv.setVisibility(View.VISIBLE);
                    priceTv.setText("￥" + item.newUserPrice);

                    //设置原价
                    String priForamt = "";
                    priForamt = "￥" + CommonUtils.formatFloat(item.sellingPrice);
                    tvPricePrimitive.setText(priForamt);

                    tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() | Paint
                            .STRIKE_THRU_TEXT_FLAG); //设置TextView的中划线
                    tvPricePrimitive.setVisibility(View.VISIBLE);

                    ivVip.setVisibility(View.GONE);
                    afterSaleTv.setVisibility(View.GONE);
                }

                //非新人课
                else {
                    ivNew.setVisibility(View.GONE);

                    priceTv.setVisibility(View.VISIBLE);

                    // A positive discountPrice is shown against the struck selling price; for
                    // example, discount 99 and selling 199 show ￥99 next to a struck ￥199,
                    // formatted by formatFloat.
                    if (item.discountPrice > 0) {
                        priceTv.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                        tvPricePrimitive.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                        tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() | Paint
                                .STRIKE_THRU_TEXT_FLAG); //设置TextView的中划线
                        tvPricePrimitive.setVisibility(View.VISIBLE);

                        //设置销售文字
                        if (!TextUtils.isEmpty(item.salesDesc)) {
                            afterSaleTv.setText(item.salesDesc);
                            afterSaleTv.setVisibility(View.VISIBLE);
                        } else {
                            afterSaleTv.setVisibility(View.GONE);
                        }

                        ivVip.setVisibility(View.GONE);
                    }

                    //no promotion
                    else {
                        // With no promotion, only the selling price is shown, and the
                        // original-price view is hidden with its strike-through cleared.
                        priceTv.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                        tvPricePrimitive.getPaint().setFlags(tvPricePrimitive.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); //设置TextView的中的线 (设置成正常形态)

                        tvPricePrimitive.setVisibility(View.GONE);
                        afterSaleTv.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                    }
                }
            }
        }

        //处理微课标签
        if (item.isWeiKe()) {
            helper.getView(R.id.iv_home_course_v2_weike).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_home_course_v2_weike).setVisibility(View.GONE);
        }

        List<String> labels = item.labels;
        // bindLabels only runs on a non-empty list; otherwise both label containers are hidden so
        // labels from a recycled row do not remain.
        if (labels != null && labels.size() > 0) {
            bindLabels(helper, item);
        } else {
            RelativeLayout labelOneContainer = helper.getView(R.id.label1_container);
            RelativeLayout labelTwoContainer = helper.getView(R.id.label2_container);
            labelOneContainer.setVisibility(View.GONE);
            labelTwoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most two labels: index 0 goes into the first container and index 1 into the second,
     * each with its own click listener carrying the label text. The caller ensures labels is
     * non-null and non-empty. With a single label the second container is hidden. With
     * ["a","b","c"] the loop fills a and b and breaks at index 2.
     */
    public final void bindLabels(BaseViewHolder helper, CourseItem item) {
        RelativeLayout labelOneContainer = helper.getView(R.id.label1_container);
        RelativeLayout labelTwoContainer = helper.getView(R.id.label2_container);
        TextView labelOne = helper.getView(R.id.label1);
        TextView labelTwo = helper.getView(R.id.label2);

        //只有1个标签
        if (item.labels != null && item.labels.size() == 1) {
            //only 1 label will show in ui
            labelTwoContainer.setVisibility(View.GONE);
        }

        for (int i = 0; i < item.labels.size(); i++) {
            String labelText = item.labels.get(i);
            if (i == 0) {
                labelOneContainer.setVisibility(View.VISIBLE);
                labelOne.setText(labelText);
                labelOneContainer.setOnClickListener(new CourseLabelClickListener6(this,labelText));
            }
            if (i == 1) {
                labelTwo.setText(labelText);
                labelTwoContainer.setVisibility(View.VISIBLE);
                labelTwo.setText(labelText);
                labelTwoContainer.setOnClickListener(new CourseLabelClickListener7(this,labelText));
            }

            if (i >= 2) {
                break;
            }
        }
    }

    /**
     * Reads the asset file line by line and appends "\n" after each line, including the last. Any
     * exception, such as a missing asset, yields null instead of propagating.
     */
    public final String
    readHomeCardStyles() {
        //读取asset目录下的文件
        InputStream is = null;
        BufferedReader br = null;
        try {
            is = MTApp.getInstance().getAssets().open("HomeCardStyles.json");
            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer("");
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Closing the reader closes the wrapped stream; the stream is closed directly only
                // when the reader was never created.
                if (br != null)
                    br.close();
                else if (is != null)
                    is.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * height maps to JSON "height" in dp. ratio maps to "ratio", the height-to-card-width ratio; 0 means
     * the fixed height is used.
     */
    public class CardStyle {
        @SerializedName("height")
        public float height;
        @SerializedName("ratio")
        public float ratio;
    }

    public static class CourseItemRef {
        public CourseItem item;
        public int position;

        public CourseItemRef(CourseItem item, int position) {
            this.item = item;
            this.position = position;
        }
    }
}
