/*
 * Builds a horizontal bottom tab bar with one equally weighted inflated child per text item, and
 * each child shows a title, an icon and a message badge. The chained setters only store lists and
 * maps keyed by position. build then inflates the children, and updateItem paints each child from
 * that stored state, so most setter changes show only on the next repaint. Clicks, the bound
 * ViewPager2 callback and hintChildPosition all change the selection through selectorItem, which
 * fires the listeners, repaints every item, moves the pager and may clear the badge. Badge counts
 * live in sizes, and sizesClickHint and sizesShowCunt decide whether a click clears a badge and
 * whether a badge refresh runs.
 */
package com.ms.basewidget.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.ms.basewidget.R

/**
 * Implements BottomBarModelChangeObserver, so the bar registers itself with the shared
 * BottomBarModelChangeObservable whenever one of its children is added.
 */
class BottomBar : LinearLayout, BottomBarModelChangeObserver {

    companion object {
        const val TAG = "BottomBar"
        /**
         * These are the only two model values that onModelChanged acts on; it logs any other value
         * and ignores it.
         */
        const val MODEL_WHITE = 0
        const val MODEL_BLACK = 1
    }

    interface OnChildClickListener {
        fun onChildClick(v: View, position: Int)
    }

    /**
     * Its method is also named onChildClick, but the bar calls it only for a long press on the tab
     * that is already selected.
     */
    interface OnChildLongClickListener {
        fun onChildClick(v: View, position: Int)
    }

    /**
     * Called in place of the click listener when the user selects the position that is already
     * selected.
     */
    interface OnChildAgainClickListener {
        fun onChildAgainClick(v: View, position: Int)
    }

    private var mOnChildClickListener: OnChildClickListener? = null
    /**
     * Returning true vetoes the selection change; selectorItem then puts the pager back on the
     * current selection and stops.
     */
    private var mOnInterceptionClickListener: ((View,Int) -> Boolean)? = null
    private var mOnChildLongClickListener: OnChildLongClickListener? = null
    private var mOnChildAgainClickListener: OnChildAgainClickListener? = null
    /**
     * Starts at 0, so build draws the first item as selected, and a first click on it counts as a
     * repeat click.
     */
    private var selectPosition: Int = 0
    private var viewPager: ViewPager2? = null
    private var itemModels:Map<Int,Int> = mutableMapOf() //item适配的不同模式TAB底色
    private var childLayout: Int = R.layout.item_bottom_child_icon
    private var items: List<String> = ArrayList()//文本数组
    /**
     * Maps a position to a view id, which addChildView applies when it inflates that child.
     */
    private var ids:HashMap<Int,Int> = HashMap()//id
    private var sizes: MutableMap<Int, Int> = HashMap()//消息数量
    private var sizesClickHint: MutableMap<Int, Boolean> = HashMap()//点击后是否消失
    private var sizesShowCunt: MutableMap<Int, Boolean> = HashMap()//为false时不刷新红点显示
    private var nomalIcons: List<Int> = ArrayList() //未选中图标
    private var selectedIcons: List<Int> = ArrayList() //选中图标
    private var selectedIconLotties: List<String> = ArrayList() //选中图标动画
    /**
     * Holds positions, not drawable ids, and is checked with contains(position) to pick the larger
     * icon size for a selected item.
     */
    private var bigIcons: List<Int> = ArrayList() //选中大图
    private var iconsTextColor = Color.WHITE//文本颜色
    private var iconsTextSelectedColor = Color.WHITE//选中文本颜色
    /**
     * The value -1 means "keep the layout's own text size", because updateItem applies a size only
     * when it is above 0.
     */
    private var iconsTextSize = -1//文本大小
    private var iconsTextSelectedSize = -1//选中文本大小
    /**
     * Lazy because the display density comes from context; the sizes are computed once and reused
     * for every item.
     */
    private val bigImageViewSize: Int by lazy {
        dip2px(context, 36f)
    }
    private val nomalImageViewSize: Int by lazy {
        dip2px(context, 32f)
    }
    //隐藏位置
    private var hintPosition: Int = -1


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain here, so init reads the styled attributes whichever
     * constructor the view was built with.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun setOnChildClickListener(onChildClickListener: OnChildClickListener?): BottomBar {
        this.mOnChildClickListener = onChildClickListener
        return this
    }

