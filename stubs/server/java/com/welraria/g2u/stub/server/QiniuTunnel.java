// Stands in for the way to Qiniu's hosts: a loopback proxy that hands the served Qiniu SDK's calls to the stand-in (zone query through a CONNECT tunnel whose TLS ends here, upload as a plain proxied request).
package com.welraria.g2u.stub.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The app builds its UploadManager without a Configuration, so the SDK asks its zone at https://uc.qbox.me and posts
 * the file to the http host the zone answer names (the stand-in names upload.qiniup.com). The JVM's proxy settings
 * (settings()) send both here; the default non-proxy hosts keep loopback, where g2u.server points, direct. The
 * certificate for Qiniu's hosts is made by the JDK's keytool at start, in a temporary folder, and the SDK trusts it
 * through javax.net.ssl.trustStore.
 */
class QiniuTunnel {
    static final String PASSWORD = "g2uqiniu";
    static final String HOSTS = "uc.qbox.me,upload.qiniup.com,up.qiniup.com,upload.qbox.me,up.qbox.me";

    private final int target;
    private final File trustStore;
    private final KeyManager[] keys;
    private final ServerSocket listen;

    QiniuTunnel(int target) throws Exception {
        this.target = target;
        File dir = Files.createTempDirectory("g2u-qiniu").toFile(), server = new File(dir, "server.p12"), cert = new File(dir, "server.pem");
        trustStore = new File(dir, "trust.p12");
        for (File f : new File[]{dir, server, cert, trustStore}) f.deleteOnExit();
        keytool("-genkeypair", "-alias", "qiniu", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=uc.qbox.me", "-ext", "SAN=dns:" + HOSTS.replace(",", ",dns:"),
                "-validity", "3650", "-keystore", server.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "qiniu", "-keystore", server.getPath(), "-storepass", PASSWORD, "-rfc", "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "qiniu", "-file", cert.getPath(), "-keystore", trustStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(server)) { ks.load(in, PASSWORD.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        keys = kmf.getKeyManagers();
        listen = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!listen.isClosed()) {
                try {
                    Socket client = listen.accept();
                    daemon(() -> handle(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** The JVM properties that route the SDK here: trust store and proxies. */
    Map<String, String> settings() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("javax.net.ssl.trustStore", trustStore.getPath());
        m.put("javax.net.ssl.trustStorePassword", PASSWORD);
        m.put("javax.net.ssl.trustStoreType", "PKCS12");
        for (String scheme : new String[]{"https", "http"}) {
            m.put(scheme + ".proxyHost", "127.0.0.1");
            m.put(scheme + ".proxyPort", String.valueOf(listen.getLocalPort()));
        }
        return m;
    }

    void close() {
        try { listen.close(); } catch (IOException ignored) { }
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] out = readAll(p.getInputStream());
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + ": " + new String(out, StandardCharsets.UTF_8));
    }

    /** CONNECT host:443 is answered, its TLS ended here and the request inside sent on; a proxied plain request goes on as it is. */
    private void handle(Socket client) {
        try {
            String head = head(client.getInputStream());
            if (head.startsWith("CONNECT ")) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                // The first provider's TLS as it is now: in a Robolectric test that is Conscrypt (put first once the test runs),
                // where the JDK's SunJSSE fails on the server side.
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(keys, null, null);
                SSLSocket inner = (SSLSocket) tls.getSocketFactory().createSocket(client, head.split(" ")[1].replaceFirst(":\\d+$", ""), 443, true);
                inner.setUseClientMode(false);
                inner.startHandshake();
                relay(inner, "");
            } else {
                relay(client, head);
            }
        } catch (Exception e) {
            try { client.close(); } catch (IOException ignored) { }
        }
    }

    private void relay(Socket client, String first) throws IOException {
        Socket standIn = new Socket(InetAddress.getLoopbackAddress(), target);
        standIn.getOutputStream().write(first.getBytes(StandardCharsets.ISO_8859_1));
        daemon(() -> pipe(client, standIn));
        daemon(() -> pipe(standIn, client));
    }

    /** Copies until either side closes, then closes the other. */
    private static void pipe(Socket from, Socket to) {
        byte[] b = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        } catch (IOException ignored) {
        } finally {
            try { to.close(); } catch (IOException ignored) { }
        }
    }

    /** A request head up to and including its blank line. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int c; (c = in.read()) >= 0; ) {
            head.write(c);
            if (c == '\n' && head.toString("ISO-8859-1").endsWith("\r\n\r\n")) break;
        }
        return head.toString("ISO-8859-1");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        return bo.toByteArray();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "g2u-qiniu-tunnel");
        t.setDaemon(true);
        t.start();
    }
}
