/*
 * Holds one home-feed card that Gson fills from JSON using the @SerializedName keys, and acts as a
 * multi-type list entity whose view type is parsed from its style string. The int flag fields
 * count as true only when they equal 1, through the is... helpers. titleSpannableStringWithLabels
 * joins at most the first two labels into one SpannableString. Each label's characters get an
 * ImageSpan that draws a background drawable and then the label text on top of it, with all sizes
 * converted from dp by dp2px.
 */
package com.norrevex.android.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeCard implements Serializable, MultiItemEntity {

    @SerializedName("object_type")
    public int type;
    @SerializedName("object_id")
    public String id;
    @SerializedName("module_id")
    public String moduleId;
    @SerializedName("style")
    public String style;
    @SerializedName("img_url")
    public String cover;
    @SerializedName("rich_text")
    public String descRichText;
    public String dateString;
    @SerializedName("label")
    public List<String> labels;
    @SerializedName("course_id")
    public String courseId;
    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("object_target")
    public String extra;
    @SerializedName("jump_target")
    public String jumpTarget;
    @SerializedName("goods_params")
    public String relationGoodsExtra;
    @SerializedName("object_target_params")
    public String targetGoodsExtra;
    @SerializedName("vip_link")
    public String coursePackageLink;//课程礼包链接
    @SerializedName("signUp")
    public int signUpTag;
    @SerializedName("is_wk")
    public int weiKeTag;
    @SerializedName("is_vip")
    public int supportVipPriceTag;// 0: 不支持vip 1-正常支持vip
    @SerializedName("sales_amount")
    public float discountPrice;//优惠
    @SerializedName("sales_name")
    public String salesDesc;//优惠描述
    @SerializedName("real_price")
    public float sellingPrice;//底部味课价格
    @SerializedName("vip_price")
    public float vipPrice;//底部VIP价格
    @SerializedName("btn_text")
    public String jumpButtonText;//跳转按钮文字，服务端文案
    @SerializedName("link_price_text")
    public String linkPriceText;//跳转图标显示价格文案（实时价格）
    @SerializedName("icon")
    public String icon;//消息cell图标
    @SerializedName("name")
    public String name;//应用描述
    @SerializedName("subtitle")
    public String subtitle;//应用副标题
    @SerializedName("miniprogram_name")
    public String miniProgramName;//跳转小程序名字
    @SerializedName("miniprogram_path")
    public String miniProgramPath;//跳转小程序地址
    @SerializedName("hits")
    public int pv;//pv浏览量
    @SerializedName("object_duration")
    public double videoDuration;//视频时长

    @SerializedName("sales_volume")
    public String salesVolumeDesc;//更新进度

    /**
     * True only for 1; 0, any other number, or a missing key (the int then stays at its default 0)
     * gives false.
     */
    public boolean isSignUp() {
        return signUpTag == 1;
    }

    public boolean isWeiKe() {
        return weiKeTag == 1;
    }

    public boolean isSupportVipPriceTag() {
        return supportVipPriceTag == 1;
    }

    /**
     * Parses style as a decimal int for the adapter's view type, e.g. "3" gives 3; a null or
     * non-numeric style throws NumberFormatException.
     */
    @Override
    public int getItemType() {
        return Integer.valueOf(style);
    }

    /**
     * Rounds by adding 0.5 and casting, which truncates toward zero: at density 2, 10dp gives
     * (int)20.5 = 20, but -5dp gives (int)(-9.5) = -9, not -10.
     */
    private int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Requires labels to be non-null, drawable to be a drawable resource id and textSize to be in
     * dp. For labels ["New","Hot","Top"] the result is "NewHot", with spans over [0,3) and [3,6);
     * an empty list gives an empty string with no spans.
     */
    public SpannableString titleSpannableStringWithLabels(final Context context, int drawable, final int textSize) {
        // Only the first two labels are shown
        String s = "";
        // Counts labels as they are read, so the loop stops once it reaches the third.
        int count = 0;
        for (String label : labels) {
            count++;
            if (count > 2) {
                break;
            }
            s = s + label;
        }

        SpannableString spannableString = new SpannableString(s);
        // Both counters are reset so the second pass walks the same first two labels, and each
        // span's offsets line up with the text built above.
        count = 0;
        int start = 0;
        for (String label : labels) {
            count++;
            if (count > 2) {
                break;
            }
            // Fetched inside the loop so each span gets its own Drawable object, and the bounds
            // set for one label don't change another's.
            Drawable d = context.getResources().getDrawable(drawable);
            // These bounds fix the width the span takes in the line. At density 2, textSize 12 and
            // a two-character label: top = -9, right = 20 + 24 * 2 = 68, bottom = 20 + 24 = 44.
            d.setBounds(0, dp2px(context, -5), dp2px(context, 10) + dp2px(context, textSize) * label.length(), 20 + dp2px(context, textSize));
            spannableString.setSpan(new ImageSpan(d) {
                // Here start and end are the span's range inside text, not the outer loop's start.
                public void draw(final Canvas canvas, final CharSequence text, final int start,
                                 final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
                    // Typeface and size are set before measuring, so the measured width matches
                    // the text drawn below.
                    paint.setTypeface(Typeface.create("normal", Typeface.NORMAL));
                    paint.setTextSize(dp2px(context, textSize));
                    // Width of a fixed two-character sample, used as the smallest background width
                    // so very short labels still get a full-size background.
                    int sp = Math.round(paint.measureText("测试", 0, "测试".length()));
                    int ep = Math.round(paint.measureText(text, start, end));
                    if (ep < sp) {
                        ep = sp;
                    }
                    final Drawable b = getDrawable();
                    // The background is resized at draw time to the measured text: with ep = 40 at
                    // density 2 and textSize 12, the bounds become (0, -15, 50, 20).
                    b.setBounds(0, dp2px(context, -8), ep + dp2px(context, 5), dp2px(context, textSize - 2));
                    // Draws the background drawable first, so the text drawn next sits on top of
                    // it.
                    super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                    // The paint is set up again after super.draw, so the label is drawn in a fixed
                    // opaque grey at the span's text size.
                    paint.setColor(Color.parseColor("#ff666666"));
                    paint.setTypeface(Typeface.create("normal", Typeface.NORMAL));
                    paint.setTextSize(dp2px(context, textSize));
                    // The text is shifted right by 2.3dp and up by 0.7dp plus a fixed 15 pixels
                    // from the baseline y.
                    canvas.drawText(text.subSequence(start, end).toString(), x + dp2px(context, 2.3f), y - dp2px(context, 0.7f) - 15, paint);
                }
            }, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Moves start past this label so the next span begins on the character right after it.
            start += label.length();
        }
        return spannableString;
    }

    /**
     * Integer card-type codes collected as named constants.
     */
    public static class HOME_CARD_TYPE {
        public static final int POST = 1;
        public static final int VIDEO = 2;
        public static final int GOODS = 3;
        public static final int URL = 4;
    }
}
