// Stand-in files for the app's servers: placeholder PNG images and APK byte streams made on the fly, nothing stored.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * An APK here is a deterministic byte stream: byte n of the file named by a seed string is the
 * same on every request, so ranges can be served from any offset and its MD5 is fixed.
 */
final class StubFiles {

    private StubFiles() {
    }

    static long seed(String text) {
        // FNV-1a, 64 bit
        long h = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            h ^= b & 0xff;
            h *= 0x100000001b3L;
        }
        return h;
    }

    private static long mix(long z) {
        z += 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** Fills buf[0, len) with the bytes at [offset, offset + len) of the stream of seed. */
    static void fill(long seed, long offset, byte[] buf, int len) {
        long word = 0;
        long wordIndex = -1;
        for (int i = 0; i < len; i++) {
            long pos = offset + i;
            long index = pos >>> 3;
            if (index != wordIndex) {
                word = mix(seed + index);
                wordIndex = index;
            }
            buf[i] = (byte) (word >>> ((pos & 7) * 8));
        }
    }

    /** Writes bytes [start, end] (inclusive) of the stream, at most rate bytes a second when rate > 0. */
    static void write(long seed, long start, long end, OutputStream out, long rate) throws IOException {
        byte[] buf = new byte[64 * 1024];
        long pos = start;
        long began = System.nanoTime();
        while (pos <= end) {
            int n = (int) Math.min(buf.length, end - pos + 1);
            fill(seed, pos, buf, n);
            out.write(buf, 0, n);
            pos += n;
            long ahead = rate > 0 ? (pos - start) * 1000 / rate - (System.nanoTime() - began) / 1_000_000 : 0;
            if (ahead > 0) {
                try {
                    Thread.sleep(ahead);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
    }

    static String md5(long seed, long size) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[64 * 1024];
            long pos = 0;
            while (pos < size) {
                int n = (int) Math.min(buf.length, size - pos);
                fill(seed, pos, buf, n);
                md.update(buf, 0, n);
                pos += n;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int width, int height, int rgb) {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(row, 0, row.length);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;   // bit depth
        ihdr[9] = 2;   // colour type RGB
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** Placeholder image for a name: its size by the name's prefix, its colour from the name. */
    static byte[] placeholder(String name) {
        int w = 64;
        int h = 64;
        if (name.startsWith("icon-")) {
            w = 96;
            h = 96;
        } else if (name.startsWith("shot-")) {
            w = 108;
            h = 192;
        } else if (name.startsWith("banner-") || name.startsWith("top-")) {
            w = 240;
            h = 100;
        } else if (name.startsWith("popup-")) {
            w = 150;
            h = 200;
        } else if (name.startsWith("cover-")) {
            w = 120;
            h = 120;
        }
        return png(w, h, colour(name));
    }

    static int colour(String name) {
        long s = mix(seed(name));
        // hue from the name, fixed saturation 0.55 and value 0.85
        double hue = (s & 0xffff) / 65536.0 * 6;
        int sector = (int) hue;
        double f = hue - sector;
        int v = 217;
        int p = (int) (v * 0.45);
        int q = (int) (v * (1 - 0.55 * f));
        int t = (int) (v * (1 - 0.55 * (1 - f)));
        int[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        int[] c = rgb[sector % 6];
        return (c[0] << 16) | (c[1] << 8) | c[2];
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
