/*
 * Component factory that either builds a LibraryVersion from a process name or runs a wrapped
 * component's factory inside an Android trace section. The type field picks the path in create;
 * delegate must be a ProcessNameProvider for type 0 and a Component otherwise.
 */
package app.runtime;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedDependencyProvider implements ComponentFactory {
    public final Object delegate;
    public final String traceName;
    public final int type;

    /**
     * Type 0 builds a LibraryVersion. Any other type expects a Component delegate.
     */
    public TracedDependencyProvider(int type, Object delegate, String traceName) {
        this.type = type;
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.type) {
            case 0:
                // traceName becomes the library name, the version is the process name for the
                // container's Context, and no trace section is opened.
                return new LibraryVersion(this.traceName, ((ProcessNameProvider) this.delegate).getProcessName(container.get(Context.class)));
            default:
                Component component = (Component) this.delegate;
                try {
                    Trace.beginSection(this.traceName);
                    return component.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
