package context.observer;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes a Context to listeners: attachContext notifies all registered ones, addListener notifies
 * a newcomer at once if a context is set, and clearContext notifies nobody.
 */
public final class ContextObserver {

    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public volatile Context context;

    public final void addListener(ContextListener listener) {
        // Reading the volatile field once keeps the null check and the call on the same value.
        Context context = this.context;
        if (context != null) {
            listener.onContextAvailable(context);
        }
        listeners.add(listener);
    }

    public final void attachContext(Context context) {
        this.context = context;
        for (ContextListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }

    public final void clearContext() {
        this.context = null;
    }
}
