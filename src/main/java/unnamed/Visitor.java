package unnamed;

/**
 * Subclasses decide what visiting an item does.
 */
public abstract class Visitor {
  /** Visits the given item. */
  public abstract void visit(VisitedItem item);
}
