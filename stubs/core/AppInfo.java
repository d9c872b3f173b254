// Stand-in for the Google Mobile Ads SDK's app/SDK info source of its signals.
package core;

public interface AppInfo {
    String getAdvertisingId();

    String getVersion();

    int getGmsVersion();
}
