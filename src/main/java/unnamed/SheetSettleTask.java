/*
 * One class carries several unrelated behaviours, chosen by kind, which each constructor fixes.
 * The BottomSheetBehavior constructor gives kind 0, the SideSheetBehavior one 1, the
 * TaggedDelegate one 2, the no-argument one 3 and the copying one 4. subject, payload, flag and
 * state mean different things for each kind. schedule is the only method that branches on kind:
 * kind 0 takes the bottom-sheet path and any other kind the side-sheet path. It records a target
 * state and posts the stored action on the sheet's view.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetSettleTask {
    // Selects which of the behaviours sharing this class an instance performs.
    public final int kind;

    public Object subject;

    public Object payload;

    public boolean flag;

    public int state;

    public SheetSettleTask(SheetSettleTask sheetSettleTask, Feature[] features, boolean z, int i) {
        this.kind = 4;
        this.subject = sheetSettleTask;
        this.payload = features;
        // The flag is forced to false when no features are given, whatever z says.
        this.flag = features != null ? z : false;
        this.state = i;
    }

    /**
     * Factory for a kind-3 instance with flag set and state 0.
     */
    public static SheetSettleTask obtain() {
        SheetSettleTask sheetSettleTask = new SheetSettleTask();
        sheetSettleTask.flag = true;
        sheetSettleTask.state = 0;
        return sheetSettleTask;
    }

    public SheetSettleTask copy() {
        // Refuses through ViewHelper.require when payload is null; otherwise builds a kind-4
        // instance whose subject is this one.
        ViewHelper.require("execute parameter required", (RemoteCall) this.payload != null);
        return new SheetSettleTask(this, (Feature[]) this.subject, this.flag, this.state);
    }

    public void schedule(int i) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.subject;
                Reference reference = bottomSheetBehavior.Y;
                // If the reference is null or its view has been cleared, nothing is recorded or
                // posted.
                if (reference != null && reference.get() != null) {
                    this.state = i;
                    // While flag is true a call only updates state, so repeated calls post at most
                    // one pending action.
                    if (!this.flag) {
                        ((View) bottomSheetBehavior.Y.get()).postOnAnimation((SettleAction) this.payload);
                        this.flag = true;
                        break;
                    }
                }
                break;
            default:
                // Every kind other than 0 reaches this branch and treats subject as a
                // SideSheetBehavior.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.subject;
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    this.state = i;
                    if (!this.flag) {
                        ((View) sideSheetBehavior.p.get()).postOnAnimation((DelayedAction) this.payload);
                        this.flag = true;
                        break;
                    }
                }
                break;
        }
    }

    public SheetSettleTask() {
        this.kind = 3;
    }

    public SheetSettleTask(TaggedDelegate taggedDelegate, boolean z) {
        this.kind = 2;
        DefaultMode defaultMode = DefaultMode.INSTANCE;
        this.subject = taggedDelegate;
        this.flag = z;
        this.payload = defaultMode;
        // Kind 2 starts at Integer.MAX_VALUE with DefaultMode.INSTANCE as payload.
        this.state = Integer.MAX_VALUE;
    }

    public SheetSettleTask(SideSheetBehavior sideSheetBehavior) {
        this.kind = 1;
        this.subject = sideSheetBehavior;
        this.payload = new DelayedAction(19, this);
    }

    public SheetSettleTask(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 0;
        this.subject = bottomSheetBehavior;
        this.payload = new SettleAction(4, this);
    }
}
