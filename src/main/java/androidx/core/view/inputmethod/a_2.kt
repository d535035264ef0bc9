/*
 * Each callback override casts the stored target to the type that interface needs and forwards the
 * work to it. One instance therefore serves as whichever listener the caller registers it as. kind
 * is read only by onApplyWindowInsets, where 5 selects the BaseFragment branch and any other value
 * selects the AppCenterActivity branch. A target of the wrong type for the callback invoked throws
 * ClassCastException at the cast.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.SpecialEffectsController

import com.jallatec.mycar.card.base.CardFragment
import com.jallatec.mycar.card.listener.OnCardChangeListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.zallezo.apps.fragments.BaseFragment
import com.zallezo.autopilot.sr.adapter.SRMiniRouteRecommendedAdapter
import com.zallezo.autopilot.sr.bean.SRMiniCommuterRouteBean
import com.zallezo.autopilot.sr.launcher.SRMiniCardView

import jallatec.launcher3.AppCenterActivity

import okhttp3.Call
import okhttp3.EventListener

class a_2(val target: Any, val kind: Int):
    InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    OnCardChangeListener,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    OnApplyWindowInsetsListener,
    SRMiniRouteRecommendedAdapter.OnItemClickListener,
    EventListener.Factory
{
    // Returns the same target for every Call, so all calls built with this factory share one
    // EventListener instance.
    override fun create(call: Call): EventListener = target as EventListener

    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }

    // Builds a ContentInfoCompat from the IME's content and offers it to the target view,
    // returning true only when the view accepts all of it.
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val targetView: View = target as View
        var extras: Bundle? = opts

        // Bit 1 asks for read permission on the content URI before inserting it
        if ((flags and 1) != 0) {
            // If the permission request throws, the content is refused with false rather than
            // inserted without access.
            try {
                inputContentInfo.mImpl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val inputContentInfoObj: Parcelable = inputContentInfo.mImpl.inputContentInfo as Parcelable

            // A null opts gets a fresh Bundle, and a non-null one is copied, so the caller's own
            // Bundle never gains the added info entry.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfoObj
            )
        }

        val actual: InputContentInfoCompat.InputContentInfoCompatImpl = inputContentInfo.mImpl
        // The clip carries exactly one item, the content URI, described by the content's
        // description.
        val clip = ClipData(
            inputContentInfo.mImpl.description,
            ClipData.Item(actual.contentUri)
        )
        val builder = ContentInfoCompat.Builder(clip, 2)

        builder.setLinkUri(actual.linkUri)
        builder.setExtras(extras)

        // performReceiveContent returns the part the view did not consume, so null means
        // everything was taken and the method returns true.
        return ViewCompat.performReceiveContent(
            targetView,
            builder.build()
        ) == null
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            5 -> {
                val fragment = target as BaseFragment
                val bottom = insets.d(7).d
                // Example: screenHeight 1080, inset value 40 and appCenterHeight 600 give
                // uninstallAreaTop 1080 - 40 - 600 = 440; both values are cast to Number, so they
                // must hold numbers.
                fragment.uninstallAreaTop =
                    (fragment.screenHeight.value as Number).toFloat() - bottom -
                        (fragment.appCenterHeight.value as Number).toFloat()
            } else -> {
                val activity = target as AppCenterActivity
                val bottom = insets.d(7).d
                val root: View = activity.binding.root
                // Keeps the left, top and right padding and replaces only the bottom padding with
                // the inset value.
                root.setPadding(
                    root.paddingLeft, root.paddingTop, root.paddingRight,
                    bottom
                )
            }
        }
        // Hands back the same insets object without consuming any of it.
        return insets
    }

    override fun onCancel() {
        (target as SpecialEffectsController.Operation).a()
    }

    override fun onCardChange() {
        CardFragment.handleCardChange(target as CardFragment)
    }

    override fun onItemClick(item: SRMiniCommuterRouteBean?, isSelected: Boolean) {
        SRMiniCardView.forwardSelectCommuterRoute(
            target as SRMiniCardView, item, isSelected
        )
    }

    // Returns false without changing anything when handleView.f is false; otherwise picks the next
    // value for behavior.b and returns true.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.f) {
            return false
        }
        val behavior: BottomSheetBehavior<*> = handleView.bottomSheetBehavior
        val flag = behavior.b
        // Current 4 goes to 3 if behavior.b is true, else 6; current 3 goes to 4 if true, else 6;
        // any other value goes to 3 if handleView.g is true, else 4. Example: L = 4 with b false
        // gives 6.
        val l: Int = if (behavior.L == 4) {
            if (flag) 3 else 6
        } else {
            if (behavior.L == 3) {
                if (flag) 4 else 6
            } else {
                if (handleView.g) 3 else 4
            }
        }

        behavior.b(l)
        return true
    }
}
