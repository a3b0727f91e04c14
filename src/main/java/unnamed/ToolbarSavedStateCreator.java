/*
 * Parcelable creator that rebuilds Toolbar.SavedState from a parcel. The form without a loader
 * passes a null class loader to the same constructor, and newArray allocates an array of the
 * requested size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

public final class ToolbarSavedStateCreator implements Parcelable.ClassLoaderCreator<Toolbar.SavedState> {

        @Override
        public Toolbar.SavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new Toolbar.SavedState(source, loader);
        }

        @Override
        public Toolbar.SavedState createFromParcel(Parcel source) {
            return new Toolbar.SavedState(source, (ClassLoader)null);
        }

        @Override
        public Toolbar.SavedState[] newArray(int size) {
            return new Toolbar.SavedState[size];
        }
    }
