// Stand-in for the Google Mobile Ads SDK's source of an ad request.
package core;

public enum RequestSource {
    DEFAULT
}
