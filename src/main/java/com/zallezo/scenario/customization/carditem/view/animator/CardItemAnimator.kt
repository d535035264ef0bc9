/*
 * Runs the per-view animations for scenario card items in a RecyclerView by overriding the add,
 * remove, change, move and reset hooks of BaseItemAnimator. Each hook casts the holder to a
 * binding holder for the card layout and works on three child views: the card icon, the edit
 * button and the voice icon. Animations are collected on the animator set builder kept on the root
 * view, then started. Start handlers call notifyRunningChanged(true), and end or cancel handlers
 * call it with false. The reset methods write fixed scale and alpha values, so a recycled or
 * interrupted view shows a known pose; resetAddState sets the pose that animateAddImpl grows from.
 */
package com.zallezo.scenario.customization.carditem.view.animator

import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenariocardItemBinding
import com.zallezo.scenario.customization.carditem.ext.BindingViewHolder
import com.zallezo.scenario.customization.carditem.ext.createAlphaAnimator
import com.zallezo.scenario.customization.carditem.ext.createImageAnimator
import com.zallezo.scenario.customization.carditem.ext.createOvershootAnimator
import com.zallezo.scenario.customization.carditem.utils.SELog
import transform.applyButtonTransform

/**
 * Every override casts the holder to BindingViewHolder of the card binding without a check, so a
 * holder of any other type throws ClassCastException.
 */
class CardItemAnimator : BaseItemAnimator() {
    
