// Stand-in for the Firebase Crashlytics asset/report descriptor (a type only).
package core;

public class AssetInfo {
}
