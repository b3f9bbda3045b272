// Test stand-in for the WeChat official-account and WeChat Pay servers, which can't be reached
// from here. Not a real payment service: all state lives in memory and nothing is ever paid.
package standin;

import com.alibaba.fastjson.*;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.*;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class WeiXinStandIn {
    public static final String MCH_ID = "1488000001";
    public static final String MCH_KEY = "StandInKey0123456789abcdefABCDEF";

    private static final String DIR = System.getProperty("basedir", ".") + "/stubs/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<String> GETS = Arrays.asList("user/info", "user/get", "tags/get", "menu/get",
            "menu/delete");
    private static final List<String> POSTS = Arrays.asList("user/info/batchget", "tags/create", "tags/update",
            "tags/delete", "tags/members/batchtagging", "tags/members/batchuntagging", "tags/getidlist",
            "media/uploadvideo", "message/mass/sendall", "message/mass/send", "menu/create", "menu/addconditional",
            "menu/delconditional");
    private static final List<String> PAYS = Arrays.asList("/pay/unifiedorder", "/pay/orderquery",
            "/pay/closeorder", "/secapi/pay/refund", "/pay/refundquery", "/mmpaymkttransfers/sendredpack",
            "/mmpaymkttransfers/gethbinfo");

    private static HttpsServer server;
    private static String token;
    // official-account state
    private static final Map<String, JSONObject> fans = new LinkedHashMap<>();
    private static final Map<Integer, String> tags = new TreeMap<>();
    private static int nextTag = 100;
    private static final Set<String> videos = new HashSet<>();
    private static final List<JSONObject> sent = new ArrayList<>();
    private static JSONArray menu;
    private static final Map<String, JSONObject> conditional = new LinkedHashMap<>();
    private static int nextMenu = 400;
    // pay state
    private static final Map<String, Map<String, String>> orders = new HashMap<>();
    private static final Map<String, Map<String, String>> refunds = new LinkedHashMap<>();
    private static final Map<String, Map<String, String>> redPacks = new HashMap<>();

    private WeiXinStandIn() {
    }

    /** Starts the server on 127.0.0.1:443 once and returns its access token. */
    public static synchronized String start() {
        if (server != null) return token;
        try {
            char[] pass = MCH_ID.toCharArray();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keyStore("standin.p12", pass), pass);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
            tmf.init(keyStore("truststore.p12", "changeit".toCharArray()));
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            byte[] text = Files.readAllBytes(Paths.get(DIR + "fans.json"));
            for (Object o : (JSONArray) JSON.parse(new String(text, UTF_8), Feature.OrderedField)) {
                ((JSONObject) o).put("tagid_list", new TreeSet<Integer>());
                fans.put(((JSONObject) o).getString("openid"), (JSONObject) o);
            }
            // One server answers both the official-account paths under /cgi-bin/ and the pay
            // paths, which WeChat serves from separate hosts.
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
                @Override
                public void configure(HttpsParameters params) {
                    SSLParameters p = ssl.getDefaultSSLParameters();
                    p.setWantClientAuth(true);
                    p.setProtocols(new String[] {"TLSv1.2", "TLSv1.3"});
                    params.setSSLParameters(p);
                }
            });
            server.createContext("/", WeiXinStandIn::handle);
            // The token is random and never expires, unlike a WeChat access token, which lasts
            // 7200 seconds.
            token = random(24);
            server.start();
            return token;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in did not start", e);
        }
    }

    private static KeyStore keyStore(String file, char[] pass) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(DIR + file)) {
            ks.load(in, pass);
        }
        return ks;
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = read(ex.getRequestBody());
            String p = path.startsWith("/cgi-bin/") ? path.substring(9) : "";
            if (GETS.contains(p) || POSTS.contains(p)) {
                send(ex, 200, "application/json", JSON.toJSONString(account(p, query(ex), body)));
            } else if (PAYS.contains(path)) {
                pay(ex, path, body);
            } else {
                send(ex, 404, "text/plain", "no such path");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static JSONObject account(String p, Map<String, String> q, String text) {
        if (!token.equals(q.get("access_token"))) return err(40001, "invalid credential");
        JSONObject b = null;
        try {
            if (POSTS.contains(p)) {
                b = JSON.parseObject(text, Feature.OrderedField);
                if (b == null) return err(44002, "empty post data");
            }
            return route(p, q, b);
        } catch (JSONException | ClassCastException e) {
            return err(47001, "data format error");
        }
    }

    private static JSONObject route(String p, Map<String, String> q, JSONObject b) {
        JSONObject tag = b == null || b.getJSONObject("tag") == null ? new JSONObject() : b.getJSONObject("tag");
        Integer tagId = tagId(p.startsWith("tags/members") ? b.get("tagid") : tag.get("id"));
        String name = tag.getString("name");
        switch (p) {
        case "user/info":
            if (!fans.containsKey(q.get("openid"))) return err(40003, "invalid openid");
            return ok().fluentPutAll(fans.get(q.get("openid")));
        case "user/info/batchget": {
            JSONArray users = b.getJSONArray("user_list");
            if (users == null) return err(44002, "missing user_list");
            JSONArray list = new JSONArray();
            for (Object o : users) {
                String id = ((JSONObject) o).getString("openid");
                if (!fans.containsKey(id)) return err(40003, "invalid openid");
                list.add(fans.get(id));
            }
            return ok("user_info_list", list);
        }
        case "user/get": {
            List<String> ids = new ArrayList<>(fans.keySet());
            String next = q.get("next_openid");
            int from = ids.indexOf(next) + 1;
            if (from == 0 && !blank(next)) return err(40003, "invalid next_openid");
            // Every remaining openid comes back in one page, whereas WeChat returns at most 10000
            // per call.
            List<String> page = new ArrayList<>(ids.subList(from, ids.size()));
            return ok("total", ids.size(), "count", page.size(), "data", obj("openid", page),
                    "next_openid", page.isEmpty() ? "" : page.get(page.size() - 1));
        }
        // There is no limit on tag name length or on the number of tags, whereas WeChat caps a
        // name at 30 characters and an account at 100 tags.
        case "tags/create":
            if (blank(name)) return err(44002, "missing tag name");
            if (tags.containsValue(name)) return err(45157, "duplicate tag name");
            tags.put(nextTag, name);
            return ok("tag", obj("id", nextTag++, "name", name));
        case "tags/get": {
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, String> t : tags.entrySet()) {
                int count = 0;
                for (String id : fans.keySet()) count += tagsOf(id).contains(t.getKey()) ? 1 : 0;
                list.add(obj("id", t.getKey(), "name", t.getValue(), "count", count));
            }
            return ok("tags", list);
        }
        case "tags/update":
            if (tagId == null) return err(45159, "invalid tag id");
            if (blank(name)) return err(44002, "missing tag name");
            if (tags.containsValue(name) && !name.equals(tags.get(tagId))) return err(45157, "duplicate tag name");
            tags.put(tagId, name);
            return ok();
        case "tags/delete":
            if (tagId == null) return err(45159, "invalid tag id");
            tags.remove(tagId);
            for (String id : fans.keySet()) tagsOf(id).remove(tagId);
            return ok();
        case "tags/members/batchtagging":
        case "tags/members/batchuntagging": {
            JSONArray ids = b.getJSONArray("openid_list");
            if (tagId == null) return err(45159, "invalid tag id");
            if (empty(ids)) return err(44002, "empty openid_list");
            if (!fans.keySet().containsAll(ids)) return err(40003, "invalid openid");
            for (Object o : ids) {
                tagsOf(o).remove(tagId);
                if (!p.endsWith("untagging")) tagsOf(o).add(tagId);
            }
            return ok();
        }
        case "tags/getidlist": {
            String id = b.getString("openid");
            if (!fans.containsKey(id)) return err(40003, "invalid openid");
            return ok("tagid_list", tagsOf(id));
        }
        case "media/uploadvideo": {
            if (blank(b.getString("media_id"))) return err(40007, "invalid media_id");
            String id = "video_" + random(12);
            videos.add(id);
            return ok("type", "video", "media_id", id, "created_at", System.currentTimeMillis() / 1000);
        }
        case "message/mass/sendall":
        case "message/mass/send":
            return massSend(b, p.endsWith("send"));
        case "menu/create":
            if (empty(b.getJSONArray("button"))) return err(44002, "missing button");
            menu = b.getJSONArray("button");
            return ok();
        case "menu/get":
            if (menu == null) return err(46003, "menu no exist");
            return ok("menu", obj("button", menu), "conditionalmenu", new ArrayList<>(conditional.values()));
        case "menu/delete":
            menu = null;
            conditional.clear();
            return ok();
        case "menu/addconditional": {
            JSONObject rule = b.getJSONObject("matchrule");
            if (empty(b.getJSONArray("button")) || rule == null || rule.isEmpty()) {
                return err(44002, "missing button or matchrule");
            }
            if (menu == null) return err(46003, "menu no exist");
            String id = String.valueOf(nextMenu++);
            conditional.put(id, obj("button", b.getJSONArray("button"), "matchrule", rule, "menuid", id));
            return ok("menuid", id);
        }
        default: // menu/delconditional
            if (conditional.remove(b.getString("menuid")) == null) return err(65301, "menuid not exist");
            return ok();
        }
    }

    // sendall takes a filter, send a touser list of openids
    private static JSONObject massSend(JSONObject b, boolean toList) {
        String type = b.getString("msgtype");
        JSONObject content = b.getJSONObject(type);
        if (!Arrays.asList("text", "image", "voice", "mpnews", "mpvideo").contains(type) || content == null) {
            return err(44002, "missing message content");
        }
        String media = content.getString("media_id");
        if (type.equals("text") && blank(content.getString("content"))) return err(44002, "empty content");
        if (!type.equals("text") && (blank(media) || type.equals("mpvideo") && !videos.contains(media))) {
            return err(40007, "invalid media_id");
        }
        JSONObject filter = toList ? null : b.getJSONObject("filter");
        JSONArray to = toList ? b.getJSONArray("touser") : null;
        if (toList ? empty(to) : filter == null) return err(44002, toList ? "missing touser" : "missing filter");
        if (filter != null && !filter.getBooleanValue("is_to_all") && tagId(filter.get("tag_id")) == null) {
            return err(45159, "invalid tag id");
        }
        if (toList && !fans.keySet().containsAll(to)) return err(40003, "invalid openid");
        sent.add(b);
        return obj("errcode", 0, "errmsg", "send job submission success", "msg_id", 1000 + sent.size(),
                "msg_data_id", 2000 + sent.size());
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> tagsOf(Object openid) {
        return (Set<Integer>) fans.get(openid).get("tagid_list");
    }

    private static Integer tagId(Object o) {
        long id = amount(String.valueOf(o));
        return id == (int) id && tags.containsKey((int) id) ? (int) id : null;
    }

    private static boolean empty(JSONArray a) {
        return a == null || a.isEmpty();
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject ok(Object... kv) {
        return obj("errcode", 0, "errmsg", "ok").fluentPutAll(obj(kv));
    }

    private static JSONObject err(int code, String msg) {
        return obj("errcode", code, "errmsg", msg);
    }

    private static void pay(HttpExchange ex, String path, String body) throws IOException {
        if (!path.startsWith("/pay/") && !clientCert(ex)) {
            send(ex, 403, "text/xml", xml(map("return_code", "FAIL", "return_msg", "需要商户证书")));
            return;
        }
        Map<String, String> in = parseXml(body);
        String problem = in == null ? "XML格式错误" : !sign(in).equals(in.get("sign")) ? "签名错误"
                : !MCH_ID.equals(in.get("mch_id")) ? "mch_id错误" : null;
        if (problem != null) {
            send(ex, 200, "text/xml", xml(map("return_code", "FAIL", "return_msg", problem)));
            return;
        }
        Map<String, String> out = map("return_code", "SUCCESS", "return_msg", "OK", "appid",
                in.containsKey("appid") ? in.get("appid") : in.get("wxappid"), "mch_id", MCH_ID,
                "nonce_str", random(16), "sign_type", in.get("sign_type"));
        out.putAll(trade(path, in));
        out.values().removeAll(Collections.singleton(null));
        out.put("sign", sign(out));
        send(ex, 200, "text/xml", xml(out));
    }

    private static Map<String, String> trade(String path, Map<String, String> in) {
        Map<String, String> r = map("result_code", "SUCCESS");
        String no = in.get("out_trade_no");
        Map<String, String> order = orders.get(no);
        if (order == null && path.matches("/pay/(orderquery|closeorder)|/secapi/pay/refund")) {
            return bad("ORDERNOTEXIST", "此交易订单号不存在");
        }
        switch (path) {
        case "/pay/unifiedorder":
            if (missing(in, "out_trade_no", "total_fee", "body", "trade_type") || amount(in.get("total_fee")) <= 0) {
                return bad("PARAM_ERROR", "参数错误");
            }
            if (order != null) return bad("OUT_TRADE_NO_USED", "商户订单号重复");
            orders.put(no, map("out_trade_no", no, "total_fee", in.get("total_fee").trim(),
                    "trade_type", in.get("trade_type"), "trade_state", "NOTPAY"));
            put(r, "trade_type", in.get("trade_type"), "prepay_id", "wx" + random(14));
            if ("NATIVE".equals(in.get("trade_type"))) r.put("code_url", "weixin://wxpay/bizpayurl?pr=" + random(5));
            return r;
        case "/pay/orderquery":
            r.putAll(order);
            r.put("trade_state_desc", "CLOSED".equals(order.get("trade_state")) ? "订单已关闭" : "订单未支付");
            return r;
        case "/pay/closeorder":
            if ("CLOSED".equals(order.get("trade_state"))) return bad("ORDERCLOSED", "订单已关闭");
            order.put("trade_state", "CLOSED");
            return r;
        case "/secapi/pay/refund": {
            String refundNo = in.get("out_refund_no");
            if (blank(refundNo)) return bad("PARAM_ERROR", "缺少out_refund_no");
            if (refunds.containsKey(refundNo)) return bad("INVALID_REQUEST", "退款单号重复");
            long total = amount(order.get("total_fee")), fee = amount(in.get("refund_fee")), left = total;
            for (Map<String, String> f : refunds.values()) {
                if (no.equals(f.get("out_trade_no"))) left -= amount(f.get("refund_fee"));
            }
            // An unpaid order is refunded here, whereas WeChat refuses a refund for an order that
            // was never paid.
            if (amount(in.get("total_fee")) != total || fee <= 0 || fee > left) {
                return bad("INVALID_REQUEST", "退款金额大于支付金额");
            }
            Map<String, String> refund = map("out_trade_no", no, "out_refund_no", refundNo,
                    "refund_id", "50" + (100000000L + refunds.size()), "refund_fee", String.valueOf(fee));
            refunds.put(refundNo, refund);
            r.putAll(refund);
            put(r, "total_fee", order.get("total_fee"), "cash_fee", order.get("total_fee"));
            return r;
        }
        case "/pay/refundquery": {
            Map<String, String> want = new HashMap<>(in);
            want.keySet().retainAll(Arrays.asList("out_refund_no", "refund_id", "out_trade_no"));
            // transaction_id is never issued here, so a query naming one finds nothing
            boolean any = !want.isEmpty() && !in.containsKey("transaction_id");
            int n = 0;
            for (Map<String, String> f : refunds.values()) {
                if (!any || !f.entrySet().containsAll(want.entrySet())) continue;
                order = orders.get(f.get("out_trade_no"));
                // Every refund is reported as PROCESSING for good, whereas WeChat moves a refund
                // on to a final status such as SUCCESS.
                put(r, "out_refund_no_" + n, f.get("out_refund_no"), "refund_id_" + n, f.get("refund_id"),
                        "refund_fee_" + n, f.get("refund_fee"), "refund_status_" + n++, "PROCESSING");
            }
            if (n == 0) return bad("REFUNDNOTEXIST", "退款订单查询失败");
            return put(r, "out_trade_no", order.get("out_trade_no"), "total_fee", order.get("total_fee"),
                    "cash_fee", order.get("total_fee"), "refund_count", String.valueOf(n));
        }
        case "/mmpaymkttransfers/sendredpack": {
            String bill = in.get("mch_billno");
            // Any positive amount is accepted, whereas WeChat requires a normal red pack of at
            // least 100 fen.
            if (missing(in, "mch_billno", "re_openid", "total_amount", "total_num", "send_name", "wishing",
                    "act_name", "remark", "client_ip") || amount(in.get("total_amount")) <= 0
                    || amount(in.get("total_num")) <= 0) {
                return bad("PARAM_ERROR", "参数错误");
            }
            if (redPacks.containsKey(bill)) return bad("INVALID_REQUEST", "商户订单号重复");
            Map<String, String> pack = new HashMap<>(in);
            pack.put("send_listid", "10" + (100000000L + redPacks.size()));
            pack.put("send_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            redPacks.put(bill, pack);
            return copy(r, pack, "mch_billno", "wxappid", "re_openid", "total_amount", "send_listid");
        }
        default: { // gethbinfo
            Map<String, String> pack = redPacks.get(in.get("mch_billno"));
            if (!"MCHT".equals(in.get("bill_type"))) return bad("PARAM_ERROR", "参数错误");
            if (pack == null) return bad("NOT_FOUND", "指定单号数据不存在");
            put(r, "mch_billno", pack.get("mch_billno"), "detail_id", pack.get("send_listid"),
                    "status", "SENT", "send_type", "API", "hb_type", "NORMAL", "openid", pack.get("re_openid"),
                    "amount", pack.get("total_amount"));
            return copy(r, pack, "total_num", "total_amount", "send_time", "wishing", "remark", "act_name");
        }
        }
    }

    private static Map<String, String> bad(String code, String des) {
        return map("result_code", "FAIL", "err_code", code, "err_code_des", des);
    }

    private static Map<String, String> map(String... kv) {
        return put(new LinkedHashMap<String, String>(), kv);
    }

    private static Map<String, String> put(Map<String, String> m, String... kv) {
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> copy(Map<String, String> to, Map<String, String> from, String... keys) {
        for (String k : keys) to.put(k, from.get(k));
        return to;
    }

    /**
     * Any certificate the truststore accepts passes, whereas WeChat requires the merchant's own
     * certificate for the mch_id sent.
     */
    private static boolean clientCert(HttpExchange ex) {
        try {
            return ((HttpsExchange) ex).getSSLSession().getPeerCertificates().length > 0;
        } catch (SSLPeerUnverifiedException e) {
            return false;
        }
    }

    private static String sign(Map<String, String> m) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(m).entrySet()) {
            if (!"sign".equals(e.getKey()) && !blank(e.getValue())) {
                b.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        byte[] data = b.append("key=").append(MCH_KEY).toString().getBytes(UTF_8);
        try {
            if (!"HMAC-SHA256".equals(m.get("sign_type"))) return hex(MessageDigest.getInstance("MD5").digest(data));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(MCH_KEY.getBytes(UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(data));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseXml(String body) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            NodeList nodes = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(UTF_8)))
                    .getDocumentElement().getChildNodes();
            Map<String, String> m = new HashMap<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node n = nodes.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) m.put(n.getNodeName(), n.getTextContent());
            }
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    private static String xml(Map<String, String> m) {
        StringBuilder b = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : m.entrySet()) {
            String v = e.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            b.append('<').append(e.getKey()).append('>').append(v).append("</").append(e.getKey()).append('>');
        }
        return b.append("</xml>").toString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean missing(Map<String, String> in, String... keys) {
        for (String k : keys) {
            if (blank(in.get(k))) return true;
        }
        return false;
    }

    private static long amount(String s) {
        return s != null && s.trim().matches("\\d{1,15}") ? Long.parseLong(s.trim()) : -1;
    }

    private static String hex(byte[] d) {
        return String.format("%0" + d.length * 2 + "X", new BigInteger(1, d));
    }

    private static String random(int bytes) {
        byte[] d = new byte[bytes];
        RANDOM.nextBytes(d);
        return hex(d).toLowerCase();
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static String read(InputStream in) {
        Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }
}
