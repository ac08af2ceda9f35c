/*
 * Callback with no arguments and no result, for running one action.
 */
package update.listener;

public interface ActionCallback {
    void invoke();
}
