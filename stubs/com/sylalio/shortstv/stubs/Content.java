// Part of the stand-in for the ShortsTV app's REST backend (see ApiServer): the catalogue read from the data file,
// and the content endpoints (home, paged lists, get-video, toggles, analytics, library, channels, search, media,
// promo video, the DirecTV sign-in stand-in page).
package com.sylalio.shortstv.stubs;

import static com.sylalio.shortstv.stubs.ApiServer.PAGE_SIZE;
import static com.sylalio.shortstv.stubs.ApiServer.cat;
import static com.sylalio.shortstv.stubs.ApiServer.fail;
import static com.sylalio.shortstv.stubs.ApiServer.o;
import static com.sylalio.shortstv.stubs.ApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylalio.shortstv.stubs.ApiServer.Profile;
import com.sylalio.shortstv.stubs.ApiServer.Req;
import com.sylalio.shortstv.stubs.ApiServer.Session;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Supplier;
import javax.imageio.ImageIO;

final class Content {
    static final String DEFAULT_DATA = "stubs/server-data/catalogue.json";
    static final Set<String> TYPES = Set.of("RAND", "TRENDING", "MOSTWATCHED", "RECENT", "LAST", "CONTINUEWATCH",
            "RECENTWATCH", "MF", "MWL", "MUSERS");

    static final class Video {
        String id, title, nl, description, director, cast, year, country, poster, banner, video, bbfc, india;
        int genre, mood, language, duration;
        List<Integer> subGenre = List.of();
        List<String> descriptor = List.of();
        Map<String, String> subtitles = Map.of();
    }

    static final class Pick { String id, name, nl, image; List<String> videos = List.of(); }

    static final class Row { String key, en, nl, pick; }

    static final class Opt { int id; String title, imageUrl; }

    static final class Catalogue {
        List<Video> videos;
        Map<String, List<String>> lists;
        List<Pick> editorsPicks;
        List<Row> homeRows;
        Map<String, List<Opt>> filters;
        String homeVideo, topBanner, terms, policy;
        JsonArray operators, ages;
        JsonObject promoVideo, start;
        transient Map<String, Video> byId = new HashMap<>();
    }

    static final class Channel {
        int id;
        boolean fav;
        String genre = "", mood = "", language = "";
        List<String> sub = List.of();
    }

    /** Reads the data file named by system property shortstv.api.data (default: stubs/server-data/catalogue.json). */
    static Catalogue load() {
        Path f = Path.of(System.getProperty("shortstv.api.data", DEFAULT_DATA));
        try (Reader in = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
            Catalogue c = ApiServer.GSON.fromJson(in, Catalogue.class);
            c.byId = new HashMap<>();
            for (Video v : c.videos) c.byId.put(v.id, v);
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in API: cannot read catalogue " + f.toAbsolutePath(), e);
        }
    }

