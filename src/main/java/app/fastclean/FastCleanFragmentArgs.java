package app.fastclean;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments of the fast clean screen, kept in a raw map under the key "targetSize" (default 0).
 */
public class FastCleanFragmentArgs {
  @SuppressWarnings("WeakerAccess")
  public final HashMap values = new HashMap();

  private FastCleanFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FastCleanFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's entries, so later builder changes don't reach these args.
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FastCleanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FastCleanFragmentArgs __result = new FastCleanFragmentArgs();
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(FastCleanFragmentArgs.class.getClassLoader());
    // A bundle without targetSize reads as 0, the same default toBundle writes.
    if (bundle.containsKey("targetSize")) {
      __result.values.put("targetSize", bundle.getLong("targetSize"));
    } else {
      __result.values.put("targetSize", 0L);
    }
    return __result;
  }

  public long getTargetSize() {
    return (long) values.get("targetSize");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key is written as 0, so fromBundle(toBundle()) always yields a value.
    if (values.containsKey("targetSize")) {
      __result.putLong("targetSize", (long) values.get("targetSize"));
    } else {
      __result.putLong("targetSize", 0L);
    }
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @NonNull
    public FastCleanFragmentArgs build() {
      return new FastCleanFragmentArgs(arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTargetSize(long targetSize) {
      this.arguments.put("targetSize", targetSize);
      return this;
    }
  }
}
