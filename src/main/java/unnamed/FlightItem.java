package unnamed;

/**
 * A ship from the ships list, keyed by its name (the MMSI); rank is its heading. column5 to column16
 * are the list's further fields, column11 the label shown with the marker.
 */
public final class FlightItem extends NamedLocation {
    public int column5;
    public Object column6;
    public Object column7;
    public Object column8;
    public Object column9;
    public int column10;
    public String column11;
    public String column12;
    public Object column13;
    public Object column14;
    public Object column15;
    public String column16;
    public MapsHolder photos;
    /** The marker's key: the name. */
    public final String id;

    public FlightItem(String name, int type, double latitude, double longitude, int rank) {
        super(name, type, latitude, longitude, rank);
        this.id = name;
    }
}
