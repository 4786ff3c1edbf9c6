/*
 * Collects the backend's relative request paths as string constants, grouped by area under short
 * comment headers. Most are built by prefixing ELECTRICITY, while the login, admin and a few
 * written-out paths are not. Many end in a slash, so whatever is appended becomes a new path
 * segment. Each field is a static final String made only of literals and other such constants, so
 * it is a compile-time constant inlined into every class that uses it, and those classes must be
 * recompiled after a value here changes.
 */
package com.cytador.happyala.api.base;

/**
 * Des:网络请求接口管理
 */
public class Api {
    /**
     * The only constant holding scheme, host and port; every other value here is a host-less path.
     * It ends in a slash, so a path without a leading slash can follow it directly.
     */
    public static final String BASE_API_ADDR = "https://backend.example:9999/";          //接口地址
    //鉴权
    public static final String ELECTRICITY = "electricity/";
    /**
     * The two login paths and the later admin paths skip the ELECTRICITY prefix, so they sit
     * directly under the base address rather than under electricity/.
     */
    public static final String AUTH_API_LOGIN = "auth/oauth/login";
    public static final String AUTH_API_SMS_LOGIN = "auth/oauth/mobile";
    /**
     * Account cancellation sits under the v1 user path, unlike the v2 family and room paths.
     */
    public static final String AUTH_API_UNREGITSER = ELECTRICITY + "api/v1/user/cancellation";
    //家庭管理
    public static final String FAMILY_API_GET_FAMILIES = ELECTRICITY + "api/v2/families";
    /**
     * Same string as FAMILY_API_GET_FAMILIES; the two names share one path.
     */
    public static final String FAMILY_API_POST_FAMILIES = ELECTRICITY + "api/v2/families";
    /**
     * Ends in a slash, so appending an id such as 7 gives electricity/api/v2/families/7;
     * FAMILY_API_DELETE_FAMILIES is the same string.
     */
    public static final String FAMILY_API_PUT_FAMILIES = ELECTRICITY + "api/v2/families/";
    public static final String FAMILY_API_DELETE_FAMILIES = ELECTRICITY + "api/v2/families/";

    //房间管理
    public static final String ROOM_API_POST_ROOMS = ELECTRICITY + "api/v2/rooms/";
    /**
     * A complete path with a fixed last segment, unlike ROOM_API_POST_ROOMS above, which ends in a
     * slash.
     */
    public static final String ALA_ROOM_API_AUTH_LIVING_VERIFYCATIORY = ELECTRICITY + "api/v2/rooms/authLivingVerification";


    //设备管理
    public static final String RECENT_DEVICE_API_RECENT_DEVICES = ELECTRICITY + "api/v2/recentDevices";
    /**
     * This and the other slash-ending device constants below all equal
     * electricity/api/v2/devices/, so the segment appended to them, not the constant chosen,
     * decides the final path.
     */
    public static final String ALA_DEVICE_API_ACTIVATE_COMMAND = ELECTRICITY + "api/v2/devices/";
    public static final String ALA_DEVICE_API_POST_DEVICES = ELECTRICITY + "api/v2/devices";
    public static final String ALA_DEVICE_API_COMMAND_RESPONSE = ELECTRICITY + "api/v2/devices/";
    public static final String ALA_DEVICE_API_PUT_ATTRIBUTES = ELECTRICITY + "api/v2/devices/";
    public static final String ALA_DEVICE_API_GET_DEVICES = ELECTRICITY + "api/v2/devices/";
    public static final String ALA_DEVICE_API_QUERY_UPGRADE = ELECTRICITY + "api/v2/devices/";
    public static final String ALA_DEVICE_API_LAST_VERSION_RESPONSE = ELECTRICITY + "api/v2/devices/";
    public static final String ALA_DEVICE_API_MAIN_KEY = ELECTRICITY + "api/v2/devices/";
    public static final String ALA_DEVICE_API_LOCK_DEVICE_BINDING = ELECTRICITY + "api/v2/devices/";


    //门锁信息
    public static final String ALA_LOCK_DEVICE_API_POST_LOCK_DEVICES = ELECTRICITY + "api/v2/lockDevices/";
    public static final String ALA_LOCK_DEVICE_API_GET_LOCK_DEVICES = ELECTRICITY + "api/v2/lockDevices/";
    public static final String ALA_LOCK_DEVICE_API_BLUETOOTH_OPEN_ROOM = ELECTRICITY + "api/v2/lockDevices/";
    public static final String ALA_LOCK_DEVICE_API_MANDATORY_DELETE = ELECTRICITY + "api/v2/lockDevices/";
    public static final String ALA_LOCK_DEVICE_API_WIFI_INFO = ELECTRICITY + "api/v2/lockDevices/";
    public static final String ALA_LOCK_DEVICE_API_WIFI_STATUS = ELECTRICITY + "api/v2/lockDevices/";

