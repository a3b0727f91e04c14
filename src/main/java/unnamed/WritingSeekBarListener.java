package unnamed;

import android.widget.SeekBar;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * Seeking on the manuscript panel's bar. The audio view's limit holds: while seeking is disabled,
 * no point past the learned percent can be reached.
 */
public class WritingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ChapterDetailV2Activity activity;

    public WritingSeekBarListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int duration = (int) activity.player.getDuration();
        int position = Math.min(seekBar.getProgress(), duration - 1000);
        if (position < 0) {
            position = 0;
        }
        if (activity.mAudioView.isDisableSeek && duration > 0
                && position * 100f / duration > activity.mAudioView.servicePercent) {
            ToastUtils.showToast("本节为证书考试学习内容，学完才可拖动进度条");
            seekBar.setProgress((int) activity.player.getCurrentPosition());
            return;
        }
        activity.player.seekTo(position);
    }
}
