/*
 * Declares one processing step over an Event and a Context2, plus five constant instances shared
 * by every implementation.
 */
package unnamed;

public interface Stage {
    final ThrowHelper fixedPriorityLow = new ThrowHelper(28);
    final ThrowHelper fixedPriorityHigh = new ThrowHelper(29);
    final ErrorLogger defaultFirst = new ErrorLogger(0);
    final ErrorLogger defaultSecond = new ErrorLogger(1);
    final ErrorLogger defaultThird = new ErrorLogger(2);

    void process(Event event, Context2 context);

}
