// Stand-in for the Google Mobile Ads SDK's offline signal record: its result code and timestamp.
package ads;

public class OfflineSignal {
    private final int result;
    private final long timestamp;

    public OfflineSignal(int result, long timestamp) {
        this.result = result;
        this.timestamp = timestamp;
    }

    public int getResult() {
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
