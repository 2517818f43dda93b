package app.reader.model.parser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import reader.common.bookmark.BookmarkData;

/**
 * Reads a bookmark file: one JSON object {"chapter": index, "position": "paragraph:element:char"}.
 * An empty file gives null; a file that is not such JSON gives an IOException.
 */
public class BookmarkParser {

    public Object parse(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        String text = out.toString("UTF-8").trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            BookmarkData data = new BookmarkData();
            data.chapterIndex = json.getInt("chapter");
            data.position = json.optString("position", "");
            return data;
        } catch (JSONException e) {
            throw new IOException("bad bookmark: " + e.getMessage(), e);
        }
    }
}
