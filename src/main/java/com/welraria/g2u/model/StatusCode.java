package com.welraria.g2u.model;

/**
 * 网络状态码
 */
public interface StatusCode {

    //正常
    int UNKNOWN = -1;
    /**
     * SUCCESS is the only normal reply. Every error code here is 10000 or above.
     */
    int SUCCESS = 200;

    //异常
    int FAIL = 10000; //错误
    int PERMISSION_DENIED = 10001;//权限拒绝
    int RESOURCES_NOT_FOUND = 10002;//未找到数据
    int ERROR = 10003; //发生未指定的系统错误
    /**
     * 参数错误
     */
    int PARAMETER_ERROR = 10004;
    /**
     * 数据库异常
     */
    int DATABASE_ERROR = 10005;
    /**
     * 签到码
     */
    int ALREADY_SIGN = 11001;

}
