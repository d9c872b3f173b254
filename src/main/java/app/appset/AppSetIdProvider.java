/*
 * Supplies the app set id and its scope asynchronously, as a play-services Task that completes
 * with an AppSetIdInfo.
 */
package app.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdProvider {
    Task<AppSetIdInfo> getAppSetId();
}
