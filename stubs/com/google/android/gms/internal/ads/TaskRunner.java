// Stand-in for the Google Mobile Ads SDK's task runner entry: the future is already complete here,
// so the task is that future.
package com.google.android.gms.internal.ads;

import ads.FutureResult;
import ads.TaskScheduler;

public final class TaskRunner {
    public static <T> FutureResult<T> run(FutureResult<T> future, PipelineTask task, TaskScheduler scheduler) {
        return future;
    }
}
