/*
 * An immutable pair of an airline's IATA code and its name.
 */
package unnamed;

public final class AirlineRecord {
    public final String iata;
    public final String name;

    public AirlineRecord(String iata, String name) {
        this.iata = iata;
        this.name = name;
    }
}
