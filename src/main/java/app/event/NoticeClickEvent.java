/*
 * Any code holding the event can read or replace value directly.
 */
package app.event;

/**
 * Carries a mutable int exposed as a public field.
 */
public class NoticeClickEvent {

    public int value;

    public NoticeClickEvent(int value) {
        this.value = value;
    }
}
