/*
 * Queries the refund state of a WeiXin Pay order by posting signed XML to the refundquery endpoint
 * and mapping the reply into a WxRefundOrderQueryResult. refundQueryOrder signs the request
 * through assembleRefundQuery when the bean has no sign and writes that sign back onto the bean.
 * It builds the body with packRefundQueryXml from the same parameter map, then copies the parsed
 * reply fields into a single success-info object.
 */
package com.quarovio.weixin.pay;

import com.quarovio.net.IceHttpUtils;
import com.quarovio.string.IceStringUtils;
import com.quarovio.weixin.pay.bean.WxRefundOrderQuery;
import com.quarovio.weixin.pay.bean.WxRefundOrderQueryResult;
import com.quarovio.weixin.pay.bean.WxRefundOrderQuerySuccessInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 *  @Desc  微信退款查询工具类
 */
public final class IceWeiXinPayRefundQueryUtils {

    /**
     * 订单退款路由
     */
    private static final String REFUNDORDER_URL = "https://api.mch.weixin.qq.com/pay/refundquery";

    private static final String FAIL = "FAIL";

    private static final String SUCCESS = "SUCCESS";

    /**
     * 私有构造函数，不允许外部调用
     */
    private IceWeiXinPayRefundQueryUtils() {
    }

    /**
     * 退款订单查询
     *
     * @param wxRefundOrderQuery
     * @param key                key
     * @return
     */
    public static WxRefundOrderQueryResult refundQueryOrder(WxRefundOrderQuery wxRefundOrderQuery, String key) {

        // 签名赋值并将refundQueryOrder转换为xml
        if (IceStringUtils.isBlank(wxRefundOrderQuery.getSign())) {
            // Only a blank sign is computed with key. A sign already on the bean, or one stored by
            // an earlier call, is reused even if other fields have changed since.
            Map<String, String> map = assembleRefundQuery(wxRefundOrderQuery);
            wxRefundOrderQuery.setSign(IceWeiXinPayCommonUtils.sign(map, key));
        }
        // The XML is packed after signing, so the stored sign is included in the body.
        String refundOrderXml = packRefundQueryXml(wxRefundOrderQuery);

        // 发起请求
        String result = IceHttpUtils.doHttpPost(REFUNDORDER_URL, refundOrderXml, 10000);

        // 返回结果解析
        Map<String, String> resultMap = IceWeiXinPayCommonUtils.parseXml(result);
        WxRefundOrderQueryResult wxRefundOrderQueryResult = new WxRefundOrderQueryResult();
        wxRefundOrderQueryResult.setReturnCode(resultMap.get("return_code"));
        wxRefundOrderQueryResult.setReturnMsg(resultMap.get("return_msg"));
        // Created before the return_code check and always attached below, so callers get a
        // non-null object. Its fields stay unset unless return_code equals SUCCESS.
        WxRefundOrderQuerySuccessInfo wxRefundOrderQuerySuccessInfo = new WxRefundOrderQuerySuccessInfo();
        // 请求成功，继续解析
        if (SUCCESS.equals(wxRefundOrderQueryResult.getReturnCode())) {
            // result_code, err_code and err_code_des are copied together with the other fields and
            // do not gate them: when result_code reports a failure, the remaining fields are still
            // read, and keys missing from the reply come back as null.
            wxRefundOrderQuerySuccessInfo.setResultCode(resultMap.get("result_code"));
            wxRefundOrderQuerySuccessInfo.setErrCode(resultMap.get("err_code"));
            wxRefundOrderQuerySuccessInfo.setErrCodeDes(resultMap.get("err_code_des"));
            wxRefundOrderQuerySuccessInfo.setAppId(resultMap.get("appid"));
            wxRefundOrderQuerySuccessInfo.setMchId(resultMap.get("mch_id"));
            wxRefundOrderQuerySuccessInfo.setNonceStr(resultMap.get("nonce_str"));
            wxRefundOrderQuerySuccessInfo.setSign(resultMap.get("sign"));
            wxRefundOrderQuerySuccessInfo.setTransactionId(resultMap.get("transaction_id"));
            wxRefundOrderQuerySuccessInfo.setOutTradeNo(resultMap.get("out_trade_no"));
            wxRefundOrderQuerySuccessInfo.setTotalFee(resultMap.get("total_fee"));
            wxRefundOrderQuerySuccessInfo.setSettlementTotalFee(resultMap.get("settlement_total_fee"));
            wxRefundOrderQuerySuccessInfo.setFeeType(resultMap.get("fee_type"));
            wxRefundOrderQuerySuccessInfo.setCashFee(resultMap.get("cash_fee"));
            // refund_count may report several refunds, but only the index-0 refund fields are
            // read. For coupons only the 0_0 entry is read, so with two refunds the keys ending in
            // _1 are ignored.
            wxRefundOrderQuerySuccessInfo.setRefundCount(resultMap.get("refund_count"));
            wxRefundOrderQuerySuccessInfo.setOutRefundNo$n(resultMap.get("out_refund_no_0"));
            wxRefundOrderQuerySuccessInfo.setRefundId$n(resultMap.get("refund_id_0"));
            wxRefundOrderQuerySuccessInfo.setRefundChannel$n(resultMap.get("refund_channel_0"));
            wxRefundOrderQuerySuccessInfo.setRefundFee$n(resultMap.get("refund_fee_0"));
            wxRefundOrderQuerySuccessInfo.setSettlementRefundFee$n(resultMap.get("settlement_refund_fee_0"));
            wxRefundOrderQuerySuccessInfo.setCouponType$n(resultMap.get("coupon_type_0"));
            wxRefundOrderQuerySuccessInfo.setCouponRefundFee$n(resultMap.get("coupon_refund_fee_0"));
            wxRefundOrderQuerySuccessInfo.setCouponRefundCount$n(resultMap.get("coupon_refund_count_0"));
            wxRefundOrderQuerySuccessInfo.setCouponRefundId$n$m(resultMap.get("coupon_refund_id_0_0"));
            wxRefundOrderQuerySuccessInfo.setCouponRefundFee$n$m(resultMap.get("coupon_refund_fee_0_0"));
            wxRefundOrderQuerySuccessInfo.setRefundStatus$n(resultMap.get("refund_status_0"));
            wxRefundOrderQuerySuccessInfo.setRefundAccount$n(resultMap.get("refund_account_0"));
            wxRefundOrderQuerySuccessInfo.setRefundRecvAccout$n(resultMap.get("refund_recv_accout_0"));
            wxRefundOrderQuerySuccessInfo.setRefundSuccessTime$n(resultMap.get("refund_success_time_0"));
        }
        // The result setter receives the success-info type even though its name speaks of business
        // info.
        wxRefundOrderQueryResult.setWxRefundOrderQueryBussinessInfo(wxRefundOrderQuerySuccessInfo);

        return wxRefundOrderQueryResult;

    }

