/*
 * Looks up each of OfferActivity's bound views by resource id, casts it into the matching activity
 * field, and attaches debounced click handlers for the install and back buttons. bind has to run
 * before the activity touches any of these fields. The InnerUnbinder it returns holds the activity
 * and both clicked views, so unbind can later clear the fields and detach the listeners. Required
 * views are fetched with findRequiredView, optional ones with findOptionalView and a null
 * description.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

/**
 * T is bounded by OfferActivity, so the same binder can bind subclasses of the activity.
 */
public class OfferActivity$$ViewBinder<T extends OfferActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.offer_recycler_view, "field 'offerRecyclerView'");
    target.offerRecyclerView = (RecyclerView) finder.castView(view, R.id.offer_recycler_view, "field 'offerRecyclerView'");
    view = finder.findRequiredView(source, R.id.similar_rv, "field 'similarRecyclerView'");
    target.similarRecyclerView = (RecyclerView) finder.castView(view, R.id.similar_rv, "field 'similarRecyclerView'");
    view = finder.findRequiredView(source, R.id.similar_tv, "field 'similarTv'");
    target.similarTv = (TextView) finder.castView(view, R.id.similar_tv, "field 'similarTv'");
    view = finder.findRequiredView(source, R.id.install_button, "field 'installButton'");
    target.installButton = (FloatingActionButton) finder.castView(view, R.id.install_button, "field 'installButton'");
    // The install button view is stored on the unbinder so that unbind can remove the listener
    // attached just below.
    unbinder.installButtonView = view;
    // DebouncingOnClickListener drops rapid repeated taps and forwards the rest to doClick, which
    // calls downloadButtonClick on the bound activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivImage, "field 'topImg'");
    target.topImg = (ImageView) finder.castView(view, R.id.ivImage, "field 'topImg'");
    view = finder.findRequiredView(source, R.id.cluster_category_img, "field 'clusterCatImg'");
    target.clusterCatImg = (ImageView) finder.castView(view, R.id.cluster_category_img, "field 'clusterCatImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // From here on, most views are looked up as optional, which matches the @Nullable fields in
    // the activity, so layouts without them still bind.
    view = finder.findOptionalView(source, R.id.main_appbar, null);
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.main_appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.cluster_category_tv, "field 'clusterTextView'");
    target.clusterTextView = (TextView) finder.castView(view, R.id.cluster_category_tv, "field 'clusterTextView'");
    view = finder.findOptionalView(source, R.id.main_collapsing, null);
    target.mainCollapsing = (CollapsingToolbarLayout) finder.castView(view, R.id.main_collapsing, "field 'mainCollapsing'");
    view = finder.findOptionalView(source, R.id.offer_title, null);
    target.offerTitle = (TextView) finder.castView(view, R.id.offer_title, "field 'offerTitle'");
    view = finder.findOptionalView(source, R.id.cat_layer, null);
    target.catLayer = (LinearLayout) finder.castView(view, R.id.cat_layer, "field 'catLayer'");
    view = finder.findOptionalView(source, R.id.scroll, null);
    target.nestedScrollView = (NestedScrollView) finder.castView(view, R.id.scroll, "field 'nestedScrollView'");
    view = finder.findOptionalView(source, R.id.offer_coordinator, null);
    target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.offer_coordinator, "field 'coordinatorLayout'");
    // The back button is optional. Its unbinder reference and listener are set only when the view
    // exists, which is why unbind checks backButtonView for null.
    view = finder.findOptionalView(source, R.id.back_button, null);
    if (view != null) {
      unbinder.backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backButton();
        }
      });
    }
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The target is non-null only while bindings are live, and it serves as the marker that unbind
   * has not run yet.
   */
  protected static class InnerUnbinder<T extends OfferActivity> implements Unbinder {
    private T target;

    View installButtonView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after the protected hook finishes turns any later unbind call into the
      // exception above.
      target = null;
    }

    protected void unbind(T target) {
      target.offerRecyclerView = null;
      target.similarRecyclerView = null;
      target.similarTv = null;
      // installButtonView is always set during bind, because the install button is required, so it
      // needs no null check, unlike backButtonView.
      installButtonView.setOnClickListener(null);
      target.installButton = null;
      target.topImg = null;
      target.clusterCatImg = null;
      target.toolbar = null;
      target.appBarLayout = null;
      target.clusterTextView = null;
      target.mainCollapsing = null;
      target.offerTitle = null;
      target.catLayer = null;
      target.nestedScrollView = null;
      target.coordinatorLayout = null;
      if (backButtonView != null) {
        backButtonView.setOnClickListener(null);
      }
    }
  }
}
