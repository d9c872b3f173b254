// Stand-in for the Google Mobile Ads SDK's uptime signal.
package core;

public class UptimeInfo {
    public long uptime;
}
