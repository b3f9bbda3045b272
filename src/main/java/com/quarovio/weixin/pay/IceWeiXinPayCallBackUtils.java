/*
 * Turns the asynchronous payment notification that WeiXin Pay posts back into a
 * WxPayCallBackResult. It also flattens a WxPayCallBack bean into a sorted map under the same wire
 * field names. The InputStream and String overloads both parse through
 * IceWeiXinPayCommonUtils.parseXml and hand the resulting map to the Map overload, which holds all
 * the field mapping. resultParse reads and assembleWxPayCallBack writes the same set of detail
 * keys. The coupon fields are the index-0 ones in both directions.
 */
package com.quarovio.weixin.pay;

import com.quarovio.weixin.pay.bean.WxPayCallBack;
import com.quarovio.weixin.pay.bean.WxPayCallBackResult;
import com.quarovio.weixin.pay.bean.WxPayCallBackSuccessInfo;

import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** 微信支付回调 */
public class IceWeiXinPayCallBackUtils {
	/** 成功 */
	private static final String SUCCESS = "SUCCESS";
	/** 失败 */
	private static final String FAIL = "FAIL";
	// 记录日志
	private static Logger logger = LogManager.getLogger(IceWeiXinPayCallBackUtils.class);

	/**
	 * The private constructor blocks instantiation; every entry point is static.
	 */
	private IceWeiXinPayCallBackUtils() {
		super();
	}

