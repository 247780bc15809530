// Stand-in for the app's backend (/xly/webcloud/...), which can't be had here: an in-process HTTP server
// with users, tokens, products and orders in memory, plus GET /files/<path> serving stubs/files/<path>.
// Orders stay PENDING until a test calls markPaid (or setStatus); nothing is ever paid on its own.
package stubs.backend;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrafen.format.net.ApiResponse;
import com.lorrafen.format.net.DataResponse;
import com.lorrafen.format.net.TimeUnitEnum;
import com.lorrafen.format.net.common.dto.ConfirmOrderDto;
import com.lorrafen.format.net.common.dto.DeleteUserBySelfDto;
import com.lorrafen.format.net.common.dto.OrderStatusDto;
import com.lorrafen.format.net.common.dto.ProductListDto;
import com.lorrafen.format.net.common.dto.RegisterBeDto;
import com.lorrafen.format.net.common.vo.ConfirmOrderVO;
import com.lorrafen.format.net.common.vo.LoginVO;
import com.lorrafen.format.net.common.vo.OrderVO;
import com.lorrafen.format.net.common.vo.ProductFeatureVO;
import com.lorrafen.format.net.common.vo.ProductVO;
import com.lorrafen.format.net.common.vo.UserFeatureVO;
import com.lorrafen.format.net.constants.FeatureEnum;
import com.lorrafen.format.net.constants.PayStatusEnum;
import com.lorrafen.format.net.constants.PayTypeEnum;
import com.xiaomengqi.mobandaquan.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.RuntimeEnvironment;

public class BackendStub extends Dispatcher {
    private static final String API = "/xly/webcloud/";
    private static final Gson GSON = new Gson();
    private static final List<String> AUTHED = Arrays.asList("user/user_features", "user/delete_user_by_self",
            "order/confirm_order", "order/order_status");

    private static class User {
        String id, name, password;
        final Map<FeatureEnum, UserFeatureVO> features = new LinkedHashMap<>();
    }

    private static class Order {
        String orderNo;
        User user;
        ProductVO product;
        PayStatusEnum status = PayStatusEnum.PENDING;
    }

    private final MockWebServer server = new MockWebServer();
    private final String baseUrl;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<ProductVO> products = new ArrayList<>();
    private int nextUserId = 1;
    private int nextOrder = 1;
    private volatile String lastOrderNo;
    private String wxAppId = "";
    private volatile int orderStatusQueries;
    private final Map<String, Long> fileDelays = new HashMap<>();

    private BackendStub(int port) {
        baseUrl = "http://127.0.0.1:" + port;
        products.add(product("1", "月度会员", "18.00", feature(false, 0, "", true, 1, TimeUnitEnum.MONTH)));
        products.add(product("2", "年度会员", "68.00", feature(false, 0, "", true, 12, TimeUnitEnum.MONTH)));
        products.add(product("3", "终身会员", "128.00", feature(false, 0, "", false, 0, null)));
        products.add(product("4", "单个模板", "5.00", feature(true, 1, "1个模板", false, 0, null)));
    }

