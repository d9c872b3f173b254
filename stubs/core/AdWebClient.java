// Stand-in for the Google Mobile Ads SDK's web view client of an ad web view (a type only).
package core;

public interface AdWebClient {
}
