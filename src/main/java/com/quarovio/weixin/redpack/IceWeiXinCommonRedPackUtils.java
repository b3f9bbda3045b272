/*
 * Sends an ordinary red packet over a client-certificate TLS connection and maps the XML reply
 * into a CommonRedPackResult. sendCommonRedPack loads the PKCS12 certificate with the merchant
 * number as its password. It signs the request if no sign is set yet, builds the body with
 * packRedPackXml and posts it. assembleCommonRedPack supplies the sorted field map that feeds both
 * the signature and the XML. The reply is read on two levels: return_code decides whether any
 * success info is built, and result_code then decides whether the payout details are filled.
 */
package com.quarovio.weixin.redpack;

import com.quarovio.string.IceStringUtils;
import com.quarovio.weixin.pay.IceWeiXinPayCommonUtils;
import com.quarovio.weixin.redpack.bean.CommonRedPack;
import com.quarovio.weixin.redpack.bean.CommonRedPackResult;
import com.quarovio.weixin.redpack.bean.CommonRedPackResultInfo;
import com.quarovio.weixin.redpack.bean.CommonRedPackSuccessInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 微信普通红包API实现
 *
 */
public class IceWeiXinCommonRedPackUtils {

    /**
     * 日志
     */
    private static Logger logger = LogManager.getLogger(IceWeiXinCommonRedPackUtils.class);

    /**
     * 微信普通红包接口地址
     */
    private static final String COMMONREDPACK_URL = "https://api.mch.weixin.qq.com/mmpaymkttransfers/sendredpack";
    
    /**
     * 通信标识参数返回
     */
    private static final String FAIL = "FAIL";
    /**
     * Compared with both return_code and result_code in the reply.
     */
    private static final String SUCCESS = "SUCCESS";
    /**
     * 发红包
     *
     * @param commonRedPack 普通红包对象
     * @param credentialPath 证书路径
     * @param key 商户秘钥
     * @param mchId 商户号，同时作为证书密码
     *
     */
    public static CommonRedPackResult sendCommonRedPack(CommonRedPack commonRedPack, String credentialPath, String key, String mchId) throws KeyStoreException, IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyManagementException {
        // mchId is the password both for reading the keystore and for the private key in
        // loadKeyMaterial; a wrong value makes one of those calls throw.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");

        // try-with-resources closes the file even if load fails; a missing file surfaces as
        // FileNotFoundException, one of the declared IOExceptions.
        try (FileInputStream instream = new FileInputStream(new File(credentialPath))) {
            keyStore.load(instream, mchId.toCharArray());
        }

        SSLContext sslcontext = SSLContexts.custom().loadKeyMaterial(keyStore, mchId.toCharArray()).build();

        // Allow TLSv1.2 protocol only
        SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
                sslcontext,
                new String[]{"TLSv1.2"},
                null,
                SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

        // A new client is built and closed on each call, so no connection is shared between sends.
        try (CloseableHttpClient httpclient = HttpClients.custom().setSSLSocketFactory(sslsf).build()) {

            HttpPost method = new HttpPost(COMMONREDPACK_URL);

            // Signing must come before packRedPackXml, which reads sign from the same object. The
            // computed sign is stored on commonRedPack, so reusing that object later sends the
            // same signature. A caller-supplied non-blank sign is sent unchanged.
            if (IceStringUtils.isBlank(commonRedPack.getSign())) {
                // 获取签名，此处使用IceUtils中的微信支付工具类
                Map<String, String> map = assembleCommonRedPack(commonRedPack);
                // 商户号对应的密钥
                commonRedPack.setSign(IceWeiXinPayCommonUtils.sign(map, key));
            }

            // 参数转换为XML
            String redPackXml = packRedPackXml(commonRedPack);

            // The body is encoded as UTF-8 so that non-ASCII text such as wishing and act_name
            // keeps its bytes.
            StringEntity xmlEntity = new StringEntity(redPackXml, "utf-8");
            method.setEntity(xmlEntity);
            method.addHeader("Content-Type", "text/xml");

            try (CloseableHttpResponse response = httpclient.execute(method)) {
                HttpEntity entity = response.getEntity();

                CommonRedPackResult commonRedPackResult = new CommonRedPackResult();
                // With no entity the empty result is returned, with returnCode and returnMsg both
                // null.
                if (entity != null) {
                    // 获取原始Xml
                    String sResponse = EntityUtils.toString(entity, "UTF-8");
                    Map<String, String> resultMap = IceWeiXinPayCommonUtils.parseXml(sResponse);

                    commonRedPackResult.setReturnCode(resultMap.get("return_code"));
                    commonRedPackResult.setReturnMsg(resultMap.get("return_msg"));
                    // When return_code is FAIL or missing, only the return code and message are
                    // kept, and the success info stays null.
                    if (SUCCESS.equals(commonRedPackResult.getReturnCode())) {
                        // 通信标识协议下返回成功的，处理业务标识部分
                        CommonRedPackSuccessInfo commonRedPackSuccessInfo = new CommonRedPackSuccessInfo();
                        commonRedPackSuccessInfo.setSign(resultMap.get("sign"));
                        commonRedPackSuccessInfo.setErrCode(resultMap.get("err_code"));
                        commonRedPackSuccessInfo.setErrCodeDes(resultMap.get("err_code_des"));
                        commonRedPackSuccessInfo.setResultCode(resultMap.get("result_code"));

                        // The payout details are copied only when result_code is SUCCESS;
                        // otherwise err_code and err_code_des above carry the reason.
                        if (SUCCESS.equals(commonRedPackSuccessInfo.getResultCode())) {
                            CommonRedPackResultInfo commonRedPackResultInfo = new CommonRedPackResultInfo();
                            commonRedPackResultInfo.setMchBillNo(resultMap.get("mch_billno"));
                            commonRedPackResultInfo.setMchId(resultMap.get("mch_id"));
                            commonRedPackResultInfo.setWxAppId(resultMap.get("wxappid"));
                            commonRedPackResultInfo.setTotalAmount(resultMap.get("total_amount"));
                            commonRedPackResultInfo.setSendListid(resultMap.get("send_listid"));
                            commonRedPackSuccessInfo.setCommonRedPackResultInfo(commonRedPackResultInfo);
                        }

                        commonRedPackResult.setCommonRedPackSuccessInfo(commonRedPackSuccessInfo);
                    }
                }

                // Returned inside the response block, so both the response and the client are
                // closed after the result is built.
                return commonRedPackResult;
            }
        }
    }

