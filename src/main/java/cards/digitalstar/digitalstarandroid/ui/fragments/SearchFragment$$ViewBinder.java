/*
 * Finds the search recycler view in the given source by its id and assigns it to the target
 * fragment's recyclerView field. The returned unbinder sets that field back to null once.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SearchFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view makes the finder fail, and the field name is given in the message.
    view = finder.findRequiredView(source, R.id.recycler_search, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_search, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Repeat unbinds throw, since the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses may override this to clear more fields.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
