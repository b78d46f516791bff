/*
 * Shows a bottom-anchored settings sheet whose single grid list switches between three screens: a
 * main menu, a list of sharpness options and a list of report reasons. The state field picks both
 * the data, through getAdapterData, and the item layout, through the multi-type delegate, so every
 * change of screen goes through setState, which also retitles the sheet and toggles the cancel
 * button. Callers supply options through sharpnessList and receive a pick through
 * ISelectedListener. Choosing a sharpness or a report reason closes the sheet, and closing resets
 * it to the main menu, so each show starts there.
 */
package com.ms.baselib.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.ms.baselib.R
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.baselib.proxy.ViewClickExtension
import com.synoro.toast.FtToastExtension

class LiveMoreSettingDialog(context: Context) :
    Dialog(context, com.lanmeto.res.R.style.AppAlertDialogStyle) {
    /**
     * Current screen. It is also returned as the view type of every item, so the adapter must be
     * reloaded after it changes, which setState does.
     */
    @MoreSettingState
    private var state = 0x0
    private lateinit var title: TextView
    private lateinit var line: View
    private lateinit var mLayoutManager: GridLayoutManager
    /**
     * Starts at 2, two cells per row in the main menu, and the layout manager is built with this
     * starting value. The sharpnessList setter drops it to 1 when no options exist, and click
     * handling reads it to tell whether position 0 is the sharpness entry.
     */
    private var mSpanCount: Int = 2
    private lateinit var mAdapter: BaseImageQuickAdapter<SettingItemBean, BaseViewHolder>
    /**
     * Receives the chosen item from updateSharpness; if no listener is set, a pick still updates
     * the list but notifies nobody.
     */
    private var mSelectedListener: ISelectedListener? = null
    fun setSelectedListener(listener: ISelectedListener) {
        this.mSelectedListener = listener
    }

    /**
     * Backing list for the main menu. getNomalList clears and refills this same object on every
     * call, so a list already handed to the adapter changes along with it.
     */
    private var nomalList = mutableListOf<SettingItemBean>()
    /**
     * Fixed report reasons. Picking any of them only shows a bottom toast and closes the sheet;
     * the clicked position is not used.
     */
    private var reportList: List<SettingItemBean> = mutableListOf<SettingItemBean>().apply {
        add(SettingItemBean().apply { name = "违法违规" })
        add(SettingItemBean().apply { name = "广告宣传" })
        add(SettingItemBean().apply { name = "涉嫌欺诈" })
        add(SettingItemBean().apply { name = "不文明言论" })
        add(SettingItemBean().apply { name = "其他" })
    }

    /**
     * A new list recomputes the span count and the main menu's selected label, then reloads the
     * adapter for the current state; it relies on mAdapter, which initView creates during
     * construction.
     */
    var sharpnessList: List<SettingItemBean> = mutableListOf()
        set(value) {
            field = value
            // Example: three options give 2, with the sharpness and report entries side by side;
            // an empty list gives 1, and the menu then holds only the report entry.
            mSpanCount = if (value.isNotEmpty()) 2 else 1
            for (bean in value) {
                if (bean.isSelected) {
                    // Copies the selected option's name and id onto the first main-menu entry,
                    // which is the sharpness entry whenever value is non-empty.
                    getNomalList().firstOrNull()?.let {
                        it.selectedName = bean.name
                        it.selectedId = bean.id
                    }
                }
            }
            mAdapter.setNewData(getAdapterData())
        }
    /**
     * Builds the main menu: a sharpness entry, only when options exist and labelled from whichever
     * option has isSelected set, followed by the report entry.
     */
    private fun getNomalList(): List<SettingItemBean> {
        nomalList.clear()
        if (sharpnessList.isNotEmpty()) {
            nomalList.add(SettingItemBean().apply {
                iconRes = R.drawable.icon_setting_sharpness
                name = "切换清晰度"
                val selected = sharpnessList.firstOrNull {
                    it.isSelected
                }
                selected?.also {
                    selectedName = it.name
                    selectedId = it.id
                }
            })
        }
        nomalList.add(SettingItemBean().apply {
            iconRes = R.drawable.icon_setting_report
            name = "举报"
        })
        return nomalList
    }

    /**
     * The main menu is rebuilt on each call, while the two sub-lists are returned as they stand.
     */
    private fun getAdapterData(): List<SettingItemBean> {
        return when (state) {
            MoreSettingState.STATE_MORE_SETTING_SHARPNESS -> sharpnessList
            MoreSettingState.STATE_MORE_SETTING_REPORT -> reportList
            else -> getNomalList()
        }
    }

    /**
     * Sets the title style, shows the cancel button on sub-screens and hides it on the main menu,
     * then stores the state before setNewData so the view types match the new list.
     */
    private fun setState(@MoreSettingState value: Int) {
        when (value) {
            MoreSettingState.STATE_MORE_SETTING_REPORT -> {
                updateTitle("选择原因", 13, "#979AA7", false)
                findViewById<TextView>(R.id.tv_dialog_live_more_setting_cancel).visibility =
                    View.VISIBLE
            }
            MoreSettingState.STATE_MORE_SETTING_SHARPNESS -> {
                updateTitle("切换清晰度", 13, "#979AA7", false)
                findViewById<TextView>(R.id.tv_dialog_live_more_setting_cancel).visibility =
                    View.VISIBLE
            }
            else -> {
                updateTitle("更多", 18, "#292B33", true)
                findViewById<TextView>(R.id.tv_dialog_live_more_setting_cancel).visibility =
                    View.GONE
            }
        }
        state = value
        mAdapter.setNewData(getAdapterData())
    }

    /**
     * Each view is checked for initialization so the call does not throw if it runs before
     * initView has looked the views up; Color.parseColor throws on a string it cannot parse.
     */
    private fun updateTitle(value: String, size: Int, color: String, showLine: Boolean) {
        if (::title.isInitialized) {
            title.apply {
                text = value
                textSize = size.toFloat()
                setTextColor(Color.parseColor(color))
            }
        }
        if (::line.isInitialized) {
            line.visibility = if (showLine) View.VISIBLE else View.GONE
        }
    }

    override fun show() {
        super.show()
        Log.e("dialog", "---------show")
    }
    init {
        // Makes the dialog a bottom sheet: full width, height wrapped to content, and decor
        // padding removed so the content reaches the screen edges.
        val window = window
        window?.apply {
            var layoutParams = attributes
            layoutParams = layoutParams?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = layoutParams
            decorView.setPadding(0, 0, 0, 0)
        }

        setContentView(R.layout.dialog_live_more_setting)
        // initView later sets this to true, and that later value is the one in effect.
        setCanceledOnTouchOutside(false)

        initView()

    }

    private fun initView() {
        Log.e("dialog", "-----------initView")

        // Hidden at first because the sheet opens on the main menu.
        findViewById<TextView>(R.id.tv_dialog_live_more_setting_cancel).visibility = View.GONE
        title = findViewById(R.id.tv_dialog_live_more_setting_title)
        val rvContent: RecyclerView =
            findViewById(R.id.rv_dialog_live_more_setting_content)
        mAdapter = initAdapter(getNomalList())
        // On the main menu a click opens a sub-screen; on a sub-screen it acts on the chosen row
        // and closes the sheet.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (state) {
                // Example: with options, position 0 opens the sharpness list and position 1 the
                // report list; without options mSpanCount is 1, and the only row, position 0,
                // opens the report list.
                MoreSettingState.STATE_MORE_SETTING -> {
                    // The first item is the sharpness entry only when sharpness options exist
                    setState(
                        if (position == 0 && mSpanCount == 2) {
                            MoreSettingState.STATE_MORE_SETTING_SHARPNESS
                        } else {
                            MoreSettingState.STATE_MORE_SETTING_REPORT
                        }
                    )
                    rvContent.adapter?.notifyDataSetChanged()
                }
                MoreSettingState.STATE_MORE_SETTING_SHARPNESS -> {
                    // The pick is stored in the option items, and the dismiss that follows resets
                    // to the main menu, which rebuilds the sharpness label from that stored pick.
                    updateSharpness(position)
                    dismiss(true)
                }
                MoreSettingState.STATE_MORE_SETTING_REPORT -> {
                    FtToastExtension.showToastInBottom("感谢您对我们平台的关注和支持。您的举报已经收到，我们将会尽快处理。")
                    dismiss(true)
                }
            }
        }
        rvContent.adapter = mAdapter
        mLayoutManager =
            GridLayoutManager(rvContent.context, mSpanCount)
        // On the main menu with options each item takes one of two columns; every other case
        // returns 2, a full row.
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (state == MoreSettingState.STATE_MORE_SETTING && mSpanCount == 2) {
                    return 1
                } else {
                    2
                }
            }
        }
        rvContent.layoutManager = mLayoutManager
        line = findViewById(R.id.v_dialog_live_more_setting_line)

        val tvCancel = findViewById<TextView>(R.id.tv_dialog_live_more_setting_cancel)

        setCanceledOnTouchOutside(true)
        // Ignore repeated clicks within 500 ms
        tvCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: clicks at 1000 ms and 1300 ms close the sheet once; a Checkable view passes
            // regardless. Cancel passes force, so it closes the whole sheet instead of stepping
            // back.
            if (currentTimeMillis - ViewClickExtension.getLastClickTime(tvCancel) > 500L
                || tvCancel is Checkable
            ) {
                ViewClickExtension.setLastClickTime(tvCancel, currentTimeMillis)
                dismiss(true)
            }
        }
    }

    /**
     * Marks only the option at pos as selected and clears every other flag, copies its name and id
     * to the sharpness entry, and reports it to the listener; a pos outside the list clears every
     * flag and notifies nobody.
     */
    private fun updateSharpness(pos: Int) {
        sharpnessList.forEachIndexed { index, item ->
            if (index == pos) {
                item.isSelected = true
                getNomalList().firstOrNull()?.let {
                    it.selectedName = item.name
                    it.selectedId = item.id
                }
                mSelectedListener?.definitionSelected(item)
            } else {
                if (item.isSelected) {
                    item.isSelected = false
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The item type of every item is the dialog's current state, so all rows on one screen use the
     * layout registered for that state.
     */
    private fun initAdapter(list: List<SettingItemBean>): BaseImageQuickAdapter<SettingItemBean, BaseViewHolder> {
        return object :
            BaseImageQuickAdapter<SettingItemBean, BaseViewHolder>(list) {
            init {
                this.multiTypeDelegate = object : MultiTypeDelegate<SettingItemBean>() {
                    override fun getItemType(entity: SettingItemBean): Int {
                        return state
                    }
                }
                multiTypeDelegate
                    .registerItemType(
                        MoreSettingState.STATE_MORE_SETTING,
                        R.layout.item_state_more_setting
                    )
                    .registerItemType(
                        MoreSettingState.STATE_MORE_SETTING_REPORT,
                        R.layout.item_state_more_setting_report
                    )
                    .registerItemType(
                        MoreSettingState.STATE_MORE_SETTING_SHARPNESS,
                        R.layout.item_state_more_setting_sharpness
                    )
            }

            override fun convert(helper: BaseViewHolder?, item: SettingItemBean?) {
                helper?.run {

                    // Main-menu rows get an icon, a name and the selected label; report rows get
                    // only a name; sharpness rows get a name and a mark driven by isSelected.
                    when (getItemViewType(layoutPosition)) {
                        MoreSettingState.STATE_MORE_SETTING -> {
                            // A missing icon falls back to the shared error image.
                            loadingImage(
                                item?.iconRes ?: com.lanmeto.res.R.drawable.img_error,
                                getView<ImageView>(R.id.iv_item_state_more_setting_icon)
                            )
                            setText(R.id.tv_item_state_more_setting_name, item?.name)
                            setText(
                                R.id.tv_item_state_more_setting_selected_name,
                                item?.selectedName
                            )
                            // The flag is true exactly when a selected name exists.
                            setGone(
                                R.id.tv_item_state_more_setting_selected_name,
                                !item?.selectedName.isNullOrEmpty()
                            )
                        }
                        MoreSettingState.STATE_MORE_SETTING_REPORT -> {
                            setText(R.id.tv_item_state_more_setting_report_name, item?.name)
                        }
                        MoreSettingState.STATE_MORE_SETTING_SHARPNESS -> {
                            setText(R.id.tv_item_state_more_setting_sharpness_name, item?.name)
                            setVisible(
                                R.id.iv_item_state_more_setting_sharpness_selected,
                                item?.isSelected ?: false
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * With force the dialog closes at once; otherwise a sub-screen steps back to the main menu,
     * and only the main menu closes.
     */
    fun dismiss(force: Boolean) {
        if (force) {
            dismiss()
        } else {
            if (state == MoreSettingState.STATE_MORE_SETTING) {
                dismiss()
            } else {
                setState(MoreSettingState.STATE_MORE_SETTING)
            }
        }
    }

    /**
     * Resets to the main menu after closing, so the next show starts there with freshly built
     * data.
     */
    override fun dismiss() {
        super.dismiss()
        setState(MoreSettingState.STATE_MORE_SETTING)
    }


}
