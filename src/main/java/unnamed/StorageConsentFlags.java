/*
 * Holds one static ConfigFlag, built once at class load from a name, the GmsAssetFetcher taken
 * from AppIdCache, and a long value.
 */
package unnamed;

public final class StorageConsentFlags {
    public static final ConfigFlag storageConsentSupportFlag;

    static {
        GmsAssetFetcher fetcher = (GmsAssetFetcher) AppIdCache.INSTANCE.flagSource;
        storageConsentSupportFlag = new ConfigFlag("measurement.service.storage_consent_support_version", fetcher, 203600L);
    }
}
