/*
 * Subclass of if5 that ignores every setting passed to it except one: X3 stores its argument in
 * field a, replacing any earlier one, and a() returns a new qi6 built around this instance. The
 * remaining eleven overrides have empty bodies, so their arguments are dropped.
 */
package unnamed;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

public final class wi6 extends if5 {
    public z95 a;

    @Override
    public final void B1(le5 adListenerCallback) {
    }

    @Override
    public final void G3(ls5 paidEventListener) {
    }

    @Override
    public final void N2(zzbst zzbst) {
    }

    @Override
    public final void O1(we5 fullScreenCallback) {
    }

    @Override
    public final void Q1(AdManagerAdViewOptions adManagerAdViewOptions) {
    }

    @Override
    public final void R2(vg5 customClickListener) {
    }

    @Override
    public final void X3(z95 adRequestListener) {
        // Only the last value passed is kept; passing null clears it.
        this.a = adRequestListener;
    }

    @Override
    public final ee5 a() {
        // Each call yields a new object, and all of them are tied to this same instance.
        return new qi6(this);
    }

    @Override
    public final void e4(zzbmk zzbmk) {
    }

    @Override
    public final void g1(ue5 adRequestData, zzr zzr) {
    }

    @Override
    public final void m3(String templateId, pe5 customTemplateListener, ne5 customTemplateErrorListener) {
    }

    @Override
    public final void n2(PublisherAdViewOptions publisherAdViewOptions) {
    }

    @Override
    public final void q3(ke5 adLoadedListener) {
    }
}
