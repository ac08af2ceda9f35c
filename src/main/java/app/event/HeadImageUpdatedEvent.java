package app.event;

/**
 * EventBus event without data: the head image was uploaded (ActivityPersonalProfile), so
 * FragmentPersonal reloads the profile.
 */
public class HeadImageUpdatedEvent {
}
