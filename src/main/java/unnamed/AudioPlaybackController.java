package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.norrevex.android.MTApp;
import com.norrevex.android.model.Chapter;

/**
 * Eagerly created singleton that mirrors the shared app player and playing course into a
 * MediaSessionCompat.
 */
public class AudioPlaybackController {
    // 单例实现
    public static AudioPlaybackController instance = new AudioPlaybackController();
    public static AudioPlaybackController getInstance() {
        return instance;
    }

    public boolean playing = false;
    public AliyunVodPlayer player;

    public MediaSessionCompat mediaSession;
    /**
     * The player is taken from the app only once; the session exists only on Lollipop and up.
     */
    public void initPlayer() {
        if (player == null) {
            player = MTApp.getInstance().videoPlayer;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createSession();
        }
    }
    public final void createSession() {
        // Keeps createSession idempotent, so repeated initPlayer calls share one session.
        if (mediaSession != null)	return;

        mediaSession = new MediaSessionCompat(MTApp.getInstance(), "norrevex");
        mediaSession.setCallback(new MediaSessionCallback(this));
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }
    /**
     * initPlayer must have run first, otherwise mediaSession is null here on Lollipop and up.
     */
    public void activateSession() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaSession.setActive(true);
        }
        updatePlayState(true, true);
        notifyStateChange("com.norrevex.android.metachanged");
    }
    public void releaseSession() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mediaSession != null) {
                // Release errors are ignored, and the field keeps the released session, so a later
                // createSession returns early without making a new one.
                try { mediaSession.release(); } catch (Exception e) { }
            }
        }
    }

    public final void updatePlayState(boolean playing, boolean canAdvance) {
        // Only a real change is stored and announced; repeating the current value does nothing.
        if (this.playing != playing)
        {
            this.playing = playing;
            if (canAdvance) {
                notifyStateChange("com.norrevex.android.playstatechanged");
            }
        }
    }

    public final void notifyStateChange(String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateMediaSession(action);
        }
    }
    public final void updateMediaSession(final String action) {
        final int playState = playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;;
        // PlaybackStateCompat action bits: 518 is PLAY_PAUSE 512 + PLAY 4 + PAUSE 2; adding
        // SKIP_TO_NEXT 32 gives 550, SKIP_TO_PREVIOUS 16 gives 534, both give 566.
        long transportControls = 0;
        // 支持课程切换时，增加media按钮支持
        if (MTApp.getInstance().playingCourse.getCount() > 1) {
            int playingIndex = MTApp.getInstance().playingCourse.getPlayingIndex();
            if (playingIndex == 0) {
                //第一个
                transportControls = 550;
            } else if (playingIndex == MTApp.getInstance().playingCourse.getCount() - 1) {
                //最后一个
                transportControls = 534;
            } else {
                transportControls = 566;
            }
        } else {
            // 普通播放支持按钮
            transportControls = 518;
        }
        if (action.equals("com.norrevex.android.playstatechanged")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Position is read from the player at call time, with playback speed fixed at 1.0.
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                        .setState(playState, player.getCurrentPosition(), 1.0f)
                        .setActions(transportControls).build()
                );
            }
        } else if (action.equals("com.norrevex.android.metachanged")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Chapter chapter = MTApp.getInstance().playingCourse.getPlayingChapter();
                // 获取视频封面图
                Bitmap bitmap = null;
                // decodeFile returns null for a missing or undecodable file; the null bitmap is
                // still put as album art.
                try {
                    bitmap = android.graphics.BitmapFactory.decodeFile(
                            MTApp.getInstance().imageDir + CoverPathHelper.toFileName("lock_screen_" + chapter.cover)
                    );
                } catch (Exception ex) {}
                String title = chapter.title;

                // 显示播放章节序号 （当前第几章 / 总共几章
                int intNumber = MTApp.getInstance().playingCourse.getPlayingIndex() + 1;
                int intCount = MTApp.getInstance().playingCourse.getCount();
                mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, title)
                                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, title)
                                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, title)
                                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration())
                                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, intNumber)
                                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, intCount)
                                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                                .build()
                );
                // Metadata changes also refresh the playback state, so the session gets both
                // together.
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                        .setState(playState, player.getCurrentPosition(), 1.0f)
                        .setActions(transportControls).build()
                );
            }
        }
    }

    /**
     * No bounds check: the index plus offset must lie within chapterList, e.g. index 2 with offset
     * -1 plays chapter 1.
     */
    public final void playChapterOffset(int offset) {
        // 计算加了offset之后的index
        int index = MTApp.getInstance().playingCourse.getPlayingIndex() + offset;
        Chapter chapter = MTApp.getInstance().playingCourse.chapterList.get(index);
        // Set before notifyStateChange, which reads the playing chapter and index back from
        // playingCourse.
        MTApp.getInstance().playingCourse.chapterId = chapter.id;

        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(chapter.videoUrl);
        AliyunLocalSource source = asb.build();
        player.prepareAsync(source);

        notifyStateChange("com.norrevex.android.metachanged");
    }

    public static void skipChapter(AudioPlaybackController audioPlaybackController, int i) {
        audioPlaybackController.playChapterOffset(i);
    }

    public static boolean isPlaying(AudioPlaybackController audioPlaybackController) {
        return audioPlaybackController.playing;
    }

    /**
     * Does nothing when not playing; otherwise it pushes metadata, then switches to paused and
     * announces that change.
     */
    public void resumeNotification() {
        if (playing) {
            notifyStateChange("com.norrevex.android.metachanged");
            updatePlayState(false, true);
        }
    }

}
