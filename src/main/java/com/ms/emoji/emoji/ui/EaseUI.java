/*
 * Keeps one process-wide instance that holds the emoticon info provider and a stack of activities,
 * with the most recently pushed one at the front.
 */
package com.ms.emoji.emoji.ui;

import android.app.Activity;
import android.content.Context;

import com.ms.emoji.emoji.domain.EaseEmojicon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 总管类
 */
public final class EaseUI {
    private EaseEmojiconInfoProvider emojiconInfoProvider;
    private static EaseUI instance = null;
    private Context appContext = null;

    /**
     * Index 0 is the top: pushActivity inserts there and getTopActivity reads there.
     */
    private List<Activity> activityList = new ArrayList<Activity>();

    public void pushActivity(Activity activity) {
        // An activity already in the list stays where it is, so pushing it again does not bring it
        // back to the top.
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    public Activity getTopActivity() {
        // Throws IndexOutOfBoundsException when no activity has been pushed, or when every pushed
        // one has been popped.
        return activityList.get(0);
    }

    private EaseUI() {
    }

    /**
     * 单例模式
     */
    public synchronized static EaseUI getInstance() {
        // Lazy creation; the synchronized modifier keeps two threads from each building an
        // instance on the first call.
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * 获取表情相关信息的提供者
     */
    public EaseEmojiconInfoProvider getEmojiconInfoProvider() {
        return emojiconInfoProvider;
    }

    /**
     * 设置表情相关信息的提供者
     *
     * @param emojiconInfoProvider
     */
    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider emojiconInfoProvider) {
        this.emojiconInfoProvider = emojiconInfoProvider;
    }

    /**
     * 应用的上下文
     */
    public Context getContext() {
        return appContext;
    }

    /**
     * 表情的相关信息提供者
     *
     */
    public interface EaseEmojiconInfoProvider {
        /**
         * 获取文本表情的映射Map，map<emojiconIdentityCode, resourceId>, 如key:[/可爱] value:0x7f020000
         */
        Map<String, Object> getTextEmojiconMapping();

        /**
         * 根据表情code 给下一个级别提供 获取表情相关信息的内容
         *
         * @param emojiconIdentityCode 表情的唯一标识符
         */
        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);
    }
}
