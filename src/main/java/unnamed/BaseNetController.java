/*
 * Base for controllers that keep the Application as their context; subclasses give their source's
 * name and id.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public abstract class BaseNetController {
    protected final Context context;

    public BaseNetController(Application application) {
        this.context = application;
    }

    public abstract String getSourceName();

    public abstract String getSourceId();
}
