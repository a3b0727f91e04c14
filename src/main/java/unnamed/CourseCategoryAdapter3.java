/*
 * Adapts a list of course categories into two-column course cards. convert finds the item's
 * position in the shared list to pick the left or right column, sizes the card to half the screen
 * width less 40dp, and aligns the tag row to match. It then loads the cover through Glide at a
 * fixed aspect ratio. bindContent fills in the click handler, name, teacher line, subtitle and
 * learner count, plus a price block chosen by a decision tree. That tree weighs purchase state,
 * selling price, the VIP price tag, new-user tags, any discount and whether the current user is a
 * VIP.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.model.CourseCategory;
import com.norrevex.android.model.CourseTeacherInfo;

import java.util.List;

/**
 * 课程列表列表项适配器
 */
public class CourseCategoryAdapter3 extends BaseMultiItemQuickAdapter<CourseCategory, BaseViewHolder> {
    /**
     * convert looks up positions by goodsId in this list, so it must hold the displayed items in
     * display order.
     */
    public List<CourseCategory> categories;
    public Context mContext;

    public CourseCategoryAdapter3(Context context, @Nullable List<CourseCategory> data) {
        super(data);
        this.categories = data;
        this.mContext = context;
        // Registers only item type 0, mapped to the course card layout.
        addItemType(0, R.layout.item_my_live_course_activity);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CourseCategory item) {
        //判断左右位置
        boolean isLeft = true;
        // Scans for the first entry with the same goodsId, and an even index means the left
        // column. For example, index 3 gives 3 % 2 = 1, so the card goes right. If no entry
        // matches, isLeft stays true.
        for (int i = 0; i < categories.size(); i++) {
            CourseCategory course = categories.get(i);
            if (TextUtils.equals(course.goodsId, item.goodsId)) {
                isLeft = i % 2 == 0;
                break;
            }
        }
        // Takes half the screen width after removing 40dp. For example, if screenWidth is 1080 px
        // and dp2px gives 120 px for 40dp, the width is (1080 - 120) * 0.5 = 480 px.
        int width = (int) ((MTApp.getInstance().screenWidth - NetworkUtils2.dp2px(mContext, 40.0F)) * 0.5f);
        RelativeLayout layout = baseViewHolder.getView(R.id.rl_root);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is set on every bind because holders are reused; height follows the content.
        layout.setLayoutParams(params);

        bindContent(baseViewHolder, item);
        RelativeLayout rlTag = baseViewHolder.getView(R.id.rl_tag);
        RelativeLayout tag_title_line = baseViewHolder.getView(R.id.tag_title_line);
        RelativeLayout.LayoutParams tag_title_line_lp = (RelativeLayout.LayoutParams) tag_title_line.getLayoutParams();
        // Left cards get no margin on the title line and left-aligned tags; right cards get a 10dp
        // left margin and right-aligned tags.
        if (isLeft) {
            rlTag.setGravity(Gravity.LEFT);
            tag_title_line_lp.setMargins(0, 0, 0, 0);
        } else {
            rlTag.setGravity(Gravity.RIGHT);
            tag_title_line_lp.setMargins(NetworkUtils2.dp2px(mContext, 10.0F), 0, 0, 0);
        }
        ImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
        // The cover is 10dp narrower than the card, with a width-to-height ratio of 1.785.
        // Continuing the example, if 10dp is 30 px, then w = 450 and h = (int) (450 / 1.785) =
        // 252.
        int w = width - NetworkUtils2.dp2px(mContext, 10.0F);
        int h = (int) (w / 1.785);
        //设置封面
        DrawableRequestBuilder request = Glide.with(mContext).load(item.cover);
        // Requests the image at w x h; the transforms then center-crop it to that size and round
        // its corners with radius 5.
        request.override(w, h);
        request.transform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 5));
        request.into(ivCover);
    }

    /**
     * Sets every text, visibility and strike-through state the card shows, in each branch, so
     * nothing carries over from the item a reused holder showed before.
     */
    public final void bindContent(BaseViewHolder baseViewHolder, CourseCategory item) {
        //设置事件
        baseViewHolder.getView(R.id.rl_root).setOnClickListener(new CourseCategoryClickListener(this, item));
        //设置课程名称
        TextView name = baseViewHolder.getView(R.id.tv_name);
        name.setText(item.name);

        CourseTeacherInfo info = item.courseTeacherInfo;
        // The whole concatenation is the false branch of the null check, and company and job title
        // are joined with no space. For example, name "N", company "C" and title "J" give "N CJ",
        // while a null info gives "".
        baseViewHolder.setText(R.id.tv_teacher, info == null
                ? "" : (TextUtils.isEmpty(info.name) ? "" : (info.name + " "))
                + (TextUtils.isEmpty(info.company) ? "" : info.company)
                + (TextUtils.isEmpty(info.jobtitle) ? "" : info.jobtitle));
        // INVISIBLE rather than GONE keeps the subtitle area's space in the layout when there is
        // no subtitle.
        if (!CommonUtils.isEmpty(item.title_desc)) {
            baseViewHolder.getView(R.id.rl_title_desc).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_title_desc, item.title_desc);
        } else {
            baseViewHolder.setText(R.id.tv_title_desc, "");
            baseViewHolder.getView(R.id.rl_title_desc).setVisibility(View.INVISIBLE);
        }

        String salesVolume = item.salesVolumeDesc;
        // The count shows only for a non-empty value other than "0" that parses to at least 10.
        // For example, "25" shows "25人在学", while "9" hides the view.
        if (salesVolume != null && !salesVolume.isEmpty() && !TextUtils.equals(item.salesVolumeDesc, "0") && CommonUtils.parseIntSafe(item.salesVolumeDesc) >= 10) {
            baseViewHolder.setText(R.id.tv_real_salevolume, item.salesVolumeDesc + "人在学");
            baseViewHolder.getView(R.id.tv_real_salevolume).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tv_real_salevolume).setVisibility(View.GONE);
        }

        // 优惠标签
        View vLimitDiscount = baseViewHolder.getView(R.id.ll_vip_discount_root);
        TextView tvLimitDiscount = baseViewHolder.getView(R.id.tv_vip_discount);

        View newUserRoot = baseViewHolder.getView(R.id.ll_new_user_root);
        TextView newUserPrice = baseViewHolder.getView(R.id.tv_new_user_price);

        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        TextView tvSellingPrice = baseViewHolder.getView(R.id.tv_foregin_price);
        ImageView ivVIP = baseViewHolder.getView(R.id.iv_vip);

        // A logged-in user who has signed up sees only "已购买", and every discount, new-user, VIP
        // and original-price view is hidden.
        if (MTApp.getInstance().isLoggedIn() && item.isSignUp()) {
            vLimitDiscount.setVisibility(View.GONE);
            newUserRoot.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("已购买");
            tvSellingPrice.setVisibility(View.GONE);
            ivVIP.setVisibility(View.GONE);
            // Only the strike-through flag is cleared, which removes any left from a previous bind;
            // the other paint flags stay.
            tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Both tags must equal "1" for the new-user price to apply.
            boolean isNewUser = TextUtils.equals(item.newUserTag, "1") && TextUtils.equals(item.newUserPriceTag, "1");
            // At a zero selling price the card shows the new-user price when it applies, printed
            // without the currency sign, and "限时免费" otherwise.
            if (item.sellingPrice == 0) {
                //设置售价
                if (isNewUser) {
                    newUserRoot.setVisibility(View.VISIBLE);
                    vLimitDiscount.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(item.newUserPrice);
                } else {
                    newUserRoot.setVisibility(View.GONE);
                    vLimitDiscount.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("限时免费");
                }
                tvSellingPrice.setVisibility(View.GONE);
                ivVIP.setVisibility(View.GONE);
                tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                if (item.isSupportVipPriceTag()) {
                    //金币课程
                    if (item.vipPrice == 0) {
                        newUserRoot.setVisibility(View.GONE);
                        // A VIP user sees "已购买". Anyone else, including a null user, sees the
                        // "会员免费" tag and the original price without strike-through.
                        if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                            vLimitDiscount.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText("已购买");
                            tvSellingPrice.setVisibility(View.GONE);
                            ivVIP.setVisibility(View.GONE);
                            tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            vLimitDiscount.setVisibility(View.VISIBLE);
                            tvLimitDiscount.setText("会员免费");
                            tvPrice.setVisibility(View.GONE);
                            if (item.sellingPrice != 0) {
                                tvSellingPrice.setText("原价￥" + CommonUtils.formatFloat(item.sellingPrice));
                            } else {
                                tvSellingPrice.setText("");
                            }
                            tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            tvSellingPrice.setVisibility(View.VISIBLE);
                            ivVIP.setVisibility(View.GONE);
                        }
                    } else {
                        // New-user pricing takes precedence over discount and VIP prices: the
                        // new-user price is shown above the struck-through selling price, with no
                        // VIP icon.
                        if (isNewUser) {
                            newUserRoot.setVisibility(View.VISIBLE);
                            vLimitDiscount.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.setText("￥" + item.newUserPrice);
                            tvSellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tvSellingPrice.setVisibility(View.VISIBLE);
                            ivVIP.setVisibility(View.GONE);
                        } else {
                            newUserRoot.setVisibility(View.GONE);
                            // With a positive discount, VIP users get the VIP price and icon.
                            // Others get the discount price, plus the salesDesc tag when it is
                            // non-empty. Both see the selling price struck through.
                            if (item.discountPrice > 0) {
                                tvPrice.setVisibility(View.VISIBLE);
                                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                                    vLimitDiscount.setVisibility(View.GONE);
                                    tvPrice.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    tvSellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvSellingPrice.setVisibility(View.VISIBLE);
                                    ivVIP.setVisibility(View.VISIBLE);
                                } else {
                                    tvPrice.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                                    tvSellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvSellingPrice.setVisibility(View.VISIBLE);
                                    ivVIP.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(item.salesDesc)) {
                                        vLimitDiscount.setVisibility(View.VISIBLE);
                                        tvLimitDiscount.setText(item.salesDesc);
                                    } else {
                                        tvLimitDiscount.setText("");
                                        vLimitDiscount.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // With no discount, every user sees the VIP price and the VIP
                                // icon, but the selling price is struck through only for VIP
                                // users.
                                tvPrice.setVisibility(View.VISIBLE);
                                vLimitDiscount.setVisibility(View.GONE);
                                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                                    tvPrice.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    tvSellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvSellingPrice.setVisibility(View.VISIBLE);
                                    ivVIP.setVisibility(View.VISIBLE);
                                } else {
                                    tvPrice.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    tvSellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvSellingPrice.setVisibility(View.VISIBLE);
                                    ivVIP.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else {
                    // Courses without the VIP price tag never show the VIP icon, and new-user
                    // pricing again comes first.
                    if (isNewUser) {
                        newUserRoot.setVisibility(View.VISIBLE);
                        vLimitDiscount.setVisibility(View.GONE);
                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.setText("￥" + item.newUserPrice);
                        tvSellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                        tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvSellingPrice.setVisibility(View.VISIBLE);
                        ivVIP.setVisibility(View.GONE);
                    } else {
                        newUserRoot.setVisibility(View.GONE);
                        tvPrice.setVisibility(View.VISIBLE);
                        // A positive discount shows the discount price above the struck-through
                        // selling price. Otherwise only the selling price shows, and the second
                        // price view is hidden.
                        if (item.discountPrice > 0) {
                            tvPrice.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                            tvSellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tvSellingPrice.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(item.salesDesc)) {
                                vLimitDiscount.setVisibility(View.VISIBLE);
                                tvLimitDiscount.setText(item.salesDesc);
                            } else {
                                tvLimitDiscount.setText("");
                                vLimitDiscount.setVisibility(View.GONE);
                            }
                        } else {
                            tvPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            tvSellingPrice.getPaint().setFlags(tvSellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            tvSellingPrice.setVisibility(View.GONE);
                            vLimitDiscount.setVisibility(View.GONE);
                        }
                        ivVIP.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
