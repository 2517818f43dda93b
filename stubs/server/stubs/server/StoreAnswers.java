// Stand-in answers of the app's servers (store, detail, search, upgrade, push, CPS products): each computed from the catalog and settings.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Builds the "data" part of each answer, with the JSON keys of the app's models (app/feed/model,
 * app/update/model, app/upgrade/model, app/notification/push, app/search/model).
 */
final class StoreAnswers {

    /**
     * Host used only in each product's detail_url; every other link in these answers is built on
     * base from the file_host setting instead.
     */
    static final String CPS_HOST = "ecom.pangolin-sdk-toutiao.com";

    private final Catalog catalog;
    private final JsonObject settings;
    private final String base;

    /**
     * Settings are kept by reference and read on each call, so every answer reflects the values at
     * the time it is built.
     */
    StoreAnswers(Catalog catalog, JsonObject settings) {
        this.catalog = catalog;
        this.settings = settings;
        this.base = "https://" + Catalog.str(settings, "file_host");
    }

    // ---- helpers ----

    private int setting(String key, int def) {
        // A key that is absent or JSON null yields def; any other value goes through getAsInt, so
        // "page_size": 10 reads as 10.
        JsonElement e = settings.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    /**
     * A missing key becomes "", which parseInt rejects, so it returns def just as a non-number
     * like "abc" does; the value is trimmed first, so " 3 " gives 3.
     */
    static int intParam(Map<String, String> params, String key, int def) {
        try {
            return Integer.parseInt(params.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Splits installed_apps on commas, trims each part and drops empty ones: "a, b,,c" gives {a,
     * b, c}, and a missing parameter gives an empty set. A new set is built on every call, so
     * callers such as detail may add to it.
     */
    static Set<String> installed(Map<String, String> params) {
        Set<String> set = new HashSet<>();
        for (String p : params.getOrDefault("installed_apps", "").split(",")) {
            if (!p.trim().isEmpty()) {
                set.add(p.trim());
            }
        }
        return set;
    }

    /** context_data as the app sends it: "[1, 2]", "[]" or "". */
    static List<Integer> contextData(Map<String, String> params) {
        List<Integer> ids = new ArrayList<>();
        // Brackets are removed anywhere in the text before splitting on commas: "[1, 2]" becomes
        // "1, 2" and gives [1, 2]; "[]" and "" give no ids, and parts that are not integers are
        // skipped. The list is new and mutable because page and search append this page's ids to
        // it.
        String text = params.getOrDefault("context_data", "").replace("[", "").replace("]", "");
        for (String part : text.split(",")) {
            try {
                if (!part.trim().isEmpty()) {
                    ids.add(Integer.parseInt(part.trim()));
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return ids;
    }

    /**
     * Keeps the input order and drops every app whose package string is in the set.
     */
    private static List<JsonObject> without(List<JsonObject> apps, Set<String> packages) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : apps) {
            if (!packages.contains(Catalog.str(a, "package"))) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * A list no longer than n comes back as is; a longer one comes back as a subList view of its
     * first n items, e.g. ten apps with n = 6 gives the first six.
     */
    private static <T> List<T> first(List<T> list, int n) {
        return list.size() <= n ? list : list.subList(0, n);
    }

    String image(String name) {
        return base + "/img/" + name;
    }

    /**
     * The link is keyed by package alone, not by vc, so the store entry and the upgrade entry of
     * one app point at the same path.
     */
    String apkUrl(JsonObject app) {
        return base + "/apk/" + Catalog.str(app, "package") + ".apk";
    }

    /**
     * Bytes are divided by 1048576 and shown with one decimal; Locale.ROOT keeps the dot as
     * decimal mark, so 5242880 gives "5.0MB".
     */
    static String sizeDesc(long size) {
        return String.format(Locale.ROOT, "%.1fMB", size / 1048576.0);
    }

    static String downDesc(long downloads) {
        // From 10000 up the count is shown in units of ten thousand with one decimal, e.g. 123456
        // gives "12.3" plus the suffix; below that the raw count is shown, e.g. 999 gives "999"
        // plus the other suffix.
        if (downloads >= 10000) {
            return String.format(Locale.ROOT, "%.1f万次下载", downloads / 10000.0);
        }
        return downloads + "次下载";
    }

    // ---- models ----

    /** AppInfo */
    JsonObject appInfo(JsonObject a, String recommendId) {
        // Maps one catalog entry onto the AppInfo keys; detail_feature carries the package, which
        // is the value detail later looks up from its feature parameter.
        JsonObject o = new JsonObject();
        int id = a.get("id").getAsInt();
        long size = a.get("size").getAsLong();
        o.addProperty("name", Catalog.str(a, "name"));
        o.addProperty("memo", Catalog.str(a, "memo"));
        o.addProperty("detail_feature", Catalog.str(a, "package"));
        o.addProperty("icon", image(Catalog.str(a, "icon")));
        o.addProperty("package", Catalog.str(a, "package"));
        o.addProperty("apk_url", apkUrl(a));
        o.addProperty("data_analysis_id", "da-" + id);
        o.addProperty("recommend_id", recommendId);
        o.addProperty("channel_id", "stub");
        o.addProperty("source", 0);
        o.addProperty("md5", Catalog.str(a, "md5"));
        o.addProperty("down_desc", downDesc(a.get("downloads").getAsLong()));
        // id and vc packed into one number: id 7 and vc 23 give 700023, distinct per id and vc as
        // long as vc stays below 100000.
        o.addProperty("apk_id", id * 100000L + a.get("vc").getAsInt());
        // Resolves the app's category feature to a topic or category name, or "" when the catalog
        // has none.
        o.addProperty("kind_name", catalog.categoryName(Catalog.str(a, "category")));
        o.addProperty("vc", a.get("vc").getAsInt());
        o.addProperty("vn", Catalog.str(a, "vn"));
        o.addProperty("size_desc", sizeDesc(size));
        o.addProperty("size", size);
        o.addProperty("app_id", id);
        o.addProperty("is_checked", false);
        return o;
    }

    /**
     * One AppInfo per app, in list order, all tagged with the same recommendId.
     */
    private JsonArray appInfos(List<JsonObject> apps, String recommendId) {
        JsonArray array = new JsonArray();
        for (JsonObject a : apps) {
            array.add(appInfo(a, recommendId));
        }
        return array;
    }

    /** CardItem of data_type 0 holding one app. */
    JsonObject singleCard(JsonObject a, String recommendId) {
        // The card's name is the app's own name and its single entry is the full AppInfo.
        JsonObject card = new JsonObject();
        card.addProperty("data_type", 0);
        card.addProperty("data_name", Catalog.str(a, "name"));
        card.add("data_single", appInfo(a, recommendId));
        return card;
    }

    /** CardItem of data_type 2 (series) or 3 (grid) holding the apps of one feature. */
    JsonObject listCard(int type, String name, String moreFeature, List<JsonObject> apps, String recommendId) {
        // more_feature passes moreFeature through unchanged: featured gives the series or grid
        // feature, downloadRecommend gives "", detail gives the app's type.
        JsonObject card = new JsonObject();
        card.addProperty("data_type", type);
        card.addProperty("data_name", name);
        card.addProperty("more_feature", moreFeature);
        card.add("data_list", appInfos(apps, recommendId));
        return card;
    }

    /** A self-render ad slot (CardItem.isSelfRenderCard). */
    private JsonObject adCard() {
        // Holds no app at all, only the self-render marker and settings.feed_ad_posid, which is ""
        // when the setting is absent.
        JsonObject single = new JsonObject();
        single.addProperty("app_type", "ad_self_render");
        single.addProperty("adver_posid", Catalog.str(settings, "feed_ad_posid"));
        JsonObject card = new JsonObject();
        card.addProperty("data_type", 0);
        card.add("data_single", single);
        return card;
    }

    /**
     * App banners use show_type 0, are downloadable and point at the app by package; topicBanner
     * uses show_type 1 and points at a feature instead.
     */
    private JsonObject appBanner(JsonObject a, String recommendId) {
        JsonObject b = new JsonObject();
        b.addProperty("source", 0);
        b.addProperty("app_id", a.get("id").getAsInt());
        b.addProperty("apk_id", a.get("id").getAsInt() * 100000L + a.get("vc").getAsInt());
        b.addProperty("vc", a.get("vc").getAsInt());
        b.addProperty("channel_id", "stub");
        b.addProperty("recommend_id", recommendId);
        b.addProperty("title", Catalog.str(a, "name"));
        b.addProperty("desc", Catalog.str(a, "memo"));
        b.addProperty("if_downloadable", 1);
        b.addProperty("data_analysis_id", "da-" + a.get("id").getAsInt());
        b.addProperty("image_url", image("banner-" + Catalog.str(a, "package") + ".png"));
        b.addProperty("show_type", 0);
        b.addProperty("show_feature", Catalog.str(a, "package"));
        b.add("app", appInfo(a, recommendId));
        return b;
    }

    /**
     * Banner image named after the topic's feature, with no app and if_downloadable 0.
     */
    private JsonObject topicBanner(JsonObject topic) {
        JsonObject b = new JsonObject();
        b.addProperty("title", Catalog.str(topic, "name"));
        b.addProperty("desc", Catalog.str(topic, "desc"));
        b.addProperty("if_downloadable", 0);
        b.addProperty("image_url", image("banner-" + Catalog.str(topic, "feature") + ".png"));
        b.addProperty("show_type", 1);
        b.addProperty("show_feature", Catalog.str(topic, "feature"));
        return b;
    }

    /**
     * Fills data_list, cur_page, has_more and context_data for one page of apps. context_data is
     * the ids sent so far plus this page's ids.
     */
    private void page(JsonObject out, List<JsonObject> apps, Map<String, String> params, String recommendId,
                      List<JsonObject> lead, boolean ads) {
        // Page size and page number are both at least 1, so a page_size of 0 or a page of -2
        // cannot divide or index by nothing. With 25 apps and size 10, page 3 gives from 20 and to
        // 25 and has_more 0; page 4 gives from 25 to 25, an empty page that still carries the lead
        // cards.
        int size = Math.max(1, setting("page_size", 10));
        int page = Math.max(1, intParam(params, "page", 1));
        int from = Math.min(apps.size(), (page - 1) * size);
        int to = Math.min(apps.size(), from + size);
        JsonArray cards = new JsonArray();
        // Lead cards come before this page's app cards; only featured passes any, and only on its
        // first page.
        lead.forEach(cards::add);
        // Starts from the ids the client sent, so context_data accumulates every id shown across
        // pages.
        List<Integer> ids = contextData(params);
        // Zero or a negative setting turns ads off, as does ads = false.
        int every = ads ? setting("feed_ad_every", 0) : 0;
        for (int i = from; i < to; i++) {
            cards.add(singleCard(apps.get(i), recommendId));
            ids.add(apps.get(i).get("id").getAsInt());
            // Position is counted over the whole list, not within the page: with an ad every 4 and
            // pages of 10, ads follow the 4th and 8th apps on page 1 and the 12th, 16th and 20th
            // on page 2.
            if (every > 0 && (i + 1) % every == 0) {
                cards.add(adCard());
            }
        }
        JsonArray context = new JsonArray();
        ids.forEach(context::add);
        out.add("context_data", context);
        out.addProperty("cur_page", page);
        out.add("data_list", cards);
        // Sent as 1 or 0 rather than a JSON boolean.
        out.addProperty("has_more", to < apps.size() ? 1 : 0);
    }

    // ---- store.appcatalog.example ----

    /** TabListResponse for /index/appsList and /index/gamesList: the type's ranking, then its categories. */
    JsonObject rankTabs(String type) {
        // The first tab is the topic or category whose feature equals the type itself ("app" or
        // "game"), when the catalog has one; the rest come from categoriesOf, which lists only
        // categories with at least one matching app.
        JsonArray tabs = new JsonArray();
        JsonObject all = catalog.topic(type);
        if (all != null) {
            tabs.add(categoryItem(all));
        }
        for (JsonObject c : catalog.categoriesOf(type)) {
            tabs.add(categoryItem(c));
        }
        JsonObject out = new JsonObject();
        out.add("tab_data", tabs);
        return out;
    }

    /** CategoryResponse for /apps/category and /games/category. */
    JsonObject categories(String type) {
        // Same list as the tabs minus the leading whole-type entry.
        JsonArray list = new JsonArray();
        for (JsonObject c : catalog.categoriesOf(type)) {
            list.add(categoryItem(c));
        }
        JsonObject out = new JsonObject();
        out.add("category", list);
        return out;
    }

    /**
     * Only name and feature are sent for a category or topic.
     */
    private static JsonObject categoryItem(JsonObject c) {
        JsonObject item = new JsonObject();
        item.addProperty("name", Catalog.str(c, "name"));
        item.addProperty("feature", Catalog.str(c, "feature"));
        return item;
    }

    /** FeedPage for /index/recommend, /apps/featured and /games/featured (feed = index/apps/games). */
    JsonObject featured(String feed, Map<String, String> params) {
        // feed picks an entry of the catalog's feeds object; its type, "" when absent, limits
        // every list below to that type.
        JsonObject def = catalog.feeds.getAsJsonObject(feed);
        String type = Catalog.str(def, "type");
        String rid = "rec-" + feed;
        List<JsonObject> lead = new ArrayList<>();
        // Banners and list cards are built only for the first page; a missing or invalid page
        // parameter also counts as page 1.
        if (intParam(params, "page", 1) <= 1) {
            List<JsonObject> banners = new ArrayList<>();
            // Apps count as banners when "banner" is their type, category or one of their feature
            // tags; topic banners follow in topic_banners order, skipping features the catalog
            // does not know.
            for (JsonObject a : catalog.select(type, "banner")) {
                banners.add(appBanner(a, rid));
            }
            JsonArray topics = def.getAsJsonArray("topic_banners");
            if (topics != null) {
                for (JsonElement t : topics) {
                    JsonObject topic = catalog.topic(t.getAsString());
                    if (topic != null) {
                        banners.add(topicBanner(topic));
                    }
                }
            }
            // The rotating card of data_type 1 holds every banner; it is left out entirely when
            // there are none.
            if (!banners.isEmpty()) {
                JsonObject loop = new JsonObject();
                loop.addProperty("data_type", 1);
                loop.addProperty("data_name", "banner");
                JsonArray imgs = new JsonArray();
                banners.forEach(imgs::add);
                loop.add("data_imgs", imgs);
                lead.add(loop);
            }
            String series = Catalog.str(def, "series");
            // The series card holds every matching app, while the grid card below is cut to the
            // first eight.
            lead.add(listCard(2, catalog.categoryName(series), series, catalog.select(type, series), rid));
            String grid = Catalog.str(def, "grid");
            lead.add(listCard(3, catalog.categoryName(grid), grid, first(catalog.select(type, grid), 8), rid));
            // The two-image card reuses the last two banners, so those also appear in the rotating
            // card above.
            if (banners.size() >= 2) {
                JsonObject two = new JsonObject();
                two.addProperty("data_type", 4);
                two.addProperty("data_name", "images");
                JsonArray imgs = new JsonArray();
                imgs.add(banners.get(banners.size() - 2));
                imgs.add(banners.get(banners.size() - 1));
                two.add("data_imgs", imgs);
                lead.add(two);
            }
        }
        JsonObject out = new JsonObject();
        // The feed itself pages over all apps of the type, with ad cards enabled.
        page(out, catalog.select(type, ""), params, rid, lead, true);
        return out;
    }

    /**
     * ThemedFeedPage for /apps/others, /games/others (type app/game) and /list (type ""). The
     * install essentials list leaves out installed apps and comes pre-checked; "package" leaves
     * out the app the list was opened from.
     */
    JsonObject themed(String type, Map<String, String> params) {
        // "null" is treated as no feature here as well, so topic lookup and the image name see ""
        // instead.
        String feature = params.getOrDefault("feature", "");
        if (feature.equals("null")) {
            feature = "";
        }
        // The fixed feature string marks the install-essentials list; only that list drops
        // installed apps and is pre-checked.
        boolean essentials = feature.equals("zhuangjibibei");
        List<JsonObject> apps = catalog.select(type, feature);
        Set<String> skip = new HashSet<>();
        // The app the list was opened from is left out whatever the feature.
        if (!params.getOrDefault("package", "").isEmpty()) {
            skip.add(params.get("package"));
        }
        if (essentials) {
            skip.addAll(installed(params));
        }
        apps = without(apps, skip);
        JsonObject topic = catalog.topic(feature);
        JsonObject out = new JsonObject();
        out.addProperty("data_name", topic == null ? "" : Catalog.str(topic, "name"));
        out.addProperty("data_desc", topic == null ? "" : Catalog.str(topic, "desc"));
        JsonObject theme = new JsonObject();
        theme.addProperty("theme_type", 0);
        // With no feature the image is "top-all.png"; the colour is printed as six upper-case hex
        // digits, e.g. 0x4A7FB5 gives "#4A7FB5".
        theme.addProperty("top_image", image("top-" + (feature.isEmpty() ? "all" : feature) + ".png"));
        theme.addProperty("cover_color", String.format("#%06X", StubFiles.colour(feature)));
        out.add("theme", theme);
        // No lead cards here, and essentials pages get no ad cards, so their data_list holds only
        // app cards.
        page(out, apps, params, "rec-" + (feature.isEmpty() ? "all" : feature), List.of(), !essentials);
        if (essentials) {
            // Runs after page has filled data_list, marking every card's AppInfo as checked.
            for (JsonElement card : out.getAsJsonArray("data_list")) {
                card.getAsJsonObject().getAsJsonObject("data_single").addProperty("is_checked", true);
            }
        }
        return out;
    }

    /** AppCardList for /download-page-recommend: one grid of apps not installed. */
    JsonObject downloadRecommend(Map<String, String> params) {
        // The most-downloaded apps that are not installed, six unless download_recommend_count
        // says otherwise.
        List<JsonObject> apps = first(without(catalog.select("", ""), installed(params)),
                setting("download_recommend_count", 6));
        JsonArray cards = new JsonArray();
        // An empty result gives an empty cards array rather than an empty grid card.
        if (!apps.isEmpty()) {
            cards.add(listCard(3, "大家都在下", "", apps, "rec-download"));
        }
        JsonObject out = new JsonObject();
        out.add("cards", cards);
        return out;
    }

    // ---- api.catalog.example/detail ----

    /** AppDetailInfo, or null for an unknown package. */
    JsonObject detail(Map<String, String> params) {
        // The feature parameter carries a package, as set in detail_feature; a missing or unknown
        // one returns null.
        JsonObject a = catalog.app(params.get("feature"));
        if (a == null) {
            return null;
        }
        // The caller's recommendId is echoed back, "" when absent.
        JsonObject o = appInfo(a, params.getOrDefault("recommendId", ""));
        o.addProperty("update_date", Catalog.str(a, "update_date"));
        o.addProperty("developer", Catalog.str(a, "developer"));
        o.addProperty("intro", Catalog.str(a, "intro"));
        // An app with no min_age in the catalog is sent as 18.
        o.addProperty("min_age", a.has("min_age") ? a.get("min_age").getAsInt() : 18);
        o.addProperty("update_desc", Catalog.str(a, "update_desc"));
        // The arrays are deep-copied, so later changes to the answer leave the catalog's own
        // arrays untouched.
        o.add("tag", a.has("tags") ? a.getAsJsonArray("tags").deepCopy() : new JsonArray());
        o.add("security", a.has("security") ? a.getAsJsonArray("security").deepCopy() : new JsonArray());
        JsonArray images = new JsonArray();
        if (a.has("screenshots")) {
            for (JsonElement s : a.getAsJsonArray("screenshots")) {
                images.add(image(s.getAsString()));
            }
        }
        o.add("image_list", images);
        o.addProperty("language", Catalog.str(a, "language"));
        // Related apps are of the same type, leave out installed apps and this app itself, and
        // come in download order, six unless detail_recommend_count says otherwise.
        Set<String> skip = installed(params);
        skip.add(Catalog.str(a, "package"));
        List<JsonObject> related = first(without(catalog.select(Catalog.str(a, "type"), ""), skip),
                setting("detail_recommend_count", 6));
        JsonArray recommend = new JsonArray();
        if (!related.isEmpty()) {
            recommend.add(listCard(2, "相关推荐", Catalog.str(a, "type"), related, "rec-detail"));
        }
        o.add("recommend", recommend);
        return o;
    }

    // ---- upgrade ----

    /** UpdateAppList for store.vendor.example/upgrade/check: catalog apps newer than the sent vc. */
    JsonObject upgradeList(JsonObject body) {
        JsonArray list = new JsonArray();
        // A null body or one without a list gives an empty answer list.
        JsonArray sent = body == null ? null : body.getAsJsonArray("list");
        if (sent != null) {
            for (JsonElement e : sent) {
                JsonObject item = e.getAsJsonObject();
                JsonObject a = catalog.app(Catalog.str(item, "package"));
                // A sent item without vc counts as vc 0, so any known package is then offered.
                int vc = item.has("vc") ? item.get("vc").getAsInt() : 0;
                // Only strictly newer catalog versions are listed: sent vc 5 with catalog vc 6 is
                // listed, an equal vc is not; unknown packages are skipped.
                if (a != null && a.get("vc").getAsInt() > vc) {
                    JsonObject r = new JsonObject();
                    r.addProperty("package", Catalog.str(a, "package"));
                    r.addProperty("vn", Catalog.str(a, "vn"));
                    r.addProperty("vc", a.get("vc").getAsInt());
                    r.addProperty("name", Catalog.str(a, "name"));
                    r.addProperty("icon", image(Catalog.str(a, "icon")));
                    r.addProperty("size", a.get("size").getAsLong());
                    r.addProperty("size_desc", sizeDesc(a.get("size").getAsLong()));
                    r.addProperty("md5", Catalog.str(a, "md5"));
                    r.addProperty("content", Catalog.str(a, "update_desc"));
                    r.addProperty("apk_url", apkUrl(a));
                    list.add(r);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /**
     * The seed string includes the version code, so each self-upgrade version gets its own byte
     * stream.
     */
    static long selfSeed(String versionCode) {
        return StubFiles.seed("self:" + versionCode);
    }

    /** UpgradeInfo for upgrade.vendor.example/check, from settings.self_upgrade (a size of 0: no file, no url). */
    JsonObject selfUpgrade() {
        JsonObject s = settings.getAsJsonObject("self_upgrade");
        // Offered only when update_flag is present and exactly 1; any other value is sent as 0.
        boolean offered = s.has("update_flag") && s.get("update_flag").getAsInt() == 1;
        String vc = Catalog.str(s, "version_code");
        long size = s.get("size").getAsLong();
        JsonObject out = new JsonObject();
        // For a positive size the md5 is computed from selfSeed(vc) and size by StubFiles, as
        // Catalog does for app APKs; a size of 0 or less sends "" for both md5 and url.
        out.addProperty("md5", size > 0 ? StubFiles.md5(selfSeed(vc), size) : "");
        out.addProperty("size", size);
        out.addProperty("url", size > 0 ? base + "/apk/self-" + vc + ".apk" : "");
        out.addProperty("content", Catalog.str(s, "content"));
        out.addProperty("update_flag", offered ? 1 : 0);
        out.addProperty("version_code", vc);
        out.addProperty("version_name", Catalog.str(s, "version_name"));
        return out;
    }

    // ---- push.service.example/localpush ----

    JsonObject push(Map<String, String> params) {
        JsonArray list = new JsonArray();
        // Epoch seconds, the same push_time for every item of one answer.
        long now = System.currentTimeMillis() / 1000;
        // Native items are the most-downloaded apps not installed, one unless push_item_count says
        // otherwise.
        for (JsonObject a : first(without(catalog.select("", ""), installed(params)), setting("push_item_count", 1))) {
            JsonObject item = new JsonObject();
            item.addProperty("title", Catalog.str(a, "name"));
            item.addProperty("desc", Catalog.str(a, "memo"));
            item.addProperty("jump_type", "native");
            item.addProperty("url", "");
            item.addProperty("push_time", now);
            item.addProperty("package", Catalog.str(a, "package"));
            list.add(item);
        }
        // Then the first push_web_count pages of settings.pages, as "web" items opening that page.
        JsonObject pages = settings.getAsJsonObject("pages");
        // Takes page paths in the order settings.pages lists them; the default push_web_count of 0
        // sends no web items.
        for (String path : first(new ArrayList<>(pages.keySet()), setting("push_web_count", 0))) {
            JsonObject item = new JsonObject();
            item.addProperty("title", Catalog.str(pages.getAsJsonObject(path), "title"));
            item.addProperty("desc", Catalog.str(pages.getAsJsonObject(path), "text"));
            item.addProperty("jump_type", "web");
            // The path key is appended as is, e.g. "/about" ends the url with "/about".
            item.addProperty("url", "https://m.vendor.example" + path);
            item.addProperty("push_time", now);
            item.addProperty("package", "");
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("push_list", list);
        return out;
    }

    // ---- search (store.appcatalog.example/search/...) ----

    /** HotSearchEntity: hot apps not installed, and hot words (the most downloaded names). */
    JsonObject hotSearch(Map<String, String> params) {
        JsonArray hot = new JsonArray();
        // Hot apps leave out installed ones, while the hot words below take the top names
        // regardless of what is installed.
        for (JsonObject a : first(without(catalog.select("", ""), installed(params)), setting("hot_app_count", 6))) {
            hot.add(singleCard(a, "rec-search-hot"));
        }
        JsonArray words = new JsonArray();
        for (JsonObject a : first(catalog.select("", ""), setting("hot_word_count", 9))) {
            JsonObject w = new JsonObject();
            w.addProperty("word", Catalog.str(a, "name"));
            words.add(w);
        }
        JsonObject out = new JsonObject();
        out.add("hot_search_list", hot);
        out.add("hot_words", words);
        return out;
    }

    /** SearchResponse: apps whose name, package, category or tags hold search_key; type 0 suggests, 1 pages. */
    JsonObject search(Map<String, String> params) {
        // The key is trimmed and lower-cased with Locale.ROOT; an empty key finds nothing.
        String key = params.getOrDefault("search_key", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (JsonObject a : catalog.select("", "")) {
                // Name, package, category name and tags are joined with spaces and lower-cased,
                // then searched for the key as a substring, so a key may span the end of one field
                // and the start of the next.
                String text = (Catalog.str(a, "name") + " " + Catalog.str(a, "package") + " "
                        + catalog.categoryName(Catalog.str(a, "category")) + " "
                        + tags(a)).toLowerCase(Locale.ROOT);
                if (text.contains(key)) {
                    found.add(a);
                }
            }
        }
        // A missing or invalid search_type counts as 1, the paged search.
        boolean suggest = intParam(params, "search_type", 1) == 0;
        if (suggest) {
            // Suggestions are cut to suggest_count, five by default, before paging.
            found = first(found, setting("suggest_count", 5));
        }
        // Suggestions fit on one page holding all of them, with size kept at least 1 so an empty
        // result still pages; results use page_size as page does.
        int size = suggest ? Math.max(1, found.size()) : Math.max(1, setting("page_size", 10));
        int page = suggest ? 1 : Math.max(1, intParam(params, "page", 1));
        int from = Math.min(found.size(), (page - 1) * size);
        int to = Math.min(found.size(), from + size);
        String rid = suggest ? "rec-search-suggest" : "rec-search-result";
        JsonArray soft = new JsonArray();
        // Suggestions start with no ids, while paged results extend the ids the client sent.
        List<Integer> ids = suggest ? new ArrayList<>() : contextData(params);
        for (JsonObject a : found.subList(from, to)) {
            soft.add(appInfo(a, rid));
            ids.add(a.get("id").getAsInt());
        }
        JsonArray context = new JsonArray();
        ids.forEach(context::add);
        JsonObject out = new JsonObject();
        out.add("soft_list", soft);
        out.add("context_data", context);
        out.addProperty("cur_page", page);
        // Sent as 1 or 0, as in page.
        out.addProperty("has_more", to < found.size() ? 1 : 0);
        return out;
    }

    /**
     * Each tag is followed by one space, so the search text keeps tags apart.
     */
    private static String tags(JsonObject a) {
        StringBuilder sb = new StringBuilder();
        if (a.has("tags")) {
            for (JsonElement t : a.getAsJsonArray("tags")) {
                sb.append(t.getAsString()).append(' ');
            }
        }
        return sb.toString();
    }

    // ---- CPS product service ----

    /** True when sign = md5("app_id=..&data=..&req_id=..&timestamp=.." + secret) and app_id fit. */
    boolean cpsSigned(JsonObject body) {
        // The body's app_id must equal settings.cps.app_id before the signature is checked.
        JsonObject cps = settings.getAsJsonObject("cps");
        if (body == null || !Catalog.str(cps, "app_id").equals(Catalog.str(body, "app_id"))) {
            return false;
        }
        // Fields are joined in fixed order and the secret is appended with no separator: app_id
        // "1", data "{}", req_id "r", timestamp "9" and secret "s" give
        // "app_id=1&data={}&req_id=r&timestamp=9s".
        String text = "app_id=" + Catalog.str(body, "app_id") + "&data=" + Catalog.str(body, "data")
                + "&req_id=" + Catalog.str(body, "req_id") + "&timestamp=" + Catalog.str(body, "timestamp")
                + Catalog.str(cps, "app_secret");
        // The hex digest is compared with sign ignoring case.
        return StubServer.md5Hex(text).equalsIgnoreCase(Catalog.str(body, "sign"));
    }

    /**
     * data arrives as a JSON text inside the body; text that does not parse, or parses to
     * something other than an object, gives an empty object so callers fall back to their
     * defaults.
     */
    private static JsonObject cpsData(JsonObject body) {
        try {
            return JsonParser.parseString(Catalog.str(body, "data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * ext is "ext-" plus the product id, the same form cpsLink matches on.
     */
    private JsonObject product(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("title", Catalog.str(p, "title"));
        o.addProperty("price", p.get("price").getAsInt());
        o.addProperty("coupon_price", p.get("coupon_price").getAsInt());
        o.addProperty("sales", p.get("sales").getAsInt());
        o.addProperty("cover", image("cover-" + id + ".png"));
        o.addProperty("detail_url", "https://" + CPS_HOST + "/product/" + id);
        o.addProperty("ext", "ext-" + id);
        return o;
    }

    /** /product/search: one page of products. */
    JsonObject cpsSearch(JsonObject body) {
        JsonObject data = cpsData(body);
        // Page defaults to 1 and size to 20, and both are held at 1 or more.
        int page = Math.max(1, data.has("page") ? data.get("page").getAsInt() : 1);
        int size = Math.max(1, data.has("page_size") ? data.get("page_size").getAsInt() : 20);
        List<JsonObject> all = catalog.products;
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject p : all.subList(from, to)) {
            list.add(product(p));
        }
        JsonObject out = new JsonObject();
        out.add("products", list);
        out.addProperty("page", page);
        // Sent as a JSON boolean here, unlike the 1 or 0 of the store answers.
        out.addProperty("has_more", to < all.size());
        return out;
    }

    /** /product/link: the deep link of a product named by product_ext, or null if unknown. */
    JsonObject cpsLink(JsonObject body) {
        // A missing product_ext reads as "", which matches no product and gives null.
        String ext = Catalog.str(cpsData(body), "product_ext");
        for (JsonObject p : catalog.products) {
            if (ext.equals("ext-" + p.get("id").getAsInt())) {
                JsonObject out = new JsonObject();
                out.addProperty("dy_deeplink", "stubshop://product/" + p.get("id").getAsInt());
                return out;
            }
        }
        return null;
    }
}
