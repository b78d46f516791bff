/*
 * A refresh layout that installs an MSHeader and a classic footer as the library-wide default
 * creators. It links each created header back to its layout so that a move listener can reach it.
 * The static isInit flag makes registration happen once per process, and the creators then apply
 * to every SmartRefreshLayout made afterwards. A listener set before the header exists is picked
 * up when the creator builds it, and one set afterwards is forwarded directly.
 */
package com.ms.basewidget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.ms.basewidget.refresh.headers.MSHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MSRefreshLayout extends SmartRefreshLayout {

    MSHeader msHeader;

    public MSRefreshLayout(Context context) {
        this(context, null);
    }

    public MSRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, so no global creators are registered there.
        if (!isInEditMode()) {
            this.setHeader();
        }
    }

    /**
     * Process-wide: once true, later layouts reuse the creators already registered.
     */
    static boolean isInit = false;

    private void setHeader() {
        if (!isInit) {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {//全局设置（优先级最低）
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.black);//全局设置主题颜色
                // Each header is stored in the layout it is created for and gets that layout's listener.
                MSHeader header = new MSHeader(context);
                if (layout instanceof MSRefreshLayout) {
                    MSRefreshLayout msLayout = (MSRefreshLayout) layout;
                    msLayout.msHeader = header;
                    header.setOnMoveListener(msLayout.moveListener);
                }
                return header;
            });
            SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
                return new ClassicsFooter(context);//指定为经典Footer
            });
            isInit = true;
        }
    }

    @Override
    public void setTag(Object o) {

    }

    private MSHeader.HeaderMoveListener moveListener;

    public void setOnMoveListener(MSHeader.HeaderMoveListener listener) {
        moveListener = listener;
        if (msHeader != null) {
            msHeader.setOnMoveListener(moveListener);
        }
    }

}
