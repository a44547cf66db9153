/*
 * Serializable wrapper marking a failed result by the Throwable it holds.
 */
package unnamed;

import java.io.Serializable;

public final class  ResultFailure  implements Serializable  {
  public final Throwable exception;

  public ResultFailure(Throwable exception) {
    this.exception = exception;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ResultFailure) {
      Throwable otherException = ((ResultFailure)other).exception;
      // Only another ResultFailure can be equal; the two exceptions are compared with
      // ParcelReader.equalsNullable.
      return ParcelReader.equalsNullable(this.exception, otherException);
    } else {
      return false;
    }
  }


  @Override
  public final int hashCode() {
    return this.exception.hashCode();
  }

  @Override
  public final String toString() {
    // Prints as "Failure(" + the exception's toString + ")".
    return "Failure(" + this.exception + ')';
  }

}
