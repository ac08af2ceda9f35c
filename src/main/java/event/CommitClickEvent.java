package event;

/**
 * EventBus event without data. Posted by ActivityIdentificationFirst when the rider taps the commit button.
 */
public class CommitClickEvent {
}
