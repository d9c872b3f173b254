// Stand-in for the Google Mobile Ads SDK's task runner entry: the future is already complete here,
// so the task is that future.
package com.google.android.gms.internal.ads;

import ads.FutureResult;
import ads.TaskScheduler;

public final class e_2 {
    public static <T> FutureResult<T> a(FutureResult<T> future, b5_2 task, TaskScheduler scheduler) {
        return future;
    }
}
