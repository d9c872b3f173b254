// Stand-in for the Google Mobile Ads SDK's native ad view delegate: it takes the media content.
package p8;

public interface lq {
    void Z3(Object mediaContent);
}
