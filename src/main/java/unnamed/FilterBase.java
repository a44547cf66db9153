/*
 * Abstract filter that adds query matching, per-query priority and item lookup on top of
 * FilterSupport.
 */
package unnamed;

public abstract class FilterBase extends FilterSupport
{
    public abstract FilterItem[] getItems(final Query p0);
    
    public abstract boolean matches(final Query p0);
    
    public abstract int getPriority(final Query p0);
    
    public FilterBase(final int n) {
        super(n);
    }
}
