/*
 * Wires ProfileActivity's view fields and click handlers to the views of its layout, and undoes
 * that wiring later. bind looks up each view by resource id through the Finder and casts it into
 * the matching field of the target. For the three clickable views it also keeps the view in the
 * InnerUnbinder and attaches a debouncing listener that calls back into the target. The returned
 * InnerUnbinder holds the target and those three views. Its unbind is meant to run once, after
 * bind, and it nulls the fields and detaches the listeners.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cards.digitalstar.digitalstarandroid.R;

import com.facebook.login.widget.LoginButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id below
    // must exist in the layout. This one view is both the closeButton field and the source of
    // closeButton() clicks.
    view = finder.findRequiredView(source, R.id.close_img, "field 'closeButton' and method 'closeButton'");
    target.closeButton = finder.castView(view, R.id.close_img, "field 'closeButton'");
    // Kept so that unbind can remove the listener from this exact view after the field itself has
    // been cleared.
    unbinder.view2131558629 = view;
    // The debouncing listener swallows a rapid repeat click, so a quick double tap calls
    // closeButton() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
    view = finder.findRequiredView(source, R.id.card_number_tv, "field 'cardNumber'");
    target.cardNumber = finder.castView(view, R.id.card_number_tv, "field 'cardNumber'");
    view = finder.findRequiredView(source, R.id.button_facebook_login, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.button_facebook_login, "field 'loginButton'");
    // fb_login1 is both a field and a click source, like close_img, so it is also stored in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.fb_login1, "field 'fbLogin' and method 'facebookLoginClick'");
    target.fbLogin = finder.castView(view, R.id.fb_login1, "field 'fbLogin'");
    unbinder.view2131558636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_tv, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.last_name_tv, "field 'lastNameText'");
    target.lastNameText = finder.castView(view, R.id.last_name_tv, "field 'lastNameText'");
    view = finder.findRequiredView(source, R.id.email_tv, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.email_tv, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.not_auth_layer, "field 'notAuthLayer'");
    target.notAuthLayer = finder.castView(view, R.id.not_auth_layer, "field 'notAuthLayer'");
    view = finder.findRequiredView(source, R.id.auth_complete_layer, "field 'authCompleteLayer'");
    target.authCompleteLayer = finder.castView(view, R.id.auth_complete_layer, "field 'authCompleteLayer'");
    view = finder.findRequiredView(source, R.id.top_name_tv, "field 'topNameText'");
    target.topNameText = finder.castView(view, R.id.top_name_tv, "field 'topNameText'");
    view = finder.findRequiredView(source, R.id.avatar_profile, "field 'avatarProfile'");
    target.avatarProfile = finder.castView(view, R.id.avatar_profile, "field 'avatarProfile'");
    // fb_logout is only a click source and no field receives it, so it is found but never cast.
    view = finder.findRequiredView(source, R.id.fb_logout, "method 'facebookLogoutClick'");
    unbinder.view2131558647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogoutClick();
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProfileActivity> implements Unbinder {
    private T target;

    View view2131558629;

    View view2131558636;

    View view2131558647;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null afterwards makes a second call throw instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Needs the three view fields that bind filled in, since it calls setOnClickListener on each
     * of them.
     */
    protected void unbind(T target) {
      view2131558629.setOnClickListener(null);
      target.closeButton = null;
      target.cardNumber = null;
      target.loginButton = null;
      view2131558636.setOnClickListener(null);
      target.fbLogin = null;
      target.nameText = null;
      target.lastNameText = null;
      target.emailText = null;
      target.notAuthLayer = null;
      target.authCompleteLayer = null;
      target.topNameText = null;
      target.avatarProfile = null;
      view2131558647.setOnClickListener(null);
    }
  }
}
