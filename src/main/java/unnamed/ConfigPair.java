/*
 * Immutable pair of primary and secondary settings; builder() returns a new ConfigPairBuilder on
 * each call.
 */
package unnamed;

public final class ConfigPair {

    public final PrimarySettings first;
    public final SecondarySettings second;

    public ConfigPair(PrimarySettings first, SecondarySettings second) {
        this.first = first;
        this.second = second;
    }


    public static ConfigPairBuilder builder() {
        return new ConfigPairBuilder();
    }
}
