/*
 * Shows an overlay while the player is in clear-screen mode, with a close control and an exit
 * control whose clicks are forwarded to an optional OnClearScreenListener. Visibility follows
 * isInClearMode alone; the playback callbacks and exitClearScreen do nothing.
 */
package com.tencent.qcloud.tuikit.tuiplayer.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.liteav.demo.common.constants.PlayState;
import com.tencent.qcloud.tuikit.tuiplayer.R;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.BaseContainerView;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.IClearScreenComponent;

public class InClearModeView extends BaseContainerView implements IClearScreenComponent {
    private final View mViewRoot;
    private View viewExit;
    private View viewClose;
    private OnClearScreenListener mListener;

    /**
     * Delegates with null attributes so all setup lives in the two-argument constructor.
     */
    public InClearModeView(Context context) {
       this(context, null);
    }

    public InClearModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true returns the root, so this holds this view itself.
        mViewRoot = LayoutInflater.from(getContext()).inflate(R.layout.component_in_clear_mode, this, true);
        initView();
    }
    
    @Override
    public void onPlayProgress(long time, long duration, long playable) {

    }

    @Override
    public void onPlayStateChanged(PlayState newState) {

    }

    @Override
    public void onPlayerStateChanged(int newState) {

    }

    private void initView() {
        viewClose = findViewById(R.id.iv_close);
        viewExit = findViewById(R.id.live_tv_exit);

        // The listener is read at click time, so clicks before setListener are ignored and a later
        // setListener takes effect without rebinding.
        viewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClose();
            }
        });

        viewExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener !=null)  mListener.onExit();
            }
        });
        
        // Starts hidden until isInClearMode(true) is called.
        setVisibility(GONE);
    }

    /**
     * Replaces any previous listener; passing null stops forwarding clicks.
     */
    public void setListener(OnClearScreenListener listener){
        mListener = listener;
    }

    @Override
    public void isInClearMode(boolean inClear) {
        setVisibility(inClear ? VISIBLE : GONE);
    }

    @Override
    public void exitClearScreen() {
        
    }

    /**
     * The close icon calls onClose and the exit text calls onExit.
     */
    public interface OnClearScreenListener {

        void onClose();
        void onExit();
    }

}
