/*
 * Wraps the WeChat tag endpoints: each method sends a small JSON body built from nested HashMaps,
 * or a plain GET, and parses the reply into ErrorInfo with fastjson. The three methods that return
 * data (create, list all, a user's tag ids) read the payload only when errCode equals the string
 * "0". On any other code they replace errMsg with the locally looked-up text and leave the payload
 * null. The four methods that return ErrorInfo directly hand back the parsed reply unchanged, so
 * their errMsg is the server's own. No state is kept between calls.
 */
package com.quarovio.weixin.fans.tag;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quarovio.json.IceJsonStringUtils;
import com.quarovio.net.IceHttpUtils;
import com.quarovio.weixin.error.IceWeiXinErrorCodeUtils;
import com.quarovio.weixin.error.bean.ErrorInfo;
import com.quarovio.weixin.fans.tag.bean.Tag;
import com.quarovio.weixin.fans.tag.bean.TagIdListResult;
import com.quarovio.weixin.fans.tag.bean.TagListResult;
import com.quarovio.weixin.fans.tag.bean.TagResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信用户标签管理工具类
 * 
 * @see IceWeiXinTagUtils#createTag(String, String)
 * @see IceWeiXinTagUtils#getTag(String)
 * @see IceWeiXinTagUtils#updateTag(String, String, String)
 * @see IceWeiXinTagUtils#deleteTag(String, String)
 * @see IceWeiXinTagUtils#batchCreateUserTag(String, List, String)
 * @see IceWeiXinTagUtils#batchCancelUserTag(String, List, String)
 * @see IceWeiXinTagUtils#getUserTagList(String, String)
 */
public final class IceWeiXinTagUtils {

	/**
	 * Private so the class cannot be instantiated; every member is static.
	 */
	private IceWeiXinTagUtils() {
	}

	/**
	 * 创建标签
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param tagName
	 *            标签的名字
	 * @return 新增加的标签
	 */
	public static TagResult createTag(String accessToken, String tagName) {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> tagMap = new HashMap<String, Object>();

		String url = "https://api.weixin.qq.com/cgi-bin/tags/create?access_token=" + accessToken;

		// The body nests the name under tag, so a tagName of vip is sent as
		// {"tag":{"name":"vip"}}.
		tagMap.put("name", tagName);

		map.put("tag", tagMap);

		String jsonStr = IceJsonStringUtils.toJsonString(map);

		String result = IceHttpUtils.doHttpPost(url, jsonStr);

		// The whole reply is read as ErrorInfo first; success is decided only by errCode equalling
		// the string "0".
		ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);

		TagResult tagResult = new TagResult();

