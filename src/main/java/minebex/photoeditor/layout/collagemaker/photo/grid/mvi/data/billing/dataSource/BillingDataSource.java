/*
 * Starts the billing client once per instance. The first start call loads the in-app and
 * subscription product id lists into the client, then launches the billing work in the caller's
 * coroutine scope.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource;

import android.content.Context;
import android.util.Log;

import com.belberen.billing.BillingManager;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import unnamed.BillingProductIds;
import unnamed.PreferencesStore;

public final class BillingDataSource {
    public final PreferencesStore scope;
    public final BillingManager billingClient;
    public final AtomicBoolean started;

    public BillingDataSource(Context context, PreferencesStore sc) {
        this.scope = sc;
        // The client gets the application context, so it is not tied to the lifetime of whichever
        // context was passed in.
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        this.billingClient = new BillingManager(applicationContext);
        this.started = new AtomicBoolean(false);
    }

    public final void start(CoroutineScope coroutineScope) {
        coroutineScope.getClass();
        // compareAndSet lets exactly one call through, even under concurrent calls. started is
        // never reset, so every later call only logs.
        if (!this.started.compareAndSet(false, true)) {
            Log.d("TAG_BILLING", "BillingDataSource: start: AlreadyStarted");
            return;
        }
        List inAppSkus = BillingProductIds.inAppIds;
        inAppSkus.getClass();
        List inAppList = this.billingClient.getProductIds();
        // Clearing before addAll makes the client's list hold exactly the configured ids.
        inAppList.clear();
        inAppList.addAll(inAppSkus);
        List subSkus = BillingProductIds.subscriptionIds;
        subSkus.getClass();
        List subList = this.billingClient.getSubscriptionIds();
        subList.clear();
        subList.addAll(subSkus);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, BillingDataSourceStartKt.startBlock(this));
    }
}