    /**
     * Plays the entrance: the icon gets an overshoot and an alpha animator, and both buttons get
     * overshoot animators, all added to one set with playWith. It relies on resetAddState having
     * set the icon to alpha 0 and scale 0.85 and the buttons to scale 0.
     */
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        val animatorSet = binding.rootView.animatorSetBuilder
        binding.apply {

            animatorSet.playWith(
                ivIcon.createOvershootAnimator(
                    0L,
                    400L,
                    1f,
                    OvershootInterpolator(1f)
                )
            )
            animatorSet.playWith(
                ivIcon.createAlphaAnimator(
                    100L,
                    300L,
                    1f,
                    DecelerateInterpolator(2f)
                )
            )

            animatorSet.playWith(
                btnEdit.createOvershootAnimator(
                    400L,
                    100L,
                    1f,
                    OvershootInterpolator(1f)
                )
            )
            animatorSet.playWith(
                ivVoiceIcon.createOvershootAnimator(
                    400L,
                    100L,
                    1f,
                    OvershootInterpolator(1f)
                )
            )

            // Running is set true on start and false on both cancel and end, so the flag is
            // cleared whichever way the set stops.
            animatorSet.doOnStart { 
                notifyRunningChanged(true)
            }
            // An interrupted entrance forces all three views to full size and opacity, so the item
            // is never left half scaled or invisible.
            animatorSet.doOnCancel { 
                // 重置所有状态
                ivIcon.scaleX = 1f
                ivIcon.scaleY = 1f
                ivIcon.alpha = 1f
                btnEdit.applyButtonTransform(1f, 1f, 1f)
                // 重置所有状态
                ivVoiceIcon.scaleX = 1f
                ivVoiceIcon.scaleY = 1f
                ivVoiceIcon.alpha = 1f

                notifyRunningChanged(false)
            }
            animatorSet.doOnEnd { 
                notifyRunningChanged(false)
            }
            
            animatorSet.start()
        }
    }

    /**
     * Cancels first so a set that is still running cannot overwrite the starting pose written
     * below.
     */
    override fun resetAddState(holder: RecyclerView.ViewHolder) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        binding.apply {

            rootView.cancelAnimations()
            ivIcon.alpha = 0f
            ivIcon.scaleX = 0.85f
            ivIcon.scaleY = 0.85f


            // The buttons stay opaque but collapse to scale 0, so they are hidden until the add
            // animation scales them up.
            btnEdit.alpha = 1f
            btnEdit.scaleX = 0f
            btnEdit.scaleY = 0f
            ivVoiceIcon.alpha = 1f
            ivVoiceIcon.scaleX = 0f
            ivVoiceIcon.scaleY = 0f
        }
    }

    /**
     * Adds the place view's visibility to the base class log line.
     */
    override fun logPlaceVisibility(holder: RecyclerView.ViewHolder, isRemove: Boolean) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        super.logPlaceVisibility(holder, isRemove)
        SELog.logInfo("card binding.place.isVisible ${binding.place.isVisible}")
    }

    /**
     * Cancels only the animator set builder, while cancelViewAnimations calls cancelAnimations on
     * the root view.
     */
    override fun cancelAddAnimation(holder: RecyclerView.ViewHolder) {
        // 重置管理的动画
        (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding.rootView.animatorSetBuilder.cancel()
    }


    /**
     * For an existing item, reads its model through itemsProvider at bindingAdapterPosition. A
     * null provider gives an empty list, and a position outside the list (including -1) makes
     * getOrNull return null, so the method returns with views untouched. New items get only the
     * super call.
     */
    override fun onChangeFinished(holder: RecyclerView.ViewHolder, isNewItem: Boolean) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        super.onChangeFinished(holder, isNewItem)
        val animatorSet = binding.rootView.animatorSetBuilder
        if(!isNewItem){
            val position = holder.bindingAdapterPosition
            val items = itemsProvider?.invoke() ?: emptyList()
            val item = items.getOrNull(position) ?: return
            val isSelected = item.selected

            binding.apply {
                // Unselected items show every view at scale 1 and alpha 1 at once, with no
                // animation.
                if (!isSelected) {
                    // 非选中项：编辑按钮和语音按钮直接显示（无动画）
                    btnEdit.alpha = 1f
                    btnEdit.scaleX = 1f
                    btnEdit.scaleY = 1f
                    ivVoiceIcon.alpha = 1f
                    ivVoiceIcon.scaleX = 1f
                    ivVoiceIcon.scaleY = 1f

                    // 卡片图标也需要完全显示
                    ivIcon.alpha = 1f
                    ivIcon.scaleX = 1f
                    ivIcon.scaleY = 1f
                } else {
                    // 选中项：编辑按钮展开动画
                    animatorSet.playWith(
                        btnEdit.createImageAnimator(
                            changeDuration,
                            100L,
                            0f,
                            1f,
                            OvershootInterpolator(1f)
                        )
                    )
                    // Selected items expand both buttons with identical createImageAnimator
                    // arguments, including changeDuration, so the two run in step.
                    animatorSet.playWith(
                        ivVoiceIcon.createImageAnimator(
                            changeDuration,
                            100L,
                            0f,
                            1f,
                            OvershootInterpolator(1f)
                        )
                    )

                    animatorSet.doOnStart {
                        notifyRunningChanged(true)
                    }
                    // Both cancel and end clear item.selected and reset all views to full size.
                    // For example, once this runs, restoreItemState on the same item shows the
                    // buttons at scale 1 instead of 0.
                    animatorSet.doOnCancel {
                        item.selected = false
                        // 重置所有状态
                        binding.ivIcon.scaleX = 1f
                        binding.ivIcon.scaleY = 1f
                        binding.ivIcon.alpha = 1f
                        binding.btnEdit.applyButtonTransform(1f, 1f, 1f)
                        // 重置所有状态
                        binding.ivVoiceIcon.scaleX = 1f
                        binding.ivVoiceIcon.scaleY = 1f
                        binding.ivVoiceIcon.alpha = 1f
                        notifyRunningChanged(false)
                    }
                    animatorSet.doOnEnd {
                        item.selected = false
                        // 重置所有状态
                        binding.ivIcon.scaleX = 1f
                        binding.ivIcon.scaleY = 1f
                        binding.ivIcon.alpha = 1f
                        binding.btnEdit.applyButtonTransform(1f, 1f, 1f)
                        // 重置所有状态
                        binding.ivVoiceIcon.scaleX = 1f
                        binding.ivVoiceIcon.scaleY = 1f
                        binding.ivVoiceIcon.alpha = 1f
                        notifyRunningChanged(false)
                    }

                    animatorSet.start()
                }
            }
        }
    }

    /**
     * Stops root view animations without changing any view's scale or alpha.
     */
    override fun cancelViewAnimations(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding.rootView.cancelAnimations()
    }

    /**
     * Hides only the edit and voice buttons by alpha 0; their scale and the icon are left as they
     * are.
     */
    override fun hideActionViews(holder: RecyclerView.ViewHolder) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding

        binding.rootView.cancelAnimations()
        binding.btnEdit.alpha = 0f
        binding.ivVoiceIcon.alpha = 0f
    }

    /**
     * Writes the same full-size pose as resetPendingState, so after a move all three views are at
     * scale 1 and alpha 1.
     */
    override fun resetMoveState(holder: RecyclerView.ViewHolder) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        binding.apply {
            // 重置所有状态
            ivIcon.scaleX = 1f
            ivIcon.scaleY = 1f
            ivIcon.alpha = 1f
            btnEdit.applyButtonTransform(1f, 1f, 1f)
            // 重置所有状态
            ivVoiceIcon.scaleX = 1f
            ivVoiceIcon.scaleY = 1f
            ivVoiceIcon.alpha = 1f
        }
    }
    
    /**
     * Matches resetMoveState, so a pending holder starts from the full-size pose.
     */
    override fun resetPendingState(holder: RecyclerView.ViewHolder) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        binding.apply {
            // 重置所有状态
            ivIcon.scaleX = 1f
            ivIcon.scaleY = 1f
            ivIcon.alpha = 1f
            btnEdit.applyButtonTransform(1f, 1f, 1f)
            // 重置所有状态
            ivVoiceIcon.scaleX = 1f
            ivVoiceIcon.scaleY = 1f
            ivVoiceIcon.alpha = 1f
        }
    }

    /**
     * Cancels the builder after the base finish logic, so no entrance animation keeps running past
     * this callback.
     */
    override fun onAddFinished(holder: RecyclerView.ViewHolder, isNew: Boolean) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        super.onAddFinished(holder, isNew)
        // 移除所有动画
        binding.rootView.animatorSetBuilder.cancel()
    }

    /**
     * Only the icon is animated on removal, using an overshoot animator with 0.85 as its third
     * argument; the buttons are not animated.
     */
    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        val animatorSet = binding.rootView.animatorSetBuilder

        binding.apply {
            animatorSet.playWith(ivIcon.createOvershootAnimator(0L, 400L, 0.85f, OvershootInterpolator(1f)))

            animatorSet.doOnStart { 
                notifyRunningChanged(true)
            }
            animatorSet.doOnCancel { 
                // 重置所有状态
                ivIcon.scaleX = 1f
                ivIcon.scaleY = 1f
                ivIcon.alpha = 1f
                btnEdit.applyButtonTransform(1f, 1f, 1f)
                // 重置所有状态
                ivVoiceIcon.scaleX = 1f
                ivVoiceIcon.scaleY = 1f
                ivVoiceIcon.alpha = 1f
                notifyRunningChanged(false)
            }
            // Unlike the add set, the end handler also restores full size, so a recycled holder
            // does not keep the shrunk icon.
            animatorSet.doOnEnd { 
                ivIcon.scaleX = 1f
                ivIcon.scaleY = 1f
                ivIcon.alpha = 1f
                btnEdit.applyButtonTransform(1f, 1f, 1f)
                // 重置所有状态
                ivVoiceIcon.scaleX = 1f
                ivVoiceIcon.scaleY = 1f
                ivVoiceIcon.alpha = 1f
                notifyRunningChanged(false)
            }
            animatorSet.start()
        }
    }
    
    /**
     * Same cancel as cancelAddAnimation: only the builder is cancelled.
     */
    override fun cancelRemoveAnimation(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding.rootView.animatorSetBuilder.cancel()
    }

    /**
     * Cancels animations before the position check, so they stop even when the item cannot be
     * found. A position below 0 or past the list end returns without changing any view.
     */
    override fun restoreItemState(holder: RecyclerView.ViewHolder) {
        val binding = (holder as BindingViewHolder<EditCustomizeScenariocardItemBinding>).binding
        binding.rootView.cancelAnimations()
        val position = holder.bindingAdapterPosition
        val items = itemsProvider?.invoke() ?: emptyList()
        if (position < 0 || position >= items.size) return
        val item = items[position]


        binding.rootView.cancelAnimations()
        binding.apply {
            ivIcon.alpha = 1f
            ivIcon.scaleX = 1f
            ivIcon.scaleY = 1f

            // Selected items get their buttons opaque but at scale 0, ready to be expanded by the
            // change animation. For example, selected true gives btnEdit alpha 1 and scaleX 0, and
            // selected false gives scaleX 1.
            btnEdit.alpha = 1f
            btnEdit.scaleX = if(item.selected) 0f else 1f
            btnEdit.scaleY = if(item.selected) 0f else 1f

            ivVoiceIcon.alpha = 1f
            ivVoiceIcon.scaleX = if(item.selected) 0f else 1f
            ivVoiceIcon.scaleY = if(item.selected) 0f else 1f
            SELog.logInfo("card binding.place.isVisible ${binding.place.isVisible}")
        }

    }


}
