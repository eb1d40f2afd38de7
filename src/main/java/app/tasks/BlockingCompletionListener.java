/*
 * Releases a one-count latch on either success or failure, so a thread waiting on the latch
 * resumes whatever the outcome.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class BlockingCompletionListener implements OnSuccessListener, OnFailureListener {
  public final CountDownLatch latch = new CountDownLatch(1);

  @Override
  public final void onSuccess(Object result) {
    latch.countDown();
  }

  @Override
  public final void onFailure(Exception e) {
    latch.countDown();
  }


}
