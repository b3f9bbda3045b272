/*
 * Result of a menu query or change: an ErrorInfo, the top-level buttons of the default menu, and
 * any conditional menus. The two menu lists are independent, and either may be null when the
 * result did not include it.
 */
package com.quarovio.weixin.menu.bean;

import com.quarovio.weixin.error.bean.ErrorInfo;

import java.io.Serializable;
import java.util.List;

/** 菜单操作结果 */
public class WeiXinMenuResult implements Serializable
{
  private static final long serialVersionUID = 8527725190355375568L;

  /** 错误信息 */
  private ErrorInfo errorInfo;

  /** 自定义菜单按钮 */
  private List<Button> button;

  /** 个性化菜单集合 */
  private List<ConditionalMenu> listConditionalMenu;

  public ErrorInfo getErrorInfo()
  {
    return this.errorInfo;
  }

  public void setErrorInfo(ErrorInfo errorInfo)
  {
    this.errorInfo = errorInfo;
  }

  public List<Button> getButton()
  {
    return this.button;
  }

  public void setButton(List<Button> button)
  {
    this.button = button;
  }

  /**
   * Null until set, and independent of the button list.
   */
  public List<ConditionalMenu> getListConditionalMenu()
  {
    return this.listConditionalMenu;
  }

  public void setListConditionalMenu(List<ConditionalMenu> listConditionalMenu)
  {
    this.listConditionalMenu = listConditionalMenu;
  }
}
