/*
 * An immutable integer code chosen at construction; nothing here checks its range.
 */
package unnamed;

/** Which Play Core service a binding is for: code 3 is the Hpoa service, any other the Hsdp one. */
public final class ServiceKind {
    public final int code;

    public ServiceKind(int code) {
        this.code = code;
    }
}
