/*
 * Chooses and shows the prompts that follow a screen: a star-rating bottom sheet, the Play in-app
 * review, an exit sheet or an interstitial whose callback starts the next activity. showRatingFlow
 * reads string flags held in AdManager, the counters here and a stored "rate" preference, and then
 * routes to one of the other methods. showRatingFlow creates reviewManager, prefs, prefsEditor and
 * reviewTask, and showRateDialog and launchReviewFlow read these. It therefore has to run first in
 * the process. All state is static and is shared by every activity for the life of the process.
 */
package app.onboarding;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.personal.adsdk.ADS_SplashActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_ThankyouActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import ads.promo.AdCallback;
import ads.promo.AdManager;

public class RatingHelper {
    public static ReviewManager reviewManager;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static Task<ReviewInfo> reviewTask;
    public static ReviewInfo reviewInfo;
    /**
     * Starts true and is cleared the first time the open-path prompt runs, so that branch fires at
     * most once per process.
     */
    public static boolean promptShown=true;
    /**
     * Counts the leaving-path prompts and is compared against AdManager.ratePromptLimit parsed as
     * an int. It is never reset in this class.
     */
    public static int ratingPromptCount = 0;
    /**
     * Read and changed by OverlayPermissionListener and WriteSettingsListener. Nothing in this
     * class assigns them.
     */
    public static MaterialButton overlayButton, writeSettingsButton;
    /**
     * Closed by the two permission listeners after they start a settings screen. Null is allowed.
     */
    public static Dialog permissionDialog;
    /**
     * Raised by each launchReviewFlow call. Starting at -1 makes the first call leave it at 0.
     */
    public static int showCount=-1;
    /**
     * Stars chosen in the rate dialog, with 0 meaning none. The star listeners set it to a value
     * from 1 to 5, and the decline button sets it back to 0.
     */
    public static int starRating=0;


    /**
     * Shows a bottom sheet that asks whether to exit, with a native ad slot when
     * AdManager.adsMasterFlag is 1. The exit icon closes the sheet, calls stopVpn when
     * exitSplashFlag is "1" and then finishes the task. The other icon only closes the sheet.
     */
    public static void showExitDialog(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.Ad2_CustomBottomSheetDialogTheme);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only width, height and animation
        // change. Setting a new LayoutParams directly would reset everything else.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.Ad2_DialogAnimation;
        dialog.getWindow().setAttributes(layoutParams);
        // Back presses and outside taps don't close the sheet, so only the two icons can dismiss
        // it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // expand the bottom sheet, creating its behavior first if needed
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // The views are looked up only after setContentView, because before it findViewById finds
        // nothing in the dialog.
        dialog.setContentView(R.layout.ad2_exit_dialog);
        ViewGroup adContainerV = dialog.findViewById(R.id.native_container);
        ImageView placeholderImageV = dialog.findViewById(R.id.native_space_img);
        if (AdManager.adsMasterFlag == 1) {
            AdManager.getInstance(activity).showNativeAd(activity, adContainerV, placeholderImageV, 1);
        }

