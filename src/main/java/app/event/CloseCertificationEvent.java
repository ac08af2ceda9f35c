/*
 * A plain value holder: any code holding the object can read and overwrite enabled.
 */
package app.event;

/**
 * Carries one public mutable boolean set at construction.
 */
public class CloseCertificationEvent {

    public boolean enabled;

    public CloseCertificationEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
