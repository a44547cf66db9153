/*
 * An immutable success flag for a finished unit of work; toString prints Success or Failure.
 */
package unnamed;

/** The result a unit of work returned. */
public final class ResultData {
    public final boolean success;

    public ResultData(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return success ? "Success" : "Failure";
    }
}
