/*
 * Builds and shows a bottom-anchored, dimmed dialog that lists chapters, sized to the screen area
 * left below the status bar and a 16:9 player. The playing chapter id goes to the adapter together
 * with the list. Each show call inflates a fresh view and creates a new dialog, so nothing carries
 * over between calls. Item clicks are routed through ChapterItemClickListener, which gets this
 * object, the adapter and the caller's listener, and the close button goes through
 * DialogCloseListener with the dialog.
 */
package unnamed;

import android.view.WindowManager;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.Chapter;
import com.norrevex.android.model.R;

import java.util.List;

public class ChapterListDialog {
    public static ChapterListDialog instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static final ChapterListDialog getInstance() {
        if (instance == null) {
            instance = new ChapterListDialog();
        }

        return instance;
    }

    public void show(final Activity activity, List<Chapter> data, int playId, final OnChapterSelectListener listener) {
        final android.app.Dialog mDialog = new android.app.Dialog(activity, R.style.no_title_dialog);
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View mView = mInflater.inflate(R.layout.layout_chapter_list_view, (ViewGroup) null);
        TextView title = (TextView) mView.findViewById(android.support.v4.R.id.title);
        // The title ends with the chapter count in parentheses, so a list of 12 chapters shows
        // (12).
        title.setText("播放列表 (" + data.size() + ")");
        ListView listView = (ListView) mView.findViewById(R.id.listview);
        final ChapterAdapter adapter = new ChapterAdapter(data, playId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ChapterItemClickListener(this, adapter, listener));
        mView.findViewById(R.id.close).setOnClickListener(new DialogCloseListener(this, mDialog));
        // Worked size: on a 1080x1920 screen with a 72 px status bar, the dialog is 1080 wide and
        // 1920 - 72 - 607 = 1241 tall, because 1080 * 9 / 16 is 607 in integer division.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Fill the space below the 16:9 player.
        mDialog.setContentView(mView,
                new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels - NetworkUtils2.getStatusBarHeight(activity) - dm.widthPixels * 9 / 16));
        // Both the back key and a touch outside the dialog dismiss it.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window w = mDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        w.setWindowAnimations(R.style.window_anim);
        mDialog.show();
    }

    /**
     * Implemented by callers of show; it is handed to the item click listener along with the
     * adapter.
     */
    public interface OnChapterSelectListener {
        void onChapterSelected(Chapter chapter);
    }
}
