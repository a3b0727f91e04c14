/*
 * List adapter that fills one row for each goods entry of a live goods sheet. A row shows a cover
 * image, a name, a teacher line, a learner count and a price area. The text, strike-through and
 * badges of the price area depend on login, purchase, VIP and sale fields. getView reuses the
 * recycled row or inflates a new one, then binds the entry at that position. Row clicks go to a
 * GoodsClickListener2 built with this adapter and the entry.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.CcliveGoodsData;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {

    /**
     * Backing list. getCount returns its size, so it must not be null, and getView indexes it
     * directly by position.
     */
    public final List<CcliveGoodsData.GoodsDetail> goods;
    /**
     * Sheet whose activity supplies the layout inflater for new rows.
     */
    public final LiveGoodsSheet owner;

    public GoodsListAdapter(LiveGoodsSheet owner, List<CcliveGoodsData.GoodsDetail> goods) {
        this.goods = goods;
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on every call, even when a recycled view is reused.
        LayoutInflater layoutInflater = LiveGoodsSheet.getActivity(owner).getLayoutInflater();
        View currentView = convertView;
        if (currentView == null) {
            // Inflating with a null parent means the root's layout_ attributes from XML are not
            // applied against the list.
            currentView = layoutInflater.inflate(R.layout.cc_live_item_goods_new, null);
        }

        // A null entry skips all binding, so a recycled view keeps the previous row's content.
        if (!CommonUtils.isCollectionEmpty(goods) && (goods.get(position) != null)) {
            final CcliveGoodsData.GoodsDetail goodsDetail = goods.get(position);
            // A new listener is set on each bind, so a recycled row opens the entry it now shows
            // and not the old one.
            currentView.findViewById(R.id.root)
                    .setOnClickListener(new GoodsClickListener2(this, goodsDetail));
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) currentView.findViewById(R.id.course_image);

            if (TextUtils.isEmpty(goodsDetail.pc_cover_img)) {
                simpleDraweeView.setImageURI("res://com.norrevex.android/" + R.drawable.cc_live_ic_goods_default);
            } else {
                simpleDraweeView.setImageURI(goodsDetail.pc_cover_img);
            }

            TextView goodsNameTv = (TextView) currentView.findViewById(R.id.tv_goods_name);
            goodsNameTv.setText(goodsDetail.name);

            List<String> goodsTags = goodsDetail.labels;
            if (goodsTags != null) {
                goodsTags.size();
            }

            TextView goodsTeacherTV = (TextView) currentView.findViewById(R.id.tv_goods_teacher);
            // The text has the form "name | company jobtitle". For example, name A, company B and
            // an empty jobtitle give "A | B " with a trailing space. With no teacher or an empty
            // name, the text is empty, which also clears a recycled row.
            StringBuilder goodsTeacherBuilder = new StringBuilder("");
            if (goodsDetail.teacherInfo != null && (!TextUtils.isEmpty(goodsDetail.teacherInfo.name))) {
                goodsTeacherBuilder.append(goodsDetail.teacherInfo.name).append(" | ")
                        .append(TextUtils.isEmpty(goodsDetail.teacherInfo.company)
                                ? ""
                                : goodsDetail.teacherInfo.company)
                        .append(" ").append(TextUtils.isEmpty(goodsDetail.teacherInfo.jobtitle)
                                ? ""
                                : goodsDetail.teacherInfo.jobtitle);
            }
            goodsTeacherTV.setText(goodsTeacherBuilder);

            TextView goodsSellCount = (TextView) currentView.findViewById(R.id.tv_goods_sell_count);
            // The text always comes from r_sales_volume, but visibility is decided by
            // sales_volume. The count shows only when that field is non-empty and not exactly "0".
            goodsSellCount.setText(goodsDetail.r_sales_volume + "人在学");
            if (!TextUtils.isEmpty(goodsDetail.sales_volume) && !TextUtils.equals(goodsDetail.sales_volume, "0")) {
                currentView.findViewById(R.id.tv_goods_sell_count).setVisibility(View.VISIBLE);
            } else {
                currentView.findViewById(R.id.tv_goods_sell_count).setVisibility(View.GONE);
            }

            TextView goodsSellPrice = (TextView) currentView.findViewById(R.id.tv_goods_sell_price);
            TextView goodsOriginPrice = (TextView) currentView.findViewById(R.id.tv_goods_origin_price);
            TextView goodsPackage = (TextView) currentView.findViewById(R.id.tv_goods_package);
            ImageView goodsVipIcon = (ImageView) currentView.findViewById(R.id.iv_vip_logo);

            // A logged-in user with signUp "1" sees the purchased label and none of the other
            // price parts. A logged-out user always takes the price branches below.
            if (MTApp.getInstance().isLoggedIn() && TextUtils.equals(goodsDetail.signUp, "1")) {
                goodsSellPrice.setText("已购买");
                goodsOriginPrice.setVisibility(View.GONE);
                goodsPackage.setVisibility(View.GONE);
                goodsVipIcon.setVisibility(View.GONE);
                // Hiding iv_is_wk here has no lasting effect, because the is_wk check after the
                // price block sets its visibility for every bound row.
                currentView.findViewById(R.id.iv_is_wk).setVisibility(View.GONE);
                // Only the strike-through flag is cleared or set; the other paint flags stay. Each
                // branch sets it because the paint stays with the recycled view.
                goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                TextUtils.equals(goodsDetail.newUserTag, "1");
                // Prices are compared as exact strings, so only "0" counts as free. A value such
                // as "0.00" goes on to the priced branches.
                if (TextUtils.equals(goodsDetail.real_price, "0")) {
                    // jump_type "1" shows a limited-time-free label. Any other value leaves the
                    // price text blank.
                    if (TextUtils.equals(goodsDetail.jump_type, "1")) {
                        goodsSellPrice.setText("限时免费");
                    } else {
                        goodsSellPrice.setText("");
                    }
                    goodsOriginPrice.setVisibility(View.GONE);
                    goodsPackage.setVisibility(View.GONE);
                    goodsVipIcon.setVisibility(View.GONE);
                    goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // For VIP goods, vip_price "0" means the item is free for members. Otherwise,
                    // what is shown depends on sales_amount and on whether the current user is a
                    // VIP.
                    if (TextUtils.equals(goodsDetail.is_vip, "1")) {
                        if (TextUtils.equals(goodsDetail.vip_price, "0")) {
                            // A null user counts as non-VIP. A VIP user gets the purchased view.
                            // Other users see the member-free label above an unstruck original
                            // price.
                            if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                                goodsSellPrice.setText("已购买");
                                goodsOriginPrice.setVisibility(View.GONE);
                                goodsPackage.setVisibility(View.GONE);
                                goodsVipIcon.setVisibility(View.GONE);
                                currentView.findViewById(R.id.iv_is_wk).setVisibility(View.GONE);
                                goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                goodsSellPrice.setText("会员免费");
                                if (!TextUtils.equals(goodsDetail.real_price, "0")) {
                                    // real_price is a string. DateUtils.parseFloat parses it and
                                    // CommonUtils.formatFloat formats it before the currency
                                    // prefix and label are added.
                                    goodsOriginPrice.setText("原价￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.real_price)));
                                } else {
                                    goodsOriginPrice.setText("");
                                }
                                goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                                goodsOriginPrice.setVisibility(View.VISIBLE);
                                goodsPackage.setVisibility(View.GONE);
                                goodsVipIcon.setVisibility(View.GONE);
                            }
                        } else {
                            // When a sale is active, a VIP user pays vip_price and a non-VIP user
                            // pays sales_amount with the optional sales_name tag. Both see
                            // real_price struck through.
                            if (!TextUtils.equals(goodsDetail.sales_amount, "0")) {
                                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                                    goodsSellPrice.setText("￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.vip_price)));
                                    goodsOriginPrice.setText("￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.real_price)));
                                    goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                    goodsOriginPrice.setVisibility(View.VISIBLE);
                                    goodsPackage.setVisibility(View.GONE);
                                    goodsVipIcon.setVisibility(View.VISIBLE);
                                } else {
                                    goodsSellPrice.setText("￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.sales_amount)));
                                    goodsOriginPrice.setText("￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.real_price)));
                                    goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                    goodsOriginPrice.setVisibility(View.VISIBLE);
                                    goodsVipIcon.setVisibility(View.GONE);
                                    // The package tag shows only when sales_name is non-empty. The
                                    // text is set before the view is made visible, so a recycled
                                    // row never shows a stale name.
                                    if (!TextUtils.isEmpty(goodsDetail.sales_name)) {
                                        goodsPackage.setText(goodsDetail.sales_name);
                                        goodsPackage.setVisibility(View.VISIBLE);
                                    } else {
                                        goodsPackage.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // With no sale, both VIP and non-VIP users see vip_price above
                                // real_price together with the VIP icon. Only VIP users get the
                                // strike-through.
                                if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
                                    goodsSellPrice.setText("￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.vip_price)));
                                    goodsOriginPrice.setText("￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.real_price)));
                                    goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                    goodsOriginPrice.setVisibility(View.VISIBLE);
                                    goodsPackage.setVisibility(View.GONE);
                                    goodsVipIcon.setVisibility(View.VISIBLE);
                                } else {
                                    goodsSellPrice.setText("￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.vip_price)));
                                    goodsOriginPrice.setText("￥" + CommonUtils
                                            .formatFloat(DateUtils.parseFloat(goodsDetail.real_price)));
                                    goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                                    goodsOriginPrice.setVisibility(View.VISIBLE);
                                    goodsPackage.setVisibility(View.GONE);
                                    goodsVipIcon.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // For non-VIP goods, an active sale shows sales_amount above a
                        // struck-through real_price with the optional package tag. Without a sale,
                        // only real_price is shown, and the original price, tag and VIP icon are
                        // hidden.
                        if (!TextUtils.equals(goodsDetail.sales_amount, "0")) {
                            goodsSellPrice.setText("￥" + CommonUtils
                                    .formatFloat(DateUtils.parseFloat(goodsDetail.sales_amount)));
                            goodsOriginPrice.setText("￥" + CommonUtils
                                    .formatFloat(DateUtils.parseFloat(goodsDetail.real_price)));
                            goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            goodsOriginPrice.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(goodsDetail.sales_name)) {
                                goodsPackage.setText(goodsDetail.sales_name);
                                goodsPackage.setVisibility(View.VISIBLE);
                            } else {
                                goodsPackage.setVisibility(View.GONE);
                            }
                            goodsVipIcon.setVisibility(View.GONE);
                        } else {
                            // goodsOriginPrice keeps its old text here but is hidden, so stale
                            // text from a recycled row is not visible.
                            goodsSellPrice.setText("￥" + CommonUtils
                                    .formatFloat(DateUtils.parseFloat(goodsDetail.real_price)));
                            goodsOriginPrice.getPaint().setFlags(goodsOriginPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                            goodsOriginPrice.setVisibility(View.GONE);
                            goodsPackage.setVisibility(View.GONE);
                            goodsVipIcon.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // This runs for every bound entry after the price block. So is_wk "1" shows the badge
            // even on purchased rows where the badge was hidden above.
            if (TextUtils.equals(goodsDetail.is_wk, "1")) {
                currentView.findViewById(R.id.iv_is_wk).setVisibility(View.VISIBLE);
            } else {
                currentView.findViewById(R.id.iv_is_wk).setVisibility(View.GONE);
            }
        }

        return currentView;
    }
}
