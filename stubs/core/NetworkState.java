// Stand-in for the Google Mobile Ads SDK's network state: the capabilities last seen.
package core;

import android.net.NetworkCapabilities;

public class NetworkState {
    public NetworkCapabilities capabilities;
}
