// Stand-in for the app's backend server, which can't be had here (see the class comment).
package com.soldelia.yuncc.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soldelia.yuncc.backend.Model.CarType;
import com.soldelia.yuncc.backend.Model.Driver;
import com.soldelia.yuncc.backend.Model.Order;
import com.soldelia.yuncc.backend.Model.Payment;
import com.soldelia.yuncc.backend.Model.Record;
import com.soldelia.yuncc.backend.Model.Region;
import com.soldelia.yuncc.backend.Model.Settings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend server (not to be had here): answers the app's API in process, on the port of the
 * app's base_url, from an in-memory state seeded from seed.json; keeps uploads and serves them under /files/.
 */
public class BackendStandIn {
    private static final String SERVER = "yuncc.backend.server", OWNER = "yuncc.backend.owner";
    private static final List<String> OPEN = Arrays.asList("login/login", "login/resist", "login/forgetpwd",
            "login/peopleinfo", "login/carinfo", "login/upload", "login/register", "init/getprovince", "init/getcity", "init/init");
    private static final Map<String, String> DOCS = new LinkedHashMap<>();
    static {
        DOCS.put("id_cardzheng", "身份证正面照");
        DOCS.put("id_cardfan", "身份证反面照");
        DOCS.put("sccard", "手持身份证照");
        DOCS.put("car_pic", "车辆照片");
        DOCS.put("jsz_pic", "驾驶证照片");
        DOCS.put("xsz_pic", "行驶证照片");
    }
    private static BackendStandIn instance;
    public final String base;
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> files = new HashMap<>();
    private Model state;
    private byte[] upload;
    private String uploadName;

    public static synchronized BackendStandIn start() {
        if (instance == null || System.getProperties().get(OWNER) != instance) instance = new BackendStandIn();
        return instance;
    }

