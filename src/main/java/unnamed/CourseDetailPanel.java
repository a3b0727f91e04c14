/*
 * Builds the chapter detail view for a ChapterDetailActivity and fills it from a Material.
 * createView stores the activity, material and section size, inflates the layout only on the first
 * call, and looks up the child views. It then switches between the scroll content and the empty
 * layout, and runs bindMaterial and then bindClickListeners. The static methods take a panel and
 * either read its fields or forward to its instance methods. The listener and adapter classes
 * created here each receive this panel.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrevex.android.R;
import com.norrevex.android.api.model.response.JobUrl;
import com.norrevex.android.api.model.response.Material;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.course.ui.MyListView;
import com.norrevex.android.course.ui.PreviewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailPanel {
    public ChapterDetailActivity activity;
    public TextView subjectDescView;
    public View rootView;
    public RelativeLayout emptyLayout;
    public ScrollView scrollView;
    public LinearLayout pptContainer;
    public TextView titleView;
    public TextView subtitleView;
    public TextView moreView;
    public LinearLayout subjectDescContainer;
    public MyListView pptList;
    public LinearLayout pptEmptyContainer;
    public LinearLayout sloganContainer;
    public MyListView teacherList;
    public LinearLayout teacherEmptyContainer;
    public LinearLayout teacherContainer;
    public LinearLayout jobContainer;
    public LinearLayout bbsContainer;
    public MyListView bbsList;
    public View clockView;
    public Material material;
    public BaseAdapter bbsAdapter;
    public ImageView shareImage;
    public View jobDividerView;
    /**
     * Only stored by createView and returned by getSectionWidth and getSectionHeight; nothing else
     * in this class reads them.
     */
    public int sectionWidth;
    public int sectionHeight;
    /**
     * Starts as an empty list, so getBbsSubjects returns a non-null list until showBbsSubjects
     * replaces it with the material's list.
     */
    public List<JobUrl.BbsSubject> bbsSubjects = new ArrayList();

    public static List<JobUrl.BbsSubject> getBbsSubjects(CourseDetailPanel panel) {
        return panel.bbsSubjects;
    }

    public static ChapterDetailActivity getActivity(CourseDetailPanel panel) {
        return panel.activity;
    }

    public static int getSectionWidth(CourseDetailPanel panel) {
        return panel.sectionWidth;
    }

    public static int getSectionHeight(CourseDetailPanel panel) {
        return panel.sectionHeight;
    }

    public static Material getMaterial(CourseDetailPanel panel) {
        return panel.material;
    }

    public static View getClockView(CourseDetailPanel panel) {
        return panel.clockView;
    }

    public static ScrollView getScrollView(CourseDetailPanel panel) {
        return panel.scrollView;
    }

    public static RelativeLayout getEmptyLayout(CourseDetailPanel panel) {
        return panel.emptyLayout;
    }

    /**
     * These static forwards let other classes reach the instance helpers when all they hold is a
     * panel reference.
     */
    public static void openPreview(CourseDetailPanel panel, ArrayList urls, int index) {
        panel.openPreview(urls, index);
    }

    public static void launchMiniProgram(CourseDetailPanel panel, String userName, String path) {
        panel.launchMiniProgram(userName, path);
    }

    public static void openWebPage(CourseDetailPanel panel, String url) {
        panel.openWebPage(url);
    }

    /**
     * bbsList is assigned only in showBbsSubjects, so before the first show it is null and this
     * call does nothing.
     */
    public final void hideBbsSubjects() {
        ListView bbsList = this.bbsList;
        if (bbsList != null) {
            bbsList.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call again: rootView is inflated only while it is null, so later calls reuse the
     * same view tree, find the same children and rebind them to the new material. The fields are
     * stored first because bindMaterial and setClampedText read material and activity.
     */
    public View createView(ChapterDetailActivity activity, Material material, int sectionWidth, int sectionHeight) {
        this.material = material;
        this.activity = activity;
        this.sectionWidth = sectionWidth;
        this.sectionHeight = sectionHeight;

        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.course_detail_view, null);
        }

        jobContainer = (LinearLayout) rootView.findViewById(R.id.curriculum_job_detail_layout);
        bbsContainer = (LinearLayout) rootView.findViewById(R.id.curriculum_job_bbs_subject_layout);
        shareImage = (ImageView) rootView.findViewById(R.id.curriculum_home_work_share_iv);
        jobDividerView = rootView.findViewById(R.id.curriculum_job_div);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView1);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.chapterdetail_container_back);
        moreView = (TextView) rootView.findViewById(R.id.textview_detail_more);
        pptContainer = (LinearLayout) rootView.findViewById(R.id.ppt_text_container);
        subjectDescView = (TextView) rootView.findViewById(R.id.textview_subjectdesc);
        sloganContainer = (LinearLayout) rootView.findViewById(R.id.ppt_graphics_container);
        pptList = (MyListView) rootView.findViewById(R.id.ppt_list);
        teacherContainer = (LinearLayout) rootView.findViewById(R.id.teacher_words_container);
        teacherList = (MyListView) rootView.findViewById(R.id.teacher_words_list);
        titleView = (TextView) rootView.findViewById(R.id.textview_ppt_title);
        subtitleView = (TextView) rootView.findViewById(R.id.textview_title_title);
        subjectDescContainer = (LinearLayout) rootView.findViewById(R.id.subject_desc_container);
        pptEmptyContainer = (LinearLayout) rootView.findViewById(R.id.ppt_empty_container);
        teacherEmptyContainer = (LinearLayout) rootView.findViewById(R.id.teacher_empty_container);
        clockView = rootView.findViewById(R.id.clock_tag);

        // A null material shows only the empty layout. bindMaterial then returns at once, but
        // bindClickListeners still runs.
        if (material != null) {
            scrollView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        bindMaterial();
        bindClickListeners();
        return rootView;
    }

    public final void bindMaterial() {
        // Without material only the empty state is shown
        if (material == null) {
            return;
        }

        if (material.job_detail.clock_newest == 1) {
            clockView.setVisibility(View.VISIBLE);
        } else {
            clockView.setVisibility(View.GONE);
        }

        if (material.job_detail.job_show == 1) {
            jobContainer.setVisibility(View.VISIBLE);
            jobDividerView.setVisibility(View.VISIBLE);

            // When is_clock_task is 1, neither branch runs, so bbsContainer, shareImage and
            // bbsList keep whatever visibility the layout or an earlier bind gave them. Otherwise,
            // bbs_subject_show of 1 hides the container and share icon and shows the subject list,
            // and any other value does the reverse.
            if (material.job_detail == null || material.job_detail.is_clock_task != 1) {
                if (material.job_detail != null && material.job_detail.bbs_subject_show == 1) {
                    bbsContainer.setVisibility(View.GONE);
                    shareImage.setVisibility(View.GONE);
                    showBbsSubjects();
                } else {
                    bbsContainer.setVisibility(View.VISIBLE);
                    shareImage.setVisibility(View.VISIBLE);
                    hideBbsSubjects();
                }
            }
        } else {
            jobContainer.setVisibility(View.GONE);
            jobDividerView.setVisibility(View.GONE);
        }

        // The text section container is hidden on every bind, whatever the material holds.
        pptContainer.setVisibility(View.GONE);

        // Only a positive flag changes the description container; zero or a negative value leaves
        // its visibility as it was. A present description is cut to two lines by setClampedText.
        if (material.subject_desc_show != 0 && material.subject_desc_show > 0) {
            if (material.subject_detail.subject_desc == null) {
                subjectDescContainer.setVisibility(View.GONE);
            } else {
                subjectDescContainer.setVisibility(View.VISIBLE);
                setClampedText(subjectDescView, 2, material.subject_detail.subject_desc);
            }
        }

        // This flag has three cases: 0 hides the image section, a positive value shows it, and a
        // negative value leaves it unchanged. With an empty image list the placeholder is shown
        // and pptList keeps any earlier adapter. Otherwise a new ImageListAdapter2 is set on every
        // bind.
        if (material.ppt_images_show == 0) {
            sloganContainer.setVisibility(View.GONE);
        } else if (material.ppt_images_show > 0) {
            sloganContainer.setVisibility(View.VISIBLE);
            if (material.ppt_images.size() == 0) {
                pptEmptyContainer.setVisibility(View.VISIBLE);
            } else {
                pptEmptyContainer.setVisibility(View.GONE);
                BaseAdapter adapter = new ImageListAdapter2(activity, material.ppt_images);
                pptList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

        // Same three cases as the image flag, applied to the teacher words section and its list.
        if (material.teacher_slogan_show == 0) {
            teacherContainer.setVisibility(View.GONE);
        } else if (material.teacher_slogan_show > 0) {
            teacherContainer.setVisibility(View.VISIBLE);
            if (material.teacher_slogan.size() == 0) {
                teacherEmptyContainer.setVisibility(View.VISIBLE);
            } else {
                teacherEmptyContainer.setVisibility(View.GONE);
                BaseAdapter adapter = new ImageListAdapter2(activity, material.teacher_slogan);
                teacherList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

        // The item click listeners are attached even when their sections are hidden or empty, and
        // new ones replace the old on every bind.
        pptList.setOnItemClickListener(new CoursePptItemClickListener(this));
        teacherList.setOnItemClickListener(new SloganItemClickListener(this));
    }

    /**
     * Only shareImage is null-checked; the other views are expected to exist in the inflated
     * layout. Each call replaces the earlier listeners with new ones that hold this panel.
     */
    public final void bindClickListeners() {
        subjectDescView.setOnClickListener(new SubjectDescClickListener(this));
        moreView.setOnClickListener(new DetailMoreClickListener(this));
        pptContainer.setOnClickListener(new CourseTextMoreClickListener(this));
        sloganContainer.setOnClickListener(new PptMoreClickListener(this));
        if (shareImage != null) {
            shareImage.setOnClickListener(new HomeworkClickListener(this));
        }
        jobContainer.setOnClickListener(new HomeworkMoreClickListener(this));
        teacherContainer.setOnClickListener(new FamousWordsMoreClickListener(this));
    }

    /**
     * When the material has no subject list, the previous bbsSubjects stays, which at first is the
     * empty list. The list view is looked up here, not in createView, and each call builds a new
     * BbsSubjectAdapter from this panel. If the layout has no such list view, only the fields
     * change.
     */
    public final void showBbsSubjects() {
        if (material != null && material.job_detail != null & material.job_detail.bbs_subject_list != null) {
            bbsSubjects = material.job_detail.bbs_subject_list;
        }

        bbsList = (MyListView) rootView.findViewById(R.id.bbs_subject_list);
        bbsAdapter = new BbsSubjectAdapter(this);

        if (bbsList != null) {
            bbsList.setVisibility(View.VISIBLE);
            bbsList.setAdapter(bbsAdapter);
            bbsList.setOnItemClickListener(new HomeworkItemClickListener(this));
        }
    }

    /**
     * Needs createView to have run first, because scrollView and emptyLayout are assigned there.
     */
    public void showEmptyState() {
        scrollView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty URL list opens nothing; otherwise the preview starts at the given index.
     */
    public final void openPreview(ArrayList<String> urls, int index) {
        if (urls != null && !urls.isEmpty()) {
            PreviewActivity.openActivity(activity, urls, false, 0, index);
        }
    }

    public final void setClampedText(TextView textView, int maxLines, String text) {
        TextPaint paint = textView.getPaint();
        int maxWidth = activity.getResources().getDisplayMetrics().widthPixels - dipToPx(activity, 40.0F);
        StaticLayout staticLayout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        if (staticLayout.getLineCount() > maxLines) {
            int offset = staticLayout.getLineStart(maxLines) - 1;
            String subText = text.substring(0, offset - 8 > 0 ? offset - 8 : offset) + "...查看全部";
            SpannableString spannable = new SpannableString(subText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#44c08c"));
            spannable.setSpan(colorSpan, spannable.length() - 4, spannable.length(), 33);
            textView.setText(spannable);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, which rounds halves up
     * for positive values. For example, 10 dp at density 1.75 gives 17.5 + 0.5 = 18 px.
     */
    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5F);
    }

    /**
     * Creates and registers a new WeChat API instance on every call, then sends a request to open
     * the mini program named by userName at the given path.
     */
    public final void launchMiniProgram(String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * The URL is passed as the web_url string extra, so the opened screen must read that same key.
     */
    public final void openWebPage(String url) {
        Intent intent = new Intent(activity, ClockCourseActivity.class);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }
}
