/*
 * Drives one sentence list through the real UI after a full app start. The list belongs to the
 * first sub-category of the second category cell. The tests check what each tap shows, which voice
 * it sends to AnnounceService, what the star writes to the database, and how the zoom screen
 * behaves. Taps go through UserActions so the main looper runs after each one. Started services
 * and activities are read from the Robolectric shadows of the activities.
 */
package com.yl.betrip.translation.fragments;

import static com.yl.betrip.translation.host.UserActions.openSentences;
import static com.yl.betrip.translation.host.UserActions.row;
import static com.yl.betrip.translation.host.UserActions.tap;
import static com.yl.betrip.translation.host.UserActions.tapRow;
import static com.yl.betrip.translation.host.UserActions.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.yl.betrip.translastion.activity.MainActivity;
import com.yl.betrip.translastion.activity.ZoominActivity;
import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.host.AppLauncher;
import com.yl.betrip.translation.service.AnnounceService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractSentenceFragementTest {

    private MainActivity main;
    private ListView rows;

    @Before
    public void openGreetings() throws Exception {
        main = AppLauncher.start().get();
        // Category cell 1 and sub-category row 0 give the list whose rows 0 to 3 are s11001 to
        // s11004. Services started before this point are cleared, so a test's first
        // getNextStartedService is the one its own tap causes.
        rows = openSentences(main, 1, 0);
        shadowOf(main).clearStartedServices();
    }

    @Test
    public void aTapOpensOneRowWithItsTranslationAndVoice() {
        assertEquals("你好", text(row(rows, 0).findViewById(R.id.sentence)));
        // Opening a row both shows its ke translation and starts AnnounceService with that row's
        // voice.
        tapRow(rows, 0);
        View first = row(rows, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.translationContainer).getVisibility());
        assertEquals("안녕하세요", text(first.findViewById(R.id.translation)));
        assertVoice("apps/ke/dic/greeting/s11/s11001.mp3", shadowOf(main).getNextStartedService());

        // Only one row is open at a time, so opening row 1 hides row 0's translation.
        tapRow(rows, 1);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.translationContainer).getVisibility());
        View second = row(rows, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.translationContainer).getVisibility());
        assertEquals("좋은 아침입니다", text(second.findViewById(R.id.translation)));
        // Opening row 1 also started a voice. Clearing it makes the next read give the announce
        // button's own request.
        shadowOf(main).clearStartedServices();
        tap(second.findViewById(R.id.announce));
        assertVoice("apps/ke/dic/greeting/s11/s11002.mp3", shadowOf(main).getNextStartedService());

        // A second tap on the open row closes it.
        tapRow(rows, 1);
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.translationContainer).getVisibility());
    }

    @Test
    public void theStarSavesAndClearsTheFavourite() {
        ImageButton star = (ImageButton) row(rows, 2).findViewById(R.id.doFavor);
        // getCreatedFromResId tells which drawable resource the button shows, here the empty star.
        assertEquals(R.drawable.b_unfavor, shadowOf(star.getDrawable()).getCreatedFromResId());
        tap(star);
        assertEquals(R.drawable.b_favor, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The favour is written for the code in both languages, as the zh and ke reads show.
        assertEquals(1, ApplicationCache.getTranslationDBOperation().queryTranslationSentence("zh", "s11003").getFavor());
        assertEquals(1, ApplicationCache.getTranslationDBOperation().queryTranslationSentence("ke", "s11003").getFavor());
        tap(star);
        assertEquals(R.drawable.b_unfavor, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(0, ApplicationCache.getTranslationDBOperation().queryTranslationSentence("zh", "s11003").getFavor());
    }

    @Test
    public void zoomShowsTheTranslationLargeSpeaksItAndCloses() {
        tapRow(rows, 3);
        tap(row(rows, 3).findViewById(R.id.zoomin));
        // Robolectric only records startActivity, so the test builds ZoominActivity itself from
        // the recorded intent. That intent must carry the open row's translation and voice.
        Intent zoom = shadowOf(main).getNextStartedActivity();
        assertEquals(ZoominActivity.class.getName(), zoom.getComponent().getClassName());

        ZoominActivity zoomin = Robolectric.buildActivity(ZoominActivity.class, zoom).setup().get();
        assertEquals("만나서 반갑습니다", text(zoomin, R.id.zoomin_text));
        shadowOf(main).clearStartedServices();
        tap(zoomin, R.id.announce);
        assertVoice("apps/ke/dic/greeting/s11/s11004.mp3", shadowOf(zoomin).getNextStartedService());
        tap(zoomin, R.id.zoomout);
        assertTrue(zoomin.isFinishing());
    }

    private static void assertVoice(String voice, Intent announce) {
        assertEquals(AnnounceService.class.getName(), announce.getComponent().getClassName());
        assertEquals(voice, announce.getStringExtra("source"));
    }
}
