/*
 * Adapts a support-library SupportSubMenu to the framework SubMenu interface by forwarding each
 * call to the object that BaseMenuWrapper holds. The setters return this wrapper and not the
 * wrapped submenu, so chained calls stay on the framework type. getItem passes the wrapped item
 * through wrapMenuItem before returning it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.internal.view.SupportSubMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuWrapper extends BaseMenuWrapper implements SubMenu {

	public MenuWrapper(Context paramContext, SupportSubMenu paramSupportSubMenu) {
		super(paramContext, paramSupportSubMenu);
	}

	/**
	 * The cast holds as long as wrappedObject is still the SupportSubMenu that was given to the
	 * constructor.
	 */
	public SupportSubMenu getWrappedSubMenu() {
		return (SupportSubMenu) wrappedObject;
	}

	@Override
	public void clearHeader() {
		getWrappedSubMenu().clearHeader();
	}

	@Override
	public MenuItem getItem() {
		return wrapMenuItem(getWrappedSubMenu().getItem());
	}

	@Override
	public SubMenu setHeaderIcon(int iconRes) {
		getWrappedSubMenu().setHeaderIcon(iconRes);
		return this;
	}

	@Override
	public SubMenu setHeaderTitle(int titleRes) {
		getWrappedSubMenu().setHeaderTitle(titleRes);
		return this;
	}
	@Override
	public SubMenu setHeaderView(View view) {
		getWrappedSubMenu().setHeaderView(view);
		return this;
	}

	@Override
	public SubMenu setIcon(int iconRes) {
		getWrappedSubMenu().setIcon(iconRes);
		return this;
	}

	@Override
	public SubMenu setHeaderIcon(Drawable icon) {
		getWrappedSubMenu().setHeaderIcon(icon);
		return this;
	}

	@Override
	public SubMenu setHeaderTitle(CharSequence title) {
		getWrappedSubMenu().setHeaderTitle(title);
		return this;
	}

	@Override
	public SubMenu setIcon(Drawable icon) {
		getWrappedSubMenu().setIcon(icon);
		return this;
	}
}
