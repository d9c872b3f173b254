// Stand-in for the Google Mobile Ads SDK's view click listener.
package core;

import android.view.View;

public interface ViewClickListener extends View.OnClickListener {
}
