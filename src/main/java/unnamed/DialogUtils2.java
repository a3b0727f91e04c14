/*
 * Builds the app's dialogs on BottomDialog with the no_title_dialog style: it inflates a layout,
 * sizes it by screen width and wires click listeners to its views. The two create methods return
 * an unshown dialog for the caller to fill and show. The show methods build, wire and show in one
 * call, and skip showing when the activity is already finishing. Most show variants only resolve
 * string resources and delegate to showConfirmDialogFull or showTipDialogFull.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrevex.android.lib.widget.ListView;

import java.util.List;

/**
 * 弹出各种带按钮的界面的工具类
 */
public class DialogUtils2 {

    /**
     * The content spans the full screen width, and the window sits at the bottom with dimming and
     * the window_anim animation style. Back and outside touches both cancel it, and it is returned
     * unshown.
     */
    public static BottomDialog createBottomDialog(Context context, @LayoutRes int layoutRes) {
        BottomDialog dialog = new BottomDialog(context,
                R.style.no_title_dialog);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                metrics.widthPixels,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, layoutParams);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);

        return dialog;
    }

    /**
     * Content is four fifths of the screen width, rounded down by integer division, for example
     * 864 px on a 1080 px screen. Unlike createBottomDialog, it leaves window gravity and
     * animation alone and lets the caller choose whether an outside touch cancels.
     */
    public static BottomDialog createCenterDialog(Context context, @LayoutRes int layoutResId, boolean canceledOnTouchOutside) {
        BottomDialog d = new BottomDialog(context, R.style.no_title_dialog);
        View v = LayoutInflater.from(context).inflate(layoutResId, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.setContentView(v, params);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);

        return d;
    }

    /**
     * Looks the view up on the dialog itself, so call it only after setContentView; otherwise
     * findViewById returns null and setOnClickListener throws.
     */
    public static void bindDismissClick(final BottomDialog d, @IdRes int resId) {
        d.findViewById(resId).setOnClickListener(new DismissClickListener2(d));
    }

    /**
     * 参考{@link #showConfirmDialogFull}
     */
    public static void showConfirmDialogByResId(Activity activity, @StringRes int messageStrId,
                                                final Lifecycle btnListener) {
        showConfirmDialogFull(activity, activity.getString(R.string.tip),
                activity.getString(messageStrId),
                activity.getString(R.string.cancel),
                activity.getString(R.string.ok), btnListener);
    }

    /**
     * 参考{@link #showConfirmDialogFull}
     */
    public static void showConfirmDialog(Activity activity, CharSequence message, final Lifecycle btnListener) {
        showConfirmDialogFull(activity,
                activity.getString(R.string.tip),
                message,
                activity.getString(R.string.cancel),
                activity.getString(R.string.ok), btnListener);
    }

    /**
     * 参考{@link #showConfirmDialogFull}
     */
    public static void showConfirmDialogByResIds(Activity activity, @StringRes int title,
                                                 @StringRes int message, @StringRes int cancelText,
                                                 @StringRes int okText, final Lifecycle btnListener) {
        // Each id goes through activity.getString before delegating, so every id must exist in
        // that activity's resources.
        showConfirmDialogFull(activity, activity.getString(title), activity.getString(message), activity
                .getString(cancelText), activity.getString(okText), btnListener);

    }

    /**
     * 弹出一个带标题、正文、取消键(左)和确定键(右)的提示框
     * @param cancelText 取消键显示的文字
     * @param okText 确定键
     * @param btnListener 按钮响应事件
     */
    public static void showConfirmDialogFull(Activity activity, CharSequence title,
                                             CharSequence message, String cancelText,
                                             String okText, final Lifecycle btnListener) {

        final BottomDialog d = new BottomDialog(activity, R.style.no_title_dialog);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null);
        ((TextView) v.findViewById(ViewIdentifiers.title)).setText(title);
        ((TextView) v.findViewById(ViewIdentifiers.message)).setText(message);
        // The layout's cancel view is the left button and its ok view the right. Both receive the
        // same btnListener and dialog, so one listener object handles both outcomes.
        TextView leftButton = (TextView) v.findViewById(ViewIdentifiers.cancel);
        TextView rightButton = (TextView) v.findViewById(ViewIdentifiers.ok);
        leftButton.setText(cancelText);
        rightButton.setText(okText);
        leftButton.setOnClickListener(new DialogCancelClickListener(btnListener, d));
        rightButton.setOnClickListener(new DialogConfirmClickListener2(btnListener, d));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.setContentView(v, params);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        // Skipped while the activity is finishing, when adding the dialog's window can fail. The
        // dialog is then built but never shown, and its listeners never fire.
        if (!activity.isFinishing()) {
            d.show();
        }

    }

    /**
     * 弹出一个带标题、正文以及一个确认键的提示框
     * @param activity 上下文
     * @param message 正文
     */
    public static void showTipDialog(Activity activity, CharSequence message) {
        showTipDialogFull(activity, message, true, null);
    }

    public static void showTipDialogCancelable(Activity activity, CharSequence message, boolean cancelable) {
        showTipDialogFull(activity, message, cancelable, null);
    }

    /**
     * 弹出一个带标题、正文以及一个确认键的提示框
     *
     * @param activity 上下文
     * @param message  正文
     */
    public static void showTipDialogFull(Activity activity, CharSequence message, boolean canceledOnTouchOutside, final ConfirmCallback callback) {
        // The title is always the tip string. Back always cancels, while canceledOnTouchOutside
        // decides only about outside touches. callback may be null, as showTipDialog passes it,
        // and goes unchanged to TipConfirmClickListener.
        BottomDialog d = new BottomDialog(activity, R.style.no_title_dialog);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        ((TextView) v.findViewById(ViewIdentifiers.title)).setText(R.string.tip);
        ((TextView) v.findViewById(ViewIdentifiers.message)).setText(message);
        View okBut = v.findViewById(ViewIdentifiers.ok);
        okBut.setOnClickListener(new TipConfirmClickListener(callback, d));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.setContentView(v, params);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!activity.isFinishing()) {
            d.show();
        }
    }

    /**
     * 弹出一个引导开启权限的提示框
     * @param message int类型的文本资源id
     */
    public static void showPermissionDialog(Activity activity, int message) {
        // Goes through showConfirmDialogByResIds, with the open_permission_button label on the
        // right button and an OpenPermissionClickListener for this activity as the button
        // listener.
        showConfirmDialogByResIds(activity,
                R.string.tip,
                message,
                R.string.cancel,
                R.string.open_permission_button,
                new OpenPermissionClickListener(activity));
    }

    /**
     * 带取消键和确定键的提示对话框
     * @param activity 上下文
     * @param content 内容
     * @param onConfirm 点击"确定"按钮的响应事件
     */
    public static void showGiveUpDialog(Activity activity, int content, final ConfirmCallback onConfirm) {
        // Unlike the confirm dialog, the cancel button gets a DismissClickListener2 for the dialog
        // alone, and only ok receives onConfirm. content is a string resource id.
        BottomDialog dialog = new BottomDialog(activity, R.style.no_title_dialog);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_gift_giveup, null);
        ((TextView) v.findViewById(ViewIdentifiers.content)).setText(content);
        v.findViewById(ViewIdentifiers.cancel).setOnClickListener(new DismissClickListener2(dialog));
        v.findViewById(ViewIdentifiers.ok).setOnClickListener(new DialogConfirmClickListener(onConfirm, dialog));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(v, params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 在底部弹出一个选择框
     */
    public static void showSelectorDialog(Activity activity, List<String> itemList,
                                           final ChoiceCallback listener) {
        final BottomDialog d = new BottomDialog(activity, R.style.no_title_dialog);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_selector, null);
        final ListView lv = (ListView) v.findViewById(ViewIdentifiers.listview);
        // The same itemList instance feeds both the adapter and the pick listener, so a clicked
        // position indexes the list as displayed.
        lv.setAdapter(new StringListAdapter(itemList));
        lv.setOnItemClickListener(new OnItemPickedListener(listener, itemList, d));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Laid out like createBottomDialog: full width, bottom gravity, dimming and window_anim.
        // It is shown here unless the activity is finishing.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.setContentView(v, params);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);
        if (!activity.isFinishing()) {
            d.show();
        }
    }
}
