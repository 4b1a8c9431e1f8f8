package com.welraria.g2u;

public interface Constants {
    //渠道模式
    String Exit_Account = "".concat("_exit_account");

    //推送
    String PushTag = "push_tag";

    float NavContainerHeight = 46f;
    //顶部导航
    float NavContentContainerHeight = 160f;
    //顶部导航标题
    float AddTitleContainerHeight = 38f;
    //编辑容器
    float TextStyleEditContainerHeight = 168f;
    //底部按钮
    float BottomContainerHeight = 206f;
    //卡片比例
    float BannerRatio = 0.3472222f;
    //卡片比例(宽 / 高)
    float BannerRatioW = 2.141958f;
    //启动页显示时长,毫秒
    int SplashShowLength = 3 * 1000;
    //广告首页轮播时长,毫秒
    int AutoScrollInterval = 5 * 1000;
    //"首页"接口请求 每页请求数
    int MIN_PAGE_COUNT = 10;
    // "个人主页", "HAT"接口请求 每页请求品牌数
    int MINE_PAGE_COUNT = 10;
    //接口请求页数起点
    int START_PAGE = 1;
    //默认接口请求每页请求数
    int DEFAULT_PAGE_COUNT = 20;
    //关注状态 - 未关注
    int LAYOUT_TYPE_NOT_CONCERN = 0;
    //关注状态 - 已关注
    int LAYOUT_TYPE_CONCERN = 2;

    //字体文件(fontName.ttf)名字
    String FONT_LOCAL_NAME = "";

    //U作品"当前接口返回值
    String KEY_U_WORK = "";
    //卡片拼接Dear历史版本 资源路径头 "Dear_"
    String DEAR_PREFIX = "Dear_";

    /**
     * Transfer
     */
    //关注
    int G2U_LIST_TYPE_ATTENTION = 100;
    //粉丝
    int G2U_LIST_TYPE_FANS = 101;
    //收藏
    int G2U_LIST_TYPE_FAVORITE = 102;


    //视频编码率
    int BitRate = 6_000_000;

    //视频编码率
    int CardBitRate = 3_375_000;
    //显示文件地址
    String ShowMediaFilePathName = "ShowMediaFilePathName";

    //显示文件地址Width
    String MediaWidthName = "MediaWidthName";
    //显示文件地址Height
    String MediaHeightName = "MediaHeightName";

    /**
     * ADVERT Banner 类型
     */
    int ADVERT_TYPE = 1;
    /**
     * 卡片信息Name
     */
    String CardInfoTransferName = "CardInfoTransferName";
    String CardDataBeanName = "CardDataBeanName";
    String BundleName = "BundleName";

    /**
     * 草稿数据库ID字段
     */
    String DraftDatabasesIDName = "DraftDatabasesIDName";

    /**
     * 配置文件下载类型 进度
     * 卡片类型默认进度比例
     * 卡片配乐默认进度比例
     * 视频字体默认进度比例
     */
    float CardModelFileDownloadProgress = 0.5f;
    float CardMusicFileDownloadProgress = 0.10f;
    float FontFileDownloadProgress = 0.30f;


    /**
     * 接口请求返回值标识
     */
    @Deprecated
    int TRUE = 1;
    @Deprecated
    int FALSE = 0;

    String QiNiuURL = "http://image.cards.example/";
}
