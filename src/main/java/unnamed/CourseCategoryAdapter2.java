/*
 * Binds course categories into list rows, and styleType, fixed at construction, picks both the row
 * layout and the binding path. With style "3" a row is a group header whose child categories fill
 * a nested list with its own adapter. With any other style a row is one course with a cover image,
 * teacher line, lesson subtitle, sales count and price block. bindCategoryItem applies the title
 * and price rules to a BaseViewHolder, and fillCategoryView applies the same rules to a bare View
 * found through findViewById. The static access methods expose the activity, the inherited context
 * and fillCategoryView to code outside the class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.course.ui.MyListView;
import com.norrevex.android.model.CourseCategory;
import com.norrevex.android.model.CourseTeacherInfo;

import java.util.List;

public class CourseCategoryAdapter2 extends BaseMultiItemQuickAdapter<CourseCategory,BaseViewHolder> {
    /**
     * The same list handed to the superclass as its data, kept here as a public reference.
     */
    public List<CourseCategory> categoryList;
    /**
     * Set false and then true inside the constructor, so it reads true once construction has
     * assigned every field.
     */
    public boolean initialized;
    public Activity activity;
    /**
     * Only stored; the nested lists in convert use each item's own courseCategoryList, not this
     * list.
     */
    public List<CourseCategory> subCategoryList;
    /**
     * Picks the layout in the constructor and the branch in convert: "3" gives grouped rows, while
     * "2" and every other value, null included, give single-course rows.
     */
    public String styleType;
    /**
     * Read only by the log line at the start of convert.
     */
    public String styleTag;
    /**
     * innerAdapter and courseListView point at the nested adapter and list of the grouped row
     * bound most recently, because bindSubList replaces them on every call.
     */
    public BaseAdapter innerAdapter;
    public MyListView courseListView;

    /**
     * The item list goes to the superclass, which renders rows from it; the other arguments are
     * kept in the public fields.
     */
    public CourseCategoryAdapter2(Activity activity, String styleType, String styleTag, List<CourseCategory> categoryList, List<CourseCategory> subCategoryList) {
        super(categoryList);
        this.initialized = false;
        this.activity = activity;
        this.styleType = styleType;
        this.styleTag = styleTag;
        this.categoryList = categoryList;
        this.subCategoryList = subCategoryList;
        this.initialized = true;

        // TextUtils.equals accepts null, so a null styleType falls through to the default layout
        // without throwing.
        if(TextUtils.equals(styleType, "2")){
            // Only item type 0 is registered, so rows are inflated from the chosen layout for
            // items that report type 0.
            addItemType(0, R.layout.layout_course_category_list_item);
        }else if(TextUtils.equals(styleType, "3")){
            addItemType(0, R.layout.layout_course_category_list_item2);
        }else{
            addItemType(0, R.layout.layout_course_category_list_item);
        }
    }

    /**
     * Static accessors for callers outside the class; the five context variants all return the
     * same inherited mContext.
     */
    public static Activity accessActivity(CourseCategoryAdapter2 adapter){
        return adapter.activity;
    }

    public static Context accessContext(CourseCategoryAdapter2 adapter){
        return adapter.mContext;
    }

    public static Context accessContext2(CourseCategoryAdapter2 adapter){
        return adapter.mContext;
    }

    public static Context accessContext3(CourseCategoryAdapter2 adapter){
        return adapter.mContext;
    }

    public static Context accessContext4(CourseCategoryAdapter2 adapter){
        return adapter.mContext;
    }

    public static Context accessContext5(CourseCategoryAdapter2 adapter){
        return adapter.mContext;
    }

    /**
     * Lets other code apply the title, sales and price rules to a view it holds outside a
     * BaseViewHolder.
     */
    public static void accessFillCategoryView(CourseCategoryAdapter2 adapter, View view, CourseCategory category){
        adapter.fillCategoryView(view, category);
    }

    @Override
    public void convert(final BaseViewHolder holder, final CourseCategory object) {
        try{
            System.out.println("mStyleType:::" + styleType + ">>>>>>>" + styleTag);
            if(TextUtils.equals(styleType, "2")){
                final ImageView courseImg = (ImageView)holder.getView(R.id.course_img);
                // The cover is requested at 70 by 97 dp, converted to pixels by dp2px for the
                // current context.
                int width = NetworkUtils2.dp2px(mContext, 70.0F);
                int height = NetworkUtils2.dp2px(mContext, 97.0F);

                DrawableRequestBuilder imgReq = Glide.with(mContext)
                        .load(object.pcCoverImg);
                imgReq.override(width, height);
                // CenterCrop runs before the rounded-corner transformation, so the 5-unit corners
                // are cut from the already cropped bitmap rather than from the uncropped image.
                imgReq.transform(new BitmapTransformation[]{new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 5)});
                // The default cover is shown while the request is pending.
                imgReq.placeholder(R.drawable.default_course_cover);
                imgReq.into(courseImg);

                // This sales text is provisional: bindCategoryItem, called next, sets the same
                // view again and hides it when the volume is under 10.
                holder.setText(R.id.sales, object.salesVolumeDesc + "人在学");

                this.bindCategoryItem(holder, object);
            }else if(TextUtils.equals(styleType, "3")){
                // Grouped row: when the group has no child categories, only the nested list area
                // is hidden, and the title views are left as they were.
                View listLayout = holder.getView(R.id.sub_course_listview_layout);

                if(CommonUtils.isCollectionEmpty(object.courseCategoryList)){
                    listLayout.setVisibility(View.GONE);
                }else{
                    listLayout.setVisibility(View.VISIBLE);
                    View titleLayout = holder.getView(R.id.title_layout);
                    TextView title = (TextView)holder.getView(R.id.title);
                    TextView subTitle = (TextView)holder.getView(R.id.sub_title);
                    // The title block is shown when either the name or the title is present; the
                    // missing one is set to an empty string so a recycled row keeps no old text.
                    if(!TextUtils.isEmpty(object.name) || !TextUtils.isEmpty(object.title)){
                        if(!TextUtils.isEmpty(object.name)){
                            title.setText(object.name);
                        }else{
                            title.setText("");
                        }

                        if(!TextUtils.isEmpty(object.title)){
                            subTitle.setText(object.title);
                        }else{
                            subTitle.setText("");
                        }

                        titleLayout.setVisibility(View.VISIBLE);

                        // The "more" listener is attached only while the title block is visible,
                        // and it carries this adapter and the group's category.
                        holder.getView(R.id.more).setOnClickListener(new MoreClickListener(this, object));
                    }else{
                        titleLayout.setVisibility(View.GONE);
                    }

                    // The children are bound only when the group has some, after the title block
                    // is settled.
                    this.bindSubList(holder, object.courseCategoryList);
                }
            }else{
                // Any styleType other than "2" or "3" binds the same single-course row as style
                // "2".
                final ImageView courseImg = (ImageView)holder.getView(R.id.course_img);
                int width = NetworkUtils2.dp2px(mContext, 70.0F);
                int height = NetworkUtils2.dp2px(mContext, 97.0F);

                DrawableRequestBuilder imgReq = Glide.with(mContext)
                        .load(object.pcCoverImg);
                imgReq.override(width, height);
                imgReq.transform(new BitmapTransformation[]{new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 5)});
                imgReq.placeholder(R.drawable.default_course_cover);
                imgReq.into(courseImg);

                holder.setText(R.id.sales, object.salesVolumeDesc + "人在学");

                this.bindCategoryItem(holder, object);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a new CourseCategoryAdapter for the given children on every bind. A missing
     * course_listview is passed over: the adapter is still created and stored, but nothing is
     * attached to it.
     */
    public final void bindSubList(final BaseViewHolder holder, List<CourseCategory> series){
        courseListView = (MyListView)holder.getView(R.id.course_listview);
        innerAdapter = new CourseCategoryAdapter(this, series);

        if(courseListView != null){
            courseListView.setVisibility(View.VISIBLE);
            courseListView.setAdapter(innerAdapter);
            courseListView.setOnItemClickListener(new EmptyItemClickListener(this));
        }
    }

    /**
     * Fills a single-course row through the holder in this order: header click, title, teacher
     * line, lesson subtitle, sales count, then the price block. The price cases are tested in
     * order and each ends with return, so the first case that matches decides the row.
     */
    public final void bindCategoryItem(final BaseViewHolder holder,final CourseCategory category) {
        // The listener is replaced on every bind, so a recycled row's header carries the current
        // category.
        holder.getView(R.id.course_item_header).setOnClickListener(new HeaderClickListener(this, category));

        ((TextView) holder.getView(R.id.course_title)).setText(category.name);

        CourseTeacherInfo courseTeacherInfo = category.courseTeacherInfo;

        // The teacher line is the name plus a space, then the company and job title with no
        // separator. For example, name "T", company "Co" and job title "Dir" give "T CoDir". Empty
        // parts are skipped, and a null teacher leaves the line empty.
        StringBuilder info = new StringBuilder();
        if (courseTeacherInfo != null) {
            info.append(TextUtils.isEmpty(courseTeacherInfo.name) ? "" : courseTeacherInfo.name + " ");
            info.append(TextUtils.isEmpty(courseTeacherInfo.company) ? "" : courseTeacherInfo.company);
            info.append(TextUtils.isEmpty(courseTeacherInfo.jobtitle) ? "" : courseTeacherInfo.jobtitle);
        }


        holder.setText(R.id.teacher_info, info.toString());
        // When the lesson subtitle is hidden, its text is also cleared.
        if (CommonUtils.isEmpty(category.title_desc)) {
            holder.setText(R.id.lesson_title, "");
            holder.getView(R.id.lesson_title_layout).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.lesson_title_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.lesson_title, category.title_desc);
        }

        // The sales view is shown only when the volume parses to 10 or more. Null, empty and "0"
        // hide it.
        if (category.salesVolumeDesc != null && !category.salesVolumeDesc.isEmpty() && !TextUtils.equals(category.salesVolumeDesc, "0") && CommonUtils.parseIntSafe(category.salesVolumeDesc) >= 10) {
            holder.setText(R.id.sales, category.salesVolumeDesc + "人在学");
            holder.getView(R.id.sales).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.sales).setVisibility(View.GONE);
        }

        // These views are set again on every bind because recycled rows keep their previous
        // visibility, text and paint flags.
        View salesDescLayout = holder.getView(R.id.sub_text_tag);
        TextView salesDescText = (TextView)holder.getView(R.id.sub_text_tag_text);
        View newUserTipLayout = holder.getView(R.id.new_user_tip_layout);
        TextView newUserPriceText = (TextView)holder.getView(R.id.new_user_price_text);
        TextView currentPrice = (TextView)holder.getView(R.id.discount_price);
        TextView oldPrice = (TextView)holder.getView(R.id.old_price);
        ImageView vipIcon = (ImageView)holder.getView(R.id.vip_icon);

        // A signed-in user who has signed up sees "已购买" in place of any price. Only the
        // strike-through flag is cleared on the old price; the other paint flags stay.
        if(MTApp.getInstance().isLoggedIn() && category.isSignUp()){
            salesDescLayout.setVisibility(View.GONE);
            newUserTipLayout.setVisibility(View.GONE);
            currentPrice.setVisibility(View.VISIBLE);
            currentPrice.setText("已购买");
            oldPrice.setVisibility(View.GONE);
            vipIcon.setVisibility(View.GONE);
            // Flag 16 is the strike-through bit on the TextView's paint, and it survives
            // rebinding, so it is cleared even though oldPrice is hidden.
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
            return;
        }else{
            boolean needShowNewUserTip = false;
            // The new-user tip applies only when both tags equal "1"; null or any other value
            // leaves it off.
            if (TextUtils.equals(category.newUserTag, "1") && TextUtils.equals(category.newUserPriceTag, "1")) {
                needShowNewUserTip = true;
            }

            // A zero selling price is tested before the VIP rules, so a free course shows as free,
            // or at the new-user price, even when it supports VIP pricing.
            if(category.sellingPrice == 0.0F){
                if(needShowNewUserTip){
                    newUserTipLayout.setVisibility(View.VISIBLE);
                    salesDescLayout.setVisibility(View.GONE);
                    currentPrice.setVisibility(View.VISIBLE);
                    // Here newUserPrice is shown as given, with no "￥" prefix, whereas the later
                    // new-user cases prefix it.
                    currentPrice.setText(category.newUserPrice);
                }else{
                    newUserTipLayout.setVisibility(View.GONE);
                    salesDescLayout.setVisibility(View.GONE);
                    currentPrice.setVisibility(View.VISIBLE);
                    currentPrice.setText("限时免费");
                }

                oldPrice.setVisibility(View.GONE);
                vipIcon.setVisibility(View.GONE);
                oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                return;
            }else if(category.isSupportVipPriceTag()){
                // A zero VIP price is tested before the new-user tip. A VIP user then sees "已购买",
                // and anyone else sees the "会员免费" tag with the selling price as unstruck "原价￥"
                // text.
                if(category.vipPrice == 0.0F){
                    // A null user counts as not VIP here and in the later VIP checks.
                    if(MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()){
                        salesDescLayout.setVisibility(View.GONE);
                        currentPrice.setVisibility(View.VISIBLE);
                        currentPrice.setText("已购买");
                        oldPrice.setVisibility(View.GONE);
                        vipIcon.setVisibility(View.GONE);
                        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                    }else{
                        salesDescLayout.setVisibility(View.VISIBLE);
                        salesDescText.setText("会员免费");
                        currentPrice.setVisibility(View.GONE);
                        if(category.sellingPrice != 0.0F){
                            oldPrice.setText("原价￥" + CommonUtils.formatFloat(category.sellingPrice));
                        }else{
                            oldPrice.setText("");
                        }

                        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                        oldPrice.setVisibility(View.VISIBLE);
                        vipIcon.setVisibility(View.GONE);
                    }

                    // Hidden after both sub-cases, since neither of them sets it.
                    newUserTipLayout.setVisibility(View.GONE);
                    return;
                }else if(needShowNewUserTip){
                    salesDescLayout.setVisibility(View.GONE);
                    newUserTipLayout.setVisibility(View.VISIBLE);
                    currentPrice.setVisibility(View.VISIBLE);
                    currentPrice.setText("￥" + category.newUserPrice);
                    oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                    oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                    oldPrice.setVisibility(View.VISIBLE);
                    vipIcon.setVisibility(View.GONE);
                    return;
                }else{
                    newUserTipLayout.setVisibility(View.GONE);
                    // With a positive discount, take vipPrice 49, discountPrice 69 and
                    // sellingPrice 99: a VIP sees 49 over a struck 99 with the VIP icon, and
                    // anyone else sees 69 over a struck 99, plus salesDesc when present.
                    if(category.discountPrice > 0.0F){
                        currentPrice.setVisibility(View.VISIBLE);
                        if(MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()){
                            currentPrice.setText("￥" + CommonUtils.formatFloat(category.vipPrice));
                            oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                            oldPrice.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.VISIBLE);
                        }else{
                            currentPrice.setText("￥" + CommonUtils.formatFloat(category.discountPrice));
                            oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                            oldPrice.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(category.salesDesc)) {
                                salesDescLayout.setVisibility(View.VISIBLE);
                                salesDescText.setText(category.salesDesc);
                            } else {
                                salesDescText.setText("");
                                salesDescLayout.setVisibility(View.GONE);
                            }
                        }

                        return;
                    }else{
                        // Without a discount, every user sees the VIP price next to the selling
                        // price, along with the VIP icon. With vipPrice 49 and sellingPrice 99,
                        // only a VIP user gets the 99 struck through.
                        salesDescLayout.setVisibility(View.GONE);
                        currentPrice.setVisibility(View.VISIBLE);
                        if(MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()){
                            currentPrice.setText("￥" + CommonUtils.formatFloat(category.vipPrice));
                            oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                            oldPrice.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.VISIBLE);
                        }else{
                            currentPrice.setText("￥" + CommonUtils.formatFloat(category.vipPrice));
                            oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                            oldPrice.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.VISIBLE);
                        }

                        return;
                    }
                }
            }else if(needShowNewUserTip){
                salesDescLayout.setVisibility(View.GONE);
                newUserTipLayout.setVisibility(View.VISIBLE);
                currentPrice.setVisibility(View.VISIBLE);
                currentPrice.setText("￥" + category.newUserPrice);
                oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                oldPrice.setVisibility(View.VISIBLE);
                vipIcon.setVisibility(View.GONE);
                return;
            }else{
                newUserTipLayout.setVisibility(View.GONE);
                currentPrice.setVisibility(View.VISIBLE);
                // A positive discount is shown over the struck selling price, with salesDesc as a
                // tag when present. With no discount the selling price stands alone, and oldPrice
                // is hidden and unstruck; for example, discountPrice 0 and sellingPrice 99 show
                // only 99.
                if(category.discountPrice > 0.0F){
                    currentPrice.setText("￥" + CommonUtils.formatFloat(category.discountPrice));
                    oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                    oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                    oldPrice.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(category.salesDesc)) {
                        salesDescLayout.setVisibility(View.VISIBLE);
                        salesDescText.setText(category.salesDesc);
                    } else {
                        salesDescText.setText("");
                        salesDescLayout.setVisibility(View.GONE);
                    }
                    vipIcon.setVisibility(View.GONE);
                }else{
                    salesDescLayout.setVisibility(View.GONE);
                    currentPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                    oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                    oldPrice.setVisibility(View.GONE);
                    vipIcon.setVisibility(View.GONE);
                }

                return;
            }
        }
    }

    /**
     * Applies the same title, teacher, subtitle, sales and price rules as bindCategoryItem to a
     * bare View through findViewById, and sets no header click listener. Its price cases form one
     * if/else chain with no early returns. A change to these rules must be made in both methods to
     * keep the two renderings alike.
     */
    public final void fillCategoryView(View baseView, final CourseCategory category) {
        ((TextView) baseView.findViewById(R.id.course_title)).setText(category.name);

        CourseTeacherInfo courseTeacherInfo = category.courseTeacherInfo;

        StringBuilder info = new StringBuilder();
        if (courseTeacherInfo != null) {
            info.append(TextUtils.isEmpty(courseTeacherInfo.name) ? "" : courseTeacherInfo.name + " ");
            info.append(TextUtils.isEmpty(courseTeacherInfo.company) ? "" : courseTeacherInfo.company);
            info.append(TextUtils.isEmpty(courseTeacherInfo.jobtitle) ? "" : courseTeacherInfo.jobtitle);
        }


        ((TextView) baseView.findViewById(R.id.teacher_info)).setText(info.toString());
        TextView lessonTitle = (TextView) baseView.findViewById(R.id.lesson_title);

        if (CommonUtils.isEmpty(category.title_desc)) {
            lessonTitle.setText("");
            baseView.findViewById(R.id.lesson_title_layout).setVisibility(View.GONE);
        } else {
            baseView.findViewById(R.id.lesson_title_layout).setVisibility(View.VISIBLE);
            lessonTitle.setText(category.title_desc);
        }

        TextView sales = (TextView) baseView.findViewById(R.id.sales);

        // This uses the same threshold as the holder version: "12" is shown as "12人在学", and "9" is
        // hidden.
        if (category.salesVolumeDesc != null && !category.salesVolumeDesc.isEmpty() && !TextUtils.equals(category.salesVolumeDesc, "0") && CommonUtils.parseIntSafe(category.salesVolumeDesc) >= 10) {
            sales.setText(category.salesVolumeDesc + "人在学");
            baseView.findViewById(R.id.sales).setVisibility(View.VISIBLE);
        } else {
            baseView.findViewById(R.id.sales).setVisibility(View.GONE);
        }

        View salesDescLayout = baseView.findViewById(R.id.sub_text_tag);
        TextView salesDescText = (TextView)baseView.findViewById(R.id.sub_text_tag_text);
        View newUserTipLayout = baseView.findViewById(R.id.new_user_tip_layout);
        TextView newUserPriceText = (TextView)baseView.findViewById(R.id.new_user_price_text);
        TextView currentPrice = (TextView)baseView.findViewById(R.id.discount_price);
        TextView oldPrice = (TextView)baseView.findViewById(R.id.old_price);
        ImageView vipIcon = (ImageView)baseView.findViewById(R.id.vip_icon);

        // The decision order is the same as in bindCategoryItem: signed up, free, VIP pricing,
        // new-user price, then discount or full price.
        if(MTApp.getInstance().isLoggedIn() && category.isSignUp()){
            salesDescLayout.setVisibility(View.GONE);
            newUserTipLayout.setVisibility(View.GONE);
            currentPrice.setVisibility(View.VISIBLE);
            currentPrice.setText("已购买");
            oldPrice.setVisibility(View.GONE);
            vipIcon.setVisibility(View.GONE);
            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
        }else{
            boolean needShowNewUserTip = false;
            if (TextUtils.equals(category.newUserTag, "1") && TextUtils.equals(category.newUserPriceTag, "1")) {
                needShowNewUserTip = true;
            }

            // A free course shows the new-user price without a prefix or "限时免费", with oldPrice
            // hidden and unstruck.
            if(category.sellingPrice == 0.0F){
                if(needShowNewUserTip){
                    newUserTipLayout.setVisibility(View.VISIBLE);
                    salesDescLayout.setVisibility(View.GONE);
                    currentPrice.setVisibility(View.VISIBLE);
                    currentPrice.setText(category.newUserPrice);
                }else{
                    newUserTipLayout.setVisibility(View.GONE);
                    salesDescLayout.setVisibility(View.GONE);
                    currentPrice.setVisibility(View.VISIBLE);
                    currentPrice.setText("限时免费");
                }

                oldPrice.setVisibility(View.GONE);
                vipIcon.setVisibility(View.GONE);
                oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
            }else if(category.isSupportVipPriceTag()){
                // Being free for members beats the new-user price, just as in the holder version.
                if(category.vipPrice == 0.0F){
                    if(MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()){
                        salesDescLayout.setVisibility(View.GONE);
                        currentPrice.setVisibility(View.VISIBLE);
                        currentPrice.setText("已购买");
                        oldPrice.setVisibility(View.GONE);
                        vipIcon.setVisibility(View.GONE);
                        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                    }else{
                        salesDescLayout.setVisibility(View.VISIBLE);
                        salesDescText.setText("会员免费");
                        currentPrice.setVisibility(View.GONE);
                        if(category.sellingPrice != 0.0F){
                            oldPrice.setText("原价￥" + CommonUtils.formatFloat(category.sellingPrice));
                        }else{
                            oldPrice.setText("");
                        }

                        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                        oldPrice.setVisibility(View.VISIBLE);
                        vipIcon.setVisibility(View.GONE);
                    }
                }else if(needShowNewUserTip){
                    salesDescLayout.setVisibility(View.GONE);
                    newUserTipLayout.setVisibility(View.VISIBLE);
                    currentPrice.setVisibility(View.VISIBLE);
                    currentPrice.setText("￥" + category.newUserPrice);
                    oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                    oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                    oldPrice.setVisibility(View.VISIBLE);
                    vipIcon.setVisibility(View.GONE);
                }else{
                    newUserTipLayout.setVisibility(View.GONE);
                    // A positive discount gives VIP users the VIP price and icon; others get the
                    // discount price and salesDesc, and both strike the selling price.
                    if(category.discountPrice > 0.0F){
                        currentPrice.setVisibility(View.VISIBLE);
                        if(MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()){
                            currentPrice.setText("￥" + CommonUtils.formatFloat(category.vipPrice));
                            oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                            oldPrice.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.VISIBLE);
                        }else{
                            currentPrice.setText("￥" + CommonUtils.formatFloat(category.discountPrice));
                            oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                            oldPrice.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(category.salesDesc)) {
                                salesDescLayout.setVisibility(View.VISIBLE);
                                salesDescText.setText(category.salesDesc);
                            } else {
                                salesDescText.setText("");
                                salesDescLayout.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        // With no discount, all users see the VIP price and icon, and only VIP
                        // users get the selling price struck.
                        salesDescLayout.setVisibility(View.GONE);
                        currentPrice.setVisibility(View.VISIBLE);
                        if(MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()){
                            currentPrice.setText("￥" + CommonUtils.formatFloat(category.vipPrice));
                            oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                            oldPrice.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.VISIBLE);
                        }else{
                            currentPrice.setText("￥" + CommonUtils.formatFloat(category.vipPrice));
                            oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                            oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                            oldPrice.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else if(needShowNewUserTip){
                salesDescLayout.setVisibility(View.GONE);
                newUserTipLayout.setVisibility(View.VISIBLE);
                currentPrice.setVisibility(View.VISIBLE);
                currentPrice.setText("￥" + category.newUserPrice);
                oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                oldPrice.setVisibility(View.VISIBLE);
                vipIcon.setVisibility(View.GONE);
            }else{
                newUserTipLayout.setVisibility(View.GONE);
                currentPrice.setVisibility(View.VISIBLE);
                // The discount is shown over the struck selling price; otherwise only the selling
                // price is shown, with oldPrice hidden.
                if(category.discountPrice > 0.0F){
                    currentPrice.setText("￥" + CommonUtils.formatFloat(category.discountPrice));
                    oldPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                    oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | 16);
                    oldPrice.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(category.salesDesc)) {
                        salesDescLayout.setVisibility(View.VISIBLE);
                        salesDescText.setText(category.salesDesc);
                    } else {
                        salesDescText.setText("");
                        salesDescLayout.setVisibility(View.GONE);
                    }
                    vipIcon.setVisibility(View.GONE);
                }else{
                    salesDescLayout.setVisibility(View.GONE);
                    currentPrice.setText("￥" + CommonUtils.formatFloat(category.sellingPrice));
                    oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~16);
                    oldPrice.setVisibility(View.GONE);
                    vipIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
