/*
 * Binds the big_file_fragment layout. inflate creates the view without attaching it and adds it to
 * the parent if asked. bind then resolves nine child views by ID and passes them, cast to their
 * types, to the constructor. The binding keeps the LinearLayout root, a tab bar, two icons, two
 * titles, a button, the list, a select-all checkbox and the row that holds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.booster.clean.fast.master.tool.R;

import com.google.android.material.tabs.TabLayout;

public final class BigFileBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final Button button;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView icon1,icon2;

  @NonNull
  public final TextView title1,title2;


  public BigFileBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
                         @NonNull ImageView image, @NonNull ImageView image2,
                         @NonNull TextView textView1, @NonNull TextView textView2,
                         @NonNull Button button, @NonNull RecyclerView list,
                         @NonNull CheckBox checkbox, @NonNull LinearLayout footer) {
    this.root = rootView;
    this.tabs = tabs;
    this.icon1 =  image;
    this.icon2 =  image2;
    this.title1 = textView1;
    this.title2 = textView2;
    this.button = button;
    this.list = list;
    this.checkbox = checkbox;
    this.footer = footer;

  }

  @NonNull
  public static BigFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps root as the inflated view rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.big_file_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of big_file_fragment; a missing one is reported by its resource name.
   */
  @NonNull
  public static BigFileBinding bind(@NonNull View view) {
    int[] ids = {R.id.big_file_title, R.id.file_type_ic, R.id.big_ic_back, R.id.file_type_title,
        R.id.file_type_subtitle, R.id.large_file_clean, R.id.large_file_list,
        R.id.large_select_all_cb, R.id.large_select_all_ll};
    // views is filled in the order of ids, and the constructor call below reads it back by the
    // same indexes, so the two must change together; for example, index 0 is big_file_title and is
    // cast to TabLayout.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a LinearLayout, and each found view must match the cast at its index, or
    // ClassCastException is thrown.
    return new BigFileBinding((LinearLayout) view, (TabLayout) views[0], (ImageView) views[1],
        (ImageView) views[2], (TextView) views[3], (TextView) views[4], (Button) views[5],
        (RecyclerView) views[6], (CheckBox) views[7], (LinearLayout) views[8]);
  }
}
