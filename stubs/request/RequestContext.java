// Stand-in for the Google Mobile Ads SDK's ad requester context (a type only).
package request;

public class RequestContext {
}
