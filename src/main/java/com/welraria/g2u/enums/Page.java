package com.welraria.g2u.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义的注解类
 * 帮助IntelliJ IDEA检测限定值的合法性
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Page {
}
