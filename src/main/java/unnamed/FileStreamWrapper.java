/*
 * Passes writes and flushes straight through to a FileOutputStream but ignores close, so the
 * underlying stream stays open and its owner must close it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileStreamWrapper extends OutputStream {

    public final FileOutputStream stream;

    public FileStreamWrapper(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }

    /* Does nothing; the wrapped stream is not closed here. */
    @Override
    public final void close() {}

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        this.stream.write((b));
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        // A null array throws NullPointerException here, before the wrapped stream is reached.
        bArr.getClass();
        this.stream.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int off, int len) throws IOException {
        // off and len are checked only by the wrapped stream's own write.
        bArr.getClass();
        this.stream.write(bArr, off, len);
    }
}
