/*
 * Checked IOException subtype whose only state is the message given to its constructor.
 */
package unnamed;

import java.io.IOException;

public final class FileFormatException extends IOException {
   public FileFormatException(String message) {
      super(message);
   }
}
