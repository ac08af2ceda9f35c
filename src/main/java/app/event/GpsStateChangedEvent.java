/*
 * Keeps one lazily created shared instance behind a private constructor, so callers get the same
 * object instead of creating new ones.
 */
package app.event;

public class GpsStateChangedEvent {

  private static GpsStateChangedEvent instance;

  private GpsStateChangedEvent() {
  }

  /**
   * Lazily creates the single instance on first call; the null check is unsynchronized.
   */
  public static GpsStateChangedEvent getInstance() {
    if (instance == null) {
      instance = new GpsStateChangedEvent();
    }
    return instance;
  }
}
