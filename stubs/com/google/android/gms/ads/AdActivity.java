// Stand-in for Google Mobile Ads' AdActivity, the screen a full-screen ad runs in; the app only checks for it by class.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
