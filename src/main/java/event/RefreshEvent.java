package event;

/**
 * EventBus event without data. ActivityNoticeDetail posts it after a notice is read; ActivityNoticeList then marks its selected row as read.
 */
public class RefreshEvent {
}
