/*
 * Binds the two required views of a StarterPackFragment from its inflated layout into the
 * fragment's fields, and returns an unbinder that sets those fields back to null. Each view is
 * found through the Finder, which fails with the given field description if the id is absent, and
 * is then cast to the field's type.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class StarterPackFragment$$ViewBinder<T extends StarterPackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cluster_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.cluster_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_promo, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_promo, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can override it and return an unbinder that also
   * clears that subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StarterPackFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after its fields are nulled, so unbind works once and any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
    }
  }
}
