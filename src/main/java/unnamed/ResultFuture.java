package unnamed;

import java.util.concurrent.CompletableFuture;

/** The future result of a unit of work. */
public final class ResultFuture extends CompletableFuture<Object> {
}
