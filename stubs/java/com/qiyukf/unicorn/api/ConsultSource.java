/*
 * Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here
 * serves: a plain local version with only the members the app calls, so the app runs without the
 * service.
 */
package com.qiyukf.unicorn.api;

/**
 * Where a consultation starts: the page (uri) and its title, and which staff group or robot
 * takes it.
 */
public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    /** Staff group id; 0 for none. */
    public long groupId;
    /** Robot id; 0 for none. */
    public long robotId;
    /** Whether the robot answers first. */
    public boolean robotFirst;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