    /**
     * 将退款查询bean转化为xml
     *
     * @param wxRefundOrderQuery
     * @return
     */
    public static String packRefundQueryXml(WxRefundOrderQuery wxRefundOrderQuery) {
        // Builds <xml> with one element per non-blank parameter, in ascending key order, with
        // values appended as given.
        StringBuilder builder = new StringBuilder();
        builder.append("<xml>");
        Map<String, String> map = assembleRefundQuery(wxRefundOrderQuery);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (IceStringUtils.isNotBlank(entry.getValue())) {
                builder.append("<").append(entry.getKey()).append(">").append(entry.getValue()).append("</")
                        .append(entry.getKey()).append(">");
            }
        }
        builder.append("</xml>");
        return builder.toString();
    }

    /**
     * 退款查询对象到参数集合转换
     *
     * @param wxRefundOrderQuery
     * @return
     */
    public static Map<String, String> assembleRefundQuery(WxRefundOrderQuery wxRefundOrderQuery) {

        // The five fixed fields are always put, even when null. The four identifiers are added
        // only when non-blank, so only the ones the caller supplied are signed and sent; any
        // combination of them, including none, passes through unchecked.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("appid", wxRefundOrderQuery.getAppId());
        map.put("mch_id", wxRefundOrderQuery.getMchId());
        map.put("nonce_str", wxRefundOrderQuery.getNonceStr());
        map.put("sign", wxRefundOrderQuery.getSign());
        map.put("sign_type", wxRefundOrderQuery.getSignType());
        if (IceStringUtils.isNotBlank(wxRefundOrderQuery.getTransactionId())) {
            map.put("transaction_id", wxRefundOrderQuery.getTransactionId());
        }
        if (IceStringUtils.isNotBlank(wxRefundOrderQuery.getOutTradeNo())) {
            map.put("out_trade_no", wxRefundOrderQuery.getOutTradeNo());
        }
        if (IceStringUtils.isNotBlank(wxRefundOrderQuery.getOutRefundNo())) {
            map.put("out_refund_no", wxRefundOrderQuery.getOutRefundNo());
        }
        if (IceStringUtils.isNotBlank(wxRefundOrderQuery.getRefundId())) {
            map.put("refund_id", wxRefundOrderQuery.getRefundId());
        }

        return map;

    }

}
