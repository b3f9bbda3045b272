/*
 * Builds each mass-send request body as a HashMap, serializes it with IceJsonStringUtils, posts it
 * with IceHttpUtils and turns the reply into a MassResult through the shared parseMassResult. The
 * methods share no mutable state, only the two endpoint prefixes, so calls can come in any order.
 * The video sends are the one two-step flow: they first post to media/uploadvideo and then
 * mass-send the media id taken from that reply. Every other send makes exactly one HTTP call.
 */
package com.quarovio.weixin.masssend;

import com.alibaba.fastjson.JSON;
import com.quarovio.json.IceJsonStringUtils;
import com.quarovio.net.IceHttpUtils;
import com.quarovio.weixin.error.IceWeiXinErrorCodeUtils;
import com.quarovio.weixin.error.bean.ErrorInfo;
import com.quarovio.weixin.masssend.bean.FilterBean;
import com.quarovio.weixin.masssend.bean.MassResult;
import com.quarovio.weixin.masssend.bean.MediaIdBean;
import com.quarovio.weixin.masssend.bean.TextBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static helpers for mass messages. Each overload pair differs in audience: a FilterBean goes
 * under "filter" to message/mass/sendall, a list of openids under "touser" to message/mass/send.
 * The body shape is otherwise the same, and every call returns the parsed MassResult.
 */
public final class IceWeiXinMassSendUtils
{
  private static Logger logger = LogManager.getLogger(IceWeiXinMassSendUtils.class);
  /**
   * Both prefixes end in "access_token=", so the caller's token is appended unencoded as the last
   * query value.
   */
  private static final String MASS_SEND_URL = "https://api.weixin.qq.com/cgi-bin/message/mass/sendall?access_token=";
  private static final String SEND_URL = "https://api.weixin.qq.com/cgi-bin/message/mass/send?access_token=";
  
  private IceWeiXinMassSendUtils()
  {
  }
  