    /**
     * 普通红包参数转Xml方法
     *
     * @param commonRedPack 普通红包对象
     * @return 配置好的XML
     */
    public static String packRedPackXml(CommonRedPack commonRedPack) {
        StringBuilder builder = new StringBuilder();
        builder.append("<xml>");
        // The TreeMap gives the tags in ascending key order: act_name, client_ip, mch_billno,
        // mch_id, nonce_str, re_openid, remark, send_name, sign, total_amount, total_num, wishing,
        // wxappid.
        Map<String, String> map = assembleCommonRedPack(commonRedPack);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Null or blank values are skipped, so an unset optional field produces no empty tag.
            if (IceStringUtils.isNotBlank(entry.getValue()))
                builder.append("<").append(entry.getKey()).append(">")
                        .append(escapeXml(entry.getValue()))
                        .append("</").append(entry.getKey()).append(">");
        }
        builder.append("</xml>");
        // The full request body is logged at info level before it is returned.
        logger.info("packRedPackXml->" + builder.toString());
        return builder.toString();
    }

    /**
     * 转义XML特殊字符
     */
    private static String escapeXml(String value) {
        // & is replaced first so that the & inside &lt; and &gt; is not escaped again; for example
        // a<b&c becomes a&lt;b&amp;c. Quotes are left as they are, since the values only go into
        // element text.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * 将普通红包对象转为Map对象
     *
     * @param commonRedPack 普通红包对象
     * @return 相应的Map对象
     */
    public static Map<String, String> assembleCommonRedPack(CommonRedPack commonRedPack) {
        // TreeMap keeps the keys sorted, and both signing and packing rely on that order; null
        // values are allowed because TreeMap forbids only null keys.
        Map<String, String> map = new TreeMap<>();
        map.put("nonce_str", commonRedPack.getNonceStr());
        // sign is included, so the map built for signing carries the still blank sign, while the
        // map built for the XML carries the computed one.
        map.put("sign", commonRedPack.getSign());
        map.put("mch_billno", commonRedPack.getMchBillNo());
        map.put("mch_id", commonRedPack.getMchId());
        map.put("wxappid", commonRedPack.getWxAppId());
        map.put("send_name", commonRedPack.getSendName());
        map.put("re_openid", commonRedPack.getReOpenid());
        map.put("total_amount", commonRedPack.getTotalAmount());
        map.put("total_num", commonRedPack.getTotalNum());
        map.put("wishing", commonRedPack.getWishing());
        map.put("client_ip", commonRedPack.getClientIp());
        map.put("act_name", commonRedPack.getActName());
        map.put("remark", commonRedPack.getRemark());
        return map;
    }

}