    //日志
    public static final String API_UNLOCK_RECORD_GET_DEVICE_LIST = ELECTRICITY + "api/v2/unlockRecord/";
    public static final String API_UNLOCK_RECORD_GET_PAGE = ELECTRICITY + "api/v2/unlockRecord/page";
    /**
     * Rents under v2 here, whereas RENT_API_PUT_RENT and RENT_API_DELETE_RENT use the v1 rents
     * path.
     */
    public static final String API_RENTS_POST_RENTS = ELECTRICITY + "api/v2/rents/";
    public static final String API_UNLOCK_RECORD_DELETE = ELECTRICITY + "api/v2/unlockRecord";
    public static final String API_UNLOCK_WAY_LIST = ELECTRICITY + "api/v2/unlockWay/list";


    //租房管理
    public static final String RENTER_API_GET_RENTER = ELECTRICITY + "api/v1/renter/";
    public static final String RENTER_API_POST_RENTER = ELECTRICITY + "api/v1/renter";
    public static final String RENTER_API_PUT_RENTER = ELECTRICITY + "api/v1/renter/";
    public static final String RENTER_API_DELETE_RENTER = ELECTRICITY + "api/v1/renter/";
    /**
     * RENTER_API_NAME_REAL_STATUS below holds this exact string.
     */
    public static final String RENTER_API_REAL_STATUS = ELECTRICITY + "api/v1/renter/realStatus";
    public static final String RENTER_API_IDCARD = ELECTRICITY + "api/v1/renter/idCard";
    public static final String RENTER_API_NAME_ID_CARD = ELECTRICITY + "api/v1/renter/nameIdCard";
    public static final String RENTER_API_NAME_REAL_STATUS = ELECTRICITY + "api/v1/renter/realStatus";
    //访客管理
    public static final String ALA_RENT_KEY_API_GET_VISITOR = ELECTRICITY + "api/v2/alaRentKeys/";
    public static final String ALA_RENT_KEY_API_POST_VISITOR = ELECTRICITY + "api/v2/alaRentKeys/";
    public static final String ALA_RENT_KEY_API_PUT_BLUE_RENT_KEY = ELECTRICITY + "api/v2/alaRentKeys/";
    public static final String ALA_RENT_KEY_API_PUT_BLUE_RENT_KEY_LOCK_TAG = ELECTRICITY + "/api/v2/alaRentKeys/";
    public static final String ALA_RENT_KEY_API_DELETE_BLUE_RENT_KEY = ELECTRICITY + "api/v2/alaRentKeys/";
    public static final String ALA_RENT_KEY_API_POST_BLUE_RENT_KEY = ELECTRICITY + "api/v2/alaRentKeys/";
    public static final String ALA_RENT_KEY_GET_QUERY_KEY = ELECTRICITY + "/api/v2/alaRentKeys/";
    public static final String ALA_RENT_KEY_START_STOP = ELECTRICITY + "/api/v2/alaRentKeys/";
    public static final String ALA_RENT_KEY_API_VISITOR_DETAILS = ELECTRICITY + "api/v2/alaRentKeys/";


    //房客
    public static final String ALA_RENT_KEY_API_RENT_KEY = ELECTRICITY + "api/v2/alaRentKeys/";
    //临时密码
    public static final String ALA_RENT_KEY_API_UNLOCK_QR = ELECTRICITY + "api/v2/alaRentKeys/";
    //用户
    public static final String USER_API_GET_USER = ELECTRICITY + "api/v1/user";
    //修改和添加用户
    public static final String USER_API_POST_USER = ELECTRICITY + "api/v1/user/";
    //重置密码
    public static final String REG_API_RESET_PASSWORD = "admin/reg/alResetPassword";
    //获取信息
    public static final String USER_API_GET_ACCOUNT_SECURITY_INFORMATION = ELECTRICITY + "api/v1/user/accountSecurityInformation";
    //手机换绑
    public static final String USER_API_RESET_MOBILE = ELECTRICITY + "api/v1/user/resetMobile/";
    //获取动态密码
    public static final String ALA_ROOM_API_DYNAMIC_SECRET = ELECTRICITY + "api/v2/rooms/";
    /**
     * Identical to ALA_ROOM_API_DYNAMIC_SECRET and to the other constants equal to
     * electricity/api/v2/rooms/.
     */
    public static final String ALA_ROOM_API_DYNAMIC_SECRET_PAGE = ELECTRICITY + "api/v2/rooms/";
    /**
     * A fixed paging path under warningRecord, not under the user path.
     */
    public static final String USER_API_WARM_RECORD_PAGE = ELECTRICITY + "api/v2/warningRecord/page";
    //租户账单
    public static final String RENT_API_PUT_RENT = ELECTRICITY + "api/v1/rents/";
    /**
     * Same v1 rents base as RENT_API_PUT_RENT; only the appended segment distinguishes the two.
     */
    public static final String RENT_API_DELETE_RENT = ELECTRICITY + "api/v1/rents/";
    // 获取租户列表，通过房间id
    public static final String RENTER_API_ROOM = ELECTRICITY + "api/v1/renter/room/";

