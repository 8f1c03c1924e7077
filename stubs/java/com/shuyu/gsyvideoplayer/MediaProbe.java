// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): reads a video's duration and size
// from its container, without decoding anything.
package com.shuyu.gsyvideoplayer;

import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Duration (ms) and picture size of a video: from the MP4 header (moov/mvhd, tkhd), from an HLS
 * playlist (the sum of its segment durations; a playlist without #EXT-X-ENDLIST is a live stream,
 * duration 0), else from MediaMetadataRetriever. Null when none of them can tell.
 */
final class MediaProbe {

    /** What a probe found. */
    static final class Info {
        final long durationMs;
        final int width;
        final int height;

        Info(long durationMs, int width, int height) {
            this.durationMs = durationMs;
            this.width = width;
            this.height = height;
        }
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final int CHUNK = 256 * 1024;

    private MediaProbe() {
    }

    static Info probe(String url) {
        if (url == null || url.isEmpty()) return null;
        try {
            String path = url.toLowerCase(Locale.ROOT);
            int q = path.indexOf('?');
            if (q >= 0) path = path.substring(0, q);
            Info info = path.endsWith(".m3u8") ? hls(url, 0) : mp4(source(url));
            if (info != null) return info;
        } catch (Exception e) {
            // Fall through to the platform retriever.
        }
        return retriever(url);
    }

    /** Random access to the bytes of a local file or an HTTP resource. */
    private interface Source {
        /** Up to {@code length} bytes from {@code offset}; fewer at the end. */
        byte[] read(long offset, int length) throws Exception;

        long size() throws Exception;
    }

    private static Source source(final String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return new Source() {
                long size = -1;

                @Override
                public byte[] read(long offset, int length) throws Exception {
                    Request request = new Request.Builder().url(url)
                            .header("Range", "bytes=" + offset + "-" + (offset + length - 1)).build();
                    try (Response response = CLIENT.newCall(request).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) throw new IllegalStateException("HTTP " + response.code());
                        String range = response.header("Content-Range");
                        if (range != null && range.contains("/")) {
                            try {
                                size = Long.parseLong(range.substring(range.lastIndexOf('/') + 1).trim());
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        byte[] all = readAll(body.byteStream(), response.code() == 206 ? length : (int) Math.min(Integer.MAX_VALUE, offset + length));
                        if (response.code() == 206) return all;
                        // The server ignored the range: cut the wanted part out of the whole body.
                        if (size < 0) size = body.contentLength();
                        if (offset >= all.length) return new byte[0];
                        int n = (int) Math.min(length, all.length - offset);
                        byte[] part = new byte[n];
                        System.arraycopy(all, (int) offset, part, 0, n);
                        return part;
                    }
                }

                @Override
                public long size() {
                    return size;
                }
            };
        }
        final File file = new File(url.startsWith("file://") ? URI.create(url).getPath() : url);
        return new Source() {
            @Override
            public byte[] read(long offset, int length) throws Exception {
                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                    if (offset >= raf.length()) return new byte[0];
                    byte[] buf = new byte[(int) Math.min(length, raf.length() - offset)];
                    raf.seek(offset);
                    raf.readFully(buf);
                    return buf;
                }
            }

            @Override
            public long size() {
                return file.length();
            }
        };
    }

    private static byte[] readAll(InputStream in, int limit) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16 * 1024];
        int n;
        while (out.size() < limit && (n = in.read(buf, 0, Math.min(buf.length, limit - out.size()))) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Walks the top-level boxes to the moov box and reads mvhd and the first video tkhd. */
    private static Info mp4(Source source) throws Exception {
        long offset = 0;
        for (int guard = 0; guard < 64; guard++) {
            byte[] head = source.read(offset, 16);
            if (head.length < 8) return null;
            long size = u32(head, 0);
            String type = new String(head, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int headerLength = 8;
            if (size == 1) {
                if (head.length < 16) return null;
                size = (u32(head, 8) << 32) | u32(head, 12);
                headerLength = 16;
            } else if (size == 0) {
                long total = source.size();
                size = total > 0 ? total - offset : Integer.MAX_VALUE;
            }
            if (size < headerLength) return null;
            if ("moov".equals(type)) {
                if (size > 64L * 1024 * 1024) return null;
                byte[] moov = source.read(offset + headerLength, (int) (size - headerLength));
                return parseMoov(moov);
            }
            offset += size;
        }
        return null;
    }

    private static Info parseMoov(byte[] moov) {
        long timescale = 0;
        long duration = 0;
        int width = 0;
        int height = 0;
        int pos = 0;
        while (pos + 8 <= moov.length) {
            long size = u32(moov, pos);
            String type = new String(moov, pos + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (size < 8 || pos + size > moov.length) break;
            int body = pos + 8;
            if ("mvhd".equals(type)) {
                int version = moov[body] & 0xff;
                if (version == 1) {
                    timescale = u32(moov, body + 20);
                    duration = (u32(moov, body + 24) << 32) | u32(moov, body + 28);
                } else {
                    timescale = u32(moov, body + 12);
                    duration = u32(moov, body + 16);
                }
            } else if ("trak".equals(type) && width == 0) {
                int[] size2 = tkhdSize(moov, body, (int) (pos + size));
                if (size2 != null) {
                    width = size2[0];
                    height = size2[1];
                }
            }
            pos += (int) size;
        }
        if (timescale <= 0) return null;
        return new Info(duration * 1000 / timescale, width, height);
    }

    /** Width and height (16.16 fixed point) from the tkhd inside a trak box. */
    private static int[] tkhdSize(byte[] data, int start, int end) {
        int pos = start;
        while (pos + 8 <= end) {
            long size = u32(data, pos);
            if (size < 8 || pos + size > end) return null;
            if ("tkhd".equals(new String(data, pos + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1))) {
                int body = pos + 8;
                int version = data[body] & 0xff;
                int wOff = body + (version == 1 ? 88 : 76);
                if (wOff + 8 > end) return null;
                int w = (int) (u32(data, wOff) >> 16);
                int h = (int) (u32(data, wOff + 4) >> 16);
                return w > 0 && h > 0 ? new int[]{w, h} : null;
            }
            pos += (int) size;
        }
        return null;
    }

    private static long u32(byte[] b, int i) {
        return ((b[i] & 0xffL) << 24) | ((b[i + 1] & 0xffL) << 16) | ((b[i + 2] & 0xffL) << 8) | (b[i + 3] & 0xffL);
    }

    /** Sums #EXTINF of a media playlist; follows the first variant of a master playlist. */
    private static Info hls(String url, int depth) throws Exception {
        String text;
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return null;
            text = body.string();
        }
        String[] lines = text.split("\r?\n");
        double seconds = 0;
        boolean ended = false;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF") && depth == 0) {
                for (int j = i + 1; j < lines.length; j++) {
                    String next = lines[j].trim();
                    if (!next.isEmpty() && !next.startsWith("#")) return hls(URI.create(url).resolve(next).toString(), 1);
                }
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                seconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            }
        }
        return new Info(ended ? (long) (seconds * 1000) : 0, 0, 0);
    }

    private static Info retriever(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) return null;
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return new Info(Long.parseLong(duration), w == null ? 0 : Integer.parseInt(w), h == null ? 0 : Integer.parseInt(h));
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }
}
