/*
 * A horizontal bottom navigation bar. It inflates one child view per title, styles each child's
 * icon and title as selected or normal, and shows a numeric badge per position. The chained
 * setters only store configuration, and build() turns it into child views, so icons, titles, ids
 * and badges must be set before build(). Taps and selectorItem() both go through onClick(), which
 * restyles the old and new child, notifies listeners and moves a bound ViewPager2. The pager's
 * page callback re-enters selectorItem() only for a page that is not already selected. Badge state
 * lives in three maps keyed by position, and each child carries its position in its tag.
 */
package com.ms.basewidget.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Parcelable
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
import androidx.annotation.IdRes
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.ms.basewidget.R
import java.util.HashMap

/**
 * Every child is tagged with its Int position in addChildView, and onClick and the long-click
 * handler cast that tag back, so children must be added only through addChildView.
 */
class BottomBar1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), View.OnClickListener{

    /**
     * These two values pick a colour palette in changeModel.
     */
    companion object {
        const val MODEL_WHITE = 0
        const val MODEL_BLACK = 1
    }

    /**
     * This starts at MODEL_WHITE, so calling changeModel(MODEL_WHITE) on a fresh bar returns early
     * and does not rebuild.
     */
    private var mModel = MODEL_WHITE

    //其他viewpage
    private var viewPager: ViewPager2? = null

    //布局
    private var childLayout:Int = R.layout.item_bottom_child_icon

    /**
     * Index of the selected child. It starts at 0, so build styles child 0 as selected and
     * therefore needs selectedIcons to be non-empty.
     */
    private var selectPosition:Int = 0

    //文本内容
    private var items:List<String> = arrayListOf()

    /**
     * Optional view ids per position. addChildView reads them, so they only take effect if set
     * before build.
     */
    private var ids:HashMap<Int,Int> = hashMapOf()

    /**
     * Badge counts per position. In addChildView, the mere presence of a key makes the badge
     * visible. setClickRedDotHint removes the key.
     */
    private var sizes:MutableMap<Int,Int> = hashMapOf()
    /**
     * Whether clicking a position clears its badge. A missing or false entry keeps the badge.
     */
    private var sizesClickHint:MutableMap<Int,Boolean> = hashMapOf()
    /**
     * When an entry is false, showHideRedDot leaves that badge view untouched. A missing entry
     * counts as true.
     */
    private var sizesShowCunt:MutableMap<Int,Boolean> = hashMapOf()

    /**
     * Its size also bounds the positions that setIndexRedSize and setIndexViewId accept, so the
     * normal icons must be set before either of those.
     */
    internal var nomalIcons:List<Int> = mutableListOf()

    /**
     * Indexed by position like nomalIcons. setIconResource throws if a selected position has no
     * entry here.
     */
    private var selectedIcons:List<Int> = mutableListOf()

    /**
     * Lottie animation names per position, played when that position's icon becomes selected. An
     * empty string skips the animation.
     */
    private var selectedIconLotties:List<String> = mutableListOf()

    /**
     * Positions whose icon is drawn at the larger size, with the title hidden, while selected.
     */
    private var bigIcons:List<Int> = mutableListOf()

    /**
     * -1 marks "not set". For the two sizes, it means the text size is left alone, because sizes
     * are applied only when above 0. The colours, however, are passed to setTextColor as they are,
     * and -1 as an ARGB int is opaque white.
     */
    private var iconsTextColor:Int = -1
    private var iconsTextSelectedColor:Int = -1
    private var iconsTextSize:Int = -1
    private var iconsTextSelectedSize:Int = -1
    /**
     * Set by hintChildPosition and cleared by showChildPosition when the same position is shown
     * again.
     */
    private var hintPosition: Int = -1

    /**
     * Pixel sizes from dp. At density 3 this gives 108 px for the big icon and 96 px for the
     * normal one.
     */
    private val bigImageViewSize by lazy { context.dip2px(36f) }
    private val nomalImageViewSize by lazy { context.dip2px(32f) }

    private var mOnChildClickListener: OnChildClickListener? = null
    /**
     * When this returns true for a tapped index, the selection change is cancelled.
     */
    private var mOnInterceptionClickListener: ((Int) -> Boolean)? = null

    fun setOnChildClickListener(onChildClickListener: OnChildClickListener?):BottomBar1{
        mOnChildClickListener = onChildClickListener
        return this
    }
    fun setOnInterceptionClickListener(onInterceptionClickListener: ((Int) -> Boolean)?):BottomBar1{
        mOnInterceptionClickListener = onInterceptionClickListener
        return this
    }

