// Stand-in for Play services' callback binder: it completes the given task source.
package playservices;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCallback extends Binder {
    public final TaskCompletionSource source;

    public TaskCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
