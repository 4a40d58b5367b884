/*
 * A single callback for code that needs a Context once one becomes available.
 */
package context.observer;

import android.content.Context;

public interface ContextListener {
    void onContextAvailable(Context context);
}
