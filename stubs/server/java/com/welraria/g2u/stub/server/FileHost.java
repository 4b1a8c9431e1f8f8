// Stands in for the backend's file and image host: placeholder images and audio, fonts, template and skin zips, uploads.
package com.welraria.g2u.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class FileHost {
    private static final Pattern IMG = Pattern.compile("(.*?)(?:_(\\d+)x(\\d+))?\\.(png|jpg|jpeg|gif|webp)");
    private static final Pattern TPL = Pattern.compile("templates/(\\d+)-(\\w+)\\.zip");

    static Server.Raw serve(Db db, Server.Req r, String path) throws Exception {
        path = java.net.URLDecoder.decode(path, "UTF-8");
        if (path.contains("..")) return notFound();
        if (path.startsWith("up/")) {
            byte[] b = db.uploads.get(path.substring(3));
            return b == null ? notFound() : new Server.Raw(200, type(path), b);
        }
        Matcher t = TPL.matcher(path);
        if (t.matches()) {
            byte[] zip = templateZip(db, r, Integer.parseInt(t.group(1)), t.group(2));
            return zip == null ? notFound() : new Server.Raw(200, "application/zip", zip);
        }
        if (path.startsWith("skin/")) return new Server.Raw(200, "application/zip", skinZip(db));
        if (path.equals("video/clip.mp4")) return new Server.Raw(200, "video/mp4", db.clip);
        File stat = new File(db.dir, "files/" + path);
        if (stat.isFile()) return new Server.Raw(200, type(path), Files.readAllBytes(stat.toPath()));
        if (path.startsWith("audio/")) return new Server.Raw(200, "audio/wav", wav(seconds(db, path)));
        if (path.startsWith("fonts/")) {
            File f = font(db, path.substring(6).replaceAll("\\.\\w+$", ""));
            return f == null ? notFound() : new Server.Raw(200, "font/ttf", Files.readAllBytes(f.toPath()));
        }
        Matcher m = IMG.matcher(path);
        if (m.matches()) {
            int w = m.group(2) == null ? 200 : Integer.parseInt(m.group(2)), h = m.group(3) == null ? 200 : Integer.parseInt(m.group(3));
            String fmt = m.group(4).startsWith("jp") ? "jpg" : m.group(4).equals("gif") ? "gif" : "png";
            return new Server.Raw(200, "image/" + (fmt.equals("jpg") ? "jpeg" : fmt), image(m.group(1), w, h, fmt));
        }
        return notFound();
    }

    static Server.Raw notFound() {
        return new Server.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }

    /** A solid rectangle in a colour taken from the name, so different names look different. */
    static byte[] image(String name, int w, int h, String fmt) throws Exception {
        w = Math.max(1, Math.min(w, 2048));
        h = Math.max(1, Math.min(h, 2048));
        int hash = name.hashCode();
        Color c = Color.getHSBColor((hash & 0xffff) / 65535f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, fmt, out);
        return out.toByteArray();
    }

    private static int seconds(Db db, String path) {
        Matcher m = Pattern.compile("audio/music(\\d+)\\.wav").matcher(path);
        JsonObject music = m.matches() ? db.find("music", Integer.parseInt(m.group(1))) : null;
        return music == null ? 3 : Math.max(1, Db.i(music, "seconds"));
    }

    static int wavSize(int seconds) { return 44 + 8000 * 2 * Math.max(1, seconds); }

    /** 16-bit mono PCM at 8 kHz: a quiet 440 Hz tone. */
    static byte[] wav(int seconds) {
        int samples = 8000 * seconds, data = samples * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        for (int n = 0; n < samples; n++) b.putShort((short) (Math.sin(2 * Math.PI * 440 * n / 8000.0) * 4000));
        return b.array();
    }

    /** A 3 s test-pattern video (MPEG-4 in MP4, 320x240), made by the machine's ffmpeg when the stand-in starts. */
    static byte[] clip() {
        try {
            File f = File.createTempFile("g2u-clip", ".mp4");
            try {
                Process p = new ProcessBuilder(System.getProperty("ffmpeg.path", "ffmpeg"), "-y", "-v", "error", "-f", "lavfi",
                        "-i", "testsrc=duration=3:size=320x240:rate=10", "-c:v", "mpeg4", f.getPath()).inheritIO().start();
                if (p.waitFor() != 0) throw new IllegalStateException("ffmpeg made no clip");
                return Files.readAllBytes(f.toPath());
            } finally {
                f.delete();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A font the machine has, chosen by the font list's "system" entry for that name. */
    static File font(Db db, String name) {
        String wanted = null;
        for (JsonElement e : db.list("fonts")) {
            JsonObject f = e.getAsJsonObject();
            if (name.equals(Db.s(f, "name")) || name.equals(Db.s(f, "font_name"))) wanted = Db.s(f, "system");
        }
        File[] found = {null, null};
        for (String root : new String[]{"/usr/share/fonts", System.getProperty("java.home") + "/lib/fonts"}) find(new File(root), wanted, found);
        return found[0] != null ? found[0] : found[1];
    }

    private static void find(File d, String wanted, File[] found) {
        File[] fs = d.listFiles();
        if (fs == null) return;
        for (File f : fs) {
            if (f.isDirectory()) find(f, wanted, found);
            else if (f.getName().toLowerCase().endsWith(".ttf")) {
                if (f.getName().equals(wanted)) found[0] = f;
                if (found[1] == null) found[1] = f;
            }
        }
    }

    /** The template of a card in one colour: its info.json, with any image it names drawn in that colour. */
    static byte[] templateZip(Db db, Server.Req r, int cardId, String colorKey) throws Exception {
        JsonObject card = db.card(cardId);
        if (card == null) return null;
        File tdir = new File(db.dir, "templates/" + Db.s(card, "template"));
        File info = new File(tdir, "info.json");
        if (!info.isFile()) return null;
        String json = new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8).replace("{base}", r.base);
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("info.json", json.getBytes(StandardCharsets.UTF_8));
        JsonObject model = new com.google.gson.JsonParser().parse(json).getAsJsonObject();
        for (JsonElement e : model.getAsJsonArray("listArray")) {
            JsonObject layer = e.getAsJsonObject();
            String img = Db.s(layer, "imageName");
            if (img.isEmpty() || entries.containsKey(img)) continue;
            File own = new File(tdir, img);
            if (own.isFile()) { entries.put(img, Files.readAllBytes(own.toPath())); continue; }
            JsonObject frame = layer.getAsJsonArray("modelArray").get(0).getAsJsonObject();
            int w = (int) frame.get("width").getAsDouble(), h = (int) frame.get("height").getAsDouble();
            entries.put(img, image(cardId + "-" + colorKey + "-" + img, w, h, img.endsWith(".jpg") ? "jpg" : "png"));
        }
        return zip(entries);
    }

    /** The splash and tab-icon theme: resource.json plus the images it names. */
    static byte[] skinZip(Db db) throws Exception {
        JsonObject theme = db.obj("skin").getAsJsonObject("theme");
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("resource.json", theme.toString().getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, JsonElement> e : theme.entrySet()) {
            String v = e.getValue().getAsString();
            if (v.endsWith(".png") && !entries.containsKey(v)) {
                Matcher m = IMG.matcher(v);
                boolean sized = m.matches() && m.group(2) != null;
                entries.put(v, image("skin-" + v, sized ? Integer.parseInt(m.group(2)) : 96, sized ? Integer.parseInt(m.group(3)) : 96, "png"));
            }
        }
        return zip(entries);
    }

    static byte[] zip(Map<String, byte[]> entries) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
                z.closeEntry();
            }
        }
        return bo.toByteArray();
    }
}
