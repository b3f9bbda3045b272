/*
 * Places a WeiXin Pay unified order by posting signed XML to the unifiedorder endpoint and mapping
 * the reply into a WxUnifyOrderResult. UnifyOrder signs the request through assembleUnifyOrder
 * when the bean has no sign, stores that sign on the bean, and packs the same map with
 * packUnifyOrderXml. The reply is parsed into nested objects: the success info exists only when
 * return_code is SUCCESS, and the business info only when result_code is SUCCESS as well.
 */
package com.quarovio.weixin.pay;

import com.quarovio.net.IceHttpUtils;
import com.quarovio.string.IceStringUtils;
import com.quarovio.weixin.pay.bean.WxUnifyOrder;
import com.quarovio.weixin.pay.bean.WxUnifyOrderBusinessInfo;
import com.quarovio.weixin.pay.bean.WxUnifyOrderResult;
import com.quarovio.weixin.pay.bean.WxUnifyOrderSuccessInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 *  @Desc  微信统一下单工具类
 */
public final class IceWeiXinPayUnifyOrderUtils {

    /**
     * 统一下单路由
     */
    private static final String UNIFYORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";

    /**
     * 失败
     */
    private static final String FAIL = "FAIL";

    /**
     * 成功
     */
    private static final String SUCCESS = "SUCCESS";

    /**
     * 私有构造函数不允许类被构造
     */
    private IceWeiXinPayUnifyOrderUtils() {
    }

    /**
     * 调用微信统一下单
     *
     * @param wxUnifyOrder 统一下单参数类
     * @param key          key
     * @return 统一下单返回类
     */
    public static WxUnifyOrderResult UnifyOrder(WxUnifyOrder wxUnifyOrder, String key) {

        // 签名赋值并将wxUnifyOrder转换为xml
        if (IceStringUtils.isBlank(wxUnifyOrder.getSign())) {
            // The map passed to sign holds every field, including null ones. The computed sign is
            // kept on the caller's bean, so a second call with the same bean reuses it.
            Map<String, String> map = assembleUnifyOrder(wxUnifyOrder);
            wxUnifyOrder.setSign(IceWeiXinPayCommonUtils.sign(map, key));
        }
        // Packing after signing puts the new sign into the request.
        String unifyOrderXml = packUnifyOrderXml(wxUnifyOrder);

        // 发起请求
        String result = IceHttpUtils.doHttpPost(UNIFYORDER_URL, unifyOrderXml, 10000);

        // 返回结果解析
        Map<String, String> resultMap = IceWeiXinPayCommonUtils.parseXml(result);
        WxUnifyOrderResult wxUnifyOrderResult = new WxUnifyOrderResult();
        wxUnifyOrderResult.setReturnCode(resultMap.get("return_code"));
        wxUnifyOrderResult.setReturnMsg(resultMap.get("return_msg"));
        // When return_code is not SUCCESS, or is missing, the success info is never set, and
        // callers must check for null before reading it.
        if (SUCCESS.equals(wxUnifyOrderResult.getReturnCode())) {
            WxUnifyOrderSuccessInfo wxUnifyOrderSuccessInfo = new WxUnifyOrderSuccessInfo();
            wxUnifyOrderSuccessInfo.setAppId(resultMap.get("appid"));
            wxUnifyOrderSuccessInfo.setMchId(resultMap.get("mch_id"));
            wxUnifyOrderSuccessInfo.setDeviceInfo(resultMap.get("device_info"));
            wxUnifyOrderSuccessInfo.setNonceStr(resultMap.get("nonce_str"));
            wxUnifyOrderSuccessInfo.setSign(resultMap.get("sign"));
            wxUnifyOrderSuccessInfo.setResultCode(resultMap.get("result_code"));
            wxUnifyOrderSuccessInfo.setErrCode(resultMap.get("err_code"));
            wxUnifyOrderSuccessInfo.setErrCodeDes(resultMap.get("err_code_des"));

            // This nested check means a failed business result leaves the business info unset on
            // the success info, while err_code and err_code_des explain the failure.
            if (SUCCESS.equals(wxUnifyOrderSuccessInfo.getResultCode())) {
                WxUnifyOrderBusinessInfo wxUnifyOrderBusinessInfo = new WxUnifyOrderBusinessInfo();
                wxUnifyOrderBusinessInfo.setTradeType(resultMap.get("trade_type"));
                wxUnifyOrderBusinessInfo.setPrepayId(resultMap.get("prepay_id"));
                // prepay_id and code_url are both copied as returned, and either may be null
                // depending on the reply.
                wxUnifyOrderBusinessInfo.setCodeUrl(resultMap.get("code_url"));
                wxUnifyOrderSuccessInfo.setWxUnifyOrderBusinessInfo(wxUnifyOrderBusinessInfo);
            }
            wxUnifyOrderResult.setWxUnifyOrderSuccessInfo(wxUnifyOrderSuccessInfo);
        }

        return wxUnifyOrderResult;

    }

    /**
     * 将统一下单对象转换为xml
     *
     * @param wxUnifyOrder
     * @return
     */
    public static String packUnifyOrderXml(WxUnifyOrder wxUnifyOrder) {
        StringBuilder builder = new StringBuilder();
        builder.append("<xml>");
        Map<String, String> map = assembleUnifyOrder(wxUnifyOrder);
        // TreeMap order puts the elements in ascending key order. Blank or null fields, such as
        // unused optional parameters, are left out; &, < and > in the values are escaped.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (IceStringUtils.isNotBlank(entry.getValue())) {
                builder.append("<").append(entry.getKey()).append(">").append(IceStringUtils.escapeXml(entry.getValue())).append("</")
                        .append(entry.getKey()).append(">");
            }
        }
        builder.append("</xml>");
        return builder.toString();
    }

    /**
     * 统一下单领域对象到Map转换
     *
     * @param wxUnifyOrder
     * @return
     */
    public static Map<String, String> assembleUnifyOrder(WxUnifyOrder wxUnifyOrder) {
        // Every field is put, even when null, so the map always has the same twenty-one keys in
        // ascending order. Blank values are dropped only in packUnifyOrderXml.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("appid", wxUnifyOrder.getAppId());
        map.put("mch_id", wxUnifyOrder.getMchId());
        map.put("device_info", wxUnifyOrder.getDeviceInfo());
        map.put("nonce_str", wxUnifyOrder.getNonceStr());
        map.put("sign", wxUnifyOrder.getSign());
        map.put("sign_type", wxUnifyOrder.getSignType());
        map.put("body", wxUnifyOrder.getBody());
        map.put("detail", wxUnifyOrder.getDetail());
        map.put("attach", wxUnifyOrder.getAttach());
        map.put("notify_url", wxUnifyOrder.getNotifyUrl());
        map.put("out_trade_no", wxUnifyOrder.getOutTradeNo());
        map.put("fee_type", wxUnifyOrder.getFeeType());
        map.put("total_fee", wxUnifyOrder.getTotalFee());
        map.put("spbill_create_ip", wxUnifyOrder.getSpbillCreateIp());
        map.put("time_start", wxUnifyOrder.getTimeStart());
        map.put("time_expire", wxUnifyOrder.getTimeExpire());
        map.put("goods_tag", wxUnifyOrder.getGoodsTag());
        map.put("trade_type", wxUnifyOrder.getTradeType());
        map.put("product_id", wxUnifyOrder.getProductId());
        map.put("limit_pay", wxUnifyOrder.getLimitPay());
        map.put("openid", wxUnifyOrder.getOpenId());

        return map;
    }


}
