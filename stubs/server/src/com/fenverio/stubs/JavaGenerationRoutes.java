/*
 * Part of the stand-in for the app's news API server (see NewsApiServer): the routes of the Java
 * generation (apiservice/KantipurService and the bases in com.fenverio.Constants). Constants puts
 * its api, ai, comments and auth hosts below the app's one API setting, so they arrive here as
 * api/kantipur/v2/..., ai/daily/..., comments/daily/... and auth/.... The answers are computed from
 * the Store's news, categories, writers, accounts, tokens and saved news (one world for every
 * generation) and from seed keys of their own (forex, horoscope, movies, classifieds, vacancies,
 * tenders, calendar, comments, articles, bibidha). Keys follow the callers' models: those the
 * models name by @SerializedName, else the snake_case of the property their callers read
 * (getShortName: short_name, isHoliday: holiday).
 */
package com.fenverio.stubs;

import static com.fenverio.stubs.NewsApiServer.array;
import static com.fenverio.stubs.NewsApiServer.i;
import static com.fenverio.stubs.NewsApiServer.intOf;
import static com.fenverio.stubs.NewsApiServer.list;
import static com.fenverio.stubs.NewsApiServer.notFound;
import static com.fenverio.stubs.NewsApiServer.obj;
import static com.fenverio.stubs.NewsApiServer.ok;
import static com.fenverio.stubs.NewsApiServer.page;
import static com.fenverio.stubs.NewsApiServer.s;
import static com.fenverio.stubs.NewsApiServer.strings;
import static com.fenverio.stubs.Store.merge;

