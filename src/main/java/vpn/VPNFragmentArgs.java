package vpn;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments of the VPN page, kept in a raw map under the key "autoConnect" (false when missing).
 */
public class VPNFragmentArgs {
  @SuppressWarnings("WeakerAccess")
  public final HashMap values = new HashMap();

  private VPNFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VPNFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VPNFragmentArgs __result = new VPNFragmentArgs();
    bundle.setClassLoader(VPNFragmentArgs.class.getClassLoader());
    __result.values.put("autoConnect", bundle.getBoolean("autoConnect", false));
    return __result;
  }

  public boolean getAutoConnect() {
    Object value = values.get("autoConnect");
    // A missing entry reads as false. A present value is unboxed, so it must be a Boolean.
    return value != null && (boolean) value;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always writes the key, so a bundle from empty args holds an explicit false.
    __result.putBoolean("autoConnect", getAutoConnect());
    return __result;
  }

  public static final class Builder {
    private final VPNFragmentArgs args = new VPNFragmentArgs();

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsAutoConnect(boolean isAutoConnect) {
      args.values.put("autoConnect", isAutoConnect);
      return this;
    }

    @NonNull
    public VPNFragmentArgs build() {
      return args;
    }
  }
}
