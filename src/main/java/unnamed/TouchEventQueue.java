/*
 * Holds touch state: a queue of pending items, a GestureTracker created in the constructor, and
 * the last MotionEvent, which starts null.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;

public final class TouchEventQueue {
   public final ArrayDeque pending = new ArrayDeque<>();
   @Nullable
   public GestureTracker tracker;
   @Nullable
   public MotionEvent lastEvent;

   public TouchEventQueue() {
      this.tracker = new GestureTracker();
   }
}
