/*
 * Part of the stand-in for the app's news API server (see NewsApiServer): the seed data, the state
 * that requests change (accounts, tokens, saved news, poll votes, followed topics), and one method
 * per route that computes its answer. Seed days count back from the day the server starts.
 */
package com.fenverio.stubs;

import static com.fenverio.stubs.NewsApiServer.array;
import static com.fenverio.stubs.NewsApiServer.copy;
import static com.fenverio.stubs.NewsApiServer.i;
import static com.fenverio.stubs.NewsApiServer.intOf;
import static com.fenverio.stubs.NewsApiServer.list;
import static com.fenverio.stubs.NewsApiServer.newestFirst;
import static com.fenverio.stubs.NewsApiServer.notFound;
import static com.fenverio.stubs.NewsApiServer.obj;
import static com.fenverio.stubs.NewsApiServer.ok;
import static com.fenverio.stubs.NewsApiServer.page;
import static com.fenverio.stubs.NewsApiServer.s;
import static com.fenverio.stubs.NewsApiServer.strings;

import com.fenverio.stubs.NewsApiServer.ApiError;
import com.fenverio.stubs.NewsApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

final class Store {
    static final int PAGE_SIZE = 6;
    static final String[] WEEKDAYS = {"सोमबार", "मंगलबार", "बुधबार", "बिहीबार", "शुक्रबार", "शनिबार", "आइतबार"};

    final JsonObject seed;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
    final List<JsonObject> news;
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> authors = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokenUser = new HashMap<>();
    final Map<String, Long> tokenIssued = new HashMap<>();
    final Map<String, LinkedHashSet<String>> saved = new HashMap<>();
    final Map<String, Integer> pollVotes = new HashMap<>();
    final Map<String, Set<Integer>> follows = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final OlderKotlinRoutes olderKotlin;
    final JavaGenerationRoutes javaGeneration = new JavaGenerationRoutes(this);

    Store(JsonObject seed) {
        this.seed = seed;
        news = list(seed, "news");
        news.sort(newestFirst());
        list(seed, "categories").forEach(c -> categories.put(s(c, "slug"), c));
        list(seed, "authors").forEach(a -> authors.put(s(a, "reporter_id"), a));
        for (JsonObject u : list(seed, "users")) {
            users.put(s(u, "email"), u.deepCopy());
            saved.put(s(u, "email"), new LinkedHashSet<>(strings(u, "saved")));
        }
        olderKotlin = new OlderKotlinRoutes(this);
    }

    Object route(Req r) {
        // comments/daily/... is the Java generation's comment host, not the older Kotlin comments/<id>.
        Object older = r.path.startsWith("comments/daily/") ? null : olderKotlin.route(r);
        if (older != null) return older;
        String p = r.path;
        int slash = p.indexOf('/');
        String head = slash < 0 ? p : p.substring(0, slash);
        String rest = slash < 0 ? "" : p.substring(slash + 1);
        switch (head) {
            case "home": r.expect("GET"); return home(r);
            case "latestnews": r.expect("GET"); return latest(r);
            case "category": r.expect("GET"); return categoryPage(r, rest);
            case "tag": r.expect("GET"); return tagPage(r, rest);
            case "detail": r.expect("GET"); return detail(r, rest, false);
            case "endetail": r.expect("GET"); return detail(r, rest, true);
            case "search": r.expect("POST"); return search(r);
            case "cartoon": r.expect("GET"); return cartoons(r);
            case "episodeList": r.expect("GET"); return episodes(r, rest);
            case "epaperList": r.expect("GET"); return epaper(r);
            case "games": r.expect("GET"); return rest.isEmpty() ? games(r) : gamePage(rest);
            case "multimedia": r.expect("GET"); return multimedia(r);
            case "lekhak": r.expect("GET"); return writers(r);
            case "authorlist": r.expect("GET"); return authorList(r);
            case "lekhakDetail": r.expect("GET"); return writer(r);
            case "lekhakdetailpaginated": r.expect("GET"); return writerPage(r);
            case "getappversion": r.expect("GET"); return appVersion(r);
            case "getPoll": r.expect("GET"); return polls(r);
            case "updatePolls": r.expect("POST"); return vote(r);
            case "notificationList": r.expect("POST"); return notifications(r);
            case "login": r.expect("POST"); return login(r);
            case "register": r.expect("POST"); return register(r);
            case "forgetpassword": r.expect("POST"); return forgotPassword(r);
            case "changepassword": r.expect("POST"); return changePassword(r);
            case "deactivate": r.expect("POST"); return deactivate(r);
            case "getnewtoken": r.expect("GET"); return renewToken(r);
            case "images": r.expect("GET"); return image(rest);
            case "media": r.expect("GET"); return silence();
            case "api": case "ai": case "comments": case "auth": return javaGeneration.route(r, head, rest);
            case "user":
                switch (rest) {
                    case "usersavedlist": r.expect("GET"); return savedList(r);
                    case "savenews": r.expect("POST"); return saveNews(r);
                    case "deletesavednews": r.expect("POST"); return deleteSaved(r);
                    case "notificationsettinglist": r.expect("GET"); return topics(r);
                    case "follownotification": r.expect("POST"); return follow(r, true);
                    case "unfollownotification": r.expect("POST"); return follow(r, false);
                    default: throw notFound("Route " + p);
                }
            default:
                throw notFound("Route " + p);
        }
    }

