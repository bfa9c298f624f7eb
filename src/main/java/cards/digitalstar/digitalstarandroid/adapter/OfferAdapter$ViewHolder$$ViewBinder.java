/*
 * Fills each view field of an offer row holder by looking up its resource id in the row view, and
 * clears those fields again on unbind. bind walks the fourteen ids in a fixed order with
 * findOptionalView, so an id missing from the inflated layout leaves the matching field null
 * instead of failing. This is what lets the ad layout and the offer layout share one holder type.
 * bind returns an InnerUnbinder tied to the holder, and its unbind nulls every field once.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.support.v7.widget.RecyclerView;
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

import com.google.android.gms.ads.NativeExpressAdView;

// Generated code from Butter Knife. Do not modify!
public class OfferAdapter$ViewHolder$$ViewBinder<T extends OfferAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the holder constructor; source is the row view searched
   * for the ids, and all fields are set before bind returns.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // With a null description, findOptionalView returns null for an absent id and castView passes
    // that null on, so each field ends up either a view of its declared type or null; the quoted
    // string names the field if the cast fails.
    view = finder.findOptionalView(source, R.id.offer_img, null);
    //noinspection ConstantConditions
    target.offerImg = finder.castView(view, R.id.offer_img, "field 'offerImg'");
    view = finder.findOptionalView(source, R.id.offer_text, null);
    //noinspection ConstantConditions
    target.offerText = finder.castView(view, R.id.offer_text, "field 'offerText'");
    view = finder.findOptionalView(source, R.id.my_offer_instr, null);
    //noinspection ConstantConditions
    target.offerDesc = finder.castView(view, R.id.my_offer_instr, "field 'offerDesc'");
    view = finder.findOptionalView(source, R.id.expanded_layer, null);
    //noinspection ConstantConditions
    target.expandLayer = finder.castView(view, R.id.expanded_layer, "field 'expandLayer'");
    view = finder.findOptionalView(source, R.id.expand_offer, null);
    //noinspection ConstantConditions
    target.expandButton = finder.castView(view, R.id.expand_offer, "field 'expandButton'");
    view = finder.findOptionalView(source, R.id.offer_get_button, null);
    //noinspection ConstantConditions
    target.offerGetButton = finder.castView(view, R.id.offer_get_button, "field 'offerGetButton'");
    view = finder.findOptionalView(source, R.id.refresh_promo, null);
    //noinspection ConstantConditions
    target.promoRefresh = finder.castView(view, R.id.refresh_promo, "field 'promoRefresh'");
    view = finder.findOptionalView(source, R.id.timer_text, null);
    //noinspection ConstantConditions
    target.timerText = finder.castView(view, R.id.timer_text, "field 'timerText'");
    view = finder.findOptionalView(source, R.id.timer_layer, null);
    //noinspection ConstantConditions
    target.timerLayer = finder.castView(view, R.id.timer_layer, "field 'timerLayer'");
    view = finder.findOptionalView(source, R.id.info_layer, null);
    //noinspection ConstantConditions
    target.infoLayer = finder.castView(view, R.id.info_layer, "field 'infoLayer'");
    view = finder.findOptionalView(source, R.id.top_layer, null);
    //noinspection ConstantConditions
    target.topLayer = finder.castView(view, R.id.top_layer, "field 'topLayer'");
    view = finder.findOptionalView(source, R.id.recyclerview_locked, null);
    //noinspection ConstantConditions
    target.recyclerLocked = finder.castView(view, R.id.recyclerview_locked, "field 'recyclerLocked'");
    view = finder.findOptionalView(source, R.id.locked_header, null);
    //noinspection ConstantConditions
    target.lockedLayer = finder.castView(view, R.id.locked_header, "field 'lockedLayer'");
    view = finder.findOptionalView(source, R.id.admob_native_view, null);
    //noinspection ConstantConditions
    target.adView = finder.castView(view, R.id.admob_native_view, "field 'adView'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder for the same holder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OfferAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: the first unbind nulls it, so a second call throws
      // instead of clearing an already released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so the holder keeps no references to row views once
     * unbound.
     */
    protected void unbind(T target) {
      target.offerImg = null;
      target.offerText = null;
      target.offerDesc = null;
      target.expandLayer = null;
      target.expandButton = null;
      target.offerGetButton = null;
      target.promoRefresh = null;
      target.timerText = null;
      target.timerLayer = null;
      target.infoLayer = null;
      target.topLayer = null;
      target.recyclerLocked = null;
      target.lockedLayer = null;
      target.adView = null;
    }
  }
}
