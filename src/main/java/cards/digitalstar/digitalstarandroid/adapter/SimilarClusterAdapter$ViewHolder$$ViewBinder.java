/*
 * Fills six view fields of a SimilarClusterAdapter.ViewHolder from its item view and returns an
 * InnerUnbinder that nulls them again. Every lookup uses findOptionalView, so an id missing from
 * the layout leaves that field null instead of failing at bind time. castView then gives each
 * found view its field's type. The unbinder works once and throws on a second call.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

public class SimilarClusterAdapter$ViewHolder$$ViewBinder<T extends SimilarClusterAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.cluster_category_img, null);
    // castView receives the field name, so a view of the wrong class produces an error message
    // that names this field.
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SimilarClusterAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes repeat calls fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the same six fields that bind set, so the holder no longer references its views.
      target.categoryImg = null;
      target.blurImage = null;
      target.categoryText = null;
      target.smallImg = null;
      target.clusterName = null;
      target.rootLayer = null;
    }
  }
}
