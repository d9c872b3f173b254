package app.ui;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds views supplied by the caller. Nothing is inflated or looked up here.
 */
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


  /**
   * Parameters map to fields by position. image and image2 become icon1 and icon2, and textView1
   * and textView2 become title1 and title2.
   */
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

  
}
