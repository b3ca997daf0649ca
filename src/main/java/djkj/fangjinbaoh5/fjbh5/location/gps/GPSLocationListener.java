/*
 * Callbacks that receive location fixes, provider status changes and GPS provider status codes.
 */
package djkj.fangjinbaoh5.fjbh5.location.gps;

import android.location.Location;
import android.os.Bundle;

public interface GPSLocationListener {
	public void UpdateLocation(Location location);
	public void UpdateStatus(String provider, int status, Bundle extras);
	public void UpdateGPSProviderStatus(int gpsStatus);
}
