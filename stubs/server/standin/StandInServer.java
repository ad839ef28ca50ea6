// Stand-in for the app's server (for tests and local runs). The real server can't be had, so this one
// answers every endpoint of A1SApiInterface (POST, JSON, under Africa2019_app/mobileApp/) from an
// in-memory Store seeded from data/seed.json, and serves placeholder files under Africa2019_app/uploads/.
// Run alone: java -cp <test classes + gson> standin.StandInServer [port]   (default port 8089)
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StandInServer {
    /** System property naming the data folder (seed.json and uploads/); default stubs/server/data. */
    public static final String DATA_DIR_PROPERTY = "a1s.server.data";
    static final String API = "/Africa2019_app/mobileApp/";
    static final String UPLOADS = "/Africa2019_app/uploads/";
    /** getAttendeesWithFilter answers in pages of this size. */
    public static final int PAGE_SIZE = 5;

    private final HttpServer http;
    private final Store store;
    private final Path uploadsDir;
    private final Map<String, Function<JsonObject, Object>> endpoints = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    /** A refused request: answered with status "0" and the message. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    private StandInServer(int port) throws IOException {
        Path dataDir = Paths.get(System.getProperty(DATA_DIR_PROPERTY, "stubs/server/data"));
        store = new Store(dataDir.resolve("seed.json"));
        uploadsDir = dataDir.resolve("uploads");
        registerEndpoints();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(API, this::handleApi);
        http.createContext(UPLOADS, this::handleUpload);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a fresh server with a freshly seeded store on a free port of 127.0.0.1. */
    public static StandInServer start() {
        try {
            return new StandInServer(0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The store behind the endpoints; lock it (synchronized (store)) when changing it from a test. */
    public Store store() {
        return store;
    }

    /** The pushes queued for a user so far, oldest first. */
    public List<Push> pushesFor(String userId) {
        return store.pushesFor(userId);
    }

    // ---------------------------------------------------------------- HTTP

    private void handleApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(API.length());
        Function<JsonObject, Object> endpoint = endpoints.get(name);
        if (endpoint == null) {
            send(ex, 404, "text/plain", ("no such endpoint: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject response = new JsonObject();
        try {
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            Object data;
            synchronized (store) {
                data = endpoint.apply(body);
            }
            response.addProperty("status", "1");
            response.addProperty("MessageText", "Success");
            response.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (Refused r) {
            response.addProperty("status", "0");
            response.addProperty("MessageText", r.getMessage());
            response.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            response.addProperty("status", "0");
            response.addProperty("MessageText", "Bad request: " + e);
            response.add("data", JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    private void handleUpload(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(UPLOADS.length());
        readAll(ex.getRequestBody());
        byte[] bytes = store.uploads.get(name);
        Path file = uploadsDir.resolve(name).normalize();
        if (bytes == null && file.startsWith(uploadsDir) && !name.isEmpty() && Files.isRegularFile(file))
            bytes = Files.readAllBytes(file);
        if (bytes == null) {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase(Locale.US);
        String type = lower.endsWith(".pdf") ? "application/pdf"
                : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- request helpers

    private static String s(JsonObject body, String key) {
        return Store.str(body, key);
    }

    private static String required(JsonObject body, String key) {
        String v = s(body, key);
        if (v == null || v.trim().isEmpty()) throw new Refused("Missing " + key);
        return v.trim();
    }

    private static List<String> list(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray())
            for (JsonElement item : e.getAsJsonArray()) if (!item.isJsonNull()) out.add(item.getAsString());
        return out;
    }

    private Store.User user(JsonObject body, String key) {
        Store.User u = store.users.get(s(body, key));
        if (u == null) throw new Refused("Unknown user");
        return u;
    }

    /** The user named by key, or null when the request names none (lists then carry no per-user marks). */
    private Store.User optionalUser(JsonObject body, String key) {
        String id = s(body, key);
        if (id == null) return null;
        Store.User u = store.users.get(id);
        if (u == null) throw new Refused("Unknown user");
        return u;
    }

    /** Chat calls carry user_auth: when it is sent it must be the user's current one. */
    private static void checkAuth(JsonObject body, Store.User u) {
        String auth = s(body, "user_auth");
        if (auth != null && !auth.isEmpty() && !auth.equals(u.auth)) throw new Refused("Not authorised");
    }

    private static boolean isStartup(Store.User u) {
        return "Startup_owner".equals(u.type) || "Startup".equals(u.type);
    }

    private static String normal(String s) {
        return s == null ? "" : s.toLowerCase(Locale.US).replaceAll("[^a-z]", "");
    }

    // ---------------------------------------------------------------- JSON shapes (names as the app's entities read them)

    private JsonObject country(String id) {
        for (JsonElement e : store.countries)
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject industry(String id) {
        for (JsonElement e : store.interests)
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonArray industries(List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject i = industry(id);
            if (i != null) out.add(i);
        }
        return out;
    }

    private JsonObject userJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("image", u.image);
        o.addProperty("title", u.title);
        o.addProperty("lang", u.lang);
        o.addProperty("user_auth", u.auth);
        o.addProperty("type", u.type);
        o.addProperty("mobile", u.mobile);
        o.add("country", country(u.countryId));
        o.add("interest", u.industryId == null ? null : industry(u.industryId));
        o.addProperty("profileCompleted", u.profileCompleted);
        o.addProperty("allow_notifi", u.allowNotifi);
        o.addProperty("shouldResetPassword", u.shouldResetPassword);
        return o;
    }

    private static JsonObject attendee(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("title", u.title);
        o.addProperty("image", u.image);
        o.addProperty("bio", u.bio);
        o.addProperty("company", u.company);
        o.addProperty("type", u.type);
        return o;
    }

    private JsonObject investor(Store.User u, Store.User viewer, int totalPages) {
        JsonObject o = attendee(u);
        o.addProperty("email", u.email);
        o.addProperty("countryId", u.countryId);
        o.add("interestList", industries(u.interestIds));
        o.addProperty("favourite", viewer != null && viewer.favourites.contains(u.id) ? "1" : "0");
        o.addProperty("totalNumberPage", totalPages);
        return o;
    }

    private JsonObject startup(Store.User u, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("cover", u.cover);
        o.addProperty("image", u.image);
        o.addProperty("email", u.email);
        o.addProperty("bio", u.bio);
        o.addProperty("countryId", u.countryId);
        o.addProperty("rate", averageRate(u.id));
        o.addProperty("favourite", viewer != null && viewer.favourites.contains(u.id) ? "1" : "0");
        o.add("industry", u.industryId == null ? null : industry(u.industryId));
        o.addProperty("facebook", u.facebook);
        o.addProperty("twitter", u.twitter);
        o.addProperty("website", u.website);
        o.addProperty("company", u.company);
        return o;
    }

    /** The mean of all users' ratings of a startup, "0" when nobody rated it. */
    private String averageRate(String startupId) {
        float sum = 0;
        int n = 0;
        for (Store.User u : store.users.values()) {
            Float r = u.rates.get(startupId);
            if (r != null) {
                sum += r;
                n++;
            }
        }
        return n == 0 ? "0" : String.format(Locale.US, "%.1f", sum / n);
    }

    private JsonObject agendaItem(Store.Session s, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("title", s.title);
        o.addProperty("timeFrom", s.timeFrom);
        o.addProperty("timeTo", s.timeTo);
        o.addProperty("trackId", s.trackId);
        o.addProperty("addedToCalender", viewer != null && viewer.calendar.contains(s.id) ? "1" : "0");
        o.addProperty("date", store.eventDates.get(s.dayId));
        o.addProperty("dayId", s.dayId);
        return o;
    }

    private static JsonObject timeSlot(Store.Slot s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("from", s.from);
        o.addProperty("to", s.to);
        return o;
    }

    /** A meeting row as MeetingRequest / Meeting read it: the sender_* fields describe the other party. */
    private JsonObject meetingRow(Store.Meeting m, Store.User viewer) {
        Store.Slot slot = store.slots.get(m.id);
        Store.User other = store.users.get(viewer.id.equals(m.senderId) ? m.receiverId : m.senderId);
        JsonObject o = new JsonObject();
        o.addProperty("slot_id", m.id);
        o.addProperty("sender_name", other.name);
        o.addProperty("sender_image", other.image);
        o.addProperty("slot_from", slot.from);
        o.addProperty("slot_to", slot.to);
        o.addProperty("company", other.company);
        o.addProperty("sender_email", other.email);
        o.addProperty("sender_type", other.type);
        JsonObject c = country(other.countryId);
        o.addProperty("sender_country", c == null ? null : Store.str(c, "country_name"));
        o.addProperty("sender_country_img", c == null ? null : Store.str(c, "country_image_file"));
        o.addProperty("sender_id", other.id);
        o.addProperty("attende_num", m.attendeNum);
        return o;
    }

    private JsonObject chatUser(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("image", u.image);
        o.addProperty("company", u.company);
        return o;
    }

    private JsonObject message(Store.Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("message", m.text);
        synchronized (Store.STAMP) {
            o.addProperty("created_at", Store.STAMP.format(m.createdAt));
        }
        o.add("user", chatUser(store.users.get(m.senderId)));
        o.add("image", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject notification(Store.Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("type", n.type);
        o.addProperty("title", n.title);
        o.addProperty("body", n.body);
        o.addProperty("image", n.image);
        synchronized (Store.STAMP) {
            o.addProperty("date", Store.STAMP.format(n.createdAt));
        }
        return o;
    }

    /** Groups rows into [{id: date id, date, data: [...]}] in event-date order, leaving out empty days. */
    private static JsonArray byDate(Map<String, String> eventDates, Map<String, JsonArray> rows) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> day : eventDates.entrySet()) {
            JsonArray data = rows.get(day.getKey());
            if (data == null || data.size() == 0) continue;
            JsonObject section = new JsonObject();
            section.addProperty("id", day.getKey());
            section.addProperty("date", day.getValue());
            section.add("data", data);
            out.add(section);
        }
        return out;
    }

    private static void addRow(Map<String, JsonArray> rows, String dayId, JsonObject row) {
        rows.computeIfAbsent(dayId, k -> new JsonArray()).add(row);
    }

    // ---------------------------------------------------------------- rules

    private List<Store.Session> sortedSessions() {
        List<String> days = new ArrayList<>(store.eventDates.keySet());
        List<Store.Session> list = new ArrayList<>(store.sessions.values());
        list.sort(Comparator.comparingInt((Store.Session x) -> days.indexOf(x.dayId))
                .thenComparingInt(x -> Store.minutes(x.timeFrom)));
        return list;
    }

    private boolean isBooked(Store.Slot slot) {
        return store.meetings.containsKey(slot.id);
    }

    private List<Store.Slot> slotsOf(String userId) {
        List<Store.Slot> list = new ArrayList<>();
        for (Store.Slot s : store.slots.values()) if (s.userId.equals(userId)) list.add(s);
        list.sort(Comparator.comparingInt(x -> Store.minutes(x.from)));
        return list;
    }

    /** Reads availableTimes ([{dateId, timeRanges: [{From, To}]}]) and makes the hourly slots; returns how many. */
    private int addRanges(Store.User u, JsonObject body) {
        int made = 0;
        JsonElement times = body.get("availableTimes");
        if (times == null || !times.isJsonArray()) return 0;
        for (JsonElement e : times.getAsJsonArray()) {
            JsonObject day = e.getAsJsonObject();
            String dateId = s(day, "dateId");
            JsonElement ranges = day.get("timeRanges");
            if (ranges == null || !ranges.isJsonArray()) continue;
            for (JsonElement r : ranges.getAsJsonArray())
                made += store.addSlots(u.id, dateId, s(r.getAsJsonObject(), "From"), s(r.getAsJsonObject(), "To"));
        }
        return made;
    }

    /** Calendar rows of a user by day: agenda sessions added to the calendar and accepted meetings. */
    private Map<String, List<JsonObject>> calendarOf(Store.User u) {
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        for (Store.Session s : sortedSessions()) {
            if (!u.calendar.contains(s.id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("time_from", s.timeFrom);
            o.addProperty("time_to", s.timeTo);
            o.addProperty("title", s.title);
            o.add("sender_image", JsonNull.INSTANCE);
            o.addProperty("type", "agenda");
            o.add("company", JsonNull.INSTANCE);
            days.computeIfAbsent(s.dayId, k -> new ArrayList<>()).add(o);
        }
        for (Store.Meeting m : store.meetings.values()) {
            if (!m.accepted || !(m.senderId.equals(u.id) || m.receiverId.equals(u.id))) continue;
            Store.Slot slot = store.slots.get(m.id);
            Store.User other = store.users.get(m.senderId.equals(u.id) ? m.receiverId : m.senderId);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("time_from", slot.from);
            o.addProperty("time_to", slot.to);
            o.addProperty("title", "Meeting with " + other.name);
            o.addProperty("sender_image", other.image);
            o.addProperty("type", "meeting");
            o.addProperty("company", other.company);
            days.computeIfAbsent(m.dateId, k -> new ArrayList<>()).add(o);
        }
        for (List<JsonObject> rows : days.values())
            rows.sort(Comparator.comparingInt(o -> Store.minutes(o.get("time_from").getAsString())));
        return days;
    }

    /** Accepted meetings of the user, whose slot has begun, that the user has not yet given feedback on. */
    private List<Store.Meeting> awaitingFeedback(Store.User u) {
        List<Store.Meeting> out = new ArrayList<>();
        Date now = new Date();
        for (Store.Meeting m : store.meetings.values()) {
            if (!m.accepted || m.feedback.containsKey(u.id)) continue;
            if (!m.senderId.equals(u.id) && !m.receiverId.equals(u.id)) continue;
            Date start = Store.at(store.eventDates.get(m.dateId), store.slots.get(m.id).from);
            if (start != null && start.before(now)) out.add(m);
        }
        return out;
    }

    /** Adds a notification and queues its push; the push id is pushId (a chat push names its message) or the notification's id. */
    private void notifyAndPush(String userId, String type, String title, String body, String image, String pushId) {
        Store.Notification n = store.addNotification(userId, type, title, body, image);
        store.push(userId, pushId != null ? pushId : n.id, type, image, title, body);
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String name, Function<JsonObject, Object> handler) {
        endpoints.put(name, handler);
    }

    private void registerEndpoints() {
        // --- account
        on("signup.php", b -> {
            String email = required(b, "email");
            if (!email.contains("@")) throw new Refused("Invalid email");
            if (store.userByEmail(email) != null) throw new Refused("This email is already registered");
            Store.User u = new Store.User();
            u.id = store.newId();
            u.name = required(b, "name");
            u.email = email;
            u.password = required(b, "password");
            u.countryId = s(b, "country_id");
            u.title = s(b, "title");
            u.token = s(b, "token");
            u.lang = s(b, "lang") == null ? "en" : s(b, "lang");
            u.type = "Participant";
            u.auth = UUID.randomUUID().toString();
            u.image = saveImage(u, s(b, "image"));
            store.users.put(u.id, u);
            return userJson(u);
        });
        on("login.php", b -> {
            Store.User u = store.userByEmail(s(b, "email"));
            if (u == null || u.password == null || !u.password.equals(s(b, "password")))
                throw new Refused("Wrong email or password");
            if (s(b, "token") != null) u.token = s(b, "token");
            if (u.auth == null) u.auth = UUID.randomUUID().toString();
            return userJson(u);
        });
        on("forgetPassword.php", b -> {
            Store.User u = store.userByEmail(s(b, "email"));
            if (u == null) throw new Refused("This email is not registered");
            // the new password would be mailed; tests read it from store().userByEmail(email).password
            u.password = "Reset" + store.newId();
            u.shouldResetPassword = "1";
            return null;
        });
        on("changePassword.php", b -> {
            Store.User u = user(b, "user_id");
            if (!u.password.equals(s(b, "current_password"))) throw new Refused("Current password is wrong");
            u.password = required(b, "new_password");
            u.shouldResetPassword = "0";
            return null;
        });
        on("changeLanguage.php", b -> {
            user(b, "user_id").lang = required(b, "lang");
            return null;
        });
        on("changeToken.php", b -> {
            user(b, "user_id").token = s(b, "token");
            return null;
        });
        on("turnNotification.php", b -> {
            Store.User u = user(b, "user_id");
            String allow = required(b, "allow_notifi");
            u.allowNotifi = allow.equals("1") || allow.equalsIgnoreCase("true");
            return null;
        });
        on("completeProfile.php", b -> {
            Store.User u = user(b, "user_id");
            String type = required(b, "type");
            String key = null;
            for (JsonElement e : store.types) {
                JsonObject t = e.getAsJsonObject();
                if (type.equals(Store.str(t, "title")) || type.equals(Store.str(t, "key")) || type.equals(Store.str(t, "id")))
                    key = Store.str(t, "key");
            }
            if (key == null) throw new Refused("Unknown type");
            u.type = key;
            u.mobile = s(b, "mobile");
            if (s(b, "industry_id") != null) u.industryId = s(b, "industry_id");
            u.interestIds = list(b, "interestIds");
            // a single pick comes as industry_id alone: it is then the user's one interest
            if (u.interestIds.isEmpty() && u.industryId != null) u.interestIds.add(u.industryId);
            addRanges(u, b);
            u.profileCompleted = true;
            return userJson(u);
        });
        on("editProfile.php", b -> {
            Store.User u = user(b, "user_id");
            String email = s(b, "email");
            if (email != null && !email.trim().isEmpty()) {
                Store.User owner = store.userByEmail(email);
                if (owner != null && owner != u) throw new Refused("This email is already registered");
                u.email = email.trim();
            }
            if (s(b, "name") != null && !s(b, "name").trim().isEmpty()) u.name = s(b, "name").trim();
            if (s(b, "country_id") != null) u.countryId = s(b, "country_id");
            String image = saveImage(u, s(b, "image"));
            if (image != null) u.image = image;
            JsonObject o = new JsonObject();
            o.addProperty("image", u.image);
            return o;
        });
        on("editInterest.php", b -> {
            Store.User u = user(b, "user_id");
            if (s(b, "industry_id") != null) u.industryId = s(b, "industry_id");
            u.interestIds = list(b, "interestIds");
            // a single pick comes as industry_id alone: it is then the user's one interest
            if (u.interestIds.isEmpty() && u.industryId != null) u.interestIds.add(u.industryId);
            return null;
        });
        on("getInterestByUserID.php", b -> industries(user(b, "user_id").interestIds));

        // --- fixed lists
        on("getTypesList.php", b -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.types) {
                JsonObject o = new JsonObject();
                o.add("id", e.getAsJsonObject().get("id"));
                o.add("title", e.getAsJsonObject().get("title"));
                out.add(o);
            }
            return out;
        });
        on("getCountriesList.php", b -> store.countries);
        on("getInterestList.php", b -> store.interests);
        on("getPartners.php", b -> store.partners);
        on("getInformationList.php", b -> store.information);
        on("getTracks.php", b -> store.tracks);
        on("getEventDates.php", b -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> d : store.eventDates.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", d.getKey());
                o.addProperty("date", d.getValue());
                out.add(o);
            }
            return out;
        });

        // --- agenda
        on("getAgenda.php", b -> {
            Store.User viewer = optionalUser(b, "user_id");
            Map<String, JsonArray> rows = new LinkedHashMap<>();
            for (Store.Session s : sortedSessions()) addRow(rows, s.dayId, agendaItem(s, viewer));
            return byDate(store.eventDates, rows);
        });
        on("addToCalendar.php", b -> {
            Store.User u = user(b, "user_id");
            String id = required(b, "agenda_id");
            if (!store.sessions.containsKey(id)) throw new Refused("Unknown session");
            if ("1".equals(s(b, "adddedtocalender"))) u.calendar.add(id);
            else u.calendar.remove(id);
            return null;
        });
        on("getHappeningNow.php", b -> {
            String today = Store.relativeDay(0);
            Date now = new Date();
            for (Store.Session s : sortedSessions()) {
                String day = store.eventDates.get(s.dayId);
                if (!today.equals(day)) continue;
                Date from = Store.at(day, s.timeFrom), to = Store.at(day, s.timeTo);
                if (from != null && to != null && !now.before(from) && now.before(to))
                    return agendaItem(s, optionalUser(b, "user_id"));
            }
            return null;
        });
        on("getAgendaSpeakers.php", b -> {
            // with no agenda_id (the home screen) every speaker of the event; else the session's speakers
            JsonArray out = new JsonArray();
            if (s(b, "agenda_id") == null) {
                for (Store.User u : store.users.values()) if ("Speaker".equals(u.type)) out.add(attendee(u));
                return out;
            }
            Store.Session s = store.sessions.get(s(b, "agenda_id"));
            if (s == null) throw new Refused("Unknown session");
            for (String id : s.speakerIds) out.add(attendee(store.users.get(id)));
            return out;
        });
        on("getSpeakerAgendaItems.php", b -> {
            String speaker = required(b, "speaker_id");
            Store.User viewer = optionalUser(b, "user_id");
            JsonArray out = new JsonArray();
            for (Store.Session s : sortedSessions()) if (s.speakerIds.contains(speaker)) out.add(agendaItem(s, viewer));
            return out;
        });

        // --- people
        on("getAttendees.php", b -> {
            JsonArray out = new JsonArray();
            for (Store.User u : store.users.values()) if (u.profileCompleted) out.add(attendee(u));
            return out;
        });
        on("getInvestors.php", b -> {
            Store.User viewer = optionalUser(b, "user_id");
            JsonArray out = new JsonArray();
            for (Store.User u : store.users.values())
                if ("Investor".equals(u.type) && u.profileCompleted && u != viewer) out.add(investor(u, viewer, 1));
            return out;
        });
        on("getAttendeesWithFilter.php", b -> {
            Store.User viewer = optionalUser(b, "user_id");
            String search = normal(s(b, "searchValue"));
            List<String> countries = list(b, "countryId"), types = list(b, "type"), industries = list(b, "industryId");
            List<Store.User> found = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (!u.profileCompleted || u == viewer) continue;
                if (!search.isEmpty() && !(normal(u.name).contains(search) || normal(u.company).contains(search) || normal(u.title).contains(search)))
                    continue;
                if (!countries.isEmpty() && !countries.contains(u.countryId)) continue;
                if (!types.isEmpty()) {
                    boolean match = false;
                    for (String t : types) match |= !normal(t).isEmpty() && (normal(t).contains(normal(u.type)) || normal(u.type).contains(normal(t)));
                    if (!match) continue;
                }
                if (!industries.isEmpty() && Collections.disjoint(industries, u.interestIds)) continue;
                found.add(u);
            }
            int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            int page = s(b, "pageId") == null ? 1 : Integer.parseInt(s(b, "pageId"));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < found.size() && i < page * PAGE_SIZE; i++)
                out.add(investor(found.get(i), viewer, pages));
            return out;
        });
        on("getStartups.php", b -> {
            Store.User viewer = optionalUser(b, "user_id");
            JsonArray out = new JsonArray();
            for (Store.User u : store.users.values())
                if (isStartup(u) && u.profileCompleted && u != viewer) out.add(startup(u, viewer));
            return out;
        });
        on("getRelevantInvestors.php", b -> {
            Store.User viewer = user(b, "user_id");
            JsonArray out = new JsonArray();
            for (Store.User u : store.users.values())
                if ("Investor".equals(u.type) && u.profileCompleted && u != viewer && !Collections.disjoint(u.interestIds, viewer.interestIds))
                    out.add(investor(u, viewer, 1));
            return out;
        });
        on("getRelevantStartups.php", b -> {
            Store.User viewer = user(b, "user_id");
            JsonArray out = new JsonArray();
            for (Store.User u : store.users.values())
                if (isStartup(u) && u.profileCompleted && u != viewer
                        && (viewer.interestIds.contains(u.industryId) || !Collections.disjoint(u.interestIds, viewer.interestIds)))
                    out.add(startup(u, viewer));
            return out;
        });
        on("AddToWishList.php", b -> {
            Store.User u = user(b, "user_id");
            String other = required(b, "favourite_user_id");
            if (!store.users.containsKey(other)) throw new Refused("Unknown user");
            if ("1".equals(s(b, "favourite"))) u.favourites.add(other);
            else u.favourites.remove(other);
            return null;
        });
        on("getWishlist.php", b -> {
            // One call serves both wish lists: each favourite carries the investor and the startup fields.
            Store.User u = user(b, "user_id");
            JsonArray out = new JsonArray();
            for (String id : u.favourites) {
                Store.User f = store.users.get(id);
                JsonObject o = investor(f, u, 1);
                for (Map.Entry<String, JsonElement> e : startup(f, u).entrySet()) o.add(e.getKey(), e.getValue());
                out.add(o);
            }
            return out;
        });
        on("getVoteList.php", b -> {
            Store.User u = user(b, "user_id");
            JsonArray out = new JsonArray();
            for (Store.User st : store.users.values())
                if (isStartup(st) && st.profileCompleted && st != u) {
                    JsonObject o = startup(st, u);
                    o.addProperty("vote", u.votes.contains(st.id) ? "1" : "0");
                    out.add(o);
                }
            return out;
        });
        on("voteStartup.php", b -> {
            Store.User u = user(b, "user_id");
            Store.User st = store.users.get(s(b, "startup_id"));
            if (st == null || !isStartup(st)) throw new Refused("Unknown startup");
            if (st == u) throw new Refused("You can't vote for your own startup");
            if ("0".equals(s(b, "vote"))) u.votes.remove(st.id);
            else u.votes.add(st.id);
            return null;
        });
        on("rateStartup.php", b -> {
            Store.User u = user(b, "user_id");
            Store.User st = store.users.get(s(b, "startup_id"));
            if (st == null || !isStartup(st)) throw new Refused("Unknown startup");
            float rate = Float.parseFloat(required(b, "rate"));
            if (rate < 0 || rate > 5) throw new Refused("Rate must be between 0 and 5");
            u.rates.put(st.id, rate);
            return null;
        });

        // --- time slots and meetings
        on("getTimeSlots.php", b -> {
            Store.User owner = user(b, "receiver_id");
            Map<String, JsonArray> rows = new LinkedHashMap<>();
            for (Store.Slot slot : slotsOf(owner.id)) if (!isBooked(slot)) addRow(rows, slot.dateId, timeSlot(slot));
            return byDate(store.eventDates, rows);
        });
        on("addTimeRange.php", b -> {
            Store.User u = user(b, "user_id");
            JsonObject o = new JsonObject();
            o.addProperty("created", addRanges(u, b));
            return o;
        });
        on("deleteTimeSlots.php", b -> {
            Store.User u = user(b, "user_id");
            for (String id : list(b, "timeslotIds")) {
                Store.Slot slot = store.slots.get(id);
                if (slot == null || !slot.userId.equals(u.id)) continue;
                store.slots.remove(id);
                store.meetings.remove(id);
            }
            return null;
        });
        on("ScheduleMeeting.php", b -> {
            Store.User sender = user(b, "sender_id");
            Store.User receiver = user(b, "receiver_id");
            if (sender == receiver) throw new Refused("You can't meet yourself");
            Store.Slot slot = store.slots.get(required(b, "timeslot_id"));
            if (slot == null || !slot.userId.equals(receiver.id)) throw new Refused("Unknown time slot");
            if (isBooked(slot)) throw new Refused("This time slot is already taken");
            store.createMeeting(sender.id, slot, s(b, "attende_num"));
            notifyAndPush(receiver.id, "meeting", "Meeting request", sender.name + " asks to meet you at " + slot.from, sender.image, null);
            return null;
        });
        on("getRequestedMeetings.php", b -> {
            Store.User u = user(b, "user_id");
            Map<String, JsonArray> rows = new LinkedHashMap<>();
            for (Store.Meeting m : sortedMeetings())
                if (!m.accepted && m.receiverId.equals(u.id)) addRow(rows, m.dateId, meetingRow(m, u));
            return byDate(store.eventDates, rows);
        });
        on("acceptMeeting.php", b -> {
            Store.User u = user(b, "user_id");
            Store.Meeting m = store.meetings.get(required(b, "meeting_id"));
            if (m == null || m.accepted || !m.receiverId.equals(u.id)) throw new Refused("Unknown meeting request");
            if ("1".equals(s(b, "accepted"))) {
                m.accepted = true;
                if (s(b, "attende_num") != null) m.attendeNum = s(b, "attende_num");
                notifyAndPush(m.senderId, "calender", "Meeting accepted", u.name + " accepted your meeting request", u.image, null);
            } else {
                store.meetings.remove(m.id);
                store.addNotification(m.senderId, "meeting", "Meeting declined", u.name + " declined your meeting request", u.image);
            }
            return null;
        });
        on("getMeetings.php", b -> {
            Store.User u = user(b, "user_id");
            Map<String, JsonArray> rows = new LinkedHashMap<>();
            for (Store.Meeting m : sortedMeetings())
                if (m.accepted && (m.senderId.equals(u.id) || m.receiverId.equals(u.id))) addRow(rows, m.dateId, meetingRow(m, u));
            return byDate(store.eventDates, rows);
        });
        on("feedbackMeeting.php", b -> {
            Store.User u = user(b, "user_id");
            Store.Meeting m = store.meetings.get(required(b, "meeting_id"));
            if (m == null || !m.accepted || !(m.senderId.equals(u.id) || m.receiverId.equals(u.id)))
                throw new Refused("Unknown meeting");
            if (!"1".equals(s(b, "remind"))) {
                m.feedback.put(u.id, s(b, "feedback") == null ? "" : s(b, "feedback"));
                m.feedbackRate.put(u.id, s(b, "rate"));
            }
            return null;
        });
        on("getCalenderList.php", b -> {
            Map<String, JsonArray> rows = new LinkedHashMap<>();
            for (Map.Entry<String, List<JsonObject>> day : calendarOf(user(b, "user_id")).entrySet())
                for (JsonObject o : day.getValue()) addRow(rows, day.getKey(), o);
            return byDate(store.eventDates, rows);
        });
        on("NextOnCalendar.php", b -> {
            Date now = new Date();
            JsonObject next = null;
            Date nextAt = null;
            for (Map.Entry<String, List<JsonObject>> day : calendarOf(user(b, "user_id")).entrySet())
                for (JsonObject o : day.getValue()) {
                    Date at = Store.at(store.eventDates.get(day.getKey()), o.get("time_from").getAsString());
                    if (at != null && !at.before(now) && (nextAt == null || at.before(nextAt))) {
                        next = o;
                        nextAt = at;
                    }
                }
            return next;
        });
        on("getGalleryList.php", b -> {
            Store.User u = user(b, "user_id");
            JsonArray feedback = new JsonArray();
            for (Store.Meeting m : awaitingFeedback(u)) {
                JsonObject row = meetingRow(m, u);
                JsonObject o = new JsonObject();
                o.addProperty("meeting_id", m.id);
                o.add("sender_image", row.get("sender_image"));
                o.add("sender_name", row.get("sender_name"));
                o.add("slot_from", row.get("slot_from"));
                o.add("slot_to", row.get("slot_to"));
                feedback.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("gallery", store.gallery);
            o.add("feedback", feedback);
            return o;
        });

        // --- chat
        on("sendMessage.php", b -> {
            Store.User sender = user(b, "sender_id");
            checkAuth(b, sender);
            Store.User receiver = user(b, "receiver_id");
            String text = required(b, "message");
            Store.Message m = store.addMessage(sender.id, receiver.id, text);
            notifyAndPush(receiver.id, "chat", sender.name, text, sender.image, m.id);
            return message(m);
        });
        on("getInboxMessageByUserIds.php", b -> {
            Store.User me = user(b, "user_id");
            checkAuth(b, me);
            String other = user(b, "sender_id").id;
            JsonArray out = new JsonArray();
            for (Store.Message m : store.messages)
                if ((m.senderId.equals(other) && m.receiverId.equals(me.id)) || (m.senderId.equals(me.id) && m.receiverId.equals(other))) {
                    out.add(message(m));
                    if (m.receiverId.equals(me.id)) m.read = true;
                }
            return out;
        });
        on("getMessageByID.php", b -> {
            Store.User me = user(b, "user_id");
            checkAuth(b, me);
            String id = required(b, "message_id");
            for (Store.Message m : store.messages)
                if (m.id.equals(id) && (m.senderId.equals(me.id) || m.receiverId.equals(me.id))) return message(m);
            throw new Refused("Unknown message");
        });
        on("getInbox.php", b -> {
            Store.User me = user(b, "user_id");
            checkAuth(b, me);
            Map<String, Store.Message> last = new LinkedHashMap<>();
            Map<String, Integer> unread = new HashMap<>();
            for (Store.Message m : store.messages) {
                String other = m.senderId.equals(me.id) ? m.receiverId : m.receiverId.equals(me.id) ? m.senderId : null;
                if (other == null) continue;
                last.remove(other);
                last.put(other, m);
                if (m.receiverId.equals(me.id) && !m.read) unread.merge(other, 1, Integer::sum);
            }
            List<String> order = new ArrayList<>(last.keySet());
            Collections.reverse(order);
            JsonArray out = new JsonArray();
            for (String other : order) {
                JsonObject o = new JsonObject();
                o.addProperty("id", other);
                o.addProperty("count", unread.getOrDefault(other, 0));
                o.add("LastMessage", message(last.get(other)));
                o.add("user", chatUser(store.users.get(other)));
                out.add(o);
            }
            return out;
        });
        on("getUnreadMessages.php", b -> {
            Store.User me = user(b, "user_id");
            int n = 0;
            for (Store.Message m : store.messages) if (m.receiverId.equals(me.id) && !m.read) n++;
            return n;
        });

        // --- notifications
        on("getNotificationList.php", b -> {
            Store.User me = user(b, "user_id");
            JsonArray out = new JsonArray();
            for (int i = store.notifications.size() - 1; i >= 0; i--) {
                Store.Notification n = store.notifications.get(i);
                if (!n.userId.equals(me.id)) continue;
                out.add(notification(n));
                n.read = true;
            }
            return out;
        });
        on("getUnreadNotification.php", b -> {
            Store.User me = user(b, "user_id");
            int n = 0;
            for (Store.Notification x : store.notifications) if (x.userId.equals(me.id) && !x.read) n++;
            return n;
        });
    }

    private List<Store.Meeting> sortedMeetings() {
        List<String> days = new ArrayList<>(store.eventDates.keySet());
        List<Store.Meeting> list = new ArrayList<>(store.meetings.values());
        list.sort(Comparator.comparingInt((Store.Meeting m) -> days.indexOf(m.dateId))
                .thenComparingInt(m -> Store.minutes(store.slots.get(m.id).from)));
        return list;
    }

    /** Keeps a base64 image sent by the app as an upload named after the user; null when none was sent. */
    private String saveImage(Store.User u, String base64) {
        if (base64 == null || base64.trim().isEmpty()) return null;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Refused("Invalid image");
        }
        String name = "user_" + u.id + "_" + store.newId() + ".jpg";
        store.uploads.put(name, bytes);
        return name;
    }
}