        ImageView exit = (ImageView) dialog.findViewById(R.id.btn_exit);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);

        exit.setOnClickListener(v -> {

            dialog.dismiss();
            // Any exception from stopVpn is swallowed so that finishAffinity still runs.
            if (AdManager.exitSplashFlag.equals("1")) {
                try {
                    new ADS_SplashActivity().stopVpn();
                } catch (Exception ignored) {
                }
            }

            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity.
            activity.finishAffinity();
        });

        no.setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.show();

    }


    /**
     * Decides what follows a screen: the rating dialog, the Play review, an interstitial or the
     * exit dialog. status false is the open path; status true is the leaving path and targets the
     * thank-you screen; on the open path aclass, if given, opens after the interstitial.
     */
    public static void showRatingFlow(Activity activity, Context context, boolean status, Class aclass) {
        // The application context is used for the review manager when there is one. The fallback
        // covers a getApplicationContext that returns null.
        Context safeContext = context.getApplicationContext();
        if (safeContext == null) safeContext = context;

        // Created again on every call, replacing the previous manager.
        reviewManager = ReviewManagerFactory.create(safeContext);
        // The file name is the package name plus a fixed suffix. Its
        // "rate" key decides whether modes 1 and 2 show the dialog again.
        prefs = context.getSharedPreferences(activity.getPackageName() + "MyPrefRating", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // request the in-app review info ahead of launching the review flow
        // Replaced on every call, so launchReviewFlow always uses the most recent request.
        reviewTask = reviewManager.requestReviewFlow();

        // runs once per process while the rating-on-open flag is on
        if (!status && promptShown && AdManager.rateOnOpenFlag.equals("1")) {
            promptShown = false;


            // Open path, mode "0": no rating, just the interstitial, then aclass if it isn't null.
            if (AdManager.rateMode.equals("0")) {


                AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        if (aclass != null) activity.startActivity(new Intent(activity, aclass));
                    }
                }, AdManager.mainClickCount);


            } else if (AdManager.rateMode.equals("1") && !prefs.getBoolean("rate", false) || AdManager.rateMode.equals("2") && !prefs.getBoolean("rate", false)) {

                /*** code for open rating dialog***/
                showRateDialog(activity, context, null);


            } else if (AdManager.rateMode.equals("3")) {
                /*** Code for google play****/
                launchReviewFlow(activity, null);


            } else {


                // Any rateMode other than 0 to 3 ends here, and so does mode 1 or 2 once "rate" is
                // stored as true. Both show the same interstitial as mode "0".
                AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        if (aclass != null) activity.startActivity(new Intent(activity, aclass));
                    }
                }, AdManager.mainClickCount);

            }

            // Returning here keeps the open path from also reaching the plain-interstitial branch
            // further down.
            return;
        } else if (status && ratingPromptCount < Integer.parseInt(AdManager.ratePromptLimit)) {

            // Integer.parseInt throws NumberFormatException when ratePromptLimit is not a decimal
            // integer. With a limit of "2", the first two leaving calls get here, and later ones
            // drop to the last branch.
            ratingPromptCount++;


            // Leaving path, mode "0": the interstitial, then the thank-you screen. Mode 1 or 2
            // with no stored "rate" opens the rate dialog aimed at that screen, and mode 3 starts
            // the Play review.
            if (AdManager.rateMode.equals("0")) {


                AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        activity.startActivity(new Intent(activity, CRTCPN237_237_Init_ThankyouActivity.class));
                    }
                }, AdManager.mainClickCount);


            } else if (AdManager.rateMode.equals("1") && !prefs.getBoolean("rate", false) || AdManager.rateMode.equals("2") && !prefs.getBoolean("rate", false)) {

                /*** code for open rating dialog***/
                showRateDialog(activity, context, CRTCPN237_237_Init_ThankyouActivity.class);


            } else if (AdManager.rateMode.equals("3")) {
                /*** Code for google play****/
                launchReviewFlow(activity, CRTCPN237_237_Init_ThankyouActivity.class);


            } else if (!AdManager.backAdFlag.equals("1")) {


                // With no mode matched and backAdFlag not "1", leaving shows the exit sheet
                // instead of an ad.
                showExitDialog(activity);


            } else {
                // With backAdFlag "1", the interstitial comes first and the thank-you screen opens
                // from its callback.
                AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        activity.startActivity(new Intent(activity, CRTCPN237_237_Init_ThankyouActivity.class));
                    }
                }, AdManager.mainClickCount);
            }

            return;
        } else if (!status) {
            // Open path once promptShown is false, or while rateOnOpenFlag isn't "1". For example,
            // a second status=false call after the prompt has run lands here: an interstitial,
            // then aclass if it isn't null.
            AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    if (aclass != null) activity.startActivity(new Intent(activity, aclass));
                }
            }, AdManager.mainClickCount);

        } else {
            // Leaving path after ratingPromptCount has reached the limit. It makes the same
            // backAdFlag choice as the two branches before the return above.
            if (AdManager.backAdFlag.equals("1")) {

                AdManager.getInstance(activity)
                        .showInterstitialIn(activity, () -> {
                            activity.startActivity(new Intent(activity, CRTCPN237_237_Init_ThankyouActivity.class));
                        }, AdManager.mainClickCount);
            } else {
                showExitDialog(activity);

            }
        }


    }


    /**
     * Shows the five-star bottom sheet. Tapping star n fills stars 1 to n and stores n in
     * starRating. The confirm button then acts on starRating and rateMode, and the decline button
     * stores "rate" as false and closes the sheet. aclass is only passed on, to launchReviewFlow,
     * in mode 2.
     */
    public static void showRateDialog(Activity activity, Context context, Class aclass) {

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.crtcpn237_237_init_rate_dialog);

        AppCompatButton btnRateNot = dialog.findViewById(R.id.btn_rate_not);
        AppCompatButton btnRateYes = dialog.findViewById(R.id.btn_rate_yes);
        ImageView img_start_1 = dialog.findViewById(R.id.img_start_1);
        ImageView img_start_2 = dialog.findViewById(R.id.img_start_2);
        ImageView img_start_3 = dialog.findViewById(R.id.img_start_3);
        ImageView img_start_4 = dialog.findViewById(R.id.img_start_4);
        ImageView img_start_5 = dialog.findViewById(R.id.img_start_5);
        ImageView imgHand = dialog.findViewById(R.id.img_hand);
        Glide.with(context).load(R.drawable.crtcpn237_237_init_final_hand).into(imgHand);

        // Each star listener rewrites all five images, so choosing 2 after 4 empties stars 3 to 5.
        // The chosen stars get the tint colour.
        img_start_1.setOnClickListener(v -> {
            img_start_1.setImageResource(R.drawable.rate_star_fill);
            img_start_2.setImageResource(R.drawable.rate_start_empty);
            img_start_3.setImageResource(R.drawable.rate_start_empty);
            img_start_4.setImageResource(R.drawable.rate_start_empty);
            img_start_5.setImageResource(R.drawable.rate_start_empty);
            img_start_1.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            starRating = 1;

        });

        img_start_2.setOnClickListener(v -> {
            img_start_1.setImageResource(R.drawable.rate_star_fill);
            img_start_2.setImageResource(R.drawable.rate_star_fill);
            img_start_3.setImageResource(R.drawable.rate_start_empty);
            img_start_4.setImageResource(R.drawable.rate_start_empty);
            img_start_5.setImageResource(R.drawable.rate_start_empty);
            img_start_1.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_2.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            starRating = 2;
        });

        img_start_3.setOnClickListener(v -> {
            img_start_1.setImageResource(R.drawable.rate_star_fill);
            img_start_2.setImageResource(R.drawable.rate_star_fill);
            img_start_3.setImageResource(R.drawable.rate_star_fill);
            img_start_4.setImageResource(R.drawable.rate_start_empty);
            img_start_5.setImageResource(R.drawable.rate_start_empty);
            img_start_1.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_2.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_3.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            starRating = 3;
        });
        img_start_4.setOnClickListener(v -> {
            img_start_1.setImageResource(R.drawable.rate_star_fill);
            img_start_2.setImageResource(R.drawable.rate_star_fill);
            img_start_3.setImageResource(R.drawable.rate_star_fill);
            img_start_4.setImageResource(R.drawable.rate_star_fill);
            img_start_5.setImageResource(R.drawable.rate_start_empty);
            img_start_1.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_2.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_3.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_4.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            starRating = 4;

        });
        img_start_5.setOnClickListener(v -> {
            img_start_1.setImageResource(R.drawable.rate_star_fill);
            img_start_2.setImageResource(R.drawable.rate_star_fill);
            img_start_3.setImageResource(R.drawable.rate_star_fill);
            img_start_4.setImageResource(R.drawable.rate_star_fill);
            img_start_5.setImageResource(R.drawable.rate_star_fill);
            img_start_1.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_2.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_3.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_4.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            img_start_5.setColorFilter(ContextCompat.getColor(context, R.color.crtcpn237_init_rate_button_bg_color), PorterDuff.Mode.MULTIPLY);
            starRating = 5;
        });
        btnRateNot.setOnClickListener(v -> {


            // Declining stores "rate" as false, so modes 1 and 2 can offer the dialog again on a
            // later qualifying call. commit writes to disk before returning.
            prefsEditor.putBoolean("rate", false);
            prefsEditor.commit();
            starRating = 0;
            dialog.dismiss();


        });
        btnRateYes.setOnClickListener(v -> {


            // Built before the mode checks, for example "3 Star Rating" for three stars. Only the
            // feedback mail uses it, as the subject.
            String emailSubject = "" + starRating + " Star Rating";

            // Mode 1 sends five stars to the store page and fewer to feedback mail. Mode 2 sends
            // five stars to the in-app review instead. Any other mode behaves like mode 1.
            if (AdManager.rateMode.equals("1")) {

                // With no star chosen, a toast asks for one and the return skips the final
                // dismiss, so the sheet stays open.
                if (starRating == 0) {
                    Toast.makeText(context, "Please first give some star", Toast.LENGTH_SHORT).show();
                    return;
                } else if (starRating == 5) {
                    /***code For Open Play Store****/

                    prefsEditor.putBoolean("rate", true);
                    // "rate" is saved before the store is opened, so modes 1 and 2 won't offer the
                    // dialog again even if no store app can handle the link.
                    prefsEditor.commit();

                    // The market: URI asks a store app for this package's page. If no app handles
                    // it, the catch shows a toast instead of crashing.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }


                } else {
                    /***code For Open Email****/

                    prefsEditor.putBoolean("rate", true);
                    prefsEditor.commit();
                    // With skipFeedbackFlag "1" the rating ends with a thank-you toast and no
                    // mail. The early return skips the final dismiss, so the sheet is dismissed
                    // here first.
                    if (AdManager.skipFeedbackFlag.equals("1")) {
                        dialog.dismiss();
                        Toast.makeText(context, "Thank you for your review", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Uri.encode escapes the address and subject, for example the spaces in "2
                        // Star Rating" become %20, so the mailto URI parses as one address plus a
                        // subject.
                        String uriText = "mailto:" + Uri.encode(AdManager.feedbackEmail) +
                                "?subject=" + Uri.encode(emailSubject);

                        // ACTION_SENDTO with a mailto: URI is only handled by e-mail apps.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri.parse(uriText));
                        startFeedbackMail(context, sendIntent);

                    }

                }


            } else if (AdManager.rateMode.equals("2")) {

                if (starRating == 0) {
                    Toast.makeText(context, "Please first give some star", Toast.LENGTH_SHORT).show();
                    return;
                } else if (starRating == 5) {
                    /***code For Google Play****/

                    prefsEditor.putBoolean("rate", true);
                    prefsEditor.commit();

                    // Mode 2 passes aclass to the review flow, where ReviewFlowAction receives it.
                    launchReviewFlow(activity, aclass);

                } else {

                    prefsEditor.putBoolean("rate", true);
                    prefsEditor.commit();
                    if (AdManager.skipFeedbackFlag.equals("1")) {
                        dialog.dismiss();
                        Toast.makeText(context, "Thank you for your review", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        String uriText = "mailto:" + Uri.encode(AdManager.feedbackEmail) +
                                "?subject=" + Uri.encode(emailSubject);

                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri.parse(uriText));
                        startFeedbackMail(context, sendIntent);

                    }

                }
            } else {
                if (starRating == 0) {
                    Toast.makeText(context, "Please first give some star", Toast.LENGTH_SHORT).show();
                    return;
                } else if (starRating == 5) {
                    /***code For Open Play Store****/
                    prefsEditor.putBoolean("rate", true);
                    prefsEditor.commit();


                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        context.startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }


                } else {
                    /***code For Open Email****/

                    prefsEditor.putBoolean("rate", true);
                    prefsEditor.commit();
                    if (AdManager.skipFeedbackFlag.equals("1")) {
                        dialog.dismiss();
                        Toast.makeText(context, "Thank you for your review", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        String uriText = "mailto:" + Uri.encode(AdManager.feedbackEmail) +
                                "?subject=" + Uri.encode(emailSubject);

                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri.parse(uriText));
                        startFeedbackMail(context, sendIntent);

                    }

                }
            }


            // Reached after the store, review or mail branch has started. Every path that returns
            // early has either dismissed the sheet already or keeps it open on purpose.
            dialog.dismiss();


        });


        dialog.show();

    }

    /** Opens the feedback e-mail; without an e-mail app a toast says so instead. */
    private static void startFeedbackMail(Context context, Intent sendIntent) {
        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have an email app installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Attaches a ReviewFlowAction to the pending reviewTask, so the review UI and any follow-up
     * with aclass happen in that listener when the task completes. If showRatingFlow hasn't run,
     * reviewTask is null, and the exception is printed and swallowed.
     */
    public static void launchReviewFlow(Activity activity, Class aclass) {
        showCount++;

        try {
            // If the task has already finished, the Task API still calls the newly added listener.
            reviewTask.addOnCompleteListener(new ReviewFlowAction(activity,aclass));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
