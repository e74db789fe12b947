/*
 * Drives the offers map end to end under Robolectric: each test opens the offers list, flips to
 * the map, then acts on the GoogleMap through marker taps, camera moves or touches. It checks the
 * map view's marker table against the VendorList2 requests the backend recorded. The helpers read
 * that marker table by reflection, look up views only among shown ones, and get the GoogleMap
 * through getMapAsync. Requests are checked by counting: each test takes the number of recorded
 * VendorList2 calls before an action, acts, then waits for the count to grow or confirms it stayed
 * the same.
 */
package com.daltetra;

import static com.daltetra.AppTestSupport.backend;
import static com.daltetra.AppTestSupport.follow;
import static com.daltetra.AppTestSupport.routedClient;
import static com.daltetra.AppTestSupport.tapWhenShown;
import static com.daltetra.AppTestSupport.visibleTexts;
import static com.daltetra.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daltetra.data.api.model.entity.ApiBaseVendorEntity;
import com.daltetra.ui.components.map.CustomMapView;
import com.daltetra.ui.main.MainActivity;
import com.daltetra.ui.web.WebActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renvovia.PassportMobile.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The offers map: View Offers, then the action bar's Map toggle, through the Maps stand-in (its
 * performMarkerClick / performCameraMove hooks stand for a user's tap and drag).
 */
@RunWith(RobolectricTestRunner.class)
public class OffersMapJobsTest {

    @Test
    public void mapToggleShowsEachVendorOfTheListAnswerAndAMarkerTapOpensItsDetails() throws IOException {
        MainActivity main = openOffersMap();
        CustomMapView map = shownMap(main);

        Set<Integer> expected = new HashSet<>();
        // The expected vendors come from sending the last recorded VendorList2 form again through
        // the routed client, so the set follows whatever the backend answers for exactly those
        // fields rather than a fixed list.
        for (JsonElement vendor : replay("VendorList2", last("VendorList2")).getAsJsonArray("VendorList")) {
            expected.add(vendor.getAsJsonObject().get("VendorID").getAsInt());
        }
        Set<Integer> shown = new HashSet<>();
        for (ApiBaseVendorEntity vendor : markers(map).values()) {
            shown.add(vendor.getVendorID());
        }
        // More than one vendor keeps the set equality from passing trivially on a one-marker map;
        // the size check below catches two markers standing for one vendor, which the set
        // comparison alone would hide.
        assertTrue(expected.size() > 1);
        assertEquals(expected, shown);
        assertEquals(expected.size(), markers(map).size());
        // find returns only shown views, so a null here means the query pill strip is not visible
        // over the map.
        RecyclerView pills = (RecyclerView) find(main.getWindow().getDecorView(), R.id.recyclerViewQueryParameterIconSlider);
        assertTrue(pills != null && pills.getAdapter().getItemCount() > 0);

        // Any marker serves; the map's iteration order decides which one is taken.
        Marker marker = markers(map).keySet().iterator().next();
        ApiBaseVendorEntity vendor = markers(map).get(marker);
        googleMap(map).performMarkerClick(marker);
        View panel = map.findViewById(R.id.relativeLayoutVendorItemDetailsPanel);
        // The panel counts as open once it has slid back to translationY 0 and shows this vendor's
        // name.
        waitUntil("the vendor panel", () -> panel.getTranslationY() == 0 && visibleTexts(panel).contains(vendor.getVendorName()));

        panel.performClick();
        WebActivity details = follow(WebActivity.class);
        String url = details.getIntent().getStringExtra(WebActivity.BUNDLE_KEY_URL);
        // The details URL carries the vendor ID in its "v" query parameter.
        assertEquals(String.valueOf(vendor.getVendorID()), Uri.parse(url).getQueryParameter("v"));
        try (Response page = routedClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The page is HTML, so an ampersand in a name appears escaped: "Bean & Bake" is looked
            // for as "Bean &amp; Bake".
            assertTrue(page.body().string().contains(vendor.getVendorName().replace("&", "&amp;")));
        }
    }

