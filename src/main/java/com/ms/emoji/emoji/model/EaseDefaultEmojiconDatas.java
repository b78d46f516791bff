/*
 * Builds the fixed table of default emoticons by pairing each marker text with the drawable at the
 * same index, and hands that table to callers. The two arrays are read once, when the class is
 * initialized, to fill DATA, and getData returns that same array on every call. EaseSmileUtils
 * reads this table in its own static setup to register a pattern for each marker, so the order of
 * entries here is also the order in which those patterns are added.
 */
package com.ms.emoji.emoji.model;

import com.ms.emoji.emoji.domain.EaseEmojicon;
import com.ms.emoji.emoji.utils.EaseSmileUtils;

public class EaseDefaultEmojiconDatas {

    /**
     * Marker texts, paired with icons by position: entry i here is the text that stands for the
     * drawable icons[i]. These are compile-time constants from EaseSmileUtils, so reading them
     * here does not start that class's initialization.
     */
    private static String[] emojis = new String[]{
            EaseSmileUtils.leke_em_00,
            EaseSmileUtils.leke_em_01,
            EaseSmileUtils.leke_em_02,
            EaseSmileUtils.leke_em_03,
            EaseSmileUtils.leke_em_04,
            EaseSmileUtils.leke_em_05,
            EaseSmileUtils.leke_em_06,
            EaseSmileUtils.leke_em_07,
            EaseSmileUtils.leke_em_08,
            EaseSmileUtils.leke_em_09,
            EaseSmileUtils.leke_em_10,
            EaseSmileUtils.leke_em_11,
            EaseSmileUtils.leke_em_12,
            EaseSmileUtils.leke_em_13,
            EaseSmileUtils.leke_em_14,
            EaseSmileUtils.leke_em_15,
            EaseSmileUtils.leke_em_16,
            EaseSmileUtils.leke_em_17,
            EaseSmileUtils.leke_em_18,
            EaseSmileUtils.leke_em_19,
            EaseSmileUtils.leke_em_20,
            EaseSmileUtils.leke_em_21,
            EaseSmileUtils.leke_em_22,
            EaseSmileUtils.leke_em_23,
            EaseSmileUtils.leke_em_24,
            EaseSmileUtils.leke_em_25,
            EaseSmileUtils.leke_em_26,
            EaseSmileUtils.leke_em_27,
            EaseSmileUtils.leke_em_28,
            EaseSmileUtils.leke_em_29,
            EaseSmileUtils.leke_em_30,
            EaseSmileUtils.leke_em_31,
            EaseSmileUtils.leke_em_32,
            EaseSmileUtils.leke_em_33,
            EaseSmileUtils.leke_em_34,
            EaseSmileUtils.leke_em_35,
            EaseSmileUtils.leke_em_36,
            EaseSmileUtils.leke_em_37,
            EaseSmileUtils.leke_em_38,
            EaseSmileUtils.leke_em_39,
            EaseSmileUtils.leke_em_40,
            EaseSmileUtils.leke_em_41,
            EaseSmileUtils.leke_em_42,
            EaseSmileUtils.leke_em_43,
            EaseSmileUtils.leke_em_44,
            EaseSmileUtils.leke_em_45
            };
    /**
     * Drawables in the same order as emojis, 46 entries in each array; inserting or removing an
     * entry here without doing the same there shifts every later pairing.
     */
    private static int[] icons = new int[]{
            com.ms.emoji.R.drawable.leke_em_1f601,
            com.ms.emoji.R.drawable.leke_em_1f60a,
            com.ms.emoji.R.drawable.leke_em_1f618,
            com.ms.emoji.R.drawable.leke_em_1f60d,
            com.ms.emoji.R.drawable.leke_em_1f633,
            com.ms.emoji.R.drawable.leke_em_1f925,
            com.ms.emoji.R.drawable.leke_em_1f619,
            com.ms.emoji.R.drawable.leke_em_1f631,
            com.ms.emoji.R.drawable.leke_em_1f602,
            com.ms.emoji.R.drawable.leke_em_1f62d,
            com.ms.emoji.R.drawable.leke_em_1f605,
            com.ms.emoji.R.drawable.leke_em_1f613,
            com.ms.emoji.R.drawable.leke_em_1f923,
            com.ms.emoji.R.drawable.leke_em_1f60e,
            com.ms.emoji.R.drawable.leke_em_1f644,
            com.ms.emoji.R.drawable.leke_em_1f641,
            com.ms.emoji.R.drawable.leke_em_1f612,
            com.ms.emoji.R.drawable.leke_em_1f623,
            com.ms.emoji.R.drawable.leke_em_1f62a,
            com.ms.emoji.R.drawable.leke_em_1f625,
            com.ms.emoji.R.drawable.leke_em_1f621,
            com.ms.emoji.R.drawable.leke_em_1f624,
            com.ms.emoji.R.drawable.leke_em_1f628,
            com.ms.emoji.R.drawable.leke_em_1f608,
            com.ms.emoji.R.drawable.leke_em_1f620,
            com.ms.emoji.R.drawable.leke_em_1f61d,
            com.ms.emoji.R.drawable.leke_em_1f927,
            com.ms.emoji.R.drawable.leke_em_1f637,
            com.ms.emoji.R.drawable.leke_em_1f635,
            com.ms.emoji.R.drawable.leke_em_1f60c,
            com.ms.emoji.R.drawable.leke_em_1f62c,
            com.ms.emoji.R.drawable.leke_em_1f60f,
            com.ms.emoji.R.drawable.leke_em_1f611,
            com.ms.emoji.R.drawable.leke_em_1f917,
            com.ms.emoji.R.drawable.leke_em_1f914,
            com.ms.emoji.R.drawable.leke_em_1f4aa,
            com.ms.emoji.R.drawable.leke_em_1f44c,
            com.ms.emoji.R.drawable.leke_em_1f919,
            com.ms.emoji.R.drawable.leke_em_1f44a,
            com.ms.emoji.R.drawable.leke_em_1f64f,
            com.ms.emoji.R.drawable.leke_em_1f44d,
            com.ms.emoji.R.drawable.leke_em_1f44e,
            com.ms.emoji.R.drawable.leke_em_1f494,
            com.ms.emoji.R.drawable.leke_em_1f48b,
            com.ms.emoji.R.drawable.leke_em_1f44f,
            com.ms.emoji.R.drawable.leke_em_1f91d
            };

    /**
     * Must stay below emojis and icons: static fields are initialized top to bottom, so if this
     * line moved above them, createData would read null arrays and class initialization would
     * fail.
     */
    private static final EaseEmojicon[] DATA = createData();

    private static EaseEmojicon[] createData(){
        // The table is sized from icons, not emojis, so emojis must have at least as many entries;
        // a shorter emojis array makes emojis[i] throw during class initialization.
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for(int i = 0; i < icons.length; i++){
            // Each entry is built with type NORMAL; for i = 0 this pairs the text [(LK@00)] with
            // the first drawable in icons.
            datas[i] = new EaseEmojicon(icons[i], emojis[i], EaseEmojicon.Type.NORMAL);
        }
        return datas;
    }

    public static EaseEmojicon[] getData(){
        // Returns the shared array itself, so an element written into it is seen by every later
        // caller.
        return DATA;
    }
}
