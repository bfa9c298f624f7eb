/*
 * Assigns CardFragment's title, content and cardImage fields from views looked up by id in the
 * source. Each lookup fails with the quoted field description when its id is missing, and castView
 * gives the view the field's type. The returned unbinder nulls all three fields once, and calling
 * it again throws.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class CardFragment$$ViewBinder<T extends CardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so it can be returned after all three fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.about_card_title, "field 'title'");
    target.title = finder.castView(view, R.id.about_card_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.about_card_content, "field 'content'");
    target.content = finder.castView(view, R.id.about_card_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.card_main_image, "field 'cardImage'");
    target.cardImage = finder.castView(view, R.id.card_main_image, "field 'cardImage'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CardFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder is rejected rather than clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what makes the guard above trip on a repeat call.
      target = null;
    }

    /**
     * Resets the same three fields that bind filled.
     */
    protected void unbind(T target) {
      target.title = null;
      target.content = null;
      target.cardImage = null;
    }
  }
}
