package app.zalletix.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ShopServer;

/**
 * The shop stand-in server the tests talk to, through the app's own NetFactory. When the JVM was
 * started with -Dzalletix.server (.ci/run starts one server for all tests) that one is used;
 * otherwise one is started here, once for the JVM, and the property is set before NetFactory
 * first reads it. The SMS code a user would read on the phone is what the server logs: an
 * in-JVM server prints it to System.out (recorded here), the .ci/run server to the file named by
 * ZALLETIX_SERVER_LOG.
 */
public final class TestShop {

    private static ShopServer own;
    private static ByteArrayOutputStream printed;

    private TestShop() {
    }

    /** The server's address; call it before any of the app's network classes are loaded. */
    public static synchronized String url() throws IOException {
        recordStdout();
        String url = System.getProperty(NetFactory.SERVER_PROPERTY);
        if (url != null && !url.trim().isEmpty()) {
            return url.trim();
        }
        own = ShopServer.start(0);
        System.setProperty(NetFactory.SERVER_PROPERTY, own.url());
        return own.url();
    }

    /** The last SMS code the server sent to the phone. */
    public static synchronized String smsCode(String phone) throws IOException {
        if (own != null) {
            return own.smsCode(phone);
        }
        String log;
        synchronized (printed) {
            log = printed.toString("UTF-8");
        }
        String file = System.getenv("ZALLETIX_SERVER_LOG");
        if (file != null && Files.exists(Paths.get(file))) {
            log += new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("SMS to " + Pattern.quote(phone) + " .*?code (\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** A phone number no earlier run has used on this server: a new customer. */
    public static String newPhone() {
        return "139" + String.format("%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
    }

    /** Copies System.out to a buffer, so that an in-JVM server's log can be read back. */
    private static void recordStdout() {
        if (printed != null) {
            return;
        }
        printed = new ByteArrayOutputStream();
        final PrintStream original = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                original.write(b, off, len);
                synchronized (printed) {
                    printed.write(b, off, len);
                }
            }

            @Override
            public void flush() {
                original.flush();
            }
        }, true));
    }
}
