/*
 * Stand-in for the app's GraphQL server (api.housekeeper.example): the data fetchers of every root
 * field of the schema, computed from the in-memory store.
 */
package housekeeper.server;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import static housekeeper.server.Store.newest;
import static housekeeper.server.Store.page;

/**
 * Root fields: queries and mutations by name. The caller is the user of the login token sent in
 * the authorization header. A failure is thrown as {@link Fail}; its message reaches the app as
 * the GraphQL error's message.
 */
class Api {
    /** A failure whose message the app shows. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** Days a quote request stays open for offers. */
    private static final long QUOTE_OPEN_MS = 7 * 86_400_000L;
    /** Time to pay an order. */
    private static final long PAY_MS = 30 * 60_000L;
    /** Order status changes a client may ask for; paying is not one of them. */
    private static final String ORDER_STEPS = "PENDING>CANCELED WAIT_SHIP>WAIT_REFUND WAIT_RECEIPT>WAIT_EVALUATION "
            + "WAIT_RECEIPT>WAIT_REFUND WAIT_EVALUATION>COMPLETE";

    private final Store db;
    private final Random random = new Random();
    private final Function<Long, String> uploadToken;
    final Map<String, DataFetcher<?>> fields = new HashMap<>();

    Api(Store db, Function<Long, String> uploadToken) {
        this.db = db;
        this.uploadToken = uploadToken;
        queries();
        mutations();
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o == null ? new HashMap<>() : (Map<String, Object>) o;
    }

    static Map<String, Object> arg(DataFetchingEnvironment e, String name) {
        return map(e.getArgument(name));
    }

    /** A string value; "" counts as none (callers pass "" for an unset id). */
    static String s(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null || "".equals(v) ? null : v.toString();
    }

    static String s(DataFetchingEnvironment e, String name) {
        Object v = e.getArgument(name);
        return v == null || "".equals(v) ? null : v.toString();
    }

    static double num(Object o) {
        return o == null ? 0 : ((Number) o).doubleValue();
    }

    static boolean is(Map<String, Object> r, String key, Object value) {
        return value != null && value.toString().equals(String.valueOf(r.get(key)));
    }

    static boolean blank(Object s) {
        return s == null || s.toString().trim().isEmpty();
    }

