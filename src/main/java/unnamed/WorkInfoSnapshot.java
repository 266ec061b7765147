/*
 * Snapshot of one work item: id, state, output data, tags, progress and run attempt count. equals
 * and hashCode cover all six fields, while toString prints all but the run attempt count. Every
 * object field is dereferenced without a null check, so all must be set before equality or hashing
 * is used.
 */
package unnamed;

import androidx.work.WorkInfo$State;

import java.util.HashSet;
import java.util.UUID;

public final class WorkInfoSnapshot {

    public HashSet tags;

    public WorkData progress;
    public WorkData outputData;
    public UUID id;
    public WorkInfo$State state;
    public int runAttemptCount;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (WorkInfoSnapshot.class != obj.getClass()) {
            return false;
        }
        WorkInfoSnapshot snapshot = (WorkInfoSnapshot) obj;
        // Classes must match exactly, so subclasses never compare equal; tags compare as sets, so
        // order does not matter.
        if (this.runAttemptCount == snapshot.runAttemptCount && this.id.equals(snapshot.id) && this.state == snapshot.state && this.outputData.equals(snapshot.outputData) && this.tags.equals(snapshot.tags)) {
            return this.progress.equals(snapshot.progress);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order, multiplying by 31 at each step: ((((id*31 + state)*31 +
        // outputData)*31 + tags)*31 + progress)*31 + runAttemptCount.
        return ((this.progress.hashCode() + ((this.tags.hashCode() + ((this.outputData.hashCode() + ((this.state.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31)) * 31)) * 31) + this.runAttemptCount;
    }

    @Override
    public final String toString() {
        return "WorkInfo{mId='" + this.id + "', mState=" + this.state + ", mOutputData=" + this.outputData + ", mTags=" + this.tags + ", mProgress=" + this.progress + '}';
    }
}
