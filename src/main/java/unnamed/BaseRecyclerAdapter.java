/*
 * Base for list adapters: subclasses supply the item count, create a view holder for a view type
 * and bind a position to a holder, while each adapter owns one DataObservable created at
 * construction.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter
{
    public final DataObservable dataObservable;
    public boolean hasStableIds;
    
    public BaseRecyclerAdapter() {
        this.dataObservable = new DataObservable();
        this.hasStableIds = false;
    }
    
    public long getItemId(final int position) {
        // By default there are no stable ids: every position reports -1, and hasStableIds starts
        // false.
        return -1L;
    }
    
    public int getItemViewType(final int position) {
        return 0;
    }
    
    public void onViewRecycled(final ViewHolder viewHolder) {
    }
    
    public abstract int getItemCount();
    
    public abstract void onBindViewHolder(final ViewHolder holder, final int position);
    
    public abstract ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType);
}
