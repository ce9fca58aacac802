/*
 * Part of the stand-in backend (see StandInServer): the routing table, one line per path the app
 * calls, and the work behind each, done on the in-memory Store. Paths of the app's named request
 * helpers come from ApiPaths, the others are the literal paths the callers pass or the paths of the
 * Retrofit services (com.calnoria.network.api.*).
 */
package standin;

import com.calnoria.chating.tools.ApiPaths;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import standin.StandInServer.Fail;
import standin.StandInServer.Req;
import standin.StandInServer.Whole;

import static standin.Store.empty;
import static standin.Store.eq;
import static standin.Store.list;
import static standin.Store.map;
import static standin.Store.newest;
import static standin.Store.num;
import static standin.Store.of;
import static standin.Store.str;
import static standin.Store.yes;

final class Routes {

    interface H {
        Object h(Req r);
    }

    private final StandInServer s;
    private final Store db;
    private final Map<String, H> exact = new HashMap<>();
    private final Map<String, H> prefix = new LinkedHashMap<>();
    private final Random random = new Random();

    Routes(StandInServer s) {
        this.s = s;
        this.db = s.store;
        // config values the app reads at start
        db.add("config", of("attrName", "rand_pic", "attrValue", "{\"table\":[],\"activity\":[]}"));
        // the platform's shop categories (tags1) and their cuisines (tags2), as menu tags
        for (String[] cat : new String[][]{{"中餐", "川菜", "粤菜", "湘菜"}, {"西餐", "牛排", "披萨"}, {"甜品饮品", "奶茶", "蛋糕"}}) {
            Object parent = db.add("menuTag", of("tag", cat[0], "lastId", "0")).get("id");
            for (int i = 1; i < cat.length; i++) db.add("menuTag", of("tag", cat[i], "lastId", parent));
        }
        // the items a meal is rated on, each scored 1 to 5
        for (String[] g : new String[][]{{"菜品", "口味", "分量", "卖相"}, {"服务", "态度", "上菜速度"}, {"环境", "卫生", "氛围"}}) {
            List<Object> next = new ArrayList<>();
            for (int i = 1; i < g.length; i++) next.add(of("id", db.nextId(), "tag", g[i], "scoreList", List.of(1, 2, 3, 4, 5)));
            db.add("gradeTag", of("tag", g[0], "nextList", next));
        }
        // the platform's background-music catalogue: one group (its songs are uploaded by users)
        db.add("music", of("tagValue", "热门", "tagType", "group"));
        // couriers a seller can ship with (a tracking service's list)
        for (String[] c : new String[][]{{"SF", "顺丰速运"}, {"YTO", "圆通速递"}, {"ZTO", "中通快递"}, {"STO", "申通快递"}, {"YD", "韵达快递"}, {"EMS", "中国邮政EMS"}, {"JD", "京东物流"}})
            db.add("courier", of("id", c[0], "code", c[0], "name", c[1]));
        auth();
        user();
        social();
        feed();
        chat();
        live();
        pz();
        food();
        orders();
        wallet();
        config();
        models();
    }

    private void on(String path, H h) {
        if (path.endsWith("/*")) prefix.put(path.substring(0, path.length() - 1), h);
        else exact.put(path, h);
    }

    H find(Req r) {
        H h = exact.get(r.path);
        if (h != null) return h;
        String best = null;
        for (String p : prefix.keySet())
            if (r.path.startsWith(p) && (best == null || p.length() > best.length())) best = p;
        if (best == null) return null;
        r.tail = r.path.substring(best.length());
        return prefix.get(best);
    }

    // ================================================================ generic handlers

    /** a page of a collection, filtered on the given fields when the request sets them */
    private H page(String c, String... keys) {
        return r -> pageOf(r, db.all(c, rec -> match(rec, r, keys)));
    }

    private static boolean match(Map<String, Object> rec, Req r, String... keys) {
        for (String k : keys) if (!empty(r.p.get(k)) && !eq(rec.get(k), r.p.get(k))) return false;
        return true;
    }

