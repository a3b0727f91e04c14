/*
 * Binds home-page cards to list rows, choosing a layout per card type and sizing each row from a
 * style table. The constructor reads HomeCardStyles.json from assets through readStyleJson and
 * parses it with Gson into styles; convert then looks up each card's style key to set row width
 * and height before filling the views for its view type. The default branch, used by types 2 and
 * 4, also works out the price display from login, purchase, VIP and discount state, and calls
 * bindLabels for the tag views.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.model.HomeCard;
import com.norrevex.android.model.HomeModule;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class HomeCardAdapter2 extends BaseMultiItemQuickAdapter<HomeCard, BaseViewHolder> {
    public Context mContext;
    public HomeModule module;
    /**
     * Maps a style key to its size rule; filled in the constructor and read on every bind, so
     * convert needs it non-null.
     */
    public Map<String, CardStyle> styles;

    /**
     * Size rule for one style: height is passed through dp2px, and a non-zero ratio replaces it
     * with card width times ratio.
     */
    public class CardStyle {
        @SerializedName("height")
        public float height;
        @SerializedName("ratio")
        public float ratio;
    }

    public HomeCardAdapter2(Context context, HomeModule module, @Nullable List<HomeCard> data) {
        super(data);
        mContext = context;
        this.module = module;
        // styles is an instance field with no initializer, so this test always passes and each new
        // adapter reads and parses the asset again.
        if (styles == null) {
            // If the asset cannot be read, readStyleJson returns null and Gson returns null for
            // null input, leaving styles null; the type from StyleTypeToken tells Gson what map to
            // build.
            styles = (Map<String, CardStyle>) new Gson().fromJson(readStyleJson(), new StyleTypeToken(this).getType());
        }
        // Maps view type to layout; types 2 and 4 share one layout and both land in the default
        // branch of convert, while 1, 3 and 5 have their own cases.
        addItemType(1, R.layout.item_home_card2_1);
        addItemType(2, R.layout.item_home_card2_2);
        addItemType(3, R.layout.item_home_card2_3);
        addItemType(4, R.layout.item_home_card2_2);
        addItemType(5, R.layout.item_home_card2_5);
    }

    /**
     * 渲染对应模块
     */
    @Override
    public void convert(BaseViewHolder helper, final HomeCard item) {
        //设置cardview宽高
        float _screenPadding = NetworkUtils2.dp2px(MTApp.getInstance(), 20.0F);
        float _realScreenWidth = MTApp.getInstance().screenWidth;

        float width = 0;//卡片宽度
        float height = 0;//卡片高度
        // All three cases give the same width, screen width less the dp2px of 20; for example a
        // 1080 px screen with a padding of 60 gives 1020.
        switch (module.getItemType()) {
            case 1:
                width = _realScreenWidth - _screenPadding;
                break;
            case 2:
                width = _realScreenWidth - _screenPadding;
                break;
            default:
                width = _realScreenWidth - _screenPadding;
                break;
        }

        // 高度
        CardStyle cardStyle = styles.get(item.style);
        // A key missing from styles makes cardStyle null, and the card keeps its layout height.
        if (cardStyle != null) {
            // Fixed height from the style, passed through dp2px; it stands only when ratio is
            // zero.
            height = NetworkUtils2.dp2px(MTApp.getInstance(), cardStyle.height);
        }
        if (cardStyle != null && cardStyle.ratio != 0) {
            // A non-zero ratio wins over the fixed height: width 1020 with ratio 0.5 gives 510.
            height = width * cardStyle.ratio;
        }

        RelativeLayout layout = helper.getView(R.id.wrapItem);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();

        // The cast truncates, so a width of 1020.7 becomes 1020.
        layoutParams.width = (int) width;
        if (cardStyle != null) {
            // 30 px is added on top of the computed height, so 510 becomes 540; with no style the
            // height already on the LayoutParams is left as it is.
            layoutParams.height = (int) height + 30;
        }
        layout.setLayoutParams(layoutParams);

        // Only types 1, 3 and 5 have cases; 2, 4 and any other type take the default card layout.
        switch (helper.getItemViewType()) {
            default:
                SimpleDraweeView item_cover_img = helper
                        .getView(R.id.item_cover_img);
                // A null or empty cover falls back to a bundled resource URI, so both paths set an
                // image and a reused row does not keep an old cover.
                if (item.cover != null && !item.cover.isEmpty()) {
                    item_cover_img.setImageURI(item.cover);
                } else {
                    item_cover_img.setImageURI("res://com.norrevex.android/2131231083");
                }

                //卡片名称
                TextView item_title = helper.getView(R.id.item_title);
                item_title.setText(item.name);

                //标签
                if (item.labels != null && item.labels.size() > 0) {
                    bindLabels(helper, item);
                } else {
                    RelativeLayout tag_rl_1 = helper.getView(R.id.tag_rl_1);
                    RelativeLayout tag_rl_2 = helper.getView(R.id.tag_rl_2);
                    tag_rl_1.setVisibility(View.GONE);
                    tag_rl_2.setVisibility(View.GONE);
                }

                //副标题
                helper.setText(R.id.card_subtitle, item.subtitle);

                String playTimeStr = item.salesVolumeDesc;
                // The text is set before the check, so a null value yields "null人在学", but the next
                // lines hide the view for null, empty and "0", so that text is not seen.
                helper.setText(R.id.item_member_count, playTimeStr + "人在学");
                if (item.salesVolumeDesc == null || item.salesVolumeDesc.isEmpty() || TextUtils.equals(item.salesVolumeDesc, "0")) {
                    helper.getView(R.id.item_member_count).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_member_count).setVisibility(View.VISIBLE);
                }

                //价格
                TextView priceTxt = helper.getView(R.id.txtPrice);
                TextView originPriceTxt = helper.getView(R.id.originPriceTxt);
                TextView salesDesc = helper.getView(R.id.txtSaleLabel);
                ImageView vipTag = helper.getView(R.id.card_price_tag);
                // Price cases are tried in order: bought by a logged-in user, free (sellingPrice
                // 0), VIP-tag pricing, then plain pricing; each branch sets the visibility of the
                // original price, sale label and VIP tag and the strike-through flag, so a reused
                // row does not keep the last card's state.
                if (MTApp.getInstance().isLoggedIn() && item.isSignUp()) {
                    priceTxt.setText("已购买");
                    originPriceTxt.setVisibility(View.GONE);
                    salesDesc.setVisibility(View.GONE);
                    vipTag.setVisibility(View.GONE);
                    helper.getView(R.id.item_weike_tag).setVisibility(View.GONE);
                    // Only the strike-through flag is cleared; the other paint flags stay.
                    originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else if (item.sellingPrice == 0) {
                    // For a free card, type 3 shows the limited-time text, type 4 shows
                    // linkPriceText, and any other type shows an empty price.
                    if (item.type == 3) {//限时免费 type = 3
                        priceTxt.setText("限时免费");
                    } else if (item.type == 4) {
                        priceTxt.setText(item.linkPriceText);
                    } else {
                        priceTxt.setText("");
                    }
                    originPriceTxt.setVisibility(View.GONE);
                    salesDesc.setVisibility(View.GONE);
                    vipTag.setVisibility(View.GONE);
                    originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    if (item.isSupportVipPriceTag()) {
                        // vipPrice 0 means members pay nothing: a VIP sees the bought text,
                        // everyone else sees the members-free text with the selling price unstruck
                        // beside it.
                        if (item.vipPrice == 0) {//vip免费
                            if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {//vip已购买
                                priceTxt.setText("已购买");
                                originPriceTxt.setVisibility(View.GONE);
                                salesDesc.setVisibility(View.GONE);
                                vipTag.setVisibility(View.GONE);
                                helper.getView(R.id.item_weike_tag).setVisibility(View.GONE);
                                originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                priceTxt.setText("会员免费");
                                String priceText = "";
                                if (item.sellingPrice != 0) {
                                    priceText = "原价￥" + CommonUtils.formatFloat(item.sellingPrice);
                                }
                                originPriceTxt.setText(priceText);
                                originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);//正常
                                originPriceTxt.setVisibility(View.VISIBLE);
                                salesDesc.setVisibility(View.GONE);
                                vipTag.setVisibility(View.GONE);
                            }
                        } else {//vip价格非0
                            // With a discount, say selling 99, discount 79 and VIP 59, a VIP sees
                            // 59 over a struck 99 with the VIP tag, and others see 79 over a
                            // struck 99 plus any sales label.
                            if (item.discountPrice > 0) {//1.有优惠
                                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {//2.vip用户--》优惠
                                    priceTxt.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    originPriceTxt.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                                    originPriceTxt.setVisibility(View.VISIBLE);
                                    salesDesc.setVisibility(View.GONE);
                                    vipTag.setVisibility(View.VISIBLE);
                                } else {//3.非vip用户--》优惠
                                    priceTxt.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                                    originPriceTxt.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                                    originPriceTxt.setVisibility(View.VISIBLE);
                                    vipTag.setVisibility(View.GONE);
                                    //销售打标
                                    if (!TextUtils.isEmpty(item.salesDesc)) {
                                        salesDesc.setText(item.salesDesc);
                                        salesDesc.setVisibility(View.VISIBLE);
                                    } else {
                                        salesDesc.setVisibility(View.GONE);
                                    }
                                }
                            } else {//4.没有优惠
                                // Without a discount both kinds of user see vipPrice as the main
                                // price and the VIP tag; only for a VIP is the selling price
                                // struck through.
                                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {//5.vip用户--》无优惠
                                    priceTxt.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    originPriceTxt.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                                    originPriceTxt.setVisibility(View.VISIBLE);
                                    salesDesc.setVisibility(View.GONE);
                                    vipTag.setVisibility(View.VISIBLE);
                                } else {//6.非vip用户-》无优惠
                                    priceTxt.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                                    originPriceTxt.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                                    originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);//正常显示
                                    originPriceTxt.setVisibility(View.VISIBLE);
                                    salesDesc.setVisibility(View.GONE);
                                    vipTag.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // Cards without VIP-tag pricing show discountPrice over a struck selling
                        // price when discounted, else just the selling price with the
                        // original-price view hidden.
                        if (item.discountPrice > 0) {
                            priceTxt.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                            originPriceTxt.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                            originPriceTxt.setVisibility(View.VISIBLE);
                            //销售打标
                            if (!TextUtils.isEmpty(item.salesDesc)) {
                                salesDesc.setText(item.salesDesc);
                                salesDesc.setVisibility(View.VISIBLE);
                            } else {
                                salesDesc.setVisibility(View.GONE);
                            }
                            vipTag.setVisibility(View.GONE);
                        } else {
                            priceTxt.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            originPriceTxt.setPaintFlags(originPriceTxt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);//正常显示
                            originPriceTxt.setVisibility(View.GONE);
                            salesDesc.setVisibility(View.GONE);
                            vipTag.setVisibility(View.GONE);
                        }
                    }
                }
                //显示微课角标
                if (item.isWeiKe()) {
                    // Decided after all price branches, so this overrides the hide done in the
                    // bought cases for every default-type card.
                    helper.getView(R.id.item_weike_tag).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_weike_tag).setVisibility(View.GONE);
                }
                break;
            case 1:
                final SimpleDraweeView choice_banner = helper
                        .getView(R.id.banner);
                // Banner rows show only the cover; unlike the default branch there is no fallback
                // when cover is null or empty.
                choice_banner.setImageURI(item.cover);
                break;
            case 3:
                SimpleDraweeView ivProductIcon = helper.getView(R.id.ivCover);
                ivProductIcon.setImageURI(item.icon);
                helper.setText(R.id.item_title, item.name);
                break;
            case 5:
                SimpleDraweeView ivCover = helper.getView(R.id.ivCover);
                if (item.icon != null && !item.icon.isEmpty()) {
                    ivCover.setImageURI(item.icon);
                } else {
                    ivCover.setImageURI("res://com.norrevex.android/2131231237");//默认封面
                }

                helper.setText(R.id.item_title, item.name);
                if (item.labels != null && item.labels.size() > 0) {
                    bindLabels(helper, item);
                } else {
                    helper.getView(R.id.tag_rl_1).setVisibility(View.GONE);
                    helper.getView(R.id.tag_rl_2).setVisibility(View.GONE);
                }
                helper.setText(R.id.card_subtitle, item.subtitle);
                double ls = item.videoDuration;
                String ms = "";
                if (ls > 0) {
                    // The cast applies before the multiply, so 12.7 becomes 12 and 12000 is
                    // passed; zero or negative durations leave the text empty.
                    ms = TimeFormatUtil.formatDuration((long) ls * 1000);
                }
                helper.setText(R.id.tvDuration, ms);
                break;
        }
    }

    /**
     * Shows at most two labels, each in its own tag view with a click listener holding that
     * label's text; callers pass only items with a non-empty label list.
     */
    public final void bindLabels(BaseViewHolder helper, final HomeCard item) {
        RelativeLayout tag_rl_1 = helper.getView(R.id.tag_rl_1);
        RelativeLayout tag_rl_2 = helper.getView(R.id.tag_rl_2);
        TextView item_tag_1 = helper.getView(R.id.item_tag_1);
        TextView item_tag_2 = helper.getView(R.id.item_tag_2);
        //只有一个标签时隐藏第二个标签
        if (item.labels != null && item.labels.size() == 1) {
            // Needed because the loop below never touches the second tag view when there is one
            // label, so a reused row would otherwise keep it visible.
            tag_rl_2.setVisibility(View.GONE);
        }
        for (int i = 0; i < item.labels.size(); i++) {
            final String label = item.labels.get(i);
            if (i == 0) {
                tag_rl_1.setVisibility(View.VISIBLE);
                item_tag_1.setText(label);
                tag_rl_1.setOnClickListener(new CourseLabelClickListener3(this, label));
            }
            if (i == 1) {
                tag_rl_2.setVisibility(View.VISIBLE);
                item_tag_2.setText(label);
                tag_rl_2.setOnClickListener(new CourseLabelClickListener4(this, label));
            }
            // Stops once index 2 is reached, so labels past the second are ignored.
            if (i >= 2) {
                break;
            }
        }
    }

    /**
     * Reads the whole asset as text, one line at a time with a newline after each, and returns
     * null if opening or reading throws.
     */
    public final String readStyleJson() {
        String str = null;
        BufferedReader bufferReader = null;
        try {
            InputStream is = MTApp.getInstance().getAssets().open("HomeCardStyles.json");
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            InputStreamReader inputReader = new InputStreamReader(is);
            bufferReader = new BufferedReader(inputReader);
            StringBuffer resultBuffer = new StringBuffer("");
            String line;
            while ((line = bufferReader.readLine()) != null) {
                resultBuffer.append(line);
                resultBuffer.append("\n");
            }
            str = resultBuffer.toString();
        } catch (Exception e) {
            // 读取失败时返回 null
        } finally {
            if (bufferReader != null) {
                try {
                    // Closing the BufferedReader also closes the wrapped reader and asset stream;
                    // a failure while closing is ignored so the read result is still returned.
                    bufferReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return str;
    }

}
