/*
 * A NamedLocation extended with the list's extra columns and a photos holder. Its id is fixed to
 * the name at construction.
 */
package unnamed;

/**
 * A ship from the ships list, keyed by its name (the MMSI); column5 to column16
 * are the list's further fields, label the one shown with the marker.
 */
public final class Ship extends NamedLocation {
    public int column5;
    public Object column6;
    public Object column7;
    public Object column8;
    public Object column9;
    public int column10;
    public String label;
    public String column12;
    public Object column13;
    public Object column14;
    public Object column15;
    public String column16;
    /**
     * Null until assigned; the constructor fills neither this nor the column fields.
     */
    public MapsHolder photos;
    /** The marker's key: the name. */
    public final String id;

    public Ship(String name, int timestamp, double latitude, double longitude, int heading) {
        super(name, timestamp, latitude, longitude, heading);
        this.id = name;
    }
}
