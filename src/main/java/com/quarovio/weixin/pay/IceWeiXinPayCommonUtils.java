/*
 * Signs payment parameter maps and turns payment XML into flat maps. sign sorts the parameters,
 * drops the sign entry and blank values, and appends the merchant key. It then hashes the result
 * with MD5 or HMAC-SHA256, depending on the map's sign_type. parseXml reads only the direct
 * children of the root element.
 */
package com.quarovio.weixin.pay;

import com.quarovio.security.IceEncryptionUtils;
import com.quarovio.string.IceStringUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 微信支付公共工具类：签名与XML解析
 */
public final class IceWeiXinPayCommonUtils {

    /** HMAC-SHA256签名类型 */
    private static final String HMAC_SHA256 = "HMAC-SHA256";

    private IceWeiXinPayCommonUtils() {
    }

    /**
     * 微信支付签名：参数按ASCII码排序，去掉sign和空值，以k=v&amp;k=v拼接后加上&amp;key=商户密钥，
     * 再做MD5（sign_type为HMAC-SHA256时以商户密钥做HMAC-SHA256），结果转为大写
     *
     * @param map 参数集合
     * @param key 商户密钥
     * @return 签名
     */
    public static String sign(Map<String, String> map, String key) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy orders keys by natural String order, so {b=2, a=1} yields
        // a=1&b=2&key=K; a null key in the map makes the copy throw.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
            // The existing sign entry is skipped so that a signed map can be signed again to check
            // it; null, empty and whitespace-only values are left out.
            if (!"sign".equals(entry.getKey()) && IceStringUtils.isNotBlank(entry.getValue())) {
                builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        builder.append("key=").append(key);
        // Any sign_type other than exactly HMAC-SHA256, including a missing one, selects MD5, and
        // the hex digest is uppercased.
        if (!HMAC_SHA256.equals(map.get("sign_type"))) {
            return IceEncryptionUtils.md5Hex(builder.toString()).toUpperCase();
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The merchant key serves as the HMAC key and also already sits at the end of the
            // signed string.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(builder.toString().getBytes(StandardCharsets.UTF_8))) {
                // %02X already gives uppercase, matching the MD5 branch after toUpperCase.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Algorithm or key failures are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解析微信XML，取根节点下各子节点的名称和文本
     *
     * @param xml XML字符串
     * @return 节点名到文本的集合
     */
    public static Map<String, String> parseXml(String xml) {
        // The string is encoded to UTF-8 bytes before parsing.
        return parseXml(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 解析微信XML，取根节点下各子节点的名称和文本
     *
     * @param xml XML输入流
     * @return 节点名到文本的集合
     */
    public static Map<String, String> parseXml(InputStream xml) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            // Only direct children of the root are read; getTextContent flattens any nested
            // elements into their parent's text.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml)
                    .getDocumentElement().getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                // Whitespace text nodes between elements are skipped, and a repeated element name
                // keeps its last value.
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    map.put(node.getNodeName(), node.getTextContent());
                }
            }
        } catch (Exception e) {
            // Any parse failure, including malformed XML, becomes an IllegalArgumentException that
            // keeps the cause.
            throw new IllegalArgumentException("微信XML解析失败", e);
        }
        return map;
    }
}
