// Stand-in for the store's backend: the HTTP side of the store server. It serves every method of the app's
// Retrofit interface (com.syritec.constants.ApiService) at the path, HTTP method and parameter names the
// interface declares, under the base URL the app takes from the system property store.api.url (this
// server's getApiUrl()), plus the Places autocomplete path (getPlacesUrl()), placeholder images and
// uploaded pictures. The logic and the data are in Store.
package storeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers each HTTP request by stripping leading slashes from the path and dispatching: PNG paths
 * under images/ get a generated one-colour 64 x 64 image, stored uploads are returned as bytes,
 * and the autocomplete path goes to Store.places. Any other path has its api/ prefix dropped and
 * is looked up in a table keyed by method and path; an unknown key gives 405 if the path exists
 * under the other method, otherwise 404. Multipart parts with no matching parameter become text
 * parameters, and the rest become uploads. Request handling and the test accessors lock on the
 * store. A Store.Fail becomes its own reply, and any other exception becomes a 500.
 */
public class StoreServer extends NanoHTTPD {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Muted fills for the placeholder images, picked by the image's name. */
    private static final int[] FILLS = {0x6B8E5A, 0xC98B3D, 0x5B7DB1, 0xB0605A, 0x8A6BB0, 0x4E9A94, 0xA89A4A, 0x7A7F86};

    private final Store store;
    private final Map<String, Function<Store.Req, Store.Reply>> routes = new TreeMap<>();

    /** A server on the given port (0 = any free port) over a fresh store loaded from /seed.json. */
    public StoreServer(int port) {
        super(port);
        InputStream seed = StoreServer.class.getResourceAsStream("/seed.json");
        if (seed == null) throw new IllegalStateException("seed.json is not on the class path");
        store = new Store(seed);
        store.cardPayment = this::chargeCard;
        routes();
    }

    public static void main(String[] args) throws Exception {
        StoreServer server = new StoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("Store server on " + server.getBaseUrl() + "  (-Dstore.api.url=" + server.getApiUrl()
                + " -Dplaces.api.url=" + server.getPlacesUrl() + ")");
        Thread.currentThread().join();
    }

    public String getBaseUrl() { return "http://127.0.0.1:" + getListeningPort() + "/"; }

    /** The value for the system property store.api.url. */
    public String getApiUrl() { return getBaseUrl() + "api/"; }

    /** The value for the system property places.api.url. */
    public String getPlacesUrl() { return getBaseUrl() + "place/autocomplete/json"; }

    /** The card payment stand-in: no payment service is reached, so it always answers unpaid. */
    protected boolean chargeCard(String lastFourDigits, double amount) {
        return false;
    }

    /** Test code only: the clock the store reads (shop hours, order progress, times in replies). */
    public void setClock(Clock clock) {
        synchronized (store) {
            store.clock = clock;
        }
    }

    /** The last PIN the SMS gateway stand-in sent to the number (also logged on stdout), or null. */
    public String getLastPin(String contactNumber) {
        synchronized (store) {
            return store.lastPin(contactNumber);
        }
    }

    /** Every SMS and mail "sent" so far, as {channel ("sms"/"mail"), to, text}. */
    public List<String[]> getOutbox() {
        synchronized (store) {
            return new java.util.ArrayList<>(store.outbox);
        }
    }

    // ---- routes: "METHOD path" -> handler; the path is relative to getApiUrl() ----
    private void get(String path, Function<Store.Req, Store.Reply> handler) { routes.put("GET " + path, handler); }

    private void post(String path, Function<Store.Req, Store.Reply> handler) { routes.put("POST " + path, handler); }

