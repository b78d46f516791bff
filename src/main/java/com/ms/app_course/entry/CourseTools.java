package com.ms.app_course.entry;

/**
 * One tool of a course (class group, H5 page, materials, publicity, mini program, live...), as the
 * tools endpoint returns it. The screens show it only while displayFlag is 1; type picks where a
 * tap goes.
 */
public class CourseTools {
    public String id;
    public String name;
    public String icon;
    public Integer type;
    public String urlH5;
    /**
     * 1 shows the tool; any other value hides it.
     */
    public Integer displayFlag;
    /**
     * The tip the walkthrough shows over this tool.
     */
    public String guideTip;
    /**
     * Set on the tool a guided task points at.
     */
    public boolean guide;
    /**
     * Whether the course material behind this tool is split into categories.
     */
    public Boolean haveMaterielCategory;
    /**
     * Set from the live status call for the live tool (type 18).
     */
    public boolean isPlaying;

    public String getUrlH5() {
        return urlH5;
    }

    public boolean haveMaterielCategory() {
        return Boolean.TRUE.equals(haveMaterielCategory);
    }
}
