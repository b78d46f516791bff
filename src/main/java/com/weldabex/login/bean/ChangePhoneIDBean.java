/*
 * Carries one list, defaultData, of CountryPhoneCodeTable entries.
 */
package com.weldabex.login.bean;

import com.synoro.room.phone.CountryPhoneCodeTable;

import java.util.List;

public class ChangePhoneIDBean {

    public List<CountryPhoneCodeTable> defaultData;

}
