/*
 * Queries a WeiXin Pay order by posting signed XML to the orderquery endpoint and mapping the
 * reply into a three-level result: the return status, the success info and the business info.
 * query signs the request through assembleOrderQuery when no sign is set and stores that sign on
 * the caller's bean. It then packs the same parameters with packOrderQueryXml, posts them, and
 * copies fields out of the map produced by IceWeiXinPayCommonUtils.parseXml.
 */
package com.quarovio.weixin.pay;

import com.quarovio.net.IceHttpUtils;
import com.quarovio.string.IceStringUtils;
import com.quarovio.weixin.pay.bean.WxOrderQuery;
import com.quarovio.weixin.pay.bean.WxOrderQueryBusinessInfo;
import com.quarovio.weixin.pay.bean.WxOrderQueryResult;
import com.quarovio.weixin.pay.bean.WxOrderQuerySuccessInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 *  @Desc  查询微信订单工具类
 */
public final class IceWeiXinPayQueryUtils {

    /**
     * 订单查询路由
     */
    private static final String PAYQUERY_URL = "https://api.mch.weixin.qq.com/pay/orderquery";

    /**
     * 成功标记
     */
    private static final String SUCCESS = "SUCCESS";

    /**
     * 失败标记
     */
    private static final String FAIL = "FAIL";

    /**
     * 私有构造函数，不允许外部调用
     */
    private IceWeiXinPayQueryUtils() {

    }

    /**
     * 查询订单
     *
     * @param wxOrderQuery 订单查询类
     * @param key          key
     * @return 订单查询结果
     */
    public static WxOrderQueryResult query(WxOrderQuery wxOrderQuery, String key) {

        // 签名赋值
        if (IceStringUtils.isBlank(wxOrderQuery.getSign())) {
            // Signing uses the same map the XML is built from. The sign entry still holds the
            // bean's blank value at this point, and the result is stored on the bean, so a later
            // call with the same bean skips signing.
            Map<String, String> map = assembleOrderQuery(wxOrderQuery);
            wxOrderQuery.setSign(IceWeiXinPayCommonUtils.sign(map, key));
        }

        // 将bean转换为xml
        String orderQueryXml = packOrderQueryXml(wxOrderQuery);

        // 发起请求
        String result = IceHttpUtils.doHttpPost(PAYQUERY_URL, orderQueryXml, 10000);

        // 返回结果进行解析
        WxOrderQueryResult wxOrderQueryResult = new WxOrderQueryResult();
        // Every field is read by its reply key, and keys absent from the reply give null values.
        Map<String, String> mapWxOrderQueryResult = IceWeiXinPayCommonUtils.parseXml(result);
        wxOrderQueryResult.setReturnCode(mapWxOrderQueryResult.get("return_code"));
        wxOrderQueryResult.setReturnMsg(mapWxOrderQueryResult.get("return_msg"));
        // Created before the check and attached to the result further down in every case, so when
        // return_code is not SUCCESS callers get a non-null object whose fields are all unset.
        WxOrderQuerySuccessInfo wxOrderQuerySuccessInfo = new WxOrderQuerySuccessInfo();
        // 返回成功，继续解析
        if (SUCCESS.equals(wxOrderQueryResult.getReturnCode())) {
            wxOrderQuerySuccessInfo.setAppId(mapWxOrderQueryResult.get("appid"));
            wxOrderQuerySuccessInfo.setMchId(mapWxOrderQueryResult.get("mch_id"));
            wxOrderQuerySuccessInfo.setNonceStr(mapWxOrderQueryResult.get("nonce_str"));
            wxOrderQuerySuccessInfo.setSign(mapWxOrderQueryResult.get("sign"));
            wxOrderQuerySuccessInfo.setResultCode(mapWxOrderQueryResult.get("result_code"));
            wxOrderQuerySuccessInfo.setErrCode(mapWxOrderQueryResult.get("err_code"));
            wxOrderQuerySuccessInfo.setErrCodeDes(mapWxOrderQueryResult.get("err_code_des"));
            // The business info is attached whenever return_code is SUCCESS, but its fields are
            // filled only when result_code is also SUCCESS, so a failed business result yields an
            // empty object rather than null.
            WxOrderQueryBusinessInfo wxOrderQueryBusinessInfo = new WxOrderQueryBusinessInfo();
            // 业务请求成功
            if (SUCCESS.equals(wxOrderQuerySuccessInfo.getResultCode())) {
                wxOrderQueryBusinessInfo.setDeviceInfo(mapWxOrderQueryResult.get("device_info"));
                wxOrderQueryBusinessInfo.setOpenId(mapWxOrderQueryResult.get("openid"));
                wxOrderQueryBusinessInfo.setIsSubscribe(mapWxOrderQueryResult.get("is_subscribe"));
                wxOrderQueryBusinessInfo.setTradeType(mapWxOrderQueryResult.get("trade_type"));
                wxOrderQueryBusinessInfo.setBankType(mapWxOrderQueryResult.get("bank_type"));
                wxOrderQueryBusinessInfo.setTotalFee(mapWxOrderQueryResult.get("total_fee"));
                wxOrderQueryBusinessInfo.setSettlementTotalFee(mapWxOrderQueryResult.get("settlement_total_fee"));
                wxOrderQueryBusinessInfo.setFeeType(mapWxOrderQueryResult.get("fee_type"));
                wxOrderQueryBusinessInfo.setCashFee(mapWxOrderQueryResult.get("cash_fee"));
                wxOrderQueryBusinessInfo.setCashFeeType(mapWxOrderQueryResult.get("cash_fee_type"));
                // Only the coupon entries with index 0 are read. Coupon keys with index 1 or
                // higher in the reply are not copied.
                wxOrderQueryBusinessInfo.setCouponType$n(mapWxOrderQueryResult.get("coupon_type_0"));
                wxOrderQueryBusinessInfo.setCouponId$n(mapWxOrderQueryResult.get("coupon_id_0"));
                wxOrderQueryBusinessInfo.setCouponFee$n(mapWxOrderQueryResult.get("coupon_fee_0"));
                wxOrderQueryBusinessInfo.setTransactionId(mapWxOrderQueryResult.get("transaction_id"));
                wxOrderQueryBusinessInfo.setOutTradeNo(mapWxOrderQueryResult.get("out_trade_no"));
                wxOrderQueryBusinessInfo.setAttach(mapWxOrderQueryResult.get("attach"));
                wxOrderQueryBusinessInfo.setTimeEnd(mapWxOrderQueryResult.get("time_end"));
                wxOrderQueryBusinessInfo.setTradeStateDesc(mapWxOrderQueryResult.get("trade_state_desc"));
            }
            // 赋值
            wxOrderQuerySuccessInfo.setWxOrderQueryBusinessInfo(wxOrderQueryBusinessInfo);
        }
        // This runs outside the SUCCESS branch, which is why the success info is never null.
        wxOrderQueryResult.setWxOrderQuerySuccessInfo(wxOrderQuerySuccessInfo);

        return wxOrderQueryResult;

    }

