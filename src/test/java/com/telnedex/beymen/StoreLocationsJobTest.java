/*
 * Checks the store locator under Robolectric. openStoresWithAFix grants the location permissions
 * and plants a GPS last-known position before tapping through the account tab. The first test
 * expects three stores with a distance, opens one store's detail, and checks that its directions
 * leave the app as a VIEW of a maps link. The second installs IstanbulGeocoder so the city lookup
 * narrows the list to two stores, and records which thread that lookup ran on.
 */
package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.activity.StoreDetailActivity;
import com.telnedex.beymen.activity.StoreLocationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;

/** Job 44: store locations, from the guest account's stores entry, with the device's location known. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class StoreLocationsJobTest {

    @Test
    public void storesListedThenOneStoresDetailAndDirections() throws Exception {
        JobRun run = JobRun.start("44-store-locations");
        try {
            openStoresWithAFix(run);
            StoreLocationsActivity list = run.current(StoreLocationsActivity.class);
            run.waitForCall("GetOfflineStoreList");
            RecyclerView rows = list.findViewById(R.id.rvStores);
            // Polls the adapter's count rather than the screen text, so the check holds even for
            // rows scrolled out of view.
            run.waitFor("the stand-in's three stores listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
            run.waitForText("Alsancak Store");
            // This exact text depends on the fix planted at 41.0370, 28.9850; moving that position
            // changes the distance shown.
            run.waitForText("9,1 km");                   // Istinye Park's distance from the phone's position
            run.record();

            run.tap("Istinye Park Store");
            StoreDetailActivity detail = run.current(StoreDetailActivity.class);
            assertEquals("Istinye Bayiri Cd., Sariyer", ((TextView) detail.findViewById(R.id.tvStoreAddress)).getText().toString());
            assertEquals("0212 555 01 02", ((TextView) detail.findViewById(R.id.tvStorePhone)).getText().toString());
            run.record("44-store-detail");
            run.tapId(R.id.tvHowToGo);
            // Each entry of run.outside() reads as the intent's action, a space, then its data, so
            // the check below matches a maps link whose daddr is the store's coordinates.
            String directions = run.outside().get(run.outside().size() - 1);
            assertTrue(directions, directions.startsWith(Intent.ACTION_VIEW + " http://maps.google.com/maps?daddr=41.1106,29.0327"));
            run.back();                      // the list again; its back button is there to tap
            // Only reached once back has returned to the list, since the id is looked up on the
            // current screen.
            run.tapId(R.id.backButton);
        } finally {
            run.stop();
        }
    }

    /** The geocoder names the phone's city: the list narrows to its two stores, looked up off the UI thread. */
    @Test
    @Config(shadows = IstanbulGeocoder.class)
    public void storesOfThePhonesCity() throws Exception {
        JobRun run = JobRun.start("44-store-locations-city");
        try {
            openStoresWithAFix(run);
            RecyclerView rows = run.current(StoreLocationsActivity.class).findViewById(R.id.rvStores);
            // Two rather than three: the list keeps only the stores of the city the geocoder
            // names.
            run.waitFor("the two Istanbul stores listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
            run.waitForText("Istinye Park Store");
            // The shadow set this flag during the lookup; false means the call came from a thread
            // other than the main looper's.
            assertFalse("the geocoder's network lookup ran on the UI thread", IstanbulGeocoder.onUiThread);
        } finally {
            run.stop();
        }
    }

    /** The device's part: location allowed, and a GPS fix in central Istanbul; then Hesabım → Mağazalar. */
    private static void openStoresWithAFix(JobRun run) {
        // The permissions and the last-known fix are set before the taps below, so the stores
        // screen finds both when it opens.
        shadowOf(run.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = run.app().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.0370);
        here.setLongitude(28.9850);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        run.tap("Hesabım");
        run.tap(run.app().getString(R.string.storesTitle));
    }

    /** The device's geocoder: the phone's position lies in Istanbul. */
    @Implements(Geocoder.class)
    public static class IstanbulGeocoder {
        /**
         * volatile because the shadow writes it on whichever thread calls the geocoder, while the
         * test reads it on the main thread.
         */
        static volatile boolean onUiThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Records whether this call ran on the main looper's thread; if there are several
            // calls, the last one decides.
            onUiThread = Looper.getMainLooper().isCurrentThread();
            Address address = new Address(Locale.ENGLISH);
            address.setAdminArea("Istanbul");
            // Returns a single address with only its admin area set, whatever the coordinates or
            // maxResults passed in.
            return List.of(address);
        }
    }
}
