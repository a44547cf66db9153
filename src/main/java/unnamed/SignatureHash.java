/*
 * Adds nothing to SignatureSpec, so equality and hashing stay based on the bytes.
 */
package unnamed;

/**
 * The certificate an installed package is signed with.
 */
public final class SignatureHash extends SignatureSpec {
    public SignatureHash(byte[] bytes) {
        super(bytes);
    }
}
