/*
 * Text view that runs a 60-second countdown in one-second steps after a click. It shows the
 * remaining seconds, then goes back to its default text, color and background when the timer
 * finishes or is stopped. A click passes a 200 ms filter to the external listener, whose return
 * value decides whether the countdown starts. The onTick flag links the parts: while it is set,
 * background requests are held in strandedBg, and enabling the view stops the timer. When
 * registered as a lifecycle observer, it cancels and drops the timer on destroy.
 */
package com.ms.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ms.baselib.R;
import com.ms.baselib.proxy.ViewClickExtension;

/**
 * 验证码倒计时 默认60s
 */
public class CountdownTextView extends androidx.appcompat.widget.AppCompatTextView implements DefaultLifecycleObserver {



    private String countdownText = "s";
    private String defaultText = "重新获取";
    /**
     * Zero in these color and background fields means unset, so the matching setter is skipped.
     */
    private int defaultColor = 0;
    private int mustNotColor = 0;
    private int countdownColor = 0;
    private int countdownBg = 0;
    private int defaultBg = 0;
    /**
     * 记录倒计时结束后的背景，因为倒计时期间会过滤背景请求
     */
    private int strandedBg = 0;

    private CountDownTimer countDownTimer;
    private boolean onTick = false;

    public CountdownTextView(Context context) {
        this(context, null);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyleable(context, attrs, defStyleAttr);
        initCountdown();
        initClick();
    }

    private void initStyleable(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray t
                = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CountdownTextView, defStyleAttr, 0);
        // getString returns null when the attribute is absent, overwriting the field defaults.
        // onTick and onFinish then fall back to "s" and "重新获取".
        countdownText = t.getString(R.styleable.CountdownTextView_countdownText);
        defaultText = t.getString(R.styleable.CountdownTextView_defaultText);

        defaultColor = t.getColor(R.styleable.CountdownTextView_defaultColor, 0);
        mustNotColor = t.getColor(R.styleable.CountdownTextView_mustNotColor, 0);
        defaultBg = t.getResourceId(R.styleable.CountdownTextView_defaultBg, 0);
        countdownColor = t.getColor(R.styleable.CountdownTextView_countdownColor, 0);
        countdownBg = t.getResourceId(R.styleable.CountdownTextView_countdownBg, 0);


        t.recycle();
    }

    private void initClick() {
        ViewClickExtension.setOnClickWithFilter(this, 200L, (v) -> {
            boolean isClick = false;
            if (externalClickListener != null) {
                // With no external listener, or when the listener returns false, a click does
                // nothing.
                isClick = externalClickListener.onClick(v);
            }
            if (isClick) {
                startCountdown();
            }
            return null;
        });
    }

    public interface OnExternalClickListener {
        /**
         * 是否执行计时
         */
        boolean onClick(View view);
    }

    OnExternalClickListener externalClickListener;

    public void setOnExternalClickListener(OnExternalClickListener externalClickListener) {
        this.externalClickListener = externalClickListener;
    }

    public void startCountdown() {
        if (countDownTimer != null) {
            // start() only posts the first tick, so setEnabled(false) applies mustNotColor first.
            // The first tick then replaces it with countdownColor if that is set. Once the timer
            // is dropped on destroy, this call only disables the view.
            countDownTimer.start();
        }
        setEnabled(false);
    }

    public void stopCountdown(boolean isDestroy) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // cancel() does not call onFinish, so it is invoked by hand to restore text, color and
            // background at once. It runs even when no countdown is active.
            countDownTimer.onFinish();
            if (isDestroy) {
                countDownTimer = null;
            }
        }
    }

    private void initCountdown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left shows as 59.
                int time = (int) (millisUntilFinished / 1000);
                if (TextUtils.isEmpty(countdownText)) {
                    setText(time + "s");
                } else {
                    setText(time + countdownText);
                }
                if (countdownColor != 0) {
                    setTextColor(countdownColor);
                }
                if (countdownBg != 0) {
                    // Goes through super so the override below, which holds requests while
                    // ticking, doesn't catch the countdown background.
                    CountdownTextView.super.setBackgroundResource(countdownBg);
                }
                onTick = true;
            }

            @Override
            public void onFinish() {
                if (TextUtils.isEmpty(defaultText)) {
                    setText("重新获取");
                } else {
                    setText(defaultText);
                }

                if (defaultColor != 0) {

                    setTextColor(defaultColor);
                }


                // onTick is cleared before setEnabled(true) below; otherwise setEnabled would call
                // stopCountdown and re-enter onFinish. A background requested during the ticks
                // wins; otherwise defaultBg comes back.
                if (onTick) {
                    onTick = false;
                    if (strandedBg != 0) {
                        setBackgroundResource(strandedBg);
                        strandedBg = 0;
                    } else if (defaultBg != 0) {
                        setBackgroundResource(defaultBg);
                    }
                } else {
                    if (defaultBg != 0) {
                        setBackgroundResource(defaultBg);
                    }
                }
                setEnabled(true);
            }
        };

    }

    /**
     * 倒计时期间拦截设置背景操作
     */
    @Override
    public void setBackgroundResource(int resid) {
        if (onTick) {
            // Only the latest request made during the countdown is kept for onFinish to restore.
            strandedBg = resid;
        } else {
            super.setBackgroundResource(resid);
        }
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Fires only if the view was added as a lifecycle observer. Afterwards startCountdown no
        // longer counts down.
        stopCountdown(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling the view mid-countdown ends it early through stopCountdown, which resets the
        // text via onFinish.
        if (enabled && onTick) {
            stopCountdown(false);
        }

        if (enabled) {
            if (defaultColor != 0) {
                setTextColor(defaultColor);
            }
        } else {
            if (mustNotColor != 0) {
                setTextColor(mustNotColor);
            }
        }
    }
}
