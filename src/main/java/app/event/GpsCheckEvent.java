/*
 * Every reference to GpsCheckEvent.INSTANCE is the same object, so comparing by identity works.
 */
package app.event;

/**
 * Enum-backed singleton; the JVM creates INSTANCE once when the enum class initializes.
 */
public enum GpsCheckEvent {
  INSTANCE
}
