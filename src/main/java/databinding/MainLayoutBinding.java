/*
 * Gathers the main layout's root and eleven child views into final fields set once by the
 * constructor. Several parameters share a type, so passing views in the wrong order still compiles
 * and only misbehaves at run time. getRoot returns the root that was stored.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of layout/activity_main_layout.xml: its root and the views the screens use.
 */
public final class MainLayoutBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.FrameLayout frameNative;
    public final androidx.appcompat.widget.AppCompatImageView mainBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout mainBtnLayout;
    /**
     * mainDownloadTxt, mainSelectName, mainState and mainUploadTxt are all AppCompatTextView, so
     * mixing up their arguments gives no compile error.
     */
    public final androidx.appcompat.widget.AppCompatTextView mainDownloadTxt;
    public final androidx.appcompat.widget.AppCompatImageView mainSelectFlag;
    public final androidx.appcompat.widget.AppCompatTextView mainSelectName;
    public final androidx.appcompat.widget.LinearLayoutCompat mainSelectService;
    public final androidx.appcompat.widget.AppCompatImageView mainSet;
    public final androidx.appcompat.widget.AppCompatTextView mainState;
    public final androidx.appcompat.widget.AppCompatTextView mainUploadTxt;
    public final androidx.appcompat.widget.LinearLayoutCompat speedItemLayout;

    /**
     * Arguments follow the field order exactly. mainBtn, mainSelectFlag and mainSet share the
     * image view type, and mainSelectService and speedItemLayout share the LinearLayoutCompat
     * type, so any swap between them compiles silently.
     */
    public MainLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout frameNative, androidx.appcompat.widget.AppCompatImageView mainBtn, androidx.constraintlayout.widget.ConstraintLayout mainBtnLayout, androidx.appcompat.widget.AppCompatTextView mainDownloadTxt, androidx.appcompat.widget.AppCompatImageView mainSelectFlag, androidx.appcompat.widget.AppCompatTextView mainSelectName, androidx.appcompat.widget.LinearLayoutCompat mainSelectService, androidx.appcompat.widget.AppCompatImageView mainSet, androidx.appcompat.widget.AppCompatTextView mainState, androidx.appcompat.widget.AppCompatTextView mainUploadTxt, androidx.appcompat.widget.LinearLayoutCompat speedItemLayout) {
        this.rootView = rootView;
        this.frameNative = frameNative;
        this.mainBtn = mainBtn;
        this.mainBtnLayout = mainBtnLayout;
        this.mainDownloadTxt = mainDownloadTxt;
        this.mainSelectFlag = mainSelectFlag;
        this.mainSelectName = mainSelectName;
        this.mainSelectService = mainSelectService;
        this.mainSet = mainSet;
        this.mainState = mainState;
        this.mainUploadTxt = mainUploadTxt;
        this.speedItemLayout = speedItemLayout;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
