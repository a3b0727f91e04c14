package com.aliyun.vodplayerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aliyun.vodplayerview.utils.TimeFormater;

import java.util.HashSet;
import java.util.Set;

/**
 * 手势对话框: the small boxes shown over the player while a drag changes the play position, the
 * brightness or the volume. Each box keeps the value it started with while it is shown, so the
 * drag's whole distance is added to that value.
 */
public class GestureDialogManager {
    public final Activity mActivity;
    public final PopupWindow mSeekDialog;
    public final PopupWindow mBrightnessDialog;
    public final PopupWindow mVolumeDialog;
    /**
     * Where the seek would go, in ms.
     */
    public int mSeekPosition;
    public int mInitBrightness;
    public int mInitVolume;
    /**
     * The boxes opened and not yet dismissed.
     */
    public final Set<PopupWindow> mOpen = new HashSet<>();

    public GestureDialogManager(Activity activity) {
        mActivity = activity;
        mSeekDialog = newDialog();
        mBrightnessDialog = newDialog();
        mVolumeDialog = newDialog();
    }

    private PopupWindow newDialog() {
        TextView text = new TextView(mActivity);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xB3000000);
        int padding = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void setText(PopupWindow dialog, String text) {
        ((TextView) dialog.getContentView()).setText(text);
    }

    /**
     * Opens the box at the centre of the view (when the view is in a window); true if it was not
     * open yet.
     */
    private boolean show(PopupWindow dialog, View parent) {
        if (mOpen.contains(dialog)) {
            return false;
        }
        mOpen.add(dialog);
        if (parent.getWindowToken() != null) {
            dialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
        return true;
    }

    /**
     * Closes the box; true if it was open.
     */
    private boolean dismiss(PopupWindow dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return mOpen.remove(dialog);
    }

    private static int percent(int value) {
        return Math.max(0, Math.min(100, value));
    }

    public void showSeekDialog(View parent, int position) {
        if (show(mSeekDialog, parent)) {
            mSeekPosition = position;
            setText(mSeekDialog, TimeFormater.formatMs(position));
        }
    }

    /**
     * The seek goes to the current position moved by the drag, within the media.
     */
    public void updateSeekDialog(long duration, long currentPosition, long deltaPosition) {
        long target = Math.max(0, currentPosition + deltaPosition);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        mSeekPosition = (int) target;
        setText(mSeekDialog, TimeFormater.formatMs(target) + " / " + TimeFormater.formatMs(duration));
    }

    /**
     * @return the position to seek to, or -1 when no seek box was open
     */
    public int dismissSeekDialog() {
        return dismiss(mSeekDialog) ? mSeekPosition : -1;
    }

    /**
     * Starts from the window's brightness, or 50 while the window follows the system's.
     */
    public void showBrightnessDialog(View parent) {
        if (show(mBrightnessDialog, parent)) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            mInitBrightness = params.screenBrightness < 0 ? 50 : percent((int) (params.screenBrightness * 100));
            setText(mBrightnessDialog, "亮度 " + mInitBrightness + "%");
        }
    }

    /**
     * @param changePercent how far the drag went up, in percent of the view's height
     * @return the new brightness, 0 to 100
     */
    public int updateBrightnessDialog(int changePercent) {
        int brightness = percent(mInitBrightness + changePercent);
        setText(mBrightnessDialog, "亮度 " + brightness + "%");
        return brightness;
    }

    public void dismissBrightnessDialog() {
        dismiss(mBrightnessDialog);
    }

    public void showVolumeDialog(View parent, int volume) {
        if (show(mVolumeDialog, parent)) {
            mInitVolume = percent(volume);
            setText(mVolumeDialog, "音量 " + mInitVolume + "%");
        }
    }

    /**
     * @param changePercent how far the drag went up, in percent of the view's height
     * @return the new volume, 0 to 100
     */
    public int updateVolumeDialog(int changePercent) {
        int volume = percent(mInitVolume + changePercent);
        setText(mVolumeDialog, "音量 " + volume + "%");
        return volume;
    }

    public void dismissVolumeDialog() {
        dismiss(mVolumeDialog);
    }

    public void dismissAllDialog() {
        dismissSeekDialog();
        dismissBrightnessDialog();
        dismissVolumeDialog();
    }
}
