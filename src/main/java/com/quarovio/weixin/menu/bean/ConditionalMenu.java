/*
 * Pairs a set of top-level buttons with the Individual match rule that decides which users see
 * them, plus the menu id. Every field stays null until set.
 */
package com.quarovio.weixin.menu.bean;

import java.io.Serializable;
import java.util.List;

/** 个性化菜单 */
public class ConditionalMenu implements Serializable
{
  private static final long serialVersionUID = -3352859346772318012L;

  /** 菜单按钮 */
  private List<Button> button;

  /** 匹配规则 */
  private Individual matchrule;

  /** 菜单Id */
  private String menuid;

  public List<Button> getButton()
  {
    return this.button;
  }

  public void setButton(List<Button> button)
  {
    this.button = button;
  }

  /**
   * Null when never set, which leaves the menu with no conditions here.
   */
  public Individual getMatchrule()
  {
    return this.matchrule;
  }

  public void setMatchrule(Individual matchrule)
  {
    this.matchrule = matchrule;
  }

  public String getMenuid()
  {
    return this.menuid;
  }

  public void setMenuid(String menuid)
  {
    this.menuid = menuid;
  }
}
