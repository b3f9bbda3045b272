/*
 * Sends a refund request to the WeiXin Pay refund endpoint over TLS with the merchant's client
 * certificate, and maps the XML reply onto a result bean. applyRefund loads the PKCS12
 * certificate, signs the request when no sign is set, serialises it with packApplyRefundXml and
 * posts it. Both the signing map and the XML body come from assembleApplyRefund, so they carry the
 * same field names in the same sorted order. Each call builds and closes its own keystore, SSL
 * context and HTTP client, and the class keeps no state between calls.
 */
package com.quarovio.weixin.pay;

import com.quarovio.string.IceStringUtils;
import com.quarovio.weixin.pay.bean.WxApplyRefund;
import com.quarovio.weixin.pay.bean.WxApplyRefundResult;
import com.quarovio.weixin.pay.bean.WxApplyRefundSuccessInfo;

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

/** 微信支付申请退款 */
public class IceWeiXinPayApplyRefundUtils {
	/** 微信付款申请退款URL */
	private static final String APPLYREFUND_URL = "https://api.mch.weixin.qq.com/secapi/pay/refund";
	/** 成功 */
	private static final String SUCCESS = "SUCCESS";
	/** 失败 */
	private static final String FAIL = "FAIL";

	/**
	 * The private constructor blocks instantiation; the class offers only static methods.
	 */
	private IceWeiXinPayApplyRefundUtils() {
		super();
	}