    fun setOnInterceptionClickListener( onInterceptionClickListener: ((View,Int) -> Boolean)?): BottomBar {
        this.mOnInterceptionClickListener = onInterceptionClickListener
        return this
    }



    fun setOnChildLongClickListener(onChildLongClickListener: OnChildLongClickListener?): BottomBar {
        this.mOnChildLongClickListener = onChildLongClickListener
        return this
    }

    fun setOnChildAgainClickListener(onChildAgainClickListener: OnChildAgainClickListener?): BottomBar {
        this.mOnChildAgainClickListener = onChildAgainClickListener
        return this
    }

    fun setItems(items: List<String>?): BottomBar {
        this.items = items ?: ArrayList()
        return this
    }

    fun setItems(vararg items: String): BottomBar {
        this.items = items.toMutableList()
        return this
    }

    /**
     * 正整数显示数量，0或负数不显示
     **/
    fun setIndexRedSize(position: Int, messageSize: Int): BottomBar {
        // Clicking the item clears this badge, because clickHint is passed as true.
        setIndexRedSize(position, messageSize, true)
        return this
    }

    /**
     * Only stores the values and does not repaint; positions at or past items.size are dropped, so
     * call setItems first. Before build, updateItem paints the stored count.
     */
    private fun setIndexRedSize(position: Int, messageSize: Int, clickHint: Boolean, showCunt: Boolean = true): BottomBar {
        if (position >= items.size) {
            return this
        }
        sizes[position] = messageSize
        sizesClickHint[position] = clickHint
        sizesShowCunt[position] = showCunt
        return this
    }

    /**
     * The id is kept only when position < nomalIcons.size, so set the icons first. The id is
     * applied only while the children are inflated, so call this before build.
     */
    fun setIndexViewId(position: Int, idRes: Int): BottomBar {
        if (position < nomalIcons.size) {
            ids[position] = idRes
        }
        return this
    }

    /**
     * @param clickHint 点击后是否隐藏
     **/
    fun updateIndexRedSize(position: Int, messageSize: Int, clickHint: Boolean,showCunt:Boolean =true): BottomBar {
        // The count is stored before the range check, so a position without a child still keeps
        // its value for a later repaint.
        setIndexRedSize(position,messageSize,clickHint,showCunt)
        // When position equals childCount the check passes, but getChildAt returns null and
        // showHideRedDot does nothing.
        if (position > childCount) {
            return this
        }
        showHideRedDot(position)
        return this
    }

    fun removeIndexRedSize(position:Int,showCunt:Boolean=true):BottomBar{
        // A count of 0 makes getStringMessage return an empty string, so showHideRedDot hides the
        // badge.
        setIndexRedSize(position,0,true,showCunt)
        if (position > childCount) {
            return this
        }
        showHideRedDot(position)
        return this
    }

    /**
     * Repaints only one child's badge, without touching the icon or title; nothing happens when
     * the position has no ViewGroup child.
     */
    private fun showHideRedDot(position: Int){
        //Item同步更新
        val childAt = getChildAt(position)
        if (childAt is ViewGroup) {
            val childCount = childAt.childCount
            for (i in 0 until childCount) {
                val childViewAt = childAt.getChildAt(i)
                // A showCunt of false for this position skips every child, so neither the badge
                // nor any other view is touched.
                if(sizesShowCunt[position] == false){
                    continue
                }
                if (childViewAt is TextView && childViewAt.id == R.id.tv_child_red_dot) {
                    // message消息
                    val message = getStringMessage(sizes[position])
                    if (TextUtils.isEmpty(message)) {
                        childViewAt.text = ""
                        childViewAt.visibility = View.GONE
                    } else {
                        childViewAt.visibility = View.VISIBLE
                        childViewAt.text = message
                    }
                }else if (childViewAt != null && childViewAt.id != R.id.tv_child_title && childViewAt.id != R.id.iv_child_icon){
                    // Every child other than the badge, title and icon is forced visible on each refresh.
                    childViewAt?.visibility = View.VISIBLE
                }
            }
        }
    }
    fun setNomalIcons(nomalIcons: List<Int>?): BottomBar {
        this.nomalIcons = nomalIcons ?: ArrayList()
        return this
    }

