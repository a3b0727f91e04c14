/*
 * Butter Knife click listener that forwards each accepted click to the activity's clickAlbum;
 * DebouncingOnClickListener calls doClick for the first click and drops rapid repeats.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.SloganPhotoActivity;
import com.norrevex.android.course.ui.SloganPhotoActivity_ViewBinding;

public class SloganPhotoClickListener extends DebouncingOnClickListener {
    public final SloganPhotoActivity_ViewBinding binding;
    public final SloganPhotoActivity activity;

    public SloganPhotoClickListener(SloganPhotoActivity_ViewBinding sloganPhotoActivity_ViewBinding, SloganPhotoActivity sloganPhotoActivity) {
        this.binding = sloganPhotoActivity_ViewBinding;
        this.activity = sloganPhotoActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickAlbum();
    }
}
