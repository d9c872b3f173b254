package app.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class CardBinding {
    public final int viewType;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView icon;

    public CardBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull ImageView icon,int viewType) {
        this.viewType = viewType;
        // Both branches assign the same fields. viewType only records the value passed in, and no
        // field depends on it.
        switch (viewType){
            default:

                this.root = root;
                this.button = button;
                this.icon = icon;
                break;
            case 1:
                this.root = root;
                this.button = button;
                this.icon = icon;
        }
    }
}
