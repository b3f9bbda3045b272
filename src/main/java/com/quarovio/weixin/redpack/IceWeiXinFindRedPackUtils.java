/*
 * Queries a red packet's status over a client-certificate TLS connection and maps the XML reply
 * into a FindRedPackResult. findRedPack loads the PKCS12 certificate with the merchant number as
 * its password. It signs the query if no sign is set yet, turns it into XML through
 * packFindRedPackXml and posts it. assembleFindRedPack builds the sorted field map used for both
 * the signature and the XML body. The reply is read on two levels: return_code decides whether any
 * success info is built, and result_code then decides whether the red packet details are filled.
 */
package com.quarovio.weixin.redpack;

import com.quarovio.string.IceStringUtils;
import com.quarovio.weixin.pay.IceWeiXinPayCommonUtils;
import com.quarovio.weixin.redpack.bean.FindRedPack;
import com.quarovio.weixin.redpack.bean.FindRedPackResult;
import com.quarovio.weixin.redpack.bean.FindRedPackResultInfo;
import com.quarovio.weixin.redpack.bean.FindRedPackSuccessInfo;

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
 * 微信红包查询API实现
 *
 */
public class IceWeiXinFindRedPackUtils {

    /**
     * 日志
     */
    private static Logger logger = LogManager.getLogger(IceWeiXinFindRedPackUtils.class);

    /**
     * 微信红包查询接口地址
     */
    private static final String FINDREDPACK_URL = "https://api.mch.weixin.qq.com/mmpaymkttransfers/gethbinfo";
    
    /**
     * 通信标识参数返回
     */
    private static final String FAIL = "FAIL";
    /**
     * Compared with both return_code and result_code in the reply.
     */
    private static final String SUCCESS = "SUCCESS";

    /**
     * 红包查询
     *
     * @param findRedPack 红包查询对象
     * @param credentialPath 证书路径
     * @param key 商户秘钥
     * @param mchId 商户号，同时作为证书密码
     *
     */
    public static FindRedPackResult findRedPack(FindRedPack findRedPack, String credentialPath, String key, String mchId) throws KeyStoreException, IOException, CertificateException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyManagementException {
        // The keystore and its private key are both opened with mchId as the password; a mismatch
        // makes load or loadKeyMaterial throw one of the declared exceptions.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");

        // try-with-resources closes the certificate file whether or not load succeeds.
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

        // A fresh client is built and closed for each query, so nothing is pooled across calls.
        try (CloseableHttpClient httpclient = HttpClients.custom().setSSLSocketFactory(sslsf).build()) {

            HttpPost method = new HttpPost(FINDREDPACK_URL);

            // The sign has to be set before packFindRedPackXml runs, because that method reads it
            // from findRedPack. The computed value stays on the object, so a repeated call reuses
            // it. A non-blank sign supplied by the caller is left as is.
            if (IceStringUtils.isBlank(findRedPack.getSign())) {
                // 获取签名，此处使用IceUtils中的微信支付工具类
                Map<String, String> map = assembleFindRedPack(findRedPack);
                // 商户号对应的密钥
                findRedPack.setSign(IceWeiXinPayCommonUtils.sign(map, key));
            }

            // 参数转换为XML
            String redPackXml = packFindRedPackXml(findRedPack);

            // The body is sent as UTF-8 text with a text/xml content type.
            StringEntity xmlEntity = new StringEntity(redPackXml, "utf-8");
            method.setEntity(xmlEntity);
            method.addHeader("Content-Type", "text/xml");

            try (CloseableHttpResponse response = httpclient.execute(method)) {
                HttpEntity entity = response.getEntity();

                FindRedPackResult findRedPackResult = new FindRedPackResult();
                // A reply without an entity yields an empty result, with returnCode and returnMsg
                // both null.
                if (entity != null) {
                    // 获取原始Xml
                    String sResponse = EntityUtils.toString(entity, "UTF-8");
                    Map<String, String> resultMap = IceWeiXinPayCommonUtils.parseXml(sResponse);

                    findRedPackResult.setReturnCode(resultMap.get("return_code"));
                    findRedPackResult.setReturnMsg(resultMap.get("return_msg"));
                    // Any return_code other than SUCCESS, including none at all, leaves the
                    // success info null, and only the code and message are filled.
                    if (SUCCESS.equals(findRedPackResult.getReturnCode())) {
                        // 通信标识协议下返回成功的，处理业务标识部分
                        FindRedPackSuccessInfo findRedPackSuccessInfo = new FindRedPackSuccessInfo();
                        findRedPackSuccessInfo.setSign(resultMap.get("sign"));
                        findRedPackSuccessInfo.setErrCode(resultMap.get("err_code"));
                        findRedPackSuccessInfo.setErrCodeDes(resultMap.get("err_code_des"));
                        findRedPackSuccessInfo.setResultCode(resultMap.get("result_code"));

                        // The detail fields are filled only when result_code is SUCCESS; otherwise
                        // err_code and err_code_des above hold the reason.
                        if (SUCCESS.equals(findRedPackSuccessInfo.getResultCode())) {
                            FindRedPackResultInfo findRedPackResultInfo = new FindRedPackResultInfo();
                            findRedPackResultInfo.setMchBillNo(resultMap.get("mch_billno"));
                            findRedPackResultInfo.setMchId(resultMap.get("mch_id"));
                            findRedPackResultInfo.setDetailId(resultMap.get("detail_id"));
                            findRedPackResultInfo.setStatus(resultMap.get("status"));
                            findRedPackResultInfo.setSendType(resultMap.get("send_type"));
                            findRedPackResultInfo.setHbType(resultMap.get("hb_type"));
                            findRedPackResultInfo.setTotalNum(resultMap.get("total_num"));
                            findRedPackResultInfo.setTotalAmount(resultMap.get("total_amount"));
                            findRedPackResultInfo.setReason(resultMap.get("reason"));
                            findRedPackResultInfo.setSendTime(resultMap.get("send_time"));
                            findRedPackResultInfo.setRefundTime(resultMap.get("refund_time"));
                            findRedPackResultInfo.setRefundAmount(resultMap.get("refund_amount"));
                            findRedPackResultInfo.setWishing(resultMap.get("wishing"));
                            findRedPackResultInfo.setRemark(resultMap.get("remark"));
                            findRedPackResultInfo.setActName(resultMap.get("act_name"));
                            // hblist is stored as the raw string from the reply map, and openid,
                            // amount and rcv_time are read from the top level of that same map.
                            findRedPackResultInfo.setHbList(resultMap.get("hblist"));
                            findRedPackResultInfo.setOpenId(resultMap.get("openid"));
                            findRedPackResultInfo.setAmount(resultMap.get("amount"));
                            findRedPackResultInfo.setRcvTime(resultMap.get("rcv_time"));

                            findRedPackSuccessInfo.setFindRedPackResultInfo(findRedPackResultInfo);
                        }

                        findRedPackResult.setFindRedPackSuccessInfo(findRedPackSuccessInfo);
                    }
                }

                // Built and returned inside the response block, so the response and the client are
                // closed once the result exists.
                return findRedPackResult;
            }
        }
    }

