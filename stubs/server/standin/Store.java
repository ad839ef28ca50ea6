// Stand-in for the app's server (for tests and local runs): the in-memory store. It is seeded from
// data/seed.json and changed by the endpoint calls; tests may read and prepare it directly.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Store {

    public static final class User {
        public String id, name, email, password, title, company, bio, image, countryId, type, mobile;
        public String lang = "en", auth, token, industryId, cover, facebook, twitter, website;
        public boolean allowNotifi = true, profileCompleted;
        public String shouldResetPassword = "0";
        public List<String> interestIds = new ArrayList<>();
        public final Set<String> favourites = new LinkedHashSet<>();
        public final Set<String> calendar = new LinkedHashSet<>();
        public final Set<String> votes = new LinkedHashSet<>();
        public final Map<String, Float> rates = new LinkedHashMap<>();
    }

    public static final class Session {
        public String id, title, timeFrom, timeTo, trackId, dayId;
        public List<String> speakerIds = new ArrayList<>();
    }

    public static final class Slot {
        public String id, userId, dateId, from, to;
    }

    public static final class Meeting {
        /** The meeting id is its slot's id (the app sends the request's slot id back as meeting_id). */
        public String id, senderId, receiverId, dateId, attendeNum;
        public boolean accepted;
        /** Per user: the feedback given ("remind" answers are not kept here). */
        public final Map<String, String> feedback = new HashMap<>();
        public final Map<String, String> feedbackRate = new HashMap<>();
    }

    public static final class Message {
        public String id, senderId, receiverId, text;
        public Date createdAt;
        public boolean read;
    }

    public static final class Notification {
        public String id, userId, type, title, body, image;
        public Date createdAt;
        public boolean read;
    }

    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    static final SimpleDateFormat TIME = new SimpleDateFormat("H:mm", Locale.US);
    static final SimpleDateFormat STAMP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public final JsonArray countries, interests, types, tracks, partners, information, gallery;
    /** Event dates in order: id -> yyyy-MM-dd. */
    public final Map<String, String> eventDates = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Slot> slots = new LinkedHashMap<>();
    public final Map<String, Meeting> meetings = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    /** Files uploaded through editProfile / signup, served under uploads/ beside the data files. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, List<Push>> pushes = new ConcurrentHashMap<>();
    private int nextId = 1000;

    Store(Path seedFile) throws IOException {
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), JsonObject.class);
        countries = seed.getAsJsonArray("countries");
        interests = seed.getAsJsonArray("interests");
        types = seed.getAsJsonArray("types");
        tracks = seed.getAsJsonArray("tracks");
        partners = seed.getAsJsonArray("partners");
        information = seed.getAsJsonArray("information");
        gallery = seed.getAsJsonArray("gallery");
        for (JsonElement e : seed.getAsJsonArray("eventDates")) {
            JsonObject o = e.getAsJsonObject();
            eventDates.put(str(o, "id"), relativeDay(o.get("dayOffset").getAsInt()));
        }
        for (JsonElement e : seed.getAsJsonArray("sessions")) {
            Session s = new Gson().fromJson(e, Session.class);
            sessions.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new Gson().fromJson(o, User.class);
            if (u.interestIds == null) u.interestIds = new ArrayList<>();
            addAll(u.favourites, o, "favouriteIds");
            addAll(u.calendar, o, "calendarIds");
            addAll(u.votes, o, "voteIds");
            users.put(u.id, u);
            if (o.has("availableTimes"))
                for (JsonElement r : o.getAsJsonArray("availableTimes")) {
                    JsonObject range = r.getAsJsonObject();
                    addSlots(u.id, str(range, "dateId"), str(range, "From"), str(range, "To"));
                }
        }
        for (JsonElement e : seed.getAsJsonArray("meetings")) {
            JsonObject o = e.getAsJsonObject();
            Slot slot = slotAt(str(o, "receiverId"), str(o, "dateId"), str(o, "from"));
            Meeting m = createMeeting(str(o, "senderId"), slot, str(o, "attendeNum"));
            m.accepted = o.get("accepted").getAsBoolean();
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            Message m = addMessage(str(o, "senderId"), str(o, "receiverId"), str(o, "text"));
            m.createdAt = new Date(System.currentTimeMillis() - o.get("minutesAgo").getAsLong() * 60000L);
            m.read = o.get("read").getAsBoolean();
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject o = e.getAsJsonObject();
            Notification n = addNotification(str(o, "userId"), str(o, "type"), str(o, "title"), str(o, "body"), str(o, "image"));
            n.read = o.get("read").getAsBoolean();
        }
    }

    private static void addAll(Set<String> set, JsonObject o, String key) {
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) set.add(e.getAsString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static synchronized String relativeDay(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return DAY.format(c.getTime());
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- test-facing reads ----

    /** The pushes queued so far for a user (oldest first); empty when none. */
    public List<Push> pushesFor(String userId) {
        List<Push> list = pushes.get(userId);
        return list == null ? Collections.<Push>emptyList() : new ArrayList<>(list);
    }

    public synchronized User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }

    // ---- rules shared by the endpoints ----

    static Date at(String day, String time) {
        try {
            synchronized (STAMP) {
                return STAMP.parse(day + " " + TIME.format(TIME.parse(time)) + ":00");
            }
        } catch (ParseException e) {
            return null;
        }
    }

    static int minutes(String time) {
        try {
            synchronized (TIME) {
                Calendar c = Calendar.getInstance();
                c.setTime(TIME.parse(time));
                return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            }
        } catch (ParseException e) {
            return -1;
        }
    }

    static String hhmm(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Cuts a range into hourly slots (a last piece shorter than an hour is dropped); returns how many were made. */
    synchronized int addSlots(String userId, String dateId, String from, String to) {
        int start = minutes(from), end = minutes(to), made = 0;
        if (start < 0 || end < 0 || !eventDates.containsKey(dateId)) return 0;
        for (int t = start; t + 60 <= end; t += 60) {
            if (slotAt(userId, dateId, hhmm(t)) != null) continue;
            Slot s = new Slot();
            s.id = newId();
            s.userId = userId;
            s.dateId = dateId;
            s.from = hhmm(t);
            s.to = hhmm(t + 60);
            slots.put(s.id, s);
            made++;
        }
        return made;
    }

    synchronized Slot slotAt(String userId, String dateId, String from) {
        for (Slot s : slots.values())
            if (s.userId.equals(userId) && s.dateId.equals(dateId) && minutes(s.from) == minutes(from)) return s;
        return null;
    }

    synchronized Meeting createMeeting(String senderId, Slot slot, String attendeNum) {
        Meeting m = new Meeting();
        m.id = slot.id;
        m.senderId = senderId;
        m.receiverId = slot.userId;
        m.dateId = slot.dateId;
        m.attendeNum = attendeNum;
        meetings.put(m.id, m);
        return m;
    }

    synchronized Message addMessage(String senderId, String receiverId, String text) {
        Message m = new Message();
        m.id = newId();
        m.senderId = senderId;
        m.receiverId = receiverId;
        m.text = text;
        m.createdAt = new Date();
        messages.add(m);
        return m;
    }

    synchronized Notification addNotification(String userId, String type, String title, String body, String image) {
        Notification n = new Notification();
        n.id = newId();
        n.userId = userId;
        n.type = type;
        n.title = title;
        n.body = body;
        n.image = image;
        n.createdAt = new Date();
        notifications.add(n);
        return n;
    }

    /** Queues a push for the user unless the user has turned notifications off. */
    void push(String userId, String id, String type, String image, String title, String body) {
        User u = users.get(userId);
        if (u == null || !u.allowNotifi) return;
        pushes.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(new Push(id, type, image, title, body));
    }
}
