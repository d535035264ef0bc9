package com.zallezo.dialog.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment

import com.zallezo.component.extention.isDarkMode
import com.zallezo.dialog.R
import com.zallezo.dialog.databinding.ZallezoDialogFragmentLayoutBinding
import com.zallezo.dialog.databinding.ZallezoListDialogItemBinding
import com.zallezo.dialog.layout.DialogParam

open class BaseZallezoDialogFragment : DialogFragment() {
    var binding: ZallezoDialogFragmentLayoutBinding? = null
    /**
     * setStyle only takes effect before the dialog is created, so it runs here. The method is
     * final so subclasses cannot skip it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ZallezoDialogFragmentTheme)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutBinding = ZallezoDialogFragmentLayoutBinding.inflate(inflater, container, false)
        // The layout's dialogFragment is lateinit, so it is set right after inflation, before the
        // layout's delayed show runs.
        layoutBinding.root.dialogFragment = this
        // binding is still null on first creation, so a throwaway FrameLayout is used only to read
        // dark mode. Dark mode gets the darker scrim.
        val dialogParams = DialogParam(
            isDismissOnTouchOutside = true,
            shadowBgColor = Color.parseColor(
                if ((binding?.root ?: FrameLayout(requireContext())).isDarkMode) "#99000000" else "#3D575B5E"
            )
        )
        layoutBinding.root.dialogParam = dialogParams
        // The list item is attached straight into the card's content view.
        ZallezoListDialogItemBinding.inflate(inflater, layoutBinding.root.popupContentView, true)
        binding = layoutBinding
        return binding!!.root
    }

    /**
     * A full-screen window with decorFitsSystemWindows off lets the layout draw the scrim under
     * the system bars and receive outside touches.
     */
    final override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.apply {
                attributes.gravity = Gravity.CENTER
                setLayout(MATCH_PARENT, MATCH_PARENT)
                WindowCompat.setDecorFitsSystemWindows(this, false)
            }
        }
    }

    /**
     * With withAnim the layout runs its hide animation and dismisses afterwards; without it the
     * fragment goes at once, and isError lets it go even after its state was saved.
     */
    fun dismissDialog(isError: Boolean = false, withAnim: Boolean = true) {
        val layout = binding?.root
        if (withAnim && layout != null) {
            layout.dismiss()
        } else if (isError) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }
}
