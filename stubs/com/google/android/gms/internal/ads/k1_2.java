// Stand-in for the Google Mobile Ads SDK's module type a provider is made from (a type only).
package com.google.android.gms.internal.ads;

public class k1_2 {
}
