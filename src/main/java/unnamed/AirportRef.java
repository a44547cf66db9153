/*
 * A mutable holder filled field by field. getValue prefers actualTime, and resolve adds the rule
 * that an end without a code has no time.
 */
package unnamed;

/**
 * One end of a flight: the airport code and its scheduled and actual (or estimated) times in epoch
 * seconds, with the airport position when the server sends it.
 */
public final class AirportRef {
    public String code;
    public Integer id;
    public Integer scheduledTime;
    public Integer actualTime;
    public Double latitude;
    public Double longitude;

    /**
     * The actual time when known, else the scheduled one.
     */
    public final Integer getValue() {
        // Example: scheduled 1000 and actual 1060 give 1060; actual null gives 1000; both null
        // give null.
        return actualTime != null ? actualTime : scheduledTime;
    }

    /**
     * The time this end can be placed at, or null while neither time is known.
     */
    public final Integer resolve() {
        // A null code gives null even when both times are known.
        return code == null ? null : getValue();
    }

    @Override
    public final String toString() {
        // Null fields print as the word null, e.g. "code null/1060".
        return code + " " + scheduledTime + "/" + actualTime;
    }
}
