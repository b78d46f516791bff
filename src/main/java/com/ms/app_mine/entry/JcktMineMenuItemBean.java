/*
 * Holds two menu lists of the mine page as parsed by Gson, taken from the keys mainMenuList and
 * myAccountMenuList.
 */
package com.ms.app_mine.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JcktMineMenuItemBean {
    // 列表菜单
    @SerializedName("mainMenuList")
    public List<MineMenuItemBean> mineMenuList;
    // 固定菜单
    @SerializedName("myAccountMenuList")
    public List<MineMenuItemBean> fixedMineMenuList;
}
