/*
 * Calls three WeChat user endpoints: one user's info, a batch of users' info, and the list of
 * follower openids. Each method builds a URL or JSON body, sends it through IceHttpUtils, parses
 * the reply with fastjson and packs it into a result holder with an ErrorInfo. Each method judges
 * success by a different test: an openid in the reply, a user_info_list array, or a non-null parse
 * with a zero errcode. On success the code is set to "0" locally. On failure the reply is parsed
 * again as ErrorInfo. Every path then replaces errMsg with the text IceWeiXinErrorCodeUtils gives
 * for the code.
 */
package com.quarovio.weixin.fans.info;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.quarovio.json.IceJsonStringUtils;
import com.quarovio.net.IceHttpUtils;
import com.quarovio.weixin.error.IceWeiXinErrorCodeUtils;
import com.quarovio.weixin.error.bean.ErrorInfo;
import com.quarovio.weixin.fans.info.bean.BatchWeiXinFansInfoOpenIdBean;
import com.quarovio.weixin.fans.info.bean.WeiXinFansInfoBean;
import com.quarovio.weixin.fans.info.bean.WeiXinFansInfoResult;
import com.quarovio.weixin.fans.info.bean.WeiXinOpenIdListBean;
import com.quarovio.weixin.fans.info.bean.WeiXinOpenIdListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 获取微信粉丝信息的工具类
 * 
 * @see IceWeiXinFansInfoUtils#getUserInfo(String, String)
 * @see IceWeiXinFansInfoUtils#getUserInfoByBatch(String, List)
 * @see IceWeiXinFansInfoUtils#getWeiXinFansOpenIdList(String, String)
 */
public final class IceWeiXinFansInfoUtils {
	private static Logger logger = LogManager.getLogger(IceWeiXinFansInfoUtils.class);

	/**
	 * Private so the class cannot be instantiated; every member is static.
	 */
	private IceWeiXinFansInfoUtils() {
	}

