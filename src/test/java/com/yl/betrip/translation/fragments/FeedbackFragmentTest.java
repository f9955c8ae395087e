/*
 * Walks the feedback form through four outcomes in order: empty text, no network, a post accepted
 * by a local FeedbackServer, and a post after that server is stopped. Each submit is followed by
 * polling for the toast, since the result may arrive after the tap returns.
 */
package com.yl.betrip.translation.fragments;

import static com.yl.betrip.translation.host.UserActions.settle;
import static com.yl.betrip.translation.host.UserActions.tap;
import static com.yl.betrip.translation.host.UserActions.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.yl.betrip.translastion.activity.MainActivity;
import com.yl.betrip.translation.R;
import com.yl.betrip.translation.host.AppLauncher;
import com.yl.betrip.translation.util.UniqueKeyUtils;

import feedback.FeedbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    private MainActivity main;

    @Test
    public void feedbackIsPostedWithTheDeviceIdAndEachOutcomeIsTold() throws Exception {
        main = AppLauncher.start().get();
        tap(main, R.id.v_feedback);
        EditText box = (EditText) main.findViewById(R.id.feedback_content);
        FeedbackServer server = new FeedbackServer(443);
        try {
            submitAndAwait("请输入反馈的内容!");

            ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The current network is kept so it can be put back after the offline case.
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            box.setText("菜单上的字太小了");
            submitAndAwait("网络联系不可用!");
            // With no network, the form must not post anything.
            assertEquals(0, server.received().size());

            shadowOf(connectivity).setActiveNetworkInfo(network);
            submitAndAwait("提交成功！");
            // Success clears the text box, and the posted form carries the text and the device id
            // from UniqueKeyUtils.
            assertEquals("", text(box));
            Map<String, String> posted = server.received().get(0);
            assertEquals("菜单上的字太小了", posted.get("feedback"));
            assertEquals(UniqueKeyUtils.id(main), posted.get("deviceId"));
        } finally {
            server.stop();
        }
        box.setText("请加上日语");
        // The server is stopped by now, so the post fails and the typed text is kept.
        submitAndAwait("提交失败！");
        assertEquals("请加上日语", text(box));
    }

    private void submitAndAwait(String toast) throws InterruptedException {
        ShadowToast.reset();
        tap(main, R.id.submit);
        // Polls for up to 30 seconds, running the main looper on each pass so a result handed to
        // it can raise the toast. If no toast comes, the assert below fails.
        long deadline = System.currentTimeMillis() + 30_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
