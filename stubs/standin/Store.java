/*
 * Part of the stand-in backend (see StandInServer): a generic in-memory store of records
 * (String id -> field map) in named collections, with paging and the joins the app's view objects carry.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    private final Map<String, Map<String, Map<String, Object>>> colls = new LinkedHashMap<>();
    private long seq = 10000;

    Map<String, Map<String, Object>> coll(String c) {
        return colls.computeIfAbsent(c, k -> new LinkedHashMap<>());
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** Adds a record (fields copied), giving it an id and dates unless it has them. */
    Map<String, Object> add(String c, Map<String, Object> fields) {
        Map<String, Object> r = new LinkedHashMap<>(fields);
        if (empty(r.get("id"))) r.put("id", nextId());
        r.put("id", str(r.get("id")));
        r.putIfAbsent("createDate", now());
        r.put("updateDate", now());
        coll(c).put(str(r.get("id")), r);
        return r;
    }

    Map<String, Object> get(String c, Object id) {
        return id == null ? null : coll(c).get(str(id));
    }

    Map<String, Object> remove(String c, Object id) {
        return id == null ? null : coll(c).remove(str(id));
    }

    List<Map<String, Object>> all(String c, Predicate<Map<String, Object>> p) {
        return coll(c).values().stream().filter(p).collect(Collectors.toList());
    }

    Map<String, Object> first(String c, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> r : coll(c).values()) if (p.test(r)) return r;
        return null;
    }

    /** the records whose field k equals v */
    List<Map<String, Object>> by(String c, String k, Object v) {
        return all(c, r -> eq(r.get(k), v));
    }

    Map<String, Object> one(String c, String k, Object v) {
        return first(c, r -> eq(r.get(k), v));
    }

    int count(String c, Predicate<Map<String, Object>> p) {
        return (int) coll(c).values().stream().filter(p).count();
    }

    // ---------------------------------------------------------------- values

    /** now, as the app reads server times: GMT+8 (TimeUtils.SeverTimeZone) */
    static String now() {
        return at(System.currentTimeMillis());
    }

    /** a moment in GMT+8 */
    static String at(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(millis));
    }

    static boolean empty(Object o) {
        return o == null || String.valueOf(o).isEmpty() || "null".equals(String.valueOf(o));
    }

    /** the text of a value: 12 rather than 12.0 for whole numbers */
    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite())
            return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static boolean eq(Object a, Object b) {
        return Objects.equals(str(a), str(b));
    }

    static double num(Object o) {
        try {
            return empty(o) ? 0 : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean yes(Object o) {
        String s = str(o);
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        if (o instanceof List) return (List<Object>) o;
        List<Object> l = new ArrayList<>();
        if (o instanceof String && ((String) o).trim().startsWith("[")) {
            try {
                return list(StandInServer.plain(new com.google.gson.JsonParser().parse((String) o)));
            } catch (RuntimeException e) {
                // not JSON: a comma-separated list
            }
        }
        if (o instanceof String && !((String) o).isEmpty()) for (String s : ((String) o).split(",")) l.add(s.trim());
        else if (o != null && !(o instanceof String)) l.add(o);
        return l;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static Map<String, Object> of(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** One page {records, pages, total, current, size} of the records, newest first. */
    static Map<String, Object> page(Collection<?> items, int pageNum, int pageSize) {
        List<Object> l = new ArrayList<>(items);
        if (pageSize <= 0) pageSize = 10;
        if (pageNum <= 0) pageNum = 1;
        int total = l.size();
        int from = Math.min((pageNum - 1) * pageSize, total);
        List<Object> recs = new ArrayList<>(l.subList(from, Math.min(from + pageSize, total)));
        return of("records", recs, "pages", (total + pageSize - 1) / pageSize, "total", total,
                "current", pageNum, "size", pageSize);
    }

    /** newest first (ids grow with time) */
    static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
        List<Map<String, Object>> r = new ArrayList<>(l);
        r.sort((a, b) -> Long.compare(idNum(b), idNum(a)));
        return r;
    }

    private static long idNum(Map<String, Object> r) {
        try {
            return Long.parseLong(str(r.get("id")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }
}
