/*
 * Handles a tap on a chapter row in the course catalog. With a network, it shows the content view,
 * refuses chapters that are not yet unlocked and clears a chapter's new marker on first tap. It
 * then dispatches on the chapter type: type 2 opens a topic page and type 4 opens a web page, each
 * reported through censusChapter, and any other type switches the player to the chapter's video.
 * Without a network it only swaps in the no-network view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;

public class ChapterChildClickListener implements ExpandableListView.OnChildClickListener {

    public final CourseCatalogView owner;
    public final ChapterDetailV2Activity activity;
    public final String chapterId;

    public ChapterChildClickListener(CourseCatalogView owner, ChapterDetailV2Activity activity, String chapterId) {
        this.owner = owner;
        this.activity = activity;
        this.chapterId = chapterId;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent;
        // Without a network the content is hidden, the no-network view is shown and the tap does
        // nothing else.
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            CourseCatalogView.getContentView(owner).setVisibility(View.VISIBLE);
            CourseCatalogView.getNoNetworkView(owner).setVisibility(View.GONE);
            // isStart of 0 marks a chapter that is not unlocked yet; the toast tells the user it
            // can be watched only after unlocking.
            if (CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).isStart == 0) {
                Toast.makeText(activity, "解锁后才可观看", Toast.LENGTH_SHORT).show();
            } else {
                // A chapters_click of 1 marks an unseen chapter: the first tap clears it and
                // lowers the view's new-chapter count, and when that count reaches 0 the group's
                // marker is cleared too before the list is redrawn.
                if (CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).chapters_click == 1) {
                    CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).chapters_click = 0;
                    CourseCatalogView.decreaseNewChapterCount(owner);
                    if (CourseCatalogView.getNewChapterCount(owner) == 0) {
                        CourseCatalogView.getChapterLists(owner).get(groupPosition).sections_chapters_click = 0;
                    }
                    CourseCatalogView.getAdapter(owner).notifyDataSetChanged();
                }
                //任务
                if (CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).type.equals("2")) {

                    // job_url must be non-null and non-empty; for type 2 it is parsed with
                    // Integer.parseInt as the topic id, so a non-numeric value throws
                    // NumberFormatException.
                    if (CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).job_url != null && !CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).job_url.equals("")) {
                        TopicDetailActivity.start(activity, Integer.parseInt(CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).job_url));
                        activity.censusChapter(CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).id);
                    } else {
                        ToastUtils.showToast("暂时不可用");
                    }
                    // 外链
                } else if (CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).type.equals("4")) {
                    if (CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).job_url != null && !CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).job_url.equals("")) {
                        intent = new Intent(activity, SystemCourseActivity.class);
                        intent.putExtra("hide_tool_bar", false);
                        intent.putExtra("web_url", CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).job_url);
                        activity.startActivity(intent);
                        activity.censusChapter(CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).id);
                    } else {
                        ToastUtils.showToast("暂时不可用");
                    }

                } else {// 视频
                    // For the chapter this screen was opened with, switching happens only when it
                    // is not already playing from the network: the player is not started, no
                    // course is playing, the playing chapter id differs or the playing course is
                    // local. Otherwise the tap leaves the running video alone.
                    if (chapterId.equals(CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).id)) {
                        if (activity.getMTApp().videoPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Started
                                || activity.getMTApp().playingCourse == null || activity.getMTApp().playingCourse.getPlayingChapter().id != DateUtils.parseInt(chapterId) || activity.getMTApp().playingCourse.isLocal) {
                            activity.playTag = true;
                            activity.mAudioView.pause();
                            // playTag is set and the audio view paused before switchItem receives
                            // the parsed chapter id and the group and child positions.
                            activity.switchItem(Integer.parseInt(CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).id), groupPosition, childPosition);
                        }
                    } else {
                        // Any other chapter needs a non-empty videoUrl before the player switches
                        // to it; without one a toast shows instead.
                        if (CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).videoUrl != null && !CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).videoUrl.equals("")) {
                            activity.playTag = true;
                            activity.mAudioView.pause();
                            activity.switchItem(Integer.parseInt(CourseCatalogView.getChapterLists(owner).get(groupPosition).chapters.get(childPosition).id), groupPosition, childPosition);
                        } else {
                            ToastUtils.showToast("暂时不可用");
                        }

                    }
                }
            }
        } else {
            CourseCatalogView.getContentView(owner).setVisibility(View.GONE);
            CourseCatalogView.getNoNetworkView(owner).setVisibility(View.VISIBLE);
        }
        // The result is false on every path.
        return false;
    }
}
