// Stand-in for Google UMP's ConsentForm, only its dismissed listener (the consent SDK is not served; no form is ever required here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
