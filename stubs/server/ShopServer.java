/*
 * Stand-in for the shop's server: the API that the app's remote/ServerApi (BuildConfig.URL), the
 * version check UpdateApi (BuildConfig.UPDATE_URL) and the H5 pages (BuildConfig.H5_URL and the
 * Constants page addresses) talk to. It runs on the loopback address only, keeps the shop's records
 * (shop-data.json) and what the app's requests change in memory, and answers in the app's envelope
 * {"code","message","data"}. The app reaches it through one setting: the Java system property
 * zalletix.server (e.g. -Dzalletix.server=http://127.0.0.1:18080), which NetFactory applies to the
 * scheme, host and port of its base addresses. The old screens' calls (ApiManager, one path
 * "old-api" with a "method" parameter) are answered by OldApi from the same records, in the old
 * envelope {"Code","Message","Result"}. Third-party payments are never granted here.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 = any free port) or from the command line:
 * {@code java -cp <classes>:<gson.jar> server.ShopServer 18080}.
 */
public final class ShopServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private final Store store;
    private final Router router;

    private ShopServer(HttpServer http, ExecutorService executor, String url, Store store, Router router) {
        this.http = http;
        this.executor = executor;
        this.url = url;
        this.store = store;
        this.router = router;
    }

    /** Binds 127.0.0.1 on the port (0 = any free port), loads the shop data and starts answering. */
    public static ShopServer start(int port) throws IOException {
        return start(port, Store.loadDataText());
    }

    /** As {@link #start(int)}, with the shop data given as JSON text. */
    public static ShopServer start(int port, String dataText) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        Store store = new Store(url, dataText);
        Router router = new Router(store);
        Users.register(router);
        Merchants.register(router);
        Commodities.register(router);
        ShopCarts.register(router);
        Orders.register(router);
        Coupons.register(router);
        Balances.register(router);
        Marketings.register(router);
        Supports.register(router);
        Lives.register(router);
        Pages.register(router);
        OldApi.register(router);
        http.createContext("/", router);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "shop-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        return new ShopServer(http, executor, url, store, router);
    }

    /** The address to give the app as -Dzalletix.server, e.g. "http://127.0.0.1:18080". */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to a phone (what the user would read on the phone), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** "METHOD path" of every endpoint answered. */
    public java.util.List<String> endpoints() {
        return router.describe();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        ShopServer server = start(port);
        System.out.println("Shop stand-in server at " + server.url() + " (start the app with -Dzalletix.server=" + server.url() + ")");
        if (args.length > 1 && "--list".equals(args[1])) {
            server.endpoints().forEach(System.out::println);
        }
    }
}
