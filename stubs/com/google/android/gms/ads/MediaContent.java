// Stand-in for Google Mobile Ads' MediaContent, the media of a native ad (no ads SDK is served; no ad ever has any).
package com.google.android.gms.ads;

public interface MediaContent {
}
