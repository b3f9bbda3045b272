/*
 * Wraps the custom-menu endpoints: delete, fetch and create of the default menu, plus add and
 * delete of conditional menus. Each method makes one HTTP call and parses the reply into
 * ErrorInfo. Except on getMenu's success path, each then overwrites errMsg with the local text
 * from IceWeiXinErrorCodeUtils. The methods keep no state between calls.
 */
package com.quarovio.weixin.menu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.quarovio.json.IceJsonStringUtils;
import com.quarovio.net.IceHttpUtils;
import com.quarovio.weixin.error.IceWeiXinErrorCodeUtils;
import com.quarovio.weixin.error.bean.ErrorInfo;
import com.quarovio.weixin.menu.bean.Button;
import com.quarovio.weixin.menu.bean.ConditionalMenu;
import com.quarovio.weixin.menu.bean.Individual;
import com.quarovio.weixin.menu.bean.WeiXinMenuResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class IceWeiXinMenuUtils
{
  private static Logger logger = LogManager.getLogger(IceWeiXinMenuUtils.class);
  
  private IceWeiXinMenuUtils()
  {
  }
  
  /**
   * A plain GET; its only result is the parsed error code with the looked-up message.
   */
  public static ErrorInfo deleteMenu(String accessToken)
  {
    String url = "https://api.weixin.qq.com/cgi-bin/menu/delete?access_token=" + accessToken;
    String result = IceHttpUtils.doHttpGet(url);
    // Maps the reply fields onto ErrorInfo; the server's own errmsg is then replaced by the lookup
    // on the next line.
    ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);
    errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));
    return errorInfo;
  }
  
  public static WeiXinMenuResult getMenu(String accessToken)
  {
    WeiXinMenuResult weiXinMenuResult = new WeiXinMenuResult();
    // Both lists start empty, so on an error reply the result carries empty lists rather than
    // null.
    List<Button> listButton = new ArrayList<Button>();
    List<ConditionalMenu> listConditionalMenu = new ArrayList<ConditionalMenu>();
    String url = "https://api.weixin.qq.com/cgi-bin/menu/get?access_token=" + accessToken;
    
    String result = IceHttpUtils.doHttpGet(url);
    ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);
    // Compares the code as the string "0". On success errMsg keeps whatever was parsed, since only
    // the error branch replaces it.
    if (errorInfo.getErrCode().equals("0"))
    {
      // The buttons sit inside the nested "menu" object, while "conditionalmenu" is read from the
      // top level of the same reply.
      String menuStr = JSON.parseObject(result).getString("menu");
      listButton = JSONArray.parseArray(
        JSON.parseObject(menuStr).getString("button"), Button.class);
      
      listConditionalMenu = JSONArray.parseArray(
        JSON.parseObject(result).getString("conditionalmenu"), 
        ConditionalMenu.class);
    }
    else
    {
      errorInfo.setErrMsg(
        IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));
    }
    weiXinMenuResult.setButton(listButton);
    weiXinMenuResult.setListConditionalMenu(listConditionalMenu);
    weiXinMenuResult.setErrorInfo(errorInfo);
    return weiXinMenuResult;
  }
  
  public static WeiXinMenuResult createMenu(String accessToken, List<Button> listButton)
  {
    WeiXinMenuResult weiXinMenuResult = new WeiXinMenuResult();
    String url = "https://api.weixin.qq.com/cgi-bin/menu/create?access_token=" + accessToken;
    
    Map<String, Object> map = new HashMap<String, Object>();
    // Only the button list is sent; a successful create is shown solely by the error code in the
    // returned result.
    map.put("button", listButton);
    String result = IceHttpUtils.doHttpPost(url, 
      IceJsonStringUtils.toJsonString(map));
    
    ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);
    errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));
    weiXinMenuResult.setErrorInfo(errorInfo);
    return weiXinMenuResult;
  }
  
  public static WeiXinMenuResult createIndividualMenu(String accessToken, List<Button> listButton, Individual individual)
  {
    WeiXinMenuResult weiXinMenuResult = new WeiXinMenuResult();
    



    String url = "https://api.weixin.qq.com/cgi-bin/menu/addconditional?access_token=" + accessToken;
    
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("button", listButton);
    // Without an Individual no matchrule is added, so the body matches createMenu's but is posted
    // to addconditional.
    if (individual != null) {
      map.put("matchrule", individual);
    }
    String result = IceHttpUtils.doHttpPost(url, 
      IceJsonStringUtils.toJsonString(map));
    ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);
    errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));
    weiXinMenuResult.setErrorInfo(errorInfo);
    return weiXinMenuResult;
  }
  
  public static ErrorInfo deleteIndividualMenu(String accessToken, String menuId)
  {
    String url = "https://api.weixin.qq.com/cgi-bin/menu/delconditional?access_token=" + accessToken;
    
    Map<String, String> map = new HashMap<String, String>();
    // The menu id is sent as a JSON string value, exactly as the caller passed it.
    map.put("menuid", menuId);
    String result = IceHttpUtils.doHttpPost(url, 
      IceJsonStringUtils.toJsonString(map));
    ErrorInfo errorInfo = JSON.parseObject(result, ErrorInfo.class);
    errorInfo.setErrMsg(IceWeiXinErrorCodeUtils.getErrorMsg(errorInfo.getErrCode()));
    return errorInfo;
  }
}
