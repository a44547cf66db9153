/*
 * Both methods always throw UnsupportedOperationException and never return, with or without a
 * message.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void fail() {
        throw new UnsupportedOperationException();
    }
}
