/*
 * One-shot location listener: the first fix unregisters it and is stored in the owning
 * LocationHelper as both current and last location, with a timestamp.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class SingleLocationListener implements LocationListener {
    public final LocationHelper owner;

    public SingleLocationListener(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // Removing updates before storing anything makes this a single reading.
            LocationHelper.getLocationManager(this.owner).removeUpdates(this);
            // Two separate copies are made, so the two stored fields never share one mutable
            // Location.
            LocationHelper.setLocation(this.owner, new Location(location));
            LocationHelper.setLastLocation(this.owner, new Location(location));
            LocationHelper.setLocationTime(this.owner, System.currentTimeMillis());
        } catch (Throwable e) {
            ErrorLogger.get().error(e);
        } finally {
            // In finally, so notifyFinished runs even when an exception was logged above.
            LocationHelper.notifyFinished(this.owner);
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
