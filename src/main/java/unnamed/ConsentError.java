/*
 * Immutable value object: both fields are final and set once, and the getters return them
 * unchanged, as ErrorLogger reads them for its warning.
 */
package unnamed;

/** An error of the consent service: a code and a message. */
public final class ConsentError {
    public final int errorCode;
    public final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
