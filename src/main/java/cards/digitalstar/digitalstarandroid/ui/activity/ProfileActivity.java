/*
 * Shows the profile screen and drives Facebook sign-in through Firebase. onCreate binds the views
 * and runs init, which fills the card number from the cached user, registers a Facebook login
 * callback and builds a Firebase auth listener. onStart attaches that listener and the EventBus
 * subscription, and onStop detaches both. While the screen is visible, the listener therefore
 * swaps between the signed-in and signed-out layouts whenever the Firebase user changes. A
 * successful Facebook login hands its token to handleFacebookAccessToken, which signs into
 * Firebase, fills the profile views, sends them to the server and posts a sticky profile-update
 * event.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.model.ClientId;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.service.StatisticService;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.PicassoCache;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileActivity extends BaseActivity {

    private static final String TAG = "profileActivity";

    @BindView(R.id.auth_complete_layer)
    LinearLayout authCompleteLayer;

    @BindView(R.id.not_auth_layer)
    LinearLayout notAuthLayer;

    @BindView(R.id.top_name_tv)
    TextView topNameText;

    @BindView(R.id.fb_login1)
    Button fbLogin;

    @BindView(R.id.name_tv)
    TextView nameText;

    @BindView(R.id.last_name_tv)
    TextView lastNameText;

    @BindView(R.id.email_tv)
    TextView emailText;

    @BindView(R.id.card_number_tv)
    TextView cardNumber;

    @BindView(R.id.close_img)
    ImageView closeButton;

    @BindView(R.id.avatar_profile)
    CircleImageView avatarProfile;

    private FirebaseAuth mAuth;

    private FirebaseAuth.AuthStateListener mAuthListener;

    @BindView(R.id.button_facebook_login)
    LoginButton loginButton;

    /**
     * Receives Facebook login results through onActivityResult. It is created in init, so it
     * exists once onCreate has run.
     */
    CallbackManager mCallbackManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must run before init, which uses loginButton, cardNumber and the other bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // mAuthListener is assigned in init, so it is set for any activity that finished onCreate.
        if (mAuthListener != null) {
            mAuth.removeAuthStateListener(mAuthListener);

        }
    }

    private void init() {
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        mAuth = FirebaseAuth.getInstance();

        // Runs before any event arrives, so it shows only what the cache holds at creation time.
        updateUserInfo();

        mCallbackManager = CallbackManager.Factory.create();

        // Asks Facebook for the email and public profile. These supply the email and display name
        // that Firebase later exposes here.
        loginButton.setReadPermissions("email", "public_profile");
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "facebook:onSuccess:" + loginResult);
                handleFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "facebook:onError", error);
            }
        });

        // Built here but attached only in onStart. Firebase calls it when it is attached and again
        // on each sign-in or sign-out.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    Log.d(TAG, "onAuthStateChanged:signed_in:" + user.getUid());
                    authCompleteLayer.setVisibility(View.VISIBLE);
                    notAuthLayer.setVisibility(View.GONE);
                    fbLogin.setBackgroundResource(R.drawable.fb_button_img);
                    fbLogin.setText(R.string.facebook_logout);
                    emailText.setText(user.getEmail());

                    String[] userInfo;
                    // Splits the display name on single spaces. For "A B C" the three parts give
                    // nameText "A" and lastNameText "B", and "C" is not shown. A one-word name
                    // leaves lastNameText unchanged.
                    userInfo = user.getDisplayName().split(" ");

                    topNameText.setText(user.getDisplayName());
                    if (userInfo.length > 1) {
                        nameText.setText(userInfo[0]);
                        lastNameText.setText(userInfo[1]);
                    } else {
                        nameText.setText(userInfo[0]);
                    }


                    // Builds the large-picture address from the uid of the provider entry at index
                    // 1. An exception thrown by the Picasso load is only logged.
                    String photoUrl = "https://graph.facebook.com/" + user.getProviderData().get(1).getUid() + "/picture?type=large";
                    try {
                        PicassoCache.getPicassoInstance(ProfileActivity.this.getApplicationContext()).load(photoUrl).into(avatarProfile);
                    } catch (Exception e) {
                        Log.d("debug", e.toString());
                    }

                } else {
                    // Signed out: only the layers and the button change. The name, email and
                    // avatar views keep whatever they last showed.
                    Log.d(TAG, "onAuthStateChanged:signed_out");
                    authCompleteLayer.setVisibility(View.GONE);
                    notAuthLayer.setVisibility(View.VISIBLE);
                    fbLogin.setBackgroundResource(R.drawable.fb_button_img);
                    fbLogin.setText(R.string.facebook_login);
                }
            }
        };
    }

    private void updateUserInfo() {

        // The card number is written only when the cached user has a DsId. Otherwise the previous
        // text stays.
        if (CacheUtils.getUser(getApplicationContext()) != null) {
            ClientId client = CacheUtils.getUser(getApplicationContext());
            if (client != null && client.getDsId() != null) {
                cardNumber.setText(client.getDsId().toString());
            }
        }

    }

    private void handleFacebookAccessToken(AccessToken token) {
        Log.d(TAG, "handleFacebookAccessToken:" + token);

        // Exchanges the Facebook token for a Firebase credential. The completion listener is tied
        // to this activity, so it is dropped when the activity stops.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        Log.d(TAG, "signInWithCredential:onComplete:" + task.isSuccessful());
                        // On failure only a toast is shown, and nothing is saved or posted.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "signInWithCredential", task.getException());
                            Toast.makeText(ProfileActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (task.isSuccessful()) {
                            // Sends one login statistic per successful Firebase sign-in.
                            StatisticService.getInstance().sendLoginEvent();
                        }
                        try {
                            String photoUrl = "https://graph.facebook.com/" + task.getResult().getUser().getProviderData().get(1).getUid() + "/picture?type=large";
                            PicassoCache.getPicassoInstance(ProfileActivity.this.getApplicationContext()).load(photoUrl).into(avatarProfile);
                            emailText.setText(task.getResult().getUser().getEmail());
                        } catch (Exception e) {
                            Log.d("debug", e.toString());
                        }
                        String[] userInfo;
                        userInfo = task.getResult().getUser().getDisplayName().split(" ");

                        topNameText.setText(task.getResult().getUser().getDisplayName());
                        if (userInfo.length > 1) {
                            nameText.setText(userInfo[0]);
                            lastNameText.setText(userInfo[1]);
                        } else {
                            nameText.setText(userInfo[0]);
                        }


                        // Must come after the text updates, because saveProfile reads email, name
                        // and last name back from the TextViews.
                        saveProfile();

                        // The auth listener sets an image background on the same button instead,
                        // so the final look depends on which of the two runs last.
                        fbLogin.setBackgroundColor(getResources().getColor(R.color.default_text_color_gray));
                        fbLogin.setText(R.string.facebook_logout);


                        // Sticky, so subscribers that register later still receive it. That
                        // includes this activity's own onEvent, which refreshes the card number.
                        EventBus.getDefault().postSticky(DataLoadEvent.UPDATE_PROFILE_SUCCESS);

                    }
                });
    }

    @OnClick(R.id.fb_login1)
    public void facebookLoginClick() {
        // fb_login1 acts as a toggle. With a current Facebook token it signs out of both Firebase
        // and Facebook, which triggers the listener's signed-out branch. Otherwise it clicks the
        // Facebook LoginButton, so the callback registered in init handles the result.
        if (AccessToken.getCurrentAccessToken() != null) {
            FirebaseAuth.getInstance().signOut();
            LoginManager.getInstance().logOut();
        } else {
            loginButton.performClick();
        }

    }

    @OnClick(R.id.fb_logout)
    public void facebookLogoutClick() {
        // Unlike the toggle, this also resets the avatar and top name and calls requestClusters
        // with true and "user_refresh".
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();

        avatarProfile.setImageResource(R.drawable.user_empty);
        topNameText.setText((R.string.profile_word));
        NetworkDataProvider.getInstance(getApplicationContext()).requestClusters(true, "user_refresh");

        // Posted without sticky, so only subscribers registered at this moment receive it.
        EventBus.getDefault().post(DataLoadEvent.UPDATE_PROFILE_SUCCESS);
    }


    @OnClick(R.id.close_img)
    public void closeButton() {
        onBackPressed();
    }

    /**
     * Sends what the views currently display rather than the Firebase user fields. A view that was
     * never set in this session is sent with its layout text.
     */
    public void saveProfile() {
        NetworkDataProvider.getInstance(getApplicationContext())
                .updateUserProfile(DataStorage.getClientId(),
                        emailText.getText().toString(),
                        nameText.getText().toString(),
                        lastNameText.getText().toString());
    }


    /**
     * Because delivery is sticky, a CHECK_DEVICE_SUCCSESS posted before onStart reaches this
     * handler when the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        switch (event) {
            case CHECK_DEVICE_SUCCSESS: {
                updateUserInfo();
                break;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DataLoadEvent event) {
        switch (event) {

            case UPDATE_PROFILE_SUCCESS: {
                // The card number is taken from the cached user's DsId, when there is one.
                updateUserInfo();
            }
            break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result, whatever its request code, to the Facebook callback manager so that
        // the LoginButton callback can fire.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onStart() {
        // Registering here replays sticky events on each start. Adding the listener makes Firebase
        // report the current user right away.
        EventBus.getDefault().register(this);
        mAuth.addAuthStateListener(mAuthListener);
        super.onStart();
    }


}
