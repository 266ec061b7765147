/*
 * Builds, once at class load, a table from each Lifecycle.Event ordinal to a case number from 1
 * (ON_CREATE) to 7 (ON_ANY), for switch statements over lifecycle events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

// Switch indexes for lifecycle events.
public abstract class LifecycleEventMap {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      // Sized from the enum as it exists at runtime; an event not assigned below keeps 0, outside
      // the 1 to 7 range used here.
      int[] map = new int[Lifecycle.Event.values().length];
      try {
         // NoSuchFieldError is caught so that an event constant missing at runtime leaves its slot
         // unset instead of failing class loading.
         map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_START.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_STOP.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
   }
}