    static boolean contains(Map<String, Object> r, String text, String... keys) {
        for (String k : keys) {
            if (r.get(k) != null && r.get(k).toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private Map<String, Object> need(Object id, String message) {
        Map<String, Object> r = db.get(id);
        if (r == null) {
            throw new Fail(message);
        }
        return r;
    }

    private Map<String, Object> user(Object id) {
        return need(id, "用户不存在");
    }

    /** The caller, or null when no valid token was sent. */
    private Map<String, Object> me(DataFetchingEnvironment e) {
        String token = e.getGraphQlContext().get("token");
        return token == null ? null : db.get(db.tokens.get(token));
    }

    private Map<String, Object> needMe(DataFetchingEnvironment e) {
        Map<String, Object> me = me(e);
        if (me == null) {
            throw new Fail("请先登录");
        }
        return me;
    }

    /** The shop of a merchant caller. */
    private Map<String, Object> myShop(DataFetchingEnvironment e) {
        Map<String, Object> me = needMe(e);
        Map<String, Object> shop = db.first("shops", r -> is(r, "userId", me.get("id")));
        if (!"MERCHANT".equals(me.get("role")) || shop == null) {
            throw new Fail("仅商户可以操作");
        }
        return shop;
    }

    private void checkOwner(DataFetchingEnvironment e, Map<String, Object> r) {
        Map<String, Object> me = me(e);
        if (me != null && !is(r, "userId", me.get("id"))) {
            throw new Fail("无权操作");
        }
    }

    /** Uses up the SMS code last sent to the phone; fails when it is not that code. */
    private void useSmsCode(Object phone, Object code) {
        long p = ((Number) phone).longValue();
        Integer sent = db.smsCodes.get(p);
        if (sent == null || code == null || sent != ((Number) code).intValue()) {
            throw new Fail("验证码错误");
        }
        db.smsCodes.remove(p);
    }

    private static Map<String, Object> status(Object id) {
        Map<String, Object> r = new HashMap<>();
        r.put("id", id);
        r.put("status", true);
        r.put("message", "ok");
        return r;
    }

    private static Map<String, Object> copy(Map<String, Object> r) {
        return new HashMap<>(r);
    }

    private static Map<String, Object> record(Object... pairs) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            r.put((String) pairs[i], pairs[i + 1]);
        }
        return r;
    }

    private long count(String table, String key, Object value) {
        return db.table(table).stream().filter(r -> is(r, key, value)).count();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /** Pay parameters for the pay SDKs; whether the payment then succeeds is the pay service's. */
    private Map<String, Object> payParameters(Object method, double yuan, String subject) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        long timestamp = now() / 1000;
        Map<String, Object> p = new HashMap<>();
        if ("ALIPAY".equals(method)) {
            String order = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + subject
                    + "&total_amount=" + money(yuan) + "&timestamp=" + timestamp;
            // The sign here is a bare SHA-256 hex digest of the order string under a fixed app id.
            // Alipay's app pay instead expects an RSA signature made with the merchant's private
            // key, so the Alipay SDK would not take this as a real order.
            p.put("alipayInfo", order + "&sign=" + sha256(order));
        } else {
            // The WeChat fields are fixed values or are built from a random nonce. The sign is an
            // unkeyed SHA-256 of the prepay id, nonce, timestamp and subject, cut to 32 upper-case
            // hex characters. WeChat Pay's own sign is instead keyed and made over the sorted
            // parameters.
            p.put("appid", "standin");
            p.put("partnerid", "1900000000");
            p.put("prepayid", "wx" + nonce.substring(0, 16));
            p.put("noncestr", nonce);
            p.put("timestamp", timestamp);
            p.put("sign", sha256(p.get("prepayid") + nonce + timestamp + subject).substring(0, 32).toUpperCase(Locale.ROOT));
        }
        return p;
    }

    static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    // ---- views: copies of records with the fields that depend on other records or on the viewer

    private Map<String, Object> circle(Map<String, Object> r, Object viewerId) {
        Map<String, Object> v = copy(r);
        List<?> stars = (List<?>) r.get("starUserIds");
        v.put("starCount", stars.size());
        v.put("commentCount", count("comments", "typeId", r.get("id")));
        v.put("hasStared", viewerId != null && stars.contains(viewerId.toString()));
        return v;
    }

    private Map<String, Object> video(Map<String, Object> r) {
        Map<String, Object> v = copy(r);
        v.put("commentCount", count("comments", "typeId", r.get("id")));
        return v;
    }

    /** A coupon with its state for the user: null while not collected and still valid. */
    private Map<String, Object> coupon(Map<String, Object> c, Object userId) {
        Map<String, Object> v = copy(c);
        Map<String, Object> mine = db.first("userCoupons", r -> is(r, "userId", userId) && is(r, "couponId", c.get("id")));
        boolean expired = num(c.get("expiredAt")) < now();
        v.put("status", mine != null && "HAS_USED".equals(mine.get("status")) ? "HAS_USED"
                : expired ? "HAS_EXPIRED" : mine != null ? "HAS_COLLECTED" : null);
        return v;
    }

    /** A quote request with its state: for a merchant, whether its shop has offered. */
    private Map<String, Object> quote(Map<String, Object> q, Map<String, Object> shop) {
        Map<String, Object> v = copy(q);
        boolean offered = db.first("offers", o -> is(o, "quoteId", q.get("id"))
                && (shop == null || is(o, "shopId", shop.get("id")))) != null;
        boolean open = num(q.get("createdAt")) + QUOTE_OPEN_MS > now();
        v.put("status", offered ? "HAS_OFFERED" : open || shop == null ? "WAIT_OFFER" : "NOT_PARTICIPATING");
        return v;
    }

    private boolean inCategory(Map<String, Object> r, String categoryId) {
        for (Object id : (List<?>) r.getOrDefault("categoriesIds", Collections.emptyList())) {
            Map<String, Object> c = db.get(id);
            if (categoryId.equals(id) || (c != null && is(c, "parentId", categoryId))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the category is the given one or lies under it, at any depth. */
    private boolean underCategory(Object id, String category) {
        for (; id != null; id = map(db.get(id)).get("parentId")) {
            if (category.equals(id)) {
                return true;
            }
        }
        return false;
    }

    // ---- queries

    private void queries() {
        fields.put("shop", e -> {
            Map<String, Object> q = arg(e, "query");
            String id = s(q, "id");
            String userId = s(q, "userId");
            Map<String, Object> shop = db.first("shops", r -> (id != null || userId != null)
                    && (id == null || is(r, "id", id)) && (userId == null || is(r, "userId", userId)));
            if (shop == null) {
                throw new Fail("店铺不存在");
            }
            return shop;
        });
        fields.put("shops", e -> {
            Map<String, Object> q = arg(e, "query");
            Map<String, Object> filter = map(q.get("filter"));
            String text = s(q, "tsQuery");
            String category = s(q, "categoryId");
            String city = e.getGraphQlContext().get("city");
            return page(db.where("shops", r -> (text == null || contains(r, text, "name", "address", "description"))
                    && (category == null || inCategory(r, category))
                    && (filter.get("status") == null || is(r, "status", filter.get("status")))
                    && (filter.get("shopType") == null || is(r, "shopType", filter.get("shopType")))
                    && (!Boolean.TRUE.equals(q.get("isPassed")) || !is(r, "status", "SUSPEND"))
                    && (city == null || contains(r, city, "area", "address"))), q);
        });
        fields.put("goods", e -> {
            Map<String, Object> q = arg(e, "query");
            String shopId = s(q, "shopId");
            String category = s(q, "categoryId");
            String text = s(q, "tsQuery");
            Object state = q.get("status");
            List<Map<String, Object>> list = db.where("goods", r -> (shopId == null || is(r, "shopId", shopId))
                    && (category == null || underCategory(r.get("categoryId"), category))
                    && (text == null || contains(r, text, "name", "subTitle"))
                    && (state == null ? !is(r, "status", "OFFLINE") : is(r, "status", state)));
            for (String[] sort : new String[][]{{"salesSort", "goodsSales"}, {"priceSort", "goodSalePrice"}}) {
                if (q.get(sort[0]) != null) {
                    Comparator<Map<String, Object>> by = Comparator.comparingDouble(r -> num(r.get(sort[1])));
                    list.sort("DESC".equals(q.get(sort[0])) ? by.reversed() : by);
                }
            }
            return page(list, q);
        });
        fields.put("good", e -> {
            Map<String, Object> good = db.get(arg(e, "query").get("id"));
            if (good == null || !"Good".equals(good.get("_type"))) {
                throw new Fail("商品不存在");
            }
            return good;
        });
        fields.put("recommends", e -> db.where("recommends", r -> is(r, "route", e.getArgument("route"))));
        fields.put("phones", e -> {
            Map<String, Object> shop = need(e.getArgument("shopId"), "店铺不存在");
            // every phone of the shop (isMore changes nothing), each with the number of calls made to it
            return ((List<?>) shop.getOrDefault("phones", Collections.emptyList())).stream()
                    .map(p -> record("phone", p, "count", db.where("phoneRecords",
                            r -> is(r, "shopId", shop.get("id")) && is(r, "phone", p)).size()))
                    .collect(Collectors.toList());
        });
        fields.put("images", e -> {
            Map<String, Object> shop = need(e.getArgument("shopId"), "店铺不存在");
            List<?> paths = (List<?>) shop.getOrDefault("images", Collections.emptyList());
            List<Map<String, Object>> images = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                images.add(record("id", shop.get("id") + "-" + i, "path", paths.get(i)));
            }
            return images;
        });
        fields.put("banners", e -> {
            Map<String, Object> q = arg(e, "query");
            List<Map<String, Object>> list = db.where("banners", r -> (q.get("tag") == null || is(r, "tag", q.get("tag")))
                    && (s(q, "typeId") == null || is(r, "typeId", q.get("typeId"))));
            // the photos of a purchase request or of a spare part are its banners
            Map<String, Object> owner = map(db.get(s(q, "typeId")));
            for (String key : new String[]{"RFQImages", "accessoriesImages"}) {
                for (Object path : (List<?>) owner.getOrDefault(key, Collections.emptyList())) {
                    list.add(record("id", owner.get("id") + "-" + list.size(), "path", path, "typeId", owner.get("id")));
                }
            }
            return list;
        });
        fields.put("categories", e -> {
            Map<String, Object> q = arg(e, "query");
            return db.where("categories", r -> q.get("parentId") == null
                    ? r.get("parentId") == null && (q.get("route") == null || is(r, "route", q.get("route")))
                    : is(r, "parentId", q.get("parentId")));
        });
        fields.put("collections", e -> {
            Map<String, Object> q = arg(e, "query");
            List<Map<String, Object>> list = newest(db.where("collections",
                    r -> is(r, "userId", q.get("userId")) && is(r, "type", q.get("type"))), "createdAt");
            return ((List<?>) page(list.stream().map(r -> db.get(r.get("typeId"))).filter(Objects::nonNull)
                    .collect(Collectors.toList()), q).get("list"));
        });
        fields.put("collected", e -> db.first("collections",
                r -> is(r, "userId", e.getArgument("userId")) && is(r, "typeId", e.getArgument("typeId"))) != null);
        fields.put("coupons", e -> {
            Map<String, Object> q = arg(e, "query");
            Object userId = s(q, "userId") != null ? s(q, "userId") : map(me(e)).get("id");
            return db.where("coupons", c -> s(q, "shopId") == null || is(c, "shopId", q.get("shopId")))
                    .stream().map(c -> coupon(c, userId)).collect(Collectors.toList());
        });
        fields.put("vin", e -> {
            Map<String, Object> vin = db.first("vins", r -> r.get("vin").toString().equalsIgnoreCase(e.getArgument("vin").toString().trim()));
            if (vin == null) {
                throw new Fail("未查询到该车架号的车辆信息");
            }
            return vin;
        });
        fields.put("hot", e -> db.first("hots", r -> is(r, "route", e.getArgument("route"))));
        fields.put("cities", e -> db.cities);
        fields.put("ossToken", e -> uploadToken.apply(now() / 1000 + 3600));
        fields.put("user", e -> db.get(e.getArgument("id")));
        fields.put("users", e -> {
            Map<String, Object> q = arg(e, "query");
            String text = s(q, "tsQuery");
            return page(newest(db.where("users", r -> is(r, "role", "CUSTOMER")
                    && (text == null || contains(r, text, "name", "phone", "garage"))), "createdAt"), q);
        });
        fields.put("addresses", e -> db.where("addresses", r -> is(r, "userId", e.getArgument("userId"))));
        fields.put("defaultAddress", e -> db.first("addresses",
                r -> is(r, "userId", e.getArgument("userId")) && Boolean.TRUE.equals(r.get("isDefault"))));
        fields.put("historys", e -> {
            Map<String, Object> q = arg(e, "query");
            return page(newest(db.where("historys", r -> is(r, "userId", q.get("userId"))), "createdAt"), q);
        });
        fields.put("comments", e -> {
            Map<String, Object> q = arg(e, "query");
            return page(newest(db.where("comments", r -> is(r, "typeId", q.get("typeId"))), "updatedAt"), q);
        });
        fields.put("businessCircles", e -> {
            Map<String, Object> q = arg(e, "query");
            Object viewer = s(q, "userId") != null ? s(q, "userId") : map(me(e)).get("id");
            return page(newest(db.where("businessCircles", r -> true), "createdAt").stream()
                    .map(r -> circle(r, viewer)).collect(Collectors.toList()), q);
        });
        fields.put("newsList", e -> page(newest(db.where("news", r -> true), "createdAt"), arg(e, "query")));
        fields.put("newsDetail", e -> need(e.getArgument("id"), "资讯不存在"));
        fields.put("videos", e -> page(newest(db.where("videos", r -> true), "createdAt").stream()
                .map(this::video).collect(Collectors.toList()), arg(e, "query")));
        fields.put("video", e -> video(need(e.getArgument("id"), "视频不存在")));
        fields.put("orders", e -> {
            Map<String, Object> q = arg(e, "query");
            return page(newest(db.where("orders", r -> is(r, "userId", q.get("userId"))
                    && (q.get("status") == null || is(r, "status", q.get("status")))), "createdAt"), q);
        });
        // transfers and call records: the caller's own, and for a merchant those to its shop
        fields.put("transfers", e -> {
            Map<String, Object> me = needMe(e);
            Object shopId = map(db.first("shops", r -> is(r, "userId", me.get("id")))).get("id");
            return page(newest(db.where("transfers", r -> is(r, "payerId", me.get("id")) || is(r, "payeeId", shopId)),
                    "createdAt"), arg(e, "query"));
        });
        fields.put("phoneRecords", e -> {
            Map<String, Object> me = needMe(e);
            Object shopId = map(db.first("shops", r -> is(r, "userId", me.get("id")))).get("id");
            return page(newest(db.where("phoneRecords", r -> is(r, "userId", me.get("id")) || is(r, "shopId", shopId)),
                    "createdAt"), arg(e, "query"));
        });
        fields.put("rfqs", e -> page(newest(db.where("rfqs", r -> true), "announceAt"), arg(e, "query")));
        fields.put("RFQ", e -> need(e.getArgument("id"), "求购信息不存在"));
        fields.put("quotes", e -> {
            Map<String, Object> q = arg(e, "query");
            Map<String, Object> shop = myShop(e);
            return page(newest(db.where("quotes", r -> true), "createdAt").stream().map(r -> quote(r, shop))
                    .filter(r -> q.get("status") == null || is(r, "status", q.get("status"))).collect(Collectors.toList()), q);
        });
        fields.put("customerQuotes", e -> {
            Map<String, Object> me = needMe(e);
            return page(newest(db.where("quotes", r -> is(r, "userId", me.get("id"))), "createdAt").stream()
                    .map(r -> quote(r, null)).collect(Collectors.toList()), new HashMap<>());
        });
        fields.put("offers", e -> newest(db.where("offers", r -> is(r, "quoteId", e.getArgument("quoteId"))), "createdAt"));
        fields.put("accessories", e -> need(e.getArgument("id"), "配件不存在"));
        // a sent packet is given out once paid: the pay service tells the real server, and never this one
        fields.put("redPackets", e -> newest(db.where("redPackets", r -> !Boolean.FALSE.equals(r.get("paid"))), "createdAt"));
        fields.put("redPacket", e -> need(e.getArgument("id"), "红包不存在"));
        fields.put("myRedPacketRecords", e -> {
            Map<String, Object> me = needMe(e);
            return newest(db.where("redPacketRecords", r -> is(r, "userId", me.get("id"))), "createdAt");
        });
        fields.put("withdrawBank", e -> {
            Map<String, Object> me = needMe(e);
            return db.first("withdrawBanks", r -> is(r, "userId", me.get("id")));
        });
        fields.put("withdraw", e -> need(e.getArgument("id"), "提现记录不存在"));
        fields.put("withdraws", e -> {
            Map<String, Object> q = arg(e, "query");
            return page(newest(db.where("withdraws", r -> is(r, "userId", q.get("userId"))
                    && (q.get("status") == null || is(r, "status", q.get("status")))), "createdAt"), q);
        });
    }

    // ---- mutations

    private void mutations() {
        fields.put("smsCode", e -> {
            long phone = ((Number) e.getArgument("phone")).longValue();
            if (String.valueOf(phone).length() != 11) {
                throw new Fail("手机号格式不正确");
            }
            int code = 100000 + random.nextInt(900000);
            db.smsCodes.put(phone, code);
            // The code is only stored in smsCodes and printed to the server's standard output; no
            // text message goes to the phone. To test register, retrievePassword, bindWithdrawBank
            // or createWithdraw, read the six-digit code (100000 to 999999) from that output.
            System.out.println("[SMS stand-in] code " + code + " sent to " + phone);
            return true;
        });
        fields.put("register", e -> {
            Map<String, Object> in = arg(e, "userRegisterInput");
            if (db.first("users", r -> num(r.get("phone")) == num(in.get("phone"))) != null) {
                throw new Fail("该手机号已注册");
            }
            if (blank(in.get("password"))) {
                throw new Fail("请输入密码");
            }
            useSmsCode(in.get("phone"), in.get("smsCode"));
            Map<String, Object> user = db.insert("users", record("name", blank(in.get("name")) ? in.get("garage") : in.get("name"),
                    "phone", in.get("phone"), "password", in.get("password"), "garage", in.get("garage"),
                    "city", in.get("city"), "area", in.get("area"), "address", in.get("address"),
                    "role", in.get("role") == null ? "CUSTOMER" : in.get("role"), "gold", 0, "totalFee", 0.0));
            if ("MERCHANT".equals(user.get("role"))) {
                db.insert("shops", record("userId", user.get("id"), "name", in.get("garage"), "area", in.get("area"),
                        "address", in.get("address"), "status", "NORMAL", "phones", List.of(in.get("phone").toString()),
                        "shopType", in.get("shopType") == null ? "NORMAL_VEHICLE" : in.get("shopType")));
            }
            return user;
        });
        fields.put("loginIn", e -> {
            Map<String, Object> in = arg(e, "userLoginInput");
            Map<String, Object> user = db.first("users", r -> num(r.get("phone")) == num(in.get("phone")));
            if (user == null || !is(user, "password", in.get("password"))) {
                throw new Fail("手机号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            db.tokens.put(token, user.get("id").toString());
            Map<String, Object> v = copy(user);
            v.put("token", token);
            return v;
        });
        fields.put("retrievePassword", e -> {
            Map<String, Object> in = arg(e, "retrievePasswordInput");
            Map<String, Object> user = db.first("users", r -> num(r.get("phone")) == num(in.get("phone")));
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            if (blank(in.get("password"))) {
                throw new Fail("请输入密码");
            }
            useSmsCode(in.get("phone"), in.get("smsCode"));
            user.put("password", in.get("password"));
            return status(user.get("id"));
        });
        fields.put("bindDevice", e -> {
            user(e.getArgument("userId")).put("deviceToken", e.getArgument("token"));
            return status(e.getArgument("userId"));
        });
        fields.put("updateUser", e -> {
            Map<String, Object> user = user(e.getArgument("id"));
            for (String key : new String[]{"name", "profilePicture"}) {
                if (!blank(e.getArgument(key))) {
                    user.put(key, e.getArgument(key));
                }
            }
            return status(user.get("id"));
        });
        fields.put("createAddress", e -> {
            Map<String, Object> in = arg(e, "createAddressInput");
            user(in.get("userId"));
            boolean first = db.first("addresses", r -> is(r, "userId", in.get("userId"))) == null;
            Map<String, Object> address = db.insert("addresses", copy(in));
            address.put("isDefault", false);
            if (first || Boolean.TRUE.equals(in.get("isDefault"))) {
                makeDefault(address);
            }
            return status(address.get("id"));
        });
        fields.put("updateAddress", e -> {
            Map<String, Object> address = need(e.getArgument("id"), "地址不存在");
            arg(e, "updateAddressInput").forEach((k, v) -> {
                if (v != null && !"isDefault".equals(k)) {
                    address.put(k, v);
                }
            });
            if (Boolean.TRUE.equals(arg(e, "updateAddressInput").get("isDefault"))) {
                makeDefault(address);
            }
            return status(address.get("id"));
        });
        fields.put("deleteAddress", e -> {
            Map<String, Object> address = need(e.getArgument("id"), "地址不存在");
            db.delete("addresses", address);
            Map<String, Object> next = db.first("addresses", r -> is(r, "userId", address.get("userId")));
            if (Boolean.TRUE.equals(address.get("isDefault")) && next != null) {
                makeDefault(next);
            }
            return status(address.get("id"));
        });
        fields.put("createCollection", e -> {
            Object userId = user(e.getArgument("userId")).get("id");
            Map<String, Object> target = need(e.getArgument("typeId"), "收藏的对象不存在");
            if (db.first("collections", r -> is(r, "userId", userId) && is(r, "typeId", target.get("id"))) == null) {
                db.insert("collections", record("userId", userId, "typeId", target.get("id"),
                        "type", "Shop".equals(target.get("_type")) ? "shop" : "good"));
            }
            return status(target.get("id"));
        });
        fields.put("deleteCollection", e -> {
            db.where("collections", r -> is(r, "userId", e.getArgument("userId")) && is(r, "typeId", e.getArgument("typeId")))
                    .forEach(r -> db.delete("collections", r));
            return status(e.getArgument("typeId"));
        });
        fields.put("createHistory", e -> {
            Map<String, Object> in = arg(e, "createHistoryInput");
            Object userId = user(in.get("userId")).get("id");
            Object shopId = need(in.get("typeId"), "店铺不存在").get("id");
            db.where("historys", r -> is(r, "userId", userId) && is(r, "typeId", shopId)).forEach(r -> db.delete("historys", r));
            return db.insert("historys", record("userId", userId, "typeId", shopId, "shopId", shopId));
        });
        fields.put("createComment", e -> {
            Map<String, Object> in = arg(e, "createCommentInput");
            Object userId = user(in.get("userId")).get("id");
            Object typeId = need(in.get("typeId"), "评论的对象不存在").get("id");
            if (blank(in.get("comment"))) {
                throw new Fail("请输入评论内容");
            }
            return db.insert("comments", record("userId", userId, "typeId", typeId, "comment", in.get("comment"), "updatedAt", now()));
        });
        fields.put("deleteComment", e -> {
            Map<String, Object> comment = need(arg(e, "deleteCommentInput").get("id"), "评论不存在");
            checkOwner(e, comment);
            db.delete("comments", comment);
            return comment;
        });
        fields.put("createPhoneRecord", e -> {
            Map<String, Object> in = arg(e, "createPhoneRecordInput");
            return db.insert("phoneRecords", record("phone", in.get("phone"), "shopId", need(in.get("shopId"), "店铺不存在").get("id"),
                    "userId", user(in.get("userId")).get("id")));
        });
        fields.put("createBusinessCircle", e -> {
            Map<String, Object> in = arg(e, "createBusinessCircleInput");
            Object userId = user(in.get("userId")).get("id");
            // a post is text, photos or both
            if (blank(in.get("content")) && (in.get("images") == null || ((List<?>) in.get("images")).isEmpty())) {
                throw new Fail("请输入内容");
            }
            return circle(db.insert("businessCircles", record("userId", userId, "content", in.get("content"),
                    "images", in.get("images") == null ? new ArrayList<>() : in.get("images"),
                    "reportStatus", "IS_NOT_REPORT", "starUserIds", new ArrayList<>())), userId);
        });
        fields.put("reportBusinessCircle", e -> {
            Map<String, Object> post = need(e.getArgument("id"), "动态不存在");
            post.put("reportStatus", "IS_REPORTED");
            return circle(post, map(me(e)).get("id"));
        });
        fields.put("starBusinessCircle", e -> {
            Map<String, Object> post = need(e.getArgument("id"), "动态不存在");
            String userId = user(e.getArgument("userId")).get("id").toString();
            @SuppressWarnings("unchecked")
            List<Object> stars = (List<Object>) post.get("starUserIds");
            if (!stars.remove(userId)) {
                stars.add(userId);
            }
            return circle(post, userId);
        });
        fields.put("createVideo", e -> {
            Map<String, Object> in = arg(e, "createVideoInput");
            if (blank(in.get("videoUrl")) || blank(in.get("title"))) {
                throw new Fail("请填写标题并上传视频");
            }
            return video(db.insert("videos", record("userId", user(in.get("userId")).get("id"),
                    "videoUrl", in.get("videoUrl"), "title", in.get("title"))));
        });
        fields.put("deleteVideo", e -> {
            Map<String, Object> video = need(e.getArgument("id"), "视频不存在");
            checkOwner(e, video);
            db.delete("videos", video);
            return video;
        });
        fields.put("createOrder", this::createOrder);
        fields.put("deleteOrder", e -> {
            Map<String, Object> order = need(e.getArgument("id"), "订单不存在");
            checkOwner(e, order);
            if (!is(order, "status", "PENDING") && !is(order, "status", "CANCELED")) {
                throw new Fail("该订单不能删除");
            }
            // coupons used by the order can be used again
            db.where("userCoupons", r -> is(r, "orderId", order.get("id"))).forEach(r -> {
                r.put("status", "HAS_COLLECTED");
                r.remove("orderId");
            });
            db.delete("orders", order);
            return order;
        });
        fields.put("updateOrder", e -> {
            Map<String, Object> order = need(e.getArgument("id"), "订单不存在");
            checkOwner(e, order);
            if (!ORDER_STEPS.contains(order.get("status") + ">" + e.getArgument("status"))) {
                throw new Fail("订单状态不能修改");
            }
            order.put("status", e.getArgument("status"));
            if (e.getArgument("description") != null) {
                order.put("description", e.getArgument("description"));
            }
            return order;
        });
        fields.put("payOrder", e -> {
            Map<String, Object> in = arg(e, "payOrderInput");
            Map<String, Object> order = need(in.get("id"), "订单不存在");
            checkOwner(e, order);
            if (!is(order, "status", "PENDING")) {
                throw new Fail("订单不是待付款状态");
            }
            if (Long.parseLong(order.get("payExpiredAt").toString()) < now()) {
                throw new Fail("订单已过期");
            }
            // Only pay parameters come back from this call. Any payment notice from the pay
            // service reaches only the real server, so nothing here moves a paid order from
            // PENDING to WAIT_SHIP. The same holds for transfers made by createTransfer, which
            // stay unpaid.
            return payParameters(in.get("paymentMethod"), Double.parseDouble(order.get("totalCount").toString())
                    - num(order.get("discount")), "order-" + order.get("orderNumber"));
        });
        fields.put("createTransfer", e -> {
            Map<String, Object> in = arg(e, "createTransferInput");
            Object payer = user(in.get("payer")).get("id");
            Object payee = need(in.get("payee"), "店铺不存在").get("id");
            if (num(in.get("totalFee")) <= 0) {
                throw new Fail("请输入金额");
            }
            Map<String, Object> transfer = db.insert("transfers", record("payerId", payer, "payeeId", payee, "remark", in.get("remark"),
                    "payment", record("id", "pay-" + UUID.randomUUID(), "totalFee", in.get("totalFee"),
                            "paymentMethod", in.get("paymentMethod"))));
            return payParameters(in.get("paymentMethod"), num(in.get("totalFee")), "transfer-" + transfer.get("id"));
        });
        fields.put("collectCoupon", e -> {
            Map<String, Object> in = arg(e, "collectCouponInput");
            Map<String, Object> coupon = need(in.get("id"), "优惠券不存在");
            Object userId = user(in.get("userId")).get("id");
            Object state = coupon(coupon, userId).get("status");
            if (state != null) {
                throw new Fail("HAS_EXPIRED".equals(state) ? "优惠券已过期" : "已经领取过该优惠券");
            }
            db.insert("userCoupons", record("userId", userId, "couponId", coupon.get("id"), "status", "HAS_COLLECTED"));
            return coupon(coupon, userId);
        });
        fields.put("createRFQ", e -> {
            Map<String, Object> in = arg(e, "rfqCreateInput");
            List<?> images = (List<?>) in.getOrDefault("RFQImages", Collections.emptyList());
            Map<String, Object> rfq = db.insert("rfqs", record("announcerId", user(in.get("announcerId")).get("id"),
                    "vehicleSeries", in.get("vehicleSeries"), "vehicleModel", in.get("vehicleModel"),
                    "description", in.get("description"), "RFQImages", images, "announceAt", now(),
                    "RFQCover", images == null || images.isEmpty() ? null : images.get(0),
                    "accessoriesIds", in.get("vechicleAccessories")));
            return status(rfq.get("id"));
        });
        fields.put("createQuote", e -> {
            Map<String, Object> in = arg(e, "createQuoteInput");
            List<Map<String, Object>> images = new ArrayList<>();
            for (Object path : (List<?>) in.getOrDefault("images", Collections.emptyList())) {
                images.add(record("id", UUID.randomUUID().toString(), "path", path));
            }
            return quote(db.insert("quotes", record("userId", needMe(e).get("id"), "vehicleModel", in.get("vehicleModel"),
                    "vehicleSeries", in.get("vehicleSeries"), "description", in.get("description"), "images", images,
                    "accessoriesIds", in.get("accessoriesIds"))), null);
        });
        fields.put("createOffer", e -> {
            Map<String, Object> in = arg(e, "createOfferInput");
            Map<String, Object> shop = myShop(e);
            Map<String, Object> quote = need(in.get("quoteId"), "询价单不存在");
            if ("HAS_OFFERED".equals(quote(quote, shop).get("status"))) {
                throw new Fail("您已经报过价了");
            }
            if (num(in.get("offerPrice")) <= 0) {
                throw new Fail("请输入报价");
            }
            return db.insert("offers", record("quoteId", quote.get("id"), "shopId", shop.get("id"), "offerPrice", in.get("offerPrice"),
                    "images", in.get("images"), "description", in.get("description")));
        });
        fields.put("createAccessories", e -> {
            Map<String, Object> in = arg(e, "accessoriesCreateInput");
            if (blank(in.get("accessoriesName")) || (Integer) in.get("accessoriesQuantity") < 1) {
                throw new Fail("请填写配件名称和数量");
            }
            return status(db.insert("accessories", copy(in)).get("id"));
        });
        fields.put("grabRedPacket", this::grabRedPacket);
        fields.put("sendRedPacket", e -> {
            Map<String, Object> in = arg(e, "sendRedPacketInput");
            Map<String, Object> shop = myShop(e);
            int quantity = (Integer) in.get("quantity");
            int yuan = (Integer) in.get("totalFee");
            if (quantity < 1 || yuan < 1) {
                throw new Fail("请输入红包金额和个数");
            }
            if (quantity > yuan * 100L) {
                throw new Fail("单个红包金额过小");
            }
            Map<String, Object> packet = db.insert("redPackets", record("shopId", shop.get("id"), "description", in.get("description"),
                    "quantity", quantity, "restQuantity", quantity, "totalFee", yuan, "restCents", yuan * 100L, "paid", false));
            return payParameters(in.get("paymentMethod"), yuan, "redPacket-" + packet.get("id"));
        });
        fields.put("bindWithdrawBank", e -> {
            Map<String, Object> in = arg(e, "bindWithdrawBankInput");
            Map<String, Object> me = needMe(e);
            if (blank(in.get("cnname")) || blank(in.get("alipayAccount"))) {
                throw new Fail("请填写姓名和支付宝账号");
            }
            useSmsCode(me.get("phone"), in.get("code"));
            db.where("withdrawBanks", r -> is(r, "userId", me.get("id"))).forEach(r -> db.delete("withdrawBanks", r));
            return db.insert("withdrawBanks", record("userId", me.get("id"), "cnname", in.get("cnname"),
                    "alipayAccount", in.get("alipayAccount"), "updatedAt", now()));
        });
        fields.put("cancelWithdrawBank", e -> {
            Map<String, Object> bank = need(e.getArgument("id"), "提现账户不存在");
            checkOwner(e, bank);
            db.delete("withdrawBanks", bank);
            return bank;
        });
        fields.put("createWithdraw", e -> {
            Map<String, Object> in = arg(e, "createWithdrawInput");
            Map<String, Object> user = user(in.get("userId"));
            int amount = (Integer) in.get("totalCount");
            if (amount <= 0) {
                throw new Fail("请输入提现金额");
            }
            if (num(user.get("totalFee")) < amount) {
                throw new Fail("余额不足");
            }
            if (db.first("withdrawBanks", r -> is(r, "userId", user.get("id"))) == null) {
                throw new Fail("请先绑定提现账户");
            }
            useSmsCode(user.get("phone"), in.get("code"));
            user.put("totalFee", num(user.get("totalFee")) - amount);
            return db.insert("withdraws", record("userId", user.get("id"), "totalCount", amount, "method", in.get("method"),
                    "status", "WAIT_REVIEW", "updatedAt", now()));
        });
        fields.put("updateWithdraw", e -> {
            Map<String, Object> in = arg(e, "updateWithdrawInput");
            Map<String, Object> withdraw = need(in.get("id"), "提现记录不存在");
            if (!is(withdraw, "status", "WAIT_REVIEW")) {
                throw new Fail("该提现已审核");
            }
            withdraw.put("status", in.get("status"));
            withdraw.put("rejectDesc", in.get("rejectDesc"));
            withdraw.put("updatedAt", now());
            if ("NOT_PASSED".equals(in.get("status"))) {
                Map<String, Object> user = user(withdraw.get("userId"));
                user.put("totalFee", num(user.get("totalFee")) + num(withdraw.get("totalCount")));
            }
            return withdraw;
        });
    }

    private void makeDefault(Map<String, Object> address) {
        db.where("addresses", r -> is(r, "userId", address.get("userId"))).forEach(r -> r.put("isDefault", r == address));
    }

    /** One order of the goods of every item; an item's coupon takes its discount off that item's goods. */
    private Map<String, Object> createOrder(DataFetchingEnvironment e) {
        Map<String, Object> in = arg(e, "createOrderInput");
        Object userId = user(in.get("userId")).get("id");
        Map<String, Object> address = need(in.get("addressId"), "请选择收货地址");
        if (!is(address, "userId", userId)) {
            throw new Fail("请选择收货地址");
        }
        List<Map<String, Object>> details = new ArrayList<>();
        List<Map<String, Object>> coupons = new ArrayList<>();
        double total = 0;
        double discount = 0;
        for (Object itemObject : (List<?>) in.get("orderItems")) {
            Map<String, Object> item = map(itemObject);
            double itemTotal = 0;
            for (Object goodObject : (List<?>) item.get("goodArr")) {
                Map<String, Object> line = map(goodObject);
                Map<String, Object> good = db.get(line.get("goodId"));
                int quantity = (Integer) line.get("quantity");
                if (good == null || !"Good".equals(good.get("_type")) || is(good, "status", "OFFLINE")) {
                    throw new Fail("商品已下架");
                }
                if (quantity < 1) {
                    throw new Fail("请选择购买数量");
                }
                itemTotal += num(good.get("goodSalePrice")) * quantity;
                details.add(record("id", UUID.randomUUID().toString(), "goodId", good.get("id"), "goodName", good.get("name"),
                        "goodCover", good.get("cover"), "goodSalePrice", good.get("goodSalePrice"), "quantity", quantity,
                        "shopId", good.get("shopId")));
            }
            if (s(item, "couponId") != null) {
                Map<String, Object> coupon = need(item.get("couponId"), "优惠券不存在");
                Map<String, Object> mine = db.first("userCoupons", r -> is(r, "userId", userId) && is(r, "couponId", coupon.get("id")));
                if (!"HAS_COLLECTED".equals(coupon(coupon, userId).get("status")) || coupons.contains(mine)) {
                    throw new Fail("优惠券不可用");
                }
                if (itemTotal < num(coupon.get("biggerThan"))) {
                    throw new Fail("未达到优惠券的使用金额");
                }
                discount += num(coupon.get("discount"));
                coupons.add(mine);
            }
            total += itemTotal;
        }
        if (details.isEmpty()) {
            throw new Fail("请选择商品");
        }
        String number = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + (1000 + random.nextInt(9000));
        Map<String, Object> order = db.insert("orders", record("userId", userId, "orderNumber", number, "status", "PENDING",
                "payExpiredAt", now() + PAY_MS, "totalCount", money(total), "discount", discount, "orderDetail", details,
                "addressId", address.get("id")));
        for (Map<String, Object> mine : coupons) {
            mine.put("status", "HAS_USED");
            mine.put("orderId", order.get("id"));
        }
        return order;
    }

    /** A share of the rest at random (at least a cent, at most twice the average); the last gets the rest. */
    private Map<String, Object> grabRedPacket(DataFetchingEnvironment e) {
        Map<String, Object> me = needMe(e);
        Map<String, Object> packet = need(arg(e, "grabRedPacketInput").get("redPacketId"), "红包不存在");
        if (Boolean.FALSE.equals(packet.get("paid"))) {
            throw new Fail("红包不存在");
        }
        int rest = ((Number) packet.get("restQuantity")).intValue();
        long restCents = ((Number) packet.get("restCents")).longValue();
        if (db.first("redPacketRecords", r -> is(r, "userId", me.get("id")) && is(r, "redPacketId", packet.get("id"))) != null) {
            throw new Fail("您已经抢过这个红包了");
        }
        if (rest <= 0) {
            throw new Fail("红包已被抢完");
        }
        long cents = rest == 1 ? restCents
                : 1 + (long) (random.nextDouble() * Math.min(restCents - rest, 2 * restCents / rest - 1));
        packet.put("restQuantity", rest - 1);
        packet.put("restCents", restCents - cents);
        me.put("totalFee", num(me.get("totalFee")) + cents / 100.0);
        return db.insert("redPacketRecords", record("userId", me.get("id"), "redPacketId", packet.get("id"), "totalFee", cents / 100.0));
    }
}
