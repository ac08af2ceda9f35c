package app.event;

/**
 * Carries one public mutable boolean set at construction.
 */
public class FlagBox {

    public boolean enabled;

    public FlagBox(boolean enabled) {
        this.enabled = enabled;
    }
}