	/**
	 * 获取单个用户的基本信息：包括用户是否订阅、用户的OpenID、用户的昵称、用户所在的分组ID、用户关注时间、用户是哪个公众号的粉丝
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param openId
	 *            用户的OpenID
	 * @return 用户基本信息描述对象
	 */
	public static WeiXinFansInfoResult getUserInfo(String accessToken, String openId) {
		WeiXinFansInfoResult weiXinFansInfoResult = new WeiXinFansInfoResult();

		// Starts empty so a failed lookup still hands the caller an empty list rather than null.
		List<WeiXinFansInfoBean> listWeiXinFansInfoBean = new ArrayList<WeiXinFansInfoBean>();

		ErrorInfo errorInfo = new ErrorInfo();
		// Token and openId are appended as given, and the language is fixed to zh_CN.
		String url = "https://api.weixin.qq.com/cgi-bin/user/info?access_token=" + accessToken + "&openid=" + openId + "&lang=zh_CN";

		// 执行Get请求
		String result = IceHttpUtils.doHttpGet(url);

		// 如果不存在OpenID则返回Error对象
		WeiXinFansInfoBean weiXinFansInfoBean = JSON.parseObject(result, WeiXinFansInfoBean.class);
		// An error reply has no openid field, so the bean's openId stays null and the same reply
		// text is parsed again as ErrorInfo instead.
		if (weiXinFansInfoBean.getOpenId() == null) {
			errorInfo = JSON.parseObject(result, ErrorInfo.class);
		} else {
			// A successful user reply carries no errcode, so the code is set by hand to "0".
			errorInfo.setErrCode("0");
			listWeiXinFansInfoBean.add(weiXinFansInfoBean);
		}

		// Runs on both branches, so any errmsg the server sent is replaced by the locally
		// looked-up message.
		errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));

		weiXinFansInfoResult.setErrorInfo(errorInfo);
		weiXinFansInfoResult.setListWeiXinFansInfoBean(listWeiXinFansInfoBean);

		return weiXinFansInfoResult;
	}

	/**
	 * 批量获取多个用户的基本信息：包括用户是否订阅、用户的OpenID、用户的昵称、用户所在的分组ID、用户关注时间、用户是哪个公众号的粉丝
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param listOpenId
	 *            用户的OpenID集合
	 * @return 用户基本信息描述对象
	 */
	public static WeiXinFansInfoResult getUserInfoByBatch(String accessToken, List<String> listOpenId) {
		WeiXinFansInfoResult weiXinFansInfoResult = new WeiXinFansInfoResult();

		ErrorInfo errorInfo = new ErrorInfo();
		String url = "https://api.weixin.qq.com/cgi-bin/user/info/batchget?access_token=" + accessToken;
		Map<String, Object> map = new HashMap<String, Object>();

		List<BatchWeiXinFansInfoOpenIdBean> batchWeiXinFansInfoOpenIdBeanList = new ArrayList<BatchWeiXinFansInfoOpenIdBean>();

		// Each openId becomes one entry with lang zh_CN, so a list of three ids yields a user_list
		// of three entries in the same order; an empty list sends an empty user_list.
		for (String s : listOpenId) {
			BatchWeiXinFansInfoOpenIdBean batchWeiXinFansInfoOpenIdBean = new BatchWeiXinFansInfoOpenIdBean();
			batchWeiXinFansInfoOpenIdBean.setOpenid(s);
			batchWeiXinFansInfoOpenIdBean.setLang("zh_CN");

			batchWeiXinFansInfoOpenIdBeanList.add(batchWeiXinFansInfoOpenIdBean);
		}

		map.put("user_list", batchWeiXinFansInfoOpenIdBeanList);

		// The map is serialized twice, once for this debug line and again for the request body.
		logger.debug("推送给微信批量获取粉丝信息的JSON数据" + IceJsonStringUtils.toJsonString(map));

		// 执行Post请求
		String result = IceHttpUtils.doHttpPost(url, IceJsonStringUtils.toJsonString(map));

		// 解析出json数据中的user_info_list,user_info_list数组中是信息集合
		String wxFansInfoJson = JSON.parseObject(result).getString("user_info_list");
		// When the reply has no user_info_list, getString gives null and parseArray gives null,
		// which the check below treats as failure.
		List<WeiXinFansInfoBean> weiXinFansInfosListBean = JSONArray.parseArray(wxFansInfoJson, WeiXinFansInfoBean.class);

		// 如果不存在List<WeiXinFansInfo>则返回Error对象
		if (weiXinFansInfosListBean == null) {
			// Replaced with an empty list so the result never carries a null list.
			weiXinFansInfosListBean = new ArrayList<WeiXinFansInfoBean>();
			errorInfo = JSON.parseObject(result, ErrorInfo.class);
		} else {
			// The batch success reply has no errcode of its own, so "0" is set here.
			errorInfo.setErrCode("0");
		}

		errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));

		weiXinFansInfoResult.setErrorInfo(errorInfo);
		weiXinFansInfoResult.setListWeiXinFansInfoBean(weiXinFansInfosListBean);

		return weiXinFansInfoResult;
	}

	/**
	 * 获取关注了公众号的粉丝列表
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param nextOpenId
	 *            第一个拉取的OPENID
	 * @return 关注了公众号的粉丝列表
	 */
	public static WeiXinOpenIdListResult getWeiXinFansOpenIdList(String accessToken, String nextOpenId) {
		WeiXinOpenIdListResult weiXinOpenIdListResult = new WeiXinOpenIdListResult();

		ErrorInfo errorInfo = new ErrorInfo();
		// String concatenation turns a null nextOpenId into the text null in the query.
		String url = "https://api.weixin.qq.com/cgi-bin/user/get?access_token=" + accessToken + "&next_openid=" + nextOpenId;

		// 执行Get请求
		String result = IceHttpUtils.doHttpGet(url);

		// A null parse result or a reply with a non-zero errcode counts as an error here. Any other
		// parsed object gets code "0", even if its fields are empty.
		WeiXinOpenIdListBean weiXinOpenIdListBean = JSON.parseObject(result, WeiXinOpenIdListBean.class);
		// 如果返回的对象为空或带有错误码，则返回Error对象
		if (weiXinOpenIdListBean == null || JSON.parseObject(result).getIntValue("errcode") != 0) {
			// An empty bean is stored on failure so the result never holds a null bean.
			weiXinOpenIdListBean = new WeiXinOpenIdListBean();
			errorInfo = JSON.parseObject(result, ErrorInfo.class);
		} else {
			errorInfo.setErrCode("0");
		}

		// As in the other methods, the server's errmsg is overwritten by the lookup for errCode.
		errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));

		weiXinOpenIdListResult.setErrorInfo(errorInfo);
		weiXinOpenIdListResult.setWeiXinOpenIdListBean(weiXinOpenIdListBean);

		return weiXinOpenIdListResult;
	}
}
