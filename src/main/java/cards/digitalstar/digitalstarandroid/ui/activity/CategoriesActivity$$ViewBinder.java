/*
 * Binds CategoriesActivity's list view and header text field to their layout views and returns an
 * unbinder that sets both fields back to null. No click listeners are attached here, so the
 * unbinder holds only the target. Its first unbind clears that target, so a second call throws.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.MultiLevelListView;

public class CategoriesActivity$$ViewBinder<T extends CategoriesActivity> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends CategoriesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        unbind(target);
        target = null;
      }
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.titleText = null;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CategoriesActivity$$ViewBinder.InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // Each lookup takes the id and a description naming the field for error messages, then casts
    // the view to the field's type.
    view = finder.findRequiredView(source, R.id.categories_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.categories_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.header_menu, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.header_menu, "field 'titleText'");
    return inner;
  }

  protected CategoriesActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CategoriesActivity$$ViewBinder.InnerUnbinder<>(target);
  }
}
