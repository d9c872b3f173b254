// Stand-in for Play services' client of one service (a BaseGmsClient).
package playservices;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ServiceClient extends BaseGmsClient {
}