    // ---- shapes the app's models read -----------------------------------------------------

    String img(Req r, String name) {
        return name.isEmpty() ? "" : r.base + "images/" + name + ".png";
    }

    String media(Req r, String name) {
        return r.base + "media/" + name;
    }

    LocalDate date(JsonObject o) {
        return now.toLocalDate().minusDays(i(o, "day"));
    }

    String timeAgo(JsonObject o) {
        int day = i(o, "day");
        return day == 0 ? Math.max(1, i(o, "hour")) + " घण्टा अगाडि" : day + " दिन अगाडि";
    }

    static String weekday(LocalDate d) {
        return WEEKDAYS[d.getDayOfWeek().getValue() - 1];
    }

    JsonObject author(JsonObject a, Req r) {
        JsonObject o = copy(a, "reporter_name_np", "reporter_name_en", "slug", "description", "topic");
        o.addProperty("reporter_id", i(a, "reporter_id"));
        o.addProperty("reporter_photo", img(r, s(a, "photo")));
        o.addProperty("share_url", r.base + "lekhakDetail?author_id=" + s(a, "reporter_id"));
        o.addProperty("is_followed", 0);
        o.addProperty("total_news", String.valueOf(byAuthor(a).size()));
        return o;
    }

    static JsonObject category(JsonObject c) {
        return copy(c, "cat_id", "category", "slug", "category_en");
    }

    /**
     * A News; the story and the image list only in a detail (full), the English text for endetail.
     * A story's {images} stands for the server's images/ folder.
     */
    JsonObject news(JsonObject n, Req r, boolean full, boolean english) {
        JsonObject cat = categories.get(s(n, "category"));
        List<JsonObject> writers = strings(n, "authors").stream().map(authors::get).collect(Collectors.toList());
        List<String> tagIds = strings(n, "tags");
        String date = date(n).toString();
        String audio = n.has("audio") ? media(r, s(n, "audio") + ".mp3") : null;
        JsonArray as = new JsonArray();
        writers.forEach(a -> as.add(author(a, r)));
        JsonArray pics = new JsonArray();
        pics.add(img(r, s(n, "image")));
        return obj("news_id", s(n, "news_id"), "title", s(n, english ? "title_en" : "title"),
                "title_en", s(n, "title_en"), "summary", s(n, english ? "summary_en" : "summary"),
                "image", img(r, s(n, "image")), "thumb_path", img(r, s(n, "image")),
                "cat_slug", s(cat, "slug"), "category", s(cat, english ? "category_en" : "category"),
                "author_ids", writers.stream().map(a -> s(a, "reporter_id")).collect(Collectors.joining(",")),
                "author_names", writers.stream().map(a -> s(a, english ? "reporter_name_en" : "reporter_name_np"))
                        .collect(Collectors.joining(", ")),
                "tag_ids", String.join(",", tagIds),
                "tags", list(seed, "tags").stream().filter(t -> tagIds.contains(s(t, "tag_id")))
                        .map(t -> s(t, "tag_name")).collect(Collectors.joining(",")),
                "time_ago", timeAgo(n), "news_type", s(cat, "layout"), "layout", n.has("layout") ? s(n, "layout") : s(cat, "layout"),
                "read_time", Math.max(1, s(n, "story").length() / 120) + " min read",
                "news_date", date, "pub_date", now.minusDays(i(n, "day")).minusHours(i(n, "hour")).format(STAMP),
                "time", now.minusHours(i(n, "hour")).toLocalTime().toString(),
                "permalink", s(n, "permalink"), "link", r.base + "detail/" + s(n, "permalink") + "/" + date,
                "share_count", String.valueOf(i(n, "views")), "has_en", n.has("story_en") ? 1 : 0,
                "has_audio", audio != null ? 1 : 0, "audio_path", audio, "audioLink", audio,
                "audio_time", audio != null ? s(n, "audio_time") : null,
                "has_video", n.has("video") ? 1 : 0, "video_path", n.has("video") ? s(n, "video") : null,
                "is_bookmark", savedOf(r).contains(s(n, "news_id")) ? 1 : 0,
                "authors", as, "cat_detail", category(cat), "eventTitle", s(n, "eventTitle"),
                "story", full ? s(n, english ? "story_en" : "story").replace("{images}", r.base + "images/") : null, "imageDetails", full ? pics : null);
    }

    JsonArray newsList(List<JsonObject> items, Req r) {
        JsonArray a = new JsonArray();
        items.forEach(n -> a.add(news(n, r, false, false)));
        return a;
    }

