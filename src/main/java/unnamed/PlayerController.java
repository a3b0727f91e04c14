/*
 * Owns the bar view inside the container given to init and keeps it in step with the app-wide
 * player state on MTApp (playingCourse, videoPlayer, dataManager). init must run first: it
 * registers this controller on the app, builds or drops the bar, and wires click listeners for the
 * cover, title, play and close views. A null bar marks the hidden state; refresh and show do
 * nothing while it is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.MTApp;
import com.norrevex.android.model.PlayingCourse;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.MainActivity;

/**
 * The home screen's float player: a bar over the tabs that shows the course playing in the
 * background (cover, chapter, play state), plays or pauses it, opens it, or closes it. It hides
 * while a list scrolls down and comes back when it scrolls up.
 */
public class PlayerController {
    public MainActivity activity;
    public LinearLayout container;
    public MTApp app;
    public View bar;
    public ImageView stateIcon;
    public TextView title;

    public void init(MainActivity host, MainActivity activity, LinearLayout container, MTApp app,
                     boolean isLogin, boolean showFloatBar, boolean removed) {
        this.activity = activity;
        this.container = container;
        this.app = app;
        // Registering before the checks means the app holds this controller even when no bar is
        // shown.
        app.playerController = this;
        // Clearing first lets init be called again without stacking a second bar.
        container.removeAllViews();
        // Any one of these conditions hides the bar: logged out, float bar turned off, removed, or
        // no course or player loaded.
        if (!isLogin || !showFloatBar || removed || app.playingCourse == null || app.videoPlayer == null) {
            container.setVisibility(View.GONE);
            bar = null;
            return;
        }
        bar = LayoutInflater.from(activity).inflate(R.layout.fb_player_v2, container, false);
        container.addView(bar);
        title = (TextView) bar.findViewById(R.id.float_ball_title);
        stateIcon = (ImageView) bar.findViewById(R.id.float_ball_state);
        bar.findViewById(R.id.float_ball_cover).setOnClickListener(new CourseVideoClickListener(this));
        bar.findViewById(R.id.float_ball_refactor).setOnClickListener(new CourseVideoClickListener(this));
        bar.findViewById(R.id.float_ball_play).setOnClickListener(new ControllerClickListener(this));
        bar.findViewById(R.id.float_ball_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        app.videoPlayer.setOnCompletionListener(new PlayerCompletionListener2(this));
        refresh();
    }

    /** Opens the course that plays. */
    public void onFloatBarClick() {
        activity.refactorFloatPlay();
    }

    /** Plays or pauses. */
    public void handleClick() {
        // The refresh right after the toggle reads getPlayerState, so the icon follows whatever
        // state the player reports at that moment.
        activity.playMediaInfo();
        refresh();
    }

    public void setPlayingCourse(PlayingCourse course) {
        refresh();
    }

    public void refresh() {
        // Also stops here after close has nulled playingCourse, even if the bar object still
        // exists.
        if (bar == null || app.playingCourse == null) {
            return;
        }
        if (app.playingCourse.getPlayingChapter() != null) {
            title.setText(app.playingCourse.getPlayingChapter().title);
        }
        // Only the Started state counts as playing; any other state, such as paused or stopped,
        // shows the play icon.
        boolean playing = app.videoPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started;
        stateIcon.setImageResource(playing ? R.drawable.ic_fb_player_state_pause : R.drawable.ic_fb_player_state_play);
    }

    public void onPlaybackCompleted() {
        refresh();
    }

    /** Stops the background course and takes the bar away. */
    public void close() {
        app.videoPlayer.stop();
        // An empty PlayingCourse is stored rather than null, clearing the saved record, while the
        // app field is nulled on the next line.
        app.dataManager.setPlayingCourse(new PlayingCourse());
        app.playingCourse = null;
        remove();
    }

    /**
     * Only restores a bar that was built; after remove or an init that bailed out, the container
     * stays hidden.
     */
    public void show() {
        if (bar != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    /**
     * Unlike hide, remove discards the bar, so a later scroll up cannot bring it back until init
     * runs again.
     */
    public void remove() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        bar = null;
    }

    public void onScrollDown() {
        hide();
    }

    public void onScrollUp() {
        show();
    }
}
