package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.booster.clean.fast.master.tool.R;

/**
 * Typed references into one row of the large-file list (large_file_item, root LinearLayout).
 */
public final class LargeFileItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView nameText;

  /**
   * The constructor does no checks; bind is what verifies that each view exists.
   */
  public LargeFileItemBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox, @NonNull ImageView icon,
                              @NonNull TextView sizeText, @NonNull TextView nameText) {
    this.root = root;
    this.checkBox = checkBox;
    this.icon = icon;
    this.sizeText = sizeText;
    this.nameText = nameText;
  }

  @NonNull
  public static LargeFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.large_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id is updated before each lookup, so the exception names the first view that is missing.
   */
  @NonNull
  public static LargeFileItemBinding bind(@NonNull View view) {
    int id = R.id.large_item_cb;
    CheckBox checkBox = ViewBindings.findChildViewById(view, id);
    if (checkBox != null) {
      id = R.id.large_item_ic;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon != null) {
        id = R.id.large_item_size_tv;
        TextView sizeText = ViewBindings.findChildViewById(view, id);
        if (sizeText != null) {
          id = R.id.large_item_title;
          TextView nameText = ViewBindings.findChildViewById(view, id);
          if (nameText != null) {
            // Throws ClassCastException if the root of large_file_item is not a LinearLayout.
            return new LargeFileItemBinding((LinearLayout) view, checkBox, icon, sizeText, nameText);
          }
        }
      }
    }
    // Reached only when one of the four lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
