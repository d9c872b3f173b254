// Stand-in for the Google Mobile Ads SDK's task scheduler: a task that waits on futures that are
// already complete is itself complete, with no value of its own.
package ads;

import com.google.android.gms.internal.ads.PipelineTask;

public class TaskScheduler {
    public FutureResult<Object> schedule(PipelineTask task, FutureResult<?> first, FutureResult<?> second) {
        return new FutureResult<>(null);
    }
}
