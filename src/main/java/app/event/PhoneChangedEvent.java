/*
 * Any code holding the object can read enabled or change its value.
 */
package app.event;

/**
 * Carries one public mutable boolean set at construction.
 */
public class PhoneChangedEvent {

    public boolean enabled;

    public PhoneChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
