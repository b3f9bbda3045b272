/*
 * Tests the merchant-side parts of WeChat Pay without any server: the MD5 and HMAC-SHA256 pay
 * sign, reading flat XML into a map, and parsing pay and refund notifications. The pay
 * notification test builds a signed XML as WeChat would, parses it, then rebuilds the signed field
 * map from the parsed bean and checks that the sign matches. The refund test seals its inner XML
 * with AES under a key derived from the merchant key, and expects the library to open it.
 */
package com.quarovio.weixin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quarovio.security.IceEncryptionUtils;
import com.quarovio.weixin.pay.bean.RefundNotificationResult;
import com.quarovio.weixin.pay.bean.RefundNotificationSuccessInfo;
import com.quarovio.weixin.pay.bean.WxPayCallBack;
import com.quarovio.weixin.pay.bean.WxPayCallBackResult;
import com.quarovio.weixin.pay.bean.WxPayCallBackSuccessInfo;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * The pay and refund notifications that WeChat posts to the merchant's server, and the pay sign
 * and XML parsing that they and the pay calls rest on.
 */
public class IceWeiXinPayNotificationTest {
    /**
     * The merchant key used both to sign and, through its MD5 hex, to seal the refund data.
     */
    private static final String KEY = "k3yk3yk3yk3yk3yk3yk3yk3yk3yk3yk3";

    private static ByteArrayInputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void signMatchesHandComputedMd5AndHmac() {
        // A HashMap has no fixed order, so the expected digests hold only because sign puts the
        // keys in order itself.
        Map<String, String> map = new HashMap<String, String>();
        map.put("total_fee", "88");
        map.put("appid", "wx0a1b2c3d4e5f6a7b");
        map.put("nonce_str", "n0nce");
        map.put("mch_id", "1488000001");
        map.put("body", "book");
        // blank values and the sign key are left out of the signed text
        map.put("attach", " ");
        map.put("device_info", null);
        map.put("sign", "OLD");
        // printf 'appid=...&total_fee=88&key=KEY' | md5sum
        assertEquals("5C574BD145C98B8B7924BBCFA7E1AF50", IceWeiXinPayCommonUtils.sign(map, KEY));
        // The map still holds the blank attach, the null device_info and sign "OLD", so only
        // sign_type is added to the signed text.
        map.put("sign_type", "HMAC-SHA256");
        // the same text with sign_type, through openssl dgst -sha256 -hmac KEY
        assertEquals("60BF972AD1E2818E6C9048809DBE3115E2C9FB20E62015DB597E7135F601F4EB",
                IceWeiXinPayCommonUtils.sign(map, KEY));
    }

    @Test
    public void parseXmlReadsTheRootsChildrenFromTextAndStream() {
        // The input mixes a CDATA value, a plain value, whitespace between elements and a
        // self-closed element.
        String xml = "<xml><return_code><![CDATA[SUCCESS]]></return_code>\n  <total_fee>88</total_fee><empty/></xml>";
        Map<String, String> map = IceWeiXinPayCommonUtils.parseXml(xml);
        assertEquals("SUCCESS", map.get("return_code"));
        assertEquals("88", map.get("total_fee"));
        assertEquals("", map.get("empty"));
        // Exactly three entries means whitespace between elements gives no entry. A CDATA section
        // yields its bare content, and the empty element yields "".
        assertEquals(3, map.size());
        // The stream overload must give an equal map for the same bytes.
        assertEquals(map, IceWeiXinPayCommonUtils.parseXml(stream(xml)));
    }

    @Test
    public void payNotificationIsParsedAndItsSignCanBeChecked() {
        // A TreeMap, so the XML below is written with its elements in key order.
        Map<String, String> sent = new TreeMap<String, String>();
        sent.put("return_code", "SUCCESS");
        sent.put("appid", "wx0a1b2c3d4e5f6a7b");
        sent.put("mch_id", "1488000001");
        sent.put("nonce_str", "n0nce");
        sent.put("result_code", "SUCCESS");
        sent.put("openid", "fan-1");
        sent.put("trade_type", "JSAPI");
        sent.put("total_fee", "88");
        sent.put("transaction_id", "4200000001");
        sent.put("out_trade_no", "T-1");
        sent.put("time_end", "20260305102030");
        // The sign is computed before the sign entry exists, then added. Since sign skips its own
        // key, a check over the parsed fields yields the same value.
        sent.put("sign", IceWeiXinPayCommonUtils.sign(sent, KEY));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : sent.entrySet()) {
            xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></")
                    .append(e.getKey()).append('>');
        }
        String text = xml.append("</xml>").toString();

