package androidx.appcompat.view.menu;

/**
 * Stand-in for the obfuscated appcompat's direct read of a presenter's menu: the served appcompat
 * keeps that field protected (no getter), so this class in its package reads it.
 */
public final class MenuAccess {
    private MenuAccess() {
    }

    public static MenuBuilder menuOf(BaseMenuPresenter presenter) {
        return presenter.mMenu;
    }
}
