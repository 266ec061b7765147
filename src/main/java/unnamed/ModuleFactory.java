/*
 * Builds one kind of ad signal object per instance, chosen by switchId, from three injected
 * providers. Each case of get reads the providers in the roles it needs, so the providers given to
 * the constructor must match that case's casts or a ClassCastException follows. Cases 3 and 5
 * check a string list to choose between a locally built source and the second provider's
 * ScheduledSource. Case 4 wraps a source in a TimedRetryHandler whose timeout comes from the
 * signalTimeout flag.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.ads.y5;
import com.google.android.gms.internal.ads.z2;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ModuleFactory implements ObjectCreator {
    public final int switchId;
    public final Provider2 provider0;
    public final Provider2 provider1;
    public final Provider2 provider2;

    public ModuleFactory(Provider2 first, Provider2 second, Provider2 third, int switchId) {
        this.switchId = switchId;
        this.provider0 = first;
        this.provider1 = second;
        this.provider2 = third;
    }

    /**
     * Used by case 1. It combines the static z2.a value, checked with checkReturnNotNull, with the
     * three provider values in order and a fixed 2.
     */
    public SignalSourceTask createInstance() {
        AdConfig adConfig = z2.a;
        IoUtils.checkReturnNotNull(adConfig);
        AdRequestSettings settings = (AdRequestSettings)this.provider0.get();
        AdClientInfo clientInfo = (AdClientInfo)this.provider1.get();
        SignalOptions options = (SignalOptions)this.provider2.get();
        return new SignalSourceTask(adConfig, settings, clientInfo, options, 2);
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider2 thirdProvider = this.provider2;
        Provider2 secondProvider = this.provider1;
        Provider2 firstProvider = this.provider0;
        switch (switchId) {
            default: {
                AdTaskQueue taskQueue = (AdTaskQueue)firstProvider.get();
                // TimestampedSignal takes the second provider's value and a value read through the
                // third provider's d5 object.
                return new TimestampedSignal((y5)secondProvider.get(), ((d5)thirdProvider.get()).V().z());
            }
            case 7: {
                return new ExecutorInfoSource((Context)firstProvider.get(), (ExecutorService)secondProvider.get(), (RequestTracker)thirdProvider.get());
            }
            case 6: {
                return new DeviceInfoSource((Context)firstProvider.get(), (d5)secondProvider.get(), (StableFragmentHolder)thirdProvider.get());
            }
            case 5: {
                // Here the first provider itself is cast to SignalSourceFactory, and create is
                // called on it instead of get.
                Object source = ((SignalSourceFactory)firstProvider).create();
                ScheduledSource scheduledSource = (ScheduledSource)secondProvider.get();
                // If the third provider's list contains "29", the scheduled source replaces the
                // created one.
                if (true == ((List)thirdProvider.get()).contains("29")) {
                    source = scheduledSource;
                }
                IoUtils.checkReturnNotNull(source);
                return source;
            }
            case 4: {
                AdConfig adConfig = z2.a;
                IoUtils.checkReturnNotNull(adConfig);
                ProductSpecFactory productSpecFactory = new ProductSpecFactory(adConfig, 2);
                ScheduledSource scheduledSource = (ScheduledSource)firstProvider.get();
                List list = (List)secondProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)thirdProvider.get();
                // A list holding "24" wraps the ScheduledSource, and any other list wraps the
                // ProductSpecFactory built above. Both paths read the same Integer flag, widened
                // to long.
                if (list.contains("24")) {
                    ConfigFlag flag = ConfigKeys.signalTimeout;
                    long timeout = ((Integer)AdsComponents.instance.flags.get(flag)).intValue();
                    return new TimedRetryHandler(scheduledSource, timeout, scheduledExecutorService);
                }
                ConfigFlag flag = ConfigKeys.signalTimeout;
                long timeout = ((Integer)AdsComponents.instance.flags.get(flag)).intValue();
                return new TimedRetryHandler(productSpecFactory, timeout, scheduledExecutorService);
            }
            case 3: {
                // The first provider must be a ContextModule whose contextProvider is a
                // ContextProvider.
                Context context = ((ContextProvider)((ContextModule)firstProvider).contextProvider).getContext();
                Object source = new SignalTaskFactory(0, context);
                ScheduledSource scheduledSource = (ScheduledSource)secondProvider.get();
                // Same selection as case 5, keyed on "2".
                if (true == ((List)thirdProvider.get()).contains("2")) {
                    source = scheduledSource;
                }
                IoUtils.checkReturnNotNull(source);
                return source;
            }
            case 2: {
                // The first provider itself is used as the ContextProvider.
                Context context = ((ContextProvider)firstProvider).getContext();
                NetworkStatus networkStatus = (NetworkStatus)secondProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)thirdProvider.get();
                AdConfig adConfig = z2.a;
                IoUtils.checkReturnNotNull(adConfig);
                return new AppSignalSource(context, networkStatus, scheduledExecutorService, adConfig);
            }
            case 1: {
                return this.createInstance();
            }
            case 0: {
                return new AdSignalProcessor((AdLoaderConfig)firstProvider.get(), (AdEventEmitter)secondProvider.get(), (SignalInfo)thirdProvider.get(), false);
            }
        }
    }
}
