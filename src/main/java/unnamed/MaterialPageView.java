/*
 * Builds and fills one material page for the chapter detail screen. createView inflates the layout
 * once and looks up every child view. With a material it runs bindMaterial, which shows or hides
 * the homework, forum, description, courseware and teacher-slogan sections from the material's
 * show flags; with a null material it shows the empty layout. bindListeners runs in both cases.
 * Helper listener objects receive this instance, read its state through the static accessors and
 * act through previewImages, launchMiniProgram and openWebPage. None of the view fields are set
 * until createView has run.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrevex.android.api.model.response.JobUrl;
import com.norrevex.android.api.model.response.Material;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.course.ui.MyListView;
import com.norrevex.android.course.ui.PreviewActivity;
import com.norrevex.android.model.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MaterialPageView {
    public ChapterDetailV2Activity activity;
    public Material material;
    public LinearLayout jobContainer;
    public LinearLayout bbsContainer;
    public ImageView arrowView;
    public BaseAdapter bbsAdapter;
    public View divider;
    public MyListView bbsList;
    /**
     * Starts empty. bindBbsList replaces it with the material's forum subject list when that list
     * is non-null; otherwise it keeps its earlier value.
     */
    public List<JobUrl.BbsSubject> bbsSubjects;
    /**
     * createView stores its sectionPosition argument here.
     */
    public int position;
    /**
     * createView stores its contentPosition argument here, not its sectionPosition argument.
     */
    public int sectionPosition;
    public ScrollView contentScroll;
    public RelativeLayout emptyLayout;
    public TextView moreView;
    public TextView descView;
    public LinearLayout pptContainer;
    public MyListView pptList;
    public LinearLayout sloganContainer;
    public MyListView sloganList;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout descPlaceholder;
    public LinearLayout pptPlaceholder;
    public LinearLayout sloganPlaceholder;
    public View clockNewestView;
    public View rootView;

    public MaterialPageView() {
        this.bbsSubjects = new ArrayList();
    }

    /**
     * These static accessors expose fields and actions to helper objects that are given this
     * instance.
     */
    public static List<JobUrl.BbsSubject> getBbsSubjects(MaterialPageView view) {
        return view.bbsSubjects;
    }

    public static ChapterDetailV2Activity getActivity(MaterialPageView view) {
        return view.activity;
    }

    public static int getPosition(MaterialPageView view) {
        return view.position;
    }

    public static int getSectionPosition(MaterialPageView view) {
        return view.sectionPosition;
    }

    public static Material getMaterial(MaterialPageView view) {
        return view.material;
    }

    public static View getClockNewestView(MaterialPageView view) {
        return view.clockNewestView;
    }

    public static ScrollView getContentScroll(MaterialPageView view) {
        return view.contentScroll;
    }

    public static RelativeLayout getEmptyLayout(MaterialPageView view) {
        return view.emptyLayout;
    }

    public static void previewImages(MaterialPageView view, ArrayList<String> images, int position) {
        view.openPreview(images, position);
    }

    public static void launchMiniProgram(MaterialPageView view, String userName, String path) {
        view.openMiniProgram(userName, path);
    }

    public static void openWebPage(MaterialPageView view, String url) {
        view.startWebView(url);
    }

    public void showEmpty() {
        contentScroll.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads material.job_detail, subject_detail, ppt_images and teacher_slogan, so material must
     * be non-null; createView calls it only in that case.
     */
    public final void bindMaterial() {
        if (material.job_detail.clock_newest == 1) clockNewestView.setVisibility(View.VISIBLE);
        else clockNewestView.setVisibility(View.GONE);

        // 打卡
        if (material.job_detail.job_show == 1) {
            // Homework block and divider appear only when job_show is 1; any other value hides
            // both and leaves the forum section as it was.
            jobContainer.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            // Choosing the forum section: a clock task leaves it untouched. bbs_subject_show 1
            // lists subjects inline and hides the forum entry and arrow. Any other value shows the
            // entry and arrow and hides the inline list.
            if (material.job_detail != null && material.job_detail.is_clock_task == 1) {
                // 打卡任务，不改动论坛入口
            } else if (material.job_detail != null && material.job_detail.bbs_subject_show == 1) {
                bbsContainer.setVisibility(View.GONE);
                arrowView.setVisibility(View.GONE);
                bindBbsList();
            } else {
                bbsContainer.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                hideBbsList();
            }
        } else {
            jobContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // 课节描述
        if (material.subject_desc_show != 0 && material.subject_desc_show > 0) {
            // A positive subject_desc_show shows the description clamped to two lines, or the
            // placeholder when the description is null. Zero or a negative value hides the
            // placeholder and clears the text.
            if (material.subject_detail.subject_desc == null) {
                descPlaceholder.setVisibility(View.VISIBLE);
            } else {
                descPlaceholder.setVisibility(View.GONE);
                setClampedText(descView, 2, material.subject_detail.subject_desc);
            }
        } else {
            descPlaceholder.setVisibility(View.GONE);
            descView.setText("");
        }
        // 课件
        if (material.ppt_images_show == 0) {
            // ppt_images_show 0 hides the courseware block. A positive value shows it, with either
            // the placeholder for an empty list or a new adapter over the images. A negative value
            // leaves the container's visibility unchanged.
            pptContainer.setVisibility(View.GONE);
        } else if (material.ppt_images_show > 0) {
            pptContainer.setVisibility(View.VISIBLE);
            if (material.ppt_images.size() == 0) {
                pptPlaceholder.setVisibility(View.VISIBLE);
            } else {
                pptPlaceholder.setVisibility(View.GONE);
                ImageListAdapter2 adapter2 = new ImageListAdapter2(activity, material.ppt_images);
                pptList.setAdapter(adapter2);
                adapter2.notifyDataSetChanged();
            }
        }
        // 名师寄语
        if (material.teacher_slogan_show == 0) {
            // Teacher slogans follow the same three-way rule as the courseware block, driven by
            // teacher_slogan_show.
            sloganContainer.setVisibility(View.GONE);
        } else if (material.teacher_slogan_show > 0) {
            sloganContainer.setVisibility(View.VISIBLE);
            if (material.teacher_slogan.size() == 0) {
                sloganPlaceholder.setVisibility(View.VISIBLE);
            } else {
                sloganPlaceholder.setVisibility(View.GONE);
                ImageListAdapter2 adapter2 = new ImageListAdapter2(activity, material.teacher_slogan);
                sloganList.setAdapter(adapter2);
                adapter2.notifyDataSetChanged();
            }
        }

        // Item click listeners are attached whatever the show flags say, including on lists that
        // stay hidden.
        pptList.setOnItemClickListener(new PptItemClickListener(this));
        sloganList.setOnItemClickListener(new FamousWordsItemClickListener(this));
    }

    /**
     * Attaches click handlers to the description, the more link and each section container.
     * arrowView alone is null-checked before use.
     */
    public final void bindListeners() {
        // 文本
        descView.setOnClickListener(new TopicTextClickListener(this));
        moreView.setOnClickListener(new ReloadClickListener2(this));

        // 更多
        pptContainer.setOnClickListener(new PptMoreClickListener2(this));
        if (arrowView != null) arrowView.setOnClickListener(new HomeworkClickListener2(this));
        jobContainer.setOnClickListener(new CourseHomeworkClickListener(this));
        sloganContainer.setOnClickListener(new SloganMoreClickListener(this));

    }

    /**
     * Adopts the material's forum subject list when it is non-null, then looks up the list view
     * and creates a BbsSubjectAdapter over this page. If the list view exists, it is shown with
     * that adapter and item clicks go to ClockItemClickListener.
     */
    public final void bindBbsList() {
        // 获取论坛配置
        if (material != null && (material.job_detail != null & material.job_detail.bbs_subject_list != null)) {
            bbsSubjects = material.job_detail.bbs_subject_list;
        }
        // 论坛列表
        bbsList = rootView.findViewById(R.id.bbs_list);
        bbsAdapter = new BbsSubjectAdapter(this);
        if (bbsList != null) {
            bbsList.setVisibility(View.VISIBLE);
            bbsList.setAdapter(bbsAdapter);
            bbsList.setOnItemClickListener(new ClockItemClickListener(this));
        }

    }

    /**
     * bbsList is assigned only in bindBbsList, so before that has run this does nothing.
     */
    public final void hideBbsList() {
        if (bbsList != null) bbsList.setVisibility(View.GONE);
    }

    /**
     * Null or empty image lists open nothing; otherwise PreviewActivity opens at the given index.
     */
    public final void openPreview(ArrayList<String> images, int position) {
        if (images == null || images.isEmpty()) return;
        PreviewActivity.openActivity(activity, images, false, 0, position);
    }

    public final void setClampedText(TextView textView, final int maxLine, final String text) {
        final int endMoreLength = 4;
        TextPaint paint = textView.getPaint();
        int outWidth = activity.getResources().getDisplayMetrics().widthPixels - dipToPx(activity, 40);
        StaticLayout staticLayout = new StaticLayout(text, paint, outWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        if (staticLayout.getLineCount() > maxLine) {
            int lineEnd = staticLayout.getLineStart(maxLine) - 1;// 超出指定最大行的字符个数 减一，从0开始
            // Subtracting 8 only when more than 8 remain keeps the cut non-negative; a lineEnd of
            // 5 stays 5.
            lineEnd = (lineEnd > 8 ? lineEnd - 8 : lineEnd);
            String continueStr = "...查看全部";
            String newContent = text.substring(0, lineEnd) + continueStr;
            SpannableString spannableString = new SpannableString(newContent);
            // The span starts endMoreLength (4) characters before the end, so only the last four
            // characters of the suffix are coloured.
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#44c08c")),
                    newContent.length() - endMoreLength,
                    newContent.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Scales by display density and adds 0.5 before truncating, which rounds to nearest. Example:
     * 15dp at density 1.5 gives 22.5 + 0.5 = 23, while at density 2.75 it gives 41.25 + 0.5 =
     * 41.75, truncated to 41.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Creates and registers a WeChat API instance on every call. It then asks WeChat to open the
     * release build of the mini program named by userName, at path.
     */
    public final void openMiniProgram(String userName, String path) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID");
        // 将应用的appId注册到微信
        api.registerApp("WECHAT_APP_ID");
        // 跳转小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Opens ClockCourseActivity, passing the URL under the "web_url" extra.
     */
    public final void startWebView(String url) {
        Intent intent = new Intent(activity, ClockCourseActivity.class);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    /**
     * Must run before the other instance methods, because it assigns activity, material and every
     * view field that they use.
     */
    public View createView(ChapterDetailV2Activity activity, Material material, int sectionPosition, int contentPosition) {
        this.material = material;
        this.activity = activity;
        this.position = sectionPosition;
        this.sectionPosition = contentPosition;
        // The layout is inflated only on the first call; later calls rebind the same view
        // hierarchy with the new material.
        if (rootView == null) rootView = LayoutInflater.from(activity).inflate(R.layout.layout_material_page, null);

        jobContainer = rootView.findViewById(R.id.job_container);
        bbsContainer = rootView.findViewById(R.id.bbs_container);
        arrowView = rootView.findViewById(R.id.arrow_view);
        divider = rootView.findViewById(R.id.divider);

        contentScroll = rootView.findViewById(R.id.content_scroll);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        moreView = rootView.findViewById(R.id.more_view);
        descView = rootView.findViewById(R.id.desc_view);
        pptContainer = rootView.findViewById(R.id.ppt_container);
        pptList = rootView.findViewById(R.id.ppt_list);
        sloganContainer = rootView.findViewById(R.id.slogan_container);
        sloganList = rootView.findViewById(R.id.slogan_list);
        titleView = rootView.findViewById(R.id.title_view);
        subtitleView = rootView.findViewById(R.id.subtitle_view);
        descPlaceholder = rootView.findViewById(R.id.desc_placeholder);
        pptPlaceholder = rootView.findViewById(R.id.ppt_placeholder);
        sloganPlaceholder = rootView.findViewById(R.id.slogan_placeholder);
        clockNewestView = rootView.findViewById(R.id.view_clock_newest);

        // A null material shows only the empty layout and skips bindMaterial.
        if (material != null) {
            contentScroll.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            bindMaterial();
        } else {
            contentScroll.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Listeners are attached even for an empty page.
        bindListeners();
        return rootView;
    }
}
