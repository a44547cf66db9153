/*
 * Checked exception with a message and an optional underlying cause.
 */
package unnamed;

public final class ParserException extends Exception {

  public ParserException(String message) {
    super(message);
  }

  public ParserException(String message, Throwable cause) {
    super(message, cause);
  }
}
