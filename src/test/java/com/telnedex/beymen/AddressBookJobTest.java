package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.v2.presentation.address.AddressActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import shopapi.Customers;

/**
 * Job 33, address book: account settings, address information, two addresses added by choosing city, district and
 * neighbourhood from the server's lists in the form's drop-downs (the first saved once with an address too short,
 * which the form rejects); the first marked favourite, then deleted (the favourite's warning), the second edited
 * (back before saving asks to confirm leaving);
 * the server's book and the list follow each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class AddressBookJobTest {

    @Test
    public void addFavouriteDeleteAndEditAddresses() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        JobRun run = JobRun.start("33-address-book", s -> ayse[0] = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567"));
        try {
            run.signIn("ayse@example.com", "Secret-123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapLabelled("Hesap Ayarlarım");
            run.tap(run.app().getString(R.string.address_information));
            run.waitForText(run.app().getString(R.string.text_empty_address));

            // The first address: an address text under 10 characters is refused by the form, nothing is sent.
            run.tap(run.app().getString(R.string.add_home_address));
            run.current(AddressActivityV2.class);
            run.type("Örn. Ev, İş", "Home");
            run.type(run.app().getString(R.string.placeholder_address), "Short st");
            choose(run, "İstanbul", "Kadıköy", "Moda");
            run.tap(run.app().getString(R.string.save_address));
            run.waitForText("Adres metni en az 10 karakter olabilir");
            assertTrue("nothing saved yet", book(run, ayse[0]).isEmpty());
            run.type("Short st", "Moda Caddesi No 12 Daire 3");
            run.tap(run.app().getString(R.string.save_address));
            run.waitFor("the first address at the server", () -> book(run, ayse[0]).size() == 1);
            run.waitForText("Moda Caddesi No 12 Daire 3 Kadıköy /İstanbul");

            // The second one, in Ankara.
            run.tap(run.app().getString(R.string.add_home_address));
            run.current(AddressActivityV2.class);
            run.type("Örn. Ev, İş", "Office");
            run.type(run.app().getString(R.string.placeholder_address), "Atatürk Bulvarı No 5 Kat 2");
            choose(run, "Ankara", "Çankaya", "Kavaklıdere");
            run.tap(run.app().getString(R.string.save_address));
            run.waitFor("the second address at the server", () -> book(run, ayse[0]).size() == 2);
            run.waitForText("Atatürk Bulvarı No 5 Kat 2 Çankaya /Ankara");
            Map<String, Object> office = book(run, ayse[0]).get(1);
            assertEquals("601", office.get("DistrictID"));
            assertEquals(60101, office.get("NeighborhoodID"));

            // The first marked favourite from its tools.
            run.tapBeside("Home");
            run.tap("Adresi Favorile");
            run.waitFor("Home the favourite at the server", () -> Boolean.TRUE.equals(book(run, ayse[0]).get(0).get("IsFavorite")));
            run.waitForText("Favori Adresim");

            // The favourite deleted from its edit screen, past the warning for a favourite.
            run.tapBeside("Home");
            run.tap("Adresi Düzenle");
            run.current(AddressActivityV2.class);
            // A person takes a moment over the form (the list, stopped meanwhile, reloads when shown again).
            run.advance(Duration.ofSeconds(2));
            run.tap(run.app().getString(R.string.address_delete));
            run.waitForText(run.app().getString(R.string.delete_favorite_address_text));
            run.tap(run.app().getString(R.string.address_delete));
            run.waitFor("only the second address left at the server", () -> book(run, ayse[0]).size() == 1);
            run.waitFor("the list without Home", () -> !run.screenText().contains("\"Home\"") && run.screenText().contains("\"Office\""));

            // The one left edited: a new address text saved.
            run.tapBeside("Office");
            run.tap("Adresi Düzenle");
            run.current(AddressActivityV2.class);
            run.advance(Duration.ofSeconds(2));
            // The form fills its district and neighbourhood when their lists come; saving before then is refused.
            run.waitForText("Kavaklıdere");
            run.waitForText("Çankaya");
            run.type("Atatürk Bulvarı No 5 Kat 2", "Atatürk Bulvarı No 7 Kat 3");
            // Back with the change unsaved: the sheet asks; "DÜZENLEMEYE DEVAM ET" keeps the form.
            run.back();
            run.waitForText(run.app().getString(R.string.edit_not_saved));
            run.record("33-leave-question");
            run.tap(run.app().getString(R.string.continue_edit));
            run.current(AddressActivityV2.class);
            run.tap(run.app().getString(R.string.save_address));
            run.waitFor("the edit at the server", () -> "Atatürk Bulvarı No 7 Kat 3".equals(book(run, ayse[0]).get(0).get("AddressText")));
            run.waitForText("Atatürk Bulvarı No 7 Kat 3 Çankaya /Ankara");
            List<Map<String, Object>> left = book(run, ayse[0]);
            assertEquals(1, left.size());
            assertEquals(office.get("ID"), left.get(0).get("ID"));
            run.record();
        } finally {
            run.stop();
        }
    }

    private static List<Map<String, Object>> book(JobRun run, Customers.Customer customer) {
        return run.server().addresses().of(customer);
    }

    /** Picks the city, district and neighbourhood from the drop-downs under their labels, as the server lists them. */
    static void choose(JobRun run, String city, String district, String neighbourhood) {
        run.tapField(run.app().getString(R.string.label_select_city));
        run.tap(city);
        run.tapField(run.app().getString(R.string.label_select_district));
        run.tap(district);
        run.tapField(run.app().getString(R.string.label_select_neighbourhood));
        run.tap(neighbourhood);
    }
}
