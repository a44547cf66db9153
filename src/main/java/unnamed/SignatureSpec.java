/*
 * Two instances are equal when their byte arrays have the same contents, not when they are the
 * same array.
 */
package unnamed;

import java.util.Arrays;

/**
 * A package signing certificate, compared by its bytes.
 */
public class SignatureSpec {
    public final byte[] bytes;

    public SignatureSpec(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        // Any SignatureSpec with equal bytes counts as equal, so a SignatureHash equals a
        // SignatureSpec of the same bytes.
        return other instanceof SignatureSpec && Arrays.equals(bytes, ((SignatureSpec) other).bytes);
    }

    @Override
    public int hashCode() {
        // Hashes the contents, in step with equals.
        return Arrays.hashCode(bytes);
    }
}
