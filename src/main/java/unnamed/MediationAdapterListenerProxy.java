/*
 * Forwards mediation adapter events to the IBinder given at construction, with its interface
 * descriptor passed to BinderProxy. Each sending method takes a Parcel from obtainParcel, writes
 * its arguments in a fixed order and calls sendTransaction with a code fixed for that event. The
 * receiving side must therefore read the same fields, in the same order, under the same code.
 * Events without arguments send the parcel just as obtainParcel returned it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;

public final class MediationAdapterListenerProxy extends BinderProxy implements MediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder iBinder) {
        // The receiving side identifies the interface by this descriptor string, so it has to
        // match the descriptor the remote stub expects.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 4);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onReward(zzcct reward) {
        throw null;
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAppEvent(String str, String str2) {
        // str is written before str2; swapping the writes would swap the values on the receiving
        // side.
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        sendTransaction(parcel, 9);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdClicked(String str) {
        throw null;
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdClosed() {
        // Transaction codes here and below are fixed per event; changing one would deliver the
        // parcel to a different method on the receiving side.
        sendTransaction(obtainParcel(), 13);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdFailed(int i) {
        throw null;
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdImpression() {
        sendTransaction(obtainParcel(), 4);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdLeftApp() {
        sendTransaction(obtainParcel(), 5);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdLoaded() {
        sendTransaction(obtainParcel(), 1);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdOpened() {
        sendTransaction(obtainParcel(), 2);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdSwiped() {
        sendTransaction(obtainParcel(), 11);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onUserEarnedReward() {
        sendTransaction(obtainParcel(), 15);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onVideoComplete() {
        sendTransaction(obtainParcel(), 25);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onVideoEnd() {
        sendTransaction(obtainParcel(), 18);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onVideoMuted() {
        sendTransaction(obtainParcel(), 20);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onVideoPlay() {
        sendTransaction(obtainParcel(), 8);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onVideoStart() {
        sendTransaction(obtainParcel(), 6);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onCustomEvent(CallbackService callbackService, String str) {
        Parcel parcel = obtainParcel();
        // The callback service goes in as a binder reference through ParcelHelper, followed by the
        // string.
        ParcelHelper.writeBinder(parcel, callbackService);
        parcel.writeString(str);
        sendTransaction(parcel, 10);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdError(zze error) {
        Parcel parcel = obtainParcel();
        // The error goes through ParcelHelper.writeParcelable, unlike the binder-typed arguments
        // of onCustomEvent and onRewarded.
        ParcelHelper.writeParcelable(parcel, error);
        sendTransaction(parcel, 23);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdFailedToLoad(int i) {
        Parcel parcel = obtainParcel();
        // Only the integer code is sent; onAdFailedWithMessage sends a code and a message under
        // its own transaction.
        parcel.writeInt(i);
        sendTransaction(parcel, 3);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onRewarded(RewardInfo rewardInfo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, rewardInfo);
        sendTransaction(parcel, 16);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdFailedToShow(zze error) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, error);
        // Same parcel layout as onAdError; only the transaction code (24 against 23) tells the two
        // apart.
        sendTransaction(parcel, 24);
    }

    @Override // unnamed.MediationAdapterListener
    public final void onAdFailedWithMessage(int i, String str) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        parcel.writeString(str);
        sendTransaction(parcel, 22);
    }
}
