/*
 * Binds the required main view pager of a TabbedFragment into its viewPager field, failing through
 * the Finder if the id is missing. It returns an unbinder that sets the field back to null.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.SelectiveViewPager;

public class TabbedFragment$$ViewBinder<T extends TabbedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewPager'");
    target.viewPager = (SelectiveViewPager) finder.castView(view, R.id.main_viewpager, "field 'viewPager'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TabbedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target is cleared, so a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
    }
  }
}
