/*
 * Checks through a minimal screen that BaseActivity builds its binding with the constructor's
 * factory, passes it to bindView, shows its root as content, and routes back presses to the
 * registered action.
 */
package j9;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import t3.ScreenId;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static final class Screen extends BaseActivity<ViewBinding> {
        ViewBinding bound;
        int backs;

        public Screen() {
            super(inflater -> {
                FrameLayout root = new FrameLayout(inflater.getContext());
                return () -> root;
            });
        }

        @Override
        public void bindView(ViewBinding binding) {
            bound = binding;
            setScreen(ScreenId.SPEED);
            // The action is a Kotlin function, so it returns Unit.INSTANCE; each back press adds
            // one to backs.
            registerAction(() -> { backs++; return kotlin.Unit.INSTANCE; });
        }
    }

    @Test
    public void bindsScreenFromItsFactoryAndRoutesBackPress() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertSame(screen.getBinding(), screen.bound);
        View content = ((FrameLayout) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(screen.getBinding().getRoot(), content);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, screen.backs);
        // The registered action took the back press, so the activity stays open.
        assertFalse(screen.isFinishing());
    }
}
