/*
 * Runs the add, remove and change animations for list items whose holder is bound with
 * EditCustomizeScenarioItemBinding, and returns early on any other binding. Each animation is put
 * together on the root view's animatorSetBuilder and started there. The cancel methods cancel that
 * same builder or the root view's animations. Start calls notifyRunningChanged(true), and both end
 * and cancel call notifyRunningChanged(false) after returning every child to scale 1 and alpha 1.
 * applyFinalState and onChangeStart look up the item at bindingAdapterPosition in itemsProvider's
 * list, and its selected flag decides whether the edit button and voice icon are shown.
 */
package com.zallezo.scenario.customization.carditem.view.animator

import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.viewbinding.ViewBinding
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenarioItemBinding
import com.zallezo.scenario.customization.carditem.ext.BindingViewHolder
import com.zallezo.scenario.customization.carditem.ext.createAlphaAnimator
import com.zallezo.scenario.customization.carditem.ext.createOvershootAnimator
import com.zallezo.scenario.customization.carditem.utils.SELog
import viewhelper.ViewHelper

class PoolItemAnimator : BaseItemAnimator() {

    override fun startAddAnimation(holder: BindingViewHolder<ViewBinding>) {
        // Holders with another binding type get no animation and no notifyRunningChanged call.
        val binding = holder.binding as? EditCustomizeScenarioItemBinding ?: return
        
        // cancelAddAnimation, cancelRemoveAnimation and endChangeAnimation cancel this same
        // builder, which runs the doOnCancel block below.
        val builder = binding.rootView.animatorSetBuilder
        
        // The icon's scale and the name's alpha get 0 and 400 as their first two arguments, the
        // icon's alpha gets 100 and 300, and the edit button and voice icon get 400 and 100, so
        // the last two start after the others.
        val ivIconAnim = binding.ivIcon.createOvershootAnimator(0L, 400L, 1.0f, OvershootInterpolator(1.0f))
        builder.playWith(ivIconAnim)
        
        val tvNameAnim = binding.tvName.createAlphaAnimator(0L, 400L, 1.0f, DecelerateInterpolator(2.0f))
        builder.playWith(tvNameAnim)
        
        val ivIconAlphaAnim = binding.ivIcon.createAlphaAnimator(100L, 300L, 1.0f, DecelerateInterpolator(2.0f))
        builder.playWith(ivIconAlphaAnim)
        
        val btnEditScaleAnim = binding.btnEdit.createOvershootAnimator(400L, 100L, 1.0f, OvershootInterpolator(1.0f))
        builder.playWith(btnEditScaleAnim)
        
        val ivVoiceAnim = binding.ivVoiceIcon.createOvershootAnimator(400L, 100L, 1.0f, OvershootInterpolator(1.0f))
        builder.playWith(ivVoiceAnim)

        // Start and the end or cancel callbacks form a pair, so the running flag is cleared
        // whichever way the set stops.
        builder.doOnStart { notifyRunningChanged(true) }
        // A cancelled add leaves no view part-scaled or transparent, because every view is put
        // back at full scale and alpha before the flag is cleared.
        builder.doOnCancel { 
            (holder.binding as EditCustomizeScenarioItemBinding).apply {
                ivIcon.scaleX = 1f; ivIcon.scaleY = 1f; ivIcon.alpha = 1f
                ViewHelper.setScaleAndAlpha(btnEdit, 1f, 1f, 1f)
                ivVoiceIcon.scaleX = 1f; ivVoiceIcon.scaleY = 1f; ivVoiceIcon.alpha = 1f
                tvName.alpha = 1f
            }
            notifyRunningChanged(false) 
        }
        builder.doOnEnd { 
            (holder.binding as EditCustomizeScenarioItemBinding).apply {
                ivIcon.scaleX = 1f; ivIcon.scaleY = 1f; ivIcon.alpha = 1f
                ViewHelper.setScaleAndAlpha(btnEdit, 1f, 1f, 1f)
                ivVoiceIcon.scaleX = 1f; ivVoiceIcon.scaleY = 1f; ivVoiceIcon.alpha = 1f
                tvName.alpha = 1f
            }
            notifyRunningChanged(false) 
        }
        builder.start()
    }

    override fun cancelAddAnimation(holder: BindingViewHolder<ViewBinding>) {
        (holder.binding as? EditCustomizeScenarioItemBinding)?.rootView?.let {
            it.animatorSetBuilder.cancel()
        }
    }

    /**
     * Sets the start values for the add animation after cancelling any running ones: icon
     * transparent at 0.85 scale, name transparent, and edit button and voice icon opaque but at
     * scale 0, so they are hidden by size rather than by alpha.
     */
    override fun resetAddState(holder: BindingViewHolder<ViewBinding>) {
        (holder.binding as? EditCustomizeScenarioItemBinding)
            ?.apply {
                rootView.cancelAnimations()
                ivIcon.apply {
                    alpha = 0f
                    scaleX = 0.85f
                    scaleY = 0.85f
                }
                btnEdit.apply {
                    alpha = 1f
                    scaleX = 0f
                    scaleY = 0f
                }
                ivVoiceIcon.apply {
                    alpha = 1f
                    scaleX = 0f
                    scaleY = 0f
                }
                tvName.alpha = 0f
            }
    }

