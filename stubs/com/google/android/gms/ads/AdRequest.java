// Stand-in for the mobile-ads service's ad request: it carries nothing, as no server reads it.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            // Drops the extras, unlike the real builder, which adds them to the request.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
