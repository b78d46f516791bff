/*
 * Plain data holder for one dialog's fields, with no behaviour.
 */
package com.ms.dialog.bean;

public class NomalDialogBean  {

    public String id;
    public int boxType;
    public String noticeType;
    public String image;
    public int jumpType;
    public boolean needBox;
    public String jumpData;
}
