/*
 * Handles a click on a chapter screen's playback-speed control. If the chapter reports speed
 * changes as limited, it shows a fixed toast message. Otherwise it opens the speed popup and
 * uploads a click event.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ChapterSpeedClickListener implements View.OnClickListener
{

    public final ChapterDetailActivity chapterActivity;

    public ChapterSpeedClickListener( ChapterDetailActivity activity )
    {
        chapterActivity = activity;
    }

    @Override
    public void onClick(View view )
    {
        if( ChapterDetailActivity.callIsSpeedLimited( chapterActivity ) )
        {
            ToastUtils.showToast("\u672C\u8282\u4E3A\u8BC1\u4E66\u8003\u8BD5\u5B66\u4E60\u5185\u5BB9\uFF0C\u5B66\u5B8C\u624D\u53EF\u8C03\u8282\u500D\u901F");
        } else
        {
            ChapterDetailActivity.callShowSpeedPopup( chapterActivity, view);
            // The event's code list holds the course goods id first, only when catalog info
            // exists, and then the chapter id, so it has one or two entries.
            List codeList = new ArrayList();
            if(ChapterDetailActivity.getCataLog( chapterActivity) != null && ChapterDetailActivity.getCataLog( chapterActivity).cataLogInfo != null)
            {
                codeList.add(String.valueOf(ChapterDetailActivity.getCataLog( chapterActivity).cataLogInfo.share_info.goods_id));
            }
            codeList.add(String.valueOf(ChapterDetailActivity.getChapterId( chapterActivity)));
            chapterActivity.uploadEventWithAttributes( "course-speed-click", "", codeList );
        }
    }

}