    @Test
    public void draggingPastTheFarthestMarkerLoadsThatAreaAndCenterOnMeComesBack() {
        MainActivity main = openOffersMap();
        CustomMapView map = shownMap(main);
        GoogleMap googleMap = googleMap(map);
        // Baseline count; every later request check compares against it.
        int requests = backend().recorded("VendorList2").size();

        // A drag that stays among the markers keeps them.
        googleMap.performCameraMove(new LatLng(39.745, -104.985), 13f);
        // There is no request to wait for here, so the test lets 1.5 s pass and then checks that
        // no VendorList2 call was added.
        long settled = System.currentTimeMillis() + 1500;
        waitUntil("the map to settle", () -> System.currentTimeMillis() > settled);
        assertEquals(requests, backend().recorded("VendorList2").size());

        // A target beyond the farthest marker; the request sends the camera target's coordinates
        // as the exact strings given here.
        googleMap.performCameraMove(new LatLng(38.8339, -104.8214), 13f);
        waitUntil("a request for Colorado Springs", () -> backend().recorded("VendorList2").size() > requests
                && "38.8339".equals(last("VendorList2").get("Latitude")));
        assertEquals("-104.8214", last("VendorList2").get("Longitude"));
        // markers(map) is checked for null because the table can be absent while the new area
        // loads.
        waitUntil("the Colorado Springs markers", () -> markers(map) != null && markers(map).values().stream()
                .anyMatch(vendor -> vendor.getVendorName().equals("Pikes Peak Grill")));

        int moved = backend().recorded("VendorList2").size();
        // Center-on-me asks again at the device's position, 39.7392 / -104.9903.
        map.findViewById(R.id.imageViewCenterLocate).performClick();
        waitUntil("a request at the device", () -> backend().recorded("VendorList2").size() > moved
                && "39.7392".equals(last("VendorList2").get("Latitude")));
        assertEquals("-104.9903", last("VendorList2").get("Longitude"));
        // The camera only has to land within 0.05 degrees of Denver, not on the exact device
        // point.
        waitUntil("the camera back over Denver", () -> Math.abs(googleMap.getCameraPosition().target.latitude - 39.74) < 0.05
                && Math.abs(googleMap.getCameraPosition().target.longitude + 104.99) < 0.05);
    }

    @Test
    public void anAreaWithoutOffersShowsMainsDialogWhichSwitchesToTheList() {
        MainActivity main = openOffersMap();
        // A point far from every vendor, so the VendorList2 answer holds no offers.
        googleMap(shownMap(main)).performCameraMove(new LatLng(45.0, -100.0), 13f);

        waitUntil("the no-results dialog", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("No offers were found in this map area."));
        // The positive button is the one that switches from map to list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions are needed: the list shown and the map no longer shown, since find skips
        // hidden views.
        waitUntil("the list", () -> shownIn(main, R.id.recyclerViewList) && shownMap(main) == null);
        // After the switch the toggle's label reads "Map", offering the way back.
        assertEquals("Map", ((android.widget.TextView) find(main.getWindow().getDecorView(), R.id.textViewActionBarListOrMap)).getText().toString());
    }

