package app.event;

/**
 * Carries a mutable int exposed as a public field.
 */
public class IntBox {

    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
