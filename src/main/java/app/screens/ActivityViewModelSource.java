/*
 * Gives an activity's ViewModelStore or its default ViewModelProvider.Factory through one
 * no-argument Kotlin function; a ViewModelProvider needs both. Which of the two invoke returns
 * depends only on classId. The even values 0 to 8, 12 to 18, and 22 yield the factory. Every other
 * value has no factory case and falls through to the store. Both getters read from the stored
 * activity at call time, so nothing is cached and each call reflects the activity's current store
 * and factory.
 */
package app.screens;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    /**
     * Chooses the kind of result in invoke; the switches inside the two getters do not change what
     * they return.
     */
    public final int classId;
    public final ComponentActivity activity;

    /**
     * super(0) declares arity zero for the Kotlin Lambda base, as Function0 requires.
     */
    public ActivityViewModelSource(ComponentActivity componentActivity, int i) {
        super(0);
        this.classId = i;
        this.activity = componentActivity;
    }

    /**
     * Every branch, default included, returns the activity's default provider factory, so classId
     * has no effect on the result here.
     */
    public final ViewModelProvider.Factory getDefaultViewModelFactory() {
        switch (this.classId) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 8:
                return this.activity.getDefaultViewModelProviderFactory();
            case 12:
                return this.activity.getDefaultViewModelProviderFactory();
            case 14:
                return this.activity.getDefaultViewModelProviderFactory();
            case 16:
                return this.activity.getDefaultViewModelProviderFactory();
            case 18:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * As with the factory getter, every branch returns the same activity store, whatever classId
     * holds.
     */
    public final ViewModelStore getViewModelStore() {
        switch (this.classId) {
            case 1:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getViewModelStore();
            case 7:
                return this.activity.getViewModelStore();
            case 9:
                return this.activity.getViewModelStore();
            case 13:
                return this.activity.getViewModelStore();
            case 15:
                return this.activity.getViewModelStore();
            case 17:
                return this.activity.getViewModelStore();
            case 19:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // Example: classId 12 hits case 12 and returns the factory, while classId 10 has no case
        // and falls to default, returning the store. A caller that casts the Object result must
        // pick a classId whose branch gives the expected type, or the cast fails with
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return getDefaultViewModelFactory();
            case 1:
                return getViewModelStore();
            case 2:
                return getDefaultViewModelFactory();
            case 3:
                return getViewModelStore();
            case 4:
                return getDefaultViewModelFactory();
            case 5:
                return getViewModelStore();
            case 6:
                return getDefaultViewModelFactory();
            case 7:
                return getViewModelStore();
            case 8:
                return getDefaultViewModelFactory();
            case 9:
                return getViewModelStore();
            case 12:
                return getDefaultViewModelFactory();
            case 13:
                return getViewModelStore();
            case 14:
                return getDefaultViewModelFactory();
            case 15:
                return getViewModelStore();
            case 16:
                return getDefaultViewModelFactory();
            case 17:
                return getViewModelStore();
            case 18:
                return getDefaultViewModelFactory();
            case 19:
                return getViewModelStore();
            case 22:
                return getDefaultViewModelFactory();
            default:
                return getViewModelStore();
        }
    }
}