    // 滞留人数
    public static final String ALA_ROOM_API_ROOM_SYNC = ELECTRICITY + "api/v2/rooms/";   //滞留人数
    public static final String ALA_ROOM_API_PERSIN_SUM = ELECTRICITY + "api/v2/rooms/";   //滞留人数 查询
    public static final String ALA_ROOM_API_RENTER = ELECTRICITY + "api/v2/rooms/renter/";   //租客
    /**
     * Joined as A + value + B, for example with 12, this pair gives
     * electricity/api/v2/rooms/12/inhabitantManagement; A alone equals the other rooms/ bases.
     */
    public static final String ALA_ROOM_API_INHABITANT_MANAGEMENT_A = ELECTRICITY + "api/v2/rooms/";   //租客
    /**
     * The only value here that starts with a slash; it carries no ELECTRICITY prefix, so it fits
     * only after text that already holds the rest of the path.
     */
    public static final String ALA_ROOM_API_INHABITANT_MANAGEMENT_B = "/inhabitantManagement";   //租客

    public static final String RENTER_API_FACE_VERIFICATION = ELECTRICITY + "api/v1/renter/faceVerification";

    public static final String ALA_ESTATES_API_ALA_ESTATE_PAGE = ELECTRICITY + "api/v2/alaEstates/page";
    public static final String ALA_ESTATES_API_ALA_ESTATES_LIST = ELECTRICITY + "api/v2/alaEstates/list";

    /**
     * These admin paths sit outside electricity/; the first three end in a slash for an appended
     * value.
     */
    public static final String REG_API_REFRESH_TOKEN = "admin/reg/refresh/";
    public static final String VERIFY_API_SMS = "admin/verify/sms/";
    public static final String VERIFY_CHECK_API_SMS = "admin/verify/check/";
    public static final String REG_API_REGISTER = "admin/reg/alRegister";
    //修改旧密码
    public static final String SETTING_API_RESET_PWD_OLD = "admin/setting/resetpwd/old";
    //重置新密码
    public static final String SETTING_API_RESET_PWD_NEW = "admin/setting/resetpwd/new";
    // 分组房间
    public static final String GROUP_ROOM_API_GET_GROUP_ROOMS = ELECTRICITY + "api/v1/groupRooms";
    // 查询投诉建议
    public static final String PROBLEM_DATA_GET_LIST = ELECTRICITY + "api/v2/problemData/";
    // 查询问题类型分组列表
    public static final String PROBLEM_TYPE_GET_LIST = ELECTRICITY + "api/v2/problemType/list";
    public static final String COMMODITY_API_COMMDOTIES = ELECTRICITY + "api/v2/commodities";
    public static final String COMMODITY_API_COMMODITIES_DETAILS = ELECTRICITY + "api/v2/commodities/details/";

    public static final String API_SOFTWARE_VERSION = ELECTRICITY + "api/v2/softwareVersion";

    public static final String API_INFORM_STATUS = ELECTRICITY + "api/v2/inform/";

    /**
     * Written out as literal text rather than via ELECTRICITY; it equals the prefixed form, but a
     * change to ELECTRICITY would not reach this path or UPLOAD_API_UPLOAD.
     */
    public static final String QUESTION_API_FEEDBACK = "electricity/api/v1/questions/feedback";

    public static final String UPLOAD_API_UPLOAD = "electricity/api/v1/upload";

    public static final String SETTING_API_ABOUT_US = "admin/open/aboutUs";

    //grid
    public static final String API_COMMUNITY_MANAGER_ON_COMPANY = ELECTRICITY + "api/v3/communityManager/onCompany";
    public static final String API_COMMUNITY_MANAGER_SELECT = ELECTRICITY + "api/v3/communityManager/select";
    public static final String API_COMMUNITY_MANAGER_DETAIL = ELECTRICITY + "api/v3/communityManager/detail/";
    public static final String API_COMMUNITY_MANAGER_WORK_STATUS = ELECTRICITY + "api/v3/communityManager/workStatus";
    public static final String API_GET_GRID_COLUMN_LIST = ELECTRICITY + "api/v3/grid/column/list";
    public static final String API_GET_GRID_GRIDS = ELECTRICITY + "api/v3/grid/grids";
    public static final String API_GET_GRID_MESSAGE = ELECTRICITY + "api/v3/grid/message/";
    public static final String API_POST_GRID_MESSAGE_LIST = ELECTRICITY + "api/v3/grid/message/list/";
    public static final String API_POST_GRID_MESSAGE = ELECTRICITY + "api/v3/grid/message";
    public static final String API_GRID_ARTICLE_GET_APP_LIST = ELECTRICITY + "api/v3/grid/article/app/list";
    /**
     * Carries a fixed query string, so anything appended lands inside the query, and any extra
     * parameter must be joined with an ampersand.
     */
    public static final String API_GRID_ARTICLE_LIST = ELECTRICITY + "api/v3/grid/article/list?columnName=新闻资讯";
    public static final String API_GRID_ARTICLE_DESC = ELECTRICITY + "api/v3/grid/article/";

}
