/*
 * Looks up the last entry in the dispatcher's period tracker, builds an EventTime for it, and
 * sends a SampleEvent with id 1006. The event carries this runnable's event code, start time and
 * delay.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxm;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A dispatch runnable.
 */
public final class OperationDispatchRunnable implements Runnable {
  public final EventHost host;
  public final int eventCode;
  public final long startTime;
  public final long delay;

  public OperationDispatchRunnable(EventHost host, int eventCode, long startTime, long delay) {
    this.host = host;
    this.eventCode = eventCode;
    this.startTime = startTime;
    this.delay = delay;
  }

  @Override
  public void run() {
    EventDispatcher dispatcher = this.host.dispatcher;
    com.google.android.gms.internal.ads.qb tracker = dispatcher.periodTracker;

    PeriodId lastPeriod;
    // With no tracked periods, eventTimeFor receives null instead of a period.
    if (tracker.b.isEmpty()) {
      lastPeriod = null;
    }
    else
    {
      // take the last element of the tracked periods
      zzgxm periods = tracker.b;
      Object last;
      if (periods != null) {
        if (periods.isEmpty()) {
          Exceptions.noSuchElement();
          return;
        }
        // Index size-1 gives the last element. The empty case above returns before anything is
        // sent.
        last = periods.get(periods.size() - 1);
      } else if (periods instanceof SortedSet) {
        last = ((SortedSet) periods).last();
      } else {
        Iterator iterator = periods.iterator();
        do {
          last = iterator.next();
        } while (iterator.hasNext());
      }
      lastPeriod = (PeriodId) last;
    }
    // startTime and delay go into SampleEvent unchanged, alongside the same EventTime that is
    // passed to send.
    long delay = this.delay;
    long startTime = this.startTime;
    EventTime eventTime = dispatcher.eventTimeFor(lastPeriod);
    dispatcher.send(eventTime, 1006, new SampleEvent(eventTime, this.eventCode, startTime, delay));
  }
}
