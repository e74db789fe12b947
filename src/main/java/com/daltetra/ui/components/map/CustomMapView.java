/*
 * Shows vendor locations as pins on an embedded Google map, with its own zoom, locate,
 * expand/collapse and list buttons, and a panel that slides up with details for the tapped pin. A
 * host sets flags through XML attributes or setters, calls initialize() to wire the buttons, then
 * calls bindMapData(), which starts the MapView and requests the map asynchronously. onMapReady
 * configures the map, and initGoogleMapData() rebuilds the marker list and the marker-to-vendor
 * map that the click, selection and panel code all read. Camera callbacks watch for user drags
 * that go far enough to ask the presenter for data at a new location. Pause, resume and destroy
 * arrive over the RxBus, filtered by this view's id.
 */
package com.daltetra.ui.components.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.daltetra.PassportMobileApp;
import com.daltetra.bus.RxBus;
import com.daltetra.data.api.model.entity.ApiBaseVendorEntity;
import com.daltetra.data.api.model.entity.ApiNearbyMapEntity;
import com.daltetra.ui.base.BaseSubView;
import com.daltetra.ui.base.BaseVendorActivity;
import com.daltetra.ui.components.legacy.general.CustomTouchableWrapper;
import com.daltetra.ui.components.search.embedded.CustomSearchView;
import com.daltetra.ui.map.MapFullScreenActivity;
import com.daltetra.utils.AccessibilityUtils;
import com.daltetra.utils.CommonUtils;
import com.daltetra.utils.ImageUtils;
import com.daltetra.utils.passport.VendorUtils;
import com.daltetra.utils.svg.SvgSoftwareLayerSetter;
import com.renvovia.PassportMobile.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the map, camera and touch-wrapper listener interfaces so every callback lands on this
 * one object and shares its marker, selection and panel fields.
 */
