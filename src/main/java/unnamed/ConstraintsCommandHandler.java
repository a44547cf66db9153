/*
 * Builds a ConstraintsTracker for one command start id, sharing the dispatcher's task executor;
 * the static block computes a logger tag once when the class loads.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

    public final ConstraintsTracker constraintsController;
    public static final int DEFAULT_ID = 0;
    public final int startId;

    static {
        Logger.tagWithPrefix("ConstraintsCmdHandler");
    }

    public ConstraintsCommandHandler(Context context, int startId, CommandDispatcher dispatcher) {
        this.startId = startId;
        TaskExecutor taskExecutor = dispatcher.taskExecutor;
        ConstraintsTracker controller = new ConstraintsTracker(context, taskExecutor, null);
        this.constraintsController = controller;
    }
}
