package binding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * The child-view lookup the hand-written bindings use: androidx ViewBindings.findChildViewById under
 * the name those bindings import.
 */
public final class ViewFinder {
  /**
   * No instances; only the static lookup is offered.
   */
  private ViewFinder() {
  }

  @Nullable
  public static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
    // Returns null when no descendant has the id; the bindings then throw naming it.
    return ViewBindings.findChildViewById(rootView, id);
  }
}
