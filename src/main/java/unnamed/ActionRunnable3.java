/*
 * Runs one deferred flag update chosen by type, passing both boolean flags to the target carried
 * in payload.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {

    public final int type;
    public final Object payload;
    public final boolean flagOne;
    public final boolean flagTwo;

    public ActionRunnable3(int type, Object payload, boolean flagOne, boolean flagTwo) {
        this.type = type;
        this.payload = payload;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flagTwo = this.flagTwo;
        boolean flagOne = this.flagOne;
        Object payload = this.payload;
        // Type 0 expects payload to be a FlagSink; every other type expects a PayloadHolder whose
        // store is a PreferenceStore, and a mismatched payload fails the cast.
        switch (type) {
            case 0:
                ((FlagSink) payload).applyFlags(flagOne, flagTwo);
                return;
            default:
                ((PreferenceStore) ((PayloadHolder) payload).store).updateFlags(flagOne, flagTwo);
                return;
        }
    }
}
