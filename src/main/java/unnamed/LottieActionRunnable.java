/*
 * Task that forwards one stored int to the target when run, with kind selecting the call: 0 calls
 * o, 1 calls r, and any other value calls n. It holds no other state, so each run repeats the same
 * call.
 */
package unnamed;

public final class LottieActionRunnable implements CompositionTask {
    public final int kind;

    public final com.airbnb.lottie.b target;

    public final int value;

    public LottieActionRunnable(com.airbnb.lottie.b target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        com.airbnb.lottie.b target = this.target;

        switch (kind) {
            case 0:
                target.o(value);
                return;
            case 1:
                target.r(value);
                return;
            default:
                target.n(value);
        }
    }
}
