/*
 * Tells one adapter that its data changed. Kinds 0, 1 and 2 pick the result, recent and favorite
 * adapters; any other kind refreshes the results and then the activity's views.
 */
package unnamed;

/**
 * Shows list changes on the UI thread: 0 results, 1 recent, 2 suggestions, 4 results loaded from
 * the recent flights.
 */
public final class SearchUiTask implements Runnable {
    public final SearchController controller;
    public final int kind;

    public SearchUiTask(SearchController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                controller.resultAdapter.notifyDataSetChanged();
                break;
            case 1:
                controller.recentAdapter.notifyDataSetChanged();
                break;
            case 2:
                controller.favoriteAdapter.notifyDataSetChanged();
                break;
            default:
                controller.resultAdapter.notifyDataSetChanged();
                // An exception from refreshViews is swallowed, so the result adapter's update
                // stands even when the view refresh fails.
                try {
                    controller.activity.refreshViews();
                } catch (Exception ignored) {
                }
        }
    }
}
