/*
 * Completion listener for the rating request. It stores the ReviewInfo in RatingHelper's shared
 * field and launches the flow through RatingHelper.reviewManager, so that field must already be
 * set when the request completes.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Runs when the review request of RatingHelper completes: launches the Play in-app review with the
 * received ReviewInfo, then opens aclass (when given). When the request failed (no Play Store),
 * aclass opens straight away.
 */
public class ReviewFlowAction implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final Class aclass;

    public ReviewFlowAction(Activity activity, Class aclass) {
        this.activity = activity;
        this.aclass = aclass;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            RatingHelper.reviewInfo = task.getResult();
            // The target opens when the launch task completes, whether or not the user rated; the
            // task's result is never inspected.
            RatingHelper.reviewManager.launchReviewFlow(activity, RatingHelper.reviewInfo)
                    .addOnCompleteListener(flow -> openTarget());
        } else {
            openTarget();
        }
    }

    private void openTarget() {
        // A null aclass means nothing follows the rating step, and the current activity stays on
        // screen.
        if (aclass != null) {
            activity.startActivity(new Intent(activity, aclass));
        }
    }
}
