/*
 * Binds home-page course cards of five layout types into a multi-type list. The constructor parses
 * a bundled JSON style asset and registers one layout per type. convert then sizes each card from
 * the screen width and loads its cover. Types 1 and 2 also call bindCardDetails to fill the title,
 * teacher, subtitle, sales count, price block and bottom tag. Cards are recycled views, so the
 * binding code resets visibility and strike-through state rather than relying on layout defaults.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.model.HomeCardV2;
import com.norrevex.android.model.HomeModuleV2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class HomeCardAdapter3 extends BaseMultiItemQuickAdapter<HomeCardV2, BaseViewHolder> {

    /**
     * Context used for the Glide requests and dp2px conversions in convert.
     */
    public Context mContext;
    public HomeModuleV2 module;

    /**
     * Filled in the constructor from the parsed HomeCardStyles.json asset, with its target type
     * taken from MapLoaderTask.
     */
    public Map<String, Object> styles;

    public HomeCardAdapter3(Context context, HomeModuleV2 module, @Nullable List<HomeCardV2> data) {
        super(data);
        mContext = context;
        this.module = module;

        // A new adapter's styles field is always null at this point. So every construction reads
        // and parses the asset again, on the thread that builds the adapter.
        if (styles == null) {
            Gson parser = new Gson();
            // readStyleJson returns null instead of throwing when the asset is missing or
            // unreadable.
            String style = readStyleJson();
            styles = (Map) parser.fromJson(style, new MapLoaderTask(this).getType());
        }

        // BaseMultiItemQuickAdapter uses each item's type value as its view type. Every HomeCardV2
        // must therefore report one of these five numbers to get a layout.
        addItemType(1, R.layout.item_home_course_card_1);
        addItemType(2, R.layout.item_home_course_card_2);
        addItemType(3, R.layout.item_home_course_card_3);
        addItemType(4, R.layout.item_home_course_card_4);
        addItemType(5, R.layout.item_home_course_card_5);
    }


    @Override
    public void convert(BaseViewHolder helper, HomeCardV2 item) {
        // There is no default case, so an item whose type is outside 1 to 5 gets nothing bound
        // here.
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv1 = helper.getView(R.id.iv_home_cardv2_img);
                // Fixed 70×97 dp cover. override decodes the bitmap at the view's own size.
                int imgWidth = NetworkUtils2.dp2px(mContext, 70f);
                int imgHeight = NetworkUtils2.dp2px(mContext, 97f);
                // Transforms apply in the order given: center crop first, then
                // RoundedCornersTransformation on the cropped result.
                DrawableRequestBuilder ir1 = Glide.with(mContext).load(item.cover);
                ir1.override(imgWidth, imgHeight);
                ir1.transform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 5));
                // Only type 1 sets a placeholder; the other Glide cards show nothing while
                // loading.
                ir1.placeholder(R.drawable.place_holder_course_type_3);
                ir1.into(iv1);

                // This text is provisional. bindCardDetails below rewrites it, and hides the view
                // unless the count parses to 10 or more.
                helper.setText(R.id.tv_home_cardv2_sales_volume_desc, item.salesVolumeDesc + "人在学");

                bindCardDetails(helper, item);
                break;
            case 2: {
                // Half the screen width, truncated to an int: a 1080 px screen gives 540. The
                // card's height wraps its content.
                int screenWidth = (int) (MTApp.getInstance().screenWidth * 0.5f);

                RelativeLayout card = helper.getView(R.id.rl_home_cardv2_root);
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                card.setLayoutParams(layoutParams);

                bindCardDetails(helper, item);

                ImageView iv = helper.getView(R.id.iv_home_cardv2_img);
                // The image is the card width less 37 dp as converted by dp2px, at a 1.785 ratio.
                // If 37 dp came to 111 px, 540 − 111 = 429, and 429 / 1.785 truncates to 240.
                int width = screenWidth - NetworkUtils2.dp2px(mContext, 37f);
                int height = (int) (width / 1.785d);
                DrawableRequestBuilder ir = Glide.with(mContext).load(item.cover);
                ir.override(width, height);
                ir.transform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 5));
                ir.into(iv);
            }
            break;
            case 3: {
                // Types 3 and 4 bind only the card size and cover. No title, teacher or price
                // views are touched for them.
                int screenWidth = MTApp.getInstance().screenWidth;
                RelativeLayout card = helper.getView(R.id.rl_home_cardv2_root);
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                card.setLayoutParams(layoutParams);

                RelativeLayout imgContainer = helper.getView(R.id.rl_home_cardv2_img_container);
                layoutParams = imgContainer.getLayoutParams();
                int cardMarginSize = NetworkUtils2.dp2px(mContext, 60f);
                // The image container is 60 dp narrower than the full-width card, and its height
                // wraps.
                layoutParams.width = screenWidth - cardMarginSize;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imgContainer.setLayoutParams(layoutParams);

                SimpleDraweeView v = helper.getView(R.id.iv_home_cardv2_img);
                // An empty cover clears the image, so a reused view does not keep whatever image
                // it showed last.
                if (!TextUtils.isEmpty(item.cover)) {
                    v.setImageURI(item.cover);
                } else {
                    v.setImageURI((String) null);
                }
            }
            break;
            case 4: {
                int screenWidth = (int) (MTApp.getInstance().screenWidth * 0.5f);
                RelativeLayout card = helper.getView(R.id.rl_home_cardv2_root);
                ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                card.setLayoutParams(layoutParams);

                ImageView iv = helper.getView(R.id.iv_home_cardv2_img);
                int width = screenWidth - NetworkUtils2.dp2px(mContext, 37f);
                // Half-height image: with the 429 px width from the type 2 example, integer
                // division gives 214.
                int height = width / 2;
                DrawableRequestBuilder ir = Glide.with(mContext).load(item.cover);
                ir.override(width, height);
                ir.transform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 5));
                ir.into(iv);
            }
            break;
            // Type 5 binds title, teacher and subtitle itself. Price, sales and bottom tag views
            // are never touched. The subtitle is cleared when empty and is never hidden.
            case 5:
                SimpleDraweeView v5 = helper.getView(R.id.iv_home_cardv2_img);
                if (!TextUtils.isEmpty(item.cover)) {
                    v5.setImageURI(item.cover);
                } else {
                    v5.setImageURI((String) null);
                }

                TextView tv = helper.getView(R.id.tv_home_cardv2_course_title);
                tv.setText(item.name);

                // Name is followed by a space, but company and jobtitle are joined with no
                // separator: "A", "B", "C" gives "A BC". A null teacherinfo clears the teacher
                // text.
                if (item.teacherinfo != null) {
                    String teacher = "";
                    if (!TextUtils.isEmpty(item.teacherinfo.name)) {
                        teacher += item.teacherinfo.name + " ";
                    }
                    if (!TextUtils.isEmpty(item.teacherinfo.company)) {
                        teacher += item.teacherinfo.company;
                    }
                    if (!TextUtils.isEmpty(item.teacherinfo.jobtitle)) {
                        teacher += item.teacherinfo.jobtitle;
                    }

                    helper.setText(R.id.tv_home_cardv2_teacher_info, teacher);
                } else {
                    helper.setText(R.id.tv_home_cardv2_teacher_info, "");
                }

                if (!CommonUtils.isEmpty(item.subtitle)) {
                    helper.setText(R.id.tv_home_cardv2_course_subtitle, item.subtitle);
                } else {
                    helper.setText(R.id.tv_home_cardv2_course_subtitle, "");
                }
                break;
        }

    }

    /**
     * Fills the shared text parts of type 1 and 2 cards, in order: title, teacher line, subtitle,
     * sales count, price block and bottom tag. Login and VIP state are read from MTApp on each
     * call, so a rebind after login can change the prices shown without new item data.
     */
    public final void bindCardDetails(BaseViewHolder helper, HomeCardV2 item) {
        TextView tv = helper.getView(R.id.tv_home_cardv2_course_title);
        tv.setText(item.name);

        // Built the same way as the type 5 teacher text. If every part is empty, the view is still
        // set, to an empty string.
        if (item.teacherinfo != null) {
            String teacher = "";
            if (!TextUtils.isEmpty(item.teacherinfo.name)) {
                teacher += item.teacherinfo.name + " ";
            }
            if (!TextUtils.isEmpty(item.teacherinfo.company)) {
                teacher += item.teacherinfo.company;
            }
            if (!TextUtils.isEmpty(item.teacherinfo.jobtitle)) {
                teacher += item.teacherinfo.jobtitle;
            }

            helper.setText(R.id.tv_home_cardv2_teacher_info, teacher);
        } else {
            helper.setText(R.id.tv_home_cardv2_teacher_info, "");
        }

        // Unlike type 5, an empty subtitle hides its whole container and leaves the old text in
        // place while hidden.
        if (!CommonUtils.isEmpty(item.subtitle)) {
            helper.getView(R.id.ll_home_cardv2_course_subtitle_container).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_home_cardv2_course_subtitle, item.subtitle);
        } else {
            helper.getView(R.id.ll_home_cardv2_course_subtitle_container).setVisibility(View.GONE);
        }

        String salesDesc = item.salesVolumeDesc;
        // Shown only for a count of at least 10: "12" gives "12人在学", while "9", "0", null or empty
        // hide the view. A hidden view keeps its old text.
        if (salesDesc != null && !salesDesc.isEmpty() && !TextUtils.equals(item.salesVolumeDesc, "0")
                && CommonUtils.parseIntSafe(item.salesVolumeDesc) >= 10) {
            helper.setText(R.id.tv_home_cardv2_sales_volume_desc, item.salesVolumeDesc + "人在学");
            helper.getView(R.id.tv_home_cardv2_sales_volume_desc).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_home_cardv2_sales_volume_desc).setVisibility(View.GONE);
        }

        // The price views are fetched once here. The branches below choose which of them are shown
        // and what they say.
        View linkPrice = helper.getView(R.id.rl_home_cardv2_link_price_container);
        TextView linkPriceContentView = (TextView) helper.getView(R.id.tv_home_cardv2_link_price_tag);
        View newUserPrice = helper.getView(R.id.rl_home_cardv2_new_user_price_container);
        TextView newUserPriceLabel = (TextView) helper.getView(R.id.tv_home_cardv2_new_user_price_label);
        TextView newUserPriceContentView = (TextView) helper.getView(R.id.tv_home_cardv2_new_user_price_content);
        TextView sellingPrice = (TextView) helper.getView(R.id.tv_home_cardv2_selling_price);
        ImageView vipPriceTag = (ImageView) helper.getView(R.id.iv_home_cardv2_vip_price_tag);

        // 优先判断用户是否已报名
        if (MTApp.getInstance().isLoggedIn() && item.isSignUp()) {
            // A logged-in user who has signed up sees only "已购买" as the main price text, whatever
            // the item's prices are.
            linkPrice.setVisibility(View.GONE);
            newUserPrice.setVisibility(View.GONE);
            newUserPriceContentView.setVisibility(View.VISIBLE);
            newUserPriceContentView.setText("已购买");
            sellingPrice.setVisibility(View.GONE);
            vipPriceTag.setVisibility(View.GONE);

            // A reused view may still carry a strike-through from another branch. Only that
            // flag is cleared; the other paint flags are kept.
            sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); // 这行代码用来去除文字上的横线
        } else {
            // 判断用户是否新用户
            boolean isNewUser = TextUtils.equals(item.newUserTag, "1") && TextUtils.equals(item.newUserPriceTag, "1");

            // isNewUser needs both newUserTag and newUserPriceTag to equal "1". A selling price of
            // 0 is handled by item type: type 3 shows the new-user price or "限时免费", type 4 shows a
            // link tag, and any other type shows no price views at all.
            if (item.sellingPrice == 0) {
                // 不支持vipPriceTag
                if (item.type == 3) {
                    // The new-user price is shown exactly as given, with no currency sign; the
                    // paid branches below prefix "￥".
                    if (isNewUser) {
                        newUserPrice.setVisibility(View.VISIBLE);
                        linkPrice.setVisibility(View.GONE);
                        newUserPriceContentView.setVisibility(View.VISIBLE);
                        newUserPriceContentView.setText(item.newUserPrice);
                    } else {
                        newUserPrice.setVisibility(View.GONE);
                        linkPrice.setVisibility(View.GONE);
                        newUserPriceContentView.setVisibility(View.VISIBLE);
                        newUserPriceContentView.setText("限时免费");
                    }
                } else if (item.type == 4) {
                    // A new user ends with the link tag hidden and the new-user price shown. Other
                    // users see only the link tag, carrying linkPriceText.
                    linkPrice.setVisibility(View.VISIBLE);
                    if (isNewUser) {
                        linkPriceContentView.setText("新人专享");
                        newUserPrice.setVisibility(View.VISIBLE);
                        linkPrice.setVisibility(View.GONE);
                        newUserPriceContentView.setVisibility(View.VISIBLE);
                        newUserPriceContentView.setText(item.newUserPrice);
                    } else {
                        linkPriceContentView.setText(item.linkPriceText);
                        linkPrice.setVisibility(View.VISIBLE);
                        newUserPriceContentView.setVisibility(View.GONE);
                        newUserPrice.setVisibility(View.GONE);
                    }
                } else {
                    linkPrice.setVisibility(View.GONE);
                    linkPriceContentView.setText("");
                    newUserPriceContentView.setVisibility(View.GONE);
                    newUserPrice.setVisibility(View.GONE);
                }
                // Every free card hides the original price and the VIP tag. It also clears any
                // strike-through left on the recycled view.
                sellingPrice.setVisibility(View.GONE);
                vipPriceTag.setVisibility(View.GONE);

                // 这行代码用来去除文字上的横线
                sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (item.isSupportVipPriceTag()) {
                // 课程定价
                if (item.vipPrice == 0) { // 赠送给会员
                    // A vipPrice of 0 splits on VIP status, with a null user counted as non-VIP. A
                    // VIP user sees "已购买". Anyone else sees the "会员免费" tag above the original
                    // price, which is not struck through.
                    if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) { // 已是会员
                        linkPrice.setVisibility(View.GONE);
                        newUserPriceContentView.setVisibility(View.VISIBLE);
                        newUserPriceContentView.setText("已购买");
                        sellingPrice.setVisibility(View.GONE);
                        vipPriceTag.setVisibility(View.GONE);
                        sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    } else { // 非会员
                        linkPrice.setVisibility(View.VISIBLE);
                        linkPriceContentView.setText("会员免费");
                        newUserPriceContentView.setVisibility(View.GONE);

                        if (item.sellingPrice != 0) {
                            sellingPrice.setText("原价￥" + CommonUtils.formatFloat(item.sellingPrice));
                        } else {
                            sellingPrice.setText("");
                        }
                        sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        sellingPrice.setVisibility(View.VISIBLE);
                        vipPriceTag.setVisibility(View.GONE);
                    }

                    // Runs after both VIP-status branches above.
                    newUserPrice.setVisibility(View.GONE);
                } else if (isNewUser) {
                    // New-user pricing comes before the discount and VIP prices. For example, a
                    // newUserPrice of "9.9" shows "￥9.9" beside the struck original price.
                    newUserPrice.setVisibility(View.VISIBLE);
                    newUserPriceContentView.setVisibility(View.VISIBLE);
                    newUserPriceContentView.setText("￥" + item.newUserPrice);
                    sellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                    // OR-ing STRIKE_THRU_TEXT_FLAG adds the line without touching the other paint
                    // flags. The flag stays on the recycled TextView, so every branch that shows
                    // the original price either sets or clears it.
                    sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    sellingPrice.setVisibility(View.VISIBLE);
                    vipPriceTag.setVisibility(View.GONE);
                } else {
                    newUserPrice.setVisibility(View.GONE);

                    // With a positive discountPrice, VIP users get vipPrice and the VIP tag.
                    // Everyone else gets discountPrice, plus the salesDesc tag when it has text.
                    // Both strike the original price.
                    if (item.discountPrice > 0) {
                        newUserPriceContentView.setVisibility(View.VISIBLE);
                        if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                            newUserPriceContentView.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                            sellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            sellingPrice.setVisibility(View.VISIBLE);
                            vipPriceTag.setVisibility(View.VISIBLE);
                        } else {
                            newUserPriceContentView.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                            sellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            sellingPrice.setVisibility(View.VISIBLE);
                            vipPriceTag.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(item.salesDesc)) {
                                linkPrice.setVisibility(View.VISIBLE);
                                linkPriceContentView.setText(item.salesDesc);
                            } else {
                                linkPriceContentView.setText("");
                                linkPrice.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With no discount, both kinds of user see vipPrice with the VIP tag and
                        // the original price; only VIP users get the strike-through.
                        newUserPriceContentView.setVisibility(View.VISIBLE);
                        if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                            newUserPriceContentView.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                            sellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            sellingPrice.setVisibility(View.VISIBLE);
                            vipPriceTag.setVisibility(View.VISIBLE);
                        } else {
                            newUserPriceContentView.setText("￥" + CommonUtils.formatFloat(item.vipPrice));
                            sellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                            sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            sellingPrice.setVisibility(View.VISIBLE);
                            vipPriceTag.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Cards without VIP price support follow the same new-user and discount rules but
                // never show the VIP tag.
                if (isNewUser) {
                    newUserPrice.setVisibility(View.VISIBLE);
                    newUserPriceContentView.setVisibility(View.VISIBLE);
                    newUserPriceContentView.setText("￥" + item.newUserPrice);
                    sellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));

                    sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    sellingPrice.setVisibility(View.VISIBLE);
                    vipPriceTag.setVisibility(View.GONE);
                } else {
                    newUserPrice.setVisibility(View.GONE);
                    newUserPriceContentView.setVisibility(View.VISIBLE);

                    if (item.discountPrice > 0) {
                        newUserPriceContentView.setText("￥" + CommonUtils.formatFloat(item.discountPrice));
                        sellingPrice.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));

                        sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        sellingPrice.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(item.salesDesc)) {
                            linkPrice.setVisibility(View.VISIBLE);
                            linkPriceContentView.setText(item.salesDesc);
                        } else {
                            linkPriceContentView.setText("");
                            linkPrice.setVisibility(View.GONE);
                        }
                    } else {
                        // With no discount, the selling price itself becomes the main price text
                        // and the separate original price is hidden.
                        newUserPriceContentView.setText("￥" + CommonUtils.formatFloat(item.sellingPrice));
                        sellingPrice.getPaint().setFlags(sellingPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        sellingPrice.setVisibility(View.GONE);
                    }

                    vipPriceTag.setVisibility(View.GONE);
                }
            }
        }

        // 课程底部标签显示
        View bottomTagContainer = helper.getView(R.id.ll_home_cardv2_bottom_tag_container);
        TextView bottomTagContent = (TextView) helper.getView(R.id.tv_home_cardv2_bottom_tag_content);

        // A non-empty imgText shows the bottom tag. Otherwise the container is hidden and its text
        // cleared.
        if (!TextUtils.isEmpty(item.imgText)) {
            bottomTagContainer.setVisibility(View.VISIBLE);
            bottomTagContent.setText(item.imgText);
        } else {
            bottomTagContainer.setVisibility(View.GONE);
            bottomTagContent.setText("");
        }
    }

    /**
     * Reads the asset as text through the application's AssetManager rather than mContext. A
     * newline is appended after every line, so lines "a" and "b" give "a\nb\n".
     */
    public final String readStyleJson() {
        InputStream is = null;
        try {
            AssetManager assetManager = MTApp.getInstance().getAssets();
            is = assetManager.open("HomeCardStyles.json");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer("");
            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }

            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            // Only the underlying stream is closed. Errors from closing are swallowed, so they
            // cannot replace the returned value.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }


}