import com.fenverio.stubs.NewsApiServer.ApiError;
import com.fenverio.stubs.NewsApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class JavaGenerationRoutes {
    static final String KANTIPUR = "kantipur/v2/";
    final Store store;
    /** Comments and articles: the seed's, then those posted (created lazily: the Store is still being built). */
    List<JsonObject> comments;
    List<JsonObject> articles;
    /** Reading records (news_id, time, ...) per reader: the user id, or the device's id for a guest. */
    final Map<String, List<JsonObject>> habits = new HashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();

    JavaGenerationRoutes(Store store) {
        this.store = store;
    }

    Object route(Req r, String host, String path) {
        if (comments == null) {
            comments = copies("comments");
            articles = copies("articles");
        }
        switch (host) {
            case "api":
                if (!path.startsWith(KANTIPUR)) break;
                return kantipur(r, path.substring(KANTIPUR.length()));
            case "ai": return ai(r, path);
            case "comments": if (path.startsWith("daily/")) return comment(r, path.substring(6)); break;
            case "auth": return auth(r, path);
            default: break;
        }
        throw notFound("Route " + r.path);
    }

    List<JsonObject> copies(String key) {
        return list(store.seed, key).stream().map(JsonObject::deepCopy).collect(Collectors.toCollection(ArrayList::new));
    }

    // ---- shapes ---------------------------------------------------------------------------

    /** The news-like models (HomeNews, CategoryNews, NewsDetail, RecommendedNews, ...): their keys on the Store's news. */
    JsonObject news(JsonObject n, Req r, boolean full, String userId) {
        JsonObject o = store.news(n, r, full, false);
        String date = store.date(n).toString();
        String nepali = Store.weekday(store.date(n)) + ", " + date;
        JsonArray pics = new JsonArray();
        pics.add(s(o, "image"));
        o.getAsJsonArray("authors").forEach(a -> a.getAsJsonObject().addProperty("reporter_name_nepali",
                s(a.getAsJsonObject(), "reporter_name_np")));
        JsonObject first = store.authors.get(strings(n, "authors").isEmpty() ? "" : strings(n, "authors").get(0));
        boolean oped = s(store.categories.get(s(n, "category")), "layout").equals("oped");
        return merge(o, obj("news_id", Long.parseLong(s(n, "news_id")), "thumb_path_mobile", s(o, "thumb_path"),
                "is_saved_news", savedBy(userId, r).contains(s(n, "news_id")) ? 1 : 0, "news_cluster", s(n, "category"),
                "news_date_nep", nepali, "news_date_nepali", nepali, "full_date", nepali, "nepali_date_time", s(o, "pub_date"),
                "comment_count", published(s(n, "news_id")).size(), "image_array", pics,
                "video_path", n.has("video") ? Store.YOUTUBE + s(n, "video") : null, "video_duration", n.has("video") ? "3:00" : null,
                "is_user_oped", oped ? "1" : "0", "location_map_address", "", "breaking_news", n.has("top") ? 1 : 0,
                "author", s(o, "author_names"), "reporter_id", first == null ? null : s(first, "reporter_id"),
                "reporter_name_nepali", first == null ? null : s(first, "reporter_name_np"),
                "reporter_photo", first == null ? null : store.img(r, s(first, "photo")),
                "author_description", first == null ? null : s(first, "description"), "year", date.substring(0, 4)));
    }

    JsonArray newsList(List<JsonObject> items, Req r, String userId) {
        return array(items.stream().map(n -> news(n, r, false, userId)).collect(Collectors.toList()));
    }

    JsonObject author(JsonObject a, Req r) {
        JsonObject o = store.author(a, r);
        return merge(o, obj("reporter_name_nepali", s(a, "reporter_name_np"), "options", ""));
    }

    /** Title/data sections of the utilities payload, with images from the seed's names. */
    JsonObject section(String key, String title, Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject item : copies(key)) {
            if (item.has("image")) item.addProperty("image_url", store.img(r, s(item, "image")));
            if (item.has("image")) item.addProperty("image", store.img(r, s(item, "image")));
            if (item.has("day")) {
                String d = store.now.toLocalDate().minusDays(i(item, "day")).toString();
                item.addProperty("create_date_nepali", d);
                item.addProperty("updated_at_nepali", d);
            }
            if (item.has("detail") && item.get("detail").isJsonArray()) item.addProperty("detail", item.get("detail").toString());
            data.add(item);
        }
        return obj("title", title, "data", data);
    }

    // ---- accounts -------------------------------------------------------------------------

    /** The account of a user id that the Java generation sends: 401 unless it names a known account. */
    JsonObject userById(String id) {
        return store.users.values().stream().filter(u -> s(u, "id").equals(id) && !u.has("disabled")).findFirst()
                .orElseThrow(() -> new ApiError(401, "unauthorized", "Please log in"));
    }

    Set<String> savedBy(String userId, Req r) {
        if (userId == null || userId.isEmpty()) return store.savedOf(r);
        return store.users.values().stream().filter(u -> s(u, "id").equals(userId)).findFirst()
                .map(u -> (Set<String>) store.saved.get(s(u, "email"))).orElse(Set.of());
    }

    /** The account of the request's token, from X-Authorization or ?token=: 401 when unknown, 453 when past its lifetime. */
    JsonObject byToken(Req r) {
        String t = r.header("X-Authorization").isEmpty() ? r.q("token") : r.header("X-Authorization");
        if (!store.tokenUser.containsKey(t)) throw new ApiError(401, "unauthorized", "Please log in");
        long ttl = Long.getLong("stubs.tokenTtlSeconds", 3600) * 1000;
        if (System.currentTimeMillis() - store.tokenIssued.get(t) > ttl) throw new ApiError(453, "token_expired", "Token expired");
        return store.users.get(store.tokenUser.get(t));
    }

    Object auth(Req r, String path) {
        switch (path) {
            case "login": r.expect("POST"); return store.login(r);
            case "register": r.expect("POST"); return store.register(r);
            case "forgetpassword": r.expect("POST"); return store.forgotPassword(r);
            case "sendactivationlink": {
                r.expect("POST");
                String email = r.need("email").toLowerCase();
                if (!store.users.containsKey(email)) throw notFound("Account " + email);
                return ok("An activation link was sent to " + email);
            }
            case "logout": {
                r.expect("GET");
                String t = r.header("X-Authorization").isEmpty() ? r.q("token") : r.header("X-Authorization");
                store.dropToken(t);
                return ok("Logged out");
            }
            case "changepassword": {
                r.expect("POST");
                JsonObject u = byToken(r);
                if (!s(u, "password").equals(r.need("oldpassword"))) throw new ApiError(400, "wrong_password", "The old password is wrong");
                Store.checkPassword(r.need("newpassword"));
                u.addProperty("password", r.f("newpassword"));
                store.tokenUser.entrySet().removeIf(e -> e.getValue().equals(s(u, "email")));
                String token = store.issueToken(s(u, "email"));
                return obj("new_token", token, "message", "Password changed", "message_np", "पासवर्ड परिवर्तन भयो");
            }
            case "getnewtoken": {
                r.expect("GET");
                String old = r.q("token").isEmpty() ? r.header("X-Authorization") : r.q("token");
                String email = store.tokenUser.get(old);
                if (email == null) throw new ApiError(401, "unauthorized", "Unknown token");
                store.dropToken(old);
                return obj("new_token", store.issueToken(email));
            }
            default: throw notFound("Route " + r.path);
        }
    }

    // ---- comments -------------------------------------------------------------------------

    List<JsonObject> published(String newsId) {
        return comments.stream().filter(c -> s(c, "news_id").equals(newsId) && s(c, "status").equals("1"))
                .collect(Collectors.toList());
    }

    JsonObject commentShape(JsonObject c, Req r) {
        JsonObject n = store.findNews(s(c, "news_id"));
        String name = s(c, "fullname");
        String initials = Arrays.stream(name.trim().split("\\s+")).filter(w -> !w.isEmpty())
                .map(w -> w.substring(0, 1)).limit(2).collect(Collectors.joining());
        LocalDateTime at = store.now.minusDays(i(c, "day")).minusHours(i(c, "hour"));
        return obj("comment_id", s(c, "comment_id"), "news_id", s(c, "news_id"), "user_id", s(c, "user_id"),
                "fullname", name, "full_name", name, "name_initials", initials, "comment", s(c, "comment"),
                "status", s(c, "status"), "date", at.format(Store.STAMP), "nepali_date", at.format(Store.STAMP),
                "news_date", store.date(n).toString(), "news_title", s(n, "title"));
    }

    Object comment(Req r, String path) {
        String[] seg = path.split("/");
        switch (seg[0]) {
            case "getcomments": {
                r.expect("GET");
                if (seg.length < 2) throw notFound("Route " + r.path);
                store.findNews(seg[1]);
                String user = seg.length > 2 ? seg[2] : null;
                Predicate<JsonObject> shown = c -> s(c, "status").equals("1") || user != null && s(c, "user_id").equals(user);
                List<JsonObject> mine = comments.stream().filter(c -> s(c, "news_id").equals(seg[1]) && shown.test(c))
                        .sorted(Comparator.comparingInt((JsonObject c) -> i(c, "day")).thenComparingInt(c -> i(c, "hour")))
                        .collect(Collectors.toList());
                return array(mine.stream().map(c -> commentShape(c, r)).collect(Collectors.toList()));
            }
            case "getcommentsbyuser": {
                r.expect("GET");
                String user = seg.length > 1 ? seg[1] : "";
                userById(user);
                return array(comments.stream().filter(c -> s(c, "user_id").equals(user)).map(c -> commentShape(c, r))
                        .collect(Collectors.toList()));
            }
            case "save": {
                r.expect("POST");
                JsonObject n = store.findNews(r.need("news_id"));
                String user = r.f("user_id");
                String name = r.need("fullname");
                if (!user.isEmpty()) name = s(userById(user), "fullname");
                String id = String.valueOf(9001 + comments.size());
                comments.add(obj("comment_id", id, "news_id", s(n, "news_id"), "user_id", user, "fullname", name,
                        "comment", r.need("comment"), "status", "0", "day", 0, "hour", 0));
                return merge(ok("Your comment is under review"), obj("comment_id", id));
            }
            case "deletecomment": {
                r.expect("GET");
                String id = seg.length > 1 ? seg[1] : "";
                if (!comments.removeIf(c -> s(c, "comment_id").equals(id))) throw notFound("Comment " + id);
                return ok("Comment deleted");
            }
            default: throw notFound("Route " + r.path);
        }
    }

    // ---- reading habits, recommendations, digest, trending (the ai host) --------------------

    static String hoursOf(JsonObject n) {
        return String.valueOf(i(n, "day") * 24 + i(n, "hour"));
    }

    Object ai(Req r, String path) {
        if (!path.startsWith("daily/")) throw notFound("Route " + r.path);
        String p = path.substring(6);
        List<JsonObject> byViews = Store.mostViewed(store.news);
        if (p.equals("trending/gettrendingjson")) return newsList(page(byViews, 1, 10), r, null);
        if (p.equals("recommendation/getdefault")) return newsList(page(byViews, 1, 10), r, null);
        if (p.startsWith("recommendation/gettimesnewsjson/")) {
            String cluster = p.substring(p.lastIndexOf('/') + 1);
            if (!store.categories.containsKey(cluster)) throw notFound("Cluster " + cluster);
            return newsList(byViews.stream().filter(n -> s(n, "category").equals(cluster)).collect(Collectors.toList()), r, null);
        }
        if (p.startsWith("recommendation/getnewsdigestjson/")) {
            String span = p.substring(p.lastIndexOf('/') + 1);
            int hours = span.matches("\\d+[hd]") ? intOf(span.substring(0, span.length() - 1), 0) * (span.endsWith("d") ? 24 : 1) : -1;
            if (hours < 0) throw new ApiError(400, "bad_span", "'" + span + "' is not a time span like 2h or 7d");
            return newsList(byViews.stream().filter(n -> Integer.parseInt(hoursOf(n)) <= hours).collect(Collectors.toList()), r, null);
        }
        if (p.equals("getsharecount")) {
            String q = r.q("q");
            JsonObject n = store.news.stream().filter(x -> q.endsWith("/" + s(x, "permalink"))).findFirst()
                    .orElseThrow(() -> notFound("News at " + q));
            return obj("count", String.valueOf(i(n, "views")));
        }
        if (p.equals("savereadinghabit")) {
            r.expect("POST");
            JsonObject body;
            try {
                body = JsonParser.parseString(r.body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "bad_body", "Body is not a JSON object");
            }
            String reader = s(body, "user_id").isEmpty() ? s(body, "temp_user_id") : s(body, "user_id");
            if (reader.isEmpty()) throw new ApiError(400, "missing_field", "user_id or temp_user_id is required");
            if (!s(body, "user_id").isEmpty()) userById(s(body, "user_id"));
            List<JsonObject> mine = habits.computeIfAbsent(reader, k -> new ArrayList<>());
            for (JsonObject d : list(body, "data")) {
                store.findNews(s(d, "news_id"));
                mine.add(d);
            }
            return obj("clusters", clusters(mine));
        }
        throw notFound("Route " + r.path);
    }

    /** 24 clusters, one for each hour (UTC) of the day: the category read most at that hour, else the one read most. */
    String clusters(List<JsonObject> read) {
        Map<Integer, Map<String, Integer>> byHour = new HashMap<>();
        Map<String, Integer> all = new LinkedHashMap<>();
        for (JsonObject d : read) {
            String cat = s(store.findNews(s(d, "news_id")), "category");
            int hour = LocalDateTime.parse(s(d, "time"), Store.STAMP).getHour();
            byHour.computeIfAbsent(hour, h -> new LinkedHashMap<>()).merge(cat, 1, Integer::sum);
            all.merge(cat, 1, Integer::sum);
        }
        String top = most(all);
        List<String> out = new ArrayList<>();
        for (int h = 0; h < 24; h++) out.add(byHour.containsKey(h) ? most(byHour.get(h)) : top);
        return String.join(",", out);
    }

    static String most(Map<String, Integer> counts) {
        return counts.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("news");
    }

    // ---- the api host: KantipurService ------------------------------------------------------

    Object kantipur(Req r, String path) {
        String[] seg = path.split("/");
        switch (seg[0]) {
            case "home": {
                r.expect("GET");
                JsonArray sections = new JsonArray();
                for (JsonObject h : list(store.seed, "home")) {
                    JsonObject c = store.categories.get(s(h, "category"));
                    if (!s(h, "layout").equals("default") || c == null) continue;
                    sections.add(obj("name", s(h, "title"), "perma_link", s(c, "slug"),
                            "news_data", newsList(page(store.inCategory(c), 1, 4), r, null)));
                }
                JsonArray saved = new JsonArray();
                store.savedOf(r).forEach(id -> saved.add(Long.parseLong(id)));
                return obj("main_news", newsList(store.flagged("top"), r, null), "user_saved_news", saved,
                        "todays_calender_detail", Store.weekday(store.now.toLocalDate()) + ", " + store.now.toLocalDate(),
                        "display_native_ads", false, "sections", sections);
            }
            case "category": {
                r.expect("GET");
                String slug = seg.length > 1 ? seg[1] : "";
                if (slug.equals("video")) return newsList(store.flagged("video"), r, null);
                if (slug.equals("bibidha")) return newsList(strings(store.seed, "bibidha").stream().map(store::findNews)
                        .collect(Collectors.toList()), r, null);
                JsonObject c = store.categories.get(slug);
                if (c == null) throw notFound("Category " + slug);
                return newsList(store.inCategory(c), r, null);
            }
            case "categoryList": {
                r.expect("GET");
                return array(store.categories.values().stream().map(c -> obj("id", Long.parseLong(s(c, "cat_id")),
                        "name", s(c, "category"), "name_en", s(c, "category_en"), "slug", s(c, "slug"))).collect(Collectors.toList()));
            }
            case "detail": {
                r.expect("GET");
                if (seg.length < 3) throw notFound("Route " + r.path);
                JsonObject n = store.news.stream().filter(x -> s(x, "permalink").equals(seg[1])
                        && store.date(x).toString().startsWith(seg[2])).findFirst().orElseThrow(() -> notFound("News " + seg[1]));
                return obj("news_details", news(n, r, true, null));
            }
            case "nextnews": return next(r, seg, 1, x -> true);
            case "nextnewsbyslug": return next(r, seg, 1, x -> s(x, "category").equals(seg.length > 2 ? seg[2] : ""));
            case "nextnewsbyauthor": return next(r, seg, 2, x -> strings(x, "authors").contains(seg[1]));
            case "author": {
                r.expect("GET");
                JsonObject a = store.findAuthor(seg.length > 1 ? seg[1] : "");
                List<JsonObject> own = store.byAuthor(a);
                if (seg.length > 3) own = own.stream().filter(n -> store.date(n).toString().startsWith(seg[2])).collect(Collectors.toList());
                return obj("author_detail", author(a, r), "news_list", newsList(own, r, null));
            }
            case "forex": r.expect("GET"); return section("forex", "विदेशी मुद्रा", r);
            case "movies": r.expect("GET"); return section("movies", "चलचित्र", r);
            case "horoscope": r.expect("GET"); return section("horoscope", "राशिफल", r);
            case "classified": r.expect("GET"); return section("classifieds", "वर्गीकृत", r);
            case "tender": r.expect("GET"); return section("tenders", "बोलपत्र", r);
            case "vacancy": r.expect("GET"); return section("vacancies", "रोजगारी", r);
            case "utilities": {
                r.expect("GET");
                return obj("horoscope", section("horoscope", "राशिफल", r), "movies", section("movies", "चलचित्र", r),
                        "forex", section("forex", "विदेशी मुद्रा", r), "tender", section("tenders", "बोलपत्र", r),
                        "vacancy", section("vacancies", "रोजगारी", r), "classified_ads", section("classifieds", "वर्गीकृत", r));
            }
            case "calendar": r.expect("GET"); return array(copies("calendar"));
            case "widget": {
                r.expect("GET");
                return array(page(store.news, 1, 10).stream().map(n -> obj("title", s(n, "title"), "permalink", s(n, "permalink"),
                        "image", store.img(r, s(n, "image")), "published_date", store.date(n).toString(),
                        "year", store.date(n).toString().substring(0, 4), "news_id", s(n, "news_id"))).collect(Collectors.toList()));
            }
            case "getdfpad": r.expect("GET"); return obj("show_ads", false, "item_interval", 0, "large_ad_unit_id", "", "small_ad_unit_id", "");
            case "getad": r.expect("GET"); throw notFound("Ad");
            case "feedback": {
                r.expect("POST");
                r.need("message");
                r.need("department");
                return obj("message", "Thank you for your feedback", "message_np", "प्रतिक्रियाका लागि धन्यवाद");
            }
            case "registerdevice": {
                r.expect("POST");
                r.need("device_token");
                if (!r.f("user_id").isEmpty()) userById(r.f("user_id"));
                JsonObject v = store.seed.getAsJsonObject("app_version").getAsJsonObject("android");
                return obj("store_info", v.deepCopy());
            }
            case "updateprofile": return updateProfile(r);
            case "userpicture": {
                r.expect("GET");
                byte[] b = pictures.get(seg.length > 1 ? seg[1] : "");
                if (b == null) throw notFound("Picture");
                return b;
            }
            case "getuserstatistics": {
                r.expect("POST");
                JsonObject u = userById(r.need("user_id"));
                JsonObject details = merge(NewsApiServer.copy(u, "id", "fullname", "email", "facebook_id", "profile_picture",
                        "profile_url", "description", "social_links"), obj("last_login_date", store.now.format(Store.STAMP),
                        "last_login_date_eng", store.now.format(Store.STAMP)));
                JsonObject spent = new JsonObject();
                for (JsonObject d : habits.getOrDefault(s(u, "id"), List.of())) {
                    String day = s(d, "time").substring(0, 10);
                    spent.addProperty(day, (spent.has(day) ? spent.get(day).getAsInt() : 0) + 1);
                }
                return obj("user_details", details, "saved_news_count", store.saved.get(s(u, "email")).size(),
                        "user_published_articles", articles.stream().filter(a -> s(a, "user_id").equals(s(u, "id"))
                                && s(a, "status").equals("1")).count(),
                        "user_published_comments", comments.stream().filter(c -> s(c, "user_id").equals(s(u, "id"))
                                && s(c, "status").equals("1")).count(), "timeSpent", spent);
            }
            case "getsavednewsbyuser": {
                r.expect("POST");
                JsonObject u = userById(r.need("user_id"));
                List<String> ids = new ArrayList<>(store.saved.get(s(u, "email")));
                Collections.reverse(ids);
                int pageNo = seg.length > 1 ? intOf(seg[1], 1) : 1;
                int size = seg.length > 2 ? intOf(seg[2], 100) : 100;
                JsonArray saved = newsList(page(ids, pageNo, size).stream().map(store::findNews).collect(Collectors.toList()), r, s(u, "id"));
                // BookmarkNews, this route's reader, takes is_saved_news as a boolean.
                saved.forEach(x -> x.getAsJsonObject().addProperty("is_saved_news", true));
                return obj("newsdata", saved);
            }
            case "usersavenewsmobile": {
                r.expect("POST");
                JsonObject u = userById(r.need("user_id"));
                JsonObject n = store.findNews(r.need("news_id"));
                if (!r.f("news_date").isEmpty() && !store.date(n).toString().equals(r.f("news_date"))) {
                    throw notFound("News " + s(n, "news_id") + " of " + r.f("news_date"));
                }
                store.saved.get(s(u, "email")).remove(s(n, "news_id"));
                store.saved.get(s(u, "email")).add(s(n, "news_id"));
                return ok("News saved");
            }
            case "deleteusersavednews": {
                r.expect("POST");
                JsonObject u = userById(r.need("user_id"));
                if (!store.saved.get(s(u, "email")).remove(r.need("news_id"))) throw notFound("Saved news " + r.f("news_id"));
                return ok("News removed from saved");
            }
            case "checkissavednews": {
                r.expect("POST");
                JsonObject u = userById(r.need("user_id"));
                JsonObject out = new JsonObject();
                for (String id : r.need("news_ids").split("[,\\s\\[\\]]+")) {
                    if (!id.isEmpty()) out.addProperty(id, store.saved.get(s(u, "email")).contains(id));
                }
                return out;
            }
            case "savearticle": {
                r.expect("POST");
                JsonObject u = userById(r.need("user_id"));
                JsonObject a = r.f("id").isEmpty() ? null : article(r.f("id"), u);
                if (a == null) {
                    a = obj("article_id", String.valueOf(7001 + articles.size()), "user_id", s(u, "id"), "status", "0", "day", 0);
                    articles.add(a);
                }
                for (String k : new String[] {"title", "summary", "content"}) if (!r.f(k).isEmpty()) a.addProperty(k, r.f(k));
                if (s(a, "title").isEmpty()) throw new ApiError(400, "missing_field", "title is required");
                return obj("article_id", s(a, "article_id"), "message", "Article saved");
            }
            case "publisharticle": {
                r.expect("POST");
                article(r.need("id"), userById(r.need("user_id"))).addProperty("status", "1");
                return ok("Article published");
            }
            case "getarticleslistbyuser": {
                r.expect("POST");
                JsonObject u = userById(r.need("user_id"));
                return array(articles.stream().filter(a -> s(a, "user_id").equals(s(u, "id"))).map(a -> merge(a.deepCopy(),
                        obj("nepali_date", store.now.toLocalDate().minusDays(i(a, "day")).toString()))).collect(Collectors.toList()));
            }
            case "deleteuserarticle": {
                r.expect("POST");
                JsonObject a = article(seg.length > 1 ? seg[1] : "", userById(r.need("user_id")));
                articles.remove(a);
                return ok("Article deleted");
            }
            default: throw notFound("Route " + r.path);
        }
    }

    JsonObject article(String id, JsonObject u) {
        return articles.stream().filter(a -> s(a, "article_id").equals(id) && s(a, "user_id").equals(s(u, "id"))).findFirst()
                .orElseThrow(() -> notFound("Article " + id));
    }

    /** The story after segment idOf's news among those the filter keeps, newest first; 404 past the last. */
    JsonObject next(Req r, String[] seg, int idOf, Predicate<JsonObject> keep) {
        r.expect("GET");
        String id = seg.length > idOf ? seg[idOf] : "";
        store.findNews(id);
        List<JsonObject> in = store.news.stream().filter(n -> keep.test(n) || s(n, "news_id").equals(id)).collect(Collectors.toList());
        for (int k = 0; k < in.size() - 1; k++) {
            if (s(in.get(k), "news_id").equals(id)) return obj("news_details", news(in.get(k + 1), r, true, null));
        }
        throw notFound("News after " + id);
    }

    /** updateprofile: form fields, or multipart parts with the picture as userPicture; answers the picture's address. */
    JsonObject updateProfile(Req r) {
        r.expect("POST");
        Map<String, String> f = new HashMap<>(r.form);
        byte[] picture = null;
        String type = r.header("Content-Type");
        if (type.startsWith("multipart/form-data")) {
            String bodyText = new String(r.raw, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : bodyText.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                if (key.equals("userPicture")) picture = value.getBytes(StandardCharsets.ISO_8859_1);
                else f.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        JsonObject u = userById(f.getOrDefault("user_id", ""));
        Map<String, String> keys = Map.of("name", "fullname", "description", "description", "profile_url", "profile_url");
        keys.forEach((from, to) -> { if (f.containsKey(from)) u.addProperty(to, f.get(from)); });
        JsonObject links = new JsonObject();
        for (String k : new String[] {"facebook_link", "linkedin_link", "twitter_link"}) links.addProperty(k, f.getOrDefault(k, ""));
        u.addProperty("social_links", links.toString());
        if (picture != null) {
            pictures.put(s(u, "id"), picture);
            u.addProperty("profile_picture", r.base + "api/" + KANTIPUR + "userpicture/" + s(u, "id"));
        }
        return obj("message", "Profile updated", "message_np", "प्रोफाइल अद्यावधिक भयो", "fullpath", s(u, "profile_picture"));
    }
}
