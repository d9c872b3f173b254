// Stand-in for the Google Mobile Ads SDK's version info parcel (a type only).
package core;

public class VersionInfo {
}
