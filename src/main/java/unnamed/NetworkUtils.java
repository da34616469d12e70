/*
 * Asks ConnectivityManager for the active network and turns it into a short name; this needs the
 * network-state permission.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

  private NetworkUtils() {
  }

  /** The active network's kind: "WIFI", "ETHERNET", ... or the mobile generation's name ("LTE", "NR"...); "NONE" offline. */
  public static String getNetworkType(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing service and no active network both give "NONE".
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      return "NONE";
    }
    // A mobile network reports its subtype, so a 4G link gives "LTE" rather than "MOBILE".
    return info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtypeName() : info.getTypeName();
  }
}