		// 错误码为0时解析返回的标签，否则补充错误信息
		if (errorInfo.getErrCode().equals("0")) {
			// The tag object is pulled out as JSON text and then parsed a second time into Tag.
			String tagJson = JSON.parseObject(result).getString("tag");
			Tag tag = JSON.parseObject(tagJson, Tag.class);

			tagResult.setTag(tag);
		} else {
			// Only failures get the looked-up message; on success the errMsg parsed from the reply
			// is kept.
			errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));
		}

		// Set on both branches, so the caller always gets an ErrorInfo, while tag stays null on
		// failure.
		tagResult.setErrorInfo(errorInfo);

		return tagResult;
	}

	/**
	 * 获取已经创建的标签
	 * 
	 * @param accessToken
	 *            accessToken
	 * @return 已经创建的标签的集合
	 */
	public static TagListResult getTag(String accessToken) {
		String url = "https://api.weixin.qq.com/cgi-bin/tags/get?access_token=" + accessToken;

		String result = IceHttpUtils.doHttpGet(url);

		ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);

		TagListResult tagListResult = new TagListResult();

		// 错误码为0时解析返回的标签集合，否则补充错误信息
		if (errorInfo.getErrCode().equals("0")) {
			// If a successful reply lacks tags, getString gives null and the list set below is
			// null.
			String listTagJson = JSONObject.parseObject(result).getString("tags");
			List<Tag> listTag = JSONArray.parseArray(listTagJson, Tag.class);

			tagListResult.setListTag(listTag);
		} else {
			errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));
		}

		tagListResult.setErrorInfo(errorInfo);

		return tagListResult;
	}

	/**
	 * 更新标签名称
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param id
	 *            标签的Id
	 * @param name
	 *            标签的新名字
	 * @return 更新标签名称结果
	 */
	public static ErrorInfo updateTag(String accessToken, String id, String name) {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> tagMap = new HashMap<String, Object>();

		String url = "https://api.weixin.qq.com/cgi-bin/tags/update?access_token=" + accessToken;

		// The id is put in as a String, so it is serialized as a JSON string, for example
		// {"tag":{"id":"2","name":"x"}}.
		tagMap.put("id", id);
		tagMap.put("name", name);

		map.put("tag", tagMap);

		String tagJson = IceJsonStringUtils.toJsonString(map);

		String result = IceHttpUtils.doHttpPost(url, tagJson);

		// Unlike the data-returning methods, errMsg is not replaced here, so the caller sees the
		// server's text.
		ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);

		return errorInfo;
	}

	/**
	 * 删除标签
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param id
	 *            标签的Id
	 * @return 删除标签结果
	 */
	public static ErrorInfo deleteTag(String accessToken, String id) {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> tagMap = new HashMap<String, Object>();

		String url = "https://api.weixin.qq.com/cgi-bin/tags/delete?access_token=" + accessToken;

		// Same nesting as update but with only the id under tag.
		tagMap.put("id", id);

		map.put("tag", tagMap);

		String tagJson = IceJsonStringUtils.toJsonString(map);

		String result = IceHttpUtils.doHttpPost(url, tagJson);

		ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);

		return errorInfo;
	}

	/**
	 * 批量为用户设置标签，传入标签Id，粉丝OpenId列表
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param listOpenId
	 *            被打标签的OpenId 列表
	 * @param tagId
	 *            标签Id
	 * @return 批量为用户设置标签结果
	 */
	public static ErrorInfo batchCreateUserTag(String accessToken, List<String> listOpenId, String tagId) {
		Map<String, Object> map = new HashMap<String, Object>();

		String url = "https://api.weixin.qq.com/cgi-bin/tags/members/batchtagging?access_token=" + accessToken;

		// The list becomes a JSON array and tagid a JSON string, so ids o1 and o2 with tag 5 give
		// {"openid_list":["o1","o2"],"tagid":"5"}.
		map.put("openid_list", listOpenId);
		map.put("tagid", tagId);

		String tagJson = IceJsonStringUtils.toJsonString(map);

		String result = IceHttpUtils.doHttpPost(url, tagJson);

		ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);

		return errorInfo;
	}

	/**
	 * 批量为用户取消标签，传入标签Id，粉丝OpenId列表
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param listOpenId
	 *            被打标签的OpenId 列表
	 * @param tagId
	 *            标签Id
	 * @return 批量为用户取消标签结果
	 */
	public static ErrorInfo batchCancelUserTag(String accessToken, List<String> listOpenId, String tagId) {
		Map<String, Object> map = new HashMap<String, Object>();

		String url = "https://api.weixin.qq.com/cgi-bin/tags/members/batchuntagging?access_token=" + accessToken;

		// The body is built the same way as for batch tagging; only the endpoint differs.
		map.put("openid_list", listOpenId);
		map.put("tagid", tagId);

		String tagJson = IceJsonStringUtils.toJsonString(map);

		String result = IceHttpUtils.doHttpPost(url, tagJson);

		ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);

		return errorInfo;
	}

	/**
	 * 获取用户身上的标签列表，粉丝OpenId
	 * 
	 * @param accessToken
	 *            accessToken
	 * @param openId
	 *            粉丝的OpenId
	 * @return 粉丝的标签列表
	 */
	public static TagIdListResult getUserTagList(String accessToken, String openId) {
		Map<String, Object> map = new HashMap<String, Object>();

		String url = "https://api.weixin.qq.com/cgi-bin/tags/getidlist?access_token=" + accessToken;

		// The body is a single flat field, {"openid":...}, with no tag nesting.
		map.put("openid", openId);

		String tagJson = IceJsonStringUtils.toJsonString(map);

		String result = IceHttpUtils.doHttpPost(url, tagJson);

		ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);

		TagIdListResult tagIdListResult = new TagIdListResult();

		// 错误码为0时解析返回的标签Id列表，否则补充错误信息
		if (errorInfo.getErrCode().equals("0")) {
			// Each element of tagid_list is read as a String, so the caller gets ids as text.
			String wxTagIdListJson = JSONObject.parseObject(result).getString("tagid_list");
			List<String> listTagId = JSONArray.parseArray(wxTagIdListJson, String.class);

			tagIdListResult.setListTagId(listTagId);
		} else {
			errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));
		}

		// Set on both branches; listTagId stays null when errCode is not "0".
		tagIdListResult.setErrorInfo(errorInfo);

		return tagIdListResult;
	}
}
