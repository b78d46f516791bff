/*
 * Holds one country per Room row: its names, codes, phone code and first letters.
 */
package com.synoro.room.phone

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CountryPhoneCodeTable")
class CountryPhoneCodeTable {
    /**
     * A value of 0 lets Room generate the key on insert; it is separate from the string id below.
     */
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0

    // id
    var id: String? = null

    // 国家英文名
    var enName: String? = null

    // 国家中文名
    var cnName: String? = null

    // 国家代码
    var countryCode: String? = null

    // 电话区号
    var phoneCode: String? = null

    // 中文起始字母
    var cnFirst: String? = null

    // 英文起始字母
    var enFirst: String? = null
}
