package j9;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import t3.ScreenId;

/**
 * The one base of the app's screens: builds the screen's view binding from the inflater function
 * the screen passes in, sets it as the content view and hands it to {@link #bindView}.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    public final Function1 bindingFactory;
    private final Lazy bindingLazy;
    private ScreenId screen;

    public BaseActivity(Function1<? super LayoutInflater, ? extends B> bindingFactory) {
        this.bindingFactory = bindingFactory;
        this.bindingLazy = LazyKt.lazy(() -> bindingFactory.invoke(getLayoutInflater()));
    }

    /** The screen's bind hook, called once the binding is the content view. */
    public abstract void bindView(B binding);

    @SuppressWarnings("unchecked")
    public final B getBinding() {
        return (B) bindingLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        bindView(getBinding());
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Runs the action on back press instead of the default finish. */
    public final void registerAction(final Function0 action) {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                action.invoke();
            }
        });
    }

    public final void setScreen(ScreenId screen) {
        this.screen = screen;
    }

    public final ScreenId getScreen() {
        return screen;
    }
}
