// Stand-in for com.google.android.ump.ConsentRequestParameters (Google User Messaging Platform,
// public API; no registry here serves it). The parameters only matter to the consent server, which
// is not rebuilt, so they are not kept.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
