/*
 * Part of the stand-in for the app's news API server (see NewsApiServer): the routes of the older
 * Kotlin generation's Retrofit service (data/remote/Api.kt), under the same base as the current
 * services, computed from the same Store (news, categories, tags, writers, accounts and tokens,
 * saved news, polls) and from the seed's "older_kotlin" key (follows, comments, horoscope, quiz
 * pages, subscription plans).
 *
 * Where both generations call one route (same method, path and parameters: home, category/<slug>,
 * tag/<slug>, lekhak, lekhakDetail) the answer is the current one, unchanged, with the keys that
 * only the older models read added beside it. The one route whose two shapes can't share an answer,
 * cartoon (an object for the current service, a bare list for the older one), is told apart by its
 * request: the current service always sends X-AUTHORIZATION (empty when logged out), the older one
 * never does. Every other route here is the older generation's alone. The sales-report leftovers
 * of Api.kt (charts/, staff, months, fiscalyears, summary/) have no caller and are not served.
 */
package com.fenverio.stubs;

import static com.fenverio.stubs.NewsApiServer.array;
import static com.fenverio.stubs.NewsApiServer.copy;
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
import static com.fenverio.stubs.Store.mostViewed;
import static com.fenverio.stubs.Store.without;

import com.fenverio.stubs.NewsApiServer.ApiError;
import com.fenverio.stubs.NewsApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class OlderKotlinRoutes {
    final Store store;
    final JsonObject seed;
    final Map<String, Set<String>> authorFollows = new HashMap<>();
    final Map<String, Set<String>> topicFollows = new HashMap<>();
    final Map<String, LinkedHashSet<String>> history = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    int lastCommentId;

    OlderKotlinRoutes(Store store) {
        this.store = store;
        seed = store.seed.getAsJsonObject("older_kotlin");
        for (JsonObject c : list(seed, "comments")) {
            comments.add(c.deepCopy());
            lastCommentId = Math.max(lastCommentId, i(c, "id"));
        }
    }

    /** The older generation's answer to the request, or null where the route is the current generation's alone. */
    Object route(Req r) {
        String p = r.path;
        int slash = p.indexOf('/');
        String head = slash < 0 ? p : p.substring(0, slash);
        String rest = slash < 0 ? "" : p.substring(slash + 1);
        boolean get = r.method.equals("GET");
        switch (head) {
            case "home": return get ? merge(store.home(r), home(r)) : null;
            case "category":
                if (!get) return null;
                if (rest.equals(s(video(), "slug"))) return videos(r);
                if (rest.equals("bibidha")) return store.listPage(r, strings(store.seed, "bibidha").stream().map(store::findNews)
                        .collect(Collectors.toList()), obj("category", "विविध", "slug", "bibidha"), "default");
                return followable(r, store.categoryPage(r, rest), s(store.categories.get(rest), "cat_id"));
            case "tag": return get ? followable(r, store.tagPage(r, rest), s(store.tag(rest), "tag_id")) : null;
            case "lekhak": return get ? merge(store.writers(r), obj("authorlist", array(writers(r, store.authors.values())))) : null;
            // Both generations' writers list; the older followed-writers screen reads the reader's is_followed.
            case "authorlist": return get ? obj("authorlist", array(writers(r, store.authors.values()))) : null;
            case "lekhakDetail": return get ? merge(store.writer(r), writerDetail(r)) : null;
            case "cartoon": return get && !r.ex.getRequestHeaders().containsKey("X-Authorization") ? cartoons(r) : null;
            case "feed": r.expect("GET"); return feed(r);
            case "nextnews": r.expect("GET"); return nextNews(r, rest);
            case "comments": r.expect("GET"); return commentList(r, rest);
            case "comment": r.expect("POST"); return postComment(r);
            case "deletecomment":
                if (!rest.isEmpty()) return null;
                r.expect("POST");
                return deleteComment(r);
            case "horoscope": r.expect("GET"); return horoscope();
            case "registerdevice": r.expect("POST"); return registerDevice(r);
            case "shorts": r.expect("GET"); return shorts(r);
            case "quiz": r.expect("GET"); return quiz(r);
            case "payment": r.expect("GET"); return payment(r);
            case "user":
                switch (rest) {
                    case "history": r.expect("GET"); return historyList(r);
                    case "addhistory": r.expect("POST"); return addHistory(r);
                    case "followauthor": r.expect("POST"); return followAuthor(r, true);
                    case "unfollowauthor": r.expect("POST"); return followAuthor(r, false);
                    case "followcategory": r.expect("POST"); return followCategory(r, true);
                    case "unfollowcategory": r.expect("POST"); return followCategory(r, false);
                    case "categoryfollowlist": r.expect("GET"); return categoryList(r, false);
                    case "categoryfollowedlist": r.expect("GET"); return categoryList(r, true);
                    case "notifications": r.expect("GET"); return notifications(r);
                    default: return null;
                }
            default:
                return null;
        }
    }

    // ---- who asks ---------------------------------------------------------------------

    /** The account of a known token, or null; for answers that only mark what the reader follows. */
    JsonObject known(Req r) {
        String email = store.tokenUser.get(r.header("X-Authorization"));
        return email == null ? null : store.users.get(email);
    }

    /** No token: null (a reader who is not logged in); else the token's account (401 unknown, 453 expired). */
    JsonObject account(Req r) {
        return r.header("X-Authorization").isEmpty() ? null : store.user(r);
    }

    Set<String> follows(Map<String, Set<String>> of, JsonObject u, String kind) {
        if (u == null) return new LinkedHashSet<>();
        return of.computeIfAbsent(s(u, "email"), e -> {
            JsonObject seeded = seed.getAsJsonObject("follows").getAsJsonObject(e);
            return new LinkedHashSet<>(seeded == null ? List.of() : strings(seeded, kind));
        });
    }

    static JsonObject done(String message) {
        return obj("code", 200, "status", "success", "message", message, "data", new JsonObject());
    }

    // ---- shapes the older models read -------------------------------------------------

    /** An Author, with is_followed for the reader. */
    JsonObject writer(Req r, JsonObject a, JsonObject u) {
        JsonObject o = store.author(a, r);
        o.addProperty("is_followed", follows(authorFollows, u, "authors").contains(s(a, "reporter_id")) ? 1 : 0);
        return o;
    }

    List<JsonObject> writers(Req r, Iterable<JsonObject> authors) {
        JsonObject u = known(r);
        List<JsonObject> l = new ArrayList<>();
        authors.forEach(a -> l.add(writer(r, a, u)));
        return l;
    }

    /** A Category (follow list, category page heading): the id is the cat_id. */
    static JsonObject topic(JsonObject c, boolean followed) {
        return obj("id", s(c, "cat_id"), "is_followed", followed, "name_en", s(c, "category_en"),
                "name_np", s(c, "category"), "topic", s(c, "topic"), "slug", s(c, "slug"), "category", s(c, "category"));
    }

    /** A MenuItemModel (feed's categories to explore). */
    static JsonObject menuItem(JsonObject c, boolean followed) {
        return merge(copy(c, "cat_id", "category", "slug", "topic"), obj("isFollowed", followed ? 1 : 0));
    }

    String catId(JsonObject news) {
        return s(store.categories.get(s(news, "category")), "cat_id");
    }

    JsonObject video() {
        return seed.getAsJsonObject("video_category");
    }

    /** The heading of a category or tag page, with its id and whether the reader follows it. */
    JsonObject followable(Req r, JsonObject page, String id) {
        JsonObject heading = page.getAsJsonObject("category");
        heading.addProperty("id", id);
        heading.addProperty("is_followed", follows(topicFollows, known(r), "categories").contains(id));
        page.addProperty("message", "");
        return page;
    }

    // ---- news -------------------------------------------------------------------------

    /** HomeModel's lists beside the current home answer: tags, main news, most read and one block per home section. */
    JsonObject home(Req r) {
        Set<String> mine = follows(topicFollows, known(r), "categories");
        JsonArray blocks = new JsonArray();
        for (JsonObject h : list(store.seed, "home")) {
            String layout = s(h, "layout");
            switch (layout) {
                case "default":
                    blocks.add(block(r, store.categories.get(s(h, "category")), s(h, "title"), layout, mine));
                    break;
                case "oped":
                    // Named by its layout, as the poll and cartoon blocks are: its see-all opens the opinion screen.
                    blocks.add(merge(block(r, store.categories.get(s(h, "category")), s(h, "title"), layout, mine), obj("slug", layout)));
                    break;
                case "pradesh":
                    for (String slug : strings(h, "categories")) {
                        JsonObject c = store.categories.get(slug);
                        blocks.add(block(r, c, s(c, "category"), "default", mine));
                    }
                    break;
                case "poll":
                    blocks.add(obj("title", s(h, "title"), "cat_id", layout, "slug", layout, "layout", layout,
                            "activePoll", store.poll(store.seed.getAsJsonObject("poll").getAsJsonObject("active"))));
                    break;
                case "cartoon":
                    blocks.add(obj("title", s(h, "title"), "cat_id", layout, "slug", layout, "layout", layout,
                            "cartoon", store.cartoon(list(store.seed, "cartoons").get(0), r)));
                    break;
                default:
                    break;
            }
        }
        JsonObject v = video();
        blocks.add(block(r, v, s(v, "category"), "video", mine));
        JsonArray tags = new JsonArray();
        list(store.seed, "tags").forEach(t -> tags.add(copy(t, "tag_id", "tag_name")));
        return obj("tags", tags, "mainnews", store.newsList(store.flagged("top"), r),
                "charchama", store.newsList(page(mostViewed(store.news), 1, 5), r), "catnews", blocks);
    }

    /** A NewsWithCategory: a category's newest four. */
    JsonObject block(Req r, JsonObject c, String title, String layout, Set<String> mine) {
        return obj("newslist", store.newsList(page(store.inCategory(c), 1, 4), r), "is_followed", mine.contains(s(c, "cat_id")) ? 1 : 0,
                "title", title, "cat_id", s(c, "cat_id"), "slug", s(c, "slug"), "layout", layout);
    }

    /** category/video: the news with a video, paged like any category. */
    JsonObject videos(Req r) {
        JsonObject c = video();
        JsonObject heading = obj("category", s(c, "category"), "name_np", s(c, "category"), "name_en", s(c, "category_en"),
                "slug", s(c, "slug"), "topic", s(c, "topic"));
        return followable(r, store.listPage(r, store.inCategory(c), heading, s(c, "layout")), s(c, "cat_id"));
    }

    /** FeedResponseModel: news of the categories and writers the reader follows (the newest when none), and the others to explore. */
    JsonObject feed(Req r) {
        JsonObject u = account(r);
        Set<String> cats = follows(topicFollows, u, "categories");
        Set<String> people = follows(authorFollows, u, "authors");
        List<JsonObject> mine = store.news.stream()
                .filter(n -> cats.contains(catId(n)) || strings(n, "authors").stream().anyMatch(people::contains))
                .collect(Collectors.toList());
        if (mine.isEmpty()) mine = store.news;
        return obj("newslist", store.newsList(page(mine, 1, 10), r),
                "explore_categories", array(store.categories.values().stream().filter(c -> !cats.contains(s(c, "cat_id")))
                        .map(c -> menuItem(c, false)).collect(Collectors.toList())),
                "explore_authors", array(store.authors.values().stream().filter(a -> !people.contains(s(a, "reporter_id")))
                        .map(a -> writer(r, a, u)).collect(Collectors.toList())));
    }

    /** NextNewsDetailResponseModel: the next older story of the same category. */
    JsonObject nextNews(Req r, String id) {
        JsonObject n = store.findNews(id);
        List<JsonObject> same = store.inCategory(store.categories.get(s(n, "category")));
        int at = same.indexOf(n);
        if (at + 1 >= same.size()) throw notFound("Next news after " + id);
        JsonObject next = same.get(at + 1);
        return obj("next_news", store.news(next, r, true, false),
                "related_news", store.newsList(page(without(without(same, id), s(next, "news_id")), 1, 4), r));
    }

    /** ShortsResponseModel: every story, newest first, pages counted from 0. */
    JsonObject shorts(Req r) {
        int pageNo = intOf(r.q("page"), 0);
        int limit = intOf(r.q("limit"), 10);
        if (pageNo < 0 || limit < 1) throw new ApiError(400, "bad_page", "Page " + pageNo + " of " + limit + " is not a page");
        List<JsonObject> items = page(store.news, pageNo + 1, limit);
        int total = (store.news.size() + limit - 1) / limit;
        JsonArray a = new JsonArray();
        items.forEach(n -> a.add(store.news(n, r, true, false)));
        return obj("status", !items.isEmpty(), "message", items.isEmpty() ? "No more shorts" : "", "shorts", a,
                "pagination", obj("page", String.valueOf(pageNo), "next_page", Math.min(pageNo + 1, total),
                        "previous_page", Math.max(0, pageNo - 1), "total_page", total));
    }

    /** CartoonResponseModel: the cartoons as a bare list. */
    JsonArray cartoons(Req r) {
        return array(list(store.seed, "cartoons").stream().map(c -> store.cartoon(c, r)).collect(Collectors.toList()));
    }

    // ---- writers and follows ----------------------------------------------------------

    /** The Author lekhakDetail gives the older screens: its fields and the writer's news. */
    JsonObject writerDetail(Req r) {
        JsonObject a = store.findAuthor(r.q("author_id"));
        return merge(writer(r, a, known(r)), obj("newslist", store.newsList(store.byAuthor(a), r)));
    }

    JsonObject followAuthor(Req r, boolean on) {
        JsonObject u = store.user(r);
        JsonObject a = store.findAuthor(r.need("author_id"));
        Set<String> mine = follows(authorFollows, u, "authors");
        if (on) mine.add(s(a, "reporter_id"));
        else mine.remove(s(a, "reporter_id"));
        return done((on ? "Following " : "Stopped following ") + s(a, "reporter_name_en"));
    }

    /** Follows a category (its cat_id) or a tag (its tag_id; the tag page's heading id). */
    JsonObject followCategory(Req r, boolean on) {
        JsonObject u = store.user(r);
        String id = r.need("category_id");
        List<JsonObject> cats = new ArrayList<>(store.categories.values());
        cats.add(video());
        String name = cats.stream().filter(c -> s(c, "cat_id").equals(id)).map(c -> s(c, "category_en")).findFirst()
                .orElseGet(() -> list(store.seed, "tags").stream().filter(t -> s(t, "tag_id").equals(id))
                        .map(t -> s(t, "tag_name")).findFirst().orElseThrow(() -> notFound("Category " + id)));
        Set<String> mine = follows(topicFollows, u, "categories");
        if (on) mine.add(id);
        else mine.remove(id);
        return done((on ? "Following " : "Stopped following ") + name);
    }

    /** categoryfollowlist: every category, marked; categoryfollowedlist: the reader's alone (login needed). */
    JsonObject categoryList(Req r, boolean followedOnly) {
        JsonObject u = followedOnly ? store.user(r) : account(r);
        Set<String> mine = follows(topicFollows, u, "categories");
        List<JsonObject> l = store.categories.values().stream().filter(c -> !followedOnly || mine.contains(s(c, "cat_id")))
                .map(c -> topic(c, mine.contains(s(c, "cat_id")))).collect(Collectors.toList());
        return obj("status", 200, "message", "", followedOnly ? "followedcategories" : "category", array(l));
    }

    // ---- reading history --------------------------------------------------------------

    JsonObject historyList(Req r) {
        List<String> ids = new ArrayList<>(history.computeIfAbsent(s(store.user(r), "email"), e -> new LinkedHashSet<>()));
        Collections.reverse(ids);
        return obj("newslist", store.newsList(ids.stream().map(store::findNews).collect(Collectors.toList()), r));
    }

    JsonObject addHistory(Req r) {
        JsonObject u = store.user(r);
        JsonObject n = store.findNews(r.need("news_id"));
        // news_date is the day of reading (the story screen sends today's, "yyyy-MM-d"), not the story's.
        intOf(r.f("read_duration"), 0);
        intOf(r.f("scroll_progress"), 0);
        LinkedHashSet<String> read = history.computeIfAbsent(s(u, "email"), e -> new LinkedHashSet<>());
        read.remove(s(n, "news_id"));
        read.add(s(n, "news_id"));
        return ok("Added to reading history");
    }

    // ---- comments ---------------------------------------------------------------------

    /** CommentResponseModel: a story's comments, newest first, as a bare list. */
    JsonArray commentList(Req r, String newsId) {
        JsonObject n = store.findNews(newsId);
        List<JsonObject> mine = comments.stream().filter(c -> s(c, "news").equals(newsId)).collect(Collectors.toList());
        Collections.reverse(mine);
        JsonArray a = new JsonArray();
        for (JsonObject c : mine) {
            JsonObject u = store.users.get(s(c, "email"));
            String at = store.now.minusDays(i(c, "day")).minusHours(i(c, "hour")).format(Store.STAMP);
            String name = s(u, "fullname");
            String initials = Arrays.stream(name.trim().split("\\s+")).filter(w -> !w.isEmpty())
                    .map(w -> w.substring(0, 1).toUpperCase()).collect(Collectors.joining());
            a.add(obj("id", s(c, "id"), "comment", s(c, "comment"), "date", at, "saved_on", at, "deleted", "0", "status", "1",
                    "email", s(u, "email"), "fullname", name, "name_initials", initials, "user_id", s(u, "id"),
                    "news_id", newsId, "news_date", store.date(n).toString(),
                    "userDetails", copy(u, "id", "fullname", "email", "profile_picture", "type")));
        }
        return a;
    }

    /** Posts as the token's account (the form's name and e-mail are the app's copy of it). */
    JsonObject postComment(Req r) {
        JsonObject u = store.user(r);
        JsonObject n = store.findNews(r.need("news_id"));
        String text = r.need("comment");
        String date = r.f("news_date");
        if (date.matches("\\d{4}-\\d{2}-\\d{2}") && !store.date(n).toString().equals(date)) throw notFound("News " + s(n, "news_id") + " of " + date);
        comments.add(obj("id", ++lastCommentId, "news", s(n, "news_id"), "email", s(u, "email"), "comment", text));
        return ok("Comment posted");
    }

    /** Deletes one of the token account's own comments. */
    JsonObject deleteComment(Req r) {
        JsonObject u = store.user(r);
        String id = r.need("id");
        JsonObject c = comments.stream().filter(x -> s(x, "id").equals(id)).findFirst().orElseThrow(() -> notFound("Comment " + id));
        if (!s(c, "email").equals(s(u, "email"))) throw new ApiError(403, "not_yours", "Only its writer can delete a comment");
        comments.remove(c);
        return ok("Comment deleted");
    }

    // ---- notifications, devices -------------------------------------------------------

    /** NotificationUserListDataResponse: today's and yesterday's notifications of the seed. */
    JsonObject notifications(Req r) {
        JsonObject u = account(r);
        JsonObject days = new JsonObject();
        for (int d = 0; d < 2; d++) {
            LocalDate date = store.now.toLocalDate().minusDays(d);
            JsonArray items = new JsonArray();
            for (JsonObject n : list(store.seed, "notifications")) {
                if (i(n, "day") != d) continue;
                JsonObject story = store.findNews(s(n, "news"));
                JsonObject item = store.news(story, r, false, false);
                items.add(obj("id", s(n, "id"), "user_id", u == null ? "" : s(u, "id"), "title", s(item, "title"),
                        "message", s(item, "summary"), "permalink", s(item, "permalink"), "read_status", "0",
                        "device_type", r.q("deviceSource"), "topic", s(store.categories.get(s(story, "category")), "topic"),
                        "thumb_path", s(item, "thumb_path"), "sent_at", date + " " + s(n, "time") + ":00"));
            }
            days.add(d == 0 ? "today" : "yesterday", obj("date", date.toString(), "day", Store.weekday(date), "data", items));
        }
        return obj("data", days, "error_code", "", "message", "");
    }

    JsonObject registerDevice(Req r) {
        JsonObject u = account(r);
        String id = r.need("device_id");
        devices.put(id, obj("device_name", r.f("device_name"), "device_token", r.f("device_token"),
                "version_code", r.f("version_code"), "email", u == null ? null : s(u, "email")));
        return ok("Device registered");
    }

    // ---- horoscope, web pages ---------------------------------------------------------

    /** HoroscopeDataResponse: the twelve signs for this week (Monday to Sunday). */
    JsonObject horoscope() {
        JsonObject h = seed.getAsJsonObject("horoscope");
        LocalDate monday = store.now.toLocalDate().minusDays(store.now.getDayOfWeek().getValue() - 1);
        JsonArray a = new JsonArray();
        for (JsonObject sign : list(h, "signs")) {
            a.add(merge(copy(sign, "id", "nepali_title", "english_title", "sub_title", "description"),
                    obj("date_from", monday.toString(), "date_to", monday.plusDays(6).toString())));
        }
        return obj("title", s(h, "title"), "data", a);
    }

    /** WebViewResponseModel: the quiz of the type asked for, as the HTML the screen loads. */
    JsonObject quiz(Req r) {
        JsonObject quizzes = seed.getAsJsonObject("quizzes");
        String type = r.q("type");
        if (!quizzes.has(type)) throw notFound("Quiz " + type);
        JsonObject q = quizzes.getAsJsonObject(type);
        StringBuilder html = new StringBuilder("<html><body><h1>").append(s(q, "title")).append("</h1><form>");
        int k = 0;
        for (JsonObject question : list(q, "questions")) {
            html.append("<p>").append(s(question, "question")).append("</p>");
            for (String answer : strings(question, "answers")) {
                html.append("<label><input type=\"radio\" name=\"q").append(k).append("\">").append(answer).append("</label><br>");
            }
            k++;
        }
        return obj("status", 200, "data", html.append("</form></body></html>").toString());
    }

    /** WebViewResponseModel: the subscription page; nobody here has a subscription. */
    JsonObject payment(Req r) {
        JsonObject u = account(r);
        StringBuilder html = new StringBuilder("<html><body><h1>Subscription</h1><p>")
                .append(u == null ? "Log in to subscribe." : s(u, "email") + ": no active subscription.").append("</p><ul>");
        for (JsonObject plan : list(seed, "plans")) {
            html.append("<li>").append(s(plan, "name")).append(" (").append(s(plan, "name_en")).append("): ")
                    .append(s(plan, "price")).append("</li>");
        }
        return obj("status", 200, "data", html.append("</ul></body></html>").toString());
    }
}
