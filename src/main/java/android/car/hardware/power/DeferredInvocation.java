/*
 * Wraps one deferred call so it can be queued as a Runnable. The constructor stores a target
 * object, two ints and a kind code. Later, run() casts the target to the type that kind selects
 * and hands both ints to that type's static method. Nothing is checked when the object is built.
 */
package android.car.hardware.power;

import androidx.window.area.WindowAreaControllerImpl;

import com.zallezo.component.segement.ZallezoMultiTextSegment;
import com.zallezo.component.segement.ZallezoSegementHorizontal;

/* Runnable that forwards two int arguments to a static handler chosen by kind. */
public final class DeferredInvocation implements Runnable {
    /**
     * 0 selects the car power manager, 1 the rear display session consumer and 2 the multi-text
     * segment view; any other value falls to the horizontal segment view.
     */
    public final int kind;
    public final int firstArg;
    public final int secondArg;
    public final Object target;

    /**
     * Argument order is target, first, second, kind. The target must match the type that kind
     * selects, or run() throws ClassCastException.
     */
    public DeferredInvocation(Object target, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind at 1, so the target's static type already matches the cast that run() makes.
     */
    public DeferredInvocation(int firstArg, int secondArg, WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer target) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                CarPowerManager carPowerManager = (CarPowerManager) obj;
                CarPowerManager.dispatchPowerEvent(carPowerManager, this.firstArg, this.secondArg);
                return;
            case 1:
                Object obj2 = this.target;
                WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer rearDisplayPresentationSessionConsumer = (WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer) obj2;
                WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer.a(this.firstArg, this.secondArg, rearDisplayPresentationSessionConsumer);
                return;
            case 2:
                Object obj3 = this.target;
                ZallezoMultiTextSegment zallezoMultiTextSegment = (ZallezoMultiTextSegment) obj3;
                ZallezoMultiTextSegment.animateSelect(zallezoMultiTextSegment, this.firstArg, this.secondArg);
                return;
            default:
                Object obj4 = this.target;
                ZallezoSegementHorizontal zallezoSegementHorizontal = (ZallezoSegementHorizontal) obj4;
                ZallezoSegementHorizontal.animateSelect(zallezoSegementHorizontal, this.firstArg, this.secondArg);
                return;
        }
    }
}
