/*
 * Handles taps on a chapter row in the chapter detail screen's expandable list. All chapter data
 * is read and written through ChapterListView's static accessors on the owning list view, so group
 * and child positions index the owner's chapter list. With network, chapters whose isStart is 0
 * only get a toast. Any other chapter first has its chapters_click marker cleared, then is handled
 * by type: "2" opens a topic page whose id is the numeric job_url, "4" opens job_url as a web
 * page, and any other type is played in the activity. A repeat tap on the chapter already playing
 * online does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.api.model.response.ChapterList;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;

public class ChapterClickListener implements ExpandableListView.OnChildClickListener {
    public final ChapterListView owner;
    public final ChapterDetailActivity activity;
    /**
     * Fixed when the listener is built and compared by string equality with the tapped chapter's
     * id, which tells a repeat tap from a new one; being final, it does not follow later switches.
     */
    public final String currentChapterId;

    public ChapterClickListener(ChapterListView listView, ChapterDetailActivity activity, String currentChapterId) {
        owner = listView;
        this.activity = activity;
        this.currentChapterId = currentChapterId;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // 网络可用
        if (NetworkUtils2.isNetworkAvailable(activity)) {

            // With network, the list is shown and the no-network placeholder hidden before any
            // chapter check, even for locked chapters.
            ChapterListView.getListLayout(owner).setVisibility(View.VISIBLE);
            ChapterListView.getPlaceholderLayout(owner).setVisibility(View.GONE);
            //不可点击
            if (ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).isStart == 0) {
                // isStart of 0 marks a locked chapter: only the toast is shown, and no marker,
                // count or navigation changes.
                Toast.makeText(activity,
                        "解锁后才可观看", Toast.LENGTH_SHORT).show();
            }
            // 可点击
            else {

                // A chapters_click of 1 is cleared on tap and lowers the owner's count of such
                // chapters. When that count reaches 0, the group's sections_chapters_click is
                // cleared too, and then the adapter redraws. Example: with two marked chapters,
                // the first tap leaves the count at 1 and the group flag set; the second tap
                // brings it to 0 and clears the group flag.
                if (ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).chapters_click == 1) {
                    ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).chapters_click = 0;
                    ChapterListView.decrementClickedChapterCount(owner);
                    if (ChapterListView.getClickedChapterCount(owner) == 0)
                        ChapterListView.getChapters(owner).get(groupPosition).sections_chapters_click = 0;
                    ChapterListView.getAdapter(owner).notifyDataSetChanged();
                }

                // 专题
                if (ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).type.equals("2")) {
                    if (ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).job_url != null
                            && !ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).job_url.equals("")) {
                        // job_url must hold a decimal integer to serve as the topic id, or
                        // Integer.parseInt throws NumberFormatException. The chapter id is parsed
                        // the same way for switchItem, while censusChapter receives the raw string
                        // id.
                        TopicDetailActivity.start(activity, Integer.parseInt(ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).job_url));
                        // 切换上次播放标记
                        activity.switchItem(Integer.parseInt(ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).id),
                                groupPosition, childPosition);
                        activity.censusChapter(ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).id);
                    } else {
                        ToastUtils.showToast("暂时不可用");
                    }
                }
                else if (ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).type.equals("4")) {
                    if (ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).job_url != null
                            && !ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).job_url.equals("")) {
                        Intent intent = new Intent(activity,
                                SystemCourseActivity.class);
                        // Extras tell SystemCourseActivity to keep its toolbar and which page to
                        // load; here job_url is passed on as a URL string and is not parsed.
                        intent.putExtra("hide_tool_bar",
                                false);
                        intent.putExtra("web_url",
                                ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).job_url);
                        activity.startActivity(intent);
                        // 切换上次播放标记
                        activity.switchItem(Integer.parseInt(ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).id),
                                groupPosition, childPosition);
                        activity.censusChapter(ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).id);
                    } else {
                        ToastUtils.showToast("暂时不可用");
                    }
                }
                // 点击课程
                else {
                    // 点击的是上次点击的章节
                    if (currentChapterId.equals(ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).id)) {
                        // Playback is left alone only when all four conditions hold: the player is
                        // Started, a course is playing, its playing chapter id equals
                        // currentChapterId parsed as a float, and that course is not local.
                        // Example: tapping "12" while chapter 12 plays online does nothing, but
                        // the same chapter playing from a local copy goes through switchItem
                        // again.
                        if (activity.getMTApp().videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started &&
                                activity.getMTApp().playingCourse != null &&
                                activity.getMTApp().playingCourse.getPlayingChapter().id == DateUtils.parseFloat(currentChapterId) &&
                                !activity.getMTApp().playingCourse.isLocal) {
                            // 该章节正在在线播放，不做处理
                        } else {
                            // playTag is set and the audio view is paused before switchItem, in
                            // the same order as in the new-chapter branch below.
                            activity.playTag = true;

                            activity.mAudioView.pause();
                            // 切换上次播放标记
                            activity.switchItem(Integer.parseInt(ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).id),
                                    groupPosition, childPosition);
                        }
                    }//点击的不是上次点击的章节
                    else {
                        //判断当前有无播放url
                        if (ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).videoUrl != null &&
                                !ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).videoUrl.equals("")) {
                            activity.playTag = true;

                            activity.mAudioView.pause();
                            // 切换上次播放标记
                            activity.switchItem(Integer.parseInt(ChapterListView.getChapters(owner).get(groupPosition).chapters.get(childPosition).id),
                                    groupPosition, childPosition);

                        } else {
                            ToastUtils.showToast("暂时不可用");
                        }
                    }

                }
            }
        }
        // 网络不可用
        else {

            // Without network the placeholder replaces the list and nothing else happens.
            ChapterListView.getListLayout(owner).setVisibility(View.GONE);
            ChapterListView.getPlaceholderLayout(owner).setVisibility(View.VISIBLE);
        }
        // Returning false reports the child click as not handled, so ExpandableListView goes on
        // with its default handling.
        return false;
    }
}
