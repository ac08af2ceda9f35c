package app.event;

public class ValueHolder {

    private static ValueHolder instance;
    private int value;

    private ValueHolder() {
    }

    /**
     * Returns the shared instance after overwriting its value, so every caller sees the latest
     * value passed in.
     */
    public static ValueHolder withValue(int value) {
        if (instance == null) {
            instance = new ValueHolder();
        }
        instance.setValue(value);
        return instance;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
