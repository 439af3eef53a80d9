package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.example.contactlesspaymentapp.ContactMainActivity;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.payment.Masterpass3DVerificationDialogContactless;
import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment;
import com.example.contactlesspaymentapp.view.GarantiPayContactlessFragment;
import com.example.contactlesspaymentapp.view.OrderCompletedContactlessFragment;
import com.example.contactlesspaymentapp.view.PaymentMethodSelectionContactlessFragment;
import com.example.contactlesspaymentapp.view.StoreDistanceFragment;
import com.example.contactlesspaymentapp.view.WebView3DContactlessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputLayout;
import androidx.navigation.fragment.NavHostFragment;
import shopapi.Contactless;

/**
 * Job 43, contactless in-store payment: the account tab's "pay with QR" entry opens the contactless module
 * (ContactMainActivity through createContactlessIntent), whose own Retrofit reaches the stand-in through the
 * contactless_api_address preference. A guest says they are not in the store, the QR screen shows the
 * transaction's code, the till (the test) puts two lines on it, the store's payment methods show with the amount;
 * GarantiPay opens its link (the Garanti app declines), BKM's flow starts and fails (it can't run here); the card form takes a card (first a
 * mistake: no name on the card, a 2-digit CVC, the agreement not ticked), the installments the server computes for its BIN and
 * the pre-information agreement; the stand-in's 3-D Secure page is passed, the bank declines the first card (the
 * failure path) and approves the second (the test's call), and the completed screen shows what the server holds.
 * Then, signed in, the account screen's entry sends the customer's id and phone, and the customer's MasterPass card pays
 * (first with no installment chosen: the code asks for one).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ContactlessPaymentJobTest {

    @Test
    public void payInTheShopWithQrCode() throws Exception {
        JobRun run = JobRun.start("43-contactless", s -> {
            s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            s.masterPass().addCard("5321234567", "Maaş Kartı", "454360******4014", "0111");
            MasterPassJobTest.trust(s);
        });
        try {
            Contactless server = run.server().contactless();
            run.server().checkout().appScheme = run.app().getString(R.string.txt_intent_name);
            String payWithQr = run.app().getString(R.string.text_btn_pay_with_QR);
            // A guest, from the guest account screen's QR entry.
            run.tap("Hesabım");
            run.tap(payWithQr);
            run.current(ContactMainActivity.class);
            run.waitForCall("payments/init");
            run.waitForText(run.app().getString(R.string.qr_store_distance_title));

            // Store distance: the customer is not in the store (so the agreements are asked for).
            run.tapId(R.id.rlOutStore);
            run.waitForCall("POST /contactlesspayment-store-api/api/transactions ");
            Contactless.Transaction t = server.last();
            String formattedCode = String.valueOf(t.code).substring(0, 3) + " " + String.valueOf(t.code).substring(3);
            run.waitForText("\"" + formattedCode + "\"");
            assertFalse("customer out of the store, as chosen", t.inStore);
            ImageView qr = run.current().findViewById(R.id.IWQrCode);
            assertEquals(View.VISIBLE, qr.getVisibility());

            // The till reads the code and puts the basket on the transaction.
            server.tillRings(t.code, new Contactless.Line("Wool Blend Coat", 1, 6290), new Contactless.Line("Oxford Shirt", 2, 2290));
            run.waitFor("payment methods", () -> fragment(run) instanceof PaymentMethodSelectionContactlessFragment);
            run.waitForText("\"10.870,00 TL\"");
            run.waitForCall("payments/store/1/methods");
            run.record("43-contactless-methods");
            assertFalse("no Masterpass heading for a guest", run.screenText().contains("\"" + run.app().getString(R.string.text_pay_with_masterpass) + "\""));
            for (int id : new int[]{R.id.creditCardMC, R.id.garantiPayCL, R.id.bkmCL}) {
                assertEquals("method the store offers shows", View.VISIBLE, run.current().findViewById(id).getVisibility());
            }
            // GarantiPay: prepared by the server, its pay button opens GarantiPay's link (another app).
            run.tapId(R.id.garantiPayCL);
            run.waitForCall("transactions/" + t.code + "/garanti_pay/prepare-to-complete");
            garantiPayPrepared(run);
            run.waitForText("GarantiPay");
            run.tapId(R.id.cbAgreementApproval);
            run.tapId(R.id.btnMakePayment);
            run.waitFor("GarantiPay's link opened", () -> run.outside().toString().contains("VIEW " + run.server().root()
                    + "/contactlesspayment-store-api/api/garantipay/" + t.code));
            // The Garanti app declines (no approval); its return link completes the payment, refused (the module's message).
            garantiApp(run, t.code);
            run.waitForCall("transactions/" + t.code + "/garanti_pay/complete");
            run.waitForText("Hata oluştu lütfen tekrar deneyiniz.");
            assertEquals("payment_waiting", t.status);
            assertEquals(new Contactless.Payment("garanti_pay", "", 1, 10870, false), t.payments.get(0));
            run.tapId(R.id.ivToolbarBack);
            run.waitFor("payment methods again", () -> fragment(run) instanceof PaymentMethodSelectionContactlessFragment);
            // BKM Express: the ticket the server prepares starts the BKM flow, which can't run here and fails.
            run.tapId(R.id.bkmCL);
            run.waitForCall("transactions/" + t.code + "/bkm/prepare-to-complete");
            run.tapId(R.id.cbAgreementApproval);
            run.tapId(R.id.btnMakePayment);
            run.waitForText(run.app().getString(R.string.text_failure_bkm));
            run.tapId(R.id.ivToolbarBack);
            run.waitFor("payment methods again", () -> fragment(run) instanceof PaymentMethodSelectionContactlessFragment);

            run.tapId(R.id.creditCardCL);
            run.waitFor("card form", () -> fragment(run) instanceof CreditCardContactlessFragment);
            run.waitForText("Kredi / Banka Kartı");

            // The pre-information agreement of this transaction, then back to the form.
            run.tapId(R.id.rlPreInfo);
            run.waitForCall("agreements/" + t.code + "/preinfo/credit_card");
            run.waitFor("agreement page", () -> run.current().findViewById(R.id.webView) != null
                    && shadowOf((WebView) run.current().findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
            String agreement = shadowOf((WebView) run.current().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
            assertTrue(agreement, agreement.contains("2 x Oxford Shirt 4.580,00 TL") && agreement.contains("Toplam 10.870,00 TL"));
            run.tapId(R.id.ivToolbarBack);
            run.waitFor("card form again", () -> fragment(run) instanceof CreditCardContactlessFragment);
            // The privacy notice, from the app's main API.
            run.tapId(R.id.rlPrivacyNotice);
            run.waitForCall("GET /mobile2/mbcheckout/PrivacyNotice");
            run.waitFor("privacy notice page", () -> run.current().findViewById(R.id.webView) != null
                    && shadowOf((WebView) run.current().findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null
                    && shadowOf((WebView) run.current().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Aydınlatma Metni"));
            run.tapId(R.id.ivToolbarBack);
            run.waitFor("card form again", () -> fragment(run) instanceof CreditCardContactlessFragment);

            // A mistake: paying with no name on the card, a 2-digit CVC and the agreement not ticked.
            card(run, "4543601234567890", "12");
            run.waitForCall("installments/1/454360?code=" + t.code);
            chooseInstallment(run, "3 Taksit x 3.623,33 TL");
            run.tap(run.app().getString(R.string.text_pay));
            run.waitForText(run.app().getString(R.string.must_accept_agreement));
            run.waitForText("Bu alan boş bırakılamaz.");
            run.record("43-contactless-card");
            assertFalse("nothing sent to the bank", run.served("credit_card_3d"));
            assertEquals("the CVC's error under its field", "Bu alan boş bırakılamaz.", String.valueOf(((TextInputLayout) run.current().findViewById(R.id.TILCvc)).getError()));

            // First card: through 3-D Secure, declined by the bank (no approval).
            run.type(run.app().getString(R.string.card_form_name_hint), "AYSE YILMAZ");
            run.type("ETCvc", "123");
            run.tapId(R.id.cbAgreementApproval);
            run.tapId(R.id.BTNMakePayment);
            pass3dSecure(run, server, t.code);
            run.waitForCall("credit_card_3d/complete");
            run.waitForText(run.app().getString(R.string.general_payment_not_success));
            run.waitFor("card form after the decline", () -> fragment(run) instanceof CreditCardContactlessFragment);
            assertEquals("payment_waiting", server.transactions.get(t.code).status);
            assertEquals(new Contactless.Payment("credit_card", "7890", 3, 10870, false), t.payments.get(1));

            // Second card, approved by the test's call.
            server.approveNext();
            card(run, "5406670000000124", "456");
            run.waitForCall("installments/1/540667?code=" + t.code);
            chooseInstallment(run, "6 Taksit x 1.811,67 TL");
            run.tapId(R.id.BTNMakePayment);
            pass3dSecure(run, server, t.code);
            run.waitFor("completed", () -> fragment(run) instanceof OrderCompletedContactlessFragment);
            run.waitForText("Ödemeniz Tamamlandı");
            run.waitForText("\"10.870,00 TL\"");
            assertEquals("transaction_completed", t.status);
            assertEquals(new Contactless.Payment("credit_card", "0124", 6, 10870, true), t.payments.get(2));
            run.record();

            run.tapId(R.id.btnReturnHome);
            run.current(HomeActivity.class);

            // Signed in, the account screen's QR entry: the module gets the customer's id and phone, and the
            // payment methods screen prepares Masterpass for them: the customer's MasterPass wallet lists its card.
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            Contactless.Transaction second = inTheStoreAgain(run, payWithQr, t);
            assertEquals("the signed-in customer's transaction", run.server().customers().byEmail("ayse@example.com").guid, second.customer);
            assertTrue("customer in the store, as chosen", second.inStore);
            server.tillRings(second.code, new Contactless.Line("Suede Loafers", 1, 5690));
            run.waitForCall("transactions/" + second.code + "/masterpass/prepare-to-complete");
            // The wallet's card (MasterPass's stand-in on its TLS port), paid with 2 installments through its bank's
            // 3-D Secure step, approved by the test; the module then completes the transaction.
            run.waitForText("Maaş Kartı - **4014");
            run.tap("Maaş Kartı - **4014");
            run.waitForText("Masterpass İle Öde");
            Spinner installments = run.current().findViewById(R.id.SPMasterpassCardInstallmentList);
            run.waitFor("the card's installments", () -> installments.getCount() > 2);
            // Paid with the installment still at its first row: the code asks for one, nothing is sent.
            run.type("MCETCVC", "123");
            run.tap(run.app().getString(R.string.text_pay));
            run.waitForText(run.app().getString(R.string.please_enter_installment));
            assertFalse(run.served("masterpass/remotePurchaseOther"));
            installments.setSelection(2);
            run.server().masterPass().approveNext();
            run.tap(run.app().getString(R.string.text_pay));
            run.waitForCall("masterpass/remotePurchaseOther");
            MasterPassJobTest.pass3dSecure(run, Masterpass3DVerificationDialogContactless.class, "Maaş Kartı");
            run.waitForCall("transactions/" + second.code + "/masterpass/complete");
            run.waitFor("completed", () -> fragment(run) instanceof OrderCompletedContactlessFragment);
            assertEquals("transaction_completed", second.status);
            assertEquals(new Contactless.Payment("masterpass", "4014", 2, 5690, true), second.payments.get(0));
            run.record("43-contactless-masterpass");

            // A third purchase paid with GarantiPay: the Garanti app approves (the test's call) and the module completes it.
            run.tapId(R.id.btnReturnHome);
            Contactless.Transaction third = inTheStoreAgain(run, payWithQr, second);
            server.tillRings(third.code, new Contactless.Line("Oxford Shirt", 1, 2290));
            run.waitFor("payment methods", () -> fragment(run) instanceof PaymentMethodSelectionContactlessFragment);
            run.tapId(R.id.garantiPayCL);
            run.waitForCall("transactions/" + third.code + "/garanti_pay/prepare-to-complete");
            garantiPayPrepared(run);
            run.tapId(R.id.btnMakePayment);
            server.approveNext();
            garantiApp(run, third.code);
            run.waitFor("completed", () -> fragment(run) instanceof OrderCompletedContactlessFragment);
            run.waitForText("\"2.290,00 TL\"");
            assertEquals("transaction_completed", third.status);
            assertEquals(new Contactless.Payment("garanti_pay", "", 1, 2290, true), third.payments.get(0));

            // A fourth, paid with the wallet's card, which the bank approves at once, asking for no code: completed.
            run.tapId(R.id.btnReturnHome);
            Contactless.Transaction fourth = inTheStoreAgain(run, payWithQr, third);
            server.tillRings(fourth.code, new Contactless.Line("Oxford Shirt", 1, 2290));
            run.waitForText("Maaş Kartı - **4014");
            run.tap("Maaş Kartı - **4014");
            Spinner again = run.current().findViewById(R.id.SPMasterpassCardInstallmentList);
            run.waitFor("the card's installments", () -> again.getCount() > 2);
            again.setSelection(2);
            run.type("MCETCVC", "123");
            run.server().masterPass().approveNextWithoutCode();
            run.tap(run.app().getString(R.string.text_pay));
            run.waitFor("completed", () -> fragment(run) instanceof OrderCompletedContactlessFragment);
            assertEquals(new Contactless.Payment("masterpass", "4014", 2, 2290, true), fourth.payments.get(0));
        } finally {
            run.stop();
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
    }

    /** The QR entry again, the customer in the store: the module's next transaction, after previous. */
    private static Contactless.Transaction inTheStoreAgain(JobRun run, String payWithQr, Contactless.Transaction previous) {
        run.tap(payWithQr);
        run.waitFor("store distance again", () -> run.current() instanceof ContactMainActivity && fragment(run) instanceof StoreDistanceFragment);
        run.tapId(R.id.rlInTheStore);
        run.waitFor("a new transaction", () -> run.server().contactless().last() != previous);
        return run.server().contactless().last();
    }

    private static Fragment fragment(JobRun run) {
        if (!(run.current() instanceof ContactMainActivity)) return null;
        NavHostFragment host = (NavHostFragment) ((ContactMainActivity) run.current()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host == null || host.getChildFragmentManager().getFragments().isEmpty() ? null : host.getChildFragmentManager().getFragments().get(0);
    }

    /** Waits until the GarantiPay screen holds the link the server prepared (its pay button opens that link). */
    private static void garantiPayPrepared(JobRun run) {
        run.waitFor("GarantiPay's link", () -> fragment(run) instanceof GarantiPayContactlessFragment
                && ((GarantiPayContactlessFragment) fragment(run)).getPrepareGarantiPayResponse() != null);
    }

    /** The Garanti app's part: it opens the module's link, the bank answers, and Android hands the return link to the module. */
    private static void garantiApp(JobRun run, long code) throws IOException {
        String link = run.server().root() + "/contactlesspayment-store-api/api/garantipay/" + code;
        String page = new String(new URL(link).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(page);
        assertTrue(page, next.find());
        run.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(next.group(1))).setClassName(run.app(), ContactMainActivity.class.getName()));
    }

    /** Types the card number and CVC and picks an expiry two years on in the month/year picker. */
    private static void card(JobRun run, String number, String cvc) {
        run.type("ETCardNumber", number);
        run.type("ETCvc", cvc);
        run.tapId(R.id.expireDateET);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.npYear);
        assertNotNull("expiry picker", year);
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + 2);
        run.tap(run.app().getString(R.string.alertButtonOK));
    }

    /** Picks the installment whose label shows this text, as a person picks a spinner row. */
    private static void chooseInstallment(JobRun run, String label) {
        Spinner spinner = run.current().findViewById(R.id.SPCreditCardTaksitSpinner);
        run.waitFor("installment " + label, () -> indexOf(spinner, label) > 0);
        spinner.setSelection(indexOf(spinner, label));
        run.idle();
    }

    private static int indexOf(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) if (label.equals(String.valueOf(spinner.getItemAtPosition(i)))) return i;
        return -1;
    }

    /**
     * The WebView's part on the 3-D Secure page the app loaded (Robolectric's WebView renders nothing): the
     * customer types the code the bank sent by SMS and submits the page's form, and the URL the bank's answer
     * moves to is handed to the app's WebViewClient as the WebView does.
     */
    private static void pass3dSecure(JobRun run, Contactless server, long code) throws IOException {
        run.waitFor("3-D Secure page", () -> fragment(run) instanceof WebView3DContactlessFragment
                && shadowOf((WebView) run.current().findViewById(R.id.wWFor3D)).getLastLoadDataWithBaseURL() != null);
        WebView web = run.current().findViewById(R.id.wWFor3D);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        // The bank's page moving on to another of its own pages: that page loads in the WebView, the payment goes on.
        assertFalse("the bank's own page loads", web.getWebViewClient().shouldOverrideUrlLoading(web, action.group(1)));
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("otp=" + server.otp(code)).getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(answer);
        assertTrue(answer, next.find());
        @SuppressWarnings("deprecation")
        boolean handled = web.getWebViewClient().shouldOverrideUrlLoading(web, next.group(1));
        assertTrue("the app reads the bank's answer " + next.group(1), handled);
        run.idle();
    }
}