    @Test
    public void aTapOnTheMapAwayFromTheMarkerClosesItsPanelAndCenterOnMeHereOnlyReframes() {
        MainActivity main = openOffersMap();
        CustomMapView map = shownMap(main);
        GoogleMap googleMap = googleMap(map);
        Marker marker = markers(map).keySet().iterator().next();
        View panel = map.findViewById(R.id.relativeLayoutVendorItemDetailsPanel);

        googleMap.performMarkerClick(marker);
        // Opening the panel also hides the tapped marker, which is why the close check waits for
        // it to be visible again.
        waitUntil("the vendor panel", () -> panel.getTranslationY() == 0 && !marker.isVisible());
        View touchLayer = map.findViewById(R.id.customTouchableWrapperGoogleMaps);
        // A down and an up at the same point (5, 5), 10 ms apart, make a tap rather than a drag.
        touchLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        touchLayer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        waitUntil("the panel to close", () -> panel.getTranslationY() > 0 && marker.isVisible());

        // Still at the device's location: the map only frames the markers again (off the tapped
        // marker it was centred on, every marker in view), no new request.
        int requests = backend().recorded("VendorList2").size();
        View mapView = map.findViewById(R.id.mapViewGoogleMaps);
        map.findViewById(R.id.imageViewCenterLocate).performClick();
        // Two checks: the camera has left the tapped marker's latitude, and each marker projects
        // inside the map view's width and height.
        waitUntil("the markers framed", () -> googleMap.getCameraPosition().target.latitude != marker.getPosition().latitude
                && markers(map).keySet().stream().map(m -> googleMap.getProjection().toScreenLocation(m.getPosition()))
                        .allMatch(p -> p.x >= 0 && p.x <= mapView.getWidth() && p.y >= 0 && p.y <= mapView.getHeight()));
        assertEquals(requests, backend().recorded("VendorList2").size());
    }

    // region Helpers

    /** Signs in, opens View Offers (through its menu's "All" when it offers one) and switches to the map. */
    static MainActivity openOffersMap() {
        // Reuses the offers-list setup, then flips the action bar toggle to the map.
        MainActivity main = OffersListJobsTest.offersList();
        tapWhenShown(R.id.textViewActionBarListOrMap);
        // The marker table can be null before the first load and empty until markers are added, so
        // both are waited out.
        waitUntil("the map's markers", () -> shownMap(main) != null && markers(shownMap(main)) != null
                && !markers(shownMap(main)).isEmpty());
        return main;
    }

    static boolean shownIn(MainActivity main, int id) {
        // True only when the view with this id is shown, not merely present in the hierarchy.
        return find(main.getWindow().getDecorView(), id) != null;
    }

    /** The shown view with this id (a hidden copy of a fragment may hold one too). */
    static View find(View view, int id) {
        // A hidden view ends the search of its whole subtree; otherwise the search is depth-first
        // and returns the first match.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static CustomMapView shownMap(MainActivity main) {
        // When no map is shown find gives null, and the cast passes it through, so callers test
        // for null.
        return (CustomMapView) find(main.getWindow().getDecorView(), R.id.customMapViewGoogleMapsFragment);
    }

    /** The map view's markers and the vendor each stands for. */
    @SuppressWarnings("unchecked")
    static Map<Marker, ApiBaseVendorEntity> markers(CustomMapView map) {
        try {
            // Reads the map view's private marker table by reflection.
            Field field = CustomMapView.class.getDeclaredField("mHashMapMapMarkers");
            field.setAccessible(true);
            return (Map<Marker, ApiBaseVendorEntity>) field.get(map);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError so the test fails instead of going
            // on with no markers.
            throw new AssertionError(e);
        }
    }

    static GoogleMap googleMap(CustomMapView map) {
        // A one-element array lets the callback lambda hand the map out, since locals captured by
        // a lambda must be effectively final.
        GoogleMap[] found = new GoogleMap[1];
        ((MapView) map.findViewById(R.id.mapViewGoogleMaps)).getMapAsync(googleMap -> found[0] = googleMap);
        waitUntil("the map", () -> found[0] != null);
        return found[0];
    }

    static Map<String, String> last(String endpoint) {
        List<Map<String, String>> requests = backend().recorded(endpoint);
        // Newest recorded request for the endpoint; an empty record list fails with an index
        // error.
        return requests.get(requests.size() - 1);
    }

    /** The stand-in's answer to the same request again. */
    static com.google.gson.JsonObject replay(String endpoint, Map<String, String> fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Rebuilds the form from the recorded field map so the same request is sent again.
        fields.forEach(form::add);
        Request request = new Request.Builder().url("https://api.service.example/json/" + endpoint + "/").post(form.build()).build();
        try (Response response = routedClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    // endregion
}
