package unnamed;

/** The text of a message that is being put together. */
public final class BufferSource {
    public String text;
}
