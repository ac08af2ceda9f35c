/*
 * A single callback that reports a list turning empty or non-empty.
 */
package listener;

/**
 * Told by the order list adapters whether their list is now empty, so the screen can show its
 * empty state.
 */
public interface EmptyStateListener {

    void onEmptyStateChanged(boolean empty);
}
