package work;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments of WorkFragment, kept in a map under "notifyAction" (the work page's mode), like
 * LaunchFragmentArgs; a missing key reads as -1.
 */
public class WorkFragmentArgs {
  public final HashMap values = new HashMap();

  @NonNull
  public static WorkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WorkFragmentArgs result = new WorkFragmentArgs();
    bundle.setClassLoader(WorkFragmentArgs.class.getClassLoader());
    result.values.put("notifyAction", bundle.containsKey("notifyAction") ? bundle.getInt("notifyAction") : -1);
    return result;
  }

  public int getNotifyAction() {
    // values must hold notifyAction. fromBundle always puts it, but a Builder only puts it after
    // setNotifyAction; otherwise unboxing null throws.
    return (int) values.get("notifyAction");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // Writes -1 when the key was never set, the same value fromBundle reads for a missing key.
    result.putInt("notifyAction", values.containsKey("notifyAction") ? (int) values.get("notifyAction") : -1);
    return result;
  }

  public static final class Builder {
    private final WorkFragmentArgs args = new WorkFragmentArgs();

    @NonNull
    public Builder setNotifyAction(int notifyAction) {
      args.values.put("notifyAction", notifyAction);
      return this;
    }

    @NonNull
    public WorkFragmentArgs build() {
      return args;
    }
  }
}
