/*
 * Background task whose execute step passes the application context, not the Context given to the
 * constructor, to ContextInitializer.initialize for its owner.
 */
package unnamed;

import android.content.Context;

public class ContextInitTask extends BackgroundTask {
    public final ContextInitializer owner;
    public final Context context;

    public ContextInitTask(ContextInitializer fa, Context context) {
        super();
        this.owner = fa;
        this.context = context;
    }

    @Override
    public void execute() {
        ContextInitializer.initialize(owner, context.getApplicationContext());
    }
}
