/*
 * Launches the email screen under Robolectric and checks what its blocks do. The tests cover the
 * layout and properties set at launch, the home page and banner request made at Initialize, the ad
 * retries after a failure, the exit dialog on Back, and how handler failures and permission errors
 * are shown. @Before launches a fresh screen for every test, and Robolectric clears its log and
 * dialog records between tests, so each list and dialog check sees only that test's effects. Ad
 * requests are seen only through the info lines the Admob components log under their tags. Views
 * are read from VisibleComponent's view field by reflection. Handlers are swapped by rebinding
 * their symbols in the form environment to failing or recording procedures.
 */
package com.cynetro.medialablcc.InstAmail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.VisibleComponent;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EmailTest {
    /**
     * The exact line AdmobBannerAd.LoadBannerAd logs: the method name, the ad unit id and the
     * size, joined by single spaces.
     */
    private static final String BANNER_REQUEST = "LoadBannerAd YOUR_BANNER_AD_UNIT_ID Banner";
    /**
     * The line AdmobInterstitial.LoadAndShowAd logs for this unit id; it has no size part.
     */
    private static final String INTERSTITIAL_REQUEST = "LoadAndShowAd YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Replaced before every test, so handler bindings, dialogs and finishing state never carry
     * over from one test to the next.
     */
    private email form;

    @Before
    public void launch() throws Exception {
        // The cast holds only while email is the activity that resolves for MAIN/LAUNCHER, since
        // Launch.launch starts whatever that is.
        form = (email) Launch.launch();
    }

    @Test
    public void launchBuildsTheScreen() throws Throwable {
        assertEquals("email", form.getTitle().toString());
        assertFalse(form.getActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, form.getRequestedOrientation());
        // StatusBarColor writes the colour straight to the window, so it is read back from there.
        assertEquals(0xFF3F51B5, form.getWindow().getStatusBarColor());
        // The content frame's first child is the vertical LinearLayout that Form.onCreate sets as
        // content, so its children are the top-level components in the order they were added.
        ViewGroup screen = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup arrangement1 = (ViewGroup) view(form.Vertical_Arrangement1);
        ViewGroup arrangement2 = (ViewGroup) view(form.Vertical_Arrangement2);
        assertSame(arrangement1, screen.getChildAt(0));
        assertSame(arrangement2, screen.getChildAt(1));
        assertSame(view(form.Web_View1), arrangement1.getChildAt(0));
        assertSame(view(form.Admob_Banner1), arrangement2.getChildAt(0));
        // Width MATCH_PARENT with weight 1 is what Width(-2) and Height(-2) produce in
        // VisibleComponent, so the first arrangement takes the height that the second leaves free.
        LinearLayout.LayoutParams fill = (LinearLayout.LayoutParams) arrangement1.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fill.width);
        assertEquals(1, fill.weight, 0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, arrangement2.getLayoutParams().width);
        // Zoom support is read from WebSettings because WebViewer.ZoomEnabled stores it there,
        // along with the built-in zoom controls.
        assertFalse(((WebView) view(form.Web_View1)).getSettings().supportZoom());
        // Components without a view are checked through the form environment instead: each must be
        // bound under the symbol of its own name.
        assertSame(form.Notifier1, form.lookupInFormEnvironment(symbol("Notifier1")));
        assertSame(form.Mobile_Ads1, form.lookupInFormEnvironment(symbol("Mobile_Ads1")));
        assertSame(form.Admob_Interstitial1, form.lookupInFormEnvironment(symbol("Admob_Interstitial1")));

        // The activity is built but not created, so applying onCreateMethod to a Bundle is the
        // only way its screen is made; the check shows that this path also puts the web view
        // inside the first arrangement.
        email created = Robolectric.buildActivity(email.class).get();
        created.onCreateMethod.apply1(new Bundle());
        assertSame(view(created.Web_View1), ((ViewGroup) view(created.Vertical_Arrangement1)).getChildAt(0));
    }

    @Test
    public void initializeOpensTheHomePageAndRequestsABanner() throws Exception {
        // No test action runs before these checks, so both come from launch alone: Form.onCreate
        // dispatches Initialize right after $define.
        assertEquals("https://m.kuku.lu/", shadowOf((WebView) view(form.Web_View1)).getLastLoadedUrl());
        // The whole list is compared, which also shows that there was no retry: the banner
        // component never answers a request by itself.
        assertEquals(List.of(BANNER_REQUEST), logs("AdmobBannerAd"));
    }

    @Test
    public void bannerIsShownOnceLoaded() throws Exception {
        // AdmobBannerAd's constructor sets the banner to GONE, so the switch to VISIBLE below
        // comes from the AdLoaded handler.
        assertEquals(View.GONE, view(form.Admob_Banner1).getVisibility());
        form.Admob_Banner1.AdLoaded();
        assertEquals(View.VISIBLE, view(form.Admob_Banner1).getVisibility());
    }

    @Test
    public void failedBannerIsRequestedAgain() {
        // The failure handler adds a second, identical request after the one made at Initialize.
        form.Admob_Banner1.AdFailedToLoad("No fill");
        assertEquals(List.of(BANNER_REQUEST, BANNER_REQUEST), logs("AdmobBannerAd"));
    }

    @Test
    public void failedInterstitialIsRequestedAgain() {
        form.Admob_Interstitial1.AdFailedToLoad("No fill");
        // Launch makes no interstitial request, so the single line here is the retry made by the
        // failure handler.
        assertEquals(List.of(INTERSTITIAL_REQUEST), logs("AdmobInterstitial"));
    }

    @Test
    public void backShowsTheExitDialog() {
        // Form.onBackPressed calls super only when no handler takes BackPressed. The dialog that
        // shows and the activity that keeps running show that the handler took it.
        form.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit InstAmail", shadowOf(dialog).getTitle().toString());
        assertEquals("", shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // False means Back cannot dismiss the dialog without a choice. Notifier passes its
        // cancelable flag to the builder and adds no Cancel button when it is false.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(form.isFinishing());
    }

    @Test
    public void noRequestsAnInterstitialAndStays() {
        form.onBackPressed();
        AlertDialog dialog = latestDialog();
        // Notifier puts button 1 on the negative button, so this click raises AfterChoosing with
        // "No".
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(INTERSTITIAL_REQUEST), logs("AdmobInterstitial"));
        assertFalse(dialog.isShowing());
        assertFalse(form.isFinishing());
    }

    @Test
    public void yesClosesTheApplication() {
        form.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
    }

    @Test
    public void handlerFailuresAreAlerted() {
        // A StopBlocksExecution thrown by a handler ends the handler silently, with no dialog.
        form.addToFormEnvironment(symbol("Notifier1$AfterChoosing"), failing(new StopBlocksExecution()));
        form.Notifier1.AfterChoosing("No");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A YailRuntimeError is shown in a dialog titled with its second constructor argument.
        form.addToFormEnvironment(symbol("Notifier1$AfterChoosing"), failing(new YailRuntimeError("Not a number", "Bad Argument")));
        form.Notifier1.AfterChoosing("No");
        assertEquals("Bad Argument", shadowOf(latestDialog()).getTitle().toString());

        // The specific handler still throws the YailRuntimeError. EventDispatcher then calls the
        // generic handler regardless of the outcome, so the latest dialog comes from the generic
        // handler's IllegalStateException.
        form.addToFormEnvironment(symbol("any$Notifier$AfterChoosing"), failing(new IllegalStateException("Broken")));
        form.Notifier1.AfterChoosing("No");
        AlertDialog alert = latestDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("Broken", shadowOf(alert).getMessage().toString());
        // Any other exception gives a Runtime Error dialog carrying the exception's message; its
        // End Application button finishes the activity.
        assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertFalse(form.isFinishing());
        click(alert, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing());
    }

    @Test
    public void permissionFailuresRaisePermissionDeniedOrAnAlertInPermissionNeeded() {
        List<Object[]> denied = new ArrayList<>();
        // The handler is registered on the form, so the PermissionDenied event that a
        // PermissionException from AfterChoosing turns into reaches it. It receives the component,
        // the event name and the permission, and no dialog appears.
        handle("email", "PermissionDenied", recording(denied));
        form.addToFormEnvironment(symbol("Notifier1$AfterChoosing"), failing(new PermissionException("CAMERA")));
        form.Notifier1.AfterChoosing("No");
        assertArrayEquals(new Object[] {form.Notifier1, "AfterChoosing", "CAMERA"}, denied.get(0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A PermissionException thrown by the PermissionNeeded handler is not passed on as
        // PermissionDenied. It gets the Runtime Error dialog, and the recorded calls stay at one.
        handle("email", "PermissionNeeded", failing(new PermissionException("CAMERA")));
        EventDispatcher.dispatchEvent(form, "PermissionNeeded");
        assertEquals("Runtime Error", shadowOf(latestDialog()).getTitle().toString());
        assertEquals(1, denied.size());
    }

    @Test
    public void eventsReachOnlyTheComponentBoundToTheirName() throws Exception {
        // Dispatching the banner under another component's name returns false and does not run the
        // banner's AdLoaded handler.
        assertFalse(form.dispatchEvent(form.Admob_Banner1, "Web_View1", "AdLoaded", new Object[0]));
        assertEquals(View.GONE, view(form.Admob_Banner1).getVisibility());

        List<Object[]> ghostCalls = new ArrayList<>();
        // Ghost is registered for AdLoaded but gets no call, first while the name is unbound and
        // then while it is bound to the banner itself.
        handle("Ghost", "AdLoaded", recording(ghostCalls));
        form.Admob_Banner1.AdLoaded();
        form.addToFormEnvironment(symbol("Ghost"), form.Admob_Banner1);
        form.Admob_Banner1.AdLoaded();
        assertTrue(ghostCalls.isEmpty());

        List<Object[]> genericCalls = new ArrayList<>();
        // The generic handler receives the component, the notAlreadyHandled flag and the event's
        // arguments. FALSE shows that the specific AdFailedToLoad handler had already taken the
        // event.
        form.addToFormEnvironment(symbol("any$AdmobBannerAd$AdFailedToLoad"), recording(genericCalls));
        form.Admob_Banner1.AdFailedToLoad("No fill");
        assertArrayEquals(new Object[] {form.Admob_Banner1, Boolean.FALSE, "No fill"}, genericCalls.get(0));

        // A choice that is neither No nor Yes neither requests an interstitial nor finishes the
        // screen.
        form.Notifier1.AfterChoosing("Maybe");
        assertTrue(logs("AdmobInterstitial").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void formProceduresRunThroughTheirSelectors() throws Throwable {
        // Each *Method field is a Procedure that calls the form method of the same name; the
        // two-argument lookup returns its second argument when the symbol is unbound.
        assertSame(form.Web_View1, form.lookupInFormEnvironmentMethod.apply1(symbol("Web_View1")));
        assertEquals("none", form.lookupInFormEnvironmentMethod.apply2(symbol("Nothing"), "none"));
        form.addToFormEnvironmentMethod.apply2(symbol("Nothing"), 5);
        assertEquals(Boolean.TRUE, form.isBoundInFormEnvironmentMethod.apply1(symbol("Nothing")));
        assertSame(form.notifier1AfterChoosingMethod, form.lookupHandlerMethod.apply2("Notifier1", "AfterChoosing"));

        // A matching name returns TRUE and runs the banner's handler, just as a direct dispatch
        // would.
        assertEquals(Boolean.TRUE, form.dispatchEventMethod.apply4(form.Admob_Banner1, "Admob_Banner1", "AdLoaded", new Object[0]));
        assertEquals(View.VISIBLE, view(form.Admob_Banner1).getVisibility());
        List<Object[]> genericCalls = new ArrayList<>();
        form.addToFormEnvironment(symbol("any$AdmobBannerAd$AdLoaded"), recording(genericCalls));
        // The flag passed in reaches the generic handler unchanged; with no event arguments, only
        // the component and the flag are recorded.
        form.dispatchGenericEventMethod.apply4(form.Admob_Banner1, "AdLoaded", Boolean.TRUE, new Object[0]);
        assertArrayEquals(new Object[] {form.Admob_Banner1, Boolean.TRUE}, genericCalls.get(0));
        form.processExceptionMethod.apply1(new IllegalStateException("Broken"));
        assertEquals("Broken", shadowOf(latestDialog()).getMessage().toString());

        // A string where a symbol is expected raises WrongType, and an argument count the
        // procedure does not accept raises IllegalArgumentException.
        assertThrows(WrongType.class, () -> form.lookupInFormEnvironmentMethod.apply1("Web_View1"));
        assertThrows(IllegalArgumentException.class, () -> form.lookupInFormEnvironmentMethod.apply3(symbol("Web_View1"), 1, 2));
        assertThrows(IllegalArgumentException.class, () -> form.isBoundInFormEnvironmentMethod.apply0());
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        // symbolAppend joins the symbols' names and interns the result, so "a" and "bc" give the
        // very symbol that string->symbol gives for "abc".
        assertSame(symbol("abc"), email.symbolAppend(new Object[] {symbol("a"), symbol("bc")}));
        assertThrows(WrongType.class, () -> email.symbolAppend(new Object[] {symbol("a"), "bc"}));
    }

    private static SimpleSymbol symbol(String name) {
        // Kawa's string->symbol interns the name, so equal names give the same object, which the
        // assertSame checks depend on.
        return misc.string$To$Symbol(name);
    }

    private static View view(Object component) throws Exception {
        // The field is declared in VisibleComponent, not in its subclasses, so it is looked up
        // there; getDeclaredField on a subclass would not find it.
        Field view = VisibleComponent.class.getDeclaredField("view");
        view.setAccessible(true);
        return (View) view.get(component);
    }

    private static List<String> logs(String tag) {
        // Only the message text is kept, in logging order, so the assertions compare exact lines.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static AlertDialog latestDialog() {
        // Null when no alert dialog has been shown in this test.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click is delivered through the dialog's handler on the main looper, so idling runs
        // the listener and the dismissal before the assertions look at them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Binds the handler in the form's environment and registers the event for it. */
    private void handle(String componentName, String eventName, Procedure handler) {
        // The key is the component name and the event name joined by "$", the same form
        // EventDispatcher.makeFullEventName builds and the one the tests bind handlers under.
        form.addToFormEnvironment(symbol(componentName + "$" + eventName), handler);
        // Binding alone is not enough, because EventDispatcher offers an event only under the
        // names registered for the form.
        EventDispatcher.registerEventForDelegation(form, componentName, eventName);
    }

    /**
     * A handler that throws the given failure, so each of the form's error paths can be triggered
     * with any Throwable.
     */
    private static Procedure failing(Throwable failure) {
        return new Procedure("failing") {
            @Override
            public Object applyN(Object[] args) throws Throwable {
                throw failure;
            }
        };
    }

    /**
     * A handler that records each call's argument array, in order, and returns null, so the tests
     * can see what the form passed.
     */
    private static Procedure recording(List<Object[]> calls) {
        return new Procedure("recording") {
            @Override
            public Object applyN(Object[] args) {
                calls.add(args);
                return null;
            }
        };
    }
}
