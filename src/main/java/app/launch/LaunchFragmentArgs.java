/*
 * Holds two launch arguments for a fragment, a boolean fromReload and an int notifyAction, in a
 * map keyed by their names, and converts them to and from a Bundle. fromBundle and toBundle both
 * fill in false and -1 for any key that is missing, so a round trip always yields both keys.
 * equals, hashCode and toString read the values through the getters, and the getters unbox
 * whatever the map holds.
 */
package app.launch;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class LaunchFragmentArgs {
  @SuppressWarnings("WeakerAccess")
  public final HashMap values;

  @SuppressWarnings("WeakerAccess")
  public LaunchFragmentArgs() {
    values = new HashMap<>();
  }

  @SuppressWarnings("WeakerAccess")
  LaunchFragmentArgs(@NonNull HashMap argumentsMap) {
    this.values = new HashMap<>();
    values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LaunchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LaunchFragmentArgs __result = new LaunchFragmentArgs();
    // Sets this class's loader on the caller's bundle before any value is read from it.
    bundle.setClassLoader(LaunchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromReload")) {
      boolean fromReload;
      fromReload = bundle.getBoolean("fromReload");
      __result.values.put("fromReload", fromReload);
    } else {
      // A missing key falls back to the default, so an empty bundle gives fromReload=false and
      // notifyAction=-1.
      __result.values.put("fromReload", false);
    }
    if (bundle.containsKey("notifyAction")) {
      int notifyAction;
      notifyAction = bundle.getInt("notifyAction");
      __result.values.put("notifyAction", notifyAction);
    } else {
      __result.values.put("notifyAction", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromReload() {
    // The cast unboxes the map value, so a map without this key, such as the one from the
    // no-argument constructor, throws NullPointerException here.
    return (boolean) values.get("fromReload");
  }

  @SuppressWarnings("unchecked")
  public int getNotifyAction() {
    return (int) values.get("notifyAction");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every key is written, with the same defaults fromBundle uses, so fromBundle(toBundle())
    // reproduces these values.
    if (values.containsKey("fromReload")) {
      boolean fromReload = (boolean) values.get("fromReload");
      __result.putBoolean("fromReload", fromReload);
    } else {
      __result.putBoolean("fromReload", false);
    }
    if (values.containsKey("notifyAction")) {
      int notifyAction = (int) values.get("notifyAction");
      __result.putInt("notifyAction", notifyAction);
    } else {
      __result.putInt("notifyAction", -1);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || LaunchFragmentArgs.class != object.getClass()) {
        return false;
    }
    LaunchFragmentArgs that = (LaunchFragmentArgs) object;
    // Two instances are equal only if each key is present in both or absent in both and the values
    // read through the getters match.
    if (values.containsKey("fromReload") != that.values.containsKey("fromReload")) {
      return false;
    }
    if (getFromReload() != that.getFromReload()) {
      return false;
    }
    if (values.containsKey("notifyAction") != that.values.containsKey("notifyAction")) {
      return false;
    }
    if (getNotifyAction() != that.getNotifyAction()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is built with the multiplier 31; for fromReload=true and notifyAction=-1 it is
    // 31*1+1=32, then 31*32-1=991.
    result = 31 * result + (getFromReload() ? 1 : 0);
    result = 31 * result + getNotifyAction();
    return result;
  }

  @Override
  public String toString() {
    return "LaunchFragmentArgs{"
        + "fromReload=" + getFromReload()
        + ", notifyAction=" + getNotifyAction()
        + "}";
  }
}
