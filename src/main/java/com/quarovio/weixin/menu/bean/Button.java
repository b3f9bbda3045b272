/*
 * Describes one menu button: its action type, title, key, link and an optional list of child
 * buttons. A menu therefore forms a tree of Button objects.
 */
package com.quarovio.weixin.menu.bean;

import java.io.Serializable;
import java.util.List;

/** 菜单按钮 */
public class Button implements Serializable
{
  private static final long serialVersionUID = -3228899198580240614L;

  /** 菜单的响应动作类型 */
  private String type;

  /** 菜单标题 */
  private String name;

  /** 菜单KEY值 */
  private String key;

  /** 网页链接 */
  private String url;

  /** 二级菜单 */
  private List<Button> sub_button;

  public String getType()
  {
    return this.type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getKey()
  {
    return this.key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public String getUrl()
  {
    return this.url;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  /**
   * Null when never set; nothing here limits how deeply the children nest.
   */
  public List<Button> getSub_button()
  {
    return this.sub_button;
  }

  public void setSub_button(List<Button> sub_button)
  {
    this.sub_button = sub_button;
  }
}
