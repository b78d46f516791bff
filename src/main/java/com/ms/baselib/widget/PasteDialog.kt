/*
 * A dialog that shows the dialog_paste layout just below an anchor view and reports a tap on its
 * text through onPasteClick before closing.
 */
package com.ms.baselib.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ms.baselib.R

class PasteDialog(context: Context, private val view: View) : Dialog(context) {

    var onPasteClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_paste)
    }

    override fun onStart() {
        super.onStart()
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        window?.apply {
            setDimAmount(0.2f)
            val attr = attributes
            attr.x = loc[0]
            // Places the window 65% of the anchor's height below its top: an anchor at y = 300
            // with height 100 gives y = 365.
            attr.y = loc[1] + (view.height * 0.65).toInt()
            attributes = attr
            // START and TOP gravity makes x and y offsets from the window's top-left corner.
            setGravity(Gravity.START or Gravity.TOP)
            decorView.apply {
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                setPadding(0, 0, 0, 0)
            }
        }
        // The view exists only after setContentView in onCreate, so the listener is set here.
        findViewById<TextView>(R.id.text).setOnClickListener {
            onPasteClick?.invoke()
            dismiss()
        }
    }

}