    /**
     * Called after a different child becomes selected.
     */
    interface OnChildClickListener {
        fun onChildClick(v: View, position: Int)
    }

    private var mOnChildLongClickListener: OnChildLongClickListener? = null

    fun setOnChildLongClickListener(onChildLongClickListener: OnChildLongClickListener?):BottomBar1{
        mOnChildLongClickListener = onChildLongClickListener
        return this
    }

    /**
     * Fired only on a long press of the child that is already selected.
     */
    interface OnChildLongClickListener {
        fun onChildClick(v: View, position: Int)
    }

    private var mOnChildAgainClickListener: OnChildAgainClickListener? = null

    fun setOnChildAgainClickListener(onChildAgainClickListener: OnChildAgainClickListener?):BottomBar1{
        mOnChildAgainClickListener = onChildAgainClickListener
        return this
    }

    /**
     * Fired when the already selected child is tapped again.
     */
    interface OnChildAgainClickListener {
        fun onChildAgainClick(v: View, position: Int)
    }

    /**
     * The number of items decides how many children build creates.
     */
    fun setItems(items:List<String>?):BottomBar1{
        this.items = items?: arrayListOf()
        return this
    }

    fun setItems(vararg items:String):BottomBar1{
        this.items = items.toMutableList()
        return this
    }

    /**
     * Public form of the method: a click clears the badge, and showHideRedDot may update it.
     */
    fun setIndexRedSize(position: Int, messageSize: Int):BottomBar1{
        setIndexRedSize(position,messageSize,true,true)
        return this
    }

    /**
     * Only stores values and never touches views. Positions at or past nomalIcons.size are
     * ignored.
     */
    private fun setIndexRedSize(position:Int,messageSize:Int,clickHint:Boolean,boolean: Boolean):BottomBar1{
        if(position >= nomalIcons.size){
            return this
        }
        sizes[position] = messageSize
        sizesClickHint[position] = clickHint
        sizesShowCunt[position] = boolean
        return this
    }

    /**
     * Takes effect only if called before build.
     */
    fun setIndexViewId(position:Int,@IdRes idRes:Int):BottomBar1{
        if(position >= nomalIcons.size){
            return this
        }
        ids[position] = idRes
        return this
    }


    /**
     * Stores the count, then refreshes the existing badge view. The guard lets position ==
     * childCount through, but then getChildAt returns null and the ViewGroup check in
     * showHideRedDot skips it.
     */
    fun updateIndexRedSize(position: Int, messageSize: Int, clickHint:Boolean,boolean: Boolean = true):BottomBar1{
        setIndexRedSize(position,messageSize,clickHint,boolean)
        if(position > childCount){
            return this
        }
        showHideRedDot(position)
        return this
    }

    /**
     * A count of 0 turns into an empty string in getStringMessage, so showHideRedDot hides the
     * badge.
     */
    fun removeIndexRedSize(position:Int,boolean: Boolean = true):BottomBar1{
        setIndexRedSize(position,0,true,boolean)
        if(position > childCount){
            return this
        }
        showHideRedDot(position)
        return this
    }

    /**
     * Scans the direct children of the child at this position for the badge TextView. For example,
     * a count of 5 shows "5", 150 shows "99+", and 0 hides the view.
     */
    private fun showHideRedDot(position:Int){
        val childAt = getChildAt(position)
        if(childAt is ViewGroup) {
            val viewGroup = childAt
            val childCount = viewGroup.childCount
            for (childViewIndex in 0 until childCount) {
                val child = viewGroup.getChildAt(childViewIndex)
                // Only an explicit false skips the update. A missing entry is treated as true.
                if(sizesShowCunt[position]!=false) {
                    if (child is TextView) {
                        if (R.id.tv_child_red_dot == child.id) {
                            val stringMessage = getStringMessage(sizes[position])
                            if (TextUtils.isEmpty(stringMessage)) {
                                child.text = ""
                                child.visibility = GONE
                            } else {
                                child.visibility = VISIBLE
                                child.text = stringMessage
                            }
                        }
                    }
                }
            }
        }
    }

    fun setNomalIcons(nomalIcons:List<Int>?):BottomBar1{
        this.nomalIcons = nomalIcons?: arrayListOf()
        return this
    }

    fun setNomalIcons(vararg nomalIcons:Int):BottomBar1{
        this.nomalIcons = nomalIcons.toMutableList()
        return this
    }

    fun setSelectedIcons(selectedIcons:List<Int>?):BottomBar1{
        this.selectedIcons = selectedIcons ?: arrayListOf()
        return this
    }