    fun setNomalIcons(vararg nomalIcons: Int): BottomBar {
        this.nomalIcons = nomalIcons.toMutableList()
        return this
    }

    fun setSelectedIcons(selectedIcons: List<Int>?): BottomBar {
        this.selectedIcons = selectedIcons ?: ArrayList()
        return this
    }

    fun setSelectedIcons(vararg selectedIcons: Int): BottomBar {
        this.selectedIcons = selectedIcons.toMutableList()
        return this
    }

    fun setSelectedLotties(vararg selectedLotties: String): BottomBar {
        this.selectedIconLotties = selectedLotties.toMutableList()
        return this
    }

    fun setSelectedLotties(selectedLotties: List<String>?): BottomBar {
        this.selectedIconLotties = selectedLotties ?: ArrayList()
        return this
    }

    fun setBigIcon(vararg bigIcons: Int): BottomBar {
        this.bigIcons = bigIcons.toMutableList()
        return this
    }

    fun setSelectedTextColor(iconsTextSelectedColor: Int): BottomBar {
        this.iconsTextSelectedColor = iconsTextSelectedColor
        return this
    }

    fun setTextColor(iconsTextColor: Int): BottomBar {
        this.iconsTextColor = iconsTextColor
        return this
    }

    fun setTextSize(iconsTextSize: Int): BottomBar {
        // Converts sp to pixels once and stores the result; for example, 12 sp with a scaled
        // density of 2 is stored as 24, and updateItem later applies it in px units.
        this.iconsTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, iconsTextSize.toFloat(), resources.displayMetrics).toInt()
        return this
    }

    fun setSelectedTextSize(iconsTextSelectedSize: Int): BottomBar {
        this.iconsTextSelectedSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, iconsTextSelectedSize.toFloat(), resources.displayMetrics).toInt()
        return this
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads attributes from the BottomTypeView styleable; any attribute that is absent keeps
        // the field's current default.
        orientation = HORIZONTAL
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.BottomTypeView, defStyleAttr, 0)
        iconsTextColor = ta.getColor(R.styleable.BottomTypeView_iconsTextColor, iconsTextColor)
        iconsTextSelectedColor = ta.getColor(R.styleable.BottomTypeView_iconsTextSelectedColor, iconsTextSelectedColor)
        iconsTextSize = ta.getDimensionPixelSize(R.styleable.BottomTypeView_iconsTextSize, iconsTextSize)
        iconsTextSelectedSize = ta.getDimensionPixelSize(R.styleable.BottomTypeView_iconsTextSelectedSize, iconsTextSelectedSize)
    }

    private fun addChildView(layoutRes: Int, position: Int): View {
        // Inflating with attachToRoot false still lets LinearLayout produce layout params, which
        // are needed before the weight is set.
        val childView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        val layoutParams = childView.layoutParams
        if (layoutParams is LayoutParams) {
            // A weight of 1 on every child shares the bar's width equally between the tabs.
            layoutParams.weight = 1F
        }
        ids[position]?.let { childView.id = it }
        childView.setOnClickListener {
            selectorItem(position)
        }
        // A long press reaches the listener only when this position is already selected.
        childView.setOnLongClickListener { v ->
            if (selectPosition == position) {
                mOnChildLongClickListener?.onChildClick(v, position)
            }
            // Returning true consumes the long press, so no click and no selection change follows
            // it.
            true
        }
        updateItem(childView, position)
        // Inserted at its own position index, so child order matches the order of items.
        addView(childView, position)
        return childView
    }

    private fun updateItems() {
        // Skips positions that have no child yet, so calling this before build is harmless.
        for (i in 0 until items.size) {
            if (i < childCount) {
                updateItem(i)
            }
        }
    }

    private fun updateItem(position: Int) {
        val childAt = getChildAt(position)
        updateItem(childAt, position)
    }

    private fun updateItem(childView: View, position: Int) {
        // The child layout must contain these three ids; missing views are not checked, and the
        // icon's layoutParams are read straight away.
        val tvChildTitle = childView.findViewById<TextView>(R.id.tv_child_title)
        val tvChildRedDot = childView.findViewById<TextView>(R.id.tv_child_red_dot)
        val ivChildIcon = childView.findViewById<ImageView>(R.id.iv_child_icon)
        val layoutParams = ivChildIcon.layoutParams

        //设置文本
        if (items.isNotEmpty()) {
            // Whenever items or nomalIcons is not empty, it must have an entry for this position,
            // or indexing throws.
            if (items[position].isNotEmpty()) {
                tvChildTitle.visibility = View.VISIBLE
                tvChildTitle.text = items[position]
            } else {
                tvChildTitle.visibility = View.GONE
            }
        } else {
            tvChildTitle.visibility = View.GONE
        }

        // A resource of 0 in nomalIcons hides the icon for that position.
        if (nomalIcons.isNotEmpty() && nomalIcons[position] != 0) {
            ivChildIcon.visibility = View.VISIBLE
        } else {
            ivChildIcon.visibility = View.GONE
        }
        //图标选中
        if (position == selectPosition) {
            // Without a selected icon for this position, the icon keeps whatever resource it
            // showed before.
            if (position < selectedIcons.size) {
                ivChildIcon.setImageResource(selectedIcons[position])
                if (layoutParams != null) {
                    // The params are changed in place here; the new size shows up on the child's
                    // next layout pass.
                    if (bigIcons.contains(position)) {
                        layoutParams.width = bigImageViewSize
                        layoutParams.height = bigImageViewSize
                    } else {
                        layoutParams.width = nomalImageViewSize
                        layoutParams.height = nomalImageViewSize
                    }
                }
                animationItem(ivChildIcon, position)
            }
            Log.e(TAG,"positon=$position,iconsTextSelectedColor=$iconsTextSelectedColor")
            tvChildTitle.setTextColor(iconsTextSelectedColor) //选中颜色
            if (iconsTextSelectedSize > 0) {
                tvChildTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconsTextSelectedSize.toFloat())//选中文本大小
            }
        } else {
            if (nomalIcons.isNotEmpty() && nomalIcons[position] != 0) {
                ivChildIcon.setImageResource(nomalIcons[position])
            }
            // Only big-icon positions are shrunk back when deselected; other positions keep their
            // current size.
            if (layoutParams != null && bigIcons.contains(position)) {
                layoutParams.width = nomalImageViewSize
                layoutParams.height = nomalImageViewSize
                ivChildIcon.layoutParams = layoutParams
            }
            Log.e(TAG,"positon=$position,iconsTextColor=$iconsTextColor")
            tvChildTitle.setTextColor(iconsTextColor)
            if (iconsTextSize > 0) {
                tvChildTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconsTextSize.toFloat())
            }
        }
        // message消息
        if (sizes.containsKey(position)) {
            val message = getStringMessage(sizes[position])
            if (TextUtils.isEmpty(message)) {
                tvChildRedDot.text = ""
                tvChildRedDot.visibility = View.GONE
            } else {
                tvChildRedDot.visibility = View.VISIBLE
                tvChildRedDot.text = message
            }
        } else {
            tvChildRedDot.text = ""
            tvChildRedDot.visibility = View.GONE
        }
    }

    /**
     * This is the one selection path used by clicks, the pager callback and hintChildPosition.
     * Positions at or past childCount are ignored.
     */
    fun selectorItem(position: Int) {
        // The monitor is reentrant, so a nested selectorItem call on the same thread, such as from
        // the page callback, does not block. The page callback skips a position that is already
        // selected, so moving the pager from here does not re-run the selection.
        synchronized(BottomBar::class.java) {
            if(position < childCount) {
                val childView = getChildAt(position) ?: return
                // Looks up the model mapped to the tapped position, or 0 when there is none,
                // before any listener runs.
                val model = itemModels.get(position)
                setModel(model?:0)
                if (selectPosition == position) {
                    //重复相同位置点击
                    mOnChildAgainClickListener?.onChildAgainClick(childView, position)
                } else {
                    if(mOnInterceptionClickListener?.invoke(childView,position) == true) {
                        // The pager is set back to the unchanged selection, so a swipe that led
                        // here is undone, and the badge is not cleared.
                        viewPager?.setCurrentItem(selectPosition,false)
                        return
                    }
                    // selectPosition is updated before updateItems, so the repaint draws the new
                    // item as selected and the old one as normal.
                    selectPosition = position
                    //刷新数据
                    updateItems()
                    //点击监听
                    mOnChildClickListener?.onChildClick(childView, position)
                    //自动刷新viewPager
                    viewPager?.setCurrentItem(selectPosition,false)
                }
                //设置只点击隐藏
                setClickRedDotHint(position,childView)
            }
        }
    }

    /**
     * For example, 5 gives "5", 150 gives "99+", 0 gives "" with no log, and -3 or null gives ""
     * and writes a log entry.
     */
    private fun getStringMessage(messageSize: Int?): String {
        if (messageSize ?: 0 > 0) {
            return if ((messageSize ?: 0) < 100) messageSize.toString() else "99+"
        } else if (messageSize == null || messageSize != 0) {
            Log.e("BottomNavigationView", "Message消息为负数")
        }
        return ""
    }

    /**
     * Rounds to the nearest pixel; for example, 36 dp at a density of 1.33 gives 47.88 + 0.5 =
     * 48.38, which becomes 48.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Paints one child's icon and title for a selected or unselected state; an empty or null icon
     * list leaves the child untouched.
     */
    private fun setIconResource(position: Int, view: View, icons: List<Int>?, isSelected: Boolean) {
        if (icons.isNullOrEmpty()) {
            return
        }
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                if (childAt is ImageView && childAt.id == R.id.iv_child_icon) {
                    //处理图标
                    if (icons == null || position >= icons.size) {
                        // Thrown when the icon list has no entry for this position.
                        throw RuntimeException("icon选中和未选中图片不匹配,请确保icon图片成对出现")
                    }
                    childAt.setImageResource(icons[position])
                    val layoutParams = childAt.layoutParams
                    if (layoutParams != null) {
                        // The big size is used only when the item is selected and its position is
                        // in bigIcons.
                        if (bigIcons.contains(position) && isSelected) {
                            layoutParams.width = bigImageViewSize
                            layoutParams.height = bigImageViewSize
                        } else {
                            layoutParams.width = nomalImageViewSize
                            layoutParams.height = nomalImageViewSize
                        }
                    }
                    childAt.isSelected = isSelected
                    if (isSelected) {
                        animationItem(childAt, position)
                    }

                } else if (childAt is TextView && childAt.id == R.id.tv_child_title) {
                    if (isSelected) {
                        // A selected big-icon item hides its title, so the enlarged icon stands
                        // alone.
                        childAt.visibility = if (bigIcons.contains(position)) View.GONE else View.VISIBLE
                        childAt.setTextColor(iconsTextSelectedColor) //选中颜色
                        childAt.setTextSize(iconsTextSelectedSize.toFloat())//选中文本大小
                    } else {
                        childAt.visibility = View.VISIBLE
                        childAt.setTextColor(iconsTextColor)
                        childAt.setTextSize(iconsTextSize.toFloat())
                    }
                }
            }
        }
    }

    /**
     * Clears the badge only when a click hint was stored for this position and it is not false.
     * Removing the entries means later repaints also keep the badge hidden, until a new count is
     * set.
     */
    private fun setClickRedDotHint(position:Int,view: View){
        // message消息
        if (sizesClickHint.containsKey(position)) {
            val clickHint = sizesClickHint[position]
            if(clickHint == false){
                return
            }
            if(view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) {
                    val childAt = view.getChildAt(i)
                    if (childAt is TextView && childAt.id == R.id.tv_child_red_dot) {
                        childAt.text = ""
                        childAt.visibility = View.GONE
                        sizes.remove(position)
                        sizesClickHint.remove(position)
                    }
                }
            }
        }
    }
    private fun setChildLayout(childLayout: Int): BottomBar {
        this.childLayout = childLayout
        return this
    }

    /**
     * Each call registers a new callback on the given pager, and this class never unregisters it.
     */
    fun bindViewPage(viewPager: ViewPager2?): BottomBar {
        this.viewPager = viewPager
        this.viewPager?.let {
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Skipping the current selection stops the setCurrentItem call inside
                    // selectorItem from starting a second selection pass.
                    if (position != selectPosition) {
                        selectorItem(position)
                    }
                }
            })
        }
        return this
    }

    /**
     * Plays only when the view is a LottieAnimationView and a non-empty animation name exists for
     * the position; plain ImageViews are left as they are.
     */
    private fun animationItem(lottieAnimationView: ImageView, position: Int) {
        if (position < selectedIconLotties.size && lottieAnimationView is LottieAnimationView) {
            val iconLottie = selectedIconLotties[position]
            if (!TextUtils.isEmpty(iconLottie)) {
                // Images referenced by the animation are loaded from the assets "images/" folder.
                lottieAnimationView.setImageAssetsFolder("images/")
                lottieAnimationView.setAnimation(iconLottie)
                lottieAnimationView.playAnimation()
            }
        }
    }

    /**
     * Replays the selected-icon animation on demand; positions outside the children are ignored.
     */
    fun animationItemView(position: Int) {
        if(position in 0 until childCount){
            val childAt = getChildAt(position)
            if (childAt is ViewGroup) {
                val childCounts = childAt.childCount
                for (i in 0 until childCounts) {
                    val childViewAt = childAt.getChildAt(i)
                    if (childViewAt is ImageView && childViewAt.id == R.id.iv_child_icon) {
                        animationItem(childViewAt,position)
                    }
                }
            }
        }
    }

    /**
     * Position 0 can never be hidden, because the range starts at 1. If the hidden tab is
     * selected, the selection moves to 0 first, which fires the usual listeners.
     */
    fun hintChildPosition(hintPosition: Int){
        if(hintPosition in 1 until childCount){
            try {
                if(selectPosition ==hintPosition){
                    selectorItem(0)
                }
                val childAt = getChildAt(hintPosition)
                childAt.visibility = View.GONE
                // Overwrites any earlier value, so only the latest hidden position is remembered.
                this.hintPosition = hintPosition
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the child again, and clears hintPosition only when it matches the position being
     * shown.
     */
    fun showChildPosition(showPosition: Int){
        if(showPosition in 1 until childCount){
            try {
                val childAt = getChildAt(showPosition)
                childAt.visibility = View.VISIBLE
                if(showPosition == hintPosition){
                    hintPosition = -1
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Call this once, after the items, icons, ids and badges are configured; each item gets one
     * inflated child, painted from the current state.
     */
    fun build(){
        if (childLayout==0) {
            throw RuntimeException("请通过setChildLayout设置布局文件!!")
        }
        //添加子View
        for (i in items.indices) {
            addChildView(childLayout, i)
        }
    }


    /**
     * Replaces the map and applies the model of the current selection straight away, using 0 when
     * that position has no entry.
     */
    fun setItemModels(models: Map<Int, Int>): BottomBar{
        this.itemModels = models
        val model = itemModels[selectPosition]
        setModel(model?:0)
        return this
    }
    private fun notifyUI(){
        updateItems()
    }

    /**
     * Returns at once while isModelChangeEnable reports false. Otherwise, a recognised model is
     * applied and every built item is repainted.
     */
    override fun onModelChanged(model: Int) {
        if(isModelChangeEnable().not()){
            return
        }
        Log.e(TAG,"model切换=$model")
        when (model) {
            MODEL_WHITE -> {
                setModel(model)
                notifyUI()
            }
            MODEL_BLACK -> {
                setModel(model)
                notifyUI()
            }
            else -> {
                Log.e(TAG,"未知model")
            }
        }
    }

    /**
     * Registration is tied to children being added and removed, not to the bar being attached to
     * or detached from a window.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        addModelChangeObserver(this)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        removeModelChangeObserver(this)
    }

    fun addModelChangeObserver(observer: BottomBarModelChangeObserver):BottomBar{
        BottomBarModelChangeObservable.addObserver(observer)
        return this
    }
    fun removeModelChangeObserver(observer: BottomBarModelChangeObserver){
        BottomBarModelChangeObservable.removeObserver(observer)
    }

    private fun isModelChangeEnable():Boolean{
        return false
    }
    private fun setModel(model: Int):BottomBar{
        return this
    }
}
