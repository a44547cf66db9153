package unnamed;

/** An object that receives events through ActionWrapper kind 8. */
public interface ListenerHost {
}
