/*
 * Stand-in for the app's servers: traffic-api.example (planes, flights, tracks, ships, auth),
 * photos.example (plane and ship photo lists, photos) and the image hosts images.example,
 * assets.example and aircraft-images.example. One HTTPS server on 127.0.0.1:443 (JDK only) for all
 * of them; the JVM reaches it through -Djdk.net.hosts.file=stubs/hosts and trusts its keystore
 * (made by keytool at build time) as -Djavax.net.ssl.trustStore. Its fleet comes from
 * stubs/server/fleet.txt and moves with the clock; every answer is computed from the request.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class TrafficServer implements HttpHandler {
    public static final String FLEET = "stubs/server/fleet.txt";
    static final String SHIFT = "traffic-server.clock-shift";

    static boolean running;
    static long startTime;
    static final Map<String, double[]> airports = new HashMap<>();
    static final List<String[]> planes = new ArrayList<>();
    static final List<String[]> ships = new ArrayList<>();

    /** Starts the server unless this JVM already serves 127.0.0.1:443 (or another does just now). */
    public static synchronized void startIfNeeded() {
        if (running) {
            return;
        }
        try {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                keys.load(in, password);
            }
            // Under Robolectric Conscrypt is the first provider, and SunJSSE's own set-up fails
            // with its EC parameters: set up and shake hands once without it.
            Provider conscrypt = Security.getProvider("Conscrypt");
            Security.removeProvider("Conscrypt");
            try {
                KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                factory.init(keys, password);
                TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
                trust.init(keys);
                SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(factory.getKeyManagers(), trust.getTrustManagers(), null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                for (String line : Files.readAllLines(Paths.get(FLEET))) {
                    String[] f = line.trim().split("\\s+");
                    if (f[0].equals("airport")) {
                        airports.put(f[2], new double[] {Double.parseDouble(f[3]), Double.parseDouble(f[4])});
                    } else if (f[0].equals("plane")) {
                        planes.add(f);
                    } else if (f[0].equals("ship")) {
                        ships.add(f);
                    }
                }
                startTime = now();
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                https.createContext("/", new TrafficServer());
                https.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread thread = new Thread(task, "traffic-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                https.start();
                running = true;
                try (SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket("127.0.0.1", 443)) {
                    socket.getOutputStream().write("GET /v0/auth/time HTTP/1.0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    socket.getInputStream().readAllBytes();
                }
            } finally {
                if (conscrypt != null) {
                    Security.insertProviderAt(conscrypt, 1);
                }
            }
        } catch (BindException served) {
            // another JVM or sandbox serves now; the next start tries again, as that JVM may end
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server", e);
        }
    }

    /** Moves the server's clock on by the given seconds (a system property, so that every sandbox's copy sees it). */
    public static void shiftClock(long seconds) {
        System.setProperty(SHIFT, String.valueOf(Long.getLong(SHIFT, 0) + seconds));
    }

    static long now() {
        return Instant.now().getEpochSecond() + Long.getLong(SHIFT, 0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String[] parts = path.split("/");
        String last = parts[parts.length - 1];
        long now = now();
        int status = 200;
        String type = "application/json";
        Object body;
        if (path.equals("/v0/planes")) {
            body = query.containsKey("q") ? matches(query.get("q"), now, false)
                    : inBounds(query.get("bounds"), query.get("limit"), query.get("filter"), now);
        } else if (path.equals("/v0/metric/enroute")) {
            type = "text/plain";
            body = String.valueOf(planes.size());
        } else if (path.equals("/v0/flights/enroute")) {
            body = enRoute(String.valueOf(query.get("q")), now);
        } else if (path.equals("/v0/flights/ever")) {
            body = matches(String.valueOf(query.get("q")), now, true);
        } else if (path.startsWith("/v0/flight/")) {
            body = flight(last, now);
        } else if (path.startsWith("/v0/track/")) {
            body = track(last, now);
        } else if (path.startsWith("/v0/photos/") || path.startsWith("/v0/images/")) {
            body = photos(parts[2].equals("images") ? "ai" : "photo", last);
        } else if (path.startsWith("/v0/ship_photos/")) {
            body = photos("ship", last);
        } else if (path.equals("/v0/ships/all")) {
            List<Object> rows = new ArrayList<>();
            for (String[] ship : ships) {
                rows.add(shipRow(ship, now));
            }
            body = rows;
        } else if (path.equals("/v0/auth/register")) {
            type = "text/plain";
            body = UUID.randomUUID().toString();
        } else if (path.equals("/v0/auth/time")) {
            type = "text/plain";
            body = String.valueOf(now);
        } else if (path.startsWith("/v0/")) {
            status = 404;
            body = new ArrayList<>();
        } else {
            type = "image/png";
            body = image(path, query.containsKey("thumb"));
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : json(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The planes inside "swLat,swLng,neLat,neLng" (across the antimeridian too), up to limit. */
    static List<Object> inBounds(String bounds, String limit, String filter, long now) {
        List<Object> rows = new ArrayList<>();
        String[] b = String.valueOf(bounds).split(",");
        if (b.length != 4) {
            return rows;
        }
        double south = Double.parseDouble(b[0]), west = Double.parseDouble(b[1]);
        double north = Double.parseDouble(b[2]), east = Double.parseDouble(b[3]);
        int max = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
        for (String[] plane : planes) {
            double[] at = position(plane, now);
            boolean lngIn = west <= east ? at[1] >= west && at[1] <= east : at[1] >= west || at[1] <= east;
            if (at[0] >= south && at[0] <= north && lngIn && rows.size() < max
                    && (filter == null || (plane[1] + plane[2] + plane[3] + plane[4]).toUpperCase(Locale.ROOT).contains(filter.toUpperCase(Locale.ROOT)))) {
                rows.add(planeRow(plane, now));
            }
        }
        return rows;
    }

    /** Search: the planes whose flight, registration or hex id holds the query; as flight numbers when names. */
    static List<Object> matches(String q, long now, boolean names) {
        List<Object> rows = new ArrayList<>();
        String key = q.replace(" ", "").replace("-", "").toUpperCase(Locale.ROOT);
        for (String[] plane : planes) {
            String text = (plane[4] + " " + plane[2].replace("-", "") + " " + plane[1]).toUpperCase(Locale.ROOT);
            if (!key.isEmpty() && text.contains(key)) {
                rows.add(names ? plane[4] : planeRow(plane, now));
            }
        }
        return rows;
    }

    /** The planes flying the asked flight numbers (or hex ids, or registrations), comma or ';' separated. */
    static List<Object> enRoute(String codes, long now) {
        List<Object> rows = new ArrayList<>();
        for (String code : codes.split("[,;]")) {
            for (String[] plane : planes) {
                if (!code.isEmpty() && (code.equalsIgnoreCase(plane[4]) || code.equalsIgnoreCase(plane[1]) || code.equalsIgnoreCase(plane[2]))) {
                    rows.add(planeRow(plane, now));
                }
            }
        }
        return rows;
    }

    static String[] plane(String id) {
        for (String[] plane : planes) {
            if (id.equalsIgnoreCase(plane[1]) || id.equalsIgnoreCase(plane[4]) || id.equalsIgnoreCase(plane[2])) {
                return plane;
            }
        }
        return null;
    }

    /** [hex, reg, type, flight, dep, depSched, b64 depActual, depLat, depLon, arr, arrSched, b64 arrEstimate, arrLat, arrLon] */
    static List<Object> flight(String flight, long now) {
        String[] plane = plane(flight);
        List<Object> row = new ArrayList<>();
        if (plane != null) {
            String[] route = plane[5].split("-");
            long[] times = times(plane, now);
            double[] from = airports.get(route[0]), to = airports.get(route[1]);
            row.addAll(List.of(plane[1], plane[2], plane[3], plane[4], route[0], times[0], b64(String.valueOf(times[1])), from[0], from[1]));
            row.addAll(List.of(route[1], times[2], b64(String.valueOf(times[3])), to[0], to[1]));
        }
        return row;
    }

    /** The positions flown since the departure airport, ending just behind the plane. */
    static List<Object> track(String id, long now) {
        String[] plane = plane(id);
        List<Object> points = new ArrayList<>();
        if (plane != null) {
            double flown = progress(plane, now);
            int n = 2 + (int) (flown * 28);
            for (int i = 0; i < n; i++) {
                double[] at = along(plane, flown * i / n);
                points.add(List.of(b64(coordinate(at[0])), b64(coordinate(at[1]))));
            }
        }
        return points;
    }

    /** [url, thumbnail url, caption] of each photo of a registration (kinds photo, ai) or an MMSI (kind ship). */
    static List<Object> photos(String kind, String key) {
        List<Object> items = new ArrayList<>();
        String caption = null;
        if (kind.equals("ship")) {
            for (String[] ship : ships) {
                caption = key.equals(ship[1]) ? ship[3].replace('-', ' ') : caption;
            }
        } else {
            for (String[] plane : planes) {
                caption = key.equalsIgnoreCase(plane[2]) ? plane[2] + " " + plane[3] : caption;
            }
        }
        for (int i = 1; caption != null && i <= (kind.equals("ai") ? 2 : 3); i++) {
            String url = "https://photos.example/" + kind + "/" + key + "/" + i;
            items.add(List.of(url, url + "?thumb=1", caption + " (" + i + ")"));
        }
        return items;
    }

    /** The parser's plane entry: [hex, ts, b64 lat, b64 lon, heading, alt, speed, type, reg, flight, route, 0, dep and arr times and places]. */
    static List<Object> planeRow(String[] plane, long now) {
        double[] at = position(plane, now);
        String[] route = plane[5].split("-");
        double[] from = airports.get(route[0]), to = airports.get(route[1]);
        long[] times = times(plane, now);
        List<Object> row = new ArrayList<>(List.of(plane[1], now, b64(coordinate(at[0])), b64(coordinate(at[1])),
                (int) Math.round(bearing(at, to)), Integer.parseInt(plane[6]), Integer.parseInt(plane[7]), plane[3], plane[2], plane[4], plane[5], 0));
        row.addAll(List.of(times[0], times[1], from[0], from[1], times[2], times[3], to[0], to[1]));
        return row;
    }

    /** The ship entry: [mmsi, ts, b64 lat, b64 lon, heading, speed, imo, "", "", "", course, name, flag, "", "", "", type]. */
    static List<Object> shipRow(String[] ship, long now) {
        double course = Math.toRadians(Double.parseDouble(ship[8]));
        double miles = Double.parseDouble(ship[9]) * (now - startTime) / 3600.0;
        double lat = Double.parseDouble(ship[6]) + miles * Math.cos(course) / 60;
        double lng = Double.parseDouble(ship[7]) + miles * Math.sin(course) / 60 / Math.cos(Math.toRadians(lat));
        int heading = Integer.parseInt(ship[8]);
        return List.of(Integer.parseInt(ship[1]), now, b64(coordinate(lat)), b64(coordinate(lng)), heading,
                Integer.parseInt(ship[9]), ship[2], "", "", "", heading, ship[3], ship[5], "", "", "", ship[4]);
    }

    /** Each plane flies its route again and again: the share flown now. */
    static double progress(String[] plane, long now) {
        double flown = Double.parseDouble(plane[8]) + (now - startTime) / duration(plane);
        return flown - Math.floor(flown);
    }

    static double[] position(String[] plane, long now) {
        return along(plane, progress(plane, now));
    }

    static double[] along(String[] plane, double share) {
        String[] route = plane[5].split("-");
        double[] from = airports.get(route[0]), to = airports.get(route[1]);
        return new double[] {from[0] + (to[0] - from[0]) * share, from[1] + (to[1] - from[1]) * share};
    }

    /** Seconds from airport to airport at the plane's speed. */
    static double duration(String[] plane) {
        String[] route = plane[5].split("-");
        double[] from = airports.get(route[0]), to = airports.get(route[1]);
        double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(to[0]);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(to[1] - from[1]) / 2), 2);
        double miles = 2 * Math.asin(Math.sqrt(a)) * 3440.065;
        return miles / Integer.parseInt(plane[7]) * 3600;
    }

    /** Epoch seconds: scheduled and actual departure of this leg, scheduled and estimated arrival. */
    static long[] times(String[] plane, long now) {
        long flight = Math.round(duration(plane));
        long off = now - Math.round(progress(plane, now) * flight);
        long scheduled = off / 300 * 300;
        return new long[] {scheduled, off, scheduled + (flight + 299) / 300 * 300, off + flight};
    }

    static double bearing(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(to[0]), dLng = Math.toRadians(to[1] - from[1]);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static String coordinate(double value) {
        return String.format(Locale.ROOT, "%.5f", value);
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String json(Object value) {
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            return out.append(']').toString();
        }
        if (value instanceof String) {
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        return String.valueOf(value);
    }

    /** A PNG placeholder: one disc, its colour from the path, on a light ground. */
    static byte[] image(String path, boolean thumb) throws IOException {
        int width = path.startsWith("/flags/") ? 48 : path.startsWith("/airlines/") || path.startsWith("/armies/") ? 64
                : path.startsWith("/aircraft-models/") ? 160 : thumb ? 160 : 320;
        int height = path.startsWith("/flags/") ? 32 : width == 64 ? 64 : width / 2;
        int hash = path.hashCode();
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream rows = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                rows.write(0);
                for (int x = 0; x < width; x++) {
                    double dx = x - width / 2.0, dy = y - height / 2.0, r = Math.min(width, height) * 0.4;
                    boolean in = dx * dx + dy * dy <= r * r;
                    rows.write(in ? 40 + (hash & 0x9f) : 235);
                    rows.write(in ? 40 + (hash >> 8 & 0x9f) : 235);
                    rows.write(in ? 40 + (hash >> 16 & 0x9f) : 235);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(int4(width));
        header.write(int4(height));
        header.write(new byte[] {8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(ByteArrayOutputStream png, String name, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] tag = name.getBytes(StandardCharsets.US_ASCII);
        crc.update(tag);
        crc.update(data);
        png.write(int4(data.length));
        png.write(tag);
        png.write(data);
        png.write(int4(crc.getValue()));
    }

    static byte[] int4(long v) {
        return new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}
