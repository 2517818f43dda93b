// Stand-in data for the app's store servers: the apps, games, categories, topics and CPS products of stubs/server/catalog.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalog as read from its file. Each app's APK is the byte stream of {@link StubFiles} for
 * the seed "package:vc", of the app's size; its md5 in the file must match that stream.
 */
final class Catalog {

    final List<JsonObject> apps = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> topics = new ArrayList<>();
    final List<JsonObject> products = new ArrayList<>();
    final JsonObject feeds;
    private final Map<String, JsonObject> byPackage = new LinkedHashMap<>();

    Catalog(Path file) throws IOException {
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        addAll(root.getAsJsonArray("categories"), categories);
        addAll(root.getAsJsonArray("topics"), topics);
        addAll(root.getAsJsonArray("products"), products);
        addAll(root.getAsJsonArray("apps"), apps);
        feeds = root.getAsJsonObject("feeds");
        List<String> wrong = new ArrayList<>();
        for (JsonObject app : apps) {
            String pkg = app.get("package").getAsString();
            byPackage.put(pkg, app);
            String md5 = StubFiles.md5(apkSeed(app), app.get("size").getAsLong());
            if (!md5.equals(str(app, "md5"))) {
                wrong.add(pkg + " md5 " + md5);
            }
        }
        if (!wrong.isEmpty()) {
            throw new IllegalStateException(file + ": md5 does not match the generated APK: " + wrong);
        }
        // Lists come out by downloads, most first.
        apps.sort(Comparator.comparingLong((JsonObject a) -> -a.get("downloads").getAsLong())
                .thenComparingInt(a -> a.get("id").getAsInt()));
    }

    private static void addAll(JsonArray array, List<JsonObject> into) {
        if (array == null) {
            return;
        }
        for (JsonElement e : array) {
            into.add(e.getAsJsonObject());
        }
    }

    static long apkSeed(JsonObject app) {
        return StubFiles.seed(app.get("package").getAsString() + ":" + app.get("vc").getAsInt());
    }

    JsonObject app(String pkg) {
        return pkg == null ? null : byPackage.get(pkg);
    }

    /**
     * A feature names a type ("app"/"game"), a category or a feature tag; empty or "null" (what
     * the app sends for no feature) matches everything.
     */
    static boolean matches(JsonObject app, String feature) {
        if (feature == null || feature.isEmpty() || feature.equals("null")) {
            return true;
        }
        if (feature.equals(str(app, "type")) || feature.equals(str(app, "category"))) {
            return true;
        }
        JsonArray features = app.getAsJsonArray("features");
        if (features != null) {
            for (JsonElement f : features) {
                if (feature.equals(f.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Apps of a type ("" for all) matching a feature. */
    List<JsonObject> select(String type, String feature) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject app : apps) {
            if ((type.isEmpty() || type.equals(str(app, "type"))) && matches(app, feature)) {
                out.add(app);
            }
        }
        return out;
    }

    List<JsonObject> categoriesOf(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories) {
            if (type.equals(str(c, "type")) && !select(type, str(c, "feature")).isEmpty()) {
                out.add(c);
            }
        }
        return out;
    }

    /** The name of a topic or category, or null. */
    JsonObject topic(String feature) {
        for (JsonObject t : topics) {
            if (str(t, "feature").equals(feature)) {
                return t;
            }
        }
        for (JsonObject c : categories) {
            if (str(c, "feature").equals(feature)) {
                return c;
            }
        }
        return null;
    }

    String categoryName(String feature) {
        JsonObject c = topic(feature);
        return c == null ? "" : str(c, "name");
    }

    List<JsonObject> appsView() {
        return Collections.unmodifiableList(apps);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
