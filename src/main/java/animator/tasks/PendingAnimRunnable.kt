/*
 * Replays one deferred batch of RecyclerView item animations, with kind choosing whether the batch
 * holds moves, changes or additions. Moves are animated here on each item view, while changes and
 * additions go to the animator's own implementation methods. After each batch, the list is emptied
 * and removed from the animator's matching list of pending batches.
 */
package animator.tasks

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.dock.widgets.animator.AndroidDefaultItemAnim
import com.zallezo.dock.widgets.animator.AnimateMoveListener

// kind: 0 = pending moves, 1 = pending changes, otherwise pending additions
class PendingAnimRunnable(
    val items: ArrayList<Any>,
    val animator: AndroidDefaultItemAnim,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                for (item in items) {
                    val moveInfo = item as AndroidDefaultItemAnim.MoveInfo
                    val holder: RecyclerView.ViewHolder = moveInfo.holder
                    val view: View = holder.itemView
                    val deltaX: Int = moveInfo.toX - moveInfo.fromX
                    val deltaY: Int = moveInfo.toY - moveInfo.fromY

                    // Only an axis that moved is animated back to zero translation; for example,
                    // fromX 10 and toX 40 give deltaX 30, so translationX animates to 0 while Y is
                    // left alone.
                    if (deltaX != 0) {
                        view.animate().translationX(0F)
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0F)
                    }
                    // view.animate() returns the view's one ViewPropertyAnimator, so the
                    // translations set above start together with this duration and listener.
                    val animation: ViewPropertyAnimator = view.animate()
                    animator.moveAnimations.add(holder)
                    animation.setDuration(animator.moveDuration)
                        .setListener(AnimateMoveListener(animator, holder, deltaX, view, deltaY, animation))
                        .start()
                }
                // The batch is emptied and then dropped from movesList so that it is not replayed.
                items.clear()
                animator.movesList.remove(items)
            }
            1 -> {
                for (item in items) {
                    animator.animateChangeImpl(item as AndroidDefaultItemAnim.ChangeInfo)
                }
                items.clear()
                animator.changesList.remove(items)
            }
            else -> {
                for (item in items) {
                    animator.animateAddImpl(item as RecyclerView.ViewHolder)
                }
                items.clear()
                animator.additionsList.remove(items)
            }
        }
    }
}
