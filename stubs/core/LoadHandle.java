// Stand-in for the Google Mobile Ads SDK's handle on a running ad load.
package core;

public class LoadHandle {
    public final AdLoadTask task;

    public LoadHandle(AdLoadTask task) {
        this.task = task;
    }
}
