/*
 * Looks up the recycler view and the swipe-refresh layout in the given source by id, casts them,
 * and assigns them to the target fragment's recyclerView and refreshLayout fields. The returned
 * unbinder later sets both fields back to null.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class MyOffersFragment$$ViewBinder<T extends MyOffersFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MyOffersFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view missing under a required id makes the finder fail; the description string names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.cluster_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.cluster_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_promo, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_promo, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the fragment only until the first unbind, so the fields can be cleared exactly once.
   */
  protected static class InnerUnbinder<T extends MyOffersFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this hook to clear more fields; the final unbind() still guards
     * against repeat calls.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
    }
  }
}
