/*
 * An immutable row value. The Integer fields are boxed, so they can hold null where a number is
 * absent, and no field is checked on construction.
 */
package unnamed;

/**
 * A row of the aircraft table; manufacturer and model are its make and name columns.
 */
public final class AircraftRecord {
    public final String code;
    public final Integer type;
    public final String manufacturer;
    public final String model;
    public final Integer seats;
    public final Integer cargo;

    public AircraftRecord(String code, Integer type, String manufacturer, String model, Integer seats, Integer cargo) {
        this.code = code;
        this.type = type;
        this.manufacturer = manufacturer;
        this.model = model;
        this.seats = seats;
        this.cargo = cargo;
    }
}
