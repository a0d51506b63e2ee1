package parcel.model;

import com.google.android.apps.common.testing.accessibility.framework.uielement.AccessibilityHierarchyAndroid;
import com.google.android.apps.common.testing.accessibility.framework.uielement.b_2;
import com.google.android.apps.common.testing.accessibility.framework.uielement.c_2;
import com.google.android.apps.common.testing.accessibility.framework.uielement.d_2;
import com.google.common.collect.d1_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

@Instrumented
public final class AccessibilityTreeNode extends com.google.android.apps.common.testing.accessibility.framework.uielement.b_2 {
    /**
     * Must be set after construction; every lookup method calls getClass() on it and throws
     * NullPointerException while it is null.
     */
    public d_2 hierarchy;

    @Override
    public final b_2 b() {
        // Returns null when K is null; otherwise returns the node that the packed id in K names.
        return findByPackedId(this.K);
    }

    @Override
    public final b_2 c() {
        return findByPackedId(this.J);
    }

    @Override
    public final b_2 f() {
        return findByPackedId(this.I);
    }

    @Override
    public final c_2 g() {
        // getClass() is used only as a null check, so a missing owner fails here with
        // NullPointerException instead of returning null.
        d_2 owner = this.hierarchy;
        owner.getClass();
        return owner;
    }

    // The upper 32 bits select the entry in the hierarchy, the lower 32 bits the node within it.
    public final AccessibilityTreeNode findByPackedId(Long l) {
        if (l != null) {
            d_2 owner = this.hierarchy;
            owner.getClass();
            AccessibilityHierarchyAndroid accessibilityHierarchyAndroid = owner.l;
            accessibilityHierarchyAndroid.getClass();
            long longValue = l.longValue();
            // For example, an id of 0x0000000300000005 gives 3 here, and the cast below keeps the
            // low half, 5, as the node index.
            int i = (int) (longValue >>> 32);
            return accessibilityHierarchyAndroid.b(i).a((int) longValue);
        }
        // A null id means no related node, so callers get null rather than an exception.
        return null;
    }

    public AccessibilityTreeNode() {
        super(failConstruction(), null, null, null, null, null, null, null, false, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null);
    }

    // This constructor is not usable: it always fails before the superclass is initialised.
    private static int failConstruction() {
        throw new NullPointerException();
    }

    /**
     * Passes every argument unchanged to the superclass and leaves hierarchy null, so the caller
     * must assign it before any lookup.
     */
    public AccessibilityTreeNode(int i, ArrayList arrayList, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, String str, accessibility.summary.SummaryList summaryList, accessibility.summary.SummaryList summaryList2, boolean z, Boolean bool, boolean z2, boolean z3, boolean z4, Boolean bool2, Boolean bool3, Boolean bool4, Boolean bool5, Boolean bool6, Boolean bool7, Boolean bool8, List list, accessibility.summary.ScreenRect screenRect, Integer num, Integer num2, Float f, Integer num3, Integer num4, Integer num5, boolean z5, Long l, Long l2, Long l3, Integer num6, ArrayList arrayList2, d1_2 collection, accessibility.summary.Attributes attributes, accessibility.summary.SummaryList summaryList3, Integer num7, d1_2 collection2) {
        super(i, arrayList, charSequence, charSequence2, charSequence3, str, summaryList, summaryList2, z, bool, z2, z3, z4, bool2, bool3, bool4, bool5, bool6, bool7, bool8, list, screenRect, num, num2, f, num3, num4, num5, z5, l, l2, l3, num6, arrayList2, collection, attributes, summaryList3, num7, collection2);
    }

    @Override
    public final AccessibilityTreeNode d(int i) {
        // A negative index, a null list or an index at or past its size throws
        // NoSuchElementException. For example, with three stored entries, only 0 to 2 are
        // accepted.
        if (i >= 0 && this.b != null && i < this.b.size()) {
            d_2 owner = this.hierarchy;
            owner.getClass();
            // The list holds boxed Integers, and the one at position i is handed to the owner's a
            // method to obtain the node.
            return owner.a((Integer) this.b.get(i));
        }
        throw new NoSuchElementException();
    }
}
