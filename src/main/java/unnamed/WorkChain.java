/*
 * Holds a list of work items together with their id strings. The constructor fills names and
 * pendingNames with the same ids in list order, so both lists start equal and match the size of
 * the work list; started begins false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkChain
{
    public final WorkStore workSpec;
    public final List<? extends WorkItem> work;
    public final ArrayList<String> names;
    public final ArrayList<String> pendingNames;
    public boolean started;

    static {
        // WorkLog.forTag is called once, when the class loads, and its result is not kept.
        WorkLog.forTag("WorkContinuationImpl");
    }

    public WorkChain(final WorkStore workSpec, final List<? extends WorkItem> work) {
        this.workSpec = workSpec;
        this.work = work;
        this.names = new ArrayList<String>(work.size());
        this.pendingNames = new ArrayList<String>();
        for (int i = 0; i < work.size(); ++i) {
            final String string = ((WorkItem)work.get(i)).id.toString();
            this.names.add(string);
            this.pendingNames.add(string);
        }
    }

    /**
     * Returns a new empty set; the getClass call only makes a null chain throw.
     */
    public static HashSet createSet(final WorkChain workChain) {
        final HashSet set = new HashSet();
        workChain.getClass();
        return set;
    }
}
