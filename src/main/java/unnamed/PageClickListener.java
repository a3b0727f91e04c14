package unnamed;

import android.app.Activity;
import android.view.View;

import com.norrevex.android.course.adapter.ImagePagerAdapter;

/**
 * A tap on a page of the picture pager closes the screen that shows it.
 */
public class PageClickListener implements View.OnClickListener {
    public final ImagePagerAdapter adapter;
    public final int position;
    public final String url;

    public PageClickListener(ImagePagerAdapter adapter, int position, String url) {
        this.adapter = adapter;
        this.position = position;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof Activity) {
            ((Activity) adapter.context).finish();
        }
    }
}
