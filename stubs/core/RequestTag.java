// Stand-in for the Google Mobile Ads SDK's request tag.
package core;

public class RequestTag {
    public final RequestSource source;

    public RequestTag(RequestSource source) {
        this.source = source;
    }
}
