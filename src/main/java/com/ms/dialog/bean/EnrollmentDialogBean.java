/*
 * Holds one welcome-box flag for a dialog in a public field.
 */
package com.ms.dialog.bean;

public class EnrollmentDialogBean {

    public int welcomeFlag;//欢迎框标志
}