    /** A category's news: its own, those with its `with` field, or (the feature list) those with one of its `tags`. */
    List<JsonObject> inCategory(JsonObject c) {
        String with = s(c, "with");
        List<String> tags = strings(c, "tags");
        return news.stream().filter(n -> !tags.isEmpty() ? strings(n, "tags").stream().anyMatch(tags::contains)
                : with.isEmpty() ? s(n, "category").equals(s(c, "slug")) : n.has(with))
                .collect(Collectors.toList());
    }

    List<JsonObject> flagged(String flag) {
        return news.stream().filter(n -> n.has(flag)).collect(Collectors.toList());
    }

    List<JsonObject> byAuthor(JsonObject a) {
        return news.stream().filter(n -> strings(n, "authors").contains(s(a, "reporter_id"))).collect(Collectors.toList());
    }

    static List<JsonObject> mostViewed(List<JsonObject> items) {
        List<JsonObject> l = new ArrayList<>(items);
        l.sort(Comparator.comparingInt((JsonObject n) -> -i(n, "views")));
        return l;
    }

    static List<JsonObject> without(List<JsonObject> items, String id) {
        return items.stream().filter(n -> !s(n, "news_id").equals(id)).collect(Collectors.toList());
    }

    JsonObject findNews(String id) {
        return news.stream().filter(n -> s(n, "news_id").equals(id)).findFirst().orElseThrow(() -> notFound("News " + id));
    }

    /** An ActivePoll: answers and vote counts (right_answer) as JSON array text. */
    JsonObject poll(JsonObject p) {
        return obj("id", s(p, "id"), "question", s(p, "question"), "answers", p.getAsJsonArray("answers").toString(),
                "right_answer", p.getAsJsonArray("votes").toString(), "created_at", date(p) + " 08:00:00");
    }

    // ---- news -------------------------------------------------------------------------

