/*
 * Builds a prefix-to-country index on construction by walking PREFIXES as alternating prefix and
 * country entries. Each instance fills its own Index, and the static array is never changed.
 */
package unnamed;

import java.util.HashMap;

/**
 * Country of registration by aircraft registration prefix (the nationality marks), with country
 * names spelled as in the airports and flags tables.
 */
public final class CountryResolver {
    public static final class Index {
        public final HashMap codeToCountry = new HashMap();
    }

    /**
     * Even positions hold prefixes and each odd position holds the country for the prefix before
     * it, so the length must stay even or the constructor reads past the end. Several prefixes may
     * share a country: PP, PR and PT all map to Brazil, and NZ and ZK both map to New Zealand.
     */
    private static final String[] PREFIXES = {
        "B", "China", "C", "Canada", "D", "Germany", "F", "France", "G", "United Kingdom",
        "I", "Italy", "M", "Isle of Man", "N", "United States", "NZ", "New Zealand",
        "EC", "Spain", "EI", "Ireland", "OE", "Austria", "HB", "Switzerland", "PH", "Netherlands",
        "OO", "Belgium", "SE", "Sweden", "OH", "Finland", "LN", "Norway", "OY", "Denmark",
        "SP", "Poland", "OK", "Czech Republic", "HA", "Hungary", "YR", "Romania", "LZ", "Bulgaria",
        "SX", "Greece", "TC", "Turkey", "LX", "Luxembourg", "TF", "Iceland", "9H", "Malta",
        "5B", "Cyprus", "RA", "Russia", "UR", "Ukraine", "VH", "Australia", "ZK", "New Zealand",
        "JA", "Japan", "HL", "South Korea", "VT", "India", "9V", "Singapore", "HS", "Thailand",
        "PK", "Indonesia", "9M", "Malaysia", "RP", "Philippines", "A6", "United Arab Emirates",
        "A7", "Qatar", "HZ", "Saudi Arabia", "4X", "Israel", "SU", "Egypt", "ZS", "South Africa",
        "ET", "Ethiopia", "5Y", "Kenya", "PP", "Brazil", "PR", "Brazil", "PT", "Brazil",
        "XA", "Mexico", "LV", "Argentina", "CC", "Chile", "HK", "Colombia", "OB", "Peru",
    };

    public final Index index = new Index();

    public CountryResolver() {
        // Steps two at a time: i = 0 pairs B with China, and i = 2 pairs C with Canada. If a
        // prefix appeared again later, its later country would overwrite the earlier one.
        for (int i = 0; i < PREFIXES.length; i += 2) {
            index.codeToCountry.put(PREFIXES[i], PREFIXES[i + 1]);
        }
    }
}
