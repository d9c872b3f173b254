// Stand-in for the Google Mobile Ads SDK's module that the service provider (ValueProvider kind 1) is made from (a type only).
package com.google.android.gms.internal.ads;

public class ServiceModule {
}
