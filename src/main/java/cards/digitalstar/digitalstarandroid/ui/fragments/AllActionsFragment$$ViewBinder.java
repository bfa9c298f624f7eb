/*
 * Wires AllActionsFragment's recyclerView and swipeRefreshLayout fields to views found by id in
 * the given source. It returns an unbinder that sets those fields to null again. findRequiredView
 * fails with the quoted field description if an id is absent, and castView converts the found view
 * to the field's type.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class AllActionsFragment$$ViewBinder<T extends AllActionsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.actions_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.actions_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllActionsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per bind, and a second call on the same unbinder throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
    }
  }
}
