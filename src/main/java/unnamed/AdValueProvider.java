/*
 * Produces one value per create call, chosen by a fixed kind, from the settings' current config.
 * Kind 2 also reads a flag from ConfigRegistry and may fall back to a random number from
 * AdServices.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzbil$zza$zza;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdValueProvider implements ObjectCreator {
    /**
     * Kind 0 returns a rewarded format enum, 1 a format name string, 2 a request id, 3 a
     * SignalTaskFactory, and any other value a ConfigSignalSource.
     */
    public final int kind;
    public final SettingsProvider settings;

    public AdValueProvider(SettingsProvider settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        SettingsProvider settings = this.settings;
        switch (kind) {
            case 0:
                // Format type 3 selects the rewarded-interstitial value in kinds 0 and 1; every
                // other type selects the plain rewarded value.
                return settings.getConfig().formatSpec.type == 3 ? zzbil$zza$zza.REWARDED_INTERSTITIAL : zzbil$zza$zza.REWARD_BASED_VIDEO_AD;
            case 1:
                return settings.getConfig().formatSpec.type == 3 ? "rewarded_interstitial" : "rewarded";
            case 2: {
                zzm request = settings.getConfig().adRequest;
                ConfigFlag flag = ConfigFlags.readRequestIdFromJson;
                String requestId;
                // Each break resolved skips the random fallback at the end of the block. With the
                // flag off, neither JSON source is read. The mask clears the sign bit, so a
                // nextInt() of -5 becomes 2147483643.
                resolved: {
                    if ((Boolean) ConfigRegistry.instance.flagReader.get(flag)) {
                        // request.x is tried first. A malformed string, a missing request_id key
                        // or an empty value moves on to request.s.
                        String json = request.x;
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                requestId = new JSONObject(json).getString("request_id");
                                if (!TextUtils.isEmpty(requestId)) {
                                    break resolved;
                                }
                            } catch (JSONException e) {
                                // fall through to the next source
                            }
                        }
                        // A null content skips this source and leads straight to the random id.
                        zzc content = request.s;
                        if (content != null) {
                            try {
                                requestId = new JSONObject(content.a).getString("request_id");
                                if (!TextUtils.isEmpty(requestId)) {
                                    break resolved;
                                }
                            } catch (JSONException e) {
                                // fall through to a generated id
                            }
                        }
                    }
                    // no usable request id found: generate a non-negative random one
                    requestId = String.valueOf(AdServices.instance.random.nextInt() & 0x7fffffff);
                }
                Checks.notNull(requestId);
                return requestId;
            }
            case 3:
                return new SignalTaskFactory(2, settings.getConfig());
            default: {
                AdTaskExecutor executor = com.google.android.gms.internal.ads.z2.a;
                Checks.notNull(executor);
                return new ConfigSignalSource(executor, settings.getConfig(), 1);
            }
        }
    }
}
