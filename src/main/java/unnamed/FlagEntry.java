/*
 * Immutable pair of a flag image's two-letter code and the country code it belongs to.
 */
package unnamed;

/**
 * A flag: its two-letter code (the image name) and the country it stands for.
 */
public final class FlagEntry {
    public final String code;
    public final String countryCode;

    public FlagEntry(String code, String countryCode) {
        this.code = code;
        this.countryCode = countryCode;
    }
}