    static Supplier<JsonObject> route(String key, String param, Req r, Session s) {
        return switch (key) {
            case "GET home" -> () -> home(r, s);
            case "GET trending-video" -> () -> ok(r, "OK", page(r, items(list("TRENDING", "", s), s)));
            case "GET most-watched" -> () -> ok(r, "OK", page(r, items(list("MOSTWATCHED", "", s), s)));
            case "GET recent-videos" -> () -> ok(r, "OK", page(r, items(list("RECENT", "", s), s)));
            case "GET last-chance-videos" -> () -> ok(r, "OK", page(r, items(list("LAST", "", s), s)));
            case "GET continue-watching" -> () -> ok(r, "OK", page(r, items(list("CONTINUEWATCH", "", s), s)));
            case "GET editors-pick" -> () -> ok(r, "OK", page(r, editorItems()));
            case "GET editors-pick/{}" -> () -> pick(param) == null ? fail(r, 404, "Editor's pick not found.")
                    : ok(r, "OK", page(r, items(pick(param).videos, s)));
            case "GET my-shorts-tv" -> () -> ok(r, "OK", page(r, items(list("RAND", "", s), s)));
            case "GET my-channel/{}" -> () -> channel(s, param) == null ? fail(r, 404, "Channel not found.")
                    : ok(r, "OK", page(r, items(list("MUSERS", param, s), s)));
            case "POST get-video" -> () -> getVideo(r, s);
            case "POST my-favourite-list" -> () -> toggle(r, s.prof.fav, "Added to My Favourites.", "Removed from My Favourites.");
            case "POST my-watch-later-list" -> () -> toggle(r, s.prof.later, "Added to Watch Later.", "Removed from Watch Later.");
            case "POST like-video" -> () -> toggle(r, s.prof.likes, "You like this film.", "Like removed.");
            case "POST video-analytics" -> () -> analytics(r, s);
            case "GET library" -> () -> ok(r, "OK", o("FAVOURITE", items(s.prof.fav, s), "WATCHLATER", items(s.prof.later, s),
                    "RECENTWATCH", items(s.prof.history, s), "topBannerUrl", topBanner(r)));
            case "GET my-favourite-list" -> () -> ok(r, "OK", all(items(s.prof.fav, s)));
            case "GET my-watch-later-list" -> () -> ok(r, "OK", all(items(s.prof.later, s)));
            case "GET recently-watched" -> () -> ok(r, "OK", all(items(s.prof.history, s)));
            case "DELETE recently-watched/{}" -> () -> s.prof.history.remove(param)
                    ? ok(r, "Removed from your watch history.", o("videoId", param)) : fail(r, 404, "Video not in your watch history.");
            case "DELETE continue-watching/{}" -> () -> s.prof.positions.remove(param) != null
                    ? ok(r, "Removed from Continue watching.", o("videoId", param)) : fail(r, 404, "Video not in Continue watching.");
            case "GET search" -> () -> search(r, s);
            case "GET last-search" -> () -> ok(r, "OK", o("data", s.prof.searches));
            case "GET my-play-list" -> () -> myChannels(r, s);
            case "GET play-list" -> () -> filters(r);
            case "POST play-list" -> () -> createChannel(r, s);
            case "DELETE my-play-list" -> () -> s.prof.channels.remove(channel(s, r.s("playListId")))
                    ? ok(r, "Your channel has been deleted.", new JsonObject()) : fail(r, 404, "Channel not found.");
            case "POST my-channel" -> () -> {
                Channel c = channel(s, r.s("channelId"));
                if (c == null) return fail(r, 404, "Channel not found.");
                c.fav = true;
                return ok(r, "Channel added to your favourites.", o("channelId", c.id));
            };
            default -> null;
        };
    }

    // ---------------------------------------------------------------- lists and items

    static Pick pick(String id) {
        for (Pick p : cat.editorsPicks) if (p.id.equals(id)) return p;
        return null;
    }

    static Channel channel(Session s, String id) {
        for (Channel c : s.prof.channels) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    /** Video ids of a get-video list type (the app's mVideoType), for this user. */
    static List<String> list(String type, String playListId, Session s) {
        Profile p = s.prof;
        if (type.startsWith("EDITOR:")) return pick(type.substring(7)) == null ? List.of() : pick(type.substring(7)).videos;
        if (type.startsWith("SEARCH:")) return p.searchResults.getOrDefault(type.substring(7), List.of());
        return switch (type) {
            case "TRENDING", "MOSTWATCHED", "RECENT", "LAST" -> cat.lists.getOrDefault(type, List.of());
            case "CONTINUEWATCH" -> { List<String> l = new ArrayList<>(p.positions.keySet()); Collections.reverse(l); yield l; }
            case "RECENTWATCH" -> p.history;
            case "MF" -> p.fav;
            case "MWL" -> p.later;
            case "MUSERS" -> channel(s, playListId) == null ? List.of() : channelVideos(channel(s, playListId));
            default -> cat.videos.stream().map(v -> v.id).toList();
        };
    }

    static String hms(int sec) { return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60); }

    static JsonObject titles(Video v) {
        return o("en", o("title", v.title, "tag", v.description), "nl", o("title", v.nl == null ? v.title : v.nl, "tag", v.description));
    }

