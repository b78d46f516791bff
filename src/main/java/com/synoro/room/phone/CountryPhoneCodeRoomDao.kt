/*
 * Counts the stored country phone code rows.
 */
package com.synoro.room.phone

import androidx.room.Dao
import androidx.room.Query
import com.synoro.room.BaseRoomDao

@Dao
abstract class CountryPhoneCodeRoomDao : BaseRoomDao<CountryPhoneCodeTable>(){

    /**
     * 获取数量
     * @return [Int]
     */
    @Query("SELECT COUNT(tableId) FROM CountryPhoneCodeTable")
    abstract fun queryCountryPhoneCodeCount(): Int?

}
