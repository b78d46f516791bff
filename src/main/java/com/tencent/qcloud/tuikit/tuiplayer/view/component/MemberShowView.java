/*
 * Shows a banner welcoming members who join a group, batching arrivals into one message. An IM
 * group listener queues entrants whose group id matches; a main-thread loop then checks the queue.
 * When the queue is empty the loop checks again after DISMISS_TIME. When it has members, it writes
 * one message, clears the queue, slides the banner in from the right, holds it for SHOW_TIME,
 * slides it out to the left, and checks again. The loop starts on a post after layout so widths
 * are known; detaching removes the listener, cancels animations and clears pending runnables.
 */
package com.tencent.qcloud.tuikit.tuiplayer.view.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiplayer.R;

import java.util.ArrayList;
import java.util.List;

public class MemberShowView extends LinearLayout {

    /**
     * Durations in milliseconds: slide-in, hold on screen, and slide-out; DISMISS_TIME is also the
     * interval for checking an empty queue.
     */
    public static final int ANIMATION_TIME = 2000;
    public static final int SHOW_TIME = 2000;
    public static final int DISMISS_TIME = 1000;
    ObjectAnimator mAnimator;
    private ObjectAnimator mAnimatorDismiss;
    private final View mViewRoot;
    private final TextView mViewMember;
    /**
     * Filled by the group listener and emptied whole by showMemberView.
     */
    List<V2TIMGroupMemberInfo> mNewMemberList = new ArrayList<>();
    Handler mHandler = new Handler(Looper.getMainLooper());
    Runnable showMemberRunnable = () -> showMemberView();
    Runnable dismissMemberRunnable = () -> dismissMemberView();
    private String mGroupId;
    
    public MemberShowView(Context context) {
        this(context, null);
    }

    public MemberShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewRoot = LayoutInflater.from(getContext()).inflate(R.layout.tuiplayer_member_show, this, true);
        mViewMember = ((TextView) mViewRoot.findViewById(R.id.view_member_enter));
        // Registered here and removed in onDetachedFromWindow, so events are received from
        // construction until detach.
        V2TIMManager.getInstance().addGroupListener(mGroupListener);
        initView();
    }

    private void initView() {
        mViewMember.setVisibility(GONE);
        // Deferred with post so getWidth() returns laid-out sizes when the animators capture their
        // distances.
        post(new Runnable() {
            @Override
            public void run() {
                createAnimate();
                createAnimateDismiss();
                showMemberView();
            }
        });
    }
    
    private void generaTestData(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                V2TIMGroupMemberInfo memberInfo = new V2TIMGroupMemberInfo();
                mNewMemberList.add(memberInfo);
                generaTestData();
            }
        }, DISMISS_TIME);
    }

    /**
     * Until this is set the id is null, and the equals check in onMemberEnter rejects every group.
     */
    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    private void stopTimer() {
        mHandler.removeCallbacks(showMemberRunnable);
        mHandler.removeCallbacks(dismissMemberRunnable);
    }

    private void dismissMemberView() {
        // Creation is retried here because the text width may have been zero when first posted; if
        // it is still zero, no slide-out runs.
        if (mAnimatorDismiss == null) {
            createAnimateDismiss();
        }
        if (mAnimatorDismiss != null) {
            mAnimatorDismiss.start();
        }
    }

    private void showMemberView() {
        // Uses the first queued member's nickname and adds the total count when more than one is
        // queued: three queued gives one name plus 3. Clearing the queue announces each member
        // once; later arrivals wait for the next cycle.
        if (mNewMemberList.size() > 0) {
            V2TIMGroupMemberInfo info = mNewMemberList.get(0);
            String memberName = info.getNickName();
            int size = mNewMemberList.size();
            if (size > 1) {
                memberName += "等" + size + "人";
            }
            mViewMember.setText("欢迎：" + memberName + "进入直播间");
            mNewMemberList.clear();
            startAnimate();
        } else {
            mViewMember.setVisibility(GONE);
            // Nothing queued: stay hidden and check again after DISMISS_TIME.
            mHandler.postDelayed(showMemberRunnable, DISMISS_TIME);
        }
    }

    private void createAnimate() {
        Log.e("player", "memberView---动画:" + getWidth() + "---0");
        // Slides from this view's width, just off the right edge, to its resting place; the width
        // is captured once, so later resizes are not reflected.
        mAnimator = ObjectAnimator.ofFloat(mViewMember, "translationX", getWidth(), 0);
        mAnimator.setDuration(ANIMATION_TIME);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Holds the banner for SHOW_TIME before starting the slide-out.
                mHandler.postDelayed(dismissMemberRunnable, SHOW_TIME);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void createAnimateDismiss() {
        Log.e("player", "memberView---动画1:" + mViewMember.getWidth() + "---0");
        int viewWidth = mViewMember.getWidth();
        if (viewWidth == 0) {
            return;
        }
        // Slides left by the text view's own width, then hides it and checks the queue again,
        // which continues the loop.
        mAnimatorDismiss = ObjectAnimator.ofFloat(mViewMember, "translationX", 0, -viewWidth);
        mAnimatorDismiss.setDuration(DISMISS_TIME);
        mAnimatorDismiss.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mViewMember.setVisibility(GONE);
                showMemberView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void startAnimate() {
        // Made visible before starting so the slide-in is seen.
        mViewMember.setVisibility(VISIBLE);
        mAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getInstance().removeGroupListener(mGroupListener);
        if (mAnimatorDismiss != null) {
            mAnimatorDismiss.cancel();
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // This runs after the cancels because cancelling an animator still fires its end callback,
        // which posts the dismiss runnable or, through showMemberView, reposts the check; removing
        // callbacks last clears those.
        stopTimer();
        Log.e("player", "memberShowView销毁");
    }

    V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            super.onMemberEnter(groupID, memberList);
            // Only members of the group set by setGroupId are queued; others are ignored.
            if (!groupID.equals(mGroupId)) return;
            Log.e("player", memberList.size()+"人进入直播间");
            mNewMemberList.addAll(memberList);
        }
    };

}
