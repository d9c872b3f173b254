// Stand-in for the Google Mobile Ads SDK's click delegate.
package core;

import android.view.View;

public interface ClickDelegate {
    void onClick(View view);
}