    /**
     * 红包查询参数转Xml方法
     *
     * @param findRedPack 红包查询对象
     * @return 配置好的XML
     */
    public static String packFindRedPackXml(FindRedPack findRedPack) {
        StringBuilder builder = new StringBuilder();
        builder.append("<xml>");
        // Key order from the TreeMap fixes the tag order: appid, bill_type, mch_billno, mch_id,
        // nonce_str, sign.
        Map<String, String> map = assembleFindRedPack(findRedPack);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Null or blank fields are left out instead of being written as empty tags.
            if (IceStringUtils.isNotBlank(entry.getValue()))
                builder.append("<").append(entry.getKey()).append(">")
                        .append(escapeXml(entry.getValue()))
                        .append("</").append(entry.getKey()).append(">");
        }
        builder.append("</xml>");
        // The complete query body is logged at info level.
        logger.info("packFindRedPackXml->" + builder.toString());
        return builder.toString();
    }

    /**
     * 转义XML特殊字符
     */
    private static String escapeXml(String value) {
        // & is escaped first so the entities added for < and > are not escaped twice; for example
        // x&y>z becomes x&amp;y&gt;z.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * 将红包查询对象转为Map对象
     *
     * @param findRedPack 红包查询对象
     * @return 相应的Map对象
     */
    public static Map<String, String> assembleFindRedPack(FindRedPack findRedPack) {
        // Sorted keys give the order used by both the signature and the XML; null values from
        // unset getters are allowed in a TreeMap.
        Map<String, String> map = new TreeMap<>();
        map.put("nonce_str", findRedPack.getNonceStr());
        map.put("sign", findRedPack.getSign());
        map.put("mch_billno", findRedPack.getMchBillNo());
        map.put("mch_id", findRedPack.getMchId());
        map.put("appid", findRedPack.getAppId());
        // The map ends with these six keys; the sign entry holds whatever is set on findRedPack at
        // the time of the call.
        map.put("bill_type", findRedPack.getBillType());
        return map;
    }

}
