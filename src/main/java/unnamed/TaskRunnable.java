/*
 * Runs a payload against a TaskScheduler in one of two ways. The order of the constructor
 * arguments chooses the way.
 */
package unnamed;

public final class TaskRunnable implements Runnable {

    public final TaskScheduler owner;
    public final int count;
    public final TaskPayload payload;
    public final int mode;

    /**
     * Passing the count before the payload selects mode 1. It processes only when the count is
     * positive, for example skipping a count of 0, and then always calls scheduleNext(0L).
     */
    public TaskRunnable(TaskScheduler owner, int count, TaskPayload payload){
        mode = 1;
        this.owner = owner;
        this.count = count;
        this.payload = payload;
    }

    /**
     * Passing the payload before the count selects mode 0, which processes once and does not
     * reschedule.
     */
    public TaskRunnable(TaskScheduler owner, TaskPayload payload, int count){
        mode = 0;
        this.owner = owner;
        this.payload = payload;
        this.count = count;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0:
                owner.process(payload, count);
                break;

            default:
                if(count > 0)
                {
                    owner.process(payload, count);
                }
                owner.scheduleNext(0L);

                break;
        }
    }

}
