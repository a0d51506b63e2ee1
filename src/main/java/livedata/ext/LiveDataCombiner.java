/*
 * Builds MediatorLiveData objects that merge several LiveData sources, and LiveData types that
 * drop repeated values. combineAll adds one CombinedSourceObserver per source to a new mediator,
 * and each one holds the whole array, the listener and the mediator. combineTwo feeds a two-value
 * listener into that same path through TwoSourceAdapter. ChangeOnlyLiveData and ChangeOnlyMediator
 * share one setValue filter keyed on an initialized flag.
 */
package livedata.ext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Objects;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public final class LiveDataCombiner {
    /**
     * The array keeps liveData first and liveData2 second, which are the positions
     * TwoSourceAdapter reads as values[0] and values[1].
     */
    public static <R> MediatorLiveData<R> combineTwo(@NonNull LiveData<?> liveData, @NonNull LiveData<?> liveData2, @NonNull TwoSourceListener<?, ?, R> twoSourceListener) {
        return combineAll(new LiveData<?>[]{liveData, liveData2}, new TwoSourceAdapter<>(twoSourceListener));
    }

    public static <R> MediatorLiveData<R> combineAll(@NonNull LiveData<?>[] liveDataArr, @NonNull MultiSourceListener<R> multiSourceListener) {
        MediatorLiveData<R> mediator = new MediatorLiveData<>();
        for (LiveData<?> liveData : liveDataArr) {
            // Each observer gets the full source array, not only its own source; an empty array
            // adds no sources to the returned mediator.
            mediator.addSource(liveData, new CombinedSourceObserver(liveDataArr, multiSourceListener, mediator));
        }
        return mediator;
    }

    @NonNull
    public static <T> ChangeOnlyLiveData<T> ofValue(T t) {
        ChangeOnlyLiveData<T> changeOnlyLiveData = new ChangeOnlyLiveData();
        // postValueDirect skips the filter and leaves initialized false, so after ofValue(null) a
        // later setValue(null) still passes.
        changeOnlyLiveData.postValueDirect(t);
        return changeOnlyLiveData;
    }

    @Instrumented
    public static final class ChangeOnlyLiveData<T> extends MutableLiveData<T> {
        public boolean initialized;

        public ChangeOnlyLiveData() {
            this.initialized = false;
        }

        // Skips values equal to the current one, except an initial null
        @Override
        public final void setValue(T t) {
            // Example: on a fresh instance setValue(null) passes (initialized false, t null), then
            // a second setValue(null) is dropped because initialized is now true and null equals
            // null.
            if ((this.initialized || t != null) && Objects.equals(t, getValue())) {
                return;
            }
            this.initialized = true;
            super.setValue(t);
        }

        public final void postValueDirect(T t) {
            super.setValue(t);
        }
    }

    @Instrumented
    public static final class ChangeOnlyMediator<T> extends MediatorLiveData<T> {
        public boolean initialized;

        public ChangeOnlyMediator() {
            this.initialized = false;
        }

        @Override
        public final void setValue(T t) {
            if ((this.initialized || t != null) && Objects.equals(t, getValue())) {
                return;
            }
            this.initialized = true;
            super.setValue(t);
        }

        public final void postFalse(T t) {
            super.setValue((T) Boolean.FALSE);
        }
    }

    @Instrumented
    public static final class CountedObserver<T> implements Observer<T> {
        public int count = 0;
        @NonNull
        public final MediatorLiveData target;
        public final int maxCount = 1;

        public CountedObserver(MediatorLiveData mediator) {
            this.target = mediator;
        }

        // Forwards values to the target until the limit is reached, then unregisters itself
        @Override
        public final void onChanged(@Nullable T t) {
            int i = this.count;
            int limit = this.maxCount;
            // maxCount is fixed at 1. Example: the first call sees count 0 < 1, sets the target
            // and raises count to 1, which reaches the limit; later calls fail this check and do
            // nothing.
            if (i < limit) {
                this.target.setValue(t);
                this.count++;
                if (this.count >= limit) {
                    this.target.removeObserver(this);
                }
            }
        }
    }
}