public class CustomMapView extends BaseSubView implements CustomMapMvpView,
        OnMapReadyCallback, CustomTouchableWrapper.ITouchableWrapperActionsListener, GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {

    /**
     * Also used as the prefix of the two intent extra keys below.
     */
    public static final String TAG = CustomMapView.class.getSimpleName();

    /**
     * Intent extra key under which openMapFullScreen puts mDataItems serialized to JSON.
     */
    public final static String TAG_DATA_ITEMS_JSON = TAG + "_TransitionItem";
    /**
     * Intent extra key for the shared-element transition name; onCreate also sets this view's own
     * transition name to this value.
     */
    public final static String TAG_TRANSITION_NAME = TAG + "_TransitionName";

    /**
     * Tag that moveZoomControls looks up in the MapView hierarchy to reach the built-in zoom-in
     * button and, through its parent, the built-in zoom control group.
     */
    private final static String GOOGLEMAP_ZOOMIN_BUTTON = "GoogleMapZoomInButton";
    private final static String GOOGLEMAP_ZOOMOUT_BUTTON = "GoogleMapZoomOutButton";
    private final static String GOOGLEMAP_MYLOCATION_BUTTON = "GoogleMapMyLocationButton";

    /**
     * In miles, because calculationByDistance returns miles; zoomAndSpanMap leaves markers at or
     * beyond this distance out of the camera bounds.
     */
    private static final double DOUBLE_25_MILES = 25.0;

    /**
     * Milliseconds for the details panel and the button column to slide open or closed together.
     */
    private static final int ANIM_DURATION_INFO_PANEL = 600;
    /**
     * Milliseconds for the camera to center on a tapped marker before the overlay pin and panel
     * appear.
     */
    private static final int ANIM_DURATION_MAP_MOVE = 300;

    /**
     * Scale passed to the vector-to-bitmap helper when drawing the enlarged overlay pin for the
     * selected marker.
     */
    private static final int DEFAULT_SCALE_FACTOR_DUMMY_MARKER = 4;
    /**
     * Zoom level used by zoomAndMoveMapToLocation when it centers on mLatitude/mLongitude.
     */
    private static final int DEFAULT_GOOGLE_MAP_ZOOM = 13;

    /**
     * Milliseconds onLayoutTouchDown waits before checking whether a marker got selected by the
     * same touch.
     */
    private static final int DELAY_TO_CHECK_HIDE_INFO_PANEL = 500;

    /**
     * Simple routing into Xml Layout file for these components.
     */
    @BindView(R.id.mapViewGoogleMaps)
    MapView mMapViewGoogleMaps;

    @BindView(R.id.relativeLayoutMapContainer)
    RelativeLayout mRelativeLayoutMapContainer;

    @BindView(R.id.customSearchView)
    CustomSearchView mCustomSearchView;

    @BindView(R.id.linearLayoutExpandCollapse)
    LinearLayout mLinearLayoutExpandCollapse;

    @BindView(R.id.imageViewCollapseMap)
    ImageView mImageViewCollapseMap;


    @BindView(R.id.linearLayoutList)
    LinearLayout mLinearLayoutList;

    @BindView(R.id.imageViewList)
    ImageView mImageViewList;


    @BindView(R.id.imageViewExpandMap)
    ImageView mImageViewExpandMap;


    @BindView(R.id.linearLayoutLocate)
    LinearLayout mLinearLayoutLocate;


    @BindView(R.id.imageViewCenterLocate)
    ImageView mImageViewCenterLocate;

    @BindView(R.id.linearLayoutZoomIn)
    LinearLayout mLinearLayoutZoomIn;

    @BindView(R.id.imageViewZoomIn)
    ImageView mImageViewZoomIn;


    @BindView(R.id.linearLayoutZoomOut)
    LinearLayout mLinearLayoutZoomOut;

    @BindView(R.id.imageViewZoomOut)
    ImageView mImageViewZoomOut;

    /**
     * Details panel for the selected vendor; it starts pushed down by its own measured height and
     * is slid in and out by toggleInfoWindowOpen.
     */
    @BindView(R.id.relativeLayoutVendorItemDetailsPanel)
    RelativeLayout mRelativeLayoutVendorItemDetailsPanel;

    @BindView(R.id.relativeLayoutVendorItemDetailsImageColor)
    RelativeLayout mRelativeLayoutVendorItemDetailsImageColor;

    @BindView(R.id.relativeLayoutVendorItemDetailsContent)
    RelativeLayout mRelativeLayoutVendorItemDetailsContent;

    @BindView(R.id.imageViewVendorItemDetailsPhoto)
    ImageView mImageViewVendorItemDetailsPhoto;

    @BindView(R.id.imageViewVendorItemDetailsSvg)
    ImageView mImageViewVendorItemDetailsSvg;

    @BindView(R.id.progressLoaderVendorItemDetails)
    SpinKitView mProgressLoaderVendorItemDetails;

    @BindView(R.id.textViewVendorItemDetailsCategoryName)
    TextView mTextViewVendorItemDetailsCategoryName;

    @BindView(R.id.textViewVendorItemDetailsVendorName)
    TextView mTextViewVendorItemDetailsVendorName;

    @BindView(R.id.textViewVendorItemDetailsLocationSummary)
    TextView mTextViewVendorItemDetailsLocationSummary;

    @BindView(R.id.imageViewLocationSummaryDot)
    ImageView mImageViewLocationSummaryDot;

    @BindView(R.id.textViewVendorItemDetailsLocationSummaryDistance)
    TextView mTextViewVendorItemDetailsLocationSummaryDistance;

    @BindView(R.id.textViewVendorItemDetailsOfferDetails)
    TextView mTextViewVendorItemDetailsOfferDetails;


    /**
     * Wraps the map: it reports touch down/up to this view, hosts the overlay pin ImageView, and
     * takes the restricted touch area set during selection.
     */
    @BindView(R.id.customTouchableWrapperGoogleMaps)
    CustomTouchableWrapper mCustomTouchableWrapperGoogleMaps;


    /**
     * Column of map buttons that slides by the same offset as the details panel, so the two move
     * together.
     */
    @BindView(R.id.linearLayoutMapButtonsContainer)
    LinearLayout mLinearLayoutMapButtonsContainer;

    /**
     * Attached to this view at the end of onCreate; it supplies the current coordinates and
     * location permission state and receives button and no-results events.
     */
    @Inject
    CustomMapMvpPresenter<CustomMapMvpView> mPresenter;

    /**
     * Bus whose pause, resume and destroy events drive the MapView lifecycle, subscribed in
     * onCreate.
     */
    @Inject
    RxBus mMessageBus;

    /**
     * Kept so onDestroy can release the ButterKnife bindings.
     */
    private Unbinder mUnbinder;


    /**
     * A private instance of the helper class used for persisting
     * the google maps instance and governing how it is displayed.
     */
    private GoogleMap mGoogleMap;

    /**
     * The maximum distance that markers were found from the current location upon the {@link #mGoogleMap}
     * object loading.
     */
    private double mMaxDistance = 0.0;

    /**
     * Current location selected on the map.
     */
    private double mLatitude;

    /**
     * Current location selected on the map.
     */
    private double mLongitude;


    /**
     * Current location selected on the map.
     */
    private LatLng mGeoPointCurrentLocation;

    /**
     * Show the locate my location button.
     */
    private boolean mShowLocate = true;

    /**
     * Show the expand map <-> exit map screen button.
     */
    private boolean mShowFullScreenControls = true;

    /**
     * Is the map screen currently in full screen?
     */
    private boolean mIsFullScreen = false;


    /**
     * Show the embedded search button in the map.
     */
    private boolean mCustomSearchVisible = true;

    /**
     * Vendor entities the map shows markers for.
     */
    private ApiBaseVendorEntity[] mDataItems;

    /**
     * Keep track of all markers currently loading to and from the {@link #mMapViewGoogleMaps}.
     */
    private List<Marker> mListMarkers;

    /**
     * Store the data all of the markers found with their respected offer objects as the data loads into
     * the {@link #mListMarkers} data set.
     */
    private HashMap<Marker, ApiBaseVendorEntity> mHashMapMapMarkers;


    /**
     * Marker currently selected on the map.
     */
    private Marker mCurrentMarker;

    /**
     * Set only when the panel's slide animation ends, so during the animation it still reports the
     * previous state.
     */
    private boolean mMapInfoPanelOpen = false;

    /**
     * Natural height of the details panel measured in onCreate; it is the translationY used to
     * hide both the panel and the button column.
     */
    private float mVendorDetailsHeight;

    /**
     * Single overlay ImageView created in onCreate and reused for every selection;
     * showSelectedMapMarker re-adds it to the touch wrapper at the tapped pin's screen position.
     */
    private ImageView mImageViewDummyMapMarker;

    /**
     * Width and height in pixels of the overlay pin, read from a dimension resource in onCreate.
     */
    private int mSelectedMapMarkerSize;


    /**
     * Holds the RxBus subscription; disposed at the end of onDestroy.
     */
    private CompositeDisposable mDisposables;


    /**
     * Set when a camera move starts from a user gesture and cleared when it is cancelled or when
     * onCameraIdle handles it.
     */
    private boolean mIsMapDragging = false;


    /**
     * Read from styleable index 2 in the attribute constructor and only exposed through
     * getMapChangesUpdateGlobalLocation().
     */
    private boolean mMapChangesUpdateGlobalLocation = false;

    /**
     * Read from styleable index 3; together with accessibility being on it decides whether the
     * list button shows.
     */
    private boolean mShowListButtonEnabled = false;


    /**
     * One-shot flag: initGoogleMapData skips the no-results callback when it is set and then
     * always resets it to false.
     */
    private boolean mSuppressNoResultsMessage = false;

    /**
     * Read from styleable index 1; onMapReady applies it to both scroll and zoom gestures.
     */
    private boolean mIsDragEnabled = true;


    /**
     * Reads no XML attributes, so every flag keeps its field default before onCreate builds the
     * view.
     */
    public CustomMapView(Context context) {
        super(context);
        onCreate();
    }

    /**
     * The only constructor that reads the custom attributes; they are stored before onCreate runs
     * so that initialize and onMapReady see them.
     */
    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Values are read by styleable index: 0 search visible, 1 drag enabled, 2 map changes
        // update global location, 3 list button enabled.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomMapView);
        try {
            mMapChangesUpdateGlobalLocation = array.getBoolean(2, false);
            mShowListButtonEnabled = array.getBoolean(3, false);
            mIsDragEnabled = array.getBoolean(1, true);
            mCustomSearchVisible = array.getBoolean(0, true);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            array.recycle();
        }
        onCreate();
    }

    /**
     * Like the context-only constructor, it reads no custom attributes and goes straight to
     * onCreate.
     */
    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /**
     * Reads no custom attributes; flags keep their field defaults.
     */
    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate();
    }

    /**
     * Reads the display flags at call time, so setShowLocate, setShowScreen, setIsFullScreen and
     * setCustomSearchVisible only take effect if called before this; it also wires every button's
     * click handler.
     */
    @Override
    public void initialize() {

        // The list button is shown only when the list flag is on and an accessibility service or
        // explore-by-touch is active; otherwise it is gone.
        if (mShowListButtonEnabled &&
                (AccessibilityUtils.isAccessibilityManagerEnabled(getContext()) || AccessibilityUtils.isExploreByTouchEnabled(getContext()))) {
            mLinearLayoutList.setVisibility(View.VISIBLE);
            // Only a BaseVendorActivity host is asked to show all offers; other hosts get no
            // action.
            mImageViewList.setOnClickListener(v -> {
                if (getContext() instanceof BaseVendorActivity) {
                    ((BaseVendorActivity) getContext()).onSeeAllOffers(true);
                }
            });
        } else {
            mLinearLayoutList.setVisibility(View.GONE);
        }

        if (mShowLocate) {
            mLinearLayoutLocate.setVisibility(View.VISIBLE);

            // Builds a focus chain map → locate → zoom in → zoom out for right, forward and up
            // navigation; it is set only when the locate button is shown.
            mMapViewGoogleMaps.setNextFocusRightId(R.id.imageViewCenterLocate);
            mMapViewGoogleMaps.setNextFocusForwardId(R.id.imageViewCenterLocate);
            mMapViewGoogleMaps.setNextFocusUpId(R.id.imageViewCenterLocate);

            mImageViewCenterLocate.setNextFocusRightId(R.id.imageViewZoomIn);
            mImageViewCenterLocate.setNextFocusForwardId(R.id.imageViewZoomIn);
            mImageViewCenterLocate.setNextFocusUpId(R.id.imageViewZoomIn);

            mImageViewZoomIn.setNextFocusRightId(R.id.imageViewZoomOut);
            mImageViewZoomIn.setNextFocusForwardId(R.id.imageViewZoomOut);
            mImageViewZoomIn.setNextFocusUpId(R.id.imageViewZoomOut);

            // Order on tap: announce, clear any selection and close the panel, tell the host
            // handler, then tell the presenter.
            mImageViewCenterLocate.setOnClickListener((View v) -> {
                v.announceForAccessibility("Map adjusted to default");

                if (mCurrentMarker != null) {
                    hideSelectedMapMarker(true);
                }

                if (mMapViewActionsHandler != null) {
                    mMapViewActionsHandler.onLocateGps();
                }

                mPresenter.onCenterLocate();
            });
        } else {
            mLinearLayoutLocate.setVisibility(View.GONE);
        }

        // Each zoom press animates one zoom step; camera moves started this way are not gestures,
        // so onCameraIdle will not reload data for them.
        mImageViewZoomOut.setOnClickListener((View v) -> {
            v.announceForAccessibility("Maps zoomed-out");
            // The zoom buttons do nothing until onMapReady has set mGoogleMap.
            if (mGoogleMap != null) {
                mGoogleMap.animateCamera(CameraUpdateFactory.zoomOut());
            }
        });

        mImageViewZoomIn.setOnClickListener((View v) -> {
            v.announceForAccessibility("Maps zoomed-in");
            if (mGoogleMap != null) {
                mGoogleMap.animateCamera(CameraUpdateFactory.zoomIn());
            }
        });

        // mIsFullScreen at this moment picks which of the expand or collapse buttons is shown and
        // wired; the other is hidden.
        if (mShowFullScreenControls) {
            mLinearLayoutExpandCollapse.setVisibility(View.VISIBLE);

            if (!mIsFullScreen) {
                mImageViewCollapseMap.setVisibility(View.GONE);
                mImageViewExpandMap.setOnClickListener((View v) -> {
                    // An open panel is closed and the selection cleared before the presenter and
                    // host handler are told about the expand.
                    if (mMapInfoPanelOpen) {
                        hideSelectedMapMarker(true);
                    }

                    mPresenter.onExpandMap();

                    if (mMapViewActionsHandler != null) {
                        mMapViewActionsHandler.onExpandMapView();
                    }
                });
            } else {
                mImageViewExpandMap.setVisibility(View.GONE);
                mImageViewCollapseMap.setVisibility(View.VISIBLE);
                mImageViewCollapseMap.setOnClickListener((View v) -> {
                    // Same order as expanding: close the panel first, then tell the presenter,
                    // then the host handler.
                    if (mMapInfoPanelOpen) {
                        hideSelectedMapMarker(true);
                    }

                    mPresenter.onCollapseMap();

                    if (mMapViewActionsHandler != null) {
                        mMapViewActionsHandler.onCollapseMapView();
                    }
                });
            }
        } else {
            mLinearLayoutExpandCollapse.setVisibility(View.GONE);
        }

        // The embedded search view follows the flag read from styleable index 0 or set through
        // setCustomSearchVisible.
        if (mCustomSearchVisible) {
            mCustomSearchView.setVisibility(View.VISIBLE);
        } else {
            mCustomSearchView.setVisibility(View.GONE);
        }


        // Tapping the panel opens the details screen for the vendor mapped to the current marker,
        // passing -1 as the last argument; nothing happens without a selection or outside a
        // BaseVendorActivity host.
        mRelativeLayoutVendorItemDetailsPanel.setOnClickListener((View v) -> {
            if (mCurrentMarker != null) {
                if (getContext() instanceof BaseVendorActivity) {
                    ApiBaseVendorEntity object = mHashMapMapMarkers.get(mCurrentMarker);
                    if (object != null) {
                        ((BaseVendorActivity) getContext()).onOpenVendorDetailsView(object.getVendorName(), object.getVendorID(), object.getMapPinID(), -1);
                    }
                }
            }
        });
    }

    /**
     * Configure the interface items on the view and the general objects needed to translate and display correctly.
     */
    @Override
    public void onCreate() {
        // The layout is inflated and added before binding, because ButterKnife resolves the bound
        // fields from this view's children.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(R.layout.component_nearby_map, null);
        addView(layout);
        // Binding must come before any bound field is touched below.
        mUnbinder = ButterKnife.bind(this, this);
        // Injection fills mPresenter and mMessageBus, which the bus subscription and onAttach
        // below need.
        PassportMobileApp.from(getContext()).getComponent().inject(this);

        // Touch down and up on the map now reach onLayoutTouchDown and onLayoutTouchUp.
        mCustomTouchableWrapperGoogleMaps.setOnLayoutTouchListener(this);

        mImageViewDummyMapMarker = new ImageView(getContext());

        mDisposables = new CompositeDisposable();
        // Every bus event is cast to BaseEvent and ignored unless its ID equals this view's id, so
        // several map views sharing the bus each react only to their own lifecycle events.
        mDisposables.add(mMessageBus.asFlowable().subscribe((object) -> {
            if (((RxBus.BaseEvent) object).ID != getId()) {
                return;
            }

            if (object instanceof RxBus.PauseEvent) {
                onPause();
            } else if (object instanceof RxBus.ResumeEvent) {
                onResume();
            } else if (object instanceof RxBus.DestroyEvent) {
                onDestroy();
            }
        }));

        // Measuring with 0,0 (unspecified) gives the panel's natural height before any layout pass
        // has happened.
        mRelativeLayoutVendorItemDetailsPanel.measure(0, 0);
        mVendorDetailsHeight = mRelativeLayoutVendorItemDetailsPanel.getMeasuredHeight();
        mSelectedMapMarkerSize = getContext().getResources().getDimensionPixelSize(R.dimen.map_view_selected_pin_size);

        // Both the panel and the buttons start pushed down by that height, matching the closed
        // state toggleInfoWindowOpen(false) animates to.
        mRelativeLayoutVendorItemDetailsPanel.setY(mVendorDetailsHeight);
        mLinearLayoutMapButtonsContainer.setY(mVendorDetailsHeight);

        // Lets openMapFullScreen use this view as the shared element of the scene transition.
        ViewCompat.setTransitionName(this, TAG_TRANSITION_NAME);

        // The presenter is attached last, once views, injection and the bus subscription are
        // ready.
        mPresenter.onAttach(this);
    }

    /**
     * Forwarded only once a map exists; before that, bindMapData itself calls the MapView's
     * onCreate and onResume.
     */
    @Override
    public void onResume() {
        if (mGoogleMap != null) {
            mMapViewGoogleMaps.onResume();
        }
    }

    /**
     * Skipped until onMapReady has set mGoogleMap, mirroring onResume.
     */
    @Override
    public void onPause() {
        if (mGoogleMap != null) {
            mMapViewGoogleMaps.onPause();
        }
    }

    /**
     * Teardown runs in order: MapView, location layer and map markers, view bindings, host
     * handler, collections, and finally the bus subscription that delivered the destroy event.
     */
    @Override
    public void onDestroy() {
        // The MapView is always destroyed here, even if no map has loaded yet. The remaining map
        // cleanup runs only after a map exists.
        if (mMapViewGoogleMaps != null) {
            mMapViewGoogleMaps.onDestroy();
        }

        if (mGoogleMap != null) {

            // Turning the location layer off needs location permission; a SecurityException is
            // swallowed so teardown carries on.
            if (mPresenter.hasLocationPermissions()) {
                try {
                    //noinspection MissingPermission
                    mGoogleMap.setMyLocationEnabled(false);
                } catch (SecurityException exception) {
                }
            }

            mGoogleMap.clear();
        }


        // An IllegalStateException from unbinding is swallowed so the rest of teardown still runs.
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
            }
        }

        mMapViewActionsHandler = null;


        // The marker map is emptied and dropped only when it holds entries; an empty one stays
        // non-null.
        if (mHashMapMapMarkers != null) {
            if (mHashMapMapMarkers.size() > 0) {
                mHashMapMapMarkers.clear();
                mHashMapMapMarkers = null;
            }
        }

        // The marker list follows the same rule: only a non-empty list is cleared and set to null.
        if (mListMarkers != null) {
            if (mListMarkers.size() > 0) {
                mListMarkers.clear();
                mListMarkers = null;
            }
        }

        if (mDataItems != null) {
            if (mDataItems.length > 0) {
                mListMarkers = null;
            }
        }

        // Disposing the bus subscription here means no further lifecycle events reach this view.
        CommonUtils.safelyDispose(mDisposables);
    }

    /**
     * Requires the context to be an Activity because of the cast for the scene transition; the
     * started activity gets the transition name and the current vendor items as JSON.
     */
    @Override
    public void openMapFullScreen() {
        Intent intent = MapFullScreenActivity.getStartIntent(getContext());
        intent.putExtra(TAG_TRANSITION_NAME, ViewCompat.getTransitionName(this));

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), this, ViewCompat.getTransitionName(this));

        String data = ApiBaseVendorEntity.vendorListArrayToJson(mDataItems);
        intent.putExtra(TAG_DATA_ITEMS_JSON, data);

        getContext().startActivity(intent, options.toBundle());
    }

    /**
     * Only stores the coordinates; the camera moves when zoomAndMoveMapToLocation or
     * initGoogleMapData next reads them, and bindMapData overwrites them from the presenter.
     */
    @Override
    public void setMapLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A touch first clears the selection but keeps the panel open; 500 ms later, if the touch did
     * not select a marker, the panel is closed. Example: tapping another pin makes
     * handleMapMarkerClick set mCurrentMarker within that delay, so the panel stays up; tapping
     * empty map leaves it null and the panel slides away.
     */
    @Override
    public void onLayoutTouchDown() {
        hideSelectedMapMarker(false);

        // The check is posted to the main looper so it runs on the UI thread after the marker
        // click callback has had a chance to run.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mCurrentMarker == null) {
                hideSelectedMapMarker(true);
            }
        }, DELAY_TO_CHECK_HIDE_INFO_PANEL);
    }

    @Override
    public void onLayoutTouchDownInRestrictBound() {
        // To override
    }

    @Override
    public void onLayoutTouchUp() {
        // To override
    }

    /**
     * Callback for the hosting screen; each method is called only when a handler has been set
     * through setMapViewActionsHandler, and onDestroy drops the handler.
     */
    public interface ICustomMapViewActionsHandler {

        /**
         * Called when the locate button is pressed, after any selection has been cleared and
         * before the presenter's onCenterLocate.
         */
        void onLocateGps();

        /**
         * Called after the presenter's onExpandMap when the expand button is pressed.
         */
        void onExpandMapView();

        /**
         * Called after the presenter's onCollapseMap when the collapse button is pressed.
         */
        void onCollapseMapView();

    }

    /**
     *
     * Interface for notifying another object when actions have completed on this widget.
     */
    private ICustomMapViewActionsHandler mMapViewActionsHandler;


    /**
     * Reloads data only after a user drag ends farther from the reference location than the
     * farthest marker. Example: markers spanned out to 12 miles, so mMaxDistance is 12; a drag
     * ending 15 miles away clears the map and asks the presenter for data at the new center, while
     * one ending 8 miles away changes nothing.
     */
    @Override
    public void onCameraIdle() {
        // The flag is cleared first so a later programmatic move that settles here does not
        // trigger a reload.
        if (mIsMapDragging) {
            mIsMapDragging = false;

            if (mGeoPointCurrentLocation != null) {
                // Only reload once the position is farther away from the current location than the farthest marker

                LatLng position = mGoogleMap.getCameraPosition().target;

                // While mMaxDistance is still 0 because no marker spanning has run, any drag that
                // moves the target at all passes this check.
                if (calculationByDistance(mGeoPointCurrentLocation, position) > mMaxDistance) {
                    // The reload point is the center of the visible bounds, stored in
                    // mLatitude/mLongitude so initGoogleMapData will use it as the new reference.
                    mLatitude = mGoogleMap.getProjection().getVisibleRegion().latLngBounds.getCenter().latitude;
                    mLongitude = mGoogleMap.getProjection().getVisibleRegion().latLngBounds.getCenter().longitude;

                    mGoogleMap.clear();
                    mPresenter.onNewMapLocation(mLatitude, mLongitude);
                }
            }
        }
    }

    @Override
    public void onCameraMove() {

    }

    /**
     * Only gesture starts set the flag; camera moves from API calls such as zoom presses, marker
     * centering or zoomAndSpanMap never trigger a reload in onCameraIdle.
     */
    @Override
    public void onCameraMoveStarted(int i) {
        if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            mIsMapDragging = true;
        }
    }

    /**
     * A cancelled move drops the drag flag so the next idle does not count as the end of a drag.
     */
    @Override
    public void onCameraMoveCanceled() {
        mIsMapDragging = false;
    }

    @Override
    public void disableAccessibility() {

    }

    @Override
    public void enableAccessibility() {

    }


    /**
     * Called through getMapAsync from bindMapData; it configures the map, then places the camera
     * and finally builds the markers.
     */
    @Override
    public void onMapReady(GoogleMap pGoogleMap) {
        mGoogleMap = pGoogleMap;

        // The built-in my-location button is off; the view's own locate button is used instead.
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Hide the built-in zoom controls; the view has its own zoom buttons.
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);

        // Scroll and zoom gestures are both governed by the single drag-enabled flag.
        mGoogleMap.getUiSettings().setScrollGesturesEnabled(mIsDragEnabled);
        mGoogleMap.getUiSettings().setZoomGesturesEnabled(mIsDragEnabled);

        // The listener's true result consumes the tap, so the map's default info window and camera
        // move are suppressed in favor of this view's own selection handling.
        mGoogleMap.setOnMarkerClickListener(marker -> handleMapMarkerClick(marker));

        mGoogleMap.setOnCameraIdleListener(this);
        mGoogleMap.setOnCameraMoveStartedListener(this);
        mGoogleMap.setOnCameraMoveCanceledListener(this);
        mGoogleMap.setOnCameraMoveListener(this);

        // The camera is first centered on mLatitude/mLongitude; initGoogleMapData may then replace
        // that with a span over the markers.
        zoomAndMoveMapToLocation();

        // Add the markers for the data items.
        initGoogleMapData();
    }

    public ICustomMapViewActionsHandler getMapViewActionsHandler() {
        return mMapViewActionsHandler;
    }

    public void setMapViewActionsHandler(ICustomMapViewActionsHandler pMapViewActionsHandler) {
        this.mMapViewActionsHandler = pMapViewActionsHandler;
    }

    public ApiBaseVendorEntity[] getDataItems() {
        return mDataItems;
    }

    /**
     * Only stores the array; markers are drawn from it the next time initGoogleMapData runs, and
     * openMapFullScreen serializes it.
     */
    public void setDataItems(ApiNearbyMapEntity[] pDataItems) {
        this.mDataItems = pDataItems;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double pLatitude) {
        this.mLatitude = pLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double pLongitude) {
        this.mLongitude = pLongitude;
    }

    public boolean getShowLocate() {
        return mShowLocate;
    }

    public void setShowLocate(boolean pShowLocate) {
        this.mShowLocate = pShowLocate;
    }

    public boolean getShowScreen() {
        return mShowFullScreenControls;
    }

    public void setShowScreen(boolean pShowScreen) {
        this.mShowFullScreenControls = pShowScreen;
    }


    public boolean getIsFullScreen() {
        return mIsFullScreen;
    }

    public void setIsFullScreen(boolean pIsFullScreen) {
        this.mIsFullScreen = pIsFullScreen;
    }


    public boolean getCustomSearchVisible() {
        return mCustomSearchVisible;
    }

    public void setCustomSearchVisible(boolean pCustomSearchVisible) {
        this.mCustomSearchVisible = pCustomSearchVisible;
    }

    public boolean getSuppressNoResultsMessage() {
        return mSuppressNoResultsMessage;
    }

    public void setSuppressNoResultsMessage(boolean pSuppressNoResultsMessage) {
        mSuppressNoResultsMessage = pSuppressNoResultsMessage;
    }


    /**
     * Have all awaited object been initialized and is this object ready for another function to reference those
     * objects on this view object?
     *
     * @return True: All items are initialized and ready for use.  False: Items are not initialized yet.
     */
    public boolean getIsInitialized() {
        // True only after onMapReady and initGoogleMapData have both run; after onDestroy nulls a
        // non-empty marker list or map it reports false again.
        return (mGoogleMap != null
                && mGeoPointCurrentLocation != null && mHashMapMapMarkers != null
                && mListMarkers != null);
    }


    /**
     * Entry point for new data: it clears any selection, takes the presenter's current
     * coordinates, stores the items and starts the MapView, whose onMapReady later draws them.
     */
    @Override
    public void bindMapData(ApiBaseVendorEntity[] pLocations) {
        // After onDestroy has unbound the views this field is null and the call does nothing.
        if (mMapViewGoogleMaps == null) {
            return;
        }

        if (mCurrentMarker != null) {
            hideSelectedMapMarker(true);
        }

        mLatitude = mPresenter.getCurrentLatitude();
        mLongitude = mPresenter.getCurrentLongitude();

        mDataItems = pLocations;

        // The MapView must get onCreate and onResume before getMapAsync so the map can render; no
        // saved state is passed.
        mMapViewGoogleMaps.onCreate(null);
        mMapViewGoogleMaps.onResume();

        // Assign to the GoogleMap object this class' local reference to it.
        mMapViewGoogleMaps.getMapAsync(this);

        // Expose the map to accessibility services
        mCustomTouchableWrapperGoogleMaps.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        // The map and its wrapper are made focusable and important for accessibility so services
        // can reach them.
        mMapViewGoogleMaps.setFocusable(true);
        mMapViewGoogleMaps.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        mMapViewGoogleMaps.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        mCustomTouchableWrapperGoogleMaps.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        // When the map itself gains focus, focus moves straight on to the locate button.
        mMapViewGoogleMaps.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mImageViewCenterLocate.requestFocus();
                }
            }
        });
    }


    /**
     * Maps the notification setting to an int: 1 when notifications are enabled for the app, 0
     * otherwise.
     */
    @Override
    public int isNotificationPermissionGranted() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
        boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        if (areNotificationsEnabled) {
            return 1;
        }
        return 0;
    }

    /**
     * Adds markers on top of those already shown, without clearing, titling or resetting the
     * camera reference; it needs mGoogleMap and both collections from initGoogleMapData. A null or
     * empty array changes nothing.
     */
    @Override
    public void updateMapData(ApiBaseVendorEntity[] pBaseVendorEntities) {
        if (pBaseVendorEntities != null) {
            if (pBaseVendorEntities.length > 0) {

                for (ApiBaseVendorEntity vendor : pBaseVendorEntities) {
                    if (vendor.getDistance() < 0.0) {
                        // Skip due to being less than 0, meaning we have no distance.
                        continue;
                    }

                    // A vendor whose latitude or longitude is exactly 0 is treated as having no
                    // location and gets no marker.
                    if (vendor.getLatitude() != 0 && vendor.getLongitude() != 0) {
                        LatLng vendorLocation = new LatLng(vendor.getLatitude(), vendor.getLongitude());

                        Marker marker = mGoogleMap.addMarker(createMarkerOptions(vendorLocation,
                                VendorUtils.getResIDVendorType(vendor.getVendorTypeID()), false));

                        mListMarkers.add(marker);

                        // This stores each marker and its respected offer location object, so that we have
                        // all of the offer data available in the marker click listener.
                        mHashMapMapMarkers.put(marker, vendor);
                    }
                }

                // The camera re-spans over every marker in the list, old and new; with none it
                // recenters on mLatitude/mLongitude.
                if (mListMarkers.size() == 0) {
                    zoomAndMoveMapToLocation();
                } else {
                    zoomAndSpanMap();
                }
            }
        }
    }

    // Initialize the map data and markers after the GoogleMap object has become ready for integration.
    @Override
    public void initGoogleMapData() {
        // Snapshot of the current coordinates that every distance check in zoomAndSpanMap and
        // onCameraIdle measures from.
        mGeoPointCurrentLocation = new LatLng(mLatitude, mLongitude);


        // Fresh collections replace the old ones, and clearing the map removes the old markers, so
        // repeated calls never duplicate pins.
        mHashMapMapMarkers = new HashMap<>();
        mGoogleMap.clear();

        mListMarkers = new ArrayList<>();

        // The blue-dot location layer is enabled only with permission; a SecurityException is
        // swallowed.
        if (mPresenter.hasLocationPermissions()) {
            try {
                mGoogleMap.setMyLocationEnabled(true);
            } catch (SecurityException exception) {
            }
        }

        if (mDataItems != null && mDataItems.length > 0) {
            for (ApiBaseVendorEntity vendor : mDataItems) {
                // A negative distance marks a vendor without distance data; it is skipped and gets
                // no marker.
                if (vendor.getDistance() < 0.0) {
                    // Skip due to being less than 0, meaning we have no distance.
                    continue;
                }

                if (vendor.getLatitude() != 0 && vendor.getLongitude() != 0) {
                    LatLng vendorLocation = new LatLng(vendor.getLatitude(), vendor.getLongitude());

                    Marker marker = mGoogleMap.addMarker(createMarkerOptions(vendorLocation,
                            VendorUtils.getResIDVendorType(vendor.getVendorTypeID()), false));

                    // The title joins name, category, location summary and offer details with
                    // spaces; a null field appears as the text null through Java string
                    // concatenation.
                    String title = vendor.getVendorName() + " " + vendor.getCategoryName()
                            + " " + vendor.getLocationSummary() + " " + vendor.getOfferDetails();
                    marker.setTitle(title);

                    mListMarkers.add(marker);

                    // This stores each marker and its respected offer location object, so that we have
                    // all of the offer data available in the marker click listener.
                    mHashMapMapMarkers.put(marker, vendor);
                }
            }
        }

        // With no valid markers the camera recenters at the default zoom; otherwise it spans the
        // markers.
        if (mListMarkers.size() == 0) {
            zoomAndMoveMapToLocation();

            // The no-results callback fires only when not suppressed for this one call and the
            // view is visible.
            if (!mSuppressNoResultsMessage && isViewVisible()) {
                mPresenter.onNoValidMapDataAdded();
            }
        } else {
            zoomAndSpanMap();
        }
        // The presenter is asked to add the location marker after the vendor markers and camera
        // are set.
        mPresenter.onAddLocationMarker();

        // Resetting here makes the suppression apply to a single rebuild only.
        mSuppressNoResultsMessage = false;
    }


    /**
     * Frames the nearby markers and records the farthest one's distance in mMaxDistance for the
     * drag-reload check. Example: markers at 3, 10 and 30 miles give mMaxDistance 30; the 3 and 10
     * mile points are included, the 30 mile one marks a distant marker, so the bounds also get
     * points 0.1° east and west of the reference and padding stays 0.
     */
    @Override
    public void zoomAndSpanMap() {
        int padding = 0;
        boolean hasDistantMarker = false;
        mMaxDistance = 0;

        // Extend the bounds to include all nearby markers on the map.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : mListMarkers) {
            final LatLng point = marker.getPosition();

            double distance = calculationByDistance(mGeoPointCurrentLocation, point);

            if (distance > mMaxDistance) {
                mMaxDistance = distance;
            }

            // A point at distance 0, such as the location pin from addCustomLocationMarker which
            // sits exactly on the reference, is neither included nor counted as distant; a -1
            // result for a null point is skipped the same way.
            if (distance > 0.0) {
                if (distance < DOUBLE_25_MILES) {
                    builder.include(point);
                } else {
                    hasDistantMarker = true;
                }
            }
        }

        // Padding is used only when every marker is near and there is not exactly one marker;
        // otherwise the reference location is widened by 0.1° of longitude each way, about 6.9
        // miles at the equator.
        if (!hasDistantMarker && mListMarkers.size() != 1) {
            padding = getResources().getDimensionPixelSize(R.dimen.home_view_map_bounds_padding);
        } else {
            LatLng east = new LatLng(mGeoPointCurrentLocation.latitude, mGeoPointCurrentLocation.longitude + .1);
            LatLng west = new LatLng(mGeoPointCurrentLocation.latitude, mGeoPointCurrentLocation.longitude - .1);
            builder.include(east);
            builder.include(west);
        }

        LatLngBounds markerBounds = builder.build();
        // The bounds are fitted to the display width and either the full display height in full
        // screen or this view's own height.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height;
        if (mIsFullScreen) {
            height = getResources().getDisplayMetrics().heightPixels;
        } else {
            height = getHeight();
        }

        // Any exception from the camera update is swallowed and the camera stays where it was.
        try {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(markerBounds, width, height, padding));
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves instantly rather than animating, to mLatitude/mLongitude at the default zoom, then
     * repositions the built-in zoom control group.
     */
    @Override
    public void zoomAndMoveMapToLocation() {
        final LatLng point = new LatLng(mLatitude, mLongitude);
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, DEFAULT_GOOGLE_MAP_ZOOM));

        // Reposition the Google Maps built-in zoom controls.
        moveZoomControls(mMapViewGoogleMaps, -1, -1, 10, 200, false, true);
    }

    //region "Google Map Control Views"
    private void moveZoomControls(View pMapView, int pPaddingLeft, int pPaddingTop, int pRightMargin, int pBottomMargin,
                                  boolean pAlignToParent, boolean pVertical) {

        // The built-in zoom-in button is found by its tag and its parent, the control group, is
        // the view that gets moved.
        View vZoomIn = pMapView.findViewWithTag(GOOGLEMAP_ZOOMIN_BUTTON);
        vZoomIn.setFocusable(true);
        vZoomIn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // Moving the parent rather than the button keeps the zoom-in and zoom-out buttons
        // together.
        View parentLayout = (View) vZoomIn.getParent();
        if (parentLayout != null) {
            moveView(parentLayout, pPaddingLeft, pPaddingTop, pRightMargin, pBottomMargin, pAlignToParent, pVertical);
        }
    }

    /**
     * Replaces the view's layout params entirely. Each margin that is 0 or more adds the matching
     * align-parent rule, and -1 adds none. Example from zoomAndMoveMapToLocation: -1, -1, 10, 200,
     * false, true aligns the group to the end and bottom, centers it vertically, and sets a right
     * margin of 10 px and a bottom margin of 200 px.
     */
    private void moveView(View pView, int pLeftMargin, int pTopMargin, int pRightMargin, int pBottomMargin,
                          boolean pAlignToParent, boolean pVertical) {
        RelativeLayout.LayoutParams vBottom = null;

        try {
            // Params used for the view to be moved.
            vBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Default: distant of each side. Positive values = Moves right and down. Negative values = Moves left and up.
            // leftMargin = -1 does not move, use leftMargin >= 0 to move the view
            if (pLeftMargin >= 0) {
                vBottom.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                vBottom.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            }
            // topMargin = -1 does not move, use topMargin >= 0 to move the view
            if (pTopMargin >= 0) {
                vBottom.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            }
            // rightMargin = -1 does not move, use rightMargin >= 0 to move the view
            if (pRightMargin >= 0) {
                vBottom.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                vBottom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            }
            // bottomMargin = -1 does not move, use bottomMargin >= 0 to move the view
            if (pBottomMargin >= 0) {
                vBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            }
            if (pAlignToParent) {
                vBottom.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            }
            if (pVertical) {
                vBottom.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            }
            vBottom.setMargins(pLeftMargin, pTopMargin, pRightMargin, pBottomMargin);
            // Set the parameters in the view to be moved.
            pView.setLayoutParams(vBottom);
        } catch (Exception e) {
            // Errors while building or applying the params are only printed; the view keeps its
            // old params.
            e.printStackTrace();
        }
    }
    //endregion


    @Override
    public void addMyLocationMarker(boolean pClearFirst) {
        // Does nothing when false; when true it turns the blue-dot location layer on, swallowing
        // the SecurityException thrown without permission.
        if (pClearFirst) {
            try {
                mGoogleMap.setMyLocationEnabled(true);
            } catch (SecurityException ignored) {
            }
        }
    }

    /**
     * Optionally turns the blue-dot layer off, then resets the distance reference to
     * mLatitude/mLongitude and drops a pin there.
     */
    @Override
    public void addCustomLocationMarker(boolean pClearFirst) {
        if (pClearFirst) {
            try {
                mGoogleMap.setMyLocationEnabled(false);
            } catch (SecurityException ignored) {
            }
        }

        // Resetting the reference here means the pin is always at distance 0, so zoomAndSpanMap
        // does not include it in the bounds.
        mGeoPointCurrentLocation = new LatLng(mLatitude, mLongitude);
        Marker locationMarker = mGoogleMap.addMarker(
                createMarkerOptions(mGeoPointCurrentLocation, R.drawable.vector_ic_pin_marker, false));
        // The pin joins the marker list but not the marker-to-vendor map, so tapping it finds no
        // vendor and selects nothing; it still counts toward the list size checks in
        // zoomAndSpanMap and getHasMapData.
        mListMarkers.add(locationMarker);
    }

    @Override
    public boolean getMapChangesUpdateGlobalLocation() {
        return mMapChangesUpdateGlobalLocation;
    }

    /**
     * Counts every marker in the list, including a location pin added by addCustomLocationMarker.
     */
    @Override
    public boolean getHasMapData() {
        return (mListMarkers != null && mListMarkers.size() > 0);
    }

    /**
     * pIsDrawable picks which ImageUtils helper builds the icon from the resource; every call here
     * passes false.
     */
    private MarkerOptions createMarkerOptions(LatLng pLatLng, int pResourceId, boolean pIsDrawable) {
        MarkerOptions marker = new MarkerOptions().position(pLatLng);
        if (!pIsDrawable) {
            marker.icon(ImageUtils.getBitmapDescriptor(getContext(), pResourceId));
        } else {
            marker.icon(ImageUtils.getBitmapDescriptorFromDrawable(getContext(), pResourceId));
        }
        return marker;
    }

    /**
     * Great-circle (haversine) distance in miles, or -1 when either point is null. Example: (0,0)
     * to (0,1) gives dLon ≈ 0.017453 rad, c ≈ 0.017453, 6371 × c ≈ 111.19 km, and 111.19 / 1.60934
     * ≈ 69.09 miles.
     */
    private double calculationByDistance(LatLng pStartPoint, LatLng pEndPoint) {
        double vLatitudeStart;
        double vLatitudeEnd;
        double vLongitudeStart;
        double vLongitudeEnd;

        if (pStartPoint != null && pEndPoint != null) {
            vLatitudeStart = pStartPoint.latitude;
            vLatitudeEnd = pEndPoint.latitude;
            vLongitudeStart = pStartPoint.longitude;
            vLongitudeEnd = pEndPoint.longitude;
        } else {
            return -1.0;
        }

        int Radius = 6371;//radius of earth in Km
        double lat1 = vLatitudeStart;
        double lat2 = vLatitudeEnd;
        double lon1 = vLongitudeStart;
        double lon2 = vLongitudeEnd;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // The asin form of the haversine central angle, which is then scaled by the earth radius
        // in km.
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;

        // Converts kilometers to miles, the unit compared against the 25-mile limit and
        // mMaxDistance.
        return (km / 1.60934);
    }

    /**
     * Converts a value in dp to whole pixels for the current display. Example: 16 dp at density
     * 2.0 gives 32 px.
     */
    public static int getPixelValue(Context context, float dimenId) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenId, metrics);
    }

    /**
     * Any switch to landscape or portrait hides the details panel; it is shown again only by the
     * next marker tap.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRelativeLayoutVendorItemDetailsPanel.setVisibility(View.GONE);
        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRelativeLayoutVendorItemDetailsPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns true so the map's default marker handling never runs. It first makes the
     * panel visible and, when neither expand nor collapse button is shown, lays out the panel and
     * buttons from the top.
     */
    private boolean handleMapMarkerClick(Marker marker) {
        mRelativeLayoutVendorItemDetailsPanel.setVisibility(View.VISIBLE);
        // In this layout the panel and button column get top margins taken from the view height
        // minus a fixed pixel amount chosen by the device's physical screen height.
        if (!mImageViewExpandMap.isShown() && !mImageViewCollapseMap.isShown()){
            RelativeLayout.LayoutParams layoutParams;
            getPixelValue(getContext(), getResources().getDimension(R.dimen.map_data_margin_bottom));
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.RIGHT_OF,
                    R.id.maskableFrameLayoutVendorItemDetailsImageContainer);
            RelativeLayout.LayoutParams linearLayout;
            linearLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            Log.d("my_debug", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
            // Example: a 1920 px tall screen falls in the 1500–1999 band, so with a view height of
            // 1200 the buttons get a top margin of 310 and the panel 780.
            if (Resources.getSystem().getDisplayMetrics().heightPixels < 1500) {
                linearLayout.setMargins(0, this.getHeight() - 890, 0, 0);
                layoutParams.setMargins(0, this.getHeight() - 380, 0, 0);
            } else if (Resources.getSystem().getDisplayMetrics().heightPixels >= 1500 && Resources.getSystem().getDisplayMetrics().heightPixels < 2000) {
                linearLayout.setMargins(0, this.getHeight() - 890, 0, 0);
                layoutParams.setMargins(0, this.getHeight() - 420, 0, 0);

            } else if (Resources.getSystem().getDisplayMetrics().heightPixels >= 2000 && Resources.getSystem().getDisplayMetrics().heightPixels < 2090) {
                linearLayout.setMargins(0, this.getHeight() - 720, 0, 0);
                layoutParams.setMargins(0, this.getHeight() - 360, 0, 0);

            } else if (Resources.getSystem().getDisplayMetrics().heightPixels >= 2090 && Resources.getSystem().getDisplayMetrics().heightPixels < 2300) {
                linearLayout.setMargins(0, this.getHeight() - 780, 0, 0);
                layoutParams.setMargins(0, this.getHeight() - 380, 0, 0);

            } else if (Resources.getSystem().getDisplayMetrics().heightPixels >= 2300) {
                linearLayout.setMargins(0, this.getHeight() - 1100, 0, 0);
                layoutParams.setMargins(0, this.getHeight() - 500, 0, 0);
            }
            mRelativeLayoutVendorItemDetailsPanel.setLayoutParams(layoutParams);
            mLinearLayoutMapButtonsContainer.setLayoutParams(linearLayout);

        }
        if (marker != null) {
            // Only markers in the vendor map are selectable; the location pin gets a null here and
            // the tap does nothing more.
            ApiBaseVendorEntity offerLocation = mHashMapMapMarkers.get(marker);
            if (offerLocation != null) {
                // Tapping the selected marker again deselects it and closes the panel; tapping a
                // different one swaps the selection and keeps the panel open.
                if (marker.equals(mCurrentMarker)) {
                    hideSelectedMapMarker(true);
                } else {
                    hideSelectedMapMarker(false);
                    mCurrentMarker = marker;

                    // Center the map on the selected marker, then show its info panel
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), ANIM_DURATION_MAP_MOVE, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            // The camera callback can arrive after the view has left the window;
                            // it then stops before touching the map or views.
                            if (!isAttachedToWindow()) {
                                return;
                            }

                            Projection projection = mGoogleMap.getProjection();
                            // The pin's screen point is taken after centering, so the overlay
                            // lines up with where the pin is now drawn.
                            Point screenPosition = projection.toScreenLocation(marker.getPosition());

                            showSelectedMapMarker(screenPosition);

                            if (!mMapInfoPanelOpen) {
                                toggleInfoWindowOpen(true);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        }
        return true;
    }

    /**
     * Replaces the selected map marker with an enlarged, bouncing overlay pin and fills the panel;
     * it stops early with no selection, while the panel animation runs, or when the marker has no
     * vendor.
     */
    private void showSelectedMapMarker(Point pScreenPosition) {
        if (mCurrentMarker == null) {
            return;
        }

        if (hasInfoPanelAnimationNotEnded()) {
            return;
        }

        ApiBaseVendorEntity offerLocation = mHashMapMapMarkers.get(mCurrentMarker);
        if (offerLocation == null) {
            return;
        }

        // The overlay is removed from the wrapper first because adding a view that already has a
        // parent throws.
        if (mImageViewDummyMapMarker != null) {
            mImageViewDummyMapMarker.clearAnimation();
            mImageViewDummyMapMarker.setVisibility(View.GONE);

            mCustomTouchableWrapperGoogleMaps.removeView(mImageViewDummyMapMarker);
        }

        // The real marker is hidden so only the overlay shows at its spot; hideSelectedMapMarker
        // makes it visible again.
        mCurrentMarker.setVisible(false);

        Bitmap vectorBitmap = ImageUtils.getBitmapFromVectorDrawable(getContext(),
                VendorUtils.getResIDVendorType(offerLocation.getVendorTypeID()),
                DEFAULT_SCALE_FACTOR_DUMMY_MARKER);
        if (vectorBitmap != null) {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(mSelectedMapMarkerSize, mSelectedMapMarkerSize);
            // The overlay's bottom center sits on the pin's screen point. Example: size 96 and
            // point (500, 800) give left 452 and top 704, and a restrict area from (452, 704) to
            // (548, 804).
            params.leftMargin = pScreenPosition.x - (mSelectedMapMarkerSize / 2);
            params.topMargin = pScreenPosition.y - mSelectedMapMarkerSize;

            // Restrict touches to the area around the top of the selected pin.
            mImageViewDummyMapMarker.setImageBitmap(vectorBitmap);
            mCustomTouchableWrapperGoogleMaps.setRestrictArea(params.leftMargin,
                    params.topMargin,
                    params.leftMargin + mSelectedMapMarkerSize,
                    params.topMargin + 100);

            mCustomTouchableWrapperGoogleMaps.addView(mImageViewDummyMapMarker, params);

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_out);
            // The bounce animation uses a custom interpolator with arguments 0.2 and 20.
            animation.setInterpolator(new CustomBounceInterpolator(0.2, 20));
            mImageViewDummyMapMarker.startAnimation(animation);
            mImageViewDummyMapMarker.setVisibility(View.VISIBLE);
        }

        // The panel is filled even when no bitmap could be made for the overlay.
        displayVendorDetails(offerLocation);
    }

    /**
     * Clears the current selection and, when asked, closes the panel; it does nothing while the
     * panel animation is still running.
     */
    private void hideSelectedMapMarker(boolean pCloseInfoPanel) {
        if (hasInfoPanelAnimationNotEnded()) {
            return;
        }

        if (mCurrentMarker != null) {
            ApiBaseVendorEntity object = mHashMapMapMarkers.get(mCurrentMarker);
            // A selected marker with no vendor entry stops the whole call, leaving the selection,
            // overlay and touch area as they were.
            if (object == null) {
                return;
            }
            mCurrentMarker.setVisible(true);
            mCurrentMarker = null;
        }

        // The overlay is only hidden here; it stays in the wrapper until the next
        // showSelectedMapMarker removes it.
        if (mImageViewDummyMapMarker != null) {
            mImageViewDummyMapMarker.clearAnimation();
            mImageViewDummyMapMarker.setVisibility(View.GONE);
        }

        if (pCloseInfoPanel) {
            if (mMapInfoPanelOpen) {
                toggleInfoWindowOpen(false);
            }
        }

        if (mCustomTouchableWrapperGoogleMaps != null) {
            // All -1 values clear the restricted touch area set during selection.
            mCustomTouchableWrapperGoogleMaps.setRestrictArea(-1, -1, -1, -1);
        }
    }


    /**
     * Slides the button column and the panel together: translationY 0 opens, mVendorDetailsHeight
     * closes.
     */
    private void toggleInfoWindowOpen(boolean pOpen) {
        if (hasInfoPanelAnimationNotEnded()) {
            return;
        }

        if (mLinearLayoutMapButtonsContainer != null) {
            float translationY;
            if (pOpen) {
                translationY = 0;
            } else {
                translationY = mVendorDetailsHeight;
            }

            mLinearLayoutMapButtonsContainer.animate()
                    .setDuration(ANIM_DURATION_INFO_PANEL)
                    .translationY(translationY)
                    .withLayer();

            mRelativeLayoutVendorItemDetailsPanel.animate()
                    .setDuration(ANIM_DURATION_INFO_PANEL)
                    .translationY(translationY)
                    .withLayer()
                    .withEndAction(() -> {
                        // The open flag changes only when the panel's animation ends, so callers
                        // that check it mid-slide see the old state.
                        mMapInfoPanelOpen = pOpen;
                    });
        }
    }

    /**
     * Fills the panel from one vendor: color strip, optional accessibility announcement, photo or
     * SVG image, and text rows that hide themselves when their value is null or empty.
     */
    private void displayVendorDetails(ApiBaseVendorEntity pVendor) {
        int color = VendorUtils.getColorVendorType(pVendor.getVendorTypeID());
        mRelativeLayoutVendorItemDetailsImageColor.setBackgroundColor(ContextCompat.getColor(getContext(), color));

        if (AccessibilityUtils.isAccessibilityManagerEnabled(mRelativeLayoutVendorItemDetailsContent.getContext()) ||
                AccessibilityUtils.isExploreByTouchEnabled(mRelativeLayoutVendorItemDetailsContent.getContext())) {

            // The announcement joins name, category, city, state, distance with the word miles
            // appended, and offer details; it is made only when an accessibility service or
            // explore-by-touch is on.
            String announceContent = pVendor.getVendorName() + " " + pVendor.getCategoryName()
                    + " " + pVendor.getCity() + " " + pVendor.getState() + " " + pVendor.getDistance()
                    + "miles " + pVendor.getOfferDetails();
            mRelativeLayoutVendorItemDetailsContent.announceForAccessibility(announceContent);
        }

        // With a null or empty photo URL no image is requested and both image views keep whatever
        // state the previous vendor left.
        if (!CommonUtils.isNullOrEmpty(pVendor.getVendorMediaPhotoURL())) {

            // A URL containing .svg in any letter case is loaded as a PictureDrawable into the SVG
            // view; any other URL goes to the photo view.
            if (pVendor.getVendorMediaPhotoURL().toLowerCase().contains(".svg")) {
                mProgressLoaderVendorItemDetails.setVisibility(View.VISIBLE);
                mImageViewVendorItemDetailsSvg.setVisibility(View.VISIBLE);
                mImageViewVendorItemDetailsPhoto.setVisibility(View.GONE);

                Context context = getContext();
                if (CommonUtils.isValidContext(context)) {
                    Glide.with(context)
                            .as(PictureDrawable.class)
                            .listener(new SvgSoftwareLayerSetter() {
                                @Override
                                public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                                    mImageViewVendorItemDetailsSvg.setVisibility(View.VISIBLE);
                                    mProgressLoaderVendorItemDetails.setVisibility(View.GONE);
                                    // Returning false lets Glide still place the loaded resource
                                    // into the target view.
                                    return false;
                                }
                            })
                            .load(Uri.parse(pVendor.getVendorMediaPhotoURL()))
                            .into(mImageViewVendorItemDetailsSvg);
                }
            } else {

                mProgressLoaderVendorItemDetails.setVisibility(View.VISIBLE);
                mImageViewVendorItemDetailsPhoto.setVisibility(View.VISIBLE);
                mImageViewVendorItemDetailsSvg.setVisibility(View.GONE);

                Context context = getContext();
                if (CommonUtils.isValidContext(context)) {
                    Glide.with(context).load(pVendor.getVendorMediaPhotoURL()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure only the spinner is hidden; returning false lets Glide
                            // apply its own failure handling to the target.
                            mProgressLoaderVendorItemDetails.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mImageViewVendorItemDetailsPhoto.setVisibility(View.VISIBLE);
                            mProgressLoaderVendorItemDetails.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(mImageViewVendorItemDetailsPhoto);
                }
            }
        }

        if (!CommonUtils.isNullOrEmpty(pVendor.getVendorName())) {
            mTextViewVendorItemDetailsVendorName.setText(pVendor.getVendorName());
            mTextViewVendorItemDetailsVendorName.setVisibility(View.VISIBLE);
        } else {
            mTextViewVendorItemDetailsVendorName.setVisibility(View.GONE);
        }


        if (!CommonUtils.isNullOrEmpty(pVendor.getCategoryName())) {
            mTextViewVendorItemDetailsCategoryName.setText(pVendor.getCategoryName());
            mTextViewVendorItemDetailsCategoryName.setVisibility(View.VISIBLE);
        } else {
            mTextViewVendorItemDetailsCategoryName.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(pVendor.getLocationSummary())) {
            mTextViewVendorItemDetailsLocationSummary.setText(pVendor.getLocationSummary());
            mTextViewVendorItemDetailsLocationSummary.setVisibility(View.VISIBLE);

            // The distance and its dot show only with a location summary and a non-zero distance.
            // Example: 2.5 shows as 2.5 mi.
            if (pVendor.getDistance() != 0.0) {
                mTextViewVendorItemDetailsLocationSummaryDistance.setText(String.format("%s mi", String.valueOf(pVendor.getDistance())));
                mImageViewLocationSummaryDot.setVisibility(View.VISIBLE);
                mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.VISIBLE);
            } else {
                mImageViewLocationSummaryDot.setVisibility(View.GONE);
                mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
            }
        } else {
            mTextViewVendorItemDetailsLocationSummary.setVisibility(View.GONE);
            mImageViewLocationSummaryDot.setVisibility(View.GONE);
            mTextViewVendorItemDetailsLocationSummaryDistance.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(pVendor.getOfferDetails())) {
            mTextViewVendorItemDetailsOfferDetails.setText(Html.fromHtml(pVendor.getOfferDetails()));
            // Adding the text turns the parsed HTML into a plain String, so the content
            // description carries no markup and ends with , button.
            CharSequence spannableOfferDetails = Html.fromHtml(pVendor.getOfferDetails()) + ", button";
            mTextViewVendorItemDetailsOfferDetails.setContentDescription(spannableOfferDetails);
            mTextViewVendorItemDetailsOfferDetails.setVisibility(View.VISIBLE);
        } else {
            mTextViewVendorItemDetailsOfferDetails.setVisibility(View.GONE);
        }
    }

    /**
     * True only while the view is attached, the panel exists, and the panel has a view Animation
     * set that has not ended; a detached view always gives false, so the guards that use this
     * never block.
     */
    private boolean hasInfoPanelAnimationNotEnded() {
        return isAttachedToWindow() && mRelativeLayoutVendorItemDetailsPanel != null &&
                mRelativeLayoutVendorItemDetailsPanel.getAnimation() != null &&
                !mRelativeLayoutVendorItemDetailsPanel.getAnimation().hasEnded();
    }

}
