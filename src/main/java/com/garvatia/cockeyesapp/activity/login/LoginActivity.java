/*
 * Entry screen where the player either signs up with a name, email and avatar or logs in with
 * Facebook. Both paths store the result in a private shared preferences file, then move to the
 * loading screen and finish. The preference key constants are public so other screens read the
 * same values, such as the name shown in hints. Manual sign-up happens in a pop-up layout that is
 * inflated on each tap of the sign-up image and carries its own listeners. Facebook login returns
 * through the callback manager in onActivityResult to a login callback, and a profile tracker
 * covers the case where the profile is not yet available when login succeeds.
 */
package com.garvatia.cockeyesapp.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.utils.Validation;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginActivity extends AppCompatActivity {
    // SharedPreferences name and keys
    public static final String MyCockEye = "MyCockEye";
    /**
     * Name is written by both sign-up paths, while Email and the avatar key come only from manual
     * sign-up and the picture key only from Facebook.
     */
    public static final String Name = "nameKey";
    public static final String Email = "emailKey";
    /**
     * Key under which the chosen avatar name from the sign-up pop-up is saved.
     */
    public static final String mImageAvatar = "imageAvatar";
    public static final String mFacebookImageProfile = "facebookImageKey";

    //SharedPreferences for user input
    public SharedPreferences sharedPre;

    //Master Layout
    private RelativeLayout mLoginMainLaout;
    //Logo on login page
    private ImageView mLoginBarLogo;
    //sign up button
    private ImageView mSignUp;
    //user input background part layout
    private RelativeLayout mSignUpLayout;
    //user input part close button
    private ImageView mSignUpClose;
    //user input part name edit text
    private EditText mSignUpName;
    //user input part email edit text
    private EditText mSignUpEmail;
    //user input part avatar
    private ImageView mOwlAvatar;
    private ImageView mGirlAvatar;
    private ImageView mTigerAvatar;
    private ImageView mLeftMaskAvatar;
    private ImageView mRightMaskAvatar;

    //user input part start button
    private ImageView mStartSignUp;
    //user login pop up random image
    private ImageView mRandomImage;
    //set size of layout
    private RelativeLayout.LayoutParams layoutMatchParent;
    //set cloud layout size
    private RelativeLayout.LayoutParams params;

    //user input part user select avatar
    public String mUserAvatarName;

    //set face book layout
    LoginButton mLoginWithFacebook;
    /**
     * Receives activity results forwarded from onActivityResult and routes them to the login
     * button's registered callback.
     */
    private CallbackManager mCallbackManager;
    /**
     * Reassigned by setupProfileTracker, so onStop stops whichever tracker is current.
     */
    private ProfileTracker mProfileTracker;
    private AccessTokenTracker mTokenTracker;


    //oncreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialised before setContentView because the layout contains the SDK's
        // LoginButton.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login);

        //prepare share preference
        sharedPre = getSharedPreferences(MyCockEye, Context.MODE_PRIVATE);

        //calling the facebook login and store(save) user details
        mLoginWithFacebook = (LoginButton)findViewById(R.id.sign_up_with_fb_image_view);
        // Requests the friends-list read permission when the button starts a login.
        mLoginWithFacebook.setReadPermissions("user_friends");

        //set callback for facebook manager
        mCallbackManager = CallbackManager.Factory.create();
        // The tracker must exist before startTracking is called on it, so setupProfileTracker
        // comes first.
        setupProfileTracker();
        mProfileTracker.startTracking();
        // Login results reach mFacebookCallback only because onActivityResult forwards them to
        // mCallbackManager.
        mLoginWithFacebook.registerCallback(mCallbackManager,mFacebookCallback);


        //set id
        mLoginMainLaout = (RelativeLayout) findViewById(R.id.login_relative_layout);
        mLoginBarLogo = (ImageView) findViewById(R.id.login_logo_bar_image_view);
        mSignUp = (ImageView) findViewById(R.id.sign_up_image_view);
        mRandomImage = (ImageView) findViewById(R.id.image_random_image_view);

        // random image list
        int[] imagesLogo = { R.mipmap.login_page_image_1,
                R.mipmap.login_page_image_2,
                R.mipmap.login_page_image_3,
                R.mipmap.login_page_image_4,
                R.mipmap.login_page_image_5,
                R.mipmap.login_page_image_6,
                R.mipmap.login_page_image_7 };

        // set random image
        int imageId = (int) (Math.random() * imagesLogo.length);
        // The index runs from 0 to 6 because Math.random stays below 1. For example 0.5 times 7 is
        // 3.5, which gives index 3.
        mRandomImage.setImageResource(imagesLogo[imageId]);

        //get screen size
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        // Both clouds are sized and placed in sixths of the screen so they scale with the device.
        int x = width/6;
        int y = height/6;

        //set cloud for login page background
        final ImageView iCloudRight = new ImageView(this);
        iCloudRight.setImageResource(R.mipmap.cloud_right);
        // On a 1080 by 1920 screen x is 180 and y is 320. This cloud is then 495 by 360 pixels,
        // and its top margin is 960 plus 160 plus 64, which is 1184.
        params = new RelativeLayout.LayoutParams(((x*2)+x/2)+x/4, x*2);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.topMargin = ((y*3)+y/2)+(y/5);
        mLoginMainLaout.addView(iCloudRight,params);

        //set cloud for login page background
        final ImageView iCloudLeft = new ImageView(this);
        iCloudLeft.setImageResource(R.mipmap.cloud_left);
        // On the same 1080 by 1920 screen this cloud is 405 by 450 pixels. Its top margin is 640
        // plus 22 (the integer division of 320 by 14), which is 662.
        params = new RelativeLayout.LayoutParams((x*2)+x/4, (x*2)+(x/2));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.topMargin = (y*2)+(y/14);
        mLoginMainLaout.addView(iCloudLeft,params);


        //set click listener for sign up button
        mSignUp.setOnClickListener(new View.OnClickListener() {
            // Each tap inflates and adds a new copy of the sign-up layout and rebinds all fields
            // and listeners to that copy. The avatar name is reset to the owl so that a sign-up
            // with no avatar tap stores the owl.
            @Override
            public void onClick(View view)
            {
                //set defualt user selected avatar
                mUserAvatarName = "avatar_owl";

                //animation for sign up PopUp
                Animation slideInTop = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.anim_slide_in_top);

                //set layout size
                layoutMatchParent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                //call layout layout into layout
                mSignUpLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.sign_up_custom_layout, null);

                //set layout size
                mSignUpLayout.setLayoutParams(layoutMatchParent);

                //animation
                mSignUpLayout.setAnimation(slideInTop);

                //add layout into master layout
                mLoginMainLaout.addView(mSignUpLayout);

                //================= make contact with id ===================
                mSignUpClose = (ImageView) mSignUpLayout.findViewById(R.id.sign_up_close_image_view);
                mSignUpName = (EditText) mSignUpLayout.findViewById(R.id.sign_up_name_edit_text);
                mSignUpEmail = (EditText) mSignUpLayout.findViewById(R.id.sign_up_email_edit_text);

                mOwlAvatar = (ImageView) mSignUpLayout.findViewById(R.id.avatar_owl_image_view);
                mGirlAvatar = (ImageView) mSignUpLayout.findViewById(R.id.avatar_girl_image_view);
                mTigerAvatar = (ImageView) mSignUpLayout.findViewById(R.id.avatar_tiger_image_view);
                mLeftMaskAvatar = (ImageView) mSignUpLayout.findViewById(R.id.avatar_mask_left_image_view);
                mRightMaskAvatar = (ImageView) mSignUpLayout.findViewById(R.id.avatar_mask_right_image_view);

                mStartSignUp = (ImageView) mSignUpLayout.findViewById(R.id.sign_up_start_image_view);


                //=============== user input part action listener ============
                //click listener for close btn
                mSignUpClose.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view)
                    {
                        // Removing the pop-up discards the typed values, but the chosen avatar
                        // name stays in mUserAvatarName until the next sign-up tap resets it.
                        mLoginMainLaout.removeView(mSignUpLayout);
                    }
                });

                //click listener for owl
                mOwlAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // Each avatar listener stores its own name and resets the other four
                        // images to their plain versions, so after any avatar tap exactly one
                        // avatar shows its selected image.
                        mUserAvatarName = "avatar_owl";
                        mOwlAvatar.setImageResource(R.mipmap.avatar_owl_selected);
                        mGirlAvatar.setImageResource(R.mipmap.avatar_girl);
                        mTigerAvatar.setImageResource(R.mipmap.avatar_tiger);
                        mLeftMaskAvatar.setImageResource(R.mipmap.avatar_mask_left);
                        mRightMaskAvatar.setImageResource(R.mipmap.avatar_mask_right);
                    }
                });

                //click listener for Girl
                mGirlAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        mUserAvatarName = "avatar_girl";
                        mOwlAvatar.setImageResource(R.mipmap.avatar_owl);
                        mGirlAvatar.setImageResource(R.mipmap.avatar_girl_selected);
                        mTigerAvatar.setImageResource(R.mipmap.avatar_tiger);
                        mLeftMaskAvatar.setImageResource(R.mipmap.avatar_mask_left);
                        mRightMaskAvatar.setImageResource(R.mipmap.avatar_mask_right);
                    }
                });

                //click listener for Tiger
                mTigerAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        mUserAvatarName = "avatar_tiger";
                        mOwlAvatar.setImageResource(R.mipmap.avatar_owl);
                        mGirlAvatar.setImageResource(R.mipmap.avatar_girl);
                        mTigerAvatar.setImageResource(R.mipmap.avatar_tiger_selected);
                        mLeftMaskAvatar.setImageResource(R.mipmap.avatar_mask_left);
                        mRightMaskAvatar.setImageResource(R.mipmap.avatar_mask_right);
                    }
                });

                //click listener for Left Mask
                mLeftMaskAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        mUserAvatarName = "avatar_left_mask";
                        mOwlAvatar.setImageResource(R.mipmap.avatar_owl);
                        mGirlAvatar.setImageResource(R.mipmap.avatar_girl);
                        mTigerAvatar.setImageResource(R.mipmap.avatar_tiger);
                        mLeftMaskAvatar.setImageResource(R.mipmap.avatar_mask_left_selected);
                        mRightMaskAvatar.setImageResource(R.mipmap.avatar_mask_right);

                    }
                });

                //click listener for Right Mask
                mRightMaskAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        mUserAvatarName = "avatar_right_mask";
                        mOwlAvatar.setImageResource(R.mipmap.avatar_owl);
                        mGirlAvatar.setImageResource(R.mipmap.avatar_girl);
                        mTigerAvatar.setImageResource(R.mipmap.avatar_tiger);
                        mLeftMaskAvatar.setImageResource(R.mipmap.avatar_mask_left);
                        mRightMaskAvatar.setImageResource(R.mipmap.avatar_mask_right_selected);
                    }
                });

                //click listener for start
                mStartSignUp.setOnClickListener(new View.OnClickListener() {
                    // An empty name or email shows one message. Otherwise the email goes through
                    // Validation.isValidEmail, and only a passing address saves the three values
                    // and leaves for the loading screen. A name made only of spaces passes, since
                    // only the empty string is rejected.
                    @Override
                    public void onClick(View view)
                    {
                        // data validation
                        if (mSignUpName.getText().toString().equals("") || mSignUpEmail.getText().toString().equals("")) {
                            Toast.makeText(LoginActivity.this, "Please Input Your Name and Email !", Toast.LENGTH_LONG).show();
                        }

                        else {
                            boolean valMail = Validation.isValidEmail(mSignUpEmail.getText().toString());

                            if(valMail) {
                                //save log to sharePreference
                                SharedPreferences.Editor editor = sharedPre.edit();
                                editor.putString(Name, mSignUpName.getText().toString());
                                editor.putString(Email, mSignUpEmail.getText().toString());
                                editor.putString(mImageAvatar, mUserAvatarName);
                                // apply writes to disk in the background while the in-memory
                                // values are visible at once, so the loading screen and later
                                // screens can read them.
                                editor.apply();

                                //call loading page
                                startActivity(new Intent(LoginActivity.this, com.garvatia.cockeyesapp.activity.login.LoadingActivity.class));
                                // The fade replaces the default transition for the start just
                                // made, and finishing next keeps the login screen off the back
                                // stack.
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                // close this activity
                                finish();
                            }

                            else {

                                Toast.makeText(LoginActivity.this, "Please Input a Valid Email !", Toast.LENGTH_LONG).show();

                            }
                        }
                    }
                });
            }

        });

    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stops the current tracker so profile changes no longer start the loading screen while
        // the activity is not visible. onCreate is the only place that calls startTracking.
        mProfileTracker.stopTracking();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Computes the SHA digest of each signing certificate of this package and logs it
     * Base64-encoded at error level. A missing package or algorithm leaves nothing logged.
     */
    public void printKeyHash() {
        try
        {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.garvatia.cockeyesapp", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is created for each signature, so each logged hash covers one
                // certificate only.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("Cock Eye Hash Key: ",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {
        }
    }

    /**
     * Declared as a field, so it exists before onCreate, but it only runs after onCreate registers
     * it and sets sharedPre.
     */
    private FacebookCallback<LoginResult> mFacebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            Log.d("Login Status", "onSuccess");
            SharedPreferences.Editor editor = sharedPre.edit();
            // Reads the profile the SDK has cached, which can still be null right after login;
            // that case goes to the else branch.
            Profile profile = Profile.getCurrentProfile();
            if (profile != null) {
                Log.d("Facebook", profile.getName());
                editor.putString(Name, profile.getName());
                // Stores a URL for the large profile picture built from the profile id, not the
                // image itself.
                editor.putString(mFacebookImageProfile, "http://graph.facebook.com/" + profile.getId() + "/picture?type=large");
                Log.d("FacebookProfile",  "http://graph.facebook.com/" + profile.getId() + "/picture?type=large");
                editor.apply();
                    /* call loading page */
                startActivity(new Intent(LoginActivity.this, com.garvatia.cockeyesapp.activity.login.LoadingActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                // close this activity
                finish();
            } else {
                // Replaces the tracker, so the later profile change triggers the save and the move
                // to the loading screen instead of this callback. The old tracker is stopped
                // first, or both would start the loading screen.
                mProfileTracker.stopTracking();
                setupProfileTracker();
            }
        }

        @Override
        public void onCancel() {
            // Cancel and error only log, leaving the login screen open for another attempt.
            Log.d("Login Status", "onCancel");
        }

        @Override
        public void onError(FacebookException e) {
            Log.d("Login Status", "onError " + e);
        }
    };


    /**
     * Builds a tracker whose change handler saves the new profile's name and picture URL and moves
     * to the loading screen, the same steps as a successful login that already has a profile. A
     * null new profile is only logged.
     */
    private void setupProfileTracker() {
        mProfileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                // A new editor is made on each change, and nothing is written for a null profile
                // because apply runs only in the non-null branch.
                SharedPreferences.Editor editor = sharedPre.edit();
                if (currentProfile != null) {
                    Log.d("Facebook", currentProfile.getName());
                    editor.putString(Name, currentProfile.getName());
                    editor.putString(mFacebookImageProfile, "http://graph.facebook.com/" + currentProfile.getId() + "/picture?type=large");
                    Log.d("FacebookProfile",  "http://graph.facebook.com/" + currentProfile.getId() + "/picture?type=large");
                    editor.apply();

                    /* call loading page */
                    startActivity(new Intent(LoginActivity.this, com.garvatia.cockeyesapp.activity.login.LoadingActivity.class));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    // close this activity
                    finish();
                } else {
                    Log.d("Facebook", "Profile is" + currentProfile);
                }
            }
        };
    }


    //prevent from back to last page
    @Override
    public void onBackPressed()
    {
        // Sends the whole task to the background instead of finishing, so back never returns to an
        // earlier screen and the login screen stays as it was.
        moveTaskToBack(true);
    }
}