    fun setSelectedIcons(vararg selectedIcons:Int):BottomBar1{
        this.selectedIcons =  selectedIcons.toMutableList()
        return this
    }

    fun setSelectedLotties(vararg selectedLotties: String):BottomBar1{
        this.selectedIconLotties =  selectedLotties.toMutableList()
        return this
    }

    fun setSelectedLotties(selectedLotties: List<String>?):BottomBar1{
        this.selectedIconLotties =  selectedLotties ?: arrayListOf()
        return this
    }

    fun setBigIcon(vararg bigIcons:Int):BottomBar1{
        this.bigIcons =  bigIcons.toMutableList()
        return this
    }

    fun setSelectedTextColor(iconsTextSelectedColor: Int): BottomBar1 {
        this.iconsTextSelectedColor = iconsTextSelectedColor
        return this
    }

    fun setTextColor(iconsTextColor: Int): BottomBar1 {
        this.iconsTextColor = iconsTextColor
        return this
    }

    fun setTextSize(iconsTextSize: Int): BottomBar1 {
        this.iconsTextSize = iconsTextSize
        return this
    }

    fun setSelectedTextSize(iconsTextSelectedSize: Int): BottomBar1 {
        this.iconsTextSelectedSize = iconsTextSelectedSize
        return this
    }

    init {
        init(context,attrs,defStyleAttr)
    }

    /**
     * Attributes missing from the XML keep the -1 defaults.
     */
    private fun init(context: Context,attrs:AttributeSet?,defStyleAttr:Int){
        orientation = HORIZONTAL

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BottomTypeView, defStyleAttr, 0
        )

