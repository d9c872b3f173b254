package db;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.booster.clean.fast.master.tool.R;

/**
 * Typed references into the large-file scan screen (fragment_scan_big_file, root FrameLayout).
 */
public final class ScanBigFileBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView back;

  /**
   * The constructor does no checks; bind is what verifies that the back view exists.
   */
  public ScanBigFileBinding(@NonNull FrameLayout root, @NonNull ImageView back) {
    this.root = root;
    this.back = back;
  }

  @NonNull
  public static ScanBigFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_scan_big_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBigFileBinding bind(@NonNull View view) {
    int id = R.id.scan_big_file_back;
    ImageView back = ViewBindings.findChildViewById(view, id);
    if (back != null) {
      // Throws ClassCastException if the root of fragment_scan_big_file is not a FrameLayout.
      return new ScanBigFileBinding((FrameLayout) view, back);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
