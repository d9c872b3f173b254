// Stand-in for the Google Mobile Ads SDK's ad loader. No ad service runs here.
package core;

public interface AdLoader {
    AdLoadTask load(AdRequestParams params, RequestTag tag);
}
