/*
 * Parcelable creator for AppCompatDelegateImpl.PanelFeatureState.SavedState. Both createFromParcel
 * overloads delegate to the static SavedState.a, and newArray allocates an empty typed array of
 * the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AppCompatDelegateImpl;

public final class SavedStateCreator3 implements Parcelable.ClassLoaderCreator<AppCompatDelegateImpl.PanelFeatureState.SavedState> {

    @Override // android.os.Parcelable.Creator
    public AppCompatDelegateImpl.PanelFeatureState.SavedState[] newArray(int size) {
        return new AppCompatDelegateImpl.PanelFeatureState.SavedState[size];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public AppCompatDelegateImpl.PanelFeatureState.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return AppCompatDelegateImpl.PanelFeatureState.SavedState.a(parcel, classLoader);
    }

    @Override // android.os.Parcelable.Creator
    public AppCompatDelegateImpl.PanelFeatureState.SavedState createFromParcel(Parcel parcel) {
        // The overload without a loader passes null as the class loader, so both overloads share
        // one reading routine.
        return AppCompatDelegateImpl.PanelFeatureState.SavedState.a(parcel, null);
    }
}
