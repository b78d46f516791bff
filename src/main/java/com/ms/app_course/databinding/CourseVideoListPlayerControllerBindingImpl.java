/*
 * Concrete binding for course_video_list_player_controller that only finds views. It has no
 * variables, observes nothing, and its binding pass only clears the dirty flag. The constructor
 * has mapBindings walk the root and place each view listed in sViewsWithIds at its slot in a
 * 17-entry array, with the root at slot 0. It hands those slots to the parent constructor cast to
 * the declared types, then calls invalidateAll to mark one pending pass.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

public class CourseVideoListPlayerControllerBindingImpl extends CourseVideoListPlayerControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills and must match the casts in the
        // private constructor. For example, tv_video_list_player_controller_get maps to 3, and
        // bindings[3] is passed as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_list_player_controller_thumb, 1);
        sViewsWithIds.put(R.id.iv_video_list_player_controller_play, 2);
        sViewsWithIds.put(R.id.tv_video_list_player_controller_get, 3);
        sViewsWithIds.put(R.id.iv_video_list_player_controller_video_download, 4);
        sViewsWithIds.put(R.id.video_loadingView, 5);
        sViewsWithIds.put(R.id.iv_video_list_player_controller_audio_download, 6);
        sViewsWithIds.put(R.id.audio_loadingView, 7);
        sViewsWithIds.put(R.id.iv_video_list_player_controller_subtitles, 8);
        sViewsWithIds.put(R.id.tv_video_list_player_controller_subtitles, 9);
        sViewsWithIds.put(R.id.iv_video_list_player_controller_link, 10);
        sViewsWithIds.put(R.id.tv_video_list_player_controller_link, 11);
        sViewsWithIds.put(R.id.g_video_list_player_controller_video, 12);
        sViewsWithIds.put(R.id.g_video_list_player_controller_link, 13);
        sViewsWithIds.put(R.id.g_video_list_player_controller_audio, 14);
        sViewsWithIds.put(R.id.g_video_list_player_controller_subtitles, 15);
        sViewsWithIds.put(R.id.tv_video_list_player_controller_title, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseVideoListPlayerControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the 16 views with ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CourseVideoListPlayerControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example,
        // audioLoadingView comes first and is read from slot 7. The 0 means there are no observed
        // fields.
        super(bindingComponent, root, 0
            , (com.ms.downloader.widget.QueueDownloaderView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (com.ms.downloader.widget.QueueDownloaderView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit used. It is set here and cleared by executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between invalidateAll and the next executeBindings, since nothing
            // else sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
