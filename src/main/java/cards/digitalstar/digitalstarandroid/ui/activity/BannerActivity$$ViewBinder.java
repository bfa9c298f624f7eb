/*
 * Binds BannerActivity's root field to the view with id root_banner and returns an unbinder that
 * sets the field back to null. findRequiredView fails when the layout lacks that view. The
 * unbinder drops its target after the first unbind, so a second call throws IllegalStateException.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class BannerActivity$$ViewBinder<T extends BannerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_banner, "field 'root'");
    target.root = finder.castView(view, R.id.root_banner, "field 'root'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BannerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root = null;
    }
  }
}
