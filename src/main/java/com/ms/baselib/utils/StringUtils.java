/*
 * Static helpers for strings and numbers: blank checks, masking parts of phone numbers, names, IDs
 * and card numbers, lenient integer extraction, decimal rounding and formatting, and pattern
 * checks. Most string helpers go through isNullOrEmpty first, so null, whitespace-only and the
 * literal text "null" count as missing and give "". The masking and cut-out helpers index by fixed
 * positions, so they rely on inputs of the expected length.
 */
package com.ms.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

public class StringUtils {

    /**
     * 为空返回true
     **/
    public static boolean isNullOrEmpty(String str) {
        // Trimming first means "  " and " null " both count as empty, unlike isNotNull, which
        // accepts "null".
        return str == null || "null".equals(str.trim()) || "".equals(str.trim());
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.size() <= 0;
    }

    /**
     * 小于10 增加0
     **/
    public static String addZreoIfLessThanTen(int i) {
        // Adds one before padding, so 0 gives "01", 8 gives "09" and 9 gives "10".
        i += 1;
        return i < 10 ? "0" + i : "" + i;
    }

    public static boolean isNotNull(String str) {
        return ((str == null) || "".equals(str.trim())) ? false : true;
    }

    public static String replaceSpaceCharacter(String str) {
        if (str == null || "".equals(str)) {
            return "";
        }
        return str.replace(" ", "");
    }

    public static String getStringLongitudeOrLatitude(String longitudeOrLatitude) {
        if (isNullOrEmpty(longitudeOrLatitude)) {
            return "";
        }

        // Cuts the fraction to six digits without rounding: "116.1234567" becomes "116.123456".
        // Shorter fractions and values without a dot come back unchanged.
        if (longitudeOrLatitude.contains(".")) {
            String[] list = longitudeOrLatitude.split("\\.");
            if (list[1].length() > 6) {
                list[1] = list[1].substring(0, 6);
                longitudeOrLatitude = list[0] + "." + list[1];
            }
        }

        return longitudeOrLatitude;
    }

    public static String stringReplacePhone(String phone) {
        // Masks only input that VerifyCheck accepts as a mobile number. It keeps the first three
        // characters and everything from index 7, so indexes 3 to 6 become "****". Other input is
        // returned as given.
        if (!VerifyCheck.isMobilePhoneVerify(phone)){
            return phone;
        }else
            return phone.substring(0,3)+"****"+ phone.substring(7,phone.length());
    }

    public static String StringNameReplace(String str) {
        if (isNullOrEmpty(str)){
            return "";
        }
        int length = str.length();
        if (length > 1){
            StringBuffer sb =new StringBuffer();
            // The prefix of all but the last character is replaced by as many asterisks, so "abc"
            // becomes "**c". String.replace swaps every occurrence of that prefix. A single
            // character gives "**".
            String str1 = str.substring(0, str.length()-1);
            for(int i = 0; i < length - 1; i++) {
                sb.append("*");
            }
            return str.replace(str1, sb);
        }else
            return "**";
    }

    public static String StringSfzReplace(String str) {
        if (isNullOrEmpty(str)){
            return "";
        }
        int length = str.length();
        if (length > 2){
            StringBuffer sb =new StringBuffer();
            // Keeps the first and last characters and stars the middle, so "abcd" becomes "a**d".
            // Strings of one or two characters give "**".
            String str1 = str.substring(1, str.length()-1);
            for(int i = 0; i < length - 2; i++) {
                sb.append("*");
            }
            return str.replace(str1, sb);
        }else
            return "**";
    }

    public static String StringReplace(String str){
       if (isNullOrEmpty(str)){
           return "";
       }
       int  length = str.length();
       String str1 = "";
       // A 16-character input has indexes 4 to 11 swapped for " **** ". Any other length has
       // indexes 4 to 14 swapped, so it needs at least 15 characters or substring throws.
       // StringReplaceCard uses the same cut points.
       if (length == 16){
           str1 = str.substring(4, 12);
       }else {
           str1 = str.substring(4, 15);
       }
       return str.replace(str1, " **** ");
    }

    public static String StringReplaceCard(String str){
        if (isNullOrEmpty(str)){
            return "";
        }
        int  length = str.length();
        String str1 = "";
        if (length == 16){
            str1 = str.substring(4, 12);
        }else {
            str1 = str.substring(4, 15);
        }
        return str.replace(str1, " *********** ");
    }