        WxPayCallBackResult result = IceWeiXinPayCallBackUtils.resultParse(text);
        WxPayCallBackSuccessInfo info = result.getWxPayCallBackSuccessInfo();
        assertEquals("SUCCESS", result.getReturnCode());
        assertEquals("T-1", info.getOutTradeNo());
        assertEquals("88", info.getTotalFee());
        assertEquals("fan-1", info.getOpenId());
        assertEquals("T-1", IceWeiXinPayCallBackUtils.resultParse(stream(text))
                .getWxPayCallBackSuccessInfo().getOutTradeNo());

        // the caller checks the notification's sign over the fields it received
        WxPayCallBack back = new WxPayCallBack();
        back.setAppId(info.getAppId());
        back.setMchId(info.getMchId());
        back.setNonceStr(info.getNonceStr());
        back.setResultCode(info.getResultCode());
        back.setOpenId(info.getOpenId());
        back.setTradeType(info.getTradeType());
        back.setTotalFee(info.getTotalFee());
        back.setTransactionId(info.getTransactionId());
        back.setOutTradeNo(info.getOutTradeNo());
        back.setTimeEnd(info.getTimeEnd());
        // The bean has no return code, but return_code was part of the signed map. Without adding
        // it back by hand, the recomputed sign would not match.
        Map<String, String> signed = IceWeiXinPayCallBackUtils.assembleWxPayCallBack(back);
        signed.put("return_code", "SUCCESS");
        assertEquals(info.getSign(), IceWeiXinPayCommonUtils.sign(signed, KEY));
    }

    @Test
    public void failedPayNotificationCarriesNoSuccessInfo() {
        // A failed notification carries only return_code and return_msg.
        Map<String, String> map = new HashMap<String, String>();
        map.put("return_code", "FAIL");
        map.put("return_msg", "签名失败");
        WxPayCallBackResult result = IceWeiXinPayCallBackUtils.resultParse(map);
        assertEquals("签名失败", result.getReturnMsg());
        // No success info is built for FAIL, so callers must check the return code before reading
        // it.
        assertNull(result.getWxPayCallBackSuccessInfo());
    }

    @Test
    public void refundNotificationDecryptsReqInfo() throws Exception {
        // The sealed text is its own XML document with a root element, whose children become the
        // refund fields.
        String inner = "<root><out_refund_no>R-1</out_refund_no><out_trade_no>T-1</out_trade_no>"
                + "<refund_fee>50</refund_fee><total_fee>88</total_fee><refund_status>SUCCESS</refund_status></root>";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // md5Hex gives 32 hex characters, whose bytes form a 256-bit AES key, used in ECB mode
        // with PKCS5 padding.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(IceEncryptionUtils.md5Hex(KEY).getBytes(), "AES"));
        byte[] sealed = cipher.doFinal(inner.getBytes(StandardCharsets.UTF_8));
        // Only req_info is sealed; the outer fields are plain, and the outer XML has no sign
        // element.
        String xml = "<xml><return_code>SUCCESS</return_code><appid>wx0a1b2c3d4e5f6a7b</appid><mch_id>1488000001</mch_id>"
                + "<nonce_str>n0nce</nonce_str><req_info>" + Base64.getEncoder().encodeToString(sealed) + "</req_info></xml>";

        // ResultParse is spelt with a capital R, unlike resultParse in the pay callback utilities.
        RefundNotificationResult result = IceWeiXinRefundNotificationUtils.ResultParse(xml, KEY);
        RefundNotificationSuccessInfo info = result.getRefundNotificationSuccessInfo();
        assertEquals("R-1", info.getOutRefundNo());
        assertEquals("T-1", info.getOutTradeNo());
        assertEquals("50", info.getRefundFee());
        assertEquals("SUCCESS", info.getRefundStatus());
        assertEquals("88", IceWeiXinRefundNotificationUtils.ResultParse(stream(xml), KEY)
                .getRefundNotificationSuccessInfo().getTotalFee());
        // base64 broken into MIME lines decodes the same
        assertEquals(inner, IceWeiXinRefundNotificationUtils.resultParseDecode(
                Base64.getMimeEncoder(16, "\r\n".getBytes()).encodeToString(sealed), KEY));
        // Opening with a different key is expected to give an empty string rather than an
        // exception.
        assertEquals("", IceWeiXinRefundNotificationUtils.resultParseDecode(
                Base64.getEncoder().encodeToString(sealed), "another-key"));
    }
}
