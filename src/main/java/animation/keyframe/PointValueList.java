package animation.keyframe;

import android.graphics.PointF;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Point keyframes in a raw list; it treats an empty list differently from the base class.
 */
@Instrumented
public final class PointValueList implements AnimatableValue<PointF, PointF> {
    public final ArrayList keyframes;

    public PointValueList(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    @Override // animation.keyframe.AnimatableValue
    public final Je.a_2<PointF, PointF> createAnimator() {
        ArrayList arrayList = this.keyframes;
        // The first keyframe picks the animator type, so an empty list throws
        // IndexOutOfBoundsException here.
        if (((Ue.a_2) arrayList.get(0)).c()) {
            return new Je.l_2(arrayList);
        }
        return new Je.k_2(arrayList);
    }

    @Override // animation.keyframe.AnimatableValue
    public final List<Ue.a_2<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override // animation.keyframe.AnimatableValue
    public final boolean isStatic() {
        ArrayList arrayList = this.keyframes;
        // An empty list is not static here; exactly one keyframe whose c() holds is required.
        if (arrayList.size() != 1 || !((Ue.a_2) arrayList.get(0)).c()) {
            return false;
        }
        return true;
    }
}
