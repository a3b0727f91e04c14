/*
 * Binds CourseItem rows to course card views in a BaseQuickAdapter list: the cover size and image,
 * the title, a lecturer line, a learner count, a price block chosen by purchase, free, VIP,
 * new-user and discount state, a micro-course label, and up to two clickable labels. Card
 * dimensions come from the HomeCardStyles.json asset, which each adapter reads in its constructor
 * and parses with Gson into the styles map; convert uses the "2" entry for every row. Because rows
 * are recycled, each price branch sets its own visibility, text and strike-through flag and relies
 * on no earlier state.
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class CourseCardAdapter extends BaseQuickAdapter<CourseItem, BaseViewHolder> {

    public String title;
    public String tag;

    public CourseCardAdapter(@Nullable List<CourseItem> data, String title, String tag) {
        // Each row is inflated from container_course_card_layout.
        super(R.layout.container_course_card_layout, data);
        this.title = title;
        this.tag = tag;
        // 样式
        if (styles == null) {
            // styles has no initializer, so this check always passes in the constructor, and every
            // new adapter reads and parses the asset once.
            final String cardStyles = readHomeCardStyles();
            // The TypeToken subclass supplies the generic type Gson needs to build the map values;
            // the result is stored through a raw Map cast.
            styles = (Map) new Gson().fromJson(cardStyles, new CardStyleTypeToken(this).getType());
        }
    }

    public Map<String, CardStyle> styles;

    /**
     * Gives other classes in the package access to the adapter's protected mContext, which is
     * inherited from BaseQuickAdapter.
     */
    public static Context getCardContext(CourseCardAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseItem item) {
        // Card width is the screen width minus dp2px(20). For example, if dp2px returns 60, a 1080
        // px screen gives 1020.
        float displayWidth = (float) MTApp.getInstance().screenWidth - NetworkUtils2.dp2px(MTApp.getInstance(), 20f);
        CardStyle style = styles.get("2");
        // Height starts as the style's fixed height passed through dp2px. A nonzero ratio replaces
        // it with width times ratio, e.g. 1020 × 0.5 = 510, so a ratio of 0 keeps the fixed
        // height.
        float displayHeight = NetworkUtils2.dp2px(MTApp.getInstance(), style.height);
        float ratio = style.ratio;
        if (ratio != 0f) {
            displayHeight = displayWidth * ratio;
        }
        RelativeLayout coverLayout = helper.getView(R.id.course_cover_layout);
        ViewGroup.LayoutParams layoutParams = coverLayout.getLayoutParams();
        layoutParams.width = (int) displayWidth;
        // The height is truncated to int and then 30 is added, so 510.7 becomes 510 + 30 = 540 px.
        layoutParams.height = (int) displayHeight + 30;
        coverLayout.setLayoutParams(layoutParams);
        SimpleDraweeView coverImage = helper.getView(R.id.course_cover);
        // The default drawable is used unless item.cover is non-empty. In that case, pcCoverImg is
        // loaded, or item.cover when pcCoverImg is empty.
        String imageUrl = "res://com.norrevex.android/" + R.drawable.default_cover;
        if (item.cover != null && !item.cover.isEmpty()) {
            imageUrl = TextUtils.isEmpty(item.pcCoverImg) ? item.cover : item.pcCoverImg;
        }
        coverImage.setImageURI(imageUrl);
        helper.setText(R.id.course_name, item.name);
        // The lecturer line reads "name | company jobtitle", with an empty string for a missing
        // company or job title. With no teacher info or no name, the line is set empty, which also
        // clears text left over from a recycled row.
        StringBuilder lecturer = new StringBuilder("");
        if (item.courseTeacherInfo != null && !TextUtils.isEmpty(item.courseTeacherInfo.name)) {
            lecturer.append(item.courseTeacherInfo.name);
            lecturer.append(" | ");
            lecturer.append(TextUtils.isEmpty(item.courseTeacherInfo.company) ? "" : item.courseTeacherInfo.company);
            lecturer.append(" ");
            lecturer.append(TextUtils.isEmpty(item.courseTeacherInfo.jobtitle) ? "" : item.courseTeacherInfo.jobtitle);
        }
        helper.setText(R.id.course_lecturer_name_info, lecturer);
        // The text is set whatever the value, but the view is shown only when salesVolumeDesc is
        // non-empty and not "0"; otherwise it is hidden.
        helper.setText(R.id.course_learn_count_desc, item.salesVolumeDesc + "人在学");
        if (item.salesVolumeDesc != null && !item.salesVolumeDesc.isEmpty() && !TextUtils.equals(item.salesVolumeDesc, "0")) {
            helper.getView(R.id.course_learn_count_desc).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.course_learn_count_desc).setVisibility(View.GONE);
        }
        // 价格相关
        TextView buyPrice = helper.getView(R.id.course_buy_price);
        TextView originBuyPrice = helper.getView(R.id.course_buy_origin_price);
        TextView promotion = helper.getView(R.id.course_promotion_info);
        ImageView vipLogo = helper.getView(R.id.course_vip_logo);
        View newUserTag = helper.getView(R.id.new_user_layout);
        // Purchase comes first: a logged-in user who signed up sees "已购买" with all price extras
        // hidden, whatever the price fields hold. The org label hidden here is set again by the
        // isWeiKe check further down.
        if (MTApp.getInstance().isLoggedIn() && item.isSignUp()) {
            newUserTag.setVisibility(View.GONE);
            buyPrice.setText("已购买");
            originBuyPrice.setVisibility(View.GONE);
            promotion.setVisibility(View.GONE);
            vipLogo.setVisibility(View.GONE);
            helper.getView(R.id.course_org_label).setVisibility(View.GONE);
            // Clearing the strike-through flag removes the one left by an earlier item; the other
            // paint flags stay.
            originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // New-user pricing needs both newUserTag and newUserPriceTag to equal "1".
            // TextUtils.equals treats null as unequal, so a missing tag turns it off.
            boolean isNewUserPrice = (TextUtils.equals(item.newUserTag, "1") && TextUtils.equals(item.newUserPriceTag, "1"));
            // 售价为0 - 显示限时免费
            if (item.sellingPrice == 0f) {
                newUserTag.setVisibility(View.GONE);
                buyPrice.setText("限时免费");
                originBuyPrice.setVisibility(View.GONE);
                promotion.setVisibility(View.GONE);
                vipLogo.setVisibility(View.GONE);
                originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Items with VIP pricing branch first on a VIP price of exactly 0, then on the
                // new-user flag, then on discountPrice > 0, and finally on the user's VIP status.
                if (item.isSupportVipPriceTag()) {
                    // 如果是会员价
                    if (item.vipPrice == 0f) {
                        // A null user counts as non-VIP here and in every user check below.
                        if (MTApp.getInstance().user == null || !MTApp.getInstance().user.isVip()) {
                            // 显示会员免费 + 原价
                            buyPrice.setText("会员免费");
                            // The zero selling price was handled above, so this condition always
                            // holds here and the original-price text is always set.
                            if (item.sellingPrice != 0f) {
                                originBuyPrice.setText("原价￥" + CommonUtils.formatFloat(item.sellingPrice));
                            }
                            originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            originBuyPrice.setVisibility(View.VISIBLE);
                            promotion.setVisibility(View.GONE);
                            vipLogo.setVisibility(View.GONE);
                        } else {
                            // A VIP user whose VIP price is 0 sees the course as owned.
                            buyPrice.setText("已购买");
                            originBuyPrice.setVisibility(View.GONE);
                            promotion.setVisibility(View.GONE);
                            vipLogo.setVisibility(View.GONE);
                            helper.getView(R.id.course_org_label).setVisibility(View.GONE);
                            originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        // The new-user tag is hidden in both zero-VIP-price outcomes above.
                        newUserTag.setVisibility(View.GONE);
                    } else {
                        if (isNewUserPrice) {
                            newUserTag.setVisibility(View.VISIBLE);
                            buyPrice.setVisibility(View.VISIBLE);
                            // newUserPrice is joined to the string directly, while the other
                            // prices go through CommonUtils.formatFloat.
                            buyPrice.setText("￥" + item.newUserPrice);
                            originBuyPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            // OR adds the strike-through and leaves the paint's other flags
                            // unchanged; the branches that clear it use AND with the flag
                            // inverted.
                            originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            originBuyPrice.setVisibility(View.VISIBLE);
                            promotion.setVisibility(View.GONE);
                            vipLogo.setVisibility(View.GONE);
                        } else {
                            newUserTag.setVisibility(View.GONE);
                            buyPrice.setVisibility(View.VISIBLE);
                            // With a discount, non-VIP users see the discount price and any
                            // promotion text, while VIP users see the VIP price and the VIP logo.
                            // In both cases the selling price is struck through.
                            if (item.discountPrice > 0f) {
                                // 显示折扣信息
                                if (MTApp.getInstance().user == null || !MTApp.getInstance().user.isVip()) {
                                    // 显示 促销价 + 原价 + 促销信息
                                    buyPrice.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                                    originBuyPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    originBuyPrice.setVisibility(View.VISIBLE);
                                    vipLogo.setVisibility(View.GONE);
                                    // 促销信息
                                    if (!TextUtils.isEmpty(item.salesDesc)) {
                                        promotion.setText(item.salesDesc);
                                        promotion.setVisibility(View.VISIBLE);
                                    } else {
                                        promotion.setVisibility(View.GONE);
                                    }
                                } else {
                                    // 显示 VIP专属价 + 原价 + 会员标识
                                    buyPrice.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    originBuyPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    originBuyPrice.setVisibility(View.VISIBLE);
                                    promotion.setVisibility(View.GONE);
                                    vipLogo.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Without a discount, both kinds of user see the VIP price and the
                                // VIP logo. The only difference is that VIP users see the selling
                                // price struck through and others see it plain.
                                if (MTApp.getInstance().user == null || !MTApp.getInstance().user.isVip()) {
                                    // 显示 vip专属价 + 原价 + 会员标识
                                    buyPrice.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    originBuyPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                    originBuyPrice.setVisibility(View.VISIBLE);
                                    promotion.setVisibility(View.GONE);
                                    vipLogo.setVisibility(View.VISIBLE);
                                } else {
                                    // 显示 vip专属价 + 原价 + 会员标识
                                    buyPrice.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    originBuyPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    originBuyPrice.setVisibility(View.VISIBLE);
                                    promotion.setVisibility(View.GONE);
                                    vipLogo.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else {
                    // Items without VIP pricing show the new-user price when flagged. Otherwise
                    // they show the discount price over a struck selling price, or, with no
                    // discount, only the selling price with the original-price view hidden.
                    if (isNewUserPrice) {
                        newUserTag.setVisibility(View.VISIBLE);
                        buyPrice.setVisibility(View.VISIBLE);
                        buyPrice.setText("￥" + item.newUserPrice);
                        originBuyPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                        originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        originBuyPrice.setVisibility(View.VISIBLE);
                        promotion.setVisibility(View.GONE);
                        vipLogo.setVisibility(View.GONE);
                    } else {
                        newUserTag.setVisibility(View.GONE);
                        buyPrice.setVisibility(View.VISIBLE);
                        // 显示 现价 + 原价
                        if (item.discountPrice > 0f) {
                            buyPrice.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                            originBuyPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            originBuyPrice.setVisibility(View.VISIBLE);
                            // 显示 促销信息
                            if (!TextUtils.isEmpty(item.salesDesc)) {
                                promotion.setText(item.salesDesc);
                                promotion.setVisibility(View.VISIBLE);
                            } else {
                                promotion.setVisibility(View.GONE);
                            }
                            vipLogo.setVisibility(View.GONE);
                        } else {
                            buyPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            originBuyPrice.getPaint().setFlags(originBuyPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            originBuyPrice.setVisibility(View.GONE);
                            promotion.setVisibility(View.GONE);
                            vipLogo.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // 微课显示标签
        if (item.isWeiKe()) {
            // This runs after the price block, so it sets the label's final state and overrides
            // the hiding done in the purchased branches.
            helper.getView(R.id.course_org_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.course_org_label).setVisibility(View.GONE);
        }
        // 标签相关
        if (item.labels != null && item.labels.size() > 0) {
            bindLabels(helper, item);
        } else {
            // With null or empty labels, both label slots are hidden so a recycled card shows no
            // stale labels.
            RelativeLayout label1 = helper.getView(R.id.course_label_layout_first);
            RelativeLayout label2 = helper.getView(R.id.course_label_layout_second);
            label1.setVisibility(View.GONE);
            label2.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the two label slots from the start of the list, and gives each slot a click listener
     * that carries its label text. Slot one is shown whenever the list is non-empty. Slot two is
     * shown when there are at least two labels and hidden when there is exactly one, so every
     * non-empty list leaves both slots set.
     */
    public final void bindLabels(BaseViewHolder helper, CourseItem item) {
        RelativeLayout label1 = helper.getView(R.id.course_label_layout_first);
        RelativeLayout label2 = helper.getView(R.id.course_label_layout_second);
        TextView tag1 = helper.getView(R.id.course_label_info_first);
        TextView tag2 = helper.getView(R.id.course_label_info_second);
        if (item.labels != null && item.labels.size() == 1) {
            label2.setVisibility(View.GONE);
        }
        // The loop breaks at index 2, so a list of five labels still fills only two slots.
        for (int i = 0; i < item.labels.size(); i++) {
            String label = item.labels.get(i);
            if (i == 0) {
                label1.setVisibility(View.VISIBLE);
                tag1.setText(label);
                label1.setOnClickListener(new FirstLabelClickListener(this, label));
            }
            if (i == 1) {
                // 把值赋予第二个值
                tag2.setText(label);
                label2.setVisibility(View.VISIBLE);
                tag2.setText(label);
                label2.setOnClickListener(new CourseLabelClickListener5(this, label));
            }
            if (i >= 2) {
                break;
            }
        }
    }

    /**
     * The Gson target for one entry of HomeCardStyles.json. height is passed through dp2px; ratio,
     * when nonzero, sets height as a multiple of width.
     */
    public class CardStyle {

        @SerializedName("height")
        public float height;
        @SerializedName("ratio")
        public float ratio;
    }

    /**
     * Reads the HomeCardStyles.json asset line by line into one string, with a newline after each
     * line. Any exception, including a missing asset, makes it return null. The reader is closed
     * in finally, and errors from close are ignored.
     */
    public final String readHomeCardStyles() {
        BufferedReader bufferedReader = null;
        try {
            InputStream inputStream = MTApp.getInstance().getAssets().open("HomeCardStyles.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer("");
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
                stringBuffer.append("\n");
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
