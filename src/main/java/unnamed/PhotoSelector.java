/*
 * Shows a photo gallery in a bottom dialog. The dialog holds a ViewPager backed by the given
 * adapter, a circle indicator, an "n/total" index label and a close button. The label is kept
 * current by a PhotoGalleryPageListener. The adapter gets a GalleryPickListener holding the
 * caller's PhotoPageListener and the dialog, and the close button gets a DismissClickListener4 on
 * the same dialog.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;

import me.relex.circleindicator.CircleIndicator;

public class PhotoSelector {
    public interface PhotoPageListener {
        void onPageSelected(final int position);
    }

    public static void showGallery(Activity activity, final PhotoGalleryAdapter adapter, final int defPosition, final PhotoPageListener pageListener) {
        final BottomDialog dialogHolder = new BottomDialog(activity, R.style.no_title_dialog);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gallery, null);
        final ViewPager pager = view.findViewById(ViewIdentifiers.viewpager);
        CircleIndicator indicator = view.findViewById(ViewIdentifiers.indicator);

        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        // ViewPager clamps the position to the adapter's range. For example, with 5 photos,
        // defPosition 2 gives the label 3/5, and defPosition 9 lands on the last page, giving 5/5.
        pager.setCurrentItem(defPosition);
        final TextView index = view.findViewById(ViewIdentifiers.index);

        // The page listener is added after setCurrentItem, so the starting text is set here
        // from defPosition.
        index.setText((pager.getCurrentItem() + 1) + "/" + adapter.getCount());
        pager.addOnPageChangeListener(new PhotoGalleryPageListener(index, adapter));

        adapter.setListener(new GalleryPickListener(pageListener, dialogHolder));
        view.findViewById(ViewIdentifiers.close).setOnClickListener(new DismissClickListener4(dialogHolder));

        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        // The content is the full screen width and half the screen height, in pixels. With the
        // window gravity set to bottom, it sits on the lower half.
        dialogHolder.setContentView(view, new ViewGroup.LayoutParams(metrics.widthPixels, metrics.heightPixels / 2));
        dialogHolder.setCancelable(true);
        dialogHolder.setCanceledOnTouchOutside(true);

        final Window window = dialogHolder.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);

        // Showing a dialog for an activity that is finishing can fail on its window, so the dialog
        // is not shown then.
        if (!activity.isFinishing()) {
            dialogHolder.show();
        }
    }
}
