/*
 * Parcelable creator for LinearLayoutManager.SavedState: it rebuilds an instance through the
 * Parcel constructor and allocates empty typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;

public final class SavedStateCreator implements Parcelable.Creator<LinearLayoutManager.SavedState>
{
    @Override
    public final LinearLayoutManager.SavedState createFromParcel(final Parcel parcel)
    {
        return new LinearLayoutManager.SavedState(parcel);
    }

    @Override
    public final LinearLayoutManager.SavedState[] newArray(final int size)
    {
        return new LinearLayoutManager.SavedState[size];
    }
}
