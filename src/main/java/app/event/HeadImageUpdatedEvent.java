package app.event;

/**
 * EventBus event without data: the head image was uploaded (ActivityPersonalProfile) or the
 * certification was submitted (CertificationPresenter, ActivityIdentificationFirst), so
 * FragmentPersonal reloads the profile.
 */
public class HeadImageUpdatedEvent {
}
