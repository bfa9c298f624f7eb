/*
 * Looks up each view of a collection list row by its resource id and stores it in the matching
 * field of a CollectionsAdapter.ViewHolder. It then returns an object that clears those same
 * fields. bind fills every field in one pass after creating the unbinder, and unbind nulls them
 * again and may run only once. An id missing from the row's layout gives a null field rather than
 * an error, so the cluster fields and the ad fields can come from different layouts.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class CollectionsAdapter$ViewHolder$$ViewBinder<T extends CollectionsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps this target, so it later clears exactly
    // the holder that was filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView returns null instead of failing when the id is absent, and castView passes
    // that null on. The quoted field label only serves the error message if a view has the wrong
    // type.
    view = finder.findOptionalView(source, R.id.cluster_category_img, null);
    target.categoryImg = finder.castView(view, R.id.cluster_category_img, "field 'categoryImg'");
    view = finder.findOptionalView(source, R.id.cluster_main_img, null);
    target.blurImage = finder.castView(view, R.id.cluster_main_img, "field 'blurImage'");
    view = finder.findOptionalView(source, R.id.cluster_category_tv, null);
    target.categoryText = finder.castView(view, R.id.cluster_category_tv, "field 'categoryText'");
    view = finder.findOptionalView(source, R.id.cluster_img_small, null);
    target.smallImg = finder.castView(view, R.id.cluster_img_small, "field 'smallImg'");
    view = finder.findOptionalView(source, R.id.cluster_tv_name, null);
    target.clusterName = finder.castView(view, R.id.cluster_tv_name, "field 'clusterName'");
    view = finder.findOptionalView(source, R.id.cluster_item_root, null);
    target.rootLayer = finder.castView(view, R.id.cluster_item_root, "field 'rootLayer'");
    view = finder.findOptionalView(source, R.id.ad_button, null);
    target.adButton = finder.castView(view, R.id.ad_button, "field 'adButton'");
    view = finder.findOptionalView(source, R.id.ad_content, null);
    target.adDescription = finder.castView(view, R.id.ad_content, "field 'adDescription'");
    view = finder.findOptionalView(source, R.id.ad_mark, null);
    target.adMark = finder.castView(view, R.id.ad_mark, "field 'adMark'");
    view = finder.findOptionalView(source, R.id.ad_title, null);
    target.adTitle = finder.castView(view, R.id.ad_title, "field 'adTitle'");
    view = finder.findOptionalView(source, R.id.ad_img, null);
    target.adImage = finder.castView(view, R.id.ad_img, "field 'adImage'");
    view = finder.findOptionalView(source, R.id.ad_card_view, null);
    target.adCard = finder.castView(view, R.id.ad_card_view, "field 'adCard'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that clears extra fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CollectionsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same twelve fields that bind assigned, releasing the row's views from the holder.
     */
    protected void unbind(T target) {
      target.categoryImg = null;
      target.blurImage = null;
      target.categoryText = null;
      target.smallImg = null;
      target.clusterName = null;
      target.rootLayer = null;
      target.adButton = null;
      target.adDescription = null;
      target.adMark = null;
      target.adTitle = null;
      target.adImage = null;
      target.adCard = null;
    }
  }
}
