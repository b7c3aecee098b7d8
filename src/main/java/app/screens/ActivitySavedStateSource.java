/*
 * Supplies an activity's default ViewModel creation extras through a no-argument Kotlin function,
 * so code that expects a Function0 can fetch them at the moment it needs them. The constructor
 * stores the activity and a classId. invoke forwards to getSavedStateRegistry, which asks the
 * stored activity for getDefaultViewModelCreationExtras on every call, so nothing is cached here.
 */
package app.screens;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * classId selects a switch branch in both methods, but every branch, default included, ends in the
 * same call, so any int value gives the same result.
 */
public final class ActivitySavedStateSource extends Lambda implements Function0 {
    public final int classId;
    public final ComponentActivity activity;

    /**
     * super(0) gives the Kotlin Lambda base an arity of zero, matching Function0; the activity is
     * held by a final field for as long as this object lives.
     */
    public ActivitySavedStateSource(ComponentActivity componentActivity, int i) {
        super(0);
        this.classId = i;
        this.activity = componentActivity;
    }

    /**
     * Returns CreationExtras, not a registry, and reads it from the activity on each call rather
     * than storing it at construction.
     */
    public final CreationExtras getSavedStateRegistry() {
        switch (this.classId) {
            case 0:
                return this.activity.getDefaultViewModelCreationExtras();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelCreationExtras();
            case 7:
                return this.activity.getDefaultViewModelCreationExtras();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            case 9:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return getSavedStateRegistry();
            case 1:
                return getSavedStateRegistry();
            case 2:
                return getSavedStateRegistry();
            case 3:
                return getSavedStateRegistry();
            case 4:
                return getSavedStateRegistry();
            case 6:
                return getSavedStateRegistry();
            case 7:
                return getSavedStateRegistry();
            case 8:
                return getSavedStateRegistry();
            case 9:
                return getSavedStateRegistry();
            default:
                return getSavedStateRegistry();
        }
    }
}
