// Stand-in for the Google Mobile Ads SDK's checked "ad could not be created" exception.
package core;

public class AdLoadException extends Exception {
}
