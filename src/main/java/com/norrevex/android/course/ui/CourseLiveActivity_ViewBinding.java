/*
 * Binds the views of a course live screen onto fields of a `CourseLiveActivity` and clears them
 * again on unbind. The constructor lets the parent binding fill its own fields first, then looks
 * up each view by id under the given root `source` and assigns it to the matching field. Each
 * field except the share toolbar uses a required lookup, so a layout missing one of those ids
 * fails while binding. `unbind` may run only once per binding; it clears this class's fields
 * before handing off to the parent.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;

public class CourseLiveActivity_ViewBinding extends BaseVideoPlayerV2Activity_ViewBinding
{
    /**
     * Holds the bound activity so `unbind` can clear its fields; null once unbinding has happened.
     */
    public CourseLiveActivity target;

    @UiThread
    public CourseLiveActivity_ViewBinding(CourseLiveActivity target, View source)
    {
        // Must run before the assignments below so the fields declared by the parent binding are
        // filled first.
        super(target, source);
        this.target = target;
        target.mBack               = Utils.findRequiredView(source, R.id.course_back, "field 'mBack'");
        target.mToolbarView        = Utils.findRequiredView(source, R.id.course_topbar, "field 'mToolbarView'");
        target.videoContentView    = Utils.findRequiredView(source, R.id.course_video, "field 'videoContentView'");
        target.listViewContent     = Utils.findRequiredView(source, R.id.content_view, "field 'listViewContent'");
        // The typed variant also casts the found view to the given class, failing with the quoted
        // field name if the view has another type.
        target.mListView           = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'",
                RefreshLoadMoreListView.class);
        // This id comes from the `com.aliyun.vodplayerview.widget.R` class rather than the `R`
        // used elsewhere here, so the view must exist in the layout under that resource id.
        target.courseTimeView      =
                Utils.findRequiredViewAsType(source, com.aliyun.vodplayerview.widget.R.id.course_time,
                        "field 'courseTimeView'", TextView.class);
        target.yuyueButtonView     = Utils.findRequiredView(source, R.id.course_video_details_yuyue, "field 'yuyueButtonView'");
        target.yuyueFinishView     = Utils.findRequiredView(source, R.id.course_yuyue_success, "field 'yuyueFinishView'");
        target.liveDefaultView     =
                Utils.findRequiredView(source, com.aliyun.vodplayerview.widget.R.id.live_default_view,
                        "field 'liveDefaultView'");
        target.alivcContentView    = Utils.findRequiredView(source, R.id.video_layout, "field 'alivcContentView'");
        target.mPlayFinish         = Utils.findRequiredView(source, R.id.course_finish, "field 'mPlayFinish'");
        target.mAdCardView         =
                Utils.findRequiredView(source, R.id.ad_card_view, "field 'mAdCardView'");
        target.courseYuGaoImageView =
                Utils.findRequiredView(source, R.id.course_img, "field 'courseYuGaoImageView'");
        target.mNoDataLayout       = Utils.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
        // Optional lookup: leaves `mShareMenuItem` null when no view has this id, so code using it
        // has to handle null.
        target.mShareMenuItem      = Utils.findOptionalViewAsType(source, R.id.course_share, "field 'mShareMenuItem'",
                Toolbar.class);
        target.mBottomSheet        =
                Utils.findRequiredViewAsType(source, R.id.mBottomSheet, "field 'mBottomSheet'",
                        BottomSheetLayout.class);
    }

    @Override
    public void unbind()
    {
        // Reads the field into a local and nulls the field before clearing, so a second `unbind`
        // call hits the check and throws instead of clearing twice.
        CourseLiveActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBack               = null;
        target.mToolbarView        = null;
        target.videoContentView    = null;
        target.listViewContent     = null;
        target.mListView           = null;
        target.courseTimeView      = null;
        target.yuyueButtonView     = null;
        target.yuyueFinishView     = null;
        target.liveDefaultView     = null;
        target.alivcContentView    = null;
        target.mPlayFinish         = null;
        target.mAdCardView         = null;
        target.courseYuGaoImageView = null;
        target.mNoDataLayout       = null;
        target.mShareMenuItem      = null;
        target.mBottomSheet        = null;

        // The parent's fields are cleared last, mirroring the constructor where they were bound
        // first.
        super.unbind();
    }
}
