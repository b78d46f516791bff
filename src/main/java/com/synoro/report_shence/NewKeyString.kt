/*
 * Declares the string constants used as JSON key names for a report record: top-level fields, four
 * nested section names, and the field names that go inside each section.
 */
package com.synoro.report_shence

/**
 * Each constant's value is a bare field name with no section prefix, so only the Kotlin constant
 * name shows which section a key belongs to.
 */
const val SHENCE_KEY_JSON = "json"
const val SHENCE_KEY_TYPE = "type"
const val SHENCE_KEY_TIME = "time"
const val SHENCE_KEY_GROUP = "group"
const val SHENCE_KEY_ACTION_TYPE = "action_type"
const val SHENCE_KEY_RID = "rid"
const val SHENCE_KEY_IP = "ip"
/**
 * These four values name the nested sections, and the groups below list the field keys inside each
 * one.
 */
const val SHENCE_KEY_JSON_SYSTEM_INFO = "system_info"
const val SHENCE_KEY_JSON_DEVICE_INFO = "device_info"
const val SHENCE_KEY_JSON_COMMON_PARAMS = "business_common_params"
const val SHENCE_KEY_JSON_CUSTOM_MAP = "business_custom_map"

//SHENCE_KEY_JSON_SYSTEM_INFO
const val SHENCE_KEY_JSON_SYSTEM_INFO_APP_ID = "app_id"
const val SHENCE_KEY_JSON_SYSTEM_INFO_APP_NAME = "app_name"
const val SHENCE_KEY_JSON_SYSTEM_INFO_APP_VERSION = "app_version"
const val SHENCE_KEY_JSON_SYSTEM_INFO_APP_ENV = "app_env"

//SHENCE_KEY_JSON_DEVICE_INFO
const val SHENCE_KEY_JSON_DEVICE_INFO_OS = "os"
/**
 * Device section keys, one per device attribute.
 */
const val SHENCE_KEY_JSON_DEVICE_INFO_OS_VERSION = "os_version"
const val SHENCE_KEY_JSON_DEVICE_INFO_DEVICE_ID = "device_id"
const val SHENCE_KEY_JSON_DEVICE_INFO_MODEL = "model"
const val SHENCE_KEY_JSON_DEVICE_INFO_BRAND = "brand"
const val SHENCE_KEY_JSON_DEVICE_INFO_NETWORK_TYPE = "network_type"
const val SHENCE_KEY_JSON_DEVICE_INFO_CARRIER = "carrier"
const val SHENCE_KEY_JSON_DEVICE_INFO_SCREEN_WIDTH = "screen_width"
const val SHENCE_KEY_JSON_DEVICE_INFO_SCREEN_HEIGHT = "screen_height"
const val SHENCE_KEY_JSON_DEVICE_INFO_USER_AGENT = "user_agent"

//SHENCE_KEY_JSON_COMMON_PARAMS
const val SHENCE_KEY_JSON_PARAMS_USER_ID = "user_id"
//SHENCE_KEY_JSON_EXT_MAP_
const val SHENCE_KEY_JSON_EXT_MAP_TENANT_ID = "tenant_id"
/**
 * The EXT_MAP group has no section-name constant of its own among the four above.
 */
const val SHENCE_KEY_JSON_EXT_MAP_PAGE_ID = "page_id"
const val SHENCE_KEY_JSON_EXT_MAP_ELEMENT_ID = "element_id"
const val SHENCE_KEY_JSON_EXT_MAP_POSITION_ID = "position_id"

/**
 * Custom-map keys for page path, duration and previous page path.
 */
const val SHENCE_KEY_JSON_CUSTOM_MAP_PAGE_PATH = "page_path"
const val SHENCE_KEY_JSON_CUSTOM_MAP_DURING_TIME = "during_time"
const val SHENCE_KEY_JSON_CUSTOM_MAP_LAST_PAGE_PATH = "last_page_path"
