// Stand-in for the consent service: no server tells where the user is, so the place counts as
// unknown and the status stays the one held here.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;
    private ConsentStatus status = ConsentStatus.UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers at once, on the calling thread, with the held UNKNOWN; the real call asks a
        // server first.
        listener.onConsentInfoUpdated(status);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        // Always true here, whatever the real reply would be.
        return true;
    }
}
