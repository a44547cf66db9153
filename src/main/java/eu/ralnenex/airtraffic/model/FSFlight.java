/*
 * Turns a JSON array into an ordered list of legs, one Leg per element, built once in the
 * constructor. The other methods read only that list: activeLeg, activeLegIndex and isFlying look
 * for the first leg whose isActive() is true, position reads from that leg, and status folds the
 * legs' status strings into one label.
 */
package eu.ralnenex.airtraffic.model;

import d.a.g.x.Leg;
import d.a.g.x.Position;

import e.k.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A flight made of legs parsed from a JSON array
 */
public final class FSFlight {

    public final String id;
    public final JSONArray json;
    public final List<Leg> legs;

    public FSFlight(String id, JSONArray json) {
        this.id = id;
        this.json = json;
        this.legs = new ArrayList<>();

        // Legs keep the array's order, so legs index i matches json element i.
        int size = this.json.length();
        for (int i = 0; i < size; i++) {
            JSONObject itemJSON;
            try {
                itemJSON = this.json.getJSONObject(i);
            } catch (JSONException e) {
                // The call itself throws; the outer throw only tells the compiler the catch block
                // cannot fall through, so itemJSON is assigned below.
                throw sneakyThrow(e);
            }
            this.legs.add(new Leg(itemJSON));
        }
    }

    /**
     * Return the first position of the active leg, or null if no leg is active or it has no positions
     */
    public final Position position() {
        Leg leg = activeLeg();
        if (leg == null || leg.positions.isEmpty()) return null;

        return leg.positions.get(0);
    }

    public final String status() {
        // Checks run in a fixed order and the first match wins: a Scheduled first leg gives
        // "Scheduled" even if a later leg is active. An empty list throws here.
        if ("Scheduled".equals(legs.get(0).status)) return "Scheduled";

        if ("Landed".equals(last().status) || "Arrived".equals(last().status)) return "Landed";

        for (Leg leg : legs) {
            if (leg.isActive()) {
               return "Departed";
            }
        }

        // Reached only with no active leg and a last leg neither Landed nor Arrived; legs [Landed,
        // Scheduled] match at index 1 and give "Scheduled".
        for (int i = this.legs.size() - 1; i >= 0; i--) {
            if ("Scheduled".equals(legs.get(i).status)) return "Scheduled";
        }

        return "??";
    }

    public final Leg activeLeg() {
        for (Leg leg : legs) {
            if (leg.isActive()) {
                return leg;
            }
        }
        return null;
    }

    public final int activeLegIndex() {

        int size = legs.size();

        for (int i = 0; i < size; i++) {
            if (legs.get(i).isActive()) {
                return i;
            }
        }

        return -1;
    }

    public final Leg get(int index) {
        return (Leg)this.legs.get(index);
    }

    public final String getId() {
        return this.id;
    }

    public final JSONArray getJson() {
        return this.json;
    }

    /**
     * Returns the list itself, so caller changes alter this flight's legs.
     */
    public final List<Leg> getLegs() {
        return this.legs;
    }

    public final int getSize() {
        return this.legs.size();
    }

    public final boolean isFlying() {
        return this.activeLeg() != null;
    }

    public final Leg last() {
        return (Leg)ListUtils.last(this.legs);
    }

    @Override
    public String toString() {
        // The label uses a non-breaking space, then each leg follows after ", ".
        String result = "#\u00a0legs : " + this.getSize();

        for (Leg leg : this.legs) {
            result += ", " + leg;
        }

        return result;
    }

    /**
     * Rethrow a checked exception unchanged without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
