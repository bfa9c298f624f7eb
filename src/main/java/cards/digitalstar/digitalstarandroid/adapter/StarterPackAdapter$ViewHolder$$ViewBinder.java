/*
 * Fills six view fields of a StarterPackAdapter.ViewHolder, including the get button, header and
 * close view, from its item view, and returns an InnerUnbinder that clears them. Each lookup is
 * optional, so a layout lacking an id leaves that field null. StarterPackAdapter relies on this by
 * null-checking starterButton and closeView before use.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class StarterPackAdapter$ViewHolder$$ViewBinder<T extends StarterPackAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.starter_get_button, null);
    // castView gets the field name, so a view of the wrong class is reported under that name.
    target.starterButton = finder.castView(view, R.id.starter_get_button, "field 'starterButton'");
    view = finder.findOptionalView(source, R.id.starter_title, null);
    target.starterTitle = finder.castView(view, R.id.starter_title, "field 'starterTitle'");
    view = finder.findOptionalView(source, R.id.starter_main_image, null);
    target.mainImage = finder.castView(view, R.id.starter_main_image, "field 'mainImage'");
    view = finder.findOptionalView(source, R.id.starter_icon, null);
    target.starterIcon = finder.castView(view, R.id.starter_icon, "field 'starterIcon'");
    view = finder.findOptionalView(source, R.id.close_view, null);
    target.closeView = finder.castView(view, R.id.close_view, "field 'closeView'");
    view = finder.findOptionalView(source, R.id.starter_header, null);
    target.starterHeader = finder.castView(view, R.id.starter_header, "field 'starterHeader'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StarterPackAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the same six fields that bind set, releasing the holder's view references.
      target.starterButton = null;
      target.starterTitle = null;
      target.mainImage = null;
      target.starterIcon = null;
      target.closeView = null;
      target.starterHeader = null;
    }
  }
}
