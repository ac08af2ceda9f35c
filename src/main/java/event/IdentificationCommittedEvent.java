package event;

/**
 * EventBus event without data. Posted by ActivityIdentificationFirst when the identification step is committed.
 */
public class IdentificationCommittedEvent {
}
