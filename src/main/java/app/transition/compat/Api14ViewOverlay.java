/*
 * API 14 overlay that adds views to the host's overlay and removes them from it; getOverlay casts
 * whatever ViewOverlayPort.createOverlay returns for the group to this type.
 */
package app.transition.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(14)
class Api14ViewOverlay extends ViewOverlayPort {

    Api14ViewOverlay(Context context, ViewGroup hostView, View requestingView) {
        super(context, hostView, requestingView);
    }

    public static Api14ViewOverlay getOverlay(ViewGroup viewGroup) {
        return (Api14ViewOverlay) ViewOverlayPort.createOverlay(viewGroup);
    }

    public void addOverlayView(View view) {
        overlay.add(view);
    }

    public void removeOverlayView(View view) {
        overlay.remove(view);
    }
}
