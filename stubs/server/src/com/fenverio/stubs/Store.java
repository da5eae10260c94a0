/*
 * Part of the stand-in for the app's news API server (see NewsApiServer): the seed data, the state
 * that requests change (accounts, tokens, saved news, poll votes, followed topics), and one method
 * per route that computes its answer. Seed days count back from the day the server starts.
 */
package com.fenverio.stubs;

import static com.fenverio.stubs.NewsApiServer.array;
import static com.fenverio.stubs.NewsApiServer.i;
import static com.fenverio.stubs.NewsApiServer.intOf;
import static com.fenverio.stubs.NewsApiServer.list;
import static com.fenverio.stubs.NewsApiServer.newestFirst;
import static com.fenverio.stubs.NewsApiServer.notFound;
import static com.fenverio.stubs.NewsApiServer.ok;
import static com.fenverio.stubs.NewsApiServer.page;
import static com.fenverio.stubs.NewsApiServer.s;
import static com.fenverio.stubs.NewsApiServer.strings;

import com.fenverio.stubs.NewsApiServer.ApiError;
import com.fenverio.stubs.NewsApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
    }

    Object route(Req r) {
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

    LocalDate date(JsonObject o) {
        return now.toLocalDate().minusDays(i(o, "day"));
    }

    String timeAgo(JsonObject o) {
        int day = i(o, "day");
        return day == 0 ? Math.max(1, i(o, "hour")) + " घण्टा अगाडि" : day + " दिन अगाडि";
    }

    JsonObject author(JsonObject a, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("reporter_id", i(a, "reporter_id"));
        o.addProperty("reporter_name_np", s(a, "reporter_name_np"));
        o.addProperty("reporter_photo", img(r, s(a, "photo")));
        o.addProperty("reporter_name_en", s(a, "reporter_name_en"));
        o.addProperty("slug", s(a, "slug"));
        o.addProperty("description", s(a, "description"));
        o.addProperty("share_url", r.base + "lekhakDetail?author_id=" + s(a, "reporter_id"));
        o.addProperty("is_followed", 0);
        o.addProperty("total_news", String.valueOf(byAuthor(a).size()));
        o.addProperty("topic", s(a, "topic"));
        return o;
    }

    JsonObject category(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("cat_id", s(c, "cat_id"));
        o.addProperty("category", s(c, "category"));
        o.addProperty("slug", s(c, "slug"));
        o.addProperty("category_en", s(c, "category_en"));
        return o;
    }

    /** A News; the story, the English text and the image list only in a detail (full). */
    JsonObject news(JsonObject n, Req r, boolean full, boolean english) {
        JsonObject cat = categories.get(s(n, "category"));
        List<JsonObject> writers = strings(n, "authors").stream().map(authors::get).collect(Collectors.toList());
        List<String> tagIds = strings(n, "tags");
        String date = date(n).toString();
        JsonObject o = new JsonObject();
        o.addProperty("news_id", s(n, "news_id"));
        o.addProperty("title", s(n, english ? "title_en" : "title"));
        o.addProperty("title_en", s(n, "title_en"));
        o.addProperty("summary", s(n, english ? "summary_en" : "summary"));
        o.addProperty("image", img(r, s(n, "image")));
        o.addProperty("thumb_path", img(r, s(n, "image")));
        o.addProperty("cat_slug", s(cat, "slug"));
        o.addProperty("category", s(cat, english ? "category_en" : "category"));
        o.addProperty("author_ids", writers.stream().map(a -> s(a, "reporter_id")).collect(Collectors.joining(",")));
        o.addProperty("author_names", writers.stream().map(a -> s(a, english ? "reporter_name_en" : "reporter_name_np"))
                .collect(Collectors.joining(", ")));
        o.addProperty("tag_ids", String.join(",", tagIds));
        o.addProperty("tags", list(seed, "tags").stream().filter(t -> tagIds.contains(s(t, "tag_id")))
                .map(t -> s(t, "tag_name")).collect(Collectors.joining(",")));
        o.addProperty("time_ago", timeAgo(n));
        o.addProperty("news_type", s(cat, "layout"));
        o.addProperty("layout", s(cat, "layout"));
        o.addProperty("read_time", Math.max(1, s(n, "story").length() / 120) + " min read");
        o.addProperty("news_date", date);
        o.addProperty("pub_date", now.minusDays(i(n, "day")).minusHours(i(n, "hour")).format(STAMP));
        o.addProperty("time", now.minusHours(i(n, "hour")).toLocalTime().toString());
        o.addProperty("permalink", s(n, "permalink"));
        o.addProperty("link", r.base + "detail/" + s(n, "permalink") + "/" + date);
        o.addProperty("share_count", String.valueOf(i(n, "views")));
        o.addProperty("has_en", n.has("story_en") ? 1 : 0);
        o.addProperty("has_audio", n.has("audio") ? 1 : 0);
        o.addProperty("has_video", n.has("video") ? 1 : 0);
        if (n.has("audio")) {
            o.addProperty("audio_path", r.base + "media/" + s(n, "audio") + ".mp3");
            o.addProperty("audioLink", r.base + "media/" + s(n, "audio") + ".mp3");
            o.addProperty("audio_time", s(n, "audio_time"));
            o.addProperty("audio_source", "server");
        }
        if (n.has("video")) o.addProperty("video_path", s(n, "video"));
        o.addProperty("is_bookmark", savedOf(r).contains(s(n, "news_id")) ? 1 : 0);
        JsonArray as = new JsonArray();
        writers.forEach(a -> as.add(author(a, r)));
        o.add("authors", as);
        o.add("cat_detail", category(cat));
        if (full) {
            o.addProperty("story", s(n, english ? "story_en" : "story"));
            JsonArray pics = new JsonArray();
            pics.add(img(r, s(n, "image")));
            o.add("imageDetails", pics);
        }
        return o;
    }

    JsonArray newsList(List<JsonObject> items, Req r) {
        JsonArray a = new JsonArray();
        items.forEach(n -> a.add(news(n, r, false, false)));
        return a;
    }

    List<JsonObject> inCategory(JsonObject c) {
        String with = s(c, "with");
        return news.stream().filter(n -> with.isEmpty() ? s(n, "category").equals(s(c, "slug")) : n.has(with))
                .collect(Collectors.toList());
    }

    List<JsonObject> flagged(String flag) {
        return news.stream().filter(n -> n.has(flag)).collect(Collectors.toList());
    }

    List<JsonObject> byAuthor(JsonObject a) {
        return news.stream().filter(n -> strings(n, "authors").contains(s(a, "reporter_id"))).collect(Collectors.toList());
    }

    List<JsonObject> mostViewed(List<JsonObject> items) {
        List<JsonObject> l = new ArrayList<>(items);
        l.sort(Comparator.comparingInt((JsonObject n) -> -i(n, "views")));
        return l;
    }

    JsonObject findNews(String id) {
        return news.stream().filter(n -> s(n, "news_id").equals(id)).findFirst().orElseThrow(() -> notFound("News " + id));
    }

    JsonObject poll(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(p, "id"));
        o.addProperty("question", s(p, "question"));
        o.addProperty("answers", p.getAsJsonArray("answers").toString());
        o.addProperty("right_answer", p.getAsJsonArray("votes").toString());
        o.addProperty("created_at", date(p) + " 08:00:00");
        return o;
    }

    // ---- news -------------------------------------------------------------------------

    JsonObject home(Req r) {
        JsonArray groups = new JsonArray();
        for (JsonObject m : list(seed, "menu")) {
            JsonObject g = new JsonObject();
            JsonArray cats = new JsonArray();
            strings(m, "cats").forEach(slug -> cats.add(category(categories.get(slug))));
            g.add("catlist", cats);
            g.addProperty("cat_id", s(m, "cat_id"));
            g.addProperty("title_np", s(m, "title_np"));
            g.addProperty("title_en", s(m, "title_en"));
            groups.add(g);
        }
        JsonArray extras = new JsonArray();
        for (JsonObject e : list(seed, "extras")) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "title", "title_en", "type"}) o.addProperty(k, s(e, k));
            o.addProperty("icon_path", img(r, s(e, "icon")));
            o.addProperty("link", r.base + s(e, "link"));
            o.addProperty("has_icon", 1);
            o.addProperty("is_live", i(e, "is_live"));
            extras.add(o);
        }
        JsonArray sections = new JsonArray();
        for (JsonObject h : list(seed, "home")) {
            String layout = s(h, "layout");
            JsonObject o = new JsonObject();
            List<JsonObject> items = List.of();
            switch (layout) {
                case "top": items = flagged("top"); break;
                case "latest": items = page(news, 1, PAGE_SIZE); break;
                case "editorspick": items = flagged("pick"); break;
                case "audio": items = page(flagged("audio"), 1, 4); break;
                case "default":
                case "oped":
                    items = page(inCategory(categories.get(s(h, "category"))), 1, 4);
                    o.addProperty("link", s(h, "category"));
                    o.addProperty("slug", s(h, "category"));
                    break;
                case "pradesh": {
                    JsonArray cats = new JsonArray();
                    List<JsonObject> all = new ArrayList<>();
                    for (String slug : strings(h, "categories")) {
                        JsonObject c = category(categories.get(slug));
                        List<JsonObject> in = page(inCategory(categories.get(slug)), 1, 4);
                        c.add("newslist", newsList(in, r));
                        cats.add(c);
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
                        JsonObject o2 = new JsonObject();
                        o2.addProperty("tag_id", s(t, "tag_id"));
                        o2.addProperty("tag_name", s(t, "tag_name"));
                        List<JsonObject> in = tagged(t);
                        o2.addProperty("cat_id", in.isEmpty() ? "" : s(categories.get(s(in.get(0), "category")), "cat_id"));
                        o2.add("newslist", newsList(page(in, 1, 4), r));
                        tags.add(o2);
                    }
                    o.add("tag_list", tags);
                    break;
                }
                case "poll": o.add("activePoll", poll(seed.getAsJsonObject("poll").getAsJsonObject("active"))); break;
                case "cartoon": o.add("cartoon", cartoon(list(seed, "cartoons").get(0), r)); break;
                default: break;
            }
            o.add("newslist", newsList(items, r));
            o.addProperty("title", s(h, "title"));
            o.addProperty("title_en", s(h, "title_en"));
            o.addProperty("time_ago", items.isEmpty() ? "" : timeAgo(items.get(0)));
            o.addProperty("layout", layout);
            sections.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("categories", groups);
        o.add("extras", extras);
        o.add("homeSection", sections);
        return o;
    }

    JsonObject latest(Req r) {
        JsonObject days = new JsonObject();
        for (int d = 0; d < 2; d++) {
            final int day = d;
            LocalDate date = now.toLocalDate().minusDays(d);
            JsonObject o = new JsonObject();
            o.addProperty("day", WEEKDAYS[date.getDayOfWeek().getValue() - 1]);
            o.addProperty("date", date.toString());
            o.add("newslist", newsList(news.stream().filter(n -> i(n, "day") == day).collect(Collectors.toList()), r));
            days.add(d == 0 ? "today" : "yesterday", o);
        }
        JsonObject o = new JsonObject();
        o.add("latestnews", days);
        return o;
    }

    /** One page of a list, with the absolute address of the next page in `next` ("" at the end). */
    JsonObject listPage(Req r, List<JsonObject> items, JsonObject category, String layout) {
        int pageNo = Math.max(1, intOf(r.q("page"), 1));
        JsonObject o = new JsonObject();
        o.addProperty("layout", layout);
        o.addProperty("next", pageNo * PAGE_SIZE < items.size() ? r.base + r.path + "?page=" + (pageNo + 1) : "");
        o.add("category", category);
        o.add("newslist", newsList(page(items, pageNo, PAGE_SIZE), r));
        return o;
    }

    /** The `category` (CategoryData) of a list page. */
    static JsonObject heading(String nameNp, String nameEn, String slug, String topic) {
        JsonObject d = new JsonObject();
        d.addProperty("category", nameNp);
        d.addProperty("name_np", nameNp);
        d.addProperty("name_en", nameEn);
        d.addProperty("slug", slug);
        d.addProperty("topic", topic);
        return d;
    }

    JsonObject categoryPage(Req r, String slug) {
        JsonObject c = categories.get(slug);
        if (c == null) throw notFound("Category " + slug);
        return listPage(r, inCategory(c), heading(s(c, "category"), s(c, "category_en"), slug, s(c, "topic")),
                s(c, "layout"));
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
        return listPage(r, tagged(t), heading(s(t, "tag_name"), s(t, "slug"), s(t, "slug"), s(t, "slug")), "default");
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
        List<JsonObject> sameCat = inCategory(categories.get(s(n, "category")));
        List<String> tags = strings(n, "tags");
        JsonObject o = new JsonObject();
        o.add("newsdetails", news(n, r, true, english));
        o.add("related_stories", newsList(page(without(sameCat, id), 1, 4), r));
        o.add("trending_news", newsList(page(without(mostViewed(news), id), 1, 5), r));
        o.add("more_from_editors", newsList(without(flagged("pick"), id), r));
        o.add("related_news", newsList(page(without(news.stream().filter(x -> strings(x, "tags").stream()
                .anyMatch(tags::contains)).collect(Collectors.toList()), id), 1, 4), r));
        o.addProperty("layout", s(categories.get(s(n, "category")), "layout"));
        o.addProperty("time_ago", timeAgo(n));
        o.addProperty("news_type", s(categories.get(s(n, "category")), "layout"));
        return o;
    }

    static List<JsonObject> without(List<JsonObject> items, String id) {
        return items.stream().filter(n -> !s(n, "news_id").equals(id)).collect(Collectors.toList());
    }

    /** Every word of `title` must be in the Nepali or English title; `category` narrows by slug or id. */
    JsonObject search(Req r) {
        String title = r.need("title").toLowerCase();
        String cat = r.f("category");
        int limit = Math.max(1, intOf(r.f("limit"), 10));
        int pageNo = Math.max(1, intOf(r.f("page"), 1));
        String[] words = title.split("\\s+");
        List<JsonObject> hits = news.stream().filter(n -> {
            String t = (s(n, "title") + " " + s(n, "title_en")).toLowerCase();
            JsonObject c = categories.get(s(n, "category"));
            for (String w : words) if (!t.contains(w)) return false;
            return cat.isEmpty() || cat.equals(s(c, "slug")) || cat.equals(s(c, "cat_id"));
        }).collect(Collectors.toList());
        JsonArray writers = new JsonArray();
        for (JsonObject a : authors.values()) {
            String name = (s(a, "reporter_name_np") + " " + s(a, "reporter_name_en")).toLowerCase();
            boolean all = true;
            for (String w : words) all &= name.contains(w);
            if (all) writers.add(author(a, r));
        }
        int total = (hits.size() + limit - 1) / limit;
        JsonObject pg = new JsonObject();
        pg.addProperty("page", String.valueOf(pageNo));
        pg.addProperty("next_page", pageNo < total ? pageNo + 1 : 0);
        pg.addProperty("previous_page", pageNo > 1 ? pageNo - 1 : 0);
        pg.addProperty("total_page", total);
        JsonObject o = new JsonObject();
        o.addProperty("status", !hits.isEmpty() || writers.size() > 0);
        o.addProperty("message", hits.isEmpty() && writers.size() == 0 ? "No news found for '" + title + "'" : "");
        o.add("newslist", newsList(page(hits, pageNo, limit), r));
        o.add("authorlist", writers);
        o.add("pagination", pg);
        return o;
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
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", true);
        o.add("top_articles", newsList(page(mostViewed(oped), 1, 5), r));
        o.add("latest_articles", newsList(page(oped, 1, 5), r));
        JsonArray top = new JsonArray();
        ranked.forEach(a -> top.add(author(a, r)));
        o.add("top_authors", top);
        return o;
    }

    JsonObject authorList(Req r) {
        JsonArray a = new JsonArray();
        authors.values().forEach(x -> a.add(author(x, r)));
        JsonObject o = new JsonObject();
        o.add("authorlist", a);
        return o;
    }

    JsonObject writer(Req r) {
        JsonObject a = findAuthor(r.q("author_id"));
        List<JsonObject> own = byAuthor(a);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", true);
        o.add("top_articles", newsList(page(mostViewed(own), 1, 5), r));
        o.add("latest_articles", newsList(page(own, 1, 5), r));
        o.add("featured", newsList(own.stream().filter(n -> n.has("pick")).collect(Collectors.toList()), r));
        o.add("author_detail", author(a, r));
        return o;
    }

    /** type "latest_news…": newest first, else most viewed first; 5 a page; past the end an empty list. */
    JsonObject writerPage(Req r) {
        JsonObject a = findAuthor(r.q("author_id"));
        List<JsonObject> own = byAuthor(a);
        if (!r.q("type").contains("latest_news")) own = mostViewed(own);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", true);
        o.add("articles", newsList(page(own, Math.max(1, intOf(r.q("page"), 1)), 5), r));
        return o;
    }

    JsonObject appVersion(Req r) {
        JsonObject versions = seed.getAsJsonObject("app_version");
        if (!versions.has(r.q("key"))) throw notFound("App version for '" + r.q("key") + "'");
        JsonObject o = new JsonObject();
        o.add("app_version", versions.get(r.q("key")));
        o.addProperty("message", "");
        o.addProperty("status", true);
        return o;
    }

    // ---- cartoons, multimedia, e-paper, games, images ---------------------------------

    JsonObject cartoon(JsonObject c, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("cartoon_id", s(c, "cartoon_id"));
        o.addProperty("cartoon_photo", img(r, s(c, "image")));
        o.addProperty("cartoon_caption", s(c, "caption"));
        o.addProperty("cartoon_by", s(c, "by"));
        o.addProperty("cartoon_date", date(c).toString());
        return o;
    }

    JsonObject cartoons(Req r) {
        JsonArray a = new JsonArray();
        list(seed, "cartoons").forEach(c -> a.add(cartoon(c, r)));
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "");
        o.add("cartoonList", a);
        return o;
    }

    List<JsonObject> shows(String kind) {
        return list(seed.getAsJsonObject("multimedia"), kind);
    }

    JsonObject show(JsonObject sh, Req r, boolean video) {
        JsonArray eps = new JsonArray();
        for (JsonObject e : list(sh, "episodes")) {
            JsonObject o = new JsonObject();
            o.addProperty("episode_no", String.valueOf(i(e, "episode_no")));
            o.addProperty("episode_title", s(e, "title"));
            o.addProperty("featured_image", img(r, s(sh, "image")));
            o.addProperty("show_id", s(sh, "show_id"));
            o.addProperty("sound_duration", s(e, "duration"));
            o.addProperty("read_time", s(e, "duration"));
            o.addProperty("show_title", s(sh, "show_name"));
            o.addProperty("subtitle", s(e, "subtitle"));
            if (video) {
                o.addProperty("is_youtube", 1);
                o.addProperty("video_link", s(e, "youtube"));
            } else {
                o.addProperty("sound_link", r.base + "media/episode-" + s(e, "id") + ".mp3");
            }
            eps.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", eps);
        o.addProperty("show_id", s(sh, "show_id"));
        o.addProperty("show_name", s(sh, "show_name"));
        return o;
    }

    JsonObject multimedia(Req r) {
        JsonObject m = new JsonObject();
        List<JsonObject> audio = flagged("audio");
        List<JsonObject> video = flagged("video");
        if (!audio.isEmpty()) m.add("featured_audio_article", news(audio.get(0), r, false, false));
        JsonArray sounds = new JsonArray();
        shows("sounds").forEach(sh -> sounds.add(show(sh, r, false)));
        JsonArray videos = new JsonArray();
        shows("videos").forEach(sh -> videos.add(show(sh, r, true)));
        JsonArray live = new JsonArray();
        for (JsonObject l : shows("live")) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "title", "type", "subtitle"}) o.addProperty(k, s(l, k));
            o.addProperty("url", r.base + "media/" + s(l, "stream"));
            o.addProperty("thumbnail", img(r, s(l, "image")));
            live.add(o);
        }
        JsonArray radio = new JsonArray();
        for (JsonObject l : shows("radio")) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "name", "showTime", "category", "description"}) o.addProperty(k, s(l, k));
            o.addProperty("url", r.base + "media/" + s(l, "stream"));
            o.addProperty("thumb_path", img(r, s(l, "image")));
            radio.add(o);
        }
        m.add("kantipur_sounds", sounds);
        m.add("kantipur_videos", videos);
        m.add("ktv_live_urls", live);
        m.add("radio_links", radio);
        m.add("latest_audio", newsList(audio, r));
        if (!video.isEmpty()) m.add("latest_video", news(video.get(0), r, false, false));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("multimedia", m);
        o.addProperty("status", true);
        return o;
    }

    JsonObject episodes(Req r, String showId) {
        for (String kind : new String[] {"sounds", "videos"}) {
            for (JsonObject sh : shows(kind)) {
                if (!s(sh, "show_id").equals(showId)) continue;
                JsonArray a = new JsonArray();
                for (JsonObject e : list(sh, "episodes")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", i(e, "id"));
                    o.addProperty("show_id", i(sh, "show_id"));
                    o.addProperty("episode_no", i(e, "episode_no"));
                    o.addProperty("title", s(e, "title"));
                    o.addProperty("subtitle", s(e, "subtitle"));
                    o.addProperty("featured_image", img(r, s(sh, "image")));
                    o.addProperty("sound_duration", s(e, "duration"));
                    o.addProperty("read_time", s(e, "duration"));
                    boolean audio = kind.equals("sounds");
                    o.addProperty("sound_link", audio ? r.base + "media/episode-" + s(e, "id") + ".mp3" : "");
                    o.addProperty("video_link", audio ? "" : s(e, "youtube"));
                    o.addProperty("is_audio", audio ? 1 : 0);
                    o.addProperty("is_youtube", audio ? 0 : 1);
                    o.addProperty("created_at", date(e) + " 06:00:00");
                    o.addProperty("updated_at", date(e) + " 06:00:00");
                    a.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("data", a);
                o.addProperty("status", 200);
                o.addProperty("message", "");
                return o;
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
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                for (String k : new String[] {"title", "category", "story", "author_names", "thumb_path"}) o.add(k, n.get(k));
                o.addProperty("subtitle_1", s(n, "summary"));
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("page_number", i(p, "page_number"));
            o.addProperty("image", img(r, s(p, "image")));
            o.add("news_list", items);
            pages.add(o);
        }
        String cover = img(r, s(list(e, "pages").get(0), "image"));
        JsonObject o = new JsonObject();
        o.addProperty("filepath", cover);
        o.addProperty("image", cover);
        o.addProperty("count", pages.size());
        o.addProperty("issue_date", date(e).toString());
        o.addProperty("issue_date_nep", s(e, "issue_date_nep"));
        o.add("page_news", pages);
        return o;
    }

    JsonObject games(Req r) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : list(seed, "games")) {
            JsonArray items = new JsonArray();
            for (JsonObject it : list(g, "list")) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"title", "subtitle", "questions"}) o.addProperty(k, s(it, k));
                o.addProperty("link", r.base + "games/" + s(it, "slug"));
                o.addProperty("icon", img(r, s(it, "icon")));
                o.addProperty("is_web", it.get("is_web").getAsBoolean());
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", items);
            for (String k : new String[] {"title", "layout", "slug"}) o.addProperty(k, s(g, k));
            groups.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.add("games", groups);
        return o;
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
        JsonObject o = new JsonObject();
        o.add("activePoll", poll(p.getAsJsonObject("active")));
        o.add("archive", array(list(p, "archive").stream().map(this::poll).collect(Collectors.toList())));
        o.addProperty("status", 200);
        return o;
    }

    /** Counts a vote for answer `index` (from 0) of the active poll; a device's new vote replaces its last. */
    JsonObject vote(Req r) {
        JsonObject active = seed.getAsJsonObject("poll").getAsJsonObject("active");
        JsonArray votes = active.getAsJsonArray("votes");
        int index = intOf(r.need("index"), 0);
        if (index < 0 || index >= votes.size()) throw new ApiError(400, "bad_answer", "Poll has no answer " + index);
        String device = r.f("deviceId") + "|" + r.f("deviceSource");
        Integer before = pollVotes.put(device, index);
        if (before != null) votes.set(before, JsonParser.parseString(String.valueOf(votes.get(before).getAsInt() - 1)));
        votes.set(index, JsonParser.parseString(String.valueOf(votes.get(index).getAsInt() + 1)));
        JsonObject o = new JsonObject();
        o.add("data", poll(active));
        o.addProperty("status", 200);
        return o;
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
        Map<Integer, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject n : list(seed, "notifications")) {
            if (i(n, "day") >= days) continue;
            JsonObject item = news(findNews(s(n, "news")), r, false, false);
            JsonObject o = new JsonObject();
            o.addProperty("id", i(n, "id"));
            o.addProperty("title", s(item, "title"));
            o.addProperty("message", s(item, "summary"));
            o.addProperty("image", s(item, "thumb_path"));
            o.addProperty("url", s(item, "permalink"));
            o.addProperty("notification_type", s(n, "type"));
            o.addProperty("device_type", s(body, "deviceSource"));
            o.addProperty("sent_date", date(n).toString());
            o.addProperty("time", s(n, "time"));
            byDay.computeIfAbsent(i(n, "day"), d -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        byDay.keySet().stream().sorted().forEach(d -> {
            LocalDate date = now.toLocalDate().minusDays(d);
            JsonObject g = new JsonObject();
            g.addProperty("date", WEEKDAYS[date.getDayOfWeek().getValue() - 1] + ", " + date);
            g.addProperty("date_en", date.format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", java.util.Locale.ENGLISH)));
            g.add("items", byDay.get(d));
            out.add(g);
        });
        return out;
    }

    Set<Integer> followed(String device) {
        if (device.isEmpty()) throw new ApiError(400, "missing_device", "Device id is required");
        return follows.computeIfAbsent(device, d -> list(seed, "notification_topics").stream()
                .filter(t -> t.get("followed").getAsBoolean()).map(t -> i(t, "id")).collect(Collectors.toCollection(LinkedHashSet::new)));
    }

    JsonObject topics(Req r) {
        Set<Integer> mine = followed(r.header("deviceid"));
        JsonArray a = new JsonArray();
        for (JsonObject t : list(seed, "notification_topics")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(t, "id"));
            o.addProperty("is_followed", mine.contains(i(t, "id")));
            for (String k : new String[] {"name_en", "name_np", "topic", "category"}) o.addProperty(k, s(t, k));
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("category", a);
        o.addProperty("enable_notification", !mine.isEmpty());
        return o;
    }

    JsonObject follow(Req r, boolean on) {
        int id = intOf(r.need("category_id"), 0);
        JsonObject t = list(seed, "notification_topics").stream().filter(x -> i(x, "id") == id).findFirst()
                .orElseThrow(() -> notFound("Topic " + id));
        Set<Integer> mine = followed(r.f("device_token"));
        if (on) mine.add(id);
        else mine.remove(id);
        JsonObject o = new JsonObject();
        o.addProperty("message", (on ? "Following " : "Stopped following ") + s(t, "name_en"));
        o.addProperty("status", 200);
        return o;
    }

    // ---- accounts, tokens, saved news -------------------------------------------------

    String issueToken(String email) {
        String t = NewsApiServer.token();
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
        if (email == null) throw new ApiError(401, "unauthorized", "Please log in");
        long ttl = Long.getLong("stubs.tokenTtlSeconds", 3600) * 1000;
        if (System.currentTimeMillis() - tokenIssued.get(t) > ttl) throw new ApiError(453, "token_expired", "Token expired");
        return users.get(email);
    }

    Set<String> savedOf(Req r) {
        String email = tokenUser.get(r.header("X-Authorization"));
        return email == null ? Set.of() : saved.get(email);
    }

    JsonObject details(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "facebook_id", "fullname", "profile_picture", "email", "type", "site",
                "facebook_details", "created_date"}) o.addProperty(k, s(u, k));
        o.addProperty("status", "1");
        o.addProperty("last_login_date", now.format(STAMP));
        return o;
    }

    JsonObject session(JsonObject u, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message_name", "");
        o.addProperty("message_en", message);
        o.addProperty("message_np", message);
        o.addProperty("error_code", "");
        o.addProperty("is_user_valid", 1);
        o.addProperty("token", issueToken(s(u, "email")));
        o.add("user_details", details(u));
        return o;
    }

    JsonObject login(Req r) {
        JsonObject u = users.get(r.need("email").toLowerCase());
        String password = r.need("password");
        if (u == null || !s(u, "password").equals(password)) {
            throw new ApiError(400, "invalid_credentials", "Wrong email or password");
        }
        if (u.has("disabled")) throw new ApiError(403, "account_disabled", "This account is deactivated");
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
        if (type.equals("normal") && r.need("password").length() < 6) {
            throw new ApiError(400, "weak_password", "Password needs at least 6 characters");
        }
        u = new JsonObject();
        u.addProperty("id", String.valueOf(501 + users.size()));
        u.addProperty("email", email);
        u.addProperty("type", type);
        u.addProperty("password", r.f("password"));
        u.addProperty("fullname", r.need("fullname"));
        for (String k : new String[] {"facebook_id", "facebook_details", "site", "profile_picture"}) u.addProperty(k, r.f(k));
        u.addProperty("created_date", now.format(STAMP));
        users.put(email, u);
        saved.put(email, new LinkedHashSet<>());
        return session(u, "Account created");
    }

    JsonObject forgotPassword(Req r) {
        String email = r.need("email").toLowerCase();
        if (!users.containsKey(email)) throw notFound("Account " + email);
        return ok("A link to reset the password was sent to " + email);
    }

    JsonObject changePassword(Req r) {
        JsonObject u = user(r);
        if (!s(u, "password").equals(r.need("oldpassword"))) {
            throw new ApiError(400, "wrong_password", "The old password is wrong");
        }
        String fresh = r.need("newpassword");
        if (fresh.length() < 6) throw new ApiError(400, "weak_password", "Password needs at least 6 characters");
        u.addProperty("password", fresh);
        dropToken(r.header("X-Authorization"));
        JsonObject o = new JsonObject();
        o.addProperty("error_code", "");
        o.addProperty("message_en", "Password changed");
        o.addProperty("message_name", "");
        o.addProperty("message_np", "पासवर्ड परिवर्तन भयो");
        o.addProperty("new_token", issueToken(s(u, "email")));
        return o;
    }

    /** Deactivates the token's account (a "normal" one only with its password) and ends its sessions. */
    JsonObject deactivate(Req r) {
        JsonObject u = user(r);
        if (s(u, "type").equals("normal") && !s(u, "password").equals(r.need("password"))) {
            throw new ApiError(400, "wrong_password", "The password is wrong");
        }
        u.addProperty("disabled", true);
        tokenUser.entrySet().removeIf(e -> e.getValue().equals(s(u, "email")));
        JsonObject o = new JsonObject();
        o.addProperty("email", s(u, "email"));
        o.addProperty("error_code", 0);
        o.addProperty("message_en", "Account deactivated");
        o.addProperty("message_name", "");
        o.addProperty("message_np", "खाता निष्क्रिय भयो");
        return o;
    }

    /** A known token (expired or not) is swapped for a new one; anything else is 401. */
    JsonObject renewToken(Req r) {
        String old = r.header("X-Authorization");
        String email = tokenUser.get(old);
        if (email == null) throw new ApiError(401, "unauthorized", "Unknown token");
        dropToken(old);
        JsonObject o = new JsonObject();
        o.addProperty("new_token", issueToken(email));
        return o;
    }

    JsonObject savedList(Req r) {
        List<String> ids = new ArrayList<>(saved.get(s(user(r), "email")));
        java.util.Collections.reverse(ids);
        JsonObject o = new JsonObject();
        o.add("newslist", newsList(ids.stream().map(this::findNews).collect(Collectors.toList()), r));
        return o;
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
}
