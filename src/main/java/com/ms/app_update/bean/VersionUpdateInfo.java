/*
 * Plain holder for version-update data read and written through public fields; isForceState boxes
 * its comparison result into a Boolean.
 */
package com.ms.app_update.bean;

public class VersionUpdateInfo {

    public String packageUrl;
    public String versionNum;
    public String updateInfo;
    public int wheMust;
    public boolean isUpdate;
    public String webUrl;

    // wheMust == 1 marks a forced update
    public Boolean isForceState(){
        return wheMust==1;
    }
}
