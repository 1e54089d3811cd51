/*
 * Stands in for the staff app's REST backend, which can't be had here: every call of
 * repository/core/APIService.kt, the terms page (UserTermsActivity), the forgot-password form
 * (AuthenticationRepoImp.forgotPassword) and the presigned (S3-style) file uploads and downloads.
 * JDK HttpServer + Gson, bound to loopback; state lives in memory, seeded from /stubserver/seed.json
 * on every start(), and every answer is computed from that state. Times on the wire are epoch
 * seconds; days and recurrences are reckoned in the JVM's default time zone (the app's own zone
 * under Robolectric). Errors are JSON {"message","error"} with a 4xx status; Call<String> endpoints
 * answer text/plain. All calls but login, forgot-password, the terms page/accept and the file
 * PUT/GET need header X-care-merge-api-key (the user's v_api_key).
 *
 * Seed users (username / password, v_api_key, membership):
 *   staff@example.com   / Passw0rd!     id 1001, key-1001-staff   facilities 1, 2 (full rights), 3 (hasNativeStaffApp false)
 *   expired@example.com / OldPassw0rd!  id 1002, passwordExpired true, facility 1
 *   newhire@example.com / Welcome1!     id 1003, i_disclaimer 0 (terms not yet accepted), facility 1
 *   nurse@example.com   / Nurse2024!    id 1004, facility 1 read-only (no calendar edit, no message send,
 *                                       no announcements), facility 2 full
 *   visitor@example.com / Visit0r2024!  id 1005, no facility (the app's "not registered" error)
 *   engage@example.com  / Engage2024!   id 1006, facility 4 family announcements only, facility 5 community (social) only
 *   relief@example.com  / Relief2024!   id 1007, facility 3 full (a calendar with no events)
 * Facilities: 1 Maple Grove Senior Living, 2 Riverside Commons, 3 Oak Hill Care Center (not for staff@: no staff app),
 * 4 Birch Park Residences, 5 Cedar Point Manor.
 *
 * Calendar: a recurring series is one stored event with its rawRecPattern kept verbatim; GET
 * activities expands it into occurrences whose i_occurrence_id is the occurrence's local date as
 * yyyyMMdd. Editing one occurrence stores an exception event (fk_parent_event_id = series, same
 * i_occurrence_id); deleting one adds an exclusion; stop-series ends the series the day before;
 * update-series either rewrites the series (shifted by the edited occurrence's move) or splits off
 * a new series from the occurrence. Attendance is kept per (series or event, occurrence, resident);
 * registrations sent with create/update apply to the whole series.
 * Terms: GET terms?jwToken=<token from login> serves the page; its accept button POSTs
 * terms/accept?jwToken=... (which sets the user's i_disclaimer to 1), then calls
 * Android.userPolicyPostMessage('{"type":"USER_POLICY_ACCEPTED"}').
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String[] FAC_KEYS = {"id", "v_name", "v_abbreviation", "v_address", "v_city", "v_state", "v_country",
            "v_email", "v_phone", "v_fax", "v_facility_type", "v_timezone_key", "fk_created_by_id", "fk_tenant_id", "user_password_expiry_limit"};
    private static final String[] SCALARS = {"v_title", "t_description", "v_note_to_staff", "i_capacity", "i_all_day",
            "i_is_reminder", "i_is_off_site", "i_is_critical", "i_is_public", "i_invitation_by_owner_only"};
    private static final String[] BOOLS = {"i_all_day", "i_is_reminder", "i_is_off_site", "i_is_critical", "i_is_public", "i_invitation_by_owner_only"};
    private static final String[] MARKS = {"i_present", "i_absent", "v_tag", "v_notes"};
    private static final Set<String> ANN_TYPES = Set.of("CE_ANNOUNCEMENT", "FE_ANNOUNCEMENT", "FE_CE_ANNOUNCEMENT");

    private final HttpServer http;
    private final String base;
    private final JsonObject seed;
    private long nextId = 100_000;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>(), facs = new LinkedHashMap<>();
    private final Map<Long, Long> residentFac = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, Act> acts = new LinkedHashMap<>();
    private final Map<String, Map<Long, JsonObject>> attendance = new HashMap<>();
    private final Map<String, Integer> bulk = new HashMap<>();
    private final Map<String, JsonObject> filters = new HashMap<>(), markers = new HashMap<>(), push = new LinkedHashMap<>();
    private final List<JsonObject> announcements = new ArrayList<>();
    private final Map<Long, Conv> convs = new LinkedHashMap<>();
    private final Map<String, FileRec> files = new HashMap<>();

    /** One stored event: a single event, a recurring series (pattern set) or an edited occurrence (parent set). */
    private static final class Act {
        long id, fid, start, end, coord, createdBy, updatedBy, created, updated;
        Long parent, occ, loc, recEnd;
        String coordType = "users", readable;
        JsonObject f = new JsonObject(), pattern;
        JsonArray sls = new JsonArray(), deps = new JsonArray(), dims = new JsonArray(), coords = new JsonArray(), tags = new JsonArray(),
                pays = new JsonArray();
        TreeSet<Long> excl = new TreeSet<>();

        boolean rec() { return parent == null && pattern != null; }

        Act copy(long nid) {
            Act n = new Act();
            n.id = nid; n.fid = fid; n.start = start; n.end = end; n.coord = coord; n.coordType = coordType; n.loc = loc;
            n.f = f.deepCopy(); n.pattern = pattern == null ? null : pattern.deepCopy(); n.readable = readable; n.recEnd = recEnd;
            n.sls = sls.deepCopy(); n.deps = deps.deepCopy(); n.dims = dims.deepCopy(); n.coords = coords.deepCopy(); n.tags = tags.deepCopy();
            return n;
        }
    }

    private record Inst(Act a, Long occ, long s, long e) {}

    private static final class Conv {
        long id, rid, fid, created;
        String text;
        final LinkedHashSet<Long> parts = new LinkedHashSet<>();
        final List<JsonObject> replies = new ArrayList<>();
    }

    private static final class FileRec {
        final String type; byte[] data;
        FileRec(String type) { this.type = type; }
    }

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private record Resp(int code, String type, byte[] body, Map<String, String> headers) {
        Resp(int code, String type, byte[] body) { this(code, type, body, new LinkedHashMap<>()); }
        Resp header(String k, String v) { headers.put(k, v); return this; }
    }

    private final class Req {
        final HttpExchange ex; final String method, path; final Map<String, String> q; final byte[] body;
        String[] g;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex; method = ex.getRequestMethod(); path = ex.getRequestURI().getPath();
            q = StubServer.form(ex.getRequestURI().getRawQuery()); body = ex.getRequestBody().readAllBytes();
        }

        boolean is(String m, String regex) {
            Matcher mt = Pattern.compile(regex).matcher(path);
            if (!method.equals(m) || !mt.matches()) return false;
            g = new String[mt.groupCount() + 1];
            for (int i = 0; i < g.length; i++) g[i] = mt.group(i);
            return true;
        }

        long id(int i) { return Long.parseLong(g[i]); }

        JsonObject json() {
            JsonElement e = body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, UTF_8));
            if (!e.isJsonObject()) throw fail(400, "A JSON object body is required");
            return e.getAsJsonObject();
        }

        Map<String, String> form() { return StubServer.form(new String(body, UTF_8)); }

        Long num(String name, boolean required) {
            String v = q.get(name);
            if (v == null || v.isBlank() || v.equals("null")) { if (required) throw fail(400, name + " is required"); return null; }
            try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw fail(400, name + " must be a number"); }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts a server with fresh seeded state on localhost; port 0 picks a free port. */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new FileNotFoundException("/stubserver/seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        http.start();
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
        Thread.currentThread().join();
    }

    private void load() {
        for (JsonObject u : objs(seed, "users")) users.put(lng(u, "id"), u);
        for (JsonObject f : objs(seed, "facilities")) {
            long fid = lng(f, "id");
            facs.put(fid, f);
            for (String k : new String[]{"members", "residents", "family", "categories", "groups", "locations", "coordinators",
                    "departments", "serviceLevels", "dimensions", "events", "announcements", "conversations"})
                if (!has(f, k)) f.add(k, new JsonArray());
            for (JsonObject r : objs(f, "residents")) residentFac.put(lng(r, "id"), fid);
            for (String k : new String[]{"departments", "serviceLevels"})
                for (JsonObject d : objs(f, k)) defaults(d, "fk_facility_id", fid, "i_social", true, "i_family", true, "i_active", true,
                        "fk_created_by_id", lng(f, "fk_created_by_id"));
            for (JsonObject d : objs(f, "dimensions")) {
                JsonObject c = defaults(find(seed.getAsJsonArray("dimensionCatalog"), lng(d, "fk_dimension_id"), "dimension").deepCopy(),
                        "imageUrl", "", "imageUrlMobile", "");
                defaults(put(d, "dimension", c), "v_display_name", str(c, "v_name"), "i_archived", false, "i_active", true);
            }
            for (JsonObject p : objs(f, "family"))
                defaults(p, "fullName", str(p, "firstName") + " " + str(p, "lastName"), "isStaffMember", false, "isFamilyMember", true,
                        "isActive", true, "profileImageRoute", "");
            JsonArray groups = new JsonArray();
            for (JsonObject g : objs(f, "groups")) {
                JsonArray members = new JsonArray();
                for (String[] t : new String[][]{{"residents", "RESIDENT"}, {"staff", "STAFF"}})
                    for (JsonElement id : g.getAsJsonArray(t[0]))
                        members.add(jo("id", ++nextId, "fk_user_id", id.getAsLong(), "fk_group_id", lng(g, "id"), "v_member_type", t[1]));
                JsonObject cat = find(f.getAsJsonArray("categories"), lng(g, "fk_category_id"), "category").deepCopy();
                groups.add(put(pick(g, "id", "v_name", "fk_category_id", "fk_care_level_id"), "fk_facility_id", fid,
                        "facilityCategory", put(cat, "fk_facility_id", fid), "facilityGroupMembers", members));
            }
            f.add("groups", groups);
        }
        long now = now();
        for (JsonObject f : facs.values()) {
            for (JsonObject ev : objs(f, "events")) {
                LocalDate d = LocalDate.now(zone()).plusDays(lng(ev, "dayOffset"));
                createAct(f, lng(ev, "createdBy"), put(ev.deepCopy(),
                        "i_started_date", ZonedDateTime.of(d, LocalTime.parse(str(ev, "from")), zone()).toEpochSecond(),
                        "i_ended_date", ZonedDateTime.of(d, LocalTime.parse(str(ev, "to")), zone()).toEpochSecond()));
            }
            for (JsonObject a : objs(f, "announcements"))
                addAnnouncement(lng(f, "id"), users.get(lng(a, "creatorId")), a, now - lng(a, "ageMinutes") * 60);
            for (JsonObject c : objs(f, "conversations")) {
                Conv conv = newConv(f, lng(c, "residentId"));
                for (JsonElement p : c.getAsJsonArray("participants")) conv.parts.add(p.getAsLong());
                for (JsonObject r : objs(c, "replies")) {
                    long at = now - lng(r, "ageMinutes") * 60;
                    if (conv.text == null) { conv.text = str(r, "text"); conv.created = at; }
                    addReply(conv, lng(r, "from"), str(r, "text"), null, at);
                }
            }
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) {
        try {
            Resp out;
            try {
                synchronized (this) { out = route(new Req(ex)); }
            } catch (Fail f) {
                out = error(f.code, f.getMessage());
            } catch (JsonParseException | IllegalStateException | IllegalArgumentException | UnsupportedOperationException | ClassCastException e) {
                out = error(400, "Malformed request: " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = error(500, "Server error: " + e);
            }
            out.headers().forEach(ex.getResponseHeaders()::set);
            if (out.type() != null) ex.getResponseHeaders().set("Content-Type", out.type());
            if (out.body().length == 0) ex.sendResponseHeaders(out.code(), -1);
            else {
                ex.sendResponseHeaders(out.code(), out.body().length);
                ex.getResponseBody().write(out.body());
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Resp route(Req r) {
        if (r.is("POST", "/login")) return login(r);
        if (r.is("POST", "/login/services/user_api/forgot_password")) return forgotPassword(r);
        if (r.is("GET", "/terms")) return termsPage(r);
        if (r.is("POST", "/terms/accept")) return termsAccept(r);
        if (r.is("PUT", "/files/([^/]+)/([^/]+)")) return putFile(r);
        // Only GET is routed for file URLs. A HEAD on such a URL falls through to auth() below and
        // gets a 401 when no X-care-merge-api-key header is sent, while S3 answers HEAD on an
        // object with its headers.
        if (r.is("GET", "/files/([^/]+)/([^/]+)")) return getFile(r);
        JsonObject u = auth(r);
        if (r.is("POST", "/files/upload/signed-url")) return signUpload(r, u);
        if (r.is("POST", "/password")) return changePassword(r, u);
        if (r.is("POST", "/mobile/push-notifications/register")) return pushRegister(r, u);
        if (r.is("POST", "/mobile/push-notifications/unregister")) return pushUnregister(r, u);
        if (r.is("GET", "/facilities")) return facilities(u);
        String f = "/facilities/(\\d+)", a = f + "/activities/(\\d+)";
        if (r.is("GET", f + "/user-context/details")) return userContext(u, r.id(1));
        if (r.is("GET", f + "/activities/bootstrap-data")) return bootstrap(u, r.id(1));
        if (r.is("GET", f + "/activities/filters")) return getFilters(u, r.id(1));
        if (r.is("POST", f + "/activities/filters")) return saveFilters(r, u, r.id(1));
        if (r.is("GET", f + "/activities/available-locations")) return availableLocations(r, u, r.id(1));
        if (r.is("POST", f + "/activities/multi-event-attendance-bulk")) return markAttendance(r, u, r.id(1));
        if (r.is("GET", f + "/activities")) return listActivities(r, u, r.id(1));
        if (r.is("POST", f + "/activities")) return createActivity(r, u, r.id(1));
        if (r.is("PUT", a)) return updateActivity(r, u, r.id(1), r.id(2));
        if (r.is("DELETE", a)) return deleteActivity(u, r.id(1), r.id(2));
        if (r.is("POST", a + "/instance/(\\d+)")) return updateInstance(r, u, r.id(1), r.id(2), r.id(3));
        if (r.is("DELETE", a + "/instance/(\\d+)")) return deleteInstance(u, r.id(1), r.id(2), r.id(3));
        if (r.is("DELETE", a + "/stop-series/(\\d+)")) return stopSeries(u, r.id(1), r.id(2), r.id(3));
        if (r.is("PUT", a + "/update-series")) return updateSeries(r, u, r.id(1), r.id(2));
        if (r.is("POST", f + "/locations")) return addLocation(r, u, r.id(1));
        if (r.is("POST", f + "/external-coordinators")) return addCoordinator(r, u, r.id(1));
        if (r.is("GET", f + "/groups/allFacilityGroups")) return json(jo("facilityGroups", member(u, r.id(1)).get("groups").deepCopy()));
        String an = "/family/v4/facilities/(\\d+)/announcements";
        if (r.is("GET", an)) return listAnnouncements(r, u, r.id(1));
        if (r.is("POST", an)) return createAnnouncement(r, u, r.id(1));
        if (r.is("DELETE", an + "/(\\d+)")) return deleteAnnouncement(r, u, r.id(1), r.id(2));
        String c = "/family/v4/residents/(\\d+)/conversations";
        if (r.is("GET", c)) return listConversations(r, u, r.id(1));
        if (r.is("POST", c)) return newConversation(r, u, r.id(1));
        if (r.is("GET", c + "/recipients")) return json(recipientList(residentFacility(u, r.id(1)), r.id(1), lng(u, "id")));
        if (r.is("PUT", c + "/read-status")) return readStatus(r, u, r.id(1));
        if (r.is("GET", c + "/(\\d+)")) return replies(u, r.id(1), r.id(2));
        if (r.is("POST", c + "/(\\d+)")) return postReply(r, u, r.id(1), r.id(2));
        if (r.is("GET", c + "/(\\d+)/visits/latest")) return latestVisit(u, r.id(1), r.id(2));
        throw fail(404, "No endpoint " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- auth, terms, password, push

    private JsonObject auth(Req r) {
        String key = r.header("X-care-merge-api-key");
        if (blank(key)) throw fail(401, "Missing X-care-merge-api-key header");
        for (JsonObject u : users.values()) if (key.equals(str(u, "v_api_key"))) return u;
        throw fail(401, "Invalid API key");
    }

    private JsonObject findUser(String name) {
        for (JsonObject u : users.values())
            if (name.equalsIgnoreCase(str(u, "v_username")) || name.equalsIgnoreCase(str(u, "v_email"))) return u;
        return null;
    }

    private Resp login(Req r) {
        Map<String, String> f = r.form();
        String name = f.get("username"), pw = f.get("password");
        if (blank(name) || blank(pw)) throw fail(400, "Username and password are required");
        JsonObject u = findUser(name.trim());
        if (u == null || !pw.equals(str(u, "password"))) throw fail(401, "Invalid username or password");
        if (!bool(u, "i_status")) throw fail(403, "This account is inactive");
        String token = UUID.randomUUID().toString();
        tokens.put(token, lng(u, "id"));
        return json(put(pick(u, "id", "i_disclaimer", "i_status", "passwordExpired", "v_api_key", "v_email", "v_first_name", "v_last_name",
                "v_role_title", "v_username"), "profileImageRoute", "", "v_picture", "", "x-care-merge-api-token", token))
                .header("x-care-merge-api-token", token);
    }

    private Resp forgotPassword(Req r) {
        String c = r.form().get("user_credential");
        if (blank(c)) throw fail(400, "Please enter your username or email");
        JsonObject u = findUser(c.trim());
        if (u == null) throw fail(404, "No account found for " + c.trim());
        put(u, "passwordResetRequestedAt", now());
        return text("Password reset instructions have been sent to " + str(u, "v_email") + ".");
    }

    private JsonObject tokenUser(Req r) {
        String t = r.q.containsKey("jwToken") ? r.q.get("jwToken") : r.form().get("jwToken");
        Long id = t == null ? null : tokens.get(t);
        return id == null ? null : users.get(id);
    }

    private Resp termsPage(Req r) {
        JsonObject u = tokenUser(r);
        String html = u == null ? "<h1>Link expired</h1><p>Please sign in again.</p>" : "<h1>Terms of Use</h1><p>Hello "
                + str(u, "v_first_name") + ", please read and accept these terms before using the staff app.</p><ol>"
                + "<li>Resident information is confidential and is used only for care.</li>"
                + "<li>Messages and photos shared with families must be appropriate and respectful.</li>"
                + "<li>Your account is personal; do not share your password.</li></ol>"
                + "<button id=\"accept\" onclick=\"accept()\">I Accept</button><p id=\"status\"></p><script>"
                + "function accept(){var x=new XMLHttpRequest();x.open('POST','terms/accept?jwToken='+encodeURIComponent("
                + GSON.toJson(r.q.get("jwToken")) + "),false);x.send();"
                + "if(x.status==200){Android.userPolicyPostMessage('{\"type\":\"USER_POLICY_ACCEPTED\"}');}"
                + "else{document.getElementById('status').textContent='Could not record your acceptance ('+x.status+').';}}</script>";
        return new Resp(u == null ? 401 : 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>Terms of Use</title></head><body>"
                + html + "</body></html>").getBytes(UTF_8));
    }

    private Resp termsAccept(Req r) {
        JsonObject u = tokenUser(r);
        if (u == null) throw fail(401, "Invalid or expired jwToken");
        put(u, "i_disclaimer", 1, "termsAcceptedAt", now());
        return json(jo("message", "Terms accepted", "i_disclaimer", 1));
    }

    private Resp changePassword(Req r, JsonObject u) {
        Map<String, String> f = r.form();
        String old = f.get("old_password"), pw = f.get("new_password"), confirm = f.get("confirm_new_password");
        if (blank(old) || blank(pw) || blank(confirm)) throw fail(400, "All password fields are required");
        if (!old.equals(str(u, "password"))) throw fail(400, "The old password is incorrect");
        if (!pw.equals(confirm)) throw fail(400, "The new password and its confirmation do not match");
        if (pw.length() < 8) throw fail(400, "The new password must be at least 8 characters long");
        if (pw.equals(old)) throw fail(400, "The new password must differ from the old one");
        put(u, "password", pw, "passwordExpired", false);
        return text("Your password has been changed successfully.");
    }

    /** Registrations are keyed by endpoint ARN; a known ARN (device_identifier) or token is re-used. */
    private Resp pushRegister(Req r, JsonObject u) {
        JsonObject b = r.json();
        String token = str(b, "device_token"), arn = str(b, "device_identifier");
        if (blank(token)) throw fail(400, "device_token is required");
        JsonObject reg = arn != null ? push.get(arn) : null;
        for (JsonObject p : push.values()) if (reg == null && token.equals(str(p, "device_token"))) reg = p;
        if (reg == null) {
            reg = jo("endPointArn", "arn:stub:sns:endpoint/staffapp/" + UUID.randomUUID());
            push.put(str(reg, "endPointArn"), reg);
        }
        put(reg, "device_token", token, "userId", lng(u, "id"));
        return json(jo("success", true, "payload", jo("endPointArn", str(reg, "endPointArn"))));
    }

    private Resp pushUnregister(Req r, JsonObject u) {
        JsonObject b = r.json();
        for (JsonObject p : push.values())
            if (lng(p, "userId").equals(lng(u, "id"))
                    && (Objects.equals(str(b, "device_identifier"), str(p, "endPointArn")) || Objects.equals(str(b, "device_token"), str(p, "device_token")))) {
                push.remove(str(p, "endPointArn"));
                return json(jo("success", true, "message", "Device unregistered"));
            }
        throw fail(404, "This device is not registered for push notifications");
    }

    // ---------------------------------------------------------------- files

    private Resp signUpload(Req r, JsonObject u) {
        JsonArray list = arr(r.json(), "files"), out = new JsonArray();
        if (list == null || list.size() == 0) throw fail(400, "files must name at least one file");
        for (JsonObject e : objs(list)) {
            String name = str(e, "name");
            if (blank(name)) throw fail(400, "Every file needs a name");
            int dot = name.lastIndexOf('.');
            String folder = "staff-" + lng(u, "id"), nn = UUID.randomUUID() + (dot < 0 ? "" : name.substring(dot).toLowerCase());
            // The content type is fixed here at signing, guessed by mime() from the lower-cased
            // extension of the new name. It is what getFile later serves, and the Content-Type
            // header of the PUT is never read. S3 instead stores and serves the Content-Type sent
            // with the PUT.
            FileRec fr = new FileRec(mime(nn));
            files.put(folder + "/" + nn, fr);
            // The URL is a plain path with no signature or expiry, and it stays usable for as long
            // as this server runs. An S3 presigned URL carries a signature in its query and stops
            // working once it expires.
            out.add(jo("url", base + "files/" + folder + "/" + nn, "originalFileName", name, "newFileName", nn, "folder", folder, "verb", "PUT",
                    "headers", jo("Content-Type", fr.type, "x-amz-server-side-encryption", "AES256")));
        }
        return json(out);
    }

    private Resp putFile(Req r) {
        FileRec f = files.get(r.g[1] + "/" + r.g[2]);
        if (f == null) throw fail(403, "This upload URL was not issued by the server");
        f.data = r.body;
        // The ETag is the hex of Java's Arrays.hashCode over the body. S3 gives the MD5 hex of the
        // body for an ordinary single-part upload, so the two values differ for the same bytes.
        return new Resp(200, null, new byte[0]).header("ETag", "\"" + Integer.toHexString(Arrays.hashCode(r.body)) + "\"");
    }

    /** Serves an uploaded file, honouring a single "Range: bytes=a-b" (for ExoPlayer). */
    private Resp getFile(Req r) {
        FileRec f = files.get(r.g[1] + "/" + r.g[2]);
        // A missing key or a file that was never PUT throws Fail, so handle() answers with the
        // JSON {"message","error"} body built by error(). S3 answers errors with an XML body.
        if (f == null || f.data == null) throw fail(404, "File not found");
        byte[] d = f.data;
        Matcher m = r.header("Range") == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(r.header("Range").trim());
        if (m == null || !m.matches() || m.group(1).isEmpty() && m.group(2).isEmpty()) return new Resp(200, f.type, d).header("Accept-Ranges", "bytes");
        long a = m.group(1).isEmpty() ? Math.max(0, d.length - Long.parseLong(m.group(2))) : Long.parseLong(m.group(1));
        long b = m.group(1).isEmpty() || m.group(2).isEmpty() ? d.length - 1 : Math.min(Long.parseLong(m.group(2)), d.length - 1);
        if (a > b) return new Resp(416, null, new byte[0]).header("Content-Range", "bytes */" + d.length);
        return new Resp(206, f.type, Arrays.copyOfRange(d, (int) a, (int) b + 1))
                .header("Content-Range", "bytes " + a + "-" + b + "/" + d.length).header("Accept-Ranges", "bytes");
    }

    private static String mime(String name) {
        for (String[] t : new String[][]{{".jpg", "image/jpeg"}, {".jpeg", "image/jpeg"}, {".png", "image/png"}, {".gif", "image/gif"},
                {".webp", "image/webp"}, {".mp4", "video/mp4"}, {".mov", "video/quicktime"}, {".pdf", "application/pdf"}})
            if (name.endsWith(t[0])) return t[1];
        return "application/octet-stream";
    }

    private String uploadedUrl(String folder, String name) {
        FileRec f = files.get(folder + "/" + name);
        if (f == null || f.data == null) throw fail(400, "Attachment " + name + " has not been uploaded");
        return base + "files/" + folder + "/" + name;
    }

    // ---------------------------------------------------------------- facilities, context, bootstrap, filters

    private JsonObject membership(JsonObject f, long uid) {
        for (JsonObject m : objs(f, "members")) if (lng(m, "userId") == uid) return m;
        return null;
    }

    /** The facility, if the user is one of its staff. */
    private JsonObject member(JsonObject u, long fid) {
        JsonObject f = facs.get(fid);
        if (f == null) throw fail(404, "Facility " + fid + " not found");
        if (membership(f, lng(u, "id")) == null) throw fail(403, "You are not a member of facility " + fid);
        return f;
    }

    private JsonObject rights(JsonObject f, JsonObject u) {
        return seed.getAsJsonObject("authorizations").getAsJsonObject(str(membership(f, lng(u, "id")), "authorization"));
    }

    private JsonObject calendarEditor(JsonObject u, long fid) {
        JsonObject f = member(u, fid);
        if (!bool(obj(rights(f, u), "Activities2"), "canEditActivities")) throw fail(403, "You may not change this facility's calendar");
        return f;
    }

    private Resp facilities(JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonObject f : facs.values()) if (membership(f, lng(u, "id")) != null) list.add(facilityJson(f, u));
        return json(jo("facilities", list));
    }

    private JsonObject facilityJson(JsonObject f, JsonObject u) {
        JsonArray staff = new JsonArray();
        for (JsonObject m : objs(f, "members")) staff.add(jo("id", lng(m, "userId"), "fk_facility_id", lng(f, "id"), "roles", m.get("roles").deepCopy()));
        return put(pick(f, FAC_KEYS), "staff", staff, "authorized_residents", f.get("residents").deepCopy(), "authorization", rights(f, u).deepCopy());
    }

    /** The app's User shape for a staff user, resident or external coordinator. */
    private static JsonObject userJson(JsonObject u, long fid) {
        String first = str(u, "v_first_name"), last = str(u, "v_last_name");
        return defaults(put(pick(u, "id", "v_first_name", "v_last_name", "gender", "v_email", "v_phone", "v_mobile", "v_username", "v_room_no",
                "profileImageRoute", "i_is_archived"), "fk_facility_id", fid, "full_name", first + " " + last,
                "initials", first.substring(0, 1) + last.substring(0, 1)), "profileImageRoute", "", "v_picture", "", "i_is_archived", 0);
    }

    private Resp userContext(JsonObject u, long fid) {
        JsonObject f = member(u, fid);
        JsonArray staff = new JsonArray(), list = new JsonArray();
        for (JsonObject m : objs(f, "members"))
            staff.add(put(pick(users.get(lng(m, "userId")), "id", "v_first_name", "v_last_name", "v_email", "v_phone"),
                    "i_is_archived", 0, "profileImageRoute", "", "roles", m.get("roles").deepCopy()));
        list.add(facilityJson(f, u));
        return json(jo("details", jo("staff", staff), "facilities", list, "isTenant", false, "user", userJson(u, fid)));
    }

    /** Staff of the facility (type "users") followed by its manually added (external) coordinators. */
    private JsonArray coordinators(JsonObject f) {
        JsonArray out = new JsonArray();
        for (JsonObject m : objs(f, "members"))
            out.add(put(pick(users.get(lng(m, "userId")), "id", "v_first_name", "v_last_name"), "e_coordinator_type", "users", "v_picture", ""));
        out.addAll(f.getAsJsonArray("coordinators").deepCopy());
        return out;
    }

    private Resp bootstrap(JsonObject u, long fid) {
        JsonObject f = member(u, fid);
        JsonArray ids = new JsonArray();
        for (JsonObject i : objs(seed, "identifiers"))
            ids.add(jo("id", fid * 100 + lng(i, "id"), "fk_facility_id", fid, "fk_identifier_id", lng(i, "id"), "i_active", true, "identifier", i.deepCopy()));
        JsonObject o = jo("attendanceTags", seed.get("attendanceTags").deepCopy(), "coordinators", coordinators(f), "identifiers", ids,
                "paymentModes", seed.get("paymentModes").deepCopy(), "isMeetingLocationsReservationActive", bool(f, "isMeetingLocationsReservationActive"));
        for (String k : new String[]{"departments", "dimensions", "locations", "serviceLevels"}) o.add(k, f.get(k).deepCopy());
        return json(o);
    }

    private Resp getFilters(JsonObject u, long fid) {
        member(u, fid);
        JsonObject saved = filters.get(lng(u, "id") + ":" + fid);
        return json(saved != null ? saved : filtersJson(u, fid, new JsonObject()));
    }

    private Resp saveFilters(Req r, JsonObject u, long fid) {
        member(u, fid);
        JsonObject in = obj(r.json(), "filters");
        if (in == null) throw fail(400, "filters is required");
        JsonObject o = filtersJson(u, fid, in);
        filters.put(lng(u, "id") + ":" + fid, o);
        return json(o);
    }

    private JsonObject filtersJson(JsonObject u, long fid, JsonObject in) {
        JsonObject fl = new JsonObject();
        for (String k : new String[]{"serviceLevelFilters", "departmentFilters", "dimensionFilters", "locationFilters", "coordinatorFilters"}) {
            JsonArray ids = new JsonArray();
            if (arr(in, k) != null) for (JsonElement e : arr(in, k)) ids.add(e.getAsLong());
            fl.add(k, ids);
        }
        put(fl, "calendarView", blank(str(in, "calendarView")) ? "basicWeek" : str(in, "calendarView"));
        return jo("filters", fl, "userId", lng(u, "id"), "facilityId", fid);
    }

    private Resp addLocation(Req r, JsonObject u, long fid) {
        JsonObject f = calendarEditor(u, fid), b = r.json();
        String name = str(b, "v_name"), abbr = str(b, "v_abbreviation");
        if (blank(name)) throw fail(400, "v_name is required");
        for (JsonObject l : objs(f, "locations"))
            if (name.trim().equalsIgnoreCase(str(l, "v_name"))) throw fail(409, "A location named " + name.trim() + " already exists");
        JsonObject l = jo("id", ++nextId, "v_name", name.trim(), "v_abbreviation", abbr == null ? "" : abbr.trim());
        f.getAsJsonArray("locations").add(l);
        return json(l.deepCopy());
    }

    private Resp addCoordinator(Req r, JsonObject u, long fid) {
        JsonObject f = calendarEditor(u, fid);
        String first = r.form().get("v_first_name"), last = r.form().get("v_last_name");
        if (blank(first) || blank(last)) throw fail(400, "v_first_name and v_last_name are required");
        JsonObject c = jo("id", ++nextId, "e_coordinator_type", "external", "v_first_name", first.trim(), "v_last_name", last.trim(), "v_picture", "");
        f.getAsJsonArray("coordinators").add(c);
        return json(c.deepCopy());
    }

    // ---------------------------------------------------------------- calendar

    private Act act(long fid, long id) {
        Act a = acts.get(id);
        if (a == null || a.fid != fid) throw fail(404, "Event " + id + " not found");
        return a;
    }

    private Act series(Act a) { return a.parent != null && acts.containsKey(a.parent) ? acts.get(a.parent) : a; }

    private Act exception(long sid, long occ) {
        for (Act a : acts.values()) if (Objects.equals(a.parent, sid) && a.occ == occ) return a;
        return null;
    }

    private Act createAct(JsonObject f, long uid, JsonObject m) {
        Act a = new Act();
        a.id = ++nextId; a.fid = lng(f, "id"); a.created = now(); a.createdBy = uid; a.coord = uid;
        apply(a, m, f, uid, true);
        registrations(m, f, a.id, 0);
        acts.put(a.id, a);
        return a;
    }

    /** Copies a CEventRequestModel onto a stored event, checking every reference against the facility. */
    private void apply(Act a, JsonObject m, JsonObject f, long uid, boolean withPattern) {
        for (String k : SCALARS) if (m.has(k)) { if (m.get(k).isJsonNull()) a.f.remove(k); else a.f.add(k, m.get(k).deepCopy()); }
        if (blank(str(a.f, "v_title"))) throw fail(400, "v_title is required");
        Long s = lng(m, "i_started_date"), e = lng(m, "i_ended_date");
        if (s == null || e == null) throw fail(400, "i_started_date and i_ended_date are required");
        if (e < s) throw fail(400, "The event cannot end before it starts");
        a.start = s; a.end = e;
        if (withPattern && m.has("rawRecPattern")) {
            JsonObject p = obj(m, "rawRecPattern");
            if (!recurs(p)) {
                a.pattern = null; a.readable = null; a.recEnd = null;
            } else {
                Long end = bool(p, "hasEndDate") ? lng(m, "rec_ended_date") : null;
                if (bool(p, "hasEndDate") && end == null) throw fail(400, "rec_ended_date is required when the series has an end date");
                if (end != null && end < s) throw fail(400, "The series cannot end before it starts");
                a.pattern = p.deepCopy(); a.readable = str(m, "readableRecPattern"); a.recEnd = end;
            }
        }
        Long loc = has(m, "fk_location_id") ? lng(m, "fk_location_id") : lng(obj(m, "location"), "id");
        if (loc != null) a.loc = lng(find(f.getAsJsonArray("locations"), loc, "location"), "id");
        JsonArray pool = coordinators(f);
        if (has(m, "fk_coordinator_id")) {
            a.coord = lng(m, "fk_coordinator_id");
            a.coordType = str(find(pool, a.coord, "coordinator"), "e_coordinator_type");
        }
        if (arr(m, "eventServiceLevels") != null)
            a.sls = links(a, arr(m, "eventServiceLevels"), "fk_service_level_id", "service_level", f.getAsJsonArray("serviceLevels"), "service level");
        if (arr(m, "eventDepartments") != null)
            a.deps = links(a, arr(m, "eventDepartments"), "fk_department_id", "department", f.getAsJsonArray("departments"), "department");
        if (arr(m, "eventDimensions") != null) {
            JsonArray dims = new JsonArray();
            long sum = 0;
            for (JsonObject d : objs(m, "eventDimensions")) {
                Long id = lng(d, "fk_dimension_id"), pct = lng(d, "i_percentage");
                if (id == null || pct == null) throw fail(400, "eventDimensions entries need fk_dimension_id and i_percentage");
                if (pct <= 0) continue;
                if (objs(f, "dimensions").stream().noneMatch(row -> id.equals(lng(row, "fk_dimension_id")))) throw fail(400, "Unknown dimension " + id);
                sum += pct;
                dims.add(put(link(a, "fk_dimension_id", id), "i_percentage", pct));
            }
            if (sum > 100) throw fail(400, "Dimension percentages add up to " + sum + "%, more than 100%");
            a.dims = dims;
        }
        if (arr(m, "activityCoordinators") != null) {
            JsonArray cs = new JsonArray();
            for (JsonObject c : objs(m, "activityCoordinators")) {
                Long id = has(c, "fk_user_id") ? lng(c, "fk_user_id") : lng(c, "id");
                if (id == null) throw fail(400, "activityCoordinators entries need an id");
                JsonObject l = put(link(a, "fk_user_id", id), "e_coordinator_type", str(find(pool, id, "coordinator"), "e_coordinator_type"));
                l.remove("v_event_table");
                cs.add(l);
            }
            a.coords = cs;
        }
        if (arr(m, "eventTags") != null) {
            JsonArray ts = new JsonArray();
            for (JsonObject t : objs(m, "eventTags")) {
                if (blank(str(t, "v_tag_actual_text"))) continue;
                JsonObject l = link(a, "fk_tag_id", 0);
                ts.add(put(l, "fk_tag_id", lng(l, "id"), "v_tag_actual_text", str(t, "v_tag_actual_text")));
            }
            a.tags = ts;
        }
        for (JsonObject p : objs(m, "eventPayments")) // the seed's payments; the app sends none
            a.pays.add(put(p.deepCopy(), "id", ++nextId, "fk_event_id", a.id, "i_created", now(), "i_updated", now(), "i_capture_payment_date", now()));
        a.updatedBy = uid; a.updated = now();
    }

    private static boolean recurs(JsonObject p) { return bool(p, "isDaily") || bool(p, "isWeekly") || bool(p, "isMonthly") || bool(p, "isYearly"); }

    private JsonObject link(Act a, String fk, long id) { return jo("id", ++nextId, "fk_event_id", a.id, fk, id, "v_event_table", "events"); }

    private JsonArray links(Act a, JsonArray in, String fk, String nested, JsonArray pool, String what) {
        JsonArray out = new JsonArray();
        for (JsonObject l : objs(in)) {
            Long id = has(l, fk) ? lng(l, fk) : lng(obj(l, nested), "id");
            if (id == null) throw fail(400, "Each " + what + " entry needs " + fk);
            out.add(link(a, fk, lng(find(pool, id, what), "id")));
        }
        return out;
    }

    /** Registrations (i_registered) sent with a create or update; marks come only through the attendance call. */
    private void registrations(JsonObject m, JsonObject f, long root, long occ) {
        for (JsonObject it : objs(m, "eventAttendances")) {
            JsonObject rec = attRec(root, occ, resident(f, it));
            if (has(it, "i_registered")) put(rec, "i_registered", lng(it, "i_registered"));
        }
    }

    private long resident(JsonObject f, JsonObject item) {
        Long rid = lng(item, "fk_resident_id");
        if (rid == null) throw fail(400, "Attendance entries need fk_resident_id");
        return lng(find(f.getAsJsonArray("residents"), rid, "resident"), "id");
    }

    private JsonObject attRec(long root, long occ, long rid) {
        return attendance.computeIfAbsent(root + ":" + occ, k -> new LinkedHashMap<>())
                .computeIfAbsent(rid, k -> jo("id", ++nextId, "fk_resident_id", rid, "i_registered", 0));
    }

    /** Series-wide records overlaid by the occurrence's own. */
    private Map<Long, JsonObject> mergedAttendance(long root, long occ) {
        Map<Long, JsonObject> out = new LinkedHashMap<>(attendance.getOrDefault(root + ":0", Map.of()));
        if (occ != 0) out.putAll(attendance.getOrDefault(root + ":" + occ, Map.of()));
        return out;
    }

    private JsonObject render(Act a, Long occ, long st, long en) {
        JsonObject f = facs.get(a.fid), o = a.f.deepCopy();
        Act s = series(a);
        long ok = a.parent != null ? a.occ : occ == null ? 0 : occ;
        for (String b : BOOLS) defaults(o, b, false);
        put(o, "id", a.id, "i_occurrence_id", ok == 0 ? null : ok, "fk_parent_event_id", a.parent, "i_started_date", st, "i_ended_date", en,
                "event_length", en - st, "fk_facility_id", a.fid, "is_rec", s.pattern != null, "isDeleted", false,
                "fk_created_by_id", a.createdBy, "fk_staff_id", a.createdBy, "fk_updated_by_id", a.updatedBy, "i_created", a.created,
                "createdAt", a.created, "i_last_updated", a.updated, "fk_coordinator_id", a.coord, "e_coordinator_type", a.coordType);
        if (s.pattern != null)
            put(o, "rawRecPattern", s.pattern.deepCopy(), "readableRecPattern", s.readable, "seriesStartDate", s.start, "seriesEndDate", s.recEnd,
                    "v_unique_instance", s.id + "_" + ok);
        if (a.loc != null) put(o, "fk_location_id", a.loc, "location", find(f.getAsJsonArray("locations"), a.loc, "location").deepCopy());
        o.add("user", userJson(users.containsKey(a.coord) && "users".equals(a.coordType) ? users.get(a.coord) : find(coordinators(f), a.coord, "coordinator"), a.fid));
        JsonObject max = null;
        for (JsonObject d : objs(a.dims)) if (max == null || lng(d, "i_percentage") > lng(max, "i_percentage")) max = d;
        JsonArray att = new JsonArray();
        for (JsonObject rec : mergedAttendance(s.id, ok).values())
            if (lng(rec, "i_registered") == 1 || Arrays.stream(MARKS).anyMatch(k -> has(rec, k)))
                att.add(put(rec.deepCopy(), "fk_event_id", a.id, "user", userJson(find(f.getAsJsonArray("residents"), lng(rec, "fk_resident_id"), "resident"), a.fid)));
        Integer b = bulk.get(s.id + ":" + ok);
        return put(o, "activityCoordinators", a.coords.deepCopy(),
                "eventServiceLevels", nest(a.sls, "fk_service_level_id", "service_level", f.getAsJsonArray("serviceLevels")),
                "eventDepartments", nest(a.deps, "fk_department_id", "department", f.getAsJsonArray("departments")),
                "eventDimensions", a.dims.deepCopy(), "maxDimension", max == null ? new JsonPrimitive("") : max.deepCopy(),
                "eventTags", a.tags.deepCopy(), "eventPayments", a.pays.deepCopy(), "eventWaitList", new JsonArray(), "eventAttendances", att,
                "bulkAttendance", b == null ? null : jo("count", b, "marked", true), "i_bulk_attendance", b);
    }

    private JsonArray nest(JsonArray links, String fk, String key, JsonArray pool) {
        JsonArray out = links.deepCopy();
        for (JsonObject l : objs(out)) l.add(key, find(pool, lng(l, fk), key).deepCopy());
        return out;
    }

    // recurrence: occurrence ids are the local date as yyyyMMdd

    /** The JVM default zone, read per call so a test may change it. */
    private static ZoneId zone() { return ZoneId.systemDefault(); }

    private LocalDate day(long epoch) { return Instant.ofEpochSecond(epoch).atZone(zone()).toLocalDate(); }

    /** The instant on day d at the time of day of timeOf. */
    private long at(LocalDate d, long timeOf) { return ZonedDateTime.of(d, Instant.ofEpochSecond(timeOf).atZone(zone()).toLocalTime(), zone()).toEpochSecond(); }

    private long dayStart(long occ) { return date(occ).atStartOfDay(zone()).toEpochSecond(); }

    private static long occId(LocalDate d) { return d.getYear() * 10000L + d.getMonthValue() * 100L + d.getDayOfMonth(); }

    private static LocalDate date(long occ) {
        try { return LocalDate.of((int) (occ / 10000), (int) (occ / 100 % 100), (int) (occ % 100)); }
        catch (DateTimeException e) { throw fail(404, "No occurrence " + occ); }
    }

    private static int dow(LocalDate d) { return d.getDayOfWeek().getValue() % 7; }

    private static int num(JsonObject p, String k, int def) {
        try { return has(p, k) ? (int) Math.round(Double.parseDouble(p.get(k).getAsString().trim())) : def; }
        catch (RuntimeException e) { return def; }
    }

    /** Whether day d (on or after the series' first day d0) carries an occurrence of pattern p; weekdays 0 = Sunday. */
    private static boolean matches(JsonObject p, String readable, LocalDate d0, LocalDate d) {
        int every = Math.max(1, num(p, "repeatEvery", 1));
        if (bool(p, "isDaily")) return ChronoUnit.DAYS.between(d0, d) % every == 0;
        if (bool(p, "isWeekly")) {
            Set<Integer> days = new HashSet<>();
            for (JsonElement e : arr(p, "repeatOnWeekdays") == null ? new JsonArray() : arr(p, "repeatOnWeekdays"))
                if (e.getAsInt() >= 0) days.add(e.getAsInt() % 7);
            if (days.isEmpty()) days.add(dow(d0));
            return ChronoUnit.DAYS.between(d0.minusDays(dow(d0)), d.minusDays(dow(d))) / 7 % every == 0 && days.contains(dow(d));
        }
        if (bool(p, "isMonthly"))
            return ChronoUnit.MONTHS.between(YearMonth.from(d0), YearMonth.from(d)) % every == 0 && dayRule(p, d, d0.getDayOfMonth());
        // The quick dialog's "Yearly" sends repeatEvery "1" as an interval; the custom form sends the 0-based month there.
        boolean custom = bool(p, "repeatOnXWeekNDay") || bool(p, "repeatOnXDay") && !"Yearly".equals(readable);
        return bool(p, "isYearly") && d.getMonthValue() == (custom ? num(p, "repeatEvery", 0) + 1 : d0.getMonthValue()) && dayRule(p, d, d0.getDayOfMonth());
    }

    /** Day of month from repeatEveryDay, or the repeatEveryXWeek-th (5 = last) weekday repeatEveryDay, or the start's day. */
    private static boolean dayRule(JsonObject p, LocalDate d, int defaultDay) {
        if (!bool(p, "repeatOnXWeekNDay")) return d.getDayOfMonth() == (bool(p, "repeatOnXDay") ? num(p, "repeatEveryDay", defaultDay) : defaultDay);
        int nth = num(p, "repeatEveryXWeek", 1);
        return dow(d) == num(p, "repeatEveryDay", 0) && (nth >= 5 ? d.plusDays(7).getMonth() != d.getMonth() : (d.getDayOfMonth() - 1) / 7 + 1 == nth);
    }

    /** Occurrences {occId, start, end} of a series whose start lies in [from, to]. */
    private List<long[]> occurrences(JsonObject p, String readable, long s, long e, Long recEnd, Set<Long> excl, long from, long to) {
        List<long[]> out = new ArrayList<>();
        LocalDate d0 = day(s), d = day(from).minusDays(1);
        long last = recEnd == null ? to : Math.min(to, recEnd);
        for (d = d.isBefore(d0) ? d0 : d; !d.isAfter(day(last)); d = d.plusDays(1)) {
            long os = at(d, s);
            if (matches(p, readable, d0, d) && os >= from && os <= last && !excl.contains(occId(d))) out.add(new long[]{occId(d), os, os + e - s});
        }
        return out;
    }

    private boolean occursOn(Act s, long occ) {
        LocalDate d = date(occ);
        return !d.isBefore(day(s.start)) && matches(s.pattern, s.readable, day(s.start), d)
                && (s.recEnd == null || at(d, s.start) <= s.recEnd) && !s.excl.contains(occ);
    }

    private List<Inst> instances(long fid, long from, long to) {
        List<Inst> out = new ArrayList<>();
        for (Act a : acts.values()) {
            if (a.fid != fid) continue;
            if (a.rec()) {
                for (long[] o : occurrences(a.pattern, a.readable, a.start, a.end, a.recEnd, a.excl, from, to))
                    if (exception(a.id, o[0]) == null) out.add(new Inst(a, o[0], o[1], o[2]));
            } else if (a.start >= from && a.start <= to) out.add(new Inst(a, a.occ, a.start, a.end));
        }
        out.sort(Comparator.comparingLong(Inst::s).thenComparingLong(i -> i.a().id));
        return out;
    }

    private Resp listActivities(Req r, JsonObject u, long fid) {
        member(u, fid);
        long from = r.num("i_started_date", true), to = r.num("i_ended_date", true);
        if (to < from) throw fail(400, "i_ended_date is before i_started_date");
        if (to - from > 3700L * 86400) throw fail(400, "The date range may span at most ten years");
        JsonArray out = new JsonArray();
        for (Inst i : instances(fid, from, to)) out.add(render(i.a(), i.occ(), i.s(), i.e()));
        return json(out);
    }

    private Resp createActivity(Req r, JsonObject u, long fid) {
        Act a = createAct(calendarEditor(u, fid), lng(u, "id"), r.json());
        return json(render(a, null, a.start, a.end));
    }

    private Resp updateActivity(Req r, JsonObject u, long fid, long aid) {
        JsonObject f = calendarEditor(u, fid), m = r.json();
        Act a = act(fid, aid);
        apply(a, m, f, lng(u, "id"), a.parent == null);
        registrations(m, f, series(a).id, a.parent != null ? a.occ : 0);
        return json(render(a, a.occ, a.start, a.end));
    }

    private Resp updateInstance(Req r, JsonObject u, long fid, long aid, long occ) {
        JsonObject f = calendarEditor(u, fid), m = r.json();
        long uid = lng(u, "id");
        Act a = act(fid, aid), s = series(a);
        if (!s.rec()) return updateActivity(r, u, fid, aid);
        long o = a.parent != null ? a.occ : occ;
        Act e = a.parent != null ? a : exception(s.id, o);
        if (e == null) {
            if (!occursOn(s, o)) throw fail(404, "Event " + aid + " has no occurrence " + o);
            e = s.copy(++nextId);
            e.pattern = null; e.readable = null; e.recEnd = null; e.parent = s.id; e.occ = o; e.created = now(); e.createdBy = uid;
        }
        apply(e, m, f, uid, false);
        acts.put(e.id, e);
        registrations(m, f, s.id, o);
        return json(render(e, o, e.start, e.end));
    }

    private Resp updateSeries(Req r, JsonObject u, long fid, long aid) {
        JsonObject f = calendarEditor(u, fid), body = r.json(), m = obj(body, "activity");
        if (m == null) throw fail(400, "activity is required");
        long uid = lng(u, "id");
        Act s = series(act(fid, aid));
        if (!s.rec()) throw fail(400, "Event " + aid + " is not a recurring series");
        Long occ = lng(m, "i_occurrence_id"), ns = lng(m, "i_started_date"), ne = lng(m, "i_ended_date");
        if (ns == null || ne == null) throw fail(400, "i_started_date and i_ended_date are required");
        if (bool(body, "isEditFollowing") && occ != null && date(occ).isAfter(day(s.start))) {
            Act n = s.copy(++nextId);
            n.created = now(); n.createdBy = uid;
            apply(n, m, f, uid, true);
            endSeries(s, occ);
            acts.put(n.id, n);
            registrations(m, f, n.id, 0);
            return json(render(n, null, n.start, n.end));
        }
        long shift = ns - (occ != null ? at(date(occ), s.start) : s.start);
        apply(s, put(m.deepCopy(), "i_started_date", s.start + shift, "i_ended_date", s.start + shift + ne - ns), f, uid, true);
        registrations(m, f, s.id, 0);
        return json(render(s, null, s.start, s.end));
    }

    /** Ends series s the day before occurrence occ and drops its edited occurrences from then on. */
    private void endSeries(Act s, long occ) {
        s.recEnd = Math.min(s.recEnd == null ? Long.MAX_VALUE : s.recEnd, dayStart(occ) - 1);
        s.pattern.addProperty("hasEndDate", true);
        acts.values().removeIf(x -> Objects.equals(x.parent, s.id) && x.occ >= occ);
    }

    private void deleteAct(Act a) {
        acts.remove(a.id);
        if (a.parent != null) return;
        acts.values().removeIf(x -> Objects.equals(x.parent, a.id));
        attendance.keySet().removeIf(k -> k.startsWith(a.id + ":"));
        bulk.keySet().removeIf(k -> k.startsWith(a.id + ":"));
    }

    private Resp deleteActivity(JsonObject u, long fid, long aid) {
        calendarEditor(u, fid);
        Act a = act(fid, aid);
        deleteAct(a);
        if (a.parent != null && acts.containsKey(a.parent)) acts.get(a.parent).excl.add(a.occ);
        return text("Event \"" + str(a.f, "v_title") + "\" was deleted.");
    }

    private Resp deleteInstance(JsonObject u, long fid, long aid, long occ) {
        calendarEditor(u, fid);
        Act a = act(fid, aid), e = a.parent != null ? a : exception(a.id, occ);
        if (a.parent == null && a.rec() && e == null && !occursOn(a, occ)) throw fail(404, "Event " + aid + " has no occurrence " + occ);
        if (a.parent == null && !a.rec()) deleteAct(a);
        else {
            if (e != null) acts.remove(e.id);
            series(a).excl.add(a.parent != null ? a.occ : occ);
        }
        return json(jo("message", "The event instance was deleted.", "id", aid, "i_occurrence_id", a.parent != null ? a.occ : occ));
    }

    private Resp stopSeries(JsonObject u, long fid, long aid, long occ) {
        calendarEditor(u, fid);
        Act s = series(act(fid, aid));
        if (!s.rec()) throw fail(400, "Event " + aid + " is not a recurring series");
        if (!date(occ).isAfter(day(s.start))) {
            deleteAct(s);
            return json(jo("message", "The whole series was deleted.", "id", s.id));
        }
        endSeries(s, occ);
        return json(jo("message", "Future events of the series were deleted.", "id", s.id, "seriesEndDate", s.recEnd));
    }

    private Resp markAttendance(Req r, JsonObject u, long fid) {
        JsonObject f = calendarEditor(u, fid);
        JsonArray list = arr(r.json(), "activities");
        if (list == null || list.size() == 0) throw fail(400, "activities must hold at least one event");
        List<String> msgs = new ArrayList<>();
        for (JsonObject m : objs(list)) {
            Long id = lng(m, "id"), o = lng(m, "i_occurrence_id");
            if (id == null) throw fail(400, "Each activity needs its id");
            Act a = act(fid, id), s = series(a);
            long occ = a.parent != null ? a.occ : 0;
            if (a.parent == null && s.rec()) {
                if (o == null) throw fail(400, "i_occurrence_id is required for an occurrence of a recurring event");
                if (exception(s.id, o) == null && !occursOn(s, o)) throw fail(404, "Event " + id + " has no occurrence " + o);
                occ = o;
            }
            for (JsonObject it : objs(m, "eventAttendances")) {
                JsonObject rec = attRec(s.id, occ, resident(f, it));
                if (has(it, "i_registered")) put(rec, "i_registered", lng(it, "i_registered"));
                for (String k : MARKS) { if (blank(str(it, k))) rec.remove(k); else put(rec, k, str(it, k)); }
            }
            JsonObject b = obj(m, "bulkAttendance");
            String key = s.id + ":" + occ, title = str(a.f, "v_title");
            if (bool(b, "marked")) {
                Long count = lng(b, "count");
                if (count == null || count < 0) throw fail(400, "bulkAttendance.count must be zero or more");
                bulk.put(key, count.intValue());
                msgs.add("Attendance for " + title + " saved: " + count + " attended.");
            } else {
                if (b != null) bulk.remove(key);
                Collection<JsonObject> recs = mergedAttendance(s.id, occ).values();
                msgs.add("Attendance for " + title + " saved: " + recs.stream().filter(x -> "present".equalsIgnoreCase(str(x, "i_present"))).count()
                        + " present, " + recs.stream().filter(x -> "absent".equalsIgnoreCase(str(x, "i_absent"))).count() + " absent.");
            }
        }
        return text(String.join("\n", msgs));
    }

    /** Facility locations free of other events over the slot, or over every occurrence of the given pattern (a year if open-ended). */
    private Resp availableLocations(Req r, JsonObject u, long fid) {
        JsonObject f = member(u, fid);
        long st = r.num("activityStartDate", true), en = r.num("activityEndDate", true);
        Long aid = r.num("activityId", false), recEnd = r.num("recEndedDate", false);
        JsonObject p = blank(r.q.get("rawRecPattern")) ? null : JsonParser.parseString(r.q.get("rawRecPattern")).getAsJsonObject();
        List<long[]> slots = new ArrayList<>();
        if ("true".equals(r.q.get("isRec")) && recurs(p)) {
            long last = recEnd != null && bool(p, "hasEndDate") ? recEnd : st + 366L * 86400;
            slots = occurrences(p, null, st, en, last, Set.of(), st, last);
        }
        if (slots.isEmpty()) slots.add(new long[]{0, st, en});
        Set<Long> busy = new HashSet<>();
        for (Inst i : instances(fid, slots.get(0)[1] - 7 * 86400, slots.get(slots.size() - 1)[2])) {
            Act a = i.a();
            if (a.loc == null || aid != null && (a.id == aid || Objects.equals(a.parent, aid))) continue;
            for (long[] s : slots) if (s[1] < i.e() && i.s() < s[2]) busy.add(a.loc);
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : objs(f, "locations")) if (!busy.contains(lng(l, "id"))) out.add(lng(l, "id"));
        return json(out);
    }

    // ---------------------------------------------------------------- announcements

    private JsonObject addAnnouncement(long fid, JsonObject creator, JsonObject req, long at) {
        String title = str(req, "title"), desc = str(req, "description"), type = str(req, "announcementType");
        if (blank(title) || blank(desc)) throw fail(400, "title and description are required");
        if (!ANN_TYPES.contains(type)) throw fail(400, "announcementType must be one of " + ANN_TYPES);
        JsonObject att = obj(req, "attachment"), a = null;
        if (att != null && !blank(str(att, "url"))) {
            String url = str(att, "url");
            if (url.startsWith(base + "files/")) {
                String[] parts = url.substring(base.length() + 6).split("/");
                if (parts.length != 2) throw fail(400, "Unknown attachment URL");
                uploadedUrl(parts[0], parts[1]);
            }
            a = put(pick(att, "name", "originalName", "url", "originalUrl"), "videoUrl", url.endsWith(".mp4") || url.endsWith(".mov") ? url : null);
        }
        JsonObject o = jo("id", ++nextId, "title", title.trim(), "description", desc, "createdAtTimestamp", at, "type", type,
                "creator", jo("id", lng(creator, "id"), "firstName", str(creator, "v_first_name"), "lastName", str(creator, "v_last_name")),
                "attachment", a, "_fid", fid);
        announcements.add(o);
        return o;
    }

    private JsonObject announcementManager(JsonObject u, long fid) {
        JsonObject f = member(u, fid), a = rights(f, u);
        if (!bool(a, "canManageFamilyAnnouncements") && !bool(a, "canManageSocial")) throw fail(403, "You may not manage announcements here");
        return f;
    }

    private Resp listAnnouncements(Req r, JsonObject u, long fid) {
        member(u, fid);
        long from = r.num("startTime", true), to = r.num("endTime", true);
        JsonArray data = new JsonArray();
        announcements.stream().filter(a -> lng(a, "_fid") == fid && lng(a, "createdAtTimestamp") >= from && lng(a, "createdAtTimestamp") <= to)
                .sorted(Comparator.comparingLong((JsonObject a) -> lng(a, "createdAtTimestamp")).reversed())
                .forEach(a -> { JsonObject x = a.deepCopy(); x.remove("_fid"); data.add(x); });
        return json(jo("count", data.size(), "data", data));
    }

    private Resp createAnnouncement(Req r, JsonObject u, long fid) {
        announcementManager(u, fid);
        JsonObject o = addAnnouncement(fid, u, r.json(), now()).deepCopy();
        o.remove("_fid");
        return json(o);
    }

    private Resp deleteAnnouncement(Req r, JsonObject u, long fid, long id) {
        announcementManager(u, fid);
        String type = r.body.length == 0 ? null : str(r.json(), "announcementType");
        for (JsonObject a : announcements)
            if (lng(a, "id") == id && lng(a, "_fid") == fid) {
                if (type != null && !type.equals(str(a, "type"))) throw fail(400, "Announcement " + id + " is not of type " + type);
                announcements.remove(a);
                return text("The announcement \"" + str(a, "title") + "\" was deleted.");
            }
        throw fail(404, "Announcement " + id + " not found");
    }

    // ---------------------------------------------------------------- messages

    private JsonObject residentFacility(JsonObject u, long rid) {
        Long fid = residentFac.get(rid);
        if (fid == null) throw fail(404, "Resident " + rid + " not found");
        return member(u, fid);
    }

    private JsonObject participant(JsonObject f, long id) {
        if (membership(f, id) != null) {
            JsonObject u = users.get(id);
            return jo("id", id, "firstName", str(u, "v_first_name"), "lastName", str(u, "v_last_name"),
                    "fullName", str(u, "v_first_name") + " " + str(u, "v_last_name"), "isStaffMember", true, "isFamilyMember", false,
                    "isActive", bool(u, "i_status"), "roleTitle", str(u, "v_role_title"), "profileImageRoute", "");
        }
        for (JsonObject fm : objs(f, "family"))
            if (lng(fm, "id") == id) { JsonObject p = fm.deepCopy(); p.remove("residentIds"); return p; }
        throw fail(400, "Unknown participant " + id);
    }

    private Conv newConv(JsonObject f, long rid) {
        Conv c = new Conv();
        c.id = ++nextId; c.rid = rid; c.fid = lng(f, "id");
        convs.put(c.id, c);
        return c;
    }

    private JsonObject addReply(Conv c, long creator, String text, JsonObject attachment, long at) {
        String url = attachment == null ? "" : uploadedUrl(str(attachment, "folder"), str(attachment, "name"));
        JsonObject r = jo("id", ++nextId, "text", text == null ? "" : text, "createdAt", at, "picture", attachment == null ? "" : str(attachment, "name"),
                "imageUrl", url, "originalImageUrl", url, "conversationId", c.id, "_creator", creator);
        c.replies.add(r);
        mark(creator, c, lng(r, "id"), at);
        return r;
    }

    /** Moves the user's read marker (ChatLatestVisit) forward. */
    private void mark(long uid, Conv c, long msgId, long at) {
        JsonObject m = markers.computeIfAbsent(uid + ":" + c.id, k -> jo("id", ++nextId, "lastReadMessageId", 0));
        put(m, "visitedAt", now(), "lastReadVisitAt", at, "lastReadMessageId", Math.max(msgId, lng(m, "lastReadMessageId")));
    }

    private JsonObject replyJson(Conv c, JsonObject r) {
        JsonObject o = put(r.deepCopy(), "creator", participant(facs.get(c.fid), lng(r, "_creator")));
        o.remove("_creator");
        return o;
    }

    private Conv conv(JsonObject u, long rid, long cid) {
        residentFacility(u, rid);
        Conv c = convs.get(cid);
        if (c == null || c.rid != rid) throw fail(404, "Conversation " + cid + " not found");
        if (!c.parts.contains(lng(u, "id"))) throw fail(403, "You are not a participant of conversation " + cid);
        return c;
    }

    private JsonObject convJson(Conv c, long uid) {
        JsonObject last = c.replies.get(c.replies.size() - 1), mk = markers.get(uid + ":" + c.id);
        return jo("id", c.id, "text", c.text, "createdAt", c.created, "residentId", c.rid,
                "unRead", lng(last, "id") > (mk == null ? 0 : lng(mk, "lastReadMessageId")), "readVisit", mk == null ? null : mk.deepCopy(),
                "latestMessage", replyJson(c, last));
    }

    private Resp listConversations(Req r, JsonObject u, long rid) {
        JsonObject f = residentFacility(u, rid), parts = new JsonObject(), latest = new JsonObject(), senders = new JsonObject();
        long uid = lng(u, "id");
        Long offset = r.num("offset", false);
        if (offset != null && offset < 0) throw fail(400, "offset must not be negative");
        List<Conv> mine = new ArrayList<>();
        for (Conv c : convs.values()) if (c.rid == rid && c.parts.contains(uid) && !c.replies.isEmpty()) mine.add(c);
        mine.sort(Comparator.comparingLong((Conv c) -> lng(c.replies.get(c.replies.size() - 1), "createdAt")).thenComparingLong(c -> c.id).reversed());
        JsonArray list = new JsonArray();
        int from = offset == null ? 0 : (int) Math.min(offset, mine.size());
        for (Conv c : mine.subList(from, Math.min(mine.size(), from + 20))) {
            String k = String.valueOf(c.id);
            JsonObject cj = convJson(c, uid);
            list.add(cj);
            latest.add(k, cj.get("latestMessage").deepCopy());
            JsonArray ps = new JsonArray(), ss = new JsonArray();
            for (long p : c.parts) ps.add(participant(f, p));
            parts.add(k, ps);
            Map<Long, Long> times = new LinkedHashMap<>();
            for (JsonObject rep : c.replies) times.put(lng(rep, "_creator"), lng(rep, "createdAt"));
            times.forEach((id, t) -> ss.add(jo("senderId", id, "messageTime", t)));
            senders.add(k, ss);
        }
        return json(jo("conversations", list, "participantsMap", parts, "latestRepliesMap", latest, "sendersMap", senders));
    }

    private Resp replies(JsonObject u, long rid, long cid) {
        Conv c = conv(u, rid, cid);
        JsonArray out = new JsonArray();
        for (JsonObject r : c.replies) out.add(replyJson(c, r));
        return json(out);
    }

    private JsonObject messenger(JsonObject u, long rid) {
        JsonObject f = residentFacility(u, rid);
        if (!bool(obj(rights(f, u), "Family"), "canAddMessages")) throw fail(403, "You may not send messages in this facility");
        return f;
    }

    /** Adds the text and each attachment as replies (the text rides on the first); returns them. */
    private JsonArray post(Conv c, long uid, JsonObject req) {
        String text = str(req, "text");
        List<JsonObject> atts = objs(req, "attachments");
        if (blank(text) && atts.isEmpty()) throw fail(400, "A message needs text or an attachment");
        JsonArray out = new JsonArray();
        long now = now();
        if (atts.isEmpty()) out.add(replyJson(c, addReply(c, uid, text, null, now)));
        for (int i = 0; i < atts.size(); i++) out.add(replyJson(c, addReply(c, uid, i == 0 ? text : "", atts.get(i), now)));
        return out;
    }

    private Resp postReply(Req r, JsonObject u, long rid, long cid) {
        messenger(u, rid);
        return json(post(conv(u, rid, cid), lng(u, "id"), r.json()));
    }

    /** The resident's active family members, then the facility's active staff other than the caller. */
    private JsonArray recipientList(JsonObject f, long rid, long self) {
        JsonArray out = new JsonArray();
        for (JsonObject fm : objs(f, "family"))
            if (bool(fm, "isActive") && fm.getAsJsonArray("residentIds").contains(new JsonPrimitive(rid))) out.add(participant(f, lng(fm, "id")));
        for (JsonObject m : objs(f, "members"))
            if (lng(m, "userId") != self && bool(users.get(lng(m, "userId")), "i_status")) out.add(participant(f, lng(m, "userId")));
        return out;
    }

    private Resp newConversation(Req r, JsonObject u, long rid) {
        JsonObject f = messenger(u, rid), req = r.json();
        long uid = lng(u, "id");
        JsonArray to = arr(req, "recipients"), ps = new JsonArray();
        if (to == null || to.size() == 0) throw fail(400, "recipients must name at least one person");
        Set<Long> allowed = new HashSet<>();
        for (JsonObject p : objs(recipientList(f, rid, uid))) allowed.add(lng(p, "id"));
        for (JsonElement e : to) if (!allowed.contains(e.getAsLong())) throw fail(400, e.getAsLong() + " cannot receive messages about resident " + rid);
        Conv c = newConv(f, rid);
        c.parts.add(uid);
        for (JsonElement e : to) c.parts.add(e.getAsLong());
        c.created = now();
        c.text = str(req, "text") == null ? "" : str(req, "text");
        try { post(c, uid, req); } catch (Fail e) { convs.remove(c.id); throw e; }
        for (long p : c.parts) ps.add(participant(f, p));
        return json(put(convJson(c, uid), "participants", ps));
    }

    /** unReadCount = replies newer than the caller's previous marker, which then moves to readVisit.lastReadMessageId (or the newest). */
    private Resp readStatus(Req r, JsonObject u, long rid) {
        List<JsonObject> list = objs(r.json(), "conversations");
        if (list.isEmpty()) throw fail(400, "conversations is required");
        long uid = lng(u, "id");
        int unread = 0;
        for (JsonObject cj : list) {
            Long cid = lng(cj, "id");
            if (cid == null) throw fail(400, "Each conversation needs its id");
            Conv c = conv(u, rid, cid);
            JsonObject visit = obj(cj, "readVisit"), mk = markers.get(uid + ":" + cid);
            long prev = mk == null ? 0 : lng(mk, "lastReadMessageId");
            Long upTo = lng(visit, "lastReadMessageId"), at = lng(visit, "lastReadVisitAt");
            for (JsonObject rep : c.replies) if (lng(rep, "id") > prev) unread++;
            mark(uid, c, upTo == null ? lng(c.replies.get(c.replies.size() - 1), "id") : upTo, at == null ? now() : at);
        }
        return json(jo("unReadCount", unread));
    }

    private Resp latestVisit(JsonObject u, long rid, long cid) {
        JsonObject mk = markers.get(lng(u, "id") + ":" + conv(u, rid, cid).id);
        return json(mk != null ? mk.deepCopy() : jo("lastReadMessageId", 0));
    }

    // ---------------------------------------------------------------- small helpers

    private static Fail fail(int code, String msg) { return new Fail(code, msg); }

    private static long now() { return Instant.now().getEpochSecond(); }

    private static Resp json(JsonElement e) { return new Resp(200, JSON, GSON.toJson(e).getBytes(UTF_8)); }

    private static Resp text(String s) { return new Resp(200, "text/plain; charset=utf-8", s.getBytes(UTF_8)); }

    private static Resp error(int code, String msg) {
        String reason = switch (code) {
            case 400 -> "Bad Request"; case 401 -> "Unauthorized"; case 403 -> "Forbidden"; case 404 -> "Not Found";
            case 409 -> "Conflict"; default -> "Internal Server Error";
        };
        return new Resp(code, JSON, GSON.toJson(jo("message", msg, "error", reason)).getBytes(UTF_8));
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    private static String str(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }

    private static Long lng(JsonObject o, String k) {
        if (!has(o, k) || o.get(k).isJsonPrimitive() && o.getAsJsonPrimitive(k).isString() && o.get(k).getAsString().isBlank()) return null;
        return Math.round(o.get(k).getAsDouble());
    }

    private static boolean bool(JsonObject o, String k) {
        if (!has(o, k)) return false;
        JsonPrimitive p = o.getAsJsonPrimitive(k);
        return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsDouble() != 0 : Boolean.parseBoolean(p.getAsString());
    }

    private static JsonObject obj(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null; }

    private static JsonArray arr(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : null; }

    private static List<JsonObject> objs(JsonObject o, String k) { return objs(arr(o, k) == null ? new JsonArray() : arr(o, k)); }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject jo(Object... kv) { return put(new JsonObject(), kv); }

    /** Sets key/value pairs on o (null values are skipped); values are JSON elements, strings, numbers or booleans. */
    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement e ? e : v instanceof Boolean b ? new JsonPrimitive(b)
                    : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject defaults(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) if (!has(o, (String) kv[i])) put(o, kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (has(src, k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    private static JsonObject find(JsonArray pool, long id, String what) {
        for (JsonObject o : objs(pool)) if (lng(o, "id") == id) return o;
        throw fail(400, "Unknown " + what + " " + id);
    }
}
