/* Stand-in for Google Mobile Ads (not usable here): every load succeeds at once, with no network. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
