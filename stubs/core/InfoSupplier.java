// Stand-in for the Google Mobile Ads SDK's supplier of device signals.
package core;

public interface InfoSupplier {
    DeviceInfo get();
}
