package com.lanbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.server.DmtEndpoints;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.userContent.Urls;
import com.selbetix.fingpay.data.FingPayUtils;
import com.solnonia.minkspayaepslibrary.KycFragment;
import com.solnonia.minkspayaepslibrary.PersonalDetailsFragment;
import com.solnonia.minkspayaepslibrary.SolnoniaRegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import in.brironia.R;

/**
 * Shared by the job tests and the start example: the replacement server with every URL setting
 * pointed at it, waiting for the server's replies (Retrofit hands them to the main looper), the
 * login through the real LoginActivity, and the visible texts of a screen.
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /**
     * The process's one server, reset to its seed, with Urls and the other URL settings pointed
     * at it (before anything touches ApiService, which builds its clients once).
     */
    public static ReplacementServer server() {
        ReplacementServer server = ReplacementServer.shared();
        String base = server.baseUrl();
        Urls.webservicesUrl = base;
        Urls.billingUrl = base;
        Urls.dmrUrl = base;
        Urls.baseUrl = base.substring(0, base.length() - 1);
        Urls.siteUrl = base;
        Urls.aepsSettleUrl = base;
        Urls.pgUrl = base;
        FingPayUtils.baseUrl = base + "fpaepsservice/";
        KycFragment.kycBaseUrl = base + "kyc/";
        KycFragment.baseUrl = base + "kyc/";
        PersonalDetailsFragment.baseUrl = base + "kyc/";
        SolnoniaRegisterActivity.baseUrl = base + "kyc/";
        // ApiService keeps the addresses it was first built with: a test class run earlier in the
        // same sandbox that touched it with other settings would send these calls elsewhere.
        assertEquals("ApiService was built before the URLs were pointed at the server", base,
                com.lanbefen.api.ApiService.primaryRetrofit.baseUrl().toString());
        server.reset();
        forgetFileProviderRoots();
        return server;
    }

    /**
     * FileProvider keeps the storage roots it first resolved in a static cache, but each test gets
     * new storage directories: drop the cache so receipts shared in a later test resolve again.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (at most 30 s): the server's reply has arrived. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("no reply from the replacement server within 30 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The binding the data-binding runtime keeps for a layout's root (its lookup is package-private). */
    public static Object bindingOf(View root) {
        try {
            java.lang.reflect.Method lookup = androidx.databinding.ViewDataBinding.class.getDeclaredMethod("getBinding", View.class);
            lookup.setAccessible(true);
            return lookup.invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen with the intent; it has its toolbar and, where bound, its layout's binding. */
    public static Activity openScreen(Class<? extends Activity> screen, Intent intent, boolean bound) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSimpleName() + " has its toolbar", activity.findViewById(R.id.toolbar));
        if (bound) {
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertNotNull(screen.getSimpleName() + " has its binding", bindingOf(root));
        }
        return activity;
    }

    /** Opens the launcher as the program does. */
    public static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the user name and password into the login form and taps Sign in. */
    public static void signIn(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.editUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
    }

    /** Waits until the login has started the next screen and returns its intent. */
    public static Intent nextScreen(final Activity activity) {
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // A request to another app (the runtime permission dialog), not the next screen.
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in through LoginActivity and opens the MainActivity it starts, with its first replies in. */
    public static MainActivity loginToHome(String userName, String password) {
        LoginActivity login = openLogin();
        signIn(login, userName, password);
        Intent intent = nextScreen(login);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        final MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final TextView balance = home.findViewById(R.id.txtAccountBalance);
        waitFor(() -> balance.getText().toString().matches("\u20B9 [0-9.]+ :  RCH"));
        return home;
    }

    /**
     * The text of the message dialog shown last (custome_pops / warning_dialog: text_dialog),
     * waiting while the latest dialog is another one (the progress shown during a call).
     */
    public static String dialogText() {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.findViewById(R.id.text_dialog) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString();
    }

    /** The message dialog (text_dialog) shown last and still showing, or null. */
    public static Dialog message() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.text_dialog) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The text of that dialog, or "". */
    public static String messageText() {
        Dialog dialog = message();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString();
    }

    /** Hands the finished screen's result to the screen that started it with this request. */
    public static void returnResult(Activity from, Activity to, Intent request) {
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Drains the screen's started-for-result queue up to the one that opens the class. */
    public static Intent startedForResult(Activity from, Class<?> screen) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            started[0] = next == null ? null : next.intent;
            return started[0] != null && started[0].getComponent() != null && started[0].getComponent().getClassName().equals(screen.getName());
        });
        return started[0];
    }

    /** Drains the started-screens queue (Robolectric keeps one for all) up to the class's screen, and opens it. */
    public static <T extends Activity> T openStarted(Activity from, Class<T> screen) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())));
        assertTrue(screen.getName() + " not started", intent != null);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the control and opens the screen it starts, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tapToOpen(Activity from, View control) {
        control.performClick();
        return opened(from);
    }

    /** Selects the home's last tab (Extras) and taps a tile on it to open its screen. */
    public static <T extends Activity> T extrasTile(MainActivity home, int tileId) {
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return tapToOpen(home, home.findViewById(tileId));
    }

    /** The screen the activity started last, opened as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a date field and picks the day (month 1-12) in the date picker it opens. */
    public static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for an autocomplete's suggestions and picks the first containing label, as a tap in its drop-down does. */
    public static void pickSuggestion(final android.widget.AutoCompleteTextView field, String label) {
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        android.widget.ListAdapter suggestions = field.getAdapter();
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (suggestions.getItem(i).toString().contains(label)) {
                field.setText(suggestions.getItem(i).toString(), false);
                android.widget.ListView list = new android.widget.ListView(field.getContext());
                list.setAdapter(suggestions);
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        }
        throw new AssertionError("no suggestion " + label);
    }

    /**
     * Records something through the server's own endpoint (a settlement, a transfer), called as the
     * logged-in user the way the app's screens call it; the endpoint must accept it.
     */
    public static void serverCall(String path, String request) {
        try {
            URL url = new URL(ReplacementServer.shared().baseUrl() + path + "?Request=" + URLEncoder.encode(new AesCipher().encrypt(request), "UTF-8")
                    + "&Keydata=" + URLEncoder.encode(new UserDataEncryptor().getEncryptedUserData(), "UTF-8"));
            try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8")) {
                String envelope = s.useDelimiter("\\A").next();
                assertTrue(envelope, envelope.contains("\"SUCCESS\""));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Through the server's endpoints: the sender 9876543210 (Amit Patil) registered with the OTP
     * sent, the beneficiary 4001 (Sunil Kale) added and a money transfer of the amount by IMPS.
     */
    public static void recordMoneyTransfer(String amount) {
        serverCall("AlleMoneyTransfer.asmx/SenderRegistration", "{\"MobileNumber\":\"9876543210\",\"FirstName\":\"Amit\",\"LastName\":\"Patil\"}");
        serverCall("AlleMoneyTransfer.asmx/SenderRegistrationSubmitOTP",
                "{\"MobileNumber\":\"9876543210\",\"OTP\":\"" + DmtEndpoints.otpOf(ReplacementServer.shared().state(), "9876543210") + "\"}");
        serverCall("AlleMoneyTransfer.asmx/AddBeneficiary", "{\"SenderId\":\"3001\",\"FirstName\":\"Sunil Kale\","
                + "\"AccountNumber\":\"50100200300\",\"Bank\":\"HDFC Bank\",\"IFSC\":\"HDFC0000123\"}");
        serverCall("AlleMoneyTransfer.asmx/MoneyTransfer", "{\"SenderId\":\"3001\",\"SenderMobileNumber\":\"9876543210\","
                + "\"BeneficiaryId\":\"4001\",\"Amount\":\"" + amount + "\",\"TransferType\":\"IMPS\"}");
    }

    /** Taps the receipt's save button: the screenshot is written and opened in an image viewer. */
    public static void assertSavedAndShown(View save, Activity receipt, String prefix) {
        save.performClick();
        Intent viewer = shadowOf(receipt).getNextStartedActivity();
        while (viewer != null && viewer.getComponent() == null && !Intent.ACTION_VIEW.equals(viewer.getAction())) {
            viewer = shadowOf(receipt).getNextStartedActivity(); // the home's runtime permission requests
        }
        assertEquals(Intent.ACTION_VIEW + " image/*", viewer.getAction() + " " + viewer.getType());
        File saved = new File(receipt.getExternalFilesDir(""), viewer.getData().getLastPathSegment());
        assertTrue(saved.getName(), saved.getName().startsWith(prefix) && saved.length() > 0);
    }

    /**
     * The screen's main button (0: none) lies inside its window, and no visible text (or empty
     * field's hint) is its own view's id name, a layout's placeholder.
     */
    public static void assertFitsWindow(View root, int buttonId) {
        shadowOf(Looper.getMainLooper()).idle();
        if (buttonId != 0) {
            View button = root.findViewById(buttonId);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            assertTrue(root.getResources().getResourceEntryName(buttonId) + " at y " + at[1] + ".." + (at[1] + button.getHeight())
                    + " in a window " + root.getHeight() + " high", button.isShown() && button.getHeight() > 0 && at[1] >= 0
                    && at[1] + button.getHeight() <= root.getHeight());
        }
        assertEquals("", idTexts(root));
    }

    private static String idTexts(View view) {
        String found = "";
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && view.getId() != View.NO_ID && (view.getId() & 0xFF000000) != 0) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || text.getHint() == null ? text.getText() : text.getHint();
            String id = view.getResources().getResourceEntryName(view.getId());
            found = id.contentEquals(shown) ? id + "\n" : "";
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += idTexts(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /**
     * For the examples: prints the title and the screen's visible texts, and saves the screen as
     * dir/&lt;file&gt;.png (drawn by Robolectric's native graphics; where they cannot render, says so).
     */
    public static void show(File dir, String title, String file, Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // a checked button's animation
        View root = activity.getWindow().getDecorView();
        System.out.println();
        System.out.println("=== " + title + " (" + activity.getClass().getSimpleName() + ") ===");
        System.out.print(visibleTexts(root));
        File png = new File(dir, file.replaceAll("[^A-Za-z0-9]+", "-") + ".png");
        try {
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("--- saved " + png);
        } catch (Throwable e) {
            System.out.println("--- no PNG (native graphics could not render: " + e + ")");
        }
    }

    /** The texts a user sees on the screen, one per line, "[hint]" for empty fields with a hint. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || (view.getParent() instanceof View && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
