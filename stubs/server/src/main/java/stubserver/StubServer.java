package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * Stand-in for the canteen backend (Api.baseUrl): answers every request the app sends under
 * /book_dinner/ from state it keeps in memory (seeded below), in the JSON shapes of the app's beans
 * ({"code":"0","msg":..,"data":..}, code "0" = success). It also serves every URL it hands out:
 * img/NAME.png (food and head images), qrcode/order/ID.png and qrcode/leader/ID.png (QR codes made
 * with zxing), download/orderfood.apk (the update file).
 * Tests: StubServer.start(0), then -Dapi.baseUrl=server.baseUrl(); by hand: java stubserver.StubServer [port].
 */
public class StubServer {

    /** The salt FoodVerifyPresenterImp puts before the order id when it signs cancelQrCode. */
    private static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    private static final int PAGE_SIZE = 10;
    private static final byte[] UPDATE_FILE = new byte[4096];

    static {
        for (int i = 0; i < UPDATE_FILE.length; i++) {
            UPDATE_FILE[i] = (byte) i;
        }
    }

    private final HttpServer http;
    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random(7);
    private String version = "1.0";

    private final Map<String, String> passwords = new HashMap<>();
    private final List<Map<String, Object>> users = new ArrayList<>();
    private final List<Map<String, Object>> menus = new ArrayList<>();
    private final List<Map<String, Object>> types = new ArrayList<>();
    private final List<Map<String, Object>> foods = new ArrayList<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> leaderOrders = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private int orderSeq, leaderSeq, commentSeq;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/book_dinner/";
        seed();
        http.createContext("/book_dinner/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the version android/version/check reports (the app's own is 1.0). */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    /** Test hook: forgets every change and goes back to the seed data. */
    public synchronized void reset() {
        for (List<?> list : Arrays.asList(users, menus, types, foods, comments, notices, addresses, orders, leaderOrders, feedbacks)) {
            list.clear();
        }
        passwords.clear();
        orderSeq = leaderSeq = commentSeq = 0;
        version = "1.0";
        seed();
    }

    /** Test hook: the feedback android/feedback/save has stored (uid, content, add_time). */
    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Test helper: the text of a QR code PNG (as served at an order's qrcode URL). */
    public static String decodeQr(byte[] png) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(png));
        int w = img.getWidth(), h = img.getHeight();
        int[] pixels = img.getRGB(0, 0, w, h, null, 0, w);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    private void seed() {
        addUser("1", "张三", "13800000001", "123456");
        addUser("2", "李四", "13800000002", "123456");

        menus.add(m("id", "1", "name", "早餐"));
        menus.add(m("id", "2", "name", "午餐"));
        menus.add(m("id", "3", "name", "晚餐"));

        types.add(m("id", "1", "name", "主食"));
        types.add(m("id", "2", "name", "荤菜"));
        types.add(m("id", "3", "name", "素菜"));
        types.add(m("id", "4", "name", "汤粥"));

        // id, menu_id, type_id, name, price, description
        addFood("1", "1", "1", "肉包子", "1.5", "鲜肉馅，一份一个");
        addFood("2", "1", "1", "馒头", "1.0", "老面发酵");
        addFood("3", "1", "2", "茶叶蛋", "1.5", "五香卤制");
        addFood("4", "1", "4", "小米粥", "2.0", "现熬小米粥");
        addFood("5", "2", "1", "米饭", "1.0", "东北大米");
        addFood("6", "2", "2", "红烧肉", "12.0", "肥而不腻");
        addFood("7", "2", "2", "宫保鸡丁", "10.0", "微辣");
        addFood("8", "2", "3", "清炒时蔬", "5.0", "当季蔬菜");
        addFood("9", "2", "3", "麻婆豆腐", "6.0", "麻辣鲜香");
        addFood("10", "2", "4", "紫菜蛋花汤", "3.0", "清淡爽口");
        addFood("11", "3", "1", "牛肉面", "12.0", "手工拉面");
        addFood("12", "3", "1", "水饺", "10.0", "猪肉白菜馅，一份十五个");
        addFood("13", "3", "3", "番茄炒蛋", "6.0", "家常味道");
        addFood("14", "3", "4", "绿豆汤", "2.0", "清热解暑");

        // uid, content, food stars, shop stars, add_time, reply
        addComment("1", "饭菜很香，分量也足。", 5, 5, "2024-05-20 12:30:00", "感谢您的支持！");
        addComment("2", "红烧肉有点咸。", 3, 4, "2024-05-21 12:40:00", "收到，我们会调整口味。");
        addComment("1", "希望早餐多一些品种。", 4, 4, "2024-05-22 08:10:00", "");

        String[] texts = {"食堂本周菜单已更新，欢迎订餐。", "午餐供应时间为11:30至13:00。",
                "请按时取餐，过期订单将自动作废。", "周五晚餐加餐，欢迎品尝。", "食堂将于周日进行消毒，暂停供餐。"};
        for (int i = 25; i >= 1; i--) { // newest first
            notices.add(m("id", i, "Msg", "通知" + i + "：" + texts[i % texts.length], "Type", 1,
                    "BusinessID", i, "CreateTime", String.format("2024-06-%02d 09:00:00", i),
                    "UserID", 0, "IsClick", false));
        }

        addresses.add(m("id", "1", "name", "一号会议室"));
        addresses.add(m("id", "2", "name", "二号会议室"));
        addresses.add(m("id", "3", "name", "职工食堂包间"));
    }

    private void addUser(String uid, String nickname, String phone, String password) {
        users.add(m("uid", uid, "nickname", nickname, "phone", phone, "head_img", base + "img/head_" + uid + ".png"));
        passwords.put(uid, password);
    }

    private void addFood(String id, String menuId, String typeId, String name, String price, String description) {
        foods.add(m("id", id, "menu_id", menuId, "type_id", typeId, "name", name, "price", price,
                "description", description, "image_path", base + "img/food_" + id + ".png"));
    }

    private Map<String, Object> addComment(String uid, String content, int foodStars, int shopStars, String time, String reply) {
        Map<String, Object> user = find(users, "uid", uid);
        Map<String, Object> c = m("id", String.valueOf(++commentSeq), "uid", uid, "nickname", user.get("nickname"),
                "head_img", user.get("head_img"), "content", content, "add_time", time,
                "food_star_num", String.valueOf(foodStars), "shop_star_num", String.valueOf(shopStars),
                "score", String.valueOf((foodStars + shopStars) / 2.0), "evaluate_reply", reply);
        comments.add(c);
        return c;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/book_dinner/".length());
            byte[] body;
            String type = "image/png";
            if (path.startsWith("img/") && path.endsWith(".png")) {
                body = solidPng(path.hashCode());
            } else if (path.startsWith("qrcode/order/") || path.startsWith("qrcode/leader/")) {
                boolean leader = path.startsWith("qrcode/leader/");
                String id = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
                if (find(leader ? leaderOrders : orders, "id", id) == null) {
                    send(ex, 404, "text/plain", "no such order".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // an order's QR holds FoodQrcodeBean JSON, which QrcodeActivity parses
                body = qrPng(gson.toJson(leader ? m("leader_order_id", id) : m("data", m("id", id))));
            } else if (path.equals("download/orderfood.apk")) {
                type = "application/vnd.android.package-archive";
                body = UPDATE_FILE;
            } else {
                Object answer = api(path, params(ex));
                if (answer == null) {
                    send(ex, 404, "application/json;charset=utf-8",
                            gson.toJson(fail("未知接口: " + path)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                type = "application/json;charset=utf-8";
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
            send(ex, 200, type, body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Query parameters merged with a x-www-form-urlencoded body (UTF-8). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || contentType.contains("x-www-form-urlencoded")) {
            parse(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    // ---- the API ----

    private Object api(String path, Map<String, String> p) {
        switch (path) {
            case "":
                return "TZGGApi_getTZGGlist".equals(p.get("method")) ? noticeList(p) : null;
            case "android/user/checkAppLogin": {
                Map<String, Object> user = find(users, "phone", p.get("phone"));
                if (user == null || !passwords.get(user.get("uid")).equals(p.get("password"))) {
                    return fail("手机号或密码错误");
                }
                return ok("登录成功", user);
            }
            case "api/base/editPass": {
                String uid = p.get("uid");
                if (find(users, "uid", uid) == null) {
                    return fail("用户不存在");
                }
                if (!passwords.get(uid).equals(p.get("oldPass"))) {
                    return fail("旧密码错误");
                }
                if (isEmpty(p.get("newPass"))) {
                    return fail("新密码不能为空");
                }
                passwords.put(uid, p.get("newPass"));
                return ok("修改成功", null);
            }
            case "android/foodMenuSetting/getMenuName":
                return ok("成功", m("list", menus));
            case "android/foodMenuSetting/getFoodByMenuId":
                if (find(menus, "id", p.get("menu_id")) == null) {
                    return fail("餐单不存在");
                }
                return ok("成功", m("list", foodsByType(p.get("menu_id"))));
            case "android/food/getList":
                return ok("成功", m("list", foodsByType(null)));
            case "android/foodType/getList":
                return ok("成功", m("list", types));
            case "android/order/save":
                return saveOrder(p);
            case "android/order/getListByUid":
                return ok("成功", page(newestFirst(orders, p.get("uid")), p.get("page")));
            case "android/order/getOrderDetailById": {
                Map<String, Object> order = find(orders, "id", p.get("order_id"));
                return order == null ? fail("订单不存在") : ok("成功", order);
            }
            case "android/order/delete":
                return deleteOwn(orders, p);
            case "android/order/cancelQrCode":
                return verify(orders, p);
            case "android/order/daystat":
                return ok("成功", m("list", dayStats()));
            case "android/evaluate/save":
                return saveComment(p);
            case "android/evaluate/getList":
                return ok("成功", page(newestFirst(comments, null), p.get("page")));
            case "android/evaluate/getListByUid":
                return ok("成功", page(newestFirst(comments, p.get("uid")), p.get("page")));
            case "android/evaluate/shopEvaluateScore": {
                double food = 0, shop = 0;
                for (Map<String, Object> c : comments) {
                    food += Double.parseDouble((String) c.get("food_star_num"));
                    shop += Double.parseDouble((String) c.get("shop_star_num"));
                }
                int n = Math.max(1, comments.size());
                return ok("成功", m("food_score", String.format("%.1f", food / n),
                        "shop_score", String.format("%.1f", shop / n), "count", String.valueOf(comments.size())));
            }
            case "android/evaluateReply/save": {
                Map<String, Object> c = find(comments, "id", p.get("evaluate_id"));
                if (find(users, "uid", p.get("uid")) == null) {
                    return fail("请先登录");
                }
                if (c == null) {
                    return fail("评论不存在");
                }
                if (isEmpty(p.get("reply_content"))) {
                    return fail("请输入回复内容");
                }
                c.put("evaluate_reply", p.get("reply_content"));
                c.put("reply_uid", p.get("uid"));
                return ok("回复成功", null);
            }
            case "android/evaluateReply/delete": {
                // the app sends the comment's id (StoreCommentActivity: getItem(position).getId())
                Map<String, Object> c = find(comments, "id", p.get("id"));
                if (c == null || isEmpty((String) c.get("evaluate_reply"))) {
                    return fail("回复不存在");
                }
                if (!Objects.equals(p.get("uid"), c.get("uid")) && !Objects.equals(p.get("uid"), c.get("reply_uid"))) {
                    return fail("无权删除该回复");
                }
                c.put("evaluate_reply", "");
                c.remove("reply_uid");
                return ok("删除成功", null);
            }
            case "android/feedback/save":
                if (isEmpty(p.get("content"))) {
                    return fail("请输入内容");
                }
                feedbacks.add(m("uid", p.get("uid"), "content", p.get("content"), "add_time", now()));
                return ok("提交成功", null);
            case "android/version/check":
                return ok("成功", m("verson", version, "is_update", "0",
                        "content", "新版本 V" + version + "<br/>修复已知问题", "url", base + "download/orderfood.apk"));
            case "android/address/AddressUseTable":
                return ok("成功", m("list", addresses));
            case "android/orderLeader/save":
                return saveLeaderOrder(p);
            case "android/orderLeader/getListByUid":
                return ok("成功", page(newestFirst(leaderOrders, p.get("uid")), p.get("page")));
            case "android/orderLeader/delete":
                return deleteOwn(leaderOrders, p);
            case "android/orderLeader/cancelQrCode":
                return verify(leaderOrders, p);
            default:
                return null;
        }
    }

    private Map<String, Object> noticeList(Map<String, String> p) {
        int limit = toInt(p.get("limit"), PAGE_SIZE);
        int from = Math.min(notices.size(), (Math.max(1, toInt(p.get("page"), 1)) - 1) * limit);
        return m("Success", true, "ret", 0, "Result", "成功",
                "Content", new ArrayList<>(notices.subList(from, Math.min(notices.size(), from + limit))));
    }

    /** The foods (of one menu, or all) grouped by type, in type order. */
    private List<Map<String, Object>> foodsByType(String menuId) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> type : types) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> food : foods) {
                if (food.get("type_id").equals(type.get("id")) && (menuId == null || food.get("menu_id").equals(menuId))) {
                    list.add(food);
                }
            }
            if (!list.isEmpty()) {
                groups.add(m("type_id", type.get("id"), "type_name", type.get("name"), "food_list", list));
            }
        }
        return groups;
    }

    private Map<String, Object> saveOrder(Map<String, String> p) {
        String uid = p.get("uid");
        String menuId = p.get("menu_id");
        Map<String, Object> menu = find(menus, "id", menuId);
        if (find(users, "uid", uid) == null) {
            return fail("请先登录");
        }
        if (menu == null) {
            return fail("餐单不存在");
        }
        List<Map<String, Object>> detail = new ArrayList<>();
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        try {
            JsonArray list = new JsonParser().parse(p.get("food_list")).getAsJsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject choice = list.get(i).getAsJsonObject();
                Map<String, Object> food = find(foods, "id", choice.get("bid").getAsString());
                int num = choice.get("num").getAsInt();
                if (food == null || !menuId.equals(food.get("menu_id")) || num <= 0) {
                    return fail("菜品数据错误");
                }
                detail.add(m("food_id", food.get("id"), "name", food.get("name"), "num", String.valueOf(num),
                        "price", food.get("price"), "image_path", food.get("image_path")));
                count += num;
                total = total.add(new BigDecimal((String) food.get("price")).multiply(BigDecimal.valueOf(num)));
            }
        } catch (RuntimeException e) {
            return fail("菜品数据错误");
        }
        if (detail.isEmpty()) {
            return fail("请选择商品");
        }
        String id = String.valueOf(++orderSeq);
        String code;
        do {
            code = String.format("%08d", random.nextInt(100000000));
        } while (find(orders, "code", code) != null);
        String qrcode = base + "qrcode/order/" + id + ".png";
        String time = now();
        orders.add(m("id", id, "uid", uid, "menu_id", menuId, "menu_name", menu.get("name"),
                "order_number", time.replaceAll("\\D", "") + String.format("%04d", orderSeq),
                "order_time", time, "vali_time", time.substring(0, 10), "code", code, "qrcode", qrcode,
                "status", "0", "is_evaluate", "0", "num", String.valueOf(count), "total", total.toPlainString(),
                "order_resource_type", p.get("order_resource_type"), "detail", detail));
        Map<String, Object> answer = ok("下单成功", m("change_message", m("code", code, "qrcode", qrcode)));
        answer.put("time", time);
        return answer;
    }

    private Map<String, Object> saveComment(Map<String, String> p) {
        String uid = p.get("uid");
        Map<String, Object> order = find(orders, "id", p.get("order_id"));
        if (order == null || !order.get("uid").equals(uid)) {
            return fail("订单不存在");
        }
        if ("1".equals(order.get("is_evaluate"))) {
            return fail("该订单已评价");
        }
        if (isEmpty(p.get("content"))) {
            return fail("请输入评价内容");
        }
        int foodStars = toInt(p.get("food_star_num"), -1), shopStars = toInt(p.get("shop_star_num"), -1);
        if (foodStars < 0 || foodStars > 5 || shopStars < 0 || shopStars > 5) {
            return fail("评分错误");
        }
        addComment(uid, p.get("content"), foodStars, shopStars, now(), "").put("order_id", order.get("id"));
        order.put("is_evaluate", "1");
        return ok("评价成功", null);
    }

    private Map<String, Object> saveLeaderOrder(Map<String, String> p) {
        String uid = p.get("uid");
        // book_address may name the address or give its id
        Map<String, Object> address = find(addresses, "id", p.get("book_address"));
        if (address == null) {
            address = find(addresses, "name", p.get("book_address"));
        }
        int persons = toInt(p.get("person_number"), 0);
        if (find(users, "uid", uid) == null) {
            return fail("请先登录");
        }
        if (isEmpty(p.get("book_time"))) {
            return fail("请选择用餐时间");
        }
        if (address == null) {
            return fail("请选择用餐地点");
        }
        if (persons <= 0) {
            return fail("请输入用餐人数");
        }
        String id = String.valueOf(++leaderSeq);
        leaderOrders.add(m("id", id, "uid", uid, "book_address", address.get("name"), "address_id", address.get("id"),
                "person_number", String.valueOf(persons), "book_time", p.get("book_time"),
                "content", p.get("content") == null ? "" : p.get("content"),
                "qrcode", base + "qrcode/leader/" + id + ".png", "status", "0", "add_time", now()));
        return ok("预订成功", null);
    }

    /** Cancels the caller's own order while it is still 待消费. */
    private Map<String, Object> deleteOwn(List<Map<String, Object>> list, Map<String, String> p) {
        Map<String, Object> order = find(list, "id", p.get("id"));
        if (order == null || !order.get("uid").equals(p.get("uid"))) {
            return fail("订单不存在");
        }
        if (!"0".equals(order.get("status"))) {
            return fail("订单已消费，不能取消");
        }
        list.remove(order);
        return ok("取消成功", null);
    }

    /** Marks an order consumed when the sign is MD5(salt + id) and the order is still 待消费. */
    private Map<String, Object> verify(List<Map<String, Object>> list, Map<String, String> p) {
        String id = p.get("id");
        if (id == null || !md5(SIGN_SALT + id).equals(p.get("sign"))) {
            return fail("签名错误");
        }
        Map<String, Object> order = find(list, "id", id);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"0".equals(order.get("status"))) {
            return fail("订单已核销");
        }
        order.put("status", "1");
        order.put("use_time", now());
        return ok("核销成功", null);
    }

    /** One entry per day that has orders (and today), newest first: per menu and per food, booked/used/rate. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> dayStats() {
        TreeSet<String> days = new TreeSet<>(Collections.reverseOrder());
        days.add(now().substring(0, 10));
        for (Map<String, Object> o : orders) {
            days.add((String) o.get("vali_time"));
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (String day : days) {
            List<Map<String, Object>> menuStats = new ArrayList<>();
            Map<String, int[]> foodNums = new LinkedHashMap<>();
            for (Map<String, Object> menu : menus) {
                int booked = 0, used = 0;
                for (Map<String, Object> o : orders) {
                    if (!day.equals(o.get("vali_time")) || !menu.get("id").equals(o.get("menu_id"))) {
                        continue;
                    }
                    boolean consumed = "1".equals(o.get("status"));
                    booked++;
                    used += consumed ? 1 : 0;
                    for (Map<String, Object> line : (List<Map<String, Object>>) o.get("detail")) {
                        int[] nums = foodNums.get(line.get("food_id"));
                        if (nums == null) {
                            foodNums.put((String) line.get("food_id"), nums = new int[2]);
                        }
                        int num = Integer.parseInt((String) line.get("num"));
                        nums[0] += num;
                        nums[1] += consumed ? num : 0;
                    }
                }
                menuStats.add(m("menu_name", menu.get("name"), "book_num", String.valueOf(booked),
                        "use_num", String.valueOf(used), "rate", rate(used, booked)));
            }
            List<Map<String, Object>> foodStats = new ArrayList<>();
            for (Map.Entry<String, int[]> e : foodNums.entrySet()) {
                Map<String, Object> food = find(foods, "id", e.getKey());
                int[] nums = e.getValue();
                foodStats.add(m("food_name", food.get("name"), "image_path", food.get("image_path"),
                        "food_book_num", String.valueOf(nums[0]), "food_use_num", nums[1], "food_rate", rate(nums[1], nums[0])));
            }
            result.add(m("day", day, "stat_menu_list", menuStats, "stat_food_list", foodStats));
        }
        return result;
    }

    // ---- helpers ----

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return m("code", "0", "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return m("code", "1", "msg", msg);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> item : list) {
            if (value != null && value.equals(item.get(key))) {
                return item;
            }
        }
        return null;
    }

    /** The records of that user (of everyone if uid is null), newest first. */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list, String uid) {
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> item : list) {
            if (uid == null || item.get("uid").equals(uid)) {
                own.add(0, item);
            }
        }
        return own;
    }

    /** One page (PAGE_SIZE records) of a list, with curr_page and total_page. */
    private static Map<String, Object> page(List<Map<String, Object>> list, String pageParam) {
        int page = Math.max(1, toInt(pageParam, 1));
        int totalPage = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return m("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))),
                "page", m("curr_page", page, "total_page", totalPage));
    }

    private static String rate(int used, int booked) {
        return booked == 0 ? "0%" : Math.round(used * 100.0 / booked) + "%";
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                img.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return png(img);
    }

    /** A plain square in a colour picked from the name: the placeholder for food and head images. */
    private static byte[] solidPng(int seed) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int color = 0x808080 | (seed & 0x7F7F7F);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                img.setRGB(x, y, color);
            }
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