	/**
	 * 微信异步回调处理
	 * 
	 * @param xml
	 *            微信回调返回参数
	 * @return 解析后的回调结果
	 */
	public static WxPayCallBackResult resultParse(InputStream xml) {
		// Parses the stream and delegates, so the stream and string inputs share one mapping.
		Map<String, String> map = IceWeiXinPayCommonUtils.parseXml(xml);
		return resultParse(map);
	}
	/**
	 * 微信异步回调处理
	 * 
	 * @param xml
	 *            微信回调返回参数
	 * @return 解析后的回调结果
	 */
	public static WxPayCallBackResult resultParse(String xml){
		// Same path as the stream overload, starting from an XML string.
		Map<String, String> map = IceWeiXinPayCommonUtils.parseXml(xml);
		return resultParse(map);
	}
	/**
	 * 微信异步回调处理
	 * 
	 * @param map
	 *            微信回调返回参数
	 * @return 解析后的回调结果
	 */
	public static WxPayCallBackResult resultParse(Map<String, String> map){
		WxPayCallBackResult wxPayCallBackResult = new WxPayCallBackResult();
		// The return code and message are always copied; an absent key yields null, because
		// Map.get returns null for missing entries.
		wxPayCallBackResult.setReturnCode(map.get("return_code"));
		wxPayCallBackResult.setReturnMsg(map.get("return_msg"));
		// The constant is the receiver of equals, so a null return_code takes the false branch
		// instead of throwing. Any value other than exactly SUCCESS leaves the success info null.
		if(SUCCESS.equals(wxPayCallBackResult.getReturnCode())) {		
			WxPayCallBackSuccessInfo wxPayCallBackSuccessInfo = new WxPayCallBackSuccessInfo();
			wxPayCallBackSuccessInfo.setAppId(map.get("appid"));
			wxPayCallBackSuccessInfo.setMchId(map.get("mch_id"));
			wxPayCallBackSuccessInfo.setDeviceInfo(map.get("device_info"));
			wxPayCallBackSuccessInfo.setNonceStr(map.get("nonce_str"));
			wxPayCallBackSuccessInfo.setSign(map.get("sign"));
			wxPayCallBackSuccessInfo.setSignType(map.get("sign_type"));
			// result_code and the error fields are copied, not evaluated, so a notification whose
			// return_code is SUCCESS but whose result_code reports failure still gets a filled
			// success info.
			wxPayCallBackSuccessInfo.setResultCode(map.get("result_code"));
			wxPayCallBackSuccessInfo.setErrCode(map.get("err_code"));
			wxPayCallBackSuccessInfo.setErrCodeDes(map.get("err_code_des"));
			wxPayCallBackSuccessInfo.setOpenId(map.get("openid"));
			wxPayCallBackSuccessInfo.setIsSubscribe(map.get("is_subscribe"));
			wxPayCallBackSuccessInfo.setTradeType(map.get("trade_type"));
			wxPayCallBackSuccessInfo.setBankType(map.get("bank_type"));
			wxPayCallBackSuccessInfo.setTotalFee(map.get("total_fee"));
			wxPayCallBackSuccessInfo.setSettlementTotalFee(map.get("settlement_total_fee"));
			wxPayCallBackSuccessInfo.setFeeType(map.get("fee_type"));
			wxPayCallBackSuccessInfo.setCashFee(map.get("cash_fee"));
			wxPayCallBackSuccessInfo.setCashFeeType(map.get("cash_fee_type"));
			
			wxPayCallBackSuccessInfo.setCouponFee(map.get("coupon_fee"));
			wxPayCallBackSuccessInfo.setCouponCount(map.get("coupon_count"));
			// Only the index-0 coupon entries are read; coupon_id_1 and later are ignored even
			// when coupon_count is higher.
			wxPayCallBackSuccessInfo.setCouponTypeN(map.get("coupon_type_0"));
			wxPayCallBackSuccessInfo.setCouponIdN(map.get("coupon_id_0"));
			wxPayCallBackSuccessInfo.setCouponFeeN(map.get("coupon_fee_0"));
			wxPayCallBackSuccessInfo.setTransactionId(map.get("transaction_id"));
			wxPayCallBackSuccessInfo.setOutTradeNo(map.get("out_trade_no"));
			wxPayCallBackSuccessInfo.setAttach(map.get("attach"));
			wxPayCallBackSuccessInfo.setTimeEnd(map.get("time_end"));
			wxPayCallBackResult.setWxPayCallBackSuccessInfo(wxPayCallBackSuccessInfo);
		}
		return wxPayCallBackResult;
	}
	/** 将微信回调参数集合 封装成map */
	public static Map<String, String> assembleWxPayCallBack(WxPayCallBack wxPayCallBack) {
		// Builds the reverse mapping by putting every bean field under its wire key in a TreeMap,
		// so iteration is sorted by key. Null getter results are stored as null values, which
		// TreeMap allows. The single-coupon properties go under the index-0 keys.
		Map<String, String> map = new TreeMap<>();
		map.put("appid", wxPayCallBack.getAppId());
		map.put("mch_id", wxPayCallBack.getMchId());
		map.put("device_info", wxPayCallBack.getDeviceInfo());
		map.put("nonce_str", wxPayCallBack.getNonceStr());
		map.put("sign", wxPayCallBack.getSign());
		map.put("sign_type", wxPayCallBack.getSignType());
		map.put("result_code", wxPayCallBack.getResultCode());
		map.put("err_code", wxPayCallBack.getErrCode());
		map.put("err_code_des", wxPayCallBack.getErrCodeDes());
		map.put("openid", wxPayCallBack.getOpenId());
		map.put("is_subscribe", wxPayCallBack.getIsSubscribe());
		map.put("trade_type", wxPayCallBack.getTradeType());
		map.put("bank_type", wxPayCallBack.getBankType());

		map.put("total_fee", wxPayCallBack.getTotalFee());
		map.put("settlement_total_fee", wxPayCallBack.getSettlementTotalFee());
		map.put("fee_type", wxPayCallBack.getFeeType());
		map.put("cash_fee", wxPayCallBack.getCashFee());
		map.put("cash_fee_type", wxPayCallBack.getCashFeeType());

		map.put("coupon_fee", wxPayCallBack.getCouponFee());
		map.put("coupon_count", wxPayCallBack.getCouponCount());
		map.put("coupon_type_0", wxPayCallBack.getCouponTypeN());
		map.put("coupon_id_0", wxPayCallBack.getCouponIdN());
		map.put("coupon_fee_0", wxPayCallBack.getCouponFeeN());

		map.put("transaction_id", wxPayCallBack.getTransactionId());
		map.put("out_trade_no", wxPayCallBack.getOutTradeNo());
		map.put("attach", wxPayCallBack.getAttach());
		map.put("time_end", wxPayCallBack.getTimeEnd());
		return map;

	}
}
