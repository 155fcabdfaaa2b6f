/*
 * Pairs the scheduler, fixed at construction, with a service field that can be replaced.
 */
package app.platform.bridge;

public class EventClient {
    public AnalyticsService serviceInstance;
    private final TaskScheduler scheduler;

    public EventClient(TaskScheduler scheduler, AnalyticsService serviceInstance) {
        this.scheduler = scheduler;
        this.serviceInstance = serviceInstance;
    }

    public TaskScheduler getScheduler() {
        return scheduler;
    }
}
