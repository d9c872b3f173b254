// Stand-in for Firebase Crashlytics' AnalyticsEventLogger.
package wa;

import android.os.Bundle;

public interface b_2 {
    void d(String name, Bundle params);
}