    /** Starts on the port of the app's base-URL setting, R.string.base_url. */
    public static BackendStub start() throws IOException {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        BackendStub stub = new BackendStub(port);
        stub.server.setDispatcher(stub);
        stub.server.start(InetAddress.getByName("127.0.0.1"), port);
        return stub;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The number of the last order that confirm_order created, or null. */
    public String lastOrderNo() {
        return lastOrderNo;
    }

    /** How many times order_status has been asked. */
    public int orderStatusQueries() {
        return orderStatusQueries;
    }

    /** A test's own call: the WeChat app id the configs answer (empty: WeChat pay is off). */
    public synchronized void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /** A test's own call: the file route holds back the body of this file (path under files/). */
    public synchronized void delayFile(String relative, long millis) {
        fileDelays.put(relative, millis);
    }

    /** A test's own call: the order becomes PAID and its user gains the product's features. */
    public void markPaid(String orderNo) {
        setStatus(orderNo, PayStatusEnum.PAID);
    }

    /** A test's own call: sets the order's status (PAID grants the product's features). */
    public synchronized void setStatus(String orderNo, PayStatusEnum status) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        if (status == PayStatusEnum.PAID && order.status != PayStatusEnum.PAID) {
            grant(order.user, order.product);
        }
        order.status = status;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        try {
            if (path.startsWith("/files/")) {
                return file(path.substring("/files/".length()));
            } else if (path.startsWith(API)) {
                MockResponse response = api(path.substring(API.length()), request.getBody().readUtf8(),
                        tokens.get(request.getHeader("token")));
                if (response != null) {
                    return response;
                }
            }
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse api(String endpoint, String body, User me) {
        switch (endpoint) {
            case "config/configs":
                return data(configs());
            case "user/register": {
                RegisterBeDto dto = GSON.fromJson(body, RegisterBeDto.class);
                if (dto.userName == null || dto.userName.trim().isEmpty()) {
                    return fail("用户名不能为空");
                }
                if (users.containsKey(dto.userName)) {
                    return fail("用户名已存在");
                }
                User user = new User();
                user.id = String.valueOf(nextUserId++);
                user.name = dto.userName;
                user.password = dto.password;
                users.put(user.name, user);
                return done("注册成功");
            }
            case "user/login": {
                RegisterBeDto dto = GSON.fromJson(body, RegisterBeDto.class);
                User user = dto.userName == null ? null : users.get(dto.userName);
                if (user == null || !user.password.equals(dto.password)) {
                    return fail("用户名或密码错误");
                }
                LoginVO vo = new LoginVO();
                vo.setUserId(user.id);
                vo.setUserName(user.name);
                vo.setToken(newToken(user));
                vo.setConfigs(configs());
                vo.setUserFeatures(new ArrayList<>(user.features.values()));
                return data(vo);
            }
            case "product/list": {
                FeatureEnum wanted = GSON.fromJson(body, ProductListDto.class).feature;
                List<ProductVO> list = new ArrayList<>();
                for (ProductVO p : products) {
                    if (wanted == null || wanted == get(p.getProductFeatures().get(0), "feature")) {
                        list.add(p);
                    }
                }
                return data(list);
            }
        }
        if (me == null) {
            return AUTHED.contains(endpoint) ? fail(900, "请先登录") : null;
        }
        switch (endpoint) {
            case "user/user_features":
                return data(new ArrayList<>(me.features.values()));
            case "user/delete_user_by_self": {
                DeleteUserBySelfDto dto = GSON.fromJson(body, DeleteUserBySelfDto.class);
                if (!me.password.equals(get(dto, "password"))) {
                    return fail("密码错误");
                }
                users.remove(me.name);
                tokens.values().removeIf(user -> user == me);
                return done("注销成功");
            }
            case "order/confirm_order": {
                ConfirmOrderDto dto = GSON.fromJson(body, ConfirmOrderDto.class);
                Order order = new Order();
                for (ProductVO p : products) {
                    if (p.getId().equals(dto.productId)) {
                        order.product = p;
                    }
                }
                if (order.product == null) {
                    return fail("商品不存在");
                }
                order.user = me;
                order.orderNo = String.format("%d%04d", System.currentTimeMillis(), nextOrder++);
                orders.put(order.orderNo, order);
                lastOrderNo = order.orderNo;
                String nonce = UUID.randomUUID().toString().replace("-", "");
                boolean wx = dto.payType == PayTypeEnum.WXPAY_APP;
                return data(make(ConfirmOrderVO.class, "orderNo", order.orderNo,
                        "appId", wx ? configs().get("wxappId") : null, "partnerId", wx ? "stub" : null,
                        "prepayId", wx ? "wx" + order.orderNo : null, "packageValue", wx ? "Sign=WXPay" : null,
                        "nonceStr", wx ? nonce : null, "timeStamp", wx ? String.valueOf(System.currentTimeMillis() / 1000) : null,
                        "sign", wx ? nonce.toUpperCase() : null,
                        "orderString", wx ? null : "out_trade_no=" + order.orderNo + "&total_amount="
                                + order.product.getPrice().toPlainString() + "&subject=" + get(order.product, "name")));
            }
            case "order/order_status": {
                orderStatusQueries++;
                OrderStatusDto dto = GSON.fromJson(body, OrderStatusDto.class);
                Order order = orders.get(dto.orderNo);
                if (order == null || order.user != me) {
                    return fail("订单不存在");
                }
                return data(make(OrderVO.class, "orderNo", order.orderNo, "payStatus", order.status));
            }
        }
        return null;
    }

    private Map<String, String> configs() {
        Map<String, String> configs = new LinkedHashMap<>();
        configs.put("url_prefix", baseUrl + "/files/");
        configs.put("ischarge", "true");
        configs.put("app_download_url", baseUrl + "/download");
        configs.put("wxappId", wxAppId);
        return configs;
    }

    /** Token as CacheUtils.isTokenValid reads it: header.payload.signature, payload {"userId","exp" in seconds}. */
    private String newToken(User user) {
        JsonObject payload = new JsonObject();
        payload.addProperty("userId", user.id);
        payload.addProperty("exp", System.currentTimeMillis() / 1000 + 24 * 3600);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String token = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8))
                + "." + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** Adds a paid product's features: amounts add up, a running time limit is extended, lifetime wins. */
    private void grant(User user, ProductVO product) {
        long now = System.currentTimeMillis();
        for (ProductFeatureVO pf : product.getProductFeatures()) {
            FeatureEnum feature = (FeatureEnum) get(pf, "feature");
            UserFeatureVO old = user.features.get(feature);
            boolean oldValid = old != null && old.isValid();
            boolean oldLimitAmount = oldValid && (boolean) get(old, "limitAmount");
            long oldExpire = oldValid ? (long) get(old, "expireTime") : 0;
            if (oldValid && !oldLimitAmount && (oldExpire == 0 || pf.isLimitAmount())) {
                continue; // a lifetime membership outranks everything, a running membership outranks templates
            }
            long expire = 0;
            if (pf.isLimitExpireTime()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(oldValid && !oldLimitAmount ? oldExpire : now);
                calendar.add(pf.getExpireUnit().getCalendarField(), pf.getExpireLength());
                expire = calendar.getTimeInMillis();
            }
            int amount = pf.getAmount() + (oldLimitAmount && pf.isLimitAmount() ? (int) get(old, "amount") : 0);
            user.features.put(feature, make(UserFeatureVO.class, "feature", feature, "expireTime", expire,
                    "limitAmount", pf.isLimitAmount(), "amount", amount));
        }
    }

    private MockResponse file(String relative) {
        Path base = Paths.get("stubs/files").toAbsolutePath().normalize();
        Path path = base.resolve(relative).normalize();
        if (!path.startsWith(base) || !Files.isRegularFile(path)) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            return new MockResponse()
                    .setHeader("Content-Type", relative.endsWith(".png") ? "image/png" : "application/octet-stream")
                    .setBody(new Buffer().write(Files.readAllBytes(path)))
                    .setBodyDelay(fileDelays.getOrDefault(relative, 0L), TimeUnit.MILLISECONDS);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ProductVO product(String id, String name, String price, ProductFeatureVO feature) {
        List<ProductFeatureVO> features = new ArrayList<>();
        features.add(feature);
        return make(ProductVO.class, "id", id, "name", name, "price", new BigDecimal(price), "productFeatures", features);
    }

    private static ProductFeatureVO feature(boolean limitAmount, int amount, String amountDesc,
                                            boolean limitExpireTime, int expireLength, TimeUnitEnum expireUnit) {
        return make(ProductFeatureVO.class, "feature", FeatureEnum.PPT_MASTERPLATE, "limitAmount", limitAmount,
                "amount", amount, "amountDesc", amountDesc, "limitExpireTime", limitExpireTime,
                "expireLength", expireLength, "expireUnit", expireUnit);
    }

    private static MockResponse data(Object data) {
        return json(make(DataResponse.class, "code", ApiResponse.SUCCESS_CODE, "message", "成功", "data", data));
    }

    private static MockResponse done(String message) {
        return json(new ApiResponse(ApiResponse.SUCCESS_CODE, message));
    }

    private static MockResponse fail(String message) {
        return fail(500, message);
    }

    private static MockResponse fail(int code, String message) {
        return json(new ApiResponse(code, message));
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    /** An instance of one of the app's VO classes with the named fields set (they have no setters). */
    private static <T> T make(Class<T> type, Object... namesAndValues) {
        T object = GSON.fromJson("{}", type);
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                field(type, (String) namesAndValues[i]).set(object, namesAndValues[i + 1]);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private static Object get(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no field " + name);
    }
}
