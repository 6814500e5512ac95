// Stand-in for the consent service's form listener.
package com.google.ads.consent;

public interface ConsentFormListener {
    /** The form was loaded. */
    void a();

    /** The form was opened. */
    void b();

    void onConsentFormError(String reason);

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);
}
