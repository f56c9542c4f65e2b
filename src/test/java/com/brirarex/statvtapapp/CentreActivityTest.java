/*
 * Robolectric tests of the CentreActivity menu. click() taps a view and returns the intent the tap
 * asked Android to start, which each test checks or hands to a real P4 or LaoutAbout to build. The
 * consent tests read the form as the latest dialog, press one of its buttons, and then build a
 * second CentreActivity. That second activity must find the stored choice in preferences.
 * Robolectric resets preferences between tests, so every test begins with no choice stored.
 */
package com.brirarex.statvtapapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brirarex.statvtapapp.activity.LaoutAbout;
import com.brirarex.statvtapapp.activity.P4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CentreActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own menu; setup()
     * takes it through onCreate, onStart and onResume.
     */
    private final CentreActivity menu = Robolectric.buildActivity(CentreActivity.class).setup().get();

    /**
     * Returns null when the tap started nothing. Each call removes the intent it returns from the
     * shadow's queue, so a later call will not see it again.
     */
    private Intent click(int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * The banner can be read as a TextView because the AdView used here extends TextView.
     */
    private static String banner(CentreActivity activity) {
        return ((TextView) activity.findViewById(R.id.adView)).getText().toString();
    }

    @Test
    public void eachTopicButtonOpensP4WithItsOwnText() {
        // The two arrays pair by index: p1 must open a page whose text starts with "Dans
        // certaines", p6 one that starts with "année afin", and so on.
        int[] buttons = {R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6};
        String[] starts = {"Dans certaines", "Vous devriez", "Les pourboires", "S'il n'y a", "En tant que", "année afin"};
        for (int i = 0; i < buttons.length; i++) {
            P4 page = Robolectric.buildActivity(P4.class, click(buttons[i])).setup().get();
            String text = ((TextView) page.findViewById(R.id.info)).getText().toString();
            // The text itself is the failure message, so a mismatch shows the whole page text.
            assertTrue(text, text.startsWith(starts[i]));
        }
    }

    @Test
    public void aboutOpensTheAboutPage() {
        Intent intent = click(R.id.about);
        assertEquals(LaoutAbout.class.getName(), intent.getComponent().getClassName());
        // Building the page from the clicked intent only checks that LaoutAbout starts without
        // throwing.
        Robolectric.buildActivity(LaoutAbout.class, intent).setup();
    }

    @Test
    public void moreAppsViewsTheDeveloperPage() {
        Intent intent = click(R.id.moreapps);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=exampledev", intent.getDataString());
    }

    @Test
    public void rateViewsTheMarketListing() {
        Intent intent = click(R.id.rateapp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.brirarex.statvtapapp", intent.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebListingWhenNoAppTakesMarket() {
        String web = "https://play.google.com/store/apps/details?id=com.brirarex.statvtapapp";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(menu.getApplication()).checkActivities(true);

        assertEquals(web, click(R.id.rateapp).getDataString());
    }

    /** First start: the form offers both options; the banner after the choice and at the next start. */
    private void chooseOnConsentForm(int button, String bannerAfterChoice) {
        // The form has to be showing once setup has finished, before any clock time has passed.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertEquals(View.VISIBLE, form.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, form.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Until a choice is made, the banner reads the default placeholder.
        assertEquals("Ad placeholder", banner(menu));

        form.getButton(button).performClick();
        // Lets anything the choice posted to the main loop run before the banner is read again.
        shadowOf(getMainLooper()).idle();
        assertEquals(bannerAfterChoice, banner(menu));

        // A fresh CentreActivity in the same test reads the stored status. It must therefore show
        // the chosen banner at once, without asking again.
        assertEquals(bannerAfterChoice, banner(Robolectric.buildActivity(CentreActivity.class).setup().get()));
        // Only the first start's form was ever shown, so the second start must not have opened
        // one.
        assertEquals("no form at the next start", 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void nonPersonalizedChoiceReloadsTheBannerAndIsKeptForTheNextStart() {
        chooseOnConsentForm(DialogInterface.BUTTON_NEGATIVE, "Ad placeholder (non-personalized)");
    }

    @Test
    public void personalizedChoiceKeepsTheDefaultBannerAndIsKeptForTheNextStart() {
        chooseOnConsentForm(DialogInterface.BUTTON_POSITIVE, "Ad placeholder");
    }
}
