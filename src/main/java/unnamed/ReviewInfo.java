package unnamed;

/** What the review service gives to launch a review flow. */
public abstract class ReviewInfo {
}
