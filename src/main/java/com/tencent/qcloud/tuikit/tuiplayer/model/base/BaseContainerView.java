/*
 * Base FrameLayout for player overlay components. It keeps the player given to attach, the
 * controller, the player type, a definition list and a cover URL in fields that subclasses can
 * read. Each setter only replaces its field, with no checks.
 */
package com.tencent.qcloud.tuikit.tuiplayer.model.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.common.entry.Definition;
import com.tencent.qcloud.tuikit.tuiplayer.model.constant.PlayerModel;

import java.util.List;

public abstract class BaseContainerView extends FrameLayout implements IControlComponent {
    private List<Definition>          mDefinitionList;
    private String                    mCoverUrl;
    public ITUIPlayer                 tuiPlayer;
    public PlayerModel.PlayerType     mPlayerType;
    public BaseController             mController;

    public BaseContainerView(Context context) {
        super(context);
    }

    public BaseContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attach(ITUIPlayer tuiPlayer) {
        this.tuiPlayer = tuiPlayer;
    }

    @Override
    public void setController(BaseController controller) {
        this.mController = controller;
    }

    public BaseController getController() {
        return mController;
    }

    @Override
    public void setPlayerType(PlayerModel.PlayerType type) {
        this.mPlayerType = type;
    }

    /**
     * Empty here, so calling it on a subclass that does not override it has no effect.
     */
    public void setGroupId(String groupId, final String ownerId) {
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getDefinitionList.
     */
    public void setDefinitionList(List<Definition> definitionList) {
        mDefinitionList = definitionList;
    }

    public List<Definition> getDefinitionList() {
        return mDefinitionList;
    }

    public void setCoverUrl(String coverUrl) {
        this.mCoverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    /**
     * Returns the component itself, since it is already a FrameLayout.
     */
    @Override
    public View getView() {
        return this;
    }
}