    JsonObject home(Req r) {
        JsonArray groups = new JsonArray();
        for (JsonObject m : list(seed, "menu")) {
            JsonObject g = copy(m, "cat_id", "title_np", "title_en");
            g.add("catlist", array(strings(m, "cats").stream().map(c -> category(categories.get(c))).collect(Collectors.toList())));
            groups.add(g);
        }
        JsonArray extras = new JsonArray();
        for (JsonObject e : list(seed, "extras")) {
            JsonObject o = copy(e, "id", "title", "title_en", "type");
            extras.add(merge(o, obj("icon_path", img(r, s(e, "icon")), "link", r.base + s(e, "link"), "has_icon", 1,
                    "is_live", i(e, "is_live"))));
        }
        JsonArray sections = new JsonArray();
        for (JsonObject h : list(seed, "home")) {
            String layout = s(h, "layout");
            JsonObject o = copy(h, "title", "title_en", "layout");
            List<JsonObject> items = List.of();
            switch (layout) {
                case "top": items = flagged("top"); break;
                case "latest": items = page(news, 1, PAGE_SIZE); merge(o, obj("link", "latest")); break;
                case "editorspick": items = flagged("pick"); break;
                case "audio": items = page(flagged("audio"), 1, 4); break;
                case "default":
                case "oped":
                    items = page(inCategory(categories.get(s(h, "category"))), 1, 4);
                    merge(o, obj("link", s(h, "category"), "slug", s(h, "category")));
                    break;
                case "pradesh": {
                    JsonArray cats = new JsonArray();
                    List<JsonObject> all = new ArrayList<>();
                    for (String slug : strings(h, "categories")) {
                        List<JsonObject> in = page(inCategory(categories.get(slug)), 1, 4);
                        cats.add(merge(category(categories.get(slug)), obj("newslist", newsList(in, r))));
                        all.addAll(in);
                    }
                    all.sort(newestFirst());
                    items = page(all, 1, 4);
                    o.add("catlist", cats);
                    break;
                }
                case "feature": {
                    JsonArray tags = new JsonArray();
                    for (String id : strings(h, "tags")) {
                        JsonObject t = tag(id);
                        List<JsonObject> in = tagged(t);
                        tags.add(merge(copy(t, "tag_id", "tag_name"), obj(
                                "cat_id", in.isEmpty() ? "" : s(categories.get(s(in.get(0), "category")), "cat_id"),
                                "newslist", newsList(page(in, 1, 4), r))));
                    }
                    o.add("tag_list", tags);
                    break;
                }
                case "poll": o.add("activePoll", poll(seed.getAsJsonObject("poll").getAsJsonObject("active"))); break;
                case "cartoon": o.add("cartoon", cartoon(list(seed, "cartoons").get(0), r)); break;
                default: break;
            }
            o.add("newslist", newsList(items, r));
            o.addProperty("time_ago", items.isEmpty() ? "" : timeAgo(items.get(0)));
            sections.add(o);
        }
        return obj("categories", groups, "extras", extras, "homeSection", sections);
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    JsonObject latest(Req r) {
        JsonObject days = new JsonObject();
        for (int d = 0; d < 2; d++) {
            final int day = d;
            LocalDate date = now.toLocalDate().minusDays(d);
            days.add(d == 0 ? "today" : "yesterday", obj("day", weekday(date), "date", date.toString(),
                    "newslist", newsList(news.stream().filter(n -> i(n, "day") == day).collect(Collectors.toList()), r)));
        }
        return obj("latestnews", days);
    }

    /** One page of a list, with the absolute address of the next page in `next` ("" at the end). */
    JsonObject listPage(Req r, List<JsonObject> items, JsonObject heading, String layout) {
        int pageNo = Math.max(1, intOf(r.q("page"), 1));
        String next = pageNo * PAGE_SIZE < items.size() ? r.base + r.path + "?page=" + (pageNo + 1) : "";
        return obj("layout", layout, "next", next, "category", heading, "newslist", newsList(page(items, pageNo, PAGE_SIZE), r));
    }

    JsonObject categoryPage(Req r, String slug) {
        JsonObject c = categories.get(slug);
        if (c == null) throw notFound("Category " + slug);
        return listPage(r, inCategory(c), obj("category", s(c, "category"), "name_np", s(c, "category"),
                "name_en", s(c, "category_en"), "slug", slug, "topic", s(c, "topic")), s(c, "layout"));
    }

    JsonObject tag(String idOrSlug) {
        return list(seed, "tags").stream().filter(t -> s(t, "tag_id").equals(idOrSlug) || s(t, "slug").equals(idOrSlug))
                .findFirst().orElseThrow(() -> notFound("Tag " + idOrSlug));
    }

    List<JsonObject> tagged(JsonObject t) {
        return news.stream().filter(n -> strings(n, "tags").contains(s(t, "tag_id"))).collect(Collectors.toList());
    }

    JsonObject tagPage(Req r, String idOrSlug) {
        JsonObject t = tag(idOrSlug);
        return listPage(r, tagged(t), obj("category", s(t, "tag_name"), "name_np", s(t, "tag_name"),
                "name_en", s(t, "slug"), "slug", s(t, "slug"), "topic", s(t, "slug")), "default");
    }

    /** detail/<permalink>/<news date> (an empty date matches any); endetail for the English text. */
    JsonObject detail(Req r, String rest, boolean english) {
        int cut = rest.lastIndexOf('/');
        String permalink = cut < 0 ? rest : rest.substring(0, cut);
        String date = cut < 0 ? "" : rest.substring(cut + 1);
        JsonObject n = news.stream().filter(x -> s(x, "permalink").equals(permalink)
                && (date.isEmpty() || date(x).toString().equals(date))).findFirst()
                .orElseThrow(() -> notFound("News " + rest));
        if (english && !n.has("story_en")) throw new ApiError(404, "no_english", "News " + permalink + " has no English version");
        String id = s(n, "news_id");
        List<String> tags = strings(n, "tags");
        String layout = s(categories.get(s(n, "category")), "layout");
        List<JsonObject> related = news.stream().filter(x -> strings(x, "tags").stream().anyMatch(tags::contains))
                .collect(Collectors.toList());
        return obj("newsdetails", news(n, r, true, english),
                "related_stories", newsList(page(without(inCategory(categories.get(s(n, "category"))), id), 1, 4), r),
                "trending_news", newsList(page(without(mostViewed(news), id), 1, 5), r),
                "more_from_editors", newsList(without(flagged("pick"), id), r),
                "related_news", newsList(page(without(related, id), 1, 4), r),
                "layout", layout, "time_ago", timeAgo(n), "news_type", layout);
    }

    static boolean hasAll(String text, String[] words) {
        for (String w : words) if (!text.toLowerCase().contains(w)) return false;
        return true;
    }

    /** Every word of `title` must be in the Nepali or English title; `category` narrows by slug, id or layout (the writers tab sends "oped"). */
    JsonObject search(Req r) {
        String title = r.need("title").toLowerCase();
        String cat = r.f("category");
        int limit = Math.max(1, intOf(r.f("limit"), 10));
        int pageNo = Math.max(1, intOf(r.f("page"), 1));
        String[] words = title.split("\\s+");
        List<JsonObject> hits = news.stream().filter(n -> {
            JsonObject c = categories.get(s(n, "category"));
            return hasAll(s(n, "title") + " " + s(n, "title_en"), words)
                    && (cat.isEmpty() || cat.equals(s(c, "slug")) || cat.equals(s(c, "cat_id")) || cat.equals(s(c, "layout")));
        }).collect(Collectors.toList());
        List<JsonObject> writers = authors.values().stream()
                .filter(a -> hasAll(s(a, "reporter_name_np") + " " + s(a, "reporter_name_en"), words))
                .map(a -> author(a, r)).collect(Collectors.toList());
        int total = (hits.size() + limit - 1) / limit;
        boolean found = !hits.isEmpty() || !writers.isEmpty();
        return obj("status", found, "message", found ? "" : "No news found for '" + title + "'",
                "newslist", newsList(page(hits, pageNo, limit), r), "authorlist", array(writers),
                "pagination", obj("page", String.valueOf(pageNo), "next_page", pageNo < total ? pageNo + 1 : 0,
                        "previous_page", pageNo > 1 ? pageNo - 1 : 0, "total_page", total));
    }

    // ---- writers ----------------------------------------------------------------------

    JsonObject findAuthor(String idOrSlug) {
        return authors.values().stream().filter(a -> s(a, "reporter_id").equals(idOrSlug) || s(a, "slug").equals(idOrSlug))
                .findFirst().orElseThrow(() -> notFound("Author " + idOrSlug));
    }

    JsonObject writers(Req r) {
        List<JsonObject> oped = news.stream().filter(n -> s(categories.get(s(n, "category")), "layout").equals("oped"))
                .collect(Collectors.toList());
        List<JsonObject> ranked = new ArrayList<>(authors.values());
        ranked.sort(Comparator.comparingInt((JsonObject a) -> -byAuthor(a).size()));
        return obj("code", 200, "status", true, "top_articles", newsList(page(mostViewed(oped), 1, 5), r),
                "latest_articles", newsList(page(oped, 1, 5), r),
                "top_authors", array(ranked.stream().map(a -> author(a, r)).collect(Collectors.toList())));
    }

    JsonObject authorList(Req r) {
        return obj("authorlist", array(authors.values().stream().map(a -> author(a, r)).collect(Collectors.toList())));
    }

    JsonObject writer(Req r) {
        JsonObject a = findAuthor(r.q("author_id"));
        List<JsonObject> own = byAuthor(a);
        return obj("code", 200, "status", true, "top_articles", newsList(page(mostViewed(own), 1, 5), r),
                "latest_articles", newsList(page(own, 1, 5), r),
                "featured", newsList(own.stream().filter(n -> n.has("pick")).collect(Collectors.toList()), r),
                "author_detail", author(a, r));
    }

    /**
     * type "latest_news…": newest first, else most viewed first; 5 a page, page 1 the five after the
     * ones lekhakDetail gives (the app asks from 1 on below them); past the end an empty list.
     */
    JsonObject writerPage(Req r) {
        List<JsonObject> own = byAuthor(findAuthor(r.q("author_id")));
        if (!r.q("type").contains("latest_news")) own = mostViewed(own);
        return obj("code", 200, "status", true, "articles", newsList(page(own, Math.max(1, intOf(r.q("page"), 1)) + 1, 5), r));
    }

    JsonObject appVersion(Req r) {
        JsonObject versions = seed.getAsJsonObject("app_version");
        if (!versions.has(r.q("key"))) throw notFound("App version for '" + r.q("key") + "'");
        return obj("app_version", versions.get(r.q("key")), "message", "", "status", true);
    }

    // ---- cartoons, multimedia, e-paper, games, images ---------------------------------

    JsonObject cartoon(JsonObject c, Req r) {
        return obj("cartoon_id", s(c, "cartoon_id"), "cartoon_photo", img(r, s(c, "image")), "cartoon_caption", s(c, "caption"),
                "cartoon_by", s(c, "by"), "cartoon_date", date(c).toString());
    }

    JsonObject cartoons(Req r) {
        return obj("status", 200, "message", "",
                "cartoonList", array(list(seed, "cartoons").stream().map(c -> cartoon(c, r)).collect(Collectors.toList())));
    }

    List<JsonObject> shows(String kind) {
        return list(seed.getAsJsonObject("multimedia"), kind);
    }

    static final String YOUTUBE = "https://www.youtube.com/watch?v=";

    /** A show with its episodes (KantipurSound / KantipurVideo). */
    JsonObject show(JsonObject sh, Req r, boolean video) {
        JsonArray eps = new JsonArray();
        for (JsonObject e : list(sh, "episodes")) {
            eps.add(obj("episode_no", String.valueOf(i(e, "episode_no")), "episode_title", s(e, "title"),
                    "featured_image", img(r, s(sh, "image")), "show_id", s(sh, "show_id"), "sound_duration", s(e, "duration"),
                    "read_time", s(e, "duration"), "show_title", s(sh, "show_name"), "subtitle", s(e, "subtitle"),
                    "is_youtube", video ? 1 : null, "video_link", video ? YOUTUBE + s(e, "youtube") : null,
                    "sound_link", video ? null : media(r, "episode-" + s(e, "id") + ".mp3")));
        }
        return merge(copy(sh, "show_id", "show_name"), obj("data", eps));
    }

    JsonObject multimedia(Req r) {
        List<JsonObject> audio = flagged("audio");
        List<JsonObject> video = flagged("video");
        JsonArray live = new JsonArray();
        for (JsonObject l : shows("live")) {
            live.add(merge(copy(l, "id", "title", "type", "subtitle"),
                    obj("url", media(r, s(l, "stream")), "thumbnail", img(r, s(l, "image")))));
        }
        JsonArray radio = new JsonArray();
        for (JsonObject l : shows("radio")) {
            radio.add(merge(copy(l, "id", "name", "showTime", "category", "description"),
                    obj("url", media(r, s(l, "stream")), "thumb_path", img(r, s(l, "image")))));
        }
        JsonObject m = obj("featured_audio_article", audio.isEmpty() ? null : news(audio.get(0), r, false, false),
                "kantipur_sounds", array(shows("sounds").stream().map(sh -> show(sh, r, false)).collect(Collectors.toList())),
                "kantipur_videos", array(shows("videos").stream().map(sh -> show(sh, r, true)).collect(Collectors.toList())),
                "ktv_live_urls", live, "radio_links", radio, "latest_audio", newsList(audio, r),
                "latest_video", video.isEmpty() ? null : merge(news(video.get(0), r, false, false),
                        obj("video_path", YOUTUBE + s(video.get(0), "video"))));
        return obj("code", 200, "multimedia", m, "status", true);
    }

    /** episodeList/<show id>: the episodes of an audio or video show (EpisodeDetail). */
    JsonObject episodes(Req r, String showId) {
        for (String kind : new String[] {"sounds", "videos"}) {
            boolean audio = kind.equals("sounds");
            for (JsonObject sh : shows(kind)) {
                if (!s(sh, "show_id").equals(showId)) continue;
                JsonArray a = new JsonArray();
                for (JsonObject e : list(sh, "episodes")) {
                    String made = date(e) + " 06:00:00";
                    a.add(obj("id", i(e, "id"), "show_id", i(sh, "show_id"), "episode_no", i(e, "episode_no"),
                            "title", s(e, "title"), "subtitle", s(e, "subtitle"), "featured_image", img(r, s(sh, "image")),
                            "sound_duration", s(e, "duration"), "read_time", s(e, "duration"),
                            "sound_link", audio ? media(r, "episode-" + s(e, "id") + ".mp3") : "",
                            "video_link", audio ? "" : YOUTUBE + s(e, "youtube"), "is_audio", audio ? 1 : 0, "is_youtube", audio ? 0 : 1,
                            "created_at", made, "updated_at", made));
                }
                return obj("data", a, "status", 200, "message", "");
            }
        }
        throw notFound("Show " + showId);
    }

    JsonObject epaper(Req r) {
        JsonObject e = seed.getAsJsonObject("epaper");
        JsonArray pages = new JsonArray();
        for (JsonObject p : list(e, "pages")) {
            JsonArray items = new JsonArray();
            for (String id : strings(p, "news")) {
                JsonObject n = news(findNews(id), r, true, false);
                items.add(merge(copy(n, "title", "category", "story", "author_names", "thumb_path"),
                        obj("id", id, "subtitle_1", s(n, "summary"))));
            }
            pages.add(obj("page_number", i(p, "page_number"), "image", img(r, s(p, "image")), "news_list", items));
        }
        String cover = img(r, s(list(e, "pages").get(0), "image"));
        return obj("filepath", cover, "image", cover, "count", pages.size(), "issue_date", date(e).toString(),
                "issue_date_nep", s(e, "issue_date_nep"), "page_news", pages);
    }

    JsonObject games(Req r) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : list(seed, "games")) {
            JsonArray items = new JsonArray();
            for (JsonObject it : list(g, "list")) {
                items.add(merge(copy(it, "title", "subtitle", "questions"), obj("link", r.base + "games/" + s(it, "slug"),
                        "icon", img(r, s(it, "icon")), "is_web", it.get("is_web").getAsBoolean())));
            }
            groups.add(merge(copy(g, "title", "layout", "slug"), obj("list", items)));
        }
        return obj("status", 200, "games", groups);
    }

    /** The web page that a game's link opens. */
    String gamePage(String slug) {
        for (JsonObject g : list(seed, "games")) {
            for (JsonObject it : list(g, "list")) {
                if (s(it, "slug").equals(slug)) {
                    return "<html><body><h1>" + s(it, "title") + "</h1><p>" + s(it, "subtitle") + "</p></body></html>";
                }
            }
        }
        throw notFound("Game " + slug);
    }

    /** images/<name>.png: a solid-colour shape on white, drawn once per name from the seed. */
    byte[] image(String file) {
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        JsonObject known = seed.getAsJsonObject("images");
        if (!known.has(name) || !file.endsWith(".png")) throw notFound("Image " + file);
        return images.computeIfAbsent(name, k -> {
            String[] spec = s(known, k).split(" ");
            BufferedImage b = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = b.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 320, 180);
            g.setColor(Color.decode(spec[1]));
            if (spec[0].equals("circle")) g.fillOval(100, 30, 120, 120);
            else if (spec[0].equals("triangle")) g.fillPolygon(new int[] {160, 90, 230}, new int[] {25, 155, 155}, 3);
            else g.fillRect(100, 30, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(b, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    // ---- poll -------------------------------------------------------------------------

    JsonObject polls(Req r) {
        JsonObject p = seed.getAsJsonObject("poll");
        return obj("activePoll", poll(p.getAsJsonObject("active")),
                "archive", array(list(p, "archive").stream().map(this::poll).collect(Collectors.toList())), "status", 200);
    }

    /** Counts a vote for answer `index` (from 0) of the active poll; a device's new vote replaces its last. */
    JsonObject vote(Req r) {
        JsonObject active = seed.getAsJsonObject("poll").getAsJsonObject("active");
        JsonArray votes = active.getAsJsonArray("votes");
        int index = intOf(r.need("index"), 0);
        if (index < 0 || index >= votes.size()) throw new ApiError(400, "bad_answer", "Poll has no answer " + index);
        Integer before = pollVotes.put(r.f("deviceId") + "|" + r.f("deviceSource"), index);
        if (before != null) votes.set(before, new JsonPrimitive(votes.get(before).getAsInt() - 1));
        votes.set(index, new JsonPrimitive(votes.get(index).getAsInt() + 1));
        return obj("data", poll(active), "status", 200);
    }

    // ---- notifications ----------------------------------------------------------------

    /** Body {deviceSource, offSet}: the notifications of the last offSet days, grouped by day. */
    JsonArray notifications(Req r) {
        JsonObject body;
        try {
            body = r.body.isBlank() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "bad_body", "Body is not a JSON object");
        }
        int days = intOf(s(body, "offSet"), 2);
        Map<Integer, JsonArray> byDay = new TreeMap<>();
        for (JsonObject n : list(seed, "notifications")) {
            if (i(n, "day") >= days) continue;
            JsonObject item = news(findNews(s(n, "news")), r, false, false);
            byDay.computeIfAbsent(i(n, "day"), d -> new JsonArray()).add(obj("id", i(n, "id"), "title", s(item, "title"),
                    "message", s(item, "summary"), "image", s(item, "thumb_path"), "url", s(item, "permalink"),
                    "notification_type", s(n, "type"), "device_type", s(body, "deviceSource"),
                    "sent_date", date(n).toString(), "time", s(n, "time")));
        }
        JsonArray out = new JsonArray();
        byDay.forEach((d, items) -> {
            LocalDate date = now.toLocalDate().minusDays(d);
            out.add(obj("date", weekday(date) + ", " + date,
                    "date_en", date.format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.ENGLISH)), "items", items));
        });
        return out;
    }

    Set<Integer> followed(String device) {
        if (device.isEmpty()) throw new ApiError(400, "missing_device", "Device id is required");
        return follows.computeIfAbsent(device, d -> list(seed, "notification_topics").stream()
                .filter(t -> t.get("followed").getAsBoolean()).map(t -> i(t, "id"))
                .collect(Collectors.toCollection(LinkedHashSet::new)));
    }

    JsonObject topics(Req r) {
        Set<Integer> mine = followed(r.header("deviceid"));
        JsonArray a = new JsonArray();
        for (JsonObject t : list(seed, "notification_topics")) {
            a.add(merge(copy(t, "name_en", "name_np", "topic", "category"),
                    obj("id", i(t, "id"), "is_followed", mine.contains(i(t, "id")))));
        }
        return obj("category", a, "enable_notification", !mine.isEmpty());
    }

    JsonObject follow(Req r, boolean on) {
        int id = intOf(r.need("category_id"), 0);
        JsonObject t = list(seed, "notification_topics").stream().filter(x -> i(x, "id") == id).findFirst()
                .orElseThrow(() -> notFound("Topic " + id));
        Set<Integer> mine = followed(r.f("device_token"));
        if (on) mine.add(id);
        else mine.remove(id);
        return obj("message", (on ? "Following " : "Stopped following ") + s(t, "name_en"), "status", 200);
    }

    // ---- accounts, tokens, saved news -------------------------------------------------

    String issueToken(String email) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokenUser.put(t, email);
        tokenIssued.put(t, System.currentTimeMillis());
        return t;
    }

    void dropToken(String t) {
        tokenUser.remove(t);
        tokenIssued.remove(t);
    }

    /** The user of the request's token: 401 when there is none or it is unknown, 453 once it is past its lifetime. */
    JsonObject user(Req r) {
        String t = r.header("X-Authorization");
        String email = tokenUser.get(t);
        // The older Kotlin screens read error code 453 as "not logged in" when they sent no token.
        if (email == null) throw new ApiError(401, t.isEmpty() ? "453" : "unauthorized", "Please log in");
        long ttl = Long.getLong("stubs.tokenTtlSeconds", 3600) * 1000;
        if (System.currentTimeMillis() - tokenIssued.get(t) > ttl) throw new ApiError(453, "token_expired", "Token expired");
        return users.get(email);
    }

    Set<String> savedOf(Req r) {
        String email = tokenUser.get(r.header("X-Authorization"));
        return email == null ? Set.of() : saved.get(email);
    }

    /** LoginResponseModel / UserRegisterDataModel: a new token and the UserDetails (no password). */
    JsonObject session(JsonObject u, String message) {
        JsonObject details = merge(copy(u, "id", "facebook_id", "fullname", "profile_picture", "email", "type", "site",
                "facebook_details", "created_date"), obj("status", "1", "last_login_date", now.format(STAMP)));
        return obj("message_name", "", "message_en", message, "message_np", message, "error_code", "", "is_user_valid", 1,
                "token", issueToken(s(u, "email")), "user_details", details);
    }

    JsonObject login(Req r) {
        JsonObject u = users.get(r.need("email").toLowerCase());
        if (u == null || !s(u, "password").equals(r.need("password"))) {
            throw new ApiError(400, "invalid_credentials", "Wrong email or password");
        }
        if (u.has("disabled")) throw new ApiError(403, "account_disabled", "This account is deactivated");
        if (u.has("inactive")) throw new ApiError(454, "account_inactive", "Activate the account from the mail sent to it");
        return session(u, "Logged in");
    }

    /** Makes an account; a social account (type other than "normal") that exists signs in again. */
    JsonObject register(Req r) {
        String email = r.need("email").toLowerCase();
        String type = r.need("type");
        JsonObject u = users.get(email);
        if (u != null) {
            if (u.has("disabled")) throw new ApiError(403, "account_disabled", "This account is deactivated");
            if (type.equals("normal") || !s(u, "type").equals(type)) {
                throw new ApiError(409, "email_taken", "An account with this email already exists");
            }
            return session(u, "Logged in");
        }
        if (type.equals("normal")) checkPassword(r.need("password"));
        u = obj("id", String.valueOf(501 + users.size()), "email", email, "type", type, "password", r.f("password"),
                "fullname", r.need("fullname"), "facebook_id", r.f("facebook_id"), "facebook_details", r.f("facebook_details"),
                "site", r.f("site"), "profile_picture", r.f("profile_picture"), "created_date", now.format(STAMP));
        users.put(email, u);
        saved.put(email, new LinkedHashSet<>());
        return session(u, "Account created");
    }

    static void checkPassword(String password) {
        if (password.length() < 6) throw new ApiError(400, "weak_password", "Password needs at least 6 characters");
    }

    JsonObject forgotPassword(Req r) {
        String email = r.need("email").toLowerCase();
        if (!users.containsKey(email)) throw notFound("Account " + email);
        return ok("A link to reset the password was sent to " + email);
    }

    JsonObject changePassword(Req r) {
        JsonObject u = user(r);
        if (!s(u, "password").equals(r.need("oldpassword"))) throw new ApiError(400, "wrong_password", "The old password is wrong");
        checkPassword(r.need("newpassword"));
        u.addProperty("password", r.f("newpassword"));
        dropToken(r.header("X-Authorization"));
        return obj("error_code", "", "message_en", "Password changed", "message_name", "", "message_np", "पासवर्ड परिवर्तन भयो",
                "new_token", issueToken(s(u, "email")));
    }

    /** Deactivates the token's account (a "normal" one only with its password) and ends its sessions. */
    JsonObject deactivate(Req r) {
        JsonObject u = user(r);
        if (s(u, "type").equals("normal") && !s(u, "password").equals(r.need("password"))) {
            throw new ApiError(400, "wrong_password", "The password is wrong");
        }
        u.addProperty("disabled", true);
        tokenUser.entrySet().removeIf(e -> e.getValue().equals(s(u, "email")));
        return obj("email", s(u, "email"), "error_code", 0, "message_en", "Account deactivated", "message_name", "",
                "message_np", "खाता निष्क्रिय भयो");
    }

    /** A known token (expired or not) is swapped for a new one; anything else is 401. */
    JsonObject renewToken(Req r) {
        String old = r.header("X-Authorization");
        String email = tokenUser.get(old);
        if (email == null) throw new ApiError(401, "unauthorized", "Unknown token");
        dropToken(old);
        return obj("new_token", issueToken(email));
    }

    JsonObject savedList(Req r) {
        List<String> ids = new ArrayList<>(saved.get(s(user(r), "email")));
        Collections.reverse(ids);
        return obj("newslist", newsList(ids.stream().map(this::findNews).collect(Collectors.toList()), r));
    }

    JsonObject saveNews(Req r) {
        JsonObject u = user(r);
        JsonObject n = findNews(r.need("news_id"));
        String date = r.f("news_date");
        if (!date.isEmpty() && !date(n).toString().equals(date)) throw notFound("News " + s(n, "news_id") + " of " + date);
        LinkedHashSet<String> mine = saved.get(s(u, "email"));
        mine.remove(s(n, "news_id"));
        mine.add(s(n, "news_id"));
        return ok("News saved");
    }

    JsonObject deleteSaved(Req r) {
        JsonObject u = user(r);
        if (!saved.get(s(u, "email")).remove(r.need("news_id"))) throw notFound("Saved news " + r.f("news_id"));
        return ok("News removed from saved");
    }

    // ---- media ----------------------------------------------------------------------------

    /** media/<name>: any audio or stream the answers link to, as one minute of silent 8 kHz WAV. */
    byte[] silence() {
        int n = 8000 * 60;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }
}
