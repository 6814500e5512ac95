// Stand-in for the consent service's form: it loads and opens at once and shows nothing.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    /** Loads the form. */
    public void a() {
        if (listener != null) listener.a();
    }

    /** Shows the form. */
    public void b() {
        if (listener != null) listener.b();
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder a() {
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder b() {
            return this;
        }

        /** Builds the form. */
        public ConsentForm c() {
            return new ConsentForm(listener);
        }
    }
}