        this.iconsTextColor = typedArray.getColor(R.styleable.BottomTypeView_iconsTextColor,-1)
        this.iconsTextSelectedColor = typedArray.getColor(R.styleable.BottomTypeView_iconsTextSelectedColor,-1)
        this.iconsTextSize = typedArray.getDimensionPixelSize(R.styleable.BottomTypeView_iconsTextSize,-1)
        this.iconsTextSelectedSize = typedArray.getDimensionPixelSize(R.styleable.BottomTypeView_iconsTextSelectedSize,-1)

    }

    /**
     * Inflating with attachToRoot false still builds LinearLayout params from this parent, so
     * weight 1 splits the width equally among the children.
     */
    private fun addChildView(layout:Int,index:Int):View{
        val childView = LayoutInflater.from(context).inflate(layout,this, false)
        val layoutParams = childView.layoutParams
        if(layoutParams is LayoutParams){
            layoutParams.weight = 1f
        }

        //标题文字
        val tvTitle = childView.findViewById<TextView>(R.id.tv_child_title)

        val tvRedDot = childView.findViewById<TextView>(R.id.tv_child_red_dot)
        // The position stored here is what onClick and the long-click handler read back.
        childView.tag = index
        ids[index]?.let {
            childView.id = it
        }
        childView.setOnClickListener(this)
        // The long press is always consumed, but it is reported only for the selected child.
        childView.setOnLongClickListener {
            val position = it.tag as Int
            if(selectPosition == position){
                mOnChildLongClickListener?.onChildClick(it,position)
            }
            true
        }

        // Throws when the icon list needed for this child's state is empty.
        if(index == selectPosition){
            //设置Icon
            if(selectedIcons.size == 0){
                throw RuntimeException("请通过setSelectedIcons设置选中的Icon样式")
            }
            setIconResource(index, childView, selectedIcons,true)
        }else{
            if(nomalIcons.size == 0){
                throw RuntimeException("请通过setNomalIcons设置选中的Icon样式")
            }
            setIconResource(index,childView,nomalIcons,false)
        }

        if(index >= items.size){
            tvTitle.visibility = GONE
        }else {
            tvTitle.visibility =
                if (index == selectPosition && bigIcons.contains(index)) GONE else VISIBLE
            tvTitle.text = items[index]
        }

        // Here the key's presence, not its value, decides visibility. showHideRedDot instead hides
        // the badge on an empty string.
        if(sizes.containsKey(index)){
            tvRedDot.visibility = VISIBLE
            tvRedDot.text = getStringMessage(sizes[index])
        }else{
            tvRedDot.text = ""
            tvRedDot.visibility = GONE
        }

        // Adding at index keeps the child order equal to the tags.
        addView(childView,index)
        return childView
    }

    /**
     * Programmatic selection takes the same path as a tap. Indexes at or beyond childCount are
     * ignored.
     */
    fun selectorItem(index: Int){
        if(index < childCount){
            val childAt = getChildAt(index)
            onClick(childAt)
        }
    }

    /**
     * Example: child 0 is selected and child 2 is tapped with no interception. Child 2 is styled
     * as selected, child 0 as normal, selectPosition becomes 2, the listener fires, and the pager
     * moves to 2.
     */
    override fun onClick(v: View) {
        synchronized(BottomBar1::class.java){
            val index = v.tag as Int
            // Assumes v is a direct child of a ViewGroup, as the children of this bar are.
            val parent = v.parent as ViewGroup
            if(selectPosition == index){
                mOnChildAgainClickListener?.onChildAgainClick(v,index)
            }else{
                // Only an explicit true intercepts. With no listener set, nothing is intercepted.
                val isIntercept = mOnInterceptionClickListener?.invoke(index) == true
                if(isIntercept){
                    // Puts the pager back on the current selection, which undoes a swipe that had
                    // already moved it.
                    viewPager?.setCurrentItem(selectPosition, false)
                    return
                }
                // The new item is styled as selected before the old one is reset. The page callback
                // skips the index already selected, so moving the pager below does not re-run this.
                setIconResource(index, v, selectedIcons,true)
                //未点击复原
                if(parent.childCount > selectPosition){ //防止报错
                    val childAt = parent.getChildAt(selectPosition)
                    setIconResource(selectPosition, childAt, nomalIcons,false)
                }

                // This is updated before the pager moves so that the page callback sees the index
                // as already selected and does not re-enter.
                selectPosition = index
                mOnChildClickListener?.onChildClick(v, index)
                viewPager?.setCurrentItem(index, false)
            }

            // Runs after either branch. In both, selectPosition now equals index, so the badge of
            // the clicked child is cleared if its click hint allows.
            if(parent.childCount > index){ //防止报错
                val childAt = parent.getChildAt(selectPosition)
                //清空红点
                setClickRedDotHint(index,childAt)
            }
        }
    }

    /**
     * Examples: 7 gives "7", 100 gives "99+", and 0 gives "". A negative count, and also null,
     * falls into the last branch: it logs and returns "".
     */
    private fun getStringMessage(messageSize: Int?): String {
        var size = ""
        if (messageSize != null && messageSize > 0) {
            if (messageSize < 100) size = messageSize.toString() else size =
                "99+"
        }else if (messageSize == 0) {
            size = "";
        } else {
            Log.e("BottomNavigationView", "Message消息为负数")
        }
        return size
    }


    /**
     * The + 0.5 rounds to the nearest pixel. For example, 32 dp at density 1.33 is 42.56, which
     * becomes 43.
     */
    fun Context.dip2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Walks only the direct children of view, restyling the icon and title. It throws when index
     * has no entry in icons.
     */
    private fun setIconResource(index: Int, view: View, icons: List<Int>?, isSelected: Boolean){
        if(icons.isNullOrEmpty()){
            return
        }
        if(view is ViewGroup){
            val viewGroup = view as ViewGroup
            val childCount = viewGroup.childCount
            for (childViewIndex in 0 until childCount) {
                val childAt = viewGroup.getChildAt(childViewIndex)
                if(childAt is ImageView){
                    if(R.id.iv_child_icon == childAt.id){
                        if(icons != null && index < icons.size){
                            childAt.setImageResource(icons[index])

                            val layoutParams = childAt.layoutParams
                            layoutParams?.apply {
                                // The big size applies only while selected, so deselecting returns
                                // the icon to the normal size.
                                if(bigIcons.contains(index) && isSelected){
                                    this.width = bigImageViewSize
                                    this.height = bigImageViewSize
                                }else{
                                    this.width = nomalImageViewSize
                                    this.height = nomalImageViewSize
                                }

                            }

                            //对应的drawable文件设置对应的selector即可
                            childAt.isSelected = isSelected
                            // The animation plays only on selection, never on reset.
                            if(isSelected) {
                                animationItem(childAt, index)
                            }

                        }else{
                            throw RuntimeException("icon选中和未选中图片不匹配,请确保icon图片成对出现")
                        }
                    }
                }else if(childAt is TextView){
                    //标题文字
                    if(R.id.tv_child_title == childAt.id){
                        // A selected big-icon position hides its title. The normal state always
                        // shows it.
                        if(isSelected) {
                            childAt.visibility = if(bigIcons.contains(index)) GONE else VISIBLE
                            childAt.setTextColor(iconsTextSelectedColor)
                            if (iconsTextSelectedSize > 0) childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconsTextSelectedSize.toFloat())
                        }else{
                            childAt.visibility = VISIBLE
                            childAt.setTextColor(iconsTextColor)
                            if (iconsTextSize > 0) childAt.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconsTextSize.toFloat())
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the badge only when the click hint is explicitly true. Removing the keys means a
     * later rebuild will not show the badge again.
     */
    private fun setClickRedDotHint(index: Int,view: View){
        if(sizesClickHint.containsKey(index) && sizesClickHint[index] != false) {
            if(view is ViewGroup){
                val viewGroup = view as ViewGroup
                val childCount = viewGroup.childCount
                for (childViewIndex in 0 until childCount) {
                    val childAt = viewGroup.getChildAt(childViewIndex)
                    if(childAt is TextView){
                        //红点
                        if(R.id.tv_child_red_dot == childAt.id){
                            childAt.text = ""
                            childAt.visibility = GONE
                            sizes.remove(index)
                            sizesClickHint.remove(index)
                        }
                    }
                }
            }
        }
    }

    private fun setChildLayout(childLayout:Int):BottomBar1{
        this.childLayout = childLayout
        return this
    }


    /**
     * Each call registers a new callback on the pager, and none is ever unregistered.
     */
    fun bindViewPage(viewPager: ViewPager2?):BottomBar1{
        this.viewPager = viewPager
        this.viewPager?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position != selectPosition) {
                        selectorItem(position)
                    }
                }
            })
        }
        return this
    }

    /**
     * Loads the animation for this position, with images taken from the "images/" asset folder.
     * The listener is removed once the animation ends.
     */
    private fun animationItem(view: ImageView, index: Int){
        if(index < selectedIconLotties.size){
            if(view is LottieAnimationView) {
                val lottieUrl = selectedIconLotties[index]
                if (!TextUtils.isEmpty(lottieUrl)) {
                    view.setImageAssetsFolder("images/")
                    view.setAnimation(lottieUrl)
                    view.playAnimation()
                    view.addAnimatorListener(object : Animator.AnimatorListener{
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // If the icon was deselected while animating, its normal icon replaces
                            // the last animation frame.
                            if(!view.isSelected && index < nomalIcons.size){
                                view.setImageResource(nomalIcons[index])
                            }
                            view.removeAllAnimatorListeners()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })

                }
            }
        }
    }

    /**
     * Replays the selection animation on one child's icon. Out-of-range indexes are ignored.
     */
    fun animationItemView(index: Int){
        val childCount = childCount
        if(index >= 0 && index < childCount){
            val childAt = getChildAt(index)
            if(childAt is ViewGroup){
                val childCount2 = childAt.childCount
                for (i in 0 until childCount2) {
                    val viewGroup = childAt.getChildAt(i)
                    if(viewGroup is ImageView){
                        if(R.id.iv_child_icon == viewGroup.id){
                            animationItem(viewGroup,index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Position 0 is never hidden because it is the fallback selection. With 4 children, only
     * positions 1 to 3 are accepted. A hidden selected child first hands the selection to child 0.
     */
    fun hintChildPosition(position: Int){
        val childCount = childCount
        if(position in 1..(childCount - 1)){
            try {
                if(selectPosition == position){
                    val childAt = getChildAt(0)
                    onClick(childAt)
                }
                val childAt = getChildAt(position)
                childAt.visibility = View.GONE
                hintPosition = position
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the same range as hintChildPosition, so child 0 cannot be shown through here.
     */
    fun showChildPosition(position: Int){
        val childCount = childCount
        if(position in 1..(childCount - 1)){
            try {
                val childAt = getChildAt(position)
                childAt.visibility = View.VISIBLE
                if(position == hintPosition){
                    hintPosition = -1
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Appends children without clearing the old ones. changeModel calls removeAllViews first so
     * the children are not duplicated.
     */
    fun build(){
        if(childLayout == 0){
            throw RuntimeException("请通过setChildLayout设置布局文件!!")
        }
        for (index in items.indices){
            addChildView(childLayout, index)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        postInvalidate()
    }

    /**
     * selectPosition is kept across the rebuild, so the same child stays selected in the new
     * colours.
     */
    fun changeModel(model: Int){
        if(model == mModel){
            return
        }
        mModel = model
        if(model == MODEL_BLACK) {
           setSelectedTextColor(Color.WHITE)
            setTextColor(Color.parseColor("#C9CBD5"))
        } else {
            setSelectedTextColor(Color.parseColor("#2A64F6"))
            setTextColor(Color.parseColor("#979AA7"))
        }
        // The items are inflated again in place of the old ones, so all take the new colours.
        removeAllViews()
        build()
    }

}
