package unnamed;

/**
 * Enum representing the state of a requirement.
 */
public enum RequirementState {
    /**
     * Declaration order fixes ordinal(), so new states belong after REQUIRED if ordinals are
     * stored.
     */
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED;
}
