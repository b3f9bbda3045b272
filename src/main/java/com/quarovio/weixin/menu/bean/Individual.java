/*
 * Lists the conditions a conditional menu is matched against: user tag id, sex, client platform,
 * country, province, city and language. Every condition is a free-form string that is not checked,
 * and any of them may be left null.
 */
package com.quarovio.weixin.menu.bean;

import java.io.Serializable;

/** 个性化菜单匹配规则 */
public class Individual implements Serializable
{
  private static final long serialVersionUID = 7389783515665153273L;

  /** 用户标签Id */
  private String tag_id;

  /** 性别 */
  private String sex;

  /** 客户端版本 */
  private String client_platform_type;

  /** 国家 */
  private String country;

  /** 省份 */
  private String province;

  /** 城市 */
  private String city;

  /** 语言 */
  private String language;

  /**
   * The underscored accessor names mirror the field names, so bean mapping uses tag_id and
   * client_platform_type as property names.
   */
  public String getTag_id()
  {
    return this.tag_id;
  }

  public void setTag_id(String tag_id)
  {
    this.tag_id = tag_id;
  }

  public String getSex()
  {
    return this.sex;
  }

  /**
   * Sex is kept as free text; no allowed values are enforced here.
   */
  public void setSex(String sex)
  {
    this.sex = sex;
  }

  public String getClient_platform_type()
  {
    return this.client_platform_type;
  }

  public void setClient_platform_type(String client_platform_type)
  {
    this.client_platform_type = client_platform_type;
  }

  public String getCountry()
  {
    return this.country;
  }

  public void setCountry(String country)
  {
    this.country = country;
  }

  public String getProvince()
  {
    return this.province;
  }

  public void setProvince(String province)
  {
    this.province = province;
  }

  public String getCity()
  {
    return this.city;
  }

  public void setCity(String city)
  {
    this.city = city;
  }

  public String getLanguage()
  {
    return this.language;
  }

  public void setLanguage(String language)
  {
    this.language = language;
  }
}
