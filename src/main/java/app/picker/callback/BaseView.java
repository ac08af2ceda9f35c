/*
 * Minimal view contract whose implementations supply a Context to callers.
 */
package app.picker.callback;

import android.content.Context;

/**
 * 模拟MVP
 */
public interface BaseView {
      Context getContext();
}
