// Stands in for the Tillusory beauty-camera SDK's settings panel (cn.tillusory.tiui.TiPanelLayout): an
// overlay that togglePanel shows and hides, telling its listener when it closes. The vendor's controls
// (sliders per beauty effect) are not reproduced: the stand-in engine draws nothing.
package cn.tillusory.tiui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.tillusory.sdk.TiSDKManager;

public class TiPanelLayout extends FrameLayout {
    public interface OnClosedTiPanelListener {
        void onClosedTiPanel();
    }

    private OnClosedTiPanelListener listener;

    public TiPanelLayout(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(v -> togglePanel());
    }

    /** Binds the panel to the SDK's settings hub (the stand-in panel has no controls that change it). */
    public TiPanelLayout init(TiSDKManager manager) {
        return this;
    }

    public void togglePanel() {
        boolean open = getVisibility() != View.VISIBLE;
        setVisibility(open ? VISIBLE : GONE);
        if (!open && listener != null) listener.onClosedTiPanel();
    }

    public void setOnCloseTiPanelListener(OnClosedTiPanelListener listener) {
        this.listener = listener;
    }
}
