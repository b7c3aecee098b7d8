package app.runtime;

import android.content.Context;
import android.os.Trace;

import androidx.appcompat.widget.h4_2;

import n7.f_2;

public final class TracedDependencyProvider implements f_2 {
    public final Object delegate;
    public final String traceName;
    public final int type;

    /**
     * Type 0 builds a LibraryVersion. Any other type expects an n7.c_2 delegate.
     */
    public TracedDependencyProvider(int i, Object obj, String str) {
        this.type = i;
        this.traceName = str;
        this.delegate = obj;
    }

    @Override
    public final Object e(h4_2 container) {
        switch (this.type) {
            case 0:
                Object provider = this.delegate;
                // The trace name doubles as the library name, and the process name becomes the
                // version.
                return new LibraryVersion(this.traceName, ((ProcessNameProvider) provider).getProcessName((Context) container.a(Context.class)));
            default:
                n7.c_2 component = (n7.c_2) this.delegate;
                try {
                    // The finally block ends the section even when the factory throws.
                    Trace.beginSection(this.traceName);
                    return component.f.e(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