  /**
   * Filter-based mpnews send; the mediaId goes out unchanged inside the "mpnews" object.
   */
  public static MassResult sendMpNews(String accessToken, FilterBean filterBean, String mediaId)
  {
    MediaIdBean mediaIdBean = new MediaIdBean();
    mediaIdBean.setMedia_id(mediaId);
    


    Map<String, Object> map = new HashMap<String, Object>();
    String url = MASS_SEND_URL + accessToken;
    map.put("filter", filterBean);
    map.put("mpnews", mediaIdBean);
    map.put("msgtype", "mpnews");
    // Only the two mpnews overloads set send_ignore_reprint, always to 0; the text, voice, image
    // and video bodies omit the key entirely.
    map.put("send_ignore_reprint", 0);
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  /**
   * Unlike the media sends, the text body carries the content string under "text" instead of a
   * media id.
   */
  public static MassResult sendText(String accessToken, FilterBean filterBean, String content)
  {
    TextBean textBean = new TextBean();
    textBean.setContent(content);
    



    Map<String, Object> map = new HashMap<String, Object>();
    String url = MASS_SEND_URL + accessToken;
    map.put("filter", filterBean);
    map.put("text", textBean);
    map.put("msgtype", "text");
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  public static MassResult sendVoice(String accessToken, FilterBean filterBean, String mediaId)
  {
    MediaIdBean mediaIdBean = new MediaIdBean();
    mediaIdBean.setMedia_id(mediaId);
    


    Map<String, Object> map = new HashMap<String, Object>();
    String url = MASS_SEND_URL + accessToken;
    map.put("filter", filterBean);
    map.put("voice", mediaIdBean);
    map.put("msgtype", "voice");
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  public static MassResult sendImage(String accessToken, FilterBean filterBean, String mediaId)
  {
    MediaIdBean mediaIdBean = new MediaIdBean();
    mediaIdBean.setMedia_id(mediaId);
    


    Map<String, Object> map = new HashMap<String, Object>();
    String url = MASS_SEND_URL + accessToken;
    map.put("filter", filterBean);
    map.put("image", mediaIdBean);
    map.put("msgtype", "image");
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  /**
   * Needs two posts in order: the mpvideo send cannot be built until the uploadvideo reply has
   * come back.
   */
  public static MassResult sendVideo(String accessToken, FilterBean filterBean, String mediaId)
  {
    String uploadVideoUrl = "https://api.weixin.qq.com/cgi-bin/media/uploadvideo?access_token=" + accessToken;
    Map<String, Object> uploadVideoMap = new HashMap<String, Object>();
    uploadVideoMap.put("media_id", mediaId);
    // Title and description are fixed literals, so every uploaded video gets "TITLE" and
    // "Description" no matter who calls.
    uploadVideoMap.put("title", "TITLE");
    uploadVideoMap.put("description", "Description");
    String uploadVideoResult = IceHttpUtils.doHttpPost(uploadVideoUrl, 
      IceJsonStringUtils.toJsonString(uploadVideoMap));
    


    MediaIdBean mediaIdBean = new MediaIdBean();
    // The id sent in "mpvideo" is the one returned by uploadvideo, not the caller's mediaId. If
    // that reply has no media_id, getString yields null and the mass send goes out with a null
    // media_id.
    mediaIdBean.setMedia_id(JSON.parseObject(uploadVideoResult).getString("media_id"));
    



    Map<String, Object> map = new HashMap<String, Object>();
    String url = MASS_SEND_URL + accessToken;
    map.put("filter", filterBean);
    map.put("mpvideo", mediaIdBean);
    map.put("msgtype", "mpvideo");
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  /**
   * Parses the reply three separate times, once per field. The error message is not taken from the
   * server's errmsg but looked up by code through IceWeiXinErrorCodeUtils. For example, the reply
   * {"errcode":0,"msg_id":34182} gives errCode "0", msg_id "34182" and msg_data_id null.
   */
  private static MassResult parseMassResult(String result)
  {
    MassResult massResult = new MassResult();
    ErrorInfo errorInfo = new ErrorInfo();
    // getString stores the numeric errcode as text, which is why callers compare against strings
    // such as "0".
    errorInfo.setErrCode(JSON.parseObject(result).getString("errcode"));
    errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo
      .getErrCode()));
    massResult.setErrorInfo(errorInfo);
    massResult.setMsg_id(JSON.parseObject(result).getString("msg_id"));
    massResult.setMsg_data_id(JSON.parseObject(result)
      .getString("msg_data_id"));
    return massResult;
  }
  
  /**
   * List-based counterpart of the filter send: recipients go under "touser" instead of "filter",
   * posted to message/mass/send.
   */
  public static MassResult sendMpNews(String accessToken, List<String> listOpenId, String mediaId)
  {
    MediaIdBean mediaIdBean = new MediaIdBean();
    mediaIdBean.setMedia_id(mediaId);
    



    Map<String, Object> map = new HashMap<String, Object>();
    String url = SEND_URL + accessToken;
    // JSON.toJSON turns the list into a JSON array, so touser is written as an array of openid
    // strings rather than through the bean serializer.
    map.put("touser", JSON.toJSON(listOpenId));
    map.put("mpnews", mediaIdBean);
    map.put("msgtype", "mpnews");
    map.put("send_ignore_reprint", 0);
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    System.out.println(jsonStr);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  /**
   * Same body as the filter text send except for the audience key and the endpoint.
   */
  public static MassResult sendText(String accessToken, List<String> listOpenId, String content)
  {
    TextBean textBean = new TextBean();
    textBean.setContent(content);
    



    Map<String, Object> map = new HashMap<String, Object>();
    String url = SEND_URL + accessToken;
    map.put("touser", JSON.toJSON(listOpenId));
    map.put("text", textBean);
    map.put("msgtype", "text");
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  public static MassResult sendVoice(String accessToken, List<String> listOpenId, String mediaId)
  {
    MediaIdBean mediaIdBean = new MediaIdBean();
    mediaIdBean.setMedia_id(mediaId);
    


    Map<String, Object> map = new HashMap<String, Object>();
    String url = SEND_URL + accessToken;
    map.put("touser", JSON.toJSON(listOpenId));
    map.put("voice", mediaIdBean);
    map.put("msgtype", "voice");
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  public static MassResult sendImage(String accessToken, List<String> listOpenId, String mediaId)
  {
    MediaIdBean mediaIdBean = new MediaIdBean();
    mediaIdBean.setMedia_id(mediaId);
    


    Map<String, Object> map = new HashMap<String, Object>();
    String url = SEND_URL + accessToken;
    map.put("touser", JSON.toJSON(listOpenId));
    map.put("image", mediaIdBean);
    map.put("msgtype", "image");
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
  
  public static MassResult sendVideo(String accessToken, List<String> listOpenId, String mediaId)
  {
    // Same upload step as the filter video send, with the same fixed title and description.
    String uploadVideoUrl = "https://api.weixin.qq.com/cgi-bin/media/uploadvideo?access_token=" + accessToken;
    Map<String, Object> uploadVideoMap = new HashMap<String, Object>();
    uploadVideoMap.put("media_id", mediaId);
    uploadVideoMap.put("title", "TITLE");
    uploadVideoMap.put("description", "Description");
    String uploadVideoResult = IceHttpUtils.doHttpPost(uploadVideoUrl, 
      IceJsonStringUtils.toJsonString(uploadVideoMap));
    

    MediaIdBean mediaIdBean = new MediaIdBean();
    mediaIdBean.setMedia_id(JSON.parseObject(uploadVideoResult).getString(
      "media_id"));
    



    Map<String, Object> map = new HashMap<String, Object>();
    String url = SEND_URL + accessToken;
    // The audience comes from the list only; nothing here checks that the list is non-empty or
    // removes duplicates.
    map.put("touser", JSON.toJSON(listOpenId));
    map.put("mpvideo", mediaIdBean);
    map.put("msgtype", "mpvideo");
    
    String jsonStr = IceJsonStringUtils.toJsonString(map);
    String result = IceHttpUtils.doHttpPost(url, jsonStr);
    return parseMassResult(result);
  }
}
