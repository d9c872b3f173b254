// Stand-in for the Google Mobile Ads SDK's task scheduler: a task that waits on futures that are
// already complete is itself complete, with no value of its own.
package ads;

import com.google.android.gms.internal.ads.b5_2;

public class TaskScheduler {
    public FutureResult<Object> schedule(b5_2 task, FutureResult<?> first, FutureResult<?> second) {
        return new FutureResult<>(null);
    }
}
