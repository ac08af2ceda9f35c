package app.event;

/**
 * Carries a count fixed at construction; no setter exists.
 */
public class CountBox {

    private int count;

    public CountBox(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
