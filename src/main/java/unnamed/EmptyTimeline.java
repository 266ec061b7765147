/*
 * Reports zero from both count methods and -1 from the lookup e(), and throws
 * IndexOutOfBoundsException from every indexed accessor, whatever index is passed.
 */
package unnamed;

public final class EmptyTimeline extends com.google.android.gms.internal.ads.j1 {
    @Override
    public final int a() {
        return 0;
    }

    @Override
    public final com.google.android.gms.internal.ads.z0 b(int i, com.google.android.gms.internal.ads.z0 window, long offset) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final Period d(int i, Period period, boolean z) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int e(Object obj) {
        return -1;
    }

    @Override
    public final Object f(int i) {
        throw new IndexOutOfBoundsException();
    }
}
