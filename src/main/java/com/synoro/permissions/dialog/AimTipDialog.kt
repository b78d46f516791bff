/*
 * Shows a top-anchored, full-width dialog with a title and a message, styled by
 * PermissionXAimTipDialog. onCreate inflates the view binding before it fills the text and sizes
 * the window, so the binding already exists when setupText reads it.
 */
package com.synoro.permissions.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.synoro.permissions.R
import com.synoro.permissions.databinding.PermissionxAimTipDialogLayoutBinding

class AimTipDialog(
    context: Context,
    private val title: String?,
    private val message: String?,
) : Dialog(context, R.style.PermissionXAimTipDialog) {

    private lateinit var binding: PermissionxAimTipDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionxAimTipDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupText()
        setupWindow()
    }

    /**
     * Does nothing if the dialog has no window; otherwise it pins the dialog to the top at full
     * width, with a height that fits its content, and applies the PermissionXAimTipAnimation
     * style.
     */
    private fun setupWindow() {
        val window = window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.TOP
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(params)
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.PermissionXAimTipAnimation)
        }
    }

    private fun setupText() {
        // A null title or message leaves that TextView empty.
        binding.title.text = title
        binding.tip.text = message
    }
}
