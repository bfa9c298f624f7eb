/*
 * Wires CardActivity's view fields and click handlers to the views of its layout, and returns an
 * unbinder that undoes that wiring. bind looks up each view by id through the Finder, casts it and
 * stores it on the target, and for clickable views attaches a debouncing listener that forwards to
 * the target's nextClick, previousClick or backClick. The unbinder keeps the clickable views so it
 * can detach those listeners later, so unbind must follow bind and may run only once.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.pageIndicator.CirclePageIndicator;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ViewBinder<T> {
  /**
   * Holds the target and the three clicked views; unbind needs these views because the back button
   * has no field on the target to reach it through.
   */
  protected static class InnerUnbinder<T extends CardActivity> implements Unbinder {
    private T target;

    View nextView;

    View previousView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a second unbind call, which is rejected instead of being silently
      // repeated.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        unbind(target);
        target = null;
      }
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.pageIndicator = null;
      nextView.setOnClickListener(null);
      target.nextLayout = null;
      previousView.setOnClickListener(null);
      target.previousLayout = null;
      backButtonView.setOnClickListener(null);
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CardActivity$$ViewBinder.InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pager_introduction, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager_introduction, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.circle_page_indicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.circle_page_indicator, "field 'pageIndicator'");
    // One lookup serves both the field and the click method, so the description names both for
    // error messages.
    view = finder.findRequiredView(source, R.id.next, "field 'nextLayout' and method 'nextClick'");
    target.nextLayout = finder.castView(view, R.id.next, "field 'nextLayout'");
    inner.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.previous, "field 'previousLayout' and method 'previousClick'");
    target.previousLayout = finder.castView(view, R.id.previous, "field 'previousLayout'");
    inner.previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousClick();
      }
    });
    // The back button is bound for its click only, so its view is kept solely on the unbinder.
    view = finder.findRequiredView(source, R.id.back_button, "method 'backClick'");
    inner.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    return inner;
  }

  protected CardActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CardActivity$$ViewBinder.InnerUnbinder<>(target);
  }
}