    /**
     * Only the icon is animated here, toward 0.85, the same scale resetAddState uses; end or
     * cancel then puts every view back to full size.
     */
    override fun startRemoveAnimation(holder: BindingViewHolder<ViewBinding>) {
        val binding = holder.binding as? EditCustomizeScenarioItemBinding ?: return
        
        val builder = binding.rootView.animatorSetBuilder
        
        // Unlike the add path, no other child is animated, so the name, button and voice icon keep
        // whatever values they had until end or cancel.
        val ivIconAnim = binding.ivIcon.createOvershootAnimator(0L, 400L, 0.85f, OvershootInterpolator(1.0f))
        builder.playWith(ivIconAnim)
        builder.doOnStart { notifyRunningChanged(true) }
        builder.doOnCancel { 
            (holder.binding as EditCustomizeScenarioItemBinding).apply {
                ivIcon.scaleX = 1f; ivIcon.scaleY = 1f; ivIcon.alpha = 1f
                ViewHelper.setScaleAndAlpha(btnEdit, 1f, 1f, 1f)
                ivVoiceIcon.scaleX = 1f; ivVoiceIcon.scaleY = 1f; ivVoiceIcon.alpha = 1f
                tvName.alpha = 1f
            }
            notifyRunningChanged(false) 
        }
        builder.doOnEnd { 
            (holder.binding as EditCustomizeScenarioItemBinding).apply {
                ivIcon.scaleX = 1f; ivIcon.scaleY = 1f; ivIcon.alpha = 1f
                ViewHelper.setScaleAndAlpha(btnEdit, 1f, 1f, 1f)
                ivVoiceIcon.scaleX = 1f; ivVoiceIcon.scaleY = 1f; ivVoiceIcon.alpha = 1f
                tvName.alpha = 1f
            }
            notifyRunningChanged(false) 
        }
        builder.start()
    }

    override fun cancelRemoveAnimation(holder: BindingViewHolder<ViewBinding>) {
        (holder.binding as? EditCustomizeScenarioItemBinding)?.rootView?.let {
            it.animatorSetBuilder.cancel()
        }
    }

    /**
     * Change animations are stopped through the root view's cancelAnimations instead of the
     * builder's cancel used by the add and remove paths.
     */
    override fun cancelChangeAnimation(holder: BindingViewHolder<ViewBinding>) {
        (holder.binding as? EditCustomizeScenarioItemBinding)?.rootView?.let {
            it.cancelAnimations()
        }
    }

    /**
     * Leaves the same full-scale, opaque state that the animation end callbacks leave.
     */
    override fun resetAddedViews(holder: BindingViewHolder<ViewBinding>) {
        (holder.binding as? EditCustomizeScenarioItemBinding)?.apply {
            ivIcon.apply { scaleX = 1f; scaleY = 1f; alpha = 1f }
            ViewHelper.setScaleAndAlpha(btnEdit, 1f, 1f, 1f)
            ivVoiceIcon.apply { scaleX = 1f; scaleY = 1f; alpha = 1f }
            tvName.alpha = 1f
        }
    }

    override fun resetChangedViews(holder: BindingViewHolder<ViewBinding>) {
        (holder.binding as? EditCustomizeScenarioItemBinding)?.apply {
            ivIcon.apply { scaleX = 1f; scaleY = 1f; alpha = 1f }
            ViewHelper.setScaleAndAlpha(btnEdit, 1f, 1f, 1f)
            ivVoiceIcon.apply { scaleX = 1f; scaleY = 1f; alpha = 1f }
            tvName.alpha = 1f
        }
    }

    /**
     * Example: the item at bindingAdapterPosition 3 has selected = true, so the icon and name are
     * shown at full size and the edit button and voice icon are set to scale 0. If the position
     * falls outside the list, only the cancel on the next line takes effect and the views keep
     * their current values.
     */
    override fun applyFinalState(holder: BindingViewHolder<ViewBinding>) {
        val binding = holder.binding as? EditCustomizeScenarioItemBinding ?: return
        binding.rootView.cancelAnimations()
        val currentPosition = holder.bindingAdapterPosition
        // With no itemsProvider the list is empty, so no position matches and the views are left
        // as they are.
        val currentList = itemsProvider?.invoke() ?: emptyList()
        if (currentPosition in currentList.indices) {
            val item = currentList[currentPosition]
            binding.rootView.cancelAnimations()
            
            binding.ivIcon.apply {
                alpha = 1f
                scaleX = 1f
                scaleY = 1f
            }
            binding.btnEdit.apply {
                alpha = 1f
                scaleX = if (item.selected) 0f else 1f
                scaleY = if (item.selected) 0f else 1f
            }
            binding.ivVoiceIcon.apply {
                alpha = 1f
                scaleX = if (item.selected) 0f else 1f
                scaleY = if (item.selected) 0f else 1f
            }
            binding.tvName.alpha = 1f
        }
    }

