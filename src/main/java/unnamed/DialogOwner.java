package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The mobile-data prompt of the writing-audio chapter page. "继续播放" answers onConfirm,
 * "不再提醒" answers onCancel. While one prompt is showing no second one opens.
 */
public class DialogOwner {

    public interface OnChoiceListener {
        void onConfirm();

        void onCancel();
    }

    public final Activity activity;
    /**
     * True while a prompt is showing; its dismiss listener clears it.
     */
    public boolean showing = false;

    public DialogOwner(Activity activity) {
        this.activity = activity;
    }

    public static void setDismissing(DialogOwner owner, boolean showing) {
        owner.showing = showing;
    }

    public void show(OnChoiceListener listener) {
        if (showing || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("当前为移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogChoiceClickListener(listener, true))
                .setNegativeButton("不再提醒", new DialogChoiceClickListener(listener, false))
                .create();
        dialog.setOnDismissListener(new DialogDismissListener2(this));
        setDismissing(this, true);
        dialog.show();
    }
}
