/*
 * Progress display contract: show it, feed it progress values, then dismiss it.
 */
package update.listener;

public interface ProgressView {
    void show();
    void setProgress(int progress);
    void dismiss();
}
