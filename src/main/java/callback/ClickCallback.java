package callback;

import android.view.View;

/**
 * A click listener that hands its source id to the binding that made it, as data binding's
 * generated callback does.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickHandler handler;
    final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleCallback(sourceId);
    }

    public interface ClickHandler {
        void handleCallback(int sourceId);
    }
}
