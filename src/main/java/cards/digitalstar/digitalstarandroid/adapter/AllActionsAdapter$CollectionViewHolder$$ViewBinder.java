/*
 * Binds a collection row's view holder to its layout. bind looks up the required view with id
 * item_collection through the Finder, casts it into the holder's collectView field and returns an
 * unbinder. The unbinder keeps the target until unbind, which nulls that field. createUnbinder is
 * the hook a subclass can override to supply its own unbinder.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.CollectionClusterView;

public class AllActionsAdapter$CollectionViewHolder$$ViewBinder<T extends AllActionsAdapter.CollectionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_collection, "field 'collectView'");
    target.collectView = finder.castView(view, R.id.item_collection, "field 'collectView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllActionsAdapter.CollectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears the target, so a second call fails here and each binding can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.collectView = null;
    }
  }
}