    private BackendStandIn() {
        try {
            base = baseUrl();
            reset();
            // One server per JVM: a test sandbox with its own copy of this class takes the port over (and back).
            HttpServer s = (HttpServer) System.getProperties().get(SERVER);
            if (s == null) {
                s = HttpServer.create(new InetSocketAddress(URI.create(base).getPort()), 0);
                s.start();
                System.getProperties().put(SERVER, s);
            } else {
                s.removeContext("/");
            }
            s.createContext("/", this::handle);
            server = s;
            System.getProperties().put(OWNER, this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reseeds the state and forgets the uploads. */
    public synchronized void reset() {
        String seed = new String(read(getClass().getResourceAsStream("seed.json")), UTF_8).replace("${base}", base);
        state = gson.fromJson(seed, Model.class);
        files.clear();
        Matcher m = Pattern.compile("files/([\\w-]+\\.png)").matcher(seed);
        while (m.find()) {
            int rgb = m.group(1).hashCode() & 0xFFFFFF;
            files.put(m.group(1), png(96, (x, y) -> rgb));
        }
    }

    public synchronized void stop() {
        server.stop(0);
        System.getProperties().remove(SERVER);
        System.getProperties().remove(OWNER);
        instance = null;
    }

    /** The live state: tests read and change it directly. */
    public Model state() {
        return state;
    }

    /** A kept file (upload, QR code, placeholder) by its name in /files/. */
    public byte[] file(String name) {
        return files.get(name);
    }

    private static String baseUrl() throws IOException {
        Properties c = new Properties();
        c.load(BackendStandIn.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        File res = new File(new File(c.getProperty("android_merged_manifest")).getParentFile(), "res/values/strings.xml");
        Matcher m = Pattern.compile("name=\"base_url\">([^<]+)<").matcher(new String(Files.readAllBytes(res.toPath()), UTF_8));
        m.find();
        return m.group(1);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        int status = HttpURLConnection.HTTP_OK;
        if (path.startsWith("files/")) {
            out = files.get(path.substring(6));
            String type = URLConnection.guessContentTypeFromName(path);
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            if (out == null) {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                out = "not found".getBytes(UTF_8);
            }
        } else {
            JsonObject r = new JsonObject();
            try {
                Object data = answer(path.toLowerCase(), params(ex));
                r.addProperty("code", 0);
                r.addProperty("msg", data instanceof String ? (String) data : "成功");
                r.add("data", gson.toJsonTree(data));
            } catch (Refused e) {
                r.addProperty("code", e.code);
                r.addProperty("msg", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                r.addProperty("code", 500);
                r.addProperty("msg", "服务器错误：" + e);
            }
            out = gson.toJson(r).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Query and body params (form or multipart); a multipart file goes to upload/uploadName. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        upload = null;
        uploadName = "";
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = read(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!ct.startsWith("multipart/")) {
            form(new String(body, UTF_8), p);
            return p;
        }
        String boundary = "--" + ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i), value = part.substring(i + 4, part.length() - 2);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            boolean named = f.find();
            if (named || n.group(1).equals("file")) {
                upload = value.getBytes(ISO_8859_1);
                uploadName = named ? f.group(1) : "";
            } else {
                p.put(n.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private Object answer(String path, Map<String, String> p) throws Exception {
        Driver d = null;
        for (Driver x : state.drivers) if (x.token != null && x.token.equals(p.get("token"))) d = x;
        if (d == null && !OPEN.contains(path)) throw new Refused(-1, "登录已失效，请重新登录");
        Settings s = state.settings;
        switch (path) {
            case "login/login": {
                Driver x = state.driver(v(p, "mphone"));
                if (x == null || !x.pwd.equals(v(p, "pwd"))) throw no("账号或密码错误");
                if (x.status != 1) throw no(x.status == 0 ? "账号审核中" : x.status == 2 ? "账号审核未通过，请联系客服" : "请先完善注册资料");
                x.token = UUID.randomUUID().toString().replace("-", "");
                x.tokens = v(p, "tokens");
                x.appId = v(p, "appId");
                x.last_login = now();
                return map("driver", x);
            }
            case "login/resist": {
                if (v(p, "mphone").isEmpty() || v(p, "pwd").isEmpty()) throw no("请输入手机号和密码");
                if (state.driver(v(p, "mphone")) != null) throw no("该手机号已注册");
                Driver x = new Driver();
                x.id = state.drivers.stream().mapToInt(e -> e.id).max().orElse(0) + 1;
                x.mphone = x.linkphone = v(p, "mphone");
                x.pwd = v(p, "pwd");
                x.reffer_code = String.format("YC%04d", x.id);
                x.creat_time = now();
                state.drivers.add(x);
                return map("id", x.id);
            }
            case "login/peopleinfo": {
                Driver x = byId(v(p, "id"));
                x.region = v(p, "region");
                x.username = v(p, "username");
                x.cardnumber = v(p, "cardnumber");
                x.linkphone = v(p, "linkphone");
                x.referrer = v(p, "referrer");
                x.desc = v(p, "desc");
                return map("id", x.id, "carList", state.cars);
            }
            case "login/carinfo": {
                Driver x = byId(v(p, "id"));
                CarType c = null;
                for (CarType t : state.cars) if (String.valueOf(t.car_id).equals(v(p, "car_id"))) c = t;
                if (c == null) throw no("请选择车型");
                x.car_type = c.car_id;
                x.cartype = c.carleixing;
                x.platenumber = v(p, "platenumber").toUpperCase();
                return map("id", x.id);
            }
            case "login/upload":
                return keepDoc(byId(v(p, "id")), v(p, "type"));
            case "login/register": {
                Driver x = byId(v(p, "id"));
                for (Map.Entry<String, String> e : DOCS.entrySet()) {
                    Object f = Driver.class.getField(e.getKey()).get(x);
                    if (f == null || f.toString().isEmpty()) throw no("请上传" + e.getValue());
                }
                x.status = 0;
                return "注册成功，请等待审核";
            }
            case "login/forgetpwd": {
                Driver x = state.driver(v(p, "mphone"));
                if (x == null) throw no("该手机号未注册");
                if (v(p, "pwd").isEmpty()) throw no("请输入新密码");
                x.pwd = v(p, "pwd");
                x.token = null;
                return "密码已重置，请重新登录";
            }
            case "init/getprovince":
                return regions("0");
            case "init/getcity":
                return regions(v(p, "id"));
            case "init/init":
                if (state.version.versionCode <= num(v(p, "versionCode"))) throw no("已是最新版本");
                return map("isUpdate", true, "apkUrl", state.version.apkUrl, "versionName", state.version.versionName,
                        "updateDesc", state.version.updateDesc, "forceUpdate", state.version.forceUpdate);
            case "init/carmoney":
                return map("carList", state.cars);
            case "order/changework":
                d.work = v(p, "work").equals("0") ? 0 : 1;
                return d.work == 0 ? "已开始接单" : "已停止接单，休息中";
            case "order/orderlist": {
                List<Object> l = new ArrayList<>();
                if (d.work == 0) state.orders.stream().filter(o -> o.zhuangtai == 1)
                        .sorted(Comparator.comparingDouble(o -> km(p, o))).forEach(o -> l.add(withDistance(o, p)));
                return l;
            }
            case "order/orderinfo": {
                JsonObject j = withDistance(order(v(p, "id")), p);
                j.addProperty("downtime", d.vip == 1 ? 3 : 10);
                j.addProperty("vip", d.vip);
                return j;
            }
            case "order/viefororder": {
                Order o = order(v(p, "id"));
                if (d.work == 1) throw no("休息中不能抢单");
                if (o.zhuangtai > 1) throw no("订单已被抢走");
                o.zhuangtai = 2;
                o.driver_id = d.id;
                return "抢单成功";
            }
            case "order/uplocation":
                d.longlat = v(p, "longitude") + "," + v(p, "latitude");
                return "位置已上传";
            case "index/getinfo":
                return map("driverinfo", d, "headimage", d.headimg);
            case "index/reffer": {
                d.reffer_img = qr("reffer_" + d.id + ".png", d.reffer_code);
                List<Object> l = new ArrayList<>();
                for (Driver x : invitees(d)) l.add(map("mphone", x.mphone, "username", x.username, "creat_time",
                        new SimpleDateFormat("yyyy-MM-dd").format(new Date(x.creat_time * 1000L)),
                        "type", x.vip == 1 ? "会员司机" : "普通司机", "cartype", x.cartype));
                return map("driverinfo", d, "refferList", l);
            }
            case "index/invitecode":
                return map("qrcode", qr("invite_" + d.id + ".png", s.invite_url + d.reffer_code));
            case "index/driveraccountlist": {
                List<Record> l = new ArrayList<>();
                for (Record r : state.records) if (r.driver_id == d.id) l.add(r);
                return l;
            }
            case "index/invitelist": {
                List<Object> l = new ArrayList<>();
                for (Driver x : invitees(d)) l.add(map("username", x.username, "cartype", x.cartype, "mphone", x.mphone, "status", x.status));
                return l;
            }
            case "index/addcode": {
                Driver r = null;
                for (Driver x : state.drivers) if (x.reffer_code != null && x.reffer_code.equalsIgnoreCase(v(p, "code"))) r = x;
                if (r == null) throw no("邀请码不存在");
                if (r == d) throw no("不能填写自己的邀请码");
                if (d.referrer != null && !d.referrer.isEmpty()) throw no("您已填写过推荐人");
                d.referrer = r.mphone;
                return "邀请码填写成功";
            }
            case "index/applyduizhang":
                if (d.duizhang == 1) throw no("您已提交过队长申请");
                d.duizhang = 1;
                return "申请已提交，请等待审核";
            case "person/mycarstickercenter":
                return map("apply", d.apply, "rule", s.sticker_rule, "sticker_status", d.sticker_status,
                        "massege", d.apply == 0 ? "您还未申请车贴"
                                : new String[]{"车贴已审核通过", "车贴申请审核中，请耐心等待", "车贴申请未通过，请联系客服"}[d.sticker_status]);
            case "person/applychetie":
                if (d.apply == 1) throw no("您已申请过车贴");
                d.apply = 1;
                d.sticker_status = 1;
                return "申请已提交，请等待审核";
            case "person/upload":
                return keepDoc(d, v(p, "type"));
            case "person/chetieupload":
                if (upload == null) throw no("请选择图片");
                d.chetie_url = keep("ct_pic");
                d.chetie = 1;
                return "车贴照片上传成功";
            case "account/mywallet":
                return map("balance", d.balance, "deposit", money(new BigDecimal(d.deposit)), "check_amount", d.check_amount,
                        "bank", bank(d) ? 1 : 0, "vip", d.vip);
            case "account/clickwithdraw":
                if (!bank(d)) throw no("请先绑定银行卡");
                return map("real_name", d.real_name, "bank_name", d.bank_name, "bank_number",
                        d.bank_number.substring(d.bank_number.length() - 4), "balance", d.balance, "account_id", d.id);
            case "account/withdraw": {
                if (!bank(d)) throw no("请先绑定银行卡");
                BigDecimal a = amount(v(p, "money")), b = new BigDecimal(d.balance);
                if (a == null || a.signum() <= 0) throw no("请输入正确的提现金额");
                if (a.compareTo(b) > 0) throw no("提现金额不能大于余额");
                d.balance = money(b.subtract(a));
                d.check_amount = money(new BigDecimal(d.check_amount).add(a));
                return "提现申请已提交，请等待审核";
            }
            case "account/addbank":
                if (v(p, "real_name").isEmpty() || v(p, "bank_name").isEmpty()) throw no("请填写完整的银行卡信息");
                if (!v(p, "bank_number").matches("\\d{12,19}")) throw no("银行卡号格式不正确");
                d.real_name = v(p, "real_name");
                d.bank_name = v(p, "bank_name");
                d.bank_number = v(p, "bank_number");
                return "银行卡绑定成功";
            case "account/bankinfo":
                if (!bank(d)) throw no("未绑定银行卡");
                return map("real_name", d.real_name, "bank_name", d.bank_name, "bank_number", d.bank_number);
            case "account/deposit":
                return map("deposit_price", s.deposit_price, "is_pay", d.vip);
            case "pay/pay":
                return pay(d, p);
            default:
                throw no("接口不存在：" + path);
        }
    }

    /** Pay/pay: type 1 deposit, 2 recharge of amount (or money); pay wx -> prepay fields, ali -> an order string. */
    private Object pay(Driver d, Map<String, String> p) throws Exception {
        Settings s = state.settings;
        Payment pay = new Payment();
        if (v(p, "type").equals("1")) {
            if (d.vip == 1) throw no("保证金已缴纳");
            pay.amount = s.deposit_price;
        } else if (v(p, "type").equals("2")) {
            BigDecimal a = amount(p.containsKey("amount") ? v(p, "amount") : v(p, "money"));
            if (a == null || a.signum() <= 0) throw no("请输入正确的充值金额");
            pay.amount = money(a);
        } else {
            throw no("支付类型错误");
        }
        pay.type = Integer.parseInt(v(p, "type"));
        pay.pay = v(p, "pay");
        pay.driver_id = d.id;
        pay.out_trade_no = "YC" + System.currentTimeMillis() + state.payments.size();
        Map<String, String> m = new TreeMap<>();
        if (pay.pay.equals("wx")) {
            m.put("appid", s.wx_appid);
            m.put("partnerid", s.wx_partnerid);
            m.put("prepayid", "wx" + pay.out_trade_no);
            m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            m.put("timestamp", "" + now());
            m.put("package", "Sign=WXPay");
            m.put("sign", md5(join(m, false) + "&key=" + s.pay_key).toUpperCase());
        } else if (pay.pay.equals("ali")) {
            m.put("app_id", s.ali_appid);
            m.put("method", "alipay.trade.app.pay");
            m.put("charset", "utf-8");
            m.put("sign_type", "MD5");
            m.put("version", "1.0");
            m.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            m.put("biz_content", gson.toJson(map("out_trade_no", pay.out_trade_no, "total_amount", pay.amount,
                    "subject", pay.type == 1 ? "司机保证金" : "余额充值", "product_code", "QUICK_MSECURITY_PAY")));
            m.put("sign", md5(join(m, false) + s.pay_key));
        } else {
            throw no("请选择支付方式");
        }
        state.payments.add(pay);
        return pay.pay.equals("wx") ? m : join(m, true);
    }

    private String keepDoc(Driver x, String type) throws Exception {
        if (!DOCS.containsKey(type)) throw no("证件类型错误");
        if (upload == null) throw no("请选择图片");
        Driver.class.getField(type).set(x, keep(type));
        return DOCS.get(type) + "上传成功";
    }

    /** Keeps the request's file and gives its URL. */
    private String keep(String prefix) {
        int dot = uploadName.lastIndexOf('.');
        String name = prefix + "_" + (files.size() + 1) + (dot < 0 ? ".jpg" : uploadName.substring(dot));
        files.put(name, upload);
        return base + "files/" + name;
    }

    private String qr(String name, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        files.put(name, png(240, (x, y) -> m.get(x, y) ? 0 : 0xFFFFFF));
        return base + "files/" + name;
    }

    private static byte[] png(int size, IntBinaryOperator rgb) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) img.setRGB(x, y, rgb.applyAsInt(x, y));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private JsonObject withDistance(Order o, Map<String, String> p) {
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        double km = km(p, o);
        j.addProperty("distance", Double.isNaN(km) ? "未知" : String.format("%.1f公里", km));
        return j;
    }

    /** Haversine distance from the request's latitude/longitude to the order's start ("lon,lat"); NaN without a position. */
    private static double km(Map<String, String> p, Order o) {
        String[] ll = o.start_longlat.split(",");
        double la1 = Math.toRadians(num(v(p, "latitude"))), lo1 = Math.toRadians(num(v(p, "longitude")));
        double la2 = Math.toRadians(Double.parseDouble(ll[1])), lo2 = Math.toRadians(Double.parseDouble(ll[0]));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private List<Driver> invitees(Driver d) {
        List<Driver> l = new ArrayList<>();
        for (Driver x : state.drivers) if (d.mphone.equals(x.referrer) || d.reffer_code.equals(x.referrer)) l.add(x);
        return l;
    }

    private List<Region> regions(String pid) {
        List<Region> l = new ArrayList<>();
        for (Region r : state.regions) if (String.valueOf(r.pid).equals(pid)) l.add(r);
        return l;
    }

    private Driver byId(String id) {
        for (Driver x : state.drivers) if (String.valueOf(x.id).equals(id)) return x;
        throw no("用户不存在");
    }

    private Order order(String id) {
        for (Order o : state.orders) if (String.valueOf(o.id).equals(id)) return o;
        throw no("订单不存在");
    }

    private static boolean bank(Driver d) {
        return d.bank_number != null && !d.bank_number.isEmpty();
    }

    private static String v(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String join(Map<String, String> m, boolean encode) throws IOException {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet())
            b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
        return b.toString();
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
    }

    private static byte[] read(InputStream in) {
        try (InputStream i = in) {
            return i.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Refused no(String msg) {
        return new Refused(1, msg);
    }

    /** A refusal: answered with its code and message. */
    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
