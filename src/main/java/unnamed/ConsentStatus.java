/*
 * Wraps a raw status code without checking its range; toString renders code 3 as ConsentStatus(3).
 */
package unnamed;

/** A consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
public final class ConsentStatus {
    public final int code;

    public ConsentStatus(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConsentStatus(" + code + ")";
    }
}
