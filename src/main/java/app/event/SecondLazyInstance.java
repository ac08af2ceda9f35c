package app.event;

public class SecondLazyInstance {

    private static SecondLazyInstance instance;

    private SecondLazyInstance() {
    }

    /**
     * Lazily creates the single instance on first call; the null check is unsynchronized.
     */
    public static SecondLazyInstance getInstance() {
        if (instance == null) {
            instance = new SecondLazyInstance();
        }
        return instance;
    }
}
