/*
 * Drives the per-item animations of the apps pool grid by filling in the start, prepare, reset and
 * cancel hooks of BaseItemAnimator for AppsPoolItemViewHolder items. Each hook works on three
 * child views of the binding: the icon, the name label and the edit button. Running animations
 * live in the root view's animatorSet, which the start methods fill and start and most cancel
 * hooks stop. The prepare methods set starting values that the start methods then animate toward
 * full size and opacity, and the end and cancel callbacks put the views back to scale 1 and alpha
 * 1. The change path also reads the item's selected flag through listProvider and clears it once
 * its animation stops.
 */
package com.zallezo.lib.apps.view.animator

import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.lib.apps.adapter.AppsPoolAdapter
import com.zallezo.lib.apps.databinding.EditAppItemBinding
import com.zallezo.lib.apps.ext.BindingViewHolder
import com.zallezo.lib.apps.ext.createAlphaAnimator
import com.zallezo.lib.apps.ext.createScaleAnimator
import transform.applyButtonTransform

/**
 * Item动画实现
 *
 */
class AppsPoolItemAnimator(

) : BaseItemAnimator() {


    /**
     * Runs only for the outer call; a null listProvider, or a position outside the list, ends it
     * with no animation.
     */
    override fun changeStart(
        viewHolder: RecyclerView.ViewHolder?,
        inner: Boolean
    ) {
        // Throws if the holder is null or of another type; the same holds for every cast like it
        // below.
        viewHolder as AppsPoolAdapter.AppsPoolItemViewHolder
        if (inner) return
        val list = listProvider?.invoke() ?: ArrayList<AppMetaData>()
        val data = list.getOrNull(viewHolder.bindingAdapterPosition) ?: return
        // An unselected item just snaps its views to full size, while a selected one animates its
        // edit button back to scale 1 (applyIdleState shrinks that button to 0 for selected
        // items).
        val isRemove = !data.selected
        val b = viewHolder.binding

        if (isRemove) {
            b.btnEdit.alpha = 1f
            b.btnEdit.scaleX = 1f
            b.btnEdit.scaleY = 1f
            b.ivIcon.alpha = 1f
            b.ivIcon.scaleX = 1f
            b.ivIcon.scaleY = 1f
            b.tvName.alpha = 1f
        } else {
            val itemAnimatorSet = b.rootView.animatorSet
            itemAnimatorSet.playWith(
                createScaleAnimator(
                    b.btnEdit,
                    changeDuration,
                    100L,
                    targetScale = 1.0f,
                    interpolator = OvershootInterpolator(1.0f)
                )
            )
            // Both cancel and end clear selected, so a later applyIdleState shows the button at
            // full size whichever way the animation stopped.
            itemAnimatorSet.doOnCancel {
                data.selected = false // 取消时也要保证数据刷新
                b.ivIcon.scaleX = 1f
                b.ivIcon.scaleY = 1f
                b.ivIcon.alpha = 1f
                b.btnEdit.applyButtonTransform(1f, 1f, 1f)
                b.tvName.alpha = 1f
            }
            itemAnimatorSet.doOnEnd {
                data.selected = false // 动画结束也要保证数据刷新
                b.ivIcon.scaleX = 1f
                b.ivIcon.scaleY = 1f
                b.ivIcon.alpha = 1f
                b.btnEdit.applyButtonTransform(1f, 1f, 1f)
                b.tvName.alpha = 1f
            }
            itemAnimatorSet.start()
        }


    }

    /**
     * Animates from the values prepareAddState set, all toward 1: the icon from alpha 0 and scale
     * 0.85, the name from alpha 0 and the edit button from scale 0.
     */
    override fun addStart(viewHolder: RecyclerView.ViewHolder) {
        viewHolder as AppsPoolAdapter.AppsPoolItemViewHolder
        val b = viewHolder.binding
        val itemAnimatorSet = b.rootView.animatorSet

        itemAnimatorSet.playWith(
            createScaleAnimator(
                b.ivIcon,
                0L,
                400L,
                targetScale = 1.0f,
                interpolator = OvershootInterpolator(1.0f)
            )
        )

        itemAnimatorSet.playWith(
            createAlphaAnimator(
                b.tvName,
                0L,
                400L,
                targetAlpha = 1.0f,
                interpolator = DecelerateInterpolator(2.0f)
            )
        )


        itemAnimatorSet.playWith(
            createAlphaAnimator(
                b.ivIcon,
                100L,
                300L,
                targetAlpha = 1.0f,
                interpolator = DecelerateInterpolator(2.0f)
            )
        )

        itemAnimatorSet.playWith(
            createScaleAnimator(
                b.btnEdit,
                400L,
                100L,
                targetScale = 1.0f,
                interpolator = OvershootInterpolator(1.0f)
            )
        )

        itemAnimatorSet.doOnCancel {
            b.ivIcon.scaleX = 1f
            b.ivIcon.scaleY = 1f
            b.ivIcon.alpha = 1f
            b.btnEdit.applyButtonTransform(1f, 1f, 1f)
            b.tvName.alpha = 1f
        }
        itemAnimatorSet.doOnEnd {
            b.ivIcon.scaleX = 1f
            b.ivIcon.scaleY = 1f
            b.ivIcon.alpha = 1f
            b.btnEdit.applyButtonTransform(1f, 1f, 1f)
            b.tvName.alpha = 1f
            // Only the end path reports the add as finished to the base animator; the cancel
            // callback above only restores the views.
            dispatchAddFinished(viewHolder)
        }
        itemAnimatorSet.start()

    }

    /**
     * Shrinks the icon toward 0.85 while prepareRemoveState has already hidden the name and edit
     * button; both callbacks restore full values so the holder looks normal when reused.
     */
    override fun removeStart(viewHolder: RecyclerView.ViewHolder) {
        viewHolder as AppsPoolAdapter.AppsPoolItemViewHolder

        val b = viewHolder.binding
        val itemAnimatorSet = b.rootView.animatorSet

        itemAnimatorSet.playWith(
            createScaleAnimator(
                b.ivIcon,
                0L,
                400L,
                targetScale = 0.85f,
                interpolator = OvershootInterpolator(1.0f)
            )
        )

        itemAnimatorSet.doOnCancel {
            b.ivIcon.scaleX = 1f
            b.ivIcon.scaleY = 1f
            b.ivIcon.alpha = 1f
            b.btnEdit.applyButtonTransform(1f, 1f, 1f)
            b.tvName.alpha = 1f
        }
        itemAnimatorSet.doOnEnd {
            b.ivIcon.scaleX = 1f
            b.ivIcon.scaleY = 1f
            b.ivIcon.alpha = 1f
            b.btnEdit.applyButtonTransform(1f, 1f, 1f)
            b.tvName.alpha = 1f
        }
        itemAnimatorSet.start()
    }


    override fun resetItem(item: RecyclerView.ViewHolder) {
        item.itemView.alpha = 1f

        // Safe cast: a holder that is not a BindingViewHolder, or whose binding is not
        // EditAppItemBinding, only gets its item view alpha set back to 1.
        val b = (item as? BindingViewHolder<*>)?.binding

        when (b) {
            is EditAppItemBinding -> {
                b.ivIcon.scaleX = 1f
                b.ivIcon.scaleY = 1f
                b.ivIcon.alpha = 1f
                b.btnEdit.applyButtonTransform(1f, 1f, 1f)
                b.tvName.alpha = 1f
            }

        }

    }


    // Item将要移除时的初始状态，方便动画起效
    override fun prepareRemoveState(holder: RecyclerView.ViewHolder?) {
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        val b = holder.binding
        // Clears the root's animation state before hiding the label and edit button, leaving the
        // icon as the only visible part for removeStart to shrink.
        b.rootView.reset()
        b.btnEdit.alpha = 0f
        b.tvName.alpha = 0f

    }


    // Item将要显示时，默认的初始状态，方便动画起效
    override fun prepareAddState(holder: RecyclerView.ViewHolder?) {
        // Must run before addStart, whose animators take these values up to 1.
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        val b = holder.binding
        b.rootView.reset() // 无论之前在哪一个/刚移除，立刻接管主动画
        b.ivIcon.alpha = 0f // 完全透明
        b.ivIcon.scaleX = 0.85f  // 85%缩小，给Scale动画起始效果
        b.ivIcon.scaleY = 0.85f
        b.btnEdit.alpha = 1f
        b.btnEdit.scaleX = 0f// 缩放为0
        b.btnEdit.scaleY = 0f// 缩放为0
        b.tvName.alpha = 0f // 完全透明
    }

    // 按数据直接恢复静止状态
    override fun applyIdleState(holder: RecyclerView.ViewHolder?) {
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        val b = holder.binding
        // This reset runs before the data check, so an item with no matching data still has its
        // root reset but keeps its current view values.
        b.rootView.reset()
        val pos = holder.bindingAdapterPosition
        val list = listProvider?.invoke() ?: ArrayList<AppMetaData>()
        val data = list.getOrNull(pos) ?: return
        b.rootView.reset() // 无论之前在哪一个/刚移除，立刻接管主动画
        b.ivIcon.alpha = 1f // 完全显示
        b.ivIcon.scaleX = 1f
        b.ivIcon.scaleY = 1f
        b.btnEdit.alpha = 1f
        // Example: a selected item shows the edit button at scale 0, hidden, and an unselected one
        // at scale 1.
        b.btnEdit.scaleX =
            if (data.selected) 0f else 1f // 数据驱动编辑按钮当前状态
        b.btnEdit.scaleY =
            if (data.selected) 0f else 1f // 数据驱动编辑按钮当前状态
        b.tvName.alpha = 1f // 完全显示
    }

    // 清理状态
    override fun resetAppearance(holder: RecyclerView.ViewHolder?) {
        // Same restore as resetAppearanceOnFinish and the animation callbacks.
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        val b = holder.binding
        b.ivIcon.scaleX = 1f
        b.ivIcon.scaleY = 1f
        b.ivIcon.alpha = 1f
        b.btnEdit.applyButtonTransform(1f, 1f, 1f)
        b.tvName.alpha = 1f
    }

    // 清理状态
    override fun resetAppearanceOnFinish(holder: RecyclerView.ViewHolder?) {
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        val b = holder.binding
        b.ivIcon.scaleX = 1f
        b.ivIcon.scaleY = 1f
        b.ivIcon.alpha = 1f
        b.btnEdit.applyButtonTransform(1f, 1f, 1f)
        b.tvName.alpha = 1f
    }

    /**
     * The immediate flag is not read; the set is cancelled either way.
     */
    override fun cancelAnimation(holder: RecyclerView.ViewHolder?, immediate: Boolean) {
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        holder.binding.rootView.animatorSet.cancel()
    }

    override fun cancelChange(holder: RecyclerView.ViewHolder?) {
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        holder.binding.rootView.animatorSet.cancel()
    }

    override fun cancelAddAnimation(holder: RecyclerView.ViewHolder?) {
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        // Unlike the other cancel hooks, this one calls reset on the root view instead of
        // cancelling its animatorSet.
        holder.binding.rootView.reset()
    }

    override fun cancelRemove(holder: RecyclerView.ViewHolder?) {
        holder as AppsPoolAdapter.AppsPoolItemViewHolder
        holder.binding.rootView.animatorSet.cancel()
    }

}
