/*
 * Parcelable creator that rebuilds AppBarLayout.BaseBehavior.SavedState from a parcel and makes
 * typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;

public final class SavedStateCreator2 implements Parcelable.ClassLoaderCreator<AppBarLayout.BaseBehavior.SavedState> {
    @Override
    public AppBarLayout.BaseBehavior.SavedState[] newArray(int size) {
        return new AppBarLayout.BaseBehavior.SavedState[size];
    }

    @Override
    public AppBarLayout.BaseBehavior.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new AppBarLayout.BaseBehavior.SavedState(in, loader);
    }

    @Override
    public AppBarLayout.BaseBehavior.SavedState createFromParcel(Parcel in) {
        // The form without a class loader passes null as the loader to the same constructor.
        return new AppBarLayout.BaseBehavior.SavedState(in, null);
    }
}