	/**
	 * 微信付款申请退款
	 * 
	 * @param wxApplyRefund
	 *            封装的退款发送内容
	 * @param credentialPath
	 *            商人证书路径
	 * @param key
	 *            商人密钥
	 * @param mchId 商户号
	 * @return WxApplyRefundResult 返回到微信后的返回参数
	 * @throws UnrecoverableKeyException
	 * @throws CertificateException
	 * @throws NoSuchAlgorithmException
	 * @throws IOException
	 * @throws KeyManagementException
	 * @throws KeyStoreException
	 */
	public static WxApplyRefundResult applyRefund(WxApplyRefund wxApplyRefund, String credentialPath, String key,String mchId)
			throws KeyStoreException, IOException, CertificateException, NoSuchAlgorithmException,
			UnrecoverableKeyException, KeyManagementException {
		// The file at credentialPath is opened as PKCS12 with mchId as its password, and the same
		// characters unlock the private key below; the try block closes the stream even if load
		// throws.
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream instream = new FileInputStream(new File(
				credentialPath));) {
			keyStore.load(instream, mchId.toCharArray());
		}
		// 加载商户证书
		SSLContext sslcontext = SSLContexts.custom()
				.loadKeyMaterial(keyStore, mchId.toCharArray()).build();
		// 使用平台默认支持的TLS协议
		SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
				sslcontext, null, null,
				SSLConnectionSocketFactory.STRICT_HOSTNAME_VERIFIER);
		// The client uses only the merchant-certificate socket factory and is closed when this
		// block exits, so no connection is reused across calls.
		try (CloseableHttpClient httpclient = HttpClients.custom()
					.setSSLSocketFactory(sslsf).build()) {
			/** 微信需要的请求url */
			HttpPost method = new HttpPost(APPLYREFUND_URL);
			/** 若没有签名，获取签名 */
			if (IceStringUtils.isBlank(wxApplyRefund.getSign())) {
				// A signature is computed only when the request has none, and a sign supplied by
				// the caller is sent unchanged. The map built here still holds the sign key with
				// its blank value. The new signature is stored on the bean before the XML is
				// built, so packApplyRefundXml writes it.
				Map<String, String> map = assembleApplyRefund(wxApplyRefund);
				wxApplyRefund.setSign(IceWeiXinPayCommonUtils.sign(map, key));
			}
			/** 微信需要的请求参数xml */
			String applyRefundXml = packApplyRefundXml(wxApplyRefund);
			// The body is encoded as UTF-8, while the header states text/xml without a charset.
			method.setEntity(new StringEntity(applyRefundXml, "utf-8"));
			method.addHeader("Content-Type", "text/xml");

			// Closing the response in this try releases the connection before the client itself is
			// closed.
			try (CloseableHttpResponse response = httpclient.execute(method)) {
				HttpEntity entity = response.getEntity();
				/** 微信付款申请退款接口返回值 */
				WxApplyRefundResult wxApplyRefundResult = new WxApplyRefundResult();
				// With no entity, the method returns an empty result whose return code is null, so
				// callers see neither SUCCESS nor any detail.
				if (entity != null) {
					Map<String, String> map = IceWeiXinPayCommonUtils
							.parseXml(EntityUtils.toString(entity, "UTF-8"));
					// Every reply with a body gets return_code and return_msg copied; the other
					// fields are read only on the branch below.
					wxApplyRefundResult.setReturnCode(map.get("return_code"));
					wxApplyRefundResult.setReturnMsg(map.get("return_msg"));
					/** 请求成功 */
					if (SUCCESS.equals(wxApplyRefundResult.getReturnCode())) {
						// The detail bean is filled only when return_code equals SUCCESS exactly.
						// result_code and err_code are copied without being checked, so the caller
						// must read the refund's own outcome from them.
						WxApplyRefundSuccessInfo wxApplyRefundSuccessInfo = new WxApplyRefundSuccessInfo();
						wxApplyRefundSuccessInfo.setResultCode(map.get("result_code"));
						wxApplyRefundSuccessInfo.setErrCode(map.get("err_code"));
						wxApplyRefundSuccessInfo.setErrCodeDes(map.get("err_code_des"));

						wxApplyRefundSuccessInfo.setAppId(map.get("appid"));
						wxApplyRefundSuccessInfo.setMchId(map.get("mch_id"));
						wxApplyRefundSuccessInfo.setNonceStr(map.get("nonce_str"));

						wxApplyRefundSuccessInfo.setSign(map.get("sign"));
						wxApplyRefundSuccessInfo.setTransactionId(map
								.get("transaction_id"));
						wxApplyRefundSuccessInfo.setOutTradeNo(map.get("out_trade_no"));

						wxApplyRefundSuccessInfo.setOutRefundNo(map.get("out_refund_no"));
						wxApplyRefundSuccessInfo.setRefundId(map.get("refund_id"));
						wxApplyRefundSuccessInfo.setRefundFee(map.get("refund_fee"));
						wxApplyRefundSuccessInfo
								.setSettlementRefundFee(map.get("settlement_refund_fee"));
						wxApplyRefundSuccessInfo.setTotalFee(map.get("total_fee"));
						wxApplyRefundSuccessInfo
								.setSettlementTotalFee(map.get("settlement_total_fee"));
						wxApplyRefundSuccessInfo.setFeeType(map.get("fee_type"));
						wxApplyRefundSuccessInfo.setCashFee(map.get("cash_fee"));
						wxApplyRefundSuccessInfo.setCashFeeType(map.get("cash_fee_type"));
						wxApplyRefundSuccessInfo.setCashRefundFee(map
								.get("cash_refund_fee"));
						// Only the index-0 coupon fields are read, so coupon_type_1,
						// coupon_refund_fee_1 and later entries are dropped even when
						// coupon_refund_count is larger.
						wxApplyRefundSuccessInfo.setCouponTypeN(map.get("coupon_type_0"));
						wxApplyRefundSuccessInfo.setCouponRefundFee(map
								.get("coupon_refund_fee"));
						wxApplyRefundSuccessInfo.setCouponRefundFeeN(map
								.get("coupon_refund_fee_0"));
						wxApplyRefundSuccessInfo.setCouponRefundCount(map
								.get("coupon_refund_count"));
						wxApplyRefundSuccessInfo.setCouponRefundIdN(map
								.get("coupon_refund_id_0"));
						wxApplyRefundResult
								.setWxApplyRefundSuccessInfo(wxApplyRefundSuccessInfo);
					}
				}
				// Returned on every path that does not throw, whether or not the detail bean was
				// attached.
				return wxApplyRefundResult;
			}
		}
	}

	/**
	 * 封装退款信息
	 * 
	 * @param wxApplyRefund
	 * @return
	 */
	public static String packApplyRefundXml(WxApplyRefund wxApplyRefund) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		// Entries come out of the TreeMap in key order, so appid is written first and
		// refund_fee_type directly after refund_fee.
		Map<String, String> map = assembleApplyRefund(wxApplyRefund);
		for (Map.Entry<String, String> entry : map.entrySet()) {
			// Entries whose value IceStringUtils.isNotBlank rejects are left out of the XML
			// entirely. Each kept value passes through escapeXml, while the key is written as it
			// is.
			if (IceStringUtils.isNotBlank(entry.getValue())) {
				sb.append("<").append(entry.getKey()).append(">")
						.append(IceStringUtils.escapeXml(entry.getValue())).append("</")
						.append(entry.getKey()).append(">");
			}
		}
		sb.append("</xml>");
		return sb.toString();
	}

	/**
	 * 将退款的请求参数传入map
	 * 
	 * @param wxApplyRefund
	 * @return
	 */
	public static Map<String, String> assembleApplyRefund(
			WxApplyRefund wxApplyRefund) {
		// A TreeMap keeps keys in natural String order, which gives signing and packApplyRefundXml
		// the same field sequence: appid, mch_id, nonce_str, out_refund_no, out_trade_no,
		// refund_account and so on. Null values are allowed, so unset bean fields become null
		// entries rather than failures.
		Map<String, String> map = new TreeMap<String, String>();
		map.put("appid", wxApplyRefund.getAppId());
		map.put("mch_id", wxApplyRefund.getMchId());
		map.put("nonce_str", wxApplyRefund.getNonceStr());
		map.put("sign", wxApplyRefund.getSign());
		map.put("sign_type", wxApplyRefund.getSignType());
		// transaction_id and out_trade_no are added only when not blank, so a request may carry
		// just one of them. Every other key is always present, possibly with a null value.
		if (IceStringUtils.isNotBlank(wxApplyRefund.getTransactionId())) {
			map.put("transaction_id", wxApplyRefund.getTransactionId());
		}
		if (IceStringUtils.isNotBlank(wxApplyRefund.getOutTradeNo())) {
			map.put("out_trade_no", wxApplyRefund.getOutTradeNo());
		}
		map.put("out_refund_no", wxApplyRefund.getOutRefundNo());
		map.put("total_fee", wxApplyRefund.getTotalFee());
		map.put("refund_fee", wxApplyRefund.getRefundFee());
		map.put("refund_fee_type", wxApplyRefund.getRefundFeeType());
		map.put("refund_desc", wxApplyRefund.getRefundDesc());
		map.put("refund_account", wxApplyRefund.getRefundAccount());
		return map;
	}
}
