package app.event;

/**
 * Carries one public mutable boolean set at construction.
 */
public class FlagWrapper {

    public boolean enabled;

    public FlagWrapper(boolean enabled) {
        this.enabled = enabled;
    }
}
