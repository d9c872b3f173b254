// Stand-in for the Google Mobile Ads SDK's request module: it collects the request signals.
package ads;

import android.os.Bundle;

public interface RequestModule {
    FutureResult<Bundle> collectSignals(Bundle signals);
}
