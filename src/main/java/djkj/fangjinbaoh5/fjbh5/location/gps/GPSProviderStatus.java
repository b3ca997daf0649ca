/*
 * Distinct int codes from 0 to 4 for GPS provider states, such as enabled or unavailable.
 */
package djkj.fangjinbaoh5.fjbh5.location.gps;

public class GPSProviderStatus {	
	public static final int GPS_ENABLED = 0;
	public static final int GPS_DISABLED = 1;
	public static final int GPS_OUT_OF_SERVICE = 2;
	public static final int GPS_TEMPORARILY_UNAVAILABLE = 3;
	public static final int GPS_AVAILABLE = 4;
}