    /**
     * 将订单查询对象转换为参数集合
     *
     * @param wxOrderQuery
     * @return
     */
    public static Map<String, String> assembleOrderQuery(WxOrderQuery wxOrderQuery) {

        // transaction_id and out_trade_no are added only when non-blank, so an unused identifier
        // is absent from the map that is signed instead of being present with a null value. If
        // both are set, both are signed and sent.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("appid", wxOrderQuery.getAppId());
        map.put("mch_id", wxOrderQuery.getMchId());
        if (IceStringUtils.isNotBlank(wxOrderQuery.getTransactionId())) {
            map.put("transaction_id", wxOrderQuery.getTransactionId());
        }
        if (IceStringUtils.isNotBlank(wxOrderQuery.getOutTradeNo())) {
            map.put("out_trade_no", wxOrderQuery.getOutTradeNo());
        }
        map.put("nonce_str", wxOrderQuery.getNonceStr());
        map.put("sign", wxOrderQuery.getSign());
        map.put("sign_type", wxOrderQuery.getSignType());

        return map;

    }

    /**
     * 订单查询微信xml转换
     *
     * @param wxOrderQuery
     * @return
     */
    public static String packOrderQueryXml(WxOrderQuery wxOrderQuery) {
        StringBuilder builder = new StringBuilder();
        builder.append("<xml>");
        Map<String, String> map = assembleOrderQuery(wxOrderQuery);
        // Entries come out in ascending key order, and blank values are skipped, so unset
        // nonce_str or sign_type values produce no element.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (IceStringUtils.isNotBlank(entry.getValue())) {
                builder.append("<").append(entry.getKey()).append(">").append(entry.getValue()).append("</")
                        .append(entry.getKey()).append(">");
            }
        }
        builder.append("</xml>");
        return builder.toString();
    }


}
