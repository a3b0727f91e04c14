/*
 * Background task that waits one second and then uploads one event, sending its stored fields
 * together with the current page id and session id.
 */
package unnamed;

public class DelayedReportTask extends BackgroundTask {
    public final String eventExtra;
    public final String eventId;
    public final String eventName;
    public final String eventType;
    public final String eventTime;

    public DelayedReportTask(EventReporter reporter, String eventName, String eventType, String eventId, String eventTime, String eventExtra) {
        this.eventName = eventName;
        this.eventType = eventType;
        this.eventId = eventId;
        this.eventTime = eventTime;
        this.eventExtra = eventExtra;
    }

    @Override
    public void execute() throws Throwable {
        Thread.sleep(1000L);
        // The page id is read after the wait, so it reflects the page current at upload time, not
        // the page current at construction.
        String pageId = PageTracker.getCurrentPageId();
        EventUploader.upload(eventName, eventType, eventId, eventTime, pageId, eventExtra, ReportSession.getSessionId());
    }
}