    /**
     * Only alpha is cleared on the edit button, voice icon and name; the icon and all scales keep
     * their values.
     */
    override fun hideAddViews(holder: BindingViewHolder<ViewBinding>) {
        val binding = holder.binding as? EditCustomizeScenarioItemBinding ?: return
        binding.rootView.cancelAnimations()
        binding.btnEdit.alpha = 0f
        binding.ivVoiceIcon.alpha = 0f
        binding.tvName.alpha = 0f
    }

    override fun endChangeAnimation(holder: BindingViewHolder<ViewBinding>, isDrop: Boolean) {
        // The base handling runs before the builder is cancelled. If onChangeStart's set is still
        // running, the cancel runs its doOnCancel block, which clears item.selected and restores
        // the views.
        super.endChangeAnimation(holder, isDrop)
        val binding = holder.binding as? EditCustomizeScenarioItemBinding ?: return
        binding.rootView.animatorSetBuilder.cancel()
    }

    override fun onChangeStart(holder: BindingViewHolder<ViewBinding>, isDrop: Boolean) {
        super.onChangeStart(holder, isDrop)
        // When isDrop is true, nothing is done beyond the base call.
        if (!isDrop) {
            val position = holder.bindingAdapterPosition
            val list = itemsProvider?.invoke() ?: emptyList()
            // Returns before any view is touched if the position is stale or the provider is
            // missing.
            if (position !in list.indices) return
            val binding = holder.binding as? EditCustomizeScenarioItemBinding ?: return
            
            val item = list[position]
            // An unselected item gets full scale and alpha at once, with no animation and no
            // notifyRunningChanged call.
            if (!item.selected) {
                binding.apply {
                    btnEdit.apply { alpha = 1f; scaleX = 1f; scaleY = 1f }
                    ivVoiceIcon.apply { alpha = 1f; scaleX = 1f; scaleY = 1f }
                    ivIcon.apply { alpha = 1f; scaleX = 1f; scaleY = 1f }
                    tvName.alpha = 1f
                }
                return
            }
            
            val builder = binding.rootView.animatorSetBuilder

            // changeStartDelay is passed where the add path passes 400, so the pop-in of the
            // button and voice icon waits for the base class's delay.
            val btnEditAnim = binding.btnEdit.createOvershootAnimator(changeStartDelay, 100L, 1.0f, OvershootInterpolator(1.0f))
            builder.playWith(btnEditAnim)

            val ivVoiceAnim = binding.ivVoiceIcon.createOvershootAnimator(changeStartDelay, 100L, 1.0f, OvershootInterpolator(1.0f))
            builder.playWith(ivVoiceAnim)

            builder.doOnStart { notifyRunningChanged(true) }
            builder.doOnCancel { 
                // Both cancel and end clear selected, so a later applyFinalState for this item
                // leaves the edit button and voice icon at scale 1.
                item.selected = false
                (holder.binding as EditCustomizeScenarioItemBinding).apply {
                    ivIcon.scaleX = 1f; ivIcon.scaleY = 1f; ivIcon.alpha = 1f
                    ViewHelper.setScaleAndAlpha(btnEdit, 1f, 1f, 1f)
                    ivVoiceIcon.scaleX = 1f; ivVoiceIcon.scaleY = 1f; ivVoiceIcon.alpha = 1f
                    tvName.alpha = 1f
                }
                notifyRunningChanged(false) 
            }
            builder.doOnEnd { 
                item.selected = false 
                (holder.binding as EditCustomizeScenarioItemBinding).apply {
                    ivIcon.scaleX = 1f; ivIcon.scaleY = 1f; ivIcon.alpha = 1f
                    ViewHelper.setScaleAndAlpha(btnEdit, 1f, 1f, 1f)
                    ivVoiceIcon.scaleX = 1f; ivVoiceIcon.scaleY = 1f; ivVoiceIcon.alpha = 1f
                    tvName.alpha = 1f
                }
                notifyRunningChanged(false)
            }
            builder.start()
        }
    }

    override fun onChangeEnd(holder: BindingViewHolder<ViewBinding>, isDrop: Boolean) {
        super.onChangeEnd(holder, isDrop)
        // Holders with other bindings are ignored after the base handling.
        if (holder.binding as? EditCustomizeScenarioItemBinding == null) return
        
        val position = holder.bindingAdapterPosition
        val list = itemsProvider?.invoke() ?: emptyList()
        if (position in list.indices) {
            val item = list[position]
            val view = holder.itemView
            // Only writes a log line with the item's selected flag and the item view's alpha; no
            // view is changed here.
            SELog.logInfo("changeEnd isDrop ${item.selected} icon ${view.alpha}")
        }
    }
}