    public static int getIntValue(String str) {
        if (str == null || str.length() == 0) {
            return 0;
        }
        StringBuffer sb = new StringBuffer();
        char[] cs = str.toCharArray();
        // Skips leading non-digits, ignores commas and stops at the first other character once
        // digits have started, so "$1,234.5" parses as 1234.
        for (int i = 0; i < cs.length; i++) {
            char c = cs[i];
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if (c == ',') {
            } else {
                if (sb.length() != 0) {
                    break;
                }
            }
        }
        // If there are no digits, or more than an int holds, parseInt throws and the method
        // returns 0.
        try {
            return Integer.parseInt(sb.toString());
        } catch (Exception e) {
        }
        return 0;
    }

    public static int getIntValue(float from) {
        return (int) from;
    }

    public static String getDoubleData(String data) {
        if (isNullOrEmpty(data)){
            return "";
        }else {
            // BigDecimal throws on text that isn't a decimal numeral. HALF_UP turns "2.345" into
            // "2.35" and pads "2" to "2.00".
            BigDecimal b = new BigDecimal(data);
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public static String getCutOutData(String data) {
        if (isNullOrEmpty(data)){
            return "";
        }else {
            // Non-empty input shorter than ten characters makes substring throw. getCutOutNineData
            // does the same with nine.
            return data.substring(0,10);
        }

    }

    public static String getCutOutNineData(String data) {
        if (isNullOrEmpty(data)){
            return "";
        }else {
            return data.substring(0,9);
        }

    }

    public static int getVersion(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取字符串,为空的话替换为""
     */
    public static String getStrByNullOrEmpty(String str) {
        return isNullOrEmpty(str) ? "" : str;
    }

    /**
     * List把每个元素转换成字符串,元素之间加上逗号
     * @param list
     * @return 以逗号拼接
     */
    public static String listToStringD(List<String> list){
        if(list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Iterator it = list.iterator();
            while(it.hasNext()){
                // Each element gets a trailing comma and the last comma is then cut, so ["a","b"]
                // gives "a,b". A null or empty list returns null rather than "".
                sb.append(it.next()+",");
            }
            String str = sb.toString();
            str = str.substring(0, str.toString().length()-1);
            return str;
        }
        return null;
    }

    public static String doubleToTwoStr(double num){
            // Always shows two decimals, so 3.1 gives "3.10". The "#.##" pattern below drops
            // trailing zeros instead, so 3.10 gives "3.1" and 3.0 gives "3".
            DecimalFormat format = new DecimalFormat("0.00");
        return format.format(num);
    }


    public static String doubleToBTwoStr(double num){
        DecimalFormat format = new DecimalFormat("#.##");
        return format.format(num);
    }

    /**
     * 功能描述:数字加千分位
     *
     * @param purePrice 原价格
     * @return 原价格 例如:100 -->> 100
     * 100.5 -->> 100.5
     * 1000 -->> 1,000
     * 1000.5 -->> 1,000.5
     * 1000.589 -->> 1,000.589
     */
    public static String formatTosepara(double purePrice) {
        DecimalFormat df = new DecimalFormat("#,###.###");
        return df.format(purePrice);
    }

    /**
     * 1、6-20个字符
     * 2、可使用字母、数字、下划线，需以字母开头
     */
    public static boolean checkWeixin(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (!TextUtils.isEmpty(str)) {
                // Accepts a number VerifyCheck treats as a mobile number. It also accepts a letter
                // followed by 5 to 19 letters, digits, underscores or hyphens, 6 to 20 characters
                // in all.
                if (VerifyCheck.isMobilePhoneVerify(str) || str.matches("[a-zA-Z][-_a-zA-Z0-9]{5,19}")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkAlphabetOrChinese(String str) {
        String regex = "[a-zA-Z\\u4e00-\\u9fa5]+";
        // Needs at least one character, each an ASCII letter or a CJK ideograph in U+4E00 to
        // U+9FA5. A null argument throws.
        return str.matches(regex);
    }

    public static String formateNumberThousand(String price) {
        // Both methods use the default locale, so the separators follow it. Formatting keeps at
        // most three fraction digits, and parse throws ParseException on unreadable text.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        return numberFormat.format(new BigDecimal(price));
    }

    public static double parseNumberThousand(String format) throws ParseException {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        return numberFormat.parse(format).doubleValue();
    }
}
