package event;

/**
 * EventBus event without data. Posted by CertificationPresenter after the identity certification was submitted.
 */
public class CertificationSubmittedEvent {
}
