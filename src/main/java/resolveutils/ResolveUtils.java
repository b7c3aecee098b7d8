package resolveutils;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Theme attribute lookup that needs the whole TypedValue (the served Material's resolveOrThrow
 * gives only its data).
 */
public final class ResolveUtils {
    private ResolveUtils() {
    }

    public static TypedValue resolveOrThrow(int attr, Context context, String component) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        // A missing theme attribute fails here with the component and the attribute's resource
        // name, instead of a null later.
        if (value == null) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}
