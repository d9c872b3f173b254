// Stand-in for the Google Mobile Ads SDK's device signals.
package core;

public interface DeviceInfo {
    String getDeviceId();

    int getDeviceStatus();

    boolean isOptedOut();

    Object getIntegrity();
}
