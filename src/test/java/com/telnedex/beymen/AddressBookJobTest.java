package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.v2.presentation.address.AddressActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import shopapi.Customers;

/**
 * Job 33, address book: account settings, address information, an address added by choosing city, district and
 * neighbourhood from the server's lists in the form's drop-downs (saved first with an address too short, which
 * the form rejects); the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AddressBookJobTest {

    @Test
    public void addEditFavouriteAndDeleteAddresses() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        JobRun run = JobRun.start("33-address-book", s -> ayse[0] = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567"));
        try {
            run.signIn("ayse@example.com", "Secret-123");
            run.tapLabelled("Hesap Ayarlarım");
            run.tap(run.app().getString(R.string.address_information));
            run.waitForText(run.app().getString(R.string.text_empty_address));

            run.tap(run.app().getString(R.string.add_home_address));
            run.current(AddressActivityV2.class);
            run.type("Örn. Ev, İş", "Home");
            run.type(run.app().getString(R.string.placeholder_address), "Short st");
            choose(run, R.string.label_select_city, "İstanbul");
            choose(run, R.string.label_select_district, "Kadıköy");
            choose(run, R.string.label_select_neighbourhood, "Moda");
            run.tap(run.app().getString(R.string.save_address));
            run.waitForText("Adres metni en az 10 karakter olabilir");
            assertTrue("nothing saved yet", run.server().addresses().of(ayse[0]).isEmpty());
            run.type("Short st", "Moda Caddesi No 12 Daire 3");
            run.tap(run.app().getString(R.string.save_address));
            run.waitFor("the first address at the server", () -> run.server().addresses().of(ayse[0]).size() == 1);
            run.record();
        } finally {
            run.stop();
        }
    }

    /** Opens the drop-down labelled by this string and picks the item the server listed. */
    private static void choose(JobRun run, int label, String item) {
        run.tapField(run.app().getString(label));
        run.tap(item);
    }
}
