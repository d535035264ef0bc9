/*
 * Compares an object with a fixed display object, using a type code given at construction. Codes 0
 * and 1 hand both objects, cast to BubbleEntity, to two BubbleVolatileRepository functions, and
 * any other code checks an Int against a Context's display id.
 */
package filters

import android.content.Context
import com.android.wm.shell.bubbles.storage.BubbleEntity
import com.android.wm.shell.bubbles.storage.BubbleVolatileRepository
import java.util.function.Predicate

class BubbleDisplayPredicate(
    private val displayObj: Any,
    private val type: Int
) : Predicate<Any> {

    override fun test(bubbleObj: Any): Boolean {
        // Each branch casts with as, so an object of the wrong class throws ClassCastException,
        // and a null display makes the last branch false.
        return when(type) {
            0 -> { BubbleVolatileRepository.a(displayObj as BubbleEntity, bubbleObj as BubbleEntity) }
            1 -> { BubbleVolatileRepository.b(displayObj as BubbleEntity, bubbleObj as BubbleEntity) }
            else -> {
                // Matches a display id against the display of the context.
                (bubbleObj as Int) == (displayObj as Context).display?.displayId
            }
        }
    }
}
