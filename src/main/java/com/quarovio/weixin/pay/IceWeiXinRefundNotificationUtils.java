/*
 * Turns a WeChat Pay refund notification into a RefundNotificationResult, whether it arrives as an
 * XML stream, as XML text or as an already parsed map. Both ResultParse overloads parse the XML
 * with IceWeiXinPayCommonUtils.parseXml and pass the map to resultParse. resultParse copies the
 * outer fields. Only when return_code is SUCCESS does it decrypt req_info through
 * resultParseDecode and copy the refund fields from the decrypted XML. The class keeps no mutable
 * state; its constants are the status text and the cipher names.
 */
package com.quarovio.weixin.pay;

import com.quarovio.security.IceEncryptionUtils;
import com.quarovio.weixin.pay.bean.RefundNotificationResult;
import com.quarovio.weixin.pay.bean.RefundNotificationSuccessInfo;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 微信申请退款的异步回调结果处理
 */
public class IceWeiXinRefundNotificationUtils {

    /**
     * Private, so the class is reached only through its static methods.
     */
    private IceWeiXinRefundNotificationUtils() {

    }

    private static final String FAIL = "FAIL";
    /**
     * Used as the receiver of equals, so a missing return_code (null) counts as not successful
     * without a NullPointerException; the match is case-sensitive.
     */
    private static final String SUCCESS = "SUCCESS";

    /**
     * 微信退款结果异步通知返回结果解析
     *
     * @param xml 异步通知内容
     * @param key 商户号对应的密钥
     * @return 异步通知的解析结果
     */
    public static RefundNotificationResult ResultParse(InputStream xml, String key) {
        // Same flow as the String overload; only the source of the XML differs.
        Map<String, String> resultMap = IceWeiXinPayCommonUtils.parseXml(xml);
        return resultParse(resultMap, key);

    }

    /**
     * 微信退款结果异步通知返回结果解析
     *
     * @param xml 异步通知内容
     * @param key 商户号对应的密钥
     * @return 异步通知的解析结果
     */
    public static RefundNotificationResult ResultParse(String xml, String key) {
        Map<String, String> resultMap = IceWeiXinPayCommonUtils.parseXml(xml);
        return resultParse(resultMap, key);
    }

    /**
     * ALGORITHM names the key type for SecretKeySpec, and ALGORITHM_STR is the full transformation
     * for Cipher.getInstance. ECB takes no IV, so the key alone is enough to decrypt.
     */
    private static final String ALGORITHM = "AES";
    private static final String ALGORITHM_STR = "AES/ECB/PKCS5Padding";

    /**
     * 微信退款结果异步通知返回结果解析
     *
     * @param resultMap 返回结果的Map对象
     * @param key       商户号对应的密钥
     * @return 异步通知的解析结果
     */
    public static RefundNotificationResult resultParse(Map<String, String> resultMap, String key) {
        // A result is returned in every case. If return_code is anything other than SUCCESS, only
        // returnCode and returnMsg are set and the success info stays null.
        RefundNotificationResult refundNotificationResult = new RefundNotificationResult();
        refundNotificationResult.setReturnCode(resultMap.get("return_code"));
        refundNotificationResult.setReturnMsg(resultMap.get("return_msg"));
        if (SUCCESS.equals(refundNotificationResult.getReturnCode())) {
            // 处理返回成功的情况
            RefundNotificationSuccessInfo refundNotificationSuccessInfo = new RefundNotificationSuccessInfo();
            refundNotificationSuccessInfo.setAppId(resultMap.get("appid"));
            refundNotificationSuccessInfo.setMchId(resultMap.get("mch_id"));
            refundNotificationSuccessInfo.setNonceStr(resultMap.get("nonce_str"));
            // The encrypted req_info is kept as received, so callers hold the raw value next to
            // the decrypted fields filled below.
            refundNotificationSuccessInfo.setReqInfo(resultMap.get("req_info"));

            // 下面处理需要用到商户key对加密信息req_info进行AES/ECB/PKCS7Padding、密钥长度256bit的解密
            // 算法：aes-256-ecb 填充方式：pkcs7 加密方式：先base64解码再解密

            // 得到解密后的数据
            String reqInfo = resultParseDecode(refundNotificationSuccessInfo.getReqInfo(), key);
            // 将上面数据转换为Map
            Map<String, String> reqMap = IceWeiXinPayCommonUtils.parseXml(reqInfo);

            // A tag absent from the decrypted XML gives null from the map, so each setter below
            // may receive null.
            refundNotificationSuccessInfo.setTransactionId(reqMap.get("transaction_id"));
            refundNotificationSuccessInfo.setOutTradeNo(reqMap.get("out_trade_no"));
            refundNotificationSuccessInfo.setRefundId(reqMap.get("refund_id"));
            refundNotificationSuccessInfo.setOutRefundNo(reqMap.get("out_refund_no"));
            refundNotificationSuccessInfo.setTotalFee(reqMap.get("total_fee"));
            refundNotificationSuccessInfo.setSettlementTotalFee(reqMap.get("settlement_total_fee"));
            refundNotificationSuccessInfo.setRefundFee(reqMap.get("refund_fee"));
            refundNotificationSuccessInfo.setSettlementRefundFee(reqMap.get("settlement_refund_fee"));
            refundNotificationSuccessInfo.setRefundStatus(reqMap.get("refund_status"));
            refundNotificationSuccessInfo.setSuccessTime(reqMap.get("success_time"));
            refundNotificationSuccessInfo.setRefundRecvAccout(reqMap.get("refund_recv_accout"));
            refundNotificationSuccessInfo.setRefundAccount(reqMap.get("refund_account"));
            refundNotificationSuccessInfo.setRefundRequestSource(reqMap.get("refund_request_source"));

            refundNotificationResult.setRefundNotificationSuccessInfo(refundNotificationSuccessInfo);
        }
        return refundNotificationResult;
    }

    /**
     * @param xml 异步通知内容中的req_info解码方案
     * @param key 商户号对应的密钥
     * @return 微信退款结果异步通知返回结果解析的解码结果
     */
    public static String resultParseDecode(String xml, String key) {
        Cipher cipher = null;
        // Starts empty so that, when one of the listed crypto exceptions is caught, the method
        // prints the stack trace and returns an empty string instead of throwing.
        String decoded = "";
        try {
            cipher = Cipher.getInstance(ALGORITHM_STR);
            // The AES key is the bytes of md5Hex(key) in the platform default charset, not the
            // merchant key itself. AES accepts only 16-, 24- or 32-byte keys; any other length
            // makes init throw InvalidKeyException, which is caught below.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(IceEncryptionUtils.md5Hex(key).getBytes(), ALGORITHM));
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // but bad padding throws IllegalArgumentException, which the catch does not list. The
            // plaintext bytes become a String in the platform default charset.
            decoded = new String(cipher.doFinal(Base64.getMimeDecoder().decode(xml)));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
        }

        return decoded;
    }

}
