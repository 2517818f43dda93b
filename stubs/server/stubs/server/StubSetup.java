// Stand-in setup for the app's servers: writes the hosts file and the TLS key and trust stores that point the app at StubServer.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes, into one folder, what a JVM needs at start to reach the stand-in server by the host
 * names the app uses: a hosts file for jdk.net.hosts.file and a trust store for
 * javax.net.ssl.trustStore. Run {@link #main} before the JVM that runs the app starts.
 */
public final class StubSetup {

    public static final String PASSWORD = "changeit";

    /** Every host name the app's code calls, plus localhost. */
    public static final List<String> HOSTS = List.of(
            "store.appcatalog.example",
            "rp.appcatalog.example",
            "api.catalog.example",
            "config.service.example",
            "push.service.example",
            "api.example",
            "upgrade.vendor.example",
            "store.vendor.example",
            "m.vendor.example",
            "ecom.pangolin-sdk-toutiao.com",
            "market.example",
            "localhost");

    private StubSetup() {
    }

    /** Usage: StubSetup [folder], default target/stub-server. Prints the JVM arguments to use. */
    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args.length > 0 ? args[0] : "target/stub-server");
        write(dir);
        for (String arg : jvmArgs(dir)) {
            System.out.println(arg);
        }
    }

    public static Path hostsFile(Path dir) {
        return dir.toAbsolutePath().resolve("hosts");
    }

    public static Path keyStore(Path dir) {
        return dir.toAbsolutePath().resolve("stub-server.p12");
    }

    public static Path trustStore(Path dir) {
        return dir.toAbsolutePath().resolve("stub-trust.p12");
    }

    /** The system properties a JVM must be started with to reach the stand-in. */
    public static Map<String, String> systemProperties(Path dir) {
        Map<String, String> props = new LinkedHashMap<>();
        props.put("jdk.net.hosts.file", hostsFile(dir).toString());
        props.put("javax.net.ssl.trustStore", trustStore(dir).toString());
        props.put("javax.net.ssl.trustStorePassword", PASSWORD);
        return props;
    }

    public static List<String> jvmArgs(Path dir) {
        List<String> args = new ArrayList<>();
        systemProperties(dir).forEach((k, v) -> args.add("-D" + k + "=" + v));
        return args;
    }

    /** Writes the three files, unless they are already there for the same host list. */
    public static synchronized void write(Path dir) throws IOException {
        Files.createDirectories(dir);
        String hosts = hostsText();
        Path hostsFile = hostsFile(dir);
        boolean current = Files.exists(keyStore(dir)) && Files.exists(trustStore(dir))
                && Files.exists(hostsFile)
                && Files.readString(hostsFile, StandardCharsets.UTF_8).equals(hosts);
        if (current) {
            return;
        }
        Files.deleteIfExists(keyStore(dir));
        makeKeyStore(keyStore(dir));
        makeTrustStore(keyStore(dir), trustStore(dir));
        Files.writeString(hostsFile, hosts, StandardCharsets.UTF_8);
    }

    private static String hostsText() {
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        return "# stand-in server hosts (stubs/server)\n" + loopback + " " + String.join(" ", HOSTS) + "\n";
    }

    private static void makeKeyStore(Path file) throws IOException {
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : HOSTS) {
            san.append("dns:").append(host).append(',');
        }
        san.append("ip:").append(InetAddress.getLoopbackAddress().getHostAddress());
        Path keytool = Path.of(System.getProperty("java.home"), "bin", "keytool");
        ProcessBuilder pb = new ProcessBuilder(keytool.toString(), "-genkeypair", "-alias", "stub",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=Local stand-in server", "-ext", san.toString(),
                "-keystore", file.toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        pb.redirectErrorStream(true);
        Process process = pb.start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    /**
     * The trust store holds the stand-in's certificate and, so that other TLS peers still work,
     * the JDK's own CA certificates.
     */
    private static void makeTrustStore(Path keyStoreFile, Path file) throws IOException {
        try {
            KeyStore keys = load(keyStoreFile);
            Certificate cert = keys.getCertificate("stub");
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            Path cacerts = Path.of(System.getProperty("java.home"), "lib", "security", "cacerts");
            if (Files.exists(cacerts)) {
                KeyStore ca = KeyStore.getInstance(KeyStore.getDefaultType());
                try (InputStream in = Files.newInputStream(cacerts)) {
                    ca.load(in, PASSWORD.toCharArray());
                }
                for (String alias : Collections.list(ca.aliases())) {
                    if (ca.isCertificateEntry(alias)) {
                        trust.setCertificateEntry(alias, ca.getCertificate(alias));
                    }
                }
            }
            trust.setCertificateEntry("stub-server", cert);
            try (OutputStream out = Files.newOutputStream(file)) {
                trust.store(out, PASSWORD.toCharArray());
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot write trust store " + file, e);
        }
    }

    static KeyStore load(Path file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }
}
