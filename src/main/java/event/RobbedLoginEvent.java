package event;

/**
 * EventBus event without data. Posted by the long link when another device logged in with this account; ActivityMain logs out and opens the login screen.
 */
public class RobbedLoginEvent {
}
