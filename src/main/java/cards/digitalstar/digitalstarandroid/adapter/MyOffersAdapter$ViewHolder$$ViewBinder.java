/*
 * Fills the views of one offer row into a MyOffersAdapter.ViewHolder by resource id and returns an
 * object that later clears them. Each lookup tolerates an absent id and leaves that field null,
 * which lets the item, locked and intro layouts share one holder type. Unbinding sets all seven
 * fields back to null and works only once.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class MyOffersAdapter$ViewHolder$$ViewBinder<T extends MyOffersAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, so it refers to the same holder that the lookups below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id gives a null field here rather than an exception.
    view = finder.findOptionalView(source, R.id.my_offer_title, null);
    target.titleName = finder.castView(view, R.id.my_offer_title, "field 'titleName'");
    view = finder.findOptionalView(source, R.id.my_offers_desc, null);
    target.description = finder.castView(view, R.id.my_offers_desc, "field 'description'");
    view = finder.findOptionalView(source, R.id.my_offer_img, null);
    target.mainImage = finder.castView(view, R.id.my_offer_img, "field 'mainImage'");
    view = finder.findOptionalView(source, R.id.offer_get_button, null);
    target.activateButton = finder.castView(view, R.id.offer_get_button, "field 'activateButton'");
    view = finder.findOptionalView(source, R.id.my_offer_instr, null);
    target.webView = finder.castView(view, R.id.my_offer_instr, "field 'webView'");
    view = finder.findOptionalView(source, R.id.timer_view, null);
    target.timerView = finder.castView(view, R.id.timer_view, "field 'timerView'");
    view = finder.findOptionalView(source, R.id.timer_text, null);
    target.timerText = finder.castView(view, R.id.timer_text, "field 'timerText'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOffersAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.description = null;
      target.mainImage = null;
      target.activateButton = null;
      target.webView = null;
      target.timerView = null;
      target.timerText = null;
    }
  }
}
