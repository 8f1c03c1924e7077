// Backend stand-in (stubs/server): pictures, sound and H5 pages the app's image loader, players and WebViews open.
package com.jz.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves {@code /static/<name>.png} (a plain picture in a colour taken from the name, size from {@code
 * ?w=&h=} or 240x240), {@code /static/media/<name>} (silent WAV sound, as long as the stored item naming it states; for a .mp4 name the
 * header of a video that long), {@code
 * /static/anim/<name>.svga} (a plain two-second SVGA animation), {@code
 * /static/ebook/<id>-try.epub}, {@code <id>.epub} and {@code <id>.zip} (e-books built from the store's
 * chapters) and {@code /h5/<page>.html} (the page of that name from the store's "pages" collection; {@code
 * product.html?product_id=<id>} is that product's share page).
 */
final class Assets {

    private Assets() {
    }

    /**
     * Routes one asset request by its path. The order of the checks matters: H5 pages, then
     * e-books, then SVGA, then .mp4 ahead of other media (which would otherwise get a WAV), and
     * anything left, whatever its name, gets a PNG. Store reads run inside synchronized
     * (server.store) blocks, and the response is sent after the block ends.
     */
    static void serve(StubServer server, HttpExchange ex, String path) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (path.startsWith("h5/")) {
            // Drops a trailing ".html" or ".htm", so "h5/about.html" looks up the page "about".
            String name = path.substring(3).replaceAll("\\.html?$", "");
            JsonObject page;
            synchronized (server.store) {
                page = server.store.find("pages", name);
                // The name "product" is always rebuilt from the product and replaces any stored
                // page of that name. A missing product_id or an unknown product leaves page null,
                // which gives the 404 page.
                if (name.equals("product")) {
                    // A product's share page (h5/product.html?product_id=...): its name and description.
                    java.util.Map<String, String> q = new java.util.HashMap<>();
                    StubServer.parseForm(query, q);
                    JsonObject p = q.get("product_id") == null ? null : Commerce.product(server.store, q.get("product_id"));
                    // The description is escaped here because html() inserts the body as given,
                    // while only the title is escaped there.
                    page = p == null ? null : Util.obj("title", Store.str(p, "name"), "body", "<p>" + escape(Store.str(p, "desc")) + "</p>");
                }
            }
            if (page == null) {
                StubServer.send(ex, 404, "text/html; charset=utf-8", html("页面不存在", "").getBytes(StandardCharsets.UTF_8));
            } else {
                String doc = html(Store.str(page, "title"), Store.str(page, "body"));
                StubServer.send(ex, 200, "text/html; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        // matches() needs the whole path to fit. "static/ebook/12-try.epub" gives id 12 and trial,
        // not zipped; "12-try.zip" gives the zip of the trial EPUB.
        java.util.regex.Matcher book = java.util.regex.Pattern.compile("static/ebook/(\\d+)(-try)?\\.(epub|zip)").matcher(path);
        if (book.matches()) {
            byte[] data;
            synchronized (server.store) {
                data = ebook(server.store, book.group(1), book.group(2) != null, book.group(3).equals("zip"));
            }
            if (data == null) {
                StubServer.send(ex, 404, "text/plain", "no such book".getBytes(StandardCharsets.UTF_8));
            } else {
                // The download name is the last path segment, for example "12.zip".
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + path.substring(path.lastIndexOf('/') + 1) + "\"");
                StubServer.send(ex, 200, book.group(3).equals("zip") ? "application/zip" : "application/epub+zip", data);
            }
            return;
        }
        if (path.startsWith("static/anim/") && path.endsWith(".svga")) {
            // Every .svga name gets the same two-second animation; the name is not looked up.
            StubServer.send(ex, 200, "application/octet-stream", svga(2));
            return;
        }
        if (path.startsWith("static/media/") && path.endsWith(".mp4")) {
            // mediaSeconds locks the store itself, so no synchronized block is needed around these
            // calls.
            StubServer.send(ex, 200, "video/mp4", mp4Header(mediaSeconds(server.store, path)));
            return;
        }
        if (path.startsWith("static/media/")) {
            wav(ex, mediaSeconds(server.store, path));
            return;
        }
        // Any other path falls back to a picture. Both sides are clamped to 1..2000, so w=5000
        // gives 2000 and w=0 gives 1.
        int w = 240;
        int h = 240;
        java.util.Map<String, String> q = new java.util.HashMap<>();
        StubServer.parseForm(query, q);
        // One try covers both sizes. "?w=abc&h=100" throws on w before h is read, so the result is
        // 240x240. A bad h after a good w keeps that w.
        try {
            if (q.containsKey("w")) w = Math.max(1, Math.min(2000, Integer.parseInt(q.get("w"))));
            if (q.containsKey("h")) h = Math.max(1, Math.min(2000, Integer.parseInt(q.get("h"))));
        } catch (NumberFormatException ignored) {
            // keep the default size
        }
        // The colour comes from the path's hashCode, so the same path always gets the same colour,
        // whatever its size.
        StubServer.send(ex, 200, "image/png", png(w, h, path.hashCode()));
    }

    /**
     * An e-book built from the store: an EPUB of its chapters (only the trial chapters for "-try"), or for
     * ".zip" a plain (unencrypted) zip holding that EPUB under the book's file_name. Null for an unknown book.
     */
    static byte[] ebook(Store store, String productId, boolean trial, boolean zipped) throws IOException {
        JsonObject book = store.find("ebooks", productId);
        if (book == null) return null;
        java.util.List<JsonObject> chapters = new java.util.ArrayList<>();
        // A trial book keeps only chapters whose is_try_reading is 1. A book with no chapters
        // still gives a valid package, holding only the ncx in its manifest.
        for (JsonObject ch : store.where("ebook_chapters", java.util.Collections.singletonMap("product_id", productId))) {
            if (!trial || Store.num(ch, "is_try_reading") == 1) chapters.add(ch);
        }
        // Sorting by the numeric chapter_id, not the string, puts chapter 10 after chapter 9.
        chapters.sort((a, b) -> Double.compare(Store.num(a, "chapter_id"), Store.num(b, "chapter_id")));
        String title = escape(Store.str(book, "name"));
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder nav = new StringBuilder();
        java.util.Map<String, String> files = new java.util.LinkedHashMap<>();
        int i = 0;
        for (JsonObject ch : chapters) {
            // i starts at 1, so manifest ids (c1, c2, …), nav ids and playOrder all count from 1
            // and match across the three lists.
            i++;
            String href = Store.str(ch, "path");
            String name = escape(Store.str(ch, "chapter_name"));
            StringBuilder body = new StringBuilder();
            for (String para : Store.str(ch, "content").split("\n")) body.append("<p>").append(escape(para)).append("</p>");
            // Each chapter becomes an XHTML file under OEBPS/ at its stored path. Every content
            // line becomes one escaped paragraph.
            files.put("OEBPS/" + href, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                    + name + "</title></head><body><h2>" + name + "</h2>" + body + "</body></html>");
            manifest.append("<item id=\"c").append(i).append("\" href=\"").append(href).append("\" media-type=\"application/xhtml+xml\"/>");
            spine.append("<itemref idref=\"c").append(i).append("\"/>");
            nav.append("<navPoint id=\"n").append(i).append("\" playOrder=\"").append(i).append("\"><navLabel><text>").append(name)
                    .append("</text></navLabel><content src=\"").append(href).append("\"/></navPoint>");
        }
        // The same identifier goes into the OPF's dc:identifier and the NCX's dtb:uid, which tie
        // the package and its table of contents together.
        String id = "urn:jz:ebook:" + productId;
        files.put("OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" "
                + "unique-identifier=\"bookid\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + title + "</dc:title><dc:creator>"
                + escape(Store.str(book, "author")) + "</dc:creator><dc:language>zh</dc:language><dc:identifier id=\"bookid\">" + id
                + "</dc:identifier></metadata><manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>" + manifest
                + "</manifest><spine toc=\"ncx\">" + spine + "</spine></package>");
        files.put("OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                + "<head><meta name=\"dtb:uid\" content=\"" + id + "\"/></head><docTitle><text>" + title + "</text></docTitle><navMap>" + nav
                + "</navMap></ncx>");
        // container.xml points readers at OEBPS/content.opf, the path the package file was stored
        // under above.
        files.put("META-INF/container.xml", "<?xml version=\"1.0\"?>\n<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
        ByteArrayOutputStream epub = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(epub)) {
            byte[] mime = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            // EPUB needs "mimetype" as the first entry, stored uncompressed. ZipOutputStream
            // rejects a STORED entry unless its size and CRC are set before putNextEntry.
            java.util.zip.ZipEntry m = new java.util.zip.ZipEntry("mimetype");
            m.setMethod(java.util.zip.ZipEntry.STORED);
            m.setSize(mime.length);
            CRC32 crc = new CRC32();
            crc.update(mime);
            m.setCrc(crc.getValue());
            zip.putNextEntry(m);
            zip.write(mime);
            zip.closeEntry();
            // The LinkedHashMap keeps insertion order: chapters, then content.opf, toc.ncx and
            // container.xml.
            for (java.util.Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(f.getKey()));
                zip.write(f.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        if (!zipped) return epub.toByteArray();
        ByteArrayOutputStream outer = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(outer)) {
            // With an empty file_name the inner entry is named "<id>.epub".
            zip.putNextEntry(new java.util.zip.ZipEntry(Store.str(book, "file_name").isEmpty() ? productId + ".epub" : Store.str(book, "file_name")));
            zip.write(epub.toByteArray());
            zip.closeEntry();
        }
        return outer.toByteArray();
    }

    /**
     * Maps a lower-cased extension to a MIME type, so "A.M4A" gives "audio/m4a"; unknown
     * extensions give application/octet-stream.
     */
    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".amr") || p.endsWith(".aac") || p.endsWith(".m4a")) return "audio/" + p.substring(p.lastIndexOf('.') + 1);
        return "application/octet-stream";
    }

    /**
     * Wraps a body in a mobile-width page. The title is escaped in both places it appears; the
     * body is used as given.
     */
    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>";
    }

    /**
     * "&" is replaced first so the entities added next are not escaped again. Quotes are left as
     * they are.
     */
    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A plain SVGA 1.x animation of the given seconds (a zip whose movie.spec gives view box, fps and frames; no sprites). */
    static byte[] svga(int seconds) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
            // frames is 20 fps times seconds, so 2 seconds gives 40 frames.
            zip.write(("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,\"frames\":"
                    + 20 * seconds + "},\"images\":{},\"sprites\":[]}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A one-colour RGB PNG, soft colour chosen from seed. */
    static byte[] png(int w, int h, int seed) {
        // Each channel is 150 plus a 0..0x5f slice of the seed, so it stays within 150..245.
        int r = 150 + ((seed >>> 16) & 0x5f);
        int g = 150 + ((seed >>> 8) & 0x5f);
        int b = 150 + (seed & 0x5f);
        // Each scanline is a filter-type byte followed by w RGB triples, so 240x240 needs
        // (720+1)*240 = 173,040 bytes.
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            int row = y * (w * 3 + 1);
            // Filter type 0 (None) stores the row bytes as they are.
            raw[row] = 0;
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) r;
                raw[row + 2 + x * 3] = (byte) g;
                raw[row + 3 + x * 3] = (byte) b;
            }
        }
        // Deflater's default output is a zlib stream, the form IDAT data takes. deflate is called
        // until finished, and end() frees its native memory.
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed eight-byte PNG signature.
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        // IHDR: width, height, bit depth 8, colour type 2 (RGB), then compression, filter and
        // interlace methods all 0.
        ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * Writes one PNG chunk: big-endian length, four-byte type, data, then a CRC32 over the type
     * and data only, not the length.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        ByteBuffer len = ByteBuffer.allocate(4).putInt(data.length);
        out.write(len.array(), 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** The header of an MP4 video of that length (ftyp, and a moov whose mvhd gives the duration); no media. */
    static byte[] mp4Header(int seconds) {
        // 24 bytes of ftyp plus moov's 8-byte header around a 108-byte mvhd. The puts below fill
        // exactly these 140 bytes, and there is no track.
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108).order(ByteOrder.BIG_ENDIAN);
        // ftyp: size, type, major brand, minor version, then two compatible brands.
        b.putInt(24).put("ftyp".getBytes(StandardCharsets.ISO_8859_1)).put("isom".getBytes(StandardCharsets.ISO_8859_1))
                .putInt(0x200).put("isomiso2".getBytes(StandardCharsets.ISO_8859_1));
        b.putInt(8 + 108).put("moov".getBytes(StandardCharsets.ISO_8859_1));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.ISO_8859_1));
        // With a timescale of 1000 the duration is in milliseconds, so 90 seconds is written as
        // 90000.
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000); // version/flags, times, timescale, duration
        b.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]); // rate, volume, reserved
        // The identity transformation matrix, in fixed point.
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) b.putInt(m);
        b.put(new byte[24]).putInt(2); // pre-defined, next track id
        return b.array();
    }

    /**
     * The length of a sound or video file: the duration (seconds) that the stored item naming it states (a book's, a
     * lesson's, a programme's or a chapter's audio or video), else its shown length (video_time or media_duration,
     * "mm:ss" or "h:mm:ss"), one second for a file no item names.
     */
    static int mediaSeconds(Store store, String path) {
        // Stored values keep the "{host}" placeholder, so the request path is matched in that
        // form.
        String url = "{host}" + path;
        synchronized (store) {
            for (String coll : store.collectionNames()) {
                for (JsonObject o : store.items(coll)) {
                    // video_time is used when the item has it, else media_duration. Items with
                    // neither a duration nor a colon-separated length are skipped before their
                    // fields are scanned.
                    String shown = Store.str(o, o.has("video_time") ? "video_time" : "media_duration");
                    if (!o.has("duration") && !shown.matches("\\d+(:\\d+)+")) continue;
                    for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                        // The first item in any collection holding this exact URL wins. A duration
                        // field comes first and is truncated to int. Otherwise the shown length is
                        // read in base 60: "1:02:03" gives ((1*60)+2)*60+3 = 3723. A result of 0
                        // becomes 1.
                        if (e.getValue().isJsonPrimitive() && url.equals(e.getValue().getAsString())) return Math.max(1, o.has("duration")
                                ? (int) Store.num(o, "duration") : java.util.Arrays.stream(shown.split(":")).mapToInt(Integer::parseInt).reduce(0, (a, b) -> a * 60 + b));
                    }
                }
            }
        }
        return 1;
    }

    /**
     * Silent sound of that many seconds as a WAV file whose header states its length, as a decoder reads it; the
     * silence is sent in pieces, and a request for a byte range (a player reading the header first) gets that range.
     */
    private static void wav(HttpExchange ex, int seconds) throws IOException {
        byte[] head = silentWav(seconds);
        // 8000 samples of 2 bytes make 16,000 bytes a second, so 3 seconds gives 44 + 48,000 =
        // 48,044 bytes.
        long total = head.length + 16_000L * seconds;
        long from = 0;
        long to = total - 1;
        // getFirst gives null with no Range header. String.valueOf turns that into "null", which
        // does not match. Suffix ranges ("bytes=-500") and lists of ranges don't match either and
        // get the whole file.
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        // A start at or past the end is served as a full 200 response, not an error.
        boolean part = range.matches() && Long.parseLong(range.group(1)) < total;
        if (part) {
            from = Long.parseLong(range.group(1));
            // An open end ("bytes=100-") runs to the last byte, and an end past the file is capped
            // there.
            if (!range.group(2).isEmpty()) to = Math.min(to, Long.parseLong(range.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
        }
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        // For HEAD the length goes in the header by hand, and -1 tells HttpExchange that no body
        // follows.
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(to - from + 1));
            ex.sendResponseHeaders(part ? 206 : 200, -1);
            return;
        }
        ex.sendResponseHeaders(part ? 206 : 200, to - from + 1);
        // The silence is written from one reused 64 KiB zero buffer rather than built as a whole
        // file.
        byte[] zeros = new byte[65_536];
        try (java.io.OutputStream out = ex.getResponseBody()) {
            for (long at = from; at <= to; ) {
                int n = (int) Math.min(zeros.length, to - at + 1);
                // A piece never crosses the end of the header. A range starting at 40 sends header
                // bytes 40..43 first, then zeros.
                if (at < head.length) n = Math.min(n, head.length - (int) at);
                out.write(at < head.length ? head : zeros, at < head.length ? (int) at : 0, n);
                at += n;
            }
        }
    }

    /** The 44-byte header of a silent WAV file of that many seconds (8 kHz, 16-bit, mono). */
    static byte[] silentWav(int seconds) {
        int rate = 8000;
        // Mono 16-bit at 8 kHz: one second is 16,000 data bytes.
        int dataLen = rate * 2 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own eight bytes: 36 header bytes plus the
        // data, so 16,036 for one second.
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
        return b.array();
    }
}
