/*
 * Closes a WeiXin Pay order by posting a signed XML request to the closeorder endpoint and turning
 * the reply into a WxCloseOrderResult. closeOrder drives the flow: assembleCloseOrder turns the
 * request bean into a key-sorted parameter map, and that map feeds both the signature and
 * packCloseOrderXml. The reply is read through IceWeiXinPayCommonUtils.parseXml. The computed sign
 * is written back onto the caller's bean, so the bean keeps that state after the call.
 */
package com.quarovio.weixin.pay;

import com.quarovio.net.IceHttpUtils;
import com.quarovio.string.IceStringUtils;
import com.quarovio.weixin.pay.bean.WxCloseOrder;
import com.quarovio.weixin.pay.bean.WxCloseOrderResult;
import com.quarovio.weixin.pay.bean.WxCloseOrderSuccessInfo;

import java.util.Map;
import java.util.TreeMap;

public final class IceWeiXinPayCloseOrderUtils {
    private static final String CLOSEORDER_URL = "https://api.mch.weixin.qq.com/pay/closeorder";
    private static final String SUCCESS = "SUCCESS";
    private static final String FAIL = "FAIL";

    private IceWeiXinPayCloseOrderUtils() {

    }

    /**
     * 微信关闭订单
     *
     * @param wxCloseOrder
     * @param key
     * @return
     */
    public static WxCloseOrderResult closeOrder(WxCloseOrder wxCloseOrder, String key) {

        // A sign already on the bean is sent as given. Only a blank one is computed from the
        // parameter map with key and stored on the bean, so reusing the bean after changing its
        // fields sends the earlier sign.
        if (IceStringUtils.isBlank(wxCloseOrder.getSign())) {
            Map<String, String> map = assembleCloseOrder(wxCloseOrder);
            wxCloseOrder.setSign(IceWeiXinPayCommonUtils.sign(map, key));
        }
        // Packing comes after the sign is set so that the sign element appears in the XML body.
        String closeOrderXml = packCloseOrderXml(wxCloseOrder);
        String result = IceHttpUtils.doHttpPost(CLOSEORDER_URL, closeOrderXml, 10000);
        Map<String, String> resultMap = IceWeiXinPayCommonUtils.parseXml(result);
        WxCloseOrderResult wxCloseOrderResult = new WxCloseOrderResult();

        wxCloseOrderResult.setReturnCode(resultMap.get("return_code"));
        wxCloseOrderResult.setReturnMsg(resultMap.get("return_msg"));
        // The success info is built only when return_code equals SUCCESS; otherwise, including a
        // missing code, it is never set on the result. Inside it, result_code and err_code tell
        // whether the close itself worked.
        if (SUCCESS.equals(wxCloseOrderResult.getReturnCode())) {

            WxCloseOrderSuccessInfo wxCloseOrderSuccessInfo = new WxCloseOrderSuccessInfo();
            wxCloseOrderSuccessInfo.setAppId(resultMap.get("appid"));
            wxCloseOrderSuccessInfo.setMchId(resultMap.get("mch_id"));
            wxCloseOrderSuccessInfo.setNonceStr(resultMap.get("nonce_str"));
            wxCloseOrderSuccessInfo.setSign(resultMap.get("sign"));
            wxCloseOrderSuccessInfo.setResultCode(resultMap.get("result_code"));
            wxCloseOrderSuccessInfo.setResultMsg(resultMap.get("result_msg"));
            wxCloseOrderSuccessInfo.setErrCode(resultMap.get("err_code"));
            wxCloseOrderSuccessInfo.setErrCodeDes(resultMap.get("err_code_des"));
            wxCloseOrderResult.setWxCloseOrderSuccessInfo(wxCloseOrderSuccessInfo);
        }

        return wxCloseOrderResult;
    }

    /**
     * 组装关闭订单XML
     *
     * @param wxCloseOrder
     * @return
     */
    public static String packCloseOrderXml(WxCloseOrder wxCloseOrder) {

        // Produces a flat <xml> document with one element per non-blank parameter, in the map's
        // key order; values are appended as given.
        StringBuilder builder = new StringBuilder();
        builder.append("<xml>");
        Map<String, String> map = assembleCloseOrder(wxCloseOrder);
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
     * 关闭订单参数封装
     *
     * @param wxCloseOrder
     * @return
     */
    public static Map<String, String> assembleCloseOrder(WxCloseOrder wxCloseOrder) {

        // TreeMap keeps ascending key order, giving appid, mch_id, nonce_str, out_trade_no, sign,
        // sign_type. Null values stay in the map here and are dropped only when packing.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("appid", wxCloseOrder.getAppId());
        map.put("mch_id", wxCloseOrder.getMchId());
        map.put("out_trade_no", wxCloseOrder.getOutTradeNo());
        map.put("nonce_str", wxCloseOrder.getNonceStr());
        map.put("sign", wxCloseOrder.getSign());
        map.put("sign_type", wxCloseOrder.getSignType());
        return map;

    }


}