    /** A list item (PLY18): exactly these six keys, as HomeVideoHorizontalAdapter tells row kinds apart by key count. */
    static List<JsonObject> items(List<String> ids, Session s) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            Video v = cat.byId.get(id);
            if (v != null) out.add(o("banner", v.banner, "duration", hms(v.duration), "durationWatched",
                    String.valueOf(s.prof.positions.getOrDefault(id, 0)), "imageName", v.poster, "videoId", v.id,
                    "videoTitleTagDetail", titles(v)));
        }
        return out;
    }

    /** Editor's-pick lists as EDITOR items: exactly three keys; "videoId" carries the pick's id, as the app uses it. */
    static List<JsonObject> editorItems() {
        return cat.editorsPicks.stream().map(k -> o("imageName", k.image, "name", k.name, "videoId", k.id)).toList();
    }

    static JsonObject page(Req r, List<JsonObject> all) {
        int page;
        try { page = Math.max(1, Integer.parseInt(r.q.getOrDefault("page", "1").trim())); } catch (NumberFormatException e) { page = 1; }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return o("data", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)), "total", all.size(), "page", page);
    }

    static JsonObject all(List<JsonObject> items) { return o("data", items, "total", items.size()); }

    static JsonObject topBanner(Req r) { return o("imageName", cat.topBanner, "serverUrl", r.media()); }

    static JsonObject home(Req r, Session s) {
        JsonObject d = new JsonObject();
        List<JsonObject> sorted = new ArrayList<>();
        for (Row row : cat.homeRows) {
            String en = row.en, nl = row.nl, pickId = "";
            int type = 1;
            List<JsonObject> rowItems;
            if (row.key.equals("EDITOR")) { rowItems = editorItems(); type = 2; }
            else if (row.key.equals("FAVCHANNEL")) { rowItems = s.prof.channels.stream().map(Content::channelJson).toList(); type = 3; }
            else if (row.pick != null && pick(row.pick) != null) {
                Pick k = pick(row.pick);
                rowItems = items(k.videos, s);
                en = k.name; nl = k.nl == null ? k.name : k.nl; pickId = k.id;
            } else rowItems = items(list(row.key, "", s), s);
            if (rowItems.isEmpty()) continue;          // every sortedList key must have a non-empty row
            d.add(row.key, ApiServer.el(rowItems.subList(0, Math.min(10, rowItems.size()))));
            sorted.add(o("key", row.key, "enTitle", en, "nlTitle", nl, "editorsPickId", pickId, "position", sorted.size() + 1, "type", type));
        }
        d.add("sortedList", ApiServer.el(sorted));
        d.add("HOME_VIDEO", items(List.of(cat.homeVideo), s).get(0));
        d.add("topBannerUrl", topBanner(r));
        return ok(r, "OK", d);
    }

    // ---------------------------------------------------------------- one video and its user state

    static JsonObject getVideo(Req r, Session s) {
        String type = r.s("type"), id = r.s("videoId");
        if (!TYPES.contains(type) && !type.startsWith("EDITOR:") && !type.startsWith("SEARCH:")) type = "RAND";
        List<String> l = list(type, r.s("playListId"), s);
        if (r.s("action").equals("next")) {
            if (l.isEmpty()) { type = "RAND"; l = list(type, "", s); }
            id = l.get((l.indexOf(id) + 1) % l.size());
        }
        Video v = cat.byId.get(id);
        if (v == null) return ApiServer.env(r, 204, "Video not found.", null);   // 204: the app stays silent
        Profile p = s.prof;
        String m = r.media();
        return ok(r, "OK", o("videoId", v.id, "title", v.title, "tag", v.description, "year", v.year, "country", v.country,
                "cast", v.cast, "director", v.director, "duration", hms(v.duration), "durationInSec", v.duration,
                "durationWatched", p.positions.getOrDefault(v.id, 0), "isFavourite", p.fav.contains(v.id) ? 1 : 0,
                "isLiked", p.likes.contains(v.id) ? 1 : 0, "watchLater", p.later.contains(v.id) ? 1 : 0,
                "type", type, "isNext", l.size() > 1, "isHowToVideo", 0, "imageName", v.poster, "banner", v.banner,
                "previewImageUrl", m + v.banner, "previewImageUrlSsl", m + v.banner, "videoUrl", m + v.video,
                "brightcoveDashUrl", o("url", m + v.video, "keys", List.of()),
                "textTracks", o("en", m + v.subtitles.get("en"), "nl", m + v.subtitles.get("nl")),
                "subtitleUrl", m + v.subtitles.get("en"), "baseSubtitleUrl", m, "subtitleExtension", "vtt",
                "videoTitleTagDetail", titles(v), "ratings", o("india", v.india, "descriptor", v.descriptor), "bbfcRating", v.bbfc,
                "videoBreakPoint", List.of(o("time", 10, "state", 40), o("time", Math.max(11, v.duration - 10), "state", 41))));
    }

    /** status "1"/1 adds (newest first), "0"/0 removes. */
    static JsonObject toggle(Req r, List<String> set, String added, String removed) {
        String id = r.s("videoId");
        if (!cat.byId.containsKey(id)) return fail(r, 404, "Video not found.");
        boolean on = r.s("status").equals("1");
        set.remove(id);
        if (on) set.add(0, id);
        return ok(r, on ? added : removed, o("videoId", id, "status", on ? 1 : 0));
    }

    /** {videoId, state, duration:"sec.ms"}: the position is kept for get-video/continue-watching; state 8 = finished. */
    static JsonObject analytics(Req r, Session s) {
        String id = r.s("videoId");
        Video v = cat.byId.get(id);
        if (v == null) return fail(r, 404, "Video not found.");
        int state, sec;
        try { state = Integer.parseInt(r.s("state")); } catch (NumberFormatException e) { state = 0; }
        try { sec = (int) Double.parseDouble(r.s("duration")); } catch (NumberFormatException e) { sec = 0; }
        Profile p = s.prof;
        p.history.remove(id);
        p.history.add(0, id);
        p.positions.remove(id);
        if (state != 8 && sec >= 1 && sec < v.duration - 1) p.positions.put(id, sec);
        return ok(r, "Recorded.", o("videoId", id, "state", state, "durationWatched", p.positions.getOrDefault(id, 0)));
    }

    static JsonObject search(Req r, Session s) {
        String text = r.q.getOrDefault("searchText", "").trim(), t = text.toLowerCase();
        List<String> hits = t.isEmpty() ? List.of() : cat.videos.stream().filter(v -> v.title.toLowerCase().contains(t)
                || v.nl != null && v.nl.toLowerCase().contains(t)).map(v -> v.id).toList();
        Profile p = s.prof;
        if (!text.isEmpty()) {
            p.searches.removeIf(x -> x.equalsIgnoreCase(text));
            p.searches.add(0, text);
            if (p.searches.size() > 10) p.searches.remove(10);
        }
        int searchId = ApiServer.nextId++;
        p.searchResults.put(String.valueOf(searchId), hits);
        return ok(r, hits.isEmpty() ? "No results." : "OK", o("total", hits.size(), "searchId", searchId, "data", items(hits, s)));
    }

    // ---------------------------------------------------------------- channels

    static List<String> csv(String s) {
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList();
    }

    static boolean has(Video v, String dim, String id) {
        return switch (dim) {
            case "genre" -> id.equals(String.valueOf(v.genre));
            case "subGenre" -> v.subGenre.stream().anyMatch(x -> id.equals(String.valueOf(x)));
            case "mood" -> id.equals(String.valueOf(v.mood));
            default -> id.equals(String.valueOf(v.language));
        };
    }

    /** Matches every picked filter; several sub-genres match any of them. */
    static boolean matches(Video v, String genre, List<String> sub, String mood, String language) {
        return (genre.isEmpty() || has(v, "genre", genre)) && (sub.isEmpty() || sub.stream().anyMatch(x -> has(v, "subGenre", x)))
                && (mood.isEmpty() || has(v, "mood", mood)) && (language.isEmpty() || has(v, "language", language));
    }

    static List<String> channelVideos(Channel c) {
        return cat.videos.stream().filter(v -> matches(v, c.genre, c.sub, c.mood, c.language)).map(v -> v.id).toList();
    }

    static List<String> names(String dim, List<String> ids) {
        return cat.filters.get(dim).stream().filter(x -> ids.contains(String.valueOf(x.id))).map(x -> x.title).toList();
    }

    static JsonObject channelJson(Channel c) {
        List<String> vids = channelVideos(c);
        return o("id", c.id, "imageUrl", vids.isEmpty() ? "channel.png" : cat.byId.get(vids.get(0)).banner,
                "genre", names("genre", List.of(c.genre)), "subgenre", names("subGenre", c.sub),
                "mood", names("mood", List.of(c.mood)), "language", names("language", List.of(c.language)));
    }

    /** GET play-list: the filter options that still have films, given the filters picked so far. */
    static JsonObject filters(Req r) {
        List<Video> left = cat.videos.stream().filter(v -> matches(v, r.q.getOrDefault("genre", "").trim(),
                csv(r.q.getOrDefault("subGenre", "")), r.q.getOrDefault("mood", "").trim(), r.q.getOrDefault("language", "").trim())).toList();
        JsonObject d = new JsonObject();
        for (String dim : List.of("genre", "subGenre", "mood", "language"))
            d.add(dim.equals("language") ? "channelLanguage" : dim, ApiServer.el(cat.filters.get(dim).stream()
                    .filter(x -> left.stream().anyMatch(v -> has(v, dim, String.valueOf(x.id))))
                    .map(x -> o("id", x.id, "title", x.title, "imageUrl", x.imageUrl)).toList()));
        return ok(r, "OK", d);
    }

    static JsonObject createChannel(Req r, Session s) {
        Channel c = new Channel();
        c.genre = r.s("genre").trim(); c.sub = csv(r.s("subGenre")); c.mood = r.s("mood").trim(); c.language = r.s("language").trim();
        if (c.genre.isEmpty() && c.sub.isEmpty() && c.mood.isEmpty() && c.language.isEmpty()) return fail(r, 400, "Pick at least one filter.");
        c.id = ApiServer.nextId++;
        s.prof.channels.add(c);
        return ok(r, "Your channel has been created.", o("id", c.id));
    }

    static JsonObject myChannels(Req r, Session s) {
        if (s.prof.channels.isEmpty()) return ApiServer.env(r, 204, "You have no channels yet.", null);
        List<JsonObject> fav = new ArrayList<>(), others = new ArrayList<>();
        for (Channel c : s.prof.channels) (c.fav ? fav : others).add(channelJson(c));
        return ok(r, "OK", o("favouriteChannel", fav, "allChannel", others, "total", s.prof.channels.size()));
    }

    // ---------------------------------------------------------------- promo, terms, media, DirecTV page

    static String base64(String html) { return Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)); }

    static JsonObject promo(Req r) {
        JsonObject pv = cat.promoVideo;
        String m = r.media();
        return ok(r, "OK", o("videoId", pv.get("videoId"), "title", pv.get("title"), "tag", pv.get("tag"), "duration", pv.get("duration"),
                "previewImageUrl", m + pv.get("preview").getAsString(), "previewImageUrlSsl", m + pv.get("preview").getAsString(),
                "subtitleUrl", m + pv.get("subtitle").getAsString(), "videoExpire", 0,
                "brightcoveDashUrl", o("src", m + pv.get("video").getAsString(), "key_systems", List.of())));
    }

    static String mediaType(String path) {
        return path.matches(".*\\.(png|jpe?g|webp)$") ? "image/png" : path.endsWith(".vtt") ? "text/vtt" : "video/mp4";
    }

    /** A 48x48 PNG of one mid-tone colour that follows the file name (names a letter apart get far-apart colours). */
    static byte[] png(String path) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 + (path.hashCode() * 0x9E3779B9 & 0x7F7F7F);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    /** Placeholder bytes: a 48x48 PNG of the name's colour, a one-cue WebVTT file, or a few bytes served as video/mp4. */
    static byte[] media(String path) {
        String t = mediaType(path);
        return t.startsWith("image") ? png(path) : (t.equals("text/vtt") ? "WEBVTT\n\n00:00:01.000 --> 00:00:04.000\nStand-in subtitle\n"
                : "stand-in video " + path + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** GET directv/login: a form; submitting it shows the sign-in result JSON in a <pre> and logs it to the console. */
    static String directTvPage(Req r) {
        String account = r.q.getOrDefault("account", "").replaceAll("[^A-Za-z0-9._@-]", "");
        JsonObject result = r.q.containsKey("cancel")
                ? o("error", true, "ResponseData", o("title", "Sign-in cancelled", "message", "You cancelled the DirecTV sign-in."))
                : account.isEmpty() ? null : o("error", false, "data", account, "token", ApiServer.directTvToken(account));
        String head = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>DirecTV sign-in (stand-in)</title></head><body>";
        if (result == null) return head + "<h3>DirecTV sign-in (stand-in page)</h3><form method=\"get\" action=\"login\">"
                + "<label>DirecTV account <input name=\"account\" value=\"dtv-subscriber-1\"></label> "
                + "<button type=\"submit\" id=\"signin\">Sign in</button> "
                + "<button type=\"submit\" name=\"cancel\" value=\"1\">Cancel</button></form></body></html>";
        return head + "<pre>" + ApiServer.GSON.toJson(result) + "</pre>"
                + "<script>console.log(document.getElementsByTagName('pre')[0].innerHTML);</script></body></html>";
    }
}
