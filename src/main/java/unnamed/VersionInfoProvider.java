/*
 * Builds a VersionInfoBundle by pairing the parcel from its provider with the shared ad config in
 * z2.a.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.z2;

public final class VersionInfoProvider implements ObjectCreator {
    public final Provider2 source;

    public VersionInfoProvider(VersionInfoParcelProvider provider) {
        this.source = provider;
    }

    @Override
    public final VersionInfoBundle getVersionInfo() {
        // source is typed as Provider2 but is cast back to VersionInfoParcelProvider, the only
        // type the constructor accepts.
        VersionInfoParcel parcel = ((VersionInfoParcelProvider) this.source).provideParcel();
        AdConfig adConfig = z2.a;
        // The config is checked before use because it comes from a static field rather than from
        // the provider.
        IoUtils.checkReturnNotNull(adConfig);
        return new VersionInfoBundle(parcel, adConfig);
    }
}