    private Map<String, Object> pageOf(Req r, List<Map<String, Object>> l) {
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> m : newest(l)) views.add(vo(m, r.uid));
        return Store.page(views, r.i("pageNum", r.i("page", 1)), r.i("pageSize", 20));
    }

    private H get(String c, String... idKeys) {
        return r -> vo(need(c, r.any(idKeys)), r.uid);
    }

    private H del(String c, String... idKeys) {
        return r -> {
            Map<String, Object> rec = need(c, r.any(idKeys));
            Map<String, Object> owner = "comment".equals(c) ? ownerOf(str(rec.get("kind")), str(rec.get("entityId"))) : null;
            if (!eq(rec.get("userId"), r.me()) && (owner == null || !eq(owner.get("userId"), r.uid))) throw new Fail("无权删除");
            db.remove(c, rec.get("id"));
            return null;
        };
    }

    /** insert, or merge into the record with the sent id; delFlag 1 deletes */
    private H save(String c) {
        return r -> vo(save(c, r, r.p), r.uid);
    }

    private Map<String, Object> save(String c, Req r, Map<String, Object> fields) {
        Map<String, Object> old = db.get(c, fields.get("id"));
        if (old != null) {
            if (yes(fields.get("delFlag"))) return db.remove(c, old.get("id"));
            old.putAll(fields);
            old.put("updateDate", Store.now());
            return old;
        }
        Map<String, Object> n = new LinkedHashMap<>(fields);
        n.remove("id");
        if (empty(n.get("userId")) && r.uid != null) n.put("userId", r.uid);
        return db.add(c, n);
    }

    private Map<String, Object> need(String c, Object id) {
        Map<String, Object> rec = db.get(c, id);
        if (rec == null) throw new Fail("记录不存在");
        return rec;
    }

    /** toggles a (me, target) pair in a collection; returns whether it is now set */
    private boolean toggle(String c, String me, Object target, String kind) {
        Map<String, Object> old = db.first(c, x -> eq(x.get("userId"), me) && eq(x.get("targetId"), target) && eq(x.get("kind"), kind));
        if (old != null) {
            db.remove(c, old.get("id"));
            return false;
        }
        db.add(c, of("userId", me, "targetId", str(target), "kind", kind));
        return true;
    }

    private boolean has(String c, String me, Object target, String kind) {
        return me != null && db.first(c, x -> eq(x.get("userId"), me) && eq(x.get("targetId"), target) && eq(x.get("kind"), kind)) != null;
    }

    private H like(String kind, String... idKeys) {
        return r -> {
            String id = r.any(idKeys);
            boolean on = toggle("like", r.me(), id, kind);
            return of("isLike", on, "likeNum", db.count("like", x -> eq(x.get("targetId"), id) && eq(x.get("kind"), kind)));
        };
    }

    // ================================================================ views (records joined for the app)

    Map<String, Object> user(Object uid, String viewer) {
        Map<String, Object> u = db.get("user", uid);
        if (u == null) return null;
        Map<String, Object> v = brief(uid, viewer);
        for (Map.Entry<String, Object> e : u.entrySet()) v.putIfAbsent(e.getKey(), e.getValue());
        v.remove("password");
        String id = str(uid);
        Map<String, Object> acc = account(id);
        v.put("hasPassword", !empty(u.get("password")));
        v.put("collect", v.get("isCollect"));
        v.put("collectUser", v.get("isCollect"));
        v.put("fansNum", db.count("follow", x -> eq(x.get("targetId"), id)));
        v.put("collectNum", db.count("follow", x -> eq(x.get("userId"), id)));
        v.put("publishNum", db.count("blog", x -> eq(x.get("userId"), id)));
        v.put("accountAmount", acc.get("accountAmount"));
        v.put("umsAccountVo", acc);
        // the platform's deposit for a personal and a company account (the profile's deposit button)
        v.put("pub_person_deposit", 100.0);
        v.put("pub_company_deposit", 500.0);
        v.put("userVo", brief(uid, viewer));
        v.put("umsShopVo", db.one("shop", "userId", id));
        return v;
    }

    /** the short user object carried as userVo */
    Map<String, Object> brief(Object uid, String viewer) {
        Map<String, Object> u = db.get("user", uid);
        if (u == null) return null;
        String id = str(uid);
        Map<String, Object> v = of("id", id, "userId", id, "nickName", u.get("nickName"), "icon", u.get("icon"),
                "sex", u.get("sex"), "age", u.get("age"), "professional", u.get("professional"), "phone", u.get("phone"));
        v.put("score1", u.get("score1"));
        v.put("inviteCode", u.get("inviteCode"));
        v.put("nick_name", u.get("nickName"));
        v.put("user_id", id);
        v.put("icon_url", u.get("icon"));
        v.put("iconUrl", u.get("icon"));
        v.put("isCollect", has("follow", viewer, id, "user"));
        v.put("isBlack", has("black", viewer, id, "user"));
        v.put("black", v.get("isBlack"));
        List<Object> labels = new ArrayList<>();
        for (Map<String, Object> l : db.by("label", "targetId", id)) labels.add(l.get("label"));
        v.put("labels", labels);
        return v;
    }

    /** a record with the objects the app's view classes carry (userVo, umsShopVo, counts) */
    Map<String, Object> vo(Map<String, Object> rec, String viewer) {
        if (rec == null) return null;
        Map<String, Object> v = new LinkedHashMap<>(rec);
        String id = str(rec.get("id"));
        if (!empty(rec.get("userId"))) v.putIfAbsent("userVo", brief(rec.get("userId"), viewer));
        if (!empty(rec.get("targetId")) && db.get("user", rec.get("targetId")) != null)
            v.putIfAbsent("targetVo", brief(rec.get("targetId"), viewer));
        if (!empty(rec.get("shopId"))) v.putIfAbsent("umsShopVo", db.get("shop", rec.get("shopId")));
        if (!empty(rec.get("sellerId"))) v.putIfAbsent("sellerVo", brief(rec.get("sellerId"), viewer));
        if (!empty(rec.get("buyerId"))) v.putIfAbsent("buyer", brief(rec.get("buyerId"), viewer));
        v.putIfAbsent("likeNum", db.count("like", x -> eq(x.get("targetId"), id)));
        v.putIfAbsent("isLike", db.first("like", x -> eq(x.get("targetId"), id) && eq(x.get("userId"), viewer)) != null);
        v.putIfAbsent("commentNum", db.count("comment", x -> eq(x.get("targetId"), id)));
        if (rec == db.get("food", id)) {
            v.putIfAbsent("pmsCategoryVo", categoryOf(rec));
            v.putIfAbsent("pmsFoodMediaVoList", new ArrayList<>());
        }
        if (rec == db.get("blog", id)) {
            // a post's media are stored as sent (the app sends file store keys) and answered as addresses
            List<Object> media = mediaUrls(rec.get("entityMediaVoList"));
            v.putAll(of("entityMediaVoList", media, "bmsBlogMediaVoList", media));
            fileUrls(v);
            if (yes(rec.get("is_share")) && eq(rec.get("entity_type"), "5") && !eq(rec.get("entity_id"), id)) {
                // a share of a post, under the sharer: that post (entityId) as it stands now, its media, title and words; no media once it is deleted
                Map<String, Object> post = db.get("blog", rec.get("entity_id"));
                Map<String, Object> shown = post != null ? vo(post, viewer) : of("entityMediaVoList", new ArrayList<>(), "bmsBlogMediaVoList", new ArrayList<>());
                for (String k : new String[]{"entityMediaVoList", "bmsBlogMediaVoList", "msg", "title", "fileUrl", "fileType", "coverUrl"}) v.put(k, shown.get(k));
                v.put("entityId", rec.get("entity_id"));
            }
        }
        // a rating suggestion's media (a voice, pictures), stored as sent, are answered as a post's are
        if (rec == db.get("rateSuggest", id)) v.put("entityMediaVoList", mediaUrls(rec.get("entityMediaFormList")));
        return v;
    }

    /** media records as sent, answered with the file store's URLs */
    private List<Object> mediaUrls(Object sent) {
        List<Object> media = new ArrayList<>();
        for (Object m : list(sent)) media.add(fileUrls(new LinkedHashMap<>(map(m))));
        return media;
    }

    /** a media record whose fileUrl and coverUrl, where bare file store keys (not http), become the file store's URLs */
    private Map<String, Object> fileUrls(Map<String, Object> m) {
        for (String k : new String[]{"fileUrl", "coverUrl"})
            if (!empty(m.get(k)) && !str(m.get(k)).startsWith("http")) m.put(k, s.base + "/files/" + m.get(k));
        return m;
    }

    // ================================================================ auth

    private void auth() {
        H sendCode = r -> {
            String to = r.any("phone", "email");
            if (empty(to)) throw new Fail("请输入手机号码");
            // useTo 1 asks for a code to register a new account
            if ("1".equals(r.s("useTo")) && db.one("user", "phone", to) != null) throw new Fail("该手机号已注册");
            // the log-in screen logs in as soon as 4 digits are typed
            String code = String.format("%04d", random.nextInt(10000));
            s.codes.put(to, code);
            System.out.println("[stand-in] verification code for " + to + ": " + code);
            return null;
        };
        on("/third-party/phoneCode/getuserage", sendCode);
        on(ApiPaths.GET_CODE_REGIST_PHONE, sendCode);
        on(ApiPaths.GET_PHONE_CODE, sendCode);
        on(ApiPaths.GET_RESET_PWD_CODE, sendCode);
        on(ApiPaths.GET_CHECK_EMAIL_CODE, sendCode);
        on(ApiPaths.REQUEST_CHECK_EMAIL, sendCode);
        on(ApiPaths.CHECK_EMAIL_CODE, r -> {
            checkCode(r.s("email"), r.s("code"));
            // a phone's SMS code (VerifyMobileDialog)
            if (!r.s("email").contains("@")) return null;
            Map<String, Object> u = need("user", r.me());
            u.put("email", r.s("email"));
            u.put("valid_email", "1");
            return null;
        });
        on("/authorization-server/login/login", this::login);
        on(ApiPaths.LOGIN, this::login);
        on(ApiPaths.AUTO_LOGIN_BY_REFRESH_TOKEN, this::login);
        on(ApiPaths.THIRD_PART_LOGIN, r -> {
            String key = "third" + r.s("type");
            Map<String, Object> u = db.one("user", key, r.s("uid"));
            if (u == null) u = newUser(of(key, r.s("uid"), "nickName", "用户" + r.s("uid")));
            return session(str(u.get("id")));
        });
        on(ApiPaths.FORGET_PASSWORD, r -> {
            checkCode(r.s("phone"), r.s("code"));
            Map<String, Object> u = db.one("user", "phone", r.s("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            u.put("password", r.s("password"));
            return null;
        });
        on("/account/register", r -> {
            checkCode(r.s("phone"), r.s("code"));
            if (db.one("user", "phone", r.s("phone")) != null) throw new Fail("该手机号已注册");
            return str(newUser(of("phone", r.s("phone"), "nickName", r.s("nickName"), "password", r.s("password"))).get("id"));
        });
        on("/login/checkPhoneForUser", r -> {
            Map<String, Object> u = db.one("user", "phone", r.s("phone"));
            return u == null ? null : user(u.get("id"), r.uid);
        });
        on("/login/logout", r -> {
            if (r.token != null) s.sessions.remove(r.token);
            return null;
        });
        on("/organization/login/delUser", r -> {
            String me = r.me();
            db.remove("user", me);
            s.sessions.values().removeIf(me::equals);
            return null;
        });
    }

    private void checkCode(String to, String code) {
        if (empty(code) || !eq(s.codes.get(to), code)) throw new Fail("验证码错误");
        s.codes.remove(to);
    }

    private Object login(Req r) {
        String refresh = r.any("refresh_token", "refreshToken");
        if (refresh != null) {
            String uid = s.sessions.get(refresh);
            if (uid == null || db.get("user", uid) == null) throw new Fail("登录已失效，请重新登录");
            return session(uid);
        }
        String phone = r.any("username", "account", "phone");
        String pwd = r.s("password");
        if (empty(phone)) throw new Fail("请输入手机号");
        if (empty(pwd)) throw new Fail("请输入密码或验证码");
        Map<String, Object> u = db.one("user", "phone", phone);
        boolean codeOk = eq(s.codes.get(phone), pwd);
        boolean pwdOk = u != null && !empty(u.get("password")) && str(u.get("password")).equalsIgnoreCase(pwd);
        String grant = r.s("grantType");
        if ("mobile".equals(grant) ? !codeOk : "password".equals(grant) ? !pwdOk : !(codeOk || pwdOk))
            throw new Fail("mobile".equals(grant) ? "验证码错误" : "账号或密码错误");
        if (codeOk) s.codes.remove(phone);
        if (u == null) u = newUser(of("phone", phone, "nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4))));
        if (!empty(r.s("pushToken"))) u.put("pushToken", r.s("pushToken"));
        return session(str(u.get("id")));
    }

    private Map<String, Object> newUser(Map<String, Object> fields) {
        Map<String, Object> u = db.add("user", fields);
        u.put("roles", new ArrayList<>(List.of(103L)));
        u.putIfAbsent("status1", 0L);
        u.putIfAbsent("score1", 1L); // takes orders and tips (1 open, 0 closed)
        u.putIfAbsent("inviteCode", String.valueOf(100000 + Long.parseLong(str(u.get("id")))));
        return u;
    }

    private Map<String, Object> session(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(token, uid);
        Map<String, Object> d = user(uid, uid);
        d.putAll(of("refresh_token", token, "access_token", token, "session_id", token, "token", token,
                "userId", uid, "user_id", uid, "time_out", 7 * 24 * 3600 * 1000L));
        return d;
    }

    // ================================================================ users, labels, photos

    private void user() {
        on(ApiPaths.GET_USER_INFO, r -> {
            Map<String, Object> u = user(r.any("userId", "user_id", "id") != null ? r.any("userId", "user_id", "id") : r.me(), r.uid);
            if (u == null) throw new Fail("用户不存在");
            u.put("menu", menuOf(u.get("id")));
            return u;
        });
        H update = r -> {
            Map<String, Object> u = need("user", r.me());
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            for (String k : new String[]{"id", "userId", "JSESSIONID", "roles"}) f.remove(k);
            f.values().removeIf(v -> "null".equals(v)); // a field the form left unset comes as the text "null"
            if (f.containsKey("iconUrl")) f.put("icon", f.get("iconUrl"));
            u.putAll(f);
            return user(r.uid, r.uid);
        };
        on("/user/updateUser", r -> {
            Map<String, Object> u = need("user", r.any("id") != null ? r.s("id") : r.me());
            if (!empty(r.s("nickName"))) u.put("nickName", r.s("nickName"));
            if (!empty(r.s("password"))) u.put("password", r.s("password"));
            return null;
        });
        on(ApiPaths.UPDATE_PERSON_INFO, update);
        on(ApiPaths.UPDATE_USER_INFO, update);
        on(ApiPaths.UPDATE_TOURISE, update);
        on(ApiPaths.UPDATE_PAY_LATER_INFO, update);
        on(ApiPaths.UPDATE_USER_ICON, update);
        on(ApiPaths.GET_USER_ROLE, r -> {
            Map<String, Object> u = need("user", r.any("userId") != null ? r.s("userId") : r.me());
            List<Object> roles = new ArrayList<>();
            for (Object id : list(u.get("roles"))) roles.add(of("id", id, "code", str(id), "name", str(id), "description", ""));
            return roles;
        });
        // type 0 美食, 1 到店, 2 商家, 3 先吃后付: granted as status1..status4 (2 = passed); 先吃后付 comes with its credit,
        // whose unused part is the account's payLaterAmount (the wallet's 先吃后付余额)
        on(ApiPaths.ADD_SHOP_AUTH, r -> {
            int type = r.i("type", -1);
            if (type < 0 || type > 3) throw new Fail("认证类型错误");
            need("user", r.me()).put("status" + (type + 1), 2L);
            Map<String, Object> a = account(r.uid);
            if (type == 3 && num(a.get("payLaterCredit")) <= 0) a.putAll(of("payLaterCredit", PAY_LATER_CREDIT, "payLaterAmount", PAY_LATER_CREDIT));
            return null;
        });
        on(ApiPaths.GET_ALL_AVATAR_FOR_USER, r -> {
            List<Object> info = new ArrayList<>();
            for (Map<String, Object> u : newest(db.all("user", x -> !empty(x.get("icon")))))
                if (info.size() < r.i("count", 20)) info.add(of("userId", u.get("id"), "iconUrl", u.get("icon"), "isTop", false));
            return of("info", info);
        });
        on(ApiPaths.SEARCH_USER, r -> {
            String k = r.any("keyword", "key", "name");
            Map<String, Object> p = pageOf(r, db.all("user", u -> k == null || String.valueOf(u.get("nickName")).contains(k) || eq(u.get("phone"), k) || eq(u.get("id"), k)));
            p.put("records", users(p.get("records"), r.uid));
            return p;
        });
        // labels on a user's card
        // one label or a list of them, given to userId (else to oneself)
        on(ApiPaths.ADD_LABEL, r -> {
            String target = r.any("userId") != null ? r.s("userId") : r.me();
            Object labels = r.p.get("label");
            List<Object> added = new ArrayList<>();
            for (Object l : labels instanceof List ? list(labels) : List.of(str(labels)))
                added.add(vo(db.add("label", of("targetId", target, "label", str(l), "userId", r.me())), r.uid));
            return added;
        });
        on(ApiPaths.GET_LABLE, r -> {
            String target = r.any("userId") != null ? r.s("userId") : r.me();
            Map<String, Map<String, Object>> g = new LinkedHashMap<>();
            for (Map<String, Object> l : db.by("label", "targetId", target)) {
                // (the app's isAdd marks its own "add" tile, so it is not sent)
                Map<String, Object> e = g.computeIfAbsent(str(l.get("label")), k -> of("label", k, "num", 0));
                e.put("num", (int) e.get("num") + 1);
            }
            return Store.page(g.values(), 1, Math.max(1, g.size()));
        });
        on(ApiPaths.GET_USER_LABEL_PAGE, r -> pageOf(r, db.by("label", "targetId", r.any("userId") != null ? r.s("userId") : r.me())));
        // the photo wall: its comments and likes
        on(ApiPaths.ADD_PHOTO_COMMENT, r -> comment(r, "photo", r.any("targetId")));
        on(ApiPaths.GET_PHOTO_COMMENT_LOG, r -> pageOf(r, db.all("comment", c -> eq(c.get("kind"), "photo") && eq(c.get("targetId"), r.s("targetId")))));
        on(ApiPaths.GET_PHOTO_COMMENT2_USER_LOG, r -> pageOf(r, db.all("comment", c -> eq(c.get("kind"), "photo") && eq(c.get("targetId"), r.me()))));
        on("/member/photo/comment/del", del("comment", "id"));
        on(ApiPaths.PHOTO_LIKE, like("photo", "userId", "id"));
        // company (merchant identity)
        on("/member/user/company/add", r -> {
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            Map<String, Object> old = db.one("company", "userId", r.me());
            if (old != null) f.put("id", old.get("id"));
            f.put("userId", r.uid);
            return vo(save("company", r, f), r.uid);
        });
        on("/member/user/company/get", r -> db.one("company", "userId", r.any("userId") != null ? r.s("userId") : r.me()));
    }

    private void role(String uid, long role) {
        Map<String, Object> u = need("user", uid);
        List<Object> roles = new ArrayList<>(list(u.get("roles")));
        if (roles.stream().noneMatch(x -> eq(x, role))) roles.add(role);
        u.put("roles", roles);
    }

    private List<Object> users(Object views, String viewer) {
        List<Object> l = new ArrayList<>();
        for (Object o : list(views)) l.add(user(map(o).get("id"), viewer));
        return l;
    }

    // ================================================================ follows, fans, blacklist

    private void social() {
        H follow = r -> {
            String t = r.any("userId", "targetId", "user_id");
            if (db.get("user", t) == null) throw new Fail("用户不存在");
            boolean on = toggle("follow", r.me(), t, "user");
            return of("isCollect", on, "collect", on, "collect_id", t);
        };
        on(ApiPaths.COLLECT_USER, follow);
        on(ApiPaths.SWITCH_COLLECT, follow);
        on(ApiPaths.SAVE_COLLECT, follow);
        on("/member/user/collectBatch", r -> {
            for (Object o : r.arr) {
                Object t = o instanceof Map ? map(o).get("userId") : o;
                if (!has("follow", r.me(), t, "user")) toggle("follow", r.uid, t, "user");
            }
            return null;
        });
        // follows of a user (page4user) and of whom the user is followed (page2user)
        on("/member/user/collect/page4user", r -> followPage(r, true));
        on("/member/user/collect/page2user", r -> followPage(r, false));
        on(ApiPaths.GET_COLLECT_USER, r -> followPage(r, true));
        on(ApiPaths.GET_OTHER_FANS, r -> followPage(r, false));
        on("/member/user/collect/push", r -> {
            String me = r.me();
            Map<String, Object> p = Store.page(db.all("user", u -> !eq(u.get("id"), me) && !has("follow", me, u.get("id"), "user")), r.i("pageNum", 1), r.i("pageSize", 20));
            p.put("records", users(p.get("records"), me));
            return p;
        });
        // REMOVE_BLACK and SET_CHAT_BLACK share one path: black=0 removes, black=1 sets
        on(ApiPaths.REMOVE_BLACK, r -> {
            String t = r.any("userId", "targetId");
            boolean want = r.p.containsKey("black") ? yes(r.p.get("black")) : !has("black", r.me(), t, "user");
            if (want != has("black", r.me(), t, "user")) toggle("black", r.uid, t, "user");
            return of("isBlack", want);
        });
        exact.putIfAbsent(ApiPaths.SET_CHAT_BLACK, exact.get(ApiPaths.REMOVE_BLACK));
    }

    private Map<String, Object> followPage(Req r, boolean following) {
        String uid = r.any("userId") != null ? r.s("userId") : r.me();
        List<Map<String, Object>> l = db.all("follow", f -> eq(f.get(following ? "userId" : "targetId"), uid));
        Map<String, Object> p = Store.page(newest(l), r.i("pageNum", 1), r.i("pageSize", 20));
        List<Object> recs = new ArrayList<>();
        for (Object o : list(p.get("records"))) {
            Map<String, Object> u = user(map(o).get(following ? "targetId" : "userId"), r.uid);
            if (u == null) continue;
            u.put("online", false);
            recs.add(u);
        }
        p.put("records", recs);
        return p;
    }

    // ================================================================ feed: posts, comments, likes

    private void feed() {
        H addBlog = r -> {
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            if (empty(f.get("msg")) && empty(f.get("url_json")) && empty(f.get("entityMediaFormList")) && empty(f.get("entity_id")))
                throw new Fail("内容不能为空");
            List<Object> media = list(f.containsKey("url_json") ? f.get("url_json") : f.getOrDefault("entityMediaFormList", f.get("bmsBlogMediaFormList")));
            f.put("bmsBlogMediaVoList", media);
            f.put("entityMediaVoList", media);
            if (!media.isEmpty()) {
                Map<String, Object> m = map(media.get(0));
                f.putIfAbsent("fileUrl", m.get("fileUrl"));
                f.putIfAbsent("fileType", m.get("fileType"));
                f.putIfAbsent("coverUrl", m.get("coverUrl"));
            }
            f.putIfAbsent("msg_type", f.get("msgType"));
            f.put("userId", r.me());
            Map<String, Object> b = db.add("blog", f);
            b.put("blogId", b.get("id"));
            // a repost names its target in entity_id
            if (empty(b.get("entity_id"))) b.put("entity_id", b.get("id"));
            return of("entity_id", b.get("id"), "id", b.get("id"));
        };
        on("/other/blog/add", addBlog);
        on(ApiPaths.SEND_CIRCLE_BLOG, addBlog);
        on(ApiPaths.GET_BLOG, get("blog", "id", "blogId"));
        on("/blog/getDynamicBlog", get("blog", "id"));
        on("/other/blog/del", del("blog", "id"));
        // the two feeds list every post, text posts too
        on(ApiPaths.PAGE_BLOG_NEW, r -> pageOf(r, db.all("blog", b -> empty(r.s("city")) || eq(b.get("city"), r.s("city")) || empty(b.get("city")))));
        on(ApiPaths.PAGE_BLOG_COLLECT, r -> pageOf(r, db.all("blog", b -> has("follow", r.me(), b.get("userId"), "user"))));
        on(ApiPaths.SEARCH_BLOG, r -> pageOf(r, db.all("blog", b -> String.valueOf(b.get("msg")).contains(String.valueOf(r.any("keyword", "key"))))));
        on("/other/blog/page4user", r -> {
            Map<String, Object> p = pageOf(r, db.all("blog", b -> eq(b.get("userId"), r.any("userId") != null ? r.s("userId") : r.me())));
            p.put("records", topFirst(p.get("records"), "isTop"));
            return p;
        });
        on("/other/blog/top", r -> pin(r, true));
        on("/other/blog/cancelTop", r -> pin(r, false));
        on(ApiPaths.BLOG_LIKE, like("blog", "id", "blogId"));
        on(ApiPaths.GET_CHANGE_LIKE_MSG, like("entity", "entityId", "id"));
        on(ApiPaths.GET_CHAGE_DIS_LIKE, r -> of("isDisLike", toggle("dislike", r.me(), r.any("entityId", "id"), "entity")));
        on(ApiPaths.COMPLAINT_FOR_ENTITY, r -> vo(db.add("complaint", withMe(r)), r.uid));
        // comments on posts, and on comments (entity)
        on(ApiPaths.PUB_COMMENT_INFO, r -> comment(r, "blog", r.any("blogId", "commentId", "foodId")));
        on(ApiPaths.GET_COMMENT_BY_ENTITY_ID, r -> pageOf(r, db.all("comment", c -> eq(c.get("targetId"), r.any("commentId", "entityId")))));
        on("/entity/pageCommentForUser", r -> pageOf(r, db.by("comment", "userId", r.any("userId") != null ? r.s("userId") : r.me())));
        on("/entity/updateComment", r -> {
            Map<String, Object> c = need("comment", r.s("id"));
            c.putAll(r.p);
            return vo(c, r.uid);
        });
        on("/entity/delComment", del("comment", "commentId", "id"));
        on("/other/blog/comment/del", del("comment", "id"));
        on("/other/blog/comment/like", like("comment", "id"));
        on("/other/blog/comment/page2user", r -> commentsOnMine(r, "blog", "blog"));
        // pins and subscriptions (unread counts)
        on("/entity/addEntityTop", r -> vo(db.add("top", withMe(r)), r.uid));
        on("/entity/delEntityTop", r -> {
            db.coll("top").values().removeIf(t -> eq(t.get("userId"), r.uid) && eq(t.get("entityId"), r.s("entityId")) && eq(t.get("type"), r.s("type")));
            return null;
        });
        on("/entity/getNotifyForUser", r -> {
            Map<String, Object> u = need("user", r.me());
            return of("blogVideoSubs", u.getOrDefault("blogVideoSubs", "1"), "blogArticleSubs", u.getOrDefault("blogArticleSubs", "1"),
                    "blogAudioSubs", u.getOrDefault("blogAudioSubs", "1"));
        });
        on("/entity/setNotifyForUser", r -> {
            Map<String, Object> u = need("user", r.me());
            for (String k : new String[]{"blogVideoSubs", "blogArticleSubs", "blogAudioSubs"}) if (r.p.containsKey(k)) u.put(k, r.s(k));
            return null;
        });
        on("/entity/getSubs", r -> db.count("notice", n -> eq(n.get("targetId"), r.uid) && !yes(n.get("read")) && match(n, r, "type", "entityType", "entityId")));
        on(ApiPaths.RESET_ENTITY_SUBS, r -> {
            for (Map<String, Object> n : db.all("notice", n -> eq(n.get("targetId"), r.uid) && match(n, r, "type", "entityType", "entityId"))) n.put("read", "1");
            return null;
        });
        // music, GIF tags: what users added
        on("/entity/pageTypeTagForGIF", page("gif"));
        on(ApiPaths.ADD_MUSIC_LOG, r -> vo(db.add("musicLog", withMe(r)), r.uid));
        on("/other/music/page/v2", page("music"));
        on("/other/music/audio/page", page("music", "userId"));
        on("/other/music/log/page", r -> pageOf(r, db.by("musicLog", "userId", r.me())));
    }

    private Object pin(Req r, boolean top) {
        Map<String, Object> b = need("blog", r.s("id"));
        if (!eq(b.get("userId"), r.me())) throw new Fail("只能置顶自己的动态");
        b.put("isTop", top);
        return null;
    }

    private List<Object> topFirst(Object recs, String flag) {
        List<Object> l = new ArrayList<>(list(recs));
        l.sort((a, b) -> Boolean.compare(yes(map(b).get(flag)), yes(map(a).get(flag))));
        return l;
    }

    private Map<String, Object> withMe(Req r) {
        Map<String, Object> f = new LinkedHashMap<>(r.p);
        f.remove("id");
        f.put("userId", r.me());
        return f;
    }

    /** adds a comment of a kind on a target (a post, dish, table, photo wall, or another comment) */
    private Map<String, Object> comment(Req r, String kind, String target) {
        if (empty(target)) throw new Fail("评论对象不存在");
        Map<String, Object> f = withMe(r);
        f.put("kind", kind);
        f.put("targetId", empty(r.s("commentId")) ? target : r.s("commentId"));
        f.put("entityId", target);
        Map<String, Object> c = db.add("comment", f);
        Map<String, Object> owner = ownerOf(kind, target);
        if (owner != null && !eq(owner.get("userId"), r.uid))
            db.add("notice", of("targetId", owner.get("userId"), "userId", r.uid, "type", "comment", "entityType", kind, "entityId", target,
                    "msg", c.get("msg"), "title", "评论"));
        return vo(c, r.uid);
    }

    private Map<String, Object> ownerOf(String kind, String id) {
        switch (kind) {
            case "blog": return db.get("blog", id);
            case "food": return db.get("food", id);
            case "st": return db.get("st", id);
            default: return db.get("user", id) == null ? null : of("userId", id);
        }
    }

    /** comments others left on my records of a collection */
    private Map<String, Object> commentsOnMine(Req r, String kind, String coll) {
        String me = r.me();
        return pageOf(r, db.all("comment", c -> eq(c.get("kind"), kind) && db.get(coll, c.get("entityId")) != null
                && eq(db.get(coll, c.get("entityId")).get("userId"), me)));
    }

    // ================================================================ chat: one-to-one, table groups, red packets

    private void chat() {
        on(ApiPaths.GET_ALI_MQTT_CONFIG, r -> of("username", r.me(), "url", "tcp://" + StandInServer.HOST, "port", String.valueOf(s.mqttPort)));
        on(ApiPaths.GET_ALI_MQTT_TOKEN, r -> {
            r.me();
            String t = UUID.randomUUID().toString();
            s.mqttTokens.add(t);
            return t;
        });
        on("/other/chat/chatMsg", r -> str(sendChat(r, withMe(r)).get("id")));
        on("/other/chat/chatMsg/page", r -> {
            String me = r.me(), t = r.s("targetId");
            Map<String, Object> log = db.first("chatLog", x -> eq(x.get("userId"), me) && eq(x.get("targetId"), t));
            if (log != null) log.put("msgCorner", 0);
            return pageOf(r, db.all("chat", m -> (eq(m.get("userId"), me) && eq(m.get("targetId"), t)) || (eq(m.get("userId"), t) && eq(m.get("targetId"), me))));
        });
        on("/other/chat/chatMsg/pay", this::redPacket);
        on(ApiPaths.PAY_RED_PACKET, this::redPacket);
        on("/other/chat/chatMsg/receive", r -> {
            Map<String, Object> m = need("chat", r.s("id"));
            if (!empty(m.get("stId"))) return exact.get("/product/shareTables/msg/receive").h(r);
            if (!eq(m.get("targetId"), r.me())) throw new Fail("这不是给你的红包");
            if (!eq(m.get("msgType"), 4) || !eq(m.get("status"), 0)) throw new Fail("红包已领取");
            move(r.uid, num(m.get("money")), "redPacket", "领取红包");
            m.put("status", 1L);
            m.put("receiverId", r.uid);
            return vo(m, r.uid);
        });
        on(ApiPaths.GET_CHAT_LOG_PAGE, r -> {
            String me = r.me();
            Map<String, Object> p = pageOf(r, db.all("chatLog", x -> eq(x.get("userId"), me) && !yes(x.get("delFlag"))));
            for (Object o : list(p.get("records"))) {
                Map<String, Object> v = map(o);
                v.put("userVo", user(v.get("targetId"), me));
                // a row (MsgManageNew) reads the other side as targetVo (MsgManageTarget) with its userVo
                v.put("targetVo", of("userId", v.get("targetId"), "userVo", brief(v.get("targetId"), me)));
                Map<String, Object> last = db.get("chat", v.get("msgId"));
                if (last != null) v.put("cmsChatMsgVo", of("msg", last.get("msg"), "msgType", str(last.get("msgType"))));
            }
            return p;
        });
        on(ApiPaths.GET_CHAT_ALL_CORNER, r -> {
            String me = r.me();
            int chat = db.all("chatLog", x -> eq(x.get("userId"), me)).stream().mapToInt(x -> (int) num(x.get("msgCorner"))).sum();
            int notice = db.count("notice", n -> eq(n.get("targetId"), me) && !yes(n.get("read")));
            return of("chat", chat, "notice", notice, "all", chat + notice);
        });
        on("/other/chat/resetCorner", r -> {
            for (Map<String, Object> l : db.all("chatLog", x -> eq(x.get("userId"), r.me()) && (eq(x.get("id"), r.s("id")) || eq(x.get("targetId"), r.s("id")))))
                l.put("msgCorner", 0);
            return null;
        });
        on("/other/chat/chatLog/*", r -> {
            Map<String, Object> l = need("chatLog", r.tail);
            if (!eq(l.get("userId"), r.me())) throw new Fail("无权删除");
            db.remove("chatLog", r.tail);
            return null;
        });
        on(ApiPaths.SET_ALL_READ, r -> {
            for (Map<String, Object> l : db.by("chatLog", "userId", r.me())) l.put("msgCorner", 0);
            for (Map<String, Object> n : db.by("notice", "targetId", r.uid)) n.put("read", "1");
            return null;
        });
        // a table's group chat
        on("/product/shareTables/msg/add", r -> {
            Map<String, Object> st = need("st", r.s("stId"));
            if (member(st, r.me()) == null && !eq(st.get("userId"), r.uid)) throw new Fail("你不在该拼桌中");
            if (yes(map(member(st, r.uid)).get("banSend"))) throw new Fail("你已被禁言");
            return str(db.add("chat", withMe(r)).get("id"));
        });
        on("/product/shareTables/msg/page", r -> pageOf(r, db.all("chat", m -> eq(m.get("stId"), r.any("stId", "targetId")))));
        on("/other/chat/chatMsg/st2", r -> {
            Map<String, Object> st = need("st", r.s("stId"));
            for (Object u : r.arr) if (member(st, str(u)) == null) db.add("stMember", of("stId", st.get("id"), "userId", str(u), "memberStatus", "1", "status", "1"));
            return null;
        });
    }

    /** stores a one-to-one message and updates both sides' conversation */
    private Map<String, Object> sendChat(Req r, Map<String, Object> f) {
        String me = r.me(), t = str(f.get("targetId"));
        if (db.get("user", t) == null) throw new Fail("用户不存在");
        if (has("black", t, me, "user")) throw new Fail("对方已将你拉黑");
        f.putIfAbsent("status", 0L);
        Map<String, Object> m = db.add("chat", f);
        convo(me, t, m, false);
        convo(t, me, m, true);
        return m;
    }

    private void convo(String owner, String peer, Map<String, Object> m, boolean unread) {
        Map<String, Object> l = db.first("chatLog", x -> eq(x.get("userId"), owner) && eq(x.get("targetId"), peer));
        if (l == null) l = db.add("chatLog", of("userId", owner, "targetId", peer, "targetType", "0", "msgCorner", 0));
        l.put("msgId", m.get("id"));
        l.put("msg", m.get("msg"));
        l.put("msgType", str(m.get("msgType")));
        l.put("delFlag", "0");
        l.put("updateDate", m.get("createDate"));
        if (unread) l.put("msgCorner", (int) num(l.get("msgCorner")) + 1);
    }

    private Object redPacket(Req r) {
        double money = r.d("payMoney");
        if (money <= 0 || money > 200) throw new Fail("红包金额应在 0 到 200 元之间");
        Map<String, Object> f = withMe(r);
        f.putAll(of("msgType", 4L, "money", money, "status", 0L));
        f.remove("payMoney");
        f.remove("payType");
        if (!empty(r.s("stId"))) {
            need("st", r.s("stId"));
            pay(r, money, null, "群红包");
            Map<String, Object> m = db.add("chat", f);
            return of("payLogId", m.get("id"), "id", m.get("id"));
        }
        if (db.get("user", r.s("targetId")) == null) throw new Fail("用户不存在");
        pay(r, money, null, "红包");
        Map<String, Object> m = sendChat(r, f);
        return of("payLogId", m.get("id"), "id", m.get("id"));
    }

    // ================================================================ live rooms and group voice rooms

    private void live() {
        on("/other/live/room", r -> {
            if ("PUT".equals(r.method) || "POST".equals(r.method)) {
                Map<String, Object> room = room(r.me());
                Map<String, Object> f = new LinkedHashMap<>(r.p);
                f.remove("id");
                f.remove("userId");
                room.putAll(f);
                if (yes(f.get("isLive"))) role(r.uid, 110L);
                return vo(room, r.uid);
            }
            String uid = r.any("userId") != null ? r.s("userId") : r.me();
            Map<String, Object> room = db.one("room", "userId", uid);
            if (room == null && db.get("user", uid) != null) room = room(uid);
            return roomVo(room, r.uid);
        });
        on("/other/live/room/enter", r -> {
            Map<String, Object> room = room(r.any("userId", "roomId"));
            Map<String, Object> ru = roomUser(room, r.me());
            ru.put("online", true);
            room.put("watchTimes", (long) num(room.get("watchTimes")) + 1);
            return vo(ru, r.uid);
        });
        on("/other/live/room/quit", r -> {
            Map<String, Object> room = room(r.any("userId", "roomId"));
            roomUser(room, r.me()).put("online", false);
            return null;
        });
        on("/other/live/getUrl", r -> "rtmp://" + StandInServer.HOST + "/live/" + (r.any("userId") != null ? r.s("userId") : r.me())
                + ("0".equals(r.s("type")) ? "?push" : ""));
        on("/other/live/roomUser", r -> vo(roomUser(need("room", r.s("roomId")), r.any("userId") != null ? r.s("userId") : r.me()), r.uid));
        on("/other/live/roomUser/*", r -> {
            Map<String, Object> ru = need("roomUser", r.tail);
            if ("PUT".equals(r.method) || "POST".equals(r.method)) {
                Map<String, Object> f = new LinkedHashMap<>(r.p);
                f.remove("id");
                ru.putAll(f);
                if (r.p.containsKey("micStatus")) ru.put("micDate", Store.now());
            }
            return vo(ru, r.uid);
        });
        on("/other/live/roomUser/page", r -> pageOf(r, db.all("roomUser", u -> eq(u.get("roomId"), r.s("roomId")) && yes(u.get("online")))));
        on(ApiPaths.GET_LIVE_PAGE, r -> pageOf(r, db.all("room", x -> yes(x.get("isLive")) && (empty(r.s("type")) || eq(x.get("pushType"), r.s("type")) || eq(x.get("type"), r.s("type"))))));
        on(ApiPaths.INVITE_LIVE, this::invite);
        on("/other/live/notify/invite", this::invite);
        on(ApiPaths.GET_LIVE_BLACK_LIST, r -> pageOf(r, db.all("roomUser", u -> eq(u.get("roomId"), r.s("roomId")) && (yes(u.get("banSend")) || yes(u.get("remove"))))));
        on(ApiPaths.APPLY_LINK_STATUS, r -> {
            Map<String, Object> room = need("room", r.s("roomId"));
            Map<String, Object> ru = roomUser(room, r.any("targetId", "userId"));
            ru.put("micStatus", r.s("status"));
            ru.put("micDate", Store.now());
            if (!empty(r.s("model"))) ru.put("micType", r.s("model"));
            return of("liveModel", vo(ru, r.uid));
        });
        // the group voice room (one per owner) and its members' logs
        on(ApiPaths.CREATE_GROUP_ROOM, r -> {
            // the app names only the room's size, no price: a wallet request without an amount pays nothing
            if (r.d("payMoney") > 0 || !"0".equals(r.s("payType"))) pay(r, r.d("payMoney"), null, "开通群聊房间");
            Map<String, Object> g = group(r.me());
            g.put("number", r.s("number"));
            g.put("status", "1");
            return vo(g, r.uid);
        });
        on(ApiPaths.GET_GROUP_ROOM_INFO, r -> {
            Map<String, Object> g = group(r.any("userId", "masterUserId") != null ? r.any("userId", "masterUserId") : r.me());
            groupLog(g, r.me()).put("online", true);
            return vo(g, r.uid);
        });
        on(ApiPaths.EXIT_CHAT_RTC_GROUP_ROOM, r -> {
            Map<String, Object> g = group(r.any("userId") != null ? r.s("userId") : r.me());
            groupLog(g, r.me()).put("online", false);
            return null;
        });
        on("/chat/updateChatGroup", r -> {
            Map<String, Object> g = r.any("id") != null ? need("group", r.s("id")) : group(r.me());
            if (!eq(g.get("userId"), r.me())) throw new Fail("只有房主可以修改");
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            f.remove("id");
            g.putAll(f);
            return vo(g, r.uid);
        });
        on("/chat/pageChatGroupLog", r -> {
            Map<String, Object> g = group(r.any("userId") != null ? r.s("userId") : r.me());
            Map<String, Object> p = pageOf(r, db.all("groupLog", l -> eq(l.get("groupId"), g.get("id")) && match(l, r, "banReceive", "type")));
            p.put("masterUserId", g.get("userId"));
            return p;
        });
        on(ApiPaths.GET_GROUP_ROOM_USER, r -> groupUsers(r, l -> !yes(l.get("remove")) && match(l, r, "banSend")));
        on(ApiPaths.GET_GROUP_ROOM_USER_BY_WHITE, r -> groupUsers(r, l -> match(l, r, "banReceive")));
        on("/chat/setWhiteForGroupLog", r -> groupFlag(r, "banReceive", empty(r.s("banReceive")) ? "0" : r.s("banReceive")));
        on("/chat/delWhiteForGroupLog", r -> groupFlag(r, "banReceive", "1"));
        on("/chat/resetAllBanReceive", r -> {
            for (Map<String, Object> l : db.by("groupLog", "groupId", group(r.me()).get("id"))) l.put("banReceive", "0");
            return null;
        });
        on("/chat/muteUserForGroupLog", r -> {
            Map<String, Object> g = r.any("group_id") != null && db.get("group", r.s("group_id")) != null ? db.get("group", r.s("group_id")) : group(r.me());
            groupLog(g, r.s("user_id")).put("banSend", r.s("ban_send"));
            return null;
        });
        on("/chat/updateChatGroupLog", r -> {
            Map<String, Object> l = db.get("groupLog", r.s("id"));
            if (l == null) l = groupLog(group(r.me()), r.s("target"));
            if (r.p.containsKey("banSend")) l.put("banSend", r.s("banSend"));
            return vo(l, r.uid);
        });
        on(ApiPaths.SEND_CHAT_GROUP_MSG, r -> {
            Map<String, Object> f = withMe(r);
            Map<String, Object> g = db.get("group", r.any("receiverId", "receiveId", "roomId"));
            if (g != null && yes(groupLog(g, r.uid).get("banSend"))) throw new Fail("你已被禁言");
            f.putIfAbsent("roomId", r.any("receiverId", "receiveId"));
            Map<String, Object> m = db.add("groupMsg", f);
            return of("id", m.get("id"), "msgId", m.get("id"), "atName", m.get("atName"));
        });
        on(ApiPaths.GET_RTC_CHAT_GROUP_RECORD, r -> {
            List<Object> types = list(r.s("types"));
            List<Map<String, Object>> l = db.all("groupMsg", m -> eq(m.get("roomId"), r.s("roomId")) && (types.isEmpty() || types.contains(str(m.get("msgType")))));
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> x : newest(l)) {
                Map<String, Object> m = vo(x, r.uid), u = map(m.get("userVo"));
                m.putAll(of("senderId", m.get("userId"), "senderVo", user(m.get("userId"), r.uid), "nickName", u.get("nickName"), "icon", u.get("icon")));
                List<Object> media = list(m.get("lmsLiveMsgMediaFormList"));
                if (!media.isEmpty()) m.putIfAbsent("fileUrl", map(media.get(0)).get("fileUrl"));
                views.add(m);
            }
            return Store.page(yes(r.p.get("isAsc")) ? Store.reversed(views) : views, r.i("pageNum", 1), r.i("pageSize", 20));
        });
        // vendor media (RTC, mixing): only identifiers are handed out
        on("/threePart/getRTCToken", r -> of("channelID", r.s("channelID"), "token", UUID.randomUUID().toString(), "GSLB", List.of(s.base),
                "appID", "standin", "nonce", UUID.randomUUID().toString(), "timestamp", System.currentTimeMillis() / 1000 + 86400));
        on("/chat/startMPUTask", r -> str(db.add("mpuTask", withMe(r)).get("id")));
        on("/chat/stopMPUTask", r -> {
            db.coll("mpuTask").values().removeIf(t -> eq(t.get("id"), r.s("id")) || eq(t.get("userId"), r.uid));
            return null;
        });
        on("/chat/deleteChannel", r -> {
            db.coll("mpuTask").values().removeIf(t -> eq(t.get("channelId"), r.s("channelId")) || eq(t.get("id"), r.s("channelId")));
            return null;
        });
        // dishes and tables shown in a live room, and the anchor's sales
        on(ApiPaths.UPDATE_LIVE_FOOD, r -> {
            Map<String, Object> lf = db.get("liveFood", r.s("id"));
            if (lf == null) lf = db.first("liveFood", x -> eq(x.get("foodId"), r.s("id")) && eq(x.get("userId"), r.uid));
            if (lf == null) throw new Fail("记录不存在");
            if (yes(r.p.get("delFlag"))) return db.remove("liveFood", lf.get("id"));
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            f.remove("id");
            lf.putAll(f);
            return vo(lf, r.uid);
        });
        on(ApiPaths.GET_LIVE_FOOD_PAGE, r -> {
            Map<String, Object> p = pageOf(r, db.all("liveFood", x -> match(x, r, "userId", "type", "isSend")));
            for (Object o : list(p.get("records"))) map(o).put("pmsFoodVo", vo(db.get("food", map(o).get("foodId")), r.uid));
            return p;
        });
        on(ApiPaths.GET_LIVE_PZ_PAGE, r -> pageOf(r, db.all("st", x -> match(x, r, "userId") && !eq(x.get("status"), "9"))));
        on(ApiPaths.GET_LIVE_ANCHOR_SUM_ORDER, r -> {
            List<Map<String, Object>> l = db.all("order", o -> eq(o.get("anchorId"), r.me()) && paid(o));
            return of("num", l.size(), "sum", l.stream().mapToDouble(o -> num(o.get("paidMoney"))).sum());
        });
    }

    private Map<String, Object> room(String uid) {
        if (db.get("user", uid) == null) {
            Map<String, Object> byId = db.get("room", uid);
            if (byId != null) return byId;
            throw new Fail("直播间不存在");
        }
        Map<String, Object> room = db.one("room", "userId", uid);
        return room != null ? room : db.add("room", of("userId", uid, "isLive", "0", "title", "", "watchTimes", 0L));
    }

    private Map<String, Object> roomVo(Map<String, Object> room, String viewer) {
        if (room == null) return null;
        Map<String, Object> v = vo(room, viewer);
        v.put("onlineNum", db.count("roomUser", u -> eq(u.get("roomId"), room.get("id")) && yes(u.get("online"))));
        v.put("userNum", db.count("roomUser", u -> eq(u.get("roomId"), room.get("id"))));
        return v;
    }

    private Map<String, Object> roomUser(Map<String, Object> room, String uid) {
        Map<String, Object> ru = db.first("roomUser", u -> eq(u.get("roomId"), room.get("id")) && eq(u.get("userId"), uid));
        return ru != null ? ru : db.add("roomUser", of("roomId", room.get("id"), "userId", uid, "micStatus", "0", "banSend", "0", "online", false));
    }

    private Object invite(Req r) {
        String to = r.s("userId");
        if (db.get("user", to) == null) throw new Fail("用户不存在");
        db.add("notice", of("targetId", to, "userId", r.me(), "type", "ROOM_INVITE", "entityId", r.s("roomId"), "title", "邀请你进入直播间"));
        return null;
    }

    private Map<String, Object> group(String owner) {
        Map<String, Object> g = db.one("group", "userId", owner);
        if (g == null && db.get("group", owner) != null) return db.get("group", owner);
        if (g == null && db.get("user", owner) == null) throw new Fail("房间不存在");
        return g != null ? g : db.add("group", of("userId", owner, "status", "0", "title", "", "isAudio", "0"));
    }

    private Map<String, Object> groupLog(Map<String, Object> g, String uid) {
        Map<String, Object> l = db.first("groupLog", x -> eq(x.get("groupId"), g.get("id")) && eq(x.get("userId"), uid));
        return l != null ? l : db.add("groupLog", of("groupId", g.get("id"), "userId", uid, "banSend", "0", "banReceive", "0", "online", false));
    }

    private Map<String, Object> groupUsers(Req r, Predicate<Map<String, Object>> p) {
        Map<String, Object> g = db.get("group", r.s("roomId")) != null ? db.get("group", r.s("roomId")) : group(r.any("roomId") != null ? r.s("roomId") : r.me());
        return pageOf(r, db.all("groupLog", l -> eq(l.get("groupId"), g.get("id")) && p.test(l)));
    }

    private Object groupFlag(Req r, String k, String v) {
        Map<String, Object> g = db.get("group", r.s("id")) != null ? db.get("group", r.s("id")) : group(r.me());
        for (Object u : list(r.p.get("userIds"))) groupLog(g, str(u)).put(k, v);
        return null;
    }

    // ================================================================ share tables (pz)

    private void pz() {
        on("/product/shareTables/add", r -> {
            Map<String, Object> f = withMe(r);
            Object media = f.getOrDefault("smsShareTablesMediaFormList", f.get("entityMediaFormList"));
            if (media != null) f.put("smsShareTablesMediaVoList", media);
            if (!empty(r.s("id")) && db.get("st", r.s("id")) != null) {
                Map<String, Object> st = db.get("st", r.s("id"));
                if (!eq(st.get("userId"), r.uid)) throw new Fail("只有发起人可以修改");
                f.remove("userId");
                if (yes(r.p.get("delFlag"))) return db.remove("st", st.get("id"));
                st.putAll(f);
                return of("id", st.get("id"));
            }
            f.putIfAbsent("status", "0");
            f.putIfAbsent("isOpen", "1");
            Map<String, Object> st = db.add("st", f);
            db.add("stMember", of("stId", st.get("id"), "userId", r.uid, "memberStatus", "1", "status", "1", "isMaster", true));
            return of("id", st.get("id"));
        });
        H byId = r -> st(need("st", r.any("id", "stId", "clockId")), r.uid);
        on(ApiPaths.GET_PZ_BY_ID, byId);
        on(ApiPaths.GET_SHARE_TABLES, byId);
        on("/order/getClockLog", byId);
        on(ApiPaths.GET_CLOCK_ORDER, byId);
        on(ApiPaths.GET_PZ_BY_USER, r -> {
            List<Map<String, Object>> l = newest(db.by("st", "userId", r.any("userId") != null ? r.s("userId") : r.me()));
            return l.isEmpty() ? null : st(l.get(0), r.uid);
        });
        on("/product/shareTables/update", r -> {
            Map<String, Object> st = need("st", r.s("id"));
            if (!eq(st.get("userId"), r.me())) throw new Fail("只有发起人可以修改");
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            f.remove("id");
            st.putAll(f);
            return null;
        });
        on(ApiPaths.JOIN_PUNCHING, r -> {
            Map<String, Object> st = need("st", r.any("id", "stId"));
            if (!yes(st.getOrDefault("isOpen", "1"))) throw new Fail("该拼桌已关闭");
            if ("9".equals(str(st.get("status")))) throw new Fail("该拼桌已结束");
            Map<String, Object> m = member(st, r.me());
            if (m != null && ("0".equals(str(m.get("memberStatus"))) || "1".equals(str(m.get("memberStatus"))))) throw new Fail("你已申请过该拼桌");
            long joined = db.count("stMember", x -> eq(x.get("stId"), st.get("id")) && "1".equals(str(x.get("memberStatus"))));
            if (num(st.get("memberNum")) > 0 && joined >= num(st.get("memberNum"))) throw new Fail("拼桌人数已满");
            Map<String, Object> f = of("stId", st.get("id"), "userId", r.uid, "memberStatus", "0", "status", "0");
            for (String k : new String[]{"longitude", "latitude", "province", "city", "town", "address"}) if (r.p.containsKey(k)) f.put(k, r.p.get(k));
            if (m != null) m.putAll(f);
            else db.add("stMember", f);
            db.add("notice", of("targetId", st.get("userId"), "userId", r.uid, "type", "CLOCK_APPLY", "entityId", st.get("id"), "title", "申请加入拼桌"));
            return null;
        });
        on(ApiPaths.STOP_PUNCHING, r -> {
            Map<String, Object> st = need("st", r.any("id", "stId"));
            if (eq(st.get("userId"), r.me())) {
                st.put("status", "9");
                st.put("isOpen", "0");
            } else {
                Map<String, Object> m = member(st, r.uid);
                if (m == null) throw new Fail("你不在该拼桌中");
                m.put("memberStatus", "3");
                m.put("status", "3");
            }
            return null;
        });
        on("/product/shareTables/member/deal", r -> deal(r, r.s("id"), r.s("status")));
        on("/product/shareTables/member/deal/batch", r -> {
            for (Object id : r.arr) deal(r, str(id), r.s("status"));
            return null;
        });
        on("/product/shareTables/member/chat/banSend", r -> {
            for (Object u : r.arr)
                for (Map<String, Object> m : db.all("stMember", x -> eq(x.get("userId"), u) && eq(x.get("stId"), r.any("stId") != null ? r.s("stId") : x.get("stId"))))
                    if (eq(need("st", m.get("stId")).get("userId"), r.me())) m.put("banSend", r.s("banSend"));
            return null;
        });
        on("/product/shareTables/member/page", r -> {
            Map<String, Object> p = pageOf(r, db.all("stMember", m -> eq(m.get("stId"), r.s("stId")) && match(m, r, "memberStatus")));
            for (Object o : list(p.get("records"))) {
                map(o).put("userVo", user(map(o).get("userId"), r.uid));
                map(o).put("buyer", brief(map(o).get("userId"), r.uid));
                map(o).put("buyerId", map(o).get("userId"));
                // the member's departure and arrival records (none are kept: both empty)
                for (String k : new String[]{"arriveVo0", "arriveVo1"}) map(o).putIfAbsent(k, of());
                Map<String, Object> st = db.get("st", map(o).get("stId"));
                if (st != null) for (String k : new String[]{"type", "stType", "shopId"}) map(o).putIfAbsent(k, st.get(k));
            }
            return p;
        });
        on(ApiPaths.GET_CHAT_GROUP_MEMBER, r -> {
            Map<String, Object> p = pageOf(r, db.all("stMember", m -> eq(m.get("stId"), r.s("stId")) && "1".equals(str(m.get("memberStatus")))));
            for (Object o : list(p.get("records"))) map(o).put("buyer", brief(map(o).get("userId"), r.uid));
            return p;
        });
        on(ApiPaths.GET_PUNCH_PERSON, r -> {
            Map<String, Object> p = pageOf(r, db.all("stMember", m -> eq(m.get("stId"), r.any("clockId", "stId"))));
            return of("invitee_info", p.get("records"), "total_page", p.get("pages"));
        });
        // paying to join a merchant event is the application: the payer becomes a member awaiting approval
        on("/product/shareTables/member/pay", r -> {
            Map<String, Object> st = need("st", r.s("stId"));
            Map<String, Object> m = member(st, r.me());
            if (m != null && yes(m.get("isPaid"))) throw new Fail("你已申请过该拼桌");
            pay(r, r.d("payMoney"), str(st.get("userId")), "拼桌付款");
            if (m == null) {
                m = db.add("stMember", of("stId", st.get("id"), "userId", r.uid, "memberStatus", "0", "status", "0"));
                db.add("notice", of("targetId", st.get("userId"), "userId", r.uid, "type", "CLOCK_APPLY", "entityId", st.get("id"), "title", "申请加入拼桌"));
            }
            m.put("paidMoney", num(m.get("paidMoney")) + r.d("payMoney"));
            m.put("num", r.s("num"));
            m.put("isPaid", true);
            for (String k : new String[]{"receiverAge", "receiverGender", "receiverName", "receiverPhone"}) if (r.p.containsKey(k)) m.put(k, r.p.get(k));
            db.add("stAccount", of("stId", st.get("id"), "userId", r.uid, "money", r.d("payMoney"), "payType", r.s("payType"), "memberStatus", 1));
            // the pay screen counts a wallet payment done only with data in the reply
            return of("stId", st.get("id"), "memberStatus", m.get("memberStatus"));
        });
        on("/product/shareTables/member/account/page", r -> pageOf(r, db.by("stAccount", "stId", r.s("stId"))));
        on("/product/shareTables/member/account/sum", r -> {
            List<Map<String, Object>> l = db.by("stAccount", "stId", r.any("id", "stId"));
            return of("num", l.size(), "sum", l.stream().mapToDouble(a -> num(a.get("money"))).sum());
        });
        // PzFragment's filters: keyId is the table whose topic was picked, day the start day (yyyy-MM-dd),
        // searchType the play in its play list's order (none, or 蹭饭 5, also the default: every play; AA 8,
        // 各付各的 6, 我请客 7, 美食家 9 are the types 1, 2, 3, 5 the start screen gives them)
        H search = r -> {
            String k = r.any("keyword", "key");
            Map<String, Object> topic = empty(r.s("keyId")) ? null : need("st", r.s("keyId"));
            String play = empty(r.s("searchType")) ? null : Map.of("8", "1", "6", "2", "7", "3", "9", "5").get(r.s("searchType"));
            return stPage(r, db.all("st", x -> !eq(x.get("status"), "9") && match(x, r, "stType", "city", "town")
                    && (topic == null || eq(x.get("description"), topic.get("description")))
                    && (empty(r.s("day")) || String.valueOf(x.get("startDate")).startsWith(r.s("day")))
                    && (play == null || eq(x.get("type"), play))
                    && (k == null || String.valueOf(x.get("description")).contains(k) || String.valueOf(x.get("keyword")).contains(k) || String.valueOf(x.get("shopName")).contains(k))));
        };
        on(ApiPaths.SEARCH_SHARE_TABLES, search);
        on(ApiPaths.GET_SHARE_TABLES_RECOMMEND, search);
        on(ApiPaths.SEARCH_SHARE_TABLES_HOT_TOPIC, r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> st : db.all("st", x -> !empty(x.get("description")) && match(x, r, "stType")))
                l.add(of("id", st.get("id"), "description", st.get("description"),
                        "score", db.count("stMember", m -> eq(m.get("stId"), st.get("id"))) + db.count("like", x -> eq(x.get("targetId"), st.get("id")))));
            l.sort((a, b) -> Integer.compare((int) b.get("score"), (int) a.get("score")));
            return Store.page(l, r.i("pageNum", 1), r.i("pageSize", 20));
        });
        // my tables: started, or joined
        H mine = r -> {
            String uid = r.any("userId") != null ? r.s("userId") : r.me();
            return stPage(r, db.all("st", x -> (eq(x.get("userId"), uid) || member(x, uid) != null) && match(x, r, "stType")));
        };
        // a user's tables; without userId the public list (the 拼桌 tab's empty search)
        on(ApiPaths.GET_MY_ORDER_CARD_INFO, r -> empty(r.s("userId")) ? stPage(r, db.all("st", x -> !eq(x.get("status"), "9") && match(x, r, "stType")), picked(r)) : mine.h(r));
        on(ApiPaths.GET_SHARE_TABLES_PAGE2USER, mine);
        on("/product/shareTables/st2/page2user", mine);
        on(ApiPaths.GET_PJ_ORDER, r -> stPage(r, db.all("st", x -> eq(x.get("stType"), "2") && (eq(x.get("userId"), r.any("userId") != null ? r.s("userId") : r.me()) || member(x, r.uid) != null))));
        on("/product/shareTables/st2/collect/page2user", r -> stPage(r, db.all("st", x -> has("follow", r.me(), x.get("userId"), "user"))));
        on(ApiPaths.SHARE_TABLES_LIKE, like("st", "id", "stId"));
        on(ApiPaths.ADD_SHARE_TABLES_COMMENT, r -> comment(r, "st", r.any("stId", "commentId")));
        on(ApiPaths.GET_SHARE_TABLES_COMMENT, r -> pageOf(r, db.all("comment", c -> eq(c.get("targetId"), r.any("commentId", "stId")))));
        on("/product/shareTables/comment/del", del("comment", "id"));
        on("/product/shareTables/comment/like", like("comment", "id"));
        on("/product/shareTables/comment/page2user", r -> commentsOnMine(r, "st", "st"));
        on(ApiPaths.COMPLAINT_TABLE, r -> vo(db.add("stComplaint", withMe(r)), r.uid));
        on(ApiPaths.GET_TABLE_COMPAINT_RECORD_PAGE, page("stComplaint", "stId"));
        on(ApiPaths.GET_GROUP_FEED_BACK_PAGE, r -> pageOf(r, db.all("feedback", f -> eq(f.get("targetId"), r.s("targetId")) && match(f, r, "type"))));
        on(ApiPaths.GET_PUNCH_SETTING_INFO, r -> {
            Map<String, Object> st = null;
            for (Map<String, Object> x : newest(db.by("st", "userId", r.any("userId") != null ? r.s("userId") : r.me()))) { st = x; break; }
            return st == null ? null : st(st, r.uid);
        });
        on(ApiPaths.GET_TAG_PAGE, r -> {
            Map<String, Integer> n = new LinkedHashMap<>();
            for (Map<String, Object> st : db.coll("st").values()) for (Object t : list(st.get("tags"))) n.merge(str(t), 1, Integer::sum);
            List<Object> l = new ArrayList<>();
            n.forEach((t, c) -> l.add(of("tag", t, "num", c)));
            return Store.page(l, 1, Math.max(1, l.size()));
        });
        on(ApiPaths.JOIN_COMMIT_PUNCH_ORDER, r -> {
            Map<String, Object> st = need("st", r.any("id", "clockId"));
            Map<String, Object> o = foodOrder(r.me(), str(st.get("userId")), "3");
            o.put("stId", st.get("id"));
            setItems(o, list(r.p.get("foodJson")));
            return vo(o, r.uid);
        });
        on("/food/pageClockAddress", r -> pageOf(r, db.all("shop", x -> match(x, r, "userId", "tagId"))));
    }

    private Map<String, Object> member(Map<String, Object> st, String uid) {
        return st == null ? null : db.first("stMember", m -> eq(m.get("stId"), st.get("id")) && eq(m.get("userId"), uid));
    }

    private Object deal(Req r, String memberId, String status) {
        Map<String, Object> m = need("stMember", memberId);
        Map<String, Object> st = need("st", m.get("stId"));
        if (!eq(st.get("userId"), r.me())) throw new Fail("只有发起人可以处理");
        m.put("memberStatus", status);
        m.put("status", status);
        db.add("notice", of("targetId", m.get("userId"), "userId", r.uid, "type", "1".equals(status) ? "CLOCK_PASS" : "TABLE_" + status,
                "entityId", st.get("id"), "title", "拼桌申请已处理"));
        return null;
    }

    private Map<String, Object> st(Map<String, Object> st, String viewer) {
        Map<String, Object> v = vo(st, viewer);
        v.put("stId", st.get("id"));
        Map<String, Object> m = member(st, viewer);
        v.put("memberStatus", m == null ? "" : str(m.get("memberStatus")));
        v.put("isMaster", eq(st.get("userId"), viewer));
        v.put("joinNum", db.count("stMember", x -> eq(x.get("stId"), st.get("id")) && "1".equals(str(x.get("memberStatus")))));
        v.put("applyNum", db.count("stMember", x -> eq(x.get("stId"), st.get("id")) && "0".equals(str(x.get("memberStatus")))));
        v.put("smsShareTablesVo", new LinkedHashMap<>(st));
        // the members a row's seat grid shows (getMenuUserList): the host first, then those who joined or applied
        List<Object> seats = new ArrayList<>();
        for (Map<String, Object> x : db.all("stMember", y -> eq(y.get("stId"), st.get("id")) && ("0".equals(str(y.get("memberStatus"))) || "1".equals(str(y.get("memberStatus")))))) {
            Map<String, Object> seat = new LinkedHashMap<>(x);
            seat.put("buyer", brief(x.get("userId"), viewer));
            seats.add(eq(x.get("userId"), st.get("userId")) ? 0 : seats.size(), seat);
        }
        v.put("page", of("records", seats));
        List<Object> orders = new ArrayList<>();
        for (Map<String, Object> o : db.by("order", "stId", st.get("id"))) orders.add(order(o, viewer));
        v.put("omsOrderVoList", orders);
        return v;
    }

    /** the order picked on the 排序 sheet (sortType 3 start time, 1 distance from location, 2 the host's rating,
     *  4 education, 5 age), a table lacking the value last; null (newest first) for none */
    private Comparator<Map<String, Object>> picked(Req r) {
        String[] at = (r.s("location") + ",0,0").split(",");
        double lng = num(at[0]), lat = num(at[1]);
        Function<Map<String, Object>, Map<String, Object>> host = x -> map(db.get("user", x.get("userId")));
        Function<Map<String, Object>, Double> key = Map.<String, Function<Map<String, Object>, Double>>of(
                "3", x -> empty(x.get("startDate")) ? null : num(str(x.get("startDate")).replaceAll("\\D", "")),
                "1", x -> {
                    Map<String, Object> s = db.get("shop", x.get("shopId"));
                    return s == null || empty(s.get("longitude")) || lng == 0 && lat == 0 ? null
                            : Math.hypot((num(s.get("longitude")) - lng) * Math.cos(Math.toRadians(lat)), num(s.get("latitude")) - lat);
                },
                "2", x -> {
                    OptionalDouble a = db.all("userRate", u -> eq(u.get("targetId"), x.get("userId"))).stream().mapToDouble(u -> num(u.get("score"))).average();
                    return a.isPresent() ? -a.getAsDouble() : null;
                },
                "4", x -> num(host.apply(x).get("education")) == 0 ? null : -num(host.apply(x).get("education")),
                "5", x -> empty(host.apply(x).get("age")) ? null : num(host.apply(x).get("age"))).get(String.valueOf(r.s("sortType")));
        return key == null ? null : Comparator.comparing(key, Comparator.nullsLast(Comparator.naturalOrder()));
    }

    private Map<String, Object> stPage(Req r, List<Map<String, Object>> l) {
        return stPage(r, l, null);
    }

    private Map<String, Object> stPage(Req r, List<Map<String, Object>> l, Comparator<Map<String, Object>> order) {
        List<Map<String, Object>> n = newest(l);
        if (order != null) n.sort(order);
        Map<String, Object> p = Store.page(n, r.i("pageNum", 1), r.i("pageSize", 20));
        List<Object> recs = new ArrayList<>();
        for (Object o : list(p.get("records"))) recs.add(st(map(o), r.uid));
        p.put("records", recs);
        return p;
    }

    // ================================================================ menus, dishes, shops

    private void food() {
        on(ApiPaths.UP_DATE_MENU_FOOD_INFO, r -> {
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            if (f.containsKey("pmsFoodMediaFormList")) f.put("pmsFoodMediaVoList", f.get("pmsFoodMediaFormList"));
            Map<String, Object> old = db.get("food", f.get("id"));
            if (old != null && !eq(old.get("userId"), r.me())) throw new Fail("只能修改自己的菜品");
            return vo(save("food", r, f), r.uid);
        });
        on(ApiPaths.DEL_MENU_FOOD, del("food", "id", "foodId"));
        on(ApiPaths.GET_FOOD, get("food", "id", "foodId"));
        H byUser = r -> pageOf(r, db.all("food", x -> eq(x.get("userId"), r.any("userId") != null ? r.s("userId") : r.me()) && match(x, r, "tagId", "categoryId")));
        on(ApiPaths.GET_FOOD_BY_MENU, byUser);
        on(ApiPaths.GET_FOOD_BY_MENU4_SELLER, byUser);
        on(ApiPaths.SELECT_FOOD_BY_USER_ID, byUser);
        // a menu's dishes: of one category (tagId), or the delivered ones (isSend)
        on(ApiPaths.SELECT_FOOD_BY_TAG_ID, r -> pageOf(r, db.all("food", x -> match(x, r, "userId") && (empty(r.p.get("tagId")) || eq(x.get("categoryId"), r.p.get("tagId")) || eq(x.get("tagId"), r.p.get("tagId")))
                && (!yes(r.p.get("isSend")) || yes(x.get("isSend"))))));
        on("/food/batchUpdateFood", r -> {
            for (Object o : r.arr) {
                Map<String, Object> f = db.get("food", map(o).get("id"));
                if (f != null && eq(f.get("userId"), r.me())) f.putAll(map(o));
            }
            return null;
        });
        on("/product/food/top", r -> sortTop("food", r.s("id"), r));
        on(ApiPaths.LIKE_FOOD, like("food", "foodId", "id"));
        on(ApiPaths.PUB_FOOD_COMMENT_INFO, r -> comment(r, "food", r.any("foodId", "commentId")));
        on(ApiPaths.GET_FOOD_COMMENT_BY_ENTITY_ID, r -> pageOf(r, db.all("comment", c -> eq(c.get("targetId"), r.any("commentId", "entityId")))));
        on("/product/food/comment/del", del("comment", "id"));
        on("/product/food/comment/page2user", r -> commentsOnMine(r, "food", "food"));
        // categories of a shop's menu, with their dishes
        on("/product/food/category/add", r -> vo(db.add("category", withMe(r)), r.uid));
        on("/product/food/category/update", r -> {
            Map<String, Object> c = need("category", r.s("id"));
            if (!eq(c.get("userId"), r.me())) throw new Fail("只能修改自己的分类");
            if (yes(r.p.get("delFlag"))) return db.remove("category", c.get("id"));
            if (r.p.containsKey("title")) c.put("title", r.s("title"));
            return vo(c, r.uid);
        });
        on("/product/food/category/top", r -> sortTop("category", r.s("id"), r));
        on(ApiPaths.GET_SHOP_FOOD_CATEGORY, r -> {
            Map<String, Object> shop = db.get("shop", r.s("shopId"));
            String owner = shop != null ? str(shop.get("userId")) : r.any("shopId", "userId");
            List<Map<String, Object>> cats = db.by("category", "userId", owner);
            cats.sort((a, b) -> Double.compare(num(b.get("sort")), num(a.get("sort"))));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : cats) {
                Map<String, Object> v = vo(c, r.uid);
                List<Object> foods = new ArrayList<>();
                for (Map<String, Object> f : db.all("food", x -> eq(x.get("categoryId"), c.get("id")) || eq(x.get("tagId"), c.get("id")))) foods.add(vo(f, r.uid));
                v.put("foodVoList", foods);
                l.add(v);
            }
            return Store.page(l, r.i("pageNum", 1), r.i("pageSize", 100));
        });
        // the menu book's tags
        on("/food/addMenuTag", r -> str(db.add("menuTag", withMe(r)).get("id")));
        on("/food/updateMenuTag", r -> {
            Map<String, Object> t = need("menuTag", r.s("id"));
            if (yes(r.p.get("delFlag"))) return db.remove("menuTag", t.get("id"));
            t.putAll(r.p);
            return vo(t, r.uid);
        });
        // the platform's tags and the caller's own
        on("/food/pageMenuTag", r -> pageOf(r, db.all("menuTag", t -> match(t, r, "lastId") && (empty(t.get("userId")) || eq(t.get("userId"), r.s("userId"))))));
        // shops
        on(ApiPaths.UPDATE_SHOP, r -> {
            Map<String, Object> shop = db.one("shop", "userId", r.me());
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            f.remove("id");
            f.put("userId", r.uid);
            if (f.containsKey("umsShopTableFormList")) f.put("umsShopTableVoList", f.get("umsShopTableFormList"));
            if (shop == null) {
                shop = db.add("shop", f);
                role(r.uid, 106L);
            } else shop.putAll(f);
            return vo(shop, r.uid);
        });
        H shopOf = r -> {
            String uid = r.any("userId") != null ? r.s("userId") : r.me();
            Map<String, Object> shop = db.one("shop", "userId", uid);
            return shop == null ? null : vo(shop, r.uid);
        };
        on(ApiPaths.GET_SHOP_BY_USER_ID, shopOf);
        on(ApiPaths.GET_SHOP_NO_AUTH, shopOf);
        // the shop categories, each with its cuisines (the platform's and the caller's)
        on(ApiPaths.GET_SHOP_TAG_LIST, r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : db.all("menuTag", t -> eq(t.get("lastId"), "0") && empty(t.get("userId")))) {
                Map<String, Object> v = new LinkedHashMap<>(t);
                v.put("childList", db.all("menuTag", c -> eq(c.get("lastId"), t.get("id")) && (empty(c.get("userId")) || eq(c.get("userId"), r.s("userId")))));
                l.add(v);
            }
            return l;
        });
        on(ApiPaths.GET_SHOP_LOG_PAGE, r -> {
            Map<String, Object> shop = need("shop", r.s("shopId"));
            Map<String, Object> p = pageOf(r, db.all("order", o -> eq(o.get("sellerId"), shop.get("userId")) && paid(o)));
            List<Object> recs = new ArrayList<>();
            for (Object o : list(p.get("records"))) recs.add(of("userVo", map(o).get("buyer"), "omsOrderVo", map(o), "createDate", map(o).get("createDate"),
                    "omsOrderItemVoList", items(map(o))));
            p.put("records", recs);
            return p;
        });
        on(ApiPaths.SEND_TABLES_ZIP_EMAIL, r -> {
            Map<String, Object> shop = db.one("shop", "userId", r.me());
            if (shop == null) throw new Fail("请先设置店铺");
            return s.putFile("tables/" + shop.get("id") + ".png", qr("shop:" + shop.get("id")));
        });
        H shops = r -> {
            String k = r.any("keyword", "condition");
            return pageOf(r, db.all("shop", x -> match(x, r, "city", "town", "isOpen")
                    && (k == null || String.valueOf(x.get("name")).contains(k) || String.valueOf(x.get("address")).contains(k))));
        };
        on("/member/shop/page", shops);
        on("/member/shop/page4user/gaode", shops);
        on("/member/shop/gaode/get", r -> {
            Map<String, Object> shop = need("shop", r.s("id"));
            Map<String, Object> v = vo(shop, r.uid);
            v.putAll(of("pname", shop.get("province"), "cityname", shop.get("city"), "adname", shop.get("town"), "tel", shop.get("phone"),
                    "location", shop.get("longitude") + "," + shop.get("latitude"), "biz_ext", of("open_time", shop.get("openTime1"), "rating", shop.get("score"))));
            return v;
        });
    }

    private Object sortTop(String c, String id, Req r) {
        Map<String, Object> rec = need(c, id);
        if (!eq(rec.get("userId"), r.me())) throw new Fail("只能置顶自己的记录");
        double max = db.all(c, x -> eq(x.get("userId"), r.uid)).stream().mapToDouble(x -> num(x.get("sort"))).max().orElse(0);
        rec.put("sort", max + 1);
        rec.put("isTop", true);
        return null;
    }

    // ================================================================ orders

    private void orders() {
        on("/order/addFoodOrder", r -> {
            String seller = r.s("sellerId");
            if (db.get("user", seller) == null) throw new Fail("商家不存在");
            return str(foodOrder(r.me(), seller, empty(r.s("type")) ? "0" : r.s("type")).get("id"));
        });
        on("/order/batchUpdateFoodCart", r -> {
            Map<String, List<Object>> byOrder = new LinkedHashMap<>();
            for (Object o : r.arr) byOrder.computeIfAbsent(str(map(o).get("orderId")), k -> new ArrayList<>()).add(o);
            for (Map.Entry<String, List<Object>> e : byOrder.entrySet()) {
                Map<String, Object> o = need("order", e.getKey());
                if (!eq(o.get("buyerId"), r.me()) && !eq(o.get("sellerId"), r.uid)) throw new Fail("无权修改该订单");
                setItems(o, e.getValue());
            }
            return null;
        });
        on("/order/getFoodOrder", r -> menuOrder(need("order", r.any("id", "orderId")), r.uid));
        on("/order/getNoPaidFoodOrder", r -> {
            Map<String, Object> o = db.first("order", x -> eq(x.get("buyerId"), r.me()) && eq(x.get("sellerId"), r.s("sellerId")) && eq(x.get("status"), "0"));
            return o == null ? null : new Whole(menuOrder(o, r.uid));
        });
        on(ApiPaths.ADD_PZ_FOOD, r -> {
            Map<String, Object> o = orderFor(r, r.s("id"));
            List<Object> l = new ArrayList<>(list(o.get("items")));
            l.addAll(list(r.p.get("omsOrderItemFormList")));
            setItems(o, l);
            return vo(o, r.uid);
        });
        on(ApiPaths.CHANGE_BY_SELLER, r -> {
            Map<String, Object> o = need("order", r.s("id"));
            if (!eq(o.get("sellerId"), r.me())) throw new Fail("只有商家可以修改");
            setItems(o, list(r.p.get("omsOrderItemFormList")));
            if (r.p.containsKey("remark")) o.put("remark", r.s("remark"));
            return vo(o, r.uid);
        });
        on(ApiPaths.SUB_ORDER_ITEM, r -> {
            Map<String, Object> o = need("order", r.any("orderId", "id"));
            o.put("submitted", true);
            return order(o, r.uid);
        });
        on("/product/sendOrder/add", r -> {
            Map<String, Object> o = newOrder(r, r.p);
            return str(o.get("id"));
        });
        on("/item/addItem", r -> {
            Map<String, Object> f = withMe(r);
            f.put("buyerId", r.uid);
            f.put("status", "0");
            f.put("type", "item");
            f.put("totalMoney", r.d("money"));
            f.put("noPaidMoney", r.d("money"));
            return str(db.add("order", f).get("id"));
        });
        // a booking from a menu: its form makes a new unpaid order, whose id is the reply
        on("/product/order/add", r -> str(newOrder(r, r.p).get("id")));
        // orderId may list several orders (comma-separated, from a live room): each is paid its own amount,
        // when the amount paid covers what they owe
        H pay = r -> {
            List<Object> ids = list(r.any("orderId", "id"));
            if (ids.isEmpty()) throw new Fail("记录不存在");
            covers(r, ids);
            for (Object id : ids) payOrder(r, need("order", id), ids.size() == 1 ? r.d("payMoney") : 0);
            // the pay screens read a paid reply's data as a map
            return of("orderId", r.any("orderId", "id"), "status", "1");
        };
        on("/product/order/pay", pay);
        on("/pay/payFoodOrder", pay);
        on(ApiPaths.PAY_FOOD_SELECT_ORDER_ID, r -> {
            List<Object> ids = r.p.containsKey("orderIds") ? list(r.p.get("orderIds")) : list(r.s("orderId"));
            covers(r, ids);
            for (Object id : ids) payOrder(r, need("order", id), 0);
            return null;
        });
        on(ApiPaths.PAY_POWER_ORDER, pay);
        // repaying orders bought on credit (payType 3): payMoney goes through the chosen channel and frees that credit again
        on("/product/order/payLater", r -> {
            List<Map<String, Object>> owed = new ArrayList<>();
            double sum = 0;
            for (Object id : list(r.p.get("orderIds"))) {
                Map<String, Object> o = need("order", id);
                if (!eq(o.get("buyerId"), r.me()) || !eq(o.get("payType"), "3") || yes(o.get("repaid"))) throw new Fail("该订单无需还款");
                owed.add(o);
                sum += num(o.get("paidMoney"));
            }
            if (owed.isEmpty() || r.d("payMoney") + 1e-9 < sum) throw new Fail("还款金额不足");
            pay(r, sum, null, "先吃后付还款");
            Map<String, Object> a = account(r.uid);
            a.put("payLaterAmount", Math.min(num(a.get("payLaterCredit")), num(a.get("payLaterAmount")) + sum));
            for (Map<String, Object> o : owed) o.put("repaid", true);
            return null;
        });
        on("/product/order/forward/add", r -> {
            for (Object id : list(r.s("id"))) need("order", id);
            Map<String, Object> f = db.add("forward", of("orderId", r.s("id"), "userId", r.me()));
            return str(f.get("id"));
        });
        on("/product/order/get", r -> order(need("order", r.any("orderId", "id")), r.uid));
        on(ApiPaths.GET_ORDER_DETAIL, r -> {
            Map<String, Object> o = order(need("order", r.any("orderId", "id")), r.uid);
            if (!empty(o.get("stId"))) o.put("records", list(map(pageOf(r, db.by("stMember", "stId", o.get("stId")))).get("records")));
            return o;
        });
        on(ApiPaths.GET_ORDER_SUM, r -> order(need("order", r.any("orderId", "id")), r.uid));
        on(ApiPaths.CHECK_ORDER_HAVE_PAY, r -> of("status", str(need("order", r.any("orderId", "id")).get("status"))));
        on("/product/order/cancel", r -> cancel(r, "buyerId", "5"));
        on("/product/order/cancelBySeller", r -> cancel(r, "sellerId", "6"));
        on("/product/order/updateHide", r -> {
            need("order", r.s("orderId")).put("hide", r.s("hide"));
            return null;
        });
        H confirm = r -> status(r, "sellerId", "2", "1");
        on(ApiPaths.CONFIRM_ORDER, confirm);
        on(ApiPaths.ORDER_CONFIRM, r -> {
            Map<String, Object> o = need("order", r.any("orderId", "id"));
            o.put("arriveLat", r.s("latitude"));
            o.put("arriveLng", r.s("longitude"));
            if (eq(o.get("buyerId"), r.me())) o.put("arrived", true);
            else if (eq(o.get("sellerId"), r.uid) && paid(o)) o.put("status", "2");
            return null;
        });
        on(ApiPaths.END_ORDER, r -> status(r, "sellerId", "3", "2"));
        on(ApiPaths.RECEIVE_SEND_ORDER, r -> status(r, "buyerId", "3", "1", "2"));
        on(ApiPaths.REMARK_SEND_ORDER, r -> {
            Map<String, Object> o = need("order", r.s("id"));
            if (!eq(o.get("buyerId"), r.me())) throw new Fail("只有买家可以评价");
            o.put("evaluate", r.s("evaluate"));
            return null;
        });
        on(ApiPaths.ADD_ORDER_ARRIVE, r -> {
            Map<String, Object> o = need("order", r.s("orderId"));
            for (String k : new String[]{"province", "city", "town", "address", "latitude", "longitude"}) o.put("arrive_" + k, r.s(k));
            o.put("arrived", true);
            return null;
        });
        // lists and corner counts
        on(ApiPaths.GET_BUYER_ORDER_NEW, r -> orderPage(r, "buyerId"));
        on(ApiPaths.GET_SELLER_ORDER_NEW, r -> orderPage(r, "sellerId"));
        on("/product/order/page", r -> orderPage(r, "buyerId"));
        on(ApiPaths.GET_NO_PAY_ORDER_LIST, r -> {
            Map<String, Object> p = orderPageOf(r, db.all("order", o -> eq(o.get("buyerId"), r.me()) && eq(o.get("status"), "0")));
            for (Object o : list(p.get("records"))) map(o).put("order_id", map(o).get("id"));
            return p;
        });
        // the buyer's orders bought on credit; type 0 all, 1 to repay, 2 overdue (none here), 3 repaid
        on("/product/order/refundOrder", r -> {
            int type = r.i("type", 0);
            Map<String, Object> p = orderPageOf(r, db.all("order", o -> eq(o.get("buyerId"), r.me()) && eq(o.get("payType"), "3") && paid(o)
                    && (type == 0 || (type == 1 && !yes(o.get("repaid"))) || (type == 3 && yes(o.get("repaid"))))));
            for (Object v : list(p.get("records"))) {
                Map<String, Object> o = need("order", map(v).get("id"));
                map(v).putAll(of("paidLater", yes(o.get("repaid")), "payLaterMoney", num(o.get("paidMoney")), "payLaterInterest", 0.0,
                        "buyer", brief(o.get("buyerId"), r.uid), "umsShopVo", db.one("shop", "userId", o.get("sellerId"))));
            }
            return p;
        });
        on(ApiPaths.BUYER_ORDER_CORNER, r -> corner(r, "buyerId"));
        on(ApiPaths.SELLER_ORDER_CORNER, r -> corner(r, "sellerId"));
        on(ApiPaths.BUYER_IS_READ, r -> read(r, "buyerId"));
        on(ApiPaths.SELLER_IS_READ, r -> read(r, "sellerId"));
        on("/product/order/anchor/page/shop", r -> {
            Map<String, Map<String, Object>> byShop = new LinkedHashMap<>();
            for (Map<String, Object> o : db.all("order", o -> eq(o.get("anchorId"), r.me()) && paid(o))) {
                Map<String, Object> g = byShop.computeIfAbsent(str(o.get("sellerId")), k -> of("shop_id", k, "umsShopVo", db.one("shop", "userId", k), "sum", 0.0, "num", 0, "corner", 0, "createDate", o.get("createDate")));
                g.put("sum", (double) g.get("sum") + num(o.get("paidMoney")));
                g.put("num", (int) g.get("num") + 1);
            }
            return Store.page(byShop.values(), r.i("pageNum", 1), r.i("pageSize", 20));
        });
        on("/product/order/anchor/page/order", r -> orderPageOf(r, db.all("order", o -> eq(o.get("anchorId"), r.me()) && (empty(r.s("shopId")) || eq(o.get("shopId"), r.s("shopId")) || eq(o.get("sellerId"), r.s("shopId"))))));
        on("/product/order/anchor/page/item", r -> Store.page(items(need("order", r.s("orderId"))), r.i("pageNum", 1), r.i("pageSize", 20)));
        // delivery addresses
        on(ApiPaths.ADD_ADDRESS, r -> vo(db.add("address", withMe(r)), r.uid));
        on(ApiPaths.GET_ADDRESS_PAGE, r -> {
            Map<String, Object> p = pageOf(r, db.by("address", "userId", r.me()));
            p.put("records", topFirst(p.get("records"), "isDefault"));
            return p;
        });
        // ratings of a meal
        on("/member/grade/add", r -> {
            Map<String, Object> o = need("order", r.s("orderId"));
            for (Object g : r.arr) {
                Map<String, Object> f = new LinkedHashMap<>(map(g));
                f.put("orderId", o.get("id"));
                f.put("userId", r.me());
                db.add("grade", f);
            }
            o.put("graded", true);
            return null;
        });
        on("/product/order/checkGrade", r -> {
            Map<String, Object> o = need("order", r.s("id"));
            if (yes(o.get("graded"))) throw new Fail("该订单已评级");
            return null;
        });
        // an order's grades under the rating items they score
        on("/member/grade/list/order", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : db.coll("gradeTag").values()) {
                List<Object> next = new ArrayList<>();
                for (Object n : list(t.get("nextList"))) {
                    Map<String, Object> g = db.first("grade", x -> eq(x.get("orderId"), r.s("orderId")) && eq(x.get("tagId"), map(n).get("id")));
                    if (g != null) next.add(of("tag", map(n).get("tag"), "umsGradeVo", of("tag", map(n).get("tag"), "score", g.get("score"))));
                }
                if (!next.isEmpty()) l.add(of("tag", t.get("tag"), "nextList", next));
            }
            return l;
        });
        on("/member/grade/shopGrade/page", r -> pageOf(r, db.all("grade", g -> db.get("shop", g.get("shopId")) != null && eq(db.get("shop", g.get("shopId")).get("userId"), r.me()))));
        on(ApiPaths.GET_GRADE_TAG_LIST, r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : db.coll("gradeTag").values()) l.add(t);
            return l;
        });
        on(ApiPaths.GET_EVALUATE_ORDER, r -> orderPageOf(r, db.all("order", o -> (eq(o.get("buyerId"), r.me()) || eq(o.get("sellerId"), r.uid)) && yes(o.get("graded")))));
        // ratings of people and places
        on("/user/batchUpdateUserRate", r -> {
            for (Object o : r.arr) {
                Map<String, Object> f = new LinkedHashMap<>(map(o));
                f.remove("id");
                f.put("userId", r.me());
                db.add("userRate", f);
            }
            return null;
        });
        on("/user/addUserRateSuggest", r -> vo(db.add("rateSuggest", withMe(r)), r.uid));
        on("/user/pageUserRate", r -> pageOf(r, db.all("userRate", x -> eq(x.get("targetId"), r.any("userId") != null ? r.s("userId") : r.me()))));
        on("/user/pageUserRateForUser", page("userRate", "targetId"));
        on("/user/pageUserImpressionRateForUser", page("userRate", "targetId"));
        on("/user/pageUserRateTag", r -> {
            Map<String, Map<String, Object>> byTag = new LinkedHashMap<>();
            for (Map<String, Object> x : db.all("userRate", x -> eq(x.get("targetId"), r.any("userId") != null ? r.s("userId") : r.me()))) {
                Map<String, Object> t = byTag.computeIfAbsent(str(x.getOrDefault("tag", x.get("tagId"))), k -> of("id", k, "tag", k, "rateNum", 0, "score", 0.0));
                t.put("rateNum", (int) t.get("rateNum") + 1);
                t.put("score", (double) t.get("score") + num(x.get("score")));
            }
            return Store.page(byTag.values(), r.i("pageNum", 1), r.i("pageSize", 20));
        });
        on(ApiPaths.GET_FEED_BACK_PAGE, r -> {
            // the rating suggestions aimed at the user; on the user's own page (消息 → 评论 → 反馈) also the feedback the user sent
            String u = r.any("userId") != null ? r.s("userId") : r.me();
            List<Map<String, Object>> l = db.all("rateSuggest", x -> eq(x.get("targetId"), u));
            if (eq(u, r.uid)) l.addAll(db.by("feedback", "userId", u));
            return pageOf(r, l);
        });
    }

    private Map<String, Object> foodOrder(String buyer, String seller, String type) {
        // an unpaid order waits 30 minutes for its payment (endDate); it is eaten in (sendType 0) unless booked otherwise
        return db.add("order", of("buyerId", buyer, "userId", buyer, "sellerId", seller, "type", type, "sendType", "0", "status", "0", "items", new ArrayList<>(),
                "totalMoney", 0.0, "noPaidMoney", 0.0, "paidMoney", 0.0,
                "endDate", Store.at(System.currentTimeMillis() + 30 * 60 * 1000L)));
    }

    /** a new order from a form: seller, shop, items and the receiver */
    private Map<String, Object> newOrder(Req r, Map<String, Object> form) {
        Map<String, Object> f = new LinkedHashMap<>(form);
        f.remove("id");
        String seller = str(f.get("sellerId"));
        if (empty(seller) && db.get("shop", f.get("shopId")) != null) seller = str(db.get("shop", f.get("shopId")).get("userId"));
        Map<String, Object> o = foodOrder(r.me(), seller, str(f.getOrDefault("type", "2")));
        List<Object> l = list(f.remove("omsOrderItemFormList"));
        o.putAll(f);
        setItems(o, l);
        return o;
    }

    private Map<String, Object> orderFor(Req r, String id) {
        Map<String, Object> o = db.get("order", id);
        if (o != null) return o;
        Map<String, Object> st = need("st", id);
        Map<String, Object> mine = db.first("order", x -> eq(x.get("stId"), st.get("id")) && eq(x.get("buyerId"), r.me()) && eq(x.get("status"), "0"));
        if (mine != null) return mine;
        mine = foodOrder(r.uid, str(st.get("userId")), "3");
        mine.put("stId", st.get("id"));
        if (!empty(st.get("shopId"))) mine.put("shopId", st.get("shopId"));
        return mine;
    }

    /** replaces an order's items ({foodId, num, remark[, price, title]}) and recomputes its totals */
    private void setItems(Map<String, Object> o, List<Object> in) {
        List<Object> items = new ArrayList<>();
        double total = 0;
        int n = 0;
        for (Object x : in) {
            Map<String, Object> it = new LinkedHashMap<>(map(x));
            Map<String, Object> food = db.get("food", it.get("foodId"));
            if (food != null) {
                it.putIfAbsent("title", food.get("title"));
                it.putIfAbsent("price", food.get("price"));
                it.putIfAbsent("icon", food.get("coverUrl"));
            }
            if (num(it.get("num")) <= 0) continue;
            it.put("orderId", o.get("id"));
            total += num(it.get("price")) * num(it.get("num"));
            n += (int) num(it.get("num"));
            items.add(it);
        }
        o.put("items", items);
        o.put("num", n);
        o.put("totalMoney", total);
        o.put("noPaidMoney", Math.max(0, total - num(o.get("paidMoney"))));
    }

    /** a dish's category as the menu screens read it (pmsCategoryVo); empty for a dish without one */
    private Map<String, Object> categoryOf(Map<String, Object> food) {
        Map<String, Object> c = db.get("category", empty(food.get("categoryId")) ? food.get("tagId") : food.get("categoryId"));
        return c == null ? of("id", "", "title", "", "categoryId", "") : of("id", c.get("id"), "title", c.get("title"), "categoryId", c.get("id"));
    }

    /** a user's menu (MenuBook) built from their shop: open, eaten in the shop, in its opening hours;
     *  checked (checkStatus "1") once the seller's standing is granted (addShopAuth type 2), under review ("0") before */
    private Map<String, Object> menuOf(Object uid) {
        Map<String, Object> shop = db.one("shop", "userId", str(uid));
        if (shop == null) return null;
        Map<String, Object> m = of("id", shop.get("id"), "userId", str(uid), "status", "0", "title", shop.get("name"), "address", shop.get("address"), "type", "2",
                "checkStatus", eq(db.get("user", uid).get("status3"), 2) ? "1" : "0");
        for (int i = 1; i <= 3; i++) {
            String[] t = String.valueOf(shop.get("openTime" + i)).split("_");
            if (t.length < 2) continue;
            String n = i == 1 ? "" : String.valueOf(i);
            m.put("startTime" + n, t[0]);
            m.put("endTime" + n, t[1]);
            m.put("timeNum" + n, 1);
        }
        return m;
    }

    private List<Object> items(Map<String, Object> o) {
        List<Object> l = new ArrayList<>();
        for (Object x : list(o.get("items"))) {
            Map<String, Object> it = new LinkedHashMap<>(map(x));
            it.put("foodVo", db.get("food", it.get("foodId")));
            it.put("pmsFoodVo", it.get("foodVo"));
            it.putIfAbsent("noPaidNum", paid(o) ? 0 : (int) num(it.get("num")));
            it.putIfAbsent("changeNum", (int) num(it.get("num")));
            it.put("createDate", o.get("createDate"));
            l.add(it);
        }
        return l;
    }

    private Map<String, Object> order(Map<String, Object> o, String viewer) {
        Map<String, Object> v = vo(o, viewer);
        v.put("omsOrderItemVoList", items(o));
        v.put("orderId", o.get("id"));
        v.put("noPaidNum", paid(o) ? 0 : 1);
        if (!empty(o.get("stId"))) {
            Map<String, Object> st = db.get("st", o.get("stId"));
            v.put("smsShareTablesVo", st);
            Map<String, Object> m = member(st, viewer);
            v.put("memberStatus", m == null ? "" : str(m.get("memberStatus")));
        }
        v.put("omsOrderVo", new LinkedHashMap<>(o));
        return v;
    }

    /** the order in the cart shape (MenuFoodOrder) */
    private Map<String, Object> menuOrder(Map<String, Object> o, String viewer) {
        Map<String, Object> v = order(o, viewer);
        v.put("foodCartVoList", items(o));
        v.put("totalNum", o.get("num"));
        v.put("totalPrice", o.get("totalMoney"));
        v.put("isPaid", paid(o));
        v.put("paid", o.get("paidMoney"));
        v.put("noPaid", o.get("noPaidMoney"));
        v.put("buyerVo", brief(o.get("buyerId"), viewer));
        return v;
    }

    private static boolean paid(Map<String, Object> o) {
        String st = str(o.get("status"));
        return "1".equals(st) || "2".equals(st) || "3".equals(st);
    }

    /** refuses a payment short of what the orders owe */
    private void covers(Req r, List<Object> ids) {
        double owed = 0;
        for (Object id : ids) owed += owed(need("order", id));
        if (r.d("payMoney") + 1e-9 < owed) throw new Fail("支付金额不足");
    }

    /** what an unpaid order still owes */
    private static double owed(Map<String, Object> o) {
        return num(o.get("noPaidMoney")) > 0 ? num(o.get("noPaidMoney")) : num(o.get("totalMoney"));
    }

    private Object payOrder(Req r, Map<String, Object> o, double money) {
        if (!eq(o.get("status"), "0")) throw new Fail("该订单不是待付款状态");
        if (money <= 0) money = owed(o);
        if ("3".equals(r.s("payType"))) payOnCredit(r, money, str(o.get("sellerId")));
        else if (money > 0) pay(r, money, str(o.get("sellerId")), "订单付款");
        o.put("paidMoney", num(o.get("paidMoney")) + money);
        o.put("noPaidMoney", Math.max(0, num(o.get("totalMoney")) - num(o.get("paidMoney"))));
        o.put("payType", r.s("payType"));
        o.put("payerId", r.uid);
        o.put("status", "1");
        o.put("payDate", Store.now());
        o.put("sellerRead", false);
        return null;
    }

    /** buys on credit (先吃后付, payType 3) within the credit left (payLaterAmount): the seller is paid */
    private void payOnCredit(Req r, double money, String payee) {
        Map<String, Object> a = account(r.me());
        if (num(a.get("payLaterCredit")) <= 0) throw new Fail("未开通先吃后付");
        if (num(a.get("payLaterAmount")) + 1e-9 < money) throw new Fail("先吃后付额度不足");
        a.put("payLaterAmount", num(a.get("payLaterAmount")) - money);
        move(payee, money, "income", "订单付款");
    }

    private Object cancel(Req r, String side, String status) {
        Map<String, Object> o = need("order", r.any("id", "orderId"));
        if (!eq(o.get(side), r.me())) throw new Fail("无权取消该订单");
        if ("3".equals(str(o.get("status")))) throw new Fail("订单已完成");
        if (paid(o) && num(o.get("paidMoney")) > 0) {
            move(str(o.get("payerId") != null ? o.get("payerId") : o.get("buyerId")), num(o.get("paidMoney")), "refund", "订单退款");
            move(str(o.get("sellerId")), -num(o.get("paidMoney")), "refund", "订单退款");
            o.put("refunded", true);
        }
        o.put("status", status);
        return null;
    }

    /** moves an order on to a status, by one side, from one of the given statuses */
    private Object status(Req r, String side, String to, String... from) {
        Map<String, Object> o = need("order", r.any("id", "orderId"));
        if (!eq(o.get(side), r.me())) throw new Fail("无权操作该订单");
        boolean ok = false;
        for (String f : from) ok |= eq(o.get("status"), f);
        if (!ok) throw new Fail("订单状态不允许该操作");
        o.put("status", to);
        o.put("updateDate", Store.now());
        return null;
    }

    private Map<String, Object> orderPage(Req r, String side) {
        String st = r.any("statusType", "status");
        return orderPageOf(r, db.all("order", o -> eq(o.get(side), r.me()) && !yes(o.get("hide"))
                && (empty(st) || eq(o.get("status"), st)) && (empty(r.s("orderType")) || eq(o.get("type"), r.s("orderType")))
                && (empty(r.s("payType")) || eq(o.get("payType"), r.s("payType")))));
    }

    private Map<String, Object> orderPageOf(Req r, List<Map<String, Object>> l) {
        Map<String, Object> p = Store.page(newest(l), r.i("pageNum", 1), r.i("pageSize", 20));
        List<Object> recs = new ArrayList<>();
        for (Object o : list(p.get("records"))) recs.add(order(map(o), r.uid));
        p.put("records", recs);
        return p;
    }

    private Object corner(Req r, String side) {
        List<Map<String, Object>> l = db.all("order", o -> eq(o.get(side), r.me()));
        Map<String, Object> c = of("unPaid", 0, "unExpense", 0, "proceed", 0, "finish", 0, "cancel", 0, "checking", 0, "unRate", 0);
        for (Map<String, Object> o : l) {
            String st = str(o.get("status"));
            String k = "0".equals(st) ? "unPaid" : "1".equals(st) ? "unExpense" : "2".equals(st) ? "proceed" : "3".equals(st) ? "finish" : "cancel";
            c.put(k, (int) c.get(k) + 1);
            if ("3".equals(st) && !yes(o.get("graded"))) c.put("unRate", (int) c.get("unRate") + 1);
            if ("1".equals(st) && "sellerId".equals(side) && !yes(o.get("sellerRead"))) c.put("checking", (int) c.get("checking") + 1);
        }
        return c;
    }

    private Object read(Req r, String side) {
        for (Map<String, Object> o : db.all("order", o -> eq(o.get(side), r.me()))) o.put("sellerId".equals(side) ? "sellerRead" : "buyerRead", true);
        return null;
    }

    // ================================================================ wallet

    /** the credit 先吃后付 grants (addShopAuth type 3) */
    static final double PAY_LATER_CREDIT = 500.0;

    Map<String, Object> account(String uid) {
        Map<String, Object> a = db.get("account", uid);
        return a != null ? a : db.add("account", of("id", uid, "userId", uid, "accountAmount", 0.0, "vipAmount", 0.0, "payLaterAmount", 0.0, "freeAmount", 0.0));
    }

    /** changes a balance and writes the bill */
    void move(String uid, double amount, String type, String remark) {
        if (uid == null || amount == 0) return;
        Map<String, Object> a = account(uid);
        a.put("accountAmount", Math.round((num(a.get("accountAmount")) + amount) * 100) / 100.0);
        db.add("accountLog", of("userId", uid, "changeAmount", amount, "money", Math.abs(amount), "isIncome", amount > 0 ? "1" : "0",
                "type", type, "remark", type, "remarkContent", remark));
    }

    /** pays from the balance (payType 0); outside channels (WeChat 1, Alipay 2) answer unpaid */
    void pay(Req r, double money, String payee, String remark) {
        String me = r.me();
        String t = r.s("payType");
        if (!empty(t) && !"0".equals(t)) throw new Fail("未支付：此环境不支持微信/支付宝支付，请使用余额支付");
        if (money <= 0) throw new Fail("金额错误");
        if (num(account(me).get("accountAmount")) + 1e-9 < money) throw new Fail("余额不足");
        move(me, -money, "pay", remark);
        move(payee, money, "income", remark);
    }

    private void wallet() {
        H balance = r -> {
            Map<String, Object> a = new LinkedHashMap<>(account(r.me()));
            a.put("point", a.get("accountAmount"));
            a.put("couldPay", num(a.get("accountAmount")) > 0);
            a.put("over", a.get("accountAmount"));
            a.put("accountNumber", a.get("accountAmount"));
            return a;
        };
        on(ApiPaths.GET_MEMBER_ACCOUNT, balance);
        on(ApiPaths.GET_CURRENT_MONEY, balance);
        H bills = r -> pageOf(r, db.all("accountLog", l -> eq(l.get("userId"), r.any("userId") != null ? r.s("userId") : r.me())
                && match(l, r, "isIncome", "remark", "type", "payType")));
        on("/member/account/log/page", bills);
        on(ApiPaths.GET_ACCOUNT_LOG, bills);
        on(ApiPaths.GET_PAY_HISTORY, bills);
        on("/pay/pageAccountRecord", r -> pageOf(r, db.all("accountLog", l -> eq(l.get("userId"), r.me()) && match(l, r, "sponsorEntityId", "sponsorEntityType", "type"))));
        // a recharge comes only through an outside channel: the reply is the order its SDK is handed
        // (WeChat 1: the PayReq fields, Alipay 2: the order string in "path"); the order stays unpaid here
        on(ApiPaths.RECHARGE, r -> {
            String me = r.me();
            if ("0".equals(r.s("payType")) || empty(r.s("payType"))) throw new Fail("余额不能用于充值");
            if (r.d("payMoney") < 0.01) throw new Fail("金额错误");
            String id = str(db.add("recharge", of("userId", me, "payType", r.s("payType"), "payMoney", r.d("payMoney"), "status", "0")).get("id"));
            // WeChat Pay checks the sign and the prepayid against its own service. An empty sign
            // and a prepayid that is only a local record id do not pass, so the WeChat app
            // completes no payment for this reply.
            if ("1".equals(r.s("payType")))
                return of("appid", "YOUR_WX_APP_ID", "partnerid", "standin", "prepayid", id, "package", "Sign=WXPay",
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
            // Alipay's app-payment order string carries sign and sign_type, and this one has
            // neither, so the Alipay SDK refuses it.
            String biz = "{\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + r.d("payMoney") + "\",\"subject\":\"充值\"}";
            return of("path", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&biz_content=" + biz, "biz_content", biz,
                    "timestamp", Store.now(), "notify_url", s.base + "/pay/notify");
        });
        on(ApiPaths.APPLY_WITH_DRAWAL, r -> {
            double money = r.d("money") > 0 ? r.d("money") : r.d("amount");
            if (money <= 0) throw new Fail("请输入提现金额");
            checkCode(r.s("phone"), r.s("code"));
            if (num(account(r.me()).get("accountAmount")) < money) throw new Fail("余额不足");
            move(r.uid, -money, "withdraw", "提现");
            return str(db.add("withdraw", of("userId", r.uid, "amount", money, "outType", r.s("outType"), "outId", r.s("outId"), "phone", r.s("phone"), "status", "0", "type", r.s("outType"))).get("id"));
        });
        on(ApiPaths.SEARCH_DRAWAL_RECORD, r -> pageOf(r, db.by("withdraw", "userId", r.me())));
        on(ApiPaths.BIND_MONEY_ACCOUNT, r -> {
            Map<String, Object> old = db.first("outBind", b -> eq(b.get("userId"), r.me()) && eq(b.get("type"), r.s("type")));
            Map<String, Object> f = withMe(r);
            f.put("uid", r.s("openId"));
            if (old != null) {
                old.putAll(f);
                return vo(old, r.uid);
            }
            return vo(db.add("outBind", f), r.uid);
        });
        on(ApiPaths.GET_MONEY_ACCOUNT, r -> {
            Map<String, Object> b = db.first("outBind", x -> eq(x.get("userId"), r.me()) && (empty(r.s("type")) || eq(x.get("type"), r.s("type"))));
            return b == null ? of("type", r.s("type")) : vo(b, r.uid);
        });
        // fees and tips paid from the balance
        on(ApiPaths.PAY_VIP, r -> {
            pay(r, r.d("payMoney"), null, "会员");
            // 我的 (MyFragment) shows the member state from the account's vipAmount, the member's spending credit
            Map<String, Object> a = account(r.uid);
            a.put("vipAmount", num(a.get("vipAmount")) + r.d("payMoney"));
            db.add("vip", of("userId", r.uid, "type", r.s("type"), "money", r.d("payMoney"), "startDate", Store.now()));
            return null;
        });
        on(ApiPaths.PAY_COOP, r -> {
            pay(r, r.d("payMoney"), null, "商家合作");
            Map<String, Object> shop = db.one("shop", "userId", r.uid);
            if (shop != null) shop.put("shopCoopEndDate", Store.now());
            need("user", r.uid).put("shopCoopEndDate", Store.now());
            return null;
        });
        on(ApiPaths.PAY_COMPANY, r -> fee(r, "company", "企业认证"));
        on(ApiPaths.PAY_DEPOSIT, r -> {
            pay(r, r.d("payMoney"), null, "保证金");
            Map<String, Object> a = account(r.uid);
            a.put("depositAmount", num(a.get("depositAmount")) + r.d("payMoney"));
            return null;
        });
        on(ApiPaths.PAY_REGIST_FOOD_CAT, r -> fee(r, "foodCat", "开通菜单"));
        on("/member/pay/payFood", r -> fee(r, "menuNum", "菜单数量"));
        on("/member/pay/gourmet", r -> {
            pay(r, r.d("payMoney"), null, "美食家");
            need("user", r.uid).put("payGourmet", true);
            return null;
        });
        on("/pay/payItemAccess", r -> fee(r, "itemAccess", "发布需求"));
        H tip = r -> {
            String to = tipTarget(r);
            pay(r, r.d("payMoney"), to, "打赏");
            db.add("reward", of("userId", r.uid, "targetId", to, "money", r.d("payMoney"), "entityId", r.any("msgId", "videoId", "entityId", "groupId", "cartId"),
                    "entityType", r.s("entityType")));
            return null;
        };
        on(ApiPaths.PAY_REWARD_CHAT_CREATE, tip);
        on(ApiPaths.PAY_REWARD_CHAT_ITEM, tip);
        on(ApiPaths.PAY_REWARD_CHAT_VIDEO, tip);
        on(ApiPaths.PAY_REWARD_DEFAULT, tip);
        on(ApiPaths.PAY_REWARD_PERSON, tip);
        on(ApiPaths.PAY_REWARD_VIDEO, tip);
        on("/pay/pageUserVipForSeller", page("vip", "type"));
        on("/law/pageOrderForSeller", r -> pageOf(r, db.all("reward", x -> eq(x.get("targetId"), r.me()))));
    }

    private Object fee(Req r, String kind, String remark) {
        pay(r, r.d("payMoney"), null, remark);
        return vo(db.add("fee", of("userId", r.uid, "kind", kind, "money", r.d("payMoney"), "type", r.s("type"))), r.uid);
    }

    /** the owner of the thing tipped (a chat message, a post, a group room, or a user) */
    private String tipTarget(Req r) {
        for (String c : new String[]{"chat", "blog", "groupMsg", "group"}) {
            Map<String, Object> rec = db.get(c, r.any("msgId", "videoId", "entityId", "groupId"));
            if (rec != null) return str(rec.get("userId"));
        }
        String u = r.any("targetId", "entityId", "groupId");
        return db.get("user", u) != null ? u : null;
    }

    // ================================================================ config, notices, feedback, QR codes, files

    private void config() {
        on("/third-party/config/list", r -> db.all("config", c -> match(c, r, "appType")));
        on("/third-party/config/get", r -> db.one("config", "attrName", r.s("attrName")));
        on("/login/listConfig", r -> db.all("config", c -> !empty(c.get("type")) && match(c, r, "appType")));
        on(ApiPaths.GET_SYSTEM_MSG, r -> noticePage(r, null));
        on("/third-party/config/systemNotify/page/comment", r -> noticePage(r, "comment"));
        on("/third-party/config/feedback/add", r -> vo(db.add("feedback", withMe(r)), r.uid));
        on("/third-party/config/feedback/page", r -> pageOf(r, db.by("feedback", "userId", r.any("userId") != null ? r.s("userId") : r.me())));
        H qr = r -> {
            String text = r.any("path", "id", "scene") == null ? "" : r.any("path", "id", "scene");
            return s.putFile("qr/" + Integer.toHexString(text.hashCode()) + ".png", qr(text));
        };
        on("/third-party/config/getQRCode", qr);
        // WeChat's getwxacodeunlimit gives a round mini-program code for a scene and page. This
        // path answers an ordinary QR code of the text instead.
        on("/third-party/weixin/getWXACodeUnlimit/custom", qr);
        on("/third-party/weixin/getWXACodeUnlimit/poster", r -> List.of(qr.h(r)));
        on(ApiPaths.GET_WX_IMG_URL, r -> of("url", qr.h(r)));
        // identity (face check is a vendor service: only its token and the result are kept)
        on("/third-party/ali/getAliAuthToken", r -> str(db.add("aliToken", of("userId", r.me(), "token", UUID.randomUUID().toString())).get("token")));
        // the app sends only the user: its check is the one of the token issued to that user
        H saveAuth = r -> {
            if (db.one("aliToken", "userId", r.me()) == null || (r.any("userId") != null && !eq(r.s("userId"), r.uid))) throw new Fail("请先完成实人认证");
            Map<String, Object> u = need("user", r.uid);
            u.put("isPassAli", true);
            role(str(u.get("id")), 111L);
            return null;
        };
        on("/third-party/ali/saveAliAuthInfo", saveAuth);
        on("/ali/saveAliAuthInfo", saveAuth);
        on(ApiPaths.GET_ALI_AUTH_SIGN, r -> of("pid", "standin", "sign", UUID.randomUUID().toString(), "userId", r.me()));
        on("/law/updateEvidence", r -> {
            Map<String, Object> e = db.get("evidence", r.s("id"));
            if (e == null) return vo(db.add("evidence", withMe(r)), r.uid);
            e.putAll(r.p);
            return vo(e, r.uid);
        });
        // uploads: PUT/POST /files/<key> stores the body; GET serves it
        on("/files/*", r -> {
            if ("GET".equals(r.method)) throw new Fail(404, "no such file");
            return of("url", s.putFile(r.tail, r.raw), "key", r.tail);
        });
    }

    // ================================================================ the Retrofit model methods (IPzModel, IOrderModel,
    // IFoodModel, IMQTTModel, IBlogModel) at the paths of their service interfaces

    private void models() {
        // the photo wall: batch takes an array of photos ({id, delFlag 1} deletes), update the description and umsMediaFormList
        on("/member/photo/batch", r -> photos(r, r.arr));
        on("/member/photo/update", r -> {
            if (r.p.containsKey("description")) need("user", r.me()).put("photoDescription", r.s("description"));
            return photos(r, list(r.p.get("umsMediaFormList")));
        });
        on("/member/photo/get", r -> {
            String uid = r.any("userId") != null ? r.s("userId") : r.me();
            Map<String, Object> u = need("user", uid);
            List<Map<String, Object>> photos = db.by("photo", "userId", uid);
            photos.sort((a, b) -> Double.compare(num(b.get("sort")), num(a.get("sort"))));
            return of("id", uid, "description", u.get("photoDescription"), "umsMediaVoList", photos,
                    "commentNum", db.count("comment", c -> eq(c.get("kind"), "photo") && eq(c.get("targetId"), uid)),
                    "likeNum", db.count("like", x -> eq(x.get("kind"), "photo") && eq(x.get("targetId"), uid)),
                    "isLike", has("like", r.uid, uid, "photo"));
        });
        on("/member/photo/comment/like", like("comment", "id"));
        on("/product/food/comment/like", like("comment", "id"));
        on("/third-party/config/resetCorner", r -> {
            for (Map<String, Object> n : db.all("notice", n -> eq(n.get("targetId"), r.me()) && (empty(r.s("id")) || eq(n.get("type"), r.s("id")) || eq(n.get("id"), r.s("id")))))
                n.put("read", "1");
            return null;
        });
        on("/member/address/update", r -> {
            Map<String, Object> a = need("address", r.s("id"));
            if (!eq(a.get("userId"), r.me())) throw new Fail("只能修改自己的地址");
            if (yes(r.p.get("isDefault"))) for (Map<String, Object> x : db.by("address", "userId", r.uid)) x.put("isDefault", false);
            Map<String, Object> f = new LinkedHashMap<>(r.p);
            f.remove("id");
            a.putAll(f);
            return vo(a, r.uid);
        });
        on("/member/address/delete", r -> {
            for (Object id : r.arr) {
                Map<String, Object> a = db.get("address", id);
                if (a != null && eq(a.get("userId"), r.me())) db.remove("address", id);
            }
            return null;
        });
        on("/product/sendOrder/cancel", r -> cancel(r, "buyerId", "5"));
        // delivery: the seller ships a paid order (status 1 -> 2) or corrects the waybill; tracking lists what was recorded, newest first
        on("/product/sendOrder/deliveryCompany/list", r -> new ArrayList<>(db.coll("courier").values()));
        on("/product/sendOrder/delivery", r -> ship(r, "商家已发货", "1"));
        on("/product/sendOrder/delivery/update", r -> ship(r, "商家修改了物流信息", "2"));
        on("/product/sendOrder/tpDelivery", r -> {
            Map<String, Object> o = db.first("order", x -> eq(x.get("deliverySn"), r.s("deliverySn"))
                    && (eq(x.get("deliveryCompany"), r.s("deliveryCompany")) || eq(x.get("id"), r.s("deliveryCompany"))));
            List<Object> l = o == null ? new ArrayList<>() : Store.reversed(list(o.get("track")));
            if (o != null && "3".equals(str(o.get("status")))) l.add(0, of("status", "已签收", "context", "买家已确认收货", "time", o.get("updateDate"), "ftime", o.get("updateDate")));
            return l;
        });
        // orders from a live room: an array of carts, one order each, the anchor named on the items; data is the ids, comma-separated
        H liveAdd = r -> {
            List<String> ids = new ArrayList<>();
            for (Object o : r.arr) {
                Map<String, Object> order = newOrder(r, map(o));
                for (Object it : list(map(o).get("omsOrderItemFormList"))) order.putIfAbsent("anchorId", map(it).get("anchorId"));
                ids.add(str(order.get("id")));
            }
            return String.join(",", ids);
        };
        on("/product/order/addLive", liveAdd);
        on("/product/sendOrder/addLive", liveAdd);
        on("/product/food/live/add", r -> {
            for (Object o : r.arr) {
                Map<String, Object> f = new LinkedHashMap<>(map(o));
                if (db.get("food", f.get("foodId")) == null) throw new Fail("菜品不存在");
                if (db.first("liveFood", x -> eq(x.get("userId"), r.me()) && eq(x.get("foodId"), f.get("foodId"))) != null) continue;
                f.put("userId", r.uid);
                f.putIfAbsent("isShow", "1");
                db.add("liveFood", f);
            }
            return null;
        });
        // a table's group red packet, shared out among count members
        on("/product/shareTables/msg/pay", r -> {
            int count = Math.max(1, r.i("count", 1));
            Object res = redPacket(r);
            Map<String, Object> m = db.get("chat", map(res).get("id"));
            m.put("count", count);
            m.put("left", r.d("payMoney"));
            m.put("receivers", new ArrayList<>());
            return res;
        });
        on("/product/shareTables/msg/receive", r -> {
            Map<String, Object> m = need("chat", r.s("id"));
            Map<String, Object> st = need("st", m.get("stId"));
            if (member(st, r.me()) == null && !eq(st.get("userId"), r.uid)) throw new Fail("你不在该拼桌中");
            List<Object> got = new ArrayList<>(list(m.get("receivers")));
            if (got.contains(r.uid)) throw new Fail("你已领取过该红包");
            int count = Math.max(1, (int) num(m.get("count")));
            if (got.size() >= count || num(m.get("left")) <= 0) throw new Fail("红包已领完");
            double share = got.size() == count - 1 ? num(m.get("left")) : Math.floor(num(m.get("money")) / count * 100) / 100;
            move(r.uid, share, "redPacket", "领取群红包");
            got.add(r.uid);
            m.put("receivers", got);
            m.put("left", Math.round((num(m.get("left")) - share) * 100) / 100.0);
            if (got.size() >= count) m.put("status", 1L);
            return of("money", share);
        });
    }

    private Object ship(Req r, String what, String from) {
        Map<String, Object> o = need("order", r.s("id"));
        if (!eq(o.get("sellerId"), r.me())) throw new Fail("只有商家可以发货");
        if (!eq(o.get("status"), from)) throw new Fail("订单状态不允许该操作");
        if (empty(r.s("deliveryCompany")) || empty(r.s("deliverySn"))) throw new Fail("请填写物流公司和快递单号");
        o.put("deliveryCompany", r.s("deliveryCompany"));
        o.put("deliverySn", r.s("deliverySn"));
        o.put("status", "2");
        List<Object> track = new ArrayList<>(list(o.get("track")));
        track.add(of("status", "已发货", "context", what + "：" + r.s("deliveryCompany") + " " + r.s("deliverySn"), "time", Store.now(), "ftime", Store.now()));
        o.put("track", track);
        return null;
    }

    private Object photos(Req r, List<Object> l) {
        String me = r.me();
        for (Object o : l) {
            Map<String, Object> f = new LinkedHashMap<>(map(o));
            Map<String, Object> old = db.get("photo", f.get("id"));
            if (old != null && !eq(old.get("userId"), me)) throw new Fail("只能修改自己的照片");
            f.put("userId", me);
            save("photo", r, f);
        }
        return null;
    }

    private Map<String, Object> noticePage(Req r, String type) {
        String me = r.me();
        return pageOf(r, db.all("notice", n -> eq(n.get("targetId"), me) && (type == null || eq(n.get("type"), type))));
    }

    /** a QR code image (PNG) of a text */
    private static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text.isEmpty() ? " " : text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new Fail(e.toString());
        }
    }
}
