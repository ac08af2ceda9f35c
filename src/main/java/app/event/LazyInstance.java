package app.event;

public class LazyInstance {

  private static LazyInstance instance;

  private LazyInstance() {
  }

  /**
   * Lazily creates the single instance on first call; the null check is unsynchronized.
   */
  public static LazyInstance getInstance() {
    if (instance == null) {
      instance = new LazyInstance();
    }
    return instance;
  }
}