    private void routes() {
        Store s = store;
        post("login", s::login);
        post("signUp", s::signUp);
        post("forgotPassword", s::forgotPassword);
        post("changeMobile", s::changeMobile);
        post("resendOtp", s::resendOtp);
        post("verifyOtp", s::verifyOtp);
        post("logout", s::logout);
        post("setNotification", s::setNotification);
        post("updateNotificationStatus", s::setNotification);
        get("getNotificationList", r -> s.getNotificationList(r.s("txAuthToken"), r.i("page")));
        get("getProfile", r -> s.getProfile(r.s("txAuthToken"), r.base));
        post("updateProfile", s::updateProfile);
        post("uploadIdProof", s::uploadIdProof);
        post("changePassword", s::changePassword);
        post("sendFeedback", s::sendFeedback);
        get("getCmsPage", r -> s.getCmsPage(r.s("pageId")));
        get("getCategoryList", r -> s.getCategoryList(r.i("page"), r.s("search"), s.viewer("", r.s("iUserId")), r.base));
        get("getCategoryTypes", r -> s.getCategoryTypes(r.i("iCategoryId"), s.user(r.s("txAuthToken"))));
        get("getAllCategoryList", r -> s.searchAll(r.s("search"), r.i("page"), r.base));
        get("getSearchList", r -> s.getProducts(r.i("page"), -1, r.i("iTypeId"), r.s("sort"), r.s("search"), null, r.base));
        get("getProducts", r -> s.getProducts(r.i("page"), r.i("iCategoryId"), r.i("iTypeId"), r.s("sort"), r.s("search"),
                s.viewer(r.s("txAuthToken"), r.s("iUserId")), r.base));
        get("getProductDetail", r -> s.getProductDetail(r.s("vAlias"), s.viewer("", r.s("iUserId")), r.base));
        get("getSimilarProducts", r -> s.getSimilarProducts(r.i("page"), r.s("iProductId"), r.i("iCategoryId"), r.i("iTypeId"),
                s.viewer("", r.s("iUserId")), r.base));
        get("getRandomProducts", r -> s.getRandomProducts(r.i("page"), null, r.base));
        get("getCartList", r -> s.getCartList(r.s("txAuthToken"), r.base));
        post("addToCart", s::addToCart);
        post("deleteFromCart", s::deleteFromCart);
        get("checkout", r -> s.checkout(r.s("txAuthToken")));
        post("applyPromoCode", s::applyPromoCode);
        post("validatePostcode", s::postcode);
        get("getAddressList", r -> s.getAddressList(r.s("txAuthToken"), r.i("page")));
        post("createAddress", s::createAddress);
        post("updateAddress", s::updateAddress);
        post("deleteAddress", s::deleteAddress);
        get("getOrders", r -> s.getOrders(r.s("txAuthToken"), r.s("type"), r.i("page"), r.base));
        get("getOrderDetail", r -> s.getOrderDetail(r.s("txAuthToken"), r.s("iOrderId"), r.base));
        post("cancelOrder", r -> s.cancelOrder(r.s("txAuthToken"), r.s("iOrderId")));
        get("getCancelOrderDetail", r -> s.getCancelOrderDetail(r.s("txAuthToken"), r.s("iOrderId")));
        post("reorder", s::reorder);
        post("emailReceipt", r -> s.emailReceipt(r.s("txAuthToken"), r.s("iOrderId"), r.s("tzOffset")));
        get("getHelpList", r -> s.getHelpList(r.s("txAuthToken")));
        post("submitHelp", s::submitHelp);
        // ShippingPaymentActivity and AddCardActivity
        post("placeOrder", s::placeOrder);
        get("getCards", r -> s.getCards(r.s("txAuthToken")));
        post("addCard", s::addCard);
    }

    // ---- HTTP ----
    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri().replaceAll("^/+", "");
        Response response;
        try {
            response = answer(session, path);
        } catch (Store.Fail f) {
            response = json(f.reply);
        } catch (Exception e) {
            e.printStackTrace();
            response = json(Store.error(500, "Something went wrong on our side. Please try again."));
        }
        System.out.println("[store] " + session.getMethod() + " /" + path + " -> " + response.getStatus().getRequestStatus());
        return response;
    }

    private Response answer(IHTTPSession session, String path) throws IOException, ResponseException {
        if (path.startsWith("images/") && path.endsWith(".png")) {
            return bytes("image/png", png(FILLS[Math.floorMod(path.hashCode(), FILLS.length)]));
        }
        Map<String, String> files = new HashMap<>();
        if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) session.parseBody(files);
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
            if (!e.getValue().isEmpty()) params.put(e.getKey(), e.getValue().get(0));
        }
        synchronized (store) {
            if (path.startsWith("uploads/")) {
                byte[] data = store.uploads.get(path.substring("uploads/".length()));
                if (data != null) return bytes(path.endsWith(".png") ? "image/png" : "image/jpeg", data);
            }
            if (path.endsWith("place/autocomplete/json")) {
                return json(200, store.places(params.getOrDefault("input", "")));
            }
            String route = path.startsWith("api/") ? path.substring(4) : path;
            Function<Store.Req, Store.Reply> handler = routes.get(session.getMethod() + " " + route);
            if (handler == null) {
                boolean other = routes.containsKey("GET " + route) || routes.containsKey("POST " + route);
                return json(Store.error(other ? 405 : 404, (other ? "Wrong method for /" : "No such service: /") + path));
            }
            Map<String, byte[]> uploads = new HashMap<>();
            for (Map.Entry<String, String> f : files.entrySet()) {
                // NanoHTTPD keeps every multipart part that has a Content-Type as a file, text/plain parts too;
                // only those with a file name are uploads.
                if ("postData".equals(f.getKey())) continue;
                byte[] data = Files.readAllBytes(Paths.get(f.getValue()));
                if (params.get(f.getKey()) == null) params.put(f.getKey(), new String(data, StandardCharsets.UTF_8));
                else uploads.put(f.getKey(), data);
            }
            String host = session.getHeaders().get("host");
            String base = host == null ? getBaseUrl() : "http://" + host + "/";
            return json(handler.apply(new Store.Req(params, uploads, base)));
        }
    }

    private static Response json(Store.Reply reply) { return json(reply.code, reply.body); }

    private static Response json(int code, Object body) {
        Response.IStatus status = Response.Status.lookup(code);
        if (status == null) status = Response.Status.INTERNAL_ERROR;
        return newFixedLengthResponse(status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static Response bytes(String type, byte[] data) {
        return newFixedLengthResponse(Response.Status.OK, type, new ByteArrayInputStream(data), data.length);
    }

    /** A 64 x 64 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(o, "IHDR", header.toByteArray());
        chunk(o, "IDAT", raw.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}
